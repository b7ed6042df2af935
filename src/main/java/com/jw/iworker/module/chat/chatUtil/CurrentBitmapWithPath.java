/*
 * Pairs a Bitmap with a tag string and a url string, with plain accessors and no logic.
 */
package com.jw.iworker.module.chat.chatUtil;

import android.graphics.Bitmap;
import java.io.Serializable;

public class CurrentBitmapWithPath implements Serializable {

    private Bitmap bitmap;
    private String tag;
    private String url;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
