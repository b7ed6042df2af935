/*
 * Builds empty-state views for lists from one shared layout holding an icon, a main title and a
 * subtitle, plus an optional lazily inflated "create" link area. Each method inflates a fresh copy
 * with no parent, fills in the parts it was given, hides the main title when it is empty and
 * returns the root for the caller to attach.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;

/**
 *
 * ListView带图标和文字的空页面布局工具类
 *
 */
public class ListStatusLayoutUtils {

    /**
     * 大标题和副标题样式
     *
     * @param context
     * @param resId 图标资源，不大于0时不设置
     * @param mainTitle 大标题，为空时隐藏
     * @param descTitle 副标题
     * @return 空页面视图
     */
    public static View getNodataViewForMainSubTitleStyle(Context context, int resId, String mainTitle, String descTitle) {
        // Inflating with a null root means the layout's root layout params are not applied until
        // the caller adds the view to a parent.
        View inflate = View.inflate(context, R.layout.list_status_custome_empty_page, null);
        ImageView iv_empty_img = (ImageView) inflate.findViewById(R.id.empty_img);
        TextView tv_empty_text = (TextView) inflate.findViewById(R.id.empty_text);
        TextView tv_empty_sub_text = (TextView) inflate.findViewById(R.id.empty_sub_text);
        // With a zero or negative id the image keeps whatever the layout itself defines.
        if (resId > 0) {
            iv_empty_img.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(mainTitle)) {
            tv_empty_text.setText(mainTitle);
        } else {
            tv_empty_text.setVisibility(View.GONE);
        }
        // A null or empty subtitle becomes "", so the subtitle view stays visible but blank,
        // unlike the main title, which is hidden.
        tv_empty_sub_text.setText(TextUtils.isEmpty(descTitle) ? "" : descTitle);
        return inflate;
    }


    /**
     * 包含大标题 底部按钮样式 填充
     *
     * @param context
     * @param resId 图标资源，不大于0时不设置
     * @param mainTitle 大标题，为空时隐藏
     * @param clickListener 底部点击事件，为空时隐藏底部按钮
     * @return 空页面视图
     */
    public static View getNodataViewForCreateLinkStyle(final Context context, int resId, String mainTitle,
                                                       View.OnClickListener clickListener) {
        View inflate = View.inflate(context, R.layout.list_status_custome_empty_page, null);
        ImageView iv_empty_img = (ImageView) inflate.findViewById(R.id.empty_img);
        TextView tv_empty_text = (TextView) inflate.findViewById(R.id.empty_text);
        ViewStub vs_empty_create_page = (ViewStub) inflate.findViewById(R.id.vs_empty_create_page);

        // The stub is inflated whatever the listener is, so the link view always exists and is
        // only hidden afterwards when there is no listener.
        vs_empty_create_page.inflate();
        //部分布局是懒加载的 所以先使用ViewStub inflate 再 findViewById
        View createLinkLayout = inflate.findViewById(R.id.create_page_tip_container).findViewById(R.id.tv_create_link);
        // Once a ViewStub has been inflated, setting its visibility is passed on to the inflated
        // layout, so these calls show or hide the link area.
        if (clickListener != null) {
            vs_empty_create_page.setVisibility(View.VISIBLE);
            createLinkLayout.setOnClickListener(clickListener);
        } else {
            vs_empty_create_page.setVisibility(View.GONE);
        }
        if (resId > 0) {
            iv_empty_img.setImageResource(resId);
        }
        // Same rule as the subtitle style: an empty or null title hides the text view instead of
        // showing blank text.
        if (!TextUtils.isEmpty(mainTitle)) {
            tv_empty_text.setText(mainTitle);
        } else {
            tv_empty_text.setVisibility(View.GONE);
        }
        return inflate;
    }
}
