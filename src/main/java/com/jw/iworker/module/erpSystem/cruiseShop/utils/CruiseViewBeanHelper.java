/*
 * Turns a JSON list of patrol template types into selectable labels and checks inspection entries
 * against them. The constructor parses the types into typeList and copies each type's interval
 * text into chooseString at the same index. showSelectDialog offers those labels and hands the
 * chosen one to the callback set through setCallBack. The other methods look a type up again by
 * that label text, either to style an entry view, to fetch the type, or to decide whether an entry
 * may be submitted.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolTemplateData;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.PatrolTemplateType;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.InspectionShopEntryView;
import com.jw.iworker.widget.upLoad.UpLoadImageView;

import java.util.ArrayList;
import java.util.List;

public class CruiseViewBeanHelper {

    private final BaseActivity activity;
    private List<PatrolTemplateType> typeList;
    /**
     * Dialog labels, one per parsed type in typeList order; empty when the JSON string is blank.
     */
    private final String[] chooseString;
    private CallBack<String> callBack;

    public CruiseViewBeanHelper(BaseActivity activity, LinearLayout rootLayout,String cruiseShopTypeString) {
        this.activity = activity;
        List<SingleSelectInfo> mProjectTypes = new ArrayList<>();
        typeList = new ArrayList<>();
        // A blank string leaves both lists empty, so the dialog has no items and every label
        // lookup finds nothing.
        if (StringUtils.isNotBlank(cruiseShopTypeString)) {
            typeList = JSONArray.parseArray(cruiseShopTypeString, PatrolTemplateType.class);
            for (PatrolTemplateType templateType : typeList) {
                SingleSelectInfo info = new SingleSelectInfo(templateType.getInterval_text(), 0, false);
                mProjectTypes.add(info);
            }
        }
        chooseString = new String[mProjectTypes.size()];
        for (int i = 0; i < mProjectTypes.size(); i++) {
            chooseString[i] = mProjectTypes.get(i).getName();
        }
    }

    public void showSelectDialog(){
        // The selected position indexes chooseString directly, which holds because the dialog is
        // built from that same array.
        PromptManager.showListNoTitle(activity,chooseString,new PromptManager.OnListItemSelectedInvoke(){
            @Override
            public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                // Without a callback set, the selection is dropped, so setCallBack has to run
                // before the dialog is used.
                if(callBack != null){
                    callBack.callBack(chooseString[pWhich]);
                }
            }
        });
    }

    /**
     * Applies the first type whose label equals content; with no match this method leaves the view
     * as it was.
     */
    public void setCurrentStateView(String content, InspectionShopEntryView currentInspectionView) {
        if (!CollectionUtils.isEmpty(typeList)) {
            for (PatrolTemplateType templateType : typeList) {
                if(templateType != null){
                    if(StringUtils.equals(templateType.getInterval_text(),content)){
                        currentInspectionView.setViewState(templateType);
                        break;
                    }

                }
            }
        }
    }

    /**
     * number is the zero-based entry position, shown one-based in messages (number 2 gives 第3项).
     * The result is false straight away when no types were parsed.
     */
    public boolean checkCanSubmit(int number , InspectionShopEntryView childAt) {
        boolean canSubmit = false;
        if (!CollectionUtils.isEmpty(typeList)) {
            boolean matched = false;
            // Only the first type whose label equals the entry's selected text is checked; the
            // final break ends the loop whether or not that entry passed.
            for (PatrolTemplateType templateType : typeList) {
                String inspectionSelectTv = childAt.getInspectionSelectTv();
                if(templateType != null){
                    if(StringUtils.equals(templateType.getInterval_text(),inspectionSelectTv)){
                        matched = true;
                        canSubmit = true;
                        PatrolTemplateType.TypeItemState is_text_record = templateType.getIs_text_record();
                        PatrolTemplateType.TypeItemState is_photo_record = templateType.getIs_photo_record();
                        // A type requires text when both its state and is_require are "1"; in that
                        // case a blank reason blocks submission.
                        if(is_text_record != null && "1".equals(is_text_record.getState()) && "1".equals(is_text_record.getIs_require())){
                            String textRecord = childAt.getTextRecord();
                            if(StringUtils.isBlank(textRecord)){
                                canSubmit = false;
                                ToastUtils.showShort("第"+(number+1)+"项"+inspectionSelectTv+"原因必须填写");
                                break;
                            }

                        }
                        // Photo checks run in order: first at least one image must be chosen, then
                        // none may still be uploading; either failure stops with its own message.
                        if(is_photo_record != null && "1".equals(is_photo_record.getState()) && "1".equals(is_photo_record.getIs_require())){
                            UpLoadImageView imageMessageIv = childAt.getImageMessageIv();
                            if(!imageMessageIv.hasImageChoose()){
                                canSubmit = false;
                                ToastUtils.showShort("第"+(number+1)+"项"+inspectionSelectTv+"图片须上传");
                                break;
                            }
                            if(imageMessageIv.isLoadingImage()){
                                canSubmit = false;
                                ToastUtils.showShort("第"+(number+1)+"项"+inspectionSelectTv+"图片正在上传");
                                break;
                            }
                        }
                        break;
                    }

                }
            }
            // No type selected: only allowed when the item is not required
            if (!matched) {
                // The entry's tag is expected to hold its template child; a missing tag counts as
                // not required.
                PatrolTemplateData.PatrolChildren tag = (PatrolTemplateData.PatrolChildren) childAt.getTag();
                if (tag != null && "1".equals(tag.getIs_require())) {
                    canSubmit = false;
                    ToastUtils.showShort("第"+(number + 1)+"项必须填写");
                } else {
                    canSubmit = true;
                }
            }
        }
        return canSubmit;
    }

    /**
     * Returns the first type whose label equals the argument, or null if none matches or no types
     * were parsed.
     */
    public PatrolTemplateType getChooseTemplateType(String number) {
        if (!CollectionUtils.isEmpty(typeList)) {
            for (PatrolTemplateType templateType : typeList) {
                if(templateType != null){
                    if(StringUtils.equals(templateType.getInterval_text(),number)){
                        return templateType;
                    }
                }

            }
        }
        return null;
    }

    public void setCallBack(CallBack<String> callBack) {
        this.callBack = callBack;
    }
}
