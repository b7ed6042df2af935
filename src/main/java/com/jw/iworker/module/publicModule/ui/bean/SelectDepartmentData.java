/*
 * Parcelable department or group entry for the person picker. writeToParcel and the Parcel
 * constructor move the six fields in one fixed order. equals and hashCode key on id and type only,
 * so lists and sets treat two entries with the same id and type as one, whatever their name,
 * selection or member lists.
 */
package com.jw.iworker.module.publicModule.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人界面选中的部门或群组：id、名称、类型（0 部门，1 群组等，由选择界面决定），
 * 以及其下成员的 id 和名字。以 Parcelable 列表在选择界面间回传。
 */
public class SelectDepartmentData implements Parcelable {

    private long id;
    private String name;
    private int type;
    private boolean isSelected;
    /**
     * Ids and names of the members under this entry; the two lists are set separately and nothing
     * here keeps them the same length.
     */
    private List<Long> mHasUserIdList;
    private List<String> mHasUserUserList;

    public SelectDepartmentData() {
    }

    protected SelectDepartmentData(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readInt();
        isSelected = in.readByte() != 0;
        // The id list is created before readList fills it, so an unparceled entry always has a
        // non-null id list.
        mHasUserIdList = new ArrayList<>();
        in.readList(mHasUserIdList, Long.class.getClassLoader());
        mHasUserUserList = in.createStringArrayList();
    }

    public static final Creator<SelectDepartmentData> CREATOR = new Creator<SelectDepartmentData>() {
        @Override
        public SelectDepartmentData createFromParcel(Parcel in) {
            return new SelectDepartmentData(in);
        }

        @Override
        public SelectDepartmentData[] newArray(int size) {
            return new SelectDepartmentData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(type);
        // The boolean is written as one byte, 1 or 0, matching the != 0 test on read.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeList(mHasUserIdList);
        dest.writeStringList(mHasUserUserList);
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public List<Long> getmHasUserIdList() {
        return mHasUserIdList;
    }

    public void setmHasUserIdList(List<Long> mHasUserIdList) {
        this.mHasUserIdList = mHasUserIdList;
    }

    public List<String> getmHasUserUserList() {
        return mHasUserUserList;
    }

    public void setmHasUserUserList(List<String> mHasUserUserList) {
        this.mHasUserUserList = mHasUserUserList;
    }

    /**
     * 同类型、同 id 视为同一个部门/群组，已选列表据此去重
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectDepartmentData)) {
            return false;
        }
        SelectDepartmentData other = (SelectDepartmentData) o;
        return id == other.id && type == other.type;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits, then mixes in type, so equal id and type give equal
        // hashes as equals requires. Example: id 5 with type 1 gives 5 * 31 + 1 = 156, and type 0
        // gives 155.
        return (int) (id ^ (id >>> 32)) * 31 + type;
    }
}
