/*
 * Pairs a value of any type with a chosen flag, so list items can carry their selection state.
 */
package com.jw.iworker.widget.BaseWidget;

public class ChooseBaseModel<T> {
    boolean isChoose;
    T t;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
