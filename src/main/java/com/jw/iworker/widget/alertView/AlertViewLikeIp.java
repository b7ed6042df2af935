/*
 * Builds an iOS-style choice dialog entirely in code and shows it either as a bottom sheet or as a
 * centred alert. The constructor only stores the texts, style and listener; the Dialog is created
 * by the first show() and reused afterwards. createDialog lays out an optional title and message,
 * the destructive items, the other items and a cancel entry, and setItemClick wires each row so a
 * tap reports its position to the listener and then dismisses.
 */
package com.jw.iworker.widget.alertView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿 iOS 的选择框：ActionSheet 样式从底部弹出，Alert 样式居中显示。
 * 选项按 destructive、others 的顺序从 0 编号，取消按钮回调 -1；点击任一项后关闭。
 */
public class AlertViewLikeIp {

    public enum Style {
        ActionSheet,
        Alert
    }

    public interface OnItemClickListener {
        void onItemClick(Object o, int position);
    }

    /**
     * Reported when the cancel entry is tapped; item positions start at 0, so the two never
     * collide.
     */
    private static final int CANCEL_POSITION = -1;

    private static final String DEFAULT_CANCEL = "取消";
    private static final int COLOR_ITEM = Color.parseColor("#007AFF");
    private static final int COLOR_DESTRUCTIVE = Color.parseColor("#FF3B30");
    private static final int COLOR_TITLE = Color.parseColor("#8F8F8F");
    private static final int COLOR_DIVIDER = Color.parseColor("#DDDDDD");

    private final Context context;
    private final String title;
    private final String msg;
    private final String cancel;
    private final String[] destructive;
    private final String[] others;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private Dialog dialog;
    /**
     * Defaults to false, so the back key and outside taps do not close the dialog unless
     * setCancelable(true) is called.
     */
    private boolean cancelable = false;

    /**
     * 底部弹出的选项列表，带取消按钮
     */
    public AlertViewLikeIp(String[] items, Context context, OnItemClickListener onItemClickListener) {
        // Shortcut for a bottom sheet with no title or message, the given items numbered from 0
        // and the default cancel text.
        this(null, null, DEFAULT_CANCEL, null, items, context, Style.ActionSheet, onItemClickListener);
    }

    public AlertViewLikeIp(String title, String msg, String cancel, String[] destructive, String[] others,
                           Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.destructive = destructive;
        this.others = others;
        this.context = context;
        // A null style falls back to ActionSheet.
        this.style = style == null ? Style.ActionSheet : style;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 点击外部/返回键是否关闭
     */
    public AlertViewLikeIp setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Applies at once if the dialog already exists; otherwise createDialog reads the stored
        // flag when it builds the dialog.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    public void show() {
        // Built once and reused, so repeated show() calls keep the same views and never open a
        // second dialog.
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private GradientDrawable roundBackground() {
        // A new drawable on each call, so the content card and the separate cancel button get
        // their own instances.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        return background;
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), dp(10), dp(10), dp(10));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundDrawable(roundBackground());
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Records whether a title or message sits above the items, so that the first item still
        // gets a divider under that header.
        boolean hasHeader = false;
        if (!TextUtils.isEmpty(title)) {
            content.addView(createText(title, COLOR_TITLE, 14, false));
            hasHeader = true;
        }
        if (!TextUtils.isEmpty(msg)) {
            content.addView(createText(msg, COLOR_TITLE, 13, false));
            hasHeader = true;
        }
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                // position++ is evaluated before the divider test, so position > 1 is false only
                // for the very first item: without a header, item 0 has no divider and items 1, 2
                // and so on do.
                addItem(content, item, COLOR_DESTRUCTIVE, position++, hasHeader || position > 1);
            }
        }
        if (others != null) {
            for (String item : others) {
                // Other items continue the numbering after the destructive ones, so with two
                // destructive items and one other item, the other item reports position 2.
                addItem(content, item, COLOR_ITEM, position++, hasHeader || position > 1);
            }
        }
        if (!TextUtils.isEmpty(cancel)) {
            // In a sheet the cancel entry is a separate rounded card below the content with an 8dp
            // gap; in an alert it becomes the last row inside the content, with a divider if
            // anything is above it.
            if (style == Style.ActionSheet) {
                TextView cancelView = createText(cancel, COLOR_ITEM, 18, true);
                cancelView.setBackgroundDrawable(roundBackground());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(8);
                root.addView(cancelView, params);
                setItemClick(cancelView, CANCEL_POSITION);
            } else {
                addItem(content, cancel, COLOR_ITEM, CANCEL_POSITION, position > 0 || hasHeader);
            }
        }

        dialog.setContentView(root);
        // Back-key cancelling and outside-touch cancelling both follow the single cancelable flag.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the rounded white cards show, with the
            // root's 10dp padding around them.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            if (style == Style.ActionSheet) {
                // The sheet fills the width at the bottom of the screen; the alert is a fixed
                // 290dp wide in the centre.
                window.setGravity(Gravity.BOTTOM);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                window.setGravity(Gravity.CENTER);
                lp.width = dp(290);
            }
            window.setAttributes(lp);
        }
        return dialog;
    }

    private void addItem(LinearLayout content, String text, int color, int position, boolean withDivider) {
        if (withDivider) {
            View divider = new View(context);
            divider.setBackgroundColor(COLOR_DIVIDER);
            content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView itemView = createText(text, color, 18, true);
        content.addView(itemView);
        setItemClick(itemView, position);
    }

    private TextView createText(String text, int color, int sizeSp, boolean clickable) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        // A plain number passed to setTextSize is taken as sp.
        textView.setTextSize(sizeSp);
        textView.setGravity(Gravity.CENTER);
        // Tappable rows get 14dp above and below; header texts get 10dp above and 6dp below.
        textView.setPadding(dp(12), clickable ? dp(14) : dp(10), dp(12), clickable ? dp(14) : dp(6));
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private void setItemClick(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives this wrapper object as its first argument; the dialog is
                // dismissed after a tap even when no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertViewLikeIp.this, position);
                }
                dismiss();
            }
        });
    }
}
