/*
 * Keeps downloaded H5 modules current. It fetches the server's version list with the stored
 * company id and token, and keeps only the named module. It compares that entry with the local
 * database record and checks that the module's home path exists. If either check fails, it
 * downloads and unpacks the module, and on success the module is written to the database.
 * Everything after the request runs in the network response callback, so `checkAllModuleH5Version`
 * returns before any check is done.
 */
package com.jw.iworker.hybrid.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.hybrid.param.H5ResourceVersionParam;
import com.jw.iworker.hybrid.util.WebViewUtils;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5ResourceManager {


    public static List<H5ResourceVersionParam> getLocalH5VersionInfos() {
        List<H5ResourceVersionParam> all = DbHandler.findAll(H5ResourceVersionParam.class);
        return all;
    }


    /**
     * 获取服务器H5资源版本信息
     *
     * @param cb
     */
    public static void getServerH5VersionInfos(final CallBack<List<H5ResourceVersionParam>> cb) {
        Map<String, Object> params = new HashMap();
        // Defaults are 0 for the company id and "" for the token when the preferences are missing.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        params.put("action", "report_update");
        params.put("identity_token", PreferencesUtils.getPreferenceValue("iworker.token", ""));
        NetworkLayerApi.postReportUpdate(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A null or empty array never reaches `cb`. The error listener does nothing, so a
                // failed request also ends the check with no result.
                if (response != null && response.size() > 0) {
                    List<H5ResourceVersionParam> array = JSON.parseArray(response.toJSONString(), H5ResourceVersionParam.class);
                    cb.callBack(array);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * 检查各个模块的版本是否是最新的，若不是最新的需要下载。
     *
     * @param report
     * @param reportHomePath
     */
    public static void checkAllModuleH5Version(final String report, final String reportHomePath) {
        getServerH5VersionInfos(new CallBack<List<H5ResourceVersionParam>>() {
            @Override
            public void callBack(List<H5ResourceVersionParam> serverModules) {
                for (H5ResourceVersionParam param : serverModules) {
                    //只检测自己的hybrid模块
                    if (!param.getName().equals(report)) {
                        continue;
                    }
                    boolean isNewestVersion = checkModuleH5Version(param);
                    // Checks `reportHomePath` as given, independent of the server entry.
                    boolean isExistence = checkModuleH5VersionForPath(reportHomePath);

                    // For example, server version 3 with local version 2 downloads. Local version
                    // 3 with a missing home path also downloads. Only a matching version with the
                    // path present skips the download.
                    if (!isNewestVersion || !isExistence) {
                        downloadH5ModuleResTask(param);
                    }
                }
            }
        });
    }

    /**
     * 检测H5模块的程序版本是否是最新的
     *
     * @param file
     * @return
     */
    public static boolean checkModuleH5Version(H5ResourceVersionParam file) {
        boolean res = false;
        List<H5ResourceVersionParam> localModules = getLocalH5VersionInfos();

        // Stops at the first local record with the same name. The result is true only when that
        // record's version equals the server's. With no local record the result stays false, which
        // forces a download.
        for (H5ResourceVersionParam param : localModules) {
            if (!param.getName().equals(file.getName())) {
                continue;
            }
            if (param.getVersion() == file.getVersion()) {
                res = true;
            }
            break;
        }
        return res;
    }

    /**
     * 获取模块对应的本地文件是否存在
     *
     * @param modulePath
     * @return
     */
    public static boolean checkModuleH5VersionForPath(String modulePath) {
        return WebViewUtils.checkInternalStorageFileIsExists(modulePath);
    }


    /**
     * 下载H5模块对应的资源
     */
    public static void downloadH5ModuleResTask(H5ResourceVersionParam module) {

        H5ResourceUpdateTask h5ResourceUpdateTask = new H5ResourceUpdateTask(module);
        h5ResourceUpdateTask.setListener(new H5ResourceUpdateTask.H5UpdateListener() {
            @Override
            public void onSuccess(H5ResourceVersionParam module) {
//                更新本地资源版本信息
                DbHandler.add(module);
            }

            @Override
            public void onFailure(Exception e) {
                // Shows the failure message from the download or unzip step as a short toast.
                ToastUtils.showShort(e.getMessage());
            }
        });

        // Called directly, not on a new thread. The task itself hands the download to an executor,
        // and the Handler it creates binds to this thread's Looper.
        h5ResourceUpdateTask.run();
    }

}
