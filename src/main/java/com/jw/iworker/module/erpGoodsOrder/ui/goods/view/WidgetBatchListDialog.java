/*
 * Shows a goods item's batches for one warehouse (stock) in a bottom dialog and lets the user pick
 * them. Depending on GoodsBatchHelper, the user either ticks whole batches, with an "all" header
 * row, or enters a quantity per batch. Each constructor inflates the views, may resolve a starting
 * stock, and then calls init(), which picks the row adapter, shows the dialog and a progress
 * spinner, and loads the batch field name and then the batch list. The batch list loads for the
 * chosen stock, the default stock id, or else the user's default store. Rows are pre-filled from
 * the cached cart goods and from goodsModel's chosen batches. Confirming reports getBatchList()
 * and the current stock to whichever callback is set. Cancelling re-applies the cached values to
 * the rows first.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.ListItemAdapter;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description:批号详情dialog，可根据类属性生成相应的单批号选择或者多批号选择列表，
 */

public class WidgetBatchListDialog extends Dialog {
    private String batchNumber = "";//当前批号
    private ErpGoodsModel goodsModel;
    private ListItemAdapter<ProductBatchDetailBean> listItemAdapter;

    public static String RESULT_PICKER = "result_picker";

    private ErpStockInfoModel curSelectedStockModel;
    private List<ErpStockInfoModel> stockList;
    /**
     * A value of zero or below means no default stock; every check in this class tests
     * defaultStockId > 0, so the initial -1 makes the fetch fall through to the current stock
     * model or to the user's store.
     */
    private long defaultStockId = -1;
    private String defaultStockName;
    private final ErpCommonEnum.BillType billType;

    /**
     * No stock list is passed here, so setDefaultStock cannot match anything and
     * initMutilStockInfo does nothing. With default_stock_id > 0 the batch list is later fetched
     * for that id.
     */
    public WidgetBatchListDialog(Context context,long default_stock_id, ErpCommonEnum.BillType _billType, ErpGoodsModel _goodsModel,
                                 DialogCallBack<WidgetBatchListDialog> _callBack) {
        super(context, R.style.gt_dialog);
        this.callBack = _callBack;
        this.goodsModel = _goodsModel;
        billType = _billType;
        this.defaultStockId = default_stock_id ;
        initView(context);
        setDefaultStock(default_stock_id);
        init();
    }

    /**
     * Leaves defaultStockId at -1 and stockList null, so once the batch field name arrives init()
     * asks the server for the user's default store.
     */
    public WidgetBatchListDialog(Context context, ErpCommonEnum.BillType _billType, ErpGoodsModel _goodsModel,
                                 DialogCallBack<WidgetBatchListDialog> _callBack) {
        super(context, R.style.gt_dialog);
        this.callBack = _callBack;
        this.goodsModel = _goodsModel;
        billType = _billType;
        initView(context);
        init();
    }

    /**
     * @param context
     * @param stockList
     * @param defaultStockId
     * @param _billType 单据类型 入库 、出库
     * @param _goodsModel
     * @param onDialogActionListener
     */
    public WidgetBatchListDialog(Context context, List<ErpStockInfoModel> stockList, long storeId, long defaultStockId,
                                 ErpCommonEnum.BillType _billType, ErpGoodsModel _goodsModel,
                                 OnDialogActionListener onDialogActionListener) {
        // stockList and defaultStockId must be assigned before setDefaultStock and init run,
        // because both look up the current stock model in that list.
        super(context, R.style.gt_dialog);
        this.onDialogActionListener = onDialogActionListener;
        this.goodsModel = _goodsModel;
        billType = _billType;
        this.stockList = stockList;
        this.defaultStockId = defaultStockId;
        initView(context);

        setDefaultStock(defaultStockId);
        init();
    }

    private GoodsDetailHeaderView goodsDetailView;

    private View view;


