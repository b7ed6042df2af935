/*
 * Converts fastjson objects from the return-money report endpoints into report beans. There are
 * two entry points: completedRateOrgInfoParse reads "users", "orgs" and "total", and
 * completedRateDetailInfoParse reads "total", "detail" and "row". Both hand each nested object to
 * the helpers completedRateSituationParse, detailItemParse and rowsInfoParse. Every key is
 * optional. A missing key leaves the bean field null or at its default, and a key present with a
 * null value gives 0 for primitive fields. Later keys overwrite earlier ones where two keys feed
 * the same field.
 */
package com.jw.iworker.module.flow.returnMoney.parse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateDetailInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateOrgInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateSituation;
import com.jw.iworker.module.flow.returnMoney.bean.DetailItem;
import com.jw.iworker.module.flow.returnMoney.bean.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class CompletedRateParse {
    /**
     * Returns null only for a null response. Otherwise it returns a bean whose lists and total are
     * set only for keys present with usable values.
     */
    public static CompletedRateOrgInfo completedRateOrgInfoParse(JSONObject response) {
        CompletedRateOrgInfo info ;
        if (response != null){
            info = new CompletedRateOrgInfo();
            if (response.containsKey("users")){
                JSONArray userArray = response.getJSONArray("users");
                // An empty array is treated like a missing one and leaves users null. Null entries
                // inside the array are skipped, so three entries with one null give a list of two.
                if (userArray != null && userArray.size()>0){
                    List<CompletedRateSituation> situationList = new ArrayList<CompletedRateSituation>();
                    for (int i = 0 ; i< userArray.size();i++){
                        JSONObject jsonObject = userArray.getJSONObject(i);
                        if (jsonObject != null){
                            CompletedRateSituation situation = completedRateSituationParse(jsonObject);
                            situationList.add(situation);
                        }
                    }
                    info.setUsers(situationList);
                }
            }

            if (response.containsKey("orgs")){
                JSONArray orgArray = response.getJSONArray("orgs");
                if (orgArray != null && orgArray.size()>0){
                    List<CompletedRateSituation> situationList = new ArrayList<CompletedRateSituation>();
                    for (int i = 0 ; i< orgArray.size();i++){
                        JSONObject jsonObject = orgArray.getJSONObject(i);
                        if (jsonObject != null){
                            CompletedRateSituation situation = completedRateSituationParse(jsonObject);
                            situationList.add(situation);
                        }
                    }
                    info.setOrgs(situationList);
                }
            }


            // A "total" key whose value is null leaves the total unset rather than building an
            // all-zero situation.
            if (response.containsKey("total")){
                JSONObject jsonObject = response.getJSONObject("total");
                if (jsonObject != null){
                    CompletedRateSituation situation = completedRateSituationParse(jsonObject);
                    info.setTotal(situation);
                }
            }

        }else {
            info = null;
        }
        return info;
    }

    /**
     * The argument must not be null, because containsKey is called on it straight away.
     * ReturnMoneyReportModel checks for null before calling.
     */
    public static CompletedRateDetailInfo completedRateDetailInfoParse(JSONObject jsonObject) {
        CompletedRateDetailInfo completedRateDetailInfo = new CompletedRateDetailInfo();

        if (jsonObject.containsKey("total")){
            JSONObject json = jsonObject.getJSONObject("total");
            if (json != null){
                CompletedRateSituation situation = completedRateSituationParse(json);
                completedRateDetailInfo.setTotal(situation);
            }
        }

        if (jsonObject.containsKey("detail")){
            JSONArray detailArray = jsonObject.getJSONArray("detail");
            if (detailArray != null && detailArray.size()>0){
                List<DetailItem> detailsList = new ArrayList<DetailItem>();
                for (int i = 0 ; i<detailArray.size();i++){
                    JSONObject detaiJson = detailArray.getJSONObject(i);
                    if (detaiJson != null){
                        DetailItem detailItem = detailItemParse(detaiJson);
                        detailsList.add(detailItem);
                    }
                }
                completedRateDetailInfo.setDetail(detailsList);
            }
        }

        // Paging data is read from the singular key "row" and stored as rowsInfo. A reply that
        // uses any other key leaves rowsInfo null.
        if (jsonObject.containsKey("row")){
            JSONObject row = jsonObject.getJSONObject("row");
            if (row != null){
                RowsInfo rowsInfo = rowsInfoParse(row);
                completedRateDetailInfo.setRowsInfo(rowsInfo);
            }
        }

        return completedRateDetailInfo;
    }

    public static DetailItem detailItemParse(JSONObject jsonObject) {
        DetailItem detailItem = new DetailItem();
        // Keeps the whole entry as its JSON text, so fields this parser does not map can still be
        // read later.
        detailItem.setInitial_data(jsonObject.toJSONString());
        if (jsonObject.containsKey("id")){
            detailItem.setId(jsonObject.getLongValue("id"));
        }
        if (jsonObject.containsKey("back_date")){
            detailItem.setDate(jsonObject.getDoubleValue("back_date"));
        }
        // "date" is read after "back_date" and writes the same field. If both are present, "date"
        // wins: back_date 1.0 with date 2.0 stores 2.0.
        if (jsonObject.containsKey("date")){
            detailItem.setDate(jsonObject.getDoubleValue("date"));
        }
        if (jsonObject.containsKey("amount")){
            detailItem.setAmount(jsonObject.getDoubleValue("amount"));
        }
        if (jsonObject.containsKey("customer")){
            JSONObject customerObject = jsonObject.getJSONObject("customer");
            if (customerObject != null){
                if (customerObject.containsKey("customer_id")){
                    detailItem.setCustomer_id(customerObject.getLongValue("customer_id"));
                }
                if (customerObject.containsKey("customer_name")){
                    detailItem.setCustomer_name(customerObject.getString("customer_name"));
                }
            }
        }
        // Top-level customer fields are applied after the nested "customer" object, so they
        // override it. For example, customer.customer_id 5 together with a top-level customer_id 7
        // stores 7.
        if (jsonObject.containsKey("customer_id")){
           detailItem.setCustomer_id(jsonObject.getLongValue("customer_id"));
        }
        if (jsonObject.containsKey("customer_name")){
            detailItem.setCustomer_name(jsonObject.getString("customer_name"));
        }
        if (jsonObject.containsKey("app_type")){
            detailItem.setAppType(jsonObject.getIntValue("app_type"));
        }
        return detailItem;
    }

    public static CompletedRateSituation completedRateSituationParse(JSONObject jsonObject){
        CompletedRateSituation completedRateSituation = new CompletedRateSituation();
        if (jsonObject.containsKey("id")){
            completedRateSituation.setId(jsonObject.getLongValue("id"));
        }
        if (jsonObject.containsKey("name")){
            completedRateSituation.setName(jsonObject.getString("name"));
        }
        // getFloatValue returns 0 for a key present with a null value, so expect, plan and act
        // read as 0 in that case, not as unset.
        if (jsonObject.containsKey("expect")){
            completedRateSituation.setExpect(jsonObject.getFloatValue("expect"));
        }
        if (jsonObject.containsKey("plan")){
            completedRateSituation.setPlan(jsonObject.getFloatValue("plan"));
        }
        if (jsonObject.containsKey("act")){
            completedRateSituation.setAct(jsonObject.getFloatValue("act"));
        }
        if (jsonObject.containsKey("rate")){
            // rate is read boxed, so an explicit null leaves rate at whatever the bean's field
            // starts with, instead of forcing 0.
            Float rate = jsonObject.getFloat("rate");
            if (rate != null){
                completedRateSituation.setRate(rate);
            }
        }
        return completedRateSituation;
    }

    /**
     * Each paging counter is copied only when its key exists. A missing key keeps the int default
     * of the bean's field, and a null value becomes 0 through getIntValue.
     */
    public static RowsInfo rowsInfoParse(JSONObject jsonObject){
        RowsInfo rowsInfo = new RowsInfo();
        if (jsonObject.containsKey("total")){
            rowsInfo.setTotal(jsonObject.getIntValue("total"));
        }
        if (jsonObject.containsKey("count")){
            rowsInfo.setCount(jsonObject.getIntValue("count"));
        }
        if (jsonObject.containsKey("page")){
            rowsInfo.setPage(jsonObject.getIntValue("page"));
        }
        if (jsonObject.containsKey("pages")){
            rowsInfo.setPages(jsonObject.getIntValue("pages"));
        }
        return rowsInfo;
    }
}
