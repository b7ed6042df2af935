/*
 * Ties the lifecycle of SocketService to the CoreServiceReceiver that hears its broadcasts, and
 * keeps three listener lists that screens join to hear about chat, home red-dot and unread-count
 * changes. restartService and stopService pair service control with receiver registration, while
 * clear only drops the receiver. The two load methods fetch data over HTTP, write every row to the
 * local database through DbHandler, and then call notification_RedView once so home listeners
 * redraw. The listener lists are copy-on-write, so a listener can unregister itself during a
 * notification without breaking the loop.
 */
package com.jw.iworker.module.globeNetwork;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.MyInformationHelper;
import com.jw.iworker.db.Helper.MyMessageInfoHelper;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.RequestHandler;
import com.jw.iworker.module.chat.chatUtil.UnreadEventMsgBean;
import com.jw.iworker.receiver.CoreServiceReceiver;
import com.jw.iworker.util.PreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * socket 服务与推送消息的管理：启动/停止 SocketService，注册接收 socket 广播的 CoreServiceReceiver，
 * 把新消息、首页红点、未读人数的变化分发给界面，并从服务器加载会话列表和首页消息
 */
public class ServiceManager {

    /**
     * 首页消息的默认条目
     */
    private static final String[] DEFAULT_HOME_TYPES = {"private", "notifications", "flow", "invite", "task", "post", "workplan", "platform", "taskflow"};

    /**
     * Application context used to register receivers and to start and stop the service; it is held
     * for the manager's whole lifetime.
     */
    private IworkerApplication mApplication;
    /**
     * Null means no receiver is registered right now. registerReceiver and unregisterReceiver both
     * decide what to do from this field.
     */
    private CoreServiceReceiver mCoreServiceReceiver;

    /**
     * Iteration runs over a snapshot, so adding or removing a listener from inside a callback or
     * from another thread is allowed. The register methods keep each listener in a list at most
     * once.
     */
    private List<SocketChatChangeListener> mChatListeners = new CopyOnWriteArrayList<>();
    private List<SocketRedChangeListener> mRedListeners = new CopyOnWriteArrayList<>();
    private List<SocketChatMsgUnreadListener> mUnreadListeners = new CopyOnWriteArrayList<>();

    /**
     * The receiver is registered at construction, so broadcasts reach it even before any
     * restartService call.
     */
    public ServiceManager(IworkerApplication application) {
        this.mApplication = application;
        registerReceiver();
    }

    private void registerReceiver() {
        // This guard makes the method idempotent. Registering a second receiver would deliver
        // every broadcast twice.
        if (mCoreServiceReceiver == null) {
            mCoreServiceReceiver = new CoreServiceReceiver();
            // The base filter from CoreServiceReceiver is widened with the user-change and
            // disconnect actions.
            IntentFilter intentFilter = CoreServiceReceiver.getIntentFilter();
            intentFilter.addAction(CoreServiceReceiver.USER_CHANGE);
            intentFilter.addAction(CoreServiceReceiver.DIS_CONNECT);
            // From API 33 the three-argument overload with the export flag is used; older
            // platforms lack that parameter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 只接收本应用 SocketService 发出的广播
                mApplication.registerReceiver(mCoreServiceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mApplication.registerReceiver(mCoreServiceReceiver, intentFilter);
            }
        }
    }

