/*
 * Groups attention entries by id so that each object appears once with all its messages.
 * parseMsgList fills a HashMap keyed by id, and mapTransitionList flattens the map's values into a
 * list.
 */
package com.jw.iworker.module.erpSystem.dashBoard.parse;

import com.jw.iworker.module.erpSystem.dashBoard.model.ErpNeedAttentionObjectInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpNeedAttentionObjectListMsgInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NeedAttentionObjectDataProcess {

    /**
     * 解析对象的异常数据
     * @param attentionObjects
     * @return
     */
    public List<ErpNeedAttentionObjectListMsgInfo> parseMsgList(List<ErpNeedAttentionObjectInfo> attentionObjects) {
        // Null or empty input leaves the map empty, which yields an empty list.
        Map<Long, ErpNeedAttentionObjectListMsgInfo> tempMap = new HashMap<>();
        if (attentionObjects != null && attentionObjects.size() > 0) {
            for (ErpNeedAttentionObjectInfo info : attentionObjects) {
                // Duplicate ids are merged: the first entry for an id supplies id, type, level and
                // name, and later entries only add their msg. For example, entries (5,"a"),
                // (5,"b"), (7,"c") give two items: id 5 with ["a","b"] and id 7 with ["c"].
                ErpNeedAttentionObjectListMsgInfo listMsgInfo = tempMap.get(info.getId());
                if (listMsgInfo != null) {//已存在 追加msg
                    listMsgInfo.getMsgList().add(info.getMsg());
                } else {//新增
                    ErpNeedAttentionObjectListMsgInfo listMsgInfo1 = new ErpNeedAttentionObjectListMsgInfo();
                    listMsgInfo1.setId(info.getId());
                    listMsgInfo1.setId_type(info.getId_type());
                    listMsgInfo1.setLevel(info.getLevel());
                    listMsgInfo1.setName(info.getName());
                    listMsgInfo1.setMsgList(new ArrayList<String>());
                    listMsgInfo1.getMsgList().add(info.getMsg());
                    tempMap.put(info.getId(), listMsgInfo1);
                }
            }
        }
        // The result order follows HashMap iteration, not the input order.
        return mapTransitionList(tempMap);
    }

    /**
     * map转换为 list
     * @param map
     * @return
     */
    public static List mapTransitionList(Map map) {
        // Only the values are copied; keys are dropped, and an empty map gives an empty list.
        List list = new ArrayList();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            list.add(entry.getValue());
        }
        return list;
    }
}
