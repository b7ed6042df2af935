package com.jw.iworker.tools;

import android.app.Activity;
import android.view.View;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods.NewToolsGoodsListActivity;
import com.jw.iworker.module.application.ui.activity.ApplicationMainActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import static org.junit.Assert.assertTrue;

/** What the tools job tests share: reaching a job from the Home app grid, form rows, picking goods. */
public abstract class ToolsTestSupport extends JobTestSupport {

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

    /** the row (form widget) holding the title */
    public static View row(View form, String title, int childId) {
        View row = view(form, title);
        while (row.findViewById(childId) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** taps the detail row's goods field, adds the goods shown with these texts and sends them back */
    protected static void pickGoods(Activity entry, String... goodsRows) throws Exception {
        find(entry.getWindow().getDecorView(), FormGoodPickerView.class).performClick();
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
}
