/*
 * Lists the payment kinds, each with a code and a display name. PayManagerUtil matches a config
 * name against these codes without regard to case, and getPaymentType maps exact lower-case keys
 * onto the constants.
 */
package com.jw.iworker.util.payManager;

/**
 * 支付方式
 */
public enum PaymentType {


    //支持类型

    CASH("CASH","现金"),
    BANKCARD("BANKCARD","银行卡"),
    /**
     * Codes can differ from constant names: MEMBER uses "MEMBERCARD" and WECHAT uses "WEIXIN", and
     * matching goes by these codes.
     */
    MEMBER("MEMBERCARD","会员卡余额"),
    WECHAT("WEIXIN","微信"),
    MIX("MIX","混合支付"),
    ALIPAY("ALIPAY","支付宝");


    private String code;
    private String name;
    PaymentType(String code, String name){
       this.code = code;
       this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Matching is exact and case-sensitive. "cash" gives CASH, but "CASH" gives null, and "member"
     * gives MEMBER even though its code is "MEMBERCARD". Any unlisted key returns null, and a null
     * code throws NullPointerException from the String switch.
     */
    public static PaymentType getPaymentType(String code){
        PaymentType type = null;
        switch (code){
            case "cash":
                type = CASH;
                break;
            case "bankcard":
                type = BANKCARD;
                break;
            case "member":
                type = MEMBER;
                break;
            case "weixin":
                type = WECHAT;
                break;
            case "alipay":
                type = ALIPAY;
                break;
            case "mix":
                type = MIX;
                break;
        }
        return type;
    }
}
