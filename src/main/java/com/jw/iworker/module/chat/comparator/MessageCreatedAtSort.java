/*
 * Comparator that orders chat messages by getCreated_at, earliest first.
 */
package com.jw.iworker.module.chat.comparator;

import com.jw.iworker.db.model.New.MyMessage;

import java.util.Comparator;

/**
 * 聊天消息按发送时间升序排列，最早的在前
 */
public class MessageCreatedAtSort implements Comparator<MyMessage> {

    @Override
    public int compare(MyMessage lhs, MyMessage rhs) {
        long l = lhs.getCreated_at();
        long r = rhs.getCreated_at();
        // Compares the values instead of subtracting them, so a large gap between two longs cannot
        // overflow an int result; equal times give 0.
        return l < r ? -1 : (l == r ? 0 : 1);
    }
}
