/*
 * Shows a pager of locally cached announcement images for the current company, then hands over to
 * the lock-screen entry screen. On start it reads the stored model for the company id kept in
 * preferences. If the model has saved file paths, it builds one page and one dot per path; each
 * file is decoded on its own thread and the bitmap is posted to the main-thread handler, which
 * finds the target view in binds. With no paths it goes straight to the lock screen. It then asks
 * the server for announcements newer than the cached last_time; when a refresh is needed, each URL
 * is downloaded on its own thread and each finished file path is appended to the stored model
 * through handlerDownload, without changing the pages already shown. Swiping past the last page,
 * detected through the pager's right edge effect read by reflection, also opens the lock screen.
 */
package com.jw.iworker.module.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.GuideLoadHelper;
import com.jw.iworker.db.model.New.GuideLoadModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.more.ui.LockScreenEnterActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.CrashReportUtil;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideLoadImageActivity extends FragmentActivity {

    /**
     * Last-update value of the stored model, set during the local load and sent as last_time in
     * the announcement request; it stays 0 when no usable model is stored.
     */
    private double mLoadTime = 0;
    private ViewPager mGuideVp;
    private List<View> mImageView;
    private LinearLayout mPopMuberLayout;
    private List<ImageView> mPopImage;
    private boolean hasImage = true;
    /**
     * Right over-scroll effect of the pager, read by reflection in addGuideImage; it is null when
     * that read fails, which turns off leaving by swiping past the last page.
     */
    private EdgeEffectCompat rightEdge;
    /**
     * Created on the main thread, so bitmaps posted from loader threads are applied to their views
     * there; the target view is looked up in binds because the message carries only the bitmap.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                Bitmap bitmap = (Bitmap) msg.obj;
                ImageView imageView = binds.get(bitmap);
                if (imageView != null) {
                    imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }
        }
    };
    /**
     * Filled by loader threads and read by the main-thread handler, hence the synchronized
     * wrapper.
     */
    private Map<Bitmap, ImageView> binds = Collections.synchronizedMap(new HashMap<Bitmap, ImageView>());
    /**
     * Runs saveGuideLoadModel on the main thread for each finished download, so appends to the
     * stored path list happen one at a time, in completion order.
     */
    Handler handlerDownload = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                JSONObject object = (JSONObject) msg.obj;
                saveGuideLoadModel(object);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CrashReportUtil.setUserSceneTag(IworkerApplication.getContext(), getResources().getInteger(R.integer.GuideLoadImageActivity));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide_image_layout);
        initView();
        initData();
    }

    protected void initView() {
        mGuideVp = (ViewPager) findViewById(R.id.guide_image_vp);
        mPopMuberLayout = (LinearLayout) findViewById(R.id.dot_viewPager);
    }

    protected void initData() {
        // getGuideLoadForLoad must run first because it sets mLoadTime, which the request uses;
        // finish() inside jumpToLockScreen does not stop this method, so the request is still sent
        // after an empty local load has already left.
        try {
            getGuideLoadForLoad();
            getAnnouncementForService();
        } catch (Exception e) {
            ToastUtils.showShort("加载锁屏公告异常！");
            jumpToLockScreen();
        }


    }

    /**
     * 本地加载锁屏
     */
    private void getGuideLoadForLoad() {

        // The stored model is keyed by the company id saved in preferences, with 0 when none is
        // stored.
        GuideLoadModel model = DbHandler.findById(GuideLoadModel.class, (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        hasImage = false;
        // Only a model whose url list is non-blank and not the empty JSON array is shown; for
        // example, urls of "[]" fall through to the lock screen even if paths were saved.
        if (model != null && StringUtils.isNotBlank(model.getUrls()) && !model.getUrls().equals("[]")) {
            mLoadTime = model.getLast_time();
            // Pages come from the saved local paths, not from the urls; an array of two paths
            // gives two pages and two dots.
            JSONArray array = JSONArray.parseArray(model.getPaths());
            if (array != null && array.size() > 0) {
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    paths.add(array.getString(i));
                }
                if (paths.size() > 0) {
                    hasImage = true;
                    addPageView(paths);
                }
            }
        }
        if (!hasImage) {
            jumpToLockScreen();
        }
    }

    /**
     * Opens the lock-screen entry screen and closes this one; used when nothing can be shown or
     * loading fails.
     */
    private void jumpToLockScreen() {
        Intent intent = new Intent(GuideLoadImageActivity.this, LockScreenEnterActivity.class);
        intent.putExtra("type", "type");
        startActivity(intent);
        finish();
    }

    /**
     * Builds one full-size page and one indicator dot per path, starting each decode before the
     * page list reaches the pager; only the first dot starts enabled, and onPageScrolled later
     * moves that enabled flag.
     */
    private void addPageView(List<String> mUrlDatas) {
        if (CollectionUtils.isNotEmpty(mUrlDatas)) {
            mImageView = new ArrayList<>();
            mPopImage = new ArrayList<>();
            // Removes dots from any earlier call so the dot count matches the page count.
            mPopMuberLayout.removeAllViews();
            for (int i = 0; i < mUrlDatas.size(); i++) {
                ImageView imageView = new ImageView(getBaseContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                loadImage(mUrlDatas.get(i), imageView);
                mImageView.add(imageView);
                ImageView ivdot = new ImageView(IworkerApplication.getContext().getApplicationContext());
                ivdot.setImageResource(R.drawable.dot_viewpager_selector);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.rightMargin = 20;
                ivdot.setLayoutParams(layoutParams);
                if (i == 0) {
                    ivdot.setEnabled(true);
                } else {
                    ivdot.setEnabled(false);
                }
                mPopImage.add(ivdot);
                mPopMuberLayout.addView(ivdot);

            }
            addGuideImage(mImageView);
        }

    }

    /**
     * Decodes a local file on a new thread; the page stays empty until the handler receives the
     * bitmap.
     */
    private void loadImage(final String url, final ImageView imageView) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    File file = new File(url);
                    FileInputStream fileIn = new FileInputStream(file);
                    Bitmap bitmap;
                    // The stream is closed even if decoding throws.
                    try {
                        bitmap = BitmapFactory.decodeStream(fileIn);
                    } finally {
                        fileIn.close();
                    }

                    // A file that exists but does not decode yields null and is skipped, which
                    // leaves that page blank; a missing file throws and leads to the lock screen.
                    if (bitmap != null) {
                        binds.put(bitmap, imageView);
                        Message msg = new Message();
                        msg.obj = bitmap;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    jumpToLockScreen();
                }

            }
        }).start();
    }

    /**
     * One thread per image. The file is named after the current milliseconds and the download
     * thread's id, e.g. 1700000000000_12.jpg. The path is reported only after the whole body is written; failures are
     * only logged.
     */
    private void downloadImage(final String url) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                BufferedInputStream in = null;
                BufferedOutputStream out = null;
                File saveFile = null;
                try {
                    URL imageUrl = new URL(url);
                    HttpURLConnection urlConn = (HttpURLConnection) imageUrl.openConnection();
                    urlConn.setDoInput(true);
                    urlConn.setDoOutput(false);
                    // Connect and read each give up after five seconds; a timeout lands in the
                    // catch and is only logged.
                    urlConn.setConnectTimeout(5000);
                    urlConn.setReadTimeout(5000);
                    urlConn.setUseCaches(true);
                    urlConn.connect();
                    in = new BufferedInputStream(urlConn.getInputStream());

                    saveFile = new File(FileUtils.BASE_FILE_DISK_DIR + System.currentTimeMillis() + "_" + Thread.currentThread().getId() + ".jpg");
                    // Creates the download folder on first use.
                    if (!(saveFile.getParentFile()).exists()) {
                        saveFile.getParentFile().mkdirs();
                    }
                    // Removes a leftover file of the same name so the copy starts from an empty
                    // file.
                    if (saveFile.exists()) {
                        saveFile.delete();
                    }
                    saveFile.createNewFile();
                    out = new BufferedOutputStream(new FileOutputStream(saveFile));
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    // Copies the body in 1 KB chunks until the end of the stream.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                    // The path goes into a JSON object under "path", the key that
                    // saveGuideLoadModel reads.
                    JSONObject object = new JSONObject();
                    object.put("path", saveFile.getPath());
                    Message msg = new Message();
                    msg.obj = object;
                    handlerDownload.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }
        }).start();
    }

    /**
     * Appends one downloaded path to the stored model's path list. The model is re-read on every
     * call, so a list of ["a.jpg"] becomes ["a.jpg","b.jpg"] after the next download; with no
     * stored model the path is dropped.
     */
    private void saveGuideLoadModel(JSONObject obj) {

        GuideLoadModel model = DbHandler.findById(GuideLoadModel.class, (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        if (model != null) {
            Realm realm = DbHandler.getRealm();
            // The path list is changed inside a Realm transaction, and the model is then written
            // back with DbHandler.add.
            realm.beginTransaction();
            JSONArray array = new JSONArray();
            // Blank stored paths start a new, empty array.
            if (StringUtils.isNotBlank(model.getPaths())) {
                array = JSONArray.parseArray(model.getPaths());
            }
            array.add(obj.getString("path"));
            model.setPaths(array.toJSONString());
            realm.commitTransaction();
            DbHandler.add(model);
        }

    }

    /**
     * 设置图片自定义adapter
     */
    private void addGuideImage(List<View> mUrlDatas) {
        mGuideVp.setAdapter(new GuildImageAdapter(getBaseContext(), mUrlDatas));
        try {
            // Reads the pager's private edge-effect fields by name; if the pager class does not
            // declare them, the exception is only logged and rightEdge stays null.
            Field mLeftEdge = mGuideVp.getClass().getDeclaredField("mLeftEdge");
            Field mRightEdge = mGuideVp.getClass().getDeclaredField("mRightEdge");
            if (mLeftEdge != null && mRightEdge != null) {
                mLeftEdge.setAccessible(true);
                mRightEdge.setAccessible(true);
                rightEdge = (EdgeEffectCompat) mRightEdge.get(mGuideVp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A click advances one page, with animation.
        mGuideVp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int i = mGuideVp.getCurrentItem();
                mGuideVp.setCurrentItem(i + 1, true);
            }
        });
        mGuideVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Exactly one dot is enabled at a time; position is the page at the left of the
                // visible area, so when dragging forward from page 0 the first dot stays lit until
                // page 1 settles.
                for (int i = 0; i < mPopImage.size(); i++) {
                    mPopImage.get(i).setEnabled(false);
                }
                mPopImage.get(position).setEnabled(true);
                // Swiping past the last page leaves the right edge effect active
                if (rightEdge != null && !rightEdge.isFinished()) {
                    // Performs the same hand-off as jumpToLockScreen.
                    Intent intent = new Intent(GuideLoadImageActivity.this, LockScreenEnterActivity.class);
                    intent.putExtra("type", "type");
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

    }

    /**
     * Serves the prebuilt page views as they are: each position always maps to the same view
     * object, which is added on instantiate and removed on destroy, and that view is also the key
     * checked in isViewFromObject.
     */
    public class GuildImageAdapter extends PagerAdapter {

        private List<View> mData;
        private Context context;

        public GuildImageAdapter(Context mContext, List<View> mDatas) {
            this.context = mContext;
            mData = mDatas;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mData.get(position));
            return mData.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mData.get(position));
        }

    }


    /**
     * Asks the server for announcements newer than mLoadTime, using the same company id as the
     * local load.
     */
    private void getAnnouncementForService() {
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        // Integer division: for example, a converted time of 1500000 is sent as 1500.
        map.put("last_time", DateUtils.mDoubletoLong(mLoadTime) / 1000);

        NetworkLayerApi.getAnnouncement(map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject mResultObject) {
                if (mResultObject != null) {
                    try {
                        // The response is parsed into a model and stored before any download
                        // starts.
                        GuideLoadModel mModel = GuideLoadHelper.guideLoadModelWithDictionary(mResultObject);
                        DbHandler.add(mModel);
                        // Status 1 forces every url to be downloaded again. Otherwise a download
                        // starts only when there are more urls than saved paths, or no paths at
                        // all; for example, 3 urls and 2 paths downloads all 3 again.
                        if (mModel.getStatus() == 1) {
                            mModel.setPaths("");
                            downloadImageFiles(mModel.getUrls());
                        } else {
                            JSONArray mUrlArray = JSONArray.parseArray(mModel.getUrls());
                            if (mUrlArray != null) {
                                JSONArray mPathArray = JSONArray.parseArray(mModel.getPaths());
                                if (mPathArray == null || mUrlArray.size() > mPathArray.size()) {
                                    mModel.setPaths("");
                                    downloadImageFiles(mModel.getUrls());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Starts one download thread per url; a null or empty list starts none.
     */
    private void downloadImageFiles(String mUrls) {
        JSONArray mUrlArray = JSONArray.parseArray(mUrls);
        if (mUrlArray != null && mUrlArray.size() > 0) {
            for (int i = 0; i < mUrlArray.size(); i++) {
                downloadImage(mUrlArray.getString(i));
            }
        }


    }

    /**
     * Sends the user to the home screen instead of calling super, so this screen is not finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
