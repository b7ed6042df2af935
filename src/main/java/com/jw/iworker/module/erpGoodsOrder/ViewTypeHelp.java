/*
 * Describes one detail row as a label, a value, click and shadow flags, an optional text colour
 * resource, or a ready-made view, and renders these rows into a LinearLayout. Callers build
 * instances through the constructors and pass them to setViewTypeHelpsToUi. For each row it adds
 * the prepared view, adds a tip block, or builds a ContentRelativeLayout row through ViewUtils.
 * Which of these happens depends first on newView and then on text fragments found in leftName, so
 * a label's wording decides its layout.
 */
package com.jw.iworker.module.erpGoodsOrder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.TitleLinearLayout;

import java.util.List;

/**
 * 用来将字符对应显示到UI上
 */
public class ViewTypeHelp<T extends View> {
    public String leftName;
    public String rightName;
    public View.OnClickListener listener;

    /**
     * isClick, isShadow and isShadowBottom are only passed through to
     * ViewUtils.createContentRelativeLayout; whether the row is enabled is decided separately,
     * from listener.
     */
    public boolean isClick;
    public boolean isShadow;
    /**
     * No constructor sets this; when a caller sets it to true, the value text is reset through
     * setRightTextViewText with the arguments false and 2.
     */
    public boolean isLongText = false;

    public boolean isShadowBottom;
    /**
     * Colour resource id for the value text. Constructors that don't take it leave it at 0, and
     * only positive ids are applied, so 0 keeps the row's own colour.
     */
    public int colorText;
    /**
     * When set, the row is exactly this view and every other field is ignored during rendering.
     */
    public View newView;
    public boolean needText = false;

    /**
     * Leaves leftName and rightName null; rendering never reads them because newView is checked
     * first.
     */
    public ViewTypeHelp(View newView) {
        this.newView = newView;
    }

    /**
     * Every constructor except the View one funnels into this one, so text rows never hold a null
     * rightName: null becomes an empty string, which the remark branch treats as blank.
     */
    public ViewTypeHelp(String leftName, String rightName, View.OnClickListener listener, boolean isClick, boolean isShadow) {
        this.leftName = leftName;
        this.rightName = rightName == null ? "" : rightName;
        this.listener = listener;
        this.isClick = isClick;
        this.isShadow = isShadow;
    }

    public View getNewView() {
        return newView;
    }

    public ViewTypeHelp(String leftName, String rightName) {
        this(leftName, rightName, null, false, false);
    }

    /**
     * Resolves leftName as a string resource of the activity before delegating.
     */
    public ViewTypeHelp(Activity activity, int leftName, String rightName, View.OnClickListener listener, boolean isClick, boolean isShadow) {
        this(activity.getString(leftName), rightName, listener, isClick, isShadow);
    }

    public ViewTypeHelp(Activity activity, int leftName, String rightName, View.OnClickListener listener, boolean isClick, boolean isShadow, boolean isShadowBottom) {
        this(activity.getString(leftName), rightName, listener, isClick, isShadow);
        this.isShadowBottom = isShadowBottom;
    }

    public ViewTypeHelp(String leftName, String rightName, View.OnClickListener listener) {
        this(leftName, rightName, listener, false, false);
    }

    public ViewTypeHelp(Activity activity, int leftName, String rightName) {
        this(activity, leftName, rightName, null, false, false);
    }

    public ViewTypeHelp(Activity activity, String leftName, String rightName) {
        this(leftName, rightName, null, false, false);
    }

    /**
     * The numeric value goes through DateUtils.format with a year-month-day pattern, and the
     * formatted text becomes rightName.
     */
    public ViewTypeHelp(String leftName, double rightName, View.OnClickListener listener, boolean isClick, boolean isShadow) {
        this(leftName, DateUtils.format(rightName, "yyyy年MM月dd日"), listener, isClick, isShadow);
    }

    public ViewTypeHelp(String leftName, double rightName) {
        this(leftName, rightName, null, false, false);
    }

    public ViewTypeHelp(Activity activity, int leftName, double rightName, View.OnClickListener listener, boolean isClick, boolean isShadow) {
        this(activity.getString(leftName), DateUtils.format(rightName, "yyyy年MM月dd日"), listener, isClick, isShadow);
    }

    public ViewTypeHelp(Activity activity, int leftName, double rightName) {
        this(activity, leftName, rightName, null, false, false);
    }

    public ViewTypeHelp(String leftName, String rightName, int colorText) {
        this(leftName, rightName, null, false, false);
        this.colorText = colorText;
    }

    public ViewTypeHelp(String leftName, String rightName, View.OnClickListener listener, boolean isClick, boolean isShadow, int colorText) {
        this(leftName, rightName, listener, isClick, isShadow);
        this.colorText = colorText;
    }

    public ViewTypeHelp(String leftName, String rightName, View.OnClickListener listener, boolean isClick, boolean isShadow, boolean isShadowBottom, int colorText) {
        this(leftName, rightName, listener, isClick, isShadow, colorText);
        this.isShadowBottom = isShadowBottom;
    }

    /**
     * Goes through the two-string constructor, so listener stays null and isClick false.
     */
    public ViewTypeHelp(String leftName, String rightName, boolean isShadow, boolean isShadowBottom) {
        this(leftName, rightName);
        this.isShadowBottom = isShadowBottom;
        this.isShadow = isShadow;
    }

