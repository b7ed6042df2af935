/*
 * Header showing one goods entry: its picture, name, property description, number and bar code.
 * init inflates the layout and caches the five views. setEntryModel fills them from an
 * ErpNewGoodsModel, or hides the whole header when given null. setIconBig can enlarge the picture
 * to an 84dp square.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.logWidget.LogTextView;

public class GoodsDetailHeaderView extends FrameLayout {

    private ImageView icon;
    private LogTextView name;
    private LogTextView details;
    private LogTextView code;
    private LogTextView barCode;
    public GoodsDetailHeaderView(Context context) {
        super(context);
        init(context);
    }

    public GoodsDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates picker_list_header_layout into this FrameLayout, so the five views are children of
     * this view and must exist in that layout for the casts to succeed.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.picker_list_header_layout, this);
        icon = (ImageView) getViewById(R.id.goods_icon);
        name = (LogTextView) getViewById(R.id.goods_name);
        details = (LogTextView) getViewById(R.id.goods_details);
        code = (LogTextView) getViewById(R.id.goods_code);
        barCode = (LogTextView) getViewById(R.id.goods_bar_code);
    }

    /**
     * Changes the icon's existing layout params in place and reapplies them. dip2px converts 84dp
     * to pixels for the screen density.
     */
    public void setIconBig(){
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        layoutParams.width = ViewUtils.dip2px(84);
        layoutParams.height = ViewUtils.dip2px(84);
        icon.setLayoutParams(layoutParams);
    }
    /**
     * Null hides the header. A non-null model makes it visible again, so the same view can be
     * reused across models.
     */
    public void setEntryModel(ErpNewGoodsModel stockTaking){
        if (stockTaking == null){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            GlideUtils.load(stockTaking.getSku_pic(), R.mipmap.erp_default_graph ,icon);
            String parentname = stockTaking.getParentname();
            // The parent name is used when present. A blank one falls back to the SKU's own name.
            name.setText(StringUtils.isBlank(parentname)?stockTaking.getSku_name():parentname);
            details.setText(ErpGoodsDetailHelper.getPropertyValueString(stockTaking.getProperty_value()));
            String number = stockTaking.getSku_no();
            // The code row is made visible only for a non-blank number. A blank number hides the
            // row.
            if (StringUtils.isNotBlank(number)){
                code.setText("商品编码："+number);
                code.setVisibility(VISIBLE);
            } else {
                code.setVisibility(GONE);
            }
            // String.valueOf turns whatever getSku_code returns into text before the blank check.
            // Unlike the code row, this row is not set to GONE when blank, so it keeps whatever
            // visibility the layout or an earlier call gave it.
            String stripe_code = String.valueOf(stockTaking.getSku_code());
            if (StringUtils.isNotBlank(stripe_code)){
                barCode.setText("条形码："+stripe_code);
                barCode.setVisibility(VISIBLE);
            }
        }

    }
    /**
     * Generic findViewById wrapper. A lookup exception is logged and rethrown.
     */
    protected <T extends View> T getViewById(int resId) {
        try {
            return findViewById(resId);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
