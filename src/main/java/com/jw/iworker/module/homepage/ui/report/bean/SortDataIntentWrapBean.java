/*
 * Wraps the list in one Serializable object so it can travel as a single Intent extra; the list is
 * held by reference.
 */
package com.jw.iworker.module.homepage.ui.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通过 Intent 传递某个报表分类下的报表列表
 */
public class SortDataIntentWrapBean implements Serializable {

    public List<ReportSortBean> data;

    public SortDataIntentWrapBean(List<ReportSortBean> data) {
        this.data = data;
    }
}
