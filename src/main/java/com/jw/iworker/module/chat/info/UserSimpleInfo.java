/*
 * Parcelable participant record whose Parcel constructor and writeToParcel must read and write the
 * six fields in the same order and with the same types: a long id, three strings, then two ints.
 */
package com.jw.iworker.module.chat.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 多方通话参与人的简要信息：id、姓名、电话、头像、通话状态和是否静音。
 * 以 Parcelable 在准备通话和通话界面之间传递。
 */
public class UserSimpleInfo implements Parcelable {

    private long id;
    private String name;
    private String phone;
    private String url;
    private int state;
    private int is_mute;

    public UserSimpleInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must go at the same position in
     * both methods, or every later field is read wrongly.
     */
    protected UserSimpleInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        phone = in.readString();
        url = in.readString();
        state = in.readInt();
        is_mute = in.readInt();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<UserSimpleInfo> CREATOR = new Creator<UserSimpleInfo>() {
        @Override
        public UserSimpleInfo createFromParcel(Parcel in) {
            return new UserSimpleInfo(in);
        }

        @Override
        public UserSimpleInfo[] newArray(int size) {
            // Used when unparceling arrays; the slots start as null.
            return new UserSimpleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(url);
        dest.writeInt(state);
        // is_mute is written as an int, not a boolean.
        dest.writeInt(is_mute);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }
}
