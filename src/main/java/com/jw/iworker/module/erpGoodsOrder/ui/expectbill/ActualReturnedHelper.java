/*
 * Fills a form's source-bill fields from a multi-selection of related bills, and checks a template
 * item's tab list for an object key. dataPropertyTabHasObjectKey parses the item's data_property
 * JSON and scans its tabs array. multiSelectEntryData folds the selected rows into comma-joined
 * bill number, id and object-key strings plus a JSON array of per-bill objects, then writes each
 * into the matching form view when the layout has one.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.expectbill;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.util.CollectionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ActualReturnedHelper {
 /**
  * Returns true at the first tab string equal to objectKey, and false when data_property gives no
  * object, has no tabs key, or no tab matches.
  */
 public  static boolean dataPropertyTabHasObjectKey(TemplateViewItemBean itemBean,String objectKey){
    JSONObject dataJson = JSONObject.parseObject(itemBean.getData_property());
    if (dataJson!=null){
      if (dataJson.containsKey("tabs")){
        JSONArray jsonArray=dataJson.getJSONArray("tabs");
        List<String> tabs=jsonArray.toJavaList(String.class);
        Iterator<String> iterator=tabs.iterator();
        while (iterator.hasNext()){
          String key=iterator.next();
          if (key.equals(objectKey)){
            return true;
          }
        }

      }
    }
    return false;
  }

  public static void multiSelectEntryData(TemplateLayout templateLayout, JSONArray dataArray,HashMap<String,String> idHashMap){
    // split starts empty and becomes a comma after the first non-null row, so rows with bill
    // numbers A and B give "A,B" with no leading comma; null rows add nothing.
    String split="";
    String billNo="";
    String billId="";
    String objectKey="";
    JSONArray objectArray=new JSONArray();
    int size=dataArray.size();
    for (int i=0;i<size;i++){
      JSONObject dataJson=dataArray.getJSONObject(i);
      if (dataJson!=null){
        //*业务号
        billNo=billNo+split+dataJson.getString("relation_bill_no");
        //*业务id
        billId=billId+split+dataJson.getString("relation_id");
        //*业务标识
        objectKey=objectKey+split+dataJson.getString("relation_object_key");
        //*业务json数据
        JSONObject object=new JSONObject();
        // The row's own data_id wins. Otherwise relation_id is translated through idHashMap when
        // the map is non-empty, which gives a null id if relation_id is not a key. When the map is
        // empty, relation_id is used as is.
        if (dataJson.containsKey("data_id")){
          object.put("id",dataJson.getString("data_id"));
        }else {
          if (CollectionUtils.isNotEmpty(idHashMap)){
            object.put("id",idHashMap.get(dataJson.getString("relation_id")));
          }else {
            object.put("id",dataJson.getString("relation_id"));
          }
        }
        object.put("bill_id",dataJson.getString("relation_id"));
        object.put("object_key",dataJson.getString("relation_object_key"));
        object.put("relation_object_key",dataJson.getString("relation_object_key"));
        objectArray.add(object);
        split=",";
      }
    }
    BaseFormView  sourceBillNo=templateLayout.getToolsViewForDbFieldName("source_bill_no");
    if (sourceBillNo!=null){
      sourceBillNo.setViewData(billNo);
    }
    BaseFormView  sourceBillId=templateLayout.getToolsViewForDbFieldName("source_bill_id");
    if (sourceBillId!=null){
      sourceBillId.setViewData(billId);
    }
    BaseFormView  sourceObjectKey=templateLayout.getToolsViewForDbFieldName("source_object_key");
    if (sourceObjectKey!=null){
      sourceObjectKey.setViewData(objectKey);
    }
    BaseFormView  sourceBillData=templateLayout.getToolsViewForDbFieldName("source_bill_data");
    if (sourceBillData!=null){
      sourceBillData.setViewData(objectArray.toJSONString());
    }
  }


}
