/*
 * Keeps the cashier's runtime setup in one lazily made singleton. The store data from
 * setStoreBaseInfoBean, the chosen assistant, the bound member and the scale flag live in memory,
 * while the printer flag, lock password and ticket format go through preferences. Most getters dig
 * into StoreBaseInfoBean with null checks and return null, "" or an empty list when a part is
 * missing, so they can be called before store data is set. clear() drops the in-memory store state
 * but leaves preference values and the cached ticket format.
 */
package com.jw.iworker.module.erpSystem.cashier.dataRepertory;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.CashierConstans;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.SalesPersonBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.module.account.CashierLockScreenActivity;
import com.jw.iworker.module.erpSystem.cashier.module.setting.PrintTicketSettingFragment;
import com.jw.iworker.util.DeviceUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台运行时配置: 门店基础信息, 支付配置, 当前导购, 绑定的会员, 设备状态, 锁屏密码与小票格式
 */
public class CashierConfigManager {

    /**
     * 南京桥(NJQ)私有云的私有云标识 (raw/iworker 中 iworker.private.cloud.key 的值)
     */
    private static final String NJQ_PRIVATE_CLOUD_KEY = "njq";

    /**
     * Created on the first getInstance call and kept for the process. clear() empties its fields
     * but does not drop it.
     */
    private static CashierConfigManager instance;

    private StoreBaseInfoBean storeBaseInfoBean;
    private SalesPersonBean selectedSaler;
    private CashierMemberBean bindMember;
    private PrintTicketSettingFragment.PrintTicketConfig printTicketConfig;
    /**
     * Held only in memory, unlike the printer flag, so it is false on a new instance and after
     * clear().
     */
    private boolean startWeightDevice;

    private CashierConfigManager() {
    }

