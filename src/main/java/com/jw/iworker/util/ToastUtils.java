/*
 * Shows toasts from any thread by posting to a main-looper Handler. One Toast is reused, so each
 * new message replaces the one on screen instead of queueing behind it. The resource-ID and
 * fixed-message variants look up their text and then go through showShort or showLong.
 */
package com.jw.iworker.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.io.base.ResponseCodeHandler;

public class ToastUtils {
    /**
     * Created on the first show and reused afterwards. It is touched only on the main thread,
     * inside the posted runnables.
     */
    private static Toast toast;
    private  static Handler sMainThreadHandler;
    public static boolean isShow = true;

    /**
     * Created lazily with double-checked locking, so all threads share one handler bound to the
     * main looper.
     */
    public static Handler getMainThreadHandler() {
        if (sMainThreadHandler == null) {
            synchronized (ToastUtils.class) {
                if (sMainThreadHandler == null) {
                    sMainThreadHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainThreadHandler;
    }

    private ToastUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showShort(final CharSequence message) {
        getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(IworkerApplication.getContext(), message, Toast.LENGTH_SHORT);
                } else {
                    // setText keeps the duration the toast was first created with, so the
                    // duration is set again on each call, whether it is short or long.
                    toast.setText(message);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.show();

            }
        });
    }

    public static void showShort(int message) {
        showShort(IworkerApplication.getContext().getResources().getString(message));
    }

    public static void showLong(final CharSequence message) {
        getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(IworkerApplication.getContext(), message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                    toast.setDuration(Toast.LENGTH_LONG);
                }
                toast.show();
            }
        });
    }

    /**
     * @param message
     * show short toast from main thread handler
     */
    public static void showShortMainThread(final String message) {

        // Off the main thread, the call is handed to MainHandler. On the main thread, showShort is
        // called directly, and it still posts, so either way the toast shows on a later main-loop
        // pass.
        if(!ThreadPoolManager.isMainThread()) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(message);
                }
            });
        }else{
            ToastUtils.showShort(message);
        }
    }

    public static void showLongMainThread(final String message) {

        if(!ThreadPoolManager.isMainThread()) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong(message);
                }
            });
        }else{
            ToastUtils.showLong(message);
        }
    }

    public static void showLong(int message) {
        showLong(IworkerApplication.getContext().getResources().getString(message));
    }

    public static void showNetErrorToast() {
        // The text comes from ResponseCodeHandler's static message field, so it shows whatever was
        // stored there last.
        ToastUtils.showShort(ResponseCodeHandler.message);
    }

    /**
     * 数据为空的统一提示
     */
    public static void showDataEmpty() {
        ToastUtils.showShort(IworkerApplication.getContext().getString(R.string.is_data_empty));
    }

    public static void showNoMoreListData(){
        ToastUtils.showShort(IworkerApplication.getContext().getString(R.string.is_data_no_more));
    }
}
