/*
 * Holds the fields of a push notification payload and builds one from a JSON string. build parses
 * the string with fastjson and copies each recognized key into its matching field only when the
 * key is present, so absent keys leave their fields null. The alert text is DES-decrypted before
 * it is stored, so getAlert returns the decrypted text. A null input yields null rather than an
 * empty message. The other members are plain getters and setters.
 */
package com.jw.iworker.module.publicModule.ui.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commons.EncryptDecryptDES;

public class PushMessage {

    public static final String TYPE_NOTIFICATION = "notifications";



    private String badges;           //App角标
    private String consumer_key;     //appkey
    private String company_id;       //公司id
    private String module;           //模块
    private String post_id;          //唯一的模块号表ID
    private String user_id;          //推送对象id
    private String alert;       //通知内容字符串


    private String app_names;        //项目名
    private String device_tokens;    //设备token
    private String sound;


    public static PushMessage build(String dicString) {
        PushMessage message = null;
        if (dicString != null) {
            message = new PushMessage();
            // build does not catch parse errors, so malformed JSON makes parseObject throw to the
            // caller.
            JSONObject jsonObject = JSON.parseObject(dicString);
            // The JSON key is the singular "badge", while the field it fills is badges.
            if (jsonObject.containsKey("badge")) {
                // getString turns non-string JSON values, such as a number 3, into their text
                // form, here "3".
                message.setBadges(jsonObject.getString("badge"));
            }

            if (jsonObject.containsKey("consumer_key")) {
                message.setConsumer_key(jsonObject.getString("consumer_key"));
            }

            if (jsonObject.containsKey("company_id")) {
                message.setCompany_id(jsonObject.getString("company_id"));
            }

            if (jsonObject.containsKey("module")) {
                message.setModule(jsonObject.getString("module"));
            }

            if (jsonObject.containsKey("post_id")) {
                message.setPost_id(jsonObject.getString("post_id"));
            }

            if (jsonObject.containsKey("user_id")) {
                message.setUser_id(jsonObject.getString("user_id"));
            }


            if (jsonObject.containsKey("alert")) {
                String msg = jsonObject.getString("alert");
                // The payload carries the alert encrypted. decryptBasedDes uses the fixed key in
                // this call, and its result, not the raw payload text, is what setAlert stores.
                String msgEncry = EncryptDecryptDES.decryptBasedDes(msg, "DES_KEY_PLACEHOLDER");
                message.setAlert(msgEncry);
            }

            // Lists such as app_names and device_tokens are kept as the single string found in the
            // JSON and are not split here.
            if (jsonObject.containsKey("app_names")) {
                message.setApp_names(jsonObject.getString("app_names"));
            }

            if (jsonObject.containsKey("device_tokens")) {
                message.setDevice_tokens(jsonObject.getString("device_tokens"));
            }

            if (jsonObject.containsKey("sound")) {
                message.setSound(jsonObject.getString("sound"));
            }
        }
        return message;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getApp_names() {
        return app_names;
    }

    public void setApp_names(String app_names) {
        this.app_names = app_names;
    }

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getConsumer_key() {
        return consumer_key;
    }

    public void setConsumer_key(String consumer_key) {
        this.consumer_key = consumer_key;
    }

    public String getDevice_tokens() {
        return device_tokens;
    }

    public void setDevice_tokens(String device_tokens) {
        this.device_tokens = device_tokens;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
