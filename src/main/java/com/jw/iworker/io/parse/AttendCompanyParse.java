/*
 * Turns a JSON response holding up to three arrays, "company", "customer" and "store", into one
 * flat list of CompanyAndCustomerModel entries. The public entry creates the list, and the private
 * walker appends the entries of each array in that fixed order. It tags them with type 3, 1 and 5
 * so callers can tell which array an entry came from. One shared copier fills every entry's id,
 * name, address and coordinates, and fields the JSON lacks keep their Java defaults.
 */
package com.jw.iworker.io.parse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AttendCompanyParse {
    /**
     * Never returns null: when none of the three keys holds a non-empty array, the result is an
     * empty list. jsonObject must not be null, since containsKey is called on it directly.
     */
    public List<CompanyAndCustomerModel> parseCompanyAndCustomer(JSONObject jsonObject) {
        List<CompanyAndCustomerModel> companyAndCustomerModel = new ArrayList<>();
        parseCompanyAndCustomerWithJson(companyAndCustomerModel, jsonObject);
        return companyAndCustomerModel;
    }

    private void parseCompanyAndCustomerWithJson(List<CompanyAndCustomerModel> companyAndCustomerModels, JSONObject jsonObject) {
        // A key present with a null value yields a null array here, which the next check skips,
        // the same as an empty array.
        if (jsonObject.containsKey("company")) {
            JSONArray comPanyArray = jsonObject.getJSONArray("company");
            if (comPanyArray != null && comPanyArray.size() > 0) {
                // Entries collect in a local list and join the result only after the loop. The
                // result order is therefore all companies, then all customers, then all stores.
                List<CompanyAndCustomerModel> companyAttends = new ArrayList<CompanyAndCustomerModel>();
                for (int i = 0; i < comPanyArray.size(); i++) {
                    CompanyAndCustomerModel itemModel = new CompanyAndCustomerModel();
                    JSONObject itemCompany = comPanyArray.getJSONObject(i);
                    // Null array elements are skipped, so the result can be shorter than the
                    // array; for example [{...}, null, {...}] gives two models.
                    if (itemCompany != null) {
                        // The tag is set before copying fields, and parseItemParam never touches
                        // it.
                        itemModel.setType(3);
                        parseItemParam(itemModel, itemCompany);
                        companyAttends.add(itemModel);
                    }
                }
                companyAndCustomerModels.addAll(companyAttends);
            }
        }
        if (jsonObject.containsKey("customer")) {
            JSONArray customerArray = jsonObject.getJSONArray("customer");
            if (customerArray != null && customerArray.size() > 0) {
                List<CompanyAndCustomerModel> customerAttends = new ArrayList<CompanyAndCustomerModel>();
                for (int i = 0; i < customerArray.size(); i++) {
                    CompanyAndCustomerModel itemModel = new CompanyAndCustomerModel();
                    JSONObject itemCustomer = customerArray.getJSONObject(i);
                    if (itemCustomer != null) {
                        // Customer entries get tag 1, distinct from the 3 used for companies and
                        // the 5 used for stores.
                        itemModel.setType(1);
                        parseItemParam(itemModel, itemCustomer);
                        customerAttends.add(itemModel);
                    }
                }
                companyAndCustomerModels.addAll(customerAttends);
            }
        }

        if (jsonObject.containsKey("store")) {
            JSONArray storeArray = jsonObject.getJSONArray("store");
            if (storeArray != null && storeArray.size() > 0) {
                List<CompanyAndCustomerModel> customerAttends = new ArrayList<CompanyAndCustomerModel>();
                for (int i = 0; i < storeArray.size(); i++) {
                    CompanyAndCustomerModel itemModel = new CompanyAndCustomerModel();
                    JSONObject itemCustomer = storeArray.getJSONObject(i);
                    if (itemCustomer != null) {
                        itemModel.setType(5);
                        parseItemParam(itemModel, itemCustomer);
                        customerAttends.add(itemModel);
                    }
                }
                companyAndCustomerModels.addAll(customerAttends);
            }
        }
    }

    /**
     * Copies a field only when its key exists. A present key with a null value is still written:
     * fastjson's primitive getters turn it into 0 for id, lng and lat, and it becomes null for
     * name and address.
     */
    private void parseItemParam(CompanyAndCustomerModel companyAndCustomerModels, JSONObject jsonObject) {
        if (jsonObject.containsKey("id")) {
            companyAndCustomerModels.setId(jsonObject.getLongValue("id"));
        }
        if (jsonObject.containsKey("name")) {
            companyAndCustomerModels.setName(jsonObject.getString("name"));
        }
        if (jsonObject.containsKey("address")) {
            companyAndCustomerModels.setAddress(jsonObject.getString("address"));
        }
        if (jsonObject.containsKey("lng")) {
            companyAndCustomerModels.setLng(jsonObject.getDoubleValue("lng"));
        }
        if (jsonObject.containsKey("lat")) {
            companyAndCustomerModels.setLat(jsonObject.getDoubleValue("lat"));
        }
    }

    /**
     * Inner non-static class, so instances are created through an AttendCompanyParse instance.
     * type stays 0 unless setType assigns it.
     */
    public class CompanyAndCustomerModel {
        private long id;
        private String name;
        private String address;
        private double lng;
        private double lat;
        private int type;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
