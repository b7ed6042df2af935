/*
 * Decides which notification link modules show an arrow.
 */
package com.jw.iworker.module.notification;

/**
 * 系统通知的工具方法
 */
public class MyNotificationUtil {

    /**
     * 点击后可跳转的通知（MyNotificationActivity 中处理的 link_module）才显示右侧箭头
     */
    public static boolean isVisbleAdapterArrows(String linkModule) {
        // Calling equals on the literal makes a null linkModule return false. For example, "post"
        // gives true and "other" gives false.
        return "new_attend".equals(linkModule)
                || "new_workplan_day".equals(linkModule)
                || "new_workplan_week".equals(linkModule)
                || "new_workplan_month".equals(linkModule)
                || "modify_password".equals(linkModule)
                || "post".equals(linkModule);
    }
}
