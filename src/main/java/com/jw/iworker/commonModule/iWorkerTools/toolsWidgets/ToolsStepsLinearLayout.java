/*
 * Builds a row of step indicators from a list of flow nodes and reports clicks on selectable steps
 * to a ToolsNodeViewInterface.
 */
package com.jw.iworker.commonModule.iWorkerTools.toolsWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsNodeViewInterface;
import com.jw.iworker.util.CollectionUtils;

import java.util.List;

public class ToolsStepsLinearLayout extends LinearLayout {

    public ToolsStepsLinearLayout(Context context) {
        this(context,null);
    }

    public ToolsStepsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ToolsStepsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    /**
     * When CollectionUtils.isNotEmpty rejects the list, the existing steps are left on screen
     * unchanged; otherwise every old step is removed and rebuilt.
     */
    public void addViewData (final List<ToolsBusinessFlowNodeModel> toolsBusinessFlowNodeModelList, final ToolsNodeViewInterface toolsNodeViewInterface){
        if(CollectionUtils.isNotEmpty(toolsBusinessFlowNodeModelList)){
            removeAllViews();
            for (int i = 0; i < toolsBusinessFlowNodeModelList.size(); i++) {
                final ToolsBusinessFlowNodeModel toolsBusinessFlowNodeModel = toolsBusinessFlowNodeModelList.get(i);
                ToolsStepsIndicator toolsStepsIndicator = new ToolsStepsIndicator(getContext());

                // The first and last flags come from the index. For three nodes, index 0 is first
                // and index 2 is last. The model is set before the listener, so the indicator's
                // selectable check sees the right value.
                toolsStepsIndicator.setModel(toolsBusinessFlowNodeModel,(i == 0),(i == toolsBusinessFlowNodeModelList.size() - 1));
                // The listener captures this iteration's node, so each step reports its own model.
                // Steps whose model does not allow selection discard the listener.
                toolsStepsIndicator.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toolsNodeViewInterface.onItemtClick(toolsBusinessFlowNodeModel);
                    }
                });
                addView(toolsStepsIndicator);

            }
        }
    }
}
