/*
 * Opens a feeding detail screen on the generic template detail activity, but with a
 * feeding-specific presenter. initPresenter supplies that presenter, and getTemplateByDataId later
 * casts it back to load the record by the inherited dataId and objectKey.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.production;

import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsAllTemplePresenter;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsFeedingDetailPresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;

/**
 * Description:投料单详情
 */
public class ToolsFeedingDetailActivity extends ToolsAllTemplateDetailActivity {

    @Override
    protected void getTemplateByDataId() {
        // The instanceof check guards the cast, so if a different presenter type is installed, no
        // lookup is made at all.
        if (toolsAllTemplePresenter != null && toolsAllTemplePresenter instanceof ToolsFeedingDetailPresenter) {
            ToolsFeedingDetailPresenter toolsFeedingDetailPresenter = (ToolsFeedingDetailPresenter) toolsAllTemplePresenter;
            toolsFeedingDetailPresenter.getTemplateByDataId(dataId, objectKey);
        }
    }

    @Override
    protected ToolsAllTemplePresenter initPresenter() {
        return new ToolsFeedingDetailPresenter(this, IWorkerTemplateManager.getInstance());
    }
}
