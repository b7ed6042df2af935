/*
 * Base for Cordova plugins that provides a helper to run work on the activity's UI thread.
 */
package com.jw.iworker.cordova.plugins;

import org.apache.cordova.libsSource.CordovaPlugin;

/**
 * 插件基类：插件方法在 Cordova 的线程上被调用，需要动界面或读写数据库的放到主线程执行
 */
public abstract class BaseCordovaPlugin extends CordovaPlugin {

    protected void mainThreadExecute(Runnable runnable) {
        // Runs the task at once if the caller is already on the UI thread; otherwise it is posted
        // to the UI thread and runs later.
        cordova.getActivity().runOnUiThread(runnable);
    }
}
