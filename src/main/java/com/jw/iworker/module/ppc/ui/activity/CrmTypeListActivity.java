/*
 * Shows the CRM create menu: customer, business, contract and expected return money, each tied to
 * the activity that creates it. initData reads an optional "param" map from the intent and passes
 * it with the four items to CreateItemTypeListUtil, which builds their rows into the root layout.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.db.model.New.CreateItemModel;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.CreateItemTypeListUtil;
import com.jw.iworker.util.CreateItemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CrmTypeListActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private Map<String,Object> paramMap;

    @Override
    protected int getActivityTag() {
        return R.integer.CrmTypeListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_empty_layout;
    }

    @Override
    protected void initView() {
        setText(R.string.crm_create);
        rootLayout = (LinearLayout)getViewById(R.id.root_layout);
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Without a "param" extra, paramMap stays null when handed to CreateItemTypeListUtil.
        if (intent.hasExtra("param")) {
            paramMap = (Map<String,Object>)intent.getSerializableExtra("param");
        }
        List<CreateItemModel> list = getCreateItems();
        CreateItemTypeListUtil.addTypeItems(this, rootLayout, false, "", list ,false, paramMap);
    }

    /**
     * Rows follow list order; contract and expected return money both open NewTemplateActivity and
     * are told apart only by their CreateItemUtils index constants.
     */
    private List<CreateItemModel> getCreateItems() {
        List<CreateItemModel> createItemModelList = new ArrayList<>();
        CreateItemModel createCustomer = CreateItemUtils.setCreateItemParam(CreateItemUtils.CUSTOMER_INDEX, getString(R.string.is_customer),
                R.mipmap.icon_crm_customer_create_item, NewCreateCustomerActivity.class);
        createItemModelList.add(createCustomer);

        CreateItemModel createBusiness = CreateItemUtils.setCreateItemParam(CreateItemUtils.BUSINESS_INDEX, getString(R.string.is_bussiness),
                R.mipmap.icon_crm_business_create_item, CreateBusinessActivity.class);
        createItemModelList.add(createBusiness);

        CreateItemModel createContact = CreateItemUtils.setCreateItemParam(CreateItemUtils.CONTRACT_INDEX, getString(R.string.crm_contract),
                R.mipmap.icon_crm_contract_create_item, NewTemplateActivity.class);
        createItemModelList.add(createContact);

        CreateItemModel createReturnMoney = CreateItemUtils.setCreateItemParam(CreateItemUtils.EXPECTED_RETURN_MONEY_INDEX, getString(R.string.is_customer_expected_return),
                R.mipmap.icon_flow_expected_return_money_create_item, NewTemplateActivity.class);
        createItemModelList.add(createReturnMoney);

        return createItemModelList;
    }
}
