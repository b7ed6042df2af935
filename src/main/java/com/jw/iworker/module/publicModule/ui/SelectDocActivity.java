/*
 * Lets the user browse external storage and pick up to ten office or text documents for the
 * caller. initData lists the storage root through refreshFiles, which builds FileItem rows with
 * getAllFiles, sorts them with FileComparator and re-marks rows already in mSelectFiles. Tapping a
 * file toggles it in mSelectFiles, tapping a folder opens it, and back or cancel climbs to the
 * parent folder until the storage root, then closes. On confirm, if the selection is non-empty and
 * no larger than 20971520 bytes in total, it is stored on the application instance and RESULT_OK
 * is set with an empty intent.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.adapter.SelectDocAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description 选择本地文档，最多10个
 *
 */
public class SelectDocActivity extends BaseActivity{
    private ListView mDocLv;
    private SelectDocAdapter mSelectDocAdapter;
    /**
     * Lower-case extensions accepted by getAllFiles; the match is case-sensitive, so a file ending
     * in .PDF is not listed.
     */
    public final static List<String> FILE_TYPES = new ArrayList<String>();
    static {
        FILE_TYPES.add("pdf");
        FILE_TYPES.add("doc");
        FILE_TYPES.add("docx");
        FILE_TYPES.add("xls");
        FILE_TYPES.add("xlsx");
        FILE_TYPES.add("ppt");
        FILE_TYPES.add("pptx");
        FILE_TYPES.add("txt");
    }

    @Override
    protected int getActivityTag() {
        return R.integer.SelectDocActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_select_file_layout;
    }

