package com.jw.iworker.util.payManager;

/**
 * 支付宝扫码支付: 与微信相同的扫码流程 (有条码时扫顾客付款码, 否则生成收款码), 支付方式编码取自支付配置
 */
public class AlipayPay extends WechatPay {
}
