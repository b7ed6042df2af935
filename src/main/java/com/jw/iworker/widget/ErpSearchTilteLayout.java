/*
 * Inflates a search title bar and sends the user's text or taps to the right place. setCb reads a
 * bill type and a display mode from SearchAndScanCallBack and shows or hides child views to match.
 * Pressing Enter or tapping the right-hand text goes through searchOrJump. That method hands the
 * text to a caller callback, runs a paged network search whose result goes to
 * SearchResultCallBack, or opens ErpGoodsSearchActivity. A scan tap may first fetch an
 * ErpToolsConfig, then opens the scan screen with extras built from billType, storeId and
 * isInStock. Click handlers read these fields when they fire, so the setters take effect for any
 * later tap.
 */
package com.jw.iworker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.model.ErpToolsConfig;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsSearchActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.ErpGoodsTypeActivity;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.scans.CaptureBillActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Horizontal LinearLayout that inflates erp_search_title_layout into itself, so every view looked
 * up in initView is a child of this layout.
 */
public class ErpSearchTilteLayout extends LinearLayout {

    /**
     *  标题栏：包含输入框，商品分类，右侧文字搜索
     */
    public static final int TITLE_MODEL_SEARCH = 0;
    /**
     *  标题栏：包含图片搜索
     */
    public static final int TITLE_MODEL_SEARCH_IMAGE = 1;
    /**
     *  标题栏：包含文字输入框，隐藏扫描与商品分类
     */
    public static final int TITLE_MODEL_SEARCH_TEXT = 2;
    /**
     *  标题栏：移除全部内容
     */
    public static final int TITLE_MODEL_NOTHING = 3;

    /**
     * Context from the constructor; the startActivityForResult paths cast it to Activity, so those
     * paths need an Activity context.
     */
    private Context activity;
    private View view;
    private EditText mSearchValueEt;
    private ImageView mGoodsTypeIv;
    private TextView mSearchRightTv;
    private ImageView mSearchRightIv;

    /**
     * Filled by the first scan request; once it is non-null, later scans skip the request and
     * reuse it.
     */
    private ErpToolsConfig erpToolsConfig;
    /**
     * Sent unchanged to the scan screen as the "handleBySelf" extra.
     */
    private boolean handleBySelf;
    /**
     * 商品主接口Activity 单据页面返回重启页面
     */
    private Class classActivity;

    /**
     * 扫码跳转页面，为空时跳转CaptureBillActivity
     */
    private Class<Activity> captrueJumpActivity;

    /**
     * 单据类型 用于各自单据调用
     */
    private ErpCommonEnum.BillType billType = ErpCommonEnum.BillType.ORDER_BILL;
    /** 是否是其他单据页面，调用接口搜索 */
    private boolean isCurrentInterfaceSearch = false;
    /** 匹配搜索类型 */
    private String searchType;
    /** 存储id */
    private long storeId;
    /** 接口(erp_user_info_stores)缓存 */
    private ErpUserInfoStoresModel storeInfoModel;

    private LinearLayout mScanLayout;
    private LinearLayout mGoodsTypeIl;
    private LinearLayout mGoodsSearchLy;
    private SearchAndScanCallBack cb;




    private View erpScanGoodList;
    private View mScanView;

    private View erpViewGoodList;

    private SearchResultCallBack srcb;
    private SearchStrCallBack searchStrCallBack;
    /**
     * Previous category choice, passed to ErpGoodsTypeActivity when the category button is tapped.
     */
    private HashMap<String, Object> lastChoose ;
    /**
     * 搜索调取接口类型
     * 为true 调取 getErpGoodsSalesData
     * 为false 调取 getGoodsForFuzzySearch
     */
    private boolean toolsSearch;

    /**
     *  单据对应的object_key
     */
    private String objectKey;
    /** -1 按配置判断是否批次选择，0 是，其他 否 */
    private int isInStock = -1;
   /** 页数 每页20 */
    private int mIndex = 1;

    private MaterialDialog materialDialog;

    /**
     * Merged into the search parameters last, so its entries replace any same-named keys; for
     * example a "search_type" here overrides the one set through setSearchType.
     */
    private Map<String,Object> mFilterParam;

    public ErpSearchTilteLayout(Context context) {
        this(context,null);
    }

