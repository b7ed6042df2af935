package com.jw.iworker.util.payManager;

/**
 * 银行卡支付: 刷卡在外部 POS 完成, 与现金一样按实收金额提交, 支付方式编码取自支付配置
 */
public class BankCardPay extends CashPay {
}
