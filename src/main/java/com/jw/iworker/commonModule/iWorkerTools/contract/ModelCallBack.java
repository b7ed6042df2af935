/*
 * Generic two-outcome callback: onSuccess receives an S, onError receives an E.
 */
package com.jw.iworker.commonModule.iWorkerTools.contract;

public interface ModelCallBack<S, E> {
    void onSuccess(S result);

    void onError(E result);
}
