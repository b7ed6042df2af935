package org.apache.cordova.libsSource;

import android.app.Activity;

/**
 * Stand-in for the Cordova runtime's CordovaInterface (org.apache.cordova.libsSource, the in-app
 * copy the app names): what a plugin sees of its host, the activity showing the page.
 */
public interface CordovaInterface {
    Activity getActivity();
}
