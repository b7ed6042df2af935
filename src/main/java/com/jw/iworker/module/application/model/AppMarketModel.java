/*
 * Serializable holder for an app market response: an int company-admin flag and a list of
 * AppCategoryModel categories, with plain accessors and no other logic.
 */
package com.jw.iworker.module.application.model;

import java.io.Serializable;
import java.util.List;

public class AppMarketModel implements Serializable {

    private int is_company_admin;
    private List<AppCategoryModel> data;

    public int getIs_company_admin() {
        return is_company_admin;
    }

    public void setIs_company_admin(int is_company_admin) {
        this.is_company_admin = is_company_admin;
    }

    public List<AppCategoryModel> getData() {
        return data;
    }

    public void setData(List<AppCategoryModel> data) {
        this.data = data;
    }
}
