/*
 * Shows a production order detail screen that, after the base class builds its conversion entries,
 * adds a "投料清单" row at the top. Tapping that row opens ToolsFeedingListActivity for object key
 * bill_staging_produce, filtered to records whose parentid equals this order's billId.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.production;

import android.content.Intent;
import android.view.View;

import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsFilterParamsBean;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:生产订单详情页Tools(客制化)
 */
public class ToolsProductionOrderDetailActivity extends ToolsAllTemplateDetailActivity {



    @Override
    public void initConvertLayout(List<ToolsConvertBean> convertList, String currentObjectKey, long billId) {
        super.initConvertLayout(convertList, currentObjectKey, billId);
        ContentRelativeLayout feedingListing = new ContentRelativeLayout(getBaseContext());
        feedingListing.setLeftTextViewText("投料清单");
        feedingListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
				/*投料清单列表*/
                intent.setClass(ToolsProductionOrderDetailActivity.this, ToolsFeedingListActivity.class);
                // This fixed object key is what ToolsFeedingListActivity later passes to
                // ToolsHelper to pick the detail screen for each row.
                intent.putExtra("object_key", "bill_staging_produce");
                List<ToolsFilterParamsBean> otherParam = new ArrayList<>();
                // A single filter of parentid eq billId; for example, billId 42 is sent as the
                // string "42".
                ToolsFilterParamsBean parentBean = new ToolsFilterParamsBean();
                parentBean.setFields("parentid");
                parentBean.setWhere("eq");
                parentBean.setVal(String.valueOf(billId));
                otherParam.add(parentBean);
                intent.putExtra("tools_title", "投料清单");
                // ArrayList implements Serializable, so the cast holds for this list and the whole
                // filter list goes as one extra.
                intent.putExtra("other_params", (Serializable) otherParam);
                startActivity(intent);
            }
        });
        // Index 0 places the feeding row before every entry that super.initConvertLayout added.
        convertLayout.addView(feedingListing,0);
    }


}
