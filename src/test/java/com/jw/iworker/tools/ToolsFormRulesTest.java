/*
 * Exercises the rules a template form applies to its fields, on the repair_add form opened
 * directly by its root_view_key and on the repair_filter lookup form. repairForm signs in, opens
 * the form and waits for its 单价 row, so every test starts with the fields built. value reads the
 * value the form would send for a db field name from getReturnResultModel, so tests can compare
 * the stored value with the text shown. Option lists, number keys and date wheels are all driven
 * through popup windows.
 */
package com.jw.iworker.tools;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.NormalFromView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListFilterActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.wheel.JW_WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules the template forms apply: number precision / range, item_val_control linkage, required filters. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFormRulesTest extends ToolsTestSupport {

    private TemplateLayout repairForm() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        Intent intent = new Intent(IworkerApplication.getContext(), NewTemplateActivity.class);
        // root_view_key picks the template the new-bill screen loads; repair_add is the repair
        // form.
        intent.putExtra("root_view_key", "repair_add");
        NewTemplateActivity create = open(NewTemplateActivity.class, intent);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        // The 单价 row serves as the sign that the template has been laid out.
        waitUntil(() -> view(form, "单价") != null);
        return form;
    }

    /**
     * Scans the form's result models in order and returns the values of the first whose db field
     * name matches, or null if none does.
     */
    private static String value(TemplateLayout form, String dbField) {
        for (BackResultModel model : form.getReturnResultModel().getData()) {
            if (dbField.equals(model.getDb_field_name())) {
                return model.getValues();
            }
        }
        return null;
    }

    @Test
    public void numberFieldsKeepTheTemplatesDecimalsAndFlagValuesOutOfRange() throws Exception {
        TemplateLayout form = repairForm();

        // Eight keys would make 1234.567, yet 1234.56 is kept (rounding would give .57), so digits
        // past the template's two decimals do not reach the value; the text shows it as 1,234.56.
        typeNumber(form, "单价", "1", "2", "3", "4", ".", "5", "6", "7");
        assertEquals("1234.56", value(form, "price"));
        assertTrue(shown(form).contains("1,234.56"));

        // The keys 1, ".", 5, 0 store 150, so the decimal point is dropped for qty; 150 exceeds
        // the limit of 100 and is still stored, with only a toast to flag it.
        typeNumber(form, "数量", "1", ".", "5", "0");
        assertEquals("150", value(form, "qty"));
        assertEquals("[数量]的值不能大于[100]", ShadowToast.getTextOfLatestToast());

        // 100, equal to the limit, is stored as typed.
        typeNumber(form, "数量", "1", "0", "0");
        assertEquals("100", value(form, "qty"));
    }

    @Test
    public void choosingAnOptionShowsOrHidesTheFieldsItsRuleNames() throws Exception {
        TemplateLayout form = repairForm();
        // The address row's value view is taken before any choice, so its visibility can be
        // checked after each one.
        View address = row(form, "上门地址", R.id.widget_form_right_value);

        chooseOption(form, "维修方式", "寄修");
        // Choosing 寄修 hides 上门地址; choosing 上门维修 shows it again.
        assertFalse(address.isShown());
        // The chosen option's text is itself the value the form sends.
        assertEquals("寄修", value(form, "repair_type"));

        chooseOption(form, "维修方式", "上门维修");
        assertTrue(address.isShown());
    }

    @Test
    public void aRequiredFilterLeftEmptyIsRefusedAndTheFilterStaysOpen() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        Intent intent = new Intent(IworkerApplication.getContext(), ToolsListFilterActivity.class);
        // lookup_root_view_key selects the filter's template, here repair_filter, whose 客户 is
        // required.
        intent.putExtra("lookup_root_view_key", "repair_filter");
        ToolsListFilterActivity filter = open(ToolsListFilterActivity.class, intent);
        waitUntil(() -> view(filter.getWindow().getDecorView(), "客户") != null);

        filter.findViewById(R.id.right_text_tv).performClick();
        // Idling lets the refusal toast post before it is read.
        idle();
        // The message is the field title followed by " 必填项未填写".
        assertEquals("客户 必填项未填写", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
    }

    @Test
    public void aDateFieldAtHourPrecisionSendsTheHourShownAfterPicking() throws Exception {
        TemplateLayout form = repairForm();
        // a date field the template sets to hour precision, as the server sends it
        TemplateViewItemBean visit = new TemplateViewItemBean();
        visit.setName("上门时间");
        visit.setDb_field_name("visit_time");
        visit.setInput_type(3);
        visit.setStructure("header");
        visit.setIs_visible(true);
        // item_config is a JSON string; date_precision "hour" gives the picker an hour wheel.
        visit.setItem_config("{\"date_precision\": \"hour\"}");
        form.setItemDataAndTag(Collections.singletonList(visit), form.getTagNumModel(), false, 0);
        // The click target is the row's content layout inside its NormalFromView, which opens the
        // date popup.
        View row = ((NormalFromView) form.getToolsViewForDbFieldName("visit_time")).getBaseStyleContentLayout();

        row.performClick();
        JW_WheelView hours = latestPopup().findViewById(R.id.fouth_wheelview);
        // The hour wheel offers 24 entries, one for each hour 0 to 23.
        assertEquals(24, hours.getAdapter().getItemsCount());
        // Turning one row makes the picked hour one the test moved to, not the wheel's starting
        // position.
        turnOneRow(hours);
        clickText(latestPopup(), "确定");
        String shownDate = ((TextView) row.findViewById(R.id.widget_form_right_value)).getText().toString();
        // The stored value is in seconds, so it is multiplied by 1000 to give the milliseconds
        // DateUtils.format is given here.
        long sent = Long.parseLong(value(form, "visit_time")) * 1000;
        // The shown text must begin with the same date and hour, followed by a space, as the sent
        // time formats to.
        assertTrue(shownDate, shownDate.startsWith(DateUtils.format(sent, "yyyy年M月d日 H时 ")));
        // The wheel's index is the hour itself, e.g. index 9 must send a time formatting as 9时.
        assertEquals(hours.getCurrentItem() + "时", DateUtils.format(sent, "H时"));
    }

    /**
     * The first click opens the field's option popup, and the second picks the option in the
     * newest popup.
     */
    private static void chooseOption(TemplateLayout form, String title, String option) throws Exception {
        clickText(form, title);
        clickText(latestPopup(), option);
    }
}
