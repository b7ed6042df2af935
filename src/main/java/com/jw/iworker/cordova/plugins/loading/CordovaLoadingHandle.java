/*
 * Shows a loading dialog when the first page starts loading and hides it whenever a page finishes
 * or the plugin is destroyed. A one-time flag keeps later page loads from showing it again.
 */
package com.jw.iworker.cordova.plugins.loading;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.util.PromptManager;

import org.apache.cordova.libsSource.CordovaPlugin;

public class CordovaLoadingHandle extends CordovaPlugin {

    private MaterialDialog materialLoadView;
    /**
     * Set false after the first show and never reset, so each plugin instance shows the dialog at
     * most once.
     */
    private boolean isFirstShowDialog = true;

    @Override
    public Object onMessage(String id, Object data) {
        if("onPageStarted".equals(id)){
            if(materialLoadView == null && isFirstShowDialog){
                materialLoadView = PromptManager.showMaterialLoadView(cordova.getActivity(), "拼命加载中...", true);
                isFirstShowDialog = false;
            }
        }else if("onPageFinished".equals(id)){
                dismissDialog();
        }

        // Every message, handled or not, is still passed on to the base plugin.
        return super.onMessage(id, data);
    }

    private void dismissDialog() {
        if(materialLoadView != null && materialLoadView.isShowing()){
            materialLoadView.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