    public EditText getmSearchValueEt() {
        return mSearchValueEt;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    /**
     * Must be called after construction, because it touches the inflated views; any mode other
     * than the three handled, such as TITLE_MODEL_SEARCH_IMAGE, leaves visibility as inflated.
     */
    public void setCb(SearchAndScanCallBack cb) {
        this.cb = cb;
        if(cb != null){
            // Overwrites any bill type set earlier; a later setBillType call overrides this in
            // turn.
            billType = cb.billTypeCallBack();
            switch (cb.typeViewCallBack()){
                case TITLE_MODEL_SEARCH:
                    mSearchRightTv.setVisibility(View.VISIBLE);
                    mScanView.setVisibility(View.VISIBLE);
                    mSearchRightIv.setVisibility(View.GONE);
                    break;
                case TITLE_MODEL_SEARCH_TEXT:
                    mScanView.setVisibility(View.VISIBLE);
                    mScanLayout.setVisibility(View.GONE);
                    mGoodsTypeIl.setVisibility(View.GONE);
                    break;
                case TITLE_MODEL_NOTHING:
                    // Removes the title children from the layout, but the fields still refer to
                    // those views, so later setters run without visible effect.
                    LinearLayout view = (LinearLayout) findViewById(R.id.title_layout);
                    view.removeAllViews();
                    break;
            }
        }
    }

    /**
     * On success the callback receives the response, the page index and the search text; on a
     * network error it receives null, 0 and null, so implementations must accept a null response.
     */
    public interface SearchResultCallBack{
        void resultCallBack(JSONObject response, int index,String searchStr);
    }

    public interface SearchStrCallBack{
        void searchStr(String str);
    }

    /**
     * Both methods are read once, inside setCb.
     */
    public interface SearchAndScanCallBack {
        ErpCommonEnum.BillType billTypeCallBack();

        /**
         * 引入标题栏模式
         * @return
         */
        int typeViewCallBack();
    }
    public ErpSearchTilteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every instance is horizontal and inflated before
     * any setter runs.
     */
    public ErpSearchTilteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        initView(context);
    }

    /**
     * Views are looked up before initEvent runs because the listeners attach to these fields.
     */
    private void initView(Context context) {
        activity = context;
        view = LayoutInflater.from(context).inflate(R.layout.erp_search_title_layout, this);
        mGoodsTypeIv = (ImageView) findViewById(R.id.goods_type_show_iv);
        mGoodsTypeIl = (LinearLayout) findViewById(R.id.goods_type_show_ll);

        mGoodsSearchLy = (LinearLayout) findViewById(R.id.goods_search_layout);
        mSearchRightTv = (TextView) findViewById(R.id.goods_search_right_tv);
        mSearchRightIv = (ImageView) findViewById(R.id.goods_search_right_iv);
        mSearchValueEt = (EditText) findViewById(R.id.erp_search_content_tv);
        mScanLayout = (LinearLayout) findViewById(R.id.goods_search_scan_layout);
        mScanView = findViewById(R.id.erp_store_sales_scan_layout);
        erpScanGoodList = findViewById(R.id.erp_scan_good_list);
        erpViewGoodList = findViewById(R.id.erp_view_good_list);
        initEvent();
    }

    public void setBillType(ErpCommonEnum.BillType billType){
        this.billType = billType;
    }



