/*
 * Shows one goods item's detail in ToolsGoodsInfoFragment and returns it to the caller when the
 * user selects it. initData builds the fragment from the "net_param" model set by the list screen
 * and gives it the same click listener the bottom button uses. A click returns the fragment's
 * loaded model with RESULT_OK under "goods_model", and the list screen adds it to its cart.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsGetGoodsDetailParamModel;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.widget.BottomLongButton;
import com.jw.iworker.widget.SlideDetailsLayout;

public class ToolsGoodsDetailActivity extends BaseActivity implements SlideDetailsLayout.ISlideCallback{
    private BottomLongButton longButton;
    private ToolsGoodsInfoFragment goodsInfoFragment;
    public final String OBJECT_KEY = "object_key";
    @Override
    protected int getActivityTag() {
        return R.integer.ToolsGoodsDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tools_goods_detail_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.act_title_goods_detail));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsGoodsDetailActivity.this.finish();
            }
        });
        longButton = (BottomLongButton) findViewById(R.id.submit);
        longButton.setButtonText(getString(R.string.select_goods));
    }

    @Override
    protected void initEvent() {
       longButton.setOnClickListener(longButtonClick);
    }

    @Override
    protected void initData() {
        // If creating or committing the fragment throws, the error is only printed.
        // goodsInfoFragment may then be unset, and the select button does nothing.
        ToolsGetGoodsDetailParamModel paramModel = (ToolsGetGoodsDetailParamModel)getIntent().getSerializableExtra("net_param");
        try {
            FragmentManager fm = getSupportFragmentManager();
            goodsInfoFragment = ToolsGoodsInfoFragment.getInstance(paramModel,longButtonClick);
            fm.beginTransaction().add(R.id.goodsDetail, goodsInfoFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The slide callbacks are required by ISlideCallback and do nothing here.
     */
    @Override
    public void openDetails(boolean fromUser) {

    }

    @Override
    public void closeDetails(boolean fromUser) {

    }

    /**
     * The click is ignored until the fragment has a loaded goods model, so the screen never
     * returns an empty result.
     */
    View.OnClickListener longButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(goodsInfoFragment != null && goodsInfoFragment.getGoodsDetailModel() != null){
                ErpGoodsModel erpGoodsModel = goodsInfoFragment.getGoodsDetailModel();
                Intent intent = new Intent();
                intent.putExtra("goods_model",erpGoodsModel);
                setResult(RESULT_OK,intent);
                finish();
            }

        }
    };
}
