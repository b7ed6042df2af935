/*
 * Shows a diagnostic page of device and account state. It covers the phone model, whether GPS,
 * Wi-Fi and LTE mobile data are on, and which feature modules are enabled. It also shows cache
 * size, the push registration id, paid and external account status, the last known address and
 * whether a live location fix succeeds. initView opens a progress dialog and finds the rows.
 * initData fills every row synchronously except the location permission row, which an AMap
 * location callback started at the end of initData fills later. That callback dismisses the
 * dialog, and onDestroy also dismisses it if the screen closes first.
 */
package com.jw.iworker.module.more.ui;

import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.ui.serviceLocation.GdLocationUtils;
import com.jw.iworker.util.CreateItemUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.math.BigDecimal;

public class CheckPhoneStateActivity extends BaseActivity {

    private ContentRelativeLayout gpsRl;
    private ContentRelativeLayout wifiRl;
    private ContentRelativeLayout fourGRl;
    private ContentRelativeLayout taskRl;
    private ContentRelativeLayout messageRl;
    private ContentRelativeLayout privateRl;
    private ContentRelativeLayout taskFlowRl;
    private ContentRelativeLayout flowRl;
    private ContentRelativeLayout mutiCallRl;
    private ContentRelativeLayout attendRl;
    private ContentRelativeLayout workPlanRl;
    private ContentRelativeLayout cacheRl;
    private ContentRelativeLayout payRl;
    private ContentRelativeLayout externalRl;
    private ContentRelativeLayout phoneRl;
    private ContentRelativeLayout gpsPermiRl;
    private TextView locationText;
    private TextView locaionTextTitle;
    private TextView pushInfoText;
    /**
     * Progress dialog opened in initView; it is dismissed either by the first location callback or
     * in onDestroy, where it is also set to null.
     */
    private MaterialDialog materialDialog;

    @Override
    protected int getActivityTag() {
        return R.integer.CheckPhoneStateActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.check_phone_state_layout;
    }

    @Override
    protected void initView() {
        materialDialog = PromptManager.showIndeterminateProgressDialog(activity, activity.getResources().getString(R.string.phone_state_check_location_permission));

        gpsRl = (ContentRelativeLayout) findViewById(R.id.gps_rl);
        wifiRl = (ContentRelativeLayout) findViewById(R.id.wifi_rl);
        fourGRl = (ContentRelativeLayout) findViewById(R.id.fourg_rl);
        taskRl = (ContentRelativeLayout) findViewById(R.id.task_rl);
        messageRl = (ContentRelativeLayout) findViewById(R.id.message_rl);
        privateRl = (ContentRelativeLayout) findViewById(R.id.private_rl);
        taskFlowRl = (ContentRelativeLayout) findViewById(R.id.task_flow_rl);
        flowRl = (ContentRelativeLayout) findViewById(R.id.flow_rl);
        mutiCallRl = (ContentRelativeLayout) findViewById(R.id.muti_call_rl);
        attendRl = (ContentRelativeLayout) findViewById(R.id.attend_rl);
        workPlanRl = (ContentRelativeLayout) findViewById(R.id.work_plan_rl);
        cacheRl = (ContentRelativeLayout) findViewById(R.id.cachce_rl);
        payRl = (ContentRelativeLayout) findViewById(R.id.pay_rl);
        externalRl = (ContentRelativeLayout) findViewById(R.id.external_rl);
        gpsPermiRl = (ContentRelativeLayout) findViewById(R.id.gps_permission);
        phoneRl = (ContentRelativeLayout) findViewById(R.id.phone_rl);
        locationText = (TextView) findViewById(R.id.locaion_text);
        locaionTextTitle = (TextView) findViewById(R.id.locaion_text_title);
        pushInfoText = (TextView) findViewById(R.id.pushInfoText);
    }

