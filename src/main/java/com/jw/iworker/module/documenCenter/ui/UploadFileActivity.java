/*
 * Lets the user send a set of files to a folder in the document center. Files arrive in the intent
 * under "data" and under FileShareActivity.FILE_LIST, and each is listed as a row. Tapping the
 * folder row opens DocumentCenterActivity to pick a target, and its id is stored. The send action
 * first checks the combined size through FileUtils.detailFileUploadSize, then uploads every file
 * with the folder id. On success it returns RESULT_OK, finishes, and posts
 * UPLOAD_FILE_SUCCESS_EVENT on the event bus.
 */
package com.jw.iworker.module.documenCenter.ui;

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
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFileActivity extends BaseActivity {

    /**
     * Files to upload. The "data" extra list replaces this list, and shared files are then
     * appended to it.
     */
    private List<FileItem> mFileList = new ArrayList<>();
    private LinearLayout mFileListLayout;
    private ContentRelativeLayout mSendDocumentLayout;
    private FileDocumentInfo mSelectItem;
    /**
     * Target folder id, sent as folder_id. It stays 0 when no folder was picked.
     */
    private long mSelectFileId = 0;

    /**
     * Event code posted once an upload succeeds.
     */
    public static int UPLOAD_FILE_SUCCESS_EVENT = 244;

    @Override
    protected int getActivityTag() {
        return R.integer.UploadFileActivity;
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
        setRightText(R.string.is_send_to, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upFileToService();
            }
        });
        setText(R.string.is_send_file);
        mFileListLayout = (LinearLayout) findViewById(R.id.file_list_layout);
        mSendDocumentLayout = (ContentRelativeLayout) findViewById(R.id.file_send_to_doucument_layout);
        // Default label, shown until a folder is picked in onActivityResult.
        mSendDocumentLayout.setRightTextViewText("单位文档中心");
    }

    @Override
    protected void initEvent() {
        mSendDocumentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UploadFileActivity.this, DocumentCenterActivity.class);
                // Request 193 is matched in onActivityResult, and type 1 is passed to
                // DocumentCenterActivity as given.
                intent.putExtra("type",1);
                startActivityForResult(intent,193);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The "data" list replaces the default empty list, and shared files are appended
            // afterwards, so both sources end up in one list.
            if (intent.hasExtra("data")) {
                mFileList = (ArrayList<FileItem>)intent.getSerializableExtra("data");
            }
        }
        List<FileItem> sharelist = (ArrayList<FileItem>)intent.getSerializableExtra(FileShareActivity.FILE_LIST);
        if(CollectionUtils.isNotEmpty(sharelist)){
            mFileList.addAll(sharelist);
        }
        if(CollectionUtils.isNotEmpty(mFileList)){
            addFileLayout(mFileList);
        }else {
            // With nothing to upload only a toast is shown, and the screen stays open.
            ToastUtils.showShort("请选择上传文件");
        }
    }

    private void addFileLayout(List<FileItem> list){
        // Rows are rebuilt from scratch on each call, with one inflated row per non-null item.
        mFileListLayout.removeAllViews();
        for(FileItem item : list){
            if(item != null){
                View mView = LayoutInflater.from(getBaseContext()).inflate(R.layout.act_upfile_layout,null);
                ImageView mPictureIv = (ImageView)mView.findViewById(R.id.file_iamge_iv);
                ImageView mDocIv = (ImageView)mView.findViewById(R.id.file_doc_iv);
                TextView mFileTv = (TextView)mView.findViewById(R.id.file_name_tv);
                // Type 0 shows the image thumbnail and hides the document icon. Type 1 shows the
                // icon and hides the thumbnail. Other types leave both views as inflated.
                if(item.getTypeUpdate() == 0){ //照片
                    mDocIv.setVisibility(View.GONE);
                    Glide.with(getBaseContext()).load(new File(item.getImageUrl().startsWith("file://") ? item.getImageUrl().substring(6) : item.getImageUrl())).asBitmap().into(mPictureIv);
                }else if(item.getTypeUpdate() == 1){ //文件
                    mDocIv.setVisibility(View.VISIBLE);
                    mPictureIv.setVisibility(View.GONE);
                }
                mFileTv.setText(item.getName());
                mFileListLayout.addView(mView);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 193 :{
                    // Only a RESULT_OK answer to request 193 changes the target. The returned
                    // folder's title replaces the label, and its id becomes mSelectFileId.
                    mSelectItem = (FileDocumentInfo) data.getSerializableExtra("data");
                    if(mSelectItem != null){
                        mSendDocumentLayout.setRightTextViewText(mSelectItem.getTitle());
                        mSelectFileId = mSelectItem.getId();
                    }
                    break;
                }
                default:break;
            }
        }
    }

    private void upFileToService(){
        // Sizes are summed over every file, so files of 2 MB and 3 MB give 5 MB. FileUtils then
        // decides from the sum whether sending goes ahead, and when the conditions fail nothing
        // further happens here.
        long allSize = 0;
        for(FileItem fileitem : mFileList){
            allSize += fileitem.getFileSize();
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

    private void sendFile(){
        // The progress dialog is dismissed on both success and error.
        final MaterialDialog mMaterialDialog = PromptManager.showIndeterminateProgressDialog(this,"正在上传文件");
        Map<String,Object> params = new HashMap<>();
        params.put("folder_id",mSelectFileId);
        NetworkLayerApi.upFileToService(params, mFileList, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                PromptManager.dismissDialog(mMaterialDialog);
                ToastUtils.showShort("上传成功");
                // The result is set before finish, so the caller receives RESULT_OK. The event is
                // posted afterwards.
                UploadFileActivity.this.setResult(RESULT_OK);
                UploadFileActivity.this.finish();
                EventBusUtils.post(new EventBusBean(UPLOAD_FILE_SUCCESS_EVENT));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(mMaterialDialog);
                // The error toast shows the error's message only when an error object is given.
                if(error != null){
                    ToastUtils.showShort(error.getMessage());
                }
            }
        });
    }
}
