/*
 * Base fragment for the attendance screens: a pull-to-refresh list whose header holds a note
 * field, a photo slot, a location row and a check-in button. initView creates the views, the
 * refresh listener and the date wheel, and initEvent then wires clicks to them, so it relies on
 * fields set in initView. timeChangeData routes a chosen day either to refreshState for today or
 * to getDataToUi for a past day. Subclasses supply the adapter, state refresh, history loading and
 * address display. A camera photo travels from getPicFromCapture through tmpPath into
 * onActivityResult and lPhotoItems, and attendFinishInit clears it.
 */
package com.jw.iworker.module.location.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.location.AttendBaseDataUtils;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.module.location.ui.WorkerAttendActivity;
import com.jw.iworker.module.location.ui.adapter.AttendAdapter;
import com.jw.iworker.module.location.ui.serviceLocation.GdLocationUtils;
import com.jw.iworker.module.location.ui.view.StartAttendView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 外勤、坐班基类
 */

public  abstract class AttendFragment extends BaseAllFragment {
    public static final String IS_EXTERNAL = "is_external";
    protected TextView mWorkAttendLoact,
            mWorkAttendLoactType, mWorkAttendLoactMessage;
    /**
     * Request code used when opening the address page; the onActivityResult shown here only
     * processes the camera code 32.
     */
    public static final int SET_LOCATION = 0x145;
    protected ImageView mWorkAttendCamaraPhoto,mWorkAttendLoactIcon;
    /**
     * Path of the file the camera writes into. getPicFromCapture sets it, resets it to an empty
     * string on an exception, and onActivityResult reads it.
     */
    protected String tmpPath;
    protected PullRecycler mDataListRecycler;
    protected StartAttendView mStartAttendView;
    protected RelativeLayout mWorkAttendNoteLayout;
    protected EditText mWorkAttendNoteMessage;
    protected View mWorkerAttendAddress;
    /**
     * Millisecond time of the day currently on screen. initView and timeChangeData set it, and
     * getAttendStartTime formats it.
     */
    protected long mCurrentShowTime;
    private TextView mWorkAttenanceTimeTv;
    private LinearLayout mWorkAttenanceTimeLl;
    /**
     * Computed once in initView from the stored user id, which defaults to 0 when none is saved.
     */
    protected boolean external;
    private WheelViewHelper mDateWheelViewHelper;
    /**
     * Null until a photo is taken. Each capture replaces it with a new one-item list, and
     * attendFinishInit sets it back to null.
     */
    protected ArrayList<FileItem> lPhotoItems;
    protected LinearLayout mWorkAttendLoactLayout;
    protected AttendAdapter adapter;
    protected GdLocationUtils locationUtils;

    @Override
    protected int getResourceId() {
        return R.layout.act_work_attend_content;
    }

    /**
     * Gives the shown day as year-month-day. The label uses it twice: as text, and as input to the
     * weekday lookup with the same pattern.
     */
    private String getAttendStartTime(){
        return DateUtils.format(mCurrentShowTime,"yyyy-MM-dd");
    }

