/*
 * Keeps a process-wide stack of soft references to activities, so that all open activities, or
 * every open activity of one class, can be finished together. Activities are pushed with
 * addActivity; both clear methods walk the stack, finishing and unlinking live entries. A static
 * helper starts one FragmentActivity from another.
 */
package com.jw.iworker.commons;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * 提供Activity的栈
 * 为了方便操作Activity，
 */

public final class ActivityStack {


	/**
	 * 只能创建一个
	 */
	private ActivityStack() {
		// Assigns the static stack, which is why only the singleton accessor should construct this
		// class.
		mActivityStacks = new Stack<>();
	}

	/**
	 * 单例
	 */
	private static ActivityStack mActivityStack;
	/**
	 * 私有数据对象
	 */
	private static Stack<SoftReference<Activity>> mActivityStacks;

	/**
	 * Creates the instance on first call, which also creates the empty stack.
	 */
	public static ActivityStack getActivityStack() {
		if (mActivityStack == null) {
			mActivityStack = new ActivityStack();
		}
		return mActivityStack;
	}

	public void addActivity(Activity activity) {
		if (activity != null) {
			// Soft references let the collector reclaim an activity; its entry then yields null
			// and is skipped by both clear methods.
			mActivityStacks.add(new SoftReference<>(activity));
		}
	}

	public void clearActivity(Class<? extends Activity> clz) {
		if (!mActivityStacks.isEmpty()) {
			Iterator<SoftReference<Activity>> softReferenceIterator = mActivityStacks.iterator();
			while (softReferenceIterator.hasNext()) {
				Activity act = softReferenceIterator.next().get();
				// Matches the exact class only, so subclasses of clz are left open.
				if (act != null && act.getClass().equals(clz)) {
					softReferenceIterator.remove();
					act.finish();
				}
			}
		}
	}

	public void clear() {
		if (!mActivityStacks.isEmpty()) {
			Iterator<SoftReference<Activity>> softReferenceIterator = mActivityStacks.iterator();
			while (softReferenceIterator.hasNext()) {
				Activity act = softReferenceIterator.next().get();
				// Entries whose activity was reclaimed are not removed here and stay in the stack.
				if (act != null) {
					softReferenceIterator.remove();
					act.finish();
				}
			}
		}
	}

	/**
	 * FragmentActivity-->FragmentActivity页面跳转
	 */
	public static void navigationToAnOtherActivity(FragmentActivity fromActivity, Class<? extends FragmentActivity> toActivity) {
		Intent intent = new Intent(fromActivity, toActivity);
		fromActivity.startActivity(intent);
	}
}
