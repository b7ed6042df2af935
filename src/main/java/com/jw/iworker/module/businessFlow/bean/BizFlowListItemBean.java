/*
 * Carries one item of the business-flow timeline as parsed from a JSON object: BizFlowModel passes
 * each response element to fastjson, which fills these fields through the matching setters. The
 * snake_case field and accessor names line up with the JSON keys so the mapping works without
 * annotations. The nested businessflow bean is then patched in place by BizFlowModel.getAuditStr.
 * The class holds plain state only, with no validation or derived values.
 */
package com.jw.iworker.module.businessFlow.bean;

import com.jw.iworker.db.model.New.MyUser;

import io.realm.annotations.PrimaryKey;

public class BizFlowListItemBean{
    /**
     * Timestamp kept as a double, so fractional values from the JSON survive parsing.
     */
    private  double created_at;
    /**
     * Realm's primary-key annotation marks id as the identifying key of the item.
     */
    @PrimaryKey
    private  long id;
    private String text;
    private int is_media;
    private int comments;
    private String source;
    private String lastreply;
    private int apptype;
    private int groupid;
    /**
     * Nested user object, filled by fastjson from the item's user JSON object.
     */
    private MyUser user;
    private boolean group_can_view;
    private int relation_type;
    private boolean if_can_praise;
    private int praises;
    /**
     * Parsed flow with its nodes; getAuditStr later replaces the audits list of the node at
     * current_level, so this object is changed after parsing.
     */
    private BusinessFlowBean businessflow;
    /**
     * Nested view data bean, filled from the JSON the same way as the other nested objects.
     */
    private ViewDataBean view_data;

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLastreply() {
        return lastreply;
    }

    public void setLastreply(String lastreply) {
        this.lastreply = lastreply;
    }

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    public boolean isGroup_can_view() {
        return group_can_view;
    }

    public void setGroup_can_view(boolean group_can_view) {
        this.group_can_view = group_can_view;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public boolean isIf_can_praise() {
        return if_can_praise;
    }

    public void setIf_can_praise(boolean if_can_praise) {
        this.if_can_praise = if_can_praise;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public BusinessFlowBean getBusinessflow() {
        return businessflow;
    }

    public void setBusinessflow(BusinessFlowBean businessflow) {
        this.businessflow = businessflow;
    }

    public ViewDataBean getView_data() {
        return view_data;
    }

    public void setView_data(ViewDataBean view_data) {
        this.view_data = view_data;
    }
}