    /**
     * Makes the field unfocusable so a tap opens ErpGoodsSearchActivity with billType and storeId
     * instead of allowing typing. It also rewires the right-hand text to click the field, which
     * replaces the search listener set in initEvent.
     */
    public void setSearchEditNotClick() {
        mSearchValueEt.setFocusable(false);
        mSearchValueEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,
                        ErpGoodsSearchActivity.class);
                intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE,billType);
                intent.putExtra(ErpBaseActivity.ERP_STORE_ID,storeId);
                activity.startActivity(intent);
            }
        });

        mSearchRightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchValueEt.performClick();
            }
        });
    }

    private void initEvent() {
        mSearchValueEt.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP runs one search per Enter press rather than one for
                // the down event and one for the up event; returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏键盘
                    KeyBoardUtils.closeKeybord(mSearchValueEt,
                            IworkerApplication.getContext());
                    String string = ((TextView) v).getText().toString();
                    searchOrJump(string);
                    return true;
                }
                return false;
            }
        });



        mSearchRightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏键盘
                KeyBoardUtils.closeKeybord(mSearchValueEt,
                        IworkerApplication.getContext());
                String string = mSearchValueEt.getText().toString();
                searchOrJump(string);
            }
        });

        // One listener instance shared by the scan-list icon and the right-hand image.
        OnClickListener scanListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserToolsConfigAndJumpCapture();
            }
        };
        erpScanGoodList.setOnClickListener(scanListener);
        mSearchRightIv.setOnClickListener(scanListener);
        mGoodsTypeIl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // TOOLS_CONTROLS starts the category screen for a result with request code 1111,
                // so the host activity gets the choice in onActivityResult; other bill types start
                // it without waiting for a result. Both branches pass the store id and the host
                // class name.
                if (billType == ErpCommonEnum.BillType.TOOLS_CONTROLS) {
                    Intent intent = ErpGoodsTypeActivity.jumpErpGoodsTypeActivity(activity,billType,lastChoose);
                    intent.putExtra(ErpBaseActivity.ERP_STORE_ID,storeId);
                    intent.putExtra(ErpGoodsTypeActivity.CLASS_TYPE,activity.getClass().getName());
                    ((Activity)activity).startActivityForResult(intent, 1111);
                }else{
                    Intent intent = ErpGoodsTypeActivity.jumpErpGoodsTypeActivity(activity,billType,lastChoose);
                    intent.putExtra(ErpBaseActivity.ERP_STORE_ID,storeId);
                    intent.putExtra(ErpGoodsTypeActivity.CLASS_TYPE,activity.getClass().getName());
                    activity.startActivity(intent);
                }
            }
        });

        // Default handler; setErpViewGoodListClickListener can replace it.
        erpViewGoodList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ErpGoodsListActivity.class);
                intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE,billType);
                intent.putExtra(ErpBaseActivity.ERP_STORE_ID,storeId);
                activity.startActivity(intent);
            }
        });
    }
    public void getUserToolsConfigAndJumpCapture() {


        // Request number 0 means jumpCaptureBillActivity uses plain startActivity.
        getUserToolsConfigAndJumpCapture(billType.getObject_key(),0);


    }

    public void getUserToolsConfigAndJumpCapture(String objectKey,final int requestNum) {
        // Stores the key so getIntentScan can pass it to GoodsBatchHelper.
        setObjectKey(objectKey);
        // Config is only needed when isInStock is -1, because that is the case where getIntentScan
        // asks the batch helper. With a cached config, or with isInStock set explicitly, the jump
        // happens at once.
        if (erpToolsConfig == null && isInStock == -1) {
            HashMap<String, Object> mParam = new HashMap<>();
            // Company id comes from preferences and defaults to 0 when nothing is stored.
            mParam.put("company_id", ((Long) PreferencesUtils.getPreferenceValue(
                    "iworker.company_id", 0L)).longValue());
            mParam.put("object_key", objectKey);
            NetworkLayerApi.erpToolsConfig(mParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if(response != null) {
                        erpToolsConfig = JSONObject.parseObject(response.toString(),
                                ErpToolsConfig.class);
                    }

                    jumpCaptureBillActivity(requestNum);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the config stays null and the scan still opens, so a failed
                    // request does not block scanning.
                    erpToolsConfig = null;

                    jumpCaptureBillActivity(requestNum);
                }
            });
        } else {
            jumpCaptureBillActivity(requestNum);
        }
    }

    private void jumpCaptureBillActivity(int requestNum) {
        Intent intent = getIntentScan();
        // 0 starts the screen normally; any other value, for example 5, starts it for a result so
        // the host's onActivityResult receives request code 5, which needs an Activity context.
        if(requestNum == 0){
            activity.startActivity(intent);
        }else{
            ((Activity)activity).startActivityForResult(intent,requestNum);
        }
    }

    public Intent getIntentScan() {
        Intent intent;
        // The class set by setErpScanClickJuampActivity wins; without one, CaptureBillActivity is
        // used.
        intent = new Intent(activity, captrueJumpActivity != null?captrueJumpActivity:CaptureBillActivity.class);
        intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE,billType);
        // Store id is attached only for SALE_BILL.
        if (billType == ErpCommonEnum.BillType.SALE_BILL) {
            intent.putExtra(ErpBaseActivity.ERP_STORE_ID, storeId);
        }
        intent.putExtra("handleBySelf",handleBySelf);
        intent.putExtra("class_activity",classActivity);
        // is_picker_bill: with -1 it comes from the batch helper's reading of erpToolsConfig,
        // which may be null; 0 gives true; any other value, such as 1, gives false.
        if (isInStock == -1) {
            intent.putExtra("is_picker_bill", new GoodsBatchHelper(erpToolsConfig,objectKey).isConfigOpenBatch());
        }else{
            intent.putExtra("is_picker_bill", isInStock == 0);
        }
        return intent;
    }

    /**
     * 搜索框点击事件 跳转列表
     * @param topSearchClickListener
     */
    public void setTopSearchClickListener(OnClickListener topSearchClickListener) {
        // A null listener is ignored and the field stays focusable and editable.
        if (topSearchClickListener != null) {
            mSearchValueEt.setFocusable(false);
            mSearchValueEt.setOnClickListener(topSearchClickListener);
        }
    }

    public void setErpViewGoodVisibility(boolean isShow){
        erpViewGoodList.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 右侧图标 查看商品列表 listener
     * @param topSearchClickListener
     */
    public void setErpViewGoodListClickListener(OnClickListener topSearchClickListener) {
        // A null listener is ignored and the default goods-list handler stays.
        if (topSearchClickListener != null) {
            erpViewGoodList.setOnClickListener(topSearchClickListener);
        }

    }

    /**
     *  右侧图标 扫描 listener
     * @param scanClickListener
     */
    public void setErpScanClickListener(OnClickListener scanClickListener) {
        // Only the scan-list icon skips null; the right-hand image gets the argument
        // unconditionally, so passing null removes its current handler.
        if (scanClickListener != null) {
            erpScanGoodList.setOnClickListener(scanClickListener);
        }
        mSearchRightIv.setOnClickListener(scanClickListener);
    }

    private void searchOrJump(String string){
        // Blank input only shows a toast. Otherwise the order is: the string callback when
        // isCurrentInterfaceSearch is true and a callback is set; else a network search when srcb
        // is set; else ErpGoodsSearchActivity. For example, if the flag is true but
        // searchStrCallBack is null and srcb is set, the network search runs.
        if (StringUtils.isNotBlank(string)) {
            if (isCurrentInterfaceSearch && searchStrCallBack != null) {
                searchStrCallBack.searchStr(string);
            }else if(srcb != null){
                todoSearch(string);
            }else{
                Intent intent = new Intent(activity,
                        ErpGoodsSearchActivity.class);
                intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE,billType);
                intent.putExtra("search_content",string);
                activity.startActivity(intent);
            }
        } else {
            ToastUtils.showShort(getContext().getString(R.string.erp_is_search_value_empty));
        }
    }

    public void startSearch() {
        // Runs whatever listener the right-hand text currently has: the default search, or the
        // handler installed by setSearchEditNotClick or setSearchRightTvTextAndBack.
        mSearchRightTv.performClick();
    }

    public void setStoreInfoModel(ErpUserInfoStoresModel storeInfoModel) {
        this.storeInfoModel = storeInfoModel;
    }

    public void setLastChoose(HashMap<String, Object> lastChoose) {
        this.lastChoose = lastChoose;
    }

    public void setHandleBySelf(boolean handleBySelf) {
        this.handleBySelf = handleBySelf;
    }

    public void setClassActivity(Class classActivity) {
        this.classActivity = classActivity;
    }

    public void setErpScanClickJuampActivity(Class captrueActivityClass) {
        this.captrueJumpActivity = captrueActivityClass;
    }

    public void isInStock(int isInStock) {
        // -1 lets the tools config decide batch picking, 0 forces it on, and any other value
        // forces it off.
        this.isInStock = isInStock;
    }

    public String getSearchValue(){
        return mSearchValueEt != null?mSearchValueEt.getText().toString():"";
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }


    public void setSearchRightTvTextAndBack(String str, OnClickListener rightIvBack) {
        // Hides the right-hand image, shows the text and replaces its default search listener with
        // the given one.
        mSearchRightIv.setVisibility(GONE);
        mSearchRightTv.setVisibility(VISIBLE);
        mSearchRightTv.setText(str);
        mSearchRightTv.setOnClickListener(rightIvBack);
    }

    public void setSearchRightIVBack(OnClickListener rightIvBack) {
        mSearchRightIv.setOnClickListener(rightIvBack);
    }

    public void setLeftIvBack(OnClickListener leftIvBack) {
        mGoodsTypeIv.setOnClickListener(leftIvBack);
    }

    public void setSearchResultCallBack(SearchResultCallBack srcb){
        this.srcb = srcb;
    }

    public void setFilterParam(Map<String, Object> filterParam) {
        this.mFilterParam = filterParam;
    }


    public void setToolsSearch(boolean toolsSearch) {
        this.toolsSearch = toolsSearch;
    }

    /**
     * erp模块内部  并且是其他ErpBaseActivity页面内部触发搜索
     * @param currentInterfaceSearch
     * @param seValueBack   searchStr 回调
     */
    public void setSearValueBack(boolean currentInterfaceSearch,SearchStrCallBack seValueBack) {
        // When the flag is true and the callback is non-null, typed searches go to the callback
        // and take precedence over srcb.
        this.isCurrentInterfaceSearch = currentInterfaceSearch;
        this.searchStrCallBack = seValueBack;
    }

    /**
     * Builds the request parameters: company_id, search_content, index from mIndex and count 20,
     * plus store_id, object_key and search_type when they are present, with mFilterParam applied
     * last. It shows the progress dialog, then calls one of two endpoints depending on
     * toolsSearch.
     */
    private void todoSearch(final String mSearchStr){
        Map<String, Object> param = new HashMap<>();
        param.put("company_id",
                ((Long) PreferencesUtils.getPreferenceValue(
                        "iworker.company_id", 0L)).longValue());
        param.put("search_content",mSearchStr);
        param.put("index",mIndex);
        param.put("count",20);
        // The default storeId of 0 leaves store_id out of the request.
        if (storeId > 0) {
            param.put("store_id",storeId);
        }
        // The bill type's key takes precedence; objectKey is used only when billType is null or
        // its key is blank.
        if (billType != null && StringUtils.isNotBlank(billType.getObject_key())) {
            param.put("object_key",billType.getObject_key());
        }else if (StringUtils.isNotBlank(objectKey)) {
            param.put("object_key",objectKey);
        }
        if (StringUtils.isNotBlank(searchType)) {
            param.put("search_type",searchType);
        }

        if (mFilterParam != null) {
            param.putAll(mFilterParam);
        }

        getParamToNewPrice(param);

        // The progress dialog is created on the first search, kept in this field, and shown for each search.
        if(materialDialog == null) {
            materialDialog = PromptManager.showIndeterminateProgressDialog(activity, activity.getString(R.string.is_posting));
        }
        // A second search started before the first returns does not show the dialog a second time.
        if (!materialDialog.isShowing()) {
            materialDialog.show();
        }

        // true calls getErpGoodsSalesData and false calls getGoodsForFuzzySearch; both report
        // through srcb in the same way.
        if (toolsSearch) {
            NetworkLayerApi.getErpGoodsSalesData(param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The dialog is dismissed on both success and error, so it does not stay on
                    // screen after a failure.
                    dissDialog();
                    if (srcb != null) {
                        srcb.resultCallBack(response, mIndex,mSearchStr);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dissDialog();
                    if (srcb != null) {
                        // Error signal for callers: null response, index 0 and null search text.
                        srcb.resultCallBack(null, 0,null);
                    }
                }
            });
        }else{
            NetworkLayerApi.getGoodsForFuzzySearch(param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    dissDialog();
                    if (srcb != null) {
                        srcb.resultCallBack(response, mIndex,mSearchStr);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dissDialog();
                    if (srcb != null) {
                        srcb.resultCallBack(null, 0,null);
                    }
                }
            });
        }
    }


    /**
     *  增加新价格type 时调用
     * @param param
     */
    private void getParamToNewPrice(Map<String, Object> param) {
    }

    public void clearEditValue(){
        if (mSearchValueEt != null) {
            // Clears only the text; the listeners and the search state stay as they were.
            mSearchValueEt.setText("");
        }
    }
    private void dissDialog(){
        // Checking isShowing means an extra dismiss does nothing when the dialog is not on screen
        // or was never created.
        if (materialDialog != null && materialDialog.isShowing()) {
            PromptManager.dismissDialog(materialDialog);
        }
    }
}
