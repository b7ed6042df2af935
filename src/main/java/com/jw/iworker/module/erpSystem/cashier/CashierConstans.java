/*
 * Constant table for the cashier module with no logic of its own. It holds action codes, event
 * codes, stored-setting keys, intent extra keys, payment status values and the field names used in
 * request parameter maps. Codes are matched by value, so within each group the numbers must stay
 * distinct. The action codes sit in two ranges, 1000001–1000021 and 10000011–10000019. Several
 * members are public static but not final (the PAY_STATUS_ codes, the query interval and the
 * SATAUS_ values), so any code can reassign them at runtime.
 */
package com.jw.iworker.module.erpSystem.cashier;

public class CashierConstans {
    /**
     * Seven-digit action codes; ACTION_CART_CHANGE and ACTION_RESERVE jump to 1000020 and 1000021,
     * leaving 1000011–1000019 unused in this range.
     */
    public static final int ACTION_ORDER_PUT_LIST = 1000001;//进货单列表
    public static final int ACTION_SETTLEMENT = 1000002;//结算
    public static final int ACTION_CASHIER_CHECK = 1000003;//收银盘点
    public static final int ACTION_TRADES_QUERY = 1000004;//交易查询
    public static final int ACTION_MEMBER = 1000005;//会员
    public static final int ACTION_PAY_TYPE_CASH = 1000006;//支付方式-现金
    public static final int ACTION_PAY_TYPE_BANKCARD = 1000007;//支付方式-银行卡
    public static final int ACTION_PAY_TYPE_ALIPAY = 1000008;//支付宝
    public static final int ACTION_PAY_TYPE_WECHAT = 1000009;//微信
    public static final int ACTION_PAY_TYPE_PREPAID_CARD = 1000010;//储值卡
    public static final int ACTION_CART_CHANGE = 1000020;//购物车变动
    public static final int ACTION_RESERVE = 1000021;//挂单
    /**
     * Eight-digit action codes start here and cannot collide with the seven-digit ones;
     * ACTION_CLEAR's 10000014 fills the slot between ACTION_SETTING and ACTION_WEIGHING.
     */
    public static final int ACTION_WEIGHING = 10000015;//重新称重
    public static final int ACTION_SELECT_SALES_ACCOUNT = 10000016;//选择销售会计
    public static final int ACTION_OPTN_CASHBOX = 10000017;//开钱箱
    public static final int ACTION_LOCK_SCREEN = 10000018;//收银锁屏
    public static final int ACTION_EXIT = 10000019;//退出收银
    public static final int ACTION_CLEAR = 10000014;//清空

    //返回码
    public final static int RESULT_PAY_SUCCESS = 1;
    /**
     * If passed through setResult, the return codes 1 and 2 do not clash with Activity.RESULT_OK
     * (-1) or Activity.RESULT_CANCELED (0).
     */
    public final static int RESULT_PAY_CANCEL_ORDER = 2;


    /**
     * 对应商品列表的退货删除
     */
    public final static int ACTION_PRODUCT_REFUNDSD = 10000011;

    /**
     * 对应底部单据列表的退货删除
     */
    public final static int ACTION_ORDER_REFUNDSD = 10000012;

    /**
     * Takes 10000013, between the two refund-delete codes and ACTION_CLEAR, so the eight-digit
     * codes run 10000011–10000019 with no gap.
     */
    public final static int ACTION_SETTING = 10000013;



    /**
    *设置虚拟键盘
    */
    public final static int EVENT_CODE_SET_VIRTUAL_KEY = 9001001;
    /**
     *选择销售成功
     */
    public final static int EVENT_CODE_POST_SELECTED_SALES_PERSON = 9001002;
    /**
     * 获取输入商品理的onkeyword
     */
    public static final int EVENT_CODE_POST_SEARCH_PRODUCT_KEYWORDER_DATA  = 9001003;

    /**
     * 获取临时订单
     */
    public static final int EVENT_CODE_POST_TEMP_ORDER  = 9001004;


    /**
     * 重置购物车
     */
    public static final int EVENT_CODE_RESET_CART  = 9001005;

    /**
     *绑定会员
     */
    public static final int EVENT_CODE_BIND_MEMBER  = 9001006;

    /**
     * 重启称重
      */
    public static final int EVENT_CODE_RESTART_STEELYARD = 9001007;

