/*
 * Serializable data holders for an app market listing. Each category has a type name, a type code
 * and a list of AppMarketDetailModel entries. Each entry has ids, a name, type fields, a system
 * type, a detail URL, a sort order, a class name, an image and a drawable id. Both classes contain
 * only getters and setters.
 */
package com.jw.iworker.module.application.model;

import java.io.Serializable;
import java.util.List;

public class AppCategoryModel implements Serializable {

    private String model_type_name;
    private String modelType;
    /**
     * Null until setModels is called; getModels returns the stored list itself, not a copy.
     */
    private List<AppCategoryModel.AppMarketDetailModel> models;

    public String getModel_type_name() {
        return model_type_name;
    }

    public void setModel_type_name(String model_type_name) {
        this.model_type_name = model_type_name;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public List<AppCategoryModel.AppMarketDetailModel> getModels() {
        return models;
    }

    public void setModels(List<AppCategoryModel.AppMarketDetailModel> models) {
        this.models = models;
    }

    /**
     * A static nested class, so an entry holds no reference to its category and can be created or
     * serialized on its own.
     */
    public static class AppMarketDetailModel implements Serializable {

        private int id;
        private int application_id;
        private String name;
        private String model_type;
        /**
         * Repeats the category's type name on each entry; nothing here keeps the two values in
         * sync.
         */
        private String model_type_name;
        private String system_type;
        private String detail_url;
        /**
         * Stored only; this class does not sort the entries by it.
         */
        private int sort_order;
        private String clazz;
        private String img;
        /**
         * An int that stays 0 until setDrawableResId is called; nothing here sets it from img.
         */
        private int drawableResId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getApplication_id() {
            return application_id;
        }

        public void setApplication_id(int application_id) {
            this.application_id = application_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public String getModel_type_name() {
            return model_type_name;
        }

        public void setModel_type_name(String model_type_name) {
            this.model_type_name = model_type_name;
        }

        public String getSystem_type() {
            return system_type;
        }

        public void setSystem_type(String system_type) {
            this.system_type = system_type;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public int getSort_order() {
            return sort_order;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }

        public String getClazz() {
            return clazz;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getDrawableResId() {
            return drawableResId;
        }

        public void setDrawableResId(int drawableResId) {
            this.drawableResId = drawableResId;
        }
    }
}
