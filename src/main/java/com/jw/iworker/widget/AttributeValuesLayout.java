/*
 * Shows a title and a value from attribute_value_layout inside a vertical layout, filled from XML
 * attributes when the view is built. The background colour falls back to colorPrimary, and XML can
 * add a right padding of one pixel. The setters change the title and value later.
 * jumpCustomerListActivity makes the whole view open CustomerListActivity with the current title.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.ppc.ui.activity.CustomerListActivity;

public class AttributeValuesLayout extends LinearLayout{

    private String mAttributeValue = "";
    private String mAttributeTitle = "";
    private int mBackGroudColor;
    private TextView mAttributeValueTv;
    private TextView mAttributeTitleTv;
    private boolean mHasRightMargin = false;

    public AttributeValuesLayout(Context context) {
        this(context,null);
    }

    public AttributeValuesLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AttributeValuesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        initAttr(context,attrs,defStyleAttr);
    }

    private void initAttr(Context context, AttributeSet attrs,int defStyleAttr){

        // With this view as the root, the layout is attached here and the call returns this view,
        // so the background and padding set below apply to it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.attribute_value_layout,this);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.AttributeValuesLayout,defStyleAttr,0);
        mAttributeValue = a.getString(R.styleable.AttributeValuesLayout_attributeValue);
        mAttributeTitle = a.getString(R.styleable.AttributeValuesLayout_attributeTitle);
        mBackGroudColor = a.getColor(R.styleable.AttributeValuesLayout_attributeBackGroud,context.getResources().getColor(R.color.colorPrimary));
        mHasRightMargin = a.getBoolean(R.styleable.AttributeValuesLayout_attributeRightMargin,false);
        mAttributeValueTv = (TextView) view.findViewById(R.id.attibute_value_tv);
        mAttributeValueTv.setText(mAttributeValue);
        mAttributeTitleTv = (TextView) view.findViewById(R.id.attibute_title_tv);
        mAttributeTitleTv.setText(mAttributeTitle);
        view.setBackgroundColor(mBackGroudColor);
        if(mHasRightMargin){
            // Padding is in pixels, so the content is inset by one pixel on the right.
            view.setPadding(0, 0, 1, 0);
        }
        // Recycled only after every attribute has been read from it.
        a.recycle();
    }

    public String getAttributeTitle(){
        // Read from the TextView and trimmed, so it reflects setAttributeTitle as well as the XML
        // value.
        return mAttributeTitleTv.getText().toString().trim();
    }



    /**
     * 跳转到客戶管理页面
     */
    public void jumpCustomerListActivity(final CustomerListActivity.Menagement_type type){
        // Replaces any earlier click listener. The title is read at click time, so a title set
        // later is the one passed on.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCustomer = new Intent();
                intentCustomer.setClass(getContext(),CustomerListActivity.class);
                intentCustomer.putExtra("customer_management_type",type);
                intentCustomer.putExtra("customer_management_name", getAttributeTitle());
                getContext().startActivity(intentCustomer);
            }
        });
    }
    public void setAttributeValue(String mValue){

        mAttributeValueTv.setText(mValue);
    }
    public void setAttributeTitle(String mTitle){
        mAttributeTitleTv.setText(mTitle);
    }

}
