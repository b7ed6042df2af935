/*
 * Realm object holding the app's base data. It covers the company and current user, lists of
 * customer, task, flow, project and business types, task and work-plan config, weekend and
 * schedule flags, and several feature flags with URLs. Rows are keyed by version, so each version
 * string maps to one stored record. Some settings are kept as raw strings that this class never
 * parses: business_def, customer_def, attendBaseData, module_setting and workplan_setting.
 * Everything is reached through plain getters and setters with no logic.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 基础数据
 *
 */
public class MyBaseAll extends RealmObject {

	/**
	 * Primary key: storing again under the same version updates that row, while a new version
	 * string adds another row.
	 */
	@PrimaryKey
	private String version;
	/**
	 * To-one Realm links, null until set.
	 */
	private MyCompany company;
	private MyUser user;
	/**
	 * RealmList relations; each element is stored as its own Realm object of the element type, and
	 * the list is null until set.
	 */
	private RealmList<CustomerType> customer_types;
	private RealmList<MyFlowTemplate> custom_flows;
	private RealmList<MyTaskType> task_type;
	private RealmList<TaskFlowType> taskflows;
	private RealmList<MyBusinessSource> business_source;
	private RealmList<MyBusinessPhase> business_phase;
	/**
	 * Reads as 0 until set.
	 */
	private int report_user_id;
	private boolean can_send_company;
	private boolean can_invite_ext;
	/**
	 * Stored as given; any structure inside these strings is left for readers to decode.
	 */
	private String business_def;
	private String customer_def;
	private String attendBaseData;
	private String module_setting;
	private String workplan_setting;
	/**
	 * Each flag is stored apart from the URL field after it, so a true flag can sit next to a null
	 * URL.
	 */
	private boolean is_party;
	private String party_url;

	private boolean is_notifys;

	private String notifys_url;

	private boolean is_bifront;
	private String bi_url;
	
	public String getVersion() {
		return version;
	}

	/**
	 * The back_section field is declared below these accessors; like the other lists it is null
	 * until set.
	 */
	public RealmList<SendBackConfig> getBack_section() {
		return back_section;
	}

	public void setBack_section(RealmList<SendBackConfig> back_section) {
		this.back_section = back_section;
	}

	private RealmList<SendBackConfig> back_section;

	public void setVersion(String version) {
		this.version = version;
	}

	public RealmList<BaseOption> getBase_options() {
		return base_options;
	}

	public void setBase_options(RealmList<BaseOption> base_options) {
		this.base_options = base_options;
	}

	private RealmList<BaseOption> base_options;

	public boolean isCan_invite_ext() {
		return can_invite_ext;
	}

	public void setCan_invite_ext(boolean can_invite_ext) {
		this.can_invite_ext = can_invite_ext;
	}

	public MyCompany getCompany() {
		return company;
	}

	public void setCompany(MyCompany company) {
		this.company = company;
	}

	public RealmList<MyFlowTemplate> getCustom_flows() {
		return custom_flows;
	}

	public void setCustom_flows(RealmList<MyFlowTemplate> custom_flows) {
		this.custom_flows = custom_flows;
	}

	public RealmList<CustomerType> getCustomer_types() {
		return customer_types;
	}

	public void setCustomer_types(RealmList<CustomerType> customer_types) {
		this.customer_types = customer_types;
	}

    /**
     * flows_new and custom_flows both hold MyFlowTemplate lists but are separate fields, so
     * setting one leaves the other unchanged.
     */
    public RealmList<MyFlowTemplate> getFlows_new() {
        return flows_new;
    }

    public void setFlows_new(RealmList<MyFlowTemplate> flows_new) {
        this.flows_new = flows_new;
    }

    private RealmList<MyFlowTemplate> flows_new;//自定义审批流程

	public String getModule_setting() {
		return module_setting;
	}

	public void setModule_setting(String module_setting) {
		this.module_setting = module_setting;
	}

	public RealmList<ProjectType> getProject_types() {
		return project_types;
	}

	public void setProject_types(RealmList<ProjectType> project_types) {
		this.project_types = project_types;
	}

	public int getReport_user_id() {
		return report_user_id;
	}

