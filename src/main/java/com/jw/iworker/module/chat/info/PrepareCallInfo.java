/*
 * Serializable call setup holding a list of UserSimpleInfo participants and an int mute_type.
 */
package com.jw.iworker.module.chat.info;

import java.io.Serializable;
import java.util.List;

public class PrepareCallInfo implements Serializable {

    private int mute_type;
    /**
     * The accessor names keep the l prefix, giving getlUserSimpleInfos.
     */
    private List<UserSimpleInfo> lUserSimpleInfos;

    public int getMute_type() {
        return mute_type;
    }

    public void setMute_type(int mute_type) {
        this.mute_type = mute_type;
    }

    public List<UserSimpleInfo> getlUserSimpleInfos() {
        return lUserSimpleInfos;
    }

    public void setlUserSimpleInfos(List<UserSimpleInfo> lUserSimpleInfos) {
        this.lUserSimpleInfos = lUserSimpleInfos;
    }

    public PrepareCallInfo() {
    }

    /**
     * Takes the list first and the mute type second.
     */
    public PrepareCallInfo(List<UserSimpleInfo> lUserSimpleInfos, int mute_type) {
        this.lUserSimpleInfos = lUserSimpleInfos;
        this.mute_type = mute_type;
    }
}
