/*
 * Title parameters whose data is a single string; the constructor sets type.
 */
package com.jw.iworker.hybrid.param.title;

/**
 * 文字标题
 */
public class TextTitleParam extends BaseTitleParam {

    private String data;

    public TextTitleParam(String type) {
        super(type);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