	public void setReport_user_id(int report_user_id) {
		this.report_user_id = report_user_id;
	}

	/**
	 * saturday and sunday keep the Java default of false until set.
	 */
	public boolean isSaturday() {
		return saturday;
	}

	public void setSaturday(boolean saturday) {
		this.saturday = saturday;
	}

	public boolean isShare_schedule() {
		return share_schedule;
	}

	public void setShare_schedule(boolean share_schedule) {
		this.share_schedule = share_schedule;
	}

	public boolean isSunday() {
		return sunday;
	}

	public void setSunday(boolean sunday) {
		this.sunday = sunday;
	}

	public RealmList<SendTaskConfig> getTask_config() {
		return task_config;
	}

	public void setTask_config(RealmList<SendTaskConfig> task_config) {
		this.task_config = task_config;
	}

	public RealmList<MyTaskType> getTask_type() {
		return task_type;
	}

	public void setTask_type(RealmList<MyTaskType> task_type) {
		this.task_type = task_type;
	}

	public RealmList<TaskFlowType> getTaskflows() {
		return taskflows;
	}

	public void setTaskflows(RealmList<TaskFlowType> taskflows) {
		this.taskflows = taskflows;
	}

	private RealmList<ProjectType> project_types;
	private boolean saturday;
	private boolean share_schedule;
	private boolean sunday;
	private RealmList<SendTaskConfig> task_config;
	
	

    /**
     * A single linked config object, unlike task_config, which is a list.
     */
    public SendWorkPlanConfig getWorkplan_config() {
		return workplan_config;
	}

	public void setWorkplan_config(SendWorkPlanConfig workplan_config) {
		this.workplan_config = workplan_config;
	}

	public boolean isCan_send_company() {
		return can_send_company;
	}

	public void setCan_send_company(boolean can_send_company) {
		this.can_send_company = can_send_company;
	}

	public RealmList<MyBusinessSource> getBusiness_source() {
		return business_source;
	}

	public void setBusiness_source(RealmList<MyBusinessSource> business_source) {
		this.business_source = business_source;
	}

	public RealmList<MyBusinessPhase> getBusiness_phase() {
		return business_phase;
	}

	public void setBusiness_phase(RealmList<MyBusinessPhase> business_phase) {
		this.business_phase = business_phase;
	}

	public String getWorkplan_setting() {
		return workplan_setting;
	}

	public void setWorkplan_setting(String workplan_setting) {
		this.workplan_setting = workplan_setting;
	}

	private SendWorkPlanConfig workplan_config;

	public MyUser getUser() {

		return user;
	}

	public void setUser(MyUser user) {
		this.user = user;
	}

	public String getBusiness_def() {
		return business_def;
	}

	public void setBusiness_def(String business_def) {
		this.business_def = business_def;
	}

	public String getCustomer_def() {
		return customer_def;
	}

	public void setCustomer_def(String customer_def) {
		this.customer_def = customer_def;
	}

	public String getAttendBaseData() {
		return attendBaseData;
	}

	public void setAttendBaseData(String attendBaseData) {
		this.attendBaseData = attendBaseData;
	}

	/**
	 * Returns the raw flag; nothing here checks that party_url is set when the flag is true, and
	 * the same holds for is_notifys and is_bifront below.
	 */
	public boolean is_party() {
		return is_party;
	}

	public void setIs_party(boolean is_party) {
		this.is_party = is_party;
	}

	public String getParty_url() {
		return party_url;
	}

	public void setParty_url(String party_url) {
		this.party_url = party_url;
	}

	public boolean is_notifys() {
		return is_notifys;
	}

	public void setIs_notifys(boolean is_notifys) {
		this.is_notifys = is_notifys;
	}

	public String getNotifys_url() {
		return notifys_url;
	}

	public void setNotifys_url(String notifys_url) {
		this.notifys_url = notifys_url;
	}

	public boolean is_bifront() {
		return is_bifront;
	}

	public void setIs_bifront(boolean is_bifront) {
		this.is_bifront = is_bifront;
	}

	public String getBi_url() {
		return bi_url;
	}

	public void setBi_url(String bi_url) {
		this.bi_url = bi_url;
	}
}
