/*
 * Lets the user view or build a list of batch-number strings for one goods item, then hands that
 * list back through EventBus. initData reads the intent extras (quantity, sku id, an existing
 * list, a result model and a view-only flag) into fields. When a sku id is given, it also fetches
 * goods details to fill the header. Strings enter captureList from a manual-entry dialog, from a
 * scan screen started for result, or from a server request that replaces the whole list. Every
 * change to the list goes through refreshAdapter, which updates the adapter, the count and which
 * add entries are shown. Sending serializes captureList into the result model and posts it with
 * event code 2, while the staging button and back just close the screen.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.view.adapter.ToolsBatchNumberAdapter;
import com.jw.iworker.commons.OnBatchNumberDialogClickInvoker;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ToolsBatchGenerateView;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogListView;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.scans.CaptureBatchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ToolsBatchNumberActivity extends BaseActivity {

    private LogTextView name;

    private LogTextView details;

    private LogTextView code;

    private LogTextView barCode;

    private LogImageView icon;

    private TextView numberAmountTv;

    private TextView stagingTv;

    private TextView sendNumberTv;

    private LinearLayout bottomButtonLayout;

    //添加批次号ListView
    private LogListView batchNumberLv;

    private TextView batchTitle;

    /**
     * Read from the intent; when it is null the send button does nothing at all, neither posting
     * nor closing the screen.
     */
    protected BackResultModel backResultModel;

    private ToolsBatchNumberAdapter adapter;

    private ToolsBatchGenerateView addBatch;
    private ToolsBatchGenerateView automaticallyBatch;

    /**
     * When true the screen is view-only: the adapter is put in detail mode and the add button and
     * bottom bar are hidden.
     */
    private boolean isDetail;

    /**
     * Matched in onActivityResult to accept the list returned by CaptureBatchActivity.
     */
    private final int CAPTURE_PICKER_REQUEST_CODE = 1101;

    /**
     * Checked twice, in initData and again after goods details arrive, because initGoodsView may
     * otherwise make the auto-generate button visible.
     */
    private String noShowAutoCreateBatch; //判断是否显示自动生成批次号按钮

    public static final String SET_GOODS_NUMBER = "set_goods_number";//商品数量

    public static final String SET_GOODS_SKUID = "set_goods_skuId";//商品Id

    public static final String HAS_GENERATE_BATCH = "has_generate_batch";//已有的批次号 (List集合)

    public static final String BTACH_TYPE_NAME = "btach_type_name"; //批次号类型名

    public static final String ISDETAIL_VIEW = "is_detail_view"; //是否为批次号查看界面

    public static final String NO_SHOW_AUTO_CREATE_BATCH = "no_show_auto_create_batch"; //为"1"时不显示自动生成批次号按钮


    /**
     * Stays 0 when the extra is absent, and then no goods-detail request is made since initData
     * requires skuId > 0.
     */
    private long skuId = 0;//商品id
    /**
     * Upper bound for the add entries. With the default 0, a size of 0 already satisfies size >=
     * goodsNumber, so the add button is hidden from the start.
     */
    private int goodsNumber = 0;//商品数量
    /**
     * Ordered batch numbers shown in the list and sent back. Entries are appended without any
     * duplicate check.
     */
    private List<String> captureList = new ArrayList<String>();

    /**
     * Holds the most recent manual-entry dialog so that disMissDialog can close it once the limit
     * is reached.
     */
    private MaterialDialog materialDialog = null; //添加批次号对话框
    private String batchTypeName = ""; //批次号名称

    @Override
    protected int getActivityTag() {
        return R.integer.ToolsBatchNumberActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tools_batch_number_layout;
    }

    @Override
    protected void initView() {
        // Leaves without posting anything, so any edits made here are not returned.
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsBatchNumberActivity.this.finish();
            }
        });
        name = (LogTextView) this.findViewById(R.id.goods_name);
        details = (LogTextView) this.findViewById(R.id.goods_details);
        code = (LogTextView) this.findViewById(R.id.goods_code);
        barCode = (LogTextView) this.findViewById(R.id.goods_bar_code);
        icon = (LogImageView) this.findViewById(R.id.goods_icon);

        numberAmountTv = (TextView) this.findViewById(R.id.amount_tv);
        stagingTv = (TextView) this.findViewById(R.id.cart_staging_tv);
        sendNumberTv = (TextView) this.findViewById(R.id.cart_send_number_tv);
        batchNumberLv = (LogListView) this.findViewById(R.id.add_batch_number_lv);
        batchTitle = (TextView) this.findViewById(R.id.batch_title);
        bottomButtonLayout = (LinearLayout) this.findViewById(R.id.bottom_button_layout);
        adapter = new ToolsBatchNumberAdapter();
        batchNumberLv.setAdapter(adapter);
        addBatch = (ToolsBatchGenerateView) this.findViewById(R.id.add_number_button);
        automaticallyBatch = (ToolsBatchGenerateView) this.findViewById(R.id.automatically_batch);
    }

    @Override
    protected void initEvent() {
        adapter.setDeleteItemBack(new ToolsBatchNumberAdapter.DeleteItemBack() {
            @Override
            public void deleteItem(int position) {
                // Removes by the adapter's row position, which assumes the rows mirror captureList
                // order. The size check skips the call on an empty list.
                if(captureList!=null && captureList.size()>0){
                    captureList.remove(position);
                    refreshAdapter();
                }
            }
        });

        addBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addBatchNumberDialog();
            }
        });

        automaticallyBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAutomaticallyBatch();
            }
        });

        stagingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without posting, the same as the back button.
                ToolsBatchNumberActivity.this.finish();
            }
        });

        sendNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backResultModel != null) {
                    try {
                        // The list is written as a JSON array string, for example ["A1","A2"].
                        backResultModel.setPostValues(JSONArray.toJSONString(captureList));
                        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                        toolsEventBusModel.setEventCode(2);
                        toolsEventBusModel.setEventObject(backResultModel);
                        EventBus.getDefault().post(toolsEventBusModel);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    ToolsBatchNumberActivity.this.finish();
                }
            }
        });
    }

    /**
     * 添加批次号dialog
     */
    private void addBatchNumberDialog(){
        // Sure closes the dialog and then adds the entry. Continue adds the entry and keeps the
        // dialog open for the next one. Dismiss only closes it.
        materialDialog = PromptManager.showAddBatchNumberDialog(this, new OnBatchNumberDialogClickInvoker() {
            @Override
            public void onSureInvoke(String message) {
                disMissDialog();
                setBatchNumBer(message);
            }

            @Override
            public void onContinueInvoke(String message) {
                // If this entry brings the count up to goodsNumber, refreshAdapter leads to
                // detailAddIvVisibility, which closes the dialog.
                setBatchNumBer(message);
            }

            @Override
            public void onDismissDialog() {
                disMissDialog();
            }
        });
    }

    /**
     * 自动生成批次号
     */
    private void getAutomaticallyBatch(){
        // Sends the sku id and the required quantity so the server can generate that many numbers.
        Map<String,Object> mParam = new HashMap<>();
        mParam.put("sku_id",skuId);
        mParam.put("qty",goodsNumber);
        NetworkLayerApi.automaticallyGetBatch(mParam, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(response!=null){
                    try {
                        // Parsing happens before clear, so a response that fails to parse leaves
                        // the current list untouched.
                        List<String> mDate = JSON.parseArray(response.toJSONString(),String.class);
                        // The generated numbers replace every existing entry, including typed and
                        // scanned ones, instead of being appended.
                        captureList.clear();
                        captureList.addAll(mDate);
                        refreshAdapter();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null){
                    // Errors are only shown as a toast; the list is unchanged.
                    ToastUtils.showShort(error.getMessage());
                }
            }
        });
    }

    /**
     * Only guards against null; the field keeps its reference after the dialog is dismissed.
     */
    private void disMissDialog() {
        if (materialDialog != null) {
            PromptManager.dismissDialog(materialDialog);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Each extra is optional, and a missing one leaves the field's default in place.
        if (intent.hasExtra(SET_GOODS_NUMBER)) {
            goodsNumber = intent.getIntExtra(SET_GOODS_NUMBER,0);
        }

        if (intent.hasExtra(SET_GOODS_SKUID)) {
            skuId = intent.getLongExtra(SET_GOODS_SKUID,0);
        }

        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)) {
            backResultModel = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }

        if (intent.hasExtra(HAS_GENERATE_BATCH)) {
           // Appends the previously chosen numbers to the empty starting list.
           captureList.addAll((List<String>) intent.getSerializableExtra(HAS_GENERATE_BATCH));
        }

        if (intent.hasExtra(BTACH_TYPE_NAME)) {
            batchTypeName = intent.getStringExtra(BTACH_TYPE_NAME);
            batchTitle.setText(batchTypeName);
        }

        if (intent.hasExtra(ISDETAIL_VIEW)) {
            isDetail = intent.getBooleanExtra(ISDETAIL_VIEW, false);
        }

        if (skuId > 0) {
            getGoodsDetailInformation();
        }
        // Set before the final refreshAdapter so the rows are drawn in the right mode.
        adapter.setIsDetailView(isDetail);
        if (isDetail) {
            addBatch.setVisibility(View.GONE);
            bottomButtonLayout.setVisibility(View.GONE);
            // The title is a fixed prefix followed by batchTypeName, which stays "" when that
            // extra is absent.
            setText(getString(R.string.tools_to_view_hint)+batchTypeName);
        } else {
            setText(getString(R.string.tools_to_edit_hint)+batchTypeName);
        }

        if(intent.hasExtra(NO_SHOW_AUTO_CREATE_BATCH)){
            noShowAutoCreateBatch = intent.getStringExtra(NO_SHOW_AUTO_CREATE_BATCH);
            if("1".equals(noShowAutoCreateBatch)){
                // Only the exact string "1" hides the button; any other value leaves it as it is.
                automaticallyBatch.setVisibility(View.GONE);
            }
        }

        // Applies the loaded list, count and add-button visibility in one pass, once goodsNumber
        // and isDetail are known.
        refreshAdapter();
    }

    /**
     * 添加输入的批次号
     */
    private void setBatchNumBer(String message) {
        // Blank input is ignored, so the dialog can be confirmed empty without adding a row.
        if (StringUtils.isNotBlank(message)) {
            captureList.add(message);
            refreshAdapter();
        }
    }

    /***
     * 刷新adapter 的数据
     */
    private void refreshAdapter(){
        adapter.setNumberList(captureList);
        int size = captureList.size();
        numberAmountTv.setText(String.valueOf(size));
        // Passing the new size lets the add button and scan icon follow the current count.
        detailAddIvVisibility(size);
    }

    private void getGoodsDetailInformation() {
        Map<String, Object> param = new HashMap<>();
        // A local progress dialog, separate from the field, closed in both the success and the
        // error callbacks.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this,
                getString(R.string.is_requesting));
        // Company id comes from preferences, defaulting to 0L.
        Long cmpId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        param.put("company_id", cmpId);
        param.put("sku_id", skuId);
        NetworkLayerApi.getErpGoodsDetail(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // A response without a usable "detail" object leaves the header unfilled, without
                // any message.
                if (response != null && response.containsKey("detail")) {
                    JSONObject detail = response.getJSONObject("detail");
                    if (detail != null) {
                        ErpGoodsModel goodsDetailModel = ErpGoodsDetailHelper.getGoodsWithDic(detail);
                        if (goodsDetailModel != null) {
                            initGoodsView(goodsDetailModel);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
            }
        });
    }

    /**
     * 初始化详情
     *
     * @param erpGoodsModel
     */
    private void initGoodsView(ErpGoodsModel erpGoodsModel) {
        GlideUtils.load(erpGoodsModel.getBmiddle_pic(), R.mipmap.erp_default_graph, icon);
        String parentName = erpGoodsModel.getParentname();
        // Shows the parent name when it is not blank, otherwise the item's own name.
        name.setText(StringUtils.isBlank(parentName) ? erpGoodsModel.getName() : parentName);
        details.setText(ErpGoodsDetailHelper.getPropertyValueString(erpGoodsModel.getProperty_value()));
        String number = erpGoodsModel.getNumber();
        if (StringUtils.isNotBlank(number)) {
            code.setText(getString(R.string.tools_batch_goods_name_hint) + number);
            code.setVisibility(View.VISIBLE);
        }
        // The bar code is converted with String.valueOf; a null value becomes "" and the row stays
        // hidden.
        String stripe_code = erpGoodsModel.getStripe_code() == null ? "" : String.valueOf(erpGoodsModel.getStripe_code());
        if (StringUtils.isNotBlank(stripe_code)) {
            barCode.setText(getString(R.string.tools_batch_bar_code_hint) + stripe_code);
            barCode.setVisibility(View.VISIBLE);
        }

        // The auto-generate button is shown only when the goods has a batch rule id above 0, the
        // screen is editable and the hide flag is not "1".
        if(erpGoodsModel.getBatch_number_rule_id()>0){
            if(!isDetail){
                if(noShowAutoCreateBatch!=null && "1".equals(noShowAutoCreateBatch)){
                    automaticallyBatch.setVisibility(View.GONE);
                }else {
                    automaticallyBatch.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAPTURE_PICKER_REQUEST_CODE:
                    // Scanned numbers are appended without trimming here; the scanner was already
                    // told how many remain.
                    List<String> pickerList = (List<String>) data.getSerializableExtra("capture_data");
                    if(pickerList!=null) {
                        captureList.addAll(pickerList);
                        refreshAdapter();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 根据已有数量控制添加按钮和扫描入口
     */
    private void detailAddIvVisibility(int size) {
        // In detail mode the add button stays hidden whatever the count.
        if (isDetail) {
            //当是详情的时候不让添加
            addBatch.setVisibility(View.GONE);
        } else {
            // Example: with goodsNumber 3 and 3 entries, the open dialog is closed, the add button
            // is hidden and the scan icon gets an empty click handler, so no more entries can be
            // added.
            if (size >= goodsNumber) {
                disMissDialog();
                addBatch.setVisibility(View.GONE);
                setRightImageRes(R.mipmap.tools_batch_sanc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                addBatch.setVisibility(View.VISIBLE);
                setRightImageRes(R.mipmap.tools_batch_sanc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ToolsBatchNumberActivity.this, CaptureBatchActivity.class);
                        // Passes how many numbers are still missing, for example 5 - 2 = 3.
                        intent.putExtra("goods_number", (goodsNumber - captureList.size()));
                        startActivityForResult(intent, CAPTURE_PICKER_REQUEST_CODE);
                    }
                });
            }
        }
    }
}
