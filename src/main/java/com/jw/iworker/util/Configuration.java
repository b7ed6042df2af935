/*
 * Reads app settings from the raw properties resource and from a few preference values. Every
 * getInstance call builds a new object that loads the resource again. A load failure is printed
 * and leaves the properties empty, so lookups then return null or 0. getString lets a stored
 * preference override the file, while getInteger and getObject read only the file.
 */
package com.jw.iworker.util;

import android.content.Context;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Configuration {

    private final Properties properties = new Properties();

    public static final String KEY_IP = "iworker.ip";
    public static final String KEY_NEW_URL_FLAG = "iworker.new.url.flag";
    public static final String KEY_SHARE_PERMISSION_FLAG = "iworker.share.permission.flag";
    public static final String KEY_WORKERFORCE_FLAG = "iworker.workerforce.flag";
    public static final String KEY_SHENHUA_FLAG = "iworker.shenhua.flag";

    /**
     * 是否显示私有云和公有云选项
     */
    public static final String KEY_PRIVATE_CLOUD_KEY = "iworker.private.cloud.key";
    /**
     * 私有云和公有云用哪一个
     */
    public static final String KEY_PUBLIC_CLOUD = "iworker.public.cloud";

    /**
     * A preference key, not a path; getSuperPath reads the value stored under it.
     */
    public static String SUPER_PATH = "da_bao_lu_jin_g";

    public static String getDefaultSuperPath() {
        return "";
    }

    public static String getSuperPath() {
        return (String) PreferencesUtils.getPreferenceValue(SUPER_PATH, getDefaultSuperPath());
    }

    private Configuration(final Context mContext) {
        InputStream in = null;
        try {
            in = mContext.getResources().openRawResource(
                    R.raw.iworker);
            properties.load(in);
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (properties == null) {
            ToastUtils.showShort("load the properties file " + "'iworker' failed");
        }
    }

    public static Configuration getInstance(final Context mContext) {
        return new Configuration(mContext);
    }

    /**
     * A non-blank value stored under SUPER_PATH is returned for every key; only when it is blank
     * is the key looked up in the properties.
     */
    public String getString(final String key) {
        String value = getSuperPath();
        if (!StringUtils.isNotBlank(value)) {
            value = properties.getProperty(key);
        }
        return value;
    }

    /**
     * A numeric string such as "8080" yields 8080 through IntegerUtils.parse; a missing key or a
     * non-numeric value such as "abc" yields 0.
     */
    public int getInteger(final String key) {
        final Object object = getObject(key);
        return object instanceof Integer ? (Integer) object
                : (object instanceof String && StringUtils
                .isNumeric((String) object)) ? IntegerUtils.parse(object) : 0;
    }

    public Object getObject(final String key) {
        return properties.getProperty(key);
    }

    public static String getWxAppId() {
        // The id chosen depends only on whether mNewUrlFlag equals 1.
        return IworkerApplication.mNewUrlFlag !=1? "YOUR_WX_APP_ID"
                : "YOUR_WX_APP_ID_NEW_URL";
    }
}
