/*
 * Serializable holder for one ERP detail: the goods rows, a header, the attached workflow, the
 * button set, an entries string and lists of pictures and files. It has no logic of its own, and
 * each getter returns exactly what the matching setter stored, or null if the setter was never
 * called.
 */
package com.jw.iworker.module.ppc.expectedReturn.model;

import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import io.realm.RealmList;
import java.io.Serializable;
import java.util.List;

public class ErpDetailModel implements Serializable {

    /**
     * A Realm list, not a plain java.util list, so it can hold Realm-managed ErpNewGoodsModel
     * objects.
     */
    private RealmList<ErpNewGoodsModel> goodsModel;
    private ErpFlowModel header;
    private MyFlow workflow;
    private ErpButton btns;
    /**
     * Kept as one String rather than a list, and nothing here parses it.
     */
    private String entrys;
    /**
     * Raw List: the element type is not fixed, so callers must cast each element themselves.
     */
    private List pictures;
    /**
     * Raw List like pictures, with no element type enforced.
     */
    private List files;

    public RealmList<ErpNewGoodsModel> getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(RealmList<ErpNewGoodsModel> goodsModel) {
        this.goodsModel = goodsModel;
    }

    public ErpFlowModel getHeader() {
        return header;
    }

    public void setHeader(ErpFlowModel header) {
        this.header = header;
    }

    public MyFlow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(MyFlow workflow) {
        this.workflow = workflow;
    }

    public ErpButton getBtns() {
        return btns;
    }

    public void setBtns(ErpButton btns) {
        this.btns = btns;
    }

    public String getEntrys() {
        return entrys;
    }

    public void setEntrys(String entrys) {
        this.entrys = entrys;
    }

    public List getPictures() {
        return pictures;
    }

    public void setPictures(List pictures) {
        this.pictures = pictures;
    }

    public List getFiles() {
        return files;
    }

    public void setFiles(List files) {
        this.files = files;
    }
}
