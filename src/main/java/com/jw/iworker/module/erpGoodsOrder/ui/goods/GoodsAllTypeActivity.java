/*
 * Lets the user pick a goods category, one level at a time, from a tree that ErpGoodsTypeHelper
 * holds locally. ShowGoodsType rebuilds the list for one parent id: first a "全部" row that picks
 * the current level itself, then one row per child category. Rows with children open their level
 * when tapped and pick themselves through their radio button; rows without children pick
 * themselves when tapped. A pick returns the category name and long id with RESULT_OK and closes
 * the screen, while the title-bar back button climbs through parent ids via detailLeftEven.
 * toSendId and mToSendLongID track the level on screen, and allView holds the rows so that
 * chooseLayout can keep only one selected.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsTypeHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.CustomerSingleLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsAllTypeActivity extends BaseActivity {

    private LinearLayout mGoodsTypeItemLayout;

    /**
     * Parent id of the level on screen; 0 stands for the top level.
     */
    private long toSendId = 0; //根据父ID获取数据

    /**
     * Long id of the category whose children are shown; it is empty at the top level, so there the
     * "全部" row returns an empty id and the name "全部".
     */
    private String mToSendLongID = ""; //根据全路径获取数据

    /**
     * Id text passed in under CHOOSE_ID; any row whose id appears within it starts selected.
     */
    private String chooseLastId;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpGoodsTypeActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_goods_type_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.erp_goods_type_title));
        mGoodsTypeItemLayout = (LinearLayout) findViewById(R.id.erp_goods_type_item_layout);
    }


    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                detailLeftEven();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // This must be read before getDataForService, because the rows test it while they are
        // built.
        chooseLastId = intent.getStringExtra(ErpGoodsTypeActivity.CHOOSE_ID);
        getDataForService();
    }


    /**
     * Goes up one level, or closes the screen when it is already at the top or a category is
     * missing locally. Example: while showing the children of 5, whose parent is 2, it looks up 5,
     * sets toSendId to 2, looks up 2 and shows 2's children under 2's long id and name. If 5's
     * parent were 0, it would show the top level titled with 5's parent name.
     */
    private void detailLeftEven() {

        ErpGoodsTypeModel erpGoodsTypeModel = ErpGoodsTypeHelper.getGoodsTypeModelForLocal(toSendId);
        if (erpGoodsTypeModel == null) {
            finish();
        }else {
            long parentId = erpGoodsTypeModel.getParentid();
            // Both ids being 0 means the top level is already on screen, so back leaves the
            // screen.
            if (parentId==0 && toSendId == 0) {
                finish();
            }else {
                toSendId = parentId;

                if (parentId == 0) {
                    mToSendLongID="";
                    ShowGoodsType(toSendId,mToSendLongID,erpGoodsTypeModel.getParentname());
                }else {
                    // The parent's own record supplies the long id and the title for the level
                    // being returned to.
                    ErpGoodsTypeModel mOtherModel = ErpGoodsTypeHelper.getGoodsTypeModelForLocal(toSendId);
                    if (mOtherModel != null) {
                        mToSendLongID = mOtherModel.getLong_id();
                        ShowGoodsType(toSendId,mToSendLongID, mOtherModel.getName());
                    }else {
                        finish();
                    }
                }
            }
        }

    }


    private void getDataForService() {
        // Starts at the top level with an empty long id, so the "全部" row is preselected.
        ShowGoodsType(0,mToSendLongID,"");
    }

    /**
     * Clears the list and rebuilds it from the children of mID; with no children nothing is added
     * and the list stays empty. mLong_id and name describe category mID itself and are what the
     * "全部" row returns.
     */
    private void ShowGoodsType(long mID,String mLong_id,String name) {
        mGoodsTypeItemLayout.removeAllViews();
        final List<ErpGoodsTypeModel> mTypeDat = ErpGoodsTypeHelper.getShowTypeForData(mID);

        if (CollectionUtils.isNotEmpty(mTypeDat)) {

            final CustomerSingleLayout mAllFlowModel = new CustomerSingleLayout(getBaseContext());
            mAllFlowModel.setLeftText("全部");
            mAllFlowModel.setArrowViewVisibility(false);
            mGoodsTypeItemLayout.addView(mAllFlowModel);
            mAllFlowModel.setChooseLayout(true);
            // Added to allView so that chooseLayout can unmark it when another row is chosen.
            allView.add(mAllFlowModel);

            // With no category chosen the "全部" row is marked. A later row that matches
            // chooseLastId takes over the mark, because chooseLayout unmarks every other row.
            if (StringUtils.isBlank(mLong_id)) {
                chooseLayout(mAllFlowModel);
            }


            mAllFlowModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    chooseLayout(mAllFlowModel);

                    Intent data = new Intent();
                    // At the top level the result name is the row's own "全部" text; otherwise it is
                    // the name of the current level.
                    data.putExtra(ErpGoodsTypeActivity.CHOOSE_NAME,StringUtils.isBlank(mLong_id) ? mAllFlowModel.getLeftText() : name);
                    data.putExtra(ErpGoodsTypeActivity.CHOOSE_ID,mLong_id);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });


            for (final ErpGoodsTypeModel erpGoodsTypeModel:mTypeDat) {

                try {
                    final CustomerSingleLayout mFlowModel = new CustomerSingleLayout(getBaseContext());
                    mFlowModel.setLeftText(erpGoodsTypeModel.getName());
                    allView.add(mFlowModel);
                    mFlowModel.setChooseLayout(true);

                    // Matches when the row's decimal id appears anywhere inside chooseLastId.
                    if (chooseLastId != null && chooseLastId.contains(String.valueOf(erpGoodsTypeModel.getId()))) {
                        chooseLayout(mFlowModel);
                    }

                    // The child lookup decides how the row behaves. With children, the radio
                    // button picks the category and a tap on the row opens its level; without
                    // children, the arrow is hidden and a tap picks the category.
                    final List<ErpGoodsTypeModel> mChildData = ErpGoodsTypeHelper.getShowTypeForData(erpGoodsTypeModel.getId());
                    if (CollectionUtils.isNotEmpty(mChildData)) {
                        RadioButton radioButton = mFlowModel.getRadioButton();
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseLayout(mFlowModel);

                                Intent data = new Intent();
                                data.putExtra(ErpGoodsTypeActivity.CHOOSE_NAME,erpGoodsTypeModel.getName());
                                data.putExtra(ErpGoodsTypeActivity.CHOOSE_ID,erpGoodsTypeModel.getLong_id());
                                setResult(RESULT_OK, data);
                                finish();


                            }
                        });

                    } else {
                        mFlowModel.setArrowViewVisibility(false);
                    }

                    mFlowModel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (CollectionUtils.isNotEmpty(mChildData)) {
                                // Moving the current level here lets detailLeftEven climb back up
                                // from this category.
                                toSendId = erpGoodsTypeModel.getId();
                                mToSendLongID = erpGoodsTypeModel.getLong_id();
                                String name = erpGoodsTypeModel.getName();
                                ShowGoodsType(toSendId,mToSendLongID,name);
                            }else {
                                chooseLayout(mFlowModel);

                                Intent data = new Intent();
                                data.putExtra(ErpGoodsTypeActivity.CHOOSE_NAME,erpGoodsTypeModel.getName());
                                data.putExtra(ErpGoodsTypeActivity.CHOOSE_ID,erpGoodsTypeModel.getLong_id());
                                setResult(RESULT_OK, data);
                                finish();
                            }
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
     * Rows that chooseLayout unmarks before it marks one.
     */
    ArrayList<CustomerSingleLayout> allView = new ArrayList<>();
    /**
     * Keeps a single selection: unmarks each row in allView, then marks the given one.
     */
    private void chooseLayout(CustomerSingleLayout mFlowModel) {
        for (CustomerSingleLayout layout:allView) {
            layout.setChoose(false);
        }
        mFlowModel.setChoose(true);
    }
}
