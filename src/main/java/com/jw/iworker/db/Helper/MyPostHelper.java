/*
 * Turns one JSON object for a post into a MyPost. If a post with the same id is already stored, it
 * starts from a detached copy of that post, so keys missing from the JSON keep their stored
 * values. The public entry opens a Realm only for that lookup and closes it before returning, and
 * nothing here writes the result back to the Realm. Scalars are copied key by key, nested objects
 * and arrays go to the matching helpers, and a last pass derives the display title and content
 * from apptype, using the user, group and relation data already filled in.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MySurvey;
import com.jw.iworker.db.model.New.MySurveyQuest;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyVoteOption;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.db.model.New.RelationData;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmList;

public class MyPostHelper extends DbHelper {
    /**
     * getLongValue gives 0 when "id" is missing, so a JSON object without an id is looked up and
     * built as id 0.
     */
    public static MyPost postWithDictionary(JSONObject dictJson){
        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();
        MyPost myPost;
        try {
            // If no post is stored under this id, a new unmanaged MyPost is made and only the keys
            // present in the JSON fill it.
            MyPost myOldPost = findById(realm, MyPost.class, id);
            if (myOldPost == null){
                myPost = new MyPost();
                myPost.setId(id);
            }else {
                // copyFromRealm returns an unmanaged copy, so its fields can be changed without a
                // write transaction and after the Realm is closed below.
                myPost = realm.copyFromRealm(myOldPost);
            }
            updatePostWithDict(myPost, dictJson);
        } finally {
            closeReadRealm(realm);
        }
        return myPost;
    }

    /**
     * Each key is applied only when present, so merging into a stored copy keeps the old values
     * for missing keys. "files" is the one exception and is cleared when absent. This must end
     * with organizingContent, because that step reads the apptype, user, group and relation_data
     * set here.
     */
    private static void updatePostWithDict(MyPost myPost, JSONObject dictJson){
        if (dictJson.containsKey("created_at"))myPost.setCreated_at(dictJson.getDouble("created_at"));
        if (dictJson.containsKey("lastreply"))myPost.setLastreply(dictJson.getDouble("lastreply"));
        if (dictJson.containsKey("is_media"))myPost.setIs_media(dictJson.getIntValue("is_media"));
        // A "media" key that is present but null leaves the earlier media in place.
        if (dictJson.containsKey("media")) {
            JSONObject media = dictJson.getJSONObject("media");
            if (media != null)
                myPost.setMedia(MyMediaHelp.mediaWithDictionary(media));
        }
        if (dictJson.containsKey("text")){
            myPost.setText(dictJson.getString("text"));
        }
        if (dictJson.containsKey("comments")) {
            myPost.setComments(dictJson.getIntValue("comments"));
        }
        if (dictJson.containsKey("source")){
            myPost.setSource(dictJson.getString("source"));
        }
        if (dictJson.containsKey("apptype")){
            myPost.setApptype(dictJson.getInteger("apptype"));
        }
        if (dictJson.containsKey("groupid")){
            myPost.setGroupid(dictJson.getLongValue("groupid"));
        }
        if (dictJson.containsKey("title")){
            myPost.setTitle(dictJson.getString("title"));
        }
        if (dictJson.containsKey("if_can_praise")){
            myPost.setIf_can_praise(dictJson.getBooleanValue("if_can_praise"));
        }
        if (dictJson.containsKey("praises")){
            myPost.setPraises(dictJson.getIntValue("praises"));
        }
        // A present array replaces the whole list with freshly parsed entries rather than merging
        // into the old one; su_records, su_title, pictures and files below follow the same rule.
        if (dictJson.containsKey("opt_list")) {
            JSONArray mOptArray = dictJson.getJSONArray("opt_list");
            if (mOptArray != null) {
                RealmList arrayList = new RealmList();
                for (int i = 0; i < mOptArray.size(); i++) {
                    MyVoteOption myVoteOption = VoteOptionHelper.voteOptionWithDictionary(mOptArray.getJSONObject(i));
                    arrayList.add(myVoteOption);
                }
                myPost.setOpt_list(arrayList);
            }
        }
        if (dictJson.containsKey("su_records")) {
            JSONArray mRecordsArray = dictJson.getJSONArray("su_records");
            if (mRecordsArray != null) {
                RealmList arrayList = new RealmList();
                for (int i = 0; i < mRecordsArray.size(); i++) {
                    MySurveyQuest mySurveyQuest = MySurveyQuestHelper.surveyQuestWithDictionary(mRecordsArray.getJSONObject(i));
                    arrayList.add(mySurveyQuest);
                }
                myPost.setSu_records(arrayList);
            }
        }
        if (dictJson.containsKey("su_title")){
            JSONArray mTitleArray = dictJson.getJSONArray("su_title");
            if (mTitleArray != null){
                RealmList arrayList = new RealmList();
                for (int i = 0; i < mTitleArray.size(); i++) {
                    MySurvey mySurvey = MySurveyHelp.surveyWithDictionary(mTitleArray.getJSONObject(i));
                    arrayList.add(mySurvey);
                }
                myPost.setSu_title(arrayList);
            }
        }
        if (dictJson.containsKey("type")){
            myPost.setType(dictJson.getIntValue("type"));
        }
        if (dictJson.containsKey("all_p_hit")){
            myPost.setAll_p_hit(dictJson.getIntValue("all_p_hit"));
        }
        if (dictJson.containsKey("all_hit")){
            myPost.setAll_hit(dictJson.getIntValue("all_hit"));
        }
        if (dictJson.containsKey("endtime")){
            myPost.setEndtime(dictJson.getDoubleValue("endtime"));
        }
        if (dictJson.containsKey("is_vote")){
            myPost.setIs_vote(dictJson.getBooleanValue("is_vote"));
        }
        if (dictJson.containsKey("is_end")){
            myPost.setIs_end(dictJson.getBooleanValue("is_end"));
        }
        // Kept as raw JSON text; organizingContent parses it again for apptype 1.
        if (dictJson.containsKey("relation_data")){
            myPost.setRelation_data(dictJson.getString("relation_data"));
        }
        if (dictJson.containsKey("pictures")) {
            JSONArray mPicturesArray = dictJson.getJSONArray("pictures");
            if (mPicturesArray != null) {
                RealmList arrayList = new RealmList();

                for (int i = 0; i < mPicturesArray.size(); i++) {
                    PostPicture postPicture = PostPicturesHelper.postPicturesWithDictionary(mPicturesArray.getJSONObject(i));
                    arrayList.add(postPicture);
                }
                myPost.setPictures(arrayList);
            }
        }
        if (dictJson.containsKey("files")){
            JSONArray mFilesArray = dictJson.getJSONArray("files");
            if (mFilesArray != null){
                RealmList arrayList = new RealmList();
                for (int i = 0; i < mFilesArray.size(); i++){
                    PostFile file = PostFileHelper.fileWithDictionary(mFilesArray.getJSONObject(i));
                    arrayList.add(file);
                }
                myPost.setFiles(arrayList);
            }
        }else {
            myPost.setFiles(null);
        }

        if (dictJson.containsKey("group_can_view")){
            myPost.setGroup_can_view(dictJson.getBooleanValue("group_can_view"));
        }
        if (dictJson.containsKey("sound_url")){
            myPost.setSound_url(dictJson.getString("sound_url"));
        }
        // User and group are parsed before organizingContent runs, so the title can include the
        // poster's name and the group name.
        if (dictJson.containsKey("user")){
            JSONObject user = dictJson.getJSONObject("user");
            if (user != null){
                MyUser myUser = UserHelper.userWithDictionary(user);
                myPost.setUser(myUser);
            }
        }
        if (dictJson.containsKey("group")){
            JSONObject group = dictJson.getJSONObject("group");
            if (group != null){
                MyGroup myGroup = GroupHelper.groupWithDictionary(group);
                myPost.setGroup(myGroup);
            }
        }

        if (dictJson.containsKey("if_can_delete"))myPost.setIf_can_delete(dictJson.getBooleanValue("if_can_delete"));
        // Runs last so it sees all fields set above; for apptypes 1, 6, 8 and 9, and for 2 when
        // text is present, it overwrites the title taken from the "title" key.
        organizingContent(myPost,dictJson);
    }


    /**
     * Title strings embed HTML font tags, so whatever displays them has to render that markup.
     * Apptypes not listed keep the title and content they already had.
     */
    private static void organizingContent(MyPost statusModel, JSONObject dictJson) {
        switch (statusModel.getApptype()) {
            case 1: {
                String groupName = "";
                if(statusModel.getGroup() != null){
                    groupName = statusModel.getGroup().getName();
                }
                // The relation's business name overrides the group name, and its customer name
                // overrides both because it is checked last. Example: group Sales, business B and
                // customer C give the user's name followed by 【C】 in grey.
                if (StringUtils.isNotBlank(statusModel.getRelation_data())) {
                    JSONObject mRelationData = JSONObject.parseObject(statusModel.getRelation_data());
                    RelationData relationData = RelationDataHelper.parsRelationWihtJson(mRelationData);
                    if (relationData != null && StringUtils.isNotBlank(relationData.getBusiness_name())) {
                        groupName = relationData.getBusiness_name();
                    }
                    if (relationData != null && StringUtils.isNotBlank(relationData.getCustomer_name())) {
                        groupName = relationData.getCustomer_name();
                    }
                }
                if(StringUtils.isNotBlank(groupName)){
                    statusModel.setTitle(UserManager.getName(statusModel.getUser()) + "<font color=#999999>【" + groupName + "】</font>");
                }else{
                    statusModel.setTitle(UserManager.getName(statusModel.getUser()));
                }
                // getString returns null when "text" is absent, so the content is cleared in that
                // case.
                statusModel.setContent(dictJson.getString("text"));
                break;
            }
            case 2: {
                // For apptype 2 the post text becomes the title and the content becomes a list of
                // assignee names.
                if (dictJson.containsKey("text")) {
                    statusModel.setTitle(dictJson.getString("text"));
                }
                // A present but null "assigns" array leaves the content unchanged; only a missing
                // key sets it to an empty string.
                if (dictJson.containsKey("assigns")) {
                    StringBuffer stringBuffer = new StringBuffer();
                    JSONArray jsonArray = dictJson.getJSONArray("assigns");
                    if(jsonArray != null) {
                        int length = jsonArray.size();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            int state = jsonObject.getIntValue("state");
                            if (jsonObject.containsKey("user")) {
                                JSONObject user = jsonObject.getJSONObject("user");
                                if (user != null) {
                                    MyUser assignUser = UserHelper.userWithDictionary(user);
                                    // State 0 gives the plain name, and any other state wraps it
                                    // in a green font tag; each name is followed by two spaces.
                                    // Example: A with state 0 and B with state 1 give "A  <font
                                    // size='10sp' color='#45bf7b'>B</font>  ".
                                    stringBuffer.append(state == 0 ? assignUser.getName() + "  " : "<font size='10sp' color='#45bf7b'>" + assignUser.getName() + "</font>  ");
                                }
                            }
                        }
                        statusModel.setContent(stringBuffer.toString());
                    }
                } else {
                    statusModel.setContent("");
                }
                break;
            }
            case 6: {
                statusModel.setTitle(UserManager.getName(statusModel.getUser()));
                statusModel.setContent(dictJson.getString("text"));
                break;
            }
            case 8:{
                // Apptypes 8 and 9 share this rule: the grey bracketed group name is appended only
                // when a group was parsed, and relation data is not consulted.
                statusModel.setTitle(statusModel.getGroup() != null ? UserManager.getName(statusModel.getUser()) + "<font color=#999999>【" + statusModel.getGroup().getName() + "】</font>" : UserManager.getName(statusModel.getUser()));
                statusModel.setContent(dictJson.getString("text"));
                break;
            }
            case 9: {
                    statusModel.setTitle(statusModel.getGroup() != null ? UserManager.getName(statusModel.getUser()) + "<font color=#999999>【" + statusModel.getGroup().getName() + "】</font>" : UserManager.getName(statusModel.getUser()));
                statusModel.setContent(dictJson.getString("text"));
                break;
            }

            // Leaves the title and content as they were set from the JSON keys.
            default:

                break;
        }
    }
}
