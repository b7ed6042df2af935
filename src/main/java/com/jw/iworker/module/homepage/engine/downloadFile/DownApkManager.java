/*
 * Downloads an application package through the system DownloadManager and, once that download
 * finishes, opens the installer if the package matches this app's name and signing certificates.
 * getInstance(Context, String) builds the shared instance and registers a completion receiver.
 * startDownApk enqueues the request and stores its id, and the inner receiver reacts only to that
 * id, queries its status and installs on success. startDownApk and the receiver both use a fixed
 * file name in the app's external downloads directory. tipVersionUpgrade works on its own: it
 * reads saved preferences and broadcasts stored version details once a reminder interval has
 * passed.
 */
package com.jw.iworker.module.homepage.engine.downloadFile;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.io.parse.Version;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Process-wide singleton. The context and URL from the first getInstance(Context, String) call
 * with a non-blank URL are kept. Later arguments are ignored.
 */
public class DownApkManager {

    private DownloadManager downloadManager;
    private java.io.File mDir;//下载目标文件路径
    /**
     * Built when the instance is created, so each instance gets its own timestamped directory
     * under the external storage root; the constructor creates that directory.
     */
    private String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + FileUtils.APK_SAVE_PATH.concat("/").concat(String.valueOf(System.currentTimeMillis()));
    private String fileName =  "iworker_android.apk";
    private Context mContext;

    private Downreceiver mDownreceiver;
    private String mDownUrl;
    private Uri mResource;
    /**
     * A value of -1 means nothing has been enqueued yet; the receiver compares completion ids
     * against this field.
     */
    private long mDownloadId = -1;
    //一天的毫秒数
    private static long ONE_DAY_TIME = 1 * 24 * 3600 * 1000;

    /**
     * With a null context, nothing is set. With a blank URL, only mContext is set: downloadManager
     * stays null and no receiver is registered. getInstance replaces such a partial instance on
     * the next call.
     */
    private DownApkManager(Context pContext, final String pDownUrl) {
        if (pContext == null) {
            return;
        }
        mContext = pContext;
        if (StringUtils.isBlank(pDownUrl)) {
            return;
        }
        mDownUrl = pDownUrl;
        downloadManager = (DownloadManager) pContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mDir = new java.io.File(savePath);
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
        // The field is still null in a freshly constructed instance, so each instance built with a
        // URL registers exactly one receiver on the given context.
        if (mDownreceiver == null) {
            mDownreceiver = new Downreceiver();
            mDownreceiver.setManager(downloadManager,savePath);
            IntentFilter screenStatusIF = new IntentFilter();
            screenStatusIF.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            pContext.registerReceiver(mDownreceiver, screenStatusIF);
        }
    }

    private static DownApkManager mDownApkManager = null;

    /**
     * Returns null until getInstance(Context, String) has run at least once.
     */
    public static DownApkManager getInstance() {
        return mDownApkManager;
    }

    public static DownApkManager getInstance(Context pContext, final String pDownUrl) {
        // An instance whose downloadManager is null (built with a null context or a blank URL) is
        // replaced, so a later call with a valid URL still yields a working instance.
        if (mDownApkManager == null || mDownApkManager.downloadManager == null) {
            mDownApkManager = new DownApkManager(pContext, pDownUrl);
        }
        return mDownApkManager;
    }

    /**
     * Needs an instance built with a non-blank URL, because downloadManager is only set in that
     * case. The caller owns the returned cursor and must close it.
     */
    public Cursor query(long id) {
        DownloadManager.Query lQuery = new DownloadManager.Query().setFilterById(id);
        return downloadManager.query(lQuery);
    }

