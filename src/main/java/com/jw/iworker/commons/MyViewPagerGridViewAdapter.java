/*
 * Splits a list of item maps into pages of nine and builds one three-column GridView per page,
 * which the pager adds and removes by position. Each page gets a GridViewAdapter over its own
 * slice of the list. A tap first dismisses the popup held by PopupWindowUtils, then looks up the
 * tapped item's "click" entry in the full list and calls it.
 */
package com.jw.iworker.commons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jw.iworker.R;
import com.jw.iworker.util.PopupWindowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyViewPagerGridViewAdapter extends PagerAdapter{
    /**
     * Pages are built once in the constructor; getCount, instantiateItem and destroyItem all index
     * into this list by pager position.
     */
    List<GridView> view=new ArrayList<GridView>();
    private  static final int LENGTH=9;

    public MyViewPagerGridViewAdapter(final List<Map<String, Object>> res, Context context, boolean isTextVisible){
        int count=1;
        // Ceiling division: 20 items give 20/9+1 = 3 pages, 18 items give exactly 2, and an empty
        // list gives 0 pages.
        if(res.size()%LENGTH==0){
            count=res.size()/LENGTH;
        }else{
            count=res.size()/LENGTH+1;
        }
        for(int i=0;i<count;i++){
            GridView gridView=new GridView(context);
            gridView.setNumColumns(3);
            LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT ,LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(params);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setGravity(Gravity.CENTER);
            // The slice ends at the page's full end while items remain beyond it, otherwise at the
            // list end; for 20 items page 2 covers indices 18 and 19.
            List<Map<String, Object>> data = res.subList(i*LENGTH,res.size()-(i+1)*LENGTH>0?(i+1)*LENGTH:res.size());
            GridViewAdapter adapter=new GridViewAdapter(data, context,R.layout.grid_layout_item);
            adapter.setTextVisible(isTextVisible);
            gridView.setAdapter(adapter);
            // The page index is captured so the listener can map a page-local position back to the
            // full list: page 1, position 4 reads item 13.
            final int  flag=i;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(PopupWindowUtils.getmPopupWindow()!=null){
                        PopupWindowUtils.getmPopupWindow().dismiss();
                    }
                    // Each item map must hold a GridViewAdapter.PopupItemClickListener under
                    // "click"; the listener gets the page-local position.
                    GridViewAdapter.PopupItemClickListener  popupItemClickListener=(GridViewAdapter.PopupItemClickListener) res.get(flag*LENGTH+position).get("click");
                    popupItemClickListener.onClick(view, position);
                }
            });
            view.add(gridView);
        }
    }


    @Override
    public int getCount() {
        return view.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager's key object is the GridView itself, so an identity comparison is enough.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(view.get(position));
        return view.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(view.get(position));
    }

}
