/*
 * Checked exception thrown when the launcher icon badge count cannot be set.
 */
package com.jw.iworker.commonModule.badge;

/**
 * 桌面角标设置失败
 */
public class BadgeException extends Exception {
    public BadgeException(String message) {
        super(message);
    }
}
