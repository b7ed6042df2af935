package com.jw.iworker.erp;

import android.app.Activity;
import android.view.View;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.module.login.ui.LoginActivity;

import static org.junit.Assert.assertTrue;

/** What the ERP job tests share: signing in, a tall screen, checking what a screen shows. */
abstract class ErpJobTest extends JobTestSupport {

    /** a phone tall enough that the generated (flat) screens show their lists whole */
    static final String TALL_SCREEN = "w360dp-h1600dp";

    protected void signInAsZhangSan() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
    }

    protected static void assertShows(View root, String... texts) {
        String screen = shown(root);
        for (String text : texts) {
            assertTrue("\"" + text + "\" not in " + screen.replace('\n', '|'), screen.contains(text));
        }
    }

    protected static void assertShows(Activity screen, String... texts) {
        assertShows(screen.getWindow().getDecorView(), texts);
    }
}
