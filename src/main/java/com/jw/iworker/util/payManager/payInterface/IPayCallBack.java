package com.jw.iworker.util.payManager.payInterface;

/**
 * 支付操作的结果回调: T 为成功时的数据, E 为失败信息
 */
public interface IPayCallBack<T, E> {

    void onSuccess(T successInfo);

    void onError(E error);
}
