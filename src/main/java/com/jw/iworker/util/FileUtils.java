/*
 * Groups storage paths under an iworker folder on external storage with the helpers that use them:
 * checking the card and its free space, gating uploads by total size and network type, writing a
 * timestamped log, deleting cached files and directories, building a view intent from a file's
 * extension, and mapping two attachment models onto PostFile. The path constants are computed once
 * when the class loads.
 */
package com.jw.iworker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.webkit.MimeTypeMap;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.module.documenCenter.ui.bean.FileInfo;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件与存储卡
 */
public class FileUtils {

    /** 应用在存储卡上的根目录 */
    public static final String BASE_DISK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "iworker" + File.separator;
    /** 语音文件目录(以分隔符结尾) */
    public static final String BASE_VOICE_DISK_DIR = BASE_DISK_DIR + "voice" + File.separator;
    /** 图片目录(不以分隔符结尾) */
    public static final String BASE_DISK_IMAGE_DIR = BASE_DISK_DIR + "image";
    /** 文件目录(以分隔符结尾) */
    public static final String BASE_FILE_DISK_DIR = BASE_DISK_DIR + "file" + File.separator;
    /** 下载安装包的目录，相对于存储卡根目录 */
    public static final String APK_SAVE_PATH = "iworker" + File.separator + "apk";
    /** 日志文件 */
    private static final String LOG_FILE = BASE_DISK_DIR + "log" + File.separator + "iworker_log.txt";

    /** 附件总大小上限(M) */
    private static final int MAX_UPLOAD_SIZE_M = 100;
    /** 移动网络下超过该大小(M)先提示 */
    private static final int MOBILE_NET_TIP_SIZE_M = 5;
    /** 存储卡最少剩余空间 */
    private static final long MIN_SD_FREE_SIZE = 10L * 1024 * 1024;

    /**
     * Evaluated once when the class loads and not refreshed here; checkSDCardExist queries the
     * current state on each call.
     */
    public static boolean isExistSDCard = checkSDCardExist();

    /**
     * 附件大小判断的结果
     */
    public interface DetailFileResult {
        /** 可以上传 */
        void conformDownloadConditions();

        /** 不能上传或用户取消 */
        void notConformConditions();
    }

