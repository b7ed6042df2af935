/*
 * Builds and adjusts Android views in code. It converts dp to pixels with the display density, and
 * it creates detail rows, tag labels, tip blocks, gaps and lines, appending most of them straight
 * to a given parent. It also handles edit text focus, window dimming, list scrolling, voice bar
 * width and QR bitmaps. Most builders size their views with LinearLayout.LayoutParams, so the
 * parent is expected to be a LinearLayout.
 */
package com.jw.iworker.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.ppc.ui.ProjectContentRelativeLayout;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.ScalePanelLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 视图工具类：尺寸换算，以及详情/列表里常用的条目、标签的生成
 */
public class ViewUtils {

    /** 分隔条的高度(px) */
    public static int partitionBarHeight = dip2px(10);

    /** 语音条最短宽度(dp) */
    private static final int VOICE_MIN_WIDTH_DP = 60;
    /** 语音最长时间(秒) */
    private static final int VOICE_MAX_TIME = 60;

    /**
     * Uses the application context, so no view is needed. partitionBarHeight calls this during
     * class initialization, so the application context must be available before ViewUtils is first
     * used.
     */
    public static int dip2px(float dpValue) {
        return dip2px(IworkerApplication.getContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28 px, where plain truncation would give 27.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        final float scale = IworkerApplication.getContext().getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 28 px at density 2.75 is 10.18 + 0.5, which
        // casts to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Delegates to the platform generator, which gives ids that don't clash with resource ids; it
     * needs API level 17 or higher.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * 生成一行"左标题 右内容"，加到parent里
     */
    public static ContentRelativeLayout createContentRelativeLayout(ViewGroup parent, String left, String right, boolean showArrow) {
        // The row is appended at the end of parent and returned, so the caller can attach
        // listeners or change its text later.
        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(parent.getContext());
        contentRelativeLayout.setLeftTextViewText(left);
        contentRelativeLayout.setRightTextViewText(right);
        contentRelativeLayout.setShowArrow(showArrow);
        // Rows with an arrow show the value in the primary color; rows without one use the dark
        // grey text color.
        contentRelativeLayout.setRightTextColor(parent.getResources().getColor(showArrow ? R.color.colorPrimary : R.color.black2_333333));
        parent.addView(contentRelativeLayout);
        return contentRelativeLayout;
    }

    /**
     * @param isShadow       条目上方加间隔
     * @param isShadowBottom 条目下方加间隔
     */
    public static ContentRelativeLayout createContentRelativeLayout(ViewGroup parent, String left, String right, boolean showArrow, boolean isShadow, boolean isShadowBottom) {
        // Order matters: the top gap is added before the row and the bottom gap after it, so they
        // sit above and below the row in the parent.
        if (isShadow) {
            parent.addView(addGap(parent.getContext()));
        }
        ContentRelativeLayout contentRelativeLayout = createContentRelativeLayout(parent, left, right, showArrow);
        if (isShadowBottom) {
            parent.addView(addGap(parent.getContext()));
        }
        return contentRelativeLayout;
    }

    /**
     * 左标题前带必填的红色*
     */
    public static ContentRelativeLayout createContentRelativeLayoutWithRequire(ViewGroup parent, String left, String right, boolean isRequire) {
        // Always passes showArrow as true, so required-field rows get the arrow and the
        // primary-colored value whether or not isRequire is set.
        ContentRelativeLayout contentRelativeLayout = createContentRelativeLayout(parent, left, right, true);
        contentRelativeLayout.setLeftRedTvVisible(isRequire);
        return contentRelativeLayout;
    }

    public static ProjectContentRelativeLayout createProjectContentRelativeLayout(ViewGroup parent, String left, String right, boolean showArrow) {
        // Same steps as createContentRelativeLayout, but uses the project variant of the row view.
        ProjectContentRelativeLayout layout = new ProjectContentRelativeLayout(parent.getContext());
        layout.setLeftTextViewText(left);
        layout.setRightTextViewText(right);
        layout.setShowArrow(showArrow);
        layout.setRightTextColor(parent.getResources().getColor(showArrow ? R.color.colorPrimary : R.color.black2_333333));
        parent.addView(layout);
        return layout;
    }

    /**
     * 标题在上、多行内容在下的提示块
     */
    public static void addTips(ViewGroup parent, String title, String content) {
        // Builds a white vertical block with 16 dp side padding and 12 dp top and bottom padding,
        // then appends it and a 1 dp divider to parent.
        Context context = parent.getContext();
        LinearLayout tipsLayout = getLinearLayoutOrientationVertical(context);
        tipsLayout.setBackgroundColor(Color.WHITE);
        int padding = dip2px(context, 16);
        tipsLayout.setPadding(padding, dip2px(context, 12), padding, dip2px(context, 12));
        // A null title skips the title view. The content then also gets no top margin, so no space
        // is left for a missing title.
        if (title != null) {
            TextView titleTv = new TextView(context);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleTv.setTextColor(context.getResources().getColor(R.color.grey3_999999));
            titleTv.setText(title);
            tipsLayout.addView(titleTv);
        }
        TextView contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentTv.setTextColor(context.getResources().getColor(R.color.black2_333333));
        contentTv.setText(content);
        // The content is selectable so the tip text can be copied.
        contentTv.setTextIsSelectable(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (title != null) {
            params.topMargin = dip2px(context, 6);
        }
        tipsLayout.addView(contentTv, params);
        parent.addView(tipsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The divider is added after the block, so each tip block ends with its own line.
        parent.addView(addBottomLine(context, R.color.grey1_f5f5f5, 1));
    }

    public static void addTips(ViewGroup parent, String content) {
        // Shortcut for a tip without a title; it takes the null-title path of addTips.
        addTips(parent, null, content);
    }

    /**
     * 列表条目上的小标签
     */
    private static TextView addHeader(ViewGroup parent, String text, int colorRes) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(context.getResources().getColor(colorRes));
        textView.setSingleLine(true);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = dip2px(context, 8);
        parent.addView(textView, params);
        return textView;
    }

    /** 计划类型：日志/周计划/月计划 */
    public static TextView addWorkPlanHeader(ViewGroup parent, String planType) {
        return addHeader(parent, planType, R.color.colorPrimary);
    }

    /** 计划日期，有结束日期时显示"开始 至 结束" */
    public static TextView addDateHeader(ViewGroup parent, String startDate, String endDate) {
        // A non-blank end date turns the label into a range, e.g. "A" and "B" give "A 至 B"; a
        // blank end date leaves just the start date.
        String text = startDate;
        if (StringUtils.isNotBlank(endDate)) {
            text = startDate + " 至 " + endDate;
        }
        return addHeader(parent, text, R.color.grey3_999999);
    }

    /** 负责人/审批人/状态 */
    public static TextView addUserHeader(ViewGroup parent, String userName) {
        return addHeader(parent, userName, R.color.black1_666666);
    }

    /** 金额 */
    public static TextView addExpenseHeader(ViewGroup parent, String amount) {
        return addHeader(parent, amount, R.color.erp_goods_item_price_color);
    }

    /** 回款金额 */
    public static TextView addReturnMoney(ViewGroup parent, String text) {
        return addHeader(parent, text, R.color.black1_666666);
    }

    /**
     * 评分(10分制)用5颗星显示，每颗星2分
     */
    public static RatingBar addWorkPlanScore(Context context, float score, ViewGroup layout) {
        // Clears layout first, so calling this again replaces the old bar instead of adding a
        // second one.
        layout.removeAllViews();
        RatingBar ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        ratingBar.setNumStars(5);
        // Half-star steps fit the 10 point scale: a score of 7 becomes a rating of 3.5, which is
        // three full stars and a half.
        ratingBar.setStepSize(0.5f);
        // Indicator mode makes the bar display-only, so touching it can't change the score.
        ratingBar.setIsIndicator(true);
        ratingBar.setRating(score / 2f);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Shows layout in case it was hidden or gone before.
        layout.setVisibility(View.VISIBLE);
        return ratingBar;
    }

    /**
     * 计划模板里的一个问题：标题 + 输入框，state为1时必填(标题后加红色*)，grade为1的一级问题标题加粗
     */
    public static AtEditText getScalePanelWithText(ViewGroup container, int state, String question, int grade, String answer) {
        Context context = container.getContext();
        ScalePanelLayout scalePanelLayout = new ScalePanelLayout(context);
        scalePanelLayout.setmHeadTvEnabled();
        // A null question becomes an empty title, so the required marker can still be appended.
        String head = question == null ? "" : question;
        // For state 1 the title is parsed as HTML so the trailing asterisk is drawn in red.
        CharSequence headText = state == 1 ? Utils.fromHtml(head + "<font color='red'>*</font>") : head;
        scalePanelLayout.setmHeadTv(headText, grade == 1);
        AtEditText atEditText = new AtEditText(context);
        // A null answer leaves the input empty.
        if (answer != null) {
            atEditText.setEditText(answer);
        }
        // 输入框放在RelativeLayout中，获得焦点时按RelativeLayout.LayoutParams调整高度
        RelativeLayout editWrapper = new RelativeLayout(context);
        editWrapper.addView(atEditText, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scalePanelLayout.addScaleContentChildLayout(editWrapper);
        container.addView(scalePanelLayout);
        // The input is returned so the caller can read the answer back later.
        return atEditText;
    }

    /**
     * 灰色间隔
     */
    public static View addGap(Context context) {
        // The height comes from partitionBarHeight, which is 10 dp converted once when the class
        // loads.
        View gap = new View(context);
        gap.setBackgroundColor(context.getResources().getColor(R.color.grey1_f5f5f5));
        gap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, partitionBarHeight));
        return gap;
    }

    /**
     * @param colorRes 颜色资源
     * @param heightDp 高度(dp)
     */
    public static View addBottomLine(Context context, int colorRes, int heightDp) {
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(colorRes));
        // heightDp is converted to pixels here, so a value of 1 gives a line one dp high at any
        // density.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(context, heightDp)));
        return line;
    }

    public static TextView getTextView(ViewGroup parent, String text) {
        // Appends a full-width white text row with 16 dp side padding and 10 dp top and bottom
        // padding, then returns it.
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        int padding = dip2px(context, 16);
        textView.setPadding(padding, dip2px(context, 10), padding, dip2px(context, 10));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(context.getResources().getColor(R.color.black2_333333));
        textView.setBackgroundColor(Color.WHITE);
        textView.setText(text);
        parent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * The layout params are preset to full width and wrapped height; adding the layout with other
     * params replaces them.
     */
    public static LinearLayout createLayout(int orientation, Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public static LinearLayout getLinearLayoutOrientationVertical(Context context) {
        return createLayout(LinearLayout.VERTICAL, context);
    }

    public static LinearLayout getLinearLayoutOrientationHorizontal(Context context) {
        return createLayout(LinearLayout.HORIZONTAL, context);
    }

    public static void removeParentView(View view) {
        // A null view, or one without a ViewGroup parent, is left alone, so this can be called
        // before re-adding a view whether or not it is attached.
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 只读时不弹键盘、不能输入
     */
    public static void setEditTextReadOnly(EditText editText, boolean readOnly) {
        // Turning off both focus modes stops the field from taking focus on touch, so the soft
        // keyboard isn't raised; the cursor is hidden as well.
        editText.setFocusable(!readOnly);
        editText.setFocusableInTouchMode(!readOnly);
        editText.setCursorVisible(!readOnly);
        if (readOnly) {
            // Clearing focus drops any focus the field had when it became read-only. Passing false
            // makes the field focusable again but doesn't request focus.
            editText.clearFocus();
        }
    }

    /**
     * 输入框获取焦点，光标移到最后
     */
    public static void setEditTextGetFoucs(EditText editText) {
        // Focusability is switched back on first because requestFocus fails on a field that
        // setEditTextReadOnly made unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (editText.getText() != null) {
            // Setting the selection at the text length puts the cursor after the last character.
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 隐藏底部虚拟按键
     */
    public static void hideVirtualKeyArea(Window window) {
        // Sticky immersive mode lets the bars reappear briefly on a swipe and then hide again by
        // themselves.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * 语音条宽度随时长变长，60秒时最长
     *
     * @param time     语音秒数
     * @param maxWidth 最大宽度(px)
     * @param density  屏幕密度
     */
    public static int getVoiceMinWidth(int time, int maxWidth, int density) {
        // The shortest bar is 60 times density. Density is floored at 1, so a zero or negative
        // value can't shrink the bar to nothing.
        int minWidth = VOICE_MIN_WIDTH_DP * Math.max(density, 1);
        // Zero or negative durations get the shortest bar.
        if (time <= 0) {
            return minWidth;
        }
        if (time > VOICE_MAX_TIME) {
            time = VOICE_MAX_TIME;
        }
        // Linear interpolation from the shortest bar to maxWidth over 0 to 60 seconds. For
        // example, density 3 gives a minWidth of 180; with maxWidth 600, a 30 second clip gives
        // 180 + 420 * 30 / 60 = 390.
        int width = minWidth + (maxWidth - minWidth) * time / VOICE_MAX_TIME;
        // The clamp keeps the result between minWidth and maxWidth; if maxWidth is below minWidth,
        // the result is minWidth.
        return Math.max(minWidth, Math.min(width, maxWidth));
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Blank content or a non-positive size returns null without calling the encoder.
        if (StringUtils.isBlank(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text such as Chinese be encoded, and a margin of 1 keeps the
            // quiet zone around the code narrow.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row at index y * width + x, which is the layout setPixels
            // reads when the stride equals width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become black and all others white; the matrix already has the
                    // requested width and height.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures are logged and returned as null, so callers must check the result.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置窗口透明度，弹出框显示时变暗，消失时还原
     */
    public static void setLayoutAlpha(Activity activity, float alpha) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // An alpha of exactly 1 counts as restoring the window and clears the dim flag; any other
        // value sets it.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the attributes only take effect once they are written back with
        // setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    public static void dissmissPopWindow(PopupWindow popupWindow) {
        // Null windows and windows that aren't showing are skipped.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * RecyclerView滚动到指定位置，并让该条目置顶
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        // Chooses one of three scroll strategies depending on where the target sits relative to
        // the visible range.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            // At or above the first visible item, scrollToPosition brings the target into view at
            // the top edge.
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // Inside the visible range, the target's view is found by its offset from the first
            // visible item (position 7 with first item 5 is child 2), and scrolling by its top
            // moves it to the top.
            View child = recyclerView.getChildAt(position - firstItem);
            if (child != null) {
                recyclerView.scrollBy(0, child.getTop());
            }
        } else {
            // Below the visible range, an offset of 0 makes the layout manager place the target at
            // the top edge.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    /** 发送按钮可用 */
    public static void setBtnEnableSent(TextView sendBtn) {
        // Enables the button and colors it primary; setBtnUnEnableSent undoes both steps.
        sendBtn.setEnabled(true);
        sendBtn.setClickable(true);
        sendBtn.setTextColor(sendBtn.getResources().getColor(R.color.colorPrimary));
    }

    /** 发送按钮不可用 */
    public static void setBtnUnEnableSent(TextView sendBtn) {
        // The disabled state uses the grey text color.
        sendBtn.setEnabled(false);
        sendBtn.setClickable(false);
        sendBtn.setTextColor(sendBtn.getResources().getColor(R.color.grey3_999999));
    }
}
