/*
 * Displays and counts bracketed face tokens in message text, using the same pattern and name table
 * as EmojiParser. getExpressionString keeps the text as it is and covers each known token with a
 * span that draws the emoji, so copying or sending still gives the bracketed name. canAddFace
 * counts known tokens against a cap of 30, and convertToMsg returns the plain text.
 */
package com.jw.iworker.util.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ReplacementSpan;

import java.util.regex.Matcher;

/**
 * 表情文字与显示的转换：消息文本中表情为"[名称]"，输入框和消息中显示为emoji
 */
public class ParseEmojiMsgUtil {

    /** 一条消息中最多的表情数 */
    public static final int MAX_FACE_COUNT = 30;

    /**
     * 文本中的"[名称]"显示为emoji，文字本身不变(复制、发送的仍是"[名称]")
     *
     * @param size 表情大小(px)
     */
    public static SpannableString getExpressionString(Context context, String text, int size) {
        // Null text gives an empty spannable rather than null.
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        if (text == null) {
            return spannableString;
        }
        Matcher matcher = EmojiParser.FACE_PATTERN.matcher(text);
        while (matcher.find()) {
            String token = matcher.group();
            String emoji = EmojiParser.FACES.get(token.substring(1, token.length() - 1));
            // Unknown names get no span and show as their bracketed text.
            if (emoji != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the token outside the
                // span.
                spannableString.setSpan(new EmojiSpan(emoji, size), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 输入框还能否再加表情
     */
    public static boolean canAddFace(CharSequence text, Context context) {
        if (text == null) {
            return true;
        }
        int count = 0;
        Matcher matcher = EmojiParser.FACE_PATTERN.matcher(text);
        while (matcher.find()) {
            // Only known faces are counted, so bracketed words that aren't faces don't use up the
            // limit.
            if (EmojiParser.FACES.containsKey(matcher.group().substring(1, matcher.group().length() - 1))) {
                count++;
            }
        }
        // With 29 faces this is still true; at 30 it becomes false.
        return count < MAX_FACE_COUNT;
    }

    /**
     * 输入框内容转成要发送的消息文本(表情为"[名称]")
     */
    public static String convertToMsg(CharSequence text, Context context) {
        // Faces remain "[name]" text underneath their spans, so toString already gives the message
        // form.
        return text == null ? "" : text.toString();
    }

    /**
     * 用emoji字符替换显示一段文字
     */
    static class EmojiSpan extends ReplacementSpan {
        private final String emoji;
        private final int size;

        EmojiSpan(String emoji, int size) {
            this.emoji = emoji;
            this.size = size;
        }

        private Paint getEmojiPaint(Paint paint) {
            // A copy is used so that the paint for the rest of the line is not changed.
            Paint emojiPaint = new Paint(paint);
            if (size > 0) {
                // The emoji is drawn at 80% of size, e.g. a size of 50 gives 40 px text; a size of
                // 0 or less keeps the surrounding paint's text size.
                emojiPaint.setTextSize(size * 0.8f);
            }
            return emojiPaint;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The span's width is the measured emoji width, rounded up so the emoji isn't clipped;
            // the font metrics are left unchanged.
            return (int) Math.ceil(getEmojiPaint(paint).measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Draws at baseline y with the same paint settings that getSize measured with, so the
            // drawn emoji fits the reserved width.
            canvas.drawText(emoji, x, y, getEmojiPaint(paint));
        }
    }
}
