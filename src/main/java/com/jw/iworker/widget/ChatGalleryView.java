/*
 * Shows a horizontal strip of up to 20 locally loaded images and lets the user toggle items into a
 * selection that is reported to a GallerySendBack. The constructor builds the RecyclerView and
 * adapter, starts the asynchronous load through LocalImageObtain and then installs the click
 * handler. mDataValue holds the shown items and mHasSelectFile the selected ones, and each
 * FileItem's own select flag is kept in step with its membership in that list. Every selection
 * change, including a clear, goes out through addSendLayout, so setGalleryBack must be called
 * before the user can tap an item.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.chat.ui.ChatDetailsActivity;
import com.jw.iworker.module.chat.ui.adapter.GalleryShowAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.LocalImageObtain;

import java.util.ArrayList;
import java.util.List;

public class ChatGalleryView extends LinearLayout {

    private Context context;

    private RecyclerView recyclerView;
    private LinearLayoutManager manager;
    private GalleryShowAdapter galleryShowAdapter;

    private ChatDetailsActivity.GallerySendBack gallerySendBack;
    private List<FileItem> mDataValue;//数据源
    /**
     * Kept in tap order; it is created on the first tap of a non-null item and stays null until
     * then.
     */
    private List<FileItem> mHasSelectFile;//选中的数据源

    public ChatGalleryView(Context context) {
        this(context, null);
    }

    public ChatGalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        // initData must run first because initEven registers its listener on the adapter that
        // initData creates.
        initData(context);
        initEven();

    }

    private void initData(Context context) {
        recyclerView = new RecyclerView(context);
        // The strip fills the width, and its height comes from the list_item_swipe_length
        // dimension.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.list_item_swipe_length)));
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        galleryShowAdapter = new GalleryShowAdapter(context);
        recyclerView.setAdapter(galleryShowAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.activity_8dp)));
        addView(recyclerView);
        // Loading begins as soon as the view is constructed; results arrive through the callback
        // below.
        loadImage();
    }

    private void loadImage(){

        LocalImageObtain.getInstance(context).getImage(new LocalImageObtain.ResultInvoke() {
            @Override
            public void invoke(List<FileItem> fileInfos) {
                // A null or empty result leaves whatever was shown before in place.
                if (!CollectionUtils.isEmpty(fileInfos)) {
                    // For example, 35 images become the first 20; subList returns a view backed by
                    // the list handed to the callback.
                    if (fileInfos.size() > 20) {
                        fileInfos = fileInfos.subList(0, 20);
                    }
                    mDataValue = fileInfos;
                    galleryShowAdapter.setData(fileInfos);
                    galleryShowAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Reloads the images and replaces mDataValue; mHasSelectFile is not touched here.
     */
    public void reFlshLoadImage(){

        loadImage();
    }

    private void initEven() {
        this.galleryShowAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // Positions beyond the loaded data are ignored, so a tap that arrives during a
                // reload cannot index past the list.
                if (CollectionUtils.isNotEmpty(mDataValue) && position < mDataValue.size()) {
                    FileItem mSelectFile = mDataValue.get(position);
                    if (mSelectFile != null) {
                        boolean isSelect = mSelectFile.isSelect();

                        if (mHasSelectFile == null) {
                            mHasSelectFile = new ArrayList<>();
                        }
                        // Toggle: a selected item leaves the list and an unselected one is
                        // appended, and the flag is flipped afterwards to match.
                        if (isSelect) {
                            mHasSelectFile.remove(mSelectFile);
                        } else {
                            mHasSelectFile.add(mSelectFile);
                        }

                        mSelectFile.setSelect(!isSelect);
                    }
                    // Only the tapped cell is redrawn, and then the whole current selection is
                    // reported.
                    galleryShowAdapter.notifyItemChanged(position);
                    addSendLayout();
                }
            }
        });
    }

    public void setGalleryBack(ChatDetailsActivity.GallerySendBack gallerySendBack){

        this.gallerySendBack = gallerySendBack;
    }

    private void addSendLayout(){

        // Passes the field itself, so later toggles change the same list object the receiver was
        // given.
        gallerySendBack.gallerySendMessage(mHasSelectFile);
    }

    public void clearGallerySelectList(){
        // Does nothing when there is no selection; otherwise it unmarks every item, redraws them
        // all and reports the now empty list.
        if (CollectionUtils.isNotEmpty(mHasSelectFile) && galleryShowAdapter != null && mDataValue != null) {
            mHasSelectFile.clear();
            for (FileItem fileItem : mDataValue) {
                fileItem.setSelect(false);
            }
            galleryShowAdapter.setData(mDataValue);
            galleryShowAdapter.notifyDataSetChanged();
            addSendLayout();
        }
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item except the first gets a left gap, so space appears only between items;
            // with three items the offsets are 0, space, space.
            if (parent.getChildAdapterPosition(view) != 0)
                outRect.left = space;
        }
    }
}
