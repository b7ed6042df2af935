/*
 * Loads images downsampled to a size bound, corrects EXIF rotation and recompresses them to JPEG
 * at a quality level read from preferences, running the work on a long-run thread pool and handing
 * results back through MainHandler. getCompressParams turns the level into a max side and a JPEG
 * quality that are used in two steps: compressToBitmap scales and rotates, then saveCompressed
 * writes the file. saveImage downloads a remote image into the image directory and reports
 * progress through a handler.
 */
package com.jw.iworker.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.more.ui.PictureSetActivity;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.CallBack2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 图片：读取、旋转、压缩、拍照与保存
 */
public class ImageUtils {

    /** 读取图片时的最大边长 */
    private static final int SUITABLE_MAX_SIDE = 1280;

    /** 上传图片的质量(设置界面选择，保存在"picture_type") */
    private static String sCompressQualityType;

    /**
     * Replaces the cached level; getCompressQualityType reads preferences only while the cache is
     * null, so a changed setting is not seen until this is called.
     */
    public static void setCompressQualityType(String type) {
        sCompressQualityType = type;
    }

    private static String getCompressQualityType() {
        if (sCompressQualityType == null) {
            // The stored value is cast to String, with the auto level as the default when nothing
            // is stored.
            sCompressQualityType = (String) PreferencesUtils.getPreferenceValue("picture_type", PictureSetActivity.PIC_LEAVE_AUTO);
        }
        return sCompressQualityType;
    }

