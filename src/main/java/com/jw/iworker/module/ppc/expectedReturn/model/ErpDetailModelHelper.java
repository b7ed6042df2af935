/*
 * Turns a server JSON object into an ErpDetailModel and then adjusts it. The raw pictures and
 * files JSON text is copied onto the header, and the goods rows of the entry named "entry1" become
 * both a JSON string on the header and a RealmList on the model. For sale bills in status Z it
 * removes the submit buttons, so ErpButton.getBillButton will not produce their ids. A null input
 * returns a fresh empty model. getRealmList separately wraps a plain list into a RealmList by
 * casting.
 */
package com.jw.iworker.module.ppc.expectedReturn.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.util.CollectionUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ErpDetailModelHelper<T> {

    /**
     * A null actionData skips all parsing and returns a new, empty ErpDetailModel.
     */
    public static ErpDetailModel parse(JSONObject actionData) {
        ErpDetailModel model = new ErpDetailModel();

        if (actionData != null) {
            ErpDetailModel apiModel = JSON.parseObject(actionData + "", ErpDetailModel.class);
            if (apiModel != null) {
                model = apiModel;
            }
            ErpFlowModel header = model.getHeader();
            // The pictures and files are copied as the raw JSON text of those fields, and only
            // when the parsed list has at least one element.
            if (header != null && apiModel.getPictures() != null && apiModel.getPictures().size() > 0) {
                header.setPictures(actionData.getString("pictures"));
            }
            if (header != null && apiModel.getFiles() != null && apiModel.getFiles().size() > 0) {
                header.setFiles(actionData.getString("files"));
            }
            // Every entry named "entry1" is handled in turn, so if there are several, the last one
            // sets both the header's entries string and the goods list.
            if (actionData.containsKey("entrys")) {
                JSONArray entrys = actionData.getJSONArray("entrys");
                for (int i = 0; i < entrys.size(); i++) {
                    JSONObject entry = (JSONObject) entrys.get(i);
                    if ("entry1".equals(entry.getString("name"))) {
                        JSONArray data = entry.getJSONArray("data");
                        if (header != null) model.getHeader().setMyOrderEntries(data.toJSONString());
                        List<ErpNewGoodsModel> goodsModels = JSON.parseArray(data.toJSONString(), ErpNewGoodsModel.class);
                        // The parsed goods are placed in a new RealmList created with its
                        // no-argument constructor, so the list is not managed by any Realm.
                        RealmList<ErpNewGoodsModel> realmList = new RealmList<>();
                        realmList.addAll(goodsModels);
                        model.setGoodsModel(realmList);
                    }
                }
            }

            String object_key = header != null ? header.getObject_key() : null;
            // The object key is compared without regard to case. Only a sale bill whose status
            // equals BILL_STATUS_Z, also case-insensitively, has erp_submit and submit_pay removed
            // from its bill buttons.
            if (header!=null&& ErpCommonEnum.BillType.SALE_BILL.getObject_key().equalsIgnoreCase(object_key)){
                String bill_status = header.getBill_status();
                if (ErpCommonEnum.BILL_STATUS.BILL_STATUS_Z.getCode().equalsIgnoreCase(bill_status)){
                    ErpButton btns = model.getBtns();
                    if (btns!=null&&CollectionUtils.isNotEmpty(btns.getBill())){
                        try {
                            // Removing through the iterator avoids
                            // ConcurrentModificationException. Any exception, such as one from a
                            // null key, is printed, and the list may be left only partly filtered.
                            Iterator<ErpButton.Button> buttonIterator = btns.getBill().iterator();
                            while (buttonIterator.hasNext()){
                                ErpButton.Button next = buttonIterator.next();
                                if (next.key.equalsIgnoreCase("erp_submit")||
                                        next.key.equalsIgnoreCase("submit_pay")){
                                    buttonIterator.remove();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
        return model;
    }

    /**
     * Each element is cast to RealmObject, so an element of any other type throws
     * ClassCastException. An empty input gives an empty list.
     */
    public static RealmList getRealmList(ArrayList entry) {
        RealmList sList = new RealmList();
        for (Object ret : entry) {
            sList.add((RealmObject) ret);
        }
        return sList;
    }
}
