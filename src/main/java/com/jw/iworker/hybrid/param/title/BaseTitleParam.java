/*
 * Serializable base for title-bar parameters, holding a type string and a method string.
 * Subclasses set type through the one-argument constructor and add their own data field.
 */
package com.jw.iworker.hybrid.param.title;

import java.io.Serializable;

/**
 * H5 设置标题栏的参数：类型（text / select）和菜单点击时回调的 js 方法名
 */
public class BaseTitleParam implements Serializable {

    private String type;
    private String method;

    public BaseTitleParam() {
    }

    public BaseTitleParam(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
