package com.jw.iworker.erp;

import android.app.Activity;
import android.view.View;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.device.pda.PdaManager;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.After;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertTrue;

/** What the ERP job tests share: signing in, a tall screen, checking what a screen shows. */
abstract class ErpJobTest extends JobTestSupport {

    /** a phone tall enough that the generated (flat) screens show their lists whole */
    static final String TALL_SCREEN = "w360dp-h1600dp";

    /** the itek PDA, whose scan head and printer are stand-ins; PdaManager asks the device afresh */
    protected void useTheItekPda() {
        ShadowBuild.setModel("ITEK82_WET_KK");
        offThePda();
    }

    /** PdaManager keeps what it found out about the device: no test hands that on to the next */
    @After
    public void offThePda() {
        PdaManager.isSupportDevice = null;
        PdaManager.isSupportScan = null;
        PdaManager.isSupportPrint = null;
    }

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
