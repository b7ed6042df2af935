/*
 * Downloads one attachment described by a PostFile into its own folder on disk, then hands it to
 * an installed app that can open it. initData picks the file record, and startOpenFile either
 * opens a copy already on disk or asks before downloading it. A DownloadFileTask runs on an
 * executor and reports through MyHandler messages that use the flag codes below. A separate poller
 * thread copies the progress that the handler stores in dalogValue into a progress dialog every 50
 * ms, and it closes the dialog once is_file_complete turns true. When no app can open the file,
 * the user is offered a viewer APK, and after the install the open is retried in onActivityResult.
 */
package com.jw.iworker.module.documenCenter.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.documenCenter.ui.download.DownloadFileTask;
import com.jw.iworker.module.documenCenter.ui.download.PluginDownloadTask;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载与查看
 */
public class FileViewActivity extends BaseActivity {


    /**
     * Folder the file is kept in. It is set by fileIsExists, so that method must run before a
     * download or a delete uses this path.
     */
    private String savepath;
    private MyHandler mMyHandler;
    /**
     * Message codes handled by MyHandler. For FILE_LOAD_ING_FLAG the handler expects a BigDecimal
     * percentage in msg.obj.
     */
    public static final int FILE_LOAD_FAIL_FLAG = -1;
    public static final int FILE_LOAD_ING_FLAG = -3;
    public static final int FILE_LOAD_OOM_FLAG = -5;
    public static final int FILE_LOAD_SUCCESS_FLAG = 0;
    private String mDownUrl;
    private PostFile mFileInfo;
    /**
     * Expected local copy, set in fileIsExists. MyHandler opens it only when it is non-null.
     */
    private File mTempFile;
    public static final String PARAM_IN = "fileInfo";
    /**
     * The progress poller thread. It is cleared on the UI thread when it ends, and the cancel
     * paths and onDestroy interrupt it.
     */
    private Thread mThread;
    /**
     * Latest download percentage. MyHandler writes it on the main thread and the poller thread
     * reads it.
     */
    private int dalogValue = 0;
    private DownloadFileTask mDownloadFileTask;
    /**
     * Name the file is saved and deleted under. startDownLoadFile fills it from the record when it
     * is blank.
     */
    private String mStriName;
    /**
     * Set true only when the success message finds a file to open. While it is false, the cancel
     * paths delete the partial file.
     */
    private boolean is_file_complete = false;
    private MaterialDialog materialDialog, materialDialog1, materialDialog2;

    public static final String FILE_PATH_STRING = "file_path_string";
    public static final String IS_FILES_MODEL = "is_files_model";
    public static final String IS_WILL_TO_CHANG = "is_Will_To_Chang";
    public static final List<String> FILE_TYPES = new ArrayList<>();
    public static final int RESULT_CODE_PLUGIN_INSTALL = 1;

    /**
     * 初始化文件类型
     */

    {
        FILE_TYPES.add("pdf");
        FILE_TYPES.add("doc");
        FILE_TYPES.add("docx");
        FILE_TYPES.add("xls");
        FILE_TYPES.add("xlsx");
        FILE_TYPES.add("ppt");
        FILE_TYPES.add("pptx");
        FILE_TYPES.add("PNG");
        FILE_TYPES.add("JPG");
    }


    @Override
    protected int getActivityTag() {
        return R.integer.FileViewActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_file_down_view_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        mMyHandler = new MyHandler(this);
    }


    @Override
    protected void initData() {

        downTypeStr = getResources().getString(R.string.file_loading);
        Intent intent = getIntent();

        // The record comes from one of two sources: a serialized PostFile in the "pdfdown" extra
        // when "pdfdowntag" is 123, otherwise the one held by the application. Only the second
        // branch sets mStriName.
        if (intent.getIntExtra("pdfdowntag", -1) == 123) {
            mFileInfo = (PostFile) intent.getSerializableExtra("pdfdown");
        } else {
            mFileInfo = IworkerApplication.getInstance().getFilesModel();
            if (mFileInfo == null) {
                mStriName = "文件";
            } else {
                mStriName = mFileInfo.getFilename();
            }
        }

        if (mFileInfo == null) {
            ToastUtils.showShort("读取文件信息错误");
        } else {
            // On the very first visit only the prompt is shown and the flag is stored as false.
            // The open flow is not started on that path.
            Boolean isFirstEnter = (Boolean) PreferencesUtils.getPreferenceValue("key.first.enter.docments.activity", true);
            if (isFirstEnter) {
                PromptManager.showFirstEnterDialog(this, getResources().getString(R.string.down_document_prompt));
                PreferencesUtils.putPreferenceValue("key.first.enter.docments.activity", false);
            } else {
                startOpenFile();
            }
        }
    }

    /**
     * Asks before downloading: confirming starts the download and closing finishes the activity.
     * Nothing is shown when there is no record.
     */
    public void aleartLoadDown() {
        if (mFileInfo != null) {
            materialDialog1 = PromptManager.showAleartLoadDown(FileViewActivity.this, mFileInfo.getFilename(), "是否下载该文档?", new PromptManager.DocumentDownFile() {

                @Override
                public void onSureClick() {
                    startDownLoadFile();
                }

                @Override
                public void onCloseClick() {
                    closeDownView();
                }
            });
        }
    }

