/*
 * Checks, through the app's helpers and DbHandler, the Realm storage rules the job tests rely on.
 * These are rows replaced by primary key while keeping fields the JSON leaves out, group member
 * links replaced as a whole, the order of pinned and newest groups, key growth, null handling and
 * the closing of worker-thread Realms. Each test writes with a helper's conversion followed by
 * DbHandler.add and reads back with DbHandler's queries.
 */
package com.jw.iworker.db;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.Helper.ProjectHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The store rules the jobs rest on, through the app's helpers and DbHandler as its screens use them. */
@RunWith(RobolectricTestRunner.class)
public class RealmRulesTest extends JobTestSupport {

    /**
     * The shared read Realm is closed before each test so a Realm left open by an earlier test
     * does not carry over.
     */
    @Before
    public void releaseTheSharedRealm() {
        DbHandler.closeReadRealm();
    }

    @Test
    public void savingAUserAgainReplacesItsRowAndKeepsWhatTheJsonLeavesOut() {
        // The second save of id 102 carries only position; the checks require one row that has the
        // new position together with the name and org_id from the first save.
        DbHandler.add(UserHelper.userWithDictionary(JSON.parseObject("{\"id\":102,\"name\":\"李四\",\"position\":\"销售经理\",\"org_id\":2}")));
        DbHandler.add(UserHelper.userWithDictionary(JSON.parseObject("{\"id\":102,\"position\":\"销售总监\"}")));

        assertEquals(1, DbHandler.findAllCount(MyUser.class));
        MyUser user = DbHandler.findById(MyUser.class, 102L);
        assertEquals("销售总监", user.getPosition());
        assertEquals("李四", user.getName());
        assertEquals(2, user.getOrg_id());
    }

    @Test
    public void aChatGroupsMembersAreStoredAsLinksAndReplacedAsAWhole() {
        DbHandler.add(PrivateHelper.messageGroupWithDictionary(JSON.parseObject("{\"link_id\":\"g1\",\"title\":\"销售群\","
                + "\"group_users\":[{\"id\":102,\"name\":\"李四\"},{\"id\":104,\"name\":\"赵六\"}]}")));
        // This findById looks up by the named field link_id instead of the primary id.
        assertEquals(Arrays.asList("李四", "赵六"), names(DbHandler.findById(MyMessageGroup.class, "link_id", "g1").getGroup_users()));
        // Saving the group also stores each of its members as a user row.
        assertNotNull(DbHandler.findById(MyUser.class, 104L));

        // The second save lists only user 104, so the group's links shrink to that one member,
        // while its title, absent from this JSON, stays.
        DbHandler.add(PrivateHelper.messageGroupWithDictionary(JSON.parseObject("{\"link_id\":\"g1\",\"group_users\":[{\"id\":104}]}")));
        MyMessageGroup group = DbHandler.findById(MyMessageGroup.class, "link_id", "g1");
        assertEquals(Arrays.asList("赵六"), names(group.getGroup_users()));
        assertEquals("销售群", group.getTitle());
        // dropping the link leaves the user itself stored
        assertEquals(2, DbHandler.findAllCount(MyUser.class));
    }

    @Test
    public void theConversationListPutsPinnedGroupsFirstThenTheNewest() {
        for (String json : new String[]{"{\"link_id\":\"g1\",\"date\":100}", "{\"link_id\":\"g3\",\"date\":200}", "{\"link_id\":\"g2\",\"date\":300}"}) {
            DbHandler.add(PrivateHelper.messageGroupWithDictionary(JSON.parseObject(json)));
        }
        // pinned as ConversationListActivity's top() does it
        MyMessageGroup oldest = DbHandler.findById(MyMessageGroup.class, "link_id", "g1");
        // A managed object may only be changed inside a write transaction on its Realm, begun here
        // and committed after the update.
        Realm realm = DbHandler.getRealm();
        realm.beginTransaction();
        oldest.setIs_top(true);
        realm.copyToRealmOrUpdate(oldest);
        realm.commitTransaction();

        // The expected order puts the pinned g1 first even though its date is 100, then g2 at 300
        // before g3 at 200, newest first.
        assertEquals(Arrays.asList("g1", "g2", "g3"), linkIds(DbHandler.findAllOrderBy(MyMessageGroup.class, "date", "is_top")));
        // The top two by date are g2 and g3, with pinning ignored.
        assertEquals(Arrays.asList("g2", "g3"), linkIds(DbHandler.findTopElements(MyMessageGroup.class, "date", 2)));
    }

    /** task lists key their index rows by newKey in one loop: rows keyed in one millisecond must not overwrite each other */
    @Test
    public void twoNewKeysInARowIncrease() {
        long first = DbHandler.newKey();
        // Two newKey calls in a row must give a strictly greater second key.
        assertTrue(DbHandler.newKey() > first);
    }

    /** a project the server sends with is_attend null is stored as one the user does not follow */
    @Test
    public void aProjectWithANullAttendValueIsStoredAsNotFollowed() {
        DbHandler.add(ProjectHelper.projectWithDictionary(JSON.parseObject("{\"id\":77401,\"project_name\":\"华为OA实施项目\",\"is_attend\":null}")));
        MyProject project = DbHandler.findById(MyProject.class, 77401L);
        assertEquals("华为OA实施项目", project.getProject_name());
        // A null is_attend must read back as false.
        assertFalse(project.is_attend());
    }

    /** a user converted on a worker thread leaves no Realm of that thread open, as the other helpers do */
    @Test
    public void aUserConvertedOnAWorkerThreadLeavesNoRealmOpen() throws Exception {
        // A one-element array lets the worker's lambda hand its result back to the test thread.
        final boolean[] closed = new boolean[1];
        Thread worker = new Thread(() -> {
            UserHelper.userWithDictionary(JSON.parseObject("{\"id\":102,\"name\":\"李四\"}"));
            // getRealm on the worker returns that thread's Realm; after one close it must report
            // closed, which holds only if the conversion above left no other open instance on that
            // thread.
            Realm realm = DbHandler.getRealm();
            realm.close();
            closed[0] = realm.isClosed();
        });
        worker.start();
        // join waits for the worker, so closed holds its final value when it is checked.
        worker.join();
        assertTrue(closed[0]);
    }

    private static List<String> names(List<MyUser> users) {
        List<String> names = new ArrayList<>();
        for (MyUser user : users) {
            names.add(user.getName());
        }
        return names;
    }

    private static List<String> linkIds(List<MyMessageGroup> groups) {
        List<String> ids = new ArrayList<>();
        for (MyMessageGroup group : groups) {
            ids.add(group.getLink_id());
        }
        return ids;
    }
}
