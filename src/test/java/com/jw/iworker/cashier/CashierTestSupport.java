package com.jw.iworker.cashier;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.erpSystem.cashier.device.CashierDeviceConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterConnectType;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterDeviceBean;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.FrontCashierActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.PromotionSelectActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;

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
        return openTill("13800000001");
    }

    /** the till of this account, as above; a till open before is left (paused) */
    protected FrontCashierActivity openTill(String account) throws Exception {
        closeTill();
        signIn(open(LoginActivity.class), account);
        till = open(FrontCashierActivity.class, appIntent("store_cash"));
        waitUntil(() -> shown(till).contains("饮料"));
        return till;
    }

    /** a pay button of the till pressed: 促销匹配 comes first (the store has a promotion) and is confirmed as it stands once its matching dialog has gone, then the screen the till pays on */
    protected static <T extends Activity> T pay(FrontCashierActivity till, int button, Class<T> screen) throws Exception {
        till.findViewById(button).performClick();
        PromotionSelectActivity promotion = follow(till, PromotionSelectActivity.class);
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        tap(promotion.findViewById(R.id.ensure_action_btn));
        return follow(till, screen);
    }

    /** the till's serial printer is switched on in its settings, so what the till prints can be read back */
    protected static void startPrinter() {
        PrinterDeviceBean printer = CashierPrinterManager.getSupportDevice(PrinterConnectType.COM).get(0);
        printer.setStart(true);
        CashierDeviceConfigManager.saveConfigObject(RuntimeEnvironment.getApplication(), "config_for_printer", printer);
    }

    /** the stand-in's member of this phone number, or null */
    protected static JSONObject member(String phone) {
        for (JSONObject member : StubServer.records("erp_membership")) {
            if (phone.equals(member.getString("phone"))) {
                return member;
            }
        }
        return null;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** what the till's printer has printed so far */
    protected static String receipt() throws Exception {
        return ((ByteArrayOutputStream) CashierPrinterManager.getInstance().getSerialOutputStream()).toString("GBK");
    }

    /** taps the keys of the screen's number keyboard */
    protected static void key(Activity screen, int... keys) {
        for (int key : keys) {
            tap(screen.findViewById(key));
        }
    }

    /** the texts, boxes and buttons the screen shows that got no height (none, when the screen has room for all) */
    protected static void assertNoneSqueezed(Activity screen) {
        StringBuilder squeezed = new StringBuilder();
        squeezed(screen.getWindow().getDecorView(), squeezed);
        assertEquals("", squeezed.toString());
    }

    private static void squeezed(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && view.getHeight() == 0) {
            TextView squeezedView = (TextView) view;
            out.append('[').append(squeezedView.length() > 0 ? squeezedView.getText() : squeezedView.getHint()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                squeezed(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
