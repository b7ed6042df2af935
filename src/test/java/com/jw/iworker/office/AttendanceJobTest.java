/*
 * Exercises the attendance screen opened from the app grid, with the device location fixed by
 * standAt. The cases are: an office sign-in with a camera photo inside the seeded range, a refusal
 * outside that range, a field sign-in at a place picked on the map screen, and a field sign-in
 * where no address is found. Each test signs in, opens WorkerAttendActivity, reaches the inside or
 * field tab's fragment through tab, taps through the flow, and then inspects what StubServer
 * recorded under "attend". PlaceStore holds the places a test adds and is cleared after every
 * test.
 */
package com.jw.iworker.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceStore;
import com.amap.api.services.core.PoiItem;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.location.ui.CreateMyLocationActivity;
import com.jw.iworker.module.location.ui.LocationListActivity;
import com.jw.iworker.module.location.ui.WorkerAttendActivity;
import com.jw.iworker.module.location.ui.fragment.AttendOutsideFragment;
import com.jw.iworker.module.location.ui.fragment.NewInsideFragment;
import com.jw.iworker.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 43 and 44, attendance from the app grid's "attend": at the office against the company's rule, and in the field at a place picked on the map. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobTest extends OfficeTestSupport {

    @After
    public void forgetPlaces() {
        // PlaceStore is static, so places added in one test would otherwise appear on the map
        // screen in the next test.
        PlaceStore.clear();
    }

    private WorkerAttendActivity openAttendance() throws Exception {
        signInAs("13800000001");
        return open(WorkerAttendActivity.class, appIntent("attend"));
    }

    @Test
    public void signingInAtTheOfficeIsStoredAndShownOnTheDaysShifts() throws Exception {
        // the seeded office (公司总部) is at 39.9847, 116.3074 with a 300 m range
        standAt(39.9850, 116.3076, "中关村大街1号");
        WorkerAttendActivity attend = openAttendance();
        waitForText(attend, "未签到");
        assertTrue(shown(attend).contains("公司总部"));
        assertTrue(shown(attend).contains("上班 09:00"));

        // signed in with a photo taken on the phone's camera
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        systemCamera();
        // tab finds the inside fragment, so the photo icon is looked up within that tab's own
        // view.
        tap(tab(attend, NewInsideFragment.class).getView().findViewById(R.id.camara_photo_iv));
        takePhoto(attend);
        assertShownInWindow(view(attend.getWindow().getDecorView(), "签到"));
        tap(view(attend.getWindow().getDecorView(), "签到"));
        waitForText(attend, "签到时间");
        assertTrue("the next sign is signing out", view(attend.getWindow().getDecorView(), "签退") != null);
        List<JSONObject> signs = StubServer.records("attend");
        assertEquals(1, signs.size());
        // The address id, attend_type 1 and the user's name tie this single record to the office,
        // to an in-office sign and to the signed-in account. The field sign-in below sends type 2
        // instead.
        assertEquals(77201L, signs.get(0).getLongValue("address_id"));
        assertEquals(1, signs.get(0).getIntValue("attend_type"));
        assertEquals("张三", signs.get(0).getJSONObject("user").getString("name"));

        // 查看 lists the sign-in marked with a photo; on the sign-in, its photo opens the picture
        tap(attend.findViewById(R.id.right_text_tv));
        LocationListActivity list = follow(attend, LocationListActivity.class);
        waitForText(list, "北京市海淀区中关村大街1号");
        assertShownInWindow(list.findViewById(R.id.attend_camara_image));
        clickText(list, "北京市海淀区中关村大街1号");
        AttendDetailActivity detail = follow(list, AttendDetailActivity.class);
        tap(detail.findViewById(R.id.camara_photo_iv));
        // The original picture URL the server stored must be the first entry of the url array
        // passed to the viewer.
        assertEquals(signs.get(0).getJSONObject("picture").getString("original_pic"),
                shadowOf(detail).getNextStartedActivity().getStringArrayExtra("url")[0]);
    }

    @Test
    public void outsideTheOfficeRangeTheButtonOnlyTellsWhy() throws Exception {
        standAt(39.9950, 116.3300, "清华东路");
        WorkerAttendActivity attend = openAttendance();
        waitForText(attend, "未签到");
        // the company has an office (公司总部), this place is only out of its range
        waitForText(attend, "当前位置不在考勤范围内，下拉刷新");
        // Outside the range the sign button only posts a toast, and the empty record list proves
        // that nothing was sent.
        view(attend.getWindow().getDecorView(), "签到").performClick();
        idle();
        assertEquals("您不在考勤地址范围内", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("attend").isEmpty());
    }

    /** Job 44 from the field tab: about 100 m from a customer the tab offers it; it is picked on the map screen, then signed in with a note */
    @Test
    public void aFieldSignInAtAPlacePickedOnTheMapIsStoredWithItsNoteAndListed() throws Exception {
        // 星光贸易有限公司 is at 31.2353, 121.5055; a visit counts within 500 m
        standAt(31.2362, 121.5055, "上海市浦东新区世纪大道");
        // This place near the device must show in the map screen's list before the customer is
        // picked there.
        PlaceStore.add(new PoiItem(new LatLonPoint(31.2370, 121.5060), "国金中心商场", "世纪大道8号"));
        WorkerAttendActivity attend = openAttendance();
        clickText(attend, "外勤");
        View field = tab(attend, AttendOutsideFragment.class).getView();
        waitForText(field, "星光贸易有限公司");
        assertTrue(shown(field).contains("客户拜访"));

        // The location row starts the map screen for a result. The intent is peeked rather than
        // consumed, so follow can still open the screen and receiveResult can be given the same
        // intent.
        field.findViewById(R.id.work_attend_loact_layout).performClick();
        Intent toMap = shadowOf(attend).peekNextStartedActivity();
        CreateMyLocationActivity map = follow(attend, CreateMyLocationActivity.class);
        waitForText(map, "国金中心商场");
        clickText(map, "星光贸易有限公司");
        map.findViewById(R.id.right_text_tv).performClick();
        assertTrue(map.isFinishing());
        // The finished map screen's result is not passed back by itself, so it is delivered here.
        // idle lets the field tab show the picked place's address.
        shadowOf(attend).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        idle();
        assertTrue(shown(field).contains("上海市浦东新区世纪大道100号"));

        ((EditText) field.findViewById(R.id.work_attend_note_message_tv)).setText("拜访商场经理");
        view(field, "签到").performClick();
        waitUntil(() -> StubServer.records("attend").size() == 1);
        // The attend-time view only exists once the new sign is listed on the tab.
        waitUntil(() -> field.findViewById(R.id.work_attend_item_attend_time) != null);
        assertEquals("星光贸易有限公司", ((TextView) field.findViewById(R.id.work_attend_item_attend_time)).getText().toString());
        JSONObject sign = StubServer.records("attend").get(0);
        assertEquals(2, sign.getIntValue("attend_type"));
        assertEquals("拜访商场经理", sign.getString("remarks"));
        assertEquals("星光贸易有限公司", sign.getJSONObject("customer").getString("customer_name"));
        assertEquals("上海市浦东新区世纪大道100号", sign.getString("address"));
        // The latitude sent is the picked customer's (31.2353), not the device's (31.2362). The
        // 1e-6 tolerance absorbs double rounding.
        assertEquals(31.2353, sign.getDoubleValue("lat"), 1e-6);
    }

    /** a field sign-in at a place without a known address does not send the loading text as its address */
    @Test
    public void aFieldSignInWhereNoAddressIsFoundDoesNotSendTheLoadingText() throws Exception {
        // A null address gives the location no known street, so the tab keeps its loading text.
        standAt(23.1291, 113.2644, null);
        WorkerAttendActivity attend = openAttendance();
        clickText(attend, "外勤");
        View field = tab(attend, AttendOutsideFragment.class).getView();
        waitForText(field, "正在获取位置......");
        // idle drains pending work so that the sign is sent with whatever address the tab ends up
        // with.
        idle();
        view(field, "签到").performClick();
        waitUntil(() -> StubServer.records("attend").size() == 1);
        // The sent address falls back to the unknown marker instead of the loading text.
        assertEquals("未知", StubServer.records("attend").get(0).getString("address"));
    }

    /**
     * Returns the first fragment of the given class from the activity's fragment manager. A
     * missing tab becomes an AssertionError that names the class.
     */
    private static Fragment tab(WorkerAttendActivity attend, Class<? extends Fragment> kind) {
        for (Fragment tab : attend.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(tab)) {
                return tab;
            }
        }
        throw new AssertionError("no tab " + kind.getSimpleName());
    }
}
