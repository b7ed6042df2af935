package com.jw.iworker.cashier;

import android.app.Activity;
import android.widget.TextView;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.FrontCashierActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.After;
import androidx.test.platform.app.InstrumentationRegistry;

/** What the till's job tests share: the till opened from the app grid, and closed with the test. */
abstract class CashierTestSupport extends JobTestSupport {

    private FrontCashierActivity till;

    /** the till's idle-lock watcher and printing share one small thread pool: stop them with the test */
    @After
    public void closeTill() {
        if (till != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(till);
        }
        ThreadPoolManager.getExecutor().shutdownNow();
    }

    /** signs in and opens the till the way the app grid's "store_cash" entry does; waits for the goods */
    protected FrontCashierActivity openTill() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        till = open(FrontCashierActivity.class, appIntent("store_cash"));
        waitUntil(() -> shown(till).contains("饮料"));
        return till;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
