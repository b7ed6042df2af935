/*
 * Shows attached files as a flowing row of one-line chips, each tagged with its upload model,
 * while showList keeps the same models in the order they were added. Files already on the server
 * enter through setEditFiles as finished items, and local picks enter through
 * initIUpLoadModelDataList, which gives each one a tag and starts the upload service. Progress
 * events reach getUpImagePrs, which finds the chip by that tag. A confirmed tap-delete removes the
 * chip and its model, records server ids in deletePhotos and notifies the listener. Callers then
 * read getFileAttachment, getFileDelAttachment and isLoadingImage.
 */
package com.jw.iworker.widget.upLoad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.documenCenter.ui.bean.IUpLoadModel;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.service.IUploadAttachmentServer;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UpLoadFileNoAddView extends FlowLayout {
    protected String tmpPath;
    private  ParentControlOnclickListener  parentControlOnclickListener ;
    /**
     * Models in add order. Each model that has a FileItem owns one child chip tagged with it, and
     * remove and the delete dialog find chips through that tag.
     */
    private List<IUpLoadModel>showList = new ArrayList<>();
    /**
     * Shared counter for tag numbers. It is raised before each use, so the first local file gets
     * 2.
     */
    private int pictureNumber = 1;
    /**
     * Server ids, as strings, of files the user deleted. Local files are never added here.
     */
    private List<String> deletePhotos = new ArrayList<>();
    int padding = ViewUtils.dip2px(16);

    public UpLoadFileNoAddView(Context context){
        this(context,null);
    }

    public UpLoadFileNoAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalSpacing(ViewUtils.dip2px(10));
        setVerticalSpacing(ViewUtils.dip2px(10));
        // Left, right and bottom padding are 16dp, but the top gets only half, 8dp.
        setPadding(padding,padding/2,padding,padding);
    }


    /**
     * Each server file becomes a finished model with tag -1, state 2 and progress 100, marked as
     * coming from the server. isLoadingImage therefore treats it as done, getFileAttachment leaves
     * it out, and deleting it records its id. A null or empty list does nothing.
     */
    public void setEditFiles(ArrayList<PostFile> postFiles){
        if(CollectionUtils.isNotEmpty(postFiles)){
            for(PostFile postFile:postFiles){
                //PostFile是从网上来的 必须使用原文件链接
                String editPhoto = postFile.getFile_original();
                FileItem mFileItem = new FileItem(0, editPhoto);
                mFileItem.setId((int) postFile.getId());
                mFileItem.setName(postFile.getFilename());
                mFileItem.setThumbnailsUrl(editPhoto);
                mFileItem.setmFilePath(editPhoto);
                mFileItem.setIsComeService(true);
                mFileItem.setId((int) postFile.getId());
                mFileItem.setType("doc");
                mFileItem.setTypeUpdate(1);
                IUpLoadModel iUpLoadModel = new IUpLoadModel();
                iUpLoadModel.setAttachmentTag(-1);
                iUpLoadModel.setCallback(true);
                iUpLoadModel.setFileItem(mFileItem);
                iUpLoadModel.setState(2);
                iUpLoadModel.setPrs(100);
                addList(iUpLoadModel);
            }
        }
    }
    public  int  getFileCount(){
        return showList.size();
    }
    /**
     * Removes the model and the chip whose tag equals it. A position outside 0..size-1 is ignored.
     */
    public void remove(int adapterPosition) {
        if(adapterPosition>=0 && adapterPosition < showList.size()){
            removeView(findViewWithTag(showList.remove(adapterPosition)));
        }
    }
    public void addList(List<IUpLoadModel> loadModels) {
        // If the list is null, the chips are cleared as well, so the children start in step with
        // the new list.
        if( showList == null){
            showList = new ArrayList<>();
            removeAllViews();
        }
        showList.addAll(loadModels);
        for(IUpLoadModel loadModel: loadModels){
            UpLoadFile showTextView = getShowTextView(loadModel);
            // getShowTextView returns null when the model or its FileItem is null. Such a model
            // stays in showList but gets no chip.
            if(showTextView!=null){
                addView(showTextView);
            }
        }
    }
    public void addList(IUpLoadModel loadModels) {
       List<IUpLoadModel> loadModelList = new ArrayList<>();
        loadModelList.add(loadModels);
        addList(loadModelList);
    }
    /**
     * Walks the chips, not showList, and updates only the first whose model tag equals the event
     * tag. It sets state, key and progress, with progress cast to int, so 42.9 shows as 42.
     */
    public void getUpImagePrs(IUpLoadStateModel iUpLoadStateModel) {
        if (CollectionUtils.isNotEmpty(showList)  && iUpLoadStateModel != null) {
           int count =  getChildCount();
            for(int i = 0 ; i < count; i++) {
                // Every child must be an UpLoadFile tagged with an IUpLoadModel, as addList
                // creates them.
                UpLoadFile item = (UpLoadFile) getChildAt(i);
                IUpLoadModel iUpLoadModel = (IUpLoadModel) item.getTag();
                if (iUpLoadModel.getAttachmentTag() == iUpLoadStateModel.getTag()) {
                    iUpLoadModel.setState(iUpLoadStateModel.getState());
                    iUpLoadModel.setKey(iUpLoadStateModel.getKey());
                    iUpLoadModel.setPrs(iUpLoadStateModel.getPrs());
                    item.setProgress((int) iUpLoadStateModel.getPrs());
                    break;
                }
            }
        }
    }

    /**
     * Tag is requestCode * 100 + counter. With requestCode 3 on a fresh view, two files get 302
     * and 303. The counter keeps rising across calls, so later picks continue from there.
     */
    public void initIUpLoadModelDataList(int requestCode, List<FileItem> mFileItems) {
        if(CollectionUtils.isNotEmpty(mFileItems)){
            List<IUpLoadModel> iUpLoadModels = new ArrayList<IUpLoadModel>();
            for(FileItem fileItem:mFileItems){
                pictureNumber++;
                IUpLoadModel iUpLoadModel = new IUpLoadModel();
                iUpLoadModel.setAttachmentTag(requestCode * 100 + pictureNumber);
                iUpLoadModel.setCallback(true);
                iUpLoadModel.setFileItem(fileItem);
                iUpLoadModels.add(iUpLoadModel);
            }
            // The models are added before the service starts, so any progress event for them finds
            // its chip.
            addList(iUpLoadModels);
            IUploadAttachmentServer.startServer(getContext(), iUpLoadModels);
        }
    }
    public  void setParentControlOnclickListener(ParentControlOnclickListener parentControlOnclickListener){
       this. parentControlOnclickListener = parentControlOnclickListener;
    }
    /**
     * Builds a chip of wrap-content width and activity_48 height. The name is on one line and
     * ellipsized in the middle. The chip's tag is the model, and its progress is taken from the
     * model.
     */
    private UpLoadFile getShowTextView(IUpLoadModel iUpLoadModel) {
         UpLoadFile textView = null;
        if(iUpLoadModel!=null && iUpLoadModel.getFileItem()!=null){
              textView = new UpLoadFile(getContext());
            GridLayout.LayoutParams la = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.activity_48)));
            textView.setLayoutParams(la);
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setBackgroundResource(R.drawable.icon_jw_status_icon_bg);
            // Four spaces on each side keep the name off the chip's edges.
            textView.setText("    " + iUpLoadModel.getFileItem().getName() + "    ");
            textView.setTag(iUpLoadModel);

            textView.setProgress((int) iUpLoadModel.getPrs());
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The view's context must be an Activity, or this cast throws. Cancelling the
                    // dialog does nothing.
                    PromptManager.showMessageWithBtnDialog((Activity) getContext(), "是否删除", "是否删除该文档?", new OnDialogClickInvoke() {
                        @Override
                        public void onPositiveInvoke() {//点击删除
                            // The model is read from the clicked chip's tag when the user
                            // confirms.
                            IUpLoadModel iUpLoadModel = (IUpLoadModel) v.getTag();
                            FileItem fileItem  =iUpLoadModel.getFileItem();
                            if(fileItem!=null && fileItem.isComeService() ){//网络来的 要删除
                                deletePhotos.add(""+fileItem.getId());
                            }
                            removeView(v);
                            showList.remove(iUpLoadModel);
                            if(parentControlOnclickListener!=null){
                                parentControlOnclickListener.onClick();
                            }
                        }

                        @Override
                        public void onNegativeInvoke() {

                        }
                    });
                }
            });
        }
        return textView;
    }


    /**
     * True once any model with a FileItem is not yet in state 2. An empty list gives false.
     */
    public boolean isLoadingImage() {
        boolean isProgress = false;
        for (int i = 0; i < showList.size(); i++) {
            if (showList.get(i).getState() != 2
                    && showList.get(i).getFileItem() != null) {
                isProgress = true;
                break;
            }
        }
        return isProgress;
    }

    /**
     * Collects the upload keys of finished local files, since server files are excluded. An empty
     * list gives an empty array.
     */
    public JSONArray getFileAttachment() {
        JSONArray object = new JSONArray();
        if (CollectionUtils.isNotEmpty(showList)) {
            for (IUpLoadModel iUpLoadModel : showList) {
                if (iUpLoadModel.getState() == 2
                        && iUpLoadModel.getFileItem() != null && ! iUpLoadModel.getFileItem().isComeService()) {
                    object.add(iUpLoadModel.getKey());
                }
            }
        }
        return object;
    }

    /**
     * Returns the field itself, so later deletions also appear in the returned collection.
     */
    public Collection<String> getFileDelAttachment() {
        return deletePhotos;
    }

    /**
     * Called after each confirmed delete, once the chip and model are gone.
     */
    public interface ParentControlOnclickListener{
        public  void onClick();
    }
}
