package com.jw.iworker.cashier;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.FrontCashierActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashierProbeTest extends JobTestSupport {
    @Test
    public void probe() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        FrontCashierActivity front = open(FrontCashierActivity.class);
        for (int i = 0; i < 50; i++) { idle(); Thread.sleep(50); }
        System.out.println("SHOWN:\n" + shown(front));
        System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
        System.out.println("FINISHING: " + front.isFinishing());
    }
}
