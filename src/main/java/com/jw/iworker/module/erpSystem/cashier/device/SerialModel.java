/*
 * Serializable bundle of serial-port settings plus a name, id and device model code.
 * CashierPrinterManager.getSupportDevice copies it field by field, and CashierPrinterManager.init
 * reads it to open the port.
 */
package com.jw.iworker.module.erpSystem.cashier.device;

import java.io.Serializable;

/**
 * 串口设备参数 (路径, 波特率, 数据位, 停止位, 校验位)
 */
public class SerialModel implements Serializable {
    /**
     * Stays 0 when built through the seven-argument constructor; only the eight-argument one sets
     * it.
     */
    private int id;
    private String name;
    private String path;
    private int baudrate;
    private int databits;
    private int stopbits;
    /**
     * Parity as a single character; the supported-device table uses 'n'.
     */
    private char parity;
    /**
     * Has no setter, so it is fixed once built; CashierPrinterManager carries it over when copying
     * table entries.
     */
    private String devModelCode;
    /**
     * False after either constructor; only setStart changes it.
     */
    private boolean start;

    public SerialModel(String name, String path, int baudrate, int databits, int stopbits, char parity, String devModelCode) {
        this.name = name;
        this.path = path;
        this.baudrate = baudrate;
        this.databits = databits;
        this.stopbits = stopbits;
        this.parity = parity;
        this.devModelCode = devModelCode;
    }

    /**
     * Delegates to the seven-argument constructor and then sets id, so id is the only state it
     * adds.
     */
    public SerialModel(int id, String name, String path, int baudrate, int databits, int stopbits, char parity, String devModelCode) {
        this(name, path, baudrate, databits, stopbits, parity, devModelCode);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }

    public int getDatabits() {
        return databits;
    }

    public void setDatabits(int databits) {
        this.databits = databits;
    }

    public int getStopbits() {
        return stopbits;
    }

    public void setStopbits(int stopbits) {
        this.stopbits = stopbits;
    }

    public char getParity() {
        return parity;
    }

    public void setParity(char parity) {
        this.parity = parity;
    }

    public String getDevModelCode() {
        return devModelCode;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
