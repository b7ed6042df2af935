/*
 * Single-method callback, so a lambda or anonymous class can implement it.
 */
package com.jw.iworker.module.resourceManage.listener;

/**
 * 资源时间块上拖选出一段时间后的回调：position 为资源行下标，时间为 HH:mm:ss
 */
public interface OnDragTimeSelectedListener {

    void onTimeSelected(int position, String startTime, String endTime);
}