    /**
     * Must run before init(): findView reads the inflated view, and init uses goodsDetailView,
     * pickerBottomView and pickerList, which are all set here.
     */
    private void initView(Context context) {
        this.activity = context;
        view = View.inflate(getContext(), R.layout.widget_more_picker_list_bottom, null);
        this.addContentView(view, new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 添加布局
        setContentView(view);
        // The dialog cannot be cancelled with the back key, so it closes only through the back
        // icon's parent, the grey top area, the bottom buttons or init's own dismiss. The first
        // three of these go through dismissAndInit or onSure.
        setCancelable(false);

        titleTv =findView(R.id.title_tv);
        titleTv.setText("批号列表");
        leftIv = findView(R.id.left_iv);
        leftIv.setVisibility(View.VISIBLE);
        leftIv.setImageResource(R.drawable.iworker_back_select);

        ((ViewGroup) leftIv.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndInit();
            }
        });
        goodsDetailView = (GoodsDetailHeaderView)findView(R.id.goods_detail_view);
        goodsDetailView.setIconBig();
        pickerBottomView = (BatchListBottomView) findView(R.id.one_picker_bottom_view);
        pickerList = (ListView) findView(R.id.picker_list_view);
        View topGrey = (View) findView(R.id.picker_list_top_grey);
        topGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndInit();
            }
        });
    }

    private Context activity;
    private BatchListBottomView pickerBottomView;
    private OneBatchLayout chooseAllPicker;
    private ListView pickerList;
    public String pickerFileName;
    private TextView titleTv;
    private ImageView leftIv;
    private GoodsBatchHelper batchHelper;
    private MaterialDialog materialDialog;
    /**
     * The order of steps matters. The adapter must exist before refreshChooseBatchCount and before
     * any fetch. For single-batch mode the header must be added before setAdapter, and the stock
     * must be resolved before the asynchronous fetch reads curSelectedStockModel.
     */
    private void init() {
        if (goodsModel != null) {
            ErpNewGoodsModel stockTaking = ErpGoodsDetailHelper.changeGoodsModel(goodsModel);
            goodsDetailView.setEntryModel(stockTaking);
            batchNumber = stockTaking.getBatch_number();
        }
        // The helper is built even when goodsModel is null. Its isOneGoodOneBatch and
        // isOneGoodMoreBatch results decide the adapter, the header, how counts are shown and what
        // getBatchList returns.
        batchHelper = new GoodsBatchHelper(goodsModel, billType);

        pickerBottomView.setOnPickerBottomBtnActionListener(new BatchListBottomView.OnBtnActionListener() {
            @Override
            public void onCancel() {
                dismissAndInit();
            }

            @Override
            public void onSure() {
                // The DialogCallBack is told first, while the rows still hold the user's edits.
                // Then, for sale bills, the cart cache is updated, and the action listener gets a
                // freshly built batch list. The dialog is dismissed without dismissAndInit, so
                // confirmed edits are not reset.
                if (callBack != null) {
                    callBack.enSure(WidgetBatchListDialog.this);
                }
                updateCartGoodInputNum(getBatchList(),curSelectedStockModel);
                if(onDialogActionListener!=null){
                    onDialogActionListener.enSure(getBatchList(),curSelectedStockModel);
                }
                dismiss();
            }
        });
        // Single-batch mode uses checkbox rows and gets an "all" header. Multi-batch mode uses
        // quantity rows with no header.
        if (batchHelper.isOneGoodOneBatch()) {
            listItemAdapter = getOneBatchAdapter();
            pickerList.addHeaderView(addOneBatchHeader());
        } else if (batchHelper.isOneGoodMoreBatch()) {
            listItemAdapter = getMoreBatchAdapter();
        } else {
            // A goods item with neither batch mode is rejected at once: the dialog is dismissed,
            // enCancel is reported, and no adapter is set on the list.
            dismiss();
            if (callBack != null) {
                callBack.enCancel(this);
            }
            return;
        }
        pickerList.setAdapter(listItemAdapter);
        refreshChooseBatchCount();
        initMutilStockInfo();
        // The dialog and the progress spinner are shown only when there is a goods item, because
        // getGoodsBatchList needs goodsModel.getId() for its request.
        if (goodsModel != null) {
            this.show();
            materialDialog = PromptManager.showIndeterminateProgressDialog(getContext(), "正在获取商品的批号列表...");
            materialDialog.show();
            // The fetch starts only after pickerFileName is set, so multi-batch rows built from
            // the fetched data already have their label prefix. The stock to fetch is chosen in
            // this order: the current stock model, then a positive defaultStockId, then the user's
            // default store.
            batchHelper.getBatchFieldName(new CallBack<String>() {

                @Override
                public void callBack(String s) {
                    pickerFileName = s;
                    if(curSelectedStockModel!=null){
                        getGoodsBatchList(curSelectedStockModel.getId());
                    }else if(defaultStockId>0){
                        setTitleText(defaultStockName);
                        getGoodsBatchList(defaultStockId);
                    }else{
                        getUserInfoInStore();
                    }
                }
            });
        } else {
            dismiss();
            if (callBack != null) {
                callBack.enCancel(this);
            }
        }

    }

    /**
     * Runs for sale bills only. It finds the cached cart goods for this item in the same stock,
     * using the current stock model's id or else defaultStockId. If both that entry and the batch
     * list exist, the chosen batches are written into the cache.
     */
    private void updateCartGoodInputNum(RealmList<ProductBatchDetailBean> batchList,ErpStockInfoModel curSelectedStockModel) {
        if(billType == ErpCommonEnum.BillType.SALE_BILL){
            ErpGoodsModel cartGoodModel = null;
            long stockId = curSelectedStockModel != null ? curSelectedStockModel.getId() : defaultStockId;
            cartGoodModel = ErpCacheDataFromUI.getCacheSameStockSelectGoodsList(billType, goodsModel, stockId);
            if(cartGoodModel!=null&&batchList!=null){
                ErpCacheDataFromUI.setCacheSelectGoodBatchNum(billType,
                        cartGoodModel, batchList, true);
            }
        }
    }

    /**
     * Runs only when a stock list exists. The names are collected in stockList order, so a popup
     * position maps straight to a stockList index.
     */
    private void initMutilStockInfo(){
        if(CollectionUtils.isNotEmpty(stockList)){
            final List<String> items = new ArrayList<>();
            for (ErpStockInfoModel erpStockInfoModel:stockList) {
                items.add(erpStockInfoModel.getName());
                if(defaultStockId>0&&erpStockInfoModel.getId()==defaultStockId){
                    curSelectedStockModel = erpStockInfoModel;
                }
            }
            // A stock matching defaultStockId replaces any stock setDefaultStock chose earlier.
            // When there is no match, the first stock is used, so a non-empty list always leaves a
            // current stock and a title.
            if(curSelectedStockModel==null){
                curSelectedStockModel = stockList.get(0);
            }
            setTitleText(curSelectedStockModel.getName());
            // The title becomes a stock picker only when there is more than one stock; with a
            // single stock it stays plain text with no arrow.
            if(stockList.size()>1){
                titleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptManager.showCustomMessage(activity, items, new PromptManager.PopMenuCallback() {
                            @Override
                            public void onPopMenuItemClick(List popItems, int position) {
                                // Choosing a stock makes it current, shows its name and refetches
                                // the batches. getGoodsBatchList clears the old rows first.
                                curSelectedStockModel = stockList.get(position);
                                if(curSelectedStockModel!=null) {
                                    setTitleText(curSelectedStockModel.getName());
                                    getGoodsBatchList(curSelectedStockModel.getId());
                                }
                            }
                        });
                    }
                });
                // setCompoundDrawables draws only within a drawable's bounds, so they are set here
                // to its minimum size.
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_jw_arrowdown_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                ((TextView) findViewById(R.id.title_tv)).setCompoundDrawables(null, null, drawable, null);
                ((TextView) findViewById(R.id.title_tv)).setCompoundDrawablePadding(activity.getResources().getDimensionPixelOffset(R.dimen.user_image_back_big_padding));
            }
        }
    }

    /**
     * Ignored when the given id is not positive. A positive stock id on goodsModel overrides the
     * argument: with argument 5, goods stock 7 and both ids in stockList, stock 7 becomes current.
     * Only the local parameter changes; the defaultStockId field stays as it was.
     */
    public void setDefaultStock(long default_stock_id) {
        if(default_stock_id>0){
            if(goodsModel!=null&&goodsModel.getStock_id()>0){
                default_stock_id = goodsModel.getStock_id();
            }
            if(CollectionUtils.isNotEmpty(stockList)){
                // The loop has no break, so if the list holds the same id twice, the later entry
                // wins.
                for (ErpStockInfoModel erpStockInfoModel:stockList){
                    if(erpStockInfoModel.getId()==default_stock_id){
                        curSelectedStockModel = erpStockInfoModel;
                    }
                }
            }
        }

    }
    /**
     * Picks the stockList entry whose id equals the given model's id, so the current stock is
     * always an element of stockList. A null model or an empty list leaves the current stock as it
     * was.
     */
    public void setDefaultStock(ErpStockInfoModel erpStockInfo){
        if(erpStockInfo!=null&&CollectionUtils.isNotEmpty(stockList)){
            for (ErpStockInfoModel erpStockInfoModel:stockList){
                if(erpStockInfoModel.getId()==erpStockInfo.getId()){
                    curSelectedStockModel = erpStockInfoModel;
                }
            }
        }

    }

    public void setStockList(List<ErpStockInfoModel> stockList){
        this.stockList = stockList;
    }

    /**
     * Shared by the back icon, the grey area and the cancel button. It tells both callbacks that
     * the user cancelled.
     */
    private void dismissAndInit() {
        // Re-applies the cached selection to the current rows before closing. Multi-batch
        // quantities are reloaded from goodsModel's chosen list, and single-batch rows get input
        // 1. Rows listed in the cart cache are ticked again; the others keep their current flag.
        initAdapter(listItemAdapter.getList());
        if (callBack != null) {
            callBack.enCancel(this);
        }
        if (onDialogActionListener != null) {
            onDialogActionListener.enCancel();
        }
        dismiss();
    }



    /**
     * 没有仓库信息，取用户默认仓库
     */
    protected void getUserInfoInStore() {
        // Used only when there is neither a current stock model nor a positive defaultStockId.
        NetworkLayerApi.getErpUserInfoInStore(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response!=null){
                    // A ret of 10000, or a present but null data field, counts as a failure: the
                    // user is shown a message and the spinner is closed.
                    if((response.containsKey("ret") && response.getIntValue("ret") == 10000)
                            ||(response.containsKey("data")&&response.get("data")==null)){
                        ToastUtils.showShort(getContext().getString(R.string.erp_no_get_userinfo_in_sort));
                        PromptManager.dismissDialog(materialDialog);
                        return;
                    }else{
                        ErpUserInfoStoresModel storesModel =  ErpUserInfoStoreHelper.getUserInfoFopDrc(response);
                        // On success the spinner stays open, because getGoodsBatchList closes it
                        // when the batch response arrives. The spinner is closed here only when no
                        // store model could be read.
                        if(storesModel!=null){
                            setTitleText(storesModel.getDefault_stock_name());
                            getGoodsBatchList(storesModel.getDefault_stock_id());
                            return;
                        }
                        PromptManager.dismissDialog(materialDialog);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(getContext().getString(R.string.erp_no_get_userinfo_in_sort));
                return;
            }
        });
    }
    /**
     * Null or empty titles are shown as an empty string, so callers can pass stock names that may
     * be missing.
     */
    private void setTitleText(String titleText){
        if(titleTv!=null){
            titleTv.setText(TextUtils.isEmpty(titleText)?"":titleText);
        }
    }

    /**
     * Clears the rows and resets the bottom count to 0 before the request is sent, so rows from
     * the previous stock never stay visible while the new stock loads.
     */
    public void getGoodsBatchList(long stock_id) {
        listItemAdapter.getList().clear();
        listItemAdapter.notifyDataSetChanged();
        pickerBottomView.setCount("" + 0);
        // The company id comes from preferences and falls back to 0 when the key is absent. It is
        // sent together with the goods sku id and the stock id.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", company_id);
        param.put("sku_id", goodsModel.getId());
        param.put("stock_id", stock_id);

        NetworkLayerApi.getBatchNumberList(param, new Response.Listener<com.alibaba.fastjson.JSONArray>() {
            @Override
            public void onResponse(com.alibaba.fastjson.JSONArray response) {
                // The spinner closes whether or not the response parses.
                PromptManager.dismissDialog(materialDialog);
                try {
                    List<ProductBatchDetailBean> beanList = com.alibaba.fastjson.JSONArray.parseArray(response.toJSONString(),
                            ProductBatchDetailBean.class);
                    if (CollectionUtils.isNotEmpty(beanList)) {
                        // initAdapter runs before setList, so the rows already carry their tick
                        // flags and quantities when they are first drawn. An empty response leaves
                        // the cleared list and the 0 count in place.
                        initAdapter(beanList);
                        listItemAdapter.setList(beanList);
                        if (batchHelper.isOneGoodOneBatch()) {
                            refreshChooseBatchCount();
                        } else if (batchHelper.isOneGoodMoreBatch()) {
                            refreshChooseMoreBatchCount();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                PromptManager.dismissDialog(materialDialog);
            }
        });
    }

    /**
     * 适配数量和选中当前批号
     *
     */
    private void initAdapter(List<ProductBatchDetailBean> beanList) {
        // The cart entry is looked up for the current stock or, if none, for defaultStockId, so
        // the selection restored here belongs to the stock being shown.
        String batch_number = "";
        long stockId;
        if(curSelectedStockModel!=null){
            stockId =  curSelectedStockModel.getId();
        }else{
            stockId = defaultStockId;
        }
        ErpGoodsModel cartGoodModel = ErpCacheDataFromUI.getCacheSameStockSelectGoodsList(billType, goodsModel,stockId);
        if (cartGoodModel != null && cartGoodModel.getBatch_number() != null) {
            batch_number = cartGoodModel.getBatch_number();
        }
        //解析获得当前批号
        String[] splitBatchNums = batch_number.split(",");
        // Each row is changed in place. The same beans are then handed to the adapter, or are
        // already in it when this is called from dismissAndInit.
        for (ProductBatchDetailBean detailBean : beanList) {
            if (batchHelper.isOneGoodOneBatch()) {//一物一批号
                detailBean.setInputNumber(1.0);
                // Rows are ticked when their batch number is one of the comma-separated cart
                // values: with cart batches "A1,B2", rows A1 and B2 are ticked. An empty cart
                // value ticks nothing.
                if(!TextUtils.isEmpty(batch_number)){
                    for (String splitBatchNum : splitBatchNums) {
                        if (splitBatchNum.equals(detailBean.getBatch_no())) {
                            detailBean.setChoose(true);
                        }
                    }
                }
            } else {//一物多批号
                // Multi-batch rows take their quantity from goodsModel's chosen list, not from the
                // cart cache, and start at 0 when their batch is not in it.
                detailBean.setInputNumber(getBatchNumberForSelect(detailBean));
            }
        }
    }

    /**
     * 取已选择的数量
     * @param detailBean
     * @return
     */
    private double getBatchNumberForSelect(ProductBatchDetailBean detailBean) {
        // Compares batch numbers and stops at the first match, so if the chosen list holds a batch
        // twice, the earlier quantity is used. An empty or null chosen list gives 0.
        double number = 0;
        RealmList<ProductBatchDetailBean> beanRealmList = goodsModel.getChoosePickerList();
        if (CollectionUtils.isNotEmpty(beanRealmList)) {
            for (ProductBatchDetailBean batchDetailBean : beanRealmList) {
                if (detailBean.getBatch_no().equals(batchDetailBean.getBatch_no())) {
                    number = batchDetailBean.getInputNumber();
                    break;
                }
            }
        }
        return number;
    }

    /**
     * Same lookup as the overload above, but against the given cart goods model. A null model
     * gives 0.
     */
    private double getBatchNumberForSelect(ProductBatchDetailBean detailBean, ErpGoodsModel cartGoodModel) {
        double number = 0;
        if(cartGoodModel!=null){
            RealmList<ProductBatchDetailBean> beanRealmList = cartGoodModel.getChoosePickerList();
            if (CollectionUtils.isNotEmpty(beanRealmList)) {
                for (ProductBatchDetailBean batchDetailBean : beanRealmList) {
                    if (detailBean.getBatch_no().equals(batchDetailBean.getBatch_no())) {
                        number = batchDetailBean.getInputNumber();
                        break;
                    }
                }
            }
        }
        return number;
    }

    /**
     * 一物一批号全部控件
     *
     */
    private View addOneBatchHeader() {
        // Builds a vertical header: first a "全部" checkbox row, then a caption row with the batch
        // field name on the left and "库龄" on the right.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        chooseAllPicker = new OneBatchLayout(activity);
        chooseAllPicker.setVisibility(View.VISIBLE);
        chooseAllPicker.setLeftText("全部");
        CheckBox allButton = chooseAllPicker.getCheckButton();
        allButton.setVisibility(View.VISIBLE);
        chooseAllPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listItemAdapter != null) {
                    // Flips the header checkbox and copies its new state to every row, then
                    // redraws and recounts. If all rows were already ticked one by one while the
                    // header stayed unticked, the first click ticks everything.
                    boolean isAllSelect = !chooseAllPicker.isCheckButtonSelect();
                    chooseAllPicker.setChoose(isAllSelect);
                    List<ProductBatchDetailBean> detailBeens = listItemAdapter.getList();
                    for (ProductBatchDetailBean detailBean : detailBeens) {
                        detailBean.setChoose(chooseAllPicker.isCheckButtonSelect());
                    }
                    listItemAdapter.notifyDataSetChanged();
                    refreshChooseBatchCount();
                }
            }
        });
        layout.addView(chooseAllPicker);
        View convertView = LayoutInflater.from(activity).inflate(R.layout.widget_one_picker_header_layout, null);
        final TextView leftView = (TextView) convertView.findViewById(R.id.tv_leftTextView);
        TextView rightView = (TextView) convertView.findViewById(R.id.tv_rightTextView);
        rightView.setText("库龄");
        rightView.setVisibility(View.VISIBLE);
        // Fetches the field name again for the caption; the caption text stays unchanged until
        // this callback runs.
        batchHelper.getBatchFieldName(new CallBack<String>() {
            @Override
            public void callBack(String name) {
                leftView.setText(name);
            }
        });
        layout.addView(convertView);
        return layout;
    }

    public ListItemAdapter<ProductBatchDetailBean> getMoreBatchAdapter() {
        // Each row shows batch number, stock quantity and age, with a quantity stepper that is
        // kept at or below the batch's stock on the up button and on typed input.
        return new ListItemAdapter<ProductBatchDetailBean>(IworkerApplication.getContext()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHold viewHold;
                final ProductBatchDetailBean item = getItem(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.widget_more_picker_item, null);
                    viewHold = new ViewHold(convertView);
                } else {
                    viewHold = (ViewHold) convertView.getTag();
                }
                // pickerFileName is set in init's callback before the first fetch starts, so this
                // prefix shows the batch field name.
                viewHold.pickerLeft.setText(pickerFileName+"：" + item.getBatch_no());
                viewHold.pickerMiddle.setText("库存："
                        + ErpUtils.getStringFormat(item.getQty(), item.getUnit_decimal()));
                viewHold.pickerRight.setText("库龄：" + item.getStock_age());
                viewHold.pickerRight.setVisibility(View.VISIBLE);
                viewHold.mGoodsNum.setNumber(item.getInputNumber());
                viewHold.mGoodsNum.setNumberFormat(ErpUtils.getDecimalFormat(item.getUnit_decimal()));

                final ViewHold hold = viewHold;
                viewHold.mGoodsNum.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
                    @Override
                    public void downClick() {
                        double number = hold.mGoodsNum.getNumber();
                        putInputNumber(number,item);
                    }

                    @Override
                    public void upClick() {
                        double number =hold.mGoodsNum.getNumber();
                        double qty = item.getQty();
                        // Only the up button is clamped: with stock 10 and the stepper at 12, it
                        // is set back to 10 and 10 is stored.
                        if(number>qty){
                            hold.mGoodsNum.setNumber(qty);
                        }
                        putInputNumber(hold.mGoodsNum.getNumber(),item);
                    }
                });

                EditText numberText = viewHold.mGoodsNum.getNumberText();
                ErpUtils.setEditTextAccuracy(numberText, item.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
                    @Override
                    public void callBack(CharSequence cs) {
                        // Empty text stores 0 and resets the stepper. Text that does not parse is
                        // ignored and keeps the last stored value. A typed 15 with stock 10 is
                        // clamped to 10 before it is stored.
                        if (!TextUtils.isEmpty(cs)) {
                            SpannableStringBuilder sb = SpannableStringBuilder.valueOf(cs);
                            String s = sb.toString();
                            double number;
                            try {
                                number = Double.parseDouble(s);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            double qty = item.getQty();
                            if(number>qty){
                                hold.mGoodsNum.setNumber(qty);
                            }
                            putInputNumber(hold.mGoodsNum.getNumber(),item);
                        }else {
                            putInputNumber(0,item);
                            hold.mGoodsNum.setNumber(0);
                        }
                    }
                });
                return convertView;
            }

            class ViewHold {
                TextView pickerLeft, pickerMiddle, pickerRight;
                NumericUpDownLinearLayout mGoodsNum;

                public ViewHold(View view) {
                    pickerLeft = (TextView) view.findViewById(R.id.picker_left);
                    pickerMiddle = (TextView) view.findViewById(R.id.picker_middle);
                    pickerRight = (TextView) view.findViewById(R.id.picker_right);
                    mGoodsNum = (NumericUpDownLinearLayout) view.findViewById(R.id.goods_cart_num_layout);
                    view.setTag(this);
                }
            }

        };
    }

    private void putInputNumber(double number, ProductBatchDetailBean item) {
        item.setInputNumber(number);
        refreshChooseMoreBatchCount();
    }
    /**
     * Rows are OneBatchLayout views reused directly as convertView. Clicking a row flips its
     * checkbox and the bean's choose flag.
     */
    public ListItemAdapter<ProductBatchDetailBean> getOneBatchAdapter() {
        return new ListItemAdapter<ProductBatchDetailBean>(IworkerApplication.getContext()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ProductBatchDetailBean item = getItem(position);
                final OneBatchLayout mFlowModel;
                if (convertView == null) {
                    mFlowModel = new OneBatchLayout(activity);
                } else {
                    mFlowModel = (OneBatchLayout) convertView;
                }
                CheckBox allButton1 = mFlowModel.getCheckButton();
                allButton1.setVisibility(View.VISIBLE);
                mFlowModel.setLeftText(item.getBatch_no());

                final TextView textView = mFlowModel.setRightText(item.getStock_age());
                textView.setVisibility(View.VISIBLE);
                // The checkbox is redrawn from the bean each time, so a recycled view never keeps
                // another row's state.
                mFlowModel.setChoose(item.isChoose());
                final OneBatchLayout layout = mFlowModel;
                mFlowModel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isAllSelect = !layout.isCheckButtonSelect();
                        layout.setChoose(isAllSelect);
                        item.setIsChoose(isAllSelect);
                        // Unticking any row unticks the "all" header. Ticking the last unticked
                        // row does not tick the header again. chooseAllPicker exists here because
                        // single-batch mode always adds the header in init.
                        if(!isAllSelect){
                            chooseAllPicker.setChoose(false);
                        }
                        refreshChooseBatchCount();
                    }
                });
                return mFlowModel;
            }
        };

    }

    private void refreshChooseBatchCount() {
        // In single-batch mode the bottom count is the number of ticked rows. init also calls this
        // in multi-batch mode before any data arrives.
        List<ProductBatchDetailBean> list = listItemAdapter.getList();
        int count = 0;
        for (ProductBatchDetailBean detailBean : list) {
            if (detailBean.isChoose()) {
                count++;
            }
        }
        pickerBottomView.setCount(count + "");
    }

    private  void refreshChooseMoreBatchCount(){
        List<ProductBatchDetailBean> list = listItemAdapter.getList();
        double sum = 0;
        int unitDecimal = 0;
        for (ProductBatchDetailBean detailBean : list) {
            // sum is a double, so fractional inputs are added without truncation, and it is shown
            // with the rows' decimal places: 1 and 2 show 3, 1.5 and 2.5 with one place show 4.0.
            sum += detailBean.getInputNumber();
            // The display precision is the largest unit_decimal of any row. An empty list passes a
            // sum of 0 with precision 0.
            unitDecimal = Math.max(unitDecimal, detailBean.getUnit_decimal());
        }
        pickerBottomView.setCount(ErpUtils.getStringFormat(sum, unitDecimal));
    }

    /**
     * The DialogCallBack is called with the dialog itself, so a caller can read getBatchList() and
     * getErpGoodsModel() in enSure.
     */
    public interface DialogCallBack<T> {
        void enCancel(T t);

        void enSure(T t);
    }

    public ErpGoodsModel getErpGoodsModel() {
        return goodsModel;
    }
    

    private DialogCallBack<WidgetBatchListDialog> callBack;

    /**
     * Builds a new list on each call from the adapter's current rows.
     */
    public RealmList<ProductBatchDetailBean> getBatchList() {
        List<ProductBatchDetailBean> list = listItemAdapter.getList();
        RealmList<ProductBatchDetailBean> chooseList = new RealmList<>();
        for (int i = 0; i < list.size(); i++) {
            ProductBatchDetailBean detailBean = list.get(i);
            // Single-batch mode returns the ticked rows. Multi-batch mode returns rows with a
            // quantity above 0 and stock above 0: a row with input 3 and stock 0 is left out.
            if (batchHelper.isOneGoodOneBatch()) {
                if (detailBean.isChoose()) {
                    chooseList.add(detailBean);
                }
            } else if (detailBean.getInputNumber() > 0&&detailBean.getQty()>0) {
                chooseList.add(detailBean);
            }
        }
        return chooseList;
    }

    private OnDialogActionListener onDialogActionListener;

    public void setOnDialogActionListener(OnDialogActionListener onDialogActionListener) {
        this.onDialogActionListener = onDialogActionListener;
    }

    /**
     * The cast is unchecked, so a wrong view type fails with ClassCastException at the caller's
     * assignment, not inside this try. Anything caught here is printed and then rethrown.
     */
    protected <T extends View> T findView(int id) {
        try {
            return (T) view.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * This listener is the one that gets the chosen batches and the current stock model, which is
     * null when no stock list was given.
     */
    public interface OnDialogActionListener{
        void enSure(RealmList<ProductBatchDetailBean> batchList,ErpStockInfoModel stockModel);
        void enCancel();
    }
}
