/*
 * Shows the files handed to this screen, lets the user choose a folder in the project document
 * center, and uploads every listed file to that project folder. `initData` merges the "data" extra
 * and the `FileShareActivity.FILE_LIST` extra into `mFileList` and draws one row per file. The
 * folder picker answers through `onActivityResult` with request code 193, which sets
 * `mSelectFileId`. The right title action checks the total size before `sendFile` posts
 * `folder_id` and `project_id` with the list, then returns `RESULT_OK` on success.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.documenCenter.ui.bean.FileDocumentInfo;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 项目协同上传文件类
 */
public class ProjectUploadFileActivity extends BaseActivity {

    private List<FileItem> mFileList = new ArrayList<>();
    private ContentRelativeLayout mSendDocumentLayout;
    private LinearLayout mFileListLayout;
    private FileDocumentInfo mSelectItem;
    /**
     * Stays 0 until a folder is picked, and is sent as `folder_id` as-is if the user never picks
     * one.
     */
    private long mSelectFileId = 0;
    private long projectId;

    private static final int ICON_FILE = R.mipmap.icon_jw_doc_file;
    /**
     * Keys are lowercase extensions mapped to row icons; `getIcon` falls back to `ICON_FILE` for
     * any key not present.
     */
    private static final Map<String, Integer> FILE_ICONS = new HashMap<>();

    public static int UPLOAD_FILE_SUCCESS_EVENT = 244;
    public static final String SET_PROJECT_ID = "set_project_id";

    {
        // Filled from an instance initializer, so the static map is populated when an activity is
        // created, and later instances overwrite the same keys with the same values.
        FILE_ICONS.put("txt", R.mipmap.icon_jw_doc_file);
        FILE_ICONS.put("jpg", R.mipmap.icon_jw_doc_file_img);
        FILE_ICONS.put("png", R.mipmap.icon_jw_doc_file_img);
        FILE_ICONS.put("gif", R.mipmap.icon_jw_doc_file_img);
        FILE_ICONS.put("bmp", R.mipmap.icon_jw_doc_file_img);
        FILE_ICONS.put("pdf", R.mipmap.icon_jw_doc_file_pdf);
        FILE_ICONS.put("doc", R.mipmap.icon_jw_doc_file_doc);
        FILE_ICONS.put("docx", R.mipmap.icon_jw_doc_file_doc);
        FILE_ICONS.put("rtf", R.mipmap.icon_jw_doc_file_doc);
        FILE_ICONS.put("xls", R.mipmap.icon_jw_doc_file_xls);
        FILE_ICONS.put("xlsx", R.mipmap.icon_jw_doc_file_xls);
    }

