/*
 * Shows the application market as two linked lists: categories on the left and the apps of the
 * chosen category on the right. initView builds the linkage view hidden inside the container, and
 * refreshData later fills both sides from the market data for the stored company id, starting with
 * the first category. The isLoading flag and a null marketModel decide whether becoming visible
 * starts another fetch. A left click either switches the right list or shows an image tip for an
 * empty finance or make category, and a right click opens the detail screen with the tapped app
 * and the admin flag.
 */
package com.jw.iworker.module.application.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.application.adapter.AppMarketAdapter;
import com.jw.iworker.module.application.adapter.LeftMenuAdapter;
import com.jw.iworker.module.application.model.AppCategoryModel;
import com.jw.iworker.module.application.model.AppMarketModel;
import com.jw.iworker.module.application.parse.AppMarketModelParse;
import com.jw.iworker.module.application.ui.activity.AppMoudleDetailActivity;
import com.jw.iworker.module.application.ui.view.DoubleRecyclerLinkageView;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.LoadProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function: 所有应用模块fragment
 *
 */

public class AllApplicationFragment extends BaseAllFragment {
    private FrameLayout mFlContainer;

    private LeftMenuAdapter leftMenuAdapter;
    private AppMarketAdapter appMarketAdapter;

    private List<AppCategoryModel> appCategorys = new ArrayList<>();
    /**
     * Stays null until the first successful response, so setUserVisibleHint reads null as "not
     * loaded yet" and the right-click handler falls back to an admin flag of 0.
     */
    private AppMarketModel marketModel;

    private DoubleRecyclerLinkageView<AppCategoryModel, AppCategoryModel.AppMarketDetailModel> recyclerLinkageView;
    private LoadProgressView mProgressView;
    /**
     * Set when a request starts and cleared by either listener, so a visibility change during a
     * request does not start a second, overlapping one.
     */
    private boolean isLoading;

    private static final String FINANCE = "finance";
    private static final String MAKE = "make";

    @Override
    protected void initView(View view) {
        mFlContainer = (FrameLayout) view.findViewById(R.id.frg_my_apps_container_fl);
        mProgressView = (LoadProgressView) view.findViewById(R.id.loading_progress);

        recyclerLinkageView = new DoubleRecyclerLinkageView<AppCategoryModel, AppCategoryModel.AppMarketDetailModel>(getActivity());
        // Hidden until the first successful response, so after an error only the progress view is
        // hidden and the lists never appear.
        recyclerLinkageView.setVisibility(View.GONE);
        mFlContainer.addView(recyclerLinkageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        leftMenuAdapter = new LeftMenuAdapter(getActivity());
        appMarketAdapter = new AppMarketAdapter(getActivity());

        recyclerLinkageView.setLeftAdapter(leftMenuAdapter);
        recyclerLinkageView.setRightAdapter(appMarketAdapter);
        // init is called only after both adapters have been attached.
        recyclerLinkageView.init();

        View tip = View.inflate(getActivity(), R.layout.tip_comming_soon, null);
        recyclerLinkageView.setTipView(tip);
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData and visibility changes can both start a load. For example, becoming visible
        // while a request is in flight is skipped, but becoming visible after a failed request
        // retries, because marketModel is still null.
        if (!isLoading && isVisibleToUser && marketModel == null) {
            refreshData();
        }
    }

    private void refreshData() {
        appCategorys.clear();
        mProgressView.show();
        isLoading = true;

        HashMap<String, Object> map = new HashMap<>();
        // The company id comes from preferences and defaults to 0 when it was never stored; the
        // cast expects the stored value to be a Long.
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        map.put("company_id", companyId);

        NetworkLayerApi.getApplicationMarketInfos(map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                marketModel = AppMarketModelParse.parse(response);
                // The parsed list replaces appCategorys, so later left clicks index into the list
                // that was actually shown.
                appCategorys = marketModel.getData();
                // Index 0 selects the first category. Its apps fill the right side only when at
                // least one category came back.
                recyclerLinkageView.setLeftList(appCategorys, 0);
                if (CollectionUtils.isNotEmpty(appCategorys)) {
                    recyclerLinkageView.setRightList(appCategorys.get(0).getModels());
                }
                mProgressView.hide();
                recyclerLinkageView.setVisibility(View.VISIBLE);
                isLoading = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressView.hide();
                isLoading = false;
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        leftMenuAdapter.setOnLeftItemClickListener(new DoubleRecyclerLinkageView.OnLeftItemClickListener<AppCategoryModel>() {
            @Override
            public void onLeftItemClick(AppCategoryModel leftItem, int leftIndex) {
                // The apps are looked up by index in appCategorys, while the type is read from the
                // clicked item itself.
                List<AppCategoryModel.AppMarketDetailModel> models = appCategorys.get(leftIndex).getModels();
                String modelType = leftItem.getModelType();
                // Only an empty finance or make category gets the image tip; any other empty
                // category just shows an empty right list.
                if (CollectionUtils.isEmpty(models) && (FINANCE.equals(modelType) || MAKE.equals(modelType))) {
                    showSpecicModelTip(modelType);
                } else {
                    recyclerLinkageView.setRightList(models);
                }
            }
        });

        appMarketAdapter.setOnRightItemClickListener(new DoubleRecyclerLinkageView.OnRightItemClickListener<AppCategoryModel.AppMarketDetailModel>() {
            @Override
            public void onRightItemClick(AppCategoryModel.AppMarketDetailModel childItem, int rightIndex) {
                Intent intent = new Intent(getActivity(), AppMoudleDetailActivity.class);
                intent.putExtra("app_moudle_detail_obj", childItem);
                // A marketModel that has not loaded yet sends 0 as the admin flag.
                intent.putExtra("app_moudle_detail_is_admin", marketModel != null ? marketModel.getIs_company_admin() : 0);
                startActivity(intent);
            }
        });
    }

    private void showSpecicModelTip(String modelType) {
        // res stays 0 for any other type, but the click handler calls this method only with
        // FINANCE or MAKE.
        int res = 0;
        switch (modelType) {
            case FINANCE:
                res = R.mipmap.allapp_finance_tip;
                break;
            case MAKE:
                res = R.mipmap.allapp_make_tip;
                break;
            default:
                break;
        }

        // Each call inflates a new tip that replaces the one set in initView; its text is hidden
        // so only the category image shows.
        View tip = View.inflate(getActivity(), R.layout.tip_comming_soon, null);
        ImageView tipImageV = (ImageView) tip.findViewById(R.id.tip_comming_soon_pic);
        tipImageV.setImageResource(res);
        TextView tipTv = (TextView) tip.findViewById(R.id.tip_comming_soon_text);
        tipTv.setVisibility(View.GONE);

        recyclerLinkageView.setTipView(tip);
        recyclerLinkageView.showTip(true);
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.MyApplicationFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_my_application_page;
    }
}
