/*
 * Shows one store's details as a column of label and value rows, with the store name as the title.
 * The store comes either as a serialized model in the launch intent or, failing that, as a JSON
 * string with an id and object key, used to fetch the store and parse its "header" object. Both
 * paths end in the same two calls: the title update, then the row building, which appends eight
 * rows in a fixed order. Blank values show as empty text.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:门店的详细信息
 */

public class StoreDetailActivity extends BaseActivity {
   /**
    * The store being shown, taken from the intent or from the fetched header.
    */
   private ErpUserInfoStoresModel  storesModel;
   /**
    * Container the detail rows are appended to.
    */
   private LinearLayout storeInfoLayout ;
   private static final String TAG = "StoreDetailActivity";

   /**
    * Intent extra holding a serialized ErpUserInfoStoresModel; it takes priority over
    * STORE_KEY_VALUE.
    */
   public static String STORE_DETAIL = "store_detail";
   /**
    * Intent extra holding a JSON object string whose "id" and "object_key" fields name the store
    * to fetch.
    */
   public static String STORE_KEY_VALUE = "store_key_value";
    @Override
    protected int getActivityTag() {
        return R.integer.StoreDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_store_detail_layout;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        setText("门店详情");
        storeInfoLayout = (LinearLayout) findViewById(R.id.main_container_fl);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The key-value extra is read only when the model extra is absent; if neither yields data,
        // the screen keeps the default title and no rows.
        if (intent != null){
            storesModel = (ErpUserInfoStoresModel) intent.getSerializableExtra(STORE_DETAIL);
            if(storesModel != null){
                initDetailView(storesModel);
                showStoreDetail(storesModel);
            }else{
                String store_key_value = intent.getStringExtra(STORE_KEY_VALUE);
                // Only a string that parses to a non-null JSON object starts the request.
                JSONObject jsonObject = JSONObject.parseObject(store_key_value);
                if (jsonObject != null){
                    getStoreInfo(jsonObject);
                }
            }

        }
    }

    /**
     * Appends rows in display order: name, level, related department, joined region, address,
     * master, contact phone and members. Nothing is cleared first, so each call adds a new set of
     * rows.
     */
    private void showStoreDetail(ErpUserInfoStoresModel storesModel) {
        ContentRelativeLayout storeNameLayout = createContentRelativeLayout(getBaseContext(), getString(R.string.erp_store_name), storesModel.getName());
          storeInfoLayout.addView(storeNameLayout);

        ContentRelativeLayout storeLevelLayout = createContentRelativeLayout(getBaseContext(), getString(R.string.erp_store_level), storesModel.getStore_level());
        storeInfoLayout.addView(storeLevelLayout);

        ContentRelativeLayout storeRelativeLayout = createContentRelativeLayout(getBaseContext(), getString(R.string.erp_store_relative_department), storesModel.getCon_dept_name());
        storeInfoLayout.addView(storeRelativeLayout);

        // Missing parts are skipped. For example, a store missing its city shows "A-C".
        ContentRelativeLayout storeProvinceLayout = createContentRelativeLayout(getBaseContext(), getString(R.string.erp_store_province), joinRegionParts(storesModel.getProvince(), storesModel.getCity(), storesModel.getCounty()));
        storeInfoLayout.addView(storeProvinceLayout);

        ContentRelativeLayout storeAddressLayout = createContentRelativeLayout(getBaseContext(), getString(R.string.erp_store_address), storesModel.getAddress());
        storeInfoLayout.addView(storeAddressLayout);

       ContentRelativeLayout storeMasterLayout = createContentRelativeLayout(getBaseContext(), getString(R.string.erp_store_master), storesModel.getMaster_name());
        storeInfoLayout.addView(storeMasterLayout);

        ContentRelativeLayout storeContactLayout = createContentRelativeLayout(getBaseContext(), getString(R.string.erp_store_contact), storesModel.getPhone());
        storeInfoLayout.addView(storeContactLayout);

        ContentRelativeLayout storeMemberLayout = createContentRelativeLayout(getBaseContext(), getString(R.string.erp_store_members), storesModel.getMember_name());
        storeInfoLayout.addView(storeMemberLayout);
    }

    @Override
    public void refresh(Object o) {

    }

    private void getStoreInfo(JSONObject jsonObject) {
        // The progress dialog stays up until a response or error arrives; each path below
        // dismisses it.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_requesting));
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String,Object> params = new HashMap<>();
        // The id must be a numeric string: Long.valueOf throws NumberFormatException for anything
        // else, null included, and this runs before the request is sent.
        params.put("data_id", Long.valueOf(jsonObject.getString("id")));
        params.put("object_key", jsonObject.getString("object_key"));
        params.put("company_id", companyId);
        NetworkLayerApi.getStoreDetiles(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is closed before parsing; any exception while parsing or building
                // rows is reported with the network error toast.
                try {
                    PromptManager.dismissDialog(materialDialog);
                    // A response without a "header" key only closes the dialog, leaving the
                    // default title and no rows.
                    if (response != null && response.containsKey("header")) {
                        JSONObject storeJsonObject = response.getJSONObject("header");
                        String storeInfos = storeJsonObject.toJSONString();
                        storesModel = JSONObject.parseObject(storeInfos, ErpUserInfoStoresModel.class);
                        if (storesModel != null) {
                            initDetailView(storesModel);
                            showStoreDetail(storesModel);

                        }
                    }
                }catch (Exception e){
                    PromptManager.dismissDialog(materialDialog);
                    ToastUtils.showNetErrorToast();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Joins the non-blank parts with "-" and never adds a leading or trailing separator: ("X",
     * "Y", "Z") gives "X-Y-Z", and all-blank input gives an empty string.
     */
    private String joinRegionParts(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (StringUtils.isNotBlank(part)) {
                if (builder.length() > 0) {
                    builder.append("-");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * Builds one read-only row: the label on the left, the value on the right with null or blank
     * turned into empty text, and no arrow.
     */
    private ContentRelativeLayout createContentRelativeLayout(Context baseContext, String leftValue, @Nullable String rightValue) {
        ContentRelativeLayout storeLayout = new ContentRelativeLayout(baseContext);
        storeLayout.setLeftTextViewText(leftValue);
        storeLayout.setRightTextViewText(StringUtils.isNotBlank(rightValue)?rightValue:"");
        storeLayout.setShowArrow(false);
        return storeLayout;
    }

    /**
     * Uses the store name as the title, falling back to the same default title set in initView
     * when the name is blank.
     */
    private void initDetailView(ErpUserInfoStoresModel storesModel) {
        setText(StringUtils.isNotBlank(storesModel.getName()) ? storesModel.getName() : "门店详情");
    }
}
