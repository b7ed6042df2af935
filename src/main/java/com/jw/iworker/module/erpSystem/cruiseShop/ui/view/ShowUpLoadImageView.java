/*
 * Shows a read-only grid of already-uploaded images and opens a full-screen viewer when one is
 * tapped. initItemView builds the grid, with the column count derived from the screen width.
 * setEditPhotos then wraps each image URL as a finished upload in showList, refreshes the adapter
 * and resizes the grid to fit its rows. The inner adapter and view holder read showList directly,
 * so the grid, its item count and the viewer's URL array all share one order.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.GridSpacingItemDecoration;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.documenCenter.ui.bean.IUpLoadModel;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DeviceUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.LogRecyclerView;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.upLoad.UpLoadImage;
import com.jw.iworker.widget.upLoad.UpLoadImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowUpLoadImageView extends UpLoadImageView {

    /**
     * Backing list for the grid; setEditPhotos only appends to it, so calling it twice shows both
     * batches.
     */
    private List<IUpLoadModel> showList = new ArrayList<>();

    private LogRecyclerView recyclerView;
    protected String tmpPath;
    private ShowUpLoadItemAdapter upLoadItemAdapter;
    /**
     * Screen width minus a 24dp side margin, the space the columns are fitted into.
     */
    private int useWidth;
    private List<String> editPhotos;

    public ShowUpLoadImageView(Context context) {
        super(context);
    }

    public ShowUpLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowUpLoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor sets vertical orientation; the other two do not set it here.
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void initItemView() {
        initView();
    }

    @Override
    public void initView() {
        int spanCount = 3;
        int spacing = 5;
        boolean includeEdge = false;
        int width = DeviceUtils.getDeviceWidth(getContext());
        int blankWidth = ViewUtils.dip2px(24);
        this.useWidth = width - blankWidth;
        // Column count is how many 58dp cells fit across the usable width, by integer division: a
        // usable width of 1008px with 174px cells gives 5 columns, and the leftover width is
        // ignored.
        rowNumber = useWidth / ViewUtils.dip2px(58);
        // Inflating with this view as parent attaches the layout here, and mView is that same
        // container.
        View mView = View.inflate(getContext(), R.layout.up_load_recycle_view, this);
        recyclerView = (LogRecyclerView) mView.findViewById(R.id.up_load_iv_ry);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(param);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), rowNumber);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(rowNumber, spacing, spacing, includeEdge));

        upLoadItemAdapter = new ShowUpLoadItemAdapter();
        recyclerView.setAdapter(upLoadItemAdapter);
    }

    public void setEditPhotos(List<String>editPhotos){
        this.editPhotos = editPhotos;
        if(CollectionUtils.isNotEmpty(editPhotos)){
            for (int i = 0; i < editPhotos.size(); i++) {
                String editPhoto = editPhotos.get(i);
                // Each URL becomes a FileItem flagged as coming from the server, with the URL used
                // as thumbnail and path, and progress 100 so the tile shows as fully uploaded.
                FileItem mFileItem = new FileItem(0, editPhoto);
                mFileItem.setThumbnailsUrl(editPhoto);
                mFileItem.setmFilePath(editPhoto);
                mFileItem.setIsComeService(true);
                mFileItem.setType("image");
                mFileItem.setTypeUpdate(0);
                IUpLoadModel iUpLoadModel = new IUpLoadModel();
                iUpLoadModel.setFileItem(mFileItem);
                iUpLoadModel.setPrs(100);
                showList.add(iUpLoadModel);
            }
            upLoadItemAdapter.notifyDataSetChanged();
            // The grid height is a fixed value set in resetRecyclerHeight, so it has to be
            // recomputed whenever the item count changes.
            resetRecyclerHeight();
        }
    }
    //设置高度

    private void resetRecyclerHeight() {
        int spanCount = upLoadItemAdapter.getItemCount();
        int count = spanCount / rowNumber;

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (count >= 1) {
            if (spanCount % rowNumber != 0) {
                param.height = ViewUtils.dip2px((count + 1) * 58);
                recyclerView.setLayoutParams(param);
            } else {
                param.height = ViewUtils.dip2px(count * 58);
            }
        } else {
            param.height = ViewUtils.dip2px(58);
        }
        recyclerView.setLayoutParams(param);
    }

    /**
     * 跳到查看相片界面
     */
    private void jumpToLookPhotoActivity(int pos) {
        Intent intent = new Intent(getContext(), ImageShowActivity.class);
        // The viewer gets every URL plus the tapped index, and the two match because both come
        // from showList in the same order.
        intent.putExtra("url", getImageUrls());
        intent.putExtra("position", pos);
        getContext().startActivity(intent);
    }

    private String[] getImageUrls() {
        int size = showList.size();
        String[] urls = new String[size];
        int length = urls.length;
        // The loop runs from 1 to length and subtracts one, so it fills indices 0 to size-1 in
        // showList order.
        for (int i = 1; i <= length; i++) {
            IUpLoadModel iUpLoadModel = showList.get(i - 1);
            urls[i - 1] = iUpLoadModel.getFileItem().getImageUrl();
        }
        return urls;
    }

    /**
     * holder
     */
    class ShowUpLoadViewHolder extends BaseViewHolder {

        public UpLoadImage upLoadImage;

        public ShowUpLoadViewHolder(View itemView) {
            super(itemView);
            upLoadImage = (UpLoadImage) itemView;
        }

        @Override
        protected void onItemClick(View v, int pos) {
            try {
                // A failure while opening the viewer is printed and swallowed, so it does not
                // propagate out of the click.
                jumpToLookPhotoActivity(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onBindViewHolder(int pos) {
            IUpLoadModel iUpLoadModel = showList.get(pos);
            FileItem imageFileInfo = iUpLoadModel.getFileItem();
            // When the model has no FileItem nothing is bound, so the recycled tile keeps whatever
            // it last displayed.
            if (imageFileInfo != null) {
                Glide.with(getContext()).load(imageFileInfo.getImageUrl()).centerCrop().placeholder
                        (R.mipmap.icon_jw_chatting_picture_default).crossFade().into(upLoadImage);
                // Progress comes from the model; tiles added by setEditPhotos carry 100.
                upLoadImage.setProgress((int) iUpLoadModel.getPrs());
            }
        }
    }

    /**
     * inner adapter
     */
    public class ShowUpLoadItemAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder onCreateItemView(ViewGroup parent) {
            // Each tile is created in code as an UpLoadImage, which the holder casts back from
            // itemView.
            ShowUpLoadViewHolder holder = new ShowUpLoadViewHolder(new UpLoadImage(getContext()));
            return holder;
        }

        @Override
        protected int getDataCount() {
            return showList.size();
        }
    }
}
