/*
 * Shows a read-only list of item records that arrives through the launching Intent. initView turns
 * off paging and pull-to-refresh and reads the serialized list from the extras. onRefresh then
 * copies that list into mListData through loadData and redraws. Each row inflates a layout whose
 * CruiseShopItemLayout receives one model, and the first row hides its bottom divider. The title
 * comes from a string extra and falls back to a fixed text when that extra is blank.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.model.CruiseShopItemMsgModel;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.view.CruiseShopItemLayout;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 巡店项目记录详情页
 */
public class CruiseShopItemMessagelActivity extends BaseListActivity<CruiseShopItemMsgModel> {
    private View view;
    /**
     * Extra key for the serializable list of CruiseShopItemMsgModel rows, which
     * CruiseShopRecordActivity puts into a Bundle.
     */
    public static String CRUISE_SHOP_RECORD_ITEM_DATA_LIST="data_list";
    public static String CRUISE_SHOP_RECORD_ITEM_TITLE="item_title";
    /**
     * Set in initView from the Intent; if it is null, loadData adds nothing and the list stays
     * empty.
     */
    private List<CruiseShopItemMsgModel> cruiseShopItemMsgModels;
    @Override
    protected int getActivityTag() {
        return R.integer.OtherTage;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Inflating with a null parent leaves the view without layout params, so explicit
        // MATCH_PARENT/WRAP_CONTENT RecyclerView params are attached next.
        view = View.inflate(this, R.layout.cruise_shop_item_holder_view, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // Rows are made non-clickable and disabled, to match the empty onItemClick below.
        view.setOnClickListener(null);
        view.setEnabled(false);
        view.setClickable(false);
        return new CruiseShopViewHolder(view);
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(false);
        enablePullToRefresh(false);
        // getExtras() is used directly, so this screen expects to be started with a Bundle of
        // extras.
        cruiseShopItemMsgModels=(List<CruiseShopItemMsgModel>)this.getIntent().getExtras().getSerializable(CRUISE_SHOP_RECORD_ITEM_DATA_LIST);
    }

    @Override
    protected String getMiddleTitleText() {
        // Uses the passed title, such as the module name from the record screen, unless it is
        // blank; otherwise it uses the fixed default.
        return StringUtils.isNotBlank(getIntent().getStringExtra(CRUISE_SHOP_RECORD_ITEM_TITLE))?getIntent().getStringExtra(CRUISE_SHOP_RECORD_ITEM_TITLE):"管理详情";
    }

    class CruiseShopViewHolder extends BaseViewHolder {
        private CruiseShopItemLayout cruiseLayout;
        private View bottomLine;

        public CruiseShopViewHolder(View itemView) {
            super(itemView);
            cruiseLayout = (CruiseShopItemLayout) itemView.findViewById(R.id.cruiseShopItemLayout);
            cruiseLayout.init(CruiseShopItemMessagelActivity.this);
            bottomLine = itemView.findViewById(R.id.cruise_shop_item_bottom_line);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            // Only the first row hides its bottom line, and every later row shows it.
            if (position == 0) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
            if (CollectionUtils.isNotEmpty(mListData)) {
                CruiseShopItemMsgModel csModel = mListData.get(position);
                cruiseLayout.setData(csModel);
            }
        }
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    @Override
    public void onRefresh(int action) {
        // loadData appends the passed list to mListData without clearing it first, and then the
        // adapter is told to redraw.
        loadData();
        notifyDataSetChanged();
        onRefreshCompleted();
    }
    private void loadData(){
        // Creates the backing list if the base class has not yet done so, so that addAll has a
        // target.
        if (mListData==null){
            mListData=new ArrayList<CruiseShopItemMsgModel>();
        }
        if (cruiseShopItemMsgModels!=null){
            mListData.addAll(cruiseShopItemMsgModels);
        }
    }
}
