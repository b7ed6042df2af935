package com.jw.iworker.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyMessageInfo;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.module.application.model.MyNewApplication;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.application.parse.NewApplicationHelper;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.login.ui.WelcomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** How the social jobs are reached: Home after the splash, its message rows, its app tiles. */
abstract class SocialTestSupport extends JobTestSupport {

    /** the screens this test opened, so that one can be paused and resumed as the user leaves and returns */
    private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<>();

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(IworkerApplication.getContext(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** opens the screen the given one started last (the given one goes to the background) */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started from " + from.getClass().getSimpleName(), next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        if (SCREENS.containsKey(from) && !from.isFinishing()) {
            SCREENS.get(from).pause();
        }
        return open(expected, next);
    }

    @After
    public void forgetScreens() {
        SCREENS.clear();
    }

    /** signs in, then starts the app as the launcher does: the splash routes a signed-in user to Home */
    protected HomePageActivity home(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        // the user's own store, as on his own phone (the screens keep the one they opened first)
        DbHandler.closeReadRealm();
        WelcomeActivity welcome = open(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        HomePageActivity home = follow(welcome, HomePageActivity.class);
        waitUntilHomeHasLoaded();
        return home;
    }

    /** taps the Home message-tab row of the given type ("private", "post", "invite" ...) */
    protected <T extends Activity> T homeRow(HomePageActivity home, String type, Class<T> screen) throws Exception {
        ListView rows = home.findViewById(R.id.home_message_list);
        waitUntil(() -> position(rows, type) >= 0);
        int at = position(rows, type);
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
        return follow(home, screen);
    }

    private static int position(ListView rows, String type) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            if (type.equals(((MyMessageInfo) rows.getAdapter().getItem(i)).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One of the user's apps, as its Home grid tile opens it: the grid shows the first seven of the
     * stored "my apps" (the rest are reached through the app centre), and a tile starts the screen
     * NewApplicationHelper.getApplicationIntent gives for the app.
     */
    protected <T extends Activity> T homeApp(HomePageActivity home, String name, Class<T> screen) throws Exception {
        List<NewApplicationModel> apps = new ArrayList<>();
        NewApplicationHelper.getApplicationModelFromNet(false, new CallBack<List<MyNewApplication>>() {
            @Override
            public void callBack(List<MyNewApplication> groups) {
                for (MyNewApplication group : groups) {
                    apps.addAll(group.getList());
                }
            }
        });
        waitUntil(() -> !apps.isEmpty());
        if (view(home.getWindow().getDecorView(), name) != null) {
            clickText(home, name);
        } else {
            for (NewApplicationModel app : apps) {
                if (name.equals(app.getName())) {
                    home.startActivity(NewApplicationHelper.getApplicationIntent(home, app));
                }
            }
        }
        return follow(home, screen);
    }

    /** a tap as a finger gives it on the row, for lists that listen to touches rather than clicks */
    protected static void tap(RecyclerView list, int position) throws Exception {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** a click on a list row whose adapter listens to row clicks */
    protected static void click(RecyclerView list, int position) throws Exception {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** what every row of the list shows, the rows scrolled out of view too */
    protected static String listed(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.append(shown(list.getAdapter().getView(i, null, list)));
        }
        return rows.toString();
    }

    /** taps, in a list of people, the row that shows this name */
    protected static void pick(ListView list, String name) throws Exception {
        waitUntil(() -> row(list, name) >= 0);
        int at = row(list, name);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getAdapter().getItemId(at));
        idle();
    }

    private static int row(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (shown(list.getAdapter().getView(i, null, list)).contains(name)) {
                return i;
            }
        }
        return -1;
    }

    /** the screen finished (with its result, if it set one) and its opener comes back to the front */
    protected static void back(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        if (SCREENS.containsKey(to)) {
            SCREENS.get(to).resume();
        }
        idle();
    }
}
