package com.jw.iworker.module.more.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of ItemModel entries, each with an id, a name and a picture URL, together with a
 * current_id. The list is null until it is set.
 */
public class AuditItemsModel implements Serializable {

    /**
     * A long that is 0 until it is set. Nothing here checks that it matches any item's id.
     */
    private long current_id;
    private List<ItemModel> item;

    public long getCurrent_id() {
        return current_id;
    }

    public void setCurrent_id(long current_id) {
        this.current_id = current_id;
    }

    public List<ItemModel> getItem() {
        return item;
    }

    public void setItem(List<ItemModel> item) {
        this.item = item;
    }

    public static class ItemModel implements Serializable {

        private long id;
        private String name;
        private String pic_url;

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

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
