/*
 * Follows contracts and expected collections from one project's detail into the contract-sign
 * report and the customer directory. First a customer is created over post. Then a contract for
 * that customer and an expected collection are added from the project's lists through template
 * forms. A monthly sign target is set through post, and the report is drilled down from the whole
 * company to a department, to one salesperson, and into the signed contract. reportTab finds a
 * report list by climbing from a title view up to its enclosing ListView, and the directory part
 * picks the month fragment by its type argument.
 */
package com.jw.iworker.office;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ContractListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ExpectedRListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ExpectedRRelationListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsCreateActualReturnedActivity;
import com.jw.iworker.module.ppc.contract.view.ContractSignReportActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.module.ppc.ui.fragment.CustomerDirectoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;

/**
 * Job 54: a project's contracts and expected collections, from the project's detail; a contract and a collection
 * made there for a picked customer (one the user made), in the contract-sign report against a target, down to the
 * salesperson's contracts, and in the customer directory; both open their detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractJobTest extends OfficeTestSupport {

    /** the list the report screen shows under this title (one list a tab) */
    private static View reportTab(Activity report, String title) {
        // view finds the view that shows the title. The loop then climbs parents until it reaches
        // a ListView, so the title must sit inside the list it names; a title outside any list
        // would climb past the root and fail.
        View tab = view(report.getWindow().getDecorView(), title);
        while (!(tab instanceof ListView)) {
            tab = (View) tab.getParent();
        }
        return tab;
    }

    @Test
    public void aProjectListsOnlyItsOwnContractsAndExpectedCollections() throws Exception {
        signInAs("13800000001");
        Map<String, Object> customer = new HashMap<>();
        customer.put("customer_name", "星辰软件有限公司");
        customer.put("manager", 101);
        // The customer is created by request, not through the UI, so that the contract form can
        // pick it later.
        post("customer/create.json", customer);
        PPCProjectActivity list = open(PPCProjectActivity.class, appIntent("project"));
        waitForText(list, "华为OA实施项目");
        clickText(list, "华为OA实施项目");
        ProjectDetailActivity detail = follow(list, ProjectDetailActivity.class);
        waitForText(detail, "成员");

        clickText(detail, "合同");
        ContractListActivity contracts = follow(detail, ContractListActivity.class);
        waitForText(contracts, "华为OA实施合同");
        // A contract belonging to another project must not appear in this project's list.
        assertFalse(shown(contracts).contains("小米门店设备租赁合同"));
        clickText(contracts, "华为OA实施合同");
        ToolsAllTemplateDetailActivity seeded = follow(contracts, ToolsAllTemplateDetailActivity.class);
        waitUntil(() -> shown(seeded).contains("合同详情") && shown(seeded).contains("华为技术有限公司"));
        // The "+" is on this project's contract list, so the new contract belongs to this project.
        contracts.findViewById(R.id.right_iv).performClick();
        NewTemplateActivity contract = follow(contracts, NewTemplateActivity.class);
        TemplateLayout contractForm = contract.findViewById(R.id.template_layout);
        waitForText(contract, "合同名称");
        field(contractForm, "合同名称").setText("华为OA二期合同");
        // typeNumber taps 5, 0, 0, 0, 0, so the sign amount is 50000. The report shows this as
        // 5.00万 against the target.
        typeNumber(contractForm, "签约金额", "5", "0", "0", "0", "0");
        pickOnForm(contract, "客户", "星辰软件有限公司");
        contract.findViewById(R.id.right_text_tv).performClick();
        waitUntil(contract::isFinishing);

        clickText(detail, "预计回款");
        ExpectedRRelationListActivity expected = follow(detail, ExpectedRRelationListActivity.class);
        // The existing expected collection of 100000.00 must be listed before a new one is added.
        waitForText(expected, "预计回款金额：100000.00");
        expected.findViewById(R.id.right_iv).performClick();
        ToolsCreateActualReturnedActivity collection = follow(expected, ToolsCreateActualReturnedActivity.class);
        waitForText(collection, "预计回款时间");
        // An amount of 20000 is what the directory later shows for this month.
        typeNumber(collection.findViewById(R.id.template_layout), "预计回款金额", "2", "0", "0", "0", "0");
        pickOnForm(collection, "客户", "华为技术");
        collection.findViewById(R.id.right_text_tv).performClick();
        waitUntil(collection::isFinishing);

        // a sign target of 10 (万) for 张三 this month, as the report's 设置目标 screen sends it
        Calendar today = Calendar.getInstance();
        // t_month is Calendar.MONTH plus 1 because Calendar counts months from 0. t_data maps user
        // id 101 to 10.
        Map<String, Object> target = new HashMap<>();
        target.put("data", "{\"t_type\": 2, \"t_year\": \"" + today.get(Calendar.YEAR) + "\", \"t_month\": \""
                + (today.get(Calendar.MONTH) + 1) + "\", \"t_data\": {\"101\": \"10\"}}");
        post("back/set_targets.json", target);
        ContractSignReportActivity report = open(ContractSignReportActivity.class);
        waitForText(report, "月度签约情况");
        View month = reportTab(report, "月度签约情况");
        // A target of 10.00万 against the new contract's 5.00万 gives 5 / 10 = 50%. The newline
        // after each amount ties it to the end of its text line.
        waitUntil(() -> shown(month).contains("10.00万\n") && shown(month).contains("5.00万\n") && shown(month).contains("50%"));
        // Tapping the department row opens another report screen limited to it, and tapping the
        // salesperson there opens a third screen for that person.
        clickText(month, "总经办");
        ContractSignReportActivity office = follow(report, ContractSignReportActivity.class);
        clickText(reportTab(office, "月度签约情况"), "张三");
        ContractSignReportActivity mine = follow(office, ContractSignReportActivity.class);
        View myMonth = reportTab(mine, "月度签约情况");
        waitUntil(() -> shown(myMonth).contains("50%") && shown(myMonth).contains("星辰软件有限公司"));
        clickText(myMonth, "星辰软件有限公司");
        ToolsAllTemplateDetailActivity signed = follow(mine, ToolsAllTemplateDetailActivity.class);
        waitUntil(() -> shown(signed).contains("合同详情") && shown(signed).contains("华为OA二期合同"));
        ((TabLayout) report.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The year list on the first report shows the same 10.00万, 5.00万 and 50%, because the only
        // target and the new contract fall in this year.
        View year = reportTab(report, "年度签约情况");
        waitUntil(() -> shown(year).contains("10.00万\n") && shown(year).contains("5.00万\n") && shown(year).contains("50%"));

        CustomerRelationManageActivity directory = open(CustomerRelationManageActivity.class, appIntent("customer"));
        ((TabLayout) directory.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // A one-element array lets the lambda below read the view that the loop found.
        View[] thisMonth = new View[1];
        for (Fragment page : directory.getSupportFragmentManager().getFragments()) {
            if (page instanceof CustomerDirectoryFragment
                    && page.getArguments().get("type") == CustomerRelationManageActivity.DirectoryDate.MONTH_DIRECTORY) {
                thisMonth[0] = page.getView();
            }
        }
        // The month page must count one contract and show the 20000.00 collection before its rows
        // are tapped.
        waitUntil(() -> shown(thisMonth[0].findViewById(R.id.crm_contract_item)).contains("合同\n1\n")
                && shown(thisMonth[0].findViewById(R.id.expected_return_layout)).contains("20000.00"));
        thisMonth[0].findViewById(R.id.crm_contract_item).performClick();
        // Tapping the contract count opens the contract list, which must show the new contract.
        waitForText(follow(directory, ContractListActivity.class), "华为OA二期合同");
        thisMonth[0].findViewById(R.id.expected_return_layout).performClick();
        ExpectedRListActivity collections = follow(directory, ExpectedRListActivity.class);
        clickText(collections, "20000.00");
        ToolsAllTemplateDetailActivity collected = follow(collections, ToolsAllTemplateDetailActivity.class);
        waitUntil(() -> shown(collected).contains("预计回款详情") && shown(collected).contains("华为技术有限公司"));
    }
}
