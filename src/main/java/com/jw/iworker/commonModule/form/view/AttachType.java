/*
 * Lets a hosting screen forward activity results to attachment-style form controls.
 */
package com.jw.iworker.commonModule.form.view;

import android.content.Intent;

/**
 * 需要接收界面返回结果的附件类表单控件
 */
public interface AttachType {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
