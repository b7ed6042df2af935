/*
 * Drives the front cashier screen: it loads store data from the server, starts the printer and the
 * electronic scale, and handles cart, cash box and print actions for the view. Loading runs as a
 * chain of callbacks: store base info first, then store config, and each step reports its state to
 * a progress dialog using the three tags below. Store data is kept in the CashierConfigManager
 * singleton so that later steps, such as the stock and product requests, can read the store id
 * from it. Device startup reads saved configs, so initPrinter and initSteelyard can be called
 * again after settings change. The scale runs a request and reply loop through
 * serialDataReceiverListen and measuringWeightAction until onDestroy sets stopMeasuringWeight.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.CashierConstans;
import com.jw.iworker.module.erpSystem.cashier.CashierGlobalConfig;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierConfigBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierStockBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PromotionRuleBean;
import com.jw.iworker.module.erpSystem.cashier.bean.SalesPersonBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.CashierDeviceConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.SerialDataReceiverListen;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterConnectType;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterDeviceBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.UsbPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierBasePrintTask;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.CHexConver;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.CashierSteelyardManager;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.SteelyardDeviceInfo;
import com.jw.iworker.module.erpSystem.cashier.device.usb.UsbDeviceManager;
import com.jw.iworker.module.erpSystem.cashier.device.usb.exception.UsbException;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.FrontCashierActivity;
import com.jw.iworker.module.erpSystem.cashier.module.setting.PrintTicketSettingFragment;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.FrontCashierContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierConfigModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.PromotionSelectModel;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierDataLoadProgress;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ReflectUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;

import io.realm.RealmList;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 前台收银presenter
 */
public class FrontCashierPresenter extends BasePresenter<FrontCashierContrat.IFrontCashierView, FrontCashierContrat.IFrontCashierModel> {

    private static final String TAG = FrontCashierPresenter.class.getName();
    /**
     * Each of these three tags is the key of one progress row; setInitLoadItemStatus uses it to
     * find the row and change its state.
     */
    public static final String STORE_BASE_INFO_TAG = "store_base_info";  //门店基础信息的tag
    public static final String STORE_CATEGORY_GOODS_TAG = "store_category_goods"; //商品信息
    public static final String STORE_CONFIG_TAG = "store_config"; //门店配置信息
    /**
     * Reloaded from the saved config on every initSteelyard call; the scale listener and
     * measuringWeightAction read its action object, so they need it to be non-null.
     */
    private SteelyardDeviceInfo steelyardDeviceInfo; //电子秤信息
    /**
     * Created on the first USB printer start and reused after that; onDestroy releases it.
     */
    private UsbDeviceManager printerUsbDeviceManager; //usb打印机设备相关控制管理器工具类
    private UsbPrinter usbPrinter;
    /**
     * Last stable non-zero weight from the scale; it is reset to 0 when the scale reports zero or
     * -1.
     */
    private int curWeight;
    /**
     * Set only in onDestroy; once true, measuringWeightAction stops sending requests, which ends
     * the weight polling loop.
     */
    private boolean stopMeasuringWeight;//是否停止测量重量
    /**
     * Null until store base info loads successfully; getSalesPersonListData returns it as it is.
     */
    private List<SalesPersonBean> assistantsList; //咨询师list
    private boolean isReveserOrderFlag; //是否处于反结帐流程中


    public FrontCashierPresenter(FrontCashierContrat.IFrontCashierView iView, FrontCashierContrat.IFrontCashierModel iModel) {
        super(iView, iModel);
    }


    @Override
    public void initData() {
        // On a device that cannot run the cashier, nothing is loaded and no hardware is started.
        if (FrontCashierActivity.curDeviceSupportCashier) {
            // The progress dialog must exist before getStroeBaseInfo, because that call sets row
            // states on it straight away.
            initProgressDialog();
            getStroeBaseInfo();
            initDevice();
            getIView().refreshTempOrderNum();
        }
    }

