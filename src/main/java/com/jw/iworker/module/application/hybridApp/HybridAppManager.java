/*
 * Decides how to open a hybrid web app. It builds a version record from the server-side app model,
 * checks whether the app's folder and index.html exist in internal storage, and compares the
 * stored version with the server's. It then downloads the bundle, asks the user whether to update,
 * or opens the local copy. Downloads run through HybridAppResourceUpdateTask behind a progress
 * dialog, and results reach innerWebResListener, which forwards them to the caller's listener or,
 * when none was given, launches HybridAppActivity. The instance keeps the context, dialogs and
 * current task between calls, and destroy() releases them.
 */
package com.jw.iworker.module.application.hybridApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyInformation;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.GlobalVariableUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;

public class HybridAppManager {

    public static final int HYBRID_APP_TYPE = 2;
    public static final String HYBRID_APP_MODEL_TYPE = "third_max_app";
    private Context context;
    /**
     * Caller's callback for the current startApp call; it is replaced on every call and is null
     * for the overloads without one.
     */
    private HybridAppResourceUpdateTask.WebResUpdateListener listener;
    private MaterialDialog downloadProgressDialog;
    private MaterialDialog submitUpdateDialog;
    /**
     * Most recent download task, kept so the dialog's cancel button and destroy() can stop it.
     */
    private HybridAppResourceUpdateTask ResUpdateTask;

