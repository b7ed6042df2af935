package org.apache.cordova.libsSource;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the Cordova runtime's CordovaArgs: the arguments a page passed to a plugin call, a
 * JSON array read by position.
 */
public class CordovaArgs {
    private final JSONArray baseArgs;

    public CordovaArgs(JSONArray args) {
        this.baseArgs = args;
    }

    public boolean isNull(int index) {
        return baseArgs.isNull(index);
    }

    public String getString(int index) throws JSONException {
        return baseArgs.getString(index);
    }
}
