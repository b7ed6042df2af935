/*
 * Plain id and name pair that can travel in an Intent or Bundle through Parcelable, with CREATOR
 * rebuilding it on the receiving side.
 */
package com.jw.iworker.module.publicModule.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Parameter implements Parcelable {

    private long id;
    private String name;

    public Parameter() {
    }

    /**
     * Reads id then name, the same order writeToParcel writes them; changing one order without the
     * other would misread the parcel.
     */
    protected Parameter(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
        @Override
        public Parameter createFromParcel(Parcel in) {
            return new Parameter(in);
        }

        @Override
        public Parameter[] newArray(int size) {
            return new Parameter[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors go into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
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
}
