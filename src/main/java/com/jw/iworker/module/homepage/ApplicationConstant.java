/*
 * Defines the string keys that identify each kind of application, held as constants on an
 * interface. Twelve of these values are the same strings used as message types in HomeMessageType:
 * "post", "private", "notifications", "task", "flow", "workplan", "platform", "mobile_report",
 * "pending", "group_notice", "member" and "invite". Because they are identical, a mark and a
 * message type can be matched by plain string equality.
 */
package com.jw.iworker.module.homepage;

/**
 * Interface fields are implicitly public static final, so each entry is a compile-time constant
 * that any code can reference without an instance.
 */
public interface ApplicationConstant {

    /**
     * 库存查询
     */
    String APP_CLASS_MARK_STOCKQUERY = "stockquery";
    /**
     * 任务
     */
    String APP_CLASS_MARK_TASK = "task";

    /**
     * 工作流
     */
    String APP_CLASS_MARK_FLOW = "flow";
    /**
     * 待办事宜
     */
    String APP_CLASS_MARK_PENDING = "pending";
    /**
     * 邀请
     */
    String APP_CLASS_MARK_INVITE = "invite";
    /**
     * 客户
     */
    String APP_CLASS_MARK_CUSTOMER = "customer";

    /**
     * 弹窗
     */
    String APP_CLASS_MARK_NOTIFICATIONS = "notifications";


    /**
     * 供应商
     */
    String APP_CLASS_MARK_SUPPLIER = "supplier";
    /**
     * 成员管理
     */
    String APP_CLASS_MARK_MEMBER = "member";
    /**
     * Holds the same string as HomeMessageType.MessageType.S_TYPE_STATUS, so a status message type
     * and this mark compare equal.
     */
    String APP_CLASS_MARK_POST = "post";
    /**
     * 工作日志
     */
    String APP_CLASS_MARK_WORKPLAN = "workplan";
    /**
     * 工资条
     */
    String APP_CLASS_MARK_WAGE = "wages";

    /**
     * 销售管理
     */
    String APP_CLASS_MARK_BUSINESS = "business";

    /**
     * 平台
     */
    String APP_CLASS_MARK_PLATFORM = "platform";
    /**
     * 单对单直接聊天。
     */
    String APP_CLASS_MARK_CHAT = "private";
    /**
     * 项目管理
     */
    String APP_CLASS_MARK_PROJECT = "project";
    /**
     * 考勤
     */
    String APP_CLASS_MARK_ATTEND = "attend";
    /**
     * 日程安排
     */
    String APP_CLASS_MARK_SCHEDULE = "schedule";
    /**
     * 文档
     */
    String APP_CLASS_MARK_DOCUMENT = "document";
    /**
     * 采购订单
     */
    String APP_CLASS_MARK_PURCHASE_ORDER = "purchase_order";
    /**
     * 采购入库
     */
    String APP_CLASS_MARK_PURCHASE_IN_STOCK = "purchase_in_stock";

    /**
     * 群聊
     */
    String APP_CLASS_MARK_GROUP = "group";

    /**
     * 组织群公告
     */
    String APP_CLASS_MARK_GROUP_NOTICE = "group_notice";

    /**
     * 移动报表
     */
    String APP_CLASS_MARK_MOBILE_REPORT = "mobile_report";
    /**
     * 门店进销存
     */
    String APP_CLASS_MARK_STORE_ORDER = "store_order";

    /**
     * 门店现金支出管理
     */
    String APP_CLASS_MARK_STORE_CASH = "store_cash";
    // 门店盘点
    String APP_CLASS_MARK_STORE_COUNT = "store_count";
    // 门店配货
    String APP_CLASS_MARK_STORE_DISTRIBUTION = "store_distribution";
    // 门店进销存
    String APP_CLASS_MARK_STORE_SALE = "store_sale";
    // 门店巡查
    String APP_CLASS_MARK_STORE_PATROL = "store_patrol";
    // 门店调拨
    String APP_CLASS_MARK_STORE_TRANSFER = "store_transfer";
    // 客户订单
    String APP_CLASS_MARK_CUSTOMER_ORDER = "customer_order";
    // 会议室预订
    String APP_CLASS_MARK_MEETING_ROOM = "meeting_room";
}
