/*
 * Without a photo extra, initData closes the screen before anything is shown. send posts the
 * trimmed text and the single photo as a reply to mPostId. It disables the send button until a
 * callback arrives and shows a progress dialog that every outcome dismisses. Only a non-null
 * response counts as success; otherwise the screen stays open so the user can retry.
 */
package com.jw.iworker.module.publicModule.ui;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拍照回复：预览刚拍的照片（extra "local_photo"），可加一段说明，发送后作为一条带图片的回复
 * 挂到 extra "post_id_key" 指定的记录上，成功返回 RESULT_OK。
 */
public class TakePhotoActivity extends BaseActivity {

    /**
     * 拍照所针对的记录类型
     */
    public enum RequestType {
        TASK_FLOW
    }

    private ImageView mPhotoIv;
    private EditText mContentEt;
    private FileItem mPhoto;
    /**
     * Read once in initData and defaults to 0 when the extra is missing; it is sent as
     * in_reply_to_status_id.
     */
    private long mPostId;

    @Override
    protected int getActivityTag() {
        return R.integer.TakePhotoActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void initView() {
        setText(R.string.take_photo_title);
        setLeftDefault();
        mPhotoIv = (ImageView) findViewById(R.id.take_photo_iv);
        mContentEt = (EditText) findViewById(R.id.take_photo_content_et);
    }

    @Override
    protected void initEvent() {
        setRightText(getString(R.string.take_photo_send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void initData() {
        mPostId = getIntent().getLongExtra("post_id_key", 0L);
        mPhoto = (FileItem) getIntent().getSerializableExtra("local_photo");
        if (mPhoto == null) {
            ToastUtils.showShort(R.string.take_photo_none);
            // The return is needed so setImageURI below is never reached with a null photo.
            finish();
            return;
        }
        // The preview shows the photo's thumbnail address parsed as a Uri.
        mPhotoIv.setImageURI(Uri.parse(mPhoto.getThumbnailsUrl()));
    }

    private void send() {
        final View sendView = findViewById(R.id.right_text_tv);
        // Disabled so a second tap cannot send a duplicate reply while the request is in flight.
        sendView.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("in_reply_to_status_id", mPostId);
        // Empty or blank text is allowed and is sent as "", so the reply can be the photo alone.
        params.put("status", mContentEt.getText().toString().trim());
        List<FileItem> files = new ArrayList<>();
        files.add(mPhoto);
        final MaterialDialog dialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.replay(params, files, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Re-enabled on every outcome, so a failed send can be retried.
                sendView.setEnabled(true);
                PromptManager.dismissDialog(dialog);
                // A null response is treated as a failure: the screen stays open and no result is
                // set.
                if (response != null) {
                    ToastUtils.showShort(R.string.is_sending_success);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(R.string.is_sending_failed);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendView.setEnabled(true);
                PromptManager.dismissDialog(dialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
}
