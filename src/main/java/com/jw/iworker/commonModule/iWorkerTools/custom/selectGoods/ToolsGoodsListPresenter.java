/*
 * Builds request parameter maps for goods listing, searching and detail queries, and passes the
 * network results back to the view. The screen calls setters to fill shared state: object key,
 * list and search type, property filters, sort mode, category filter, member and store. The three
 * parameter builders read that state, each adds the company id from preferences, and each ends
 * with getClassParam, which adds a class_name/class_id pair chosen by the object key. List
 * responses become an ErpGoodsListModel, search responses become a list of ErpGoodsModel, and both
 * request paths send errors to failToNet.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsListHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsListModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsGoodsListPresenter extends BasePresenter<ToolsGoodsListInterface, ToolsGoodsListManager> implements ToolsGoodsListPI {
    /**
     * Must be set before any parameter builder runs, because getClassParam calls equals on it
     * without a null check.
     */
    private String objectKey;
    /**
     * Starts as all_data, so chooseGoodsSearch is ignored until the sort type is switched to
     * type_data.
     */
    private NewToolsGoodsListActivity.GoodsSortType mListSortType = NewToolsGoodsListActivity.GoodsSortType.all_data;
    private int isInStock = -1;
    private HashMap<String, Object> chooseGoodsSearch;
    private String listType;
    private String searchType;
    protected ErpUserInfoStoresModel erpUserInfoStoresModel;
    private Map<String, Object> propertyParam;
    /**
     * Zero or negative means no member, and then getClassParam adds no class_id.
     */
    private long memberID;

    public ToolsGoodsListPresenter(ToolsGoodsListInterface iView, ToolsGoodsListManager iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {

    }

    public void setObjectKey(String toolsBillObjectKey) {
        objectKey = toolsBillObjectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setMemberID(long memberID) {
        this.memberID = memberID;
    }

    public void setPropertyParam(Map<String, Object> hasProperty) {
        // The entries are copied into a new map, so later changes to the caller's map do not reach
        // the request parameters.
        propertyParam = new HashMap<>();
        propertyParam.putAll(hasProperty);
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }


    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setChooseGoodsSearch(HashMap<String, Object> chooseGoodsSearch) {
        // Kept by reference, so entries the caller adds later still appear in the next request
        // built.
        this.chooseGoodsSearch = chooseGoodsSearch;
    }

    public void setListSortType(NewToolsGoodsListActivity.GoodsSortType mListSortType) {
        this.mListSortType = mListSortType;
    }

    public void setIsInStock(int isInStock) {
        this.isInStock = isInStock;
    }

    public void setErpUserInfoStoresModel(ErpUserInfoStoresModel erpUserInfoStoresModel) {
        this.erpUserInfoStoresModel = erpUserInfoStoresModel;
    }

    @Override
    public void getGoodsListForNet(String searchContent, int page) {
        final Map<String, Object> mParameter = parameterMap(searchContent, page);
        M.getDataForService(mParameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response is reported to the view as a failure with the localized "get
                // data failure" message, so the view gets a callback either way.
                if (response != null) {
                    ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(response);
                    V.successfulToNet(erpGoodsListModel);
                } else {
                    V.failToNet(new VolleyError(IworkerApplication.getContext().getString(R.string.response_get_data_failure)));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                V.failToNet(error);
            }
        });

    }

    @Override
    public void searchGoodsForNet(String displayContents, boolean isBatch) {
        final Map<String, Object> mParameter = initSearchParameter(displayContents, isBatch);
        M.searchGoodsForNet(mParameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response, or one without sku_list, produces no callback to the view at
                // all.
                if (response != null && response.containsKey("sku_list")) {
                    JSONArray skuArray = response.getJSONArray("sku_list");
                    List<ErpGoodsModel> skuLists = new ArrayList<>();
                    int skuArraySize = skuArray.size();
                    // An empty sku_list only shows a "goods not found" toast, and
                    // searchSuccessfulToNet is not called.
                    if (skuArraySize > 0) {
                        for (int i = 0; i < skuArraySize; i++) {
                            JSONObject skuObject = skuArray.getJSONObject(i);
                            ErpGoodsModel model = ErpGoodsDetailHelper.getGoodsWithDic(skuObject);
                            skuLists.add(model);
                        }
                        V.searchSuccessfulToNet(skuLists);
                    } else {
                        ToastUtils.showShort(IworkerApplication.getContext().getResources().getString(R.string.msg_not_find_goods));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                V.failToNet(error);
            }
        });
    }

    /**
     * Batch searches send the text under search_batch, other searches under search_content, never
     * both.
     */
    private Map<String, Object> initSearchParameter(String displayContents, boolean isBatch) {
        Map<String, Object> mParamter = new HashMap<>();
        // Falls back to company id 0 when the preference is missing.
        mParamter.put("company_id", (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        mParamter.put("object_key", objectKey);
        if (StringUtils.isNotBlank(listType)) {
            mParamter.put("list_type", listType);
        }
        if (isBatch) {
            mParamter.put("search_batch", displayContents);
        } else {
            mParamter.put("search_content", displayContents);
        }
        if (StringUtils.isNotBlank(searchType)) {
            mParamter.put("search_type", searchType);
        }
        if (propertyParam != null) {
            // propertyParam is added after the base keys here, so a property entry named
            // company_id or object_key replaces the value set above.
            mParamter.putAll(propertyParam);
        }
        getClassParam(mParamter);
        return mParamter;
    }

    /**
     * Builds the paged list request: for example, page 2 with search text "a" yields page=2,
     * search_content="a", company_id, object_key, plus any optional keys.
     */
    private Map<String, Object> parameterMap(String searchContent, int page) {
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<>();
        // Property filters go in first here, unlike initSearchParameter, so the keys put after
        // them take precedence on a clash.
        if (propertyParam != null) {
            param.putAll(propertyParam);
        }
        if (searchContent != null) {
            param.put("search_content", searchContent);
        }
        param.put("company_id", company_id);
        param.put("page", page);
        param.put("object_key", objectKey);
        if (StringUtils.isNotBlank(searchType)) {
            param.put("search_type", searchType);
        }
        if (StringUtils.isNotBlank(listType)) {
            param.put("list_type", listType);
        }
        // The category filter is merged last, so its keys override everything except what
        // getClassParam adds afterwards.
        if (mListSortType == NewToolsGoodsListActivity.GoodsSortType.type_data && !CollectionUtils.isEmpty(chooseGoodsSearch)) {

            param.putAll(chooseGoodsSearch);
        }
        getClassParam(param);
        return param;
    }

    /**
     * Same as the list parameters but without paging, search text, search type or list type.
     */
    public Map<String, Object> getGoodsDetailParam() {
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<>();
        if (propertyParam != null) {
            param.putAll(propertyParam);
        }
        param.put("company_id", company_id);
        param.put("object_key", objectKey);
        if (mListSortType == NewToolsGoodsListActivity.GoodsSortType.type_data && !CollectionUtils.isEmpty(chooseGoodsSearch)) {
            param.putAll(chooseGoodsSearch);
        }
        getClassParam(param);
        return param;
    }

    /**
     * Only the sale, customer-order and order bill keys add class_name; any other object key
     * leaves the map unchanged.
     */
    private void getClassParam(Map<String, Object> mParamter) {
        if (objectKey.equals(ErpCommonEnum.BillType.SALE_BILL.getObject_key())) {//销售单
            mParamter.put("class_name", "store_member");
            if (memberID > 0) {
                mParamter.put("class_id", memberID);
            }
        } else if (objectKey.equals(ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key())) {
            mParamter.put("class_name", "customer");
            if (memberID > 0) {
                mParamter.put("class_id", memberID);
            }
        } else if (objectKey.equals(ErpCommonEnum.BillType.ORDER_BILL.getObject_key())) {
            mParamter.put("class_name", "store_order");
            // For order bills the id sent comes from the store model, but a positive memberID is
            // still what decides whether it is sent.
            if (memberID > 0) {
                mParamter.put("class_id", erpUserInfoStoresModel.getId());
            }
        }
    }
}
