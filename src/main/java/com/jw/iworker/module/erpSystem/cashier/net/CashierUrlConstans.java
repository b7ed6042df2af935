/*
 * Collects the server endpoint paths the cashier module calls for custom key-value storage, config
 * settings, store and product lookups, bill conversion and submission, payments, membership,
 * transaction queries, reconciliation and device binding. Each value holds only a path ending in
 * .json, with no scheme or host. Several constants share one path: the lock-password get and set
 * reuse the custom-store paths, member recharge reuses the pay submit path, the temp-order and
 * bind-config saves share handler_save_data, and the single-record and bind-config reads share
 * handler_select_one.
 */
package com.jw.iworker.module.erpSystem.cashier.net;

/**
 * Fields declared in an interface are implicitly public, static and final, so these are
 * compile-time constants read through the interface name or by implementing it. Because twin paths
 * live in separate constants, a change to one endpoint must be made in every constant that holds
 * that path, or callers using the twin will keep the old string.
 */
public interface CashierUrlConstans {
    /**
     * 设置自定义键值
     */
    public static final String COMMON_DATA_POST_URL="account/set_custom_store.json";
    /**
     * 获取自定义键值
     */
    public static final String COMMON_DATA_GET_URL="account/get_custom_store.json";
    /**
     * 设置某一类型的配置项的设置
     */
    public static final String COMMON_CONFIG_DATA_POST_URL="account/set_config_setting.json";

    /**
     * 获取指定模型的所有配置项设置
     */
    public static final String COMMON_CONFIG_DATA_GET_URL="account/get_config_setting.json";

    /**
     * 获取仓库、店面、机构的基本数据
     */
    public static final String ERP_BASIC_GET_ALLOWED_VIEW_STROE_LIST="erp_basic/get_my_all_store_list.json";

    /**
     * 获取商品分类、商品列表数据
     */
    public static final String GET_STORE_CATEGORY_AND_PRODUCT_URL="erp_product/get_pos_sku.json";


    /**
     * 获取收银台锁屏密码
     */
    public static final String GET_CASHIER_LOCK_PWD_URL="account/get_custom_store.json";

    /**
     * 锁屏设置提交后台
     */
    public static final String POST_CASHIER_LOCK_PWD_URL="account/set_custom_store.json";


    /**
     * 引入商品详情
     */
    public static final String GET_SALE_ORDER_CONVER_URL="erp_client_tools/bill_convert.json";

    /**
     * 获取相关联的订单单据信息
     */
    public static final String GET_RELATED_ORDER_RETURN_LIST="erp_client_tools/get_relate_bill_list.json";

    /**
     * 获取订单的支付状态
     */
    public static final String GET_ORDER_PAY_STATUS_URL="erp_client_tools/get_bill_payment_status.json";
    /**
     * 提交订单数据到后台
     */
    public static final String POST_HANDLER_BILL_CONVERT_AND_COMMIT_URL="erp_client_tools/handler_bill_convert_and_commit.json";

    /**
     * 暂存单 提交接口
     */
    public static final String POST_CASHIER_TEMP_ORDER_SUBMIT_URL="erp_client_tools/handler_save_data.json";


    /**
     * 提交订单支付 支付后提交
     */
    public static final String POST_HANDLER_BILL_CONVER_URL="erp_client_tools/handler_bill_convert.json";

    /**
     * 收银台支付
     */
    public static final String POST_CASHIER_ORDER_PAY_URL="erp_client_tools/submit_pay.json";

    /**
     * 取消订单需要提交的，后台状态改变接口
     */
    public static final String POST_CANCEL_ORDER_REQUEST_URL="erp_client_tools/handler_dispose_bill_status.json";


    /**
     * 会员管理增加、编辑
     */
    public static final String POST_MEMBER_ADD_OR_EDIT_REQUEST_URL="erp_membership/save_member.json";


    /**
     * 会员充值、退回会员余额退款
     */
    public static final String POST_MEMBER_RECHARGE_REQUEST_URL="erp_client_tools/submit_pay.json";


    /**
     * 获取会员信息
     */
    public static final String GET_MEMBER_INFO_DATA_URL="erp_membership/get_members_list.json";

    /**
     * 获取交易列表
     */
    public static final String GET_TRANSACTION_LIST_URL="erp_client_tools/handler_select_list.json";


    /**
     * 获取支持单据的商品最新零售价格
     */
    public static final String GET_GOODS_LATEST_PRODUCT_PRICE="erp_product/get_sku_price.json";


    /**
     * 对账
     */
    public static final String GET_CASHIER_RECONCILIATION_DATA_URL="erp_client_tools/bill_check_account.json";


    /**
     * 收银台预定接口
     */
    public static final String POST_BILL_NEW_URL="erp_client_tools/handler_new_commit_data.json";


    /**
     * 获取收银台数据
     */
    public static final String GET_SINGLE_BUSINESS_DATA="erp_client_tools/handler_select_one.json";



    /**
     * 收银台绑定配置保存到后台
     */
    public static final String POST_POS_BIND_CONFIG="erp_client_tools/handler_save_data.json";

    /**
     * 获取收银台绑定设备配置
     */
    public static final String GET_POS_BIND_CONFIG="erp_client_tools/handler_select_one.json";

    /**
     *  店面基础信息获取
     */
    public static final String GET_STORE_BASE_INFO_URL="erp_basic/get_store_basic.json";

}
