/*
 * Lets the user pick which signature method is used for approvals and manage the signature image,
 * all loaded from and saved to the server. initData fetches the setting, and setDataToUi builds
 * one selectable row per server item, pre-selecting the stored one. Tapping the preview image
 * opens a chooser (camera, gallery, handwriting, and removal when an image exists). Results come
 * back through onActivityResult, are wrapped as FileItems in lPItems and uploaded by
 * updateSignature, which reloads the setting. The save button sends the chosen id only when it
 * differs from the server's current id.
 */
package com.jw.iworker.module.more.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.more.ui.model.AuditItemsModel;
import com.jw.iworker.module.publicModule.ui.ImageMultChoiceActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.TakePhotoUtil;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.BaseWidget.ImageZUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.alertView.AlertViewLikeIp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签名设置Activity,主要设置采用什么方式来写手签
 *
 */
public class SignatureSetActivity extends BaseActivity {
    /**
     * Request code for SignatureWriteActivity; the three codes below are offsets from
     * REQUEST_CODE_GET_PHOTO so they stay distinct.
     */
    public static final int SIGNATURE_WRITE_ACTIVITY = 292;
    public static final int REQUEST_CODE_GET_PHOTO = 10000;
    public static final int REQUEST_CODE_TAKE_PHOTO = REQUEST_CODE_GET_PHOTO + 1;
    public static final int REQUEST_CODE_SETTING = REQUEST_CODE_GET_PHOTO + 2;

    private LinearLayout signatureLinearLayout;
    /**
     * Rebuilt on every successful activity result; a non-empty list after the switch triggers the
     * upload.
     */
    private List<FileItem> lPItems = null;//存拿到的图片list;
    private ImageView mSignatureBottom;
    /**
     * Chooser labels; index order must match the cases in detailSelectValue.
     */
    private String[] mShowStr;
    private View signatureImageBottom;
    private View signatureBottomLayout;
    private AuditItemsModel auditItemsModel;
    private AlertViewLikeIp alertViewLikeIp;
    /**
     * Selected item id; -1 means the server setting has not loaded yet, and it is seeded only once
     * so later reloads keep the user's choice.
     */
    private long currentId = -1;

