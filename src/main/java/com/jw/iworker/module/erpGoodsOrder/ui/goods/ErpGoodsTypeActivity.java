/*
 * Lets the user narrow a goods query by brand and by type, then either returns the filter to its
 * caller or opens the next goods screen. initData restores an earlier choice from the incoming map
 * and starts a request whose product types go to the database and whose brand list is kept as JSON
 * text for the brand picker. Tapping a row opens a picker for result. onActivityResult stores the
 * picked id and label in typeId or brandId, which the confirm button turns into a product_type
 * entry, an other_params JSON string and a display title.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods.NewToolsGoodsListActivity;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpStoreQueryActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpWarehouseQueryActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpGoodsTypeActivity extends BaseActivity {
    public static String DATA_TYPE_ID = "data_type_id";
    public static String DATA_TYPE_TITLE = "data_type_title";
    public static String CHOOSE_DATA = "choose_data"; // 上一层传来已经选择的数据
    public static String CLASS_TYPE = "class_type";
    public static String CHOOSE_ID = "choose_id";
    public static String CHOOSE_NAME = "choose_name";

    private ContentRelativeLayout goodsBrandLayout;
    private View resetBtn;
    private View sureBtn;
    private ContentRelativeLayout goodsTypeLayout;
    /**
     * JSON text of the product_brand array from the server, handed unchanged to
     * GoodsAllBrandActivity; null until the request succeeds.
     */
    private String productBrand;

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private int CHOOSE_TYPE = 4693;
    private int CHOOSE_BRAND = 4692;

    private long storeId;
    private ErpCommonEnum.BillType billType;
    private HashMap<String, Object> lastChoose;

    /**
     * An empty typeId and a brandId of 0 both mean no filter on that field; the confirm handler
     * adds an entry only for a non-empty or non-zero value.
     */
    private String typeId = "";
    private long brandId;
    private String title = "";

    @Override
    protected int getActivityTag() {
        return R.integer.ErpGoodsTypeActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.goods_all_type_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.erp_goods_type_title));

        goodsTypeLayout = (ContentRelativeLayout) findViewById(R.id.goods_type_layout);
        goodsBrandLayout = (ContentRelativeLayout) findViewById(R.id.goods_brand_layout);
        this.resetData();
        this.resetBtn = findViewById(R.id.reset_button);
        this.sureBtn = findViewById(R.id.sure_button);
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        this.resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetData();
            }
        });
        this.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                // title is a field because getJumpIntent also reads it, so it is cleared here
                // before each build. Example: brandId 5 and typeId "12" give product_type "12",
                // other_params holding brand_id 5, the brand text, type_id "12" and the type text,
                // and a title of the brand text, a comma, then the type text. With neither chosen
                // the map stays empty and the title is "".
                title = "";
                if (brandId != 0) {
                    object.put("brand_id", brandId);
                    object.put("brand_name", goodsBrandLayout.getText());
                    title += goodsBrandLayout.getText();
                }
                if (StringUtils.isNotBlank(typeId)) {
                    object.put("type_id", typeId);
                    object.put("type_name", goodsTypeLayout.getText());
                    hashMap.put("product_type", typeId);
                    if (StringUtils.isNotBlank(title)) {
                        title += ",";
                    }
                    title += (goodsTypeLayout.getText());
                }
                // other_params is added only when at least one filter was chosen, so an empty JSON
                // object is never sent.
                if (object.size() > 0) {
                    String value = object.toJSONString();
                    hashMap.put("other_params", value);
                }
                // For TOOLS_CONTROLS the caller receives the map and title as a result; every
                // other bill type starts the screen picked by getJumpIntent. Both paths close this
                // screen.
                if (billType == ErpCommonEnum.BillType.TOOLS_CONTROLS) {
                    Intent intent = new Intent();
                    intent.putExtra(DATA_TYPE_ID, hashMap);
                    intent.putExtra(DATA_TYPE_TITLE, title);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    Intent intent = getJumpIntent(hashMap);
                    startActivity(intent);
                }
                finish();
            }
        });
        goodsTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsAllTypeActivity.class);
                intent.putExtra(ErpGoodsTypeActivity.CHOOSE_ID, typeId);
                activity.startActivityForResult(intent, CHOOSE_TYPE);
            }
        });
        goodsBrandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsAllBrandActivity.class);
                // If the brand request has not returned yet, productBrand is null and the brand
                // screen receives no list to show.
                intent.putExtra(GoodsAllBrandActivity.DATA_CONTENT, productBrand);
                intent.putExtra(ErpGoodsTypeActivity.CHOOSE_ID, brandId);
                activity.startActivityForResult(intent, CHOOSE_BRAND);
            }
        });
    }

    /**
     * Clears both filters back to their no-filter values and shows 全部 on both rows; it runs at
     * view setup and from the reset button.
     */
    private void resetData() {
        this.typeId = "";
        this.brandId = 0;
        this.goodsTypeLayout.setRightTextViewText("全部");
        this.goodsBrandLayout.setRightTextViewText("全部");
    }

    @Override
    public void onBackPressed() {
        // When the caller records in CLASS_TYPE that it came from ErpGoodsListActivity, back
        // reopens that list with the same bill type instead of just popping this screen.
        String class_type = getIntent().getStringExtra(CLASS_TYPE);
        if (StringUtils.isNotBlank(class_type) && class_type.endsWith("ErpGoodsListActivity")) {
            Intent intent = new Intent(this, ErpGoodsListActivity.class);
            intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE, billType);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        billType = (ErpCommonEnum.BillType) intent.getExtras().getSerializable(ErpBaseActivity.ERP_BILL_TYPE);
        storeId = intent.getLongExtra(ErpBaseActivity.ERP_STORE_ID, 0);
        lastChoose = (HashMap<String, Object>) intent.getSerializableExtra(CHOOSE_DATA);
        if (lastChoose != null) {
            // Restores the earlier choice from the other_params JSON the confirm handler produced;
            // each field is read only when its key is present, so the other keeps its reset value.
            if (lastChoose.containsKey("other_params")) {
                String otherParams = (String) lastChoose.get("other_params");
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(otherParams);
                if (object.containsKey("type_id")) {
                    typeId = object.getString("type_id");
                    String type_name = object.getString("type_name");
                    goodsTypeLayout.setRightTextViewText(type_name);
                }
                if (object.containsKey("brand_id")) {
                    brandId = object.getLongValue("brand_id");
                    String brand_name = object.getString("brand_name");
                    goodsBrandLayout.setRightTextViewText(brand_name);
                }
            }
        }
        this.getDataForService();
    }

    /**
     * The choice map is attached only when it has entries, so an empty map reaches initData as a
     * null lastChoose.
     */
    public static Intent jumpErpGoodsTypeActivity(Context activity, ErpCommonEnum.BillType billType, HashMap<String, Object> hashMap) {
        Intent intent = new Intent(activity, ErpGoodsTypeActivity.class);
        intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE, billType);
        if (hashMap != null && hashMap.size() > 0) {
            intent.putExtra(ErpGoodsTypeActivity.CHOOSE_DATA, hashMap);
        }
        return intent;
    }


    private void getDataForService() {
        // The company id comes from preferences with 0L as the default; the cast to Long relies on
        // the stored value being a Long.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", company_id);
        NetworkLayerApi.getErpGoodsRelatedData(param, new Response.Listener<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(com.alibaba.fastjson.JSONObject response) {
                if (response != null) {
                    if (response.containsKey("product_type")) {
                        JSONArray jsonArray = response.getJSONArray("product_type");
                        if (jsonArray != null) {
                            // Product types are converted to ErpGoodsTypeModel objects and written
                            // through DbHandler rather than kept on this screen.
                            List<ErpGoodsTypeModel> modelList = JSON.parseArray(jsonArray.toJSONString(), ErpGoodsTypeModel.class);
                            DbHandler.addAll(modelList);
                        }
                    }
                    if (response.containsKey("product_brand")) {
                        JSONArray typeArray = response.getJSONArray("product_brand");
                        ErpGoodsTypeActivity.this.productBrand = typeArray.toJSONString();
                    }

                }
            }
        }, new Response.ErrorListener() {
            // Errors are shown to the user, and productBrand then stays null.
            @Override
            public void onErrorResponse(VolleyError v) {
                Toast.makeText(ErpGoodsTypeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, so backing out of a picker keeps the previous
        // selection.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_TYPE) {
                String typeName = data.getStringExtra(ErpGoodsTypeActivity.CHOOSE_NAME);
                typeId = data.getStringExtra(ErpGoodsTypeActivity.CHOOSE_ID);
                this.goodsTypeLayout.setRightTextViewText(typeName);
            } else if (requestCode == CHOOSE_BRAND) {
                String brandName = data.getStringExtra(ErpGoodsTypeActivity.CHOOSE_NAME);
                // getLongExtra falls back to 0 when the extra is missing or is not a long, as with
                // the String "0" the brand picker sends for its 全部 row, so that row clears the
                // brand filter.
                brandId = data.getLongExtra(ErpGoodsTypeActivity.CHOOSE_ID, 0);
                this.goodsBrandLayout.setRightTextViewText(brandName);
            }
        }
    }

    private Intent getJumpIntent(HashMap<String, Object> hashMap) {
        Intent intent = new Intent();
        // Store and warehouse inventory open their query screens without the bill type; every
        // other type opens NewToolsGoodsListActivity with the bill type, and a sale bill also
        // passes the store id.
        if (billType == ErpCommonEnum.BillType.STORE_INVENTORY) {
            intent.setClass(this, ErpStoreQueryActivity.class);
        } else if(billType == ErpCommonEnum.BillType.WAREHOUSE_INVENTORY) {
            intent.setClass(this, ErpWarehouseQueryActivity.class);
        } else if(billType == ErpCommonEnum.BillType.TOOLS_CONTROLS) {
            intent.setClass(ErpGoodsTypeActivity.this, NewToolsGoodsListActivity.class);
            intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE, billType);
        } else {
            intent.setClass(ErpGoodsTypeActivity.this, NewToolsGoodsListActivity.class);
            intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE, billType);
            if(billType == ErpCommonEnum.BillType.SALE_BILL){
                intent.putExtra(ErpBaseActivity.ERP_STORE_ID,storeId);
            }
        }
        intent.putExtra(DATA_TYPE_ID, hashMap);
        intent.putExtra(DATA_TYPE_TITLE, title);
        return intent;
    }
}
