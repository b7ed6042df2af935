/*
 * Fills member list pages and builds filter request JSON. parse merges paging fields and rows from
 * one response into an existing MemberListModel. parseMemberList builds new, unmanaged MemberModel
 * objects through MemberModelHelper without touching Realm. parseRequestFilterJsonString turns the
 * checked filter options into a JSON map.
 */
package com.jw.iworker.module.member.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.member.model.FilterRuleModel;
import com.jw.iworker.module.member.model.MemberListModel;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberListModelParse {

    /**
     * Each paging field is set only when its key is present. Rows are appended to the existing
     * list, so calling this once per page builds up one list, and getRows() must not return null.
     */
    public static void parse(MemberListModel mMemberListData, JSONObject response) {
        if (response != null) {
            if (response.containsKey("cache_key")) {
                mMemberListData.setCache_key(response.getString("cache_key"));
            }
            if (response.containsKey("page")) {
                mMemberListData.setPage(response.getIntValue("page"));
            }
            if (response.containsKey("pages")) {
                mMemberListData.setPages(response.getIntValue("pages"));
            }
            if (response.containsKey("total")) {
                mMemberListData.setTotal(response.getIntValue("total"));
            }
            if (response.containsKey("rows")) {
                List<MemberModel> memberlist = parseMemberList(response.getJSONArray("rows"));
                mMemberListData.getRows().addAll(memberlist);
            }
        }

    }

    /**
     * Returns an empty list, never null, for a null or empty array.
     */
    public static List<MemberModel> parseMemberList(JSONArray JsonArr) {
        List<MemberModel> memberlist = new ArrayList<>();
        if (JsonArr != null && JsonArr.size() > 0) {
            for (int i = 0; i < JsonArr.size(); i++) {
                JSONObject jsonObject = JsonArr.getJSONObject(i);
                MemberModel member = new MemberModel();
                // The id is set before the helper runs, because the helper copies every other
                // field but not id.
                int id = jsonObject.getIntValue("id");
                member.setId(id);
                MemberModelHelper.updateMemberModelWithDictJson(member, jsonObject);

                memberlist.add(member);
            }
        }
        return memberlist;
    }

    /**
     * Maps each rule's key to the ids of its checked options. For example, a rule "level" with
     * options 3 and 5 checked gives {"level":[3,5]}. Rules with no checked option are left out, so
     * a null list, an empty list or nothing checked all give "{}". If two rules share a key, the
     * later one replaces the earlier one in the map.
     */
    public static String parseRequestFilterJsonString(List<FilterRuleModel> mFilterData) {
        String jsonStr = "{}";
        if (!CollectionUtils.isEmpty(mFilterData)) {
            HashMap<String, List<Integer>> filterMap = new HashMap<>();
            for (FilterRuleModel filterRuleModel : mFilterData) {
                List<FilterRuleModel.RuleOptionModel> data = filterRuleModel.getData();
                if (!CollectionUtils.isEmpty(data)) {
                    List<Integer> idList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isChecked()) {
                            idList.add(Integer.valueOf(data.get(i).getId()));
                        }
                    }
                    if (idList.size() > 0) {
                        filterMap.put(filterRuleModel.getKey(), idList);
                    }
                }
            }
            jsonStr = JSON.toJSONString(filterMap);
        }
        return jsonStr;
    }

}
