/*
 * Keeps one process-wide ThreadPoolProxy, created on first request by double-checked locking, and
 * exposes its executor; isMainThread compares the caller's Looper with the main Looper.
 */
package com.jw.iworker.device.thread;

import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 一个单例的线程池管理对象
 *
 */
public class ThreadPoolManager {

	/**
	 * volatile so that a thread which skips the lock still sees a fully constructed proxy.
	 */
	private static volatile ThreadPoolProxy longRunThreadPool;// 一个用于较长时间的线程池

	/**
	 * 用于较长时间的线程池
	 */
	public static ThreadPoolProxy getLongRunThreadPool() {
		if (longRunThreadPool == null) {
			synchronized (ThreadPoolManager.class) {
				if (longRunThreadPool == null) {
					longRunThreadPool = new ThreadPoolProxy(3, 5, 1);
				}
			}
		}
		return longRunThreadPool;
	}

	/**
	 * 判断是否当前的线程为主线程
	 */
	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static ThreadPoolExecutor getExecutor(){
		return getLongRunThreadPool().getExecutor();
	}
}
