/*
 * Receives shared content from other apps, copies each item into a private cache folder and
 * forwards the copies to a screen the user picks. initData runs the login check and collects
 * stream URIs from the incoming intent. It copies each one through copyToCache and turns the
 * results into FileItems while deciding the share type; if nothing was copied, it finishes.
 * initEvent then maps a tapped list row to the activity at the same index in TARGETS and passes
 * the items and share type as extras.
 */
package com.jw.iworker.module.upload;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.documenCenter.ui.UploadFileActivity;
import com.jw.iworker.module.flow.returnMoney.view.NewReturnMoneyActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseActivity;
import com.jw.iworker.module.flow.ui.NewLeaveActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.module.workplan.ui.CreateWorkPlanActivity;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从其他应用分享进来的图片或文件（ACTION_SEND / ACTION_SEND_MULTIPLE）：先复制到应用缓存目录，
 * 再由用户选择用于新建任务、日志、请假、报销、回款或上传到文档中心。
 * 打开的新建界面从 FILE_LIST 取文件列表，SHARE_TYPE 为 1 表示全是图片，2 表示按文件处理。
 */
public class FileShareActivity extends BaseActivity {

    public static final String SHARE_TYPE = "share_type";
    public static final String FILE_LIST = "file_list";

    public static final int SHARE_TYPE_PICTURE = 1;
    public static final int SHARE_TYPE_FILE = 2;

    /**
     * Indexed by the tapped row of the file_share_targets string array, so its order must match
     * that array and the array must have no more than these six entries.
     */
    private static final Class[] TARGETS = {CreateTaskActivity.class, CreateWorkPlanActivity.class,
            NewLeaveActivity.class, CreateExpenseActivity.class, NewReturnMoneyActivity.class, UploadFileActivity.class};

    private ListView mTargetLv;
    private ArrayList<FileItem> mFileItems = new ArrayList<>();
    /**
     * Starts as picture and can only change to file; it never returns to picture within one share.
     */
    private int mShareType = SHARE_TYPE_PICTURE;

    @Override
    protected int getActivityTag() {
        return R.integer.FileShareActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_file_share;
    }

    @Override
    protected void initView() {
        setText(R.string.file_share_title);
        setLeftDefault();
        mTargetLv = (ListView) findViewById(R.id.file_share_target_lv);
        mTargetLv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.file_share_targets)));
    }

    @Override
    protected void initEvent() {
        mTargetLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FileShareActivity.this, TARGETS[position]);
                intent.putExtra(FILE_LIST, mFileItems);
                intent.putExtra(SHARE_TYPE, mShareType);
                startActivity(intent);
                // Finishing here means going back from the target screen does not return to this
                // chooser.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A logged-out user is sent to login and this activity finishes without copying anything.
        if (!UserUtils.isUserLogin(getApplicationContext())) {
            ToastUtils.showShort(R.string.file_share_need_login);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        Intent intent = getIntent();
        List<Uri> uris = new ArrayList<>();
        // Any other action leaves the URI list empty, which ends in the no-file toast below.
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                uris.add(uri);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (list != null) {
                uris.addAll(list);
            }
        }
        for (Uri uri : uris) {
            // The MIME type is read before copying; a null type counts as a non-image file.
            String mimeType = getContentResolver().getType(uri);
            File file = copyToCache(uri);
            // Items that cannot be copied are skipped without a message; the user sees a toast
            // only when every item fails.
            if (file == null) {
                continue;
            }
            FileItem item = new FileItem(file);
            item.setmFilePath(file.getAbsolutePath());
            item.setUrl(file.getAbsolutePath());
            item.setFileSize(file.length());
            item.setThumbnailsUrl(Uri.fromFile(file).toString());
            if (mimeType != null && mimeType.startsWith("image/")) {
                item.setType("image");
                item.setIsFileType(FileItem.FILE_IMAGE_TYPE);
            } else {
                item.setIsFileType(FileItem.FILE_DOC_TYPE);
                // One non-image item switches the whole share to file. For example, two images and
                // a PDF give SHARE_TYPE_FILE, while the two images keep their image flags.
                mShareType = SHARE_TYPE_FILE;
            }
            mFileItems.add(item);
        }
        if (mFileItems.isEmpty()) {
            ToastUtils.showShort(R.string.file_share_no_file);
            finish();
        }
    }

    /**
     * 把分享的内容复制到缓存目录，文件名取分享方给出的名称；读取失败返回 null
     */
    private File copyToCache(Uri uri) {
        // The name comes from the provider's display name, else the URI's last path segment, else
        // the current time in milliseconds. getName() keeps only the final name component of
        // whichever is used.
        String name = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    String displayName = cursor.getString(index);
                    if (displayName != null) {
                        name = new File(displayName).getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(getCacheDir(), "share");
        // If the folder cannot be made, opening the output stream below throws and the method
        // returns null.
        dir.mkdirs();
        // An existing file with the same name in the folder is truncated and overwritten by this
        // copy.
        File file = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // A null stream from the resolver is treated as a failed copy.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed on every exit path, and errors while closing are ignored.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
