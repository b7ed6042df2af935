package com.jw.iworker.home;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugTest extends JobTestSupport {
    @Test
    public void dbg() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = HomeScreens.startToHome();
        System.out.println("DBG1 " + shown(home).replace('\n', '|'));
        home.findViewById(R.id.home_tab_myself_tv).performClick();
        idle();
        System.out.println("DBG2 " + shown(home).replace('\n', '|'));
        Thread.sleep(500); idle();
        System.out.println("DBG3 " + shown(home).replace('\n', '|') + " " + home.getSupportFragmentManager().getFragments());
    }
}
