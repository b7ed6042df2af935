/*
 * Shows a project's documents as one flat list that behaves like a folder tree, and either uploads
 * new files into the project or lets the user pick a folder to return to the caller. The top level
 * is fetched once a project id is known. Tapping a folder fetches its contents and splices them in
 * right below it, and tapping it again removes all its descendants. Tapping an entry with allType
 * 1 opens it in the file viewer. Every step edits the shared list mFileDocumentInfo, relinks
 * parents with buildParent and refreshes the adapter from that list. In upload mode, chosen photos
 * or files go to the upload screen, and a successful return clears the list and fetches it again.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.io.parse.DocumentParse;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.documenCenter.ui.FileViewActivity;
import com.jw.iworker.module.documenCenter.ui.adapter.ProjectDocumentAdapter;
import com.jw.iworker.module.documenCenter.ui.bean.FileDocumentInfo;
import com.jw.iworker.module.documenCenter.ui.bean.FileInfo;
import com.jw.iworker.module.publicModule.ui.ImageMultChoiceActivity;
import com.jw.iworker.module.publicModule.ui.SelectDocActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.TakePhotoUtil;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectDocumentCenterActivity extends BaseActivity {
    /**
     * Intent extra for the display mode. A value of 1 turns the screen into a folder picker that
     * hides entries with allType 1 and returns the chosen row. Any other value, or no extra, keeps
     * upload mode with the add button.
     */
    public static final String SET_CENTER_SHOW_TYPE="set_center_show_type";
    public static final String SET_PROJECT_ID="set_project_id";

    public static final int requestCode_getPhoto = 10000;
    public static final int requestCode_takePhoto = 10001;
    public static final int requestCode_getFile = 10002;
    /**
     * Request code for the upload screen; a successful return triggers a full reload of the list
     * in onActivityResult.
     */
    public static final int requestCode_SEND_FILE = 10003;
    /**
     * Never changed in this class, so the first request and every reload go without folder_id and
     * fetch the project's top level.
     */
    private long mFileId = 0l;

    private ListView documentListView;
    private ProjectDocumentAdapter mDocumentAdapter;
    protected int showType =0;
    private long projectId = 0l;
    /**
     * Rows currently shown, in display order, with each folder's loaded contents directly after
     * it. Every fetch, expand and collapse edits this one list, and the adapter is refreshed from
     * it afterwards.
     */
    private List<FileDocumentInfo> mFileDocumentInfo = new ArrayList<>();
    /**
     * Last folder tapped in picker mode; this is what the confirm button returns.
     */
    private FileDocumentInfo mSelectItem;
    /**
     * Path handed back by TakePhotoUtil after the camera is started, read again in
     * onActivityResult.
     */
    private String tmpPath;
    @Override
    protected int getActivityTag() {
        return R.integer.ProjectDocumentCenterActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_document_center_layout;
    }

    @Override
    protected void initView() {
        documentListView = (ListView)findViewById(R.id.document_List);
        mDocumentAdapter = new ProjectDocumentAdapter(getBaseContext());
        documentListView.setAdapter(mDocumentAdapter);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        documentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileDocumentInfo node = (FileDocumentInfo) mDocumentAdapter.getItem(position);
                // allType 1 marks an entry that is opened in the viewer and never changes
                // expansion; every other value is handled as a folder.
                if (node.getAllType() == 1) {
                    if (node.getFile_data() != null) {
                        Intent intent = new Intent();
                        intent.setClass(ProjectDocumentCenterActivity.this, FileViewActivity.class);
                        FileInfo mFileInfo = node.getFile_data();
                        // The viewer receives the file through the application object rather than
                        // the intent, so it has to be set before the activity is started.
                        IworkerApplication.getInstance().setFilesModel(FileUtils.translateFileToPostFile(mFileInfo));
                        startActivityForResult(intent, 162);
                    }
                }
                else if (showType==1){
                    boolean isOpen = node.isExpanded();
                    if (isOpen) {
                        // Descendants are removed first, then the flag is cleared and parent links
                        // are rebuilt for the shorter list.
                        removeAllChildFile(node.getId());
                        node.setIsExpanded(false);
                        buildParent();
                        if (showType==1){
                            mSelectItem = node;
                            mDocumentAdapter.setSelectData(mSelectItem);
                        }
                        mDocumentAdapter.setData(mFileDocumentInfo,showType);
                        mDocumentAdapter.notifyDataSetChanged();
                    }else {
                        // The flag is set before the request so the guard in getNodeFile sees the
                        // folder as open. A second tap before the reply arrives closes the folder
                        // again, and the late reply is then discarded.
                        node.setIsExpanded(true);
                        if (showType==1){
                            mSelectItem = node;
                            mDocumentAdapter.setSelectData(mSelectItem);
                        }
                        getNodeFile(node,position);
                    }
                }else {
                    boolean isOpen = node.isExpanded();
                    if (isOpen) {
                        removeAllChildFile(node.getId());
                        node.setIsExpanded(false);
                        buildParent();
                        mDocumentAdapter.setData(mFileDocumentInfo,showType);
                        mDocumentAdapter.notifyDataSetChanged();
                    }else {
                        node.setIsExpanded(true);
                        getNodeFile(node,position);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        setText(R.string.project_document_center);
        Intent intent = getIntent();
        // Both extras are optional; missing ones keep the defaults of mode 0 and project id 0.
        if (intent.hasExtra(SET_CENTER_SHOW_TYPE)) {
            showType = intent.getIntExtra(SET_CENTER_SHOW_TYPE, 0);
        }
        if (intent.hasExtra(SET_PROJECT_ID)) {
            projectId = intent.getLongExtra(SET_PROJECT_ID, 0l);
        }
        if (showType==1){
            setRightText("确定",mUploadFile);
        }else {
            setRightImageRes(R.drawable.new_select, mUploadFile);
        }
        // Without a positive project id nothing is fetched and the list stays empty.
        if (projectId>0){
            requestDocumentData();
        }else {
            ToastUtils.showShort("项目信息不全");
        }
    }

    /**
     * Builds the request body. folder_id is added only for a positive id, so 0 asks for the
     * project's top level; the project id is always included.
     */
    protected Map<String,Object> prepareParams(long mParentId){
        Map<String,Object> params = new HashMap<>();
        if (mParentId>0) {
            params.put("folder_id", mParentId);
        }
        params.put("project_id",projectId);
        params.put("project_id",projectId);
        params.put("project_id",projectId);
        return params;
    }
    //请求数据
    protected void requestDocumentData(){
        // The progress dialog is dismissed on both success and error; errors otherwise leave the
        // list as it was.
        final MaterialDialog mMaterialDialog = PromptManager.
                showIndeterminateProgressDialog(activity, getResources().getString(R.string.is_loading_doucment));
        NetworkLayerApi.projectRequestDocument(prepareParams(mFileId), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(mMaterialDialog);
                if (response != null) {
                    DocumentParse mDocumentParse = new DocumentParse();
                    List<FileDocumentInfo> mNewFileDocumentInfo = mDocumentParse.paseNewDocument(response);
                    if (CollectionUtils.isNotEmpty(mNewFileDocumentInfo)) {
                        // In picker mode entries with allType 1 are dropped, so only folders can
                        // be chosen.
                        if (showType==1){
                            for (FileDocumentInfo mFile:mNewFileDocumentInfo){
                                if (mFile.getAllType()!=1){
                                    mFileDocumentInfo.add(mFile);
                                }
                            }
                        }else {
                            // Results are appended to the existing rows rather than replacing
                            // them, so a reload has to clear mFileDocumentInfo first.
                            mFileDocumentInfo.addAll(mNewFileDocumentInfo);
                        }
                        buildParent();
                        mDocumentAdapter.setData(mFileDocumentInfo,showType);
                        mDocumentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(mMaterialDialog);
            }
        });
    }



    /**
     * Fetches one folder's contents and inserts them below the row at position. Errors are
     * ignored, and an empty result, or one for a folder closed or taken off the list meanwhile,
     * leaves the list unchanged.
     */
    private void getNodeFile(final FileDocumentInfo node, final int position) {
        // No progress dialog is shown for a folder fetch; the folder's own id is sent as
        // folder_id.
        NetworkLayerApi.projectRequestDocument(prepareParams(node.getId()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                DocumentParse mDocumentParse = new DocumentParse();
                List<FileDocumentInfo> mNewFileDocumentInfo = mDocumentParse.paseNewDocument(response);
                // The reply is used only if it has entries, the folder is still marked open and it
                // is still in the list. Otherwise rows would be inserted for a folder that was
                // closed, or removed with a collapsed ancestor, while the request was running.
                if (CollectionUtils.isNotEmpty(mNewFileDocumentInfo) && node.isExpanded() && mFileDocumentInfo.contains(node)) {
                    List<FileDocumentInfo> mNewFile = new ArrayList<FileDocumentInfo>();
                    if (showType==1) {
                        for (FileDocumentInfo mFile : mNewFileDocumentInfo) {
                            if (mFile.getAllType() != 1) {
                                mNewFile.add(mFile);
                            }
                        }
                        // position is the row index captured at tap time, and the children go
                        // directly after it.
                        addFile(mNewFile, position);
                    }else {
                        addFile(mNewFileDocumentInfo,position);
                    }
                    buildParent();
                    mDocumentAdapter.setData(mFileDocumentInfo,showType);
                    mDocumentAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    // Inserts the new entries after the given position, skipping folders already in the list
    private void addFile (List<FileDocumentInfo> mNewFileDocumentInfo, int position){
        // An incoming entry that is not allType 1 and whose id already appears in the list is
        // dropped, so a folder is not listed twice; entries with allType 1 are never checked. The
        // inner loop can collect the same entry more than once, and removeAll handles that.
        if (CollectionUtils.isNotEmpty(mNewFileDocumentInfo)){
            List<FileDocumentInfo> mList = new ArrayList<>();
            for (FileDocumentInfo mFile:mNewFileDocumentInfo){
                for (FileDocumentInfo file:mFileDocumentInfo){
                    if (file.getId()==mFile.getId()&&mFile.getAllType()!=1){
                        mList.add(mFile);
                    }
                }
            }
            mNewFileDocumentInfo.removeAll(mList);
            try {
                // position is incremented before each insert, so the reply keeps its order: with
                // position 3 and children A and B, A lands at index 4 and B at 5. Any exception
                // from an insert ends the loop silently, and the entries already inserted stay.
                for (FileDocumentInfo mFile:mNewFileDocumentInfo){
                    if (++position > 0) {
                        mFileDocumentInfo.add(position, mFile);
                    }
                }
            }catch (Exception e){}

        }
    }

    /**
     * Removes every row below the folder with this id: entries with allType 1 whose pid matches,
     * and other entries whose parent_id matches. Each such folder's own descendants are removed by
     * recursion. Folders with id 0 are neither removed nor recursed into.
     */
    private void removeAllChildFile(long id) {
        if (CollectionUtils.isNotEmpty(mFileDocumentInfo)) {
            // Walking backwards keeps the indices still to visit valid after a removal at i.
            for (int i = mFileDocumentInfo.size() - 1; i >= 0; i--) {
                // A recursive call can also remove rows at lower indices and shrink the list below
                // i, so the index is checked again. Example: with size 6, i = 5 removes a folder
                // whose two children at 3 and 4 are removed by the recursion. The size is now 3,
                // so i = 4 and i = 3 are skipped.
                if (i < mFileDocumentInfo.size()) {
                    FileDocumentInfo mFile = mFileDocumentInfo.get(i);
                    if (mFile.getAllType() == 1) {
                        if (mFile.getPid() == id) {
                            mFileDocumentInfo.remove(i);
                        }
                    } else if (mFile.getParent_id() == id && mFile.getId() != 0l) {
                        mFileDocumentInfo.remove(i);
                        removeAllChildFile(mFile.getId());
                    }
                }
            }
        }
    }

    /**
     * Links each row to its folder by matching ids against folders present in the list; rows whose
     * folder is not listed keep their previous link. Entries with allType 1 match on pid, and
     * entries whose allType is neither 0 nor 1 match on parent_id. allType 0 rows are never
     * linked. If several folders share an id, the last one in the list wins.
     */
    private void buildParent(){
        if (CollectionUtils.isNotEmpty(mFileDocumentInfo)){
            for (FileDocumentInfo mFile:mFileDocumentInfo){
                if (mFile.getAllType()==1){
                    for (FileDocumentInfo mOtherFile:mFileDocumentInfo){
                        if (mOtherFile.getAllType()!=1&&mFile.getPid()==mOtherFile.getId()){
                            mFile.setParentFile(mOtherFile);
                        }
                    }
                }else if (mFile.getAllType()!=0){
                    for (FileDocumentInfo mOtherFile:mFileDocumentInfo){
                        if (mOtherFile.getAllType()!=1&&mFile.getParent_id()==mOtherFile.getId()){
                            mFile.setParentFile(mOtherFile);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handler for the right title button. In picker mode it returns the selection; otherwise it
     * offers photo, gallery or file, and each of these ends in the upload screen.
     */
    protected View.OnClickListener mUploadFile = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            if (showType==1){
                // The adapter's selection is checked, but mSelectItem is what gets returned; both
                // are set together on folder taps.
                if (mDocumentAdapter.getSelect()==null){
                    ToastUtils.showShort("没有选择文档");
                }else {
                    Intent data = new Intent();
                    data.putExtra("data", mSelectItem);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }else {
                PromptManager.showListNoTitle(ProjectDocumentCenterActivity.this, R.array.add_file_list, new PromptManager.OnListItemSelectedInvoke() {
                    @Override
                    public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                        // The event name is the class's simple name plus the chosen index, for
                        // example ProjectDocumentCenterActivity-2 for the file picker.
                        AppAnalyticsUtil.eventAnalytics(activity,activity.getClass().getSimpleName()+"-"+pWhich);
                        if (pWhich == 0) {
                            TakePhotoUtil.dispatchTakePictureIntent(ProjectDocumentCenterActivity.this, requestCode_takePhoto);
                            tmpPath = TakePhotoUtil.getPath();
                        } else if (pWhich == 1) {
                            getPicFromGalley();
                        } else {
                            // Any index other than 0 or 1 opens the document picker.
                            getFileFromSd();
                        }
                    }
                });

            }
        }
    };
    //获取本地图片
    private void getPicFromGalley() {
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
        } else {
            Intent intent = new Intent();
            intent.setClass(ProjectDocumentCenterActivity.this, ImageMultChoiceActivity.class);
            startActivityForResult(intent, requestCode_getPhoto);
        }
    }
    //获取文件
    private void getFileFromSd(){
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort( "没有SD卡");
        } else {
            Intent intent = new Intent();
            intent.setClass(ProjectDocumentCenterActivity.this, SelectDocActivity.class);
            startActivityForResult(intent, requestCode_getFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for every request code, so the list is reloaded only after
        // a successful upload.
        if (resultCode == RESULT_OK) {

            List<FileItem> mFileLists = new ArrayList<FileItem>();
            if (requestCode == requestCode_takePhoto) {
                if (StringUtils.isNotBlank(tmpPath)) {
                    File tmpFile = new File(tmpPath);
                    if (tmpFile != null && tmpFile.isFile()) {
                        Bitmap mBitmap;
                        // The photo is decoded through getSuitableBitmap and rotated when its
                        // recorded rotation is above 0. The bitmap's bytes become the upload item,
                        // with the file path and a file URI kept alongside.
                        int degree = ImageUtils.getBigMapRotation(tmpPath);
                        if (degree > 0) {
                            mBitmap = ImageUtils.rotateBitmapByDegree(ImageUtils.getSuitableBitmap(tmpPath), degree);
                        } else {
                            mBitmap = ImageUtils.getSuitableBitmap(tmpPath);
                        }
                        FileItem mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mBitmap));
                        mFileItem.setThumbnailsUrl(Uri.fromFile(tmpFile).toString());
                        mFileItem.setmFilePath(tmpPath);
                        mFileItem.setType("image");
                        mFileItem.setTypeUpdate(0);
                        mFileLists.add(mFileItem);
                        intentUpLoadFile(mFileLists);
                    }
                }
            } else if (requestCode == requestCode_getPhoto) {
                // The gallery and file pickers hand their choices back through the application
                // object, not the result intent; null means nothing usable came back.
                if (IworkerApplication.getInstance().getSelctImages() != null) {
                    mFileLists.addAll(IworkerApplication.getInstance().getSelctImages());
                    intentUpLoadFile(mFileLists);
                } else {
                    ToastUtils.showShort("选择图片出错,请重新选择");
                }
            } else if (requestCode == requestCode_getFile) {

                if (IworkerApplication.getInstance().getFileItems() != null) {
                    mFileLists.addAll(IworkerApplication.getInstance().getFileItems());
                    intentUpLoadFile(mFileLists);
                } else {
                    ToastUtils.showShort("选择文件出错,请重新选择");
                }
            }else if (requestCode == requestCode_SEND_FILE){
                // The list is cleared first because requestDocumentData appends to it; without
                // this the old rows would appear twice.
                mFileDocumentInfo.clear();
                mDocumentAdapter.notifyDataSetChanged();
                requestDocumentData();
            }
        }
    }


    protected void intentUpLoadFile(List<FileItem> mFileLists){
        Intent intent = new Intent(this, ProjectUploadFileActivity.class);
        intent.putExtra("data", (ArrayList) mFileLists);
        intent.putExtra(SET_PROJECT_ID,projectId);
        startActivityForResult(intent, requestCode_SEND_FILE);
        // The list is emptied only after the upload screen has been started with it.
        mFileLists.clear();
    }
}
