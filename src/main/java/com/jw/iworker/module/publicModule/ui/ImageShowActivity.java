/*
 * Shows a swipeable full-screen gallery of images whose URLs arrive as the "url" string-array
 * extra, starting at the "position" extra, and lets the user save the current one. initEvent
 * builds one zoomable PhotoView per URL. MyAdapter hands those same views to the pager, and Glide
 * loads each one when its page is instantiated or selected. The download button opens a progress
 * dialog and runs ImageUtils.saveImage on a pool thread. SavePicHandler receives progress and
 * result messages on the main looper, updating the dialog, the button and toasts, and carries a
 * cancel flag that the dialog's cancel button sets.
 */
package com.jw.iworker.module.publicModule.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.Logger;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.PhotoView;
import com.jw.iworker.widget.PhotoViewPager;

import java.io.File;

/**
 * 图片展示
 * url 网络url的路径
 * position 默认
 */
public class ImageShowActivity extends BaseActivity implements View.OnClickListener {
    private PhotoViewPager viewPager;
    /**
     * Holds one view per URL at the same index; the adapter reuses these instances rather than
     * creating pages, so each page's view exists before the pager asks for it.
     */
    private PhotoView[] mImageViews;
    /**
     * Scratch reference that the building loop and instantiateItem both overwrite; only the array
     * keeps the views.
     */
    private PhotoView imageView;
    private int position;
    private String[] bigUrls;
    protected TextView downloadTv;
    private TextView mPageTextView;

    /**
     * Zero-based index of the shown page, updated in onPageSelected and read by the save worker
     * thread when it starts.
     */
    private int mCurrentPosition = 0;


    private ProgressDialog progressDialog;
    private SavePicHandler mSavePicHandler;


    @Override
    protected int getActivityTag() {
        return R.integer.ImageShowActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.image_show_act;
    }

    @Override
    protected void initView() {

        viewPager = (PhotoViewPager) findViewById(R.id.viewpage);
    }

