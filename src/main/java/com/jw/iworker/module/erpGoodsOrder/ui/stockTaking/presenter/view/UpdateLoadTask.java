/*
 * Downloads a file from loadUrl into saveUrl on a background executor and, optionally, extracts it
 * into the same directory. Results reach an optional UpdateListener through a Handler created in
 * run, so callbacks arrive on the looper of the thread that called run. Setters for the name,
 * unzip flag and listener must be called before run to take effect. stopLoading asks the running
 * DownloadFileTask to stop.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view;

import android.os.Handler;
import android.os.Message;

import com.jw.iworker.module.documenCenter.ui.download.DownloadFileTask;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ZipUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateLoadTask implements Runnable {
    private final String loadUrl;

    private final String saveUrl;

    private String fileName;

    private UpdateListener listener;

    private DownloadFileTask downloadFileTask;

    private boolean isNeedUnzip = false;

    public UpdateLoadTask(String url, String saveUrl) {
        this.loadUrl = url;
        this.saveUrl = saveUrl;
        // Default name is the creation time in milliseconds; the full path is saveUrl plus this
        // name with no separator inserted.
        fileName = String.valueOf(System.currentTimeMillis());
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }



    public void setNeedUnzip(boolean needUnzip) {
        isNeedUnzip = needUnzip;
    }

    public void unzipResource(String filePath) {
        try {
            // Only .zip or .rar paths are extracted. Any other path produces no listener
            // callback.
            if (filePath.endsWith(".zip") || filePath.endsWith(".rar")) {
                // Extraction goes into saveUrl itself, so the listener receives the archive path
                // rather than a directory.
                boolean flag = ZipUtils.unzipFile(filePath,this.saveUrl);
                if (flag) {
                    updateLocalH5VersionStatus();
                    ToastUtils.showShort("更新包解压完成");
                } else if (listener != null) {
                    listener.onFailure(new IOException("更新包解压失败"));
                }
            }
        } catch (IOException e) {
            if (listener != null) {
                IOException ioException = new IOException("更新包解压失败");
                listener.onFailure(ioException);
            }

        }
    }

    private void updateLocalH5VersionStatus() {
        if (listener != null) {
            String file = this.saveUrl + fileName;
            listener.onSuccess(file);
        }
    }

    private void downloadH5ResourceZip() {
        String url = this.loadUrl;

        // The no-argument Handler binds to the current thread's looper, so run must be called on a
        // thread that has one.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Codes from DownloadFileTask: 0 means done, ERROR_CODE carries an Exception in
                // obj, and -3 passes obj through to onLoading.
                if (msg.what == 0) {
                    if (isNeedUnzip) {
                        unzipResource(saveUrl + fileName);
                    } else {
                        if (listener != null) {
                            listener.onSuccess(saveUrl + fileName);
                        }
                    }
                } else if (msg.what == DownloadFileTask.ERROR_CODE) {
                    if (listener != null) {
                        listener.onFailure((Exception) msg.obj);
                    }
                } else if (msg.what == -3) {
                    if (listener != null) {
                        listener.onLoading(msg.obj);
                    }
                }
            }
        };
        try {
            // A new pool per call; shutdown lets the submitted task finish but accepts no more
            // work.
            ExecutorService exec = Executors.newCachedThreadPool();
            downloadFileTask = new DownloadFileTask(url, saveUrl, fileName,
                    handler);
            exec.submit(downloadFileTask);
            exec.shutdown();
        } catch (Exception e) {
        }

    }

    @Override
    public void run() {
        downloadH5ResourceZip();
    }

    /**
     * Does nothing before run has created the task.
     */
    public void stopLoading(){
        if(downloadFileTask!= null){
            downloadFileTask.setContinue(false);
        }
    }

    interface UpdateListener {
        void onFailure(Exception exception);

        void onLoading(Object object);

        void onSuccess(Object object);
    }
}
