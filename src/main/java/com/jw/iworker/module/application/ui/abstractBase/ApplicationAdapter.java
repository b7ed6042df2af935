/*
 * Feeds a RecyclerView grid of application entries, binding each NewApplicationModel into a
 * HomeApplicationItem from a caller-supplied holder factory. Each holder reports whether it
 * intercepts events (edit mode), which drives the tinted background, the top-right icon and
 * whether taps open anything. A tap opens the app, through HybridAppManager for type 2 or through
 * an Intent from NewApplicationHelper otherwise. A long press notifies the listener and switches
 * dragging on the ItemDragHelperCallback, whose moves reorder the shared list through onItemMove.
 */
package com.jw.iworker.module.application.ui.abstractBase;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.R;
import com.jw.iworker.module.application.hybridApp.HybridAppManager;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.application.parse.NewApplicationHelper;
import com.jw.iworker.module.application.ui.view.ItemDragHelperCallback;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationAdapter extends RecyclerView.Adapter<ApplicationHolder> implements ItemDragHelperCallback.OnItemMoveListener{
    private final Context context;
    /**
     * Backing list, returned as-is by getAdapterData, so reorders made in onItemMove show up
     * directly to callers.
     */
    private List<NewApplicationModel> mTables;
    private ApplicationHolderView holderView;
    private CallBack<Boolean> onLongClick;
    private ItemDragHelperCallback mItemDragHelperCallback;
    private HybridAppManager hybridAppManager;

    /**
     * Called for every onCreateViewHolder; the view type is ignored, so the empty placeholder row
     * gets the same holder kind.
     */
    public interface ApplicationHolderView {
        ApplicationHolder getHolder();
    }

    public void setItemDragHelperCallback(ItemDragHelperCallback itemDragHelperCallback) {
        mItemDragHelperCallback = itemDragHelperCallback;
    }

    public ApplicationAdapter(Context context, ApplicationHolderView holderView) {
        this.context = context;
        mTables = new ArrayList<>();
        this.holderView = holderView;
    }

    @Override
    public ApplicationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderView.getHolder();
    }

    @Override
    public void onBindViewHolder(ApplicationHolder holder, int position) {
        // getItemCount reports 1 on an empty list, so this guard leaves that single placeholder
        // row unbound instead of calling get(0) on an empty list.
        if (CollectionUtils.isNotEmpty(mTables)) {
            NewApplicationModel applicationModel = mTables.get(position);
            if (applicationModel!=null) {
                holder.itemView.setApplicationModel(applicationModel);
            }
            holder.itemView.getApplicationItemLayout().setBackgroundResource(R.drawable.application_background);
            // Alpha runs 0 to 255, so 100 gives a faint background while the holder intercepts
            // events, and 0 makes it invisible otherwise.
            holder.itemView.getApplicationItemLayout().getBackground().setAlpha(holder.isInterceptEvent() ? 100 : 0);
            holder.itemView.setRightTopVisibility(holder.isInterceptEvent());
            if (applicationModel != null) {
                holder.itemView.setRightImageRes(holder.rightImageRes(applicationModel));
                holder.itemView.setOnRightTopClickListener(holder.topRightOnClick(applicationModel));
            }
            // Listeners are installed even for a null model; the click then does nothing, but a
            // long press still reaches onLongClick.
            handleOnClick(holder, applicationModel);
            if (applicationModel != null) {
                holder.itemView.setRedNum(applicationModel.getNum());
            }
        }
    }

    /**
     * Both listeners are replaced on every bind so they capture the current holder and model
     * rather than a recycled row's.
     */
    private void handleOnClick(ApplicationHolder holder, NewApplicationModel table) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!holder.isInterceptEvent()){
                    // A true flag blocks the launch here: the model's error message is shown
                    // instead.
                    if (table !=null && table.isIf_can_click_app()) {
                        ToastUtils.showShort(table.getClick_app_error_msg());
                    }else if (table != null) {
                        // Event name is the host context's class name, a dash and the app name,
                        // e.g. "ApplicationMainActivity-" followed by the name.
                        AppAnalyticsUtil.eventAnalytics(context, context.getClass().getSimpleName() + "-" + table.getName());
                        // Type 2 goes to the hybrid manager, which clears the badge and redraws
                        // every row; other types clear only this item's badge.
                        if (table.getType() == 2) {
                            startHybridApp(table);
                        } else {
                            Intent intent = NewApplicationHelper.getApplicationIntent(context, table);
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                            holder.itemView.clearRedNum();
                        }


                    }
                }

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Fires only while not yet intercepting, so it always passes false;
                // ApplicationMainActivity uses that to enter edit mode.
                if(onLongClick!=null && !holder.isInterceptEvent()){
                    onLongClick.callBack(holder.isInterceptEvent());
                }
                if (mItemDragHelperCallback != null) {
                    // Dragging is allowed only when the holder intercepts events, permits long
                    // press and the item has a non-blank id; returning false reports the long
                    // press as unhandled.
                    mItemDragHelperCallback.setLongPressEnabled(holder.isInterceptEvent() && holder.isLongPress() && table != null && StringUtils.isNotBlank(table.getId()));
                }
                return false;
            }
        });

    }

    /**
     * -1 marks the empty placeholder row, though onCreateViewHolder does not read the view type.
     */
    @Override
    public int getItemViewType(int position) {
        // if there is no Application yet, return -1.
        return mTables.size() <= 0 ? -1 : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still counts as one cell, which ApplicationLayout's height calculation
        // treats as one row.
        return CollectionUtils.isEmpty(mTables)?1:mTables.size();
    }

    /**
     * Adjacent swaps shift every item between the two positions by one: moving 1 to 3 in [A,B,C,D]
     * swaps (1,2) then (2,3), giving [A,C,D,B]. Every move is accepted by returning true.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        List<NewApplicationModel> adapterData = getAdapterData();
        if (fromPosition < toPosition) {
            // gap of 1.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(adapterData, i, i + 1);
            }
        } else {
            // gap of 1.
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(adapterData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    /**
     * Clears and then appends; addTopTables notifies only for a non-null list, so the null case
     * notifies here to show the emptied list.
     */
    public void setTopTables(List<NewApplicationModel> topTables) {
        if(mTables==null){
            mTables = new ArrayList<>();
        }else{
            mTables.clear();
        }
        addTopTables(topTables);
        if (topTables == null) {
            notifyDataSetChanged();
        }
    }


    public void addTopTables(List<NewApplicationModel> topTables) {
        if(mTables==null){
            mTables = new ArrayList<>();
        }
        if (topTables != null) {
            // Appends without checking for duplicates.
            mTables.addAll(topTables);
            notifyDataSetChanged();
        }
    }
    public List<NewApplicationModel> getAdapterData(){
        return mTables;
    }

    public void setOnLongClick(CallBack<Boolean> onLongClick) {
        this.onLongClick = onLongClick;
    }


    /**
     * Manager is created lazily and reused until releaseHybridApp; the full refresh redraws the
     * cleared badge.
     */
    private void startHybridApp(NewApplicationModel app){
        if(hybridAppManager==null){
            hybridAppManager=new HybridAppManager(context);
        }
        hybridAppManager.startApp(app);
        HybridAppManager.clearAppRedNum(app);
        notifyDataSetChanged();
    }

    /**
     * After this, the next hybrid launch builds a fresh manager.
     */
    public void releaseHybridApp(){
        if(hybridAppManager!=null){
            hybridAppManager.destroy();
        }
        hybridAppManager=null;

    }
}