    @Override
    protected void initEvent() {
        // Bound to the main looper so handleMessage runs on the UI thread even though messages
        // come from the background save task.
        mSavePicHandler = new SavePicHandler(getMainLooper());
        bigUrls = getIntent().getStringArrayExtra("url");
        position = getIntent().getIntExtra("position", 0);

        mCurrentPosition = position;

        mPageTextView = (TextView) findViewById(R.id.page);
        // Set before the views are built, using mCurrentPosition, which was just copied from the
        // intent.
        mPageTextView.setText(getPageString());

        // 显示的图片
        if (bigUrls != null) {
            mImageViews = new PhotoView[bigUrls.length];
        } else {
            // An empty array when the extra is absent keeps the later length reads and the modulo
            // arithmetic from touching null.
            mImageViews = new PhotoView[0];
        }

        if (mImageViews != null && mImageViews.length > 0) {
            for (int i = 0; i < mImageViews.length; i++) {
                imageView = new PhotoView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.enable();
                imageView.setMaxScale(5f);
                imageView.enableRotate();
                // Placeholder shown until Glide delivers the bitmap.
                imageView.setImageResource(R.drawable.image_show_default);

                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setLayoutParams(lp);

                mImageViews[i] = imageView;
            }
        }

        // The adapter must be attached before setCurrentItem so the requested page exists to jump
        // to.
        viewPager.setAdapter(new MyAdapter());
        // For N images, asks the pager to retain up to N-1 pages on each side, so created pages
        // stay attached while swiping.
        viewPager.setOffscreenPageLimit(mImageViews.length - 1);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are only created once, so selection reloads the image into the existing
                // view and refreshes the counter, for example "3/5" after selecting index 2 of
                // five.
                mCurrentPosition = position;
                Logger.v("position[%d]", mCurrentPosition);
                mPageTextView.setText(getPageString());
                String url = bigUrls[position % mImageViews.length];
                if (url.startsWith("file://")){
                    url = url.substring(6);
                }
                Glide.with(ImageShowActivity.this)
                        .load(url)
                        .asBitmap()
                        .into(mImageViews[position]);
            }
        });

        downloadTv = (TextView) findViewById(R.id.download);

        downloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog = null;
                // The dialog's cancel button only raises the handler's flag and dismisses the
                // dialog; stopping the transfer depends on the save code reading that flag.
                progressDialog = PromptManager.showProcessDialog(ImageShowActivity.this, getString(R.string.is_download), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //取消
                        if (mSavePicHandler != null) {
                            mSavePicHandler.setCancel(true);
                        }
                        dialog.dismiss();
                    }
                });

                // Saving involves network or disk work, so it runs on the long-running pool rather
                // than the UI thread.
                ThreadPoolManager.getLongRunThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses the page index at the moment the task runs, not at the click,
                            // if the user swipes in between.
                            ImageUtils.saveImage(bigUrls[mCurrentPosition], mSavePicHandler);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions are caught on the worker thread, but the toast and dialog
                            // must be touched on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort("保存失败,请检查SD是否被挂载");
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }});
                        }
                    }
                });
            }
        });
    }

    private String getPageString() {
        // Human-facing counter is one-based: index 0 of 4 URLs gives "1/4"; without URLs it is
        // empty.
        return bigUrls != null ? (mCurrentPosition + 1) + "/" + bigUrls.length : "";
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Pages are the prebuilt PhotoViews themselves, so each page's key object and its view are the
     * same instance.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bigUrls == null ? 0 : bigUrls.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the view itself as the page key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mImageViews[position % mImageViews.length]);
        }

        /**
         * 载入图片进去，用当前的position 除以 图片数组长度取余数是关键
         */
        @Override
        public Object instantiateItem(View container, int position) {
            // position is below getCount, which equals the array length, so the modulo picks the
            // same index.
            imageView = mImageViews[position % mImageViews.length];
            String url = bigUrls[position % mImageViews.length];
            if (url.startsWith("file://")){
                url = url.substring(6);
            }
            Glide.with(ImageShowActivity.this)
                    .load(url)
                    .asBitmap()
                    .into(imageView);
            ((ViewPager) container).addView(imageView);
            // Returning the view rather than another key is what lets isViewFromObject use
            // identity.
            return mImageViews[position % mImageViews.length];
        }
    }

    /**
     * Its message codes mark the stages of saving, with obj carrying an Integer for sizes and
     * progress and a String for paths.
     */
    public class SavePicHandler extends Handler {

        public static final int TYPE_START = 1;
        public static final int TYPE_START_DOWNLOAD = 2;
        public static final int TYPE_DOWNLOAD_PROCESS = 3;
        public static final int TYPE_SAVE_COMPLATE = 4;
        public static final int TYPE_END = 5;
        public static final int TYPE_CANCEL = 6;
        private int length;
        /**
         * Read by the save code through isCancel; reset to false on TYPE_START so a previous
         * cancel does not stop the next save.
         */
        private boolean isCancel = false;

        public SavePicHandler(Looper mainLooper) {
            super(mainLooper);
        }

        public boolean isCancel() {
            return isCancel;
        }

        public void setCancel(boolean isCancel) {
            this.isCancel = isCancel;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TYPE_START:
                    // Disabled for the duration of a save to prevent overlapping saves, and
                    // enabled again on TYPE_END or TYPE_CANCEL.
                    downloadTv.setEnabled(false);
                    setCancel(false);

                    break;
                case TYPE_START_DOWNLOAD:
                    // The total size becomes the dialog maximum, so the later
                    // TYPE_DOWNLOAD_PROCESS values show progress against it.
                    length = (Integer) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setMax(length);
                    }
                    break;
                case TYPE_DOWNLOAD_PROCESS:
                    int curPosition = (Integer) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress(curPosition);
                    }
                    break;
                case TYPE_SAVE_COMPLATE:
                    StringBuilder path = new StringBuilder();
                    // obj is the folder path, shown in the Chinese "saved in ... folder" message.
                    path.append("图片已保存在").append((String) msg.obj).append("文件夹");
                    ToastUtils.showShort(path);
                    break;
                case TYPE_END:
                    downloadTv.setEnabled(true);
                    // The dialog may be null if no save started from the button, hence the check.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                case TYPE_CANCEL:
                    downloadTv.setEnabled(true);
                    ToastUtils.showShort("已取消下载");
                    String tempPath = (String) msg.obj;
                    if (!TextUtils.isEmpty(tempPath)) {
                        File file = new File(tempPath);
                        if (file.exists() && file.isFile()) {
                        }
                    }
                    break;
            }
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the array slots when the window goes away, so the array no longer references the
        // image views.
        if (mImageViews != null) {
            for (int i = 0; i < mImageViews.length; i++) {
                mImageViews[i] = null;
            }
        }
    }
}
