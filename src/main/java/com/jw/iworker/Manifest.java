/*
 * Holds the app's push-receive permission name as a constant.
 */
package com.jw.iworker;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MIPUSH_RECEIVE = "com.jw.iworker.hg.permission.MIPUSH_RECEIVE";
    }
}
