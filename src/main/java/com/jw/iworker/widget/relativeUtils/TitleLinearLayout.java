/*
 * Vertical container with an optional title row at the top and an inner vertical content layout
 * below it. init reads title text, a shadow flag and a clickable flag from XML attributes, builds
 * the title row if text is given, and only then creates the content layout. After that, addView
 * and removeAllViews are redirected to the content layout, so callers manage rows without touching
 * the title. Helpers add key-value rows, comma lists wrapped to the screen width, and padded text
 * blocks. refreshVisibility hides the whole container when the content layout has no children.
 */
package com.jw.iworker.widget.relativeUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ViewTypeHelp;
import com.jw.iworker.module.flow.ui.widget.ProcessDescriptionLayout;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

public class TitleLinearLayout extends LinearLayout {
    /**
     * Controls the title row: when false, the title text is grey and the row is not enabled,
     * clickable, checked or arrowed.
     */
    protected boolean clickable;
    protected ContentRelativeLayout titleLayout;
    protected LinearLayout contentLinLayout;
    protected CharSequence titleText;

    protected ViewTypeHelp titleView;
    /**
     * Shadow flag read from XML and copied into the title's ViewTypeHelp.
     */
    protected boolean aBoolean;
    protected Context context;

    public TitleLinearLayout(Context context) {
        super(context);
        clickable = false;
        init(context, null);
    }

