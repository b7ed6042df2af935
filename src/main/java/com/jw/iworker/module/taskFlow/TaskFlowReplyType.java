package com.jw.iworker.module.taskFlow;

import android.util.SparseIntArray;

import com.jw.iworker.R;

/**
 * 工作流处理记录（handle_type 不为 0 的评论）的图标和文字。
 * REPLY_TYPE 按 handle_type 取图标，没有登记的类型取到 0，调用方此时改用 key 0 的图标。
 */
public class TaskFlowReplyType {

    public static final SparseIntArray REPLY_TYPE = new SparseIntArray();

    static {
        REPLY_TYPE.put(0, R.mipmap.task_flow_making);
    }

    /**
     * 处理记录的内容：处理人姓名（绿色）加处理说明，为 html，调用方用 Utils.fromHtml 显示
     */
    public static String getCommentContent(String userName, String text) {
        return "<font color=\"#45bf7b\">" + (userName == null ? "" : userName) + "</font> " + (text == null ? "" : text);
    }
}
