/*
 * Groups ERP constants and enums: price-source keys, pay types with a code and a display name,
 * bill types keyed by a server object key, and bill status codes. Two lookups map incoming strings
 * back to enum values. getPayTypeForCode matches codes exactly, while
 * BillType.getBillTypeForObjectKey ignores case. Both return null for empty input or when nothing
 * matches.
 */
package com.jw.iworker.module.erpGoodsOrder;

import android.text.TextUtils;

import com.jw.iworker.util.StringUtils;

/**
 * erp枚举类
 */

public class ErpCommonEnum {
    /**
     *价格来源
     */
    public final static String PRICE_SETTING_CUSTOMER = "customer";//	客户
    public final static String PRICE_SETTING_GROUP = "group";//	客户组
    public final static String PRICE_SETTING_STORE_ORDER= "store_order";

    /**
     * 会员卡支付方式
     */
    public final static String MEMBER_TYPE = "store_member";//自定义描述实体类型
    //支付方式 CASH	现金;BANKCARD	银行卡;MEMBERCARD	会员卡;WEIXIN	微信;ALIPAY	支付宝;MIXED	混合支付
    public enum PayType{

        //现金
        CASH("CASH","现金"),
        //银行卡
        BANKCARD("BANKCARD","银行卡"),
        //会员卡
        MEMBERCARD("MEMBERCARD","会员卡"),
        //微信
        WEIXIN("WEIXIN","微信"),
        //支付宝
        ALIPAY("ALIPAY","支付宝"),
        //混合支付
        MIXED("MIXED","混合支付");

        /**
         * type is the code that getPayTypeForCode compares against; name is the display label.
         */
        private String type;
        private String name;

        PayType(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Scans all pay types in declaration order with a case-sensitive compare: "WEIXIN" returns
     * WEIXIN, while "weixin" or an empty code returns null.
     */
    public static PayType getPayTypeForCode(String payCode){
        if(!TextUtils.isEmpty(payCode)){
            PayType[] payTypes = PayType.values();
            for(PayType payType:payTypes){
                if(payType.getType().equals(payCode)){
                    return payType;
                }
            }
        }
        return null;
    }

    /**
     *  单据枚举
     */
    public enum BillType{
        /**
         * NOT_BILL and TOOLS_CONTROLS carry empty keys, so isHasObjectKey is false for them, and
         * the lookup below never returns them because empty input returns null before the scan.
         */
        NOT_BILL(""),
        TOOLS_CONTROLS(""),
        ORDER_BILL("bill_order_store"),
        SALE_BILL("bill_order_sale"),
        BILL_ORDER_PRODUCE("bill_order_produce"),//生产单

        PRE_SALE_BILL("bill_order_presale"),//预售单
        TRANSFER_BILL("bill_assign_store"),//调拨单
        TRANSFER_BILL40("bill_assgin_normal"),//调拨单
        STOCK_TAKING_BILL("bill_stocktaking_store"),//盘点单
        STORE_INVENTORY("bill_inventory_store"),
        WAREHOUSE_INVENTORY("bill_inventory"),
        CUSTOMER_ORDER_BILL("bill_order_customer"),
        BILL_CONTRACT("bill_contract"),//合同单
        BASE_CRM_BUSINESS("base_crm_business"),//商机
        EXPECTED_RETURN("bill_expect_returned_money"),//收款单
        BILL_ACTUAL_RETURNED_MONEY("bill_actual_returned_money"),
        AP_PAYMENT_BILL("ap_payment_bill"),//付款单
        SALE_STOCK_OUT("bill_stock_out_sale"),//出库单
        PURCHASE_STOCK_IN("bill_stock_in_purchase"),//采购入库单
        CUSTOMER("base_crm_customer"),//客户信息
        PURCHASE_BILL("bill_order_purchaseing"),//采购单
        BASE_SUPPLIER("base_supplier"),//供应商
        MEMBER_RECHARGE("bill_membership_recharge"),//会员充值单
        STOCK_OUT_DISTRIBUTION("bill_stock_out_distribution"),//分销出库
        STOCK_RETURN_BILL("bill_stock_in_distribution"),//分销退货
        MEMBER_BALANCE("membership_balance"),//会员余额
        BILL_RETURN_SALE("bill_return_sale"),//零售退货单
        BILL_STAGING_PRODUCE("bill_staging_produce"),//生产加工过程中对过程进行汇报
        BILL_TASKFLOW("bill_taskflow"),//任务
        BASE_MEMBERSHIP("base_membership"),
        BILL_PERSONAL_RECORDS("bill_personal_records"),//个人档案
        BILL_PERSONNEL_CHANGE("bill_personnel_change"),//人员调动
        BILL_AFR("bill_afr"),//审批流
        BILL_FEEAPPLY("bill_feeapply"),//费用申请
        CUSTOMER_BALANCE("customer_balance"),
        BILL_OTHER_RECEIPT("bill_other_receipt"),
        BILL_CONSIGNMENT_NOTE("bill_consignment_note"),//发货单
        SUPPLIER_ACCOUNT("supplier_account"),
        SALE_INVOICE("sale_invoice");

        /**
         * The key used for server lookups; it can be changed at runtime through setObject_key.
         */
        private String object_key;

        private BillType(String object_key){
            this.object_key = object_key;
        }


        public String getObject_key() {
            return object_key;
        }

        /**
         * Enum constants are single shared instances, so changing a key here changes it for every
         * user of that constant and for later lookups.
         */
        public void setObject_key(String object_key) {
            this.object_key = object_key;
        }

        /**
         * True for every constant except NOT_BILL and TOOLS_CONTROLS, unless setObject_key has
         * changed a key.
         */
        public boolean isHasObjectKey(){
            return StringUtils.isNotBlank(object_key);
        }

        public  static BillType getBillTypeForObjectKey(String objectKey){
            if(!TextUtils.isEmpty(objectKey)){
                BillType[] billTypes = BillType.values();
                for(BillType billType:billTypes){
                    // Case-insensitive and first match wins, so "BILL_CONTRACT" and
                    // "bill_contract" both return BILL_CONTRACT.
                    if(billType.getObject_key().equalsIgnoreCase(objectKey)){
                        return billType;
                    }
                }
            }
            return null;
        }
    }

    /**
     * 一些列表单子状态
     */
    public enum BILL_STATUS{
        /**
         * BILL_STATUS_ZC and BILL_STATUS_Z share the label 暂存 but have different codes, so compare
         * by code rather than by name.
         */
        BILL_STATUS_ZC("ZC","暂存"),//服务单与客户订单
        BILL_STATUS_Z("Z","暂存"),//常规单暂存
        BILL_STATUS_SHZ("S","审核中"),
        BILL_STATUS_YSH("Y","已审核"),
        BILL_STATUS_YDH("H","已打回"),

        BILL_STATUS_QR("Q","确认"),//客户订单额确认状态
        BILL_STATUS_DQR("D","待确认"),//客户订单额确认状态

        BILL_STATUS_GB("GB","关闭"),//服务单与客户订单
        BILL_STATUS_ZXZ("ZXZ","执行中"),//服务单
        BILL_STATUS_YWC("YWZ","已完成"),//服务单
        BILL_STATUS_ZF("ZF","作废"),//服务单
        ;

        private String code;
        private String name;

        /**
         * code is the short value stored on a bill; name is its display label.
         */
        private BILL_STATUS(String code, String name){
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

    }
}
