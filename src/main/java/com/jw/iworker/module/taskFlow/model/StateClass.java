/*
 * Serializable bean holding an int state code and four boolean flags for whether an attachment,
 * attendance, a photo and a next-node assigner are needed. Every member is a bare getter or setter
 * with no checks, so flags left unset read false and the state reads 0.
 */
package com.jw.iworker.module.taskFlow.model;

import java.io.Serializable;

public class StateClass implements Serializable {

    private boolean need_attach;
    private boolean need_attend;
    private boolean need_photo;
    private boolean need_next_node_assigner;
    /**
     * No range is enforced; any int is stored exactly as given.
     */
    private int state;


    public boolean isNeed_attach() {
        return need_attach;
    }

    public void setNeed_attach(boolean pNeed_attach) {
        need_attach = pNeed_attach;
    }

    public boolean isNeed_attend() {
        return need_attend;
    }

    public void setNeed_attend(boolean pNeed_attend) {
        need_attend = pNeed_attend;
    }

    public boolean isNeed_photo() {
        return need_photo;
    }

    public void setNeed_photo(boolean pNeed_photo) {
        need_photo = pNeed_photo;
    }

    public boolean isNeed_next_node_assigner() {
        return need_next_node_assigner;
    }

    public void setNeed_next_node_assigner(boolean pNeed_next_node_assigner) {
        need_next_node_assigner = pNeed_next_node_assigner;
    }

    public int getState() {
        return state;
    }

    public void setState(int pState) {
        state = pState;
    }
}
