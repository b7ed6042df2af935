/*
 * Lists the user's projects so that files handed over in the starting intent can be sent to one of
 * them. initData reads the "file_list" extra, and when it is present a fixed header built by
 * addFileLayout shows each file as an image preview or a type icon. onRefresh asks for newer
 * projects (action 1) or older ones (action 2), using the lastreply of the first or last list
 * entry as the cursor. getProjectListForNet merges the results by id and sorts newest first.
 * Tapping a project opens ProjectUploadFileActivity with the files and the project id, then closes
 * this screen.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.ProjectHelper;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 选择项目内容类
 */
public class DocumentProjectSelectActivity extends BaseListActivity<MyProject> {
    /**
     * Files received under "file_list"; stays null when the extra is absent, and is then forwarded
     * as null under "data" on item click.
     */
    private List<FileItem> fileItems;
    /**
     * Pull-down cursor sent as "since_time"; recomputed on each action 1 from the newest entry's
     * lastreply in seconds.
     */
    private long sinceTimes;
    /**
     * Load-more cursor sent as "max_time"; recomputed on each action 2 from the oldest entry's
     * lastreply in seconds.
     */
    private long maxTime;
    private static final int ICON_FILE = R.mipmap.icon_jw_doc_file;
    /**
     * Lowercase extension to icon resource; filled by the instance initializer below and read by
     * getIcon.
     */
    private static final Map<String, Integer> FILE_ICONS = new HashMap<>();

    {

        // The block runs on every construction of this activity, but it puts the same keys and
        // values each time, so the shared static map ends up unchanged.
        FILE_ICONS.put("txt", R.mipmap.icon_jw_doc_file);
        FILE_ICONS.put("jpg", R.mipmap.icon_jw_doc_file_img);
        FILE_ICONS.put("png", R.mipmap.icon_jw_doc_file_img);
        FILE_ICONS.put("gif", R.mipmap.icon_jw_doc_file_img);
        FILE_ICONS.put("bmp", R.mipmap.icon_jw_doc_file_img);
        FILE_ICONS.put("pdf", R.mipmap.icon_jw_doc_file_pdf);
        FILE_ICONS.put("doc", R.mipmap.icon_jw_doc_file_doc);
        FILE_ICONS.put("docx", R.mipmap.icon_jw_doc_file_doc);
        FILE_ICONS.put("rtf", R.mipmap.icon_jw_doc_file_doc);
        FILE_ICONS.put("xls", R.mipmap.icon_jw_doc_file_xls);
        FILE_ICONS.put("xlsx", R.mipmap.icon_jw_doc_file_xls);
    }

    @Override
    protected void initView() {
        super.initView();
        setText(getString(R.string.send_to_project_document_center));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Unchecked cast: the extra is expected to be a serialized List of FileItem.
        if (intent.hasExtra("file_list")) {
            fileItems = (List<FileItem>) intent.getSerializableExtra("file_list");
        }
        if (intent.hasExtra("share_type")) {
        }
        // The header is set up only when files were passed; addFixedHeadView builds it from
        // fileItems.
        if (fileItems != null) {
            setFixedHeadView();
        }
    }

    @Override
    protected View addFixedHeadView() {
        return addFileLayout(fileItems);
    }

    @Override
    protected int getActivityTag() {
        return R.integer.DocumentProjectSelectActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // The item view is created in code rather than inflated, and ProjectView looks up
        // tv_leftTextView inside it.
        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(getBaseContext());
        ProjectView projectView = new ProjectView(contentRelativeLayout);
        return projectView;
    }

    @Override
    protected String getMiddleTitleText() {
        return null;
    }

