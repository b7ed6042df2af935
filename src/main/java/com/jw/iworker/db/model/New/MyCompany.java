/*
 * Realm-persisted record of one company with plain get/set accessors and no logic of its own.
 * Realm stores each private field as a column, so renaming or retyping a field changes the schema
 * and needs a migration.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 公司
 */
public class MyCompany extends RealmObject implements Serializable {

    /**
     * Primary key, so Realm keeps at most one MyCompany row per id. An object whose id is never
     * set carries the Java default 0, so two such objects would collide on the same key.
     */
    @PrimaryKey
    private long id;
    private String avatar;
    /**
     * Stored as a double rather than a long. The accessors pass it through unchanged with no unit
     * conversion.
     */
    private double created_at;
    private String description;
    private boolean is_creator;
    private boolean is_default;
    private boolean is_vip;
    private String name;
    private int number;
    private int points;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Reads is_creator. Unlike the getIs_ accessors below, it has no get or is prefix, so callers
     * reach the field through is_creator().
     */
    public boolean is_creator() {
        return is_creator;
    }

    public void setIs_creator(boolean is_creator) {
        this.is_creator = is_creator;
    }

    public boolean getIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
