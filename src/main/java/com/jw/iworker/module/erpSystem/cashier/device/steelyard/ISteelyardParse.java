/*
 * Contract for a stateful frame parser: bytes are fed in with insertData until isEnd, the weight
 * and status checks then read the collected frame, and reset prepares it for the next frame.
 */
package com.jw.iworker.module.erpSystem.cashier.device.steelyard;

import com.jw.iworker.module.erpSystem.cashier.device.exception.SteelyardException;

import java.io.Serializable;

public interface ISteelyardParse extends Serializable {
    void insertData(byte data);
    void insertData(byte[] data, int size);
    String getByteArrString();
    boolean isEnd();
    void setEnd(boolean end);
    int getWeight();
    boolean checkIsMinus();
    boolean checkIsEnd();
    boolean checkIsConnected();
    boolean checkWeightIsStable();
    SteelyardException checkException();
    void reset();
}