    public void startDownApk() {
        ToastUtils.showLong("正在后台进行下载");
        // mDownUrl is set only when the instance was built with a non-blank URL, so this method
        // has the same precondition as query.
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(mDownUrl));
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        if (Build.VERSION.SDK_INT >= 11) {
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        }
        down.setVisibleInDownloadsUi(true);
        // Removing any earlier file at the fixed name lets the new download be written under
        // exactly that name, which installApk rebuilds. The installer therefore opens this
        // download rather than an older one.
        File oldApk = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (oldApk.exists()) {
            oldApk.delete();
        }
        down.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        // onReceive matches completions against the returned id, so only the most recent enqueue
        // is followed; an earlier download finishing later is ignored.
        mDownloadId = downloadManager.enqueue(down);
    }
    class Downreceiver extends BroadcastReceiver {
        private DownloadManager downloadManager;
        private Context context;
        private String mSavePath;

        @Override
        public void onReceive(Context context, Intent intent) {
            this.context = context;
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

                long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The -1 default from getLongExtra covers intents that carry no id. Completions of
                // any other download in the system are skipped.
                if (downLoadId != -1 && downLoadId == mDownloadId) {
                    queryDownloadStatus(downLoadId);
                }
            }
        }

        private void installApk() {

            // Rebuilds the same destination path that startDownApk passed to the request.
            File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/".concat(fileName));
            // The installer starts only when the file exists and passes the signature check;
            // otherwise nothing happens and no message is shown.
            if(file.exists() && isSignedAsCurrentApp(file)){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is set because the receiver's context is not necessarily an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        }

        /**
         * Returns false when the archive cannot be read, carries no signatures, or names a package
         * other than the running app. Otherwise it compares the installed app's certificate set
         * with the archive's. Comparing sets ignores order, so two matching certificates listed in
         * different orders still match.
         */
        private boolean isSignedAsCurrentApp(File apk) {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !mContext.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            try {
                PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
                if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                    return false;
                }
                return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                        .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        private void queryDownloadStatus(long downLoadId) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downLoadId);
            if (downloadManager != null) {
                Cursor c = downloadManager.query(query);
                // Only STATUS_SUCCESSFUL leads to installApk; paused, pending, running and failed
                // statuses fall through with no action. The cursor is closed after the check in
                // every case.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING:
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            installApk();
                            break;
                        case DownloadManager.STATUS_FAILED:
                            break;
                    }
                }
                if (c != null) {
                    c.close();
                }
            }
        }

        /**
         * Called once from the DownApkManager constructor, so the receiver queries the same
         * DownloadManager that enqueued the download.
         */
        public void setManager(DownloadManager downloadManager,String pSavePath){
            this.downloadManager = downloadManager;
            mSavePath = pSavePath;
        }

    }

    /**
     * The single-argument URLEncoder.encode uses the platform default charset. It replaces spaces
     * with '+' and percent-escapes non-ASCII characters.
     */
    public String encodeGB(String string)
    {
        //        转换中文编码
        return URLEncoder.encode(string);
    }

    /**
     * Broadcasts the saved version only when the "new_version_tips" flag is true and more time
     * than the configured interval has passed since the stored timestamp. With the defaults, the
     * interval is 3 × 86,400,000 = 259,200,000 ms and the timestamp is 0. The elapsed time then
     * equals the current epoch milliseconds, which exceeds the interval, so the broadcast is sent.
     */
    public static void tipVersionUpgrade(Context context){

        boolean isTipUpgrade = (boolean) PreferencesUtils.getPreferenceValue("new_version_tips",false);

        if (isTipUpgrade){
            long tipFrequency = (long) PreferencesUtils.getPreferenceValue("new_version_tips_frequency", ONE_DAY_TIME * 3);
            long tipTime = (long) PreferencesUtils.getPreferenceValue("new_version_tips_time_stamp",0l);
            long currentTime = System.currentTimeMillis();

            long timeDifference = currentTime - tipTime;

            if(timeDifference > tipFrequency){

                String versionInfoStr = (String) PreferencesUtils.getPreferenceValue("new_version_json","");

                JSONObject versionInfoJson = JSONObject.parseObject(versionInfoStr);

                // When parsing yields a null Version, no broadcast is sent.
                Version version = Version.parse(versionInfoJson);

                if(version != null){
                    Intent intent = new Intent();
                    intent.setAction("version_upgrade_tips");
                    intent.putExtra("version",version);
                    context.sendBroadcast(intent);
                }
            }
        }
    }
}
