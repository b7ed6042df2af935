/*
 * Reports the deployment type from the flags stored on IworkerApplication.
 */
package com.jw.iworker.commons;

import com.jw.iworker.IworkerApplication;

/**
 * 部署方式的判断，值来自raw/iworker配置(IworkerApplication.initCustomModle)
 */
public class PermissionConfig {

    /**
     * 私有云部署(iworker.public.cloud不为1)
     */
    public static boolean isPrivate() {
        // Any value other than 1 counts as private, including an unset value of 0.
        return IworkerApplication.mPublicCloudFlag != 1;
    }

    /**
     * 神华的私有云部署(私有云并且iworker.shenhua.flag为1)
     */
    public static boolean isShengHuaPrivate() {
        // True only when the deployment is private and the second flag equals 1.
        return isPrivate() && IworkerApplication.mShenhuaFlag == 1;
    }
}
