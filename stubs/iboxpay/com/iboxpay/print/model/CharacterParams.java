package com.iboxpay.print.model;

/**
 * Stand-in for the iboxpay print SDK's CharacterParams: how a text item prints (character width
 * and height scale, and alignment: 0 left, 1 centre, 2 right).
 */
public class CharacterParams {
    private final int width;
    private final int height;
    private final int align;

    public CharacterParams(int width, int height, int align) {
        this.width = width;
        this.height = height;
        this.align = align;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAlign() {
        return align;
    }
}
