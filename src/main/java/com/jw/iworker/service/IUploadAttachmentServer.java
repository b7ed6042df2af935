/*
 * Uploads attachments to a file server in the background and reports each outcome on EventBus.
 * Callers use startServer to put a list of IUpLoadModel into an intent extra. onHandleIntent reads
 * that list back, and detailUpLoad starts one AsyncTask per model, using the company id and file
 * server URL read from preferences. Each task posts an IUpLoadStateModel with the model's
 * attachment tag: state 2 and the returned key on success, or state 3 on failure, but only for
 * models whose isCallback is true. onHandleIntent returns once the tasks are started, so results
 * arrive through the task callbacks and not through the intent.
 */
package com.jw.iworker.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jw.iworker.io.base.PostFileServiceRequest;
import com.jw.iworker.io.base.Response;
import com.jw.iworker.module.documenCenter.ui.bean.IUpLoadModel;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 多文件(附件等)上传
 */
public class IUploadAttachmentServer extends IntentService {

    /**
     * Extra key shared by both startServer overloads and onHandleIntent; the list must be stored
     * under it or the intent is ignored.
     */
    private static final String UP_LOAD_TAG = "up_load_tag";


    public IUploadAttachmentServer() {
        super("IUploadAttachmentServer");
    }


    /**
     * The service is only started through startService and never bound, so no binder is offered.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or one without the extra, is dropped silently.
        if (intent != null && intent.hasExtra(UP_LOAD_TAG)) {
            // Unchecked cast back to the list that startServer stored as a Serializable extra.
            List<IUpLoadModel> upLoadModels = (List<IUpLoadModel>) intent.getSerializableExtra(UP_LOAD_TAG);
            detailUpLoad(upLoadModels);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 启动文件上传server
     *
     * @param context
     */
    public static void startServer(Context context, IUpLoadModel upLoadModel) {
        // A null model starts nothing; otherwise it is wrapped in a one-element list so
        // onHandleIntent has a single format to read.
        if (upLoadModel != null) {
            List<IUpLoadModel> upLoadModels = new ArrayList<>();
            upLoadModels.add(upLoadModel);
            Intent starter = new Intent(context, IUploadAttachmentServer.class);
            starter.putExtra(UP_LOAD_TAG, (Serializable) upLoadModels);

            context.startService(starter);
        }

    }

    /**
     * 启动文件上传server
     *
     * @param context
     */
    public static void startServer(Context context, List<IUpLoadModel> upLoadModels) {
        // A null or empty list starts nothing. Any exception while building or starting the intent
        // is printed and shown as a long toast instead of being thrown.
        if (CollectionUtils.isNotEmpty(upLoadModels)) {
            try {
                Intent starter = new Intent(context, IUploadAttachmentServer.class);
                starter.putExtra(UP_LOAD_TAG, (Serializable) upLoadModels);

                context.startService(starter);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLong("单次选择的图片过多，处理异常，请重试");
            }
        }
    }

    /**
     * 停止文件上传server
     *
     * @param context
     */
    public static void stopServer(Context context) {
        // The intent only has to name this service class to stop it; no extra is needed.
        Intent starter = new Intent(context, IUploadAttachmentServer.class);

        context.stopService(starter);
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Preferences are read again for every model, so each request gets its own parameter map;
     * company id falls back to 0L and the URL to the default passed here when nothing is stored.
     */
    private synchronized void detailUpLoad(List<IUpLoadModel> upLoadModels) {
        if (CollectionUtils.isNotEmpty(upLoadModels)) {
            for (IUpLoadModel upLoadModel : upLoadModels) {
                long comPanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
                HashMap<String, Object> param = new HashMap<>();
                param.put("company_id", comPanyId);
                param.put("without_thumbnait", 1);

                String tokenUrl = (String) PreferencesUtils.getPreferenceValue("key_file_server_url", "");
                doUpLoadAttachment(tokenUrl, param, upLoadModel);
            }
        }
    }

    private void doUpLoadAttachment(String url, final HashMap<String, Object> param, final IUpLoadModel upLoadModel) {
        // The URL goes in as the task argument and arrives as params[0]; the parameter map and the
        // model are captured from the enclosing call.
        new AsyncTask<String, Void, Response>() {
            @Override
            protected Response doInBackground(String... params) {
                Response response = PostFileServiceRequest.PostFileServiceRequest(params[0], param, upLoadModel);
                return response;
            }

            @Override
            protected void onPostExecute(Response response) {
                super.onPostExecute(response);
                // A null response posts no event at all, so listeners get neither a success nor a
                // failure for that model.
                if (response != null) {
                    IUpLoadStateModel iUpLoadStateModel = new IUpLoadStateModel();
                    try {
                        JSONObject jsonO = response.asJSONObject();
                        // Success needs a status field equal to ok; a missing status or any other
                        // value takes the failure branch.
                        if (jsonO.has("status") && jsonO.getString("status").equals("ok")) {
                            iUpLoadStateModel.setState(2);
                            iUpLoadStateModel.setPrs(100.0);
                            iUpLoadStateModel.setTag(upLoadModel.getAttachmentTag());
                            // The key is optional; without it the success event is posted with no
                            // key set.
                            if (jsonO.has("key")) {
                                iUpLoadStateModel.setKey(jsonO.getString("key"));
                            }
                            EventBus.getDefault().post(iUpLoadStateModel);

                        } else {
                            // On failure, state 3 is posted only for models that ask for a
                            // callback, and that event carries the tag but no key. The server
                            // message is then toasted if present.
                            if (upLoadModel.isCallback()) {
                                //回调要显示失败状态
                                iUpLoadStateModel.setState(3);
                                // Progress is reported as 100 even for a failure, so listeners
                                // must check the state, not the progress, to tell the outcome.
                                iUpLoadStateModel.setPrs(100.0);
                                iUpLoadStateModel.setTag(upLoadModel.getAttachmentTag());
                                EventBus.getDefault().post(iUpLoadStateModel);
                            }
                            // The message is toasted whether or not the model asked for a
                            // callback.
                            if (jsonO.has("message")) {
                                ToastUtils.showShort(jsonO.getString("message"));
                            }
                        }

                    } catch (Exception e) {
                        // Read or JSON errors are logged, and state 3 with the tag is posted for
                        // models that ask for a callback.
                        e.printStackTrace();
                        LogUtil.e("IUploadAttachmentServer", "loge--------------图片上传失败");
                        if (upLoadModel.isCallback()) {
                            iUpLoadStateModel.setState(3);
                            iUpLoadStateModel.setPrs(100.0);
                            iUpLoadStateModel.setTag(upLoadModel.getAttachmentTag());
                            EventBus.getDefault().post(iUpLoadStateModel);
                        }
                    }
                }
            }
        }.execute(url);
    }

}
