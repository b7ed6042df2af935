/*
 * Base class for the app's activities. onCreate runs a fixed template: it sets the crash scene tag
 * and the layout, calls initView, initEvent and initData in that order, then registers the
 * activity on the stack and sets up the screen and token receiver, the screen size and the
 * home-key watcher. A lock-screen flow runs across the lifecycle. A screen-off event while the app
 * is in front sends the user to the launcher and marks the activity inactive. On the next onResume
 * the lock screen opens if a password is stored and more than a minute has passed since the
 * timestamp written in onStop. The static fields are shared by all subclasses, and the last writer
 * wins. The remaining methods are title-bar helpers that look up fixed ids in the subclass layout,
 * plus toast helpers.
 */
package com.jw.iworker.module.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IntegerRes;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.ActivityStack;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.MySingletonQueue;
import com.jw.iworker.module.base.baseInterface.IShowMsg;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.module.homepage.ui.myselfModule.LoginOutHelper;
import com.jw.iworker.module.login.ui.GuideLoadImageActivity;
import com.jw.iworker.module.more.ui.LockScreenEnterActivity;
import com.jw.iworker.receiver.HomeWatcher;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.CrashReportUtil;
import com.jw.iworker.util.DesUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PushServiceUtil;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.UserUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity implements IShowMsg {
    /**
     * This must return an integer resource id, not the tag value itself. onCreate and onResume
     * resolve it with getResources().getInteger, so an id that is not an integer resource throws.
     */
    @IntegerRes
    protected abstract int getActivityTag();

    /**
     * 获取当前布局
     */
    protected abstract int getLayoutResId();

    /**
     * 实例化view
     */
    protected abstract void initView();

    /**
     * 实例化点击事件
     */
    protected abstract void initEvent();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * These hold the screen size in pixels. They are filled by initDisplayMetrics in onCreate and
     * stay 0 until the first activity is created.
     */
    public static int sScreenWidth = 0;
    public static int sScreenHeight = 0;


    public boolean isRefresh;

    /**
     * This is measured once by the first activity created in the process and reused after that, so
     * later activities copy the same width and height.
     */
    private static DisplayMetrics displayMetrics;

    /**
     * toBackGround sets this to false when the screen turns off. onResume reads it to decide
     * whether to open the lock screen, then sets it back to true.
     */
    private boolean isActivityActive = true; //应用本身激活状态  如果没有激活 就进入锁屏界面

    private HomeWatcher mHomeWatcher;

    /**
     * This holds the class of the most recently created BaseActivity and is written in onCreate.
     */
    public static Class<? extends BaseActivity> mCurrentFragmentActivity = null;


    /**
     * This is reassigned in both onCreate and onResume, so it points at whichever instance last
     * ran either method.
     */
    protected static BaseActivity activity = null;

    protected HashMap<Integer, Long> mAuditUserMap = new HashMap<>();

    protected ContentRelativeLayout mCurrentClickNodeView;

    protected LinearLayout mDynamicNodeLayout;

    /**
     * Each showDateSelect call replaces this with a new helper.
     */
    protected WheelViewHelper mTimeWheelViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tag is set before super.onCreate so that anything reported during setup already
        // carries this screen's tag.
        CrashReportUtil.setUserSceneTag(getBaseContext(), this.getResources().getInteger(getActivityTag()));
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must exist before initView, because subclasses look up views there. initEvent
        // then binds those views, and initData fills them.
        setContentView(getLayoutResId());
        mCurrentFragmentActivity = this.getClass();
        initView();
        initEvent();
        initData();
        // These registrations run only after the three init hooks return, so an exception in a
        // hook skips all of them.
        ActivityStack.getActivityStack().addActivity(this);
        registerScreenOffAndOffReceiver();
        initDisplayMetrics();
        registerHomePress();
    }

    private void registerHomePress() {
        // A home press writes a flag to preferences instead of acting at once. onResume reads that
        // flag and clears it. Long presses do nothing.
        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                PreferencesUtils.putPreferenceValue("android_home_press", true);
            }

            @Override
            public void onHomeLongPressed() {
            }
        });
        mHomeWatcher.startWatch();
    }


    @Override
    protected void onResume() {
        // The tag is set again on resume so that it names this screen after the user returns from
        // another activity.
        CrashReportUtil.setUserSceneTag(this, this.getResources().getInteger(getActivityTag()));
        AppAnalyticsUtil.resumeAnalytics(this);
        sendDeviceToken();
        super.onResume();
        activity = this;

        // This clears the flag that the receiver sets when the screen turns off while the app is
        // in front.
        IworkerApplication.action_screen_off = false;
        // Example: the screen goes off, toBackGround sets the flag to false, the user comes back,
        // and this branch calls startLockScreenActivity. The flag is then reset so that later
        // resumes do not lock again.
        if (!isActivityActive) {
            startLockScreenActivity();
            isActivityActive = true;
        }
        // Any BaseActivity that resumes sets this to true. Only the second branch in onStop sets
        // it back to false.
        BaseActivity.isActive = true;

        //home键按下时会标记一个值 在onResume的时候进行校验
        if ((boolean) PreferencesUtils.getPreferenceValue("android_home_press", false)) {
            PreferencesUtils.putPreferenceValue("android_home_press", false);
            //home键 点击后  校验配置
            NetworkLayerApi.checkConfigVersion(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        AppAnalyticsUtil.pauseAnalytics(this);
    }

    public static boolean isActive = false;

    @Override
    protected void onStop() {
        super.onStop();

        // When the helper returns false, the current time is stored as the lock-screen reference.
        // When it returns true, isActive is cleared instead, and no timestamp is written.
        if (!AppUtils.isApplicationBroughtToBackground(IworkerApplication.getContext())) {
            //到后台了
            PreferencesUtils.putPreferenceValue("key_gesture_password_time_flag", System.currentTimeMillis());
        } else {
            //退出到桌面
            isActive = false;
        }
        // This asks the shared request queue to cancel requests tied to this activity. Any
        // exception is printed and swallowed, so onStop always reaches its end.
        try {
            MySingletonQueue
                .getRequestQueue(this.getApplicationContext()).cancelRequest(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
    }

    public void startLockScreenActivity() {
        // The stored password is decoded first. A blank result means no lock is set, and the
        // method does nothing.
        String psd = DesUtils.decodeIgnoreException((String) PreferencesUtils.getPreferenceValue("key.app.screen.lock.psd", ""));
        if (!StringUtils.isBlank(psd)) {
            // A missing timestamp defaults to 0, so the gap is huge and the lock opens. Example:
            // with last = 10000 and now = 75000, the gap is 65000, which is more than 60000, so
            // the lock opens. With now = 50000 the gap is 40000, so it does not.
            long lastTimeStamp = (long) PreferencesUtils.getPreferenceValue("key_gesture_password_time_flag", 0L);
            boolean canStartLockScreen = false;
            // 起应用间隔1 min  进入密码界面
            canStartLockScreen = (System.currentTimeMillis() - lastTimeStamp) > 60 * 1000;

            if (canStartLockScreen) {
                Intent intent_psd = new Intent();
                intent_psd.putExtra("type", "type");
                boolean isExternal = PermissionUtils.isExternal((long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
                // The guide screen opens only when mShenhuaFlag is 1 and the stored user is not
                // external. Every other case opens LockScreenEnterActivity. A missing user id is
                // read as 0.
                if (IworkerApplication.mShenhuaFlag == 1 && !isExternal) {
                    intent_psd.setClass(this, GuideLoadImageActivity.class);
                } else {
                    intent_psd.setClass(this, LockScreenEnterActivity.class);
                }
                startActivity(intent_psd);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The receiver and watcher were both set up in onCreate. Each must be released exactly
        // once here, to match that registration.
        unregisterReceiver(receiver);
        mHomeWatcher.stopWatch();
        super.onDestroy();
    }

    private void initDisplayMetrics() {
        // The DisplayMetrics field is static, so the window is measured only while it is still
        // null. After that the cached values are simply copied.
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        sScreenWidth = displayMetrics.widthPixels;
        sScreenHeight = displayMetrics.heightPixels;
    }

    private OffLineReceiver receiver;

    //注册广播
    private void registerScreenOffAndOffReceiver() {
        // The receiver field belongs to each instance, so every live BaseActivity registers its
        // own receiver and gets each broadcast. The token-expiry branch therefore checks which
        // activity is on top.
        if (receiver == null) {
            receiver = new OffLineReceiver();
            IntentFilter screenStatusIF = new IntentFilter();
            screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
            screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
            screenStatusIF.addAction(Constants.RECEIVER_ACTION_TOKEN_EXPIRED);
            registerReceiver(receiver, screenStatusIF);
        }
    }


    /**
     * 设置标题
     *
     * @param value 要显示的标题
     */
    public void setText(String value) {
        ((TextView) findViewById(R.id.title_tv)).setText(value);
    }

    /**
     * 设置标题
     *
     * @param value 要显示的标题
     */
    public void setText(String value, View.OnClickListener clickListener) {
        ((TextView) findViewById(R.id.title_tv)).setText(value);
        // setCompoundDrawables draws a drawable only within the bounds it already has, so the
        // bounds are set to its minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_jw_arrowdown_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) findViewById(R.id.title_tv)).setCompoundDrawables(null, null, drawable, null);
        ((TextView) findViewById(R.id.title_tv)).setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.user_image_back_big_padding));
        findViewById(R.id.title_tv).setOnClickListener(clickListener);
    }

    /**
     * 设置标题
     *
     * @param res 要显示的标题的string资源
     */
    public void setText(int res) {
        // The string resource is resolved and passed to the one-argument setText(String), so the
        // title gets no arrow or click listener.
        setText(getResources().getString(res));
    }


    /**
     * 设置左侧文字
     *
     * @param leftText        要显示的文字内容
     * @param onClickListener 点击事件的监听器
     */
    public void setLeftText(String leftText, View.OnClickListener onClickListener) {
        // The view is made visible even when both arguments are null. A null text keeps the
        // current text, and a null listener keeps any earlier listener.
        findViewById(R.id.left_text_tv).setVisibility(View.VISIBLE);
        if (leftText != null) {
            ((TextView) findViewById(R.id.left_text_tv)).setText(leftText);
        }
        if (onClickListener != null) {
            findViewById(R.id.left_text_tv).setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置左侧文字
     *
     * @param textRes         要显示的文字内容对应资源
     * @param onClickListener 点击事件的监听器
     */
    public void setLeftText(int textRes, View.OnClickListener onClickListener) {
        setLeftText(getResources().getString(textRes), onClickListener);
    }

    /**
     * 设置默认的左侧区域
     */
    public void setLeftDefault() {
        // The default back icon calls onBackPressed, so subclasses get the normal back behaviour.
        setLeftImageRes(R.drawable.iworker_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置左侧的图标
     *
     * @param resId           要显示的图标的资源
     * @param onClickListener 点击事件的监听器
     */
    public void setLeftImageRes(int resId, View.OnClickListener onClickListener) {
        findViewById(R.id.left_iv).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.left_iv)).setImageResource(resId);
        // The listener goes on the icon's parent, so the whole container is the tap target, not
        // just the icon.
        if (onClickListener != null) {
            ((ViewGroup) findViewById(R.id.left_iv).getParent()).setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param rightText       右侧要显示的文字内容
     * @param onClickListener 点击事件的监听器
     */
    public TextView setRightText(String rightText, View.OnClickListener onClickListener) {
        // The TextView is returned so callers can style it further. Unlike setLeftText, the text
        // here is set even when it is null.
        TextView textView = (TextView) findViewById(R.id.right_text_tv);
        textView.setVisibility(View.VISIBLE);

        textView.setText(rightText);
        if (onClickListener != null) {
            textView.setOnClickListener(onClickListener);
        }
        return textView;
    }

    /**
     * 显示右侧暂存按钮
     *
     * @param onClickListener 点击事件的监听器
     */
    public void setRightStaging(View.OnClickListener onClickListener) {
        findViewById(R.id.right_staging_tv).setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            findViewById(R.id.right_staging_tv).setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param rightTextRes    右侧要显示的文字内容资源
     * @param onClickListener 点击事件的监听器
     */
    public void setRightText(int rightTextRes, View.OnClickListener onClickListener) {
        setRightText(getResources().getString(rightTextRes), onClickListener);
    }

    /**
     * 设置右侧筛选图标
     */
    public void setRightFilter(View.OnClickListener onClickListener) {
        ImageView filterIv = (ImageView) findViewById(R.id.right_filter_iv);
        filterIv.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            filterIv.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param text 右侧要显示的文字内容
     */
    public void setRightText(String text) {
        ((TextView) findViewById(R.id.right_text_tv)).setText("");
        ((TextView) findViewById(R.id.right_text_tv)).setText(text);
    }

    /**
     * @param isGone 是否隐藏右侧文字
     */
    public void setRightVisibility(boolean isGone) {
        // true hides the view with GONE, and false shows it.
        if (isGone) {
            findViewById(R.id.right_text_tv).setVisibility(View.GONE);
        } else {
            findViewById(R.id.right_text_tv).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右侧图标，资源为0时隐藏
     *
     * @param resId           右侧要显示的图标资源
     * @param onClickListener 点击事件的监听器
     */
    public void setRightImageRes(int resId, View.OnClickListener onClickListener) {
        // A resource of 0 hides the icon and ignores the listener. Any other value shows the icon
        // and sets its image.
        if (resId == 0) {
            findViewById(R.id.right_iv).setVisibility(View.GONE);
        } else {
            findViewById(R.id.right_iv).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.right_iv)).setImageResource(resId);
            if (onClickListener != null) {
                findViewById(R.id.right_iv).setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * This is an empty hook for subclasses. The Object overload below takes a payload.
     */
    public void refresh() {

    }


    public void refresh(Object o) {

    }

    /**
     * 应用进入后台，触发屏幕锁屏
     */
    private void toBackGround() {
        // The flag is cleared before the launcher opens, so the next onResume will ask for the
        // lock screen. Any exception from startActivity is swallowed.
        try {
            isActivityActive = false;
            // ACTION_MAIN with CATEGORY_HOME opens the launcher. NEW_TASK lets the home screen
            // start outside this app's task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    private void sendDeviceToken() {
        // This runs on every resume while the user is logged in, until PushServiceUtil reports
        // that the device is bound.
        if (UserUtils.isUserLogin(this.getApplicationContext())) {
            if (!PushServiceUtil.isBindServer()) {
                String logType = "set";
                PushServiceUtil.sendDeviceChannelInfo(this, logType);
            }
        }
    }

    /**
     * This is an inner class so that it can reach the enclosing activity through
     * BaseActivity.this.
     */
    class OffLineReceiver extends BroadcastReceiver {
        //监听器要做的事
        @Override
        public void onReceive(Context context, Intent intent) {


            try {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    PreferencesUtils.putPreferenceValue("iworker_screen_on", true);
                    SocketConfig.putScreenIsOn(context, true);
                } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    // Only when this helper returns false does the app set the screen-off flag, go
                    // to the launcher and record the screen as off. Otherwise the screen-off event
                    // changes nothing.
                    if (!Utils.isApplicationBroughtToBackground(BaseActivity.this.getApplicationContext())) {
                        IworkerApplication.action_screen_off = true;
                        toBackGround();
                        PreferencesUtils.putPreferenceValue("iworker_screen_on", false);
                        SocketConfig.putScreenIsOn(context, false);
                    }
                } else if (action.equals(Constants.RECEIVER_ACTION_TOKEN_EXPIRED)) {
                    // getRunningTasks(1) returns at most the front task. Its top activity's class
                    // name is compared with this instance's class, so only the receiver of the
                    // activity on top performs the passive logout. Even then, the logout is
                    // skipped when "key.iworker.login.other" is true.
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
                    ComponentName cn = taskList.get(0).topActivity;
                    String msg = intent.getStringExtra("msg");
                    if (BaseActivity.this.getClass().getName().equals(cn.getClassName())) {
                        boolean isLoginOther = (boolean) PreferencesUtils.getPreferenceValue("key.iworker.login.other", false);
                        if (!isLoginOther) {
                            LoginOutHelper.loginoutPassive(BaseActivity.this, msg);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * 判断应用是否在前台运行
     */
    public static boolean checkAppIsOnForeGround(Context context) {
        // The method scans the running processes for one named after this package with
        // IMPORTANCE_FOREGROUND and stops at the first match. A null process list returns false.
        boolean isForeGround = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return isForeGround;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance ==
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isForeGround = true;
                break;
            }
        }
        return isForeGround;
    }

    /**
     * 用于根据id获取view
     *
     * @param resId 要id
     * @param <T>   view类型  View的子类
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int resId) {
        try {
            // Because of erasure the cast only checks for View here. A wrong T fails with
            // ClassCastException where the caller assigns the result, outside this try. A missing
            // id returns null.
            return (T) findViewById(resId);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * 用于根据id获取view并设置点击事件
     *
     * @param resId 要id
     * @param <T>   view类型  View的子类
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int resId, View.OnClickListener oc) {
        try {
            // A missing id gives null, so setOnClickListener throws. The exception is printed and
            // rethrown to the caller.
            T viewById = (T) findViewById(resId);
            viewById.setOnClickListener(oc);
            return viewById;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 显示一个短吐司
     */
    @Override
    public void showMsg(String msg) {
        // This fulfils IShowMsg with a short toast, the same as toast().
        ToastUtils.showShort(msg);
    }

    protected void showDateSelect(final ContentRelativeLayout current, int timeSelectType) {
        // A new helper is built for each call. The callback writes the chosen time string into the
        // row that was passed in.
        mTimeWheelViewHelper = new WheelViewHelper(this, current);
        mTimeWheelViewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
            @Override
            public void callback(String mTimeStr, int selectIndex) {
                current.setRightTextViewText(mTimeStr);
            }

            @Override
            public void dismissCallBack() {

            }
        });
        // Any open dialog is dismissed before the current row text is loaded and the dialog is
        // shown again.
        mTimeWheelViewHelper.disSelectDialog();
        mTimeWheelViewHelper.setTime(current.getText(), timeSelectType, 1);
        mTimeWheelViewHelper.showSelectDialog();
    }

    protected boolean isItemEmpty(ContentRelativeLayout itemView) {
        boolean isOk = true;
        // A row fails only when it is visible, required and blank. The method then shows a toast
        // and returns false, and returns true otherwise. The label's "*" is stripped for the
        // message, so "*Name" appears as "Name".
        if (itemView.getVisibility() == View.VISIBLE && itemView.isMustInput() && StringUtils.isBlank(itemView.getText())) {
            ToastUtils.showShort(String.format(getString(R.string.item_cannot_empty), itemView.getLeftText().replace("*", "")));
            isOk = false;
        }
        return isOk;
    }

    /**
     * 吐司简单的文字
     */
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 土司简单的文字
     */
    public void toastLong(String msg) {
        // This is the long-duration version of toast.
        ToastUtils.showLong(msg);
    }
}
