/*
 * Switches between a single-resource and a multi-resource time selector according to how many
 * resources setData receives, creating each child on first use and reusing it afterwards. The
 * config and drag listener are stored here and passed to each child as it is created or filled.
 * Every setData call resets any existing children, removes all child views, and then adds only the
 * selector that matches the resource count. If setConfig was never called, setData creates a
 * default config.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jw.iworker.module.resourceManage.bean.ResourceDetailBean;
import com.jw.iworker.module.resourceManage.listener.OnDragTimeSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源时间块选择器集成控件
 */

public class ResourceTimeSelectManagerLayout extends FrameLayout {

    //单资源时间段选择器
    private SingleResourceTimeSelectLayout singleResourceLayout;
    //多资源时间段选择器
    private MutilResourceTimeSelectLayout mutilResourceLayout;

    /**
     * Passed to both children; the multi-resource child may change its block width in place.
     */
    private ResourceTimeSelectWidgetConfig config;
    /**
     * Kept so that children created later receive it.
     */
    private OnDragTimeSelectedListener listener;

    public ResourceTimeSelectManagerLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ResourceTimeSelectManagerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ResourceTimeSelectManagerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 设置时间块控件的配置(必须在setData方法之前调用此方法)
     * @param config
     */
    public void setConfig(ResourceTimeSelectWidgetConfig config) {
        this.config = config;
    }

    /**
     * 设置时间块拖动选择的监听器
     * @param listener
     */
    public void setOnDragTimeSelectedListener(OnDragTimeSelectedListener listener) {
        this.listener = listener;
        if (singleResourceLayout != null) {
            singleResourceLayout.setOnDragTimeSelectedListener(listener);
        }
        if (mutilResourceLayout != null) {
            mutilResourceLayout.setOnDragTimeSelectedListener(listener);
        }
    }

    /**
     * 设置单个时间块控件数据
     * @param data
     */
    public void setData(ResourceDetailBean data) {
        // Null is ignored; any other value is wrapped in a one-element list, which takes the
        // single-resource path.
        if (data != null) {
            List<ResourceDetailBean> list = new ArrayList<ResourceDetailBean>();
            list.add(data);
            setData(list);
        }
    }

    /**
     * 设置多资源时间块控件数据
     * @param datas
     */
    public void setData(List<ResourceDetailBean> datas) {
        if (config == null) {
            config = new ResourceTimeSelectWidgetConfig();
        }
        // Reset runs before the null check, so setData(null) still clears both children but leaves
        // them attached.
        widgetReset();
        if (datas != null) {
            removeAllViews();
            // An empty list removes all views and adds nothing.
            if (datas.size() == 1) {
                //单资源
                if (singleResourceLayout == null) {
                    singleResourceLayout = new SingleResourceTimeSelectLayout(getContext());
                    singleResourceLayout.setOnDragTimeSelectedListener(listener);
                }
                addView(singleResourceLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                singleResourceLayout.setConfigAndData(config, datas.get(0));
            } else if (datas.size() > 1) {
                //多资源
                if (mutilResourceLayout == null) {
                    mutilResourceLayout = new MutilResourceTimeSelectLayout(getContext());
                    // The listener and config are set before setData. setConfig builds the
                    // adapters that setData notifies, and item views read the listener when they
                    // are bound.
                    mutilResourceLayout.setOnDragTimeSelectedListener(listener);
                    // The multi-resource child gets the config only here, when it is created; the
                    // single child gets it on every call through setConfigAndData.
                    mutilResourceLayout.setConfig(config);
                }
                addView(mutilResourceLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                mutilResourceLayout.setData(datas);
            }
        }
    }

    /**
     * 重置控件
     */
    private void widgetReset() {
        if (singleResourceLayout != null) {
            singleResourceLayout.reset();
        }
        if (mutilResourceLayout != null) {
            mutilResourceLayout.reset();
        }
    }

    /**
     * 设置是否允许控件响应动作
     * @param isAllowAction
     */
    public void setWidgetIsAllowAction(boolean isAllowAction) {
        // Only children that already exist receive the flag.
        if (singleResourceLayout != null) {
            singleResourceLayout.setActionStatus(isAllowAction);
        }
        if (mutilResourceLayout != null) {
            mutilResourceLayout.setActionStatus(isAllowAction);
        }
    }
}