    /**
     * Wraps the rows in a new TitleLinearLayout that carries the title, and fills it before
     * appending it to mViewContainer.
     */
    public static void setViewTypeHelpsToUi(LinearLayout mViewContainer, String title, List<ViewTypeHelp> viewStringAtUi) {
        TitleLinearLayout layout = new TitleLinearLayout(mViewContainer.getContext());
        layout.setTitle(title);
        ViewTypeHelp.setViewTypeHelpsToUi(layout, viewStringAtUi);
        mViewContainer.addView(layout);
    }

    /**
     * A null container is ignored, but the list must be non-null because the loop iterates it;
     * rows are added in list order.
     */
    public static void setViewTypeHelpsToUi(LinearLayout mViewContainer, List<ViewTypeHelp> viewTypeHelpToUi) {
        if (null == mViewContainer) return;
        // The colour is applied to whatever container is passed, so through the titled overload it
        // lands on the TitleLinearLayout.
        mViewContainer.setBackgroundColor(Color.parseColor("#f5f5f5"));
        for (ViewTypeHelp viewStringToUI : viewTypeHelpToUi) {
            setViewTypeHelpsToUi(mViewContainer, viewStringToUI);
        }
    }

    /**
     * Returns the view standing for the row: newView, the built ContentRelativeLayout, or
     * mViewContainer for a label-less tip. The remark and shipping branches return null. Labels
     * are matched with contains, so the fragment may appear anywhere in leftName.
     */
    public static View setViewTypeHelpsToUi(LinearLayout mViewContainer, ViewTypeHelp viewStringToUI) {
        View contentRelativeLayout1 = viewStringToUI.getNewView();
        if (null != contentRelativeLayout1) {
            mViewContainer.addView(contentRelativeLayout1);
            return contentRelativeLayout1;
        } else if (null != viewStringToUI.leftName) {
            // A remark row never becomes a normal row: blank text adds nothing, otherwise a tip
            // with the fixed remark heading is added, and both cases return null.
            if (viewStringToUI.leftName.contains("备注信息")) {
                if (StringUtils.isBlank(viewStringToUI.rightName)) {
                    return null;
                } else {
                    ViewUtils.addTips(mViewContainer, "备注信息", viewStringToUI.rightName);
                    return null;
                }
            } else if (viewStringToUI.leftName.contains("收货信息") && StringUtils.isNotBlank(viewStringToUI.rightName)) {
                ViewUtils.addTips(mViewContainer, "收货信息", viewStringToUI.rightName);
                return null;
            } else if (viewStringToUI.leftName.contains("单据状态")) {
                CharSequence currentContent = null;
                // The status value may carry HTML. It is converted with Utils.fromHtml and shown
                // as plain text, falling back to the raw rightName when the conversion returns
                // null.
                currentContent = Utils.fromHtml(viewStringToUI.rightName);

                ContentRelativeLayout contentRelativeLayout;
                if (currentContent != null) {
                    contentRelativeLayout = ViewUtils.createContentRelativeLayout(mViewContainer,
                            viewStringToUI.leftName,
                            currentContent.toString(),
                            viewStringToUI.isClick, viewStringToUI.isShadow,
                            viewStringToUI.isShadowBottom);
                } else {
                    contentRelativeLayout = ViewUtils.createContentRelativeLayout(mViewContainer,
                            viewStringToUI.leftName,
                            viewStringToUI.rightName,
                            viewStringToUI.isClick, viewStringToUI.isShadow,
                            viewStringToUI.isShadowBottom);
                }
                if (viewStringToUI.isLongText) {
                    contentRelativeLayout.setRightTextViewText(viewStringToUI.rightName, false, 2);
                }
                if (null != viewStringToUI.listener) {
                    contentRelativeLayout.setOnClickListener(viewStringToUI.listener);
                }
                // The row is enabled exactly when a listener exists, whatever isClick says.
                contentRelativeLayout.setRlContentEnable(viewStringToUI.listener != null);
                if (viewStringToUI.colorText > 0) {
                    // colorText is a resource id, resolved through the container's context
                    // resources.
                    contentRelativeLayout.setRightTextColor(mViewContainer.getContext().getResources().getColor(viewStringToUI.colorText));
                }
                return contentRelativeLayout;
            } else {
                // Same steps as the status branch, without the HTML conversion.
                ContentRelativeLayout contentRelativeLayout2 = ViewUtils.createContentRelativeLayout(mViewContainer, viewStringToUI.leftName, viewStringToUI.rightName, viewStringToUI.isClick, viewStringToUI.isShadow, viewStringToUI.isShadowBottom);
                if (viewStringToUI.isLongText) {
                    contentRelativeLayout2.setRightTextViewText(viewStringToUI.rightName, false, 2);
                }

                if (null != viewStringToUI.listener) {
                    contentRelativeLayout2.setOnClickListener(viewStringToUI.listener);
                }
                contentRelativeLayout2.setRlContentEnable(viewStringToUI.listener != null);
                if (viewStringToUI.colorText > 0) {
                    contentRelativeLayout2.setRightTextColor(mViewContainer.getContext().getResources().getColor(viewStringToUI.colorText));
                }
                return contentRelativeLayout2;
            }
        } else {
            // Without a label the value is shown as a bare tip. Any exception from addTips is
            // swallowed, and the container is returned either way.
            try {
                ViewUtils.addTips(mViewContainer, viewStringToUI.rightName);
                return mViewContainer;
            } catch (Exception e) {
            }
            return mViewContainer;
        }
    }
}
