package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's IUiListener: how a QQ call reports back.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
