package com.jw.iworker.hybrid.config;

import com.jw.iworker.hybrid.action.BackHybridAction;
import com.jw.iworker.hybrid.action.business.ReportHybridAction;
import com.jw.iworker.hybrid.action.common.AccountHybridAction;
import com.jw.iworker.hybrid.action.common.DocumentHybridAction;
import com.jw.iworker.hybrid.action.common.ForwardHybridAction;
import com.jw.iworker.hybrid.action.common.ShareHybridAction;
import com.jw.iworker.hybrid.action.common.TitleHybridAction;

import java.util.HashMap;

/*
    定义Hybrid协议应用的Action
 */
public class HybridActionMapping {

    /**
     * Written only in the static block below, after which lookups only read it. Every key is
     * lowercase, because `mapping` lowercases its input before looking it up.
     */
    private static HashMap<String, Class> mActionMap = new HashMap<>();


    static {
        mActionMap.put("forward", ForwardHybridAction.class);
        mActionMap.put("back", BackHybridAction.class);
        mActionMap.put("title", TitleHybridAction.class);
        mActionMap.put("share", ShareHybridAction.class);
        mActionMap.put("account", AccountHybridAction.class);
        mActionMap.put("document", DocumentHybridAction.class);
        mActionMap.put("report", ReportHybridAction.class);
    }


    /**
     * 获取Hybrid协议对应的Action
     * @param action
     * @return
     */
    public static Class mapping(String action){
        // "Forward" and "forward" both resolve to `ForwardHybridAction`. A null action throws
        // `NullPointerException`, so callers must pass the URL host.
        return mActionMap.get(action.toLowerCase());
    }


}
