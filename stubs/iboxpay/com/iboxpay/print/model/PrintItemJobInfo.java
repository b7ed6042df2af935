package com.iboxpay.print.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the iboxpay print SDK's PrintItemJobInfo: one item of a print job, a text with its
 * character params or an image with its graph params.
 */
public class PrintItemJobInfo {
    private final String text;
    private final Bitmap bitmap;

    public PrintItemJobInfo(String text, CharacterParams characterParams) {
        this.text = text;
        this.bitmap = null;
    }

    public PrintItemJobInfo(Bitmap bitmap, GraphParams graphParams) {
        this.text = null;
        this.bitmap = bitmap;
    }

    public String getText() {
        return text;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
