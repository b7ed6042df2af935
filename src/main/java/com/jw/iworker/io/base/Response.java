/*
 * Wraps the result of an HttpURLConnection by reading the status code and the whole body inside
 * the constructor. Callers can then use asString or asJSONObject after the connection has been
 * closed. Status codes of 400 and above read the error stream instead of the input stream.
 */
package com.jw.iworker.io.base;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * HttpURLConnection 的返回结果，构造时一次读完状态码和内容（连接随后就会断开）
 */
public class Response {

    private int statusCode;
    private String responseAsString;

    public Response(HttpURLConnection con) throws IOException {
        statusCode = con.getResponseCode();
        InputStream is = statusCode >= 400 ? con.getErrorStream() : con.getInputStream();
        // The chosen stream can be null, and then the body stays null.
        if (is != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            try {
                while ((len = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
            } finally {
                is.close();
            }
            // The bytes are decoded as UTF-8 only after the whole body has been read, so a
            // multi-byte character split across two 4096-byte reads is still decoded correctly.
            responseAsString = bos.toString("UTF-8");
        }
    }

    public String asString() {
        return responseAsString;
    }

    public JSONObject asJSONObject() throws JSONException {
        // Parses the body again on every call and throws JSONException when the text is not a JSON
        // object.
        return new JSONObject(responseAsString);
    }
}
