/*
 * Realm model of an invitation: company id and name, times as doubles, the invitee's full name, a
 * state int, text and title, and a link to an InviteSenderModel. It carries only bare accessors.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 邀请
 */
public class MyInvite extends RealmObject {

    /**
     * Primary key. One row per id.
     */
    @PrimaryKey
    private long id;
    private long companyId;
    private String companyName;
    /**
     * date and inviteTime are both doubles stored as given. Nothing here relates one to the other.
     */
    private double date;
    private String fullname;
    /**
     * A long kept apart from the primary key id. The class does not link the two.
     */
    private long inviteId;
    /**
     * Raw int state with no range check or interpretation here.
     */
    private int inviteState;
    private double inviteTime;
    /**
     * Optional link to an InviteSenderModel row. Null means no sender is attached.
     */
    private InviteSenderModel sender;
    private String text;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public long getInviteId() {
        return inviteId;
    }

    public void setInviteId(long inviteId) {
        this.inviteId = inviteId;
    }

    public int getInviteState() {
        return inviteState;
    }

    public void setInviteState(int inviteState) {
        this.inviteState = inviteState;
    }

    public double getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(double inviteTime) {
        this.inviteTime = inviteTime;
    }

    public InviteSenderModel getSender() {
        return sender;
    }

    public void setSender(InviteSenderModel sender) {
        this.sender = sender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
