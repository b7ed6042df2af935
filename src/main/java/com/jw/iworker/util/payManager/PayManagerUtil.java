/*
 * Routes payment actions to the right handler. Submitting first resolves a handler from the config
 * name; an unknown name is reported through onError. For member recharges it then checks the
 * recharge fields, and only then hands off to the handler. Cancel, query and close share one
 * validation step and send the same three-key map to PayModel. Every failure goes to the
 * callback's onError and the method returns quietly, so callers never see an exception or a return
 * value. The last two helpers turn a mixed-payment list into a detail JSON string and a matching
 * total.
 */
package com.jw.iworker.util.payManager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.payManager.bean.MemberRechargeModel;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.PayParam;
import com.jw.iworker.util.payManager.model.PayModel;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;
import com.jw.iworker.util.payManager.payInterface.IPaymentMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayManagerUtil {

    /**
     * One cached handler per supported type. Each is created on first request and reused by every
     * later call.
     */
    private static IPaymentMethod cashPay = null;
    private static IPaymentMethod bankCardPay = null;
    private static IPaymentMethod memberPay = null;
    private static IPaymentMethod aliPay = null;
    private static IPaymentMethod wechatPay = null;


    /**
     * Matches payConfig.getName() case-insensitively against the PaymentType codes; for example
     * "weixin" matches WECHAT's "WEIXIN". A null config, or a name with no branch (such as MIX's
     * "MIX"), returns null. getName() must not be null, since equalsIgnoreCase is called on it.
     */
    private static IPaymentMethod getInstance(PayConfig payConfig){
        IPaymentMethod paymentMethod = null;
        if(payConfig != null){
            if(payConfig.getName().equalsIgnoreCase(PaymentType.CASH.getCode()) ){
                if(cashPay == null){
                    synchronized (CashPay.class){
                        cashPay =new CashPay();
                    }
                }
                paymentMethod = cashPay;
            } else if(payConfig.getName().equalsIgnoreCase(PaymentType.BANKCARD.getCode())) {
                if(bankCardPay == null){
                    synchronized (BankCardPay.class){
                        bankCardPay =new BankCardPay();
                    }
                }
                paymentMethod = bankCardPay;
            }else if(payConfig.getName().equalsIgnoreCase(PaymentType.MEMBER.getCode())) {
                if(memberPay == null){
                    synchronized (MemberCardPay.class){
                        memberPay =new MemberCardPay();
                    }
                }
                paymentMethod = memberPay;
            }else if(payConfig.getName().equalsIgnoreCase(PaymentType.ALIPAY.getCode())) {
                if(aliPay == null){
                    synchronized (AlipayPay.class){
                        aliPay =new AlipayPay();
                    }
                }
                paymentMethod = aliPay;
            }else if(payConfig.getName().equalsIgnoreCase(PaymentType.WECHAT.getCode())) {
                if(wechatPay == null){
                    synchronized (WechatPay.class){
                        wechatPay =new WechatPay();
                    }
                }
                paymentMethod = wechatPay;
            }
        }
        return paymentMethod;
    }

    //检查支付方式是否支持
    private static boolean checkPayType(PayConfig payType, IPayCallBack payCallBack ){
        boolean canNext = true;
        // A null handler means the name matched no branch. The error is reported here, so callers
        // only stop.
        IPaymentMethod paymentMethod = getInstance(payType);
        if(paymentMethod == null){
            payCallBack.onError("该支付方式暂不支持");
            canNext = false;
        }
        return canNext;
    }

    /**
     * Checks run in order: type first, then recharge fields only when isMemberRecharge is set. The
     * first failure reports once and stops, so the handler never sees a rejected request.
     */
    public static void submitPay(PayParam param, IPayCallBack payCallBack){
        boolean canNext = true;
        canNext = checkPayType(param.getPayConfig(),payCallBack);
        if(!canNext){
            return;
        }
        if(param.isMemberRecharge()){
            boolean checkOk = checkMemberRechargeParam(param.getRechargeModel(),payCallBack);
            if(!checkOk){
                return;
            }
        }
        // This second lookup returns the same cached instance that checkPayType just created or
        // found.
        getInstance(param.getPayConfig()).submitPay(param,payCallBack);
    }

    //取消支付接口
    public static void cancelPay(PayParam param,IPayCallBack payCallBack){
        // A null map means checkParam already sent onError, so nothing is sent to PayModel.
        Map<String, Object> map = fixPayMapParam(param,payCallBack);
        if(map != null){
            PayModel.cancelPay(map,payCallBack);
        }
    }

    public static void queryPayResult(PayParam param, IPayCallBack payCallBack){
        Map<String, Object> map = fixPayMapParam(param,payCallBack);
        if(map != null){
            PayModel.queryPayResult(map,payCallBack);
        }
    }

    public static void closePay(PayParam param, IPayCallBack payCallBack){
        Map<String, Object> map = fixPayMapParam(param,payCallBack);
        if(map != null){
            PayModel.closePay(map,payCallBack);
        }
    }

    /**
     * Passes the caller's map straight through with no validation, unlike the three methods above.
     */
    public static void getPayBasicInfo(Map<String,Object> map, IPayCallBack callBack){
        PayModel.getPayBasicInfo(map,callBack);
    }

    /**
     * The order number is required by checkParam but is not put in the map. Only company id, bill
     * id and object key are sent.
     */
    private static Map<String, Object> fixPayMapParam(PayParam param, IPayCallBack payCallBack) {
        String msg = checkParam(param);
        // checkParam signals success with an empty string, so both null and "" count as valid
        // here.
        if(msg != null && msg.length() > 0){
            payCallBack.onError(msg);
            return null;
        }else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(PayConst.PAY_COMPANY_ID, param.getCompanyId());
            map.put(PayConst.PAY_BILL_ID, param.getBillId());
            map.put(PayConst.PAY_OBJECT_KEY,param.getObjectKey());
            return map;
        }
    }

    /**
     * The first failing rule wins. For example, company id 0 with an empty order number returns
     * only the company message.
     */
    private static String checkParam(PayParam param) {
        if(param.getCompanyId() <= 0){
            return "无单位编号";
        }
        if(param.getOrderNo() == null || param.getOrderNo().length() ==0){
            return "无订单编号";
        }
        return "";
    }

    /**
     * Fields are checked in a fixed order and only the first failure is reported. For example,
     * member 5, bill 100 and paid-in 0 reports the paid-in message without checking the salesman.
     * Every checked value must be strictly positive.
     */
    private static boolean checkMemberRechargeParam(MemberRechargeModel rechargeModel, IPayCallBack payCallBack) {
        boolean canNext = false;
        if(rechargeModel == null){
            payCallBack.onError("缺少会员充值相关参数");
            canNext = false;
        }else if(rechargeModel.getMemberId() <= 0){
            payCallBack.onError("缺少会员编号");
            canNext = false;
        }else if(rechargeModel.getBillAmount() <= 0){
            payCallBack.onError("会员充值金额须大于0");
            canNext = false;
        }else if(rechargeModel.getPaidInAmount() <= 0){
            payCallBack.onError("会员实际金额须大于0");
            canNext = false;
        }else if(rechargeModel.getSalesmanId() <= 0){
            payCallBack.onError("未选择业务员");
            canNext = false;
        }else {
            canNext = true;
        }
        return canNext;
    }



    /**
     * Builds one {id, name, value} object per config. The name comes from pay_type_name when it is
     * non-empty; otherwise it is looked up by code in ErpCommonEnum, and it stays null if the
     * lookup finds nothing.
     */
    public static String getPayDetailJsonParamsStr(List<PayConfig> mixPayConfig, double amount){
        JSONArray jsonArray = new JSONArray();
        if(CollectionUtils.isNotEmpty(mixPayConfig)){
            for (PayConfig payConfig : mixPayConfig){
                JSONObject jsonObject = new JSONObject();
                String paytypeId = payConfig.getName();
                String paytypeName = null;
                if(!TextUtils.isEmpty(payConfig.getPay_type_name())){
                    paytypeName = payConfig.getPay_type_name();
                }
                if(paytypeName == null){
                    ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(paytypeId);
                    if(payType != null){
                        paytypeName = payType.getName();
                    }
                }
                jsonObject.put("id",paytypeId);
                jsonObject.put("name",paytypeName);
                double value;
                // With one config, the whole amount argument is used whatever that config's own
                // amount is. For example, one CASH entry with amount 0 and amount=50 gives value
                // 50.0. With several configs, the amount argument is ignored.
                if(mixPayConfig.size() ==1){
                    value = amount;
                }else {
                    value = payConfig.getAmount();
                }
                jsonObject.put("value",value);
                jsonArray.add(jsonObject);

            }
        }
        // An empty or null list yields "" rather than "[]".
        return jsonArray.size() > 0 ? jsonArray.toJSONString():"";
    }

    /**
     * Sums the same values the detail JSON uses, so the two always agree. Configs of 30 and 20
     * give 50 whatever the amount is, and a single config gives amount. An empty list gives 0.0.
     */
    public static double getPayAmountJsonParamsStr(List<PayConfig> mixPayConfig, double amount){
        double allAmount = 0.0;
        JSONArray jsonArray = new JSONArray();
        if(CollectionUtils.isNotEmpty(mixPayConfig)){
            for (PayConfig payConfig : mixPayConfig){
                double value;
                if(mixPayConfig.size() ==1){
                    value = amount;
                }else {
                    value = payConfig.getAmount();
                }
                allAmount += value;
            }
        }
        return allAmount;
    }

}
