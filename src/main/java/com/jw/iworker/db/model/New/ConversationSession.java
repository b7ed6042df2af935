/*
 * Describes one chat session as a plain in-memory object, not a Realm model. It holds the latest
 * message text, its date as a double, a title, an image URL, the link_id string and a flag for
 * multi-person chats.
 */
package com.jw.iworker.db.model.New;

/**
 * 聊天会话信息
 */
public class ConversationSession {

    private double date;
    private boolean is_multi_prv;
    private String link_id;
    private String message;
    private String profile_image_url;
    private String title;

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    /**
     * The accessor keeps the field's own name, so callers use is_multi_prv() rather than an
     * isIs_multi_prv() form.
     */
    public boolean is_multi_prv() {
        return is_multi_prv;
    }

    public void setIs_multi_prv(boolean is_multi_prv) {
        this.is_multi_prv = is_multi_prv;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
