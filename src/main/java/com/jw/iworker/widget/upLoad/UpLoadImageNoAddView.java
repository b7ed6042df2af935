/*
 * Shows images in a four-column grid with no add cell. The view and its adapter share showList:
 * the adapter takes its count and its bound data from it. Server images enter through
 * setEditPhotos, and local picks enter through initIUpLoadModelDataList or initIUpLoadModelData,
 * which tag them and start the upload service. After each change the adapter is notified and
 * detailRvHeight resizes the view to fit every row. Tapping a cell offers view or delete. Delete
 * records server ids in deletePhotos and calls the listener, and getUpImagePrs writes progress
 * events into the matching model.
 */
package com.jw.iworker.widget.upLoad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.documenCenter.ui.bean.IUpLoadModel;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.service.IUploadAttachmentServer;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DeviceUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.LogRecyclerView;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 适用于没有 添加按钮 的上传图片控件
 */
public class UpLoadImageNoAddView extends LogRecyclerView {

    protected String tmpPath;
    /**
     * Side of each square cell in pixels, set once in the constructor.
     */
    private int imageWidth;
    private UpLoadItemAdapter upLoadItemAdapter;
    private ParentControlOnclickListener parentControlOnclickListener;
    /**
     * Models in display order. The adapter reads it directly, so a change shows only after a
     * notify call.
     */
    private List<IUpLoadModel> showList = new ArrayList<>();
    /**
     * Shared tag counter for both init methods. It is raised before use, so the first local image
     * gets 2.
     */
    private int pictureNumber = 1;
    private List<String> deletePhotos = new ArrayList<>();

    private int columns = 4;
    int padding = ViewUtils.dip2px(8);

