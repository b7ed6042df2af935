/*
 * Handles a decoded scan for bill screens by routing it according to the bill type passed in the
 * launch intent. Inventory and stock-taking types open their query screen with the scanned text,
 * and the tools type returns the text to the caller. Every other type looks up goods on the
 * server, by batch number or by barcode depending on the toggle in the bottom bar. For a sale bill
 * without a store id, the user's store is fetched first and the lookup runs in that callback. A
 * found goods item is either passed to a target screen or appended to the cached cart for the bill
 * type; the progress dialog state and restartScan connect these async callbacks back to the
 * camera.
 */
package com.jw.iworker.widget.scans;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUserInfoStoreHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpStoreQueryActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpWarehouseQueryActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.ErpStockTakingActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.SoundPlayUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureBillActivity extends CaptureActivity implements SurfaceHolder.Callback{
    public static final int CAPTURE_RESULT_CODE = 1318;

    public static final String SCAN_SALE_BILL_MODEL = "scan_sale_bill_model";
    public static final String IS_BATCH_NUMBER = "is_picker_number";
    public static final String IS_BATCH_NUM_BILL = "is_picker_bill";
    /**
     * When true, a found goods item opens classActivity, or ErpGoodsListActivity if that is null,
     * instead of being added to the cached cart.
     */
    protected boolean handleBySelf;
    protected Class classActivity;
    /**
     * Enables the batch/barcode toggle; without it the bottom bar is hidden and lookups search by
     * barcode.
     */
    protected boolean isBatchNumBill;
    /**
     * Progress dialog for the lookup, created on first use and reused. Whether it is still showing
     * decides if a lookup response is handled.
     */
    protected MaterialDialog materialDialog;
    /**
     * Store from the launch intent; 0 means none, which makes a sale bill fetch the user's store
     * before searching.
     */
    protected long store_id;
    /**
     * Kept when the intent has no bill type extra.
     */
    protected ErpCommonEnum.BillType billType = ErpCommonEnum.BillType.ORDER_BILL;
    private MaterialDialog numberDialog;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Intent intent = getIntent();
        if (intent.hasExtra(ErpBaseActivity.ERP_BILL_TYPE)) {
            billType = (ErpCommonEnum.BillType) intent.getSerializableExtra(ErpBaseActivity.ERP_BILL_TYPE);
        }
        if (intent.hasExtra(ErpBaseActivity.ERP_STORE_ID)) {
            store_id = intent.getLongExtra(ErpBaseActivity.ERP_STORE_ID, 0);
        }
        if (intent.hasExtra("handleBySelf")) {
            handleBySelf = intent.getBooleanExtra("handleBySelf", false);
        }
        if (intent.hasExtra("class_activity")) {
            classActivity = (Class) intent.getSerializableExtra("class_activity");
        }
        if (intent.hasExtra(IS_BATCH_NUM_BILL)) {
            isBatchNumBill = intent.getBooleanExtra(IS_BATCH_NUM_BILL, false);
        }
        // Outside batch mode, barcode search is selected and the bar is hidden, so the user cannot
        // switch.
        if (!isBatchNumBill){
            scansBottomView.setVisibility(View.GONE);
            scansBatch.setSelected(false);
            scansBarCode.setSelected(true);
        }else {
            scansBottomView.setVisibility(View.VISIBLE);
            scansBatch.setSelected(true);
            scansBatch.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    scansBatch.setSelected(true);
                    scansBarCode.setSelected(false);
                }
            });
            scansBarCode.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    scansBarCode.setSelected(true);
                    scansBatch.setSelected(false);
                }
            });
        }
    }

    /**
     * The field is cleared after dismissing, so a second call does nothing.
     */
    protected void disMissDialog() {
        if (numberDialog != null) {
            PromptManager.dismissDialog(numberDialog);
            numberDialog = null;
        }
    }

    private void toToolsSearchList() {
        Intent intent = getJumpIntent();
        intent.putExtra("capture_activity", displayContents);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Intents built here carry whether batch mode was selected, so the receiving screen can tell a
     * batch number from a barcode.
     */
    @NonNull protected Intent getJumpIntent() {
        Intent intent = new Intent();
        intent.putExtra(IS_BATCH_NUMBER,scansBatch.isSelected());
        return intent;
    }

    @Override protected void handleDecodeInternally(Result rawResult, ParsedResult resultHandler) {
        displayContents = getDisplayContents(resultHandler);
        Intent intent = getJumpIntent();
        SoundPlayUtils.play(1);
        // The three query types only forward the text and close; the lookup is left to their
        // screens.
        if (ErpCommonEnum.BillType.STORE_INVENTORY == billType) {
            intent.setClass(getBaseContext(), ErpStoreQueryActivity.class);
            intent.putExtra("capture_activity", displayContents);
        }else if (billType == ErpCommonEnum.BillType.WAREHOUSE_INVENTORY){
            intent.setClass(getBaseContext(), ErpWarehouseQueryActivity.class);
            intent.putExtra("capture_activity", displayContents);
        }else if(billType == ErpCommonEnum.BillType.STOCK_TAKING_BILL) {
            intent.setClass(getBaseContext(), ErpStockTakingActivity.class);
            intent.putExtra("capture_activity", displayContents);
        }else if (billType == ErpCommonEnum.BillType.TOOLS_CONTROLS) {
            intent.putExtra("capture_activity", displayContents);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }else {
            if (materialDialog == null) {
                materialDialog = PromptManager.showIndeterminateProgressDialog(this, "正在获取扫描结果,请稍后...");
            }
            // Cancelling the progress dialog resumes the camera. The listener is set again on each
            // decode because the dialog object is reused.
            materialDialog.setCancelable(true);
            materialDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    restartScan();
                    dialog.dismiss();
                }
            });
            if (!materialDialog.isShowing()) {
                materialDialog.show();
            }
            // a sale bill without a store first needs the user's store
            if (billType == ErpCommonEnum.BillType.SALE_BILL && store_id == 0) {
                getUserInfoInStore();
            } else {
                todoSearch();
            }
            // This return skips the startActivity and finish below; the lookup callbacks decide
            // whether the screen closes.
            return;
        }
        startActivity(intent);
        finish();
    }

    /**
     * Builds the fuzzy-search query and handles its first hit. Parameters are the company id from
     * preferences, the bill type's object key, and the scanned text as search_batch or
     * search_content depending on the toggle. For a sale bill it also sends the intent store id if
     * positive, else the cached user store id.
     */
    protected synchronized void todoSearch() {
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("company_id", (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        if (billType != null) {
            mParamter.put("object_key", billType.getObject_key());
        }
        if (scansBatch.isSelected()) {
            mParamter.put("search_batch", displayContents);//批次号搜索
        } else if (scansBarCode.isSelected()) {
            mParamter.put("search_content", displayContents);
        }
        if (billType == ErpCommonEnum.BillType.SALE_BILL && store_id > 0) {
            mParamter.put("store_id", store_id);
        } else if (billType == ErpCommonEnum.BillType.SALE_BILL && IworkerApplication.erpUserInfoStoresModel != null) {
            mParamter.put("store_id", IworkerApplication.erpUserInfoStoresModel.getId());
        }
        NetworkLayerApi.getGoodsForFuzzySearch(mParamter, new Response.Listener<JSONObject>() {
            @Override public void onResponse(JSONObject response) {
                // A null dialog, or one still showing, means the lookup is still wanted. Once the
                // user cancels the dialog or onPause dismisses it, a late response is dropped.
                if (materialDialog==null || materialDialog.isShowing()) {
                    PromptManager.dismissDialog(materialDialog);
                    try {
                        if (response.containsKey("sku_list")) {
                            JSONArray skuList = response.getJSONArray("sku_list");
                            if (skuList != null && skuList.size() > 0) {
                                // Only the first SKU in the list is used.
                                JSONObject jsonObject = skuList.getJSONObject(0);
                                ErpGoodsModel model = ErpGoodsDetailHelper.getGoodsWithDic(jsonObject);
                                if(scansBatch.isSelected()){
                                    // In batch mode the goods already selected for this bill type
                                    // is looked up. If its batch number contains the scanned text,
                                    // the scan is reported as a duplicate and nothing is added.
                                    ErpGoodsModel cacheModel=ErpCacheDataFromUI.getCacheSelectGoodsList(
                                        billType,model);
                                    if (cacheModel != null) {
                                        String batchNuber = cacheModel.getBatch_number();
                                        if (verifyScanString(batchNuber, displayContents)) {
                                            return;
                                        }
                                    }
                                    model.setBatch_number(displayContents);
                                }

                                // A cartn number of 0 or less becomes 1 before the item is passed
                                // on.
                                if (model.getCartnNumber() <= 0) {
                                    model.setCartnNumber(1);
                                }
                                if (handleBySelf) {
                                    Intent intent = getJumpIntent();
                                    intent.setClass(getBaseContext(), classActivity != null ? classActivity : ErpGoodsListActivity.class);
                                    intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE, billType);
                                    intent.putExtra(SCAN_SALE_BILL_MODEL, model);
                                    startActivity(intent);
                                    finish();
                                    return;
                                }
                                List<ErpGoodsModel> erpGoodsModels = ErpCacheDataFromUI.getCacheUICartGoodsList(
                                    billType);
                                // The cart list is read, extended by adapterAddItem and written
                                // back under the same bill type key.
                                erpGoodsModels = ErpUtils.adapterAddItem(erpGoodsModels, model);
                                ErpCacheDataFromUI.saveCacheUICartGoodsList(erpGoodsModels, billType);
                                finish();
                                return;
                            }
                        }
                        // Reached when sku_list is missing or empty. It plays the error sound and
                        // shows a not-found toast, which names the batch field when batch mode is
                        // on; then the screen closes.
                        SoundPlayUtils.play(5);
                        if (scansBatch.isSelected()) {
                            GoodsBatchHelper batchHelper = new GoodsBatchHelper(new ErpGoodsModel(), billType);
                            batchHelper.getBatchFieldName(new CallBack<String>() {
                                @Override public void callBack(String s) {
                                    ToastUtils.showShort("本店没有该" + (!StringUtils.isBlank(s) ? s + "的商品" : "商品"));
                                }
                            });
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.msg_not_find_goods));
                        }
                        restartScan();
                        finish();
                    } catch (Exception e) {
                        SoundPlayUtils.play(5);
                        restartScan();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network errors close the scanner after the error toast.
            @Override public void onErrorResponse(VolleyError error) {
                SoundPlayUtils.play(5);
                dissScanningDialog();
                ToastUtils.showNetErrorToast();
                finish();
            }
        });

    }

    /**
     * Hides the progress dialog and resumes the camera together, which is how a failed lookup is
     * abandoned.
     */
    protected void dissScanningDialog() {
        PromptManager.dismissDialog(materialDialog);
        restartScan();
    }

    /**
     * Returns true when the cached batch number contains the scanned text; for example, cached
     * B1001 and scan B10 count as already added. In that case an already-added dialog naming the
     * batch field is shown and the camera resumes.
     */
    private boolean verifyScanString(String batchNuber, String mSearchStr) {
        boolean isScanResult = false;
        if (StringUtils.isNotBlank(batchNuber) && batchNuber.contains(mSearchStr)) {
            GoodsBatchHelper batchHelper = new GoodsBatchHelper(new ErpGoodsModel(), billType);
            batchHelper.getBatchFieldName(new CallBack<String>() {
                @Override public void callBack(String s) {
                    String content="该"+(!StringUtils.isBlank(s)?s+"的商品已添加":"商品已添加");
                    String[] contents={content};
                    new MaterialDialog.Builder(CaptureBillActivity.this)
                            .items(contents)
                            .theme(Theme.LIGHT)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                                }
                            }).positiveText("知道了")
                            .show();
                }
            });

            restartScan();
            isScanResult = true;
        }
        return isScanResult;
    }

    protected void getUserInfoInStore() {
        NetworkLayerApi.getErpUserInfoInStore(new Response.Listener<JSONObject>() {

            @Override public void onResponse(JSONObject response) {
                if (response != null) {
                    // A ret of 10000, or a data key holding null, both mean no store: the dialog
                    // is dismissed and no search is made.
                    if ((response.containsKey("ret")&&response.getIntValue("ret") ==10000 )
                            ||(response.containsKey("data")&& response.get("data")==null)) {
                        ToastUtils.showShort(getString(R.string.erp_no_get_userinfo_in_sort));
                        dissScanningDialog();
                    } else {
                        IworkerApplication.erpUserInfoStoresModel = ErpUserInfoStoreHelper.getUserInfoFopDrc(response);
                        todoSearch();
                        return;
                    }
                }
                // Reached after the no-store branch or for a null response. A null response
                // resumes the camera but leaves the progress dialog open.
                restartScan();

            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(getString(R.string.erp_no_get_userinfo_in_sort));
                // The cached store is cleared, so a later sale bill search sends no store id taken
                // from it.
                IworkerApplication.erpUserInfoStoresModel = null;
                dissScanningDialog();
            }
        });
    }

    /**
     * Does nothing while lastResult is null.
     */
    protected void restartScan() {
        if (lastResult != null) {
            restartPreviewAfterDelay(0);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        PromptManager.dismissDialog(materialDialog);
    }
}
