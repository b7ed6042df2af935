/*
 * Base class for location screens that need a position or a camera photo. startLocationBase asks
 * GdLocationUtils for a location and passes each non-null result to onLocationChanged, which is
 * empty here for subclasses to override. getPicFromCapture prepares an output file, records its
 * path in tmpPath and starts a system camera app for the given request code, so the subclass can
 * read the file when the result arrives.
 */
package com.jw.iworker.module.location.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.MediaStore;

import com.amap.api.location.AMapLocation;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.ui.serviceLocation.GdLocationUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseLocationActivity extends BaseActivity {
    protected static final int REFRESH_UI = 0;
    protected String tmpPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    protected void startLocationBase() {

        GdLocationUtils mGdLocationUtils = new GdLocationUtils(activity);
        mGdLocationUtils.getListModel(new CallBack<AMapLocation>() {
            @Override
            public void callBack(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    onLocationChanged(aMapLocation);
                }
            }
        });

    }

    /**
     * Hook for subclasses. A null location from GdLocationUtils never reaches it.
     */
    protected void onLocationChanged(AMapLocation aMapLocation) {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns "" when there is no SD card or preparing the capture fails. Otherwise it returns the
     * planned output path, even when no camera was launched.
     */
    public String getPicFromCapture(int requestcode) {
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
            return "";
        }
        try {
            File mImageOutPut = new File(FileUtils.BASE_DISK_IMAGE_DIR, ImageUtils.getPhotoFileName());
            // tmpPath is set before any step that can fail. If a later step throws, the method
            // returns "" but the field still holds the new path.
            tmpPath = mImageOutPut.getPath();
            if (!mImageOutPut.exists()) {
                // The directory and an empty file are created before the camera starts, so the
                // camera app has a target to write into.
                mImageOutPut.getParentFile().mkdirs();
                mImageOutPut.createNewFile();
            }
            Intent camerasIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> listCam = packageManager.queryIntentActivities(camerasIntent, 0);
            List<ApplicationInfo> mAppList = new ArrayList<ApplicationInfo>();
            // 只保留系统自带的相机应用
            for (ResolveInfo myPackageInfo : listCam) {

                // getApplicationInfo throws when the package cannot be found, which lands in the
                // catch block and makes the method return "".
                ApplicationInfo   ai = packageManager.getApplicationInfo(myPackageInfo.activityInfo.packageName, 0);
                if (ai != null) {
                    // Only packages flagged as system apps are kept.
                    boolean b = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    if (b) {
                        mAppList.add(ai);
                    }
                }

            }

            if (CollectionUtils.isNotEmpty(mAppList)) {
                Intent intent = ImageUtils.getPicFromCapture(this, mImageOutPut);
                // Of the system camera apps, the last one in query order is chosen. When none is
                // found, no camera is started but the path is still returned.
                intent.setPackage(mAppList.get( mAppList.size() - 1).packageName);
                startActivityForResult(intent, requestcode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("无法打开相机");
            return "";
        }

        // If an exception occurs above, "" is returned instead of a path.
        return tmpPath;
    }




}
