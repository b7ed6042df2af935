package com.jw.iworker.util.payManager.payInterface;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.util.payManager.bean.PayParam;

/**
 * 一种支付方式的提交
 */
public interface IPaymentMethod {

    /**
     * 校验参数后向服务端提交支付
     */
    void submitPay(PayParam param, IPayCallBack iPayCallBack);

    /**
     * 组装提交的支付数据 (data 字段)
     */
    JSONObject getPayParam(PayParam param);

    /**
     * 校验支付参数, 通过时返回 ""
     */
    String checkPayParam(PayParam param);
}
