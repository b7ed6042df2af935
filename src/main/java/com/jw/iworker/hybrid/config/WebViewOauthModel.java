/*
 * Serializable bean holding token, company_id and user_id as strings through plain get/set pairs.
 * The snake_case accessors give bean-based JSON mapping the same snake_case keys, and no value is
 * checked or defaulted.
 */
package com.jw.iworker.hybrid.config;

import java.io.Serializable;

public class WebViewOauthModel implements Serializable {

    private String token;
    private String company_id;
    private String user_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
