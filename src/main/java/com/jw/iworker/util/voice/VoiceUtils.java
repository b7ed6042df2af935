/*
 * Derives a local file name from a voice URL, passes that name to AsyncVoiceLoader to load from
 * disk or download, and deletes local voice files. Lookup and download go through the same
 * getFileNameFromUrl rule, so a URL always maps to the same local name.
 */
package com.jw.iworker.util.voice;

import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.StringUtils;

import java.io.File;

/**
 * 语音文件：本地文件名与下载
 */
public class VoiceUtils {

    /**
     * 语音地址的文件名(最后一段，去掉参数)，作为本地保存的文件名
     */
    public static String getFileNameFromUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        return name;
    }

    /**
     * 本地有该语音时直接使用，没有时下载到语音目录
     */
    public static File loadVoiceFile(AsyncVoiceLoader loader, String url, AsyncVoiceLoader.VoiceCallback callback, boolean isAlwayCallback) {
        // The name passed to the loader is exactly getFileNameFromUrl(url). A blank URL therefore
        // reaches the loader with an empty name.
        return loader.loadVoiceFile(getFileNameFromUrl(url), url, callback, isAlwayCallback);
    }

    /**
     * 删除语音文件，可以是完整路径或语音目录中的文件名
     */
    public static boolean deleteVoiceFile(String fileName) {
        if (StringUtils.isBlank(fileName)) {
            return false;
        }
        File file = new File(fileName);
        // A relative name resolves inside FileUtils.BASE_VOICE_DISK_DIR, while an absolute path is
        // used as given.
        if (!file.isAbsolute()) {
            file = new File(FileUtils.BASE_VOICE_DISK_DIR, fileName);
        }
        // This returns false both when the file is absent and when deletion fails. true means a
        // file existed and was removed.
        return file.exists() && file.delete();
    }
}
