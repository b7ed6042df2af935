package org.apache.cordova.libsSource;

import org.json.JSONObject;

/**
 * Stand-in for the Cordova runtime's PluginResult: the answer to a plugin call, success (OK) or
 * failure (ERROR), with its message as JSON text, and whether the page's callback stays for more
 * answers (keepCallback).
 */
public class PluginResult {

    public enum Status {
        OK, ERROR
    }

    private final Status status;
    private final String encodedMessage;
    private boolean keepCallback;

    public PluginResult(Status status) {
        this.status = status;
        this.encodedMessage = "null";
    }

    public PluginResult(Status status, String message) {
        this.status = status;
        this.encodedMessage = message == null ? "null" : JSONObject.quote(message);
    }

    public PluginResult(Status status, JSONObject message) {
        this.status = status;
        this.encodedMessage = message == null ? "null" : message.toString();
    }

    public Status getStatus() {
        return status;
    }

    public String getEncodedMessage() {
        return encodedMessage;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }
}
