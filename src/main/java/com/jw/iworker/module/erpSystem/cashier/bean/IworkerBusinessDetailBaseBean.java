/*
 * Generic serializable container pairing a header of type HT with a list of entries of type ET;
 * serialization succeeds only if the actual header and entries are Serializable.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;
import java.util.List;

public class IworkerBusinessDetailBaseBean<HT,ET> implements Serializable{
    protected HT header;
    protected List<ET> entrys;

    public HT getHeader() {
        return header;
    }

    public void setHeader(HT header) {
        this.header = header;
    }

    public List<ET> getEntrys() {
        return entrys;
    }

    public void setEntrys(List<ET> entry) {
        this.entrys = entry;
    }
}
