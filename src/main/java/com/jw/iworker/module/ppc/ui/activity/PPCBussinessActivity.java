/*
 * Hosts two BusinessFragment tabs, given fragment types 0 and 1, under type 13 of the shared PPC
 * screen. The title button opens CreateBusinessActivity. A result for request 101 either opens the
 * chosen business's detail or returns the chosen Parameter to the caller.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.ppc.ui.base.BasePPCActivity;
import com.jw.iworker.module.ppc.ui.fragment.BusinessFragment;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;

import java.util.ArrayList;
import java.util.List;

public class PPCBussinessActivity extends BasePPCActivity {

    @Override
    protected int getActivityTag() {
        return R.integer.PPCBussinessActivity;
    }

    @Override
    protected void setMiddleTitle() {
        setText("商机");
    }

    @Override
    protected void setTitleRightImgRes() {
        setRightImageRes(R.drawable.ttitle_create_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PPCBussinessActivity.this, CreateBusinessActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getPPCActivityType() {
        // 13 is the type this screen reports to BasePPCActivity; DynamicListActivity also uses
        // pbcType 13 for the business timeline.
        return 13;
    }

    @Override
    protected List<BaseFragment> getUIFragment() {
        List<BaseFragment> fragments = new ArrayList<>();
        BusinessFragment allBusinessFragment = new BusinessFragment();
        allBusinessFragment.setArguments(setFragmentTypeBundle(0));
        fragments.add(allBusinessFragment);

        BusinessFragment attentionBusinessFragment = new BusinessFragment();
        attentionBusinessFragment.setArguments(setFragmentTypeBundle(1));
        fragments.add(attentionBusinessFragment);
        return fragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // needDetail decides whether the picked business opens its detail or is returned with
        // RESULT_OK under "extra.param.obj.key" before closing. The detail path returns before
        // super.onActivityResult runs, and data is read without a null check.
        if (Activity.RESULT_OK == resultCode && requestCode == 101) {
            Parameter parameter = data.getParcelableExtra("extra.param.obj.key");
            if (needDetail) {
                BusinessFragment.needBusinessDetail(activity, parameter.getId());
                return;
            } else {
                Intent it = new Intent();
                it.putExtra("extra.param.obj.key", parameter);
                this.setResult(RESULT_OK, it);
                this.finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
