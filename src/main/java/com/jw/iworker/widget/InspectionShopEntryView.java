/*
 * Builds one row of a shop patrol form: a title, a result selector, a free-text box and an image
 * upload area, all taken from one inflated layout. A tap on the selector is passed to an
 * InspectionResultClick listener together with the row itself. setItemChildData fills the row from
 * saved data, and setViewState decides whether the text and image inputs appear. getItemParams
 * reads the current on-screen values back into a JSON object for submission. Image picking results
 * and upload requests go to the embedded UpLoadImageView.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolChildrenData;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolTemplateData;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolTemplateType;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.upLoad.UpLoadImageView;

import java.util.List;

/**
 * 巡店的子项View
 */
public class InspectionShopEntryView extends RelativeLayout {

    /**
     * Set through setViewTag and passed on to the upload view.
     */
    private int viewTag;
    private InspectionResultClick inspectionResultClick;

    public UpLoadImageView getImageMessageIv() {
        return imageMessageIv;
    }

    private Context context;
    private TextView inspectionTitleTv;//标题
    private ContentRelativeLayout inspectionSelectTv;//选择结果
    private EditText inputMessageEt;//输入框
    private UpLoadImageView imageMessageIv;//添加图片
    public static final int VIEW_TAG = 2000;
    private PatrolChildrenData itemChildData;
    /**
     * Starts as an empty string, so getItemParams sends "" until setItemChildData replaces it,
     * possibly with null.
     */
    private String photo_record = "";//拍照格式
    private View layoutBottomLine;//底部线

    public InspectionShopEntryView(Context context) {
        this(context, null);
    }

