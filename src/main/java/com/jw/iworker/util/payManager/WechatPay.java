/*
 * Validates a PayParam and turns it into a payment submission. submitPay runs checkPayParam; a
 * non-empty message goes to the callback's onError and nothing is sent, otherwise the top-level
 * fields and a "data" entry holding getPayParam's JSON as a string go to PayModel.submitPay with
 * the same callback.
 */
package com.jw.iworker.util.payManager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.util.payManager.bean.MemberRechargeModel;
import com.jw.iworker.util.payManager.bean.PayParam;
import com.jw.iworker.util.payManager.model.PayModel;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;
import com.jw.iworker.util.payManager.payInterface.IPaymentMethod;

import java.util.HashMap;
import java.util.Map;

public class WechatPay implements IPaymentMethod {

    @Override
    public void submitPay(PayParam param, IPayCallBack iPayCallBack) {
        String ret = checkPayParam(param);
        // checkPayParam returns an empty string when all checks pass, so null and empty both mean
        // valid here.
        if(ret!=null&&ret.length()>0){
            iPayCallBack.onError(ret);
        }else{
            Map<String, Object> map = new HashMap<>();
            map.put("is_pos", 0);
            map.put("company_id", param.getCompanyId());
            map.put("bill_id", param.getBillId());
            map.put("object_key", param.getObjectKey());
            map.put("device_info", param.getDeviceInfo());
            map.put("data", getPayParam(param).toString());
            PayModel.submitPay(map,iPayCallBack);
        }
    }

    @Override
    public JSONObject getPayParam(PayParam param) {
        JSONObject obj = new JSONObject();
        obj.put("pay_type_code", param.getPayConfig().getName());
        obj.put("pay_key", param.getPayKey());
        obj.put("pay_secret", param.getPaySecret());
        obj.put("store_id", param.getStoreId());
        obj.put("store_name", param.getStoreName());
        // No bar code gives pay_pattern 1; a bar code is sent as auth_code with pay_pattern 0.
        if (TextUtils.isEmpty(param.getBarCode())) {
            obj.put("pay_pattern", 1);
        } else {
            obj.put("auth_code", param.getBarCode());
            obj.put("pay_pattern", 0);
        }
        // With a recharge model the member fields are sent; without one only paid_in_amount is
        // added. Non-recharge payments get neither group.
        if (param.isMemberRecharge()) {
            MemberRechargeModel model = param.getRechargeModel();
            if (model != null) {
                obj.put("member_id", model.getMemberId());
                obj.put("member_name", model.getMemberName());
                obj.put("member_psd", model.getMemberPsd());
                obj.put("card_no", model.getCardNo());
                obj.put("phone", model.getPhone());
                obj.put("bill_amount", model.getBillAmount());
                obj.put("donation_amount", model.getDonationAmount());
                obj.put("saler_id", model.getSalesmanId());
                obj.put("saler_name", model.getSalesmanName());
                obj.put("note", model.getNote());
            } else {
                obj.put("paid_in_amount", param.getPayAmount());
            }
        }
        return obj;
    }

    @Override
    public String checkPayParam(PayParam param) {
        // The first failing check wins: company id above zero, bill id above zero except for
        // member recharge, and a non-empty bar code for active scan. Example: company 5, recharge,
        // bill id 0, not active scan gives "".
        return param.getCompanyId()<=0?"无单位编号"
                :(!param.isMemberRecharge()&&param.getBillId()<=0?"无单据编号":
                (param.isActiveScan()&&(param.getBarCode()==null||param.getBarCode().length()==0)?"无用户支付条码":"")) ;
    }

}