    /**
     * True only for the fully mounted read-write state; read-only media reports a different state
     * and counts as absent.
     */
    public static boolean checkSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 存储卡剩余空间是否够用
     */
    public static boolean checkSdCardSpaceIsUseful() {
        if (!checkSDCardExist()) {
            return false;
        }
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // getAvailableBytes counts only the space apps can use, and it must be strictly
            // greater than MIN_SD_FREE_SIZE (10 MB).
            return statFs.getAvailableBytes() > MIN_SD_FREE_SIZE;
        } catch (Exception e) {
            // A StatFs failure counts as enough space rather than blocking the caller.
            return true;
        }
    }

    /**
     * 上传前判断附件总大小：超过上限不能上传；移动网络下较大时先确认
     *
     * @param allSize 总字节数
     */
    public static void detailFileUploadSize(Activity activity, long allSize, final DetailFileResult result) {
        // Exactly 100 MB still passes because the test is strict; above that the user sees a toast
        // and the result reports failure at once.
        if (allSize > MAX_UPLOAD_SIZE_M * 1024L * 1024L) {
            ToastUtils.showShort(activity.getString(R.string.util_file_too_large, MAX_UPLOAD_SIZE_M));
            result.notConformConditions();
            return;
        }
        // Example: 8,388,608 bytes on mobile data is over 5 MB, is shown as "8.0M" in the prompt,
        // and waits for the user's choice; on Wi-Fi or with no connection the same size goes
        // straight to conformDownloadConditions.
        if (allSize > MOBILE_NET_TIP_SIZE_M * 1024L * 1024L && isMobileNetwork(activity)) {
            String size = String.format(Locale.getDefault(), "%.1fM", allSize / 1024f / 1024f);
            // Here the result is called later from the dialog's positive or negative callback, not
            // before this method returns, so callers must not assume a synchronous answer.
            PromptManager.showMessageWithBtnDialog(activity, activity.getString(R.string.is_well_notify),
                    activity.getString(R.string.util_upload_with_mobile_net, size), new OnDialogClickInvoke() {
                        @Override
                        public void onPositiveInvoke() {
                            result.conformDownloadConditions();
                        }

                        @Override
                        public void onNegativeInvoke() {
                            result.notConformConditions();
                        }
                    });
            return;
        }
        result.conformDownloadConditions();
    }

    /**
     * True only when the active network is connected and of mobile type; a missing
     * ConnectivityManager or network counts as not mobile.
     */
    private static boolean isMobileNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Only IOException from close is swallowed; runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * A null array is ignored, and each element goes through closeQuietly, which skips null
     * entries.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Skipping already-recycled bitmaps lets this run more than once on the same bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 追加一行带时间的日志
     */
    public static void writeFile(String content, boolean append) {
        // Despite the name, this always writes to LOG_FILE: a yyyy-MM-dd HH:mm:ss timestamp, a
        // space, the content and a newline. It returns silently when there is no card or the
        // content is null.
        if (!checkSDCardExist() || content == null) {
            return;
        }
        FileWriter writer = null;
        try {
            File file = new File(LOG_FILE);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // With append false the log is truncated to this single line.
            writer = new FileWriter(file, append);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            writer.write(time + " " + content + "\n");
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The writer is closed in finally so the file handle is released even when the write
            // throws.
            closeQuietly(writer);
        }
    }

    public static boolean deleteFile(String path) {
        if (StringUtils.isBlank(path)) {
            return false;
        }
        File file = new File(path);
        // False both for a missing file and for a failed delete, and File.delete fails on a
        // non-empty directory.
        return file.exists() && file.delete();
    }

    /**
     * 删除目录及其中的全部文件
     */
    public static boolean removeDir(String dirPath) {
        if (StringUtils.isBlank(dirPath)) {
            return false;
        }
        return deleteRecursively(new File(dirPath));
    }

    /**
     * Children are deleted first because File.delete refuses a non-empty directory; failures of
     * individual children are ignored, and only the final delete of this file or directory decides
     * the result.
     */
    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error, so the result is checked before the loop.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 退出登录时删除缓存的语音、图片、文件
     */
    public static void deleteIworkerFile() {
        // Only the voice, image and file directories are removed; the log directory and anything
        // else under BASE_DISK_DIR remain.
        removeDir(BASE_VOICE_DISK_DIR);
        removeDir(BASE_DISK_IMAGE_DIR);
        removeDir(BASE_FILE_DISK_DIR);
    }

    public static boolean isFileExists(String path) {
        // Unlike checkFileIsExist and checkDirIsExist, this is true for both files and
        // directories.
        return StringUtils.isNotBlank(path) && new File(path).exists();
    }

    public static boolean checkFileIsExist(String path) {
        if (StringUtils.isBlank(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    public static boolean checkDirIsExist(String path) {
        if (StringUtils.isBlank(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    /**
     * 手机上是否装了该应用
     */
    public static boolean isFoundApp(Context context, String packageName) {
        if (context == null || StringUtils.isBlank(packageName)) {
            return false;
        }
        try {
            // Flag 0 is enough because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 用其他应用打开文件的Intent，类型按扩展名判断
     */
    public static Intent getIntentOfFile(File file) {
        String name = file.getName();
        // Takes the text after the last dot in lowercase, so "report.PDF" looks up "pdf"; a name
        // with no dot, or one ending in a dot, gives an empty extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.getDefault()) : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            // An unknown extension falls back to a wildcard type so the intent still carries a
            // type any viewer can match.
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        return intent;
    }

    /**
     * 文件类型图标的uri
     */
    public static String getThumbUrl(String fileType) {
        Context context = IworkerApplication.getContext();
        // Builds an android.resource URI from the package name and the numeric drawable id that
        // TitleImageLayout picks for the type.
        return "android.resource://" + context.getPackageName() + "/" + TitleImageLayout.getFileResId(fileType);
    }

    /**
     * 文档中心的文件转成附件(PostFile)，用于打开查看
     */
    public static PostFile translateFileToPostFile(FileInfo fileInfo) {
        PostFile postFile = new PostFile();
        // Null input gives an empty PostFile instead of null, so callers need no null check.
        if (fileInfo == null) {
            return postFile;
        }
        postFile.setId(fileInfo.getId());
        postFile.setFilename(fileInfo.getName());
        postFile.setFile_original(fileInfo.getOriginal_url());
        try {
            if (StringUtils.isNotBlank(fileInfo.getFilesize())) {
                // A blank size skips parsing, and a non-numeric one is caught below.
                postFile.setFilesize(Float.parseFloat(fileInfo.getFilesize()));
            }
        } catch (NumberFormatException e) {
            // 大小不是数字时保持0
        }
        return postFile;
    }

    /**
     * 审批表单(File)转成附件(PostFile)，用于打开查看
     */
    public static PostFile translateFileToPostFile(com.jw.iworker.db.model.New.File file) {
        // Unlike the FileInfo overload, no id is copied; only the title, original URL and size are
        // mapped.
        PostFile postFile = new PostFile();
        if (file == null) {
            return postFile;
        }
        postFile.setFilename(file.getTitle());
        postFile.setFile_original(file.getFile_data_file_original());
        try {
            if (StringUtils.isNotBlank(file.getFile_data_filesize())) {
                postFile.setFilesize(Float.parseFloat(file.getFile_data_filesize()));
            }
        } catch (NumberFormatException e) {
            // 大小不是数字时保持0
        }
        return postFile;
    }
}
