package com.jw.iworker.commons;

/**
 * Model层取数据的结果
 */
public interface ModelCallBack<T> extends com.jw.iworker.commonModule.iWorkerTools.contract.ModelCallBack<T, String> {
}
