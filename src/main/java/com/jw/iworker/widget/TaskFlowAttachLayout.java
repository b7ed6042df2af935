/*
 * Builds a vertical list of attachment rows from one item layout: an optional attendance-location
 * row first, then one row per file, then one row per picture. Each row opens a screen when tapped,
 * started from the FragmentActivity passed to bindActivity, so that must be set before any tap;
 * photo taps are skipped without it, while location and file taps use it directly. Picture rows
 * pass all original-size URLs plus their own index so the viewer can page through every picture.
 * Label and icon views of each row are collected in two lists emptied when the view leaves the
 * window.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.documenCenter.ui.FileViewActivity;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskFlowAttachLayout extends LinearLayout {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<PostFile> mFileList;
    private List<PostPicture> mPictures;
    private FragmentActivity mFragmentActivity ;
    /**
     * Each row built appends its label and icon here; add does not clear these lists, only
     * onDetachedFromWindow does.
     */
    private List<TextView> mTextViews = new ArrayList<>();
    private List<ImageView> mImageViews = new ArrayList<>();

    public TaskFlowAttachLayout(Context context) {
        this(context, null);
    }

    public TaskFlowAttachLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFlowAttachLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context pContext) {
        setOrientation(LinearLayout.VERTICAL);
        mLayoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = pContext;
    }

    public void add(List<PostFile> files, List<PostPicture> pictures,MySignInfo attend_record) {
        // Removing existing rows first makes each call replace the whole list; null or empty file
        // and picture lists add no rows, and the stored lists change only when a non-empty list
        // arrives.
        removeAllViews();
        if(attend_record != null){
             View lView =  createLocationItem(attend_record);
            if (lView != null) {
                addView(lView);
            }
        }
        if (files != null && files.size() != 0) {

            for (PostFile lFile : files) {
                View lView = createFileItem(lFile);
                if (lView != null) {
                    addView(lView);
                }
            }
            mFileList = files;
        }
        if (pictures != null && pictures.size() != 0) {

            // Indexed loop so each photo row knows its position in pictures, the same order
            // getImageUrls uses.
            for (int i = 0; i < pictures.size(); i++) {
                View lView = createPhotoItem(i, pictures.get(i));
                if (lView != null) {
                    addView(lView);
                }
            }
            mPictures = pictures;
        }
    }

    private View createLocationItem(final MySignInfo pAttend_record){
        View lView = null;
        if(pAttend_record != null){
            // Inflated without a parent, so the item root's own layout params are dropped and
            // addView gives it default ones.
            lView = mLayoutInflater.inflate(R.layout.task_flow_file_item, null);
            ImageView lImageView = (ImageView) lView.findViewById(R.id.image);
            TextView lTextView = (TextView) lView.findViewById(R.id.text);
            mTextViews.add(lTextView);
            mImageViews.add(lImageView);
            lImageView.setImageResource(R.mipmap.attend);
            lTextView.setText(pAttend_record.getAddress());
            lView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mFragmentActivity, AttendDetailActivity.class);
                    // Copies address, coordinates and date from the record into a
                    // LocationOneModel, sent to the detail screen under the "data" extra.
                    LocationOneModel mLocationOneModel=new LocationOneModel();
                    mLocationOneModel.setAddress(pAttend_record.getAddress());
                    mLocationOneModel.setLat(pAttend_record.getLat());
                    mLocationOneModel.setLng(pAttend_record.getLng());
                    mLocationOneModel.setDate(pAttend_record.getDate());
                    if (pAttend_record.getPicture() != null) {
                    }
                    intent.putExtra("data", mLocationOneModel);
                    mFragmentActivity.startActivity(intent);
                }
            });
        }
        return  lView;
    }

    private View createPhotoItem(final int index, PostPicture pPictures) {
        View lView = null;
        if (pPictures != null) {
            lView = mLayoutInflater.inflate(R.layout.task_flow_file_item, null);
            ImageView lImageView = (ImageView) lView.findViewById(R.id.image);
            TextView lTextView = (TextView) lView.findViewById(R.id.text);
            mTextViews.add(lTextView);
            mImageViews.add(lImageView);
            // Errors thrown while starting the image load are only logged, so the row still
            // appears with its label.
            try {
                Glide.with(mContext).load(pPictures.getThumbnail_pic()).asBitmap().centerCrop().into(lImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // File names starting with "photo_" get an extra suffix appended to their label.
            if (pPictures.getFilename().startsWith("photo_")) {
                lTextView.setText(pPictures.getFilename() + "(手机拍照)");
            } else {
                lTextView.setText(pPictures.getFilename());
            }
            lView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToLookPhotoActivity(index);
                }
            });
        }
        return lView;
    }

    public void bindActivity(FragmentActivity pFragmentActivity) {
        mFragmentActivity = pFragmentActivity;
    }

    private void jumpToLookPhotoActivity(int position) {
        if (mFragmentActivity != null) {
            Intent intent = new Intent(mFragmentActivity, ImageShowActivity.class);
            intent.putExtra("url", getImageUrls());
            intent.putExtra("position", position);
            mFragmentActivity.startActivity(intent);
        }
    }

    /**
     * Collects original-size URLs in list order; with three pictures, tapping the second sends all
     * three URLs and position 1.
     */
    private String[] getImageUrls() {
        String[] urls = new String[mPictures.size()];

        for (int i = 0; i < urls.length; i++) {
            urls[i] = mPictures.get(i).getOriginal_pic();
        }

        return urls;
    }

    private View createFileItem(final PostFile pFile) {
        View lView = null;
        if (pFile != null) {
            // The icon resource is picked from the file name by TitleImageLayout.getFileResId.
            int fileResId = TitleImageLayout.getFileResId(pFile.getFilename());
            lView = mLayoutInflater.inflate(R.layout.task_flow_file_item, null);
            ImageView lImageView = (ImageView) lView.findViewById(R.id.image);
            TextView lTextView = (TextView) lView.findViewById(R.id.text);
            mTextViews.add(lTextView);
            mImageViews.add(lImageView);
            lTextView.setText(pFile.getFilename());
            lImageView.setImageResource(fileResId);
            lView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The file reaches the viewer through the application instance rather than as
                    // an intent extra; the intent carries no data.
                    Intent intent = new Intent();
                    intent.setClass(mFragmentActivity, FileViewActivity.class);
                    IworkerApplication.getInstance().setFilesModel(pFile);
                    mFragmentActivity.startActivity(intent);

                }
            });
        }
        return lView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Empties the label and icon lists collected since creation; the rows themselves stay in
        // this layout.
        if (mTextViews != null) {
            mTextViews.clear();
        }
        if (mImageViews != null) {
            mImageViews.clear();
        }
    }
}
