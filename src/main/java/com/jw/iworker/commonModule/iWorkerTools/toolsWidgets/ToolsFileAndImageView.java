/*
 * Provides an attachment section that stacks an image upload view above a file upload view and
 * shows each child only while it holds items. Camera, gallery and file-picker results arrive
 * through onActivityResult, which tells them apart by request codes offset from baseRequest and
 * feeds the items to the matching child. After each change, refreshView recomputes visibility and
 * the bottom line. Callers read back the added and removed attachment keys with getAttachment,
 * check isLoadingUp before submitting, and fill the section for editing with setEditImageAndFile.
 */
package com.jw.iworker.commonModule.iWorkerTools.toolsWidgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.CallBack2;
import com.jw.iworker.widget.LoadFileAndImageView;
import com.jw.iworker.widget.upLoad.UpLoadFileNoAddView;
import com.jw.iworker.widget.upLoad.UpLoadImageNoAddView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件view
 */

public class ToolsFileAndImageView extends LoadFileAndImageView {


    /**
     * The context must be an Activity, because it is cast before being passed to bindActivity; any
     * other Context throws ClassCastException.
     */
    public ToolsFileAndImageView(Context context) {
        super(context);
        bindActivity((Activity) context);
    }

    public ToolsFileAndImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindActivity((Activity) context);
    }

    public ToolsFileAndImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindActivity((Activity) context);
    }

    private UpLoadFileNoAddView fileView;
    private UpLoadImageNoAddView imageView;

    /**
     * The image view is added before the file view, so images come first among the children.
     * refreshView runs immediately, which hides both children while they are still empty.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageView = new UpLoadImageNoAddView(context);
        imageView.setBackgroundColor(getResources().getColor(R.color.white));
        imageView.setLayoutParams(params);
        addView(imageView);
        fileView = new UpLoadFileNoAddView(context);
        fileView.setBackgroundColor(getResources().getColor(R.color.white));
        addView(fileView);
        /**
         * 默认情况下隐藏文件view
         */
        refreshView();
        initEvent();
    }

    /**
     * Whenever either child fires its parent callback, visibility is recomputed from the current
     * image and file counts.
     */
    private void initEvent() {
        imageView.setParentControlOnclickListener(new UpLoadImageNoAddView.ParentControlOnclickListener() {
            @Override
            public void onClick() {
                refreshView();
            }
        });
        fileView.setParentControlOnclickListener(new UpLoadFileNoAddView.ParentControlOnclickListener() {
            @Override
            public void onClick() {
                refreshView();
            }
        });
    }

    /**
     * The bottom line is shown when either child has items. Example: with 2 files and 0 images,
     * the file branch sets the line visible and hadSet stops the image branch from hiding it
     * again. With 0 files and 2 images, the line is first hidden, then shown. With 0 of each, it
     * stays hidden.
     */
    private void refreshView() {
        boolean hadSet = false;
        if (fileView != null) {
            if (fileView.getFileCount() > 0) {
                fileView.setVisibility(View.VISIBLE);
                hadSet = true;
                setBottomLineVisible(true);
            } else {
                fileView.setVisibility(View.GONE);
                setBottomLineVisible(false);
            }
        }

        if (imageView != null) {
            if (imageView.getImageCount() > 0) {
                imageView.setVisibility(View.VISIBLE);
                setBottomLineVisible(true);
            } else {
                imageView.setVisibility(View.GONE);
                if (!hadSet) {
                    setBottomLineVisible(false);
                }
            }
        }
    }

    /**
     * Both children receive the same upload-state model, so image and file uploads report through
     * one object.
     */
    public void setUpImageAndFilePrs(IUpLoadStateModel iUpLoadStateModel) {
        imageView.getUpImagePrs(iUpLoadStateModel);
        fileView.getUpImagePrs(iUpLoadStateModel);
    }

    /**
     * Only RESULT_OK results are handled. lPhotoItems is created on demand so later code in the
     * parent class can assume a list exists.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {

            if (lPhotoItems == null) {
                lPhotoItems = new ArrayList<>();
            }

            // For a camera result, tmpPath is compressed asynchronously. The FileItem keeps the
            // compressed bitmap bytes and the compressed file as its thumbnail, but records the
            // original tmpPath as its file path.
            if (requestCode == baseRequest + 10001) {                 //相机拍照返回
                if (StringUtils.isNotBlank(tmpPath)) {
                    // The trailing refreshView in this method runs before compression finishes, so
                    // the callback must refresh again once the image is actually in imageView.
                    ImageUtils.LuBanCompress(getContext(), tmpPath, new CallBack2<File, Bitmap>() {
                        @Override
                        public void callBack(File file, Bitmap mBitmap) {
                            FileItem mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mBitmap));
                            mFileItem.setThumbnailsUrl(Uri.fromFile(file).toString());
                            mFileItem.setmFilePath(tmpPath);
                            mFileItem.setType("image");
                            mFileItem.setTypeUpdate(0);
                            imageView.initIUpLoadModelData(requestCode, mFileItem);
                            requestFocus();
                            refreshView();
                        }
                    }, new CallBack<Throwable>() {
                        @Override
                        public void callBack(Throwable throwable) {
                            requestFocus();
                            throwable.printStackTrace();
                        }
                    });

                }
            } else if (requestCode == baseRequest + 10000) {          //相册多选/单选返回
                // Gallery selections are read from the application singleton, not from the Intent,
                // and are compressed as a batch before being added.
                if (IworkerApplication.getInstance().getSelctImages() != null) {
                    List<FileItem> selctImages = IworkerApplication.getInstance().getSelctImages();
                    ImageUtils.LuBanCompresses(getContext(), selctImages, new CallBack<List<FileItem>>() {
                        @Override
                        public void callBack(List<FileItem> fileItems) {
                            imageView.initIUpLoadModelDataList(requestCode, fileItems);
                            requestFocus();
                            refreshView();
                        }
                    });
                } else {
                    ToastUtils.showShort("选择图片出错,请重新选择");
                }
            } else if (requestCode == baseRequest + 10002) {
                // Picked files are added without compression, so this branch is synchronous and
                // relies on the trailing refreshView.
                if (IworkerApplication.getInstance().getFileItems() != null) {
                    List<FileItem> fileItems = IworkerApplication.getInstance().getFileItems();
                    fileView.initIUpLoadModelDataList(requestCode, fileItems);
                    requestFocus();
                } else {
                    ToastUtils.showShort("选择文件出错,请重新选择");
                }
            }
            // Runs for every RESULT_OK result, including unknown request codes, and is the only
            // refresh for the file branch.
            refreshView();
        }
    }

    /**
     * The template id becomes the request-code base. Example: if baseRequest ends up as 200, a
     * camera result must arrive with code 10201, a gallery result with 10200 and a file result
     * with 10202.
     */
    public void setTemplateId(long templateId){
        setBaseRequest(templateId);
    }

    /**
     * 获取附件key,删除附件key
     */
    public JSONObject getAttachment() {
        // File keys are placed before image keys. The same removed-keys array is stored under both
        // removed_attaches and del_attachment_ids.
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        array.addAll(fileView.getFileAttachment());
        array.addAll(imageView.getImageAttachment());
        JSONArray delAttachment = new JSONArray();
        delAttachment.addAll(fileView.getFileDelAttachment());
        delAttachment.addAll(imageView.getImageDelAttachment());
        object.put("attach_keys", array);
        object.put("removed_attaches", delAttachment);
        object.put("del_attachment_ids", delAttachment);
        return object;
    }

    /**
     * 判断是时候有图片加载中
     */
    public boolean isLoadingUp() {
        // True while either child is still loading, so a form can wait on both images and files.
        return imageView.isLoadingImage() || fileView.isLoadingImage();
    }

    /**
     * 设置编辑界面数据
     */
    public void setEditImageAndFile(String files, String pictures) {
        // A blank string yields an empty list, so the corresponding child is still reset, just to
        // no items.
        ArrayList<PostPicture> postPictures = new ArrayList<>();
        if (StringUtils.isNotBlank(pictures)) {
            postPictures.addAll(JSON.parseArray(pictures, PostPicture.class));
        }
        imageView.setEditPhotos(postPictures);
        ArrayList<PostFile> postFiles = new ArrayList<>();
        if (StringUtils.isNotBlank(files)) {
            postFiles.addAll(JSON.parseArray(files, PostFile.class));
        }
        fileView.setEditFiles(postFiles);
        refreshView();
    }

    /**
     * 设置编辑界面数据
     */
    public void setEditImageAndFile(ArrayList<PostPicture> postPictures, ArrayList<PostFile> postFiles) {
        imageView.setEditPhotos(postPictures);
        fileView.setEditFiles(postFiles);
        refreshView();
    }
}
