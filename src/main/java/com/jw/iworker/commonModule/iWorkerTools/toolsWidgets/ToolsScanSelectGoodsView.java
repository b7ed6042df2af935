/*
 * Inflates a bar with a search text, a scan area and a select-goods area, and lets callers attach
 * a separate click listener to each one.
 */
package com.jw.iworker.commonModule.iWorkerTools.toolsWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;

/**
 * 扫一扫或者选择商品
 */

public class ToolsScanSelectGoodsView extends RelativeLayout {

   private SearchTvOnClick searchTvOnClick;
   private ScanGoodsOnClick scanGoodsOnClick;
   private SelectGoodsOnClick selectGoodsOnClick;
   private Context mContext;
   private TextView searchTv;
   private LinearLayout scanGoodsLayout;
   private LinearLayout selectGoodsLayout;

    public ToolsScanSelectGoodsView(Context context) {
        this(context,null);
    }

    public ToolsScanSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ToolsScanSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

   private void initView(){
       // The layout is attached directly to this view, and its three children are looked up once
       // here. This means the setters work only after construction has finished.
       View view = LayoutInflater.from(mContext).inflate(R.layout.tools_scan_select_goods_layout, this);
       searchTv= (TextView) view.findViewById(R.id.tools_search_content_tv);
       scanGoodsLayout= (LinearLayout) view.findViewById(R.id.tools_scan_good_layout);
       selectGoodsLayout= (LinearLayout) view.findViewById(R.id.tools_select_good_layout);
   }

    /**
     * These marker interfaces give each setter its own listener type, so a listener cannot be
     * passed to the wrong area by mistake.
     */
    public interface SearchTvOnClick extends OnClickListener {}
    public interface ScanGoodsOnClick extends OnClickListener{}
    public interface SelectGoodsOnClick extends OnClickListener{}

    /**
     * Each setter stores the listener and attaches it at once; a later call replaces the earlier
     * listener.
     */
    public void setSearchTvOnClick(SearchTvOnClick sClick) {
        this.searchTvOnClick=sClick;
        searchTv.setOnClickListener(searchTvOnClick);
    }


    public void setScanGoodsOnClick(ScanGoodsOnClick sClick) {
        this.scanGoodsOnClick=sClick;
        scanGoodsLayout.setOnClickListener(scanGoodsOnClick);
    }


    public void setSelectGoodsOnClick(SelectGoodsOnClick sClick) {
        this.selectGoodsOnClick=sClick;
        selectGoodsLayout.setOnClickListener(selectGoodsOnClick);
    }

}
