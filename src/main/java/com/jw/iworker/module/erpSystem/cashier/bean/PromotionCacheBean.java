/*
 * Pairs a list of PromotionRuleBean with a timestamp for caching. Nothing in this class compares
 * the timestamp with the clock or expires the list; callers decide freshness.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.util.List;

/**
 * 促销规则的内存缓存及缓存时间
 */
public class PromotionCacheBean {
    /**
     * Defaults to 0 until set, and its unit is whatever the caller stores.
     */
    private long timestamp;
    private List<PromotionRuleBean> promotionBeen;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<PromotionRuleBean> getPromotionBeen() {
        return promotionBeen;
    }

    public void setPromotionBeen(List<PromotionRuleBean> promotionBeen) {
        this.promotionBeen = promotionBeen;
    }
}
