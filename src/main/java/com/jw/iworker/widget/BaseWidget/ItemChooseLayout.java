/*
 * A list row that puts a checkbox beside a layout supplied by the caller and reports whether the
 * row is selected. The checkbox and the content exist only when the row is built through the
 * constructor taking a layout id and needSelect. The other constructors inflate nothing.
 * OtherSelect is only stored and returned here; nothing in this class calls it.
 */
package com.jw.iworker.widget.BaseWidget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jw.iworker.R;

public class ItemChooseLayout extends RelativeLayout {

    private boolean needSelect;
    private CheckBox itemChooseCb;
    private OtherSelect otherSelect;

    public interface OtherSelect<T>{
        boolean itemChoose(T t);
        boolean otherConditions(T t);
    }

    public ItemChooseLayout(Context context) {
        this(context, null);
    }

    public ItemChooseLayout(Context context, @LayoutRes int resId,boolean needSelect) {
        // Chaining to the two-argument constructor reaches the view superclass first. needSelect
        // and the inflated children are then set on the built view.
        this(context, null);
        this.needSelect = needSelect;
        init(context,resId);
        if (needSelect){
            itemChooseCb.setVisibility(VISIBLE);
        }else {
            itemChooseCb.setVisibility(GONE);
        }
    }

    public ItemChooseLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemChooseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context,int resId) {
        LayoutInflater.from(context).inflate(R.layout.choose_view_layout, this);
        itemChooseCb = (CheckBox) findViewById(R.id.item_choose_cb);
        FrameLayout view = (FrameLayout) findViewById(R.id.item_choose_container);
        LayoutInflater.from(context).inflate(resId,view);
    }

    public boolean isNeedSelect() {
        return needSelect;
    }

    /**
     * A checked box that is hidden, either GONE because needSelect is false or INVISIBLE after
     * setCanSelectable(false), still reads as not selected.
     */
    public boolean isSelect() {
        return itemChooseCb.getVisibility() == VISIBLE && itemChooseCb.isChecked();
    }

    public void setSelect(boolean isSelect) {
        itemChooseCb.setChecked(isSelect);
    }

    public void setCanSelectable(boolean canSelectable){
        itemChooseCb.setEnabled(canSelectable);
        itemChooseCb.setClickable(canSelectable);
        // INVISIBLE keeps the checkbox space, so disabled rows stay aligned with enabled ones.
        // GONE is used only when the row needs no selection at all.
        itemChooseCb.setVisibility(canSelectable ? VISIBLE : INVISIBLE);
    }

    public OtherSelect getOtherSelect() {
        return otherSelect;
    }

    public void setOtherSelect(OtherSelect otherSelect) {
        this.otherSelect = otherSelect;
    }

    public boolean canSelectAble(){
        return itemChooseCb.isEnabled();
    }
}
