/*
 * Holds one process-wide Volley RequestQueue plus a list of the requests added through it, so they
 * can be cancelled by screen or all at once. Each added request gets a timeout with no retries.
 * When a current activity is known, the request is tagged with the simple name of that activity's
 * class, which cancelRequest later matches. Requests leave the list when they finish, through the
 * finished listener, or when a cancel method removes them.
 */
package com.jw.iworker.io.base;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 单例
 */
public class MySingletonQueue {
    private RequestQueue mRequestQueue;
    private static MySingletonQueue sMySingletonQueue;
    private List<Request> mLinkedList;
    private ActivityManager activityManager;

    private MySingletonQueue(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mRequestQueue = Volley.newRequestQueue(context);
        // The copy-on-write list lets the finished listener remove entries while another method
        // iterates over a snapshot.
        mLinkedList = new CopyOnWriteArrayList<>();
        // A request leaves the list once it is finished, after its listener ran. Cancelled ones
        // are removed by the two cancel methods.
        mRequestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                if (!request.isCanceled()) {
                    mLinkedList.remove(request);
                }
            }
        });
    }

    /**
     * 获取单例
     *
     * @param context
     * @return
     */
    public static MySingletonQueue getRequestQueue(Context context) {
        // The first caller's context builds the queue, and contexts passed later are ignored.
        if (null == sMySingletonQueue) {
            sMySingletonQueue = new MySingletonQueue(context);
        }
        return sMySingletonQueue;
    }

    /**
     * 添加请求任务，默认超时30秒
     *
     * @param request
     */
    public void add(Request request) {
        // The timeout is 30000 milliseconds.
        add(request, 30000);
    }

    /**
     * 添加请求任务，并以当前Activity的类名作为tag
     *
     * @param request
     * @param Timeout
     */
    public void add(Request request, int Timeout) {
        if (null != request) {
            // The timeout is in milliseconds, with 0 retries and a backoff multiplier of 1.0, so a
            // request fails after a single attempt that runs past the timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(Timeout, 0, 1.0F));
            if (BaseActivity.mCurrentFragmentActivity != null) {
                request.setTag(BaseActivity.mCurrentFragmentActivity.getSimpleName());
            }
            // Listed before it is queued, so it cannot finish before it is listed.
            mLinkedList.add(request);
            mRequestQueue.add(request);
        }
    }

    /**
     * 取消Activity相关的请求，防止内存泄露
     *
     * @param tag request的标记(tag)为Activity的getSimpleName()
     */
    public void cancelRequest(FragmentActivity tag) {
        synchronized (this) {
            if (mLinkedList != null) {
                for (int i = 0; i < mLinkedList.size(); i++) {
                    Request request = mLinkedList.get(i);
                    // The match uses the activity's class simple name, as set in add. Untagged
                    // requests and a null activity never match.
                    if (null != tag && null != request.getTag() && request.getTag().equals(tag.getClass().getSimpleName())) {
                        if (!request.isCanceled())
                            request.cancel();
                        // Stepping i back after a removal stops the next element, which has
                        // shifted into slot i, from being skipped.
                        mLinkedList.remove(i);
                        i--;
                    }
                }
                Logger.v("after cancel with remain [%d]", mLinkedList.size());
            }
        }
    }

    /**
     * 取消所有任务
     */
    public void cancelAll() {
        if (mLinkedList != null) {
            Iterator<Request> iterator = mLinkedList.iterator();
            while (iterator.hasNext()) {
                Request request = iterator.next();
                if (!request.isCanceled())
                    request.cancel();
            }
            // The iterator walked a snapshot, so the list is emptied in one step after every
            // listed request has been cancelled.
            mLinkedList.clear();
        }
        Logger.v("after cancel with remain [%d]", mLinkedList.size());
    }
}
