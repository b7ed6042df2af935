/*
 * Shows one shop-inspection item: a note, a text record, a photo record, an evaluation interval
 * and a link to a related task. The constructors inflate nothing, so init(context) must be called
 * before setData. init inflates the layout, finds the child views and applies their fixed styling.
 * setData stores the model first, because each hide method reads the stored model to decide
 * whether its section is shown. A section is hidden when its value is blank, empty or zero.
 * setData then binds the photo list and the click on the task link.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cruiseShop.model.CruiseShopItemMsgModel;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

public class CruiseShopItemLayout extends LinearLayout {

    //巡店类型Item的子布局

    private Context mContext;
    private LinearLayout linearLayout;

    private CruiseShopRecordLayout descriptionShopRecordLayout;
    private CruiseShopRecordLayout textShopRecordLayout;
    private CruiseShopRecordLayout imgShopRecordLayout;
    private ContentRelativeLayout evaluteLayout;
    private ContentRelativeLayout relativeTaskLayout;
    /**
     * Set by setData. The hide methods test this model's fields rather than their own arguments.
     */
    private CruiseShopItemMsgModel cruiseShopItemMsgModel;

    public CruiseShopItemLayout(Context context) {
        super(context);
    }

    public CruiseShopItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CruiseShopItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Call this once after construction, because each call inflates another copy of the layout
     * into this view.
     */
    public void init(Context context){
        mContext = context;
        View view = inflate(mContext, R.layout.cruise_shop_item_msg_layout, this);
        linearLayout = view.findViewById(R.id.linear_layout);
        descriptionShopRecordLayout = view.findViewById(R.id.cruise_shop_item_qualified_description);
        textShopRecordLayout = view.findViewById(R.id.cruise_shop_item_qualified_record_description);
        imgShopRecordLayout = view.findViewById(R.id.cruise_shop_item_qualified_img_record);
        evaluteLayout = view.findViewById(R.id.cruise_shop_store_interval_text);
        relativeTaskLayout = view.findViewById(R.id.cruise_shop_store_relative_task);
        initView();
    }

    /**
     * The description row shows only its bottom text, in grey. The text row drops its image, and
     * the photo row drops its bottom text.
     */
    private void initView(){
        descriptionShopRecordLayout.setVisibleTopText(false);
        descriptionShopRecordLayout.setVisibleBottomImg(false);
        descriptionShopRecordLayout.setVisibleBottomColor(R.color.black1_666666);

        textShopRecordLayout.setVisibleBottomImg(false);
        textShopRecordLayout.setTopTextViewText("文字记录");

        imgShopRecordLayout.setVisibleBottomText(false);
        imgShopRecordLayout.setTopTextViewText("图片记录");
    }

    /**
     * A click opens TaskDetailActivity, with the model's transfer task id as the "id" extra,
     * started from the context given to init.
     */
    private void initEvent(final CruiseShopItemMsgModel csModel){
        relativeTaskLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, TaskDetailActivity.class);
                intent.putExtra("id",csModel.getTransfer_task_id());
                mContext.startActivity(intent);
            }
        });
    }

    public void setData(CruiseShopItemMsgModel csModel){
        // A null model leaves the previous content unchanged.
        if (csModel == null){
            return;
        }
        // Stored before the hide calls, since they read from this field.
        cruiseShopItemMsgModel = csModel;
        hideDescriptionShopRecordLayout(csModel.getFiled_name());
        hideTextShopRecordLayout(csModel.getText_record());
        hideImgShopRecordLayout();
        hideEvaluteLayout(csModel.getInterval_value());
        hideRelativeTaskLayout(csModel.getTransfer_task_id());
        // Passes the model to the photo row, which hides its image strip when the photo list is
        // empty.
        imgShopRecordLayout.setItemChildData(cruiseShopItemMsgModel);
        initEvent(csModel);
    }

    /**
     * 注释记录
     * @param description
     * */
    private void hideDescriptionShopRecordLayout(String description){
        // A blank field name hides the row; the text is set either way.
        boolean isVisible = StringUtils.isBlank(cruiseShopItemMsgModel.getFiled_name());
        descriptionShopRecordLayout.setBottomTextViewText(description);
        descriptionShopRecordLayout.setVisibility(isVisible ? GONE : VISIBLE);
    }

    /**
     * 文字记录
     * @param text
     */
    public void hideTextShopRecordLayout(String text) {
        boolean isVisible = StringUtils.isBlank(cruiseShopItemMsgModel.getText_record());
        textShopRecordLayout.setBottomTextViewText(text);
        textShopRecordLayout.setVisibility(isVisible ? GONE : VISIBLE);
    }

    /**
     * 图片记录
     */
    public void hideImgShopRecordLayout() {
        // An empty photo list hides the row.
        boolean isVisible = CollectionUtils.isEmpty(cruiseShopItemMsgModel.getPhoto());
        imgShopRecordLayout.setVisibility(isVisible ? GONE : VISIBLE);
    }


    /**
     * 评价区间
     * @param evalute
     */
    public void hideEvaluteLayout(String evalute) {
        // A blank interval hides the row. The text, grey colour and hidden arrow are applied
        // either way.
        boolean isVisible = StringUtils.isBlank(cruiseShopItemMsgModel.getInterval_value());
        evaluteLayout.setRightTextViewText(evalute);
        evaluteLayout.setRightTextColor(IworkerApplication.getInstance().getResources().getColor(R.color.black_666));
        evaluteLayout.setShowArrow(false);
        evaluteLayout.setVisibility(isVisible ? GONE : VISIBLE);
    }

    /**
     * 关联任务
     * @param task_id
     */
    public void hideRelativeTaskLayout(long task_id) {
        relativeTaskLayout.setShowArrow(true);
        relativeTaskLayout.setVisibleBottomLine(false);
        relativeTaskLayout.setRightTextColor(IworkerApplication.getInstance().getResources().getColor(R.color.black_666));
        // A task id of 0 hides the row. The click listener from initEvent is still attached.
        relativeTaskLayout.setVisibility(task_id == 0 ? GONE : VISIBLE);
    }

    /**
     * Returns true only when qualified is not blank and equals the text that evaluteLayout
     * reports. A blank argument returns false without reading the layout.
     */
    public boolean evaluteLayoutIsQualified(String qualified){
        boolean isQualified = false;
        if (StringUtils.isNotBlank(qualified)){
            isQualified = qualified.equals(evaluteLayout.getText());
        }
        return isQualified;
    }

}
