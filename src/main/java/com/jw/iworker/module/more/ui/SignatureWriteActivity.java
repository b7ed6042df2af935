/*
 * Collects a handwritten signature on a PaintView and returns it to the caller. The title comes
 * from the "title_write" extra and is reused in the empty-drawing prompt. Confirming saves the
 * drawing to a file and finishes with RESULT_OK and the file path under FILE_PATH; clearing wipes
 * the canvas. sendSignatureToService can upload the saved file directly to the signature endpoint.
 */
package com.jw.iworker.module.more.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.io.base.RequestHandler;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.BaseWindowActivity;
import com.jw.iworker.widget.PaintView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手写签名
 *
 */
public class SignatureWriteActivity extends BaseWindowActivity {
    /**
     * Result extra key that SignatureSetActivity reads to get the saved image path.
     */
    public static final String FILE_PATH = "file_path";
    private PaintView mSignaturePv;
    private String tmpPath;
    /**
     * Title text from the caller, shown in the header and in the prompt when nothing is drawn.
     */
    private String stringExtra;

    @Override
    protected int getActivityTag() {
        return R.integer.SignaturePointActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.signature_write_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        mSignaturePv = (PaintView) findViewById(R.id.signature_paint_view);
        stringExtra = getIntent().getStringExtra("title_write");
        titleText.setText(stringExtra);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; only the confirm and clear buttons are
        // handled here.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.fragment_sure:
                // Confirming with an empty canvas shows a prompt and keeps the screen open.
                if (!mSignaturePv.isPaint()) {
                    ToastUtils.showShort("请输入"+stringExtra);
                    return;
                }
                // The drawing is written to a file and only its path is passed back, not the
                // bitmap.
                tmpPath = mSignaturePv.saveBitmap();
                Intent intent = new Intent();
                intent.putExtra(FILE_PATH,tmpPath);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.fragment_clean:
                mSignaturePv.removeAllPaint();
                break;
        }
    }

    /**
     * Builds a FileItem from tmpPath the same way SignatureSetActivity does, rotating by the
     * reported angle, and posts it alone with empty params to account/update_signature.json,
     * showing a toast for the outcome.
     */
    private void sendSignatureToService(){
        if (StringUtils.isNotBlank(tmpPath)) {
            File tmpFile = new File(tmpPath);
            if (tmpFile != null && tmpFile.isFile()) {
                int degree = ImageUtils.getBigMapRotation(tmpPath);
                Bitmap mBitmap;
                if (degree > 0) {
                    mBitmap = ImageUtils.rotateBitmapByDegree(ImageUtils.getSuitableBitmap(tmpPath), degree);
                } else {
                    mBitmap = ImageUtils.getSuitableBitmap(tmpPath);
                }
                FileItem mFileItem = null;
                try {
                    mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mBitmap));
                    mFileItem.setThumbnailsUrl(Uri.fromFile(tmpFile).toString());
                    mFileItem.setmFilePath(tmpPath);
                    mFileItem.setType("image");
                    mFileItem.setTypeUpdate(0);
                } catch (Exception e) {
                    // A failed conversion leaves the item null, which skips the request.
                    mFileItem = null;
                    e.printStackTrace();
                }
                if (mFileItem != null){
                    List<FileItem> fileItems = new ArrayList<FileItem>();
                    fileItems.add(mFileItem);
                    Map<String, Object> params = new HashMap<String, Object>();
                    RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("account/update_signature.json"), params, fileItems, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (response != null) {
                                ToastUtils.showShort("提交成功");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (error != null) {
                                ToastUtils.showShort("提交失败");
                            }
                        }
                    });
                }
            }
        }
    }
}
