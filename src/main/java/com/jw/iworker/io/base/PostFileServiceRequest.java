/*
 * Uploads one file from an IUpLoadModel as a multipart/form-data POST and reports progress through
 * EventBus while the file bytes are written. First it adds version fields and the per-URL
 * post_token, then signs the final map into the Authorization header. It then streams the text
 * parts, one file part named "file", and the closing boundary. File bytes come from the item's
 * content, or are loaded from its image URL or URL. They are copied in 2048-byte chunks so a
 * progress event can follow each chunk. Exceptions are printed and the method returns null.
 */
package com.jw.iworker.io.base;

import android.graphics.Bitmap;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.io.oauth.OAuth;
import com.jw.iworker.io.oauth.OAuthToken;
import com.jw.iworker.module.documenCenter.ui.bean.IUpLoadModel;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.VersionUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过http方式上传单个文件，上传过程中通过EventBus通知进度
 */
public class PostFileServiceRequest {
    public static final String METHOD_POST = "POST";
    public static final String CHARSET = "UTF-8";
    public static final String POST_MULTIPART_FROM_DATA = "multipart/form-data";
    public static final String POST_PREFIX = "--";
    public static final String POST_LINEND = "\r\n";

    /**
     * The static method shares its class's name. It returns null whenever any step throws.
     */
    public static Response PostFileServiceRequest(String url, Map<String, Object> postParams, IUpLoadModel iUpLoadModel) {
        Response res = null;
        HttpURLConnection con = null;
        BufferedOutputStream bos = null;
        ByteArrayInputStream bis = null;
        try {
            // The GUID stored for the URL is reused while it is present, so uploads to one URL
            // share a post_token until it is removed.
            if (!IworkerApplication.mGuidMap.containsKey(url)) {
                IworkerApplication.mGuidMap.put(url, IworkerApplication.getMyUUID());
            }
            VersionUtils.commitParamRequest(postParams);

            String mToken = (String) PreferencesUtils.getPreferenceValue("iworker.token", "");
            String mTokenSecret = (String) PreferencesUtils.getPreferenceValue("iworker.tokensecret", "");
            if (StringUtils.isNotBlank(mToken) && StringUtils.isNotBlank(mTokenSecret)) {
                postParams.put("post_token", IworkerApplication.mGuidMap.get(url));
            }
            con = (HttpURLConnection) new URL(url).openConnection();
            //设置以POST方式传输数据
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod(METHOD_POST);

            // Signing must follow the post_token and version additions and come before the output
            // stream is opened.
            setHeaders(url, postParams, con, METHOD_POST);

            String BOUNDARY = UUID.randomUUID().toString();
            con.setRequestProperty("Charsert", CHARSET);
            con.setRequestProperty("Content-Type",
                    POST_MULTIPART_FROM_DATA + ";" + "boundary="
                            + BOUNDARY);

            String postParam = getAddTextParameters(postParams, BOUNDARY, CHARSET);
            byte[] bytes = postParam.getBytes(CHARSET);
            bos = new BufferedOutputStream(con.getOutputStream(), 20480);
            bos.write(bytes);
            StringBuilder buff = new StringBuilder();

            FileItem fileItem = iUpLoadModel.getFileItem();

            // The single file is always sent under the part name "file", whatever its file name.
            String name = "file";
            buff.append(POST_PREFIX);
            buff.append(BOUNDARY);
            buff.append(POST_LINEND);
            buff.append("Content-Disposition: form-data; name=\""
                    + name + "\"; filename=\""
                    + fileItem.getName() + "\"" + POST_LINEND);
            buff.append("Content-Type: application/octet-stream; charset="
                    + CHARSET + POST_LINEND);
            buff.append(POST_LINEND);

            bos.write(buff.toString().getBytes(), 0, buff.toString().getBytes().length);//write header to service
            byte[] contents = null;
            // Content that is present is sent as is. Otherwise the image URL path applies. With
            // neither, contents stays null, building the input stream below throws, and the method
            // returns null.
            if (fileItem.getContent() != null) {
                contents = fileItem.getContent();
            } else if (StringUtils.isNotBlank(fileItem.getImageUrl())) {
                // When getTypeUpdate is 0, the image is decoded to a sized bitmap and re-encoded.
                // Other values read the bytes from getUrl.
                if (fileItem.getTypeUpdate() == 0) {
                    //替换file://，得到图片尺寸合适的bitmap
                    Bitmap bm = ImageUtils.getSuitableBitmap((fileItem.getImageUrl().startsWith("file://") ? fileItem.getImageUrl().substring(6) : fileItem.getImageUrl()));
                    // If decoding returns null, the original item stays, and contents is whatever
                    // it holds.
                    if (bm != null) {
                        //存在image url的FileItem时，将fileItem.content内容替换为处理后的fileItem存储的bitmap
                        fileItem = new FileItem(String.valueOf(System.currentTimeMillis()), ImageUtils.bitmap2Bytes(bm));
                        FileUtils.recycleBitmap(bm);
                    }
                } else {
                    // 按url读取文件内容
                    fileItem.setContentsByUrl(fileItem.getUrl());
                }
                contents = fileItem.getContent();
            }


            // The chunk size sets how often progress is posted. A 10000-byte file gives five
            // writes: four of 2048 bytes and one of 1808.
            int BUFSIZ = 2048;
            bis = new ByteArrayInputStream(contents);
            byte[] buffer = new byte[BUFSIZ];
            int length = -1;
            double upLoadSize = 0;
            while ((length = bis.read(buffer)) != -1) {
                // An empty file reads -1 at once, so no progress event is posted for it.
                upLoadSize = upLoadSize + length;//累计，每读一次加length
                bos.write(buffer, 0, length);
                if (iUpLoadModel.isCallback()) {
                    IUpLoadStateModel iUpLoadStateModel = new IUpLoadStateModel();
                    // This is the percent of bytes written so far. After two chunks of a
                    // 10000-byte file, 4096 / 10000 * 100 = 40.96. upLoadSize is a double, so the
                    // division is not truncated.
                    double prs = (upLoadSize / contents.length) * 100;
                    // The value passes through ErpUtils.getStringFormat with 2 and is parsed back
                    // to a double. A parse failure is printed and skips that event, and the upload
                    // continues.
                    String data = ErpUtils.getStringFormat(prs, 2);
                    try {
                        // 通知上传进度
                        iUpLoadStateModel.setState(1);
                        iUpLoadStateModel.setTag(iUpLoadModel.getAttachmentTag());
                        iUpLoadStateModel.setPrs(Double.parseDouble(data));
                        EventBus.getDefault().post(iUpLoadStateModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // CRLF ends the file part before the closing boundary.
            bos.write("\r\n".getBytes());

            bos.flush();
            buff.delete(0, buff.length());
            byte[] end_data = (POST_PREFIX + BOUNDARY + POST_PREFIX + POST_LINEND)
                    .getBytes();
            bos.write(end_data);
            bos.flush();
            // connect follows the full body. The Response is built before the finally block
            // disconnects.
            con.connect();
            res = new Response(con);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(bos);
            FileUtils.closeQuietly(bis);
            if (con != null) {
                con.disconnect();
            }
        }
        return res;
    }

    /**
     * A new OAuth consumer is built for each upload. Without a stored token pair, the header is
     * signed with the consumer alone.
     */
    private static void setHeaders(String url, Map<String, Object> params, HttpURLConnection connection, String method) {
        OAuth oauth = new OAuth(URLConstants.getOauthKey(), URLConstants.getOauthSecret());

        //1. set headers
        OAuthToken oauthToken = null;
        String mToken = (String) PreferencesUtils.getPreferenceValue("iworker.token", "");
        String mTokenSecret = (String) PreferencesUtils.getPreferenceValue("iworker.tokensecret", "");
        if (!StringUtils.isBlank(mToken) && !StringUtils.isBlank(mTokenSecret)) {
            oauthToken = new OAuthToken(mToken, mTokenSecret);
        }

        String authorization = oauth.generateAuthorizationHeader(method, url, params, oauthToken);
        connection.addRequestProperty("Authorization", authorization);
    }

    /**
     * Each entry becomes one text part: a boundary line, headers naming the key, a blank line, the
     * value's text, then CRLF. A null value is appended as "null".
     */
    private static String getAddTextParameters(Map<String, Object> postParams, String boundary, String cahrset) {
        StringBuffer buf = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iterator = postParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> stringObjectEntry = iterator.next();
            buf.append(POST_PREFIX);
            buf.append(boundary);
            buf.append(POST_LINEND);

            buf.append("Content-Disposition: form-data; name=\"" + stringObjectEntry.getKey() + "\"" + POST_LINEND);
            buf.append("Content-Type: text/plain; charset=" + cahrset + POST_LINEND);
            buf.append("Content-Transfer-Encoding: 8bit" + POST_LINEND);
            buf.append(POST_LINEND);
            buf.append(stringObjectEntry.getValue());
            buf.append(POST_LINEND);
        }
        return buf.toString();
    }

}
