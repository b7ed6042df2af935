/*
 * Lists suppliers using the shared tools list. It supplies its own row view holder and a fixed
 * search header. While the search box holds non-blank text, each request carries a name filter
 * with that text as the keyword. The search button clears focus, closes the keyboard and calls
 * onRefresh(1).
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.Map;

public class SupplierToolsListActivity extends ToolsListActivity {

    /**
     * Set only in addFixedHeadView. getRequestParams reads it, so the header must be created
     * before any request is built.
     */
    private EditText searchEditText;

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.item_tools_base_list_data, null);
        return new ToolsBaseViewHolder(view);
    }

    @Override
    protected View addFixedHeadView() {
        View view= LayoutInflater.from(getBaseContext()).inflate(R.layout.tools_header_search_layout, null);
        searchEditText = (EditText)view.findViewById(R.id.search_edit_view);
        searchEditText.setHint("\u641c\u7d22\u4f9b\u5e94\u5546\u5168\u79f0");
        ImageView rightImage = (ImageView)view.findViewById(R.id.imageView3);
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.clearFocus();
                KeyBoardUtils.closeKeybord(searchEditText, IworkerApplication.getContext());
                // The list reloads through onRefresh, which builds its request from
                // getRequestParams and so picks up the current search text.
                onRefresh(1);
            }
        });
        return view;
    }



    @Override
    protected Map<String, Object> getRequestParams() {
        Map<String, Object> params = super.getRequestParams();
        // Blank text sends the base parameters unchanged, so the search is dropped once the box is
        // cleared.
        if (StringUtils.isNotBlank(searchEditText.getText().toString())) {
            params.put("filter", "name");
            params.put("keyword", searchEditText.getText());
        }
        return params;
    }
}
