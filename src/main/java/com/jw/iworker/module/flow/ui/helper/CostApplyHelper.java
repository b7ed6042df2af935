/*
 * Reads the locally stored base options to get the active cost types, and turns cost detail models
 * into a JSON array string. initCostTypeInfomation takes the first stored MyBaseAll record and
 * passes its options to getAfrArrayValue. That method picks the option of type "afr" and keeps the
 * parsed business phases whose state is 1. getEntryJsonStr is separate from the other two and
 * reads only the detail models it is given.
 */
package com.jw.iworker.module.flow.ui.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BaseOptionElementsHelper;
import com.jw.iworker.db.model.New.BaseOption;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.module.flow.ui.model.CostDetailModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CostApplyHelper {
    /**
     * Returns null, not an empty list, in four cases: there are no MyBaseAll rows, the first row
     * is null, it has no options, or no option has type "afr". Only the first stored row is
     * consulted.
     */
    public static List<MyBusinessPhase> initCostTypeInfomation() {
        List<MyBusinessPhase> mTypeList = null;
        if (DbHandler.RealmDataCount(MyBaseAll.class) > 0) {
            MyBaseAll myBaseAll = DbHandler.findAll(MyBaseAll.class).get(0);
            if (myBaseAll != null) {
                List<BaseOption> lBaseAllBackSectionModels = myBaseAll.getBase_options();
                if (lBaseAllBackSectionModels != null) {
                    mTypeList = getAfrArrayValue(lBaseAllBackSectionModels);
                }
            }
        }
        return mTypeList;
    }

    private static List<MyBusinessPhase> getAfrArrayValue(List<BaseOption> lBaseAllBackSectionModels) {
        List<MyBusinessPhase> list = null;
        int sectionS = lBaseAllBackSectionModels.size();
        for (int i = 0; i < sectionS; i++) {
            BaseOption model = lBaseAllBackSectionModels.get(i);
            // Returns at the first option of type "afr", so later ones are ignored. The list is
            // created here, so that option gives an empty, non-null list when none of its phases
            // has state 1.
            if (model.getType().equals("afr")) {
                list = new ArrayList<>();
                BaseOption mBaseAllBaseOptionsModel = lBaseAllBackSectionModels.get(i);
                if (mBaseAllBaseOptionsModel != null) {
                    RealmList<MyBusinessPhase> myBusinessPhases = BaseOptionElementsHelper.parseBusinessPhase(mBaseAllBaseOptionsModel.getElements());
                    if (!CollectionUtils.isEmpty(myBusinessPhases)) {
                        for (MyBusinessPhase mBaseAllElementsModel : myBusinessPhases) {
                            if (mBaseAllElementsModel.getState() == 1) {
                                list.add(mBaseAllElementsModel);
                            }
                        }
                    }
                }
                return list;
            }
        }
        return list;
    }

    public static String getEntryJsonStr(Collection<CostDetailModel> CostDetailModelArray) {
        String jsonStr = "";
        if (CollectionUtils.isNotEmpty(CostDetailModelArray)) {
            JSONArray entryJsonArray = new JSONArray();
            for (CostDetailModel costDetailModel : CostDetailModelArray) {
                if (costDetailModel != null) {
                    JSONObject costDetailObject = new JSONObject();
                    costDetailObject.put("amount", costDetailModel.getCostMoney());
                    costDetailObject.put("feetype", costDetailModel.getCostTypeId());
                    costDetailObject.put("feetypename", costDetailModel.getCostTypeName());
                    // Both dates go through DateUtils.format with this pattern, and the Long it
                    // returns is divided by 1000 with integer division and stored as a string. For
                    // example, 1500 becomes "1".
                    costDetailObject.put("begin_date", String.valueOf(DateUtils.format(costDetailModel.getCostStartTime(), "yyyy年M月d日").longValue() / 1000));
                    costDetailObject.put("end_date", String.valueOf(DateUtils.format(costDetailModel.getCostEndTime(), "yyyy年M月d日").longValue() / 1000));
                    costDetailObject.put("usage", costDetailModel.getCostUse());
                    costDetailObject.put("remark", costDetailModel.getCostNote());
                    entryJsonArray.add(costDetailObject);
                }
            }
            // Null models are skipped, so a collection holding only nulls yields "[]", while a
            // collection that fails the isNotEmpty check yields the empty string.
            jsonStr = entryJsonArray.toString();
        }
        return jsonStr;
    }
}
