/*
 * Extends WheelViewHelper so that addCallBack reports the picked value, together with a tag set by
 * setCostItemTag, to a CostSelectCallBack.
 */
package com.jw.iworker.util.wheel;

import android.app.Activity;
import android.view.View;

public class CostDetailWheelViewHelper extends WheelViewHelper {
   private String costTag;
    public CostDetailWheelViewHelper(Activity Activity, View parent) {
        super(Activity, parent);
    }

    public void setCostItemTag(String tag){
        this.costTag = tag;

    }

    private CostSelectCallBack costSelectCallBack;


    public void setCostSelectCallBack(CostSelectCallBack costSelectCallBack) {
        this.costSelectCallBack = costSelectCallBack;
    }

    @Override
    public void addCallBack() {
        // Without a callback nothing is reported. typeSelect 1 sends the getStringContent text
        // with position 0, typeSelect 2 sends the first wheel's text and its selected index, and
        // any other value sends nothing.
        if(costSelectCallBack!=null){
            String CallBackStr="";
            if(typeSelect==1){
                CallBackStr=getStringContent(CallBackStr);
                costSelectCallBack.costCallBack(costTag,CallBackStr,0);
            }else if(typeSelect==2){
                CallBackStr=getPositionIfBig(mFirstContentStr,mFirstSelectIndex);
                costSelectCallBack.costCallBack(costTag,CallBackStr,mFirstSelectIndex);
            }
        }
    }
    public interface CostSelectCallBack extends SelectCallBack{
        void costCallBack(String mCostTag, String name,int position);
    }
}
