package com.iboxpay.print.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the iboxpay print SDK's PrintItemJobInfo: one item of a print job, a text with its
 * character params or an image with its graph params.
 */
public class PrintItemJobInfo {
    private final String text;
    private final CharacterParams characterParams;
    private final Bitmap bitmap;
    private final GraphParams graphParams;

    public PrintItemJobInfo(String text, CharacterParams characterParams) {
        this.text = text;
        this.characterParams = characterParams;
        this.bitmap = null;
        this.graphParams = null;
    }

    public PrintItemJobInfo(Bitmap bitmap, GraphParams graphParams) {
        this.text = null;
        this.characterParams = null;
        this.bitmap = bitmap;
        this.graphParams = graphParams;
    }

    public String getText() {
        return text;
    }

    public CharacterParams getCharacterParams() {
        return characterParams;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public GraphParams getGraphParams() {
        return graphParams;
    }
}
