/*
 * Serializable holder for a store's payment settings as parsed from JSON: whether mixed payment is
 * allowed, the payment record type, and the supported payment methods. The methods come both as a
 * PayConfig list and as a raw JSON string. PayModel.handlePayConfigList can replace pay_info with
 * a list built from pay_info_json when the record type is the only-save type.
 */
package com.jw.iworker.util.payManager.bean;

import java.io.Serializable;
import java.util.List;

public class StorePaySettingInfo implements Serializable{
    private boolean is_mix_payment;	//是否混合支付
    /**
     * Compared against the record-type constants. PayModel uses PayConst's only-save constant for
     * that check.
     */
    private int record_type_id;	//支付记录类型 ID，只关心 1 和 0
    /**
     * The two constants are static and not final. They belong to the class, not to each instance,
     * and Java serialization does not write them.
     */
    public static int PAY_RECORD_TYPE_ID_FOR_CASHIER = 0; //组合收银
    public static int PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE = 1; //  仅记录
    private String record_type_name;	// 支付记录类型名称 ，subtext
    private List<PayConfig > pay_info;//支付参数名字
    /**
     * PayModel reads this as a JSON array of objects carrying "name", "pay_type_name" and a nested
     * "value.status".
     */
    private String pay_info_json;	//支持的支付方式，直接根据json渲染。

    public boolean is_mix_payment() {
        return is_mix_payment;
    }

    public void setIs_mix_payment(boolean is_mix_payment) {
        this.is_mix_payment = is_mix_payment;
    }

    public int getRecord_type_id() {
        return record_type_id;
    }

    public void setRecord_type_id(int record_type_id) {
        this.record_type_id = record_type_id;
    }

    public String getRecord_type_name() {
        return record_type_name;
    }

    public void setRecord_type_name(String record_type_name) {
        this.record_type_name = record_type_name;
    }

    public List<PayConfig> getPay_info() {
        return pay_info;
    }

    public void setPay_info(List<PayConfig> pay_info) {
        this.pay_info = pay_info;
    }

    public String getPay_info_json() {
        return pay_info_json;
    }

    public void setPay_info_json(String pay_info_json) {
        this.pay_info_json = pay_info_json;
    }
}
