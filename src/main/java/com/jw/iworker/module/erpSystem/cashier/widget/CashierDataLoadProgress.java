/*
 * Shows a non-cancelable dialog listing data-loading steps, each with a status of default,
 * loading, success or failure drawn as an icon or spinner. Callers pass in the steps, then report
 * progress through either setStatus overload. Every status update rechecks whether all steps
 * succeeded; if so, the dialog closes 300 ms later and onFinish is called. Tapping a failed step
 * sets it back to loading and asks the listener to retry it by position and tag.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.jw.iworker.R;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CashierDataLoadProgress {
    public static final int ITEM_STATUS_DEFAULT = 0; // 默认状态
    public static final int ITEM_STATUS_LOADING = 1; // 加载中状态
    public static final int ITEM_STATUS_SUCCESS = 2; // 成功状态
    public static final int ITEM_STATUS_FIALURE = 3; // 失败状态

    private final Context mContext;
    private List<LoadDataItemBean> itemDatas;
    private MaterialDialog loadDataDialog;
    private RecyclerView mRvItems;
    private BaseListAdapter adapter;
    private OnDataLoadListener mListener;

    public CashierDataLoadProgress(Context context){
        this.mContext = context;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // autoDismiss(false) and cancelable(false) keep the dialog open on button presses, back
        // presses and outside taps, so only dismiss closes it.
        builder.title("数据初始化")
                .autoDismiss(false)
                .theme(Theme.LIGHT)
                .cancelable(false)// 对话框不可取消
                .customView(R.layout.widget_cashier_data_load_dialog, true);
        loadDataDialog = builder.build();

        initLayout();
    }

    private void initLayout(){
        // The RecyclerView comes from the dialog's custom view, so the dialog must be built before
        // this runs. The adapter reads itemDatas live and reports 0 items while it is null.
        mRvItems = (RecyclerView) loadDataDialog.getCustomView().findViewById(R.id.widget_load_data_item_lv);
        mRvItems.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                View itemView = View.inflate(mContext, R.layout.item_cashier_load_status,null);
                return new DataItemViewHolder(itemView);
            }

            @Override
            protected int getDataCount() {
                return (itemDatas != null) ? itemDatas.size() : 0;
            }
        };
        mRvItems.setAdapter(adapter);
    }

    private void showProcessView(ImageView ivLoadState, ProgressBar pbLoad, TextView tvLoadItemName,
                                 int status){
        // Visibility is set for every status, but text and color change only for success and
        // failure. onBindViewHolder resets the name and color beforehand, so a recycled holder
        // doesn't keep a failure prompt or color.
        switch (status){
            case ITEM_STATUS_DEFAULT:
                ivLoadState.setVisibility(View.INVISIBLE);
                pbLoad.setVisibility(View.INVISIBLE);
                break;
            case ITEM_STATUS_LOADING:
                ivLoadState.setVisibility(View.INVISIBLE);
                pbLoad.setVisibility(View.VISIBLE);
                break;
            case ITEM_STATUS_SUCCESS:
                ivLoadState.setVisibility(View.VISIBLE);
                pbLoad.setVisibility(View.INVISIBLE);

                ivLoadState.setImageResource(R.mipmap.icon_jw_load_home_success);
                tvLoadItemName.setTextColor(mContext.getResources().getColor(R.color.load_home_color));
                break;
            case ITEM_STATUS_FIALURE:
                ivLoadState.setVisibility(View.VISIBLE);
                pbLoad.setVisibility(View.INVISIBLE);

                ivLoadState.setImageResource(R.mipmap.icon_jw_load_home_fail);
                // A failed step shows the retry prompt in place of its name; the name comes back
                // on a later bind once the status is no longer failure.
                tvLoadItemName.setText(mContext.getResources().getString(R.string.is_click_again_load));
                tvLoadItemName.setTextColor(mContext.getResources().getColor(R.color.load_home_fail));
                break;
        }
    }

    public void setDataLoadListener(OnDataLoadListener listener){
        mListener = listener;
    }

    public void setItemDatas(List<LoadDataItemBean> itemDatas){
        // The given list is copied into an internal one, so later changes to the caller's list
        // aren't seen. A null argument keeps the current items.
        if(itemDatas != null){
            if(this.itemDatas == null){
                this.itemDatas = new ArrayList<>();
            }else{
                this.itemDatas.clear();
            }
            this.itemDatas.addAll(itemDatas);
            adapter.notifyDataSetChanged();
        }
    }

    public void setStatus(int position,int status){
        // Positions at or past the end change nothing, yet the all-success check below still runs.
        if(itemDatas != null && position < itemDatas.size()){
            LoadDataItemBean loadDataItemBean = itemDatas.get(position);
            loadDataItemBean.status = status;
            adapter.notifyDataSetChanged();
        }
        checkIsAllSuccess();
    }

    public void setStatus(String tag,int status){
        // Only the first step with an equal, non-empty tag is updated; steps without a tag can't
        // be reached this way.
        if(itemDatas != null && !TextUtils.isEmpty(tag)){
            for(LoadDataItemBean item : itemDatas){
                if(!TextUtils.isEmpty(item.tag) && item.tag.equals(tag)){
                    item.status = status;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        checkIsAllSuccess();
    }

    private void checkIsAllSuccess(){
        // Starts true, so a null or empty list counts as all succeeded. A status update before any
        // items are set would therefore close the dialog and call onFinish.
        boolean isAllSuccess = true;
        if(itemDatas != null){
            for(LoadDataItemBean loadDataItemBean : itemDatas){
                if(loadDataItemBean.status != ITEM_STATUS_SUCCESS){
                    isAllSuccess = false;
                    break;
                }
            }
        }

        // 如果都成功了，则延迟0.3s将弹窗关闭
        if(isAllSuccess){
            // The Handler binds to the calling thread's Looper, so status updates must come from a
            // thread that has one. Each call that finds every step successful posts its own
            // runnable, so onFinish runs once per such call. dismiss itself acts only while the
            // dialog is showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    if(mListener != null){
                        mListener.onFinish();
                    }
                }
            },300L);
        }
    }

    public void show(List<LoadDataItemBean> items){
        setItemDatas(items);
        loadDataDialog.show();
    }

    public void dismiss(){
        if(loadDataDialog.isShowing()){
            loadDataDialog.dismiss();
        }
    }

    public boolean isShowing(){
        return loadDataDialog.isShowing();
    }

    class DataItemViewHolder extends BaseViewHolder{
        private ImageView ivLoadState;
        private ProgressBar pbLoad;
        private TextView tvLoadItemName;
        /**
         * Captured once from the inflated layout so that each bind can restore the original name
         * colors after a success or failure color was applied.
         */
        private ColorStateList defaultNameColors;

        public DataItemViewHolder(View itemView) {
            super(itemView);

            ivLoadState = (ImageView) itemView.findViewById(R.id.item_cashier_load_state_iv);
            pbLoad = (ProgressBar) itemView.findViewById(R.id.item_cashier_load_state_pb);
            tvLoadItemName = (TextView) itemView.findViewById(R.id.item_cashier_load_state_name_tv);
            defaultNameColors = tvLoadItemName.getTextColors();
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            LoadDataItemBean loadDataItemBean = itemDatas.get(adapterPosition);
            // Only failed steps react to taps. The status is set to loading before onReTry, so
            // further taps are ignored until the caller reports a new result.
            if(loadDataItemBean.status == ITEM_STATUS_FIALURE){
                loadDataItemBean.status = ITEM_STATUS_LOADING;
                if(mListener != null){
                    mListener.onReTry(adapterPosition,loadDataItemBean.tag);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            LoadDataItemBean loadDataItemBean = itemDatas.get(position);
            tvLoadItemName.setText(loadDataItemBean.name);
            tvLoadItemName.setTextColor(defaultNameColors);

            showProcessView(ivLoadState,pbLoad,tvLoadItemName,loadDataItemBean.status);
        }
    }

    public static class LoadDataItemBean{
        public String name;
        public int status;
        public String tag;
        public boolean requireFlag;

        public LoadDataItemBean(String name,int status,String tag,boolean requireFlag){
            this.name = name;
            this.status = status;
            this.tag = tag;
            this.requireFlag = requireFlag;
        }

        public LoadDataItemBean(){}
    }

    public interface OnDataLoadListener{
        public void onFinish();
        public void onReTry(int position,String tag);
    }
}
