/*
 * Prints an ErpBillPrintModel as a receipt through the task's print module, on the task's own
 * thread. run issues calls in a fixed order: a large centred title, bill-type header lines from
 * selectivelyPrintForBillType, a dashed rule and column heading, then two lines per product. After
 * the items come the totals, the bottom text, the marketing block from printMarketContent, a paper
 * feed and allOutPrint. The callback gets onStartPrint first and then onPrintSuccess or
 * onPrintFail. data and printMoudle must be set before start, since run uses both without checks.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint.printTask;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.device.pda.exception.PdaPrintException;
import com.jw.iworker.device.pda.moudle.S300PdaPrintModule;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.PrintTicketMarketSettingActivity;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.ErpBillPrintModel;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.PrintMarketBean;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ErpBillPrintTask extends BaseTemplatePrintTask<ErpBillPrintModel> {

    @Override
    public void run() {
        // Only PdaPrintException is caught and passed to onPrintFail; any other exception, such as
        // a NullPointerException from null data, ends the thread with no failure callback.
        try {
            if (mCallback != null) {
                mCallback.onStartPrint();
            }
            printMoudle.printNewLine();
            printMoudle.setTextBold(true);
            printMoudle.setTextSize(14);
            printMoudle.setPrintSpeedDensity(10);
            printMoudle.printText(data.getTopTitle() + "\n", S300PdaPrintModule.FONT_POSITION_CENTER, S300PdaPrintModule.FONT_MAX);
            printMoudle.printNewLine();
            // Every later line uses these settings (bold, size 10, line range 15) until
            // setTextSize(12) before the bottom text.
            printMoudle.setTextBold(true);
            printMoudle.setPrintSpeedDensity(10);
            printMoudle.setTextSize(10);
            printMoudle.setLinerange(15);
            selectivelyPrintForBillType(data.getBillObjectKey(), data);
            printLine();
            printLeftText("商品              单价        数量        金额 \n");
            printLine();
            List<ErpBillPrintModel.ProductItem> productItems = data.getProductItem();
            if (productItems != null && productItems.size() > 0) {
                for (ErpBillPrintModel.ProductItem item : productItems) {
                    // Each item takes two lines: its name alone, then price, x plus quantity, and
                    // total after a leading run of spaces so they sit under the heading. The
                    // values are printed raw, without the formatting the preview applies.
                    printLeftText(item.getName() + "\n");
                    printLeftText("                  " + item.getPrice() + "      x" + item.getQty() + "      " + item.getTotal() + "\n");
                }
            }
            printLine();
            printLeftText("总计: " + data.getOrderTotal());
            // The discount line and the amount-received line are both printed only when the
            // discount amount is non-empty.
            if (!TextUtils.isEmpty(data.getDiscountAmount())) {
                printMoudle.printNewLine();
                printMoudle.printText("优惠: " + data.getDiscountAmount());
            }
            if (!TextUtils.isEmpty(data.getDiscountAmount())) {
                printMoudle.printNewLine();
                printMoudle.printText("实收: " + data.getDiscountTotalAmount(), S300PdaPrintModule.FONT_POSITION_LEFT, S300PdaPrintModule.FONT_MAX);
            }
            printMoudle.printNewLine();
            printMoudle.printNewLine();
            printMoudle.setTextSize(12);
            if (!TextUtils.isEmpty(data.getBottomText())) {
                printMoudle.printText(data.getBottomText() + " \n", S300PdaPrintModule.FONT_POSITION_LEFT, S300PdaPrintModule.FONT_MAX);
            }
            // The marketing block comes after the bottom text and before the final feed.
            // onPrintSuccess fires only once allOutPrint has returned.
            printMarketContent();
            printMoudle.pageForword(20);
            printMoudle.printNewLine();
            printMoudle.allOutPrint();
            if (mCallback != null) {
                mCallback.onPrintSuccess();
            }
        } catch (PdaPrintException e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onPrintFail(e);
            }
        }
    }

    /**
     * Prints the saved marketing block only when a setting exists and is switched on. It prints
     * the text centred, then the image if its path names an existing file, then two blank lines.
     * An interrupt or load failure while fetching the image is logged and skipped, and the receipt
     * still completes.
     */
    private void printMarketContent() throws PdaPrintException {
        PrintMarketBean printMarketBean = PrintTicketMarketSettingActivity.getPrintMarketInfo(IworkerApplication.getContext());
        if (printMarketBean != null && printMarketBean.isStart()) {
            String marketText = printMarketBean.getMarketText();
            String imgPath = printMarketBean.getMarketImgPath();
            boolean pathIsExists = false;
            if (!TextUtils.isEmpty(imgPath)) {
                File file = new File(imgPath);
                if (file.isFile() && file.exists()) {
                    pathIsExists = true;
                }
            }
            if (!TextUtils.isEmpty(marketText)) {
                printMoudle.printText(marketText + "\n", S300PdaPrintModule.FONT_POSITION_CENTER, S300PdaPrintModule.FONT_MAX);
                printMoudle.printNewLine();
            }
            if (pathIsExists) {
                try {
                    // get() blocks until Glide has loaded the image, centre-cropped to 150 by 150.
                    // It runs on the task's thread, not the UI thread.
                    Bitmap myBitmap = Glide.with(IworkerApplication.getContext())
                            .load(imgPath).asBitmap().centerCrop().into(150, 150).get();
                    printMoudle.printImg(myBitmap, 0, 0, 1);
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
            printMoudle.printNewLine();
            printMoudle.printNewLine();
        }
    }

    /**
     * Every separator goes through here, so all of them share the same density, dashed text,
     * 20-unit feed and line end.
     */
    private void printLine() throws PdaPrintException {
        printMoudle.setPrintSpeedDensity(10);
        printMoudle.printText("------------------------------------------------------------");
        printMoudle.pageForword(20);
        printMoudle.printText("\n");
    }

    /**
     * Returns before printing anything when the key is empty or data is null. Otherwise the
     * order-number line (with "-" when the number is empty) always prints, followed by the fields
     * for the matching bill type; an unknown key leaves just the order number.
     */
    private void selectivelyPrintForBillType(String billObjectKey, ErpBillPrintModel data) throws PdaPrintException {
        if (TextUtils.isEmpty(billObjectKey) || data == null) {
            return;
        }
        String orderNo;
        if (!TextUtils.isEmpty(data.getOrderNo())) {
            orderNo = data.getOrderNo();
        } else {
            orderNo = "-";
        }
        printLeftText("订单编号: " + orderNo + "\n");
        if (billObjectKey.equals(ErpCommonEnum.BillType.SALE_BILL.getObject_key())) {
            printLeftText("制单时间: " + data.getBuildTime() + "\n");
            printLeftText("供货单位: " + data.getSupplyCompany() + "\n");
            printLeftText("营业员: " + data.getSalerName() + "\n");
            printLeftText("会员: " + data.getMemberName() + "\n");
            if (!TextUtils.isEmpty(data.getPayTypeName())) {
                printLeftText("支付方式: " + data.getPayTypeName() + "\n");
                if (!TextUtils.isEmpty(data.getPayStatusDesc())) {
                    printLeftText("支付状态: " + data.getPayStatusDesc() + "\n");
                }
            }
        } else if (billObjectKey.equals(ErpCommonEnum.BillType.ORDER_BILL.getObject_key())) {
            printLeftText("单据日期: " + data.getBillTime() + "\n");
            printLeftText("交货时间: " + data.getDeliveryTime() + "\n");
            printLeftText("订货单位: " + data.getOrderCompany() + "\n");
        } else if (billObjectKey.equals(ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key())) {
            printLeftText("单据日期: " + data.getBillTime() + "\n");
            printLeftText("业务员: " + data.getSalerName() + "\n");
            printLeftText("交货时间: " + data.getDeliveryTime() + "\n");
            printLeftText("订货单位: " + data.getOrderCompany() + "\n");
            printLeftText("供货单位: " + data.getSupplyCompany() + "\n");
        } else if (billObjectKey.equals(ErpCommonEnum.BillType.TRANSFER_BILL.getObject_key())) {
            printLeftText("单据日期: " + data.getBillTime() + "\n");
            printLeftText("入库单位: " + data.getDeptNameIn() + "\n");
            printLeftText("出库单位: " + data.getDeptNameOut() + "\n");
        }
    }

    /**
     * All header, heading and item lines go through here, left-aligned with FONT_MIN.
     */
    private void printLeftText(String text) throws PdaPrintException {
        printMoudle.printText(text, S300PdaPrintModule.FONT_POSITION_LEFT, S300PdaPrintModule.FONT_MIN);
    }

}
