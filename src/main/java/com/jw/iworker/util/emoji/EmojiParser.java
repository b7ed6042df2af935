/*
 * Turns stored face tokens, written as a bracketed name of one to four characters, into emoji
 * characters. FACES maps each name to its emoji in insertion order, and getFaceNames copies that
 * order for the face panel. FACE_PATTERN finds candidate tokens; ParseEmojiMsgUtil shares both the
 * pattern and the map. The single instance holds no state of its own.
 */
package com.jw.iworker.util.emoji;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：消息里以"[名称]"保存，显示时换成对应的emoji字符
 */
public class EmojiParser {

    /** 表情名称(不含方括号)到emoji字符，顺序即表情面板的顺序 */
    static final Map<String, String> FACES = new LinkedHashMap<>();
    /**
     * Matches an opening bracket, one to four characters that are not brackets, and a closing
     * bracket. So "[微笑]" matches, "[[a]" matches only its inner "[a]", and names longer than four
     * characters never match.
     */
    static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");

    static {
        FACES.put("微笑", "\uD83D\uDE42");
        FACES.put("大笑", "\uD83D\uDE04");
        FACES.put("偷笑", "\uD83D\uDE0F");
        FACES.put("色", "\uD83D\uDE0D");
        FACES.put("得意", "\uD83D\uDE0E");
        FACES.put("害羞", "\uD83D\uDE0A");
        FACES.put("调皮", "\uD83D\uDE1C");
        FACES.put("亲亲", "\uD83D\uDE18");
        FACES.put("发呆", "\uD83D\uDE33");
        FACES.put("惊讶", "\uD83D\uDE2E");
        FACES.put("流泪", "\uD83D\uDE22");
        FACES.put("大哭", "\uD83D\uDE2D");
        FACES.put("尴尬", "\uD83D\uDE05");
        FACES.put("撇嘴", "\uD83D\uDE12");
        FACES.put("发怒", "\uD83D\uDE20");
        FACES.put("难过", "\uD83D\uDE1E");
        FACES.put("睡", "\uD83D\uDE34");
        FACES.put("疑问", "\uD83E\uDD14");
        FACES.put("晕", "\uD83D\uDE35");
        FACES.put("再见", "\uD83D\uDC4B");
        FACES.put("强", "\uD83D\uDC4D");
        FACES.put("弱", "\uD83D\uDC4E");
        FACES.put("握手", "\uD83E\uDD1D");
        FACES.put("OK", "\uD83D\uDC4C");
        FACES.put("鼓掌", "\uD83D\uDC4F");
        FACES.put("抱拳", "\uD83D\uDE4F");
        FACES.put("玫瑰", "\uD83C\uDF39");
        FACES.put("爱心", "\u2764\uFE0F");
    }

    private static EmojiParser sInstance;

    private EmojiParser() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context argument
     * is not used.
     */
    public static synchronized EmojiParser getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EmojiParser();
        }
        return sInstance;
    }

    /**
     * 全部表情的名称，表情面板按此顺序显示
     */
    public static List<String> getFaceNames() {
        // Returns a copy, so callers can't change the shared map's keys through it.
        return new ArrayList<>(FACES.keySet());
    }

    /**
     * 把"[名称]"换成emoji字符，不认识的名称保持原样
     */
    public String parseEmoji(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = FACE_PATTERN.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String token = matcher.group();
            // The brackets are stripped before the lookup, e.g. "[强]" looks up "强".
            String emoji = FACES.get(token.substring(1, token.length() - 1));
            // quoteReplacement stops a "$" or "\" in an unknown token from being read as a group
            // reference; unknown tokens are written back unchanged.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(emoji == null ? token : emoji));
        }
        // appendTail copies the text after the last match.
        matcher.appendTail(sb);
        return sb.toString();
    }
}
