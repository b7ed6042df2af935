/*
 * Shows a screen with a back button, titled from a string resource, that reads a serialised list
 * of appointment models from the APPOINT_LIST extra when one is present.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointModel;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.CollectionUtils;

import java.util.List;

public class ToolsAppointActivity extends BaseActivity {

    private LinearLayout mAppointLayout;
    private List<ToolsBusinessFlowAppointModel> toolsBusinessFlowAppointModels;
    /**
     * Intent extra key for the serialised appointment list.
     */
    public static final String APPOINT_LIST = "appoint_list";

    @Override
    protected int getActivityTag() {
        return R.integer.ToolsAppointActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tools_appoint_layout;
    }

    @Override
    protected void initView() {
        mAppointLayout = (LinearLayout) findViewById(R.id.appoint_layout);
        setText(R.string.tools_appoint_title);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra(APPOINT_LIST)) {
            // The cast is unchecked: the sender must put a serialisable List of
            // ToolsBusinessFlowAppointModel under this key, or a wrong element type will only fail
            // where the elements are used.
            toolsBusinessFlowAppointModels = (List<ToolsBusinessFlowAppointModel>) intent.getSerializableExtra(APPOINT_LIST);
            if(CollectionUtils.isNotEmpty(toolsBusinessFlowAppointModels)){

            }
        }
    }
}
