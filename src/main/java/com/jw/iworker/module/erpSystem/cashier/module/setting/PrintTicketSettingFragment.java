/*
 * Loads and saves the receipt print format stored under the key "print_format_config" through
 * CashierConfigModel. initData shows a loading dialog and fetches the config. It parses the JSON
 * value into PrintTicketConfig, fills the barcode checkbox and two end-line fields, and caches the
 * result in CashierConfigManager. Clear saves "{}" and submit saves the form as JSON, both against
 * configId. On success the form is reset and initData runs again to reload it.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierConfigBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierConfigModel;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.io.Serializable;

/**
 * 编辑打印小票的格式
 */
public class PrintTicketSettingFragment extends BaseAllFragment implements View.OnClickListener {

    private MaterialDialog loadDialog;
    private EditText mEtEndLine1;
    private EditText mEtEndLine2;
    private CheckBox mCkIsPrintBarcode;
    private Button mBtnClear;
    private Button mBtnSubmit;
    /**
     * Id of the loaded config; null until a load returns a non-empty value, and passed to
     * saveConfig as is.
     */
    private String configId;

    @Override
    protected void initView(View view) {
        mEtEndLine1 = (EditText) findViewById(R.id.cashier_setting_print_ticket_end_line1_et);
        mEtEndLine2 = (EditText) findViewById(R.id.cashier_setting_print_ticket_end_line2_et);
        mCkIsPrintBarcode = (CheckBox) findViewById(R.id.cashier_setting_print_ticket_is_print_barcode_ck);
        mBtnClear = (Button) findViewById(R.id.cashier_setting_print_ticket_clear_btn);
        mBtnSubmit = (Button) findViewById(R.id.cashier_setting_print_ticket_submit_btn);
    }

    @Override
    public void initData() {
        loadDialog = PromptManager.showMaterialLoadView(getActivity(), "小票格式配置读取中...");
        CashierConfigModel.getInstance().getConfig("print_format_config", new HttpResponseListener<CashierConfigBean>() {
            @Override
            public void onSuccess(CashierConfigBean model) {
                // A null model or empty value fills nothing, caches nothing and leaves configId
                // unchanged.
                if (model != null && !TextUtils.isEmpty(model.getValue())) {
                    configId = model.getId();
                    JSONObject jsonObject = JSON.parseObject(model.getValue());
                    // The value is parsed, re-serialized and bound to the class. Keys missing from
                    // the JSON keep the field defaults, so ticketWidth stays 58.
                    PrintTicketConfig printTicketConfig = JSON.parseObject(jsonObject.toJSONString(), PrintTicketConfig.class);
                    mCkIsPrintBarcode.setChecked(printTicketConfig.isPrintOrderBarCode);
                    mEtEndLine1.setText(printTicketConfig.ticketEndLine1);
                    mEtEndLine2.setText(printTicketConfig.ticketEndLine2);

                    CashierConfigManager.getInstance().savePrintTicketConfig(printTicketConfig);
                }
                // The dialog is dismissed on both success and failure.
                loadDialog.dismiss();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                loadDialog.dismiss();
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBtnClear.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }


    @Override
    protected int getFragmentTag() {
        return R.integer.PrintTicketSettingFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_setting_print_ticket;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cashier_setting_print_ticket_clear_btn: //清除配置
                saveConfig(true);
                break;
            case R.id.cashier_setting_print_ticket_submit_btn: //提交配置
                saveConfig(false);
                break;
            default:
                break;
        }
    }

    private void saveConfig(final boolean isClear) {
        String key = "print_format_config";
        // Clear sends the empty JSON object string instead of the form values.
        String s = isClear ? "{}" : genrateConfigJsonStr();
        // Replaces loadDialog on each save; initData reassigns it again during the reload.
        loadDialog = PromptManager.showMaterialLoadView(getActivity(), "配置提交中...");
        CashierConfigModel.getInstance().saveConfig(configId, key, s, new HttpResponseListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.showShort(isClear ? "清除成功" : "保存成功");
                // The form is blanked before the reload, so it stays empty if the reloaded value
                // is empty.
                resetStatus();
                loadDialog.dismiss();
                initData();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                ToastUtils.showShort(exception.getMessage());
                loadDialog.dismiss();
            }
        });
    }

    private void resetStatus() {
        mCkIsPrintBarcode.setChecked(false);
        mEtEndLine1.setText("");
        mEtEndLine2.setText("");
    }

    /**
     * Only three fields come from the form; the others keep their class defaults in the saved
     * JSON.
     */
    private String genrateConfigJsonStr() {
        PrintTicketConfig printTicketConfig = new PrintTicketConfig();
        printTicketConfig.isPrintOrderBarCode = mCkIsPrintBarcode.isChecked();
        printTicketConfig.ticketEndLine1 = mEtEndLine1.getText().toString();
        printTicketConfig.ticketEndLine2 = mEtEndLine2.getText().toString();

        return JSON.toJSONString(printTicketConfig);
    }

    /**
     * Public-field bean that fastjson reads and writes. The defaults 58 and 90 apply whenever
     * parsed JSON lacks those keys.
     */
    public static class PrintTicketConfig implements Serializable {
        public int ticketWidth = 58;
        public int codeBarHeight = 90;
        public String storeName;
        public String title;
        public boolean isPrintGoodNo;
        public boolean isPrintOrderBarCode;
        public String ticketEndLine1;
        public String ticketEndLine2;
    }
}