    public void closeDownView() {
        this.finish();
    }

    /**
     * There are three outcomes. A non-empty local copy is opened at once through the success
     * message, an online device is asked to download, and an offline one shows a toast and
     * finishes.
     */
    public void startOpenFile() {
        if (fileIsExists()) {
            mMyHandler.sendEmptyMessage(FILE_LOAD_SUCCESS_FLAG);
        } else {
            if (NetworkUtil.isNetworkConnected(getBaseContext())) {
                aleartLoadDown();
            } else {
                ToastUtils.showShort(R.string.is_noNetwork);
                FileViewActivity.this.finish();
            }
        }
    }

    private void startDownLoadFile() {
        // A fresh cached pool is made for each download. Calling shutdown right after submit
        // blocks new tasks but lets the submitted one run to completion.
        ExecutorService exec = Executors.newCachedThreadPool();
        if (StringUtils.isBlank(mStriName)) {
            mStriName = mFileInfo.getFilename();
        }
        // The task gets the source from getFile_original, the folder and name to write to, and the
        // handler to report to.
        mDownloadFileTask = new DownloadFileTask(mFileInfo.getFile_original(), savepath, mStriName, mMyHandler);
        exec.submit(mDownloadFileTask);
        showDeterminateProgressDialog();

        exec.shutdown();
    }

