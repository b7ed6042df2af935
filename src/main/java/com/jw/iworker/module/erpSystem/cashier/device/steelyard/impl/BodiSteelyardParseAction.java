/*
 * Parses six-byte scale frames that start with the 02 flag and end with the 0A flag, and holds the
 * command strings sent to the scale. insertData fills a fixed buffer and marks the frame ended
 * either when both flags sit at positions 0 and 5 or when more bytes arrive into a full buffer.
 * Weight and status are read only from an ended frame, and reset must run before the next frame is
 * collected.
 */
package com.jw.iworker.module.erpSystem.cashier.device.steelyard.impl;

import android.text.TextUtils;

import com.jw.iworker.module.erpSystem.cashier.device.exception.SteelyardException;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.CHexConver;
import com.jw.iworker.module.erpSystem.cashier.device.steelyard.ISteelyardParse;
import com.jw.iworker.util.StringUtils;

public class BodiSteelyardParseAction implements ISteelyardParse {
    public static final String SEND_CONNECT_COMMAND =
            "3B 02 55 1F 55 0A";
    public static final String SEND_NORMAL_WEIGHTING_COMMAND =
            "3B 02 40 40 40 0A";
    public static final String SEND_SWITCH_GROSS_OUTPUT_COMMAND =
            "3B 02 43 43 43 0A";
    public static final String SEND_PEEL_COMMAND =
            "3B 02 44 44 44 0A";
    public static final String SEND_READ_CUR_MEASURE_COMMAND =
            "3B 02 45 45 45 0A";
    public static final String RECRIVER_FIRST_HEX_FLAG = "02";
    public static final String RECRIVER_END_HEX_FLAG = "0A";
    public static final String RECRIVER_CONNECTED_HEX_FLAG = "0255AA55AA0A";

    private boolean isEnd;
    private byte[] dataByte = new byte[6];
    private int curIndex = 0; // dataByte 的游标头位置

    @Override
    public void insertData(byte data) {
        // A seventh byte is dropped and only marks the frame ended, so isEnd alone does not mean
        // the flags matched; checkIsEnd tells the two cases apart.
        if(curIndex == 6){
            isEnd = true;
            return;
        }
        dataByte[curIndex] = data;
        curIndex ++;
        if(checkIsEnd()){
            isEnd = true;
        }
    }

    @Override
    public void insertData(byte[] data,int size){
        // Stops at the frame end or at a full buffer, and bytes of data after that point are not
        // stored; a size larger than data.length would throw.
        if(size > 0){
            for (int i = 0; i < size; i++) {
                if(curIndex == 6){
                    isEnd = true;
                    break;
                }
                dataByte[curIndex] = data[i];
                curIndex ++;
                if(checkIsEnd()){
                    isEnd = true;
                    break;
                }
            }
        }
    }

    @Override
    public String getByteArrString() {
        String string = StringUtils.bytesToHexString(dataByte);
        return string;
    }

    @Override
    public boolean isEnd() {
        return isEnd;
    }

    @Override
    public void setEnd(boolean end) {
        this.isEnd = end;
    }

    @Override
    public int getWeight() {
        if(isEnd()){
            int weight = 0;
            // A set top bit in byte 1 makes the weight -1 instead of a value.
            if(checkIsMinus()){
                weight = -1;
            }else{
                // Bytes 1 to 3 are read as one big-endian unsigned number, so 00 01 F4 yields 500.
                byte[] weightByte = {dataByte[1],dataByte[2],dataByte[3]};
                String weightHexString = StringUtils.bytesToHexString(weightByte);
                weight = Integer.parseInt(weightHexString,16);
            }
            return weight;
        }
        return 0;
    }

    @Override
    public boolean checkIsMinus() {
        if(isEnd()){
            byte flag = dataByte[1];
            // Setting bit 8 before toBinaryString forces nine digits, and dropping the first
            // leaves exactly eight, so charAt(0) is bit 7 of the byte: 0x80 gives 10000000 and
            // returns true.
            String result  =Integer.toBinaryString((flag & 0xFF) | 0x100).substring(1);
            if(!TextUtils.isEmpty(result) && result.charAt(0) == '1'){
                return true;
            }
        }
        return false;
    }

    @Override
    public void reset() {
        dataByte = new byte[6];
        curIndex = 0;
        isEnd = false;
    }

    @Override
    public boolean checkIsEnd() {
        // After reset the buffer is all zero, so this can match only once the sixth byte has been
        // written.
        String start = CHexConver.byte2HexStr(new byte[]{dataByte[0]});
        String end = CHexConver.byte2HexStr(new byte[]{dataByte[5]});
        if(RECRIVER_FIRST_HEX_FLAG.equalsIgnoreCase(start)
                && RECRIVER_END_HEX_FLAG.equalsIgnoreCase(end)){
            return true;
        }
        return false;
    }

    @Override
    public SteelyardException checkException() {
        return null;
    }

    @Override
    public boolean checkIsConnected() {
        return RECRIVER_CONNECTED_HEX_FLAG.equals(getByteArrString());
    }

    @Override
    public boolean checkWeightIsStable() {
        if(isEnd()){
            // The third character of byte 4's binary form, as padded by fillZeroToBinaryString,
            // decides stability.
            int stateNum = Integer.parseInt(CHexConver.byte2HexStr(new byte[]{dataByte[4]}),16);
            String binaryString = CHexConver.fillZeroToBinaryString(Integer.toBinaryString(stateNum));
            if(binaryString.charAt(2) == '1'){
                return true;
            }
        }
        return false;
    }
}
