/*
 * Shows a non-cancellable dialog for one goods item during stock taking, with its header, the
 * quantity already counted and an editable count with minus and plus buttons. The main constructor
 * builds the views in init and then setEntryModel shows the dialog and wires the buttons, so the
 * view fields must be filled before any listener runs. Both action buttons add the entered count
 * to the item's taking quantity and report the total. The total goes to a DialogCallBack if one
 * was set, otherwise to the constructor's CallBack, and the continue button then also opens the
 * bill scanner.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.GoodsDetailHeaderView;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.scans.CaptureBillActivity;

import java.math.BigDecimal;

/**
 * ERP 盘点Dialog
 *
 */
public class WidgetStockTakingDialog extends Dialog {
    private View view;
    /**
     * When set, replaces the CallBack path: the finish button calls enCancel and the continue
     * button calls enSure with the summed amount.
     */
    private DialogCallBack dialogCallBack = null;

    /**
     * Delegates with a null CallBack, so the dialog is already shown when the two buttons are
     * relabelled and recoloured here.
     */
    public WidgetStockTakingDialog(BaseActivity activity, String enSure, String enCancel, ErpNewGoodsModel stockTaking) {
        this(activity, stockTaking, null);
        if (stockFinish != null && stockContinue != null) {
            stockFinish.setText(enSure);
            stockFinish.setTextColor(activity.getResources().getColor(R.color.grey3_999999));
            stockContinue.setText(enCancel);
            stockContinue.setTextColor(activity.getResources().getColor(R.color.blue1_4a90e2));
        }

    }

    public WidgetStockTakingDialog(BaseActivity activity, ErpNewGoodsModel goodsModel, CallBack<String> callBack) {

        super(activity, R.style.gt_dialog);
        init(activity);
        setEntryModel(goodsModel, callBack);

    }

    /**
     * Host activity, used for the lifecycle check before showing and as the context for starting
     * the scanner.
     */
    private Activity content;
    private GoodsDetailHeaderView goodsDetailView;
    private ContentRelativeLayout count;
    private ContentRelativeLayout stockedCount;
    private EditText countEdit;
    private View minus;
    private View add;
    private TextView stockFinish;
    private TextView stockContinue;

    private void init(Activity context) {
        this.content = context;
        view = View.inflate(getContext(), R.layout.widget_stock_taking_center, null);
        this.addContentView(this.view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        setContentView(this.view);
        // Back press and outside touches do not close the dialog; only the two action buttons
        // dismiss it.
        setCancelable(false);
        goodsDetailView = findView(R.id.goods_detail_view);
        count = findView(R.id.goods_count);
        stockedCount = findView(R.id.goods_stocked_count);
        countEdit = findView(R.id.goods_count_edit);
        minus = findView(R.id.goods_count_minus);
        add = findView(R.id.goods_count_add);
        stockFinish = findView(R.id.goods_stock_finish);
        stockContinue = findView(R.id.goods_stock_continue);
    }

    private void setEntryModel(ErpNewGoodsModel stockTaking, CallBack<String> callBack) {
        // A null model dismisses the dialog if it is showing and leaves every button without a
        // listener.
        if (stockTaking == null) {
            if (isShowing()) {
                dismiss();
            }
            return;
        }
        // On API 17 and above the activity must not be destroyed, below that not finishing;
        // otherwise the dialog is neither shown nor wired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? !content.isDestroyed() : !content.isFinishing()) {
            this.show();
            // Number of decimal places for the unit: above zero the buttons step in double
            // arithmetic, at zero in integers.
            final int limit = stockTaking.getUnit_decimal();
            goodsDetailView.setEntryModel(stockTaking);
            count.setVisibility(View.GONE);
            stockedCount.setRightTextViewText(ErpUtils.getStringFormat(stockTaking.getTaking_qty(), stockTaking.getUnit_decimal()));
            ErpUtils.setEditTextAccuracy(countEdit, limit, null);
            // Every entry starts with a count of one.
            countEdit.setText(String.valueOf(1));
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String count = countEdit.getText().toString();
                    if (isNum(count)) {
                        double aDouble = Double.parseDouble(count);
                        // A zero entry is left unchanged; with limit 0 "3" becomes "2", with limit
                        // 2 "3" becomes "2.0".
                        if (aDouble != 0.0) {
                            if ((limit>0)){
                                countEdit.setText(String.valueOf(aDouble - 1.0));
                            }else if(limit==0){
                                int aInt = Integer.parseInt(count);
                                countEdit.setText(String.valueOf(aInt - 1));
                            }

                        }
                    } else {
                        // Text that does not parse as a number is reset to "0" instead of
                        // stepping.
                        countEdit.setText("0");
                    }
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String count = countEdit.getText().toString();
                    if (isNum(count)) {
                        if ((limit>0)){
                            double aDouble = Double.parseDouble(count);
                            countEdit.setText(String.valueOf(aDouble + 1.0));
                        }else if(limit==0){
                            int aDouble = Integer.parseInt(count);
                            countEdit.setText(String.valueOf(aDouble + 1));
                        }
                    } else {
                        countEdit.setText("0");
                    }
                }
            });
            // With a DialogCallBack the count is not read at all; otherwise an unparsable count
            // returns early and keeps the dialog open.
            stockFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogCallBack != null) {
                        dialogCallBack.enCancel();
                        dismiss();
                    } else {
                        String count = countEdit.getText().toString();
                        if (!isNum(count)) {
                            return;
                        }
                        double taking_qty = stockTaking.getTaking_qty();
                        double v = Double.parseDouble(count);
                        // Example: taking quantity 5 and entered 2 give "7.0", which is handed to
                        // the CallBack.
                        String enterCount = String.valueOf(taking_qty + v);
                        if (callBack != null) {
                            callBack.callBack(enterCount);
                        }
                        dismiss();
                    }
                }
            });
            stockContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String count = countEdit.getText().toString();
                    if (!isNum(count)) {
                        return;
                    }
                    double taking_qty = stockTaking.getTaking_qty();
                    double v = Double.parseDouble(count);
                    String enterCount = String.valueOf(taking_qty + v);
                    if (dialogCallBack != null) {
                        dialogCallBack.enSure(enterCount);
                        dismiss();
                    } else {
                        // Runs the finish path first, which reports the total to the CallBack and
                        // dismisses, then opens the scanner for a stock-taking bill.
                        stockFinish.performClick();
                        Intent intent = new Intent(content, CaptureBillActivity.class);
                        intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE, ErpCommonEnum.BillType.STOCK_TAKING_BILL);
                        content.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 判断一个字符串是不是纯数字
     */
    public boolean isNum(String str) {
        // Anything BigDecimal accepts counts as a number, such as "1.5", "-2" or "1e3"; an empty
        // or null string fails and yields false.
        boolean result = false;
        try {
            new BigDecimal(str);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;

    }

    public void setDialogCallBack(DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }


    protected <T extends View> T findView(int resId) {
        try {
            // The cast is unchecked, so a wrong target type fails where the caller assigns the
            // result; lookup errors are printed and rethrown.
            return (T) view.findViewById(resId);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public interface DialogCallBack {
        public void enSure(String amount);

        public void enCancel();
    }
}
