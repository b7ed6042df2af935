/*
 * Downloads a hybrid web module's zip package, unpacks it into internal web storage, and reports
 * the result through WebResUpdateListener. run() only starts the work: it submits a
 * DownloadFileTask to the long-running thread pool and returns. The download reports back through
 * a Handler. Its finish message calls unzipResource, which deletes the zip and stores the module's
 * version record once unpacking succeeds. The download, the unzip and the cleanup all use the same
 * zip path, module id plus ".zip" under INTERNAL_STORAGE_WEB_PATH, so those three places must
 * agree.
 */
package com.jw.iworker.module.application.hybridApp;

import android.os.Handler;
import android.os.Message;

import com.jw.iworker.db.DbHandler;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam;
import com.jw.iworker.module.documenCenter.ui.download.DownloadFileTask;
import com.jw.iworker.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public class HybridAppResourceUpdateTask implements Runnable{

    private WebResourceVersionParam module;
    /**
     * Optional; every callback is null-checked, so results are silently dropped unless a listener
     * is set before the download reports back.
     */
    private WebResUpdateListener listener;
    /**
     * Only set once run() has been called; cancel() uses it to stop that download and then clears
     * it.
     */
    private DownloadFileTask downloadFileTask;

    public void setListener(WebResUpdateListener listener) {
        this.listener = listener;
    }

    public HybridAppResourceUpdateTask(WebResourceVersionParam module) {
        super();
        this.module = module;
    }


    /**
     * Unpacks into INTERNAL_STORAGE_WEB_PATH plus the module path, and returns false both when
     * unzipFile reports failure and when it throws. In both cases the listener gets the same
     * IOException message. onSuccess is not sent here; the Handler sends it only after this
     * returns true.
     */
    public boolean unzipResource(String filePath) {
        boolean isSuccessed  =false;

        try {
            isSuccessed = ZipUtils.unzipFile(filePath,HybridAppConstants.INTERNAL_STORAGE_WEB_PATH+module.getPath());
            if(isSuccessed){
                // The zip is deleted and the version is saved only after a successful unpack, so
                // the database gains a record only once the files are in place; on failure the zip
                // stays on disk.
                clearTempFile();
                saveVersionInfoToDb();
            } else if(listener!=null){
                listener.onFailure(new IOException("更新包解压失败"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            if(listener!=null){
                IOException exception = new IOException("更新包解压失败");
                listener.onFailure(exception);
            }
        }
        return isSuccessed;
    }

    private void saveVersionInfoToDb() {
        DbHandler.add(module);
    }

    private void clearTempFile() {
        String path = HybridAppConstants.INTERNAL_STORAGE_WEB_PATH + module.getId()+".zip";
        File tempZipFile = new File(path);
        if (tempZipFile.exists()) {
            tempZipFile.delete();
        }
    }

    private void downloadWebResourceZip() {

        String url = this.module.getUrl();
        // new Handler() binds to the Looper of the thread that calls run(), so that thread needs a
        // Looper, and all listener callbacks below run on it.
        Handler mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // download finished
                    case 0:
                        boolean isSuccessed = unzipResource(HybridAppConstants.INTERNAL_STORAGE_WEB_PATH + module.getId()+".zip");
                        if (isSuccessed && listener != null) {
                            listener.onSuccess(module);
                        }
                        break;
                    // download failed
                    case DownloadFileTask.ERROR_CODE:
                    case -1:
                    case -5:
                        if(listener!=null){
                            // For these codes msg.obj is cast to Exception, so the download must
                            // post an Exception object; anything else would throw
                            // ClassCastException here.
                            listener.onFailure((Exception) msg.obj);
                        }
                        break;
                    // download progress
                    case -3:
                        if(listener!=null){
                            if(msg.obj!=null){
                                // Progress arrives as a BigDecimal and is passed on as a float; a
                                // progress message with no object is ignored.
                                BigDecimal data = (BigDecimal) msg.obj;
                                listener.onProgress(data.floatValue());
                            }
                        }
                        break;
                }
            }
        };
        try {
            // Saves the file as module id plus ".zip" in INTERNAL_STORAGE_WEB_PATH, the exact path
            // that case 0 and clearTempFile rebuild.
            downloadFileTask = new DownloadFileTask(url,HybridAppConstants.INTERNAL_STORAGE_WEB_PATH,module.getId()+".zip", mHandler);
            ThreadPoolManager.getLongRunThreadPool().getExecutor().submit(downloadFileTask);
        } catch (Exception e){
            e.printStackTrace();
            if(listener!=null){
                listener.onFailure(e);
            }
        }

    }

    @Override
    public void run() {
        downloadWebResourceZip();
    }

    /**
     * The null check makes repeated calls, or a call before run(), do nothing.
     */
    public void cancel(){
        if(downloadFileTask!=null){
            downloadFileTask.setContinue(false);
            downloadFileTask = null;
        }
    }

    public interface WebResUpdateListener{
        void onSuccess(WebResourceVersionParam module);
        void onFailure(Exception e);
        void onProgress(float progress);
    }

}
