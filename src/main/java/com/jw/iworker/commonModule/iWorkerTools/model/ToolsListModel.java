/*
 * Model for the tool list screens: fetches list templates and list rows and hands results to
 * HttpResponseListener callbacks. The three template methods delegate to IWorkerTemplateManager
 * and wrap its text errors in HttpResponseException. getListData loads rows through
 * NetworkLayerApi and converts each JSON object into a ToolsListBaseBean. Keys that match a
 * declared field of the bean are set by reflection, and the other keys go into the bean's
 * custom-field map.
 */
package com.jw.iworker.commonModule.iWorkerTools.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.contract.ToolsListContract;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ReflectUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToolsListModel implements ToolsListContract.IToolsListModel{
    private static ToolsListModel model =null;
    /**
     * The instance is created at most once under the class lock; after that the unlocked check
     * returns it directly.
     */
    public static ToolsListModel getInstance(){
        if (model == null){
            synchronized (ToolsListModel.class){
                if (model == null)
                    model = new ToolsListModel();
            }
        }
        return model;
    }



    @Override
    public void getListTemplateByObjKey(String objKey, final HttpResponseListener<TemplateBean> listener) {
        // Asks for the object-key template with view_type 32.
        IWorkerTemplateManager.getInstance().getTemPlateByObjectKeyForNet(objKey, 32, new IWorkerTemplateManager.TemplateDataCallBack() {
            @Override
            public void getTemplateDataSuccessful(TemplateBean templateBean) {
                listener.onSuccess(templateBean);
            }

            @Override
            public void getTemplateDataFail(String error) {
                // The manager's text error becomes an HttpResponseException so the listener sees
                // one failure type.
                listener.onFailure(new HttpResponseException(error));
            }
        });
    }


    @Override
    public void getListTemplateByViewKey(String viewKey, final HttpResponseListener<TemplateBean> listener) {
        IWorkerTemplateManager.getInstance().getTemPlateByViewKeyForNet(viewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
            @Override
            public void getTemplateDataSuccessful(TemplateBean templateBean) {
                listener.onSuccess(templateBean);
            }

            @Override
            public void getTemplateDataFail(String error) {
                listener.onFailure(new HttpResponseException(error));
            }
        });
    }


    @Override
    public void getListTemplateByRootViewKey(String rootViewKey, final HttpResponseListener<TemplateBean> listener) {
        IWorkerTemplateManager.getInstance().getTemPlateByRootViewKeyForNet(rootViewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
            @Override
            public void getTemplateDataSuccessful(TemplateBean templateBean) {
                listener.onSuccess(templateBean);
            }

            @Override
            public void getTemplateDataFail(String error) {
                listener.onFailure(new HttpResponseException(error));
            }
        });
    }

    @Override
    public void getListData(Map<String ,Object> params, final HttpResponseListener<List<ToolsListBaseBean>> listener) {
        NetworkLayerApi.getHandlerSelectList(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                // A null array is reported as a failure with the localised parse-failed message
                // instead of an empty list.
                if (jsonArray != null){
                    List<String> beanFields = new ArrayList<>();
                    List<ToolsListBaseBean> list = parseToolsListData(jsonArray,beanFields);
                    listener.onSuccess(list);
                }else
                    listener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.erp_parse_data_failed)));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors are passed on as an HttpResponseException carrying the Volley
                // message.
                listener.onFailure(new HttpResponseException(volleyError.getMessage()));
            }
        });
    }

    /**
     * Converts one row per array element. For example, if the bean declares a field name,
     * {"name":"A","color":"red"} sets name to "A" and puts color→"red" into the custom map. The
     * raw row is kept as initial data.
     */
    public List<ToolsListBaseBean> parseToolsListData(JSONArray datas, List<String> beanFields){

        // Field names are collected once per call, not once per row.
        ArrayList<String> fixedFields = getClassAllFields(ToolsListBaseBean.class);
        ArrayList<ToolsListBaseBean> listdatas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Each element must be a JSONObject; any other element makes this cast throw out of
            // the method.
            JSONObject data = (JSONObject) datas.get(i);
            ToolsListBaseBean toolsListBaseBean = new ToolsListBaseBean();
            toolsListBaseBean.setInitial_data(data.toJSONString());
            for (Map.Entry<String, Object> objectEntry : data.entrySet()) {
                String key = objectEntry.getKey();
                // 已声明的字段通过反射赋值，其余字段存入自定义字段
                if (!CollectionUtils.isNotEmpty(fixedFields) || key == null || fixedFields.contains(key)) {
                    Field filed = null;
                    try {
                        // Values are assigned as strings (getString renders numbers as text), so a
                        // field that does not accept a String raises IllegalArgumentException and
                        // is left unset.
                        filed = ReflectUtils.getField(toolsListBaseBean.getClass(), key);
                        String val = data.getString(key);
                        // A null value leaves the field at its default.
                        if (val != null)
                            filed.set(toolsListBaseBean,val);
                    } catch (NoSuchFieldException e) {
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }else
                    toolsListBaseBean.getToolsCustomeFileds().put(key,data.getString(key));
            }
            listdatas.add(toolsListBaseBean);
        }
        return listdatas;
    }


    /**
     * Uses getDeclaredFields, so the list holds the class's own fields (private ones included) but
     * none inherited from superclasses; if an exception occurs the names gathered so far are
     * returned.
     */
    public ArrayList<String> getClassAllFields(Class clz){
        ArrayList<String> fieldsList = new ArrayList<>();
        try {
            Field[] fields = clz.getDeclaredFields();
            if (fields.length > 0){
                for (Field field : fields) {
                    fieldsList.add(field.getName());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return fieldsList;
    }

}