    @Override
    protected void initEvent() {
        setText(getString(R.string.phone_state));
        setLeftDefault();
        pushInfoText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the push text offers a single copy option, which puts the full
                // push text on the clipboard, label included.
                PromptManager.showListNoTitle(CheckPhoneStateActivity.this,new String[]{"复制"},new PromptManager.OnListItemSelectedInvoke() {
                    @Override
                    public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                        Utils.copyContent(CheckPhoneStateActivity.this.getApplicationContext(), pushInfoText.getText().toString());
                    }
                });
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still run after the list is shown.
                return false;
            }
        });

        locaionTextTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMessageActivity.jumpShowMessageActivity(CheckPhoneStateActivity.activity, "定位信息", "location");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the screen closes before any location callback has dismissed the
        // dialog.
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

        phoneRl.setRightTextViewText(getPhoneModel());
        // on and off are reused: first with the on/off strings for the switch and module rows,
        // then reassigned to the yes/no strings for the account rows below.
        String on = getString(R.string.phone_state_on);
        String off = getString(R.string.phone_state_off);
        gpsRl.setRightTextViewText(locationNeedOpenOrNot(getString(R.string.phone_state_gps)) ? on : off);
        wifiRl.setRightTextViewText(locationNeedOpenOrNot(getString(R.string.phone_state_wifi)) ? on : off);
        fourGRl.setRightTextViewText(locationNeedOpenOrNot(getString(R.string.phone_state_4G)) ? on : off);
        taskRl.setRightTextViewText(moduleOpenOrNot(CreateItemUtils.TASK_INDEX) ? on : off);
        messageRl.setRightTextViewText(moduleOpenOrNot(CreateItemUtils.MESSAGE_INDEX) ? on : off);
        privateRl.setRightTextViewText(moduleOpenOrNot(CreateItemUtils.PRIVATE_INDEX) ? on : off);
        taskFlowRl.setRightTextViewText(moduleOpenOrNot(CreateItemUtils.TASK_FLOW_INDEX) ? on : off);
        flowRl.setRightTextViewText(moduleOpenOrNot(CreateItemUtils.FLOW_INDEX) ? on : off);
        mutiCallRl.setRightTextViewText(moduleOpenOrNot(CreateItemUtils.MULTI_CALL_INDEX) ? on : off);
        attendRl.setRightTextViewText(moduleOpenOrNot(CreateItemUtils.ATTEND_INDEX) ? on : off);
        workPlanRl.setRightTextViewText(moduleOpenOrNot(CreateItemUtils.WORK_PLAN_INDEX) ? on : off);
        try {
            // Cache size sums the internal and external cache directories; a directory that cannot
            // be listed contributes 0 because getFolderSize catches that failure itself. If
            // anything here still throws, the cache row keeps its layout text.
            double cacheSize = getFolderSize(IworkerApplication.getContext().getCacheDir()) + getFolderSize(IworkerApplication.getContext().getExternalCacheDir());
            cacheRl.setRightTextViewText(getFormatSize(cacheSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        pushInfoText.setText(getPushAboutInfo());

        on = getString(R.string.phone_state_yes);
        off = getString(R.string.phone_state_no);
        // The mapping is inverted for the paid row: a free user shows the no string and anyone
        // else shows yes. Both rows read the stored user id, falling back to 0 when none is
        // stored.
        payRl.setRightTextViewText(PermissionUtils.isFreeUser((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)) ? off : on);
        externalRl.setRightTextViewText(PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)) ? on : off);

        // This reads the last location already held by GdLocationUtils; the fresh fix requested
        // below only updates the permission row, not this text.
        if (GdLocationUtils.getLastLocation() == null) {
            locationText.setText(getString(R.string.phone_state_without));
        } else {
            locationText.setText(GdLocationUtils.getLastLocation().getAddress());
        }
        judgeLocationPermisson();
    }

    private String getPushAboutInfo() {
        String result = "";
        // The manufacturer is compared case-insensitively. A match shows a channel id stored in
        // preferences (empty when absent), and any other device shows the registration id from the
        // push client. getPhoneManufacturer never returns null, so the comparison cannot meet
        // null.
        if(getPhoneManufacturer().equalsIgnoreCase("huawei")){
            result = getString(R.string.phone_state_push_huawei) + PreferencesUtils.getPreferenceValue("key.iworker.channel.id", "");
        }else {
            result = getString(R.string.phone_state_push_xiaomi)+ MiPushClient.getRegId(this);
        }
        Log.d("PUSHID",result);
        return result;
    }

    /**
     * 检查定位权限
     */
    private void judgeLocationPermisson() {
        // Requests a fresh high-accuracy fix with address lookup, using a 30000 ms HTTP timeout
        // and a 5000 ms interval, with the location cache off and mock locations allowed. The
        // listener stops the client after its first callback, so only one result is used.
        final GdLocationUtils gdLocationUtils = new GdLocationUtils(this);
        gdLocationUtils.mLocationOption = new AMapLocationClientOption();
        gdLocationUtils.mLocationOption.setHttpTimeOut(30000);
        gdLocationUtils.mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        gdLocationUtils.mLocationOption.setNeedAddress(true);
        gdLocationUtils.mLocationOption.setInterval(5000);
        gdLocationUtils.mLocationOption.setLocationCacheEnable(false);
        gdLocationUtils.mLocationOption.setWifiActiveScan(true);
        gdLocationUtils.mLocationOption.setMockEnable(true);
        gdLocationUtils.mLocationClient = new AMapLocationClient(activity);
        gdLocationUtils.mLocationClient.setLocationOption(gdLocationUtils.mLocationOption);
        gdLocationUtils.mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Every callback dismisses the progress dialog first, whatever the result.
                PromptManager.dismissDialog(materialDialog);
                if (aMapLocation != null) {
                    // Error code 0 sets the with text and 4 sets the without-net text; any other
                    // code, or a null location, sets the without text. The client is stopped on
                    // each path.
                    if (aMapLocation.getErrorCode() == 0) {
                        gpsPermiRl.setRightTextViewText(getString(R.string.phone_state_with));
                    } else if (aMapLocation.getErrorCode() == 4) {
                        gpsPermiRl.setRightTextViewText(getString(R.string.phone_state_without_net));
                    } else {
                        gpsPermiRl.setRightTextViewText(getString(R.string.phone_state_without));
                    }
                    gdLocationUtils.stopLocation();
                } else {
                    gpsPermiRl.setRightTextViewText(getString(R.string.phone_state_without));
                    gdLocationUtils.stopLocation();
                }
                if (activity == null) {
                    gdLocationUtils.stopLocation();
                }
            }
        });
        gdLocationUtils.mLocationClient.startLocation();
    }

    /**
     * 获取手机型号
     */
    private String getPhoneModel() {
        // Build.MODEL is read as is; null becomes an empty string, so the row never receives null.
        String phoneModel = Build.MODEL;
        if (phoneModel != null) {
            return phoneModel;
        }
        return "";
    }

    /**
     * 获取手机厂商
     */
    private String getPhoneManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            return manufacturer;
        }
        return "";
    }

    /**
     * 判断 GPS、WIFI、4G 是否打开
     */
    private boolean locationNeedOpenOrNot(String needType) {
        // Returns true only when needType equals one of the case labels exactly and that radio
        // check passes. Any other string falls through and returns false, so the resource strings
        // passed from initData have to match these labels.
        boolean isSuccess = false;
        switch (needType) {
            case "GPS":
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                isSuccess = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                break;
            case "WIFI":
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                isSuccess = (wm != null && wm.isWifiEnabled());
                break;
            case "4G":
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // Mobile data counts only when the active network is cellular and reports LTE. On
                // Wi-Fi, with no active network, or on any other cellular type, the result is
                // false even if mobile data is enabled.
                if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    int subType = telephonyManager.getNetworkType();
                    if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                        isSuccess = true;
                    }
                }
                break;
        }
        return isSuccess;
    }

    /**
     * 模块是否开启
     */
    private boolean moduleOpenOrNot(long type) {
        return CreateItemUtils.itemMenuHasModel(type);
    }

    /**
     * 取得文件夹大小
     */
    private long getFolderSize(File file) throws Exception {
        // Recursive sum of file lengths in bytes, descending into subdirectories. A null directory
        // or a null listing throws inside the try, where it is caught and printed. Such a failure
        // contributes the total gathered so far, which is 0 when it fails at the start.
        long size = 0;

        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 转换文件大小
    private String getFormatSize(double size) {
        String result = "";
        // Divides by 1024 step by step and stops at the first unit whose value is below 1024,
        // rounding half up to two decimals. For example, 1536 bytes gives 1.5 KB, printed as
        // 1.50KB. 500 bytes stays in bytes and prints as 500.0Byte because size is a double.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            result = size + "Byte";
            return result;
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            result = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return result;
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            result = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return result;
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            result = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
            return result;
        }
        // Sizes of 1024 GB or more end here as TB with two decimals; this branch builds the
        // BigDecimal from the double value itself rather than from its string form.
        BigDecimal result4 = new BigDecimal(teraBytes);
        result = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
        return result;
    }
}
