/*
 * Keeps one goods line's unit price, quantity and line total in step: changing price or quantity
 * recomputes the total through ErpNumberHelper, and setting the total re-derives the price from
 * the current quantity. A zero price or a zero total clears both price and total, and the quantity
 * stays as it was.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;

/**
 * 说明: ERP 每个商品的价格计算小工具
 */
public class ErpGoodPriceCalculateHelpModel {
    private double price;
    private double num;
    private double total;

    public ErpGoodPriceCalculateHelpModel(double price, double num, double total) {
        this.price = price;
        this.num = num;
        this.total = total;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        if(price==0){
            reset();
        }else{
            this.price = price;
            total = ErpNumberHelper.calculateGoodTotalAndkeepTwoDecimalNum(price, getNum());
        }

    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
        // A quantity of zero or less is clamped to 0 and the total is forced to 0 without calling
        // the helper; the price is kept.
        if(num<=0){
            this.num=0;
            total = 0;
        }else{
            total = ErpNumberHelper.calculateGoodTotalAndkeepTwoDecimalNum(getPrice(), getNum());
        }
    }

    public void addNum(){
        this.num= num+1;
        total = ErpNumberHelper.calculateGoodTotalAndkeepTwoDecimalNum(getPrice(), getNum());
    }

    public void delNum(){
       this.num = num -1;
        // The quantity floors at 0, so 0 minus 1 stays 0 and the total is recomputed for a
        // quantity of 0.
        if(this.num<0){
            this.num=0;
        }
        total = ErpNumberHelper.calculateGoodTotalAndkeepTwoDecimalNum(getPrice(), getNum());
    }



    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        if(total == 0){
            reset();
        }else {
            this.total = total;
            price = ErpNumberHelper.calculateGoodPriceAndkeepTwoDecimalNum(getTotal(), getNum());
        }
    }

    public void reset(){
        price = 0;
        total = 0;
    }

}
