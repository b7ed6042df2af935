/*
 * Groups message type strings into two lists that callers can iterate or test with contains.
 * MessageAllType holds thirteen MessageType constants plus the literal "businessflow".
 * MessageTypeList holds the first nine of those same constants in the same order, so every entry
 * of the shorter list is also in the longer one.
 */
package com.jw.iworker.module.homepage;

import java.util.ArrayList;

public class HomeMessageType {

    /**
     * Filled by an instance initializer in an anonymous ArrayList subclass. The field is public,
     * static and not final, so any caller can add to, remove from or replace the list for the
     * whole process.
     */
    public static ArrayList<String> MessageAllType = new ArrayList<String>(){
        {
            add(MessageType.S_TYPE_CHAT);
            add(MessageType.S_TYPE_SYSTEM);
            add(MessageType.S_TYPE_FLOW);
            add(MessageType.S_TYPE_TASK);
            add(MessageType.S_TYPE_INVITE);
            add(MessageType.S_TYPE_STATUS);
            add(MessageType.S_TYPE_JOURNAL);
            add(MessageType.S_TYPE_PLATFORM);
            add(MessageType.S_TYPE_TASKFLOW);
            add(MessageType.S_TYPE_MOBILE_REPORT);
            add(MessageType.S_TYPE_TO_DO);
            add(MessageType.S_TYPE_ANNOUNCEMENT);
            add(MessageType.S_TYPE_MEMBER);
            // The only entry written as a literal; MessageType has no constant holding this value.
            add("businessflow");

        }
    };

    /**
     * Omits mobile_report, pending, group_notice, member and businessflow, so a contains check on
     * this list is false for those types.
     */
    public static ArrayList<String> MessageTypeList = new ArrayList<String>(){
        {
            add(MessageType.S_TYPE_CHAT);
            add(MessageType.S_TYPE_SYSTEM);
            add(MessageType.S_TYPE_FLOW);
            add(MessageType.S_TYPE_TASK);
            add(MessageType.S_TYPE_INVITE);
            add(MessageType.S_TYPE_STATUS);
            add(MessageType.S_TYPE_JOURNAL);
            add(MessageType.S_TYPE_PLATFORM);
            add(MessageType.S_TYPE_TASKFLOW);
        }
    };

    /**
     * Each constant is a type string used as a key. Several share values with ApplicationConstant
     * marks; for example, S_TYPE_STATUS is "post" and S_TYPE_CHAT is "private".
     */
    public static class MessageType{
        /**
         * 弹框拉取接口类型标识type值map
         */
        public final static String S_TYPE_SYSTEM = "notifications";

        public final static String S_TYPE_INVITE = "invite";

        public final static String S_TYPE_FLOW = "flow";

        public final static String S_TYPE_STATUS = "post";

        public final static String S_TYPE_CHAT = "private";

        public final static String S_TYPE_TASK = "task";
        public static final String S_TYPE_JOURNAL = "workplan";
        /**
         * 平台管理
         */
        public final static String S_TYPE_PLATFORM = "platform";

        public final static String S_TYPE_TASKFLOW = "taskflow";
        /**
         * 移动报表
         */
        public final static String S_TYPE_MOBILE_REPORT = "mobile_report";
        /**
         * 待办事宜
         */
        public final static String S_TYPE_TO_DO = "pending";
        /**
         * 新公告
         */
        public final static String S_TYPE_ANNOUNCEMENT = "group_notice";

        public final static String S_TYPE_MEMBER = "member";
    }
}