    /**
     * 文件是否存在
     *
     * @return
     */
    private boolean fileIsExists() {
        boolean isExists = false;
        if (mFileInfo != null) {
            // The path is the base dir + "down/" + record id + "/", so record 57 named a.pdf is
            // looked up as down/57/a.pdf under the base directory. The folder is created if it is
            // missing.
            savepath = FileUtils.BASE_FILE_DISK_DIR + "down" + File.separator + mFileInfo.getId() + File.separator;
            File fileDir = new File(savepath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            String fileName = mFileInfo.getFilename();
            String fileSavePath = savepath + fileName;
            mTempFile = new File(fileSavePath);
            // A zero-length file counts as missing, so an empty leftover leads to a new download.
            if (mTempFile.exists() && mTempFile.length() > 0) {//校验文件大小
                isExists = true;
            }
        }
        return isExists;
    }

    String downTypeStr = "";

    /**
     * 创建下载进度对话框
     */
    private void showDeterminateProgressDialog() {
        // Progress runs on a 0-100 scale. The dialog cannot be dismissed by back or by a touch
        // outside, so its button or a programmatic cancel are the only ways out.
        materialDialog = new MaterialDialog.Builder(FileViewActivity.this)
                .theme(Theme.LIGHT)
                .title(mStriName)
                .content(downTypeStr)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, false)
                .progressNumberFormat("%1d/%2d")
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    // The positive button acts as cancel: it stops the poller and the task, drops
                    // the partial file unless the download is complete, and finishes.
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        if (mThread != null) {
                            mThread.interrupt();
                        }
                        mDownloadFileTask.setContinue(false);
                        if (!is_file_complete) {
                            FileUtils.deleteFile(savepath + mStriName);
                        }
                        FileViewActivity.this.finish();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    // Runs whenever the dialog is cancelled, including by the poller below. It
                    // stops the work but does not finish the activity.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mThread != null) {
                            mThread.interrupt();
                        }
                        mDownloadFileTask.setContinue(false);
                        if (!is_file_complete) {
                            FileUtils.deleteFile(savepath + mStriName);
                        }

                    }
                }).positiveText("取消").showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        final MaterialDialog dialog = (MaterialDialog) dialogInterface;
                        // The poller starts only once the dialog is visible, so it never sets
                        // progress on a dialog that is not showing.
                        startThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // The loop ends when progress reaches 100, when the thread is
                                    // interrupted, when the dialog is cancelled, or when sleep is
                                    // interrupted. Each pass sleeps 50 ms, then copies dalogValue
                                    // into the dialog.
                                    while (dialog.getCurrentProgress() != dialog.getMaxProgress() && !Thread.currentThread().isInterrupted()) {

                                        // Completion stops the task and cancels the dialog, which
                                        // also fires the cancel listener. The isCancelled check
                                        // below then breaks out of the loop.
                                        if (is_file_complete) {
                                            if (mThread != null) {
                                                mThread.interrupt();
                                            }
                                            if (mDownloadFileTask != null) {
                                                mDownloadFileTask.setContinue(false);
                                            }
                                            if (dialog != null) {
                                                dialog.cancel();
                                            }
                                        }

                                        if (dialog.isCancelled()) {
                                            break;
                                        }
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            break;
                                        }
                                        dialog.setProgress(dalogValue);
                                    }
                                } catch (Exception e) {
                                }
                                // Cleanup is posted to the UI thread, so mThread is cleared and
                                // the dialog cancelled there however the loop ended.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            mThread = null;
                                            if (dialog != null) {
                                                dialog.cancel();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });

                            }
                        });

                    }
                }).show();
    }

    /**
     * Interrupts any earlier poller before starting the new one. It keeps a reference so the
     * cancel paths and onDestroy can interrupt it.
     */
    private void startThread(Runnable run) {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(run);
        mThread.start();
    }

    /**
     * Static, holding the activity by weak reference, so queued messages do not keep a finished
     * activity reachable. Messages that arrive after the activity is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<FileViewActivity> mFileViewActivity;

        public MyHandler(FileViewActivity aty) {
            mFileViewActivity = new WeakReference<FileViewActivity>(aty);
        }

        @Override
        public void handleMessage(Message msg) {
            FileViewActivity fileViewActivity = mFileViewActivity.get();
            if (fileViewActivity == null) {
                return;
            }
            if (msg.what == FILE_LOAD_ING_FLAG) {//加载中
                // setScale(2) followed by intValue drops the fraction, so 42.5 becomes 42 for the
                // dialog.
                fileViewActivity.dalogValue = ((BigDecimal) msg.obj).setScale(2).intValue();
            } else if (msg.what == FILE_LOAD_FAIL_FLAG) {//加载失败
                // Failure removes the partial file, tells the user, and closes the activity.
                fileViewActivity.is_file_complete = false;
                FileUtils.deleteFile(fileViewActivity.savepath + fileViewActivity.mStriName);
                ToastUtils.showShort(R.string.file_loading_failure);
                fileViewActivity.finish();
            } else if (msg.what == FILE_LOAD_SUCCESS_FLAG) {//加载成功
                // mTempFile is null only if fileIsExists never ran with a record, and then nothing
                // is opened.
                if (fileViewActivity.mTempFile != null) {

                    fileViewActivity.is_file_complete = true;
                    try {
                        // The activity finishes right after launching the viewer. When no app
                        // handles the file, it stays open and offers the plugin instead.
                        Intent openFileIntent = FileUtils.getIntentOfFile(fileViewActivity.mTempFile);
                        fileViewActivity.startActivityForResult(openFileIntent, 1002);

                        fileViewActivity.finish();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        fileViewActivity.showDownLoadDialog();
                        fileViewActivity.is_file_complete = false;
                    } catch (Exception e) {
                        fileViewActivity.is_file_complete = false;
                        ToastUtils.showShort("查看失败");
                        fileViewActivity.finish();
                    }
                } else {
                    fileViewActivity.is_file_complete = false;
                }
            }
        }
    }


    private PluginDownloadTask mPluginDownloadTask;
    /**
     * Callbacks from the plugin download. Success launches the system installer for the APK with
     * request code RESULT_CODE_PLUGIN_INSTALL, and failure or cancel closes the activity. Success
     * does nothing if the file is missing.
     */
    private PluginDownloadTask.PlugDownloadStateInter mPlugDownloadStateInter = new PluginDownloadTask.PlugDownloadStateInter() {
        @Override
        public void downLoadSuccess(String fileName) //apk下载成功
        {
            File file = new File(fileName);
            if (!file.exists())
                return;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
            startActivityForResult(intent, RESULT_CODE_PLUGIN_INSTALL);

        }

        @Override
        public void downLoadFailed() {
            finish();
        }

        @Override
        public void downLoadCanceled() {
            finish();
        }
    };

    /**
     * Offered when no app can open the file. Confirming downloads a viewer APK through
     * PluginDownloadTask, and closing finishes the activity.
     */
    private void showDownLoadDialog() {

        materialDialog2 = PromptManager.showAleartLoadDown(FileViewActivity.this, getResources().getString(R.string.file_show_prompt), getResources().getString(R.string.is_Friendlydialogtext), new PromptManager.DocumentDownFile() {

            @Override
            public void onSureClick() {
                String pluginUrl = "https://downloads.example/download/moffice_cn00563.apk";
                mPluginDownloadTask = new PluginDownloadTask(FileViewActivity.this, mPlugDownloadStateInter);
                mPluginDownloadTask.execute(pluginUrl);
            }

            @Override
            public void onCloseClick() {
                closeDownView();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the installer returns, opening the local file is retried whatever the resultCode.
        // A failure shows a toast naming the file.
        if (requestCode == RESULT_CODE_PLUGIN_INSTALL) {
            try {
                Intent openFileIntent = FileUtils.getIntentOfFile(mTempFile);
                startActivity(openFileIntent);
            } catch (Exception e) {
                ToastUtils.showShort("文件[" + mFileInfo.getFilename() + "]查看失败");
            }
            finish();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the poller and dismisses any dialog still showing, so no window outlives the
        // activity.
        super.onDestroy();
        if (mThread != null) {
            mThread.interrupt();
        }
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
        if (materialDialog1 != null && materialDialog1.isShowing()) {
            materialDialog1.dismiss();
        }
        if (materialDialog2 != null && materialDialog2.isShowing()) {
            materialDialog2.dismiss();
        }
    }
}
