package com.jw.iworker.office;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.location.ui.WorkerAttendActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 43, attendance: sign in at the office from the app grid's "attend", against the company's rule. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobTest extends OfficeTestSupport {

    /** the seeded office (公司总部) is at 39.9847, 116.3074 with a 300 m range */
    private static void standAt(double lat, double lng, String address) {
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAddress(address);
        AMapLocationClient.setTestLocation(here);
    }

    @After
    public void forgetLocation() {
        AMapLocationClient.setTestLocation(null);
    }

    private WorkerAttendActivity openAttendance() throws Exception {
        signInAs("13800000001");
        return open(WorkerAttendActivity.class, appIntent("attend"));
    }

    @Test
    public void signingInAtTheOfficeIsStoredAndShownOnTheDaysShifts() throws Exception {
        standAt(39.9850, 116.3076, "中关村大街1号");
        WorkerAttendActivity attend = openAttendance();
        waitForText(attend, "未签到");
        assertTrue(shown(attend).contains("公司总部"));
        assertTrue(shown(attend).contains("上班 09:00"));

        textView(attend.getWindow().getDecorView(), "签到").performClick();
        waitForText(attend, "签到时间");
        assertTrue("the next sign is signing out", textView(attend.getWindow().getDecorView(), "签退") != null);
        List<JSONObject> signs = StubServer.records("attend");
        assertEquals(1, signs.size());
        assertEquals(77201L, signs.get(0).getLongValue("address_id"));
        assertEquals(1, signs.get(0).getIntValue("attend_type"));
        assertEquals("张三", signs.get(0).getJSONObject("user").getString("name"));
    }

    @Test
    public void outsideTheOfficeRangeTheButtonOnlyTellsWhy() throws Exception {
        standAt(39.9950, 116.3300, "清华东路");
        WorkerAttendActivity attend = openAttendance();
        waitForText(attend, "未签到");
        textView(attend.getWindow().getDecorView(), "签到").performClick();
        idle();
        assertEquals("您不在考勤地址范围内", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("attend").isEmpty());
    }
}
