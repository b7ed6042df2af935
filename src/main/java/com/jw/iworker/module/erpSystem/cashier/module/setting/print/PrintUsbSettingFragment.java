/*
 * Lets the user pick a supported USB printer model and an attached USB port, run a test print and
 * save the choice. initSpinner loads the supported USB models and the config stored under
 * "config_for_printer", preselects the saved model and port, and fills the port spinner from the
 * printers the USB manager reports. The spinner callbacks keep curSelectedDeviceInfo and its port
 * in step with the selection. Both buttons go through printTest, which opens the chosen device
 * asynchronously. Only after a successful open does it either run a test print on a background
 * pool or save the config and release the connection.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting.print;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.CashierDeviceConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterConnectType;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterDeviceBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.UsbPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierTestPrintTask;
import com.jw.iworker.module.erpSystem.cashier.device.usb.UsbDeviceManager;
import com.jw.iworker.module.erpSystem.cashier.device.usb.UsbDeviceModel;
import com.jw.iworker.module.erpSystem.cashier.device.usb.exception.UsbException;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.ReflectUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * USB 打印机设置
 */
public class PrintUsbSettingFragment extends BaseAllFragment implements MaterialSpinner.OnItemSelectedListener, View.OnClickListener {
    private MaterialSpinner mSpiUsbPrinterModel, mSpiUsbPrinterPort;
    private CheckBox mCkIsStart;
    private Button mBtnConnTest, mBtnSave;
    private UsbDeviceManager usbDeviceManager;
    /**
     * Built by reflection in printTest once the port opens, and reset on save and in onDestroy.
     */
    private UsbPrinter printer;
    /**
     * Keys of the detected printer map. Index i matches item i of the port spinner because both
     * are built by iterating the same unmodified HashMap.
     */
    private String[] usbPortList;
    //已存在的USB打印机信息
    private PrinterDeviceBean curSelectedDeviceInfo;

    @Override
    protected void initView(View view) {

        mSpiUsbPrinterModel = (MaterialSpinner) view.findViewById(R.id.cashier_set_printer_models_spi);
        mSpiUsbPrinterPort = (MaterialSpinner) view.findViewById(R.id.cashier_set_usb_port_spi);
        mCkIsStart = (CheckBox) view.findViewById(R.id.cashier_set_printer_is_start_ck);
        mBtnConnTest = (Button) view.findViewById(R.id.cashier_set_printer_test_btn);
        mBtnSave = (Button) view.findViewById(R.id.cashier_set_printer_save_btn);
        initSpinner();
        mBtnConnTest.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }


