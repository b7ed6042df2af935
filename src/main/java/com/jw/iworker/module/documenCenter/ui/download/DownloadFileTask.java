/*
 * Downloads a URL with HTTP GET into savepath + filename and reports to an Android Handler. call()
 * creates the folder and runs downloadFile(), which streams the body to disk in 10 KB reads and
 * posts percentages as what -3. call() then posts 0 on success, or -1 on failure and deletes the
 * file. Exceptions post ERROR_CODE with a text. Another thread can call setContinue(false) to stop
 * the copy loop and silence the final message.
 */
package com.jw.iworker.module.documenCenter.ui.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jw.iworker.R;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class DownloadFileTask implements Callable<Integer> {

    private static final String TAG = "DownloadFileTask";

    private String url;
    private String savepath;
    private String filename;
    private Handler handler;
    public static final int ERROR_CODE = 20;
    /**
     * Volatile, so a setContinue(false) made on another thread is seen by the copy loop running in
     * call().
     */
    private volatile boolean isContinu = true;
    private boolean isOOM;

    /**
     * Blank arguments only raise a toast and are still stored; a blank url later makes new URL
     * throw, which posts ERROR_CODE.
     */
    public DownloadFileTask(String url, String savepath, String filename, Handler handler) {
        this.url = url;
        this.savepath = savepath;
        this.filename = filename;
        this.handler = handler;
        if (StringUtils.isBlank(url)) {
            ToastUtils.showShort(R.string.file_url_is_null);
        }
        if (StringUtils.isBlank(savepath) || StringUtils.isBlank(filename)) {
            ToastUtils.showShort(R.string.file_save_path_name_null);
        }
    }

    @Override
    public Integer call() throws Exception {
        try {
            File file = new File(savepath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A cancelled download also returns true, because the loop just stops; with isContinu
            // false no message is sent and the partial file stays.
            if (downloadFile()) {
                if (isContinu) {
                    handler.sendEmptyMessage(0);
                }
            } else {
                if (isContinu) {
                    // downloadFile has already posted ERROR_CODE by this point, so on failure the
                    // handler gets ERROR_CODE and then -1.
                    handler.sendEmptyMessage(isOOM ? -5 : -1);
                    // Paths are joined with no separator, so savepath must end with one, e.g.
                    // "/sdcard/dl/" + "a.apk".
                    File file1 = new File(savepath + filename);
                    if (file1.exists()) {
                        file1.delete();
                    }
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            Message msg = Message.obtain();
            msg.what = ERROR_CODE;
            msg.obj = "更新包下载失败";
            handler.sendMessage(msg);
        }
        // Always null; results reach the caller only through handler messages.
        return null;
    }

    private boolean downloadFile() {
        URL u = null;
        int length = 0;
        InputStream in = null;
        OutputStream fos = null;
        OutputStream output = null;
        HttpURLConnection httpConn = null;

        try {
            u = new URL(url);
            httpConn = (HttpURLConnection) u.openConnection();
            httpConn.setRequestMethod("GET");
            // A read that stalls longer than 20000 ms throws and ends in the catch below.
            httpConn.setReadTimeout(20000);
            httpConn.setUseCaches(false);
            httpConn.connect();
            in = new BufferedInputStream(httpConn.getInputStream());
            // This is -1 when the server sends no Content-Length; no percentages are sent then.
            length = httpConn.getContentLength();

            File filePath = new File(savepath);
            if (!filePath.exists()) {
                filePath.mkdir();
            }
            File file = new File(savepath + filename);
            // An old file is deleted here and FileOutputStream creates it again, so no old bytes
            // remain.
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            fos = new FileOutputStream(file);
            output = new BufferedOutputStream(fos);
            byte buf[] = new byte[1024 * 10];
            int total = 0;
            int readNum;
            // The read happens before isContinu is checked, so after a cancel the chunk just read
            // is dropped and not written.
            while ((readNum = in.read(buf)) != -1 && isContinu) {
                total += readNum;
                output.write(buf, 0, readNum);
                // progress in percent, sent to the handler as what = -3
                if (length > 0) {
                    BigDecimal mTotal = BigDecimal.valueOf(total);
                    // Four decimals, then times 100: total 5120 of length 20480 gives 0.2500 and
                    // then 25.0000; msg.obj is that BigDecimal.
                    BigDecimal divide = mTotal.divide(BigDecimal.valueOf(length), 4, BigDecimal.ROUND_HALF_UP);
                    BigDecimal bigDecimal = divide.multiply(BigDecimal.valueOf(100));
                    Message msg = handler.obtainMessage(-3, bigDecimal);
                    handler.sendMessage(msg);
                }
            }
            // Writes out the buffered tail before returning; the finally block closes fos before
            // output, so those bytes would not reach the file without this.
            output.flush();
            return true;
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = ERROR_CODE;
            msg.obj = "更新包下载失败";
            handler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(fos);
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(output);
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return false;
    }


    /**
     * Pass false to stop a running download.
     */
    public void setContinue(boolean isContinu) {
        this.isContinu = isContinu;
    }
}
