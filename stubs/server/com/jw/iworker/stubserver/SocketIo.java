/*
 * Backend stand-in (test only): the push side the app's IWSocket (io.socket client 1.0.0) connects
 * to. A minimal Socket.IO 2 / Engine.IO 3 server over long polling only (no upgrade offered):
 * handshake, ping/pong, the default namespace, and server-to-client events ("message", "red",
 * "unread", ...) for the user named in the handshake query (user_id).
 */
package com.jw.iworker.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Serves Engine.IO 3 long polling: a handshake gets the open packet and the default-namespace
 * connect in one payload, POSTs carry the client's pings and closes, and each GET poll drains the
 * packets that emit queued for that session. Unlike a standard Engine.IO server, it offers no
 * websocket upgrade and never drops a session whose pings stop, so a session lasts until the
 * client sends a close or close() runs.
 */
class SocketIo {

    private static final int PING_INTERVAL = 25000;
    private static final int PING_TIMEOUT = 60000;
    /** a poll with nothing to deliver is answered with a noop after this long */
    private static final int POLL_WAIT = 20000;

    private static class Client {
        String sid;
        long userId;
        final LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<>();
        final Set<String> subscribedLinks = new HashSet<>();
    }

    private final Map<String, Client> clients = new LinkedHashMap<>();

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        StubServer.parseForm(exchange.getRequestURI().getRawQuery(), query);
        String sid = query.get("sid");
        if (sid == null) {
            handshake(exchange, query);
            return;
        }
        Client client;
        synchronized (clients) {
            client = clients.get(sid);
        }
        if (client == null) {
            reply(exchange, 400, "application/json", "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            for (String packet : decodePayload(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8))) {
                received(client, packet);
            }
            reply(exchange, 200, "text/html", "ok");
        } else {
            List<String> packets = new ArrayList<>();
            try {
                String first = client.outbox.poll(POLL_WAIT, TimeUnit.MILLISECONDS);
                packets.add(first == null ? "6" : first);
                client.outbox.drainTo(packets);
            } catch (InterruptedException e) {
                packets.add("6");
            }
            reply(exchange, 200, "text/plain; charset=UTF-8", encodePayload(packets));
        }
    }

    private void handshake(HttpExchange exchange, Map<String, String> query) throws IOException {
        Client client = new Client();
        client.sid = UUID.randomUUID().toString().replace("-", "");
        try {
            client.userId = Long.parseLong(query.get("user_id"));
        } catch (Exception ignored) {
            client.userId = 0;
        }
        synchronized (clients) {
            clients.put(client.sid, client);
        }
        String open = "0{\"sid\":\"" + client.sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL
                + ",\"pingTimeout\":" + PING_TIMEOUT + "}";
        // connected to the default namespace right away
        List<String> packets = new ArrayList<>();
        packets.add(open);
        packets.add("40");
        reply(exchange, 200, "text/plain; charset=UTF-8", encodePayload(packets));
    }

    /**
     * Only pings and close or namespace-disconnect packets are acted on; any event or ack packet
     * the client sends is dropped, where a Socket.IO server would pass it to its listeners.
     */
    private void received(Client client, String packet) {
        if (packet.startsWith("2")) {
            client.outbox.add("3" + packet.substring(1));
        } else if (packet.startsWith("1") || packet.startsWith("41")) {
            synchronized (clients) {
                clients.remove(client.sid);
            }
        }
    }

    /** chat screens subscribe their socket to a conversation while they are open */
    void subscribe(String sid, String linkId, boolean on) {
        synchronized (clients) {
            Client client = sid == null ? null : clients.get(sid);
            if (client != null && linkId != null) {
                if (on) {
                    client.subscribedLinks.add(linkId);
                } else {
                    client.subscribedLinks.remove(linkId);
                }
            }
        }
    }

    /** an event to every socket of the user; "unread" only to sockets showing that conversation */
    void emit(long userId, String event, Object data) {
        String packet = "42" + JSON.toJSONString(new JSONArray(List.of(event, data)), SerializerFeature.DisableCircularReferenceDetect);
        String linkId = "unread".equals(event) ? ((JSONObject) data).getString("link_id") : null;
        synchronized (clients) {
            for (Client client : clients.values()) {
                if (client.userId == userId && (linkId == null || client.subscribedLinks.contains(linkId))) {
                    client.outbox.add(packet);
                }
            }
        }
    }

    // Engine.IO 3 text payload: <length>:<packet> repeated

    /** wakes every waiting poll so the server can stop */
    void close() {
        synchronized (clients) {
            for (Client client : clients.values()) {
                client.outbox.add("6");
            }
            clients.clear();
        }
    }

    private static String encodePayload(List<String> packets) {
        StringBuilder payload = new StringBuilder();
        for (String packet : packets) {
            payload.append(packet.length()).append(':').append(packet);
        }
        return payload.toString();
    }

    private static List<String> decodePayload(String payload) {
        List<String> packets = new ArrayList<>();
        int i = 0;
        while (i < payload.length()) {
            int colon = payload.indexOf(':', i);
            if (colon < 0) {
                break;
            }
            int length = Integer.parseInt(payload.substring(i, colon));
            packets.add(payload.substring(colon + 1, colon + 1 + length));
            i = colon + 1 + length;
        }
        return packets;
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
