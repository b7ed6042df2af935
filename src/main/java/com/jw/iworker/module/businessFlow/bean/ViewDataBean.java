/*
 * Serializable wrapper carrying a single ErpFlowModel header, which is null until setHeader is
 * called.
 */
package com.jw.iworker.module.businessFlow.bean;

import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import java.io.Serializable;

public class ViewDataBean implements Serializable {

    private ErpFlowModel header;

    public ErpFlowModel getHeader() {
        return header;
    }

    public void setHeader(ErpFlowModel header) {
        this.header = header;
    }
}
