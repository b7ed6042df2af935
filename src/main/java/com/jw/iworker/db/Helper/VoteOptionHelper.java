/*
 * Builds a new vote option from JSON, copying id, title, vote count and whether the user has
 * voted.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyVoteOption;

/**
 * 投票的选项
 */
public class VoteOptionHelper extends DbHelper {

    public static MyVoteOption voteOptionWithDictionary(JSONObject dictJson) {
        MyVoteOption voteOption = new MyVoteOption();
        if (dictJson.containsKey("id")) {
            voteOption.setId(dictJson.getLongValue("id"));
        }
        if (dictJson.containsKey("title")) {
            voteOption.setTitle(dictJson.getString("title"));
        }
        // num reads 0 when the key holds null.
        if (dictJson.containsKey("num")) {
            voteOption.setNum(dictJson.getIntValue("num"));
        }
        // is_vote reads false when the key holds null, and when the key is absent it is never set.
        if (dictJson.containsKey("is_vote")) {
            voteOption.setIs_vote(dictJson.getBooleanValue("is_vote"));
        }
        return voteOption;
    }
}
