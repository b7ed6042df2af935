/*
 * Lays out receipt lines as fixed-width text measured in GBK bytes. It pads with spaces up to the
 * paper's character count and prints each finished line through IPrinter.printTextAndNewLine.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer;

import java.io.UnsupportedEncodingException;

/**
 * 小票排版: 按纸宽把多段文字排成一行
 */
public class CashierPrintUtils {

    /**
     * 一段文字整行打印; 两段时左右两端对齐; 多段时按列均分, 首列左对齐, 其余右对齐
     */
    public static void printText(IPrinter printer, PrintTicketTypeEnum ticketType, String... texts) throws Exception {
        if (texts == null || texts.length == 0) {
            return;
        }
        // A null ticket type falls back to 58 mm paper, which has 32 columns.
        int lineChars = (ticketType == null ? PrintTicketTypeEnum.MM58 : ticketType).getLineChars();
        StringBuilder line = new StringBuilder();
        if (texts.length == 1) {
            line.append(nonNull(texts[0]));
        } else if (texts.length == 2) {
            String left = nonNull(texts[0]);
            String right = nonNull(texts[1]);
            // For example, "Total" (5) and "12.00" (5) on 58 mm paper get 32 - 5 - 5 = 22 spaces
            // between them.
            int space = lineChars - width(left) - width(right);
            line.append(left);
            // When the two texts do not fit, the left text is printed on its own line, and the
            // right text is padded so it ends at the right edge of the next line. A right text
            // wider than the line gets no padding.
            if (space < 1) {
                // 放不下时右侧内容换到下一行右对齐
                printer.printTextAndNewLine(left);
                line.setLength(0);
                space = lineChars - width(right);
            }
            appendSpace(line, space);
            line.append(right);
        } else {
            // Integer division gives the remainder to the first column: three texts on 32 columns
            // give columns of 10 and a first column of 12.
            int columnWidth = lineChars / texts.length;
            int firstWidth = lineChars - columnWidth * (texts.length - 1);
            String first = nonNull(texts[0]);
            line.append(first);
            appendSpace(line, firstWidth - width(first));
            for (int i = 1; i < texts.length; i++) {
                String text = nonNull(texts[i]);
                // A text wider than its column gets no padding and pushes later columns to the
                // right instead of being cut.
                appendSpace(line, columnWidth - width(text));
                line.append(text);
            }
        }
        printer.printTextAndNewLine(line.toString());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static void appendSpace(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
    }

    /**
     * 打印宽度 (GBK 字节数, 汉字占两位)
     */
    private static int width(String s) {
        // Chinese characters take two GBK bytes each, so "合计" counts as 4.
        try {
            return s.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            return s.length();
        }
    }
}
