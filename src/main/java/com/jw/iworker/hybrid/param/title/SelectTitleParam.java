/*
 * Extends the base title parameters with a MenuItemInfos payload: a default_index and a list of
 * entries, each pairing a shown title with an obj string. Nothing here checks that default_index
 * falls inside the list or that the list is non-null.
 */
package com.jw.iworker.hybrid.param.title;

import java.io.Serializable;
import java.util.List;

/**
 * 下拉选择标题：点击标题弹出菜单，选中项的 obj 回传给 H5
 */
public class SelectTitleParam extends BaseTitleParam {

    private MenuItemInfos data;

    public SelectTitleParam(String type) {
        super(type);
    }

    public MenuItemInfos getData() {
        return data;
    }

    public void setData(MenuItemInfos data) {
        this.data = data;
    }

    /**
     * The nested classes are static, so they can be built and serialized without an enclosing
     * SelectTitleParam instance.
     */
    public static class MenuItemInfos implements Serializable {

        /**
         * When unset this is 0, which is the index of the first list entry.
         */
        private int default_index;
        private List<MenuItemInfo> list;

        public int getDefault_index() {
            return default_index;
        }

        public void setDefault_index(int default_index) {
            this.default_index = default_index;
        }

        public List<MenuItemInfo> getList() {
            return list;
        }

        public void setList(List<MenuItemInfo> list) {
            this.list = list;
        }
    }

    public static class MenuItemInfo implements Serializable {

        private String title;
        private String obj;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getObj() {
            return obj;
        }

        public void setObj(String obj) {
            this.obj = obj;
        }
    }
}
