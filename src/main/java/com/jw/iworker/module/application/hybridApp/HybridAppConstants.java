/*
 * Shared Intent keys and storage paths for hybrid web apps: bundles live in a hybridApp folder
 * under the app's files directory, one subfolder per app id, with index.html as entry page.
 */
package com.jw.iworker.module.application.hybridApp;

import com.jw.iworker.IworkerApplication;

public interface HybridAppConstants {
    /**
     * Both paths read the application context once, when this interface is first initialized.
     */
    String INTERNAL_STORAGE_WEB_PATH = IworkerApplication.getContext().getFilesDir()+HybridAppConstants.WEB_PATH;
    String WEB_PATH = "/hybridApp/";
    String LOAD_WEB_PATH = "file:///"+IworkerApplication.getContext().getFilesDir()+WEB_PATH;
    String DEFAULT_PAGE = "/index.html";
    String HYBIRD_PATH = "hybird_path";
    String INTENT_APP_ID = "intent_app_id";
    String MESSAGE_TYPE_APPLICATION = "application";
    String IS_CHANGE_APPLICATION_MOUDLE = "is_change_application_moudle";
}
