/*
 * Builds a test screen that pairs a date picker with a drag-to-select time layout for resources.
 * The date listener keeps the chosen day in curDate. The drag listener toasts that date together
 * with the selected row position and time range, so a drag made before any date is picked shows an
 * empty date. The layout is fed one resource that holds one occupied slot.
 */
package com.jw.iworker.test;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.resourceManage.bean.ResourceDetailBean;
import com.jw.iworker.module.resourceManage.listener.OnDragTimeSelectedListener;
import com.jw.iworker.module.resourceManage.view.ResourceTimeSelectManagerLayout;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.SelectDateRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

public class TestActivity extends BaseActivity {
    private SelectDateRecyclerView selectDateRecyclerView;
    private ResourceTimeSelectManagerLayout timeSelectManagerLayout;
    /**
     * Filled as year-month-day by the date listener and read by the drag listener; it stays empty
     * until a date is picked.
     */
    private String curDate = "";

    @Override
    protected int getActivityTag() {
        return R.integer.OtherTage;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_test;
    }

    @Override
    protected void initView() {
        selectDateRecyclerView = (SelectDateRecyclerView) findViewById(R.id.selectDateRecyclerView);
        timeSelectManagerLayout = (ResourceTimeSelectManagerLayout) findViewById(R.id.resourceTimeSelectManagerLayout);

        selectDateRecyclerView.setOnSelectDateListener(new SelectDateRecyclerView.OnSelectDateListener() {
            @Override
            public void onSelect(String year, String month, String day, Calendar calendar) {
                // The parts are joined exactly as passed, with no zero padding added here.
                curDate = year + "-" + month + "-" + day;
            }
        });

        ArrayList<ResourceDetailBean> mettingBeens = new ArrayList<>();
        ResourceDetailBean ResourceDetailBean1 = new ResourceDetailBean();
        ResourceDetailBean1.setName("111");
        ResourceDetailBean.OccupyBean occupyBean = new ResourceDetailBean.OccupyBean();
        long startTime = 1504750563000L;
        occupyBean.setStartTime(startTime);
        // End is start plus 1 hour and 46 minutes: 3,600,000 + 2,760,000 = 6,360,000 ms later.
        occupyBean.setEndTime(startTime + 3600 * 1000 + 46 * 60 * 1000);
        occupyBean.setTitle("小灰灰要开会");
        ArrayList<ResourceDetailBean.OccupyBean> occupyBeens = new ArrayList<>();
        occupyBeens.add(occupyBean);
        ResourceDetailBean1.setOccupyBeanList(occupyBeens);
        mettingBeens.add(ResourceDetailBean1);
        timeSelectManagerLayout.setData(mettingBeens);
        timeSelectManagerLayout.setOnDragTimeSelectedListener(new OnDragTimeSelectedListener() {
            @Override
            public void onTimeSelected(int position, String startDate, String endDate) {
                // The position is the row within the one-item list passed to setData above.
                ToastUtils.showLong(curDate + " " + position + "===" + startDate + "----" + endDate);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

}
