/*
 * Holds the string keys under which a record reports its state and the actions it allows. Most
 * keys are if_can_ flags, each naming one permitted action. IS_ERP and IS_ATTEND are state keys
 * without that prefix. The keys are plain constants and have no link to the numeric ids in
 * ActionIds.
 */
package com.jw.iworker.module.publicModule.statusAction;

public class ActionKey {

    //=================状态===============================
    public static final String IS_ERP = "is_erp";
    //=================功能=====================
    /**
     * 编辑
     */
    public static final String EDIT = "if_can_edit";
    /**
     * 删除
     */
    public static final String DELETE = "if_can_delete";
    /**
     * 催办
     */
    public static final String URGE = "if_can_urge";
    /**
     * 重启
     */
    public static final String RESTART = "if_can_restart";
    /**
     * 终止
     */
    public static final String STOP = "if_can_stop";
    /**
     * 完成
     */
    public static final String FINISH = "if_can_finish";
    /**
     * 认领
     */
    public static final String CLAIM = "if_can_claim";
    /**
     * 接受
     */
    public static final String ACCEPT = "if_can_accept";
    /**
     * 拒绝
     */
    public static final String REJECT = "if_can_reject";
    /**
     * 暂停
     */
    public static final String PAUSE = "if_can_pause";
    /**
     * 继续
     */
    public static final String RESUME = "if_can_resume";
    /**
     * 转发
     */
    public static final String TRANSFER = "if_can_transfer";
    /**
     * 回复
     */
    public static final String REPLY = "if_can_reply";
    /**
     * 评价
     */
    public static final String EVALUATE = "if_can_evaluate";
    /**
     * 转任务
     */
    public static final String TO_TASK = "if_can_to_task";
    /**
     * 打回
     */
    public static final String BACK = "if_can_back";
    /**
     * 转报销
     */
    public static final String TO_AFR = "if_can_to_afr";
    /**
     * 赞
     */
    public static final String PRAISE = "if_can_praise";
    /**
     * 签到
     */
    public static final String ATTEND = "if_can_attend";
    /**
     * 审核
     */
    public static final String AUDIT = "if_can_audit";
    /**
     * 反审
     */
    public static final String UN_AUDIT = "if_can_unaudit";
    /**
     * IS_ATTEND is a state key placed among the action flags, which is why it lacks the if_can_
     * prefix.
     */
    public static final String IS_ATTEND = "is_attend";
    /**
     * 查看签到
     */
    public static final String DETAILS_ATTEND = "if_can_take_attend";
    /**
     * 查看拍照
     */
    public static final String DETAILS_PHOTO = "if_can_take_photo";
    public static final String CLOSE = "if_can_close";
    /**
     * 拍照
     */
    public static final String PHOTO = "if_can_photo";
    public static final String COPY = "if_can_copy";
    public static final String AUDITOR_EDIT = "if_can_auditor_edit";
    /**
     * TASK_FINISH and TASK_RESTART use the separate keys if_can_finish2 and if_can_restart2, so a
     * record can allow FINISH and TASK_FINISH independently of each other.
     */
    public static final String TASK_FINISH = "if_can_finish2";
    public static final String TASK_RESTART = "if_can_restart2";
    public static final String TASK_CONFIRM = "if_can_confirm";
    /**
     * CALL_BACK's key if_can_callback is different from BACK's if_can_back, so the two are
     * separate flags.
     */
    public static final String CALL_BACK = "if_can_callback";


}
