package com.iboxpay.print.model;

/**
 * Stand-in for the iboxpay print SDK's GraphParams: how an image item prints (width and height,
 * 0 for the image's own, and alignment: 0 left, 1 centre, 2 right).
 */
public class GraphParams {
    private final int width;
    private final int height;
    private final int align;

    public GraphParams(int width, int height, int align) {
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