    /**
     * 更新挂单数量
     */
    public static final int EVENT_CODE_REFRESH_TEMP_ORDER_NUM = 9001008;

    /**
     * 更新右屏为二维码
     */
    public final static int EVENT_CODE_SECOND_DISPLAY_SET_PAY_QRCODE = 9001009;
    /**
     * 更新右屏广告横幅
     */
    public final static int EVENT_CODE_SECOND_DISPLAY_CHANGE_AD_BANNER = 9001010;

    /**
     * 更新订单信息  第三屏
     */
    public final static int EVENT_CODE_UPDATE_SECOND_ORDER_INFO = 9001011;

    /**
     * 重启打印机
     */
    public static final int EVENT_CODE_RESTART_PRINTER = 9001012;
    /**
     * 更新购物车优惠信息
     */
    public static final int EVENT_CODE_UPDATE_CART_PROMOTION_RULES = 9001013;

    /**
     * 通知正在执行反结算
     */
    public static final int EVENT_CODE_NOTIFY_IS_REVESER_ORDER = 9001014;

    /**
     *通知选择 优惠模式
     */
    public static final int EVENT_CODE_NOTIFY_PROMOTION_SELECTED = 9001015;

    /**
     *会员绑定后，直接支付
     */
    public static final int EVENT_CODE_BIND_MEMBER_AND_PAY = 9001016;


    /**
     * These are key names, not values; editing the text means anything saved under the old key is
     * no longer found.
     */
    public static final String CASHIER_PRINTER_IS_START_FLAG = "printer_is_start_flag";

    public static final String CASHIER_STEELYARD_IS_START_FLAG = "steelyard_is_start_flag";

    public static final String CASHIER_CONFIG_DEFAULT_STOCK = "cashier_default_stock";
    public static final String CASHIER_CONFIG_CONFIG_PWD = "cashier_lock_pwd_";
    public static final String CASHIER_CONFIG_IS_LOCK = "cashier_config_is_lock";
    public static final String CASHIER_CONFIG_PRINT_FORMAT = "print_format_config";

    /**
     * Intent extra keys; sender and receiver must use the same constant, since an Intent returns
     * null or the default for a key it does not hold.
     */
    public final static String INTENT_KEY_FOR_CASHIER_MEMBER = "intent_key_for_cashier_member";
    public final static String INTENT_KEY_FOR_IS_RESERVE_FLAG = "intent_key_for_is_reserve_flag";
    public final static String INTENT_KEY_FOR_CARTBEAN = "intent_key_for_cartbean";
    public static final String INTENT_KEY_PAY_PARAMS_BEAN = "intent_key_pay_params_bean";
    public static final String INTENT_KEY_SALER_ID = "intent_key_saler_id";

    /**
     * Order details and the id of the bill being paid travel under separate keys, so a receiver
     * may read either one without the other.
     */
    public static final String INTENT_KEY_FOR_ORDER_INFO = "intent_key_for_order_info";//订单明细
    public static final String INTENT_KEY_FOR_BILL_ID = "intent_key_for_bill_id";//付款订单id
    public static final String INTENT_KEY_FOR_ACTION_PAY_TYPE = "intent_key_for_action_pay_type";

    public static final String INTENT_KEY_PARAMS_FOR_SCAN = "intent_key_params_for_scan";
    public static final String INTENT_KEY_TEMBILLBEAN_FOR_BESCANED = "intent_key_tembillbean_for_bescaned";
    public static final String INTENT_KEY_FOR_MEMBER_ID = "intent_key_for_member_id";

    /**
     * Carries a payment state; pair it with the PAYMENT_STATUS_ID_ values or the PAY_STATUS_
     * codes, whichever the sender put in.
     */
    public static final String INTENT_KEY_FOR_ORDER_PAY_STATUS = "intent_key_for_order_pay_status";



    /**
     * 付款支付状态
     */
    public static final int PAYMENT_STATUS_ID_UNPAID = 0;//未支付
    /**
     * With PAYMENT_STATUS_ID_UNPAID at 0, these ids run 0 to 2.
     */
    public static final int PAYMENT_STATUS_ID_PAID = 1;//已支付
    public static final int PAYMENT_STATUS_ID_PAY_FAIL = 2;//支付失败

