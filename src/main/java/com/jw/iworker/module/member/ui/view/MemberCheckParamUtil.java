/*
 * Compound view that pairs a label with a MultiLineRadioGroup of option buttons, inflated from
 * member_check_param into itself on construction. Callers set the label, choice mode, tag and
 * buttons through this wrapper, which forwards each call to the group. getMultiLineGroup exposes
 * the group for anything not wrapped. All constructors end in the three-argument one, so init runs
 * and the group is found before any setter can be called.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.widget.MultiLineRadioGroup;

public class MemberCheckParamUtil extends LinearLayout{

    private MultiLineRadioGroup multiLineGroup;
    private Context context;
    private View mView;
    private TextView paramName;
    public MemberCheckParamUtil(Context context) {
        this(context,null);
    }

    public MemberCheckParamUtil(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MemberCheckParamUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setIsSingle(boolean isSingle,MultiLineRadioGroup.OnMultiCheckedChangedListener listener) {
        if (!isSingle) {
            // In multi-choice mode the listener is handed to the group; in single-choice mode it
            // is not used.
            multiLineGroup.setChoiceMode(isSingle,listener);
        } else{
            multiLineGroup.setChoiceMode(isSingle);
        }
    }

    /**
     * 单选模式 设置是否可以重复点击
     * @param isSingle 是不是单选模式
     * @param singleChoiceIsClear 单选模式下点击得选择是否恢复到默认
     */
    public void setIsSingle(boolean isSingle,boolean singleChoiceIsClear) {
        // Does nothing when isSingle is false, so this overload can never switch the group to
        // multi-choice.
        if (isSingle) {
            multiLineGroup.setChoiceMode(isSingle);
            multiLineGroup.setSingleChoiceIsClear(singleChoiceIsClear);
        }
    }
    private void init(){
        // Attaching to this view makes the layout's contents children of this view. The later
        // lookups therefore search those inflated children.
        mView = LayoutInflater.from(context).inflate(R.layout.member_check_param, this, true);
        paramName = (TextView) mView.findViewById(R.id.paramName);
        multiLineGroup = (MultiLineRadioGroup) mView.findViewById(R.id.multiLineRadioGroup);
    }

    public void setOnCheckChangedListener(MultiLineRadioGroup.OnCheckedChangedListener listener){
        multiLineGroup.setOnCheckChangedListener(listener);
    }

    public void setParamName(String name){
        // Null or empty names hide the label instead of showing blank text; a later non-empty name
        // shows it again.
        if (TextUtils.isEmpty(name)) {
            paramName.setVisibility(GONE);
        } else {
            paramName.setText(name);
            paramName.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置组件tag
     * @param tag
     */
    public void setMultiLineGroupTag(Object tag){
        multiLineGroup.setTag(tag);
    }

    /**
     * 获取组件tag
     * @return
     */
    public String getMultiLineGroupTag(){
        // Returns an empty string rather than null when no tag is set; any other tag is converted
        // with toString.
        String tag = "";
        if(multiLineGroup.getTag() != null) {
            tag = multiLineGroup.getTag().toString();
        }
        return tag;
    }

    /**
     * 添加按钮
     * @param param 按钮名称，当显示名称和值都一样的时候
     * @param paramTag 按钮值
     */
    public void addParam(String param, Object paramTag){
        // Shows the same string as the label and stores paramTag as the button's value.
        multiLineGroup.append(param,paramTag);
    }

    /**
     * 添加按钮
     * @param param 按钮名称
     * @param paramTag 按钮值
     * @param status 按钮状态
     */
    public void addParam(String param, Object paramTag,int status){
        multiLineGroup.append(param,paramTag,status);
    }

    /**
     * 添加按钮
     * @param param 按钮名称
     * @param status 按钮状态
     * @param isAllowClick 是否允许点击
     */
    public void addParam(String param,int status,boolean isAllowClick){
        multiLineGroup.append(param,status,isAllowClick);
    }

    public MultiLineRadioGroup getMultiLineGroup() {
        return multiLineGroup;
    }

    public void setParamNameLeft(int left){
        // The margin is in pixels. The label's existing params are edited and set back so it is
        // laid out again.
        LayoutParams layoutParams = (LayoutParams) paramName.getLayoutParams();
        layoutParams.leftMargin = left;
        paramName.setLayoutParams(layoutParams);
    }

    public void setIsAllowCheckBoxLeftMargin(boolean isAllowCheckBoxLeftMargin) {
        if (multiLineGroup != null) {
            multiLineGroup.setAllowLeftMargin(isAllowCheckBoxLeftMargin);
        }
    }

}