    private void unregisterReceiver() {
        if (mCoreServiceReceiver != null) {
            // Unregistering a receiver the system no longer holds throws, so the error is caught
            // and the field is still cleared below.
            try {
                mApplication.unregisterReceiver(mCoreServiceReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulling the field lets a later registerReceiver create and register a fresh
            // receiver.
            mCoreServiceReceiver = null;
        }
    }

    /**
     * 丢掉和上一个用户/单位相关的连接状态（换单位、socket 服务销毁时）
     */
    public void clear() {
        // Only stops broadcast delivery; it leaves a running SocketService alone.
        unregisterReceiver();
    }

    /**
     * 用当前的用户、单位重新连接 socket；未登录时不连
     */
    public void restartService() {
        // Registers again first, because clear or stopService may have dropped the receiver.
        registerReceiver();
        // Stops first so the service starts anew with the current user and company, rather than
        // the running instance getting another start command.
        mApplication.stopService(new Intent(mApplication, SocketService.class));
        // If the token or the secret is blank, the service stays stopped.
        if (SocketConfig.getUserIsLogin(mApplication)) {
            mApplication.startService(SocketService.getIntent(mApplication));
        }
    }

    public void stopService() {
        mApplication.stopService(new Intent(mApplication, SocketService.class));
        unregisterReceiver();
    }

    /**
     * 从服务器取会话列表写入本地库，然后刷新首页
     */
    public void loadChatGroupsFromServer() {
        Map<String, Object> params = new HashMap<>();
        // Company id from app preferences, 0L when none is stored.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        // Requests a single page of 20 groups; no further pages are fetched here.
        params.put("count", 20);
        NetworkLayerApi.requestChatGroupList(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each element is parsed, marked as coming from the server (localCreated false),
                // has its dynamic count recorded under its link id, and is then stored.
                for (int i = 0; i < response.size(); i++) {
                    MyMessageGroup messageGroup = PrivateHelper.messageGroupWithDictionary(response.getJSONObject(i));
                    messageGroup.setLocalCreated(false);
                    PrivateHelper.setMessageGroupNumber(messageGroup.getLink_id(), messageGroup.getDynamic_num());
                    DbHandler.add(messageGroup);
                }
                // Listeners are notified once, after all rows are written, not once per row.
                notification_RedView();
            }
        }, new Response.ErrorListener() {
            // A failure is ignored: local data stays as it was and no listener is notified.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * 从服务器取首页各类消息（条数、最后一条、时间）写入本地库，然后刷新首页
     */
    public void loadHomeFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("message/home_list.json"), params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each element is written to two tables through saveHomeMessage.
                for (int i = 0; i < response.size(); i++) {
                    saveHomeMessage(response.getJSONObject(i));
                }
                notification_RedView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * 首次进入（本地还没有首页消息）时建好默认的条目
     */
    public void createDefaultHomeMessageModel() {
        // Each type becomes a JSON object holding only its type, for example {"type":"task"}, and
        // goes through the same save path as server rows; nine entries in all. No listener is
        // notified afterwards.
        for (String type : DEFAULT_HOME_TYPES) {
            JSONObject homeMessage = new JSONObject();
            homeMessage.put("type", type);
            saveHomeMessage(homeMessage);
        }
    }

    private void saveHomeMessage(JSONObject homeMessage) {
        // The same dictionary is stored as two models, one built by each helper.
        DbHandler.add(MyInformationHelper.homeMessageWithDictionary(homeMessage));
        DbHandler.add(MyMessageInfoHelper.homeMessageWithDictionary(homeMessage));
    }

    /**
     * Delivers the message to every registered chat listener in registration order, on the
     * caller's thread.
     */
    public void notification_ChatView(MyMessage message) {
        for (SocketChatChangeListener listener : mChatListeners) {
            listener.onChatRefresh(message);
        }
    }

    /**
     * No data is passed, so each listener must re-read the home state itself.
     */
    public void notification_RedView() {
        for (SocketRedChangeListener listener : mRedListeners) {
            listener.onRedRefresh();
        }
    }

    public void notificationUnreadEvent(UnreadEventMsgBean unreadEventMsgBean) {
        for (SocketChatMsgUnreadListener listener : mUnreadListeners) {
            listener.onMsgUnreadEvent(unreadEventMsgBean);
        }
    }

    /**
     * The contains check keeps duplicates out, comparing with the listener's equals.
     */
    public void registerChatListener(SocketChatChangeListener listener) {
        if (!mChatListeners.contains(listener)) {
            mChatListeners.add(listener);
        }
    }

    public void unRegisterChatListener(SocketChatChangeListener listener) {
        // Removing a listener that was never registered does nothing.
        mChatListeners.remove(listener);
    }

    public void registerHomeRedListener(SocketRedChangeListener listener) {
        if (!mRedListeners.contains(listener)) {
            mRedListeners.add(listener);
        }
    }

    public void unRegisterHomeRedListener(SocketRedChangeListener listener) {
        mRedListeners.remove(listener);
    }

    public void registerChatMsgUnreadListener(SocketChatMsgUnreadListener listener) {
        if (!mUnreadListeners.contains(listener)) {
            mUnreadListeners.add(listener);
        }
    }

    public void unChatMsgUnreadListener(SocketChatMsgUnreadListener listener) {
        mUnreadListeners.remove(listener);
    }
}
