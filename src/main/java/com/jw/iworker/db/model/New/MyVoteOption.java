/*
 * Realm table for one voting option: a title, an integer count and an is_vote flag. It has no
 * primary key, so Realm stores each written copy as a new row.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 投票选项
 */
public class MyVoteOption extends RealmObject {

    private long id;
    private boolean is_vote;
    private int num;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean is_vote() {
        return is_vote;
    }

    public void setIs_vote(boolean is_vote) {
        this.is_vote = is_vote;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
