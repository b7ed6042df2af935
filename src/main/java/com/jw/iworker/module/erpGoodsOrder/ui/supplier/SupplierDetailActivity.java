/*
 * Shows one supplier's details. initData reads the bill id and bill type from the launching
 * Intent, getSupplierDetail fetches the record, and setEditView fills the header, the action
 * buttons and a column of label/value rows built by getViewStringAtUi. The phone row opens a
 * call-or-copy dialog, and the address row opens a map screen when the supplier has both
 * coordinates. A successful return with request code START_CREATE_ER runs the fetch again, so the
 * page shows the updated record. longId and billType are set in initData and read by each fetch
 * and by the action bar.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ViewTypeHelp;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.module.publicModule.statusAction.invoke.SupplierDetailAction;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.alertView.AlertViewLikeIp;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Detail screen for a single supplier record, loaded from the server by id and bill type.
 */
public class SupplierDetailActivity extends BaseActivity {
    private long longId;
    private ErpCommonEnum.BillType billType;
    /**
     * Built anew in each setEditView call from the latest fetched model, so the action buttons
     * always act on the current data.
     */
    private SupplierDetailAction detailAction;
    protected LinearLayout mViewContainer;
    protected LinearLayout llHeaderContainer;
    protected LogTextView mTitleTextView;
    protected ImageView mTitleIconView;
    protected ActionLayout mActionLayout;
    /**
     * Holds the phone dialog from showAlertPhone; each tap on the phone row replaces it with a new
     * one.
     */
    AlertViewLikeIp alertViewLikeIp = null;


    @Override
    protected int getActivityTag() {
        return R.integer.ErpNewSupplierActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bill_detail_activity;
    }

    @Override
    protected void initView() {
        mViewContainer = (LinearLayout) findViewById(R.id.content);
        llHeaderContainer = (LinearLayout) findViewById(R.id.llHeaderContainer);
        mTitleTextView = (LogTextView) findViewById(R.id.order_name_content);
        mTitleIconView = (ImageView) findViewById(R.id.order_icon_content);
        mActionLayout = (ActionLayout) findViewById(R.id.action_layout);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        setText("供应商");
        setLeftDefault();
        Intent intent = getIntent();
        // A missing extra yields 0, which the check below treats as "no record to load".
        longId = intent.getLongExtra("bill_id", 0);
        billType = (ErpCommonEnum.BillType) intent.getSerializableExtra(ErpBaseActivity.ERP_BILL_TYPE);
        // Both values are needed by getSupplierDetail: billType supplies object_key and longId
        // supplies data_id. Without either, no request is sent and the screen keeps its layout
        // defaults.
        if (billType != null && longId != 0) {
            getSupplierDetail();
        }
    }

