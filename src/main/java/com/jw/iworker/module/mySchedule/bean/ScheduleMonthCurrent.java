/*
 * Carries one calendar response as parsed by CalendarActivity: the schedule index list plus
 * holidays and workdays, each flattened to a String. A field stays null when the response lacks
 * its key.
 */
package com.jw.iworker.module.mySchedule.bean;

import com.jw.iworker.db.model.New.ScheduleIndex;

import java.util.List;

public class ScheduleMonthCurrent {
	private String holidays,workdays;
	private List<ScheduleIndex>sheduleIndex;

	public String getHolidays() {
		return holidays;
	}
	public void setHolidays(String pHolidays) {
		holidays = pHolidays;
	}
	public List<ScheduleIndex> getSheduleIndex() {
		return sheduleIndex;
	}
	public void setSheduleIndex(List<ScheduleIndex> sheduleIndex) {
		this.sheduleIndex = sheduleIndex;
	}
	public String getWorkdays() {
		return workdays;
	}
	public void setWorkdays(String pWorkdays) {
		workdays = pWorkdays;
	}

}
