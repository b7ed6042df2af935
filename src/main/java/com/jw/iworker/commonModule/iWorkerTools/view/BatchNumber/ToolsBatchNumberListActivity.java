/*
 * Lets the user pick batch or serial numbers for one item from a paged server list and returns the
 * chosen numbers to the opening screen. initData reads the intent extras and picks one of two row
 * adapters by the batch type: "xlh" allows many rows plus a select-all toggle, and "ph" keeps at
 * most one row checked. It also starts the item-detail and list requests. Both adapters and the
 * count and confirm code share batchNumberList and the page counter index, which the
 * pull-to-refresh listener resets or advances before each fetch. Confirming writes the chosen
 * numbers as a JSON array into the passed BackResultModel, posts it on EventBus with event code 2
 * and closes the screen.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.BatchNumber;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.BatchListBottomView;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.GoodsDetailHeaderView;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.OneBatchLayout;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.NumericUpDownLinearLayout;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明：支持多选的批次序列号列表。
 */
public class ToolsBatchNumberListActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData; the callers must use the same strings, and because the
     * fields are not final, reassigning them changes which extras are found.
     */
    public static String VIEW_KEY = "view_key";
    public static String SKU_ID = "sku_id";
    public static String HAS_OTHER_PARAM = "has_other_param";
    public static String BATCH_NAME = "batch_name";
    public static String BATCH_TYPE = "batch_type";

    private PullRecycler pullRecycler;
    private BatchListBottomView pickerBottomView;
    private OneBatchLayout allBatchLayout;
    private LinearLayout batchTitleLayout;

    /**
     * Only when this is non-blank does initData load the list; it is sent as view_key on every
     * page request.
     */
    private String viewKey;
    /**
     * Stays 0 when the extra is absent, and then the item-detail header request is skipped.
     */
    private long skuId;
    /**
     * Extra filters turned into the other_params array by detailPropertyParam; null means no such
     * filters are sent.
     */
    private HashMap<String, Object> hasParam;
    private TextView batchTitleTv;
    /**
     * batchTitle 两种模式通用
     */
    private String batchTitle;
    /**
     * 返回结果的数据,两种模式通用
     */
    private BackResultModel returnResult;
    /**
     * batchNumberList 不同类型数据
     */
    private List<ProductBatchDetailBean> batchNumberList = new ArrayList<>();
    private GoodsDetailHeaderView goodsDetailHeaderView;
    private String noShowAutoCreateBatch;
    /**
     * 批次/序列号
     */
    private String batchType = "";
    /**
     * Set only in "xlh" mode; null in the other modes, so each notify call checks it first.
     */
    private BatchListAdapter batchListAdapter;
    /**
     * Set only in "ph" mode; moreAdapterDataSetChanged does nothing while it is null.
     */
    private MoreBatchListAdapter moreBatchListAdapter;
    /**
     * Page number sent as start_index; it starts at 1, pull-to-refresh resets it to 1, load-more
     * adds 1, and a failed request takes the load-more step back.
     */
    private int index = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.ToolsBatchNumberListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tools_batch_number_list_layout;
    }

    @Override
    protected void initView() {
        goodsDetailHeaderView = (GoodsDetailHeaderView) findViewById(R.id.goods_detail_view);
        allBatchLayout = (OneBatchLayout) findViewById(R.id.one_picker_layout);
        pullRecycler = (PullRecycler) findViewById(R.id.picker_list_view);
        batchTitleTv = (TextView) findViewById(R.id.show_picker_title_tv);
        pullRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        pullRecycler.setRecyclerListener(new OnRefreshListener());

        pickerBottomView = (BatchListBottomView) findViewById(R.id.one_picker_bottom_view);
        batchTitleLayout = (LinearLayout) findViewById(R.id.batch_title_layout);
    }

    @Override
    protected void initEvent() {
        // Registers the click handlers: the select-all row and the bottom bar's cancel and confirm
        // buttons.
        setLeftDefault();
        // 全选
        allBatchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new select-all state is the opposite of the layout's current check state,
                // and every loaded row then copies it, so a second tap clears every row again.
                if (batchNumberList != null) {
                    boolean isCheck = true;
                    if (allBatchLayout.isCheckButtonSelect()) {
                        isCheck = false;
                    }
                    allBatchLayout.setChoose(isCheck);
                    for (ProductBatchDetailBean item : batchNumberList) {
                        item.setChoose(allBatchLayout.isCheckButtonSelect());
                    }
                    // Only the adapter that matches the current mode exists, so the type string
                    // picks which one to refresh; with any other type nothing is redrawn.
                    if (batchType.equals("xlh") && batchListAdapter != null) {
                        batchListAdapter.notifyDataSetChanged();
                    } else if (batchType.equals("ph") && moreBatchListAdapter != null) {
                        moreBatchListAdapter.notifyDataSetChanged();
                    }
                    // The bottom count shows how many rows are now chosen, for example 20 after
                    // select-all on a page of 20.
                    refreshChooseBatchCount();
                }
            }
        });


        // Cancel just closes the screen and posts no event, so the caller keeps its previous
        // value.
        pickerBottomView.setOnPickerBottomBtnActionListener(new BatchListBottomView.OnBtnActionListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSure() {
                // getBatchList never returns null, so in effect only a missing return model blocks
                // confirm; in that case the tap does nothing and the screen stays open.
                List<ProductBatchDetailBean> list = getBatchList();
                if (returnResult != null && list != null) {
                    List<String> batchNo = new ArrayList<>();
                    for (ProductBatchDetailBean productBatchDetailBean : list) {
                        batchNo.add(productBatchDetailBean.getBatch_no());
                    }
                    // The batch numbers are serialized in list order, so choosing rows "A1" and
                    // "B2" posts ["A1","B2"], and choosing nothing posts an empty array.
                    returnResult.setPostValues(JSONArray.toJSONString(batchNo));
                    ToolsEventBusModel eventBusModel = new ToolsEventBusModel();
                    // Event code 2 together with the filled return model is what the subscriber
                    // receives; the screen closes only after the post.
                    eventBusModel.setEventCode(2);
                    eventBusModel.setEventObject(returnResult);
                    EventBus.getDefault().post(eventBusModel);
                    finish();
                }
            }
        });
    }

    /**
     * 获得列表选中的批次
     *
     * @return
     */
    public List<ProductBatchDetailBean> getBatchList() {
        // Builds a new list of the chosen beans in display order; nothing is removed from
        // batchNumberList.
        List<ProductBatchDetailBean> returnList = new ArrayList<>();
        int count = batchNumberList.size();
        for (int i = 0; i < count; i++) {
            ProductBatchDetailBean item = batchNumberList.get(i);
            if (!item.isChoose()) {
                continue;
            }
            returnList.add(item);
        }
        return returnList;
    }


    @Override
    protected void initData() {
        // Each extra is read only if present, so missing values keep their defaults: a null key, a
        // skuId of 0, null filters and an empty type.
        Intent intent = getIntent();
        if (intent.hasExtra(VIEW_KEY)) {
            viewKey = intent.getStringExtra(VIEW_KEY);
        }
        if (intent.hasExtra(SKU_ID)) {
            skuId = intent.getLongExtra(SKU_ID, 0);
        }
        if (intent.hasExtra(HAS_OTHER_PARAM)) {
            // Unchecked cast; the extra must have been put as a serializable HashMap of String to
            // Object.
            hasParam = (HashMap<String, Object>) intent.getSerializableExtra(HAS_OTHER_PARAM);
        }
        if (intent.hasExtra(BATCH_NAME)) {
            batchTitle = intent.getStringExtra(BATCH_NAME);
            batchTitleTv.setText(batchTitle);
            // The screen title is the passed name with "详情" appended.
            setText(batchTitle + "详情");
        }
        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)) {
            returnResult = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        //模式 批次跟序列号使用同一个后台接口
        if (intent.hasExtra(BATCH_TYPE)) {
            // Hiding the select-all and title rows for "ph" has to happen before the adapter is
            // created so the first layout already matches the mode.
            batchType = intent.getStringExtra(BATCH_TYPE);
            initUIPatchType();//适配同一个模式 界面的 标题和高度
            // Any type other than "xlh" or "ph" leaves the recycler without an adapter, and
            // fetched rows are then stored but never shown.
            if (batchType.equals("xlh")) {
                batchListAdapter = new BatchListAdapter();
                pullRecycler.setAdapter(batchListAdapter);
            } else if (batchType.equals("ph")) {
                moreBatchListAdapter = new MoreBatchListAdapter();
                pullRecycler.setAdapter(moreBatchListAdapter);
            }
        }
        // The item header is loaded separately from the list, so either request can fail without
        // affecting the other.
        if (skuId > 0) {
            getGoodsDetailInformation();
        }
        allBatchLayout.setLeftText("全选");
        // Loads the first page, index 1; later pages come only through the refresh listener.
        if (StringUtils.isNotBlank(viewKey)) {
            getDataForNet();
        }
    }


    /**
     * 适配同一个模式 界面的 标题和高度
     */
    private void initUIPatchType() {
        // In "ph" mode only one row can be checked, so the select-all row and its title bar are
        // hidden.
        if (StringUtils.isNotBlank(batchType) && batchType.equals("ph")) {
            allBatchLayout.setVisibility(View.GONE);
            batchTitleLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the header view with the item's details; a progress dialog is shown for the whole
     * request and dismissed on both success and error.
     */
    private void getGoodsDetailInformation() {
        Map<String, Object> param = new HashMap<>();
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_requesting));
        // The company id comes from preferences and falls back to 0L when nothing is stored.
        param.put("company_id", (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        param.put("sku_id", skuId);
        NetworkLayerApi.getErpGoodsDetail(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                PromptManager.dismissDialog(materialDialog);
                // A missing body, a missing "detail" key, or a failed conversion returns early,
                // which leaves the header empty without any message.
                if (jsonObject == null || !jsonObject.containsKey("detail")) {
                    return;
                }
                JSONObject jsonObjectData = jsonObject.getJSONObject("detail");
                if (jsonObjectData == null) {
                    return;
                }
                // The raw detail is first turned into ErpGoodsModel and then into
                // ErpNewGoodsModel, the form the header view accepts.
                ErpGoodsModel erpGoodsModel = ErpGoodsDetailHelper.getGoodsWithDic(jsonObjectData);
                if (erpGoodsModel == null) {
                    return;
                }
                ErpNewGoodsModel erpGoodsEntryModel = ErpGoodsDetailHelper.changeGoodsModel(erpGoodsModel);
                goodsDetailHeaderView.setEntryModel(erpGoodsEntryModel);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors only close the dialog; no toast is shown for this request.
                PromptManager.dismissDialog(materialDialog);
            }
        });
    }

    /**
     * 网络请求数据
     */
    private void getDataForNet() {
        // Fetches one page of rows for the current index and appends it to batchNumberList;
        // clearing the list for a refresh is done by the listener before this is called.
        long comPanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> mParam = getViewKeyParam(viewKey, comPanyId);
        NetworkLayerApi.getHandlerSelectList(mParam, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                if (jsonArray != null) {
                    // The array is turned back into text and parsed into beans, so each JSON field
                    // must match a ProductBatchDetailBean property to be filled.
                    List<ProductBatchDetailBean> batches = JSONArray.parseArray(jsonArray.toJSONString(), ProductBatchDetailBean.class);
                    // Rows are appended, so load-more keeps earlier pages and a new page of 20
                    // grows the list from 20 to 40 rows.
                    batchNumberList.addAll(batches);
                    if (batchType.equals("xlh") && batchListAdapter != null) {
                        batchListAdapter.notifyDataSetChanged();
                    } else if (batchType.equals("ph") && moreBatchListAdapter != null) {
                        moreBatchListAdapter.notifyDataSetChanged();
                    }
                    // Redrawn rows can already carry a chosen flag from the server data, so the
                    // count is recomputed after every page.
                    refreshChooseBatchCount();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Takes back the load-more step so that retrying asks for the same page; with
                // index 2 failing, index returns to 1, and page 1 itself is never taken below 1.
                if (index > 1) {
                    index--;
                }
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 批次、序列号 获取参数
     *
     * @param viewKey
     * @param companyId
     * @return
     */
    private Map<String, Object> getViewKeyParam(String viewKey, long companyId) {
        // Builds the list request: the company, the view key, the current page as start_index, 20
        // rows per page, positive records only, and the extra filters.
        Map<String, Object> mParam = new HashMap<>();
        mParam.put("company_id", companyId);
        mParam.put("view_key", viewKey);
        mParam.put("start_index", index);
        mParam.put("is_positive", 1);
        mParam.put("page_size", 20);
        //批次排序
        JSONObject object = new JSONObject();
        // Sorting is sent as a JSON string rather than a nested object, for example
        // {"build_date":1}.
        object.put("build_date", 1);
        mParam.put("order_by", object.toJSONString());
        //其他参数
        if (hasParam != null) {
            // Only runs when filters were passed; with none, the other_params key is left out of
            // the request.
            detailPropertyParam(mParam, hasParam);
        }
        return mParam;
    }

    /**
     * 其他过滤参数，按 key 相等条件加入 other_params
     */
    private void detailPropertyParam(Map<String, Object> mParam, Map<String, Object> map) {
        //批次和序列号都要加的参数
        Iterator<String> iterator = map.keySet().iterator();
        // Each filter pair becomes one equality condition; for example {"warehouse_id": 7} gives
        // [{"filed":"warehouse_id","where":"eq","value":7}]. Values are passed unchanged, and the
        // map's iteration order sets the array order.
        JSONArray otherArray = new JSONArray();
        while (iterator.hasNext()) {
            JSONObject itemObject = new JSONObject();
            String key = iterator.next();
            // The server reads the field name under the key "filed", spelled this way here.
            itemObject.put("filed", key);
            itemObject.put("where", "eq");
            itemObject.put("value", map.get(key));
            otherArray.add(itemObject);
        }
        mParam.put("other_params", otherArray);
    }


    /**
     * 设置输入的数量
     *
     * @param number
     * @param item
     */
    private void putInputNumber(double number, ProductBatchDetailBean item) {
        // Stores the quantity typed or stepped for a row and then updates the bottom total.
        item.setInputNumber(number);
        refreshChooseMoreBatchCount();
    }


    private void refreshChooseMoreBatchCount() {
        // Adds up the quantities of all rows, chosen or not, and uses the largest decimal count
        // among them for formatting; rows of 1.5 with 1 decimal and 2 with 0 decimals pass 3.5 and
        // 1 to getStringFormat.
        double point = 0;
        int unitDecimal = 0;
        for (ProductBatchDetailBean itemModel : batchNumberList) {
            point += itemModel.getInputNumber();
            unitDecimal = Math.max(unitDecimal, itemModel.getUnit_decimal());
        }
        // This total and refreshChooseBatchCount both write to the same count view, so whichever
        // runs last is the value shown.
        pickerBottomView.setCount(ErpUtils.getStringFormat(point, unitDecimal));
    }


    /**
     * Counts the chosen rows and shows that whole number in the bottom bar; an empty list shows
     * "0".
     */
    private void refreshChooseBatchCount() {
        int i = 0;
        for (ProductBatchDetailBean itemModel : batchNumberList) {
            if (itemModel.isChoose()) {
                i++;
            }
        }
        pickerBottomView.setCount(i + "");
    }


    /**
     * Null-safe redraw of the "ph" list, so it can be called in "xlh" mode too.
     */
    private void moreAdapterDataSetChanged() {
        if (moreBatchListAdapter != null) {
            moreBatchListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Row adapter for "xlh" mode; each row is an OneBatchLayout showing the batch number, a check
     * mark and the stock age.
     */
    class BatchListAdapter extends BaseListAdapter {
        @Override
        protected BaseViewHolder onCreateItemView(ViewGroup parent) {
            // Each row is built in code rather than inflated, which BatchViewHold relies on
            // through its instanceof check.
            OneBatchLayout batchLayout = new OneBatchLayout(getBaseContext());
            BatchViewHold batchViewHold = new BatchViewHold(batchLayout);
            return batchViewHold;
        }

        @Override
        protected int getDataCount() {
            return batchNumberList.size();
        }
    }

    /**
     * Holder for an "xlh" row; it toggles that row's chosen flag when tapped.
     */
    class BatchViewHold extends BaseViewHolder {

        OneBatchLayout oneBatchLayout;

        public BatchViewHold(View itemView) {
            super(itemView);
            // oneBatchLayout stays null if any other view is passed in, and the click and bind
            // methods would then fail.
            if (itemView instanceof OneBatchLayout) {
                oneBatchLayout = (OneBatchLayout) itemView;
            }
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // The adapter position indexes batchNumberList directly, so the list and the rows must
            // stay in the same order.
            ProductBatchDetailBean item = batchNumberList.get(adapterPosition);
            boolean choose = true;
            // The new state is the opposite of what the row shows, so the view and the bean stay
            // in step when the row was bound from the bean.
            if (oneBatchLayout.isCheckButtonSelect()) {
                choose = false;
            }
            oneBatchLayout.setChoose(choose);
            item.setIsChoose(choose);
            //设置全选按钮的value
            if (!choose) {
                // Unchecking any single row also clears the select-all mark; checking rows never
                // sets it back, even when every row ends up chosen.
                allBatchLayout.setChoose(false);
            }
            //设置选中的值
            refreshChooseBatchCount();
        }

        @Override
        protected void onBindViewHolder(int position) {
            // Every bind sets both the text and the check state from the bean, so a recycled row
            // never keeps another row's check mark.
            ProductBatchDetailBean productBatchDetailBean = batchNumberList.get(position);
            if (productBatchDetailBean != null) {
                oneBatchLayout.setLeftText(productBatchDetailBean.getBatch_no());
                oneBatchLayout.setChoose(productBatchDetailBean.isChoose());
                // Stock age is turned into text by string concatenation, so its raw value is shown
                // unformatted.
                oneBatchLayout.setRightText("" + productBatchDetailBean.getStock_age());
            }
        }
    }

    /**
     * Row adapter for "ph" mode; rows are inflated from widget_more_picker_item and use a checkbox
     * that allows one choice.
     */
    class MoreBatchListAdapter extends BaseListAdapter {
        @Override
        protected BaseViewHolder onCreateItemView(ViewGroup parent) {
            // Inflating with a null parent means the row's root layout parameters from the XML are
            // not applied.
            View convertView = LayoutInflater.from(getBaseContext()).inflate(R.layout.widget_more_picker_item, null);
            ModeBatchViewHold modeBatchViewHold = new ModeBatchViewHold(convertView);
            return modeBatchViewHold;
        }

        @Override
        protected int getDataCount() {
            return batchNumberList.size();
        }
    }

    /**
     * Holder for a "ph" row: name, stock and age labels, a checkbox, and a quantity stepper.
     */
    class ModeBatchViewHold extends BaseViewHolder {

        TextView pickerLeft;
        TextView pickerMiddle;
        TextView pickerRight;
        NumericUpDownLinearLayout mGoodsNum;
        CheckBox checkButton;

        public ModeBatchViewHold(View itemView) {
            super(itemView);
            pickerLeft = (TextView) itemView.findViewById(R.id.picker_left);
            pickerMiddle = (TextView) itemView.findViewById(R.id.picker_middle);
            pickerRight = (TextView) itemView.findViewById(R.id.picker_right);
            mGoodsNum = (NumericUpDownLinearLayout) itemView.findViewById(R.id.goods_cart_num_layout);
            // The quantity stepper is hidden, so in this screen its callbacks run only if
            // something else shows it; the checkbox is the only visible control.
            mGoodsNum.setVisibility(View.GONE);
            checkButton = (CheckBox) itemView.findViewById(R.id.check_button);
            checkButton.setVisibility(View.VISIBLE);
        }


        /**
         * Tapping the row itself does nothing; only the checkbox changes the selection.
         */
        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            // All listeners below close over this bean, so they are replaced on every bind to stop
            // a recycled row from editing the previous row's bean.
            final ProductBatchDetailBean productBatchDetailBean = batchNumberList.get(position);

            // Any checked-change listener left on a recycled row is removed before setChecked
            // runs, so binding the state cannot count as a user change.
            checkButton.setOnCheckedChangeListener(null);
            if (productBatchDetailBean != null) {
                // The label prefix is the batch name taken from the intent, so a missing
                // BATCH_NAME extra gives "null：" before the number.
                pickerLeft.setText(batchTitle + "：" + productBatchDetailBean.getBatch_no());
                pickerMiddle.setText("库存：" + ErpUtils.getStringFormat(productBatchDetailBean.getQty(), productBatchDetailBean.getUnit_decimal()));
                pickerRight.setText("库龄：" + productBatchDetailBean.getStock_age());
                pickerRight.setVisibility(View.VISIBLE);
                mGoodsNum.setNumber(productBatchDetailBean.getInputNumber());
                mGoodsNum.setNumberFormat(ErpUtils.getDecimalFormat(productBatchDetailBean.getUnit_decimal()));
                mGoodsNum.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
                    @Override
                    public void downClick() {
                        // Stepping down saves the stepper's value unchanged; only stepping up and
                        // typed input are capped at the stock.
                        double number = mGoodsNum.getNumber();
                        putInputNumber(number, productBatchDetailBean);
                    }

                    @Override
                    public void upClick() {
                        double number = mGoodsNum.getNumber();
                        // Caps the quantity at the row's stock; with stock 5 and a stepped value
                        // of 6, the stepper is set back to 5 and 5 is saved.
                        double leftQty = productBatchDetailBean.getQty();
                        if (number > leftQty) {
                            mGoodsNum.setNumber(leftQty);
                        }
                        putInputNumber(mGoodsNum.getNumber(), productBatchDetailBean);
                    }
                });
                EditText numberText = mGoodsNum.getNumberText();
                ErpUtils.setEditTextAccuracy(numberText, productBatchDetailBean.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
                    @Override
                    public void callBack(CharSequence content) {
                        // Typed text is parsed as a double and capped at stock like the up button;
                        // with stock 3 and input "4.5", the stepper shows 3 and 3 is saved.
                        if (!TextUtils.isEmpty(content)) {
                            SpannableStringBuilder sb = SpannableStringBuilder.valueOf(content);
                            String string = sb.toString();
                            double number = Double.parseDouble(string);
                            double leftQty = productBatchDetailBean.getQty();
                            if (number > leftQty) {
                                mGoodsNum.setNumber(leftQty);
                            }
                            putInputNumber(mGoodsNum.getNumber(), productBatchDetailBean);
                        } else {
                            // Clearing the field counts as zero: the bean gets 0.0 and the stepper
                            // is reset to show it.
                            putInputNumber(0.0, productBatchDetailBean);
                            mGoodsNum.setNumber(0.0);
                        }
                    }
                });
                // The checkbox mirrors the bean's chosen flag, which is the only place the
                // selection is kept.
                if (productBatchDetailBean.isChoose()) {
                    checkButton.setChecked(true);
                } else {
                    checkButton.setChecked(false);
                }
                // A click listener is used instead of a checked-change listener, so only real taps
                // change the selection, not setChecked during binding.
                checkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isCheck = productBatchDetailBean.isChoose();
                        //单选 所以之前的都为普通模式
                        //说明：如果之前有选择的则取消掉
                        if (!isCheck) {
                            // Clears the first chosen entry met, passing over ones the == check
                            // matches to the clicked item, and stops there. Since this is the only
                            // way to choose a row here, at most one other row can already be
                            // chosen.
                            for (ProductBatchDetailBean otherBatchBean : batchNumberList) {
                                if (productBatchDetailBean.getBatch_no() == otherBatchBean.getBatch_no()) {
                                    continue;
                                }
                                if (otherBatchBean.isChoose()) {
                                    otherBatchBean.setIsChoose(false);
                                    break;
                                }
                            }
                        }

                        // Flips the clicked row, so tapping a chosen row clears it and leaves
                        // nothing chosen.
                        productBatchDetailBean.setIsChoose(!isCheck);
                        // The whole list is redrawn because the row that was cleared may be
                        // anywhere on screen.
                        moreAdapterDataSetChanged();
                        refreshChooseBatchCount();
                    }
                });
            }
        }
    }

    /**
     * Pull-to-refresh handler: action 1 reloads from page 1, action 2 asks for the next page;
     * other codes are ignored.
     */
    class OnRefreshListener implements PullRecycler.OnRecyclerRefreshListener {
        @Override
        public void onRefresh(int action) {
            // 1：下拉刷新，2：加载更多
            if (action == 1) {
                // The page counter is reset and the rows are cleared before fetching, so the new
                // first page does not stack on the old rows.
                index = 1;
                // Both adapters are told about the empty list right away, since in a given mode
                // only one of them exists.
                batchNumberList.clear();
                if (batchListAdapter != null) {
                    batchListAdapter.notifyDataSetChanged();
                }
                moreAdapterDataSetChanged();
                getDataForNet();
            } else if (action == 2) {
                // The page counter is raised before the request, and the error handler lowers it
                // again if the page fails to load.
                index++;
                getDataForNet();
            }
        }
    }
}
