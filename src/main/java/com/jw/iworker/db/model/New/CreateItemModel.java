/*
 * Describes one entry in a create list as a plain in-memory object. It holds a display name, an
 * int icon, a long id, the activity class it refers to, and four string keys: app_type,
 * object_key, type and wf_template_key. FolderModel groups lists of these entries.
 */
package com.jw.iworker.db.model.New;

/**
 * 新建入口的一项
 */
public class CreateItemModel {

    private String app_type;
    private int itemIcon;
    private long itemId;
    /**
     * Holds a Class object, which Realm cannot store, one more reason this model is never
     * persisted. The raw Class type accepts any class, with no check here.
     */
    private Class itemMainActivity;
    private String itemName;
    private String object_key;
    private String type;
    private String wf_template_key;

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public Class getItemMainActivity() {
        return itemMainActivity;
    }

    public void setItemMainActivity(Class itemMainActivity) {
        this.itemMainActivity = itemMainActivity;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWf_template_key() {
        return wf_template_key;
    }

    public void setWf_template_key(String wf_template_key) {
        this.wf_template_key = wf_template_key;
    }
}
