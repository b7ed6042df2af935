/*
 * Converts raw weights by a store-configured conversion value into display numbers and strings,
 * and prices weighed items. The config comes from CashierConfigManager's weight config. When there
 * is no config, methods fall back to the raw weight with the cashier_weight_unit_g string, or to a
 * conversion value of 1. Rounding precision follows the conversion value: a divisor with n digits
 * gives n-1 decimal places, so dividing by 1000 keeps three decimals and dividing by 1 keeps none.
 */
package com.jw.iworker.module.erpSystem.cashier.module;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;

import java.math.BigDecimal;

public class WeightMeasureUtils {
    /**
     * Largest values for 1- to 10-digit ints, scanned in order by sizeOfInt.
     */
    final static int[] sizeTable = { 9, 99, 999, 9999, 99999, 999999, 9999999,
            99999999, 999999999, Integer.MAX_VALUE };


    /**
     * Counts the decimal digits of x by finding the first bound it does not exceed. For example,
     * 1000 passes 9, 99 and 999 and stops at 9999, giving 4. Zero or a negative x stops at index 0
     * and gives 1.
     */
    private static int sizeOfInt(int x) {
        int i;
        for (i = 0; x > sizeTable[i]; i++)
            ;
        return i + 1;
    }

    public static double getWeightDouble(double weight){
        StoreBaseInfoBean.WeightConfigBean weightConfigBean = CashierConfigManager.getInstance().getWeightConfigInfo();
        if(weightConfigBean != null ){
            // Example: a weight of 1500 with a conversion value of 1000 gives 1.5, and the scale
            // is 4-1=3, so 1.5 is returned.
            final double val = weight / weightConfigBean.getMeasure_conver_value();

            // A non-positive quotient keeps the original, unconverted weight rather than returning
            // the quotient.
            if(val > 0) {
                // new BigDecimal(double) takes the double's exact binary value before rounding
                // half up to the digit-based scale.
                final BigDecimal resultVal = new BigDecimal(val);
                final int size = sizeOfInt(weightConfigBean.getMeasure_conver_value()) - 1;
                final int scale = size < 0 ? 0 : size;
                weight = resultVal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            }

        }
        return weight;
    }


    /**
     * 获取重量字符串
     * @param weight 重量信息
     * @param measureName 单位名称
     * @param measureConverValue 单位换算规则
     *
     * @return 生成对应的重量字符串信息
     */
    public static String getWeightStr(double weight, String measureName, int measureConverValue){

        String resultStr;
        // Only a positive weight with a positive conversion value is converted. Otherwise the raw
        // double is concatenated with the unit resource, e.g. 0.0 followed by that unit.
        if(weight > 0 && measureConverValue > 0){
            final double val = weight / measureConverValue;

            if(val > 0) {
                final BigDecimal resultVal = new BigDecimal(val);
                final int size = sizeOfInt(measureConverValue) - 1;
                final int scale = size < 0 ? 0 : size;
                // Example: 2345 with a conversion value of 1000 rounds to 2.345. subZeroAndDot
                // then formats it, and the unit name is appended with no space.
                final double finalVal = resultVal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();

                final String valStr = ErpNumberHelper.subZeroAndDot(finalVal);
                resultStr = valStr + measureName;
            }else{
                // A zero quotient still uses the configured unit name, not the fallback unit
                // string.
                resultStr = "0"+measureName;
            }


        }else {
            resultStr = weight + IworkerApplication.getContext().getString(R.string.cashier_weight_unit_g);
        }

        return resultStr;
    }

    /**
     * 获取重量字符串
     * @param weight 重量信息
     *
     * @return 生成对应的重量字符串信息
     */
    public static String getWeightShowStr(double weight){
        // With a config, this delegates to getWeightStr using the configured unit name and
        // conversion value. Without one, it shows the raw weight with the cashier_weight_unit_g
        // string.
        StoreBaseInfoBean.WeightConfigBean weightConfigBean = CashierConfigManager.getInstance().getWeightConfigInfo();

        final String resultStr;
        if(weightConfigBean != null ){
            resultStr = getWeightStr(weight, weightConfigBean.getMeasure_unit_name(), weightConfigBean.getMeasure_conver_value());
        }else{
            resultStr = weight + IworkerApplication.getContext().getString(R.string.cashier_weight_unit_g);
        }

        return resultStr;
    }


    /**
     * 计算称重商品的金额
     * @param qty 商品的重量
     * @param price 商品单价
     *
     * @return 商品金额字符串
     */
    public static String getWeightProductAmountStr(double qty, double price){
        String result;
        StoreBaseInfoBean.WeightConfigBean weightConfigBean = CashierConfigManager.getInstance().getWeightConfigInfo();

        // With no config, a conversion value of 1 is used, so the price applies per raw weight
        // unit.
        if(weightConfigBean != null ){
            result = getWeightProductAmountStr(qty, price, weightConfigBean.getMeasure_conver_value());
        }else{
            result = getWeightProductAmountStr(qty, price, 1);
        }

        return result;
    }

    /**
     * 计算称重商品的金额
     * @param qty 商品的重量
     * @param price 商品单价
     * @param measureConverValue 计量单位换算g的比例
     *
     * @return 商品金额字符串
     */
    public static String getWeightProductAmountStr(double qty, double price, int measureConverValue){
        String result;
        // The price is per converted unit, so dividing gives the price per raw unit. Example:
        // price 20, conversion 1000 and qty 1500 give 0.02 * 1500 = 30, shown as 30.00.
        final double gPrice = price / measureConverValue;
        final double amount = qty * gPrice;
        // Positive amounts are rounded half up to two decimals and printed without an exponent.
        // Zero or negative amounts fall back to plain double concatenation such as 0.0, so they do
        // not have two decimals.
        if(amount > 0) {
            // BigDecimal.valueOf uses the double's canonical string form, unlike the new
            // BigDecimal calls in the weight methods.
            final BigDecimal resultVal = BigDecimal.valueOf(amount);
            final int scale = 2;
            result = resultVal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        }else{
            result = amount + "";
        }

        return result;
    }

}