    /**
     * The PAY_STATUS_ codes are a separate family: 10000, 20000, 2, 3, 40000 and 40001. Its 2
     * equals PAYMENT_STATUS_ID_PAY_FAIL, so a status must be read against the family it came from.
     */
    public static int PAY_STATUS_TRADE_SUCCESS = 10000;//支付成功
    public static int PAY_STATUS_WAIT_BUYER_PAY = 20000;//待支付
    public static int PAY_STATUS_TRADE_FAILURE = 2;//支付失败
    public static int PAY_STATUS_TRADE_CANCEL = 3;//订单取消
    public static int PAY_STATUS_TRADE_CLOSED = 40000;//交易关闭
    public static int PAY_STATUS_TRADE_FINISHED = 40001;//不可退款的交易关闭


    /**
     * 支付交易流水表， 记录类型相关
     */
    public static final String PARAMS_RECORD_TYPE_ID = "record_type_id";
    /**
     * Field-name pair for the payment record type; the id field pairs with the PAY_RECORD_TYPE_
     * values below.
     */
    public static final String PARAMS_RECORD_TYPE_NAME = "record_type_name";

    /**
     * Declared long: 0 marks a cashier payment and 1 a save-only payment.
     */
    public static final long PAY_RECORD_TYPE_CASHIER = 0;//收银的支付
    public static final long PAY_RECORD_TYPE_ONLY_SAVE = 1;//仅保存的支付 （线上支付会生成订单、 免费的线上支付也会）

    /**
     * 5 * 1000 = 5000, which is five seconds if read in milliseconds like
     * LOCK_SCREEN_MAX_ALLOW_TIME.
     */
    public static int PAY_QUERY_LOOP_INTERVALS_TIME = 5 * 1000;
    /**
     * 30 * 60 * 1000 = 1,800,000, thirty minutes in milliseconds; the product fits in an int
     * before it is widened to long.
     */
    public static final long LOCK_SCREEN_MAX_ALLOW_TIME = 30 * 60 * 1000;//密码锁的最大时效时长

    /**支付类型，  扫描支付/被扫支付*/
    public static final int PAY_PARRENT_SCAN = 0;//扫描支付
    /**
     * PAY_PARRENT_SCAN is 0 and PAY_PARRENT_BESCANNED is 1, the same numbers as SATAUS_CLOSE and
     * SATAUS_OPEN, so the two groups must not be compared with each other.
     */
    public static final int PAY_PARRENT_BESCANNED = 1;//被扫支付

    /**
     * Open and closed states exist as int and string, 1/"1" and 0/"0". Nothing ties each int to
     * its string and all four can be reassigned, so each pair has to be kept in step by hand.
     */
    public static int SATAUS_OPEN = 1;
    public static int SATAUS_CLOSE = 0;
    public static String SATAUS_OPEN_STR = "1";
    public static String SATAUS_CLOSE_STR = "0";

    /**
     *pay_key 参数字段
     */
    public static final String PARAMS_FIELD_PAY_KEY = "pay_key";
    /**
     *pay_secret 参数字段
     */
    public static final String PARAMS_FIELD_PAY_SECRET = "pay_secret";
    /**
     *bill_id 参数字段
     */
    public static final String PARAMS_FIELD_BILL_ID = "bill_id";
    /**
     *bill_ids 参数字段
     */
    public static final String PARAMS_FIELD_BILL_IDS = "bill_ids";

    /**
     *auth_code参数字段
     */
    public static final String PARAMS_FIELD_USER_PAY_CODE = "auth_code";

    /**
     * Holds the same text "auth_code" as PARAMS_FIELD_USER_PAY_CODE, so a map filled under both
     * names ends up with one entry, and the later put wins.
     */
    public static final String PARAMS_FIELD_USER_PAY_NUMBER = "auth_code";

    /**
     *paid_in_amount 参数字段
     */
    public static final String PARAMS_FIELD_PAID_IN_AMOUNT = "paid_in_amount";
    /**
     *search 参数字段
     */
    public static final String PARAMS_FIELD_SEARCH = "search";

