package com.jw.iworker.module;

/**
 * 发布类界面(日志等)的 presenter：读出要编辑的内容、发布、显示发布状态
 */
public interface PostPersenter {

    /** postId &gt; 0 时读出已有内容进入编辑，否则新建 */
    void getShowPost(long postId);

    /** 发布编辑好的内容，isEdit 为 true 时是修改 */
    void sendPost(boolean isEdit);

    void showSendState();
}
