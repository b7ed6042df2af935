/*
 * Robolectric tests that drive the customer screens end to end against StubServer, reading back
 * what each screen shows and what the server stored. Each flow signs in, seeds posts and tasks
 * through post() where it needs them, and opens one screen. It then follows each activity that
 * screen starts and checks the text shown. A screen opened for a result is never answered on its
 * own. The test keeps the intent that started it, lets the screen set its result, and forwards
 * that result with receiveResult. It then calls idle() so the opener's onActivityResult and
 * anything it posts have run before the next step.
 */
package com.jw.iworker.office;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.ppc.ui.activity.AddressBookActivity;
import com.jw.iworker.module.ppc.ui.activity.CreateCustomerEntryActivity;
import com.jw.iworker.module.ppc.ui.activity.CrmTypeListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerAddressListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerDetailEntryActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerDynamicListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerTaskListActivity;
import com.jw.iworker.module.ppc.ui.activity.DynamicListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCreateCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.SearchActivity;
import com.jw.iworker.module.ppc.ui.fragment.CustomerDirectoryFragment;
import com.jw.iworker.module.ppc.ui.secondary.CustomerCNKIActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.widget.upLoad.UpLoadImageNoAddView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 50 and 51: the customer directory and its lists (this week's 日报 and 任务), a customer's 动态; creating a customer from the CRM "+" entry, its contacts (one from the phone's address book) and addresses. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobTest extends OfficeTestSupport {

    /** what the user picker (SelectDGOUserActivity) returns for one chosen colleague */
    private static void pickUser(Activity form, long id, String name) {
        // getNextStartedActivity consumes the picker's intent, so the next peek sees only later
        // starts. The same intent object is what receiveResult matches to the form's request code.
        Intent picker = shadowOf(form).getNextStartedActivity();
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        HashMap<Long, String> names = new HashMap<>();
        names.put(id, name);
        Intent chosen = new Intent();
        // The cast selects the Serializable overload of putExtra. Both extras key the same id, so
        // the form can pair the chosen id with its display name.
        chosen.putExtra("extra.param.obj.key", (Serializable) ids);
        chosen.putExtra("extra.param.obj1.key", names);
        // A RESULT_OK with both extras is what the form reads as one colleague picked.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, chosen);
        idle();
    }

    /** types into the row of a form (its text screen, EditInformationActivity) and hands the text back */
    private static void typeInto(Activity form, View row, String title, String text) throws Exception {
        // The row is clicked by its title text, so the title must be unique within that row.
        clickText(row, title);
        // peek reads the started intent without consuming it. The intent kept here identifies the
        // request when the text screen's result is forwarded.
        Intent typing = shadowOf(form).peekNextStartedActivity();
        EditInformationActivity edit = follow(form, EditInformationActivity.class);
        ((EditText) edit.findViewById(R.id.formation_content_et)).setText(text);
        // The title bar's confirm sets the text screen's result code and intent, which are then
        // read from its shadow.
        edit.findViewById(R.id.right_text_tv).performClick();
        shadowOf(form).receiveResult(typing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
    }

    /** the i-th contact / address of a section screen */
    private static View entry(CreateCustomerEntryActivity section, int i) {
        // Children of the section's content layout follow the order the entries were added. Index
        // 0 is the first entry, and each add_new_contact_textv click appends one more.
        return ((ViewGroup) section.findViewById(R.id.create_customer_entry_content_ll)).getChildAt(i);
    }

    /** confirms a screen opened for a result and hands its result to the screen that opened it */
    private static void confirm(Activity from, Intent opened, Activity screen) throws Exception {
        screen.findViewById(R.id.right_text_tv).performClick();
        // The result is read only once the screen is finishing, after it has set its final code
        // and intent.
        waitUntil(screen::isFinishing);
        shadowOf(from).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** a post of the given text to the whole company, about the customer if one is given */
    private static void postStatus(String text, Long customerId) throws Exception {
        Map<String, Object> report = new HashMap<>();
        report.put("status", text);
        // A group_id of 0 addresses the whole company.
        report.put("group_id", 0);
        // Without a customer id the post is about no customer, so the week's 日报 must leave it out.
        if (customerId != null) {
            report.put("customer_id", customerId);
        }
        post("status/create.json", report);
    }

    /** the directory's page of this week */
    private static View week(CustomerRelationManageActivity directory) {
        // Scans the attached fragments for the directory page whose "type" argument is the week
        // constant. It compares with ==, so it matches only that same object. It returns null when
        // no page matches.
        for (Fragment page : directory.getSupportFragmentManager().getFragments()) {
            if (page instanceof CustomerDirectoryFragment
                    && page.getArguments().get("type") == CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY) {
                return page.getView();
            }
        }
        return null;
    }

    /** on the default phone, not the tall screen: the directory scrolls and a row is as wide as its content */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theDirectoryCountsMyCustomersAndListsTheOnesIManage() throws Exception {
        launchAs("13800000002");
        // Seeds one post about customer 77302 and one company-wide post, and then two tasks, only
        // the first about that customer.
        postStatus("拜访小米，确认门店收银需求", 77302L);
        postStatus("本周五下午全员大扫除", null);
        Map<String, Object> task = new HashMap<>();
        task.put("status", "整理小米门店收银方案");
        task.put("assign_users", "[102]");
        task.put("customer", 77302);
        post("task/create.json", task);
        // The same map is reused for the second task: status is replaced, assign_users stays, and
        // customer is removed.
        task.put("status", "更新部门通讯录");
        task.remove("customer");
        post("task/create.json", task);
        CustomerRelationManageActivity directory = open(CustomerRelationManageActivity.class, appIntent("customer"));
        // Waits until the viewable count contains 2, because the counts arrive after the screen
        // opens. The other two rows must then lead with 1 managed and 0 followed.
        waitUntil(() -> shown(directory.findViewById(R.id.can_view_layout)).contains("2"));
        assertTrue(shown(directory.findViewById(R.id.responsible_layout)).startsWith("1"));
        assertTrue(shown(directory.findViewById(R.id.focus_layout)).startsWith("0"));

        // this week's 日报 are the one post about a customer: not the company's older vote, nor this week's post to all
        View week = week(directory);
        // On the 320x470 dp screen the order row must sit inside the window once the page has laid
        // out.
        assertShownInWindow(week.findViewById(R.id.crm_customer_order_item));
        View reportsRow = week.findViewById(R.id.directory_according_layout);
        // shown() reads the row as its label, a newline, then its count.
        waitForText(reportsRow, "日报\n1");
        reportsRow.performClick();
        CustomerDynamicListActivity reports = follow(directory, CustomerDynamicListActivity.class);
        waitForText(reports, "拜访小米，确认门店收银需求");
        // Neither an older company post nor this week's company-wide post may appear among the
        // customer reports.
        assertFalse(shown(reports).contains("年会地点投票"));
        assertFalse(shown(reports).contains("本周五下午全员大扫除"));
        // and its 任务 the one task about a customer
        View tasksRow = week.findViewById(R.id.worker_task_layout);
        waitForText(tasksRow, "任务\n1");
        tasksRow.performClick();
        CustomerTaskListActivity tasks = follow(directory, CustomerTaskListActivity.class);
        waitForText(tasks, "整理小米门店收银方案");
        // The task without a customer must be missing, matching the count of 1.
        assertFalse(shown(tasks).contains("更新部门通讯录"));

        directory.findViewById(R.id.responsible_layout).performClick();
        CustomerListActivity mine = follow(directory, CustomerListActivity.class);
        waitForText(mine, "小米科技有限责任公司");
        // The managed customer's row must be inside the visible window, not clipped off the narrow
        // screen.
        assertShownInWindow(view(mine.getWindow().getDecorView(), "小米科技有限责任公司"));
        assertFalse(shown(mine).contains("华为技术有限公司"));

        clickText(mine, "小米科技有限责任公司");
        NewCustomerDetailActivity detail = follow(mine, NewCustomerDetailActivity.class);
        waitForText(detail, "刘经理");
        // its 动态 list the post and the task about it, as many as its row counts
        waitForText(detail, "动态\n2");
        clickText(detail, "动态");
        DynamicListActivity dynamics = follow(detail, DynamicListActivity.class);
        waitForText(dynamics, "整理小米门店收银方案");
        assertTrue(shown(dynamics).contains("拜访小米，确认门店收银需求"));
        // a message from its 动态's "+" is about it: counted and listed there under its name, and one of the week's 日报
        writeFromDynamics(dynamics, "小米科技有限责任公司", "小米门店周三上门演示");
        // The detail is opened again from the list so a new screen loads the count, which should
        // now be 3.
        clickText(mine, "小米科技有限责任公司");
        NewCustomerDetailActivity again = follow(mine, NewCustomerDetailActivity.class);
        waitForText(again, "动态\n3");
        clickText(again, "动态");
        DynamicListActivity relisted = follow(again, DynamicListActivity.class);
        waitForText(relisted, "小米门店周三上门演示");
        // The new entry is labelled with its author followed by the customer's name in 【】.
        assertTrue(shown(relisted).contains("李四【小米科技有限责任公司】"));
        // A fresh directory screen reloads the week's counts, so 日报 rises from 1 to 2.
        CustomerRelationManageActivity later = open(CustomerRelationManageActivity.class, appIntent("customer"));
        View weekReports = week(later).findViewById(R.id.directory_according_layout);
        waitForText(weekReports, "日报\n2");
        weekReports.performClick();
        waitForText(follow(later, CustomerDynamicListActivity.class), "小米门店周三上门演示");

        SearchActivity search = open(SearchActivity.class, new Intent(IworkerApplication.getContext(), SearchActivity.class).putExtra("extra.param.type.key", 4));
        // doSearch runs the keyword search directly. Only customers whose names contain the
        // keyword may be listed.
        search.doSearch("小米");
        waitForText(search, "小米科技有限责任公司");
        assertFalse(shown(search).contains("华为技术有限公司"));
    }

    /** on the default phone, not the tall screen: the form scrolls */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aCustomerMadeFromTheCrmEntryIsStoredWithItsContactManagerAndViewers() throws Exception {
        signInAs("13800000001");
        CrmTypeListActivity crm = open(CrmTypeListActivity.class);
        clickText(crm, "客户");
        NewCreateCustomerActivity form = follow(crm, NewCreateCustomerActivity.class);
        // A leading "*" marks the manager and viewer rows as required before any value is chosen.
        assertTrue(shown(form.findViewById(R.id.create_customer_manager_cr)).startsWith("*\n负责人\n"));
        assertTrue(shown(form.findViewById(R.id.create_customer_view_right_cr)).startsWith("*\n查看权限\n"));

        clickText(form, "客户名称");
        Intent lookup = shadowOf(form).peekNextStartedActivity();
        // The name is typed on the lookup screen and forwarded by hand, in the same way as in
        // typeInto.
        CustomerCNKIActivity name = follow(form, CustomerCNKIActivity.class);
        ((EditText) name.findViewById(R.id.edit_text)).setText("星辰软件有限公司");
        name.findViewById(R.id.right_text_tv).performClick();
        shadowOf(form).receiveResult(lookup, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        idle();
        // The header's 联系人 row takes the customer's main contact name, which is later stored as
        // link_man.
        typeInto(form, form.findViewById(R.id.create_customer_header_ll), "联系人", "周经理");
        // its 联系人 section: one contact typed, one picked from the phone's address book
        // the phone's address book, as the app queries it (ContactsContract's phones: name, number, photo, contact)
        provide(ContactsContract.AUTHORITY, new Object[]{"吴敏", "139 0000 1111", 0, 1}, new Object[]{"张伟", "+86 139-0000-2222", 0, 2});
        // The click is scoped to the entry container so it opens the contacts section rather than
        // the header's 联系人 row.
        clickText(form.findViewById(R.id.create_customer_entry_container_ll), "联系人");
        Intent opened = shadowOf(form).peekNextStartedActivity();
        CreateCustomerEntryActivity contacts = follow(form, CreateCustomerEntryActivity.class);
        typeInto(contacts, entry(contacts, 0), "姓名", "周经理");
        typeInto(contacts, entry(contacts, 0), "电话", "13811112222");
        // Adds a second, empty contact entry. It becomes child 1 of the content layout.
        contacts.findViewById(R.id.add_new_contact_textv).performClick();
        idle();
        clickText(entry(contacts, 1), "从通讯录选择");
        Intent picking = shadowOf(contacts).peekNextStartedActivity();
        AddressBookActivity book = follow(contacts, AddressBookActivity.class);
        View rows = book.findViewById(R.id.contact_lv);
        // Rows show initials, name and number, with the country prefix, spaces and dashes dropped.
        // For example, "+86 139-0000-2222" becomes 13900002222.
        waitForText(rows, "WM\n吴敏\n13900001111\nZW\n张伟\n13900002222\n");
        ((EditText) book.findViewById(R.id.search_et)).setText("zw");
        idle();
        assertEquals("ZW\n张伟\n13900002222\n", shown(rows));
        clickText(book, "张伟");
        // The address book's result goes to the contacts section that opened it, not to the form.
        shadowOf(contacts).receiveResult(picking, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        idle();
        // Confirming the section forwards both contacts to the form, whose section row then reads
        // 已填写.
        confirm(form, opened, contacts);
        assertTrue(shown(form.findViewById(R.id.create_customer_entry_container_ll)).contains("联系人\n已填写"));
        form.findViewById(R.id.create_customer_manager_cr).performClick();
        pickUser(form, 102, "李四");
        form.findViewById(R.id.create_customer_view_right_cr).performClick();
        pickUser(form, 103, "王五");
        // a picture added on 添加附件 shows, the form scrolled to it; large enough that its upload
        // reports its progress several times (by 2 KB), some of which may come after its finish
        attachFromGallery(form, picture("shop.jpg", 1280, 960, Color.GRAY));
        View attachments = form.findViewById(R.id.create_customer_bottom_container);
        // Waits until the upload view exists and holds exactly the one picture.
        waitUntil(() -> find(attachments, UpLoadImageNoAddView.class) != null && find(attachments, UpLoadImageNoAddView.class).getChildCount() == 1);
        assertShownInWindow(find(attachments, UpLoadImageNoAddView.class).getChildAt(0));
        runUpload();
        // The form is submitted only once the upload has stopped loading, so the picture is part
        // of the record.
        waitUntil(() -> !find(attachments, UpLoadImageNoAddView.class).isLoadingImage());

        form.findViewById(R.id.right_text_tv).performClick();
        waitUntil(form::isFinishing);
        // The last customer record is taken as the one this submit created.
        JSONObject customer = StubServer.records("customer").get(StubServer.records("customer").size() - 1);
        assertEquals("星辰软件有限公司", customer.getString("customer_name"));
        assertEquals("周经理", customer.getString("link_man"));
        assertEquals("李四", customer.getJSONObject("manager").getString("name"));
        assertEquals("王五", customer.getJSONArray("view_users").getJSONObject(0).getString("name"));
        assertEquals(1, customer.getJSONArray("pictures").size());
        // More than 3 * 2048 = 6144 bytes confirms the picture's upload spanned several progress
        // reports.
        assertTrue(customer.getJSONArray("pictures").getJSONObject(0).getIntValue("filesize") > 3 * 2048);

        // on the customer: its 联系人, and two addresses added from its 地址及联系人
        NewCustomerDetailActivity detail = open(NewCustomerDetailActivity.class, new Intent(IworkerApplication.getContext(), NewCustomerDetailActivity.class)
                .putExtra("apptype_key", 4).putExtra("id", customer.getLongValue("id")));
        waitForText(detail, "星辰软件有限公司");
        clickText(detail.findViewById(R.id.customer_detail_entry_container_ll), "联系人");
        // Collapsing double newlines removes one empty text between a label and its value, so the
        // label-value pairs can be matched as one string.
        String shownContacts = shown(follow(detail, CustomerDetailEntryActivity.class)).replace("\n\n", "\n");
        assertTrue(shownContacts, shownContacts.contains("姓名\n周经理\n电话\n13811112222\n"));
        assertTrue(shownContacts, shownContacts.contains("姓名\n张伟\n电话\n13900002222\n"));
        clickText(detail, "地址及联系人");
        CustomerAddressListActivity addresses = follow(detail, CustomerAddressListActivity.class);
        // The title bar's right icon opens the same entry editor, here for addresses.
        addresses.findViewById(R.id.right_iv).performClick();
        Intent adding = shadowOf(addresses).peekNextStartedActivity();
        CreateCustomerEntryActivity editor = follow(addresses, CreateCustomerEntryActivity.class);
        typeInto(editor, entry(editor, 0), "地址", "杭州市西湖区文三路90号");
        // A second address entry is appended so both addresses go back in one result.
        editor.findViewById(R.id.add_new_contact_textv).performClick();
        idle();
        typeInto(editor, entry(editor, 1), "地址", "杭州市滨江区网商路599号");
        confirm(addresses, adding, editor);
        // Waits for the second address, since the list reloads after the result arrives. The first
        // must then be shown with it.
        waitForText(addresses, "杭州市滨江区网商路599号");
        assertTrue(shown(addresses).contains("杭州市西湖区文三路90号"));
    }

    /**
     * A form with only a name is refused with a toast before anything is sent.
     */
    @Test
    public void withoutAManagerTheFormSaysSoAndSendsNothing() throws Exception {
        signInAs("13800000001");
        NewCreateCustomerActivity form = open(NewCreateCustomerActivity.class);
        clickText(form, "客户名称");
        Intent lookup = shadowOf(form).getNextStartedActivity();
        // The lookup's result is built directly: the name rides in the extra the form reads on
        // RESULT_OK.
        Intent typed = new Intent().putExtra("extra.param.obj.key", "星辰软件有限公司");
        shadowOf(form).receiveResult(lookup, Activity.RESULT_OK, typed);
        idle();
        form.findViewById(R.id.right_text_tv).performClick();
        idle();
        assertEquals("负责人不能为空", ShadowToast.getTextOfLatestToast());
        // The customer records still number three; a stored customer would have made four.
        assertEquals(3, StubServer.records("customer").size());
    }
}
