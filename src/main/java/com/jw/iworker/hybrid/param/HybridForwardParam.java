/*
 * Serializable bean of four string fields and one string-to-string map, reached through plain
 * get/set pairs with no checks.
 */
package com.jw.iworker.hybrid.param;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HybridForwardParam implements Serializable {

    private String jsCallback;
    private String type;
    private String topage;
    /**
     * Starts as an empty HashMap, so a new instance's getMapParam returns a usable map;
     * setMapParam replaces that map with whatever is passed, null included.
     */
    private Map<String, String> mapParam = new HashMap<>();
    private String params;

    public String getJsCallback() {
        return jsCallback;
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTopage() {
        return topage;
    }

    public void setTopage(String topage) {
        this.topage = topage;
    }

    public Map<String, String> getMapParam() {
        return mapParam;
    }

    public void setMapParam(Map<String, String> mapParam) {
        this.mapParam = mapParam;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
