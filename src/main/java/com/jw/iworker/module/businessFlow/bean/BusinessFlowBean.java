/*
 * Serializable business flow attached to a post: the long post_id, an int current_level and the
 * list of BizFlowNodeBean nodes.
 */
package com.jw.iworker.module.businessFlow.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessFlowBean implements Serializable {

    private int current_level;
    private List<BizFlowNodeBean> nodes;
    /**
     * A primitive long, so it is never null and reads 0 until set.
     */
    private long post_id;

    public int getCurrent_level() {
        return current_level;
    }

    public void setCurrent_level(int current_level) {
        this.current_level = current_level;
    }

    public List<BizFlowNodeBean> getNodes() {
        return nodes;
    }

    public void setNodes(List<BizFlowNodeBean> nodes) {
        this.nodes = nodes;
    }

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }
}
