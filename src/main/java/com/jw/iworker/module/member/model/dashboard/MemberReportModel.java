/*
 * Groups the sections of the member report into one object: common info, consumption share,
 * ranking, trend and members needing attention. MemberReportModelParse.parseData reads this class
 * by reflection. It looks up a declared field by section name and uses that list's element type to
 * bind a JSON array.
 */
package com.jw.iworker.module.member.model.dashboard;

import java.io.Serializable;
import java.util.List;

public class MemberReportModel implements Serializable{

    /**
     * Built by MemberReportModelParse.parseCommonInfo from the report's common JSON object.
     */
    private MemberDashBoardCommonModel commonInfo ;

    // 消费占比
    private List<MemberConsumptionRadioModel> proportion ;

    // 消费排名
    private List<MemberConsumptionRankModel.ConsumptionRankInfo> rank;

    // 消费趋势
    private List<MemberConsumptionCurveModel> trend ;

    // 需要关注的
    private List<MemberNeedAttentionModel> attention ;

    /**
     * The field names must match the section names passed to parseData. A missing name makes that
     * call return null, and a changed element type changes what the array binds to.
     */
    public MemberDashBoardCommonModel getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(MemberDashBoardCommonModel commonInfo) {
        this.commonInfo = commonInfo;
    }

    public List<MemberConsumptionRadioModel> getProportion() {
        return proportion;
    }

    public void setProportion(List<MemberConsumptionRadioModel> proportion) {
        this.proportion = proportion;
    }

    public List<MemberConsumptionRankModel.ConsumptionRankInfo> getRank() {
        return rank;
    }

    public void setRank(List<MemberConsumptionRankModel.ConsumptionRankInfo> rank) {
        this.rank = rank;
    }

    public List<MemberConsumptionCurveModel> getTrend() {
        return trend;
    }

    public void setTrend(List<MemberConsumptionCurveModel> trend) {
        this.trend = trend;
    }

    public List<MemberNeedAttentionModel> getAttention() {
        return attention;
    }

    public void setAttention(List<MemberNeedAttentionModel> attention) {
        this.attention = attention;
    }


}