    @Override
    protected void initView() {
        setLeftText(R.string.is_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIsfinish();
            }
        });

        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CollectionUtils.isEmpty(mSelectFiles)){
                    ToastUtils.showShort(getString(R.string.select_doc_choose_file));
                } else if (getFileSize() > 20971520){
                    ToastUtils.showShort(getString(R.string.select_doc_file_big));
                }else {
                    Intent intent = new Intent();
                    // The picks travel through the application object, not the result intent,
                    // which carries no extras.
                    IworkerApplication.getInstance().setFileItems(mSelectFiles);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        mDocLv = (ListView)findViewById(R.id.select_doc_lv);
    }

    @Override
    public void initEvent() {
        setText(getString(R.string.select_doc_choose));
        // refreshFiles uses this adapter, so it has to exist before initData lists the first
        // folder.
        mSelectDocAdapter = new SelectDocAdapter(SelectDocActivity.this);
        mSelectDocAdapter.setData(mOldFileInfos);
        mDocLv.setAdapter(mSelectDocAdapter);

         if(IworkerApplication.getInstance().getFileItems() != null){

        }
        mDocLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mSelectDocAdapter.getItem(position) != null){
                    FileItem mFileItem = (FileItem)mSelectDocAdapter.getItem(position);
                    if (mFileItem != null){
                        // 0 = 文件
                        if (mFileItem.isFileType == 0){
                            if(mFileItem.isSelect()){
                                mFileItem.setSelect(false);
                                // Removal goes by URL in removeSelectFile, because rows are
                                // rebuilt on each listing and may not be the same object as the
                                // stored pick.
                                removeSelectFile(mFileItem);
                            }else {
                                // The ten-file cap is checked before adding, so an eleventh tap
                                // only shows a toast and leaves the selection and the count text
                                // unchanged.
                                if (mSelectFiles.size() >= 10){
                                    ToastUtils.showShort(getString(R.string.select_doc_choose_ten_file));
                                    return;
                                }
                                mSelectFiles.add(mFileItem);
                                mFileItem.setSelect(true);
                            }
                            mSelectDocAdapter.notifyDataSetChanged();
                        }else {
                            //目录，打开新的目录数据
                            File newFile = new File(mFileItem.getUrl());
                            // A folder that lists nothing keeps the current view; refreshFiles
                            // only shows a toast then.
                            if (newFile.isDirectory()){
                                //刷新列表
                                refreshFiles(newFile);
                            }
                        }
                    }
                }
                // Updates the count on the confirm label after every handled tap.
                refreshSureText();
            }
        });
    }

    /**
     * Sums the byte sizes of the picked files, skipping null entries; a long total holds sums past
     * the int range.
     */
    private long getFileSize() {

        int size = mSelectFiles.size();

        long mFileSize = 0;

        for (int i=0; i<size; i++) {

            FileItem mFileItem = mSelectFiles.get(i);
            if (mFileItem != null){
                mFileSize += mFileItem.getFileSize();
            }

        }

        return mFileSize;
    }

    /**
     * Starting folder; its parent marks where back navigation stops.
     */
    private final File path = Environment.getExternalStorageDirectory();
    private List<FileItem> mOldFileInfos = new ArrayList<>();
    private List<FileItem> mSelectFiles = new ArrayList<>();
    /**
     * Parent of the folder now on screen; it is updated only when a listing returns rows.
     */
    private File parentFile = null;
    private String rootParentFile = null;
    @Override
    protected void initData() {
        // When the storage directory has no parent, the lookup throws and a fixed path is used as
        // the stop point instead.
        try {
            rootParentFile = path.getParentFile().getPath();
        }catch (Exception e){
            rootParentFile = "/storage/emulated";
        }
        refreshFiles(path);
    }

    /**
     * 读取文件列表
     * @param root 需要扫描的文件夹
     */
    private List<FileItem> getAllFiles(File root) {
        List<FileItem> mCurrentFileInfos = new ArrayList<>();
        File path = root;
        File[] files = path.listFiles();
        //如果目录为空，files[]大小为0，不为null
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                // Only readable, visible folders are listed as folders; anything else falls
                // through and is kept only if its extension matches.
                if (f.isDirectory() && f.canRead() && !f.isHidden()) {
                    String fileName = f.getName();
                    FileItem mFileInfo = new FileItem();
                    mFileInfo.setUrl(f.getAbsolutePath());
                    if ("iWorker".equals(fileName)) {
                        // iWorker 文件夹排在最前
                        mFileInfo.setId(Integer.MAX_VALUE);
                    }
                    mFileInfo.setName(fileName);
                    // 1 = 目录
                    mFileInfo.setIsFileType(1);
                    mFileInfo.setLastUpdateTime(f.lastModified());
                    mFileInfo.setFileSize(f.length());
                    mCurrentFileInfos.add(mFileInfo);
                } else {
                    String fileName = f.getName();
                    // The text after the last dot is the extension, and with no dot the whole name
                    // is used; e.g. notes.v2.txt gives txt, while README gives README, which is
                    // not listed.
                    fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
                    if (FILE_TYPES.contains(fileName)) {
                        System.out.println(f);
                        FileItem mFileInfo = new FileItem();
                        mFileInfo.setTypeUpdate(1);
                        mFileInfo.setUrl(f.getAbsolutePath());
                        mFileInfo.setmFilePath(f.getAbsolutePath());
                        mFileInfo.setName(f.getName());
                        mFileInfo.setType(fileName);
                        mFileInfo.setSelect(false);
                        mFileInfo.setThumbnailsUrl(FileUtils.getThumbUrl(mFileInfo.getType()));
                        mFileInfo.setLastUpdateTime(f.lastModified());
                        mFileInfo.setFileSize(f.length());
                        // 0 = 文件
                        mFileInfo.setIsFileType(0);
                        mCurrentFileInfos.add(mFileInfo);
                    }
                }
            }
        }

        return mCurrentFileInfos;
    }

    /**
     * Shows the pick count on the confirm button, e.g. 确定(3) with three files picked.
     */
    private void refreshSureText() {
        if(CollectionUtils.isEmpty(mSelectFiles)){
            setRightText("确定(0)");
        }else {
            setRightText("确定("+mSelectFiles.size()+")");
        }
    }

    /**
     * Searches by URL from the end and removes only the first match found.
     */
    private void removeSelectFile(FileItem mFileItem) {
        if (CollectionUtils.isEmpty(mSelectFiles) || mFileItem == null)
            return;
        int len = mSelectFiles.size();
        for (int i=len-1;i>=0;i--){
            if (mFileItem.getUrl().equals(mSelectFiles.get(i).getUrl())){
                mSelectFiles.remove(i);
                return;
            }
        }
    }

    /**
     * Replaces the shown rows with the listing of path. An empty listing only shows a toast and
     * leaves the rows and parentFile unchanged, so back still goes to the earlier parent.
     */
    private void refreshFiles(File path) {
        List<FileItem> mNewFileInfos = getAllFiles(path);
        if(CollectionUtils.isNotEmpty(mNewFileInfos)){
            mOldFileInfos.clear();
            mOldFileInfos.addAll(mNewFileInfos);
            // Sorting happens before isToJudge and setData, so the adapter receives folders first.
            Collections.sort(mOldFileInfos,new FileComparator());
            /*判断是否有选中的文件**/
            isToJudge(mOldFileInfos);
            mSelectDocAdapter.setData(mOldFileInfos);
            mSelectDocAdapter.notifyDataSetChanged();
            parentFile = path.getParentFile();
        }else {
            ToastUtils.showShort(getString(R.string.select_doc_file_empty));
        }
    }

    /**
     * Rows are built unselected, so this restores the selected mark on any row whose URL is
     * already picked, keeping picks visible after moving between folders.
     */
    private void isToJudge(List<FileItem> mNewFiles) {
        if (CollectionUtils.isEmpty(mSelectFiles) || CollectionUtils.isEmpty(mNewFiles))
            return;
        int len = mSelectFiles.size();
        int size = mNewFiles.size();
        for (int i=len-1;i>=0;i--){
            for (int j=0;j<=size-1;j++){
                if (mNewFiles.get(j).getUrl().equals(mSelectFiles.get(i).getUrl())){
                    mNewFiles.get(j).setSelect(true);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
       checkIsfinish();
    }

    /**
     * Example: if storage is /storage/emulated/0, opening its Download folder sets parentFile to
     * /storage/emulated/0, so back lists that folder. That listing sets parentFile to
     * /storage/emulated, which equals rootParentFile, so the next back closes the screen.
     */
    private void checkIsfinish() {
        if (parentFile != null && !parentFile.getPath().equals(rootParentFile)){
            refreshFiles(parentFile);
        }else {
            finish();
        }
    }

    /**
     * Orders folders before files, then higher id first so the iWorker folder with
     * Integer.MAX_VALUE leads, then names case-insensitively; e.g. a folder (1) compared with a
     * file (0) gives 0 - 1 = -1, placing the folder first.
     */
    private class FileComparator implements Comparator<FileItem> {
        @Override
        public int compare(FileItem lhs, FileItem rhs) {
            int fileType = rhs.isFileType - lhs.isFileType;
            if (fileType == 0) {
                if (rhs.getId() - lhs.getId() != 0) {
                    return rhs.getId() - lhs.getId();
                } else {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            }
            return fileType;
        }
        @Override
        public boolean equals(Object object) {
            return false;
        }
    }
}