    public UpLoadImageNoAddView(Context context) {
        this(context, null);
    }
    public UpLoadImageNoAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadImageNoAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int width = DeviceUtils.getDeviceWidth(getContext());
        setPadding(padding,padding,padding,padding);
        // Cell side is the device width less the horizontal padding, divided by 4.
        imageWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
        initItemView();
    }

    public void initItemView() {
        // Four columns with vertical scrolling. The same columns value also feeds imageWidth and
        // the row count in detailRvHeight.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columns, GridLayoutManager.VERTICAL, false);
        setLayoutManager(gridLayoutManager);
        upLoadItemAdapter = new UpLoadItemAdapter();
        setAdapter(upLoadItemAdapter);
    }

    /**
     * Each server picture becomes a finished model with tag -1, state 2, progress 100 and a server
     * flag, so it is not counted as loading or uploaded again. A single notify and a single height
     * update follow the loop. A null or empty list does nothing.
     */
    public void setEditPhotos(ArrayList<PostPicture> postPictures){
        if(CollectionUtils.isNotEmpty(postPictures)){
            for(PostPicture postFile:postPictures){
                String editPhoto = getPostPictureUrl(postFile);
                FileItem mFileItem = new FileItem(0, editPhoto);
                mFileItem.setId(postFile.getId());
                mFileItem.setThumbnailsUrl(editPhoto);
                mFileItem.setmFilePath(editPhoto);
                mFileItem.setIsComeService(true);
                mFileItem.setType("image");
                mFileItem.setTypeUpdate(0);
                mFileItem.setId(postFile.getId());
                IUpLoadModel iUpLoadModel = new IUpLoadModel();
                iUpLoadModel.setAttachmentTag(-1);
                iUpLoadModel.setCallback(true);
                iUpLoadModel.setFileItem(mFileItem);
                iUpLoadModel.setState(2);
                iUpLoadModel.setPrs(100);
                upLoadItemAdapter.addList(iUpLoadModel);
            }
            upLoadItemAdapter.notifyDataSetChanged();
            detailRvHeight();
        }
    }
    /**
     * Picks the first non-blank of the thumbnail, middle and original URLs, else an empty string.
     * For example, a blank thumbnail with a set middle URL gives the middle URL.
     */
    private  String getPostPictureUrl(PostPicture postFile){
        return StringUtils.isNotBlank(postFile.getThumbnail_pic())?postFile.getThumbnail_pic():
                StringUtils.isNotBlank(postFile.getBmiddle_pic())?postFile.getBmiddle_pic(): StringUtils.isNotBlank(postFile.getOriginal_pic())?postFile.getOriginal_pic():"";
    }

    /**
     * True once any model with a FileItem is not in state 2. An empty list gives false.
     */
    public boolean isLoadingImage() {
        boolean isProgress = false;
        for (int i = 0; i < showList.size(); i++) {
            if (showList.get(i).getState() != 2&& showList.get(i).getFileItem() != null) {
                isProgress = true;
                break;
            }

        }
        return isProgress;
    }
    public  int  getImageCount(){
        return  upLoadItemAdapter.getDataCount();
    }
    /**
     * Collects the keys of finished local uploads only, leaving out server images. An empty list
     * gives an empty array.
     */
    public JSONArray getImageAttachment() {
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
     * Returns the live list, so later deletions also show in it.
     */
    public Collection<String> getImageDelAttachment() {
        return deletePhotos;
    }

    public class UpLoadItemAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder onCreateItemView(ViewGroup parent) {
            UpLoadImage itemView = new UpLoadImage(getContext());
            // Square cell of imageWidth with 8dp inner padding, so the image is smaller than the
            // cell.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(imageWidth, imageWidth);
            itemView.setLayoutParams(params);
            itemView.setPadding(padding,padding,padding,padding);
            return new UpLoadViewHolder(itemView);
        }

        @Override
        protected int getDataCount() {
            return showList.size();
        }

        /**
         * Changes only showList. The caller must notify and call detailRvHeight, as every caller
         * in this view does.
         */
        public void addList(List<IUpLoadModel> loadModels) {
            if( showList == null){
                showList = new ArrayList<>();
            }
            showList.addAll(loadModels);
        }
        public void addList(IUpLoadModel loadModels) {
            List<IUpLoadModel> loadModelList = new ArrayList<>();
            loadModelList.add(loadModels);
            addList(loadModelList);
        }

        /**
         * A position outside 0..size-1 is ignored.
         */
        public void remove(int adapterPosition) {
            if(adapterPosition>=0 && adapterPosition < showList.size()){
                showList.remove(adapterPosition);
            }
        }
    }

    class UpLoadViewHolder extends BaseViewHolder {
        public UpLoadImage upLoadImage;

        public UpLoadViewHolder(View itemView) {
            super(itemView);
            upLoadImage = (UpLoadImage) itemView;
        }

        @Override
        protected void onItemClick(View view, final int adapterPosition) {
                // Item 0 of image_action opens the viewer and item 1 deletes. The context must be
                // an Activity for this cast. Any exception in the chosen action is caught and
                // printed.
                PromptManager.showListNoTitle((Activity) getContext(), R.array.image_action, new PromptManager.OnListItemSelectedInvoke() {
                    @Override
                    public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                        try {
                            if (pWhich == 0) {//点击查看
                                jumpToLookPhotoActivity(adapterPosition);
                            } else if (pWhich == 1) {//点击删除
                                // adapterPosition is the value captured when the cell was clicked.
                                IUpLoadModel iUpLoadModel = showList.get(adapterPosition);
                                FileItem fileItem  =iUpLoadModel.getFileItem();
                                if(fileItem!=null && fileItem.isComeService() ){//网络来的 要删除
                                    deletePhotos.add(""+fileItem.getId());
                                }
                                upLoadItemAdapter.remove(adapterPosition);
                                // A full refresh and a height update follow the removal, because
                                // every later cell shifts one place.
                                upLoadItemAdapter.notifyDataSetChanged();
                                detailRvHeight();
                                if(parentControlOnclickListener!=null){
                                    parentControlOnclickListener.onClick();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }

        /**
         * Passes every image URL plus the tapped index, so the viewer can open on that image and
         * page through the rest.
         */
        private void jumpToLookPhotoActivity(int position) {
            Intent intent = new Intent(getContext(), ImageShowActivity.class);
            intent.putExtra("url", getImageUrls());
            intent.putExtra("position", position);
            getContext().startActivity(intent);
        }

        /**
         * The URL at index i belongs to showList entry i, which keeps the order equal to grid
         * positions. Every entry must have a FileItem here.
         */
        private String[] getImageUrls() {
            int size = showList.size();
            String[] urls = new String[size];
            IUpLoadModel iUpLoadModel;
            for (int i = 0; i < size; i++) {
                iUpLoadModel =showList.get(i);
                urls[i] = iUpLoadModel.getFileItem().getImageUrl();
            }
            return urls;
        }

        @Override
        protected void onBindViewHolder(int position) {
            IUpLoadModel iUpLoadModel = showList.get(position);
            FileItem imageFileInfo = iUpLoadModel.getFileItem();
            if (imageFileInfo != null) {
                if (imageFileInfo.isComeService()) {
                    Glide
                            .with(getContext())
                            .load(imageFileInfo.getImageUrl())
                            .crossFade()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_jw_chatting_picture_default)
                            .crossFade()
                            .into(upLoadImage);
                } else {
                    Glide
                            .with(getContext())
                            .load(new File(imageFileInfo.getImageUrl().startsWith("file://") ? imageFileInfo.getImageUrl().substring(6) : imageFileInfo.getImageUrl()))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_jw_chatting_picture_default)
                            .into(upLoadImage);
                }
                // Progress is cast to int. A model without a FileItem skips both the image and the
                // progress.
                upLoadImage.setProgress((int)iUpLoadModel.getPrs());
            }
        }
    }


    public void setParentControlOnclickListener(ParentControlOnclickListener parentControlOnclickListener) {
        this.parentControlOnclickListener = parentControlOnclickListener;
    }

    /**
     * Matches by upload tag and refreshes only that row. The first match wins. A finished row
     * (state 2) keeps its state and key: a progress event of its upload may come after its finish.
     */
    public void getUpImagePrs(IUpLoadStateModel iUpLoadStateModel) {
        if (upLoadItemAdapter!=null && CollectionUtils.isNotEmpty(showList) && iUpLoadStateModel != null) {
            int size = showList.size();
            for(int i = 0 ; i < size; i++) {
                IUpLoadModel iUpLoadModel = showList.get(i);
                if (iUpLoadModel.getAttachmentTag() == iUpLoadStateModel.getTag() && iUpLoadModel.getState() != 2) {
                    iUpLoadModel.setState(iUpLoadStateModel.getState());
                    iUpLoadModel.setPrs(iUpLoadStateModel.getPrs());
                    iUpLoadModel.setKey(iUpLoadStateModel.getKey());
                    // Rebinds only this cell, and onBindViewHolder then shows the new progress.
                    upLoadItemAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    /**
     * Tag is requestCode * 100 + counter. With requestCode 5 and the counter at 3, two picks get
     * 504 and 505. The models are added before the upload service starts, so any progress event
     * can match them.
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
            upLoadItemAdapter.addList(iUpLoadModels);
            IUploadAttachmentServer.startServer(getContext(), iUpLoadModels);
            if(upLoadItemAdapter !=null){
                upLoadItemAdapter.notifyDataSetChanged();
            }
            detailRvHeight();
        }
    }
    /**
     * Single-file form of initIUpLoadModelDataList. It shares the counter, so tags keep rising
     * across both methods.
     */
    public void initIUpLoadModelData(int requestCode, FileItem mFileItem) {
        pictureNumber++;
        IUpLoadModel iUpLoadModel = new IUpLoadModel();
        iUpLoadModel.setAttachmentTag(requestCode * 100 + pictureNumber);
        iUpLoadModel.setCallback(true);
        iUpLoadModel.setFileItem(mFileItem);
        upLoadItemAdapter.addList(iUpLoadModel);
        IUploadAttachmentServer.startServer(getContext(), iUpLoadModel);
        if(upLoadItemAdapter !=null){
            upLoadItemAdapter.notifyDataSetChanged();
        }
        detailRvHeight();
    }

    /**
     * Called after each delete, once the list, grid and height are updated.
     */
    public interface ParentControlOnclickListener{
        public  void onClick();
    }

    /**
     * Rows are n/4 rounded up: 5 images give 1 + 1 = 2 rows and a height of 2 × imageWidth plus the
     * top and bottom padding, so the last row is not cut.
     */
    private void detailRvHeight() {
        // An empty list gives zero rows, so the height is only the top and bottom padding.
        if(showList!=null){
            int list = showList.size();
            int proportion = list/columns;
            int yushu = list%columns;
            int itemLine = proportion+(yushu ==0?0:1);
            int height  =itemLine*imageWidth+getPaddingTop()+getPaddingBottom();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            setLayoutParams(params);
        }
    }
}