    /**
     * These strings are the literal map keys. Renaming a Java constant leaves the key unchanged,
     * while editing its string changes the key everywhere the constant is used.
     */
    public static final String PARAMS_FIELD_COMPANY_ID = "company_id";
    public static final String PARAMS_FIELD_STORE_ID = "store_id";
    public static final String PARAMS_FIELD_STORE_NAME = "store_name";
    public static final String PARAMS_FIELD_DEVICE_NO = "device_no";
    public static final String PARAMS_FIELD_IS_POS = "is_pos";
    public static final String PARAMS_FIELD_ACTION_ID = "action_id";
    public static final String PARAMS_FIELD_BILL_AMOUNT = "bill_amount";
    public static final String PARAMS_FIELD_MEMBER_ID = "member_id";
    public static final String PARAMS_FIELD_MEMBER_NAME = "member_name";
    /**
     * The GOOD_ prefix appears only in the Java names; the keys themselves are generic, such as
     * "price", "qty" and "amount".
     */
    public static final String PARAMS_FIELD_GOOD_PRICE = "price";

    public static final String PARAMS_FIELD_SKU_IDS = "sku_ids";
    public static final String PARAMS_FIELD_DATA = "data";

    public static final String PARAMS_FIELD_DISCOUNT_TOTAL_AMT = "discount_total_amt";
    public static final String PARAMS_FIELD_SAVE_DATA = "save_data";
    public static final String PARAMS_FIELD_GOOD_SKU_ID = "sku_id";
    public static final String PARAMS_FIELD_GOOD_STOCK_ID = "stock_id";
    public static final String PARAMS_FIELD_GOOD_STOCK_NAME = "stock_name";
    public static final String PARAMS_FIELD_GOOD_UNIT_COST = "unit_cost";
    public static final String PARAMS_FIELD_GOOD_COST_AMT = "cost_amt";
    public static final String PARAMS_FIELD_GOOD_QTY = "qty";
    public static final String PARAMS_FIELD_CARD_NO = "card_no";
    /**
     * The key is just "phone"; MEMBER appears only in the Java name.
     */
    public static final String PARAMS_FIELD_MEMBER_PHONE = "phone";
    public static final String PARAMS_FIELD_OBJECT_KEY = "object_key";
    public static final String PARAMS_FIELD_CUSTOMER_ID = "customer_id";
    public static final String PARAMS_FIELD_CUSTOMER_NAME = "customer_name";
    public static final String PARAMS_FIELD_PAY_PATTERN = "pay_pattern";

    public static final String PARAMS_FIELD_DISCOUNT_AMT = "discount_amt";
    public static final String PARAMS_FIELD_GOOD_AMOUNT = "amount";
    public static final String PARAMS_FIELD_BILL_DATE = "bill_date";
    public static final String PARAMS_FIELD_GOOD_DESCRIPTION = "description";
    /**
     * Distinct from PARAMS_FIELD_OBJECT_KEY: "object_data_key" and "object_key" are separate
     * entries in a map.
     */
    public static final String PARAMS_FIELD_OBJECT_DATA_KEY = "object_data_key";
    public static final String PARAMS_FIELD_GOOD_IS_WEIGHING = "is_weighing";
    public static final String PARAMS_FIELD_GOOD_IS_FREE = "is_free";
    public static final String PARAMS_FIELD_SALE_RULE_ID = "sale_rule_id";
    public static final String PARAMS_FIELD_SALE_RULE_NAME = "sale_rule_name";
    public static final String PARAMS_FIELD_SALE_RULE_CONTENT = "sale_rule_content";
    public static final String PARAMS_FIELD_NOTE = "note";
    public static final String PARAMS_FIELD_DONATION_AMOUNT = "donation_amount";
    public static final String PARAMS_FIELD_DATA_ID = "data_id";
    public static final String PARAMS_FIELD_DEPOSIT_AMT = "deposit_amt";
    public static final String PARAMS_FIELD_SALER_ID = "saler_id";
    public static final String PARAMS_FIELD_SALER_NAME = "saler_name";
    public static final String PARAMS_FIELD_DEVICE_INFO = "device_info";

    /**
     * Two more request field names, "structure" and "member_pay_pwd", used like the other
     * PARAMS_FIELD_ keys.
     */
    public static final String PARAMS_FIELD_STRUCTURE = "structure";
    public static final String PARAMS_FIELD_MEMBER_PAY_PWD = "member_pay_pwd";

    /**
     * Field name for the payment type code, "pay_type_code".
     */
    public static final String PARAMS_FIELD_PAY_TYPE_CODE = "pay_type_code";

}