    private void getSupplierDetail() {
        // The company id comes from preferences and falls back to 0 when none is stored.
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("object_key", billType.getObject_key());
        hashMap.put("data_id", longId);
        hashMap.put("company_id", company_id);
        NetworkLayerApi.getToolsBillForNet(hashMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // The response carries two objects: "btns", parsed into the allowed action
                    // buttons, and "header", parsed into the supplier fields. A null response is
                    // ignored and leaves the screen unchanged.
                    ErpButton btns = JSON.parseObject(response.getJSONObject("btns").toJSONString(), ErpButton.class);
                    SupplierModel assignBill = JSON.parseObject(response.getJSONObject("header").toJSONString(), SupplierModel.class);
                    setEditView(assignBill, btns);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows a toast, so anything already on screen stays as it
                // was.
                ToastUtils.showShort("获取供应商信息失败");
            }
        });
    }

    public void setEditView(final SupplierModel editData, ErpButton btns) {
        // The button ids from the server decide which actions SupplierDetailAction exposes in the
        // action bar.
        List<Integer> allButton = btns.getAllButton();
        detailAction = new SupplierDetailAction(this, editData, billType);
        mActionLayout.addActionBtn(detailAction, allButton);
        mTitleIconView.setImageResource(R.mipmap.icon_jw_portrait);
        mTitleTextView.setText(editData.getName());
        List<ViewTypeHelp> mViewStringAtUi = getViewStringAtUi(editData);
        // Clearing the container first means a reload after START_CREATE_ER replaces the old rows
        // instead of appending to them.
        if (mViewStringAtUi.size() > 0)
            mViewContainer.removeAllViews();
        ViewTypeHelp.setViewTypeHelpsToUi(mViewContainer, mViewStringAtUi);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The same request code the list uses to open this screen; here it marks a child
                // screen whose success means the supplier changed, so the record is fetched again.
                case SupplierListActivity.START_CREATE_ER:
                    getSupplierDetail();
                    break;
            }
        }
    }

    /**
     * Builds the rows in fixed order: contact, phone, manager, optional province and city, then
     * address. Province and city are added only when not blank, so the list holds five to seven
     * rows.
     */
    private List<ViewTypeHelp> getViewStringAtUi(final SupplierModel editData) {
        List<ViewTypeHelp> list = new ArrayList<>();
        list.add(new ViewTypeHelp("联系人", editData.getLink_man()));
        ViewTypeHelp recelo = new ViewTypeHelp("联系电话", editData.getLink_phone(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank number shows an error toast instead of the call-or-copy dialog.
                if (StringUtils.isNotBlank(editData.getLink_phone())) {
                    showAlertPhone(editData.getLink_phone());
                } else {
                    ToastUtils.showShort("联系电话有误");
                }
            }
        });
        recelo.isShadowBottom = true;
        list.add(recelo);
        list.add(new ViewTypeHelp("供应商负责人", editData.getManager_name()));
        if (StringUtils.isNotBlank(editData.getProvince())) {
            list.add(new ViewTypeHelp("省份", editData.getProvince()));
        }
        if (StringUtils.isNotBlank(editData.getCity())) {
            list.add(new ViewTypeHelp("城市", editData.getCity()));
        }
        // true when the supplier has no coordinates
        boolean b = !(editData.getLat() != 0 && editData.getLng() != 0);
        int res;
        if (b) {
            res = R.mipmap.icon_jw_location_nor;
        } else {
            res = R.mipmap.icon_jw_location_prs;

        }
        String content;
        // When location is null the address text is left empty; otherwise the address field is
        // shown.
        if (editData.getLocation() == null) {
            content = "";
        } else if ((editData.getLocation() + editData.getAddress()) == null) {
            content = "";
        } else {
            content = editData.getAddress();
        }
        View layout = createMultiInputLayout(content, "供应商地址", res);
        // Only a supplier with both coordinates gets a clickable address row. Tapping it opens
        // AttendDetailActivity with the coordinates, the shown address text, a title and the
        // IS_SHOW_ADDRESS flag.
        if (!b) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationOneModel mLocationOneModel = new LocationOneModel();
                    mLocationOneModel.setLat(editData.getLat());
                    mLocationOneModel.setLng(editData.getLng());
                    mLocationOneModel.setAddress(content);
                    Intent intent = new Intent(activity, AttendDetailActivity.class);
                    intent.putExtra("data", mLocationOneModel);
                    intent.putExtra("title", "供应商地址");
                    intent.putExtra(AttendDetailActivity.IS_SHOW_ADDRESS, true);
                    startActivity(intent);
                }
            });
        }
        ViewTypeHelp addresssape = new ViewTypeHelp<>(layout);
        list.add(addresssape);
        return list;
    }


    /**
     * Inflates the address row with a title, content text and an optional right-hand icon. Because
     * it is static, it reads the shared activity reference rather than this instance.
     */
    public static View createMultiInputLayout(String content, String title, @DrawableRes int res) {
        View view = LayoutInflater.from(activity).inflate(R.layout.supplier_address_layout, null);
        TextView editText = (TextView) view.findViewById(R.id.expected_return_edit);
        TextView editTitle = (TextView) view.findViewById(R.id.expected_return_edit_title);
        ImageView rightImage = (ImageView) view.findViewById(R.id.right_image);
        // A resource id of 0 or less leaves the icon at the layout's default visibility.
        if (res > 0) {
            rightImage.setImageResource(res);
            rightImage.setVisibility(View.VISIBLE);
        }
        editTitle.setText(title);
        editText.setMaxEms(160);
        editText.setText(content);
        return view;
    }

    /**
     * Offers two choices for the number: position 0 dials it with ACTION_CALL using a "tel:" URI,
     * and position 1 copies it to the clipboard. Either choice then dismisses the dialog, and the
     * dialog can also be cancelled.
     */
    private void showAlertPhone(final String number) {
        alertViewLikeIp = new AlertViewLikeIp(new String[]{"拨打", "拷贝"}, this, new AlertViewLikeIp.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        Uri uri = Uri.parse("tel:" + number);
                        Intent it = new Intent(Intent.ACTION_CALL, uri);
                        activity.startActivity(it);
                        break;
                    case 1:
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(number);
                        ToastUtils.showShort("复制成功");
                        break;
                }
                ((AlertViewLikeIp) o).dismiss();
            }
        }).setCancelable(true);
        alertViewLikeIp.show();
    }
}
