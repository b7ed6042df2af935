/*
 * Serializable pair of strings, event and fun, exposed through plain getters and setters with no
 * checks or defaults.
 */
package com.jw.iworker.hybrid.param;

import java.io.Serializable;

public class GlobalEventModel implements Serializable {

    private String event;
    private String fun;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getFun() {
        return fun;
    }

    public void setFun(String fun) {
        this.fun = fun;
    }
}
