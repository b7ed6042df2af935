/*
 * ListAdapter for a three-column grid of icon-plus-label cells, each built from a map holding a
 * drawable id under "pic" and text under "text". Cell height is one sixth of the screen and width
 * one third of the parent, and both are reapplied on every getView. A flag can hide all labels.
 */
package com.jw.iworker.commons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class GridViewAdapter extends BaseAdapter {
    private List<Map<String, Object>> res;
    private Context context;
    private int resLayoutId;
    /**
     * One sixth of BaseActivity.sScreenHeight, read once at construction.
     */
    int itemHeight;
    /**
     * True hides the labels, despite the name.
     */
    private boolean mTextVisible = false;

    public class ViewContent {
        ImageView iv;
        TextView tv;
    }

    public interface PopupItemClickListener{

        public void onClick(View v,int postion);
    }

    public GridViewAdapter(List<Map<String, Object>> res, Context context,int layoutResId) {
        this.res = res;
        this.context = context;
        this.resLayoutId=layoutResId;
        itemHeight = BaseActivity.sScreenHeight / 6;
    }

    public void setTextVisible(boolean pTextVisible) {
        this.mTextVisible = pTextVisible;
    }

    @Override
    public int getCount() {
        // A null list is caught here and reported as 0 items.
        int size = 0;
        try {
            size = res.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the map; callers must index res themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        Map<String, Object> map = res.get(position);
        ViewContent viewContent;
        if (converView == null) {

            converView = View.inflate(context, resLayoutId, null);
            viewContent = new ViewContent();
            // A 900px-wide parent gives 299px cells, leaving room for three columns.
            converView.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth() / 3 - 1, itemHeight));
            viewContent.iv = (ImageView) converView.findViewById(R.id.imageView1);
            viewContent.tv = (TextView) converView.findViewById(R.id.textView1);
            converView.setTag(viewContent);
        } else {
            viewContent = (ViewContent) converView.getTag();
            // Reapplied on reuse because the parent width may have changed since the view was
            // created.
            converView.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth() / 3 - 1, itemHeight));
        }
        // The map must store an Integer under "pic", or the cast throws.
        viewContent.iv.setImageResource((Integer) map.get(Constants.POPUP_GRID_VIEW_PICTURE));

        // When the flag is true, the label is GONE and takes no space.
        if (mTextVisible) {
            viewContent.tv.setVisibility(View.GONE);
        } else {
            viewContent.tv.setVisibility(View.VISIBLE);
            viewContent.tv.setText((CharSequence) map.get(Constants.POPUP_GRID_VIEW_TEXT));

        }
        return converView;
    }

}
