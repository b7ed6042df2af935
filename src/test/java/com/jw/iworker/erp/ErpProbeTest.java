package com.jw.iworker.erp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.*;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.ErpStockTakingActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierListActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ErpProbeTest extends JobTestSupport {

    private void settle() throws Exception { for (int i = 0; i < 60; i++) { idle(); Thread.sleep(20); } }

    private void step(String name, Callable c) {
        try { c.call(); } catch (Throwable t) {
            System.out.println("PROBE-FAIL " + name + ": " + t);
            StackTraceElement[] st = t.getStackTrace();
            for (int i = 0; i < Math.min(12, st.length); i++) System.out.println("    at " + st[i]);
            Throwable c2 = t; while (c2.getCause() != null && c2.getCause() != c2) c2 = c2.getCause();
            if (c2 != t) { System.out.println("  root " + c2); StackTraceElement[] s2=c2.getStackTrace(); for (int i=0;i<Math.min(14,s2.length);i++) System.out.println("    at "+s2[i]); }
        }
    }
    private static void collectLv(View v, java.util.List<View> out) {
        if (v instanceof ListView) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectLv(((android.view.ViewGroup) v).getChildAt(i), out);
    }
    interface Callable { void call() throws Exception; }

    private Activity last;

    @Test
    public void probe() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        signIn(login, "13800000001");
        step("storerooms", () -> {
            StoreroomsActivity a = open(StoreroomsActivity.class);
            settle();
            System.out.println("SHOWN-storerooms:" + shown(a).replace('\n', '|'));
            Intent next = shadowOf(a).peekNextStartedActivity();
            System.out.println("NEXT: " + next);
            last = a;
        });
        step("warehouse", () -> {
            ErpStockInfoModelHolder.h();
        });
        step("stocktaking", () -> {
            ErpStockTakingActivity a = open(ErpStockTakingActivity.class);
            settle();
            System.out.println("SHOWN-stocktaking:" + shown(a).replace('\n', '|'));
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        });
        step("storetab", () -> {
            StoreroomsActivity a = (StoreroomsActivity) last;
            ListView lv = null;
            java.util.List<View> all = new java.util.ArrayList<>();
            collectLv(a.getWindow().getDecorView(), all);
            System.out.println("LISTVIEWS " + all.size());
            for (View v : all) { ListView l = (ListView) v; System.out.println(" lv count " + l.getCount() + " child " + l.getChildCount()); }
            ListView stores = (ListView) all.get(all.size() - 1);
            stores.performItemClick(stores.getChildAt(1), 1, 1);
            settle();
            Intent next = shadowOf(a).getNextStartedActivity();
            System.out.println("NEXT-store: " + next + " " + (next == null ? "" : next.getExtras()));
            if (next != null) {
                Activity b = open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
                settle();
                System.out.println("SHOWN-next:" + shown(b).replace('\n', '|'));
                last = b;
            }
        });
        step("pda-stocktaking", () -> {
            org.robolectric.shadows.ShadowBuild.setModel("ITEK82_WET_KK");
            com.jw.iworker.device.pda.PdaManager.isSupportDevice = null;
            com.jw.iworker.device.pda.PdaManager.isSupportScan = null;
            com.jw.iworker.device.pda.PdaManager.isSupportPrint = null;
            org.robolectric.android.controller.ActivityController<ErpStockTakingActivity> c = org.robolectric.Robolectric.buildActivity(ErpStockTakingActivity.class).setup();
            ErpStockTakingActivity a = c.get();
            settle();
            System.out.println("SHOWN-pdastock:" + shown(a).replace('\n', '|'));
            com.android.hardwaredecode.SerialInterface.feed("6901234567890");
            a.onKeyDown(136, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 136));
            settle();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("DIALOG " + d + " " + (d == null ? "" : shown(d.getWindow().getDecorView()).replace('\n', '|')));
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
            d.findViewById(com.jw.iworker.R.id.goods_stock_continue).performClick();
            settle();
            Intent next = shadowOf(a).getNextStartedActivity();
            System.out.println("NEXT-pda: " + next);
            c.newIntent(next);
            settle();
            System.out.println("SHOWN-pdastock2:" + shown(a).replace('\n', '|'));
            a.findViewById(com.jw.iworker.R.id.right_text_tv).performClick();
            settle();
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " finishing " + a.isFinishing());
        });
        step("goodslist", () -> {
            ErpGoodsListActivity a = open(ErpGoodsListActivity.class);
            settle();
            System.out.println("SHOWN-goodslist:" + shown(a).replace('\n', '|'));
        });
        step("supplier", () -> {
            SupplierListActivity a = open(SupplierListActivity.class);
            settle();
            System.out.println("SHOWN-supplier:" + shown(a).replace('\n', '|'));
        });
    }

    static class ErpStockInfoModelHolder { static void h() throws Exception {
        com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel m = new com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel();
        m.setId(602); m.setName("总仓");
        Intent i = new Intent(IworkerApplication.getContext(), ErpWarehouseQueryActivity.class);
        i.putExtra("stock_model", m);
        ErpWarehouseQueryActivity a = open(ErpWarehouseQueryActivity.class, i);
        for (int k = 0; k < 60; k++) { idle(); Thread.sleep(20); }
        System.out.println("SHOWN-warehouse:" + shown(a).replace('\n', '|'));
    } }
}
