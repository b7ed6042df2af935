/*
 * Builds a search box above a ListView, with a MySideBar overlaid on the list's right edge, all in
 * code. allData holds every bean, and showData holds the filtered subset that the adapter
 * displays. refresh rebuilds showData from the search text, and both the side bar and row clicks
 * use positions in showData. Checked state lives on the beans themselves, so it survives filtering
 * and is shared with the list passed to setData.
 */
package com.jw.iworker.widget.searchIndexListView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.widget.MySideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 带搜索框和字母索引的选择列表：输入文字过滤名称，右侧字母条跳到对应首字母，点击行勾选（单选或多选）。
 * 勾选状态记在 {@link SearchAndIndexBean#isChecked()} 上。
 */
public class SearchIndexListWidget extends LinearLayout {

    private final EditText searchEditText;
    private final ListView listView;
    private final MySideBar sideBar;
    private final IndexAdapter adapter = new IndexAdapter();
    /**
     * Holds the caller's list itself, not a copy, so the caller sees selections on the same beans.
     */
    private List<SearchAndIndexBean> allData = new ArrayList<SearchAndIndexBean>();
    /**
     * Always a subset of allData in the same order; the adapter, side bar and click handler all
     * use positions in this list.
     */
    private final List<SearchAndIndexBean> showData = new ArrayList<SearchAndIndexBean>();
    private boolean allowMutilSelect = false;

    public SearchIndexListWidget(Context context) {
        this(context, null);
    }

    public SearchIndexListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setHint(R.string.widget_search_index_hint);
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams searchParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        searchParams.setMargins(padding, padding / 2, padding, padding / 2);
        addView(searchEditText, searchParams);

        FrameLayout listContainer = new FrameLayout(context);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listContainer.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sideBar = new MySideBar(context);
        FrameLayout.LayoutParams sideBarParams = new FrameLayout.LayoutParams((int) (24 * density), ViewGroup.LayoutParams.MATCH_PARENT);
        sideBarParams.gravity = Gravity.RIGHT;
        listContainer.addView(sideBar, sideBarParams);
        addView(listContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the list at once.
                refresh();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new MySideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first shown row whose first letter matches, ignoring case. If no
                // filtered row matches, the list does not move.
                for (int i = 0; i < showData.size(); i++) {
                    String letter = showData.get(i).getFirstLetter();
                    if (letter != null && letter.equalsIgnoreCase(s)) {
                        listView.setSelection(i);
                        return;
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into showData because the ListView has no header
                // rows.
                SearchAndIndexBean bean = showData.get(position);
                if (allowMutilSelect) {
                    bean.setChecked(!bean.isChecked());
                } else {
                    // In single select the new state is read before every bean is cleared,
                    // including beans hidden by the filter. So tapping the checked row unchecks
                    // it, and tapping another row moves the single check there.
                    boolean checked = !bean.isChecked();
                    for (SearchAndIndexBean item : allData) {
                        item.setChecked(false);
                    }
                    bean.setChecked(checked);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setAllowMutilSelect(boolean allowMutilSelect) {
        // Switching modes leaves existing checks alone, so several may stay checked after going
        // back to single select until the next tap clears them.
        this.allowMutilSelect = allowMutilSelect;
    }

    public void setData(List<SearchAndIndexBean> data) {
        // Null becomes an empty list, so refresh and the click handler never see null.
        allData = data == null ? new ArrayList<SearchAndIndexBean>() : data;
        refresh();
    }

    /**
     * 按搜索框内容重新筛选并刷新列表
     */
    public void refresh() {
        // The text is trimmed, and an empty keyword shows every item.
        String keyword = searchEditText.getText().toString().trim();
        showData.clear();
        for (SearchAndIndexBean bean : allData) {
            // A bean matches if its name contains the keyword (case-sensitive) or its first letter
            // equals the keyword ignoring case. E.g. keyword "a" keeps a bean with first letter
            // "A" even if its name has no "a".
            if (TextUtils.isEmpty(keyword) || (bean.getName() != null && bean.getName().contains(keyword))
                    || (bean.getFirstLetter() != null && bean.getFirstLetter().equalsIgnoreCase(keyword))) {
                showData.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class IndexAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return showData.size();
        }

        @Override
        public Object getItem(int position) {
            return showData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are only stable until the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            // A convertView that is a LinearLayout is reused. Otherwise a new row is built with
            // the name at child 0 and the check box at child 1, the indexes read below.
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
            } else {
                float density = getResources().getDisplayMetrics().density;
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int padding = (int) (12 * density);
                // A 36dp right padding keeps the check box clear of the 24dp side bar overlaying
                // the list.
                row.setPadding(padding, padding, (int) (36 * density), padding);
                TextView name = new TextView(getContext());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                name.setTextColor(Color.parseColor("#333333"));
                row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                CheckBox check = new CheckBox(getContext());
                // The check box takes neither touches nor focus, so the click reaches the ListView
                // item listener, which toggles the bean.
                check.setClickable(false);
                check.setFocusable(false);
                row.addView(check, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            SearchAndIndexBean bean = showData.get(position);
            ((TextView) row.getChildAt(0)).setText(bean.getName());
            ((CheckBox) row.getChildAt(1)).setChecked(bean.isChecked());
            return row;
        }
    }

    /**
     * 列表数据：id、名称、首字母、是否选中
     */
    public static class SearchAndIndexBean {
        private String id;
        private String name;
        private String firstLetter;
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
