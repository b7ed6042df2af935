package com.jw.iworker.module.publicModule.statusAction.invoke;

/**
 * 审批“完成”时选择的下一审批人，在跳转手写签批界面期间暂存，
 * 签批返回（GET_PIC_REQUEST）后再取出继续提交
 */
public class ActionConstants {

    /** 是否选择了下一审批人 */
    public static boolean isSendUser;

    /** 选择的下一审批人 id */
    public static String userId;
}
