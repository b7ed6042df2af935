/*
 * Keeps the app's Socket.IO connection open in the background and passes its events to the rest of
 * the app as broadcasts. onCreate reads the user, company and token from SocketConfig, gets the
 * shared IWSocket and calls open. open registers one OnServerResponse, and each callback either
 * forwards the first event argument in an app-scoped broadcast, appends a line to the log file
 * through FileUtils, or does both. On open, connect and reconnect, the engine session id is read
 * by reflection and broadcast as well. onDestroy releases the socket and drops the reference to
 * it.
 */
package com.jw.iworker.module.globeNetwork;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.receiver.CoreServiceReceiver;
import com.jw.iworker.util.DesUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ReflectUtils;

import io.socket.client.Manager;
import io.socket.engineio.client.Socket;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SocketService extends Service {

    /**
     * Service Name
     */
    public final static String SERVICE_NAME = "com.iworker.ui.chat.socket.SocketService";

    /**
     * socket 重启 ACTION
     */
    public final static String RESTART_ACTION = SERVICE_NAME + ".Socket.RestartAction";

    /**
     * socket 重启 ACTION TYPE
     */
    public final static String SOCKET_TYPE = SERVICE_NAME + ".Socket.RestartType";

    /**
     * socket 重启 ACTION CATEGORY
     */
    public final static String SOCKET_CATEGORY = SERVICE_NAME + ".Socket.RestartCategory";
    private NotificationManager mNotifMan;
    /**
     * Shared wrapper from IWSocket.getInstance(). onDestroy releases it and sets it to null, and
     * sendSocketSessionIdBroad checks for that null before using it.
     */
    private IWSocket mIwSocket;

    private long userId;//用户id
    private long companyId;//单位id
    private String access_token;//秘钥token值

    private SimpleDateFormat df;//设置日期格式

    @Override
    public void onCreate() {
        super.onCreate();
        // These identity fields are set only here, once per service instance, and are used only to
        // build log lines.
        userId = SocketConfig.getUserId(getApplicationContext());
        companyId = SocketConfig.getCompanyId(getApplicationContext());
        access_token = SocketConfig.getToken(getApplicationContext());
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        if (mIwSocket == null) {
            mIwSocket = IWSocket.getInstance();
            mNotifMan = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        } else {
            mIwSocket.initSocket();
        }
        // A malformed server URL only prints the stack trace, so the service stays alive without a
        // connection.
        try {
            open();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The connection is opened in onCreate, so further start requests do nothing here. With
        // START_NOT_STICKY the system does not recreate the service on its own after killing it.
        return Service.START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; other components hear from it only through the broadcasts
        // it sends.
        return null;
    }

    /**
     * Builds the callback set and hands it to IWSocket.open in one step; it runs once per
     * onCreate.
     */
    private void open() throws MalformedURLException {
        OnServerResponse onServerResponse = new OnServerResponse() {
            @Override
            public void onOpen(Object[] args) {
                //连接开启的时候
                sendSocketSessionIdBroad();
            }

            @SuppressLint("NewApi")
            @Override
            public void onMessage(Object[] args) {
                //Socket服务器广播消息
                sendBroadCast(CoreServiceReceiver.CHATEVENT, args);
            }

            @Override
            public void onError(Object[] args) {
                //Socket服务出现错误
                FileUtils.writeFile(getString(args, "错误的断开连接", "onError"), true);
            }

            @Override
            public void onDisconnect(Object[] args) {
                //Socket服务断开了
                FileUtils.writeFile(getString(args, "失去连接", "onDisconnect"), true);
                // The disconnect broadcast carries no "data" extra, because args is null.
                sendBroadCast(CoreServiceReceiver.DIS_CONNECT, null);
            }

            @Override
            public void onConnect(Object[] args) {
                //已经连接上了
                sendSocketSessionIdBroad();
                FileUtils.writeFile(getString(args, "已经连上", "onConnect"), true);
                sendBroadCast(CoreServiceReceiver.CONNECT, null);
            }

            @Override
            public void onRed(Object[] args) {
                //加入新红点
                sendBroadCast(CoreServiceReceiver.RED, args);
            }

            @Override
            public void onUnread(Object[] args) {
                //加入新未读数
                sendBroadCast(CoreServiceReceiver.UNREADEVENT, args);
            }

            @Override
            public void onReconnect(Object[] args) {
                //重连开始
                FileUtils.writeFile(getString(args, "重连开始", "onReconnect"), true);
                sendSocketSessionIdBroad();
            }

            @Override
            public void onReconnectAttempt(Object[] args) {
                //尝试重连
                FileUtils.writeFile(getString(args, "尝试重连", "onReconnectAttempt"), true);
            }

            @Override
            public void onReconnectFailed(Object[] args) {
                //重连失败
                FileUtils.writeFile(getString(args, "重连失败", "onReconnectFailed"), true);
            }

            @Override
            public void onReconnectError(Object[] args) {
                //重连错误
                FileUtils.writeFile(getString(args, "重连错误", "onReconnectError"), true);
            }

            @Override
            public void onReconnecting(Object[] args) {
                //重连中
                FileUtils.writeFile(getString(args, "重连中", "onReconnecting"), true);
            }

            // Android push events are received but ignored.
            @Override
            public void onAndroidPush(Object[] args) {

            }

            @Override
            public void onUserChange(Object[] args) {
                //用户信息更改
                sendBroadCast(CoreServiceReceiver.USER_CHANGE, args);
            }

            @Override
            public void onOrgChange(Object[] args) {
                //部门信息更改
                sendBroadCast(CoreServiceReceiver.ORG_CHANGE, args);
            }

            @Override
            public void onBaseConfig(Object[] args) {
                //基础信息更改
                sendBroadCast(CoreServiceReceiver.BASE_CONFIG, args);
            }
        };
        mIwSocket.open(onServerResponse);
    }

    /**
     * The line holds, in order: company id, user id, the masked token, the action label, the
     * encoded first argument, the callback name in brackets, and the current time formatted by df.
     */
    private String getString(Object[] args, String action, String methodString) {
        // the token itself is masked so it never ends up in the log file
        return "单位ID:" + companyId + "." + "用户:" + userId + "." + "秘钥token值:" + "***" + "接受到了" + action + ":" + getLogString(args) + "[" + methodString + "] " + "时间：" + df.format(new Date());
    }

    /**
     * Returns "" for a null or empty array. Otherwise it returns the Base64 of the first
     * argument's toString bytes in the platform default charset, so the payload is not written to
     * the log as plain text.
     */
    private String getLogString(Object[] args) {
        if (args == null) {
            return "";
        }
        if (args.length == 0) {
            return "";
        }
        return DesUtils.Base64.encode(args[0].toString().getBytes());
    }

    /**
     * setPackage limits delivery to this app's own receivers. Only args[0] is sent, as its
     * toString under "data". For example, {"abc"} gives data="abc", while null or {} sends the
     * bare action.
     */
    private void sendBroadCast(String action, Object[] args) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        if (args == null || args.length == 0) {

        } else {
            intent.putExtra("data", args[0].toString());
        }
        this.sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // First the service manager is cleared and the socket released, then the field is set to
        // null so later session-id requests are skipped.
        super.onDestroy();
        IworkerApplication.getInstance().mServiceManager.clear();
        mIwSocket.release();
        mIwSocket = null;
        FileUtils.writeFile("后台服务被干掉了,资源已经释放", true);
    }

    /**
     * Builds an explicit intent with the restart action, type and category. setDataAndType comes
     * last because setData alone would clear the type; it sets data and type together, and the
     * type is the same SOCKET_TYPE.
     */
    public static Intent getIntent(Context mContext) {
        Intent lIntent = new Intent(mContext, SocketService.class);
        lIntent.setAction(RESTART_ACTION);
        lIntent.setType(SOCKET_TYPE);
        lIntent.addCategory(SOCKET_CATEGORY);
        lIntent.setDataAndType(Uri.parse("wwww.baidu.com"), SOCKET_TYPE);
        lIntent.setPackage(mContext.getPackageName());
        return lIntent;
    }

    /**
     * Reads Manager's non-public "engine" field to reach the engine.io Socket, whose id() is the
     * session id. Any failure, such as a missing field, denied access or a null engine, is only
     * printed, and then no broadcast is sent.
     */
    public void sendSocketSessionIdBroad() {
        try {
            if (mIwSocket != null) {
                Manager io = mIwSocket.getSocket().io();
                Field field = ReflectUtils.getField(Manager.class, "engine");
                field.setAccessible(true);
                Socket innerSocketObj = (Socket) field.get(io);
                String sid = innerSocketObj.id();
                sendBroadCast(CoreServiceReceiver.SET_SOCKET_SESSION_ID, new String[]{sid});
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
