/*
 * Turns filter-form entries into the JSON condition list sent with a list query. Each condition
 * carries "value", "filed", "where" and "structrue"; those keys are written exactly as spelled
 * here. getFilterWhereParams maps a numeric where code to its operator string. handleFilterParams
 * then walks the beans, hands date ranges to handleDateRangeParam, and appends every other
 * condition directly. Date values pass through DateUtils.millisTimeConverSecondTime, and a range
 * becomes a "ge" bound and/or an "le" bound.
 */
package com.jw.iworker.commonModule.iWorkerTools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsFilterParamsBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;

import java.util.List;

public class ToolsFilterHelper {



    // 查询过滤条件
    public static final String FILTER_WHERE_EQ = "eq";
    public static final String FILTER_WHERE_LIKE = "like";
    public static final String FILTER_WHERE_IN = "in";
    public static final String FILTER_WHERE_DATE_RANGE = "date_range";
    public static final String FILTER_WHERE_NEQ = "neq";
    public static final String FILTER_WHERE_GE = "ge";
    public static final String FILTER_WHERE_LE = "le";
    public static final String FILTER_WHERE_GT = "gt";
    public static final String FILTER_WHERE_LT = "lt";

    /**
     * Codes 1 to 9 accepted by getFilterWhereParams, each paired with the FILTER_WHERE_ string of
     * the same suffix.
     */
    public static final int WHERE_TYPE_EQ = 1;
    public static final int WHERE_TYPE_LIKE = 2;
    public static final int WHERE_TYPE_IN = 3;
    public static final int WHERE_TYPE_DATE_RANGE = 4;
    public static final int WHERE_TYPE_NEQ = 5;

    public static final int WHERE_TYPE_GE = 6;
    public static final int WHERE_TYPE_LE = 7;
    public static final int WHERE_TYPE_GT = 8;
    public static final int WHERE_TYPE_LT = 9;





    /**
     * 处理过滤的where参数
     */
    public static String getFilterWhereParams(int whereTpe) {
        // An unknown code falls back to "eq"; for example, 0 or 42 both give "eq".
        String where;
        switch (whereTpe) {
            case WHERE_TYPE_EQ:
                where = FILTER_WHERE_EQ;
                break;
            case WHERE_TYPE_LIKE:
                where = FILTER_WHERE_LIKE;
                break;
            case WHERE_TYPE_IN:
                where = FILTER_WHERE_IN;
                break;
            case WHERE_TYPE_DATE_RANGE:
                where = FILTER_WHERE_DATE_RANGE;
                break;
            case WHERE_TYPE_NEQ:
                where = FILTER_WHERE_NEQ;
                break;

            case WHERE_TYPE_GE:
                where = FILTER_WHERE_GE;
                break;
            case WHERE_TYPE_LE:
                where = FILTER_WHERE_LE;
                break;
            case WHERE_TYPE_GT:
                where = FILTER_WHERE_GT;
                break;
            case WHERE_TYPE_LT:
                where = FILTER_WHERE_LT;
                break;
            default:
                where = FILTER_WHERE_EQ;
                break;
        }
        return where;
    }

    /*******************************处理过滤参数的信息并添加到过滤的列表数据中**************************************************************/
    public static JSONArray handleFilterParams(List<ToolsFilterParamsBean> list) {
        JSONArray filterParams;
        if (CollectionUtils.isNotEmpty(list)) {
            filterParams = new JSONArray();
        } else {
            return null;
        }
        for (ToolsFilterParamsBean item : list) {
            if (item.allParamsIsNotNull()) {
                //组装除按日期查询之外的其他参数
                JSONObject filterjsonObj = new JSONObject();
                String where = item.getWhere();
                String val = item.getVal();
                String fields = item.getFields();
                String structrue;
                if (!TextUtils.isEmpty(item.getStructrue())) {
                    structrue = item.getStructrue();
                } else {
                    // An empty structure defaults to "header", the same string as
                    // ToolsConst.TOOLS_HEADER.
                    structrue = "header";
                }

                // A date range appends its own one or two conditions straight to filterParams, so
                // the object built above is not used on this branch.
                if (FILTER_WHERE_DATE_RANGE.equals(where)) {
                    //处理日期参数
                    handleDateRangeParam(item, filterParams);
                } else {
                    filterjsonObj.put("value", val);
                    filterjsonObj.put("filed", fields);
                    filterjsonObj.put("where", where);
                    filterjsonObj.put("structrue", structrue);
                    // "relation" is added only when fields lists several names separated by
                    // commas, and it is lower-cased. For example, "AND" becomes "and".
                    if (!TextUtils.isEmpty(fields) && fields.contains(",") && !TextUtils.isEmpty(item.getRelation())) {
                        filterjsonObj.put("relation", item.getRelation().toLowerCase());
                    }
                    filterParams.add(filterjsonObj);
                }
            }
        }
        return filterParams;
    }

    /**
     * 处理日期范围的过滤参数
     */
    private static void handleDateRangeParam(ToolsFilterParamsBean item, JSONArray otherParams) {
        // Checks the bean again and builds its own structure default. A null target array or an
        // empty value adds nothing.
        if (!item.allParamsIsNotNull()) {
            return;
        }
        String val = item.getVal();
        String fields = item.getFields();
        String structrue;
        if (!TextUtils.isEmpty(item.getStructrue())) {
            structrue = item.getStructrue();
        } else {
            structrue = "header";
        }
        if (TextUtils.isEmpty(val) || otherParams == null) {
            return;
        }



        // The first part becomes a "ge" bound and every later part an "le" bound. A part that
        // converts to 0 is skipped, but the index still chooses the operator, so a skipped first
        // part leaves only an "le" bound. String.split drops trailing empty parts, so "t1," yields
        // only the "ge" bound.
        if (val.contains(",")) {
            String[] split = val.split(",");
                for (int i = 0; i < split.length; i++) {
                    long l = DateUtils.millisTimeConverSecondTime(split[i]);
                    if (l == 0) {
                        continue;
                    }
                    JSONObject filterjsonObj = new JSONObject();
                    filterjsonObj.put("value", DateUtils.millisTimeConverSecondTime(split[i]));
                    filterjsonObj.put("filed", fields);
                    filterjsonObj.put("structrue", structrue);
                    filterjsonObj.put("where", (i == 0 ? FILTER_WHERE_GE : FILTER_WHERE_LE));
                    otherParams.add(filterjsonObj);
                }
        } else {

            // A value with no comma gives only a lower bound ("ge"), and nothing at all if it
            // converts to 0.
            long l = DateUtils.millisTimeConverSecondTime(val);
            if (l == 0) {
               return;
            }
            JSONObject filterjsonObj = new JSONObject();
            filterjsonObj.put("value", l);
            filterjsonObj.put("filed", fields);
            filterjsonObj.put("structrue", structrue);
            filterjsonObj.put("where", FILTER_WHERE_GE);
            otherParams.add(filterjsonObj);
        }
    }

}
