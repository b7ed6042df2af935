/*
 * Builds and sends a multipart/form-data POST over HttpURLConnection, carrying text parameters
 * followed by any number of files, and returns a Response built from the connection. Before
 * writing, it adds version fields and, for a logged-in user, the per-URL post_token from
 * IworkerApplication.mGuidMap. It then signs the final map into an OAuth Authorization header, so
 * the signed parameters match the text parts sent. The body is written in order: all text parts
 * from getAddTextParameters, then one part per file, then the closing boundary. Any exception is
 * printed and the method returns null.
 */
package com.jw.iworker.io.base;

import android.graphics.Bitmap;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.io.oauth.OAuth;
import com.jw.iworker.io.oauth.OAuthToken;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.VersionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Post请求，文件上传
 */
public class PostFileRequest {
    public static final String METHOD_POST = "POST";
    public static final String CHARSET = "UTF-8";
    public static final String POST_MULTIPART_FROM_DATA = "multipart/form-data";
    public static final String POST_PREFIX = "--";
    public static final String POST_LINEND = "\r\n";

    public static Response httpPostFile(String url, Map<String, Object> postParams, List<FileItem> files) {
        Response res = null;
        HttpURLConnection con = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            // A null map is thrown here, caught below, and ends in a null return rather than an
            // exception to the caller.
            if (postParams == null) {
                throw new IllegalStateException("The parameter [postParams] must not be Null!");
            }
            // The GUID already stored for the URL is reused, so repeated uploads to one URL send
            // the same post_token.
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

            // Signing must come after post_token and the version fields are added, and before the
            // output stream is opened, because request headers cannot be set once the connection
            // starts.
            setHeaders(url, postParams, con, METHOD_POST);

            // A random UUID is the boundary: each part starts with a line of "--" followed by that
            // UUID.
            String BOUNDARY = UUID.randomUUID().toString();
            con.setRequestProperty("Charsert", CHARSET);
            con.setRequestProperty("Content-Type",
                    POST_MULTIPART_FROM_DATA + ";" + "boundary="
                            + BOUNDARY);

            StringBuilder buff = null;
            buff = new StringBuilder();
            String postParam = getAddTextParameters(postParams, BOUNDARY, CHARSET);
            byte[] bytes = postParam.getBytes(CHARSET);
            // Opening the output stream starts the connection, so no header can be added after
            // this point. The 20480-byte buffer only batches the writes.
            bos = new BufferedOutputStream(con.getOutputStream(), 20480);
            bos.write(bytes);
            if (!CollectionUtils.isEmpty(files)) {
                int fileCount = files.size();
                for (int i = 0; i < fileCount; i++) {
                    String name = "";
                    FileItem fileItem = files.get(i);
                    // A blank file name leaves the part name empty. A name starting with "photo"
                    // uses its text before the first dot, so "photo.jpg" becomes "photo".
                    if (StringUtils.isNotBlank(fileItem.getName())) {
                        // 头像特殊处理
                        if (fileItem.getName().startsWith("photo")) {
                            String[] names = fileItem.getName().split("\\.");
                            name = names[0];
                        } else {
                            name = fileItem.getUpdateTypeFileName();
                            // With several files, the index is appended, so three items resolving
                            // to "file" become "file0", "file1" and "file2". The name "media"
                            // stays unchanged for every file.
                            if (fileCount > 1 && !name.equals("media")) {
                                name = name + i;
                            }
                        }
                    }
                    buff.append(POST_PREFIX);
                    buff.append(BOUNDARY);
                    buff.append(POST_LINEND);
                    buff.append("Content-Disposition: form-data; name=\""
                            + name + "\"; filename=\""
                            + fileItem.getName() + "\"" + POST_LINEND);
                    buff.append("Content-Type: application/octet-stream; charset="
                            + CHARSET + POST_LINEND);
                    buff.append(POST_LINEND);

                    // The part header is encoded with the platform default charset, while the text
                    // parameters use CHARSET.
                    bos.write(buff.toString().getBytes(), 0, buff.toString().getBytes().length);//write header to service
                    // Raw content is written as is. Otherwise the image URL is used. With neither,
                    // the part goes out with an empty body.
                    if (fileItem.getContent() != null) {
                        bos.write(fileItem.getContent());
                    } else if (StringUtils.isNotBlank(fileItem.getImageUrl())) {
                        // When getTypeUpdate is 0, the image is decoded to a sized bitmap and
                        // re-encoded. Other values read the bytes from getUrl.
                        if (fileItem.getTypeUpdate() == 0) {
                            //替换file://，得到图片尺寸合适的bitmap
                            Bitmap bm = ImageUtils.getSuitableBitmap((fileItem.getImageUrl().startsWith("file://") ? fileItem.getImageUrl().substring(6) : fileItem.getImageUrl()));
                            // If decoding returns null, the original item is kept and its content
                            // may still be null. Writing it below then throws, and the method
                            // returns null.
                            if (bm != null) {
                                //存在image url的FileItem时，将fileItem.content内容替换为处理后的fileItem存储的bitmap
                                fileItem = new FileItem(String.valueOf(System.currentTimeMillis()), ImageUtils.bitmap2Bytes(bm));
                                FileUtils.recycleBitmap(bm);
                            }

                        } else {
                            // 按url读取文件内容
                            fileItem.setContentsByUrl(fileItem.getUrl());
                        }

                        bos.write(fileItem.getContent());
                    }

                    // Each file part ends with CRLF before the next boundary. The builder is
                    // cleared so the next part's header starts empty.
                    bos.write(POST_LINEND.getBytes());
                    bos.flush();
                    buff.delete(0, buff.length());
                }

            }
            // The closing delimiter is the boundary between two "--" markers, "--UUID--", followed
            // by CRLF.
            byte[] end_data = (POST_PREFIX + BOUNDARY + POST_PREFIX + POST_LINEND)
                    .getBytes();
            bos.write(end_data);
            bos.flush();
            // connect is called after the body is written. The Response is built from the
            // connection before the finally block disconnects it.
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
     * Each entry becomes one part: a boundary line, a Content-Disposition header with the key,
     * text/plain and 8bit headers, a blank line, then the value's text and CRLF. A null value is
     * appended as "null".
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
