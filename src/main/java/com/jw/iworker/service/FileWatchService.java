/*
 * Declares a started-only service whose static stop helper asks the system to stop it; onBind
 * returning null refuses any binding.
 */
package com.jw.iworker.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 文件监听服务，退出登录时停止
 */
public class FileWatchService extends Service {

    public static void stop(Context context) {
        context.stopService(new Intent(context, FileWatchService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
