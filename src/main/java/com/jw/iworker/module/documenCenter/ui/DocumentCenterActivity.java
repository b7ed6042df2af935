/*
 * Reuses the project document center as the company-wide document center. Only the title, the
 * right-hand button, the request parameters and the upload screen change here. Data loading, the
 * folder tree and the mUploadFile handler all come from ProjectDocumentCenterActivity.
 */
package com.jw.iworker.module.documenCenter.ui;

import android.content.Intent;

import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.ppc.ui.activity.ProjectDocumentCenterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 单位文档中心：与项目文档中心同样的文件夹树形列表，但不属于项目（请求不带 project_id）。
 * extra "type" 为 1 时是选择文件夹模式（只列文件夹，右上“确定”返回选中的文件夹，extra "data"），
 * 否则右上“+”可拍照 / 选图片 / 选文件，经 UploadFileActivity 上传到单位文档中心。
 */
public class DocumentCenterActivity extends ProjectDocumentCenterActivity {

    @Override
    protected int getActivityTag() {
        return R.integer.DocumentCenterActivity;
    }

    @Override
    protected void initData() {
        setText(R.string.document_center_title);
        // showType is inherited and must be set before the right-hand button is chosen: mode 1
        // gets a text button and any other value gets an icon.
        showType = getIntent().getIntExtra("type", 0);
        if (showType==1){
            setRightText("确定",mUploadFile);
        }else {
            setRightImageRes(R.drawable.new_select, mUploadFile);
        }
        requestDocumentData();
    }

    @Override
    protected Map<String,Object> prepareParams(long mParentId){
        Map<String,Object> params = super.prepareParams(mParentId);
        // Removes project_id so the same request fetches the company's documents instead of a
        // project's.
        params.remove("project_id");
        return params;
    }

    @Override
    protected void intentUpLoadFile(List<FileItem> mFileLists){
        Intent intent = new Intent(this, UploadFileActivity.class);
        // Copies the files into an ArrayList, which is Serializable, so clearing mFileLists right
        // afterwards does not empty the list handed to UploadFileActivity.
        intent.putExtra("data", new ArrayList<FileItem>(mFileLists));
        startActivityForResult(intent, requestCode_SEND_FILE);
        mFileLists.clear();
    }
}
