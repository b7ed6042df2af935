/*
 * Keeps one process-wide serial connection to a weighing scale and passes incoming bytes on to
 * registered listeners. init closes any earlier port, then opens a SerialUtils whose data callback
 * walks the listener list on every read, so listeners may be added before or after init. pushMsg
 * writes through the same port. close releases the port, drops all listeners and turns the
 * weight-device setting off in CashierConfigManager. The static supported-device list holds port
 * settings that a caller can pass to init.
 */
package com.jw.iworker.module.erpSystem.cashier.device.steelyard;

import android.util.Log;

import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.SerialModel;
import com.jw.iworker.module.erpSystem.cashier.device.SerialUtils;
import com.jw.iworker.module.erpSystem.cashier.device.callback.SerialDataReceiverListen;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.util.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CashierSteelyardManager {
    private SerialUtils steelyardSerialUtils;
    private static CashierSteelyardManager cashierSteelyardManager;
    private static List<SteelyardDeviceInfo> supportDevice =  new ArrayList<>();
    private List<SerialDataReceiverListen> dataReceiverListens;

    private CashierSteelyardManager() {
    }

    /**
     * Creates the single instance lazily, checking for null both outside and inside the lock, so
     * only the first calls take the lock.
     */
    public static CashierSteelyardManager getInstance() {
        if (cashierSteelyardManager == null) {
            synchronized (CashierPrinterManager.class) {
                if (cashierSteelyardManager == null) {
                    cashierSteelyardManager = new CashierSteelyardManager();
                }
            }
        }
        return cashierSteelyardManager;
    }
    static {
        // This is the only built-in entry; its path, baud rate, data bits, stop bits and parity
        // are what init hands to SerialUtils when this object is passed in.
        supportDevice.add(new SteelyardDeviceInfo(1, "博迪智能秤", "/dev/ttyS4", 19200,8,1,'e',"BODI_steelyard_01"));
    }

    public static List<SteelyardDeviceInfo> getSupportDevice(){
        return supportDevice;
    }

    public void init(SerialModel steelyardDeviceInfo){
        reset();
        if(steelyardDeviceInfo != null){
            try {
                // If opening throws IOException, the field stays null from reset, so later pushMsg
                // calls do nothing and no data reaches the listeners.
                steelyardSerialUtils = new SerialUtils(steelyardDeviceInfo.getPath(), steelyardDeviceInfo.getBaudrate(), steelyardDeviceInfo.getDatabits(), steelyardDeviceInfo.getStopbits(), steelyardDeviceInfo.getParity()) {
                    @Override
                    protected synchronized void onDataReceived(final byte[] buffer, final int size) {
                        if(CollectionUtils.isNotEmpty(getDataReceiverListens())){
                            for(SerialDataReceiverListen serialDataReceiverListen : getDataReceiverListens()){
                                serialDataReceiverListen.onDataReceived(buffer,size);
                            }
                        }
                    }
                };
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("serial_error","steelyard serial port init failure");
            }
        }
    }

    private void reset(){
        if(steelyardSerialUtils != null){
            steelyardSerialUtils.closeSerialPort();
            steelyardSerialUtils = null;
        }
    }


    public void addDataReceiverListen(SerialDataReceiverListen dataReceiverListen){
        if(dataReceiverListen != null){
            getDataReceiverListens().add(dataReceiverListen);
        }
    }

    public void removeDataReceiverListen(SerialDataReceiverListen dataReceiverListen){
        // Reads the field directly, so removing from a manager that has no listeners does not
        // create the list.
        if(dataReceiverListens != null && dataReceiverListen != null){
            getDataReceiverListens().remove(dataReceiverListen);
        }
    }
    public void close(){
        reset();
        if(CollectionUtils.isNotEmpty(getDataReceiverListens())){
            getDataReceiverListens().clear();
        }
        CashierConfigManager.getInstance().setStartWeightDevice(false);
    }

    public List<SerialDataReceiverListen> getDataReceiverListens() {
        if(dataReceiverListens == null){
            dataReceiverListens = new ArrayList<>();
        }
        return dataReceiverListens;
    }


    /**
     * Does nothing when init was never called, when it failed, or after close; exceptions thrown
     * by SerialUtils.pushMsg reach the caller.
     */
    public void pushMsg(byte[] bytes) throws Exception {
        if(steelyardSerialUtils != null){
            steelyardSerialUtils.pushMsg(bytes);
        }
    }
}