    /**
     * 初始化进度条
     */
    private void initProgressDialog() {
        // Rows are added in this order, so the dialog lists base info, products and config from
        // top to bottom; each starts at state 0.
        ArrayList<CashierDataLoadProgress.LoadDataItemBean> loadDataItemBeens = new ArrayList<>();
        //门店基础信息
        CashierDataLoadProgress.LoadDataItemBean storeBaseInfoItem = new CashierDataLoadProgress.LoadDataItemBean(getIView()
                .getString(R.string.loading_store_base_info),
                0, STORE_BASE_INFO_TAG, true);
        //商品信息
        CashierDataLoadProgress.LoadDataItemBean storeGoodsItem = new CashierDataLoadProgress.LoadDataItemBean(getIView()
                .getString(R.string.loading_category_product_info),
                0, STORE_CATEGORY_GOODS_TAG, true);
        //门店配置信息
        CashierDataLoadProgress.LoadDataItemBean storeConfigItem = new CashierDataLoadProgress.LoadDataItemBean(getIView()
                .getString(R.string.loading_store_config_info),
                0, STORE_CONFIG_TAG, true);

        loadDataItemBeens.add(storeBaseInfoItem);
        loadDataItemBeens.add(storeGoodsItem);
        loadDataItemBeens.add(storeConfigItem);

        getIView().showInitLoadDialog(loadDataItemBeens);

    }


    /**
     * 获取商店基本信息
     */
    public void getStroeBaseInfo() {
        // Row states used in this class: 1 while loading, 2 when done, 3 when failed.
        getIView().setInitLoadItemStatus(STORE_BASE_INFO_TAG, 1);
        getIModel().getStoreBaseInfo(new HttpResponseListener<StoreBaseInfoBean>() {
            @Override
            public void onSuccess(StoreBaseInfoBean storeBaseInfoBean) {
                if (storeBaseInfoBean != null) {
                    //判断门店id是否存在
                    if (storeBaseInfoBean.getStore_info() == null || (storeBaseInfoBean.getStore_info() != null) && storeBaseInfoBean.getStore_info().getStore_id() == null) {
                        getIView().toastLong(getIView().getString(R.string.cashier_toast_no_store_tip));
                        getIView().finish();
                        return;
                    }
                    //相关设备是否配置正常
                    boolean isContain = checkDeviceNoConfig(storeBaseInfoBean.getStore_info().getStore_id(), storeBaseInfoBean.getPos_info());
                    if (!isContain) {
                        getIView().toastLong(getIView().getString(R.string.toast_cur_device_no_and_account_no_mattern));
                        getIView().finish();
                        return;
                    }
                    // Saved before any later step runs, because getStoreConfigData and
                    // getCategoryProductData read the store id from this manager.
                    CashierConfigManager.getInstance().setStoreBaseInfoBean(storeBaseInfoBean);
                    //刷新商店基本信息
                    getIView().refreshStoreInfo(storeBaseInfoBean);
                    assistantsList = storeBaseInfoBean.getStore_assistants(); // 咨询师信息
                    //初始化pay信息
                    initPayConfig(storeBaseInfoBean.getPay_infos());

                    getIView().setSecondDisplayAdBannerData(storeBaseInfoBean.getAdvert()); //广告信息
                }
                // A null bean from the server skips all the handling above but still marks the row
                // done and goes on to load config.
                getIView().setInitLoadItemStatus(STORE_BASE_INFO_TAG, 2); //完成加载
                getStoreConfigData();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // When the request fails, the chain stops here and config is never loaded.
                getIView().toast(exception.getMessage());
                getIView().setInitLoadItemStatus(STORE_BASE_INFO_TAG, 3); //加载失败
            }
        });
    }

    /**
     * 检测设备是否合法
     */
    private boolean checkDeviceNoConfig(String storeId, StoreBaseInfoBean.PosDeviceBean posInfo) {
        //PosDeviceBean为null 不做处理
        if (posInfo == null || TextUtils.isEmpty(storeId))
            return true;
        String statusId = posInfo.getStatus_id();
        String deviceStoreId = posInfo.getStore_id();

        //若是开启状态且该设备是其他商店的设备，不予许使用
        if (CashierConstans.SATAUS_OPEN_STR.equals(statusId) && !TextUtils.isEmpty(deviceStoreId) && !storeId.equals(deviceStoreId))
            return false;
        return true;
    }

    /**
     * 初始化pay 信息
     */
    private void initPayConfig(StoreBaseInfoBean.StorePayConfig payInfos) {
        // An empty pay list only shows a warning and leaves the screen open. Only the save-only
        // record type closes the screen.
        if (payInfos != null && CollectionUtils.isNotEmpty(payInfos.getPay_info())) {
            int recordTypeId = payInfos.getRecord_type_id();
            if (recordTypeId == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE) {
                getIView().toastLong("门店收银不支持" + payInfos.getRecord_type_name() + ",请在后台重新配置");
                getIView().finish();
                return;
            }
            getIView().initPayBtn(payInfos.getPay_info());
        } else {
            getIView().toastLong(IworkerApplication.getContext().getString(R.string.toast_cur_store_pay_config_noset_tip));
        }
    }


