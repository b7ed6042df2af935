package com.jw.iworker.erp;

import android.content.Intent;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.module.application.parse.NewApplicationHelper;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreroomsActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErpProbeTest extends JobTestSupport {

    @Test
    public void probe() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        signIn(login, "13800000001");
        StoreroomsActivity a = open(StoreroomsActivity.class);
        for (int i = 0; i < 50; i++) { idle(); Thread.sleep(20); }
        System.out.println("SHOWN:" + shown(a));
    }
}
