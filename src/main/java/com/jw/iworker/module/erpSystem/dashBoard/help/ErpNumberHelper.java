/*
 * Static helpers that turn doubles and floats into display strings and rounded values for
 * dashboard figures and goods amounts. Most rounding goes through formatDoubleToStr, which builds
 * a DecimalFormat pattern with the requested number of decimals. The getKeepDecimalNum methods
 * parse that text back and, for doubles, round again half up with BigDecimal. Zero and NaN inputs
 * short-circuit to "0" in the display helpers, and parse failures are caught and turned into 0 or
 * an empty string.
 */
package com.jw.iworker.module.erpSystem.dashBoard.help;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ErpNumberHelper {

    /**
     *描述：对0的判断，对非数字解析，格式化数字为万元
     *
     * */
    public static String amountFormatParse(double amount)  {
        String  strReturn ;
        if(amount == 0||Double.valueOf(amount).isNaN()){
            return "0";
        }
        StringBuffer appendMark = new StringBuffer();
        // Any amount of 10000 or more is shown in units of 万, while smaller and negative amounts
        // keep their value; e.g. 123456 becomes 12.3456, rounds half up to 12.35 and yields
        // "12.35万", and 5000 yields "5000".
        if(amount>=10000&&amount<=100000000){
            amount = amount/10000;
            appendMark.append("万");
        }else if(amount>100000000){
            amount = amount/10000;
            appendMark.append("万");
        }
        appendMark.insert(0,subZeroAndDot(new BigDecimal(amount).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()));
        strReturn = appendMark.toString();
        return strReturn;
    }

    /**
     * doulbe 转 string 过滤 .00
     * */
    public static String trimLastZero(double parseAmount)  {
        StringBuffer amount= new StringBuffer(String.valueOf(parseAmount));
        int length = amount.length();
        // Cuts the decimal point and what follows only when the text ends in ".0", so 12.0 becomes
        // "12" while 12.5 and 12.05 are kept.
        if(length>0&&amount.toString().endsWith(".0"))
            amount.replace(amount.indexOf("."),amount.length(),"");
        return amount.toString();
    }


    /**
     *描述：对0的判断
     *
     * */
    public static String getIntPercentString(float percent ,String symbol){
        String suffixStr = "";
        if(TextUtils.isEmpty(symbol)){
            suffixStr = "";
        }else{
            suffixStr = symbol;
        }
        // Scales to a percentage and rounds down toward negative infinity: 0.756 gives 75.6 and
        // "75%" with symbol "%", while -0.123 gives -12.3 and floors to -13.
        if (percent == 0 || Float.valueOf(percent).isNaN()) {
            return  "0"+suffixStr;
        }
        float num = 100*percent;

        int result = (int)Math.floor(num);
        return  result+suffixStr;

    }
    /**
     *描述：对0的判断
    */
    public static String getFloatPercentString(float percent ,int decimalNum, String symbol){
        String suffixStr = "";
        if(TextUtils.isEmpty(symbol)){
            suffixStr = "";
        }else{
            suffixStr = symbol;
        }
        if (percent == 0 || Double.valueOf(percent).isNaN()) {
            return  "0"+suffixStr;
        }
        return formatDecimalNum(percent, decimalNum, suffixStr);
    }

    /**
     *描述：对0的判断
    */
    public static String getFloatPercentString(double percent ,int decimalNum, String symbol){
        String suffixStr = "";
        if(TextUtils.isEmpty(symbol)){
            suffixStr = "";
        }else{
            suffixStr = symbol;
        }
        if (percent == 0 || Double.valueOf(percent).isNaN()) {
            return  "0"+suffixStr;
        }
        return formatDecimalNum(percent, decimalNum, suffixStr);
    }

    /**
     * Keeps decimalNum decimals and prints a float, so with two decimals 0.1234 gives "12.34" and
     * 0.5 gives "50.0".
     */
    @NonNull
    private static String formatDecimalNum(double percent, int decimalNum, String suffixStr) {
        Double num = 100*percent;
        float keepDecimalNum = getKeepDecimalNumFloat(num, decimalNum);
        return  keepDecimalNum+suffixStr;
    }

    public static float getKeepDecimalNumFloat(double keepDecimalNum,int decimalNum){
        float defaultNum = 0;
        float num ;
        try {
            // Formats, then parses the text back to a float; any failure is printed and 0 is
            // returned, and text that DecimalFormat writes with a comma separator under the
            // default locale also lands in the catch.
            String keepValue = formatDoubleToStr(keepDecimalNum,decimalNum);
            num = Float.parseFloat(keepValue);
        }catch (Exception E){
            E.printStackTrace();
            num =defaultNum;
        }
        return num;
    }

    public static double getKeepDecimalNumDouble(double keepDecimalNum,int decimalNum){
        double num ;
        try {
            String keepValue = formatDoubleToStr(keepDecimalNum,decimalNum);
            // The BigDecimal step rounds the parsed binary value half up to the same scale and
            // returns a double, so 2.71828 with 2 decimals gives 2.72.
            BigDecimal b   =   new   BigDecimal(Double.parseDouble(keepValue));
            num = b.setScale(decimalNum,   BigDecimal.ROUND_HALF_UP).doubleValue();
        }catch (Exception E){
            E.printStackTrace();
            num = 0;
        }
        return num;
    }

    public static double getKeepDecimalNumDouble(String keepDecimalNum,int decimalNum){
        double num ;
        try {
            // Non-numeric or null text throws inside the try, so the method returns 0 for it.
            double value = Double.parseDouble(keepDecimalNum);
            String keepValue = formatDoubleToStr(value,decimalNum);
            BigDecimal b   =   new   BigDecimal(Double.parseDouble(keepValue));
            num = b.setScale(decimalNum,   BigDecimal.ROUND_HALF_UP).doubleValue();
        }catch (Exception E){
            E.printStackTrace();
            num = 0;
        }
        return num;
    }

    public  static String  getIntValue(double keepDecimalNum){
        // DecimalFormat rounds half even by default, so 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat decimalFormat=new DecimalFormat("#0");
        String keepValue = decimalFormat.format(keepDecimalNum);//format 返回的是字符串
        return keepValue;
    }

    public  static String  getKeepDecimalNumStr(double keepDecimalNum,int decimalNum){
        String numStr;
        try {
            String keepValue = formatDoubleToStr(keepDecimalNum,decimalNum);
            BigDecimal b   =   new   BigDecimal(Double.parseDouble(keepValue) );
            // toPlainString keeps trailing zeros and avoids exponent notation, so 5 with two
            // decimals gives "5.00"; a failure gives an empty string.
            numStr = b.setScale(decimalNum,   BigDecimal.ROUND_HALF_UP).toPlainString();
        }catch (Exception E){
            E.printStackTrace();
            numStr = "";
        }
        return numStr;
    }

    private static String formatDoubleToStr(double keepDecimalNum,int decimalNum){
        // A negative count falls back to two decimals; for 3 the pattern is "#0.000", so 3.14159
        // gives "3.142".
        decimalNum = decimalNum < 0 ? 2 : decimalNum;
        StringBuffer formatStr = new StringBuffer("#0.");
        for(int i=0;i<decimalNum;i++){
            formatStr.append("0");
        }
        //#.00 表示两位小数 #.0000四位小数 以此类推...
        DecimalFormat dformat = new DecimalFormat(formatStr.toString());
        return dformat.format(keepDecimalNum);
    }



    public static double calculateGoodTotal(double price,double num,int keepDecimalNum){
        double total = 0;
        // A zero price or quantity returns 0 without multiplying; e.g. 2.5 × 3 gives 7.5 and stays
        // 7.5 after rounding to two places.
        if(price!= 0 && num !=0){
            total =price * num;
            total = new BigDecimal(total).setScale(keepDecimalNum,4).doubleValue();// 保留keepDecimalNum位小数，四舍五入
        }
        return total;
    }

    public static double calculateGoodTotalAndkeepTwoDecimalNum(double price,double num){
        return calculateGoodTotal(price,num,2);
    }

    public static double calculateGoodPrice(double total,double num,int keepDecimalNum){
        double price = 0;
        // Checking num for zero avoids dividing by it; 100 over 3 gives 33.333… and rounds to
        // 33.33.
        if(total!= 0 && num !=0){
            price =total / num;
            price = new BigDecimal(price).setScale(keepDecimalNum,4).doubleValue();// 保留keepDecimalNum位小数，四舍五入
        }
        return price;
    }

    public static double calculateGoodPriceAndkeepTwoDecimalNum(double total,double num){
        return calculateGoodPrice(total,num,2);
    }

    public static int calculateGoodSalesPercentage(double num){
        int topNum = 0;
        // Keeps the text before the last dot of String.valueOf and parses it, so 87.9 yields 87
        // and -3.5 yields -3, a cut toward zero.
        String originalNum = String.valueOf(num);
        if(originalNum.contains(".")){
            int dx = originalNum.lastIndexOf(".");
            topNum = Integer.valueOf(originalNum.substring(0,dx));
        }else{
            topNum = Integer.valueOf(originalNum);
        }
        return topNum;
    }

    public static String    subZeroAndDot(String s){
        // Only text with a dot after its first character is trimmed: "12.50" becomes "12.5",
        // "12.00" becomes "12." and then "12", while "1200" is left alone.
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public static String    subZeroAndDot(double num){
        String s = String.valueOf(num);
        return subZeroAndDot(s);
    }

    public static Double converBigDecimalNumberDouble(double changeAmount) {
        BigDecimal b = new BigDecimal(changeAmount);
        // Rounds to one decimal half up on the exact binary value, so 2.25 gives 2.3.
        b = b.setScale(1,BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }
}
