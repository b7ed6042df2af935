package com.jw.iworker.hybrid.view;

import java.io.Serializable;

public class TitleMenuModel implements Serializable {

    private String icon;
    private String name;
    private String callback;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
