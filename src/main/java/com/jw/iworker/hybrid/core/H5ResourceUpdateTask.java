/*
 * Downloads one H5 module zip and unpacks it. `run` starts the download on a worker thread. A
 * Handler created on the calling thread receives the result and unzips when the download reports
 * completion. On success it deletes the zip and calls `onSuccess`. A download error, a false unzip
 * result and an unzip `IOException` each call `onFailure`.
 */
package com.jw.iworker.hybrid.core;

import android.os.Handler;
import android.os.Message;

import com.jw.iworker.hybrid.config.HybridConfig;
import com.jw.iworker.hybrid.param.H5ResourceVersionParam;
import com.jw.iworker.module.documenCenter.ui.download.DownloadFileTask;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class H5ResourceUpdateTask implements Runnable {
    /**
     * The zip is saved as this path followed directly by the module name and ".zip".
     * `unzipResource` and the zip deletion rebuild the same string, so all three must stay in
     * sync.
     */
    private String webPath = HybridConfig.INTERNAL_STORAGE_WEB_PATH;  //H5资源下载及解压目录
    /**
     * Optional. When it is null, failures are dropped and the zip is not deleted after a
     * successful unzip.
     */
    private H5UpdateListener listener;   //监听
    private H5ResourceVersionParam module;

    public H5ResourceUpdateTask(H5ResourceVersionParam module) {
        this.module = module;
    }

    public void setListener(H5UpdateListener listener) {
        this.listener = listener;
    }

    // 资源解压缩
    public void unzipResource(String zipPath) {
        try {
            // A false return and a thrown `IOException` both report the same "更新包解压失败" (update
            // package unzip failed) failure, so callers cannot tell them apart.
            if (ZipUtils.unzipFile(zipPath, webPath)) {
                updateLocalH5VersionStatus();
                // The toast "更新包解压完成" (update package unzipped) shows even when no listener is
                // set.
                ToastUtils.showShort("更新包解压完成");
            } else if (listener != null) {
                listener.onFailure(new IOException("更新包解压失败"));
            }

        } catch (IOException e) {
            //解压失败
            if (listener != null) {
                IOException exception = new IOException("更新包解压失败");
                listener.onFailure(exception);
            }
        }
    }

    /**
     * 更新本地版本信息
     */
    private void updateLocalH5VersionStatus() {
        if (listener != null) {
            //删除zip文件
            String file = webPath + module.getName() + ".zip";
            File f = new File(file);

            if (f.exists()) {
                f.delete();
            }

            listener.onSuccess(module);
        }
    }


    /**
     * 下载zip文件
     */
    private void downloadH5ResourceZip() {
        String url = module.getUrl();
        // The no-argument Handler binds to the Looper of the thread that calls `run`, so `run`
        // must be called on a thread that has one, or construction throws.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == -3) {

                } else if (msg.what == 0) {//下载完成
                    // `what == 0` means the download finished. The zip path is rebuilt from
                    // `webPath` and the module name, matching the file name given to
                    // `DownloadFileTask`.
                    unzipResource(webPath + module.getName() + ".zip");
                } else if (msg.what == DownloadFileTask.ERROR_CODE) {//捕获异常
                    if (listener != null) {
                        // `msg.obj` is cast to String for the exception message.
                        listener.onFailure(new Exception((String) msg.obj));
                    }
                }
            }
        };

        try {
            // A new pool is made for each download. `shutdown` after `submit` still lets the
            // submitted task finish and then releases the threads.
            ExecutorService exec = Executors.newCachedThreadPool();
            DownloadFileTask downloadFileTask = new DownloadFileTask(url, webPath, module.getName() + ".zip", handler);
            exec.submit(downloadFileTask);
            exec.shutdown();
        } catch (Exception e) {
        }
    }


    @Override
    public void run() {
        downloadH5ResourceZip();
    }

    interface H5UpdateListener {
        void onSuccess(H5ResourceVersionParam module);

        void onFailure(Exception exception);
    }
}