    public InspectionShopEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InspectionShopEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root element's layout_ attributes, and addView
        // then gives it this RelativeLayout's default parameters.
        View view = View.inflate(context, R.layout.inspection_shop_list_item, null);
        inspectionTitleTv = (TextView) view.findViewById(R.id.request_title);//标题
        layoutBottomLine = view.findViewById(R.id.layout_bottom_line);//底部线
        inspectionSelectTv = (ContentRelativeLayout) view.findViewById(R.id.request_result);//选择结果
        inputMessageEt = (EditText) view.findViewById(R.id.reason_message_et);//输入框
        imageMessageIv = (UpLoadImageView) view.findViewById(R.id.camera_message_iv);//添加图片
        inspectionSelectTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the selector do nothing.
                if (inspectionResultClick != null) {
                    inspectionResultClick.getInspectionShopEntryView(InspectionShopEntryView.this);
                }
            }
        });
        addView(view);
    }


    public  void setViewTag(int viewTag) {
        this.viewTag = viewTag;
        // Safe to call at any time after construction, because initView has already found
        // imageMessageIv.
        imageMessageIv.setViewTag(this.viewTag);
    }

    public void setInspectionResultClick(InspectionResultClick inspectionResultClick) {
        this.inspectionResultClick = inspectionResultClick;
    }

    public void setInspectionTitleStr(String inspectionTitleStr) {
        this.inspectionTitleTv.setText(inspectionTitleStr);
    }

    public void setInspectionSelectTv(String inspectionSelectTvStr) {
        this.inspectionSelectTv.setRightTextViewText(inspectionSelectTvStr);
    }

    public String getInspectionSelectTv() {
        return inspectionSelectTv.getText();
    }

    public void setInputMessageEtVisible(int visible) {
        inputMessageEt.setVisibility(visible);
    }

    public void setInputImageMessageIvVisible(int visible) {
        imageMessageIv.setVisibility(visible);
    }

    /**
     * 渲染列表数据
     *
     * @param itemData
     */
    public void setItemData(PatrolTemplateData.PatrolChildren itemData) {
        inspectionTitleTv.setText(itemData.getName());
    }

    /**
     * 子项数据
     *
     * @param itemChildData
     * @param isLoc
     */
    public void setItemChildData(PatrolChildrenData itemChildData, boolean isLoc) {
        // itemChildData must not be null; it is also kept so getItemChildData can return it.
        this.itemChildData = itemChildData;
        //下拉框结果
        setInspectionSelectTv(itemChildData.getInterval_value());
        //输入框内容
        inputMessageEt.setText(itemChildData.getText_record());
        //结果类型必填标志
        inspectionSelectTv.setLeftRedTvVisible("1".equals(this.itemChildData.getIs_require()));
        this.photo_record = itemChildData.getPhoto_record();
        // For local data, photo_record_key gives the keys and the paths come from photo, or from
        // photo_record_value when the item is in edit mode; nothing is passed to the upload view
        // if there are no keys.
        if (isLoc) {
            List<String> keys = itemChildData.getPhoto_record_key();
            if (CollectionUtils.isNotEmpty(keys)) {
                List<String> valuePath = itemChildData.getPhoto();
                if (itemChildData.getIsEdit()) {
                    valuePath = itemChildData.getPhoto_record_value();
                }
                imageMessageIv.setEditPhotos(valuePath, keys);
            }
        } else {
            // Otherwise the photo list and the photo_record string go to the upload view, and only
            // when the photo list is not empty.
            List<String> keys = itemChildData.getPhoto();
            String valuePath = itemChildData.getPhoto_record();
            if (CollectionUtils.isNotEmpty(keys)) {
                List<String> values = itemChildData.getPhoto();
                if(itemChildData.getIsEdit()){
                    values=itemChildData.getPhoto_record_value();
                }
                imageMessageIv.setEditPhotos(keys, valuePath);
            }
        }
    }

    public PatrolChildrenData getItemChildData() {
        return itemChildData;
    }

    /**
     * 设置状态
     *
     * @param viewState
     */
    public void setViewState(PatrolTemplateType viewState) {
        PatrolTemplateType.TypeItemState textIsVisible = viewState.getIs_text_record();//编辑状态
        PatrolTemplateType.TypeItemState imagesIsVisible = viewState.getIs_photo_record();//编辑状态
        // The text box shows only when the setting exists and its state is "1"; a missing setting
        // or any other state hides it.
        if (textIsVisible != null && "1".equals(textIsVisible.getState())) {//显示文本框
            inputMessageEt.setVisibility(VISIBLE);
        } else {
            inputMessageEt.setVisibility(GONE);
        }
        // The image input follows the same rule, using the photo-record setting.
        if (imagesIsVisible != null && "1".equals(imagesIsVisible.getState())) {//显示图片选择
            imageMessageIv.setVisibility(VISIBLE);
        } else {
            imageMessageIv.setVisibility(GONE);
        }
    }

    /**
     * Gets the whole row so the receiver can read or set this row's result.
     */
    public interface InspectionResultClick {
        void getInspectionShopEntryView(InspectionShopEntryView inspectionShopEntryView);
    }

    public String getTextRecord() {
        return inputMessageEt.getText().toString();
    }

    /**
     * 获取单个item的参数
     *
     * @return
     */
    public JSONObject getItemParams() {
        // Values come from the widgets and the upload view rather than from itemChildData, so the
        // user's edits are included.
        JSONObject json = new JSONObject();
        //巡店结果
        json.put("interval_value", getInspectionSelectTv());
        //其他说明
        json.put("text_record", getTextRecord());
        json.put("photo_record", photo_record);
        JSONObject uploadFile = imageMessageIv.getCommitData();
        // Upload data is nested as a JSON object under "attach".
        json.put("attach", uploadFile);
        json.put("photo_record_value", imageMessageIv.getAllImagePathValue());
        json.put("photo_record_key", imageMessageIv.getAllImagePathKey());
        return json;
    }

    /**
     * 获取图片上传接口实体类
     */
    public void getUpImagePrs(IUpLoadStateModel upLoadStateModel) {
        imageMessageIv.getUpImagePrs(upLoadStateModel);
    }

    /**
     * 设置底部线条
     *
     * @param isVisibility
     */
    public void setLayoutBottomLineVisibility(boolean isVisibility) {
        layoutBottomLine.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    /**
     * Views do not get activity results themselves, so the host must forward them here for image
     * picking to finish.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageMessageIv.onActivityResult(requestCode, resultCode, data);
    }
}
