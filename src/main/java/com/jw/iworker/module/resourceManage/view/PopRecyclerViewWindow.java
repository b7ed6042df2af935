/*
 * Shows a full-screen popup listing resource names in a RecyclerView through MRAdapter, passing
 * along the preselected names and the select type. The constructor builds the adapter before
 * inflating the content, because initPopWindow attaches that adapter to the list. Tapping a row
 * reports its position through onSubmit and always dismisses the popup; tapping the bottom view
 * reports onBottomClick and dismisses only when a listener is set.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.module.resourceManage.MRAdapter;
import com.jw.iworker.module.resourceManage.SelectResourceListActivity;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PopRecyclerViewWindow extends PopupWindow {
    private Context context;

    private OnPopWindowClickListener mBottomListener = null;
    private MRAdapter adapter;
    private List<ToolsListBaseBean> mData;
    private LinearLayout popContentLL;
    /**
     * Default select type, replaced by the value passed to the constructor.
     */
    private String selectType = SelectResourceListActivity.SINGLE_SELECT;


    public PopRecyclerViewWindow(Context context, List<ToolsListBaseBean> resource, List<ToolsListBaseBean> selectMeetingRooms, String selectType) {
        this.context = context;
        this.selectType = selectType;
        mData = resource;
        prepareAdapter(resource,selectMeetingRooms);
        initPopWindow();
        this.setContentView(popContentLL);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * A missing "name" field becomes "", so rnames stays aligned one-to-one with resource
     * positions.
     */
    private void prepareAdapter(List<ToolsListBaseBean> resource, List<ToolsListBaseBean> selectMeetingRooms){
        List<String> rnames = new ArrayList<>();
        List<String> selectRname = new ArrayList<>();
        for (int i = 0; i < resource.size(); i++) {
            rnames.add(resource.get(i).getToolsCustomeFileds().get("name")!= null? resource.get(i).getToolsCustomeFileds().get("name"):"");
        }

        // When the selected count is exactly one less than the resource count, only the first name
        // is marked; for example, 6 resources with 5 selected gives selectRname = [rnames[0]]. Any
        // other count marks each selected item's name.
        if (selectMeetingRooms.size() == resource.size()-1){
            selectRname.add(rnames.get(0));
        }else{
            for (int i = 0; i < selectMeetingRooms.size(); i++) {
                selectRname.add(selectMeetingRooms.get(i).getToolsCustomeFileds().get("name")!= null? selectMeetingRooms.get(i).getToolsCustomeFileds().get("name"): "");
            }
        }
        adapter = new MRAdapter(context, rnames,selectRname,selectType);

        adapter.setOnItemClickListener(new MRAdapter.OnItemCilckListener() {
            @Override
            public void onItemClick(int position) {
                if (mBottomListener != null) {
                    mBottomListener.onSubmit(position);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
    }
    private void initPopWindow() {
            popContentLL = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.meeting_room_popwindow_content_layout, null);
            RecyclerView mRoomRecycler = (RecyclerView) popContentLL.findViewById(R.id.meeting_room_usecase_rl);
            // Under five rows, the list height becomes 56dp per row, so 3 rows give 168dp; with
            // five or more rows the height from the layout is kept.
            if (mData.size()<5){
                mRoomRecycler.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(mData.size()*56)));
            }
            mRoomRecycler.setLayoutManager(new LinearLayoutManager(context));
            mRoomRecycler.setAdapter(adapter);
            View popWindowBottomView = popContentLL.findViewById(R.id.popWindow_Bottom_View);
            popWindowBottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss sits inside the null check, so without a listener a tap on the
                    // bottom view leaves the popup open.
                    if (mBottomListener != null) {
                        mBottomListener.onBottomClick(view);
                        dismiss();

                    }
                }
            });
    }

    public void setOnPopWindowClickListener(OnPopWindowClickListener BottomListenerlistener) {
        mBottomListener = BottomListenerlistener;
    }

    /**
     * onSubmit receives an index into the resource list passed to the constructor.
     */
    public interface OnPopWindowClickListener {
        void onBottomClick(View view);

        void onSubmit(int position);

        void onCancel();
    }
}
