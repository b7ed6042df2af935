/*
 * Builds and updates MemberModel objects from server JSON. memberModelWithDictionary starts from
 * the stored Realm copy when one exists, or from a new model with the given id. It then overlays
 * the JSON through updateMemberModelWithDictJson, so keys the server leaves out keep their stored
 * values. updateMemberModelWithDictJson is also called on its own by MemberListModelParse for
 * fresh models.
 */
package com.jw.iworker.module.member.parse;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.Helper.DbHelper;
import com.jw.iworker.module.member.model.MemberModel;

import io.realm.Realm;

public class MemberModelHelper extends DbHelper {
    /**
     * Reads the id with getLongValue, so a missing id gives 0 and the lookup runs with 0.
     */
    public static MemberModel memberModelWithDictionary(JSONObject dictJson) {
        long modelId = dictJson.getLongValue("id");
        MemberModel memberModel;

        Realm realm = getRealm();
        MemberModel myOldMember = findById(realm, MemberModel.class, modelId);
        if (myOldMember == null) {
            memberModel = new MemberModel();
            memberModel.setId(modelId);
        } else {
            // copyFromRealm gives a detached copy, so the setters below work outside a write
            // transaction and the object remains usable after the Realm is closed. The result is
            // not written back to Realm here.
            memberModel = realm.copyFromRealm(myOldMember);
        }

        MemberModelHelper.updateMemberModelWithDictJson(memberModel, dictJson);

        // Runs after the copy and update, so no live Realm object is used once this call returns.
        closeReadRealm(realm);

        return memberModel;
    }

    /**
     * Copies each key only when it is present, leaving the field unchanged otherwise. The birthday
     * field is the one exception. With no "birthday" key, or with the text "(null)", it is set to
     * "", so an old birthday is cleared rather than kept. The id is never copied here.
     */
    public static void updateMemberModelWithDictJson(MemberModel memberModel, JSONObject dictJson) {
        if (dictJson.containsKey("company_id")) {
            memberModel.setCompany_id(dictJson.getLongValue("company_id"));
        }

        if (dictJson.containsKey("name")) {
            memberModel.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("first_char")) {
            memberModel.setFirst_char(dictJson.getString("first_char"));
        }
        if (dictJson.containsKey("full_char")) {
            memberModel.setFull_char(dictJson.getString("full_char"));
        }

        if (dictJson.containsKey("phone")) {
            memberModel.setPhone(dictJson.getString("phone"));
        }
        if (dictJson.containsKey("gender")) {
            memberModel.setGender(dictJson.getString("gender"));
        }
        if (dictJson.containsKey("gender_name")) {
            memberModel.setGender_name(dictJson.getString("gender_name"));
        }
        // A real value such as "1990-05-01" is stored as is.
        if (dictJson.containsKey("birthday") && !"(null)".equals(dictJson.getString("birthday"))) {
            memberModel.setBirthday(dictJson.getString("birthday"));
        } else {
            memberModel.setBirthday("");
        }

        if (dictJson.containsKey("card_no")) {
            memberModel.setCard_no(dictJson.getString("card_no"));
        }

        if (dictJson.containsKey("level_name")) {
            memberModel.setLevel_name(dictJson.getString("level_name"));
        }
        if (dictJson.containsKey("level_seq")) {
            memberModel.setLevel_seq(dictJson.getLongValue("level_seq"));
        }
        if (dictJson.containsKey("total_integral")) {
            memberModel.setTotal_integral(dictJson.getDoubleValue("total_integral"));
        }
        if (dictJson.containsKey("total_expense")) {
            memberModel.setTotal_expense(dictJson.getDoubleValue("total_expense"));
        }

        if (dictJson.containsKey("builder_id")) {
            memberModel.setBuilder_id(dictJson.getLongValue("builder_id"));
        }

        if (dictJson.containsKey("builder_name")) {
            memberModel.setBuilder_name(dictJson.getString("builder_name"));
        }

        if (dictJson.containsKey("build_date")) {
            memberModel.setBuild_date(dictJson.getDoubleValue("build_date"));
        }

        if (dictJson.containsKey("operator_id")) {
            memberModel.setOperator_id(dictJson.getLongValue("operator_id"));
        }

        if (dictJson.containsKey("operator_name")) {
            memberModel.setOperator_name(dictJson.getString("operator_name"));
        }

        if (dictJson.containsKey("operate_date")) {
            memberModel.setOperate_date(dictJson.getDoubleValue("operate_date"));
        }

        // getBooleanValue turns the JSON value into a primitive boolean.
        if (dictJson.containsKey("is_delete")) {
            memberModel.setIs_delete(dictJson.getBooleanValue("is_delete"));
        }

        if (dictJson.containsKey("note")) {
            memberModel.setNote(dictJson.getString("note"));
        }

        if (dictJson.containsKey("balance")) {
            memberModel.setBalance(dictJson.getDoubleValue("balance"));
        }
    }
}
