/*
 * Location field that opens a map page for picking a place and stores the returned JSON text as
 * its value. onClick lets an optional pre-click plugin cancel the tap, then starts the location
 * activity through the base class's result mechanism. backAction keeps the result only if it
 * contains an address key, and switches the right-hand icon to its selected form.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.util.StringUtils;

/**
 * 拜访位置
 */
public class FormPositionView extends NormalFromView<String> implements View.OnClickListener {
    /**
     * JSON keys of a position result; of these only the address key is read here.
     */
    public static final String POSITION_KEY_ADDRESS = "address";
    public static final String POSITION_KEY_LOCATION = "location";
    public static final String POSITION_KEY_LAT = "lat";
    public static final String POSITION_KEY_LNG = "lng";
    public static final String POSITION_KEY_CITY = "city";
    public static final String POSITION_KEY_PROVINCE = "province";
    public static final String POSITION_KEY_COUNTY = "country";
    public static final String POSITION_KEY_FULL_ADDRESS = "full_address";
    private String value = "";

    /**
     * Chooses between the normal and pressed location icon; starts false.
     */
    private boolean isSelectedAddress; //是否选择地址
    public FormPositionView(Context context) {
        super(context);
    }

    public FormPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The icon is set after the base initialization, so the unselected icon shows at first.
        super.initView();
        refreshPositionIcon();
    }

    @Override
    public void onClick(View v) {
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }
        // The extras set the confirm button text, the page title and a boolean type flag for the
        // location page.
        Intent intent = new Intent(getContext(), CustomerLocationActivity.class);
        intent.putExtra("right_name", getResources().getString(R.string.is_ensure));
        intent.putExtra("title_name", getResources().getString(R.string.supplier_attend));
        intent.putExtra("type", true);
        postReturnResultModelToPage(intent);
    }


    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
        String defaultStr = templateViewItemBean.getDefault_value();
        // A non-blank default is shown and stored as value but leaves isSelectedAddress false, so
        // the icon stays unselected.
        if (StringUtils.isNotBlank(defaultStr)) {
            getBaseStyleContentLayout().setValue(defaultStr);
            value = defaultStr;
        }
        setOnClickListener(this);
    }

    @Override
    protected void backAction(String backModelStr) {
            // Every result clears value; a result with an address key is kept as the value and
            // sets the icon flag. The flag is never reset to false here.
            value = "";
            // A non-blank result must be a JSON object to be parsed; a blank string skips parsing.
            if (StringUtils.isNotBlank(backModelStr) && JSONObject.parseObject(backModelStr.toString().trim()).containsKey(POSITION_KEY_ADDRESS)) {
                value = backModelStr;
                isSelectedAddress = true;
        }
        refreshPositionIcon();
    }

    @Override
    protected String getResultValues() {
        return value;
    }

    @Override
    public boolean validForm() {
        // Returns false for every value.
        return false;
    }

    private void refreshPositionIcon() {
        int i = !isSelectedAddress ?R.mipmap.icon_jw_location_nor:R.mipmap.icon_jw_location_prs;
        getBaseStyleContentLayout().setRightArrowToOTher(i);
    }
}