    /**
     * Receives every download or open outcome; each callback path ends by dismissing both dialogs.
     */
    private HybridAppResourceUpdateTask.WebResUpdateListener innerWebResListener = new HybridAppResourceUpdateTask.WebResUpdateListener() {
        @Override
        public void onSuccess(WebResourceVersionParam module) {
            if (HybridAppManager.this.listener != null) {
                HybridAppManager.this.listener.onSuccess(module);
            } else {
                Intent intent = new Intent(context, HybridAppActivity.class);
                intent.putExtra(HybridAppConstants.HYBIRD_PATH, HybridAppConstants.LOAD_WEB_PATH + module.getPath() + HybridAppConstants.DEFAULT_PAGE);
                intent.putExtra(HybridAppConstants.INTENT_APP_ID,module.getId());
                // A context that is not an Activity cannot start an activity without
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            dismissDialog();
        }

        @Override
        public void onProgress(float percent) {
            if (downloadProgressDialog != null) {
                // The dialog's bar has a maximum of 100, so percent is expected in 0–100 and is
                // truncated, e.g. 42.7 shows as 42.
                downloadProgressDialog.setProgress((int) percent);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (HybridAppManager.this.listener != null) {
                HybridAppManager.this.listener.onFailure(e);
            } else {
                // Without a caller listener, a failure only shows the exception message, and only
                // when that message is non-empty.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showLong(e.getMessage());
                }
            }
            dismissDialog();
        }
    };

    public HybridAppManager(Context context) {
        this.context = context;
    }

    public void startApp(final NewApplicationModel app, boolean isPopSubmitUpdate) {
        startApp(app, isPopSubmitUpdate, null);
    }

    public void startApp(final NewApplicationModel app) {
        startApp(app, false, null);
    }

    /**
     * When appId is non-empty, launches the home page from the application context; the id is not
     * placed in the Intent.
     */
    public static void startApp(String appId){
        if(!TextUtils.isEmpty(appId)){
            appId.replaceAll("[\\{\\}]","");
            Context context = IworkerApplication.getInstance().getApplicationContext();
            Intent intent = new Intent();
            intent.setClass(context, HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    public void startApp(final NewApplicationModel app, boolean isPopSubmitUpdate, HybridAppResourceUpdateTask.WebResUpdateListener listener) {
        this.listener = listener;
        // A null app is ignored, and the caller's listener then receives nothing.
        if (app != null) {
            final WebResourceVersionParam webResourceVersionParam = genrateWebResVersionBean(context, app);
            String id = webResourceVersionParam.getId();
            boolean moudleIsExist = checkLocalIsExistsHybridMoudle(id);
            // If the folder or its index.html is missing, the bundle is downloaded straight away
            // without asking.
            if (!moudleIsExist) {
                downloadH5ModuleResTask(context, webResourceVersionParam, innerWebResListener);
            } else {
                boolean isNeedUpdate = checkMoudleIsNeedUpdate(app,id);
                if (isNeedUpdate) {
                    // An outdated bundle is re-downloaded silently unless the caller asked for a
                    // prompt; the old folder is removed before each re-download.
                    if (!isPopSubmitUpdate) {
                        clearWebResourceDir(app);
                        downloadH5ModuleResTask(context, webResourceVersionParam, innerWebResListener);
                    } else {
                        PromptManager.dismissDialog(submitUpdateDialog);
                        submitUpdateDialog = null;
                        if (submitUpdateDialog == null) {
                            MaterialDialog.Builder builder = generateSubmitUpdateDialogBuild(context);
                            builder.callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    dialog.dismiss();
                                    clearWebResourceDir(app);
                                    downloadH5ModuleResTask(context, webResourceVersionParam, innerWebResListener);
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    // Declining the update opens the bundle already on disk, at
                                    // its older version.
                                    dialog.dismiss();
                                    innerWebResListener.onSuccess(webResourceVersionParam);
                                }
                            });
                            submitUpdateDialog = builder.build();
                        }
                        submitUpdateDialog.show();
                    }
                } else {
                    // Versions match, so the local bundle opens without downloading.
                    innerWebResListener.onSuccess(webResourceVersionParam);
                    dismissDialog();
                }
            }
        }
    }


    private void dismissDialog() {
        PromptManager.dismissDialog(downloadProgressDialog);
        PromptManager.dismissDialog(submitUpdateDialog);
        downloadProgressDialog = null;
        submitUpdateDialog = null;
    }


    private MaterialDialog generateDownloadDialog(Context context) {
        //方法里 确保每次下载模块资源时 起码只有一个 没有销毁的对话框存在
        if (downloadProgressDialog != null) {
            PromptManager.dismissDialog(downloadProgressDialog);
        }
        // Not cancelable, so only the cancel button closes it; that button also cancels the
        // running task and removes it from the long-running pool.
        MaterialDialog downloadDialog = new MaterialDialog.Builder(context)
                .title("应用版本升级")
                .content("正在下载更新包，请稍候")
                .progress(false, 100, false)
                .cancelable(false)
                .negativeText("取消")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        if (ResUpdateTask != null) {
                            ResUpdateTask.cancel();
                            ThreadPoolManager.getLongRunThreadPool().remove(ResUpdateTask);
                        }
                        dialog.dismiss();
                    }
                })
                .build();
        return downloadDialog;
    }

    private MaterialDialog.Builder generateSubmitUpdateDialogBuild(final Context context) {
        PromptManager.dismissDialog(submitUpdateDialog);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("当前打开应用已有新版本，是否更新当前应用新版本?")
                .positiveText("确定更新")
                .negativeText("不更新")
                .cancelable(true);
        return builder;
    }

    private static void clearWebResourceDir(NewApplicationModel app) {
        // Braces are stripped to match the folder name built in genrateWebResVersionBean.
        String appId = app.getId().replaceAll("[\\{\\}]","");
        FileUtils.removeDir(HybridAppConstants.INTERNAL_STORAGE_WEB_PATH + appId);
    }
    /**
     * Returns true (update needed) when no stored record matches this company and id, when the
     * versions differ in either direction, or when the lookup or comparison throws, e.g. on a null
     * version.
     */
    private static boolean checkMoudleIsNeedUpdate(NewApplicationModel app,String id) {
        if(app!=null){
            String appServerVersion = app.getApp_version();
            HashMap<String, Object> filters = new HashMap<>();
            filters.put("company_id", GlobalVariableUtils.getCompanyId());
            filters.put("id", id);
            List<WebResourceVersionParam> realmObjects = null;
            try {
                realmObjects = DbHandler.findAllWithEqual(
                        WebResourceVersionParam.class, filters);
                if(realmObjects.size()>0){
                    WebResourceVersionParam webResourceVersionParam = realmObjects.get(0);
                    // Any non-zero result means an update, e.g. server 1.10 against stored 1.9; a
                    // lower server version also counts.
                    return compareVersion(appServerVersion, webResourceVersionParam.getVersion()) != 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private void downloadH5ModuleResTask(Context context, WebResourceVersionParam webResourceVersionParam, HybridAppResourceUpdateTask.WebResUpdateListener listener) {
        downloadProgressDialog = generateDownloadDialog(context);
        downloadProgressDialog.show();
        ResUpdateTask = new HybridAppResourceUpdateTask(webResourceVersionParam);
        ResUpdateTask.setListener(listener);
        // run() is invoked directly, so the task begins on the calling thread.
        ResUpdateTask.run();
    }

    @NonNull
    private static WebResourceVersionParam genrateWebResVersionBean(Context context, NewApplicationModel app) {
        WebResourceVersionParam webResourceVersionParam = new WebResourceVersionParam();
        webResourceVersionParam.setCompany_id(GlobalVariableUtils.getCompanyId());
        webResourceVersionParam.setName(app.getTitle());
        webResourceVersionParam.setId(app.getId());
        webResourceVersionParam.setUrl(app.getDown_mix_app_url());
        // Example: {7F3A} becomes 7F3A; the stripped id also serves as the folder path.
        webResourceVersionParam.setId(webResourceVersionParam.getId().replaceAll("[\\{\\}]","")); // moudleId 需要去掉 id 的大括号
        webResourceVersionParam.setPath(webResourceVersionParam.getId());
        webResourceVersionParam.setVersion(app.getApp_version());
        return webResourceVersionParam;
    }

    /**
     * A bundle counts as present only when both its folder and its index.html exist; a folder
     * without an entry page is treated as missing and downloaded again.
     */
    public static boolean checkLocalIsExistsHybridMoudle(String id) {
        String moudleDirPath = HybridAppConstants.INTERNAL_STORAGE_WEB_PATH + id;
        boolean isExistsModuleDir = false;
        if (!TextUtils.isEmpty(moudleDirPath)) {
            isExistsModuleDir = FileUtils.checkDirIsExist(moudleDirPath);
        }
        String entryPagePath = moudleDirPath + HybridAppConstants.DEFAULT_PAGE;
        boolean isExistsModulePage = false;
        if (!TextUtils.isEmpty(entryPagePath)) {
            isExistsModulePage = FileUtils.checkFileIsExist(entryPagePath);
        }
        return isExistsModuleDir && isExistsModulePage;
    }

    public static void clearAllWebResource() {
        FileUtils.removeDir(HybridAppConstants.INTERNAL_STORAGE_WEB_PATH);
    }

    public void destroy() {
        // Context is null afterwards, so later startApp calls that show dialogs or start
        // activities on this instance have no context to use.
        context = null;
        dismissDialog();
        listener = null;
        if (ResUpdateTask != null) {
            ResUpdateTask.cancel();
            ThreadPoolManager.getExecutor().remove(ResUpdateTask);
        }
    }

    /**
     * Compares dot-separated versions segment by segment, first by segment length and then by
     * characters, so 1.10 ranks above 1.9 without parsing numbers. When all shared segments are
     * equal, the longer version is greater: 1.2 against 1.2.0 returns 2 minus 3, which is -1. Only
     * the sign is meaningful, and a null argument throws.
     */
    public static int compareVersion(String version1, String version2) throws Exception {
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");//注意此处为正则匹配
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);//取最小长度值
        int diff = 0;
        while (idx < minLength) {
            diff = versionArr1[idx].length() - versionArr2[idx].length();
            if (diff != 0) {
                break;
            }
            diff = versionArr1[idx].compareTo(versionArr2[idx]);//先比较长度，再比较字符
            if (diff != 0) {
                break;
            }
            idx++;
        }
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }

    /**
     * Resets the app's local badge count, then asks the server to clear it. An empty id stops
     * before either step, and the server's response is ignored apart from logging errors.
     */
    public static void clearAppRedNum(NewApplicationModel app) {
        if (app != null) {
            String appId = app.getId();
            if (!TextUtils.isEmpty(appId)) {
                try {
                    DbHandler.getRealm().beginTransaction();
                    // The count is changed inside a Realm write transaction; if that throws, the
                    // server request is still sent.
                    app.setNum(0L);
                    DbHandler.getRealm().commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("company_id", GlobalVariableUtils.getCompanyId());
            params.put("application_key", appId);
            NetworkLayerApi.clearApplicationBadgeNum(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
        }
    }

    /**
     * Shows one notification per linked app id, each with the same company id and message text.
     */
    public static void hybridAppNotifyAction(MyInformation information) {
        if (information != null) {
            long company_id = information.getCompany_id();
            String message = information.getMessage();
            RealmList<MessageGroupNumber> link_ids = information.getLink_ids();
            if (CollectionUtils.isNotEmpty(link_ids)) {
                for (MessageGroupNumber groupNumberObj : link_ids) {
                    String appId = groupNumberObj.getLink_id();
                    HybridNotificationUtils.showNotification(appId,company_id, message);
                }
            }
        }
    }
}
