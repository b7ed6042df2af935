/*
 * Loads the device's external images from MediaStore on a new background thread, newest modified
 * first. Each row becomes a FileItem of type "image", and the list is handed back through a
 * Handler to the callback passed to getImage. The Handler belongs to the thread that created the
 * instance, so the callback runs on that thread. The cursor, sort order and message are instance
 * fields written by the worker thread.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.jw.iworker.io.base.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取图片
 */
public class LocalImageObtain {

    private Context context;

    /**
     * The projection is read by position below: index 1 gives the file path, and index 5 names the
     * same DATA column, so the thumbnail path set on each item equals the file path.
     */
    private static final String[] STORE_IMAGES = {
            MediaStore.Images.Media._ID,                  /**图片在表中的id**/
            MediaStore.Images.Media.DATA,                 /**图片文件地址*/
            MediaStore.Images.Media.SIZE,                 /**图片大小*/
            MediaStore.Images.Media.DISPLAY_NAME,         /**图片显示名称*/
            MediaStore.Images.ImageColumns.BUCKET_ID,     /**图片所在文件夹id*/
            MediaStore.Images.Media.DATA                  /**图片缩略图地址*/
    };

    private Cursor cursor;
    private String sortOrder;
    private Message message;
    private ResultInvoke resultInvoke;


    private LocalImageObtain(Context context) {
        this.context = context;
    }

    /**
     * Returns a new object on each call; nothing is cached between calls.
     */
    public static LocalImageObtain getInstance(Context context) {
        return new LocalImageObtain(context);
    }

    public interface ResultInvoke {
        void invoke(List<FileItem> list);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * getInstance must be called on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<FileItem> imageFileInfos = (List<FileItem>) msg.obj;
            if (resultInvoke != null) {
                resultInvoke.invoke(imageFileInfos);
            }
        }
    };

    public void getImage(ResultInvoke resultInvoke) {
        // The callback is kept in a field that is read only when the result arrives, so a second
        // call made before the first finishes sends both results to the newer callback.
        this.resultInvoke = resultInvoke;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 按修改时间倒序排列
                sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES,
                        null, null, sortOrder);
                // If the query returns null, no message is sent and the callback is never invoked.
                if (cursor != null) {
                    List<FileItem> imageFileInfos = new ArrayList<>();
                    int idColIndex = cursor.getColumnIndex(STORE_IMAGES[0]);
                    int urlColIndex = cursor.getColumnIndex(STORE_IMAGES[1]);
                    int colSizeIndex = cursor.getColumnIndex(STORE_IMAGES[2]);
                    int colNameIndex = cursor.getColumnIndex(STORE_IMAGES[3]);
                    cursor.getColumnIndex(STORE_IMAGES[4]);
                    int thumbnails_Index = cursor.getColumnIndex(STORE_IMAGES[5]);
                    while (cursor.moveToNext()) {
                        FileItem imageFileInfo = new FileItem(cursor.getInt(idColIndex),
                                cursor.getString(urlColIndex));
                        imageFileInfo.setUrl(imageFileInfo.getUrl());
                        imageFileInfo.setThumbnailsUrl(cursor.getString(thumbnails_Index));
                        imageFileInfo.setmFilePath(cursor.getString(urlColIndex));
                        imageFileInfo.setFileSize(cursor.getLong(colSizeIndex));
                        imageFileInfo.setName(cursor.getString(colNameIndex));
                        imageFileInfo.setType("image");
                        imageFileInfos.add(imageFileInfo);
                    }
                    message = new Message();
                    message.obj = imageFileInfos;
                    // One message per call carries the whole list; when the query matches no rows
                    // the list sent is empty.
                    handler.sendMessage(message);
                    cursor.close();
                }
            }
        });
        thread.start();
    }
}
