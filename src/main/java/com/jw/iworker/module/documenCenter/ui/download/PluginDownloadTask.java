/*
 * Downloads one file from the URL passed to execute and shows a horizontal progress dialog the
 * user can cancel. The UI-thread hooks manage the dialog: onPreExecute shows it, onProgressUpdate
 * moves it, and onPostExecute or onCancelled dismisses it before reporting to the listener.
 * doInBackground returns the saved file's absolute path. It returns null for a non-200 reply, for
 * an exception, or when it sees a cancel inside the copy loop. The Context must be able to host a
 * dialog.
 */
package com.jw.iworker.module.documenCenter.ui.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文档查看插件（apk）：带进度框，下载到应用外部缓存目录（没有时用内部缓存目录）。
 * 成功回调下载文件的完整路径，失败或用户取消分别回调。
 */
public class PluginDownloadTask extends AsyncTask<String, Integer, String> {

    /**
     * 插件下载结果
     */
    public interface PlugDownloadStateInter {
        /**
         * Receives the absolute path of the saved file.
         */
        void downLoadSuccess(String fileName);

        void downLoadFailed();

        void downLoadCanceled();
    }

    private Context mContext;
    private PlugDownloadStateInter mStateInter;
    private ProgressDialog mProgressDialog;

    public PluginDownloadTask(Context context, PlugDownloadStateInter stateInter) {
        this.mContext = context;
        this.mStateInter = stateInter;
    }

    @Override
    protected void onPreExecute() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog, for example with the back key, cancels the task with
                // interruption, and AsyncTask then calls onCancelled instead of onPostExecute.
                cancel(true);
            }
        });
        mProgressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection connection = null;
        File file = null;
        try {
            URL url = new URL(params[0]);
            connection = (HttpURLConnection) url.openConnection();
            // Gives up after 15 seconds when connecting, and after 30 seconds without data while
            // reading.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // This is -1 when the server sends no length. In that case no progress is published
            // and the bar stays at 0.
            int total = connection.getContentLength();
            File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
            // Names the file after the last path segment, so a path ending in /viewer.apk saves
            // viewer.apk. A path ending in a slash gives an empty name, which falls back to
            // plugin.apk. An existing file with the same name is overwritten.
            String name = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
            file = new File(dir, name.length() > 0 ? name : "plugin.apk");
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            long loaded = 0;
            try {
                while ((len = in.read(buffer)) != -1) {
                    // Checked once per 8 KB chunk, so a cancel stops the copy within one buffer.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, len);
                    loaded += len;
                    if (total > 0) {
                        // Multiplies before dividing, in long arithmetic. For example, 4,096 of
                        // 8,192 bytes gives 50.
                        publishProgress((int) (loaded * 100 / total));
                    }
                }
            } finally {
                // Closing in finally releases both streams whether the loop ends normally, returns
                // on cancel or throws.
                out.close();
                in.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes a partly written file when anything fails.
            if (file != null && file.exists()) {
                file.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        mProgressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String fileName) {
        dismiss();
        // The dialog is still dismissed when there is no listener.
        if (mStateInter == null) {
            return;
        }
        if (fileName != null) {
            mStateInter.downLoadSuccess(fileName);
        } else {
            mStateInter.downLoadFailed();
        }
    }

    @Override
    protected void onCancelled() {
        dismiss();
        if (mStateInter != null) {
            mStateInter.downLoadCanceled();
        }
    }

    private void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
