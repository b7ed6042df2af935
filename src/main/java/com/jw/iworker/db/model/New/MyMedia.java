/*
 * Realm model holding one sound clip's length and URL through plain accessors. It has no primary
 * key, so Realm cannot find or update its rows by key.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 语音
 */
public class MyMedia extends RealmObject implements Serializable {

    private int sound_len;
    private String sound_url;

    public int getSound_len() {
        return sound_len;
    }

    public void setSound_len(int sound_len) {
        this.sound_len = sound_len;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }
}
