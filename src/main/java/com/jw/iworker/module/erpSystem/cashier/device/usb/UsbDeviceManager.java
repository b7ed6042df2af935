/*
 * Finds attached USB devices of one interface class, asks the user for access, and opens a
 * connection to the first interface of that class that has a bulk OUT endpoint. openUsb checks
 * that the device is still attached, registers mUsbReceiver and requests permission 200 ms later
 * on the main handler. The permission broadcast then calls setDevice, which claims the interface,
 * stores the connection and endpoint, and unregisters the receiver. Results and errors reach the
 * caller only through OnUsbDeviceInitListener, so it should be set before openUsb. onDestroy
 * closes the connection and detaches both the receiver and the listener.
 */
package com.jw.iworker.module.erpSystem.cashier.device.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.module.erpSystem.cashier.device.usb.exception.OpenUsbDeviceException;
import com.jw.iworker.module.erpSystem.cashier.device.usb.exception.UsbConnectPortNoExistsException;
import com.jw.iworker.module.erpSystem.cashier.device.usb.exception.UsbDeviceNoInterfaceException;
import com.jw.iworker.module.erpSystem.cashier.device.usb.exception.UsbDeviceNoPermissionException;
import com.jw.iworker.module.erpSystem.cashier.device.usb.exception.UsbException;
import com.jw.iworker.util.MainHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UsbDeviceManager  {
    private static String TAG = UsbDeviceManager.class.getName();

    /**
     * USB interface class codes compared with getInterfaceClass: 7 is the printer class and 8 the
     * mass storage class.
     */
    public  static int USB_DEVICE_TYPE_PRINTER = 7;//连接打印机
    public static int USB_DEVICE_TYPE_MASS_STORAGE = 8 ;//读取u盘

    private OnUsbDeviceInitListener listener;
    /**
     * The pending intent and the receiver filter must use this same action string, built from the
     * package name, or the permission result never arrives here.
     */
    private String ACTION_USB_PERMISSION = IworkerApplication.getContext().getPackageName()+".USB_PERMISSION";
    private PendingIntent mPermissionIntent = null;
    private UsbManager usbManager;
    private Context mContext;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbEndpoint mEndpointIntr;
    /**
     * -1 means no class filter in getUsbDeviceList; setDevice then matches no interface and
     * reports UsbDeviceNoInterfaceException.
     */
    private int needGetUsbDeviceType = -1;




    public UsbDeviceManager(Context context){
        mContext = context;
        mPermissionIntent = PendingIntent.getBroadcast(context,0,new Intent(ACTION_USB_PERMISSION),0);
    }


    public UsbDeviceManager(Context context, int needGetUsbDeviceType){
        this(context);
        this.needGetUsbDeviceType = needGetUsbDeviceType;
    }


    public void setNeedUsbDeviceType(int needGetUsbDeviceType){
        this.needGetUsbDeviceType = needGetUsbDeviceType;
    }

    private UsbManager getUsbManager(){
        if(usbManager == null){
            usbManager = (UsbManager) IworkerApplication.getContext().getSystemService(Context.USB_SERVICE);
        }
        return usbManager;
    }


    public HashMap<String, UsbDevice> getUsbDeviceList(){
          HashMap<String, UsbDevice> deviceIterator = getUsbManager().getDeviceList();
          // Keeps a device only when every one of its interfaces has the requested class; one
          // mismatching interface removes it through the iterator, which avoids a
          // ConcurrentModificationException. A device with both a printer interface and one of
          // another class is dropped.
          if(deviceIterator.size() > 0 && needGetUsbDeviceType != -1){
              Iterator<Map.Entry<String, UsbDevice>> iterator = deviceIterator.entrySet().iterator();
              while(iterator.hasNext()){
                  UsbDevice device = iterator.next().getValue();
                  int count = device.getInterfaceCount();
                  for(int i = 0 ; i < count ;i++){
                      UsbInterface anInterface = device.getInterface(i);
                      if(anInterface.getInterfaceClass() != needGetUsbDeviceType){
                          iterator.remove();
                          break;
                      }
                  }
              }
          }
          return deviceIterator;
    }

    //得到想要usb设备
    public HashMap<String, UsbDevice> getUsbDeviceList(int usbDeviceType){
        // This also changes the class that later setDevice calls look for.
        needGetUsbDeviceType = usbDeviceType;
        return getUsbDeviceList();
    }


    /**
     * 返回当前USB设备的通信管理器
     * @return : UsbDeviceConnection
     */
    public UsbDeviceConnection getUsbConnection(){
        return this.mConnection;
    }


    /**
     * 关闭usb端口
     */
    public void closeUsb() {
        if(mConnection != null){
            mConnection.close();
            mConnection = null;
        }
    }

    /**
     * 打开usb设备
     * @param device:
     */
    public void openUsb(final UsbDevice device) {
        // Releases any earlier connection before a new device is requested.
        closeUsb();
        if(device != null){
            // Compares device names against the current device list, so an unplugged device
            // reports UsbConnectPortNoExistsException instead of asking for permission.
            boolean isExists= checkDevicePortIsExists(device.getDeviceName());
            if(isExists){
                regReceiver();
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The answer arrives as the ACTION_USB_PERMISSION broadcast handled by
                        // mUsbReceiver, not as a return value.
                        getUsbManager().requestPermission(device,mPermissionIntent);
                    }
                },200);
            }else{
                if(listener != null ){
                    listener.onError(new UsbConnectPortNoExistsException("Usb 端口不存在，请重新设置"));
                }
            }
        }
    }

    //检查端口是否存在
    private boolean checkDevicePortIsExists(String deviceName) {
        HashMap<String, UsbDevice> deviceList = getUsbManager().getDeviceList();
        if(deviceList != null && deviceList.size() > 0){
             for(Iterator<Map.Entry<String, UsbDevice>> iterator = deviceList.entrySet().iterator();iterator.hasNext();){
                 Map.Entry<String,UsbDevice> usbDeviceEntry = iterator.next();
                 if(usbDeviceEntry.getValue().getDeviceName().equals(deviceName)){
                     return true;
                 }
             }
        }
        return false;
    }

    /**
     * 返回当前USB的通信状态
     * @return: true 表示已连接
     */
    public boolean GetUsbStatus(){
        // Only tells whether a connection object is held; nothing here checks that the device is
        // still attached.
        boolean result = false;
        if(mConnection != null){
            result = true;
        }
        return result;
    }

    public void setDevice(UsbDevice device) {
        if (device != null) {
            // find the first interface of the requested class with a bulk OUT endpoint
            mDevice = null;
            mConnection = null;
            mEndpointIntr = null;
            // Both loops leave their counter at the bound when nothing matches. i ==
            // UsbEndpointCount means this interface has no bulk OUT endpoint, and j == count means
            // no interface of the class had one. intf and ep keep the last values seen, so they
            // are used only after the j check.
            int count = 0,i = 0,j = 0;
            UsbInterface intf = null;
            UsbEndpoint ep = null;
            count = device.getInterfaceCount();
            for (j = 0; j < count; j++) {
                intf = device.getInterface(j);
                if (intf.getInterfaceClass() == needGetUsbDeviceType) {
                    int UsbEndpointCount = intf.getEndpointCount();
                    for (i = 0; i < UsbEndpointCount; i++) {
                        ep = intf.getEndpoint(i);
                        if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                            if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)
                                break;
                          }
                         }
                    if (i != UsbEndpointCount) //get the needed endpoint
                        break;
                }
            }

            if (j == count) {//no usb device
                Log.i(TAG, "no usb device");
                if(listener != null){
                    listener.onError(new UsbDeviceNoInterfaceException("该usb设备 没有可操作的 usb Interface"));
                }
                return;
            }
            mEndpointIntr = ep;

            if (device != null) {
                UsbDeviceConnection connection = getUsbManager().openDevice(device);
                // claimInterface with force true detaches a kernel driver if one holds the
                // interface; on failure the opened connection is closed rather than kept.
                if(connection != null && connection.claimInterface(intf, true)) {
                    Log.i(TAG,"usb设备打开成功！ ");
                    mDevice = device;
                    mConnection = connection;
                    // The receiver is removed only on success; after a failure or a denied
                    // permission it stays registered until unRegReceiver or onDestroy.
                    unRegReceiver();
                    if(listener != null){
                        listener.onOpenDeviceSuccess(mConnection,mEndpointIntr);
                    }
                }else{
                    Log.i(TAG,"usb设备打开失败！ ");
                    if(connection != null){
                        connection.close();
                    }
                    mConnection = null;
                    if(listener != null){
                        listener.onError(new OpenUsbDeviceException("USB设备打开失败"));
                    }
                }
            }
        }
        // With a null device this clears mDevice while keeping any current connection; on success
        // it equals the device just opened.
        mDevice = mConnection != null ? device : null;
    }



    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action= intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks the receiver object, so permission broadcasts are handled one at a time.
                synchronized (this){
                    UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED,false)){
                        if(device != null){
                            // setDevice runs first, so onOpenDeviceSuccess or onError reaches the
                            // listener before onGetDeviceSuccess, and onGetDeviceSuccess fires
                            // even when opening failed.
                            setDevice(device);
                            if(listener != null){//向外公布打开设备消息
                                listener.onGetDeviceSuccess(device);
                            }
                        }
                    }else{
                        if(listener != null){
                            listener.onError(new UsbDeviceNoPermissionException("请求的usb设备无权限"));
                        }
                        Log.e("usb","request use permission failure");
                    }
                }
            }
        }
    };

    private boolean isRegedReceiver = false;
    public void regReceiver(){
        // The flag prevents registering twice and unregistering an unregistered receiver, which
        // Android rejects with IllegalArgumentException.
        if(mUsbReceiver != null && !isRegedReceiver){
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            mContext.registerReceiver(mUsbReceiver, filter);
            isRegedReceiver = true;
        }
    }

    public void unRegReceiver(){
        if(mUsbReceiver != null && isRegedReceiver){
            mContext.unregisterReceiver(mUsbReceiver);
            isRegedReceiver = false;
        }
    }


    public void onDestroy(){
        closeUsb();
        unRegReceiver();
        // With the receiver set to null, regReceiver and unRegReceiver do nothing afterwards, so
        // this instance can no longer receive permission results.
        mUsbReceiver = null;
        listener = null;
    }


    public UsbEndpoint getEndpointIntr(){
        return mEndpointIntr;
    }
    public UsbDevice getUsbDevice(){
        return mDevice;
    }



    /**
     * onError carries each failure type; onOpenDeviceSuccess hands over the claimed connection and
     * the bulk OUT endpoint for sending data.
     */
    public interface OnUsbDeviceInitListener{
        void onError(UsbException e);
        void onGetDeviceSuccess(UsbDevice device);
        void onOpenDeviceSuccess(UsbDeviceConnection connection, UsbEndpoint mEndpointIntr);
    }


    public void setUsbDeviceInitListener(OnUsbDeviceInitListener listener){
        this.listener = listener;
    }



}
