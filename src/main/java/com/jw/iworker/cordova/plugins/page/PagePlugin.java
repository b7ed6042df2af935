/*
 * Lets JavaScript close the hosting activity with the "finish" action and passes any other action
 * to the base plugin.
 */
package com.jw.iworker.cordova.plugins.page;

import org.apache.cordova.libsSource.CallbackContext;
import org.apache.cordova.libsSource.CordovaArgs;
import org.apache.cordova.libsSource.CordovaPlugin;
import org.json.JSONException;

public class PagePlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        boolean result = false;
        // Matching is case-sensitive here, so only the exact string "finish" closes the activity.
        if("finish".equals(action)){
            cordova.getActivity().finish();
            result = true;
        }else {
            result = super.execute(action, args, callbackContext);
        }
        return result;
    }
}
