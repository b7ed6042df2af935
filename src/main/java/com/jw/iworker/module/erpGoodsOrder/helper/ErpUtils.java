/*
 * Static helpers for the ERP goods-order screens: they classify bill object_keys, format amounts
 * with DecimalFormat either to a fixed count of decimals or with thousands grouping, restrict what
 * can be typed into a numeric EditText, merge a picked goods item into a list, and build the
 * entry-detail row. The formatting overloads share getDecimalCountFormat for the zeros after the
 * point, and the String overloads parse first and fall back when parsing fails. The only state is
 * the last accepted text that each input watcher keeps for its own field.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ViewTypeHelp;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpOrderDetailToGoodsActivity;
import com.jw.iworker.util.StringUtils;

import io.realm.RealmList;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ErpUtils {
    public static final String MONEY_SIGN = "¥  ";

    /**
     * Returns true for the thirteen keys listed and false for any other; object_key must not be
     * null, since a switch on a null String throws NullPointerException.
     */
    public static boolean isNotShowPriceBill(String object_key) {
        switch (object_key) {
            //出入库的
            case "bill_assign_store":
            case "bill_assgin_normal":
            case "bill_stock_in_purchase":
            case "bill_stock_in_produce":
            case "bill_stock_in_other_store":
            case "bill_stock_in_overage":
            case "bill_stock_out_sale":
            case "bill_stock_out_other_store":
            case "bill_stock_out_invloss":
            case "bill_stock_out_other":
            case "bill_stock_in_overage_store":
            case "bill_stock_in_other":
            case "bill_stock_out_invloss_store":
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true for the four keys listed and false otherwise; a null key throws
     * NullPointerException.
     */
    public static boolean isNotReturnBill(String object_key) {
        switch (object_key) {
            case "bill_return_purchase":
            case "bill_return_customer":
            case "bill_return_store":
            case "bill_stocktaking_store":
                return true;
            default:
                return false;
        }
    }

    /**
     * If the text cannot be parsed, null included, this falls back to getStringFormat(String),
     * which ignores unit_decimal: ("3.14159", 2) gives "3.14", while (null, 2) ends as "".
     */
    public static String getStringFormat(String bill_amount, int unit_decimal) {
        String result = "";
        try {
            double amount = Double.parseDouble(bill_amount);
            result = getStringFormat(amount, unit_decimal);
        } catch (Exception e) {
            result = getStringFormat(bill_amount);
        }
        return result;
    }


    /**
     * The pattern "#0." plus unit_decimal zeros always shows exactly that many fraction digits and
     * at least one integer digit; zero or negative counts give "#0". Example: (5, 2) gives "5.00"
     * and (0.456, 1) gives "0.5". DecimalFormat rounds half-even by default.
     */
    public static String getStringFormat(double bill_amount, int unit_decimal) {
        String unit = getDecimalCountFormat(unit_decimal);
        DecimalFormat df;
        if (unit_decimal > 0) {
            df = new DecimalFormat("#0." + unit);
        } else {
            df = new DecimalFormat("#0");
        }
        return df.format(bill_amount);
    }
    /**
     * Blank or unparseable text gives "", and a parse failure is only printed.
     */
    public static String getThousands(String amountStr, int unitDecimal){
        String priceStr = "";
        try{
            if(StringUtils.isNotBlank(amountStr)){
                double amount = Double.parseDouble(amountStr);
                priceStr = getThousands(amount,unitDecimal);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return priceStr;
    }

    /**
     * ",##0" groups the integer part in threes, e.g. (1234567.891, 2) gives "1,234,567.89" and
     * (1234.5, 0) gives "1,234".
     */
    public static String getThousands(double amount, int unitDecimal){
        String unit = getDecimalCountFormat(unitDecimal);
        String patternStr = ",##0";
        if (unitDecimal > 0) {
            patternStr += "." + unit;
        }
        DecimalFormat decimalFormat = new DecimalFormat(patternStr);
        return decimalFormat.format(amount);
    }

    // 添加千分位分割符
    public static String getThousands(String bill_amount) {
        String result = "";
        if (StringUtils.isBlank(bill_amount)) {
            return result;
        } else {
            // The fraction length is taken from the text after the first dot, so "1234.50" becomes
            // "1,234.50"; "1234." splits into one element because String.split drops trailing
            // empty strings, so it gets no decimals.
            int unitDecimal = 0;
            if(bill_amount.contains(".")) {
                String[] array = bill_amount.split("\\.");
                if (array != null && array.length > 1) {
                    unitDecimal = array[1].length();
                }
            }
            // Starting from the input means unparseable text such as "1.2.3" comes back unchanged.
            result = bill_amount;
            try{
                String patternStr = ",##0";
                if (unitDecimal > 0) {
                    String unit = getDecimalCountFormat(unitDecimal);
                    patternStr += "." + unit;
                }
                DecimalFormat decimalFormat = new DecimalFormat(patternStr);
                result = decimalFormat.format(Double.parseDouble(bill_amount));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getStringFormat(double bill_amount) {
        return getStringFormat(bill_amount,2);
    }
    /**
     * Text that does not parse is kept, but if it has a dot it is cut one character after the dot:
     * "12.3x" becomes "12.3", while "abc" stays "abc".
     */
    public static String getStringFormat(String bill_amount) {
        String result = "";
        if (bill_amount == null) {
            return result;
        } else {
            result = bill_amount;

            try {
                double amount = Double.parseDouble(bill_amount);
                result = getStringFormat(amount,2);
            } catch (Exception e) {
                if (bill_amount.contains(".")) {
                    int index = bill_amount.indexOf(".");
                    if (index + 2 <= bill_amount.length()) {
                        result = bill_amount.substring(0, index + 2);
                    }
                }
            }
        }
        return result;
    }


    /**
     * Returns unit_decimal zeros, e.g. 3 gives "000"; zero or negative gives "".
     */
    public static String getDecimalCountFormat(int unit_decimal) {
        String unit = "";
        for (int i = 0; i < unit_decimal; i++) {
            unit += "0";
        }
        return unit;
    }

    public static DecimalFormat getDecimalFormat(int unit_decimal) {
        DecimalFormat unitFormat;
        if (unit_decimal > 0) {
            String unit = getDecimalCountFormat(unit_decimal);
            unitFormat = new DecimalFormat("#0." + unit);
        } else {
            unitFormat = new DecimalFormat("#0");
        }
        return unitFormat;
    }

    public interface EditTextCallBack {
        void callBack(CharSequence s);
    }

    public static void setEditTextAccuracy(final EditText editText, final int limit, final EditTextCallBack back) {
        setEditTextAccuracy(editText, limit, 5, back);
    }

    /**
     * Total length is capped at maxInt plus limit decimals plus one for the point, e.g. limit 2
     * and maxInt 5 allow 8 characters; limit 0 allows maxInt. setFilters replaces existing
     * filters, and each call adds one more watcher.
     */
    public static void setEditTextAccuracy(final EditText editText, final int limit, final int maxInt, final EditTextCallBack back) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit == 0 ? 0 : limit + 1) + maxInt)});
        // With limit 0 the input type is left as it was, and the watcher strips dots instead.
        if (limit > 0) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        editText.addTextChangedListener(new TextWatcher() {
            /**
             * Last accepted text, restored when the integer part grows too long. Each field set up
             * through these methods keeps its own value in its listener.
             */
            private String oldStringEdit = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only edits on the focused field are filtered. Each setText below fires this
                    // watcher again, so the corrected text passes the same checks.
                    if (editText.hasFocus()) {
                        // Whole numbers only: "12.3" becomes "123", with the cursor moved to the
                        // end.
                        if (limit == 0) {
                            String unit = s.toString();
                            if (unit.contains(".")) {
                                unit = unit.replace(".", "");
                                editText.setText(unit);
                                editText.setSelection(unit.length());
                                return;
                            }
                        }
                        //小数点的限制
                        if (s.toString().contains(".")) {
                            // With maxInt 5, "123456.7" has too long an integer part and reverts
                            // to the last accepted text; otherwise extra decimals are cut, so with
                            // limit 2 "1.2345" becomes "1.23".
                            if (s.toString().indexOf(".") > maxInt) {
                                s = oldStringEdit;
                                editText.setText(s);
                                editText.setSelection(0);
                            } else if (s.length() - 1 - s.toString().indexOf(".") > limit) {
                                s = s.toString().subSequence(0, s.toString().indexOf(".") + limit + 1);
                                editText.setText(s);
                                editText.setSelection(s.length());
                            }
                        } else {
                            // With maxInt 5, "123456" becomes "12345".
                            if (s.length() > maxInt) {
                                s = s.toString().subSequence(0, maxInt);
                                editText.setText(s);
                                editText.setSelection(s.length());
                            }
                        }
                        //小数开头的0
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            editText.setText(s);
                            editText.setSelection(2);
                        }
                        //整数开头的0
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                editText.setText(s.subSequence(0, 1));
                                editText.setSelection(1);
                            } else {
                                //保存未更改的字符
                                oldStringEdit = editText.getText().toString();
                            }
                        } else {
                            //保存未更改的字符
                            oldStringEdit = editText.getText().toString();
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the checks clears the field.
                    editText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while the field is unfocused are not reported.
                if (editText.isFocused()) {
                    if (back != null) {
                        back.callBack(s);
                    }
                }
            }
        });
    }

    /**
     * The first entry with the same id gets its cartnNumber and taking_qty summed and its batch
     * numbers joined, and nothing is added. A null list becomes a new list holding model; an
     * unmatched model is inserted at index 0, so the newest item is first.
     */
    public static List<ErpGoodsModel> adapterAddItem(List<ErpGoodsModel> erpGoodsModels, ErpGoodsModel model) {
        if (erpGoodsModels == null) {
            erpGoodsModels = new ArrayList<>();
            erpGoodsModels.add(0, model);
        } else {
            for (ErpGoodsModel erpGoodsModel : erpGoodsModels) {
                if (model.getId() == erpGoodsModel.getId()) {
                    erpGoodsModel.setCartnNumber(erpGoodsModel.getCartnNumber() + model.getCartnNumber());
                    erpGoodsModel.setTaking_qty(erpGoodsModel.getTaking_qty() + model.getTaking_qty());
                    String orgBatchNumStr = erpGoodsModel.getBatch_number();
                    String newBatchNumStr = model.getBatch_number();
                    // The new batch is appended after a comma unless the existing string already
                    // contains it as a substring: "A1" plus "B2" gives "A1,B2", while "A12" plus
                    // "A1" stays "A12".
                    if(StringUtils.isBlank(orgBatchNumStr)){
                        erpGoodsModel.setBatch_number(newBatchNumStr);
                    }else if(StringUtils.isNotBlank(newBatchNumStr) && !orgBatchNumStr.contains(newBatchNumStr)){
                        orgBatchNumStr += "," + newBatchNumStr;
                        erpGoodsModel.setBatch_number(orgBatchNumStr);
                    }
                    return erpGoodsModels;
                }
            }
            erpGoodsModels.add(0, model);
        }
        return erpGoodsModels;
    }
    /**
     * Unlike the two-argument form, cartnNumber is replaced by the incoming value, while
     * taking_qty is still summed.
     */
    public static List<ErpGoodsModel> adapterAddItem(List<ErpGoodsModel> erpGoodsModels, ErpGoodsModel model,boolean isCheckSameStock) {
        if (erpGoodsModels == null) {
            erpGoodsModels = new ArrayList<>();
            erpGoodsModels.add(0, model);
        } else {
            for (ErpGoodsModel erpGoodsModel : erpGoodsModels) {
                if (model.getId() == erpGoodsModel.getId()) {
                    // Same-id entries in a different stock, both ids positive, are skipped and the
                    // search goes on, so one goods item in two stocks gives two rows; a stock id
                    // of 0 or less matches any stock.
                    if(isCheckSameStock && model.getStock_id() > 0 && erpGoodsModel.getStock_id() > 0 && model.getStock_id() != erpGoodsModel.getStock_id()){
                        continue;
                    }
                    erpGoodsModel.setCartnNumber(model.getCartnNumber());
                    erpGoodsModel.setTaking_qty(erpGoodsModel.getTaking_qty() + model.getTaking_qty());
                    String orgBatchNumStr = erpGoodsModel.getBatch_number();
                    String newBatchNumStr = model.getBatch_number();
                    if(StringUtils.isBlank(orgBatchNumStr)){
                        erpGoodsModel.setBatch_number(newBatchNumStr);
                    }else if(StringUtils.isNotBlank(newBatchNumStr) && !orgBatchNumStr.contains(newBatchNumStr)){
                        orgBatchNumStr += "," + newBatchNumStr;
                        erpGoodsModel.setBatch_number(orgBatchNumStr);
                    }
                    return erpGoodsModels;
                }
            }
            erpGoodsModels.add(0, model);
        }
        return erpGoodsModels;
    }
    /**
     * 保留2位精度，精度不够补0
     * @param price
     * @return
     */
    public static String getPriceString(double price) {
        return getPriceString(price,false);
    }
    /**
     * Whole values drop decimals: 12.0 gives "12", or "12.00" with hasZero. Others are rounded
     * half-up to two places: 1.5 gives "1.50", and 2.999 gives "3.00" even without hasZero. new
     * BigDecimal(double) rounds the exact binary value, not the written digits.
     */
    public static String getPriceString(double price,boolean hasZero) {
        String mDataStr;
        long priceLong = Math.round(price);
        if (price - priceLong == 0) {
            mDataStr = priceLong + (hasZero?".00":"");
        } else {
            BigDecimal mData = new BigDecimal(price);
            mData = mData.setScale(2, BigDecimal.ROUND_HALF_UP);
            mDataStr = "" + mData;
        }
        return mDataStr;
    }
    public static  String getPriceString(ErpGoodsModel goodsDetailModel){
        return  getPriceString(goodsDetailModel.getPrice());
    }


    /**
     * With entries, the value is the count plus a space, and a click passes the entries as an
     * ArrayList under "orderToGoods" with the flow's object_key; a null or empty list shows "0"
     * with no click listener.
     */
    public static ViewTypeHelp getGoodsDetailItemView( final Activity activity, final ErpFlowModel flowModel,final RealmList<ErpNewGoodsModel> myOrderEntries) {
        ViewTypeHelp viewTypeHelp ;
        if(myOrderEntries != null && myOrderEntries.size() >0 ){
            viewTypeHelp = new ViewTypeHelp<>(activity.getString(R.string.erp_entry_detail), myOrderEntries.size() + " ", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ErpOrderDetailToGoodsActivity.class);
                    intent.putExtra("orderToGoods", new ArrayList(myOrderEntries));
                    intent.putExtra("object_key", flowModel.getObject_key());
                    activity.startActivity(intent);
                }
            }, true, true,  0);
        }else{
            viewTypeHelp = new ViewTypeHelp<>(activity.getString(R.string.erp_entry_detail), "0", null, false, true);
        }
        return viewTypeHelp;
    }
}