    @Override
    protected void initView(View view) {
        //判断当前用户是否外部用户
        Long user_id = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        external = PermissionUtils.isExternal(user_id);
        //设置当前显示时间为实时时间
        mCurrentShowTime =System.currentTimeMillis();

        mDataListRecycler = (PullRecycler) findViewById(R.id.data_list_recycler);

        mStartAttendView = (StartAttendView) findViewById(R.id.worker_attend_start_c_view);
        mWorkerAttendAddress = findViewById(R.id.worker_attend_add_address);
        mWorkAttenanceTimeTv = (TextView) findViewById(R.id.work_attend_time_tv);
        mWorkAttenanceTimeLl = (LinearLayout) findViewById(R.id.work_attend_time_ll);

        mDataListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The subclass adapter must exist before the header is added to it and before it is set on
        // the recycler.
        adapter = getAttendAdapter();

        // The header is inflated without a parent, so the note, photo and location widgets below
        // are found inside it, not in the fragment layout.
        View mScrollValueView = View.inflate(getActivity(), R.layout.act_worker_attend_scroll, null);
        adapter.addHeaderView(mScrollValueView);

        mWorkAttendNoteLayout = (RelativeLayout) mScrollValueView.findViewById(R.id.work_attend_note_layout);
        mWorkAttendNoteMessage = (EditText) mScrollValueView.findViewById(R.id.work_attend_note_message_tv);
        mWorkAttendCamaraPhoto = (ImageView) mScrollValueView.findViewById(R.id.camara_photo_iv);
        mWorkAttendLoact = (TextView) mScrollValueView.findViewById(R.id.work_attend_loact_tv);
        mWorkAttendLoactType = (TextView) mScrollValueView.findViewById(R.id.work_attend_loact_type);
        mWorkAttendLoactIcon = (ImageView) mScrollValueView.findViewById(R.id.work_attend_loact_iv);
        mWorkAttendLoactLayout = (LinearLayout) mScrollValueView.findViewById(R.id.work_attend_loact_layout);
        mWorkAttendLoactMessage = (TextView) mScrollValueView.findViewById(R.id.work_attend_loact_message_tv);


        mDataListRecycler.setAdapter(adapter);
        // getAttendActivity casts the host, so this fragment must sit in a WorkerAttendActivity or
        // the cast throws.
        locationUtils = new GdLocationUtils(getAttendActivity());

        //初始化刷新
        mDataListRecycler.setRecyclerListener(new PullRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // When offline, it shows a toast, stops the spinner and skips the refresh. If the
                // check itself throws, the spinner is stopped but execution still reaches
                // refreshState.
                try {
                    if (!NetworkUtil.isNetworkConnected(getContext())) {
                        ToastUtils.showShort(getResources().getString(R.string.is_noNetWork));
                        if (mDataListRecycler != null) {
                            mDataListRecycler.setSwipeRefreshing(false);
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (mDataListRecycler != null) {
                        mDataListRecycler.setSwipeRefreshing(false);
                    }
                }
                // Action 2 calls refreshState(false); every other action calls refreshState(true).
                if (action == 2) {
                    refreshState(false);
                } else {
                    refreshState(true);
                }
            }
        });

        //选择日期
        View mBootemLayout = findViewById(R.id.work_attendance_bottom_layout);
        mCurrentShowTime = System.currentTimeMillis();
        // The date label joins the formatted day and its weekday with a space.
        mWorkAttenanceTimeTv.setText(getAttendStartTime() +" "+
                DateUtils.dateStringToWeek(getAttendStartTime(), "yyyy-MM-dd"));
        mDateWheelViewHelper = new WheelViewHelper(getActivity(), mBootemLayout);
        mDateWheelViewHelper.setTime(DateUtils.format(mCurrentShowTime, "yyyy年M月d日"), 3, 1);

    }

    public WorkerAttendActivity getAttendActivity(){
        return (WorkerAttendActivity) getActivity();
    }

    /**
     * Leaving the screen stops any pull-refresh spinner and ends the check-in animation at once.
     */
    @Override
    public void onPause() {
        super.onPause();
        disRefreshLocation();
        stopAnim(true);
    }

    //关闭下拉刷新定位进度
    public void disRefreshLocation(){
        // Guarded because this also runs from network callbacks and onPause, when the recycler may
        // not be set or not refreshing.
        if (mDataListRecycler != null) {
            if (mDataListRecycler.isRefreshing()) {
                mDataListRecycler.setSwipeRefreshing(false);
            }
        }
    }

