/*
 * Builds a settings screen for a serial-port receipt printer: spinners for port, model, baud rate,
 * data bits, stop bits and parity, a start checkbox, and Test and Save buttons. initSpinner fills
 * the spinners, preselects the device saved under the "config_for_printer" key when its model code
 * matches, and copies that device's serial parameters into the fields and spinners through
 * updateSelectSpinner. Spinner changes write the chosen values back into the current device's
 * SerialModel. Test opens the port and sends a test print on a background pool, while Save
 * persists the current device and then either closes the printer or posts an event.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting.print;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.CashierDeviceConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.SerialDevicesInfo;
import com.jw.iworker.module.erpSystem.cashier.device.SerialModel;
import com.jw.iworker.module.erpSystem.cashier.device.SerialUtils;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterConnectType;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterDeviceBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierTestPrintTask;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ReflectUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrintSerialSettingFragment extends BaseAllFragment implements View.OnClickListener,MaterialSpinner.OnItemSelectedListener {

    private MaterialSpinner mSpiPort;
    private MaterialSpinner mSpiModels;
    private MaterialSpinner mSpiBaudrate;
    private MaterialSpinner mSpiDatabits;
    private MaterialSpinner mSpiStopbits;
    private MaterialSpinner mSpiParity;
    private CheckBox mCkIsStart;
    private Button mBtnConnTest;
    private Button mBtnSave;

    /**
     * Device whose settings are being edited; it stays null when no COM device is supported, and
     * onClick then does nothing.
     */
    private PrinterDeviceBean curSelectedDeviceInfo;

    /**
     * Port paths shown in the port spinner, with an extra entry at index 0 ahead of the detected
     * devices.
     */
    private String[] devicePortArr;
    /**
     * Serial parameters mirrored from the spinners; a value of zero (or the zero char for parity)
     * counts as unset in checkOtherOptIsSet.
     */
    private int baudrate;
    private int databits;
    private int stopbits;
    private char parity;
    private String path;


    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_setting_printer_serial;
    }


    @Override
    protected void initView(View view) {
        mSpiPort = (MaterialSpinner) findViewById(R.id.cashier_set_printer_port_spi);
        mSpiModels = (MaterialSpinner) findViewById(R.id.cashier_set_printer_models_spi);
        mSpiBaudrate = (MaterialSpinner) findViewById(R.id.cashier_set_printer_baudrate_spi);
        mSpiDatabits = (MaterialSpinner) findViewById(R.id.cashier_set_printer_databits_spi);
        mSpiStopbits = (MaterialSpinner) findViewById(R.id.cashier_set_printer_stopbits_spi);
        mSpiParity = (MaterialSpinner) findViewById(R.id.cashier_set_printer_parity_spi);
        mCkIsStart = (CheckBox) findViewById(R.id.cashier_set_printer_is_start_ck);
        mBtnConnTest = (Button) findViewById(R.id.cashier_set_printer_test_btn);
        mBtnSave = (Button) findViewById(R.id.cashier_set_printer_save_btn);

        // Spinners are filled here, once every view has been looked up.
        initSpinner();
    }

    private void initSpinner() {
        //波特率
        mSpiBaudrate.setItems(getResources().getStringArray(R.array.baudrate));
        mSpiBaudrate.setOnItemSelectedListener(this);

        //数据位
        mSpiDatabits.setItems(getResources().getStringArray(R.array.databits));
        mSpiDatabits.setOnItemSelectedListener(this);

        //停止位
        mSpiStopbits.setItems(getResources().getStringArray(R.array.stopbits));
        mSpiStopbits.setOnItemSelectedListener(this);

        //校验位
        mSpiParity.setItems(getResources().getStringArray(R.array.parity));
        mSpiParity.setOnItemSelectedListener(this);

        //设备列表
        final ArrayList<String> modelTitles = new ArrayList<String>();
        // Only printers that connect over COM are listed, and their order matches modelTitles, so
        // a spinner position indexes straight into supportDevice.
        final List<PrinterDeviceBean> supportDevice = CashierPrinterManager.getSupportDevice(PrinterConnectType.COM);
        if(CollectionUtils.isNotEmpty(supportDevice)) {
            // The saved bean, not the list entry, becomes the current device, so the serial
            // settings saved last time are the ones shown.
            PrinterDeviceBean savePrinterSerialModel = (PrinterDeviceBean) CashierDeviceConfigManager.getConfigObject(getContext(), "config_for_printer");

            for (int i = 0; i < supportDevice.size(); i++) {
                PrinterDeviceBean printerDeviceBean = supportDevice.get(i);
                SerialModel serialModel = printerDeviceBean.getSerialModel();
                modelTitles.add(printerDeviceBean.getName());

                // 比较当前遍历到的设备 是否就是 本地保存的默认设备(若有)
                String devModelCode = serialModel.getDevModelCode();
                if(savePrinterSerialModel != null
                        && savePrinterSerialModel.getConnectType() == PrinterConnectType.COM
                        && devModelCode != null && devModelCode.equals(savePrinterSerialModel.getSerialModel().getDevModelCode())) {
                    curSelectedDeviceInfo = savePrinterSerialModel;
                    mCkIsStart.setChecked(savePrinterSerialModel.isStart());
                }
            }

            // With no saved match, the first supported device is the default.
            if(curSelectedDeviceInfo == null) {
                curSelectedDeviceInfo = supportDevice.get(0);
            }

            path = curSelectedDeviceInfo.getSerialModel().getPath();

        }
        mSpiModels.setItems(modelTitles);
        // Choosing a model switches to that list entry and reloads every spinner from its
        // SerialModel, dropping any edits made to the device chosen before.
        mSpiModels.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                curSelectedDeviceInfo = supportDevice.get(position);
                updateSelectSpinner(curSelectedDeviceInfo);
            }
        });

        //串口列表
        try {
            // Scanning the ports may throw; the catch below then shows a toast and leaves the port
            // spinner empty, and the device values are still applied afterwards.
            List<SerialDevicesInfo> portList = SerialUtils.getAllDevices();
            devicePortArr = new String[portList.size() + 1];

            // Slot 0 holds an empty entry ahead of the listed devices, so a blank choice is
            // always offered.
            devicePortArr[0] = "";

            for (int i = 0; i < portList.size(); i++) {
                devicePortArr[i + 1] = portList.get(i).path;
            }
            mSpiPort.setItems(devicePortArr);
            mSpiPort.setOnItemSelectedListener(this);

            // Preselects the port stored on the current device; if the path is not among the
            // detected ports, the selection is left as it is.
            setSpinnerChecked(mSpiPort, path);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("检测不到串口端口,功能不可用！");
        }

        // Runs after the port spinner is filled, so the device's port can be selected as well.
        if(curSelectedDeviceInfo != null) {
            updateSelectSpinner(curSelectedDeviceInfo);
        }
    }

    /**
     * Checks the four serial fields in order and shows a toast for the first unset one; returns
     * true only when all four are nonzero.
     */
    private boolean checkOtherOptIsSet() {
        boolean canSave = false;
        if(baudrate == 0) {
            ToastUtils.showShort("波特率 参数未设置");
        } else if(databits == 0) {
            ToastUtils.showShort("数据位 参数未设置");
        } else if(stopbits == 0) {
            ToastUtils.showShort("停止位 参数未设置");
        } else if(parity == 0) {
            ToastUtils.showShort("校验位 参数未设置");
        } else {
            canSave = true;
        }
        return canSave;
    }


    /**
     * Copies the device's serial parameters into the fields and selects the matching spinner
     * items, turning numbers into text first, e.g. a baud rate of 9600 selects the item "9600".
     */
    private void updateSelectSpinner(PrinterDeviceBean printerDeviceInfo) {
        SerialModel serialModel = printerDeviceInfo.getSerialModel();

        String name = serialModel.getName();
        setSpinnerChecked(mSpiModels, name);

        baudrate = serialModel.getBaudrate();
        setSpinnerChecked(mSpiBaudrate, baudrate + "");

        databits = serialModel.getDatabits();
        setSpinnerChecked(mSpiDatabits, databits + "");

        stopbits = serialModel.getStopbits();
        setSpinnerChecked(mSpiStopbits, stopbits + "");

        parity = serialModel.getParity();
        // A parity char outside n/o/e/s gives null, and the parity spinner is then left unchanged,
        // while the field still keeps the char.
        String parityItemString = getParityItemString(parity);
        if(! TextUtils.isEmpty(parityItemString)) {
            setSpinnerChecked(mSpiParity, parityItemString);
        }

        path = serialModel.getPath();
        setSpinnerChecked(mSpiPort, path);

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBtnConnTest.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }

    @Override
    protected int getFragmentTag() {
        // The fragment tag is an integer resource id.
        return R.integer.PrintSerialSettingFragment;
    }


    /**
     * Selects the first item whose text equals checkedValue exactly; a null or empty value, an
     * empty item list or no match leaves the selection unchanged.
     */
    private void setSpinnerChecked(MaterialSpinner spinner, String checkedValue) {
        if(!TextUtils.isEmpty(checkedValue)) {
            List<String> items = spinner.getItems();
            if(CollectionUtils.isNotEmpty(items)) {
                int k = items.size();
                for (int i = 0; i < k; i++) {
                    String s = items.get(i).toString();
                    if(checkedValue.equals(s)) {
                        spinner.setSelectedIndex(i);
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Without a current device, neither button does anything.
        if(curSelectedDeviceInfo == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.cashier_set_printer_test_btn:  // 测试

                // 判断选项参数都已设置好
                if(checkOtherOptIsSet()) {
                    // 测试 数据是否正确
                    try {
                        // The manager is initialised with the current device and must supply a
                        // serial output stream before a printer can be built.
                        CashierPrinterManager.getInstance().init(curSelectedDeviceInfo);
                        OutputStream serialOutputStream = CashierPrinterManager.getInstance().getSerialOutputStream();

                        IPrinter printer = null;
                        if(serialOutputStream != null) {
                            // Builds the printer from the device's class through its
                            // single-OutputStream constructor; if there is no stream, printer
                            // stays null and nothing further happens, with no message.
                            printer = (IPrinter) ReflectUtils.newInstance(curSelectedDeviceInfo.getRefClass(),
                                    new Class[]{OutputStream.class}, serialOutputStream );
                        }

                        if(printer != null) {
                            ToastUtils.showShort("串口连接成功");
                            // The new printer is registered with the manager and also given to the
                            // test task.
                            CashierPrinterManager.getInstance().setPrinter(printer);

                            // 连接成功后, 开启任务打印测试联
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
                            // The test print runs on the long-running thread pool, so the click
                            // handler returns at once; the result comes back only through the
                            // listener.
                            ThreadPoolManager.getLongRunThreadPool().execute(cashierTestPrintTask);

                        }

                    } catch (SecurityException e1) {
                        e1.printStackTrace();
                        ToastUtils.showLong("打印机连接失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("打印机连接失败");
                    }
                }

                break;
            case R.id.cashier_set_printer_save_btn:  // 仅 保存

                // 保存为 本地 选中的配置设备
                curSelectedDeviceInfo.setStart(mCkIsStart.isChecked());
                CashierConfigManager.getInstance().setIsStartPrinter(mCkIsStart.isChecked());
                CashierDeviceConfigManager.saveConfigObject(getActivity(), "config_for_printer", curSelectedDeviceInfo);
                ToastUtils.showShort("保存成功");

                // Unchecking start closes the printer manager, while checking it posts an
                // EventBusBean carrying the code 9001012.
                if(! mCkIsStart.isChecked()) {
                    CashierPrinterManager.getInstance().close();
                    break;
                } else {
                    EventBus.getDefault().post( new EventBusBean(9001012) );
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared by the baud, data, stop, parity and port spinners; on any change it rereads all five,
     * so the fields always match what is shown. The three numeric spinners must show integer text
     * for parseInt.
     */
    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        baudrate = Integer.parseInt(mSpiBaudrate.getText() + "");
        databits = Integer.parseInt(mSpiDatabits.getText() + "");
        stopbits = Integer.parseInt(mSpiStopbits.getText() + "");
        parity = getParity(mSpiParity.getText() + "");
        // Picking the first port entry sets the path to the empty string.
        path = mSpiPort.getText() + "";

        // Edits land in the current bean's SerialModel in place, so a later Save or Test uses them
        // without any further copying.
        if(curSelectedDeviceInfo != null) {
            // 更新 当前选中设备
            SerialModel serialModel = curSelectedDeviceInfo.getSerialModel();
            serialModel.setBaudrate(baudrate);
            serialModel.setDatabits(databits);
            serialModel.setStopbits(stopbits);
            serialModel.setParity(parity);
            serialModel.setPath(path);
        }
    }


    /**
     * Maps the parity text to a char by its position in R.array.parity: index 0 gives 'n', 1 'o',
     * 2 'e', 3 's'. Empty or unmatched text falls back to 'n', so the parity field is never left
     * unset after a spinner change.
     */
    private char  getParity(String s) {char p = 'n';
        if(!TextUtils.isEmpty(s)) {
            String[] ParityStrArray = IworkerApplication.getContext().getResources().getStringArray(R.array.parity);
            if(s.equals(ParityStrArray[0]) ) {
                p = 'n';
            } else if (s.equals(ParityStrArray[1])) {
                p = 'o';
            } else if(s.equals(ParityStrArray[2])) {
                p = 'e';
            } else if(s.equals(ParityStrArray[3])) {
                p = 's';
            }
        }
        return p;
    }

    /**
     * The reverse of getParity over the same four array positions, giving null for any other char.
     */
    private String getParityItemString(char parity) {
        String[] ParityStrArray = IworkerApplication.getContext().getResources().getStringArray(R.array.parity);

        return parity == 'n' ? ParityStrArray[0] :
                parity == 'o' ? ParityStrArray[1] :
                parity == 'e' ? ParityStrArray[2] :
                parity == 's' ? ParityStrArray[3] :
                null ;
    }
}
