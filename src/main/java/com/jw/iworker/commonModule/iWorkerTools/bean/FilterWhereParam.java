/*
 * Holder for the WhereParam annotation, which restricts a String parameter or field to the nine
 * ToolsFilterHelper where-constants listed.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import android.support.annotation.StringDef;

import com.jw.iworker.commonModule.iWorkerTools.ToolsFilterHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 过滤条件中 where 的取值 (见 ToolsFilterHelper.FILTER_WHERE_*)
 */
public class FilterWhereParam {

    /**
     * SOURCE retention means only lint checks the values at build time; nothing is enforced at
     * runtime.
     */
    @StringDef({ToolsFilterHelper.FILTER_WHERE_EQ, ToolsFilterHelper.FILTER_WHERE_LIKE, ToolsFilterHelper.FILTER_WHERE_IN,
            ToolsFilterHelper.FILTER_WHERE_DATE_RANGE, ToolsFilterHelper.FILTER_WHERE_NEQ, ToolsFilterHelper.FILTER_WHERE_GE,
            ToolsFilterHelper.FILTER_WHERE_LE, ToolsFilterHelper.FILTER_WHERE_GT, ToolsFilterHelper.FILTER_WHERE_LT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WhereParam {
    }
}