    @Override
    protected int getActivityTag() {
        return R.integer.ProjectUploadFileActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_upload_file_layout;
    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title text starts the size check and upload.
        setRightText(R.string.is_send_to, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upFileToService();
            }
        });
        setText(R.string.is_send_file);

        mFileListLayout = (LinearLayout) findViewById(R.id.file_list_layout);
        mSendDocumentLayout = (ContentRelativeLayout) findViewById(R.id.file_send_to_doucument_layout);
        // Default label shown until a folder is chosen; `onActivityResult` replaces it with the
        // chosen folder's title.
        mSendDocumentLayout.setRightTextViewText("项目文档中心");
    }

    @Override
    protected void initEvent() {
        mSendDocumentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ProjectUploadFileActivity.this, ProjectDocumentCenterActivity.class);
                mIntent.putExtra("set_center_show_type", 1);
                mIntent.putExtra(SET_PROJECT_ID, projectId);
                // Request code 193 must match the check in `onActivityResult`, or the chosen
                // folder is ignored.
                startActivityForResult(mIntent, 193);
            }
        });

    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.hasExtra("data")) {
                // Replaces the initial empty list with the list from the caller.
                mFileList = (ArrayList) mIntent.getSerializableExtra("data");
            }
            if (mIntent.hasExtra(SET_PROJECT_ID)) {
                projectId = mIntent.getLongExtra(SET_PROJECT_ID, 0);
            }
        }

        // Files from the share screen are appended after those from "data", so both sources appear
        // in one list and are uploaded together.
        List<FileItem> fileItems = (ArrayList) mIntent.getSerializableExtra(FileShareActivity.FILE_LIST);
        if (CollectionUtils.isNotEmpty(fileItems)) {
            mFileList.addAll(fileItems);
        }


        if (CollectionUtils.isNotEmpty(mFileList)) {
            addFileLayout(mFileList);
        } else {
            // With no files the activity stays open with an empty list; only a toast is shown.
            ToastUtils.showShort("请选择上传文件");
        }
    }

    /**
     * 添加文件列表布局
     */
    private void addFileLayout(List<FileItem> mFileList) {
        // Cleared first so a repeated call redraws rows instead of duplicating them.
        mFileListLayout.removeAllViews();
        for (FileItem mFileItem : mFileList) {
            if (mFileItem != null) {
                View mView = LayoutInflater.from(getBaseContext()).inflate(R.layout.act_upfile_layout, null);
                ImageView mPictureIv = (ImageView) mView.findViewById(R.id.file_iamge_iv);
                ImageView mDocIv = (ImageView) mView.findViewById(R.id.file_doc_iv);
                TextView mFileTv = (TextView) mView.findViewById(R.id.file_name_tv);
                // A `typeUpdate` of 0 shows an image preview, 1 shows a document icon, and any
                // other value leaves both views as the layout defines them.
                if (mFileItem.getTypeUpdate() == 0) {
                    mDocIv.setVisibility(View.GONE);
                    mPictureIv.setVisibility(View.VISIBLE);
                    Glide.with(getBaseContext()).load(new File(mFileItem.getImageUrl().startsWith("file://")
                            ? mFileItem.getImageUrl().substring(6) : mFileItem.getImageUrl())).asBitmap().into(mPictureIv);
                } else if (mFileItem.getTypeUpdate() == 1) {
                    mDocIv.setVisibility(View.VISIBLE);
                    String type = mFileItem.getType();
                    if (StringUtils.isNotBlank(type)) {
                        // The item's type is used as the extension key; a blank type leaves the
                        // layout's default icon.
                        int resId = getIcon(type);
                        mDocIv.setImageResource(resId);
                    }
                    mPictureIv.setVisibility(View.GONE);
                }

                mFileTv.setText(mFileItem.getName());
                mFileListLayout.addView(mView);
            }
        }
    }

    private void upFileToService() {
        long allSize = 0;
        // Sums the size of every item; `detailFileUploadSize` uses this total to decide whether
        // `sendFile` runs. When it calls `notConformConditions`, nothing further happens here.
        for (FileItem fileItem : mFileList) {
            allSize += fileItem.getFileSize();
        }
        FileUtils.detailFileUploadSize(this, allSize, new FileUtils.DetailFileResult() {
            @Override
            public void conformDownloadConditions() {
                sendFile();
            }

            @Override
            public void notConformConditions() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick updates the folder; cancelling keeps the previous choice and
        // label.
        if (resultCode == RESULT_OK) {
            if (requestCode == 193) {
                mSelectItem = (FileDocumentInfo) data.getSerializableExtra("data");
                if (mSelectItem != null) {
                    mSendDocumentLayout.setRightTextViewText(mSelectItem.getTitle());
                    mSelectFileId = mSelectItem.getId();
                }
            }
        }

    }

    private void sendFile() {
        // The progress dialog is dismissed in both the success and the error callback.
        final MaterialDialog mMaterialDialog = PromptManager.showIndeterminateProgressDialog(this, "正在上传文件");
        Map<String, Object> params = new HashMap<>();
        params.put("folder_id", mSelectFileId);
        params.put("project_id", projectId);
        NetworkLayerApi.projectUpFileToService(params, mFileList, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                PromptManager.dismissDialog(mMaterialDialog);
                ToastUtils.showShort("上传成功");
                // `RESULT_OK` tells the caller the upload finished before this screen closes.
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(mMaterialDialog);
                // On failure the activity stays open with the same files and folder, so sending
                // again repeats the same request.
                if (error != null) {
                    ToastUtils.showShort(error.getMessage());
                }
            }
        });

    }

    /**
     * Maps a type string to an icon: it is lowercased with `Locale.US`, so "PDF" finds the pdf
     * icon. "zip", or a blank value, returns `ICON_FILE`. The do-while(false) block lets `break`
     * skip straight to the return.
     */
    private static int getIcon(String fileName) {
        int ret = ICON_FILE;
        do {
            if (StringUtils.isBlank(fileName)) {
                break;
            }
            String ext = fileName.toLowerCase(Locale.US);
            Integer res = FILE_ICONS.get(ext);
            if (res != null) {
                ret = res;
            }
        } while (false);
        return ret;
    }

}
