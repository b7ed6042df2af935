/*
 * Models one file or image (its bytes, name, type, URLs, upload state and progress) as a
 * Serializable, Cloneable item, and gives static helpers that sniff an image format from its
 * leading bytes. The byte-based constructors call getImageType(byte[]) and keep the bytes only
 * when they are JPEG, GIF, PNG or BMP; the File constructor and setContentsByUrl read a whole file
 * into content through a 1024-byte buffer. Upload progress feeds updateState, which getStateMsg
 * turns into a status text. Equality and hashing use only id.
 */
package com.jw.iworker.io.base;

import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/** 图片信息 */
public class FileItem implements Serializable, Cloneable {

    private static final String _PNG = "png";
    private static final String _GIF = "gif";
    private static final String _JPEG = "jpeg";
    private static final String _BMP = "bmp";
    /**
     * Shared placeholder item with id 0, an empty url, count 100 and a display name; since equals
     * compares only id, it equals any other item whose id is 0.
     */
    public static final FileItem DEFUALT_IAMGE_INFO = new FileItem(0, "", 100, "最近照片");
    /**
     * Format or extension string: the sniffed image type from the byte constructors, or the text
     * after the last dot from the File constructor.
     */
    private String type;
    private String url;
    private String thumbnailsUrl;
    private String name;
    private byte[] content;

    private int id;
    private int count;

    private String floderId;

    private boolean isComeService;
    /**
     * Compared against FILE_IMAGE_TYPE, FILE_DOC_TYPE and FILE_MEDIA_TYPE in
     * getUpdateTypeFileName; set by FileItem(byte[], int).
     */
    private int typeUpdate;
    private boolean isSelect;
    private long lastUpdateTime;

    private long fileSize; //文件大小

    /**
     * Holds one of the UPDATE_FILE_STATE_* values; setProgressNum moves it to
     * UPDATE_FILE_STATE_COMPLETE once progress reaches 100.
     */
    public int updateState; //上传状态
    public int progressNum; //上传进度
    public static final int UPDATE_FILE_STATE_NORMAL = 0; //可上传
    public static final int UPDATE_FILE_STATE_WAITTING = 1; //等待上传中
    public static final int UPDATE_FILE_STATE_UPLOADING = 2;//正在上传中
    public static final int UPDATE_FILE_STATE_COMPLETE = 3;//上传成功
    public static final int UPDATE_FILE_STATE_FAILED = 4;//上传失败

    public int isFileType; //显示处理模式--0显示图片 1显示文件 2视频/音频
    public static final int FILE_IMAGE_TYPE = 0; //显示图片
    public static final int FILE_DOC_TYPE = 1; //显示文件
    public static final int FILE_MEDIA_TYPE = 2;//视频/或音频

    public String mFilePath; //文件路径

    //文件后缀名与MIME类型的对照表
    public static final String[][] MIME_MapTable = {
            // {后缀名, MIME类型}
            {".pdf", "application/pdf"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".txt", "application/txt"},
            {".rtf", "application/rtf"},
    };

    public FileItem() {
    }