    /**
     * 获取商店库存信息
     */
    public void getStoreStockData() {
        // Whatever happens, success or failure, parse error or not, the chain goes on to
        // getCategoryProductData, so the products always load after the stock step.
        CashierConfigModel.getInstance().getConfig("cashier_default_stock", new HttpResponseListener<CashierConfigBean>() {
            @Override
            public void onSuccess(CashierConfigBean model) {
                if (model != null && !TextUtils.isEmpty(model.getValue())) {
                    try {
                        CashierStockBean cashierStockBean = JSON.parseObject(model.getValue(), CashierStockBean.class);

                        StoreBaseInfoBean storeBaseInfoBean = CashierConfigManager.getInstance().getStoreBaseInfoBean();
                        //处理默认库存信息
                        if (storeBaseInfoBean != null && storeBaseInfoBean.getStore_info() != null && cashierStockBean.getStock_id() > 0) {
                            StoreBaseInfoBean.StoreInfoBean storeInfo = storeBaseInfoBean.getStore_info();
                            // The int id is stored as text by joining it to an empty string, so 7
                            // becomes "7".
                            storeInfo.setDefault_stock_id("" + cashierStockBean.getStock_id());
                            storeInfo.setDefault_stock_name(cashierStockBean.getStock_name());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                getCategoryProductData(); //获取商品信息
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                exception.printStackTrace();
                getCategoryProductData(); //获取商品信息
            }
        });

    }


    /**
     * 获取商场配置信息
     */
    public void getStoreConfigData() {
        //订单必须绑定会员
        CashierGlobalConfig.orderMustBindMemberFlag = true;
        //自动填充实收金额
        CashierGlobalConfig.autoFillPaidInAmountFlag = true;

        //交易凭证打印配置项
        CashierConfigModel.getInstance().getConfig("print_format_config",
                new HttpResponseListener<CashierConfigBean>() {
                    @Override
                    public void onSuccess(CashierConfigBean model) {
                        if (model != null && !TextUtils.isEmpty(model.getValue())) {
                            try {
                                PrintTicketSettingFragment.PrintTicketConfig printTicketConfig = JSON.parseObject(model.getValue(),
                                        PrintTicketSettingFragment.PrintTicketConfig.class);
                                // A value that fails to parse is only logged, and the print ticket
                                // settings saved earlier stay as they were.
                                CashierConfigManager.getInstance().savePrintTicketConfig(printTicketConfig);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpResponseException exception) {
                        exception.printStackTrace();
                    }
                });

        // This row is marked done right after the request is sent, not when its reply comes back.
        getIView().setInitLoadItemStatus(STORE_CONFIG_TAG, 2); //最后完成读取

        PromotionSelectModel.getInstance().getStorePromotionInfo(CashierConfigManager.getInstance().getStoreId(), new HttpResponseListener<List<PromotionRuleBean>>() {
            @Override
            public void onSuccess(List<PromotionRuleBean> promotionRuleBeen) {

            }

            @Override
            public void onFailure(HttpResponseException exception) {

            }
        });

    }


    /**
     * 获取商品信息
     */
    public void getCategoryProductData() {
        // Reads the id saved by getStroeBaseInfo, so this call depends on base info having loaded
        // first.
        String storeId = CashierConfigManager.getInstance().getStoreId(); //商店id
        getIView().setInitLoadItemStatus(STORE_CATEGORY_GOODS_TAG, 1);
        getIModel().getCategoryProductData(storeId, new HttpResponseListener<List<CategoryProductBean>>() {
            @Override
            public void onSuccess(List<CategoryProductBean> categoryProducts) {
                // The view receives the list exactly as the server returned it.
                getIView().setCategoryProductLayoutData(categoryProducts); //初始化menu界面
                getIView().setInitLoadItemStatus(STORE_CATEGORY_GOODS_TAG, 2); //加载完成
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
                getIView().setInitLoadItemStatus(STORE_CATEGORY_GOODS_TAG, 3);
            }
        });

    }


    /**
     * 初始化相关硬件设备
     */
    private void initDevice() {
        // The printer starts before the scale; a printer failure is caught inside initPrinter, so
        // the scale still starts.
        initPrinter();
        initSteelyard();
    }


    /**
     * 初始化打印机
     */
    public void initPrinter() {
        // With no saved printer config, or when the config is turned off, the method returns
        // before closing any printer that is already running.
        PrinterDeviceBean printerDeviceInfo = (PrinterDeviceBean) CashierDeviceConfigManager.getConfigObject(IworkerApplication.getContext(), "config_for_printer");
        if (printerDeviceInfo == null) {
            Log.e(TAG, "Printer start failure, no saved device information");
            return;
        }
        boolean isStartPrinterFlag = printerDeviceInfo.isStart();
        if (!isStartPrinterFlag)
            return;

        // Any earlier printer is closed first, so calling this again after the settings change
        // replaces the old connection.
        CashierPrinterManager.getInstance().close();
        try {
            if (printerDeviceInfo.getConnectType() == PrinterConnectType.COM) {
                CashierPrinterManager.getInstance().init(printerDeviceInfo);
                OutputStream serialOutputStream = CashierPrinterManager.getInstance().getSerialOutputStream();
                if (serialOutputStream != null) {
                    // The printer class named in the config is built by reflection through its
                    // constructor that takes an OutputStream. A class with no such constructor
                    // ends in the NoSuchMethodException branch below.
                    IPrinter printer = (IPrinter) ReflectUtils.newInstance(printerDeviceInfo.getRefClass(), new Class[]{OutputStream.class}, serialOutputStream);
                    CashierPrinterManager.getInstance().setPrinter(printer);
                    // The printer is marked as started only when the serial stream exists.
                    CashierConfigManager.getInstance().setIsStartPrinter(true);
                }
            } else if (printerDeviceInfo.getConnectType() == PrinterConnectType.USB) {
                if (printerUsbDeviceManager == null) {
                    // The view is cast to Context, so this branch needs the view to be an Android
                    // Context.
                    printerUsbDeviceManager = new UsbDeviceManager(((Context) getIView()));
                    printerUsbDeviceManager.setNeedUsbDeviceType(UsbDeviceManager.USB_DEVICE_TYPE_PRINTER);
                }
                // The previous USB printer is reset and the USB connection closed before a new one
                // opens, so no old connection stays open alongside the new one.
                if (usbPrinter != null)
                    usbPrinter.reset();
                printerUsbDeviceManager.closeUsb();
                // The listener is set before openUsb is called, because the opened connection and
                // endpoint come back through onOpenDeviceSuccess.
                printerUsbDeviceManager.setUsbDeviceInitListener(new UsbDeviceManager.OnUsbDeviceInitListener() {
                    @Override
                    public void onGetDeviceSuccess(UsbDevice selectUsbDevice) {
                    }

                    @Override
                    public void onOpenDeviceSuccess(UsbDeviceConnection connection, UsbEndpoint mEndpointIntr) {
                        // This path uses the printer class's no-argument constructor, and the
                        // connection and endpoint are set on the printer afterwards.
                        usbPrinter = (UsbPrinter) ReflectUtils.newInstance(printerDeviceInfo.getRefClass());
                        if (usbPrinter != null) {
                            usbPrinter.setConnection(connection);
                            usbPrinter.setEndpointIntr(mEndpointIntr);
                            CashierPrinterManager.getInstance().setPrinter(usbPrinter);
                            CashierConfigManager.getInstance().setIsStartPrinter(true);
                            Log.i(TAG, "printer start success");
                        }
                    }

                    @Override
                    public void onError(UsbException e) {
                        e.printStackTrace();
                        // A USB error only shows a toast; the printer is not marked as started.
                        ToastUtils.showShort(e.getMessage());
                    }
                });

                HashMap<String, UsbDevice> usbDeviceList = printerUsbDeviceManager.getUsbDeviceList(UsbDeviceManager.USB_DEVICE_TYPE_PRINTER);
                // The device is looked up under the port name saved in the config; a device that
                // has moved to another port is not found under that key.
                UsbDevice usbDevice = usbDeviceList.get(printerDeviceInfo.getUsbDeviceModel().getPortName());
                if (usbDevice != null) {
                    printerUsbDeviceManager.openUsb(usbDevice);
                } else {
                    ToastUtils.showLong("USB打印机设备未找到，原因一般如下：\n 1.打印机电源未开 \n 2.USB端口已被更改，请前往设置界面重新设置");
                    for (Map.Entry<String, UsbDevice> deviceEntry : usbDeviceList.entrySet()) {
                        UsbDevice value = deviceEntry.getValue();
                    }
                }
            }

        } catch (SecurityException e) {
            Log.e(TAG, "Printer start failure, " + e.getMessage(), e);
            ToastUtils.showShort("打印机启动失败");
        } catch (IOException e) {
            Log.e(TAG, "Printer start failure, " + e.getMessage(), e);
            ToastUtils.showShort("打印机启动失败");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "Printer start failure, " + e.getMessage(), e);
            ToastUtils.showShort("打印机启动失败");
        }


    }


    /**
     * 初始化电子秤
     */
    public void initSteelyard() {
        // Clearing the field first means it stays null if loading the config throws.
        steelyardDeviceInfo = null;  //首先清除设备数据
        steelyardDeviceInfo = (SteelyardDeviceInfo) CashierDeviceConfigManager.getConfigObject(IworkerApplication.getContext(), "config_for_steelyard");
        if (steelyardDeviceInfo == null) {
            Log.e(TAG, "steelyard start failure, no saved device information");
            return;
        }
        // Any earlier registration of this listener is removed before init may add it again, so
        // repeated calls do not stack up listeners.
        CashierSteelyardManager.getInstance().removeDataReceiverListen(serialDataReceiverListen);

        boolean isStartSteelyardFlag = steelyardDeviceInfo.isStart();
        // The weight area is shown or hidden to match the switch even when the scale is off and
        // does not start.
        getIView().showTopWeightInfo(isStartSteelyardFlag);

        if (isStartSteelyardFlag) {
            try {
                CashierSteelyardManager.getInstance().init(steelyardDeviceInfo);
                CashierSteelyardManager.getInstance().addDataReceiverListen(serialDataReceiverListen);
                //建立连接的握手数据
                String steelyardSendFirstData = "3B 02 55 1F 55 0A".replaceAll(" ", "");
                // The reply to this message goes to serialDataReceiverListen, which starts the
                // weight polling once checkIsConnected is true.
                CashierSteelyardManager.getInstance().pushMsg(CHexConver.hexStr2Byte(steelyardSendFirstData));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 电子秤接受数据接口
     */
    private SerialDataReceiverListen serialDataReceiverListen = new SerialDataReceiverListen() {
        @Override
        public synchronized void onDataReceived(byte[] buffer, int size) {
            try {
                //将数据放进缓冲区，缓冲数据并转为有效数据
                steelyardDeviceInfo.getSteelyardAction().insertData(buffer, size);
                //判断一条类容是否读取完毕
                if (steelyardDeviceInfo.getSteelyardAction().isEnd()) {
                    if (steelyardDeviceInfo.getSteelyardAction().checkIsConnected()) {
                        CashierConfigManager.getInstance().setStartWeightDevice(true);
                        //初始化连接成功，稍等后再请求重量
                        Thread.sleep(1500);
                        measuringWeightAction();
                    } else {
                        int weight = steelyardDeviceInfo.getSteelyardAction().getWeight(); //获取重量数据
                        // A negative reading shows as 0 on screen; the raw value is still used for
                        // the checks below.
                        getIView().setWeight(weight >= 0 ? weight : 0);
                        if (weight != -1 && weight != 0) {
                            // The product check runs only for a stable reading that differs from
                            // the last one. For example, a stable 500 after 0 sets curWeight to
                            // 500 and triggers it; a second stable 500 does not.
                            if (steelyardDeviceInfo.getSteelyardAction().checkWeightIsStable() && weight != curWeight) {
                                curWeight = weight;
                                //检验当前选中的商品是否有重量信息
                                getIView().checkCurSelectProductHasWeight();
                            }
                            //延迟发送下一次重量请求
                            ThreadPoolManager.getLongRunThreadPool().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(250);
                                        measuringWeightAction();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {  //读完重量归零
                            // For a reading of 0 or -1, the stored weight is cleared, so the same
                            // weight placed again later counts as a change.
                            curWeight = 0;
                            //延迟200毫秒发送请求
                            Thread.sleep(200);
                            measuringWeightAction();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 保存当前暂存单 （重要）
     */
    public void saveTempOrder(CartBean cartBean) {
        // Promotions and free items are removed before saving, so a held order is stored with no
        // discounts.
        clearCartPromotionInfo(cartBean);
        getIModel().saveTempOrder(cartBean);
        getIView().resetCartProductListLayout();
    }


    /**
     * Changes the given cart in place: the sale rule fields are blanked, both discounts are set to
     * 0, and every product marked free is removed.
     */
    private void clearCartPromotionInfo(CartBean cartBean) {
        //清除活动相关内容
        cartBean.setSale_rule_content("");
        cartBean.setSale_rule_id("");
        cartBean.setSale_rule_name("");
        cartBean.setDiscount_total_amt(0);
        cartBean.setDiscount_amt(0);
        RealmList<CartProductBean> products = cartBean.getProducts();
        // The loop removes through the iterator, because removing from the list during a for-each
        // loop would throw ConcurrentModificationException.
        Iterator<CartProductBean> iterator = products.iterator();
        while (iterator.hasNext()) {
            CartProductBean product = iterator.next();
            if (product.isFree()) {
                iterator.remove();
            }
        }
    }

    /**
     * 弹出钱箱
     */
    public void popCashBox() {
        // The cash box opens through the current printer, so it cannot open unless a printer has
        // been started.
        IPrinter curPrinter = CashierPrinterManager.getInstance().getCurPrinter();
        if (curPrinter != null) {
            try {
                curPrinter.openCashBox();
            } catch (Exception e) {
                e.printStackTrace();
                getIView().toast(getIView().getString(R.string.toast_cashbox_pop_fail_tip));
            }
        } else {
            getIView().toast(getIView().getString(R.string.toast_cur_printer_no_start_cashbox_pop_fail));
        }
    }


    /**
     * 发送请求电子秤重量请求
     */
    public synchronized void measuringWeightAction() {
        //重新请求重量的时候重置历史数据信息
        steelyardDeviceInfo.getSteelyardAction().reset();
        if (stopMeasuringWeight)
            return;
        try {
            String measuringWeightSendData = "3B 02 45 45 45 0A".replaceAll(" ", "");
            // Each request produces one reply in serialDataReceiverListen, which calls this method
            // again and keeps the loop going.
            CashierSteelyardManager.getInstance().pushMsg(CHexConver.hexStr2Byte(measuringWeightSendData));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "steelyard measuring request info send failure ");
        }
    }

    /**
     * Returns the last stable non-zero weight, or 0; unstable readings do not change it.
     */
    public int getCurWeight() {
        return curWeight;
    }

    public List<SalesPersonBean> getSalesPersonListData() {
        return assistantsList;
    }


    /**
     * 搜索商品信息
     */
    public List<ProductBean> searchProduct(String keywords) {
        return M.searchProductForKeywords(keywords);
    }

    public void onDestroy() {
        // The flag is set first, so a weight request still pending in the pool stops instead of
        // writing to a scale that is closing.
        stopMeasuringWeight = true;  //停止电子秤重量请求
        CashierPrinterManager.getInstance().close();
        CashierSteelyardManager.getInstance().close();
        // The store data is cleared here, so any later step must load base info again before it
        // can use the store id.
        CashierConfigManager.clear();
        if (usbPrinter != null) {
            usbPrinter.reset();
        }
        if (printerUsbDeviceManager != null)
            printerUsbDeviceManager.onDestroy();

        // The promotion cache is cleared last, after all devices are closed.
        PromotionSelectModel.getInstance().clearCache();
    }

    /**
     * 获取暂存单个数
     */
    public long getTempOrderNum() {
        // The count comes from the model, which stores held orders through saveTempOrder.
        long tempOrderNum = getIModel().getTempOrderNum();
        return tempOrderNum;
    }


    /**
     * 打印
     */
    public void print(CashierBasePrintTask task) {
        // The print task runs on a pool thread, so the caller is never blocked while the printer
        // writes.
        ThreadPoolManager.getLongRunThreadPool().execute(task);
    }

    /**
     * 设置反结账标示
     */
    public void setReveserOrderFlag(Boolean isReveserOrderFlag) {
        // The Boolean argument is stored as a plain boolean, and isReveserOrderFlag returns it.
        this.isReveserOrderFlag = isReveserOrderFlag;
    }

    /**
     * 是否是反结账
     */
    public boolean isReveserOrderFlag() {
        return isReveserOrderFlag;
    }
}
