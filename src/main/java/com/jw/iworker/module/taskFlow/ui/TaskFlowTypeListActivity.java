/*
 * Lists the task flow templates a user can create, grouped by folder, with a search box that
 * filters them. initData reads an optional parameter map from the intent and then loads the stored
 * base record from the database. That record's task flow folders become typeModels, and every
 * template across them is flattened into allDataList as a create-item entry that targets
 * CreateTaskFlowActivity. The full view rebuilds one section per folder, while each search edit
 * rebuilds rootLayout from the matches alone. Both views draw into the same rootLayout and pass on
 * the same paramMap.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.CreateItemModel;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.TaskFlowTemplate;
import com.jw.iworker.db.model.New.TaskFlowType;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.CreateItemTypeListUtil;
import com.jw.iworker.util.CreateItemUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskFlowTypeListActivity extends BaseActivity {
    public static final String RELATED_TASK_FLOW_ID = "related_task_flow_id";

    private LinearLayout rootLayout;

    /**
     * Folders from the first stored base record; it is replaced on load and then read again by
     * each full redraw.
     */
    private List<TaskFlowType> typeModels = new ArrayList<>();
    /**
     * A flat list of every template's entry across all folders, filled once on load and scanned by
     * each search.
     */
    private List<CreateItemModel>  allDataList = new ArrayList<>();

    /**
     * Stays null when the intent has no "param" extra, and is passed unchanged to every item list
     * built here.
     */
    private Map<String,Object> paramMap;

    private EditText mSearchEt;

    /**
     * Matches for the latest query; it is cleared before each search so results never build up
     * across edits.
     */
    private List<CreateItemModel> searchList = new ArrayList<>();


    private ImageView clearIv;

    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowTypeListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_empty_layout;
    }

    @Override
    protected void initView() {
        setText(R.string.is_create_task_flow);
        rootLayout = (LinearLayout) getViewById(R.id.root_layout);

        findViewById(R.id.show_search_layout).setVisibility(View.VISIBLE);
        mSearchEt = (EditText) findViewById(R.id.search_et);

        clearIv = (ImageView) findViewById(R.id.search_text_clear_iv);
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query, or having nothing loaded to search, restores the full grouped
                // view instead of showing an empty result list.
                if(! CollectionUtils.isNotEmpty(allDataList) || s == null || s.length() <=0){
                    showAllTaskFlowData();
                    return;
                }
                searchList.clear();
                initDataSearch(s.toString());
            }
        });
    }

    private void initDataSearch(String s) {
        // Matches keep the order of allDataList, which is folder order and then template order
        // within each folder.
        for(CreateItemModel createItemModel : allDataList){
            String name = createItemModel.getItemName();
            // The text searched is the lowercased first letters followed by the full name, so the
            // query can match either. If the first letters are "ab" for name "X", the query is
            // checked against "abX", ignoring case.
            String chinaStr = StringUtils.getChinesModel(name).getFirstLetter().toLowerCase().concat(name);
            if(chinaStr.toLowerCase().contains(s.toLowerCase())){
                searchList.add(createItemModel);
            }
        }
        detailSearchView();
    }

    private void detailSearchView() {
        // Old rows are removed first; otherwise each keystroke would stack new results below the
        // earlier ones.
        rootLayout.removeAllViews();
        // Unlike the full view, search results are passed with an empty folder name as one list,
        // whatever folders they came from.
        CreateItemTypeListUtil.addTypeItems(this,rootLayout,false,"",searchList,false,paramMap);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The cast assumes the extra was put as a serializable Map<String,Object>.
        if(intent.hasExtra("param")){
            paramMap = (Map<String, Object>) intent.getSerializableExtra("param");
        }
        loadAllTaskFlowType();
    }

    /**
     * get all taskFlowTemplate from DB
     */
    private void loadAllTaskFlowType(){
        List<MyBaseAll> myBaseAll = DbHandler.findAll(MyBaseAll.class);
        // With no stored record nothing is drawn and allDataList stays empty, so every search
        // falls back to the empty full view.
        if (CollectionUtils.isNotEmpty(myBaseAll)){
            // Only the first stored record is used.
            typeModels = myBaseAll.get(0).getTaskflows();
            for(TaskFlowType type : typeModels){
                List<CreateItemModel> itemModels = getTaskFlowItems(type.getTemplates());
                allDataList.addAll(itemModels);
            }
            showAllTaskFlowData();
        }
    }

    private void showAllTaskFlowData(){
        rootLayout.removeAllViews();
        if(CollectionUtils.isNotEmpty(typeModels)){
            for(TaskFlowType type : typeModels){
                // Entries are rebuilt from the templates on each redraw rather than taken from
                // allDataList, so each folder's rows are drawn under its own name.
                List<CreateItemModel> itemModels = getTaskFlowItems(type.getTemplates());
                CreateItemTypeListUtil.addTypeItems(this,rootLayout,true,type.getFolder_name(),itemModels,true,paramMap);
            }
        }
    }

    /**
     * loadTaskFlowTemplate from taskFlowModels
     */
    private List<CreateItemModel> getTaskFlowItems(List<TaskFlowTemplate> templates){
        List<CreateItemModel> customFlowModels = new ArrayList<>();
        // Each template maps to one entry with the task flow icon and CreateTaskFlowActivity as
        // its target; an empty template list gives an empty list.
        for(TaskFlowTemplate template : templates){
            CreateItemModel itemModel = CreateItemUtils.setCreateItemParam(Long.valueOf(template.getId()),template.getName(), R.mipmap.icon_task_flow_item_logo,CreateTaskFlowActivity.class);
            customFlowModels.add(itemModel);
        }
        return customFlowModels;
    }
}
