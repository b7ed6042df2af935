package com.jw.iworker.tools;

import android.app.Activity;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.module.application.ui.activity.ApplicationMainActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

/** What the tools job tests share: reaching a job from the Home app grid. */
abstract class ToolsTestSupport extends JobTestSupport {

    /**
     * Signs in as 张三, opens Home and taps the app tile with the given name, on Home's grid or, past
     * its first tiles, on the "全部" screen; returns the screen tapped.
     */
    protected Activity fromHomeTile(String name) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        signIn(login, "13800000001");
        HomePageActivity home = open(HomePageActivity.class);
        waitUntilHomeHasLoaded();
        waitUntil(() -> view(home.getWindow().getDecorView(), "全部") != null);
        Activity screen = home;
        if (view(home.getWindow().getDecorView(), name) == null) {
            clickText(home, "全部");
            screen = follow(home, ApplicationMainActivity.class);
        }
        clickText(screen, name);
        return screen;
    }
}
