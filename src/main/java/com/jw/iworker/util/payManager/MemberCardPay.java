/*
 * Pays from a member card balance using CashPay's validation and submit flow. It additionally
 * sends the member id and requires it to be positive. Both additions apply only outside member
 * recharge, where CashPay already takes the member id from the recharge model.
 */
package com.jw.iworker.util.payManager;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.util.payManager.bean.PayParam;

/**
 * 会员卡余额支付: 在现金支付的参数上带会员编号
 */
public class MemberCardPay extends CashPay {

    @Override
    public JSONObject getPayParam(PayParam param) {
        JSONObject obj = super.getPayParam(param);
        if (!param.isMemberRecharge()) {
            obj.put(PayConst.PAY_MEMBER_ID, param.getMemberId());
        }
        return obj;
    }

    @Override
    public String checkPayParam(PayParam param) {
        String ret = super.checkPayParam(param);
        // The member check runs only after the base checks pass, so the base message keeps
        // priority. The base returns either a message or "", never null, so length() is safe here.
        if (ret.length() == 0 && !param.isMemberRecharge() && param.getMemberId() <= 0) {
            return "无会员编号";
        }
        return ret;
    }
}
