/*
 * Holds the string keys shared by ERP screens for intent extras, bundle values, request parameters
 * and a Realm lookup, plus the integer submit-status codes. Nothing here has logic, so senders and
 * readers must use the same constant for a value to be found.
 */
package com.jw.iworker.module.erpGoodsOrder;

/**
 * erp常量设置类
 */

public class ErpConstacts {
    public final static String ERP_STORE_ID = "erp_store_id";
    public final static String ID_BILL = "bill_id";//单据ID
    /**
     * Kept as a string so it can be compared directly with string state fields.
     */
    public final static String STATE_OPEN_STRING = "1";//状态的打开状态

    //选择的仓库
    public final static String INTENT_DEFAULT_STOCK_ID = "default_stock_id";//选择的仓库id
    public final static String INTENT_DEFAULT_STOCK_NAME = "default_stock_name";//选择的仓库名称
    public final static String INTENT_DEFAULT_STOCK_MODEL = "default_stock_model";//选择的仓库mode
    /**
     * Key under which the company's goods stock data is looked up in Realm.
     */
    public final static String REALM_KEY_FOR_COMPANY_STOCK = "companyStockKey";//商品仓库的指定关键
    public static final String INTENT_STORE_STOCK_LIST = "store_stock_list";//选择的仓库列表信息
    public static final String INTENT_IS_PUT_STOCK_LIST_FLAG = "intent_is_put_stock_list_flag";

    public static final String PARAMS_ID = "id";

    public final static String STORE_QUERY_CHOOSE_STORE = "chooseStore";//查询界面选择店铺
    public final static String STORE_QUERY_CHOOSE_STOCK = "chooseStock";//查询界面选择仓库
    public final static String STORE_QUERY_CHOOSE_GOODS = "chooseGoods";//查询界面选择的商品
    public final static String PARAMS_STORE_ID = "store_id";//店铺id
    public final static String PARAMS_STORE_NAME = "store_name";//店铺名称
    public final static String PARAMS_STOCK_ID = "stock_id";//仓库id
    public final static String PARAMS_STOCK_NAME = "stock_name";//仓库名称
    public final static String PARAMS_CUSTOMER_ID = "customer_id";//客户id
    public final static String PARAMS_CUSTOMER_NAME = "customer_name";//客户名称
    public final static String PARAMS_DISCOUNT_TOTAL_AMT = "discount_total_amt";//优惠
    public final static String PARAMS_SAVA_DATA = "save_data";

    //1 暂存 2 提交审核 3 提交支付
    public final static int SUBMIT_STATUS_TEMP = 1;
    /**
     * These values are sent as the submit status, so any new mode needs a code distinct from 1, 2
     * and 3.
     */
    public final static int SUBMIT_STATUS_COMMIT = 2;
    public final static int SUBMIT_STATUS_TEMP_AND_PAY = 3;


    public final static String DISABLE_EDITABLE = "disable_editable";//bundle传值，是否不可编辑

    public final static String PARAMS_HEADER = "header";

    //单据转单关联查询参数
    public final static String ASSOCIATION_DATA = "association_data";

    /**
     * Same text as BillType's object_key field name, used to pass a bill type's key between
     * screens.
     */
    public static final String KEY_OBJECT = "object_key";

}
