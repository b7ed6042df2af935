/*
 * Realm model of a group: name, description and image URL, two MyUser link lists (admins and
 * members), stored counters and a few ids. All accessors are bare get/set pairs, so any
 * consistency between the counters and the lists is left to the code that fills them.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 群组
 */
public class MyGroup extends RealmObject {

    /**
     * Primary key. One row per id, and an unset id defaults to 0.
     */
    @PrimaryKey
    private long id;
    /**
     * admins and members are separate link lists. A user may appear in both, and neither list is
     * derived from the other.
     */
    private RealmList<MyUser> admins;
    private String description;
    private int is_special;
    /**
     * Stored count, not computed. Nothing here keeps it equal to members.size(); for example, it
     * can read 5 while the list holds 3 users.
     */
    private int memberCount;
    private RealmList<MyUser> members;
    /**
     * Stored counter written only through its setter, with no increments in this class.
     */
    private int messageCount;
    private String name;
    private String profile_image_url;
    /**
     * An int id, while user_id below is a long.
     */
    private int project_post_id;
    private long user_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public RealmList<MyUser> getAdmins() {
        return admins;
    }

    public void setAdmins(RealmList<MyUser> admins) {
        this.admins = admins;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_special() {
        return is_special;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public RealmList<MyUser> getMembers() {
        return members;
    }

    public void setMembers(RealmList<MyUser> members) {
        this.members = members;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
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

    public int getProject_post_id() {
        return project_post_id;
    }

    public void setProject_post_id(int project_post_id) {
        this.project_post_id = project_post_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
