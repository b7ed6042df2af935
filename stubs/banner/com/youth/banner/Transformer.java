package com.youth.banner;

/**
 * Stand-in for the youth Banner library's Transformer: how the banner changes pages. The
 * stand-in banner fades between pages whatever the choice.
 */
public enum Transformer {
    Default, DepthPage
}
