package com.jw.iworker.db;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The data job: on the first entry into a company HomePageActivity's base-data load fetches the
 * user list (parsed by UserHelper and saved on a worker thread) and the org tree, and the org
 * screen reads them back with DbHandler's queries.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDataStoreJobTest extends JobTestSupport {

    @Before
    public void releaseTheSharedRealm() {
        DbHandler.closeReadRealm();
    }

    @Test
    public void firstEntryStoresTheCompanysUsersForTheOrgTree() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        open(HomePageActivity.class);
        waitUntil(() -> DbHandler.findResultByOrgID(MyUser.class, 2).size() == 2
                && DbHandler.findById(MyOrganization.class, 3) != null);

        assertEquals(Arrays.asList("李四", "赵六"), names(DbHandler.findResultByOrgID(MyUser.class, 2)));
        // the external member 钱七 is stored but left out of the org tree
        assertEquals("钱七", DbHandler.findById(MyUser.class, 105L).getName());
        assertEquals(0, DbHandler.findResultByOrgID(MyUser.class, 0).size());
        assertEquals(3, DbHandler.findResultByNameValueWithStatus(MyOrganization.class, "parent", 0L, "status", 1).size());
    }

    private static List<String> names(List<MyUser> users) {
        List<String> names = new ArrayList<>();
        for (MyUser user : users) {
            names.add(user.getName());
        }
        return names;
    }
}
