/*
 * Routes broadcasts from the app's core socket connection to database writes, UI notifications
 * through the application's service manager, or network requests. Each broadcast is told apart by
 * an action string ending in the package name. Any payload arrives as a string in the "data"
 * extra, which most branches parse as JSON with fastjson. getIntentFilter builds the filter a
 * caller registers this receiver with. The connection flag lives on the instance, so reloads after
 * reconnecting depend on one receiver instance seeing both the disconnect and the connect
 * broadcasts.
 */
package com.jw.iworker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.MyInformationHelper;
import com.jw.iworker.db.Helper.MyMessageInfoHelper;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyInformation;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.db.model.New.MyMessageInfo;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.chat.chatUtil.UnreadEventMsgBean;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoreServiceReceiver extends BroadcastReceiver {

    /**
     * Action names are built when the class loads, from the application context's package name, so
     * IworkerApplication's context must already exist then; the strings differ for each installed
     * package name.
     */
    public final static String CONNECT = "core_socket_connect_" + IworkerApplication.getContext().getPackageName();
    public final static String CHATEVENT = "core_socket_chatEvent_" + IworkerApplication.getContext().getPackageName();
    public final static String RED = "core_socket_red_" + IworkerApplication.getContext().getPackageName();
    public final static String UNREADEVENT = "unread_" + IworkerApplication.getContext().getPackageName();
    public final static String PUSH = "core_socket_push_" + IworkerApplication.getContext().getPackageName();
    public final static String DIS_CONNECT = "core_socket_disconnect_" + IworkerApplication.getContext().getPackageName();
    public final static String ORG_CHANGE = "org_change_" + IworkerApplication.getContext().getPackageName();
    public final static String USER_CHANGE = "user_change_" + IworkerApplication.getContext().getPackageName();
    public final static String BASE_CONFIG = "base_config_" + IworkerApplication.getContext().getPackageName();

    /**
     * Unlike the other payload actions, this one carries the session id as plain text in "data",
     * not as JSON.
     */
    public final static String SET_SOCKET_SESSION_ID = "set_socket_session_id_" + IworkerApplication.getContext().getPackageName();

    /**
     * Set true by DIS_CONNECT; the CONNECT branch reads it and then inverts it.
     */
    private boolean isConnectFromDisconnect = false;

    @Override
    public void onReceive( Context context,  Intent intent) {
        // Only ORG_CHANGE, BASE_CONFIG and SET_SOCKET_SESSION_ID check data for blank before using
        // it; the chat, red and unread branches parse it directly.
        String action = intent.getAction();
        String data = intent.getStringExtra("data");
        if (CONNECT.equals(action)) {
            // Trace: after DIS_CONNECT sets the flag to true, the next CONNECT reloads chat groups
            // and home data and then flips the flag to false. A CONNECT that finds false skips the
            // reload and flips the flag to true, so a following CONNECT with no disconnect between
            // them does reload.
            if (isConnectFromDisconnect) {
                IworkerApplication.getInstance().mServiceManager.loadChatGroupsFromServer();
                IworkerApplication.getInstance().mServiceManager.loadHomeFromServer();
            }
            // The config version check runs on every CONNECT, whatever the flag holds.
            checkIncrementDataChange();
            isConnectFromDisconnect = !isConnectFromDisconnect;
        } else if (CHATEVENT.equals(action)) {
            // The parsed message and the raw JSON string both go to the conversation update, and
            // the chat view is notified only after that database write.
            MyMessage cmm = PrivateHelper.messageWithDictionary(JSON.parseObject(data));
            PrivateHelper.updateConversationInfoToDB(cmm,data);
            IworkerApplication.getInstance().mServiceManager.notification_ChatView(cmm);
        } else if (RED.equals(action)) {
            // One parsed object feeds two helpers; both records are stored before the red view is
            // notified.
            JSONObject jsonObject = JSON.parseObject(data);

            MyInformation myInformation = MyInformationHelper.homeMessageWithDictionary(jsonObject);
            MyMessageInfo myMessageInfo = MyMessageInfoHelper.homeMessageWithDictionary(jsonObject);
            DbHandler.add(myInformation);
            DbHandler.add(myMessageInfo);

            IworkerApplication.getInstance().mServiceManager.notification_RedView();

        } else if (UNREADEVENT.equals(action)) {
            // The unread event is parsed and forwarded only; nothing is stored here.
            UnreadEventMsgBean unreadEventMsgBean = PrivateHelper.parseUnreadEventMsgBean(JSON.parseObject(data));
            IworkerApplication.getInstance().mServiceManager.notificationUnreadEvent(unreadEventMsgBean);
        } else if (PUSH.equals(action)) {

        } else if (DIS_CONNECT.equals(action)) {
            isConnectFromDisconnect = true;
        } else if (ORG_CHANGE.equals(action)) {
            if (StringUtils.isNotBlank(data)) {
                // Only the first entry of "orgs" is sent. Example:
                // {"company_id":5,"orgs":[{"org":12},{"org":13}]} gives company_id=5 and
                // org_ids=[12].
                long company_id = JSON.parseObject(data).getLongValue("company_id");
                JSONArray orgs = new JSONArray();
                orgs.add(0, JSON.parseObject(data).getJSONArray("orgs").getJSONObject(0).getLongValue("org"));
                Map<String, Object> param = new HashMap<>();
                param.put("company_id", company_id);
                param.put("org_ids", orgs);
                NetworkLayerApi.requestOrgChangeList(param
                        , new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
            }
        } else if (USER_CHANGE.equals(action)) {
            NetworkLayerApi.requestUserList(
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The list is stored only when "ret" is true and "data" is present;
                            // this local "data" hides the broadcast's data string. Each element is
                            // converted by UserHelper, and all users are written in one addAll
                            // call.
                            if (response.getBoolean("ret") && response.get("data") != null) {
                                JSONArray data = response.getJSONArray("data");
                                List<MyUser> myUsers = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    myUsers.add(UserHelper.userWithDictionary(data.getJSONObject(i)));
                                }
                                DbHandler.addAll(myUsers);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });

        } else if (BASE_CONFIG.equals(action)) {
            if (StringUtils.isNotBlank(data)) {
                // As in ORG_CHANGE, only the first entry is used:
                // {"company_id":5,"refreshs":[{"key":"a"},{"key":"b"}]} gives config_keys=["a"].
                long company_id = JSON.parseObject(data).getLongValue("company_id");
                JSONArray keys = new JSONArray();
                keys.add(0, JSON.parseObject(data).getJSONArray("refreshs").getJSONObject(0).getString("key"));
                Map<String, Object> param = new HashMap<>();
                param.put("company_id", company_id);
                param.put("config_keys", keys);
                NetworkLayerApi.requestBaseConfig(param,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
            }
        } else if (SET_SOCKET_SESSION_ID.equals(action)) {
            if (!TextUtils.isEmpty(data)) {
                // The session id is kept under "socket.session_id"; null or empty data leaves the
                // earlier value in place.
                PreferencesUtils.putPreferenceValue("socket.session_id", data);
            }
        }
    }


    /**
     * Asks the server for the config version; called from the CONNECT branch on each connect.
     */
    private void checkIncrementDataChange() {
        NetworkLayerApi.checkConfigVersion(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


    /**
     * Builds a new filter on each call, from the action constants added below.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CoreServiceReceiver.CONNECT);
        intentFilter.addAction(CoreServiceReceiver.CHATEVENT);
        intentFilter.addAction(CoreServiceReceiver.RED);
        intentFilter.addAction(PUSH);
        intentFilter.addAction(BASE_CONFIG);
        intentFilter.addAction(ORG_CHANGE);
        intentFilter.addAction(SET_SOCKET_SESSION_ID);
        intentFilter.addAction(UNREADEVENT);
        return intentFilter;

    }

}
