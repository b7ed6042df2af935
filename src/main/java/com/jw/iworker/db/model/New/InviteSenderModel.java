/*
 * Persists the sender of an invitation keyed by id, with name, screen name, email and two image
 * URLs. Since id is the primary key, saving another sender with the same id through
 * copyToRealmOrUpdate replaces the existing row rather than adding one.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 邀请的发送人
 */
public class InviteSenderModel extends RealmObject {

    @PrimaryKey
    private long id;
    private String email;
    /**
     * Two image fields are kept side by side; this class does not choose between them, so the
     * reading code decides which one to use.
     */
    private String init_image_url;
    private String name;
    private String profile_image_url;
    private String screen_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInit_image_url() {
        return init_image_url;
    }

    public void setInit_image_url(String init_image_url) {
        this.init_image_url = init_image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }
}