    /**
     * 刷新前判断网络
     * @return true 没网
     */
    protected boolean disRefreshNoNet(){
        // Returns true both when there is no network and when the check throws, and stops the
        // spinner in both cases. Only the no-network case shows a toast.
        boolean isNotNet = false;
        try {
            if (!NetworkUtil.isNetworkConnected(getContext())) {
                ToastUtils.showShort(getResources().getString(R.string.is_noNetWork));
                disRefreshLocation();
                isNotNet = true;
            }
        } catch (Exception e) {
            isNotNet = true;
            disRefreshLocation();
        }
        return  isNotNet;
    }

    @Override
    protected void initEvent() {
        mWorkAttendCamaraPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 32 is the request code that onActivityResult tests before processing the photo.
                getPicFromCapture(32);
            }
        });

        mStartAttendView.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截正在动画阶段，不可用状态给出提示
                if (mStartAttendView == null || mStartAttendView.isAnimation()) {
                    return;
                }

                // In the gray state, the view's own text is shown instead of sending.
                if (mStartAttendView.isGrayEnable()) {
                    ToastUtils.showShort(mStartAttendView.getGrayText());
                } else {
                    // The hook is empty in this class, so a tap does nothing unless a subclass
                    // overrides it.
                    sendsCreateLocation();
                }
            }
        });

        //设置工作地址
        mWorkerAttendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = WorkerAttendAddress();
                startActivityForResult(intent, SET_LOCATION);
            }
        });

        //默认显示当前天数
        boolean visibleHint = getUserVisibleHint();
        if (visibleHint) {
            timeChangeData(System.currentTimeMillis());
        }

        //处理时间转换
        mDateWheelViewHelper.setSureLayout(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected string is read before the dialog closes and the wheel resets to
                // today. It is parsed with a date-only pattern, which gives the start of that day.
                // One hour (3600000 ms) is added before timeChangeData, so start T becomes
                // T+3600000. The label is rewritten after timeChangeData because that call updates
                // mCurrentShowTime.
                String callBackString = mDateWheelViewHelper.getSelectCallBackString();
                //关闭弹框
                mDateWheelViewHelper.disSelectDialog();
                //重置选择器时间
                mDateWheelViewHelper.setTime(DateUtils.format(System.currentTimeMillis(), "yyyy年M月d日"), 3, 1);

                //具体时间转换
                long longDateTime = DateUtils.getLongDateTime(callBackString, "yyyy年M月d日");
                //增加一小时
                timeChangeData(longDateTime + 3600000L);

                //当前默认时间
                mWorkAttenanceTimeTv.setText(getAttendStartTime() + " " +
                        DateUtils.dateStringToWeek(getAttendStartTime(), "yyyy-MM-dd"));
            }
        });

        //日期选择
        mWorkAttenanceTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateWheelViewHelper.showSelectDialog();
            }
        });
    }

    /**
     * Empty hook for sending a check-in. The start button calls it when the view is neither
     * animating nor gray.
     */
    protected void sendsCreateLocation() {
    }

    /**
     *  转换时间显示数据
     * @param longDateTime 要显示的时间
     */
    public void timeChangeData(long longDateTime) {
        //传出时间改变
        mCurrentShowTime = longDateTime;
        //是否非当天
        boolean is = !AttendBaseDataUtils.isToday(longDateTime);
        //非当天隐藏操作布点集合
        mWorkAttendNoteLayout.setVisibility(is?View.GONE:View.VISIBLE);
        // "is" is true for any day other than today, so the note, location row and start button
        // are hidden and no check-in can be made for another day.
        mWorkAttendLoactLayout.setVisibility(is?View.GONE:View.VISIBLE);
        mStartAttendView.setVisibility(is?View.GONE:View.VISIBLE);

        // For a past day, the address entry is hidden and history is fetched. For today, only
        // refreshState(true) runs, and the address entry's visibility is not changed here.
        if (is) {
            //隐藏工作地址布点，显示历史数据
            mWorkerAttendAddress.setVisibility(View.GONE);
            //去获取数据
            getDataToUi();
        } else {
            //还原当日现有到的布局
            refreshState(true);
        }
    }

    /**
     * 请求工作地址列表
     * @param listModel 当前定位信息
     */
    protected void requestAttendAddress(final AttendAddressListModel listModel) {
        // listModel is final because the response callback hands it on to getAttendAddressToUi
        // together with the response.
        Map<String,Object> parameterList = new HashMap<>();
        parameterList.put("lng", listModel.getLng());
        parameterList.put("lat", listModel.getLat());

        NetworkLayerApi.requestAttendAddressList(parameterList,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //fragment未显示或未初始化时只关闭刷新
                        if (response != null && isVisibleToUser && isViewInitialized) {
                            // The response reaches the subclass only when it is non-null and the
                            // fragment is both visible and initialized. Otherwise only the spinner
                            // is stopped.
                            getAttendAddressToUi(listModel,response);
                        } else {
                            disRefreshLocation();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a failed request, the spinner is stopped and a network-failure toast
                        // is shown.
                        disRefreshLocation();//关闭刷新
                        ToastUtils.showNetErrorToast();//提示网络请求失败
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // disRefreshNoNet runs first on every result, so when offline its toast appears even for
        // results other than the camera's.
        super.onActivityResult(requestCode, resultCode, data);
        //处理网络异常
        if (!disRefreshNoNet() && resultCode == Activity.RESULT_OK &&
                requestCode == 32 && StringUtils.isNotBlank(tmpPath)) {
            // Only an existing regular file is processed. A cancelled capture still leaves the
            // empty file that getPicFromCapture created, but resultCode already filters that case
            // out.
            File tmpFile = new File(tmpPath);
            if (tmpFile.exists() && !tmpFile.isDirectory()) {
                //压缩照片处理
                int degree = ImageUtils.getBigMapRotation(tmpPath);
                Bitmap mbitmap;
                // A positive rotation from the image file is applied to the scaled bitmap.
                // Otherwise the scaled bitmap is used as is.
                if (degree > 0) {
                    mbitmap = ImageUtils.rotateBitmapByDegree(ImageUtils.getSuitableBitmap(tmpPath), degree);
                } else {
                    mbitmap = ImageUtils.getSuitableBitmap(tmpPath);
                }
                // The upload item carries the compressed bytes, a file URI as thumbnail, the local
                // path and type "image".
                FileItem mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mbitmap));
                mFileItem.setThumbnailsUrl(Uri.fromFile(tmpFile).toString());
                mFileItem.setmFilePath(tmpPath);
                mFileItem.setType("image");
                mFileItem.setTypeUpdate(0);
                if (tmpFile != null && tmpFile.isFile()) {
                    Glide.with(this).load(tmpFile).asBitmap().centerCrop().into(mWorkAttendCamaraPhoto);
                    // A new list replaces any earlier one, so only the latest photo is kept.
                    lPhotoItems = new ArrayList<>();
                    lPhotoItems.add(mFileItem);
                }
            }
        }
    }

    /**
     * 设置考勤地址
     */
    public Intent WorkerAttendAddress(){
        //转向考勤地址页面
        Intent intent = new Intent();
        // The address page is opened with location enabled and its title and button texts set.
        intent.setClass(getAttendActivity(),CustomerLocationActivity.class);
        intent.putExtra("type", true);//是否需要列定位
        intent.putExtra("title_name", "设置地址");
        intent.putExtra("right_name", "确定");
        // This extra is passed as the string "true", not a boolean.
        intent.putExtra("need_not_screen_shot","true");
        return intent;
    }

    /**
     * 更新集合状态界面
     */
    public abstract void refreshState(boolean isConnect);


    /**
     * 停止打卡动画
     * true 立即停止
     */
    protected void stopAnim(boolean isClick) {
        // Null-checked because onPause and the delayed task in attendFinishInit can run when the
        // view is not available.
        if (mStartAttendView != null) {
            mStartAttendView.stopAnim(isClick);
        }
    }

    /**
     * 定位信息显示到界面
     */
    protected abstract void locationToUI(AttendAddressListModel listModel);


    /**
     * 从相机获取返回值
     * @return 照片路径
     */
    public String getPicFromCapture(int mGetPic) {
        // Without an SD card it returns an empty string and leaves tmpPath unchanged.
        String mTmpPath = "";
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
            return mTmpPath;
        }
        try {
            // The output file is created empty, along with its parent folders, before the camera
            // is launched. tmpPath is set before any camera check.
            File mImageOutPut = new File(FileUtils.BASE_DISK_IMAGE_DIR, ImageUtils.getPhotoFileName());
            tmpPath = mImageOutPut.getPath();
            if (!mImageOutPut.exists()) {
                mImageOutPut.getParentFile().mkdirs();
                mImageOutPut.createNewFile();
            }
            //获取系统相机
            Intent camerasIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Only camera activities from system apps (FLAG_SYSTEM set) are kept. Any app for
            // which getApplicationInfo returns null is skipped.
            PackageManager packageManager = getAttendActivity().getPackageManager();
            List<ResolveInfo> listCam = packageManager.queryIntentActivities(camerasIntent, 0);
            List<ApplicationInfo> mAppList = new ArrayList<ApplicationInfo>();
            for (ResolveInfo info : listCam) {
                ApplicationInfo ai = null;
                ai = packageManager.getApplicationInfo(info.activityInfo.packageName, 0);
                if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    continue;
                }
                mAppList.add(ai);
            }
            // If no system camera is found, nothing is launched and no message is shown, but the
            // already set tmpPath is still returned.
            if (CollectionUtils.isNotEmpty(mAppList)) {
                Intent intent = ImageUtils.getPicFromCapture(getAttendActivity(),mImageOutPut);
                // The last system camera app in the query result is chosen by setting its package
                // on the intent.
                intent.setPackage(mAppList.get(mAppList.size() - 1).packageName);
                startActivityForResult(intent, mGetPic);
            }
        } catch (Exception e) {
            // Any failure, including a missing package or a file error, clears tmpPath so
            // onActivityResult ignores it.
            tmpPath = mTmpPath;
            ToastUtils.showShort("无法打开相机");
        }
        return tmpPath;
    }

    /**
     * 数据清空，结束考勤初始化数据
     */
    protected void attendFinishInit(){
        //完成后清除考勤数据
        long delayedTime = mStartAttendView.getAnimTimeDelayed();
        // This runs after the view's animation delay. If the fragment is still attached and the
        // title switch exists, the switch is re-enabled and the animation stops normally.
        // Otherwise it stops at once. The isAdded check comes first, so the activity is not
        // dereferenced after detaching.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()&& getAttendActivity().titleSwithStateLayout != null) {
                    getAttendActivity().titleSwithStateLayout.setEnable(true);
                    stopAnim(false);// 停止动画
                } else {
                    stopAnim(true); // 立即停止动画
                }
            }
        }, delayedTime);
        //清除备注和照片
        mWorkAttendNoteMessage.setText("");
        // The note, photo and preview are cleared immediately, before the delayed task runs.
        lPhotoItems = null;
        mWorkAttendCamaraPhoto.setImageResource(R.mipmap.work_attend_pic);
    }


    /**
     * 是否在打点
     * @return 是否正在动画
     */
    public boolean getIsAttendStart() {
        // Reports false when the view is missing, otherwise whether the check-in animation is
        // running.
        return mStartAttendView == null ? false :  mStartAttendView.isAnimation();
    }

    /**
     * 获取适配器
     */
    protected abstract AttendAdapter getAttendAdapter();

    /**
     * 外勤地址数据
     */
    public abstract void getAttendAddressToUi(AttendAddressListModel listModel,JSONObject response);


    /**
     * 获取界面详细数据加载
     */
    protected abstract void getDataToUi();
}
