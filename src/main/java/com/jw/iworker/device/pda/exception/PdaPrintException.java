/*
 * Printer error that may carry a numeric device status, which getErrorDesc maps to a user-facing
 * message.
 */
package com.jw.iworker.device.pda.exception;

public class PdaPrintException extends PdaException {
    public PdaPrintException(String message) {
        super(message);
    }

    public PdaPrintException(int status, String message) {
        super(status, message);
    }

    public String getErrorDesc() {
        String des = "";
        // Only 240 (over-temperature), 241 (out of paper) and 242 (init failure) have text; any
        // other status, including the default from the message-only constructor, yields an empty
        // string.
        switch (status) {
            case 241:
                des = "当前打印机缺纸，请补充!";
                break;
            case 240:
                des = "温度过高，最高不可超过65摄氏度";
                break;
            case 242:
                des = "设备初始化失败，请重试!";
                break;
        }
        return des;
    }
}
