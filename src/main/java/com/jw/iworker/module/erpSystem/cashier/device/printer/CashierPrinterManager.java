/*
 * Process-wide holder for the receipt printer. It keeps the table of supported models, opens the
 * serial port for a COM printer, holds the IPrinter in current use and runs print tasks on a
 * thread pool. init opens the port whose stream getSerialOutputStream exposes, and setPrinter
 * stores the printer that print hands to each task. close resets that printer and closes the port.
 * With no printer set, print reports failure to the task's listener through MainHandler instead of
 * running the task.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer;

import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.erpSystem.cashier.device.SerialModel;
import com.jw.iworker.module.erpSystem.cashier.device.SerialUtils;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.impl.SPRT_POS58IVS;
import com.jw.iworker.module.erpSystem.cashier.device.printer.impl.Xprinter_58_Usb;
import com.jw.iworker.module.erpSystem.cashier.device.printer.impl.Xprinter_80;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierBasePrintTask;
import com.jw.iworker.module.erpSystem.cashier.device.usb.UsbDeviceModel;
import com.jw.iworker.util.MainHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 进程内唯一的小票打印机: 串口连接, 当前打印机与打印任务的执行
 */
public class CashierPrinterManager {
    private static CashierPrinterManager cashierPrinterManager;
    /**
     * Master table, filled once in the static block; callers only ever receive copies from
     * getSupportDevice.
     */
    private static final List<PrinterDeviceBean> supportDevice = new ArrayList<>();

    static {
        // Both serial models use /dev/ttyS1 at 9600 baud, 8 data bits, 1 stop bit and parity 'n';
        // the USB entry carries only a model code.
        supportDevice.add(new PrinterDeviceBean("芯烨 80mm 打印机", Xprinter_80.class,
                new SerialModel(1, "芯烨 80mm 打印机", "/dev/ttyS1", 9600, 8, 1, 'n', "Xprinter_80_01")));
        supportDevice.add(new PrinterDeviceBean("思普瑞特 POS58IV-S", SPRT_POS58IVS.class,
                new SerialModel(2, "思普瑞特 POS58IV-S", "/dev/ttyS1", 9600, 8, 1, 'n', "SPRT_POS58IVS_01")));
        supportDevice.add(new PrinterDeviceBean("芯烨 58mm USB 打印机", Xprinter_58_Usb.class,
                new UsbDeviceModel("Xprinter_58_Usb_01")));
    }

    private SerialUtils serialUtils;
    private IPrinter curPrinter;

    private CashierPrinterManager() {
    }

    public static CashierPrinterManager getInstance() {
        // The unsynchronized check skips the lock once the instance exists. The second check
        // inside the lock stops two racing threads from both creating an instance.
        if (cashierPrinterManager == null) {
            synchronized (CashierPrinterManager.class) {
                if (cashierPrinterManager == null) {
                    cashierPrinterManager = new CashierPrinterManager();
                }
            }
        }
        return cashierPrinterManager;
    }

    /**
     * 某种连接方式下支持的打印机 (每次返回新的对象, 调用方可修改)
     */
    public static List<PrinterDeviceBean> getSupportDevice(PrinterConnectType connectType) {
        List<PrinterDeviceBean> result = new ArrayList<>();
        for (PrinterDeviceBean bean : supportDevice) {
            // Entries of other connection types are skipped; a null connectType matches none of
            // them and gives an empty list.
            if (bean.getConnectType() == connectType) {
                // Builds a fresh SerialModel, so a caller's setPath, setBaudrate or setStart on
                // the result changes only the copy, not the master table.
                if (connectType == PrinterConnectType.COM) {
                    SerialModel m = bean.getSerialModel();
                    result.add(new PrinterDeviceBean(bean.getName(), bean.getRefClass(),
                            new SerialModel(m.getId(), m.getName(), m.getPath(), m.getBaudrate(), m.getDatabits(),
                                    m.getStopbits(), m.getParity(), m.getDevModelCode())));
                } else {
                    result.add(new PrinterDeviceBean(bean.getName(), bean.getRefClass(),
                            new UsbDeviceModel(bean.getUsbDeviceModel().getDevModelCode())));
                }
            }
        }
        return result;
    }

    /**
     * 打开串口打印机的串口 (USB 打印机由 UsbDeviceManager 打开)
     */
    public synchronized void init(PrinterDeviceBean deviceBean) throws IOException {
        // Closes any previous port first. Calling init again switches ports, and init(null) or a
        // USB device leaves no serial port open.
        closeSerial();
        if (deviceBean != null && deviceBean.getConnectType() == PrinterConnectType.COM && deviceBean.getSerialModel() != null) {
            SerialModel m = deviceBean.getSerialModel();
            // If opening fails, the exception propagates and serialUtils stays null, because the
            // old port is already closed.
            serialUtils = new SerialUtils(m.getPath(), m.getBaudrate(), m.getDatabits(), m.getStopbits(), m.getParity()) {
                @Override
                protected void onDataReceived(byte[] buffer, int size) {
                    // 打印机回传的状态数据不处理
                }
            };
        }
    }

    public synchronized OutputStream getSerialOutputStream() {
        // Null before init, after close, or for a USB device. When the configured node does not
        // exist, this is the in-memory buffer.
        return serialUtils != null ? serialUtils.getOutputStream() : null;
    }

    public synchronized void setPrinter(IPrinter printer) {
        this.curPrinter = printer;
    }

    public synchronized IPrinter getCurPrinter() {
        return curPrinter;
    }

    /**
     * 在线程池中执行打印任务; 没有打印机时回调失败
     */
    public void print(final CashierBasePrintTask task) {
        // Takes the printer once under the lock; the task keeps that reference even if setPrinter
        // or close changes the field afterwards.
        IPrinter printer = getCurPrinter();
        if (printer == null) {
            final CashierPrinterListener listener = task.getPrinterListener();
            if (listener != null) {
                // The failure is posted through MainHandler rather than called directly, which
                // matches the listener's main-thread contract.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPrintFailure("打印机未启动");
                    }
                });
            }
            return;
        }
        task.setPrinter(printer);
        // Runs asynchronously on the long-running pool; print returns as soon as the task is
        // queued.
        ThreadPoolManager.getLongRunThreadPool().execute(task);
    }

    private void closeSerial() {
        if (serialUtils != null) {
            serialUtils.closeSerialPort();
            serialUtils = null;
        }
    }

    /**
     * 释放当前打印机和串口
     */
    public synchronized void close() {
        // Resets the printer before closing the port, so the printer drops its stream reference
        // before that stream is closed.
        if (curPrinter != null) {
            curPrinter.reset();
            curPrinter = null;
        }
        closeSerial();
    }
}
