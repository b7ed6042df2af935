/*
 * Keeps a single socket.io connection to the push server and forwards its events to an
 * OnServerResponse callback. open builds the socket on first use, clears any listeners from an
 * earlier open, registers one listener per event and then connects. The user, company and token go
 * into the query once, when the socket is created, so after a change of user or company initSocket
 * or release must run before the next open. release removes every listener, disconnects and drops
 * the socket, so the next open builds a new one. mSocket and mOpenListener are the state shared by
 * these methods.
 */
package com.jw.iworker.module.globeNetwork;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 与推送服务器的 socket.io 连接。
 * 地址取偏好 key.app.socket.url（ClientApi 保存的 socket_url），没有则用接口的基础地址；
 * 握手带上 user_id、company_id 和 token，服务器据此把推送发给当前用户。
 */
public class IWSocket {

    /**
     * 服务器推送的业务事件
     */
    public static final String EVENT_RED = "red";
    /**
     * Each of these names is registered in open and routed to its own callback method; for example
     * "push" goes to onAndroidPush.
     */
    public static final String EVENT_UNREAD = "unread";
    public static final String EVENT_PUSH = "push";
    public static final String EVENT_USER_CHANGE = "user_change";
    public static final String EVENT_ORG_CHANGE = "org_change";
    public static final String EVENT_BASE_CONFIG = "base_config";

    /**
     * Created lazily by getInstance and never cleared, so every caller gets the same instance.
     */
    private static IWSocket sIWSocket;
    /**
     * Null before the first open and after release.
     */
    private Socket mSocket;
    /**
     * Kept so the next open can remove just this listener from the Manager, since mSocket.off()
     * clears only socket-level listeners.
     */
    private Emitter.Listener mOpenListener;

    private IWSocket() {
    }

    /**
     * Synchronized, so two threads calling it at once still get the same instance.
     */
    public static synchronized IWSocket getInstance() {
        if (sIWSocket == null) {
            sIWSocket = new IWSocket();
        }
        return sIWSocket;
    }

    /**
     * 丢掉旧连接，下次 open 时按当前的用户、单位重新建立
     */
    public void initSocket() {
        // Because the query is fixed when the socket is created, dropping the socket here makes
        // the next open read the current user, company and token.
        release();
    }

    /**
     * onServerResponse must not be null: each listener calls it without a check, so a null one
     * throws when the first event arrives. Only createSocket can throw MalformedURLException, so
     * reopening an existing socket never throws it.
     */
    public void open(final OnServerResponse onServerResponse) throws MalformedURLException {
        if (mSocket == null) {
            // First open, or first open after release: build the socket with the current address
            // and credentials.
            mSocket = createSocket();
        } else {
            // Clears every socket-level listener from the previous open; without this each reopen
            // would add another copy of each callback.
            mSocket.off();
            if (mOpenListener != null) {
                // The open listener lives on the Manager, which mSocket.off() does not touch, so
                // it is removed by reference here.
                mSocket.io().off(Manager.EVENT_OPEN, mOpenListener);
            }
        }
        mOpenListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onOpen(args);
            }
        };
        // Registered on io(), the Manager, because the open event is emitted there rather than on
        // the socket.
        mSocket.io().on(Manager.EVENT_OPEN, mOpenListener);
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onConnect(args);
            }
        }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onDisconnect(args);
            }
        }).on(Socket.EVENT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onError(args);
            }
        }).on(Socket.EVENT_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onMessage(args);
            }
        }).on(Socket.EVENT_RECONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onReconnect(args);
            }
        }).on(Socket.EVENT_RECONNECT_ATTEMPT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onReconnectAttempt(args);
            }
        }).on(Socket.EVENT_RECONNECT_FAILED, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onReconnectFailed(args);
            }
        }).on(Socket.EVENT_RECONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onReconnectError(args);
            }
        }).on(Socket.EVENT_RECONNECTING, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onReconnecting(args);
            }
        }).on(EVENT_RED, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onRed(args);
            }
        }).on(EVENT_UNREAD, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onUnread(args);
            }
        }).on(EVENT_PUSH, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onAndroidPush(args);
            }
        }).on(EVENT_USER_CHANGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onUserChange(args);
            }
        }).on(EVENT_ORG_CHANGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onOrgChange(args);
            }
        }).on(EVENT_BASE_CONFIG, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onServerResponse.onBaseConfig(args);
            }
        });
        // connect() comes last so that every listener is in place before the first event can
        // arrive.
        mSocket.connect();
    }

    private Socket createSocket() throws MalformedURLException {
        // Read with a default of "", so a missing preference comes back as an empty string and is
        // handled by the blank check below.
        String socketUrl = (String) PreferencesUtils.getPreferenceValue("key.app.socket.url", "");
        if (StringUtils.isBlank(socketUrl)) {
            // 没有单独的 socket 地址时连接口服务器本身（只取协议、主机和端口，路径会被当成 namespace）
            URL apiUrl = new URL(URLConstants.getUrlWithNoAPIVersion("/"));
            socketUrl = apiUrl.getProtocol() + "://" + apiUrl.getAuthority();
        }
        IO.Options options = new IO.Options();
        // Makes IO.socket build a new Manager instead of reusing a cached one for the same URL, so
        // a socket rebuilt after release does not share the old connection.
        options.forceNew = true;
        // Turns on automatic reconnection, which is what makes the reconnect events wired in open
        // fire.
        options.reconnection = true;
        // The three values are read from SocketConfig only here, at creation, which is why a
        // credential change needs release before open.
        options.query = "user_id=" + SocketConfig.getUserId(IworkerApplication.getContext())
                + "&company_id=" + SocketConfig.getCompanyId(IworkerApplication.getContext())
                + "&token=" + SocketConfig.getToken(IworkerApplication.getContext());
        try {
            // IO.socket throws URISyntaxException for a malformed address.
            return IO.socket(socketUrl, options);
        } catch (URISyntaxException e) {
            // Wrapped so callers of open handle a single checked exception type.
            throw new MalformedURLException(e.getMessage());
        }
    }

    /**
     * Returns null before the first open and after release.
     */
    public Socket getSocket() {
        return mSocket;
    }

    public void release() {
        // Does nothing when no socket exists, so it can be called again without effect.
        if (mSocket != null) {
            mSocket.off();
            // Removes all Manager listeners, including the open listener, which mSocket.off()
            // leaves in place.
            mSocket.io().off();
            // Listeners are removed before disconnect, so the disconnect event is not forwarded to
            // the callback.
            mSocket.disconnect();
            // Clearing the reference makes the next open call createSocket again.
            mSocket = null;
        }
    }
}