    public FileItem(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public FileItem(int id, String url, int count, String name) {
        this(id, url);
        this.count = count;
        this.name = name;
    }

    /**
     * Stores the bytes, name and type as given, with no format check, unlike the sniffing
     * constructors below.
     */
    public FileItem(byte[] bytes, String name, String type) {
        this.content = bytes;
        this.name = name;
        this.type = type;
    }

    public static final int IMAGE_DEFAULT_ID = 0;
    public static final int IMAGE_DEFAULT_COUNT = 100;
    public static final String FILE_TYPE_PIC = "pic";
    public static final int FILE_TYPE_DOCMENT = 0;
    public static final int FILE_TYPE_FLODER = 1;
    public static final String FILE_TYPE_DOC = "doc";
    public static final String FILE_TYPE_IMAGE = "image";
    public static final String FILE_TYPE_MEDIA = "media";

    /**
     * The name gets the sniffed type as its extension, e.g. "photo" with PNG bytes becomes
     * "photo.png" and type "png".
     */
    public FileItem(String fileName, byte[] bytes) {
        String imgtype = getImageType(bytes);

        boolean isIamge = imgtype != null && (imgtype.equalsIgnoreCase(_GIF) ||
                imgtype.equalsIgnoreCase(_PNG) ||
                imgtype.equalsIgnoreCase(_JPEG) ||
                imgtype.equalsIgnoreCase(_BMP));

        if (isIamge) {
            this.content = bytes;
            this.name = fileName + "." + imgtype;
            this.type = imgtype;
        } else {
            // For bytes of any other format only a toast is shown; content, name and type stay
            // null, so callers must check getContent() before using the item.
            ToastUtils.showShort("上传图片格式不符合");
        }
    }

    public FileItem(byte[] bytes) {
        // The base name is the current time in milliseconds, so two items built in the same
        // millisecond share a name.
        this(getImageTempName(), bytes);
    }

    public FileItem(byte[] bytes,int updateType) {
        this(getImageTempName(), bytes);
        typeUpdate = updateType;
    }


    public static String getImageTempName(){
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Throws IllegalArgumentException for a null file, a missing file, or a read error, so a built
     * item always has the full file in content.
     */
    public FileItem(File file) {
        if (file == null) {
            throw new IllegalArgumentException("The parameter file must not be null!");
        }
        this.name = file.getName();
        // Takes the text after the last dot: "a.tar.gz" gives "gz"; a name with no dot gives
        // lastIndexOf -1, so the whole name becomes the type.
        this.type = name.substring(name.lastIndexOf(".") + 1);
        ByteArrayOutputStream outputStream = null;
        BufferedInputStream bufferedInStream = null;

        try {
            outputStream = new ByteArrayOutputStream(1024);
            bufferedInStream = new BufferedInputStream(new FileInputStream(file));

            byte[] buffer = new byte[1024];

            int len = 0;
            // Copies chunks until read returns -1 at end of file, so content grows to the full
            // file length regardless of the 1024-byte buffer.
            while ((len = bufferedInStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }

            content = outputStream.toByteArray();
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException("The parameter file not found!");
        } catch (IOException e) {
            throw new IllegalArgumentException("The parameter file is valid!");
        } finally {

            FileUtils.closeQuietly(outputStream);
            FileUtils.closeQuietly(bufferedInStream);
        }
    }

    /**
     * A blank path leaves content unchanged; a missing file throws IllegalArgumentException, which
     * the IOException catches do not intercept, so it reaches the caller.
     */
    public void setContentsByUrl(String url) {
        if (!StringUtils.isBlank(url)) {

            ByteArrayOutputStream outputStream = null;
            BufferedInputStream bufferedInStream = null;

            try {


                File file = new File(url);
                if (!file.exists()) {
                    throw new IllegalArgumentException("The parameter file must not be null!");
                }

                outputStream = new ByteArrayOutputStream(1024);
                bufferedInStream = new BufferedInputStream(new FileInputStream(file));

                byte[] buffer = new byte[1024];

                int len = 0;
                while ((len = bufferedInStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

                content = outputStream.toByteArray();
            } catch (FileNotFoundException e) {
                throw new IllegalArgumentException("The parameter file not found!");
            } catch (IOException e) {
                throw new IllegalArgumentException("The parameter file is valid!");
            } finally {

                FileUtils.closeQuietly(outputStream);
                FileUtils.closeQuietly(bufferedInStream);
            }
        }
    }


    /**
     * The array is sized from file.length() cast to int. Any exception is rethrown as an
     * IllegalArgumentException. For a missing file, length is 0, so content becomes an empty
     * array before the open fails.
     */
    public byte[] fileToBetyArray(String url) {
        FileInputStream in = null;
        File file = new File(url);
        try {
            // 可以读取任何类型的文件为字节数据

            content = new byte[(int) file.length()];     //初始化数组大小
            in = new FileInputStream(file);

            in.read(content);          //读取文件数据
            in.close();
        } catch (Exception e) {
            throw new IllegalArgumentException("The parameter file can not be read!", e);
        } finally {
            FileUtils.closeQuietly(in);
        }
        // Returns the same array it just stored in content, so the item and the caller share it.
        return content;
    }

    public int getId() {
        return id;
    }

    public boolean isComeService() {
        return isComeService;
    }

    public void setIsComeService(boolean isComeService) {
        this.isComeService = isComeService;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFloderId() {
        return floderId;
    }

    public void setFloderId(String floderId) {
        this.floderId = floderId;
    }

    public int getTypeUpdate() {
        return typeUpdate;
    }

    public void setTypeUpdate(int typeUpdate) {
        this.typeUpdate = typeUpdate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }


    public int getUpdateState() {
        return updateState;
    }

    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }

    public int getProgressNum() {
        return progressNum;
    }

    public int getIsFileType() {
        return isFileType;
    }

    public void setIsFileType(int isFileType) {
        this.isFileType = isFileType;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    public void setmFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    /**
     * Completion is derived from progress: 100 or more sets the state to complete, e.g. 99 leaves
     * the state as it was.
     */
    public void setProgressNum(int progressNum) {
        this.progressNum = progressNum;
        if (this.progressNum >= 100) {
            this.updateState = UPDATE_FILE_STATE_COMPLETE;
        }
    }

    /**
     * Any state value not among the five constants yields an empty string, the same as the normal
     * state.
     */
    public String getStateMsg() {
        String msg = "";
        if (updateState == UPDATE_FILE_STATE_NORMAL) {
            msg = "";
        } else if (updateState == UPDATE_FILE_STATE_WAITTING) {
            msg = "等待上传...";
        } else if (updateState == UPDATE_FILE_STATE_UPLOADING) {
            msg = "正在上传...";
        } else if (updateState == UPDATE_FILE_STATE_FAILED) {
            msg = "上传失败";
        } else if (updateState == UPDATE_FILE_STATE_COMPLETE) {
            msg = "上传已完成";
        }

        return msg;
    }

    /**
     * Maps typeUpdate to an upload category: 0 gives "image", 2 gives "media", 1 gives the item's
     * own type, and any other value falls back to "image".
     */
    public String getUpdateTypeFileName() {
        return typeUpdate == FILE_IMAGE_TYPE ? FILE_TYPE_IMAGE : typeUpdate == FILE_MEDIA_TYPE ? FILE_TYPE_MEDIA :
                FILE_DOC_TYPE == typeUpdate ? getType() : FILE_TYPE_IMAGE;
    }

    /**
     * Prefers the thumbnail URL, then the full URL, and returns an empty string when both are
     * blank, never null.
     */
    public String getImageUrl() {
        return StringUtils.isNotBlank(thumbnailsUrl)?thumbnailsUrl:StringUtils.isNotBlank(getUrl())?url:"";
    }

    /**
     * Depends on id alone, matching equals; for id 5 the result is 31 * 1 + 5 = 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + getId();
        return result;
    }

    /**
     * Items with the same id are equal even if their content, name or url differ, so hash-based
     * collections keep only one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FileItem other = (FileItem) obj;
        if (getId() != other.getId())
            return false;
        return true;
    }

    /**
     * Returns null for a null or missing file, for an unrecognised format, and when reading fails,
     * since the IOException is swallowed.
     */
    public static String getImageType(File image) {
        if (image == null || !image.exists()) {
            return null;

        }

        InputStream inputStream = null;
        String imgType = null;

        try {
            inputStream = new FileInputStream(image);
            imgType = getImageType(inputStream);
        } catch (IOException e) {
        } finally {
            FileUtils.closeQuietly(inputStream);
        }

        return imgType;
    }

    /**
     * Reads up to eight bytes, enough for the longest signature checked, and consumes them from
     * the stream; on a short read the rest of the array stays zero, and a null stream or
     * IOException yields null.
     */
    public static String getImageType(InputStream inputStream) {
        String imgType = null;

        if (inputStream != null) {
            try {
                byte[] bytes = new byte[8];

                inputStream.read(bytes);

                imgType = getImageType(bytes);
            } catch (IOException e) {
            }
        }

        return imgType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * JPEG is tested first, then GIF, PNG and BMP; the first match wins, and null means none
     * matched or the array was too short.
     */
    public static String getImageType(byte[] bytes) {
        if (isJPEG(bytes)) {
            return _JPEG;
        }

        if (isGIF(bytes)) {
            return _GIF;
        }

        if (isPNG(bytes)) {
            return _PNG;
        }

        if (isBMP(bytes)) {
            return _BMP;
        }

        return null;
    }

    /**
     * is jpeg check
     */
    private static boolean isJPEG(byte[] b) {
        if (b == null || b.length < 2) {
            return false;
        }

        return (b[0] == (byte) 0xFF) && (b[1] == (byte) 0xD8);
    }

    /**
     * is gif check
     */
    private static boolean isGIF(byte[] b) {
        if (b == null || b.length < 6) {
            return false;
        }

        // Accepts both the "GIF87a" and "GIF89a" headers by allowing either '7' or '9' in the
        // fifth byte.
        return b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8'
                && (b[4] == '7' || b[4] == '9') && b[5] == 'a';
    }

    /**
     * is png check
     */
    private static boolean isPNG(byte[] b) {
        if (b == null || b.length < 8) {
            return false;
        }

        // All eight leading bytes must match, which is why arrays shorter than eight bytes are
        // rejected above.
        return (b[0] == (byte) 137 && b[1] == (byte) 80 && b[2] == (byte) 78
                && b[3] == (byte) 71 && b[4] == (byte) 13 && b[5] == (byte) 10
                && b[6] == (byte) 26 && b[7] == (byte) 10);
    }

    /**
     * is bmp check
     */
    private static boolean isBMP(byte[] b) {
        if (b == null || b.length < 2) {
            return false;
        }

        // Only two bytes are compared, so any data that happens to start with these values is
        // reported as BMP.
        return (b[0] == 0x42) && (b[1] == 0x4d);
    }
}
