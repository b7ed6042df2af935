/*
 * Holds the shared keys and codes for the pay flow: request and intent keys, endpoint paths,
 * result codes, pay patterns and record type ids. The classes shown here use some of them.
 * PayManagerUtil builds its request map under the company, bill and object keys. QrCodeLayout
 * compares a polled status with the success code, and passes the result screen its data under the
 * result, amount, order and payment keys.
 */
package com.jw.iworker.util.payManager;

public final class PayConst {

    /**
     * Record type ids are plain ints, unlike the result codes below, so they are compared as
     * numbers rather than with equals.
     */
    public  static int PAY_RECORD_TYPE_ID_FOR_CASHIER = 0;//支付流水类型为收银台
    public  static int PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE = 1;//支付流水类型为只操作卡金额不生成支付流水，
    public static final String PAY_USER_BARCODE = "auth_code";
    /**
     * Endpoint paths are relative, with no host or leading slash, each naming a .json resource.
     */
    public static final String QUERY_PAY_RESULT_URL = "erp_client_tools/get_bill_payment_status.json";
    public static final String SUBMIT_PAY_URL = "erp_client_tools/submit_pay.json";
    public static final String CLOSE_PAY_URL = "";
    public static final String CANCEL_PAY_URL = "erp_client_tools/handler_dispose_bill_status.json";
    /**
     * Key strings from here down are field names in request maps and JSON. For example,
     * fixPayMapParam puts the company id under "company_id".
     */
    public static final String PAY_CUSTOMER_ID = "customer_id";
    public static final String PAY_COMPANY_ID = "company_id";
    public static final String PAY_DATA = "data";
    public static final String PAY_BILL_ID = "bill_id";
    public static final String PAY_BILL_AMOUNT = "bill_amount";
    public static final String PAY_OBJECT_KEY = "object_key";
    public static final String PAY_PAID_IN_AMOUNT = "paid_in_amount";
    public static final String PAY_CARD_NO = "card_no";
    public static final String PAY_DONATION_AMOUNT = "donation_amount";
    public static final String PAY_MEMBER_MODEL = "member_model";//会员的json集合
    public static final String PAY_MEMBER_RECHARGE_FLAG = "member_recharge_flag";//会员充值的标识
    public static final String PAY_NOTE = "note";
    public static final String PAY_TYPE_NAME = "pay_type_name";
    public static final String PAY_ORDER_NO = "order_no";
    public static final String PAY_INTENT_KEY_MIX_DATA = "pay_intent_key_mix_data";
    public static final String PAY_INTENT_KEY_SETTING_DATA = "store_pay_setting_data";
    public static final String PAY_RECORD_TYPE_ID = "record_type_id";
    public static final String PAY_RECORD_TYPE_NAME = "record_type_name";
    public static final String PAY_PATTERN = "pay_pattern";
    /**
     * Pay pattern values are ints: 0 for passive scanning and 1 for active scanning.
     */
    public static final int PAY_PATTERN_PASSIVE = 0;//被动扫码
    public static final int PAY_PATTERN_ACTIVE = 1;//主动扫
    /**
     * Result codes are Strings and must be compared with equals, not ==. QrCodeLayout treats only
     * "10000" as success and keeps polling on any other status.
     */
    public static final String PAT_RESULT_CODE_PAY_SUCCESS = "10000";//支付成功
    public static final String PAY_RESULT_CODE_PAY_FAILD = "10001";//支付失败
    public static final String PAY_RESULT_CODE_PAY_WAIT_INPUT_PASSWORD = "10002";//待输入会员密码
    public static final String PAY_RESULT_CODE_PAY_WITHNOT_ENOUGH_AMOUNT = "10003";//会员余额不足
    public static final String PAY_RESULT_CODE_PAY_IS_PAYING = "10004";//支付正在进行，不可重复提交
    public static final String PAY_RESULT_CODE_PAY_CLOSE_PAY_PAGE = "10005";//关闭支付流程
    /**
     * Unlike the string codes above, this balance code is an int, so it cannot be compared against
     * a string status directly.
     */
    public static final int PAY_RESULT_CODE_MEMBER_BALANCE_NOT_ENOUGN = 32;//会员余额不足
    public static final String PAY_SOURCE_BILL_NO = "source_bill_no";//该单子的前序单号
    public static final String PAY_CUSTOMER_NAME = "customer_name";
    public static final String PAY_STORE_NAME = "store_name";
    public static final String PAY_PAYMENT_STATUS_NAME = "payment_status_name";
    public static final String PAY_DISCOUNT_TOTAL_AMT = "discount_total_amt";
    public static final String PAY_MEMBER_NAME = "member_name";
    public static final String PAY_MEMBER_ID = "member_id";
    public static final String PAY_PHONE = "phone";
    public static final String PAY_MEMBER_PSD = "member_psd";//二次输入的会员密码
    public static final String PAY_SALESMAN_ID = "saler_id";//销售员id
    public static final String PAY_SALESMAN_NAME = "saler_name";//销售员名称
    public static final String PAY_TYPE_CODE = "pay_type_code";
    public static final String PAY_STORE_ID = "store_id";
    public static final String PAY_AMOUNT = "pay_amount";
    public static final String PAYMENT_NAME = "payment_name";
    /**
     * This key and the amount, order and payment-name keys are the intent extra names read back by
     * the result activity that QrCodeLayout starts.
     */
    public static final String PAY_RESULT = "pay_result";
    public static final String PAY_PASSIVE_SCAN_PARAM = "pay_passive_scan_param";
    public static final String PAY_DETAIL_JSON = "pay_detail_json";
    public static final String PAY_PAYMENT_STATUS_ID = "payment_status_id";
    /**
     * The request code 0xe1 equals 225, used to tell this activity result apart from others.
     */
    public static final int PAY_REQUEST_CODE_SELECT_PAYTYPE = 0xe1;//选择支付方式的请求code
    public static final String PAY_IS_POS = "is_pos";//是否是pos机提交
    public static final String PAY_DEVICE_INFO = "device_info";//设备号，pos机传入
    public static final String PAY_PAY_KEY = "pay_key";
    public static final String PAY_PAY_SECRET= "pay_secret";

}