    /**
     * 显示附件
     *
     * @param mFileList
     */
    private LinearLayout addFileLayout(List<FileItem> mFileList) {
        LinearLayout fileLayout;
        // With no file list the header view is null.
        if (mFileList == null) {
            fileLayout = null;
        } else {
            fileLayout = new LinearLayout(getBaseContext());
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Stacks the file rows vertically under a 22dp top margin.
            param.setMargins(0, ViewUtils.dip2px(22), 0, 0);
            fileLayout.setLayoutParams(param);
            fileLayout.setOrientation(LinearLayout.VERTICAL);
            for (FileItem mFileItem : mFileList) {
                if (mFileItem != null) {
                    // Each non-null FileItem gets one inflated act_upfile_layout row; null entries
                    // are skipped.
                    View mView = LayoutInflater.from(getBaseContext()).inflate(R.layout.act_upfile_layout, null);
                    ImageView mPictureIv = (ImageView) mView.findViewById(R.id.file_iamge_iv);
                    ImageView mDocIv = (ImageView) mView.findViewById(R.id.file_doc_iv);
                    TextView mFileTv = (TextView) mView.findViewById(R.id.file_name_tv);
                    if (mFileItem.getTypeUpdate() == 0) {
                        mDocIv.setVisibility(View.GONE);
                        mPictureIv.setVisibility(View.VISIBLE);
                        Glide.with(getBaseContext()).load(new File(mFileItem.getImageUrl().startsWith("file://") ?
                                mFileItem.getImageUrl().substring(6) : mFileItem.getImageUrl())).asBitmap()
                                .into(mPictureIv);
                    } else if (mFileItem.getTypeUpdate() == 1) {
                        // typeUpdate 1 shows a document icon chosen by file type; any other value
                        // leaves both image views as the layout defines them.
                        mDocIv.setVisibility(View.VISIBLE);
                        String type = mFileItem.getType();
                        // A blank type keeps the layout's default document icon.
                        if (StringUtils.isNotBlank(type)) {
                            mDocIv.setImageResource(getIcon(type));
                        }
                        mPictureIv.setVisibility(View.GONE);
                    }

                    mFileTv.setText(mFileItem.getName());
                    fileLayout.addView(mView);
                }
            }
        }
        return fileLayout;
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 is pull-down refresh and action 2 is load-more; any other value does nothing.
        if (action == 1) {
            // 下拉刷新
            sinceTimes = 0;
            if (mListData.size() > 0) {
                // lastreply is parsed as milliseconds and divided by 1000, e.g. "1500000000000"
                // gives 1500000000. Because the list is kept newest first, index 0 is the newest
                // entry, so since_time asks for anything newer.
                sinceTimes = DateUtils.mDoubletoLong(Double.parseDouble(mListData.get(0).getLastreply()) / 1000);
            } else {
                sinceTimes = 0;
            }
            getProjectListForNet(getParam(false));
        } else if (action == 2) {
            // 上拉加载
            maxTime = 0;
            if (mListData.size() > 0) {
                // The last entry is the oldest, so max_time asks for the page before it.
                maxTime = DateUtils.mDoubletoLong(Double.parseDouble(mListData.get(mListData.size() - 1).getLastreply()) / 1000);
            } else {
                maxTime = 0;
            }
            getProjectListForNet(getParam(true));
        }
    }

    private void getProjectListForNet(Map<String, Object> mParam) {
        NetworkLayerApi.requestProject(mParam, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Ends the refresh indicator on success and on failure alike.
                onRefreshCompleted();
                if (response != null) {
                    List<MyProject> newProjectList = new ArrayList<MyProject>();
                    int size = response.size();
                    for (int i = 0; i < size; i++) {
                        MyProject myProject = ProjectHelper.projectWithDictionary(response.getJSONObject(i));
                        newProjectList.add(myProject);
                    }
                    // A project already in the list is replaced by the one in the results.
                    for (MyProject newProject : newProjectList) {
                        // Walks backwards so that remove(j) does not shift entries still to be
                        // checked; ids are compared as strings.
                        for (int j = mListData.size() - 1; j >= 0; j--) {
                            MyProject oldProject = mListData.get(j);
                            if (oldProject != null && newProject != null && String.valueOf(oldProject.getId())
                                    .equals(String.valueOf(newProject.getId()))) {
                                mListData.remove(j);
                            }
                        }
                    }
                    // New projects are appended, and the sort below puts them in place.
                    mListData.addAll(newProjectList);
                    // Sorting by lastreply, newest first, keeps the first and last entries valid
                    // as cursors for onRefresh.
                    Collections.sort(mListData, new Comparator<MyProject>() {
                        @Override
                        public int compare(MyProject lhs, MyProject rhs) {
                            // 比较器，按最后回复时间倒序
                            return Long.compare(DateUtils.mDoubletoLong(Double.parseDouble(
                                    rhs.getLastreply()) / 1000), DateUtils.mDoubletoLong(Double.parseDouble(
                                            lhs.getLastreply()) / 1000));
                        }
                    });
                    notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
            }
        });
    }

    /**
     * Builds a page request of 20 projects carrying either max_time (load-more) or since_time
     * (refresh), never both.
     */
    private Map<String, Object> getParam(boolean isLoadMore) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("count", 20);
        if (isLoadMore) {
            params.put("max_time", maxTime);
        } else {
            params.put("since_time", sinceTimes);
        }
        return params;
    }

    /**
     * Maps a file type to an icon case-insensitively, e.g. "PDF" becomes "pdf" and gets the PDF
     * icon; unknown types like "zip" get ICON_FILE.
     */
    private static int getIcon(final String type) {
        int i = ICON_FILE;
        if (!StringUtils.isBlank(type)) {
            final String t = type.toLowerCase(Locale.US);
            final Integer iconResId = FILE_ICONS.get(t);
            i = iconResId == null ? ICON_FILE : iconResId;
        }
        return i;
    }

    /**
     * Row holder that shows a project's name and starts the upload for that project on tap.
     */
    class ProjectView extends BaseViewHolder {
        private TextView leftTv;

        public ProjectView(View itemView) {
            super(itemView);
            leftTv = (TextView) itemView.findViewById(R.id.tv_leftTextView);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // Passes the files under "data" and the project id under "set_project_id"; finish()
            // removes this screen so Back does not return to it.
            MyProject myProject = mListData.get(adapterPosition);
            if (myProject != null) {
                Intent intent = new Intent();
                intent.setClass(DocumentProjectSelectActivity.this, ProjectUploadFileActivity.class);
                intent.putExtra("data", (Serializable) fileItems);
                intent.putExtra("set_project_id", myProject.getId());
                startActivity(intent);
                finish();
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            MyProject myProject = mListData.get(position);
            if (myProject != null) {
                leftTv.setText(myProject.getProject_name());
            }
        }
    }
}
