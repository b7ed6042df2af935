package com.jw.iworker.tools;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods.NewToolsGoodsListActivity;
import com.jw.iworker.module.application.ui.activity.ApplicationMainActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tools job tests share: reaching a job from the Home app grid and finding form fields. */
abstract class ToolsTestSupport extends JobTestSupport {

    /**
     * Signs in as 张三, opens Home and taps the app tile with the given name, on Home's grid or, past
     * its first tiles, on the "全部" screen; returns the screen tapped.
     */
    protected Activity fromHomeTile(String name) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        signIn(login, "13800000001");
        HomePageActivity home = open(HomePageActivity.class);
        waitUntil(() -> view(home.getWindow().getDecorView(), "全部") != null);
        Activity screen = home;
        if (view(home.getWindow().getDecorView(), name) == null) {
            tap(view(home.getWindow().getDecorView(), "全部"));
            screen = follow(home, ApplicationMainActivity.class);
        }
        Activity tapped = screen;
        waitUntil(() -> view(tapped.getWindow().getDecorView(), name) != null);
        tap(view(tapped.getWindow().getDecorView(), name));
        return tapped;
    }

    private static void tap(View tile) {
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
    }

    /** the shown TextView with exactly this text, or null */
    protected static View view(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the shown TextView whose text contains this, or null */
    protected static View viewContaining(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewContaining(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** taps the list row (a RecyclerView item) showing this text */
    protected static void tapRow(View root, String text) {
        View row = viewContaining(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /** the row (form widget) holding the title */
    protected static View row(View form, String title, int childId) {
        View row = view(form, title);
        while (row.findViewById(childId) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** taps the field with this title the way a finger would: its nearest view that listens for taps */
    protected static void tap(View form, String title) {
        View target = view(form, title);
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** taps the number field, then the keys of the app's number keyboard */
    protected static void typeNumber(View form, String title, String... keys) {
        tap(form, title);
        View keyboard = latestPopup();
        for (String key : keys) {
            view(keyboard, key).performClick();
        }
        view(keyboard, "完成").performClick();
        idle();
    }

    /** taps the detail row's goods field, adds the goods shown with these texts and sends them back */
    protected static void pickGoods(Activity entry, String... goodsRows) throws Exception {
        goodsField(entry.getWindow().getDecorView()).performClick();
        NewToolsGoodsListActivity goods = follow(entry, NewToolsGoodsListActivity.class);
        waitUntil(() -> shown(goods).contains(goodsRows[0]));
        for (String text : goodsRows) {
            View row = viewContaining(goods.getWindow().getDecorView(), text);
            while (row.findViewById(R.id.erp_add_goods_iv) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.erp_add_goods_iv).performClick();
        }
        goods.findViewById(R.id.erp_to_send_goods_tv).performClick();
        assertTrue(goods.isFinishing());
        idle();
    }

    private static View goodsField(View root) {
        if (root instanceof FormGoodPickerView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = goodsField(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the content of the popup window shown last, laid out as on a 480x800 screen */
    protected static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        return content;
    }

    /** the text box of the form field with this title */
    protected static EditText field(View form, String title) {
        return row(form, title, R.id.widget_form_right_value).findViewById(R.id.widget_form_right_value);
    }
}