    public TitleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickable = false;
        init(context, attrs);
    }

    public TitleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clickable = false;
        init(context, attrs);
    }

    /**
     * Sends children into the content area once it exists, and to this layout before that.
     */
    @Override
    public void addView(View child) {
        addContentView(child);
    }

    /**
     * Once the content layout exists, clears only the content rows and leaves the title row in
     * place.
     */
    @Override
    public void removeAllViews() {
        if(contentLinLayout !=null){
            contentLinLayout.removeAllViews();
        }else {
            super.removeAllViews();
        }
    }

    public void addContentView(View child){
        if(contentLinLayout !=null){
            contentLinLayout.addView(child);
        }else {
            super.addView(child);
        }
    }

    /**
     * Order matters here: the title is built while contentLinLayout is still null, so anything
     * added through addView during that step goes to super.addView and sits above the content
     * layout, which is added last.
     */
    protected void init(Context context, AttributeSet attrs) {
        this.context= context;
        setOrientation(LinearLayout.VERTICAL);
        if (attrs != null) {
            // styleable indices: 0 = title text, 1 = shadow flag, 2 = clickable flag
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.titleLinearLayout);
            titleText = typedArray.getText(0);
            aBoolean = typedArray.getBoolean(1, false);
            clickable = typedArray.getBoolean(2, false);
            if (titleText != null) {
                setTitle(String.valueOf(titleText));
            }
            // setTitleColor does nothing if no title row was created.
            if (!clickable) {
                setTitleColor(getResources().getColor(R.color.grey3_999999));
            }

        }
        contentLinLayout = new LinearLayout(getContext());
        contentLinLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        contentLinLayout.setLayoutParams(layoutParams);
        super.addView(contentLinLayout);
    }

    /**
     * Describes the title row with an empty value, the XML shadow flag and a fixed text color;
     * init later turns the text grey when the title is not clickable.
     */
    @NonNull
    protected ViewTypeHelp getTitleView(String titleValue) {
        ViewTypeHelp result = new ViewTypeHelp<>(titleValue, "");
        result.isShadow = this.aBoolean;
        result.colorText = R.color.black1_666666;
        return result;
    }


    public void setTitleColor(int color){
        if(titleLayout!=null) {
            titleLayout.setLeftTextColor(color);
        }
    }

    /**
     * The first call builds the title row and later calls only change its text. If the built view
     * is not a ContentRelativeLayout, titleLayout stays null and the next call tries to build it
     * again.
     */
    public void setTitle(String title) {
        if (titleLayout == null) {
            titleView =getTitleView(title);
            View view = ViewTypeHelp.setViewTypeHelpsToUi(this, titleView);
            if (view != null&&view instanceof ContentRelativeLayout) {
                titleLayout = (ContentRelativeLayout) view;
                titleLayout.setBottomLineLong();
                titleLayout.setChecked(clickable);
                titleLayout.setEnabled(this.clickable);
                titleLayout.setClickable(this.clickable);
                titleLayout.setShowArrow(this.clickable);
            }
        }else {
            titleLayout.setLeftTextViewText(title);
        }
    }



    public ContentRelativeLayout addItemView(@Nullable String strings,@Nullable CharSequence contentView){
        return addItemView(strings,contentView,null);
    }

    /**
     * A null content becomes an empty string. Without a listener, the row is disabled but still
     * marked clickable.
     */
    public ContentRelativeLayout addItemView(String strings, CharSequence contentView, final OnClickListener onClickListener){
        ContentRelativeLayout contentRelativeLayout = ViewUtils.createContentRelativeLayout(contentLinLayout, strings, contentView == null ? "" : contentView.toString(), onClickListener != null);
        if(onClickListener!=null){
            contentRelativeLayout.setOnClickListener(onClickListener);
        }else {
            contentRelativeLayout.setEnabled(false);
            contentRelativeLayout.setClickable(true);
        }
        return contentRelativeLayout;
    }

    /**
     * A value without commas is shown as is. With commas, the description starts empty and is
     * filled after the first layout pass. The values are joined with three spaces, and a line
     * break follows every line_num-th value.
     */
    public void addAttendItemView(String field_name, String field_value) {
        final ProcessDescriptionLayout processDescriptionLayout =new ProcessDescriptionLayout(context);
        String newValue = "";
        processDescriptionLayout.getmDescription().setText(newValue);
        final String[] str_Array ;
        final String a;
        if(field_value.contains(",")) {
            str_Array = field_value.split(",");
            a = str_Array[0];
            // lay the values out in rows once the description view has been measured
            ViewTreeObserver vto = processDescriptionLayout.getmDescription().getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    String temp = "";
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    // Usable width is the screen width minus 16 dp on each side, or the title's
                    // width if that is larger.
                    int screenWidth = dm.widthPixels - ViewUtils.dip2px(16 * 2);
                    int textWidth_title = processDescriptionLayout.getmTitle().getWidth();
                    int textWidth_max = screenWidth > textWidth_title ? screenWidth : textWidth_title;
                    if (Build.VERSION.SDK_INT >= 16) {
                        // The listener removes itself so the wrapping runs once; the API 16 check
                        // picks the method name that exists on that level.
                        processDescriptionLayout.getmDescription().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        processDescriptionLayout.getmDescription().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    TextPaint paint = processDescriptionLayout.getmDescription().getPaint();
                    int show_length = (int) Layout.getDesiredWidth(a + "   ", 0, a.length() + "   ".length(), paint);
                    // line_num is an estimate from the first value's width only. Example: 1000 px
                    // usable and 180 px for the first value plus spaces gives 5, so a break
                    // follows values 5, 10 and so on. If the first value is wider than the row,
                    // line_num is 0 and the description stays empty.
                    int line_num = textWidth_max / show_length;
                    if (line_num > 0) {
                        for (int i = 0; i < str_Array.length; i++) {
                            String str = str_Array[i];
                            temp = temp + str + "   ";
                            if ((1 + i) % line_num == 0) {
                                temp += "\n";
                            }
                        }
                        processDescriptionLayout.setDescriptionText(temp);
                    }
                }
            });
        }else {
            newValue = field_value;
        }
        processDescriptionLayout.setDescription(field_name,newValue);
        contentLinLayout.addView(processDescriptionLayout);
    }

    /**
     * Adds a white text block at 16 sp with 16 dp padding; nullIsTitle is passed straight to
     * LogTextView.setText.
     */
    public void addTextView(CharSequence temp,boolean nullIsTitle) {
        LogTextView logTextView = new LogTextView(getContext());
        logTextView.setBackgroundColor(getResources().getColor(R.color.white));
        logTextView.setLineSpacing(4.0f, 1.2f);
        logTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        logTextView.setTextColor(getResources().getColor(R.color.black2_333333));

        int padding = ViewUtils.dip2px(16);
        logTextView.setPadding(padding,padding,padding,padding);
        logTextView.setText(temp,nullIsTitle);
        contentLinLayout.addView(logTextView);
    }

    /**
     * With a title row, the layout is visible only if the content layout has rows.
     */
    public void refreshVisibility(){
        if(titleLayout!=null) {
            if (contentLinLayout.getChildCount() > 0) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }else {
            // Without a title, the -1 discounts the content layout itself. For example, one child
            // (the content layout) with no rows gives 0, so the layout is GONE.
            if (getChildCount() - 1 + contentLinLayout.getChildCount() > 0) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }
}
