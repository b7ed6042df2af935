/*
 * Carries one completion-rate report broken down by organisation and by user, with an overall
 * total, all built by CompletedRateParse.completedRateOrgInfoParse.
 */
package com.jw.iworker.module.flow.returnMoney.bean;

import java.util.List;

public class CompletedRateOrgInfo{

    private CompletedRateSituation total;
    /**
     * Either list stays null rather than empty when its response array is missing, null or empty;
     * null array entries are skipped, so a list can be shorter than its array.
     */
    private List<CompletedRateSituation> orgs;
    private List<CompletedRateSituation> users;


    public CompletedRateSituation getTotal() {
        return total;
    }

    public void setTotal(CompletedRateSituation total) {
        this.total = total;
    }

    public List<CompletedRateSituation> getOrgs() {
        return orgs;
    }

    public void setOrgs(List<CompletedRateSituation> orgs) {
        this.orgs = orgs;
    }

    public List<CompletedRateSituation> getUsers() {
        return users;
    }

    public void setUsers(List<CompletedRateSituation> users) {
        this.users = users;
    }
}