    public static CashierConfigManager getInstance() {
        // Checks instance twice, outside and inside the lock. Only early callers take the lock,
        // and a thread that waited on it does not build a second instance.
        if (instance == null) {
            synchronized (CashierConfigManager.class) {
                if (instance == null) {
                    instance = new CashierConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当前包是否为 NJQ 私有云版本
     */
    public static boolean checkIsNjqPrivateCloud() {
        String key = IworkerApplication.mPrivateCloudKey;
        // Trims the key and compares it ignoring case, so surrounding spaces or a different case
        // still match. A null key gives false.
        return key != null && NJQ_PRIVATE_CLOUD_KEY.equalsIgnoreCase(key.trim());
    }

    /**
     * 清除门店相关的缓存 (退出收银时)
     */
    public static void clear() {
        // Does nothing before the first getInstance call. printTicketConfig is left as it is,
        // since it mirrors a saved preference.
        if (instance != null) {
            synchronized (CashierConfigManager.class) {
                instance.storeBaseInfoBean = null;
                instance.selectedSaler = null;
                instance.bindMember = null;
                instance.startWeightDevice = false;
            }
        }
    }

    public StoreBaseInfoBean getStoreBaseInfoBean() {
        return storeBaseInfoBean;
    }

    public void setStoreBaseInfoBean(StoreBaseInfoBean storeBaseInfoBean) {
        this.storeBaseInfoBean = storeBaseInfoBean;
    }

    /**
     * Shared by the store getters below. Null when store data is not set or lacks store_info.
     */
    private StoreBaseInfoBean.StoreInfoBean getStoreInfo() {
        return storeBaseInfoBean != null ? storeBaseInfoBean.getStore_info() : null;
    }

    public String getStoreId() {
        StoreBaseInfoBean.StoreInfoBean storeInfo = getStoreInfo();
        // Gives null when store info is missing, while getStoreName and getCurCashierAccountName
        // give "", so this result needs a null check.
        return storeInfo != null ? storeInfo.getStore_id() : null;
    }

    public String getStoreName() {
        StoreBaseInfoBean.StoreInfoBean storeInfo = getStoreInfo();
        return storeInfo != null ? storeInfo.getStore_name() : "";
    }

    /**
     * 当前登录收银的账号名
     */
    public String getCurCashierAccountName() {
        StoreBaseInfoBean.StoreInfoBean storeInfo = getStoreInfo();
        return storeInfo != null ? storeInfo.getName() : "";
    }

    /**
     * 本机设备号
     */
    public String getDeviceNo() {
        // Taken from DeviceUtils on each call, not from pos_info.device_no.
        return DeviceUtils.getDeviceIdCode();
    }

    /**
     * 本机在后台绑定的设备名称 (机号)
     */
    public String getDeviceInfo() {
        // Both the store data and pos_info must be present; otherwise "" is returned.
        if (storeBaseInfoBean != null && storeBaseInfoBean.getPos_info() != null) {
            return storeBaseInfoBean.getPos_info().getDevice_info();
        }
        return "";
    }

    public StoreBaseInfoBean.StorePayConfig getStorePayInfo() {
        return storeBaseInfoBean != null ? storeBaseInfoBean.getPay_infos() : null;
    }

    /**
     * 门店开启的支付方式
     */
    public List<StoreBaseInfoBean.StoreItemPayConfig> getSupportPayConfigList() {
        StoreBaseInfoBean.StorePayConfig payInfo = getStorePayInfo();
        if (payInfo != null && payInfo.getPay_info() != null) {
            return payInfo.getPay_info();
        }
        // A new empty list each time, so adding to it changes no stored config.
        return new ArrayList<>();
    }

    /**
     * 按支付方式编码查找门店的支付配置, 未开启时返回 null
     */
    public StoreBaseInfoBean.StoreItemPayConfig getPayConfig(String payTypeCode) {
        // A null or empty code returns null before the loop.
        if (TextUtils.isEmpty(payTypeCode)) {
            return null;
        }
        for (StoreBaseInfoBean.StoreItemPayConfig config : getSupportPayConfigList()) {
            // Calls equalsIgnoreCase on the code, so a config with a null name is passed over.
            // With two configs of the same name, the first in the list is returned.
            if (payTypeCode.equalsIgnoreCase(config.getName())) {
                return config;
            }
        }
        return null;
    }

    /**
     * 扫码支付方式: 0 扫描顾客付款码, 1 顾客扫码
     */
    public int getPayConfigPattern(ErpCommonEnum.PayType payType) {
        // A null payType or no matching config falls back to CashierConstans.PAY_PARRENT_SCAN.
        StoreBaseInfoBean.StoreItemPayConfig config = payType != null ? getPayConfig(payType.getType()) : null;
        return config != null ? config.getPay_pattern() : CashierConstans.PAY_PARRENT_SCAN;
    }

    public StoreBaseInfoBean.WeightConfigBean getWeightConfigInfo() {
        return storeBaseInfoBean != null ? storeBaseInfoBean.getWeight_config() : null;
    }

    public SalesPersonBean getSelectedSaler() {
        return selectedSaler;
    }

    public void setSelectedSaler(SalesPersonBean selectedSaler) {
        this.selectedSaler = selectedSaler;
    }

    /**
     * 在门店导购中按 id 查找
     */
    public SalesPersonBean querySalesPersonBean(String userId) {
        // Returns null when store data, the assistant list or userId is missing. Matching uses
        // equals, so case and spacing must agree exactly.
        if (storeBaseInfoBean != null && storeBaseInfoBean.getStore_assistants() != null && userId != null) {
            for (SalesPersonBean salesPersonBean : storeBaseInfoBean.getStore_assistants()) {
                if (userId.equals(salesPersonBean.getId())) {
                    return salesPersonBean;
                }
            }
        }
        return null;
    }

    public CashierMemberBean getBindMember() {
        return bindMember;
    }

    public void setBindMember(CashierMemberBean bindMember) {
        this.bindMember = bindMember;
    }

    public boolean isStartPrinter() {
        // Read from preferences on each call with false as the default, so the value survives
        // restarts and clear().
        return (boolean) PreferencesUtils.getPreferenceValue(CashierConstans.CASHIER_PRINTER_IS_START_FLAG, false);
    }

    public void setIsStartPrinter(boolean isStartPrinter) {
        PreferencesUtils.putPreferenceValue(CashierConstans.CASHIER_PRINTER_IS_START_FLAG, isStartPrinter);
    }

    public boolean isStartWeightDevice() {
        return startWeightDevice;
    }

    public void setStartWeightDevice(boolean startWeightDevice) {
        this.startWeightDevice = startWeightDevice;
    }

    /**
     * 本地保存的锁屏密码 (两次 md5); 从未获取过时为 null, 未设置时为 ""
     */
    public String getLockPwd() {
        // sp.contains is what tells the two cases apart, since getString alone would give "" for
        // both.
        String key = CashierLockScreenActivity.getLockPwdFieldName();
        SharedPreferences sp = PreferencesUtils.getSharedPreferences(PreferencesUtils.SharedPreferenceType.PRIVATE);
        return sp.contains(key) ? sp.getString(key, "") : null;
    }

    public void saveLockPwd(String md5Pwd) {
        // Null is written as "" rather than removing the key.
        PreferencesUtils.putPreferenceValue(CashierLockScreenActivity.getLockPwdFieldName(), md5Pwd == null ? "" : md5Pwd);
    }

    public PrintTicketSettingFragment.PrintTicketConfig getPrintTicketConfig() {
        // Parsed once and cached. An empty preference or a parse failure leaves it null, and the
        // next call tries again.
        if (printTicketConfig == null) {
            String json = (String) PreferencesUtils.getPreferenceValue(CashierConstans.CASHIER_CONFIG_PRINT_FORMAT, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    printTicketConfig = JSON.parseObject(json, PrintTicketSettingFragment.PrintTicketConfig.class);
                } catch (Exception e) {
                    // The error is only printed. The caller gets null and must handle it.
                    e.printStackTrace();
                }
            }
        }
        return printTicketConfig;
    }

    public void savePrintTicketConfig(PrintTicketSettingFragment.PrintTicketConfig printTicketConfig) {
        // Updates the cache and the preference together. Null is stored as "", which
        // getPrintTicketConfig treats as no config.
        this.printTicketConfig = printTicketConfig;
        PreferencesUtils.putPreferenceValue(CashierConstans.CASHIER_CONFIG_PRINT_FORMAT,
                printTicketConfig == null ? "" : JSON.toJSONString(printTicketConfig));
    }
}
