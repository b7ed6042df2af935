/*
 * Shows an address-book row whose title comes from the template and which has a blue head icon on
 * the left. A tap opens AddressBookActivity through the base class's postReturnResultModelToPage.
 * The widget keeps no value from this: backAction ignores what comes back, and getResultValues
 * always returns null.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.module.ppc.ui.activity.AddressBookActivity;
import com.jw.iworker.util.ViewUtils;

public class FormMobileAddressBookView extends NormalFromView<String> implements View.OnClickListener{

    public FormMobileAddressBookView(Context context) {
        super(context);
    }

    public FormMobileAddressBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormMobileAddressBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void backAction(String backModel) {
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        // The title and click listener are set only when the base-style content layout exists.
        if(getBaseStyleContentLayout()!=null){
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
            getBaseStyleContentLayout().setOnClickListener(this);
        }
    }

    @Override
    public void setData(TemplateViewItemBean templateViewItemBean) {
        // super.setData runs first, and getBaseStyleContentLayout() is then used here with no null
        // check.
        super.setData(templateViewItemBean);

        Drawable drawable = null;
        // The two-argument getDrawable, which takes a theme, exists only from Lollipop on. Older
        // devices use the single-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_blue_circle_head_img,null);
        }else{
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_blue_circle_head_img);
        }
        getBaseStyleContentLayout().setLeftTitleIcon(drawable, ViewUtils.dip2px(8.0F));
    }

    @Override
    protected String getResultValues() {
        return null;
    }

    @Override
    public boolean validForm() {
        return false;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(getContext(), AddressBookActivity.class);
        postReturnResultModelToPage(intent);
    }

}