    private void initSpinner() {
        mSpiUsbPrinterModel.setItems(getResources().getStringArray(R.array.baudrate));
        mSpiUsbPrinterModel.setOnItemSelectedListener(this);

        mSpiUsbPrinterPort.setOnItemSelectedListener(this);
        ArrayList<String> modelTitles = new ArrayList<>();
        int savedModelIndex = 0;
        //读取USB打印机信息
        List<PrinterDeviceBean> supportDevice = CashierPrinterManager.getSupportDevice(PrinterConnectType.USB);
        if (CollectionUtils.isNotEmpty(supportDevice)) {
            // This is the same key printTest writes on save, so a saved USB printer is matched
            // back to its supported model by model code.
            PrinterDeviceBean saveUsbPrinterModel = (PrinterDeviceBean) CashierDeviceConfigManager.getConfigObject(getContext(), "config_for_printer");
            for (int i = 0; i < supportDevice.size(); i++) {
                PrinterDeviceBean printerDeviceBean = supportDevice.get(i);
                UsbDeviceModel usbDeviceModel = printerDeviceBean.getUsbDeviceModel();
                modelTitles.add(printerDeviceBean.getName());
                //初始化记录下已保存的USB信息
                String devModelCode = usbDeviceModel.getDevModelCode();
                // Example: with supported models [A, B, C] and a saved USB config whose model code
                // equals B's, index 1 is preselected. The saved bean, not the list entry, becomes
                // current, and the checkbox takes the saved start flag.
                if (saveUsbPrinterModel != null && saveUsbPrinterModel.getConnectType() == PrinterConnectType.USB
                        && devModelCode != null
                        && devModelCode.equals(saveUsbPrinterModel.getUsbDeviceModel().getDevModelCode()))
                {
                    curSelectedDeviceInfo = saveUsbPrinterModel;
                    savedModelIndex = i;
                    mCkIsStart.setChecked(saveUsbPrinterModel.getUsbDeviceModel().isStart());
                }
            }
            // If nothing matched, the first supported model is the default, so
            // curSelectedDeviceInfo is non-null whenever the list is non-empty.
            if(curSelectedDeviceInfo == null){
                curSelectedDeviceInfo = supportDevice.get(0);
            }
            // Remembers the saved or default port so the port spinner can be preselected below.
            path = curSelectedDeviceInfo.getUsbDeviceModel().getPortName();
        }

        mSpiUsbPrinterModel.setItems(modelTitles);
        // The selection is only set when titles exist, because with no supported models the
        // spinner stays empty.
        if (!modelTitles.isEmpty()) {
            mSpiUsbPrinterModel.setSelectedIndex(savedModelIndex);
        }
        mSpiUsbPrinterModel.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The position indexes supportDevice directly, because modelTitles was filled in
                // the same order.
                curSelectedDeviceInfo = supportDevice.get(position);
                updateSelectSpinner(curSelectedDeviceInfo);
            }
        });

        // If constructing or querying the USB manager throws, a toast is shown and usbPortList may
        // stay null; printTest checks for that.
        try {
            //initailize UsbManager
            usbDeviceManager = new UsbDeviceManager(getActivity());
            HashMap<String, UsbDevice> usbDeviceList = usbDeviceManager.getUsbDeviceList(UsbDeviceManager.USB_DEVICE_TYPE_PRINTER);
            usbPortList = usbDeviceList.keySet().toArray(new String[]{});
            //检测到的外设为带端口设备列表
            if (usbDeviceList.size() > 0) {
                // Sized to the map, so every slot is then overwritten by a label in map order.
                devicePortArr = new String[usbDeviceList.size()];
                devicePortArr[0]="";
                ArrayList<String> usbDeviceListStrs = getUsbDeviceList(usbDeviceList);
                for (int i = 0; i < usbDeviceListStrs.size(); i++) {
                    //设备名由产商名+端口名组合
                    devicePortArr[i] = usbDeviceListStrs.get(i);
                }
                mSpiUsbPrinterPort.setItems(devicePortArr);
                mSpiUsbPrinterPort.setOnItemSelectedListener(PrintUsbSettingFragment.this);

                // Defaults to the first port, then moves to the port whose key equals the saved
                // path, if one is found.
                mSpiUsbPrinterPort.setSelectedIndex(0);

                //初始化已经获取到的端口
                for (int i = 0; i < usbPortList.length; i++) {
                    if (usbPortList[i].equals(path)) {
                        mSpiUsbPrinterPort.setSelectedIndex(i);
                        break;
                    }
                }

            } else {
                ToastUtils.showShort("检测不到USB打印机！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("检测不到USB端口,功能不可用！");
        }

    }
    /**
     * Shared port key. It holds the saved port during initSpinner and the spinner's current port
     * when printTest runs.
     */
    private String path;
    private String[] devicePortArr;
    /**
     * Called when a model is picked. It syncs the model and port spinners and the checkbox with
     * that model's stored values.
     */
    private void updateSelectSpinner(PrinterDeviceBean curSelectedDeviceInfo) {
        UsbDeviceModel usbDeviceModel = curSelectedDeviceInfo.getUsbDeviceModel();
        //设置打印机型号
        String name = curSelectedDeviceInfo.getName();
        setSpinnerChecked(mSpiUsbPrinterModel,name);
        //设置端口号
        String portName = usbDeviceModel.getPortName();
        setSpinnerChecked(mSpiUsbPrinterPort,portName);


        mCkIsStart.setChecked(usbDeviceModel.isStart());
    }

    /**
     * 选中与给定值相同的条目
     *
     * @param spinner 下拉框
     * @param val     要选中的值
     */
    private void setSpinnerChecked(MaterialSpinner spinner,String val){
        if(!TextUtils.isEmpty(val)){
            List<String> items = spinner.getItems();
            if(CollectionUtils.isNotEmpty(items)){
                for(int i=0,k=items.size();i<k;i++){
                    if(val.equals(items.get(i).toString())){
                        spinner.setSelectedIndex(i);
                        break;
                    }
                }
            }
        }
    }
    @Override
    public void initData() {

    }

    @Override
    protected int getFragmentTag() {
        return R.integer.PrintUsbSettingFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_setting_printer_usb;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // Writes the picked port key into the current model. The position is valid for usbPortList
        // because of the shared iteration order.
        if(curSelectedDeviceInfo != null) {
            UsbDeviceModel usbDeviceModel = curSelectedDeviceInfo.getUsbDeviceModel();
            usbDeviceModel.setPortName(usbPortList[position]);
        }

    }

    /**
     * Builds display labels in map order. On API 21 and up, a manufacturer name M and key K give
     * "M    K"; on older APIs the label is just K.
     */
    private ArrayList<String> getUsbDeviceList(HashMap<String, UsbDevice> usbDeviceList) {
        ArrayList<String> devices = new ArrayList<String>();
        for (Map.Entry<String, UsbDevice> stringUsbDeviceEntry : usbDeviceList.entrySet()) {
            //API 21 起才能获取厂商名
            if (Build.VERSION.SDK_INT >= 21) {
                devices.add(stringUsbDeviceEntry.getValue().getManufacturerName() + "    " + stringUsbDeviceEntry.getKey());
            } else {
                devices.add(stringUsbDeviceEntry.getKey());
            }
        }
        return devices;
    }

    @Override
    public void onClick(View v) {
        //读取选定的USB信息
        //测试连接
        //如果正常保存，则修改配置文件
        switch (v.getId()) {
            case R.id.cashier_set_printer_test_btn:
                printTest(false);
                break;
            case R.id.cashier_set_printer_save_btn:
                printTest(true);
                break;
        }

    }

    /**
     * 打印测试
     *
     * @param isSave 是否保存数据
     */
    private void printTest(final boolean isSave) {

        // Re-reads the port from the spinner so that the test or save uses what is shown now.
        if (usbPortList != null && usbPortList.length > 0)
            path = usbPortList[mSpiUsbPrinterPort.getSelectedIndex()];
        if (curSelectedDeviceInfo != null && !TextUtils.isEmpty(path)) {
            // Re-queries the manager, so a printer unplugged since the screen opened yields null
            // and nothing happens.
            UsbDevice usbDevice = usbDeviceManager.getUsbDeviceList(UsbDeviceManager.USB_DEVICE_TYPE_PRINTER).get(path);
            if (usbDevice != null) {
                //需要连接为打印机
                usbDeviceManager.setNeedUsbDeviceType(UsbDeviceManager.USB_DEVICE_TYPE_PRINTER);
                // Opening is asynchronous, so all of the work happens in this callback and neither
                // button does anything unless the open succeeds.
                usbDeviceManager.setUsbDeviceInitListener(new UsbDeviceManager.OnUsbDeviceInitListener() {
                    @Override
                    public void onGetDeviceSuccess(UsbDevice usbDevice) {

                    }

                    @Override
                    public void onOpenDeviceSuccess(UsbDeviceConnection mDeviceConnection, UsbEndpoint mEndpointIntr) {

                        // The printer class comes from the model's reflective class. If
                        // instantiation yields null, the printer is left unconfigured.
                        printer = (UsbPrinter) ReflectUtils.newInstance(curSelectedDeviceInfo.getRefClass());
                        if (printer != null) {
                            printer.setConnection(mDeviceConnection);
                            printer.setEndpointIntr(mEndpointIntr);
                        }


                        // The start flag is stored on both the bean and its USB model, together
                        // with the port that was just opened, before the bean is persisted.
                        if (isSave) {
                            curSelectedDeviceInfo.setStart(mCkIsStart.isChecked());
                            curSelectedDeviceInfo.getUsbDeviceModel().setStart(mCkIsStart.isChecked());
                            //更新端口号
                            curSelectedDeviceInfo.getUsbDeviceModel().setPortName(path);
                            //执行保存
                            CashierConfigManager.getInstance().setIsStartPrinter(mCkIsStart.isChecked());
                            CashierDeviceConfigManager.saveConfigObject(getActivity(), "config_for_printer", curSelectedDeviceInfo);
                            // Releases the USB manager and closes the shared printer manager so
                            // the saved config can be picked up afresh.
                            usbDeviceManager.onDestroy();
                            CashierPrinterManager.getInstance().close();
                            if (printer != null)
                                printer.reset();
                            ToastUtils.showShort("保存成功");
                            //同步状态
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new EventBusBean(9001012));
                                }
                            },500);

                        } else {
                            // The test print runs on the long-running thread pool. Completion
                            // shows a toast, and failure is only logged.
                            CashierTestPrintTask cashierTestPrintTask = new CashierTestPrintTask();
                            cashierTestPrintTask.setPrinter(printer);
                            cashierTestPrintTask.setPrinterListener(new CashierPrinterListener() {
                                @Override
                                public void onPrintFinish() {
                                    ToastUtils.showShort("打印测试指令发送完成");
                                }

                                @Override
                                public void onPrintFailure(String message) {
                                    Log.e("printer error: ", message);
                                }
                            });
                            ThreadPoolManager.getLongRunThreadPool().execute(cashierTestPrintTask);
                        }

                    }

                    @Override
                    public void onError(UsbException e) {
                        e.printStackTrace();
                    }
                });
                // Starts the open, which reports back through the listener set above.
                usbDeviceManager.openUsb(usbDevice);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both fields may be null if initSpinner failed or no test was run, hence the guards.
        super.onDestroy();
        if (printer != null)
            printer.reset();
        if (usbDeviceManager != null) {
            usbDeviceManager.onDestroy();
        }
    }
}
