/*
 * Lists feeding records and, for a tapped row that onItemClickSelf does not handle, opens the
 * detail screen matching this list's objectKey with the row's id.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.production;

import android.content.Intent;
import android.view.View;

import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;

/**
 * Description:生产订单投料单相关列表Tools(客制化)
 */
public class ToolsFeedingListActivity extends ToolsListActivity {

    @Override
    protected boolean handleReuseWay(View view, int adapterPosition) {
        super.handleReuseWay(view, adapterPosition);
        // The adapter position is converted through getAdapter().getPosition before it is used as
        // an index into mListData.
        int position = getAdapter().getPosition(adapterPosition);
        ToolsListBaseBean toolsListBaseBean = mListData.get(position);
        if (!onItemClickSelf(toolsListBaseBean)){
            String dataId = toolsListBaseBean.getData_id();
            // The detail screen class is chosen per objectKey through ToolsHelper, so each object
            // type opens its own detail screen.
            Intent intent = new Intent(ToolsFeedingListActivity.this, ToolsHelper.getToolsDetailClass(objectKey));
            intent.putExtra("object_key", objectKey);
            // data_id travels as a long, so the bean's string id must be numeric or Long.parseLong
            // throws NumberFormatException.
            intent.putExtra("data_id", Long.parseLong(dataId));
            startActivity(intent);
        }
        // Returns false whether or not a detail screen was started.
        return false;
    }

}
