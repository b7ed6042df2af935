/*
 * Shows the brands passed in as JSON text as a single-choice list headed by a 全部 row, and returns
 * the tapped brand's name and id to the caller. initData reads the JSON and the previously chosen
 * id, getDataForService turns each non-null entry into a GoodsBrandModel, and ShowGoodsType builds
 * one row per brand. Every row goes into allView so chooseLayout can clear all marks before
 * setting one.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBrandHelper;
import com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.CustomerSingleLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsAllBrandActivity extends BaseActivity {
    public static String DATA_CONTENT = "data_content";
    /**
     * Id of the brand chosen earlier; 0 marks the 全部 row as selected.
     */
    private long chooseLastId;


    @Override
    protected int getActivityTag() {
        return R.integer.ErpGoodsTypeActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_goods_type_layout;
    }

    private LinearLayout mGoodsTypeItemLayout;
    /**
     * Every row currently built, including 全部; chooseLayout walks this list to keep just one row
     * marked.
     */
    ArrayList<CustomerSingleLayout> allView = new ArrayList<>();

    @Override
    protected void initView() {
        setText("品牌");
        mGoodsTypeItemLayout = (LinearLayout) findViewById(R.id.erp_goods_type_item_layout);
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String data_content = intent.getStringExtra(DATA_CONTENT);
        this.chooseLastId = intent.getLongExtra(ErpGoodsTypeActivity.CHOOSE_ID,0);
        // No network call happens here: the list comes entirely from the JSON the type screen
        // fetched.
        JSONArray array = JSON.parseArray(data_content);
        getDataForService(array);
    }


    private void getDataForService(JSONArray response) {
        // A null or empty array leaves the screen blank, without even the 全部 row; null entries
        // inside the array are skipped.
        if (response != null && response.size() > 0) {
            int size = response.size();
            List<GoodsBrandModel> modelList = new ArrayList();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                if (jsonObject != null) {
                    GoodsBrandModel typeModel = GoodsBrandHelper.getGoodsTypeWithDic(jsonObject);
                    modelList.add(typeModel);
                }
            }
            this.ShowGoodsType(modelList);
        }
    }


    private void ShowGoodsType(List<GoodsBrandModel> mTypeDat) {
        // Clearing both the list and the container first means a repeated call replaces rows
        // instead of adding duplicates.
        allView.clear();
        mGoodsTypeItemLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(mTypeDat)) {
            final CustomerSingleLayout mAllFlowModel = new CustomerSingleLayout(getBaseContext());
            mAllFlowModel.setLeftText("全部");
            mAllFlowModel.setArrowViewVisibility(false);
            mGoodsTypeItemLayout.addView(mAllFlowModel);
            allView.add(mAllFlowModel);
            mAllFlowModel.setChooseLayout(true);
            if(this.chooseLastId == 0) {
                chooseLayout(mAllFlowModel);
            }
            mAllFlowModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseLayout(mAllFlowModel);
                    Intent data = new Intent();
                    data.putExtra(ErpGoodsTypeActivity.CHOOSE_NAME, mAllFlowModel.getLeftText());
                    // This row sends its id as the String "0", while brand rows send the brand's
                    // id value; the name sent is the row's label.
                    data.putExtra(ErpGoodsTypeActivity.CHOOSE_ID, "0");
                    setResult(Activity.RESULT_OK, data);;
                    GoodsAllBrandActivity.this.finish();
                }
            });
            for (final GoodsBrandModel goodsBrandModel : mTypeDat) {
                // An exception while building one brand row is printed, and the loop goes on with
                // the next brand.
                try {
                    final CustomerSingleLayout mFlowModel = new CustomerSingleLayout(getBaseContext());
                    mFlowModel.setLeftText(goodsBrandModel.getName());
                    mFlowModel.setArrowViewVisibility(false);
                    allView.add(mFlowModel);
                    mFlowModel.setChooseLayout(true);
                    // The row whose id equals the earlier choice starts marked; if none matches,
                    // no brand row is marked.
                    if(this.chooseLastId == goodsBrandModel.getId()){
                        chooseLayout(mFlowModel);
                    }
                    mFlowModel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chooseLayout(mFlowModel);
                            Intent data = new Intent();
                            data.putExtra(ErpGoodsTypeActivity.CHOOSE_NAME, goodsBrandModel.getName());
                            data.putExtra(ErpGoodsTypeActivity.CHOOSE_ID, goodsBrandModel.getId());
                            setResult(Activity.RESULT_OK, data);;
                            GoodsAllBrandActivity.this.finish();
                        }
                    });
                    mGoodsTypeItemLayout.addView(mFlowModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Single selection: unmarks every row in allView, then marks the given one.
     */
    private void chooseLayout(CustomerSingleLayout mFlowModel) {
        for (CustomerSingleLayout layout : allView) {
            layout.setChoose(false);
        }
        mFlowModel.setChoose(true);
    }

}
