/*
 * Submits a payment whose amount is simply reported to the server. It validates the PayParam,
 * builds the data JSON, and hands a field map plus the caller's callback to PayModel.submitPay.
 * submitPay always calls checkPayParam before getPayParam. Subclasses that override either method
 * therefore change what is checked or sent without repeating the submit flow. The payment-type
 * code in the JSON is taken from the PayConfig name.
 */
package com.jw.iworker.util.payManager;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.util.payManager.bean.MemberRechargeModel;
import com.jw.iworker.util.payManager.bean.PayParam;
import com.jw.iworker.util.payManager.model.PayModel;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;
import com.jw.iworker.util.payManager.payInterface.IPaymentMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 现金支付: 按实收金额提交
 */
public class CashPay implements IPaymentMethod {

    @Override
    public void submitPay(PayParam param, IPayCallBack iPayCallBack) {
        String ret = checkPayParam(param);
        // A non-empty message aborts with onError and nothing is sent. An empty string means the
        // parameters passed, and a null result is also accepted as passing.
        if (ret != null && ret.length() > 0) {
            iPayCallBack.onError(ret);
        } else {
            Map<String, Object> map = new HashMap<>();
            // This flag is fixed at 0 for this class and its subclasses here, none of which
            // override submitPay.
            map.put(PayConst.PAY_IS_POS, 0);
            map.put(PayConst.PAY_COMPANY_ID, param.getCompanyId());
            map.put(PayConst.PAY_BILL_ID, param.getBillId());
            map.put(PayConst.PAY_OBJECT_KEY, param.getObjectKey());
            map.put(PayConst.PAY_DEVICE_INFO, param.getDeviceInfo());
            // The method-specific fields travel as one serialized JSON string under the data key.
            // The ids above sit at the top level of the map.
            map.put(PayConst.PAY_DATA, getPayParam(param).toString());
            PayModel.submitPay(map, iPayCallBack);
        }
    }

    @Override
    public JSONObject getPayParam(PayParam param) {
        JSONObject obj = new JSONObject();
        // getPayConfig() must be non-null. Otherwise this throws NullPointerException out of
        // submitPay, and the callback is never called.
        obj.put(PayConst.PAY_TYPE_CODE, param.getPayConfig().getName());
        obj.put(PayConst.PAY_STORE_ID, param.getStoreId());
        obj.put(PayConst.PAY_STORE_NAME, param.getStoreName());
        // Recharge fields are sent only when memberRecharge is true and a model is set. A recharge
        // flag with a null model falls to the else branch and sends just payAmount as the paid-in
        // amount.
        MemberRechargeModel model = param.isMemberRecharge() ? param.getRechargeModel() : null;
        if (model != null) {
            obj.put(PayConst.PAY_MEMBER_ID, model.getMemberId());
            obj.put(PayConst.PAY_MEMBER_NAME, model.getMemberName());
            obj.put(PayConst.PAY_CARD_NO, model.getCardNo());
            obj.put(PayConst.PAY_PHONE, model.getPhone());
            obj.put(PayConst.PAY_BILL_AMOUNT, model.getBillAmount());
            obj.put(PayConst.PAY_DONATION_AMOUNT, model.getDonationAmount());
            obj.put(PayConst.PAY_PAID_IN_AMOUNT, model.getPaidInAmount());
            obj.put(PayConst.PAY_SALESMAN_ID, model.getSalesmanId());
            obj.put(PayConst.PAY_SALESMAN_NAME, model.getSalesmanName());
            obj.put(PayConst.PAY_NOTE, model.getNote());
        } else {
            obj.put(PayConst.PAY_PAID_IN_AMOUNT, param.getPayAmount());
        }
        return obj;
    }

    @Override
    public String checkPayParam(PayParam param) {
        // companyId must be positive. billId must be positive only when this is not a member
        // recharge.
        if (param.getCompanyId() <= 0) {
            return "无单位编号";
        }
        if (!param.isMemberRecharge() && param.getBillId() <= 0) {
            return "无单据编号";
        }
        return "";
    }
}
