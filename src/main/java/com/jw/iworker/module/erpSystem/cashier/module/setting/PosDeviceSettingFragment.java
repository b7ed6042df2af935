/*
 * Shows this device's id and configured store, fetches the POS binding record from the server, and
 * then offers either a store picker and editable device name (unbound) or a read-only bound view.
 * initData fills the device number and store name from CashierConfigManager before calling
 * loadDeviceBindConfig, whose response picks the spinner or the text view. When the device is
 * bound, it also copies the record into the shared StoreBaseInfoBean. The submit button posts a
 * binding for the selected store, or for the configured store if none is selected, and reloads on
 * success. The callbacks share mStores, mSelectStoresBean, id and materialDialog, and spinner
 * positions must line up with mStores indices.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.cashier.CashierConstans;
import com.jw.iworker.module.erpSystem.cashier.bean.PosDeviceSettingInfo;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DeviceUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PosDeviceSettingFragment extends BaseAllFragment {

    private CashierColorButton mBtnAction;
    private EditText mEtPosName;
    private TextView mTvShopName;
    private TextView mTvDeviceNo;
    private TextView mTvDeviceSetTip;
    private MaterialSpinner mSpiStoreName;

    /**
     * Record id from the last load; sent as data_id on save only when it is non-empty.
     */
    private String id;
    private String storeId;
    private String storeName;
    /**
     * Single loading dialog reused by showLoadDialog and hidden on every callback path.
     */
    private MaterialDialog materialDialog;
    /**
     * Store picked in the spinner; stays null until a user selection or a setSpinnerChecked match,
     * in which case submit falls back to CashierConfigManager's store.
     */
    private PosDeviceSettingInfo.StoresBean mSelectStoresBean;
    /**
     * Store list from the server; spinner position i maps to mStores.get(i) because
     * converStoreStrList keeps the list order.
     */
    private List<PosDeviceSettingInfo.StoresBean> mStores;

    @Override
    protected void initView(View view) {
        mTvDeviceSetTip = (TextView) findViewById(R.id.cashier_setting_device_tip_tv);
        mTvDeviceNo = (TextView) findViewById(R.id.cashier_setting_device_no_tv);
        mTvShopName = (TextView) findViewById(R.id.cashier_setting_bind_shopname_tv);
        mBtnAction = (CashierColorButton) findViewById(R.id.cashier_setting_device_submit_btn);
        mEtPosName = (EditText) findViewById(R.id.cashier_setting_local_pos_name_et);
        mSpiStoreName = (MaterialSpinner) findViewById(R.id.cashier_set_store_name_spi);

        // The tip stays hidden until a load reports the bound state.
        mTvDeviceSetTip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        String deviceAndroidId = DeviceUtils.getDeviceIdCode();
        mTvDeviceNo.setText(deviceAndroidId);
        storeId = CashierConfigManager.getInstance().getStoreId();
        storeName = CashierConfigManager.getInstance().getStoreName();
        mTvShopName.setText(storeName);

        loadDeviceBindConfig();
    }

    private void loadDeviceBindConfig() {
        showLoadDialog("读取中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("object_key", "pay_pos_setting_key");
        // The record is looked up by CashierConfigManager's device number, which comes from a
        // different source than the DeviceUtils id shown on screen and posted as device_no.
        params.put("data_id", CashierConfigManager.getInstance().getDeviceNo());
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));

        CashierApiService.getPosBindConfig(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && response.containsKey("header")) {
                    JSONObject header = response.getJSONObject("header");
                    String headerJson = header.toJSONString();
                    try {
                        PosDeviceSettingInfo posDeviceSettingInfo = JSON.parseObject(headerJson, PosDeviceSettingInfo.class);
                        mStores = posDeviceSettingInfo.getStores();
                        id = posDeviceSettingInfo.getId();
                        // A null store list ends handling early, after hiding the dialog, and
                        // leaves the views as initData set them; id has already been updated.
                        if (mStores == null) {
                            PromptManager.hideMaterialLoadView(materialDialog);
                            return;
                        }
                        // Only a status equal to SATAUS_CLOSE counts as unbound; any other status
                        // takes the bound branch.
                        if (posDeviceSettingInfo.getStatus_id() == CashierConstans.SATAUS_CLOSE) {
                            // 未绑定
                            mSpiStoreName.setVisibility(View.VISIBLE);
                            mTvShopName.setVisibility(View.GONE);
                            // An empty server list gets one entry for the configured store so the
                            // spinner always has a choice; this adds to the parsed list itself.
                            if(CollectionUtils.isEmpty(mStores)){
                                PosDeviceSettingInfo.StoresBean storesBean = new PosDeviceSettingInfo.StoresBean();
                                storesBean.setStore_id(CashierConfigManager.getInstance().getStoreId());
                                storesBean.setStore_name(CashierConfigManager.getInstance().getStoreName());
                                mStores.add(storesBean);
                            }
                            List<String> storeNames = converStoreStrList(mStores);
                            mSpiStoreName.setItems(storeNames);
                            // Preselects the configured store by name, which also sets
                            // mSelectStoresBean when a match is found.
                            setSpinnerChecked(mSpiStoreName,CashierConfigManager.getInstance().getStoreName());
                        } else {
                            // 已绑定
                            mSpiStoreName.setVisibility(View.GONE);
                            mTvShopName.setVisibility(View.VISIBLE);
                            mTvShopName.setText(posDeviceSettingInfo.getStore_name());
                            mEtPosName.setText(posDeviceSettingInfo.getDevice_info());
                            ViewUtils.setEditTextReadOnly(mEtPosName, false);
                            // The disabled button shows the server's status name, so a bound
                            // device cannot resubmit from here.
                            mBtnAction.setEnabled(false);
                            mBtnAction.setText(posDeviceSettingInfo.getStatus_name());
                            mTvDeviceSetTip.setVisibility(View.VISIBLE);

                            // Keeps the shared cashier config in step with the bound record.
                            updateGlobalDeviceConfig(posDeviceSettingInfo);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("数据解析异常");
                    }
                } else {
                    ToastUtils.showShort("数据返回异常");
                }
                // Hides the dialog on every path except the early return, which hides it itself.
                PromptManager.hideMaterialLoadView(materialDialog);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(error.getMessage());
                PromptManager.hideMaterialLoadView(materialDialog);
            }
        });
    }

    /**
     * Writes into the bean held by CashierConfigManager and creates pos_info when it is absent.
     * Status and store id are turned into strings by concatenation, so 1 becomes "1".
     */
    private void updateGlobalDeviceConfig(PosDeviceSettingInfo posDeviceSettingInfo) {
        StoreBaseInfoBean storeBaseInfoBean = CashierConfigManager.getInstance().getStoreBaseInfoBean();

        if(posDeviceSettingInfo != null){
            StoreBaseInfoBean.PosDeviceBean posInfo = storeBaseInfoBean.getPos_info();
            if(posInfo == null){
                posInfo = new StoreBaseInfoBean.PosDeviceBean();
                storeBaseInfoBean.setPos_info(posInfo);
            }

            posInfo.setCompany_id(posDeviceSettingInfo.getCompany_id());
            posInfo.setDevice_info(posDeviceSettingInfo.getDevice_info());
            posInfo.setDevice_no(posDeviceSettingInfo.getDevice_no());
            posInfo.setStatus_id(posDeviceSettingInfo.getStatus_id()+"");
            posInfo.setStore_id(posDeviceSettingInfo.getStore_id()+"");
        }
    }

    /**
     * Builds the names in list order; a null or empty list gives an empty list.
     */
    private List<String> converStoreStrList(List<PosDeviceSettingInfo.StoresBean> stores) {
        List<String> storeNames = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(stores)){
            for (PosDeviceSettingInfo.StoresBean store : stores) {
                storeNames.add(store.getStore_name());
            }
        }
        return storeNames;
    }

    /**
     * The first call creates the dialog with the fixed text "读取中..."; later calls replace its
     * content with the argument and show it again if it is hidden.
     */
    private void showLoadDialog(String content) {
        if (materialDialog != null) {
            materialDialog.setContent(content);
            if (!materialDialog.isShowing()) {
                materialDialog.show();
            }
        } else {
            materialDialog= PromptManager.showMaterialLoadView(getActivity(), "读取中...");
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDeviceBindConfig();
            }
        });

        mSpiStoreName.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The position is used directly as an index into mStores, which relies on the
                // spinner items having been built from mStores in the same order.
                if (mStores != null) {
                    mSelectStoresBean = mStores.get(position);
                }
            }
        });
    }

    /**
     * Rejects a blank trimmed device name. Otherwise it posts save_data as a JSON array string
     * holding one object with structure "header" and the binding data, always marked with status 1
     * and "已绑定".
     */
    private void postDeviceBindConfig() {
        String deviceAndroidId = DeviceUtils.getDeviceIdCode();
        String deviceName = mEtPosName.getText().toString().trim();
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtils.showShort("设备名称不能为空");
        } else {
            showLoadDialog("配置提交中..");
            HashMap<String, Object> params = new HashMap<>();
            params.put("object_key", "pay_pos_setting_key");
            params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));

            JSONArray saveData = new JSONArray();
            JSONObject header = new JSONObject();
            JSONObject data = new JSONObject();
            // With no store selected, the store id and name fall back to the values in
            // CashierConfigManager.
            data.put("store_id", mSelectStoresBean != null ? mSelectStoresBean.getStore_id() : CashierConfigManager.getInstance().getStoreId());
            data.put("store_name", mSelectStoresBean != null ? mSelectStoresBean.getStore_name() : CashierConfigManager.getInstance().getStoreName());
            data.put("device_no", deviceAndroidId);
            data.put("device_info", deviceName);
            if (!TextUtils.isEmpty(id)) {
                data.put("data_id", id);
            }
            data.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", Long.valueOf(0L)));
            data.put("status_id", Integer.valueOf(1)); //配置完成后，字段为已绑定
            data.put("status_name", "已绑定");
            header.put("structure", "header");
            header.put("data", data);
            saveData.add(header);

            // The array is sent as a serialized string, not as a nested object.
            params.put("save_data", saveData.toJSONString());


            CashierApiService.postPosBindConfig(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.hideMaterialLoadView(materialDialog);
                    // A null response only hides the dialog, with no toast and no reload.
                    if(response != null){
                        ToastUtils.showShort("提交成功");
                        // Reloading switches the screen to the bound view and updates the global
                        // config.
                        loadDeviceBindConfig();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showShort(error.getMessage());
                    PromptManager.hideMaterialLoadView(materialDialog);
                }
            });
        }
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.PosDeviceSettingFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_setting_device;
    }

    /**
     * Linear search by store name, where the first match wins if names repeat. For items ["A","B"]
     * and the value "B", index 1 is selected and mSelectStoresBean becomes mStores.get(1). With no
     * match or an empty value, the selection is left unchanged.
     */
    private void setSpinnerChecked(MaterialSpinner spinner, String checkedValue) {
        if (!TextUtils.isEmpty(checkedValue)) {
            List<String> items = spinner.getItems();
            for (int i = 0, k = items.size(); i < k; i++) {
                if (checkedValue.equals(items.get(i).toString())) {
                    spinner.setSelectedIndex(i);
                    if(CollectionUtils.isNotEmpty(mStores)){
                        mSelectStoresBean = mStores.get(i);
                    }
                    return;
                }
            }
        }
    }
}
