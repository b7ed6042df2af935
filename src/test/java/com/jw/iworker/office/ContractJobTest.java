package com.jw.iworker.office;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ContractListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ExpectedRRelationListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsCreateActualReturnedActivity;
import com.jw.iworker.module.ppc.contract.view.ContractSignReportActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** Job 54: a project's contracts and expected collections, from the project's detail. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobTest extends OfficeTestSupport {

    @Test
    public void aProjectListsOnlyItsOwnContractsAndExpectedCollections() throws Exception {
        signInAs("13800000001");
        PPCProjectActivity list = open(PPCProjectActivity.class, appIntent("project"));
        waitForText(list, "华为OA实施项目");
        clickText(list, "华为OA实施项目");
        ProjectDetailActivity detail = follow(list, ProjectDetailActivity.class);
        waitForText(detail, "成员");

        clickText(detail, "合同");
        ContractListActivity contracts = follow(detail, ContractListActivity.class);
        waitForText(contracts, "华为OA实施合同");
        assertFalse(shown(contracts).contains("小米门店设备租赁合同"));
        contracts.findViewById(R.id.right_iv).performClick();
        waitForText(follow(contracts, NewTemplateActivity.class), "合同名称");

        clickText(detail, "预计回款");
        ExpectedRRelationListActivity expected = follow(detail, ExpectedRRelationListActivity.class);
        waitForText(expected, "预计回款金额：100000.00");
        expected.findViewById(R.id.right_iv).performClick();
        waitForText(follow(expected, ToolsCreateActualReturnedActivity.class), "预计回款时间");

        ContractSignReportActivity report = open(ContractSignReportActivity.class);
        waitUntil(() -> report.findViewById(R.id.wave_ratio_chart) != null);
    }
}
