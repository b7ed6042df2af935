/*
 * Collects a feedback message plus optional attachments and uploads them after a confirmation
 * dialog. The confirm button in the header opens a dialog. Its positive button calls sendFeedBack,
 * which shows a progress dialog and prefixes the typed text with app version and device details.
 * The LoadFileAndImageView is bound to this activity and receives every activity result, so files
 * it picks are ready by the time getFileItems is read at send time.
 */
package com.jw.iworker.module.more.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.widget.LoadFileAndImageView;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    private EditText mFeedBackMsgEditText;
    private LoadFileAndImageView mLoadFileView;

    @Override
    protected int getActivityTag() {
        return R.integer.FeedBackActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        mFeedBackMsgEditText= (EditText) findViewById(R.id.et_ideaMessage);
        mLoadFileView = (LoadFileAndImageView) findViewById(R.id.loadfile);
        setText(R.string.is_IdiaBack);
        setLeftDefault();
    }

    @Override
    protected void initEvent() {
        // Binding lets the attachment view start pickers from this activity; their results come
        // back through onActivityResult below.
        mLoadFileView.bindActivity(this);
    }

    @Override
    protected void initData() {
        setRightText(R.string.is_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSureToSendFeedBack();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before anything else so the attachment view can consume results of the pickers
        // it launched.
        mLoadFileView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkSureToSendFeedBack(){
        new MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.is_sure_send_issue)
                .theme(Theme.LIGHT)
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        sendFeedBack();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // The negative button only closes the dialog; the typed message and
                        // attachments are kept.
                        super.onNegative(dialog);
                    }
                }).show();
    }

    private void sendFeedBack(){
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        // Anonymous HashMap subclass whose instance initializer reads the EditText at the moment
        // sendFeedBack runs, so the message sent is the text current at confirmation.
        Map<String,Object> params = new HashMap<String, Object>(){
            {
                put("content", getSuggestionMsg(mFeedBackMsgEditText.getText().toString()));
            }
        };
        NetworkLayerApi.sendFeedBack(params, mLoadFileView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The progress dialog is dismissed on both success and error; the screen closes
                // only when a non-null response arrives, otherwise the user stays with their text
                // intact.
                PromptManager.dismissDialog(materialDialog);
                if(response != null){
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
            }
        });
    }

    /**
     * Builds "#iWorker:<versionName>#" then "#Android:<model>,<sdk>,<release>#:" then the message,
     * e.g. version 3.1, model X, SDK 19, release 4.4 and text "hi" give
     * "#iWorker:3.1##Android:X,19,4.4#:hi".
     */
    private String getSuggestionMsg(String msgs){
        String version="";
        String os="";
        version = "#iWorker:"+ AppUtils.getVersionName(getApplicationContext()) +"#";
        os = "#Android:" + android.os.Build.MODEL+","+ android.os.Build.VERSION.SDK+","+
                android.os.Build.VERSION.RELEASE+"#:";
        return version+os+msgs;
    }
}