    /**
     * 按质量设置得到最大边长和jpeg质量；"自动"在wifi下用高质量，否则用中等
     */
    private static int[] getCompressParams(Context context) {
        // The result is {max side in px, JPEG quality}; any level other than high or low, unknown
        // values included, gives {1280, 80}.
        String type = getCompressQualityType();
        if (PictureSetActivity.PIC_LEAVE_AUTO.equals(type)) {
            // The auto level is resolved against the current network each time this method runs.
            type = isWifi(context) ? PictureSetActivity.PIC_LEAVE_H : PictureSetActivity.PIC_LEAVE_M;
        }
        if (PictureSetActivity.PIC_LEAVE_H.equals(type)) {
            return new int[]{1920, 90};
        } else if (PictureSetActivity.PIC_LEAVE_L.equals(type)) {
            return new int[]{800, 60};
        }
        return new int[]{1280, 80};
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only for a connected, active Wi-Fi network.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            // Null gives an empty array rather than null.
            return new byte[0];
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is fixed here, whatever the level setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 按最大边长缩小采样读取图片
     */
    public static Bitmap getSuitableBitmap(String path) {
        return decodeFile(path, SUITABLE_MAX_SIDE);
    }

    /**
     * Reads the bounds first, then reopens the URI because the first decode has consumed the
     * stream; any failure, including a missing URI, returns null.
     */
    public static Bitmap getSuitableBitmap(ContentResolver resolver, Uri uri) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            in = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // Closed here because in is reassigned next, and finally closes only the second
            // stream.
            FileUtils.closeQuietly(in);
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, SUITABLE_MAX_SIDE);
            options.inJustDecodeBounds = false;
            in = resolver.openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtils.closeQuietly(in);
        }
    }

    private static Bitmap decodeFile(String path, int maxSide) {
        if (StringUtils.isBlank(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: no pixels are allocated and only outWidth and outHeight are filled. If
        // decoding fails they are -1, which leaves the sample size at 1.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, maxSide);
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Picks the largest power of two that keeps the long side at or above maxSide: for 4000x3000
     * with 1280, 4000/2 = 2000 ≥ 1280 gives 2, and 4000/4 = 1000 < 1280 stops there. The decoded
     * image can therefore still exceed maxSide, and callers scale it down further.
     */
    private static int calculateInSampleSize(int width, int height, int maxSide) {
        int inSampleSize = 1;
        int longSide = Math.max(width, height);
        while (longSide / (inSampleSize * 2) >= maxSide) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 照片的旋转角度(EXIF)
     */
    public static int getBigMapRotation(String path) {
        try {
            // Any EXIF read error, or an orientation other than the three plain rotations
            // (mirrored ones included), gives 0.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is recycled whenever a new bitmap was made, so callers must use only the
        // returned one afterwards.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 拍照保存的文件名
     */
    public static String getPhotoFileName() {
        // The timestamp has one-second resolution, so two calls within the same second give the
        // same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
    }

    /**
     * 拍照的Intent，照片保存到outFile
     */
    public static Intent getPicFromCapture(Activity activity, File outFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size photo to outFile rather than returning it in the
        // result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        return intent;
    }

    /**
     * 压缩一张图片：按质量设置缩小并纠正旋转，写到图片目录。在后台线程执行，结果回到主线程
     */
    public static void LuBanCompress(final Context context, final String path, final CallBack2<File, Bitmap> successCallBack, final CallBack<Throwable> errorCallBack) {
        // Decoding, scaling and writing happen on the pool thread; both callbacks run later
        // through MainHandler and are null-checked there.
        ThreadPoolManager.getLongRunThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A file that can't be decoded throws IOException here, which reaches
                    // errorCallBack like any other Throwable.
                    final Bitmap bitmap = compressToBitmap(context, path);
                    final File file = saveCompressed(context, bitmap);
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (successCallBack != null) {
                                // The bitmap passed on is not recycled by this code after the
                                // callback.
                                successCallBack.callBack(file, bitmap);
                            }
                        }
                    });
                } catch (final Throwable throwable) {
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (errorCallBack != null) {
                                errorCallBack.callBack(throwable);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 压缩选择的多张图片，每压缩完一张回调一次，失败的跳过
     */
    public static void LuBanCompress(final Context context, List<FileItem> images, final CallBack<FileItem> callBack) {
        if (images == null) {
            return;
        }
        // The list is copied before the background run starts, so later changes by the caller
        // don't affect it.
        final List<FileItem> source = new ArrayList<>(images);
        ThreadPoolManager.getLongRunThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                for (FileItem image : source) {
                    final FileItem item = compressFileItem(context, image);
                    // A failed image produces no callback at all, because compressFileItem returns
                    // null for it.
                    if (item != null) {
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.callBack(item);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 压缩选择的多张图片，全部完成后一次回调
     */
    public static void LuBanCompresses(final Context context, List<FileItem> images, final CallBack<List<FileItem>> callBack) {
        // A null list still produces one callback, with an empty result.
        final List<FileItem> source = images == null ? new ArrayList<FileItem>() : new ArrayList<>(images);
        ThreadPoolManager.getLongRunThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<FileItem> result = new ArrayList<>();
                for (FileItem image : source) {
                    FileItem item = compressFileItem(context, image);
                    // Failed images are left out, so the result can be shorter than the input.
                    if (item != null) {
                        result.add(item);
                    }
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.callBack(result);
                        }
                    }
                });
            }
        });
    }

    private static FileItem compressFileItem(Context context, FileItem image) {
        if (image == null) {
            return null;
        }
        String path = image.getmFilePath();
        if (StringUtils.isBlank(path) && StringUtils.isNotBlank(image.getUrl())) {
            path = image.getUrl().startsWith("file://") ? image.getUrl().substring("file://".length()) : image.getUrl();
        }
        try {
            Bitmap bitmap = compressToBitmap(context, path);
            File file = saveCompressed(context, bitmap);
            // The item holds bitmap2Bytes output (JPEG at quality 100), while the thumbnail URI
            // points to the file saved at the level's quality; mFilePath keeps the original path.
            FileItem item = new FileItem(bitmap2Bytes(bitmap));
            item.setThumbnailsUrl(Uri.fromFile(file).toString());
            item.setmFilePath(path);
            item.setType("image");
            item.setTypeUpdate(FileItem.FILE_IMAGE_TYPE);
            return item;
        } catch (Exception e) {
            // Any failure yields null so batch callers can drop the image.
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap compressToBitmap(Context context, String path) throws IOException {
        int[] params = getCompressParams(context);
        // Decoding is bounded by the level's max side and the result is then scaled exactly to it:
        // a 4000x3000 photo at the medium level decodes as 2000x1500 and scales by 0.64 to
        // 1280x960.
        Bitmap bitmap = decodeFile(path, params[0]);
        if (bitmap == null) {
            throw new IOException("can not decode image: " + path);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > params[0]) {
            float scale = params[0] / (float) longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                // The unscaled bitmap is recycled once a separate scaled copy exists.
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        // Rotation comes from the original file's EXIF and is applied after scaling, so it works
        // on the smaller image.
        int degree = getBigMapRotation(path);
        return rotateBitmapByDegree(bitmap, degree);
    }

    private static File saveCompressed(Context context, Bitmap bitmap) throws IOException {
        int quality = getCompressParams(context)[1];
        File dir = new File(FileUtils.BASE_DISK_IMAGE_DIR, "compress");
        // Falls back to the app cache when the external directory can't be created; if that also
        // fails, FileOutputStream throws and the IOException reaches the caller.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(context.getCacheDir(), "compress");
            dir.mkdirs();
        }
        // Millisecond time plus the bitmap's hash code keeps names apart for images saved in the
        // same millisecond.
        File file = new File(dir, System.currentTimeMillis() + "_" + bitmap.hashCode() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            // The stream is closed even when compress or flush throws, and the exception still
            // propagates.
            FileUtils.closeQuietly(out);
        }
        return file;
    }

    /**
     * 下载大图保存到图片目录，进度通过handler通知界面；取消时删除临时文件
     */
    public static void saveImage(String url, ImageShowActivity.SavePicHandler handler) throws Exception {
        // Messages reach the handler in this order: TYPE_START, TYPE_START_DOWNLOAD with the
        // content length, TYPE_DOWNLOAD_PROCESS with the running byte total after each chunk, then
        // TYPE_CANCEL or TYPE_SAVE_COMPLATE, and finally TYPE_END.
        handler.sendMessage(Message.obtain(handler, ImageShowActivity.SavePicHandler.TYPE_START));
        File dir = new File(FileUtils.BASE_DISK_IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Downloads to a .tmp name so a partial file never carries the final .jpg name.
        File tmpFile = new File(dir, getPhotoFileName() + ".tmp");
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        boolean canceled = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // getContentLength is -1 when the server sends no length, and that value is passed on
            // unchanged.
            int length = connection.getContentLength();
            handler.sendMessage(Message.obtain(handler, ImageShowActivity.SavePicHandler.TYPE_START_DOWNLOAD, length));
            in = connection.getInputStream();
            out = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[4096];
            int read;
            int total = 0;
            while ((read = in.read(buffer)) != -1) {
                // Cancellation is checked after each read but before the write, so the chunk just
                // read is discarded.
                if (handler.isCancel()) {
                    canceled = true;
                    break;
                }
                out.write(buffer, 0, read);
                total += read;
                // total is an int, boxed into the message as its obj.
                handler.sendMessage(Message.obtain(handler, ImageShowActivity.SavePicHandler.TYPE_DOWNLOAD_PROCESS, total));
            }
            out.flush();
        } finally {
            // Streams and the connection are released before any outcome message is sent; an
            // exception propagates from here, and the messages after this point are then not sent.
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (canceled) {
            tmpFile.delete();
            handler.sendMessage(Message.obtain(handler, ImageShowActivity.SavePicHandler.TYPE_CANCEL, tmpFile.getAbsolutePath()));
        } else {
            File picFile = new File(dir, getPhotoFileName());
            // The final name is computed again, so its timestamp can differ from the temp name's;
            // if the rename fails, the file keeps its .tmp name.
            if (!tmpFile.renameTo(picFile)) {
                picFile = tmpFile;
            }
            // The message carries the directory path, not the path of the saved file.
            handler.sendMessage(Message.obtain(handler, ImageShowActivity.SavePicHandler.TYPE_SAVE_COMPLATE, dir.getAbsolutePath()));
        }
        handler.sendMessage(Message.obtain(handler, ImageShowActivity.SavePicHandler.TYPE_END));
    }
}
