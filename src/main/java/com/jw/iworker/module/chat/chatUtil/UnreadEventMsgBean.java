/*
 * Serializable unread-count event: company and link ids as strings, a long post id, an int unread
 * count and a user id.
 */
package com.jw.iworker.module.chat.chatUtil;

import java.io.Serializable;

public class UnreadEventMsgBean implements Serializable {

    private String company_id;
    private String link_id;
    private long post_id;
    private int unread;
    /**
     * A boxed Long, unlike post_id, so it can be null when no user is given.
     */
    private Long user_id;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