    @Override
    protected int getActivityTag() {
        return R.integer.SignatureSetActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_signature_get_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.act_set_activity_signature_title));
        setLeftDefault();
        setRightText(R.string.is_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent before the setting loads or when the selection equals the
                // server's current_id; the activity finishes either way.
                if (currentId != -1) {
                    if (auditItemsModel != null) {
                        if (currentId != auditItemsModel.getCurrent_id()) {
                            saveAuditAgreeSetting();
                        }
                    }
                }
                SignatureSetActivity.this.finish();
            }
        });
        signatureLinearLayout = (LinearLayout) findViewById(R.id.signature_linear_layout);
        mSignatureBottom = (ImageView) findViewById(R.id.electronic_signature_bg);
        signatureBottomLayout = findViewById(R.id.signature_bottom_layout);
        signatureImageBottom = findViewById(R.id.signature_image_bottom);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSignatureBottom.getLayoutParams();
        // Integer division happens first, so a 1080 px screen gives 1080 / 5 * 4 = 864 px square.
        layoutParams.width = sScreenWidth / 5 * 4;
        layoutParams.height = sScreenWidth / 5 * 4;
        mSignatureBottom.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEvent() {
        mSignatureBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectWindow();
            }
        });
    }

    @Override
    protected void initData() {
        mShowStr = new String[]{"拍照", "照片", getString(R.string.act_hand_written_signature)};
        getAuditAgreeSetting();
    }

    //服务端签名设置
    private void getAuditAgreeSetting() {
        Map<String, Object> mParam = new HashMap<String, Object>();
        // Company id comes from preferences and falls back to 0 when none is stored.
        mParam.put("company_id", (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        NetworkLayerApi.getAuditAgreeSetting(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // Re-parses the response into the model, replaces the cached copy and redraws
                    // the rows.
                    auditItemsModel = JSON.parseObject(response.toJSONString(), AuditItemsModel.class);
                    setDataToUi(auditItemsModel);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    private void setDataToUi(AuditItemsModel auditItemsModel) {
        // Only the first load takes the server's current_id; reloads after an upload or removal
        // keep the user's current selection.
        if (currentId == -1) {
            currentId = auditItemsModel.getCurrent_id();
        }
        // Clears old rows so repeated reloads do not duplicate them.
        signatureLinearLayout.removeAllViews();
        List<AuditItemsModel.ItemModel> items = auditItemsModel.getItem();
        if (items != null && items.size() > 0) {
            for (final AuditItemsModel.ItemModel itemModel : items) {
                final ContentRelativeLayout layout = new ContentRelativeLayout(activity);
                layout.setLeftTextViewText(itemModel.getName());
                layout.setRightImageVisibility(false);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is logged with the id selected before this click.
                        AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + currentId);
                        int childCount = signatureLinearLayout.getChildCount();
                        // Hides the check mark on every row already added, giving single-choice
                        // behaviour.
                        for (int i = 0; i < childCount; i++) {
                            ContentRelativeLayout childAt = (ContentRelativeLayout) signatureLinearLayout.getChildAt(i);
                            childAt.setRightImageVisibility(false);
                        }
                        currentId = itemModel.getId();
                        layout.setRightImageView(R.mipmap.ic_member_list_sort_hook);
                        layout.setRightImageVisibility(true);
                        // Only the item with id 2 shows the signature image area; any other id
                        // hides it.
                        if (currentId == 2) {
                            signatureBottomLayout.setVisibility(View.VISIBLE);
                            String pic_url = itemModel.getPic_url();
                            // With an existing image the chooser gains a fourth entry, which
                            // detailSelectValue maps to removal; otherwise the empty-state hint is
                            // shown.
                            if (StringUtils.isNotBlank(pic_url)) {
                                mShowStr = new String[]{"拍照", "照片", getString(R.string.act_hand_written_signature), "移除签章"};
                                signatureImageBottom.setVisibility(View.GONE);
                            } else {
                                mShowStr = new String[]{"拍照", "照片", getString(R.string.act_hand_written_signature)};
                                signatureImageBottom.setVisibility(View.VISIBLE);
                            }
                            // Loads the stored image into the preview, showing the default
                            // background while loading or when the URL is blank.
                            Glide.with(IworkerApplication.getContext())
                                    .load(pic_url)
                                    .centerCrop()
                                    .placeholder(R.mipmap.electronic_signature_bg)
                                    .crossFade()
                                    .into(mSignatureBottom);
                        } else {
                            signatureBottomLayout.setVisibility(View.GONE);
                        }
                    }
                });
                // Pre-selects the matching row before it is added, so the child loop in the click
                // handler only clears rows added earlier.
                if (currentId == itemModel.getId()) {
                    layout.performClick();
                }
                signatureLinearLayout.addView(layout);
            }
        }
    }

    /**
     * Sends an empty request to the delete endpoint and, on a response, reloads the setting so the
     * preview and chooser drop the removed image.
     */
    private void employSignature() {
        Map<String, Object> mParam = new HashMap<String, Object>();
        NetworkLayerApi.postDeleteSignature(mParam, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    ToastUtils.showShort("清空成功");
                    getAuditAgreeSetting();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    private void showSelectWindow() {
        alertViewLikeIp = new AlertViewLikeIp(mShowStr, this, new AlertViewLikeIp.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // A position of -1 closes the chooser without acting.
                if (position != -1) {
                    detailSelectValue(position);
                } else {
                    ((AlertViewLikeIp) o).dismiss();
                }
            }
        }).setCancelable(true);
        alertViewLikeIp.show();
    }

    private void detailSelectValue(int position) {
        // Position 3 only exists in the four-entry list built when an image is present.
        switch (position) {
            case 0:
                getPicFromCapture();
                break;
            case 1:
                getPicFromGalley();
                break;
            case 2:
                //进入手写签名
                Intent intent = new Intent();
                intent.setClass(this, SignatureWriteActivity.class);
                intent.putExtra("title_write",getString(R.string.signature_write_bt_hand));
                // SignatureWriteActivity returns the drawn image's path under FILE_PATH.
                startActivityForResult(intent, SIGNATURE_WRITE_ACTIVITY);
                break;
            case 3:
                //清除signature
                employSignature();
                break;
        }
    }

    /**
     * Image file path shared between the launch and the result handling: set when the camera is
     * launched, or from the handwriting result.
     */
    private String tmpPath;

    private void getPicFromCapture() {
        TakePhotoUtil.dispatchTakePictureIntent(this, REQUEST_CODE_TAKE_PHOTO);
        // The path is read right after dispatching, so onActivityResult for
        // REQUEST_CODE_TAKE_PHOTO depends on this value still being set.
        tmpPath = TakePhotoUtil.getPath();
    }

    private void getPicFromGalley() {
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ImageMultChoiceActivity.class);
        // Single selection; the chosen images are read back from the application instance in
        // onActivityResult.
        intent.putExtra("type", ImageMultChoiceActivity.MultipleChoiceType.SINGLE);//单选
        startActivityForResult(intent, REQUEST_CODE_GET_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and lPItems is left untouched.
        if (resultCode == RESULT_OK) {
            lPItems = new ArrayList<>();
            switch (requestCode) {
                case SIGNATURE_WRITE_ACTIVITY:
                    if (data != null) {
                        tmpPath = data.getStringExtra(SignatureWriteActivity.FILE_PATH);
                        getFilePathToDo();
                    }
                    break;
                case REQUEST_CODE_GET_PHOTO:
                    List<FileItem> selectImages = IworkerApplication.getInstance().getSelctImages();
                    if (selectImages != null && selectImages.size() > 0) {
                        lPItems.addAll(selectImages);
                        // Only the first selected image is previewed, but every selected item is
                        // uploaded.
                        FileItem fileItem = selectImages.get(0);
                        ImageZUtils.getImage(fileItem.mFilePath, mSignatureBottom);
                    } else {
                        ToastUtils.showShort("选择图片出错,请重新选择");
                    }
                    break;
                case REQUEST_CODE_TAKE_PHOTO:
                    getFilePathToDo();
                    break;
                default:
                    break;
            }

            if (CollectionUtils.isNotEmpty(lPItems)) {
                updateSignature();
            }
        }
    }

    /**
     * Turns tmpPath into a FileItem in lPItems: decodes a suitable bitmap, rotates it when
     * getBigMapRotation reports a positive angle (for example 90), then stores its bytes along
     * with the file URI and path.
     */
    private void getFilePathToDo() {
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
                    lPItems.add(mFileItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the chosen item id for the company; on a response it finishes the activity.
     */
    private void saveAuditAgreeSetting() {
        Map<String, Object> mParam = new HashMap<String, Object>();
        mParam.put("company_id", (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        mParam.put("id", currentId);
        NetworkLayerApi.saveAuditAgreeSetting(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    ToastUtils.showShort("提交成功");
                    SignatureSetActivity.this.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    private void updateSignature() {
        Map<String, Object> mParam = new HashMap<String, Object>();
        // Shows a progress dialog that both callbacks dismiss.
        final MaterialDialog lPromptManager = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.postUpdateSignature(mParam, lPItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lPromptManager);
                if (response != null) {
                    ToastUtils.showShort("提交成功");
                    getAuditAgreeSetting();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lPromptManager);
                // Even on failure the setting is reloaded so the preview matches what the server
                // holds.
                getAuditAgreeSetting();
            }
        });
    }

}
