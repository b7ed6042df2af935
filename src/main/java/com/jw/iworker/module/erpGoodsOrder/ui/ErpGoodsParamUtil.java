/*
 * A compound view for one goods parameter: it inflates erp_goods_param_unit into itself and
 * exposes a label plus a MultiLineRadioGroup for the parameter's values. Every constructor reaches
 * init, so the label and group exist before any setter forwards to them. The group's tag carries a
 * caller-supplied string that identifies the parameter.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.widget.MultiLineRadioGroup;

/**
 * 添加商品参数工具
 */
public class ErpGoodsParamUtil extends LinearLayout {
    private TextView paramName;
    private Context context;
    private View mView;
    private MultiLineRadioGroup multiLineGroup;

    public ErpGoodsParamUtil(Context context) {
        // Delegates down to the three-argument constructor, which performs the inflation.
        this(context, null);
    }
    public ErpGoodsParamUtil(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ErpGoodsParamUtil(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        this.context = context;
        init();
    }

    public void setIsSingle(boolean is) {
        // Forwards the single- or multi-choice flag straight to the radio group.
        multiLineGroup.setChoiceMode(is);
    }

    private void init(){
        mView = LayoutInflater.from(context).inflate(R.layout.erp_goods_param_unit, this,true);
        paramName = (TextView) mView.findViewById(R.id.paramName);
        multiLineGroup = (MultiLineRadioGroup) mView.findViewById(R.id.multiLineRadioGroup);
    }

    public void setOnCheckChangedListener(MultiLineRadioGroup.OnCheckedChangedListener onCheckChangedListener) {
        multiLineGroup.setOnCheckChangedListener(onCheckChangedListener);
    }

    public void setParamName(String param) {
        paramName.setText(param);
    }

    public void setMultiLineGroupTag(String tag) {
        multiLineGroup.setTag(tag);
    }

    public String getMultiLineGroupTag() {
        // Returns an empty string rather than null when no tag has been set.
        String temp = "";
        if (multiLineGroup.getTag() != null) {
            temp = multiLineGroup.getTag().toString();
        }
        return temp;
    }

    public void addParam(String paramValue) {
        multiLineGroup.append(paramValue);
    }

    public MultiLineRadioGroup getMultiLineGroup() {
        return multiLineGroup;
    }

}
