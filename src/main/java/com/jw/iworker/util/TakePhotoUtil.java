/*
 * Launches the camera to save a photo into a new file under the image directory, and keeps that
 * file's absolute path in a static field that getPath returns once the caller handles the activity
 * result. The path is cleared at the start of each attempt and set only after the camera has been
 * launched, so a missing SD card, a file error or a missing camera app leaves getPath null.
 */
package com.jw.iworker.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.jw.iworker.R;

import java.io.File;
import java.io.IOException;

/**
 * 拍照：照片存到图片目录，getPath返回最近一次拍照的文件路径
 */
public class TakePhotoUtil {

    private static String sPath;

    public static void dispatchTakePictureIntent(Activity activity, int requestCode) {
        sPath = null;
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort(R.string.is_no_sd_card);
            return;
        }
        File photoFile = new File(FileUtils.BASE_DISK_IMAGE_DIR, ImageUtils.getPhotoFileName());
        try {
            if (!photoFile.getParentFile().exists()) {
                photoFile.getParentFile().mkdirs();
            }
            if (!photoFile.exists()) {
                // The target file is created before the intent is built so that it exists when the
                // camera writes to it.
                photoFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = ImageUtils.getPicFromCapture(activity, photoFile);
        try {
            activity.startActivityForResult(intent, requestCode);
            sPath = photoFile.getAbsolutePath();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // The empty file made above is removed because no camera will fill it.
            photoFile.delete();
            ToastUtils.showShort("无法打开相机");
        }
    }

    public static String getPath() {
        return sPath;
    }
}
