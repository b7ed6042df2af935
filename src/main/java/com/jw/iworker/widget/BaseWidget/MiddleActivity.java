/*
 * Base for list screens on a fixed layout with pull-to-refresh, a status layout and a search bar.
 * initEvent applies an optional "title" extra and asks the subclass for its adapter. initSwipe is
 * not called here, so a subclass must call it to wire reload and refresh to getDataForService. The
 * subclass fetches pages and must keep currentPage and pages current.
 */
package com.jw.iworker.widget.BaseWidget;

import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

/**
 * 用来做列表的activity
 */

public abstract class MiddleActivity extends BaseActivity {
    protected LinearLayout jumpSearchLy;
    protected MySwipeRefreshLayout mSwipeRefreshLayout;
    protected ListStatusLayout mListStatusLayout;
    protected BaseRecyclerViewAdapter adapter;
    /**
     * refreshMore requests currentPage as it stands. The subclass must advance it after each
     * loaded page, or load-more asks for page 1 again.
     */
    protected int currentPage = 1;
    protected int pages = 1;
    public static final String INTENT_ASSOCIATED_STRING = "extra_intent_associated_string";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_list_middle;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        jumpSearchLy = (LinearLayout) findViewById(R.id.home_search_layout);

    }

    @Override
    protected void initEvent() {
        if (getIntent().hasExtra("title")){
            setText(getIntent().getStringExtra("title"));
        }
        // The subclass builds the adapter against the status layout. The result is kept in adapter
        // for later use by the subclass.
        adapter = setAdapter(mListStatusLayout);
        setLeftDefault();
    }

    protected abstract BaseRecyclerViewAdapter setAdapter(ListStatusLayout mListStatusLayout);

    protected abstract void getDataForService(int page);

    /**
     * 下拉刷新，上啦加载更多
     */
    protected void initSwipe() {
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                // The status layout is switched to state 4 before page 1 is re-requested from the
                // reload button.
                mListStatusLayout.setStatus(4);
                getDataForService(1);
            }
        });
        mSwipeRefreshLayout.setRefreshAction(refreshInterface, true);
    }

    /**
     * Pull-down always restarts from page 1, while load-more uses whatever page the subclass has
     * recorded.
     */
    MySwipeRefreshLayout.RefreshInterface refreshInterface = new MySwipeRefreshLayout.RefreshInterface() {
        @Override
        public void refreshNew() {
            getDataForService(1);
        }

        @Override
        public void refreshMore() {
            getDataForService(currentPage);
        }
    };



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
