/*
 * Settings screen for a serial-port steelyard: it fills spinners for model, baud rate, data bits,
 * stop bits, parity and port, and preselects them from the saved "config_for_steelyard" object or
 * else the first supported device. Each spinner change rewrites the serial fields and
 * curSelectedDeviceInfo. Save builds a fresh SteelyardDeviceInfo from those fields and persists
 * it. If the start box is checked, it then initialises CashierSteelyardManager, registers
 * dataReceiverListen and pushes a test frame. Replies are fed on the UI thread to the device's
 * action object, which reports connection or weight through toasts.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.device.CashierDeviceConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.SerialDevicesInfo;
import com.jw.iworker.module.erpSystem.cashier.device.SerialUtils;
import com.jw.iworker.module.erpSystem.cashier.device.callback.SerialDataReceiverListen;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.CHexConver;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.CashierSteelyardManager;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.SteelyardDeviceInfo;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SteelyardSettingFragment extends BaseAllFragment implements MaterialSpinner.OnItemSelectedListener {
    private MaterialSpinner mSpiModels;
    private MaterialSpinner mSpiBaudrate;
    private MaterialSpinner mSpiDatabits;
    private MaterialSpinner mSpiStopbits;
    private MaterialSpinner mSpiParity;
    private MaterialSpinner mSpiPort;
    private CheckBox mCkIsStart;
    private Button mBtnSave;

    private TextView mTvSerialInfo;
    private Button mBtnTest;
    private TextView mTvLog;
    /**
     * Mirror the current spinner selections. Parity holds 'n', 'o', 'e' or 's', or the char value
     * 0 until a device or a spinner change sets it; checkOtherOptIsSet treats 0 in any of these as
     * not set.
     */
    private String path;
    private int baudrate, databits, stopbits;
    private char parity;
    /**
     * Stays null until the first save. It is rebuilt on every save and read by the receiver
     * listener and by onDestroy.
     */
    private SteelyardDeviceInfo steelyardDeviceInfo;

    /**
     * Slot 0 is a blank entry, so the port spinner can show no port; real device paths start at
     * index 1.
     */
    private String[] devicePortArr;
    /**
     * Either the saved config object or an entry of supportDevice. onItemSelected mutates it in
     * place.
     */
    private SteelyardDeviceInfo curSelectedDeviceInfo;
    private EditText mEtPostMsg;

    @Override
    protected void initView(View view) {
        mSpiModels = (MaterialSpinner) findViewById(R.id.cashier_set_steelyard_models_spi);
        mSpiBaudrate = (MaterialSpinner) findViewById(R.id.cashier_set_steelyard_baudrate_spi);
        mSpiDatabits = (MaterialSpinner) findViewById(R.id.cashier_set_steelyard_databits_spi);
        mSpiStopbits = (MaterialSpinner) findViewById(R.id.cashier_set_steelyard_stopbits_spi);
        mSpiParity = (MaterialSpinner) findViewById(R.id.cashier_set_steelyard_parity_spi);
        mSpiPort = (MaterialSpinner) findViewById(R.id.cashier_set_steelyard_port_spi);
        mCkIsStart = (CheckBox) findViewById(R.id.cashier_set_steelyard_is_start_ck);
        mBtnSave = (Button) findViewById(R.id.cashier_set_steelyard_save_btn);
        initSpinner();
    }

    /**
     * Spinner positions in mSpiModels index straight into this list, because the titles are added
     * in the same order.
     */
    private List<SteelyardDeviceInfo> supportDevice;

    private void initSpinner() {
        mSpiBaudrate.setItems(getResources().getStringArray(R.array.baudrate));
        mSpiBaudrate.setOnItemSelectedListener(this);
        mSpiDatabits.setItems(getResources().getStringArray(R.array.databits));
        mSpiDatabits.setOnItemSelectedListener(this);
        mSpiStopbits.setItems(getResources().getStringArray(R.array.stopbits));
        mSpiStopbits.setOnItemSelectedListener(this);
        mSpiParity.setItems(getResources().getStringArray(R.array.parity));
        mSpiParity.setOnItemSelectedListener(this);

        ArrayList<String> modelTitles = new ArrayList<>();
        supportDevice = CashierSteelyardManager.getSupportDevice();
        if (CollectionUtils.isNotEmpty(supportDevice)) {
            // A supported model whose devModelCode equals the saved one is replaced by the saved
            // object itself, so its stored port, serial values and start flag become the
            // selection.
            SteelyardDeviceInfo saveSteelyardDeviceInfo = (SteelyardDeviceInfo) CashierDeviceConfigManager.getConfigObject(getContext(), "config_for_steelyard");
            for (int i = 0; i < supportDevice.size(); i++) {
                modelTitles.add(supportDevice.get(i).getName());
                String devModelCode = supportDevice.get(i).getDevModelCode();
                if (saveSteelyardDeviceInfo != null && devModelCode != null && devModelCode.equals(saveSteelyardDeviceInfo.getDevModelCode())) {
                    curSelectedDeviceInfo = saveSteelyardDeviceInfo;
                }
            }
            if (curSelectedDeviceInfo == null) {
                curSelectedDeviceInfo = supportDevice.get(0);
            }
            // Seeded before the port spinner exists, so the setSpinnerChecked call after the port
            // list is built can preselect the saved port.
            path = curSelectedDeviceInfo.getPath();
        }
        mSpiModels.setItems(modelTitles);
        mSpiModels.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                curSelectedDeviceInfo = supportDevice.get(position);
                updateSelectSpinner(curSelectedDeviceInfo);
            }
        });

        try {
            List<SerialDevicesInfo> portList = SerialUtils.getAllDevices();
            // One extra slot for the blank entry. With ports p0 and p1 the array is ["", p0, p1].
            // An empty port list makes get(0) throw; the catch below then shows the toast, and the
            // port spinner gets no items.
            devicePortArr = new String[portList.size() + 1];
            devicePortArr[0] = "";
            devicePortArr[1] = portList.get(0).path;
            for (int i = 1; i < portList.size(); i++) {
                devicePortArr[i + 1] = portList.get(i).path;
            }
            mSpiPort.setItems(devicePortArr);
            mSpiPort.setOnItemSelectedListener(this);
            setSpinnerChecked(mSpiPort, path);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("检测不到串口端口,功能不可用！");
        }
        // Runs after the port spinner is filled, so the device's path can be matched against its
        // items.
        if (curSelectedDeviceInfo != null) {
            updateSelectSpinner(curSelectedDeviceInfo);
        }
    }


    /**
     * Copies the device's values into the fields and selects spinner items by matching text.
     * Numbers are compared as decimal strings, e.g. baudrate 9600 selects the item "9600". If a
     * value is not among the items, the spinner keeps its old selection while the field holds the
     * device value.
     */
    private void updateSelectSpinner(SteelyardDeviceInfo steelyardDeviceInfo) {
        String name = steelyardDeviceInfo.getName();
        setSpinnerChecked(mSpiModels, name);

        baudrate = steelyardDeviceInfo.getBaudrate();
        setSpinnerChecked(mSpiBaudrate, "" + baudrate);

        databits = steelyardDeviceInfo.getDatabits();
        setSpinnerChecked(mSpiDatabits, "" + databits);
        stopbits = steelyardDeviceInfo.getStopbits();
        setSpinnerChecked(mSpiStopbits, "" + stopbits);

        parity = steelyardDeviceInfo.getParity();
        String parityItemString = getParityItemString(parity);
        // A parity char outside n/o/e/s maps to null, so the parity spinner is left unchanged.
        if (!TextUtils.isEmpty(parityItemString)) {
            setSpinnerChecked(mSpiParity, parityItemString);
        }

        path = steelyardDeviceInfo.getPath();
        setSpinnerChecked(mSpiPort, path);
        mCkIsStart.setChecked(steelyardDeviceInfo.isStart());
    }

    /**
     * Linear search that selects the first item whose text equals the value. An empty value or an
     * empty item list leaves the spinner as it is.
     */
    private void setSpinnerChecked(MaterialSpinner spinner, String checkedValue) {
        if (TextUtils.isEmpty(checkedValue)) {
            return;
        }
        List<String> items = spinner.getItems();
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (int i = 0, k = items.size(); i < k; i++) {
            if (checkedValue.equals(items.get(i).toString())) {
                spinner.setSelectedIndex(i);
                break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSerialTest();
            }
        });
    }

    /**
     * Order matters: validate, build the config from the fields, stop on a blank port, detach the
     * old listener, then persist and either start or close the port.
     */
    private void openSerialTest() {
        if (CollectionUtils.isEmpty(CashierSteelyardManager.getSupportDevice())) {
            ToastUtils.showShort("当前没有支持的智能秤设备");
            return;
        }
        if (!checkOtherOptIsSet()) {
            return;
        }
        // Built from the current selection on every save.
        initCreateSteelyardDeviceInfo();
        // The blank port entry ends the save here, with nothing persisted. steelyardDeviceInfo has
        // already been built, though, so onDestroy will still post its event.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // The action is cleared and the listener removed before re-initialising. This keeps
        // repeated saves from registering the same listener twice.
        steelyardDeviceInfo.setSteelyardAction(null);
        CashierSteelyardManager.getInstance().removeDataReceiverListen(dataReceiverListen);

        Toast.makeText(getActivity(), "串口正在初始化为：" + path, Toast.LENGTH_SHORT).show();
        try {
            //打开串口
            steelyardDeviceInfo.setStart(mCkIsStart.isChecked());
            // Saved whether or not the box is checked. Unchecking therefore persists a stopped
            // config, and close() shuts the port.
            CashierDeviceConfigManager.saveConfigObject(getActivity(), "config_for_steelyard", steelyardDeviceInfo);
            if (mCkIsStart.isChecked()) {
                CashierSteelyardManager.getInstance().init(steelyardDeviceInfo);
                CashierSteelyardManager.getInstance().addDataReceiverListen(dataReceiverListen);
                //测试
                String postData = "3B 02 45 45 45 0A";
                // Spaces are stripped so the hex converter receives contiguous digit pairs. The
                // reply to these bytes comes back through dataReceiverListen.
                byte[] bytes = CHexConver.hexStr2Byte(postData.replaceAll(" ", ""));
                CashierSteelyardManager.getInstance().pushMsg(bytes);
            } else {
                CashierSteelyardManager.getInstance().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "串口初始化失败：" + path, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes id, name and model code from the selection, and the serial values from the fields kept
     * in sync by onItemSelected. The start flag is set separately in openSerialTest. With no
     * selection, the previous object, or null, is kept.
     */
    private void initCreateSteelyardDeviceInfo() {
        if (curSelectedDeviceInfo != null) {
            int id = curSelectedDeviceInfo.getId();
            String devModelCode = curSelectedDeviceInfo.getDevModelCode();
            String name = curSelectedDeviceInfo.getName();
            steelyardDeviceInfo = new SteelyardDeviceInfo(id, name, path, baudrate, databits, stopbits, parity, devModelCode);
        }
    }

    /**
     * Reports only the first unset value, checked in the order baud rate, data bits, stop bits,
     * parity. Zero means unset because the fields default to 0.
     */
    private boolean checkOtherOptIsSet() {
        if (baudrate == 0) {
            ToastUtils.showShort("波特率 参数未设置.");
        } else if (databits == 0) {
            ToastUtils.showShort("数据位 参数未设置.");
        } else if (stopbits == 0) {
            ToastUtils.showShort("停止位 参数未设置.");
        } else if (parity == 0) {
            ToastUtils.showShort("校验位 参数未设置.");
        } else {
            return true;
        }
        return false;
    }


    @Override
    protected int getFragmentTag() {
        return R.integer.SteelyardSettingFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_setting_steelyard;
    }


    /**
     * Maps a label by its position in R.array.parity: index 0 to 'n', 1 to 'o', 2 to 'e', 3 to
     * 's'. An empty or unmatched label yields 'n'.
     */
    private char getParity(String s) {
        int i = 'n';
        if (!TextUtils.isEmpty(s)) {
            String[] ParityStrArray = IworkerApplication.getContext().getResources().getStringArray(R.array.parity);

            if (s.equals(ParityStrArray[0])) {
                i = 'n';
            } else if (s.equals(ParityStrArray[1])) {
                i = 'o';
            } else if (s.equals(ParityStrArray[2])) {
                i = 'e';
            } else if (s.equals(ParityStrArray[3])) {
                i = 's';
            }
        }
        return (char) i;
    }

    /**
     * Inverse of getParity. It returns null for any other char.
     */
    private String getParityItemString(char parity) {
        String[] ParityStrArray = IworkerApplication.getContext().getResources().getStringArray(R.array.parity);
        if (parity == 'n') {
            return ParityStrArray[0];
        } else if (parity == 'o') {
            return ParityStrArray[1];
        } else if (parity == 'e') {
            return ParityStrArray[2];
        } else if (parity == 's') {
            return ParityStrArray[3];
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener so later serial data no longer reaches this fragment's toasts.
        CashierSteelyardManager.getInstance().removeDataReceiverListen(dataReceiverListen);
        if (steelyardDeviceInfo != null) {
            // Posted only when a config was built during this screen's life.
            EventBus.getDefault().post(new EventBusBean(9001007));
        }
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        baudrate = Integer.parseInt("" + mSpiBaudrate.getText());
        databits = Integer.parseInt("" + mSpiDatabits.getText());
        stopbits = Integer.parseInt("" + mSpiStopbits.getText());
        parity = getParity("" + mSpiParity.getText());
        path = "" + mSpiPort.getText();

        if (curSelectedDeviceInfo != null) {
            curSelectedDeviceInfo.setBaudrate(baudrate);
            curSelectedDeviceInfo.setDatabits(databits);
            curSelectedDeviceInfo.setStopbits(stopbits);
            curSelectedDeviceInfo.setParity(parity);
            curSelectedDeviceInfo.setPath(path);
        }
    }

    /**
     * synchronized serialises calls on this listener object. Work moves to the UI thread because
     * it shows toasts. If the fragment is detached, getActivity() returns null and the resulting
     * exception is caught below.
     */
    SerialDataReceiverListen dataReceiverListen = new SerialDataReceiverListen() {
        @Override
        public synchronized void onDataReceived(final byte[] buffer, final int size) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Bytes accumulate in the action object until isEnd reports a complete
                        // reply. The reply is then read either as a connection acknowledgement or
                        // as a weight, where -1 marks bad data. Only the valid-weight branch calls
                        // reset.
                        steelyardDeviceInfo.getSteelyardAction().insertData(buffer, size);
                        boolean isEnd = steelyardDeviceInfo.getSteelyardAction().isEnd();
                        if (isEnd) {
                            boolean connected = steelyardDeviceInfo.getSteelyardAction().checkIsConnected();
                            if (connected) {
                                ToastUtils.showShort("串口连接成功!");
                            } else {
                                int weight = steelyardDeviceInfo.getSteelyardAction().getWeight();
                                if (weight == -1) {
                                    ToastUtils.showShort("称重返回异常数据");
                                } else {
                                    ToastUtils.showShort("当次测量重量为: " + weight + getString(R.string.cashier_weight_unit_g));
                                    steelyardDeviceInfo.getSteelyardAction().reset();
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
