/*
 * Serial port settings for a scale, together with the frame parser used to read its output.
 */
package com.jw.iworker.module.erpSystem.cashier.device.steelyard;

import com.jw.iworker.module.erpSystem.cashier.device.SerialModel;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.impl.BodiSteelyardParseAction;

public class SteelyardDeviceInfo extends SerialModel {
   private ISteelyardParse steelyardAction ;

   public SteelyardDeviceInfo(String name, String path, int baudrate, int databits, int stopbits, char parity, String devModelCode) {
      super(name, path, baudrate, databits, stopbits, parity, devModelCode);
   }

   public SteelyardDeviceInfo(int id, String name, String path, int baudrate, int databits, int stopbits, char parity, String devModelCode) {
      super(id, name, path, baudrate, databits, stopbits, parity, devModelCode);
   }

   /**
    * Creates a BodiSteelyardParseAction on first use whatever the device, unless
    * setSteelyardAction supplied another; the same stateful parser is returned on every call, so
    * callers sharing this object share its frame buffer.
    */
   public ISteelyardParse getSteelyardAction() {
      if(steelyardAction == null){
         steelyardAction = new BodiSteelyardParseAction();
      }
      return steelyardAction;
   }

   public void setSteelyardAction(ISteelyardParse steelyardAction) {
      this.steelyardAction = steelyardAction;
   }
}
