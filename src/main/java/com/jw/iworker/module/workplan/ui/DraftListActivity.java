/*
 * Lists locally stored drafts of one kind, newest first, and hands the tapped draft back to the
 * calling screen. initData reads the draft kind and an optional flow id from the Intent, sets the
 * matching title and loads rows through getFileResources. A tap stores the chosen DraftModel on
 * the application object and finishes with RESULT_OK. A long press switches every row into
 * checkbox mode and adds a delete action. That action removes the checked ids, reloads the list
 * and leaves selection mode.
 */
package com.jw.iworker.module.workplan.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DraftListActivity extends BaseListActivity<DraftModel> {

    /**
     * Draft kind from the "draft_type" extra. It decides both the title and which rows
     * getFileResources queries, and stays null when the Intent has no extras.
     */
    private DraftHelper.DraFtType mDraftType;

    /**
     * Related flow id from the "flow_fileId" extra, used only to filter customerFlow and taskFlow
     * drafts; it stays 0 when the extra is absent.
     */
    private long flowFiledId = 0L;

    public static final int DRAFT_REQUESt_CODE = 232;

    @Override
    protected int getActivityTag() {
        return R.integer.DraftListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        // All drafts come from the local database in one query, so paging and pull-to-refresh are
        // switched off, and onRefresh does nothing.
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }
    @Override
    protected void initData() {
        mListData = new ArrayList<>();
        Intent intent = getIntent();
        if(intent!=null&&intent.getExtras()!=null){
            mDraftType = (DraftHelper.DraFtType) intent.getExtras().getSerializable("draft_type");
        }
        if(intent.hasExtra("flow_fileId")){
            flowFiledId = intent.getExtras().getLong("flow_fileId",0L);
        }
        // Kinds without a branch here leave the title unchanged.
        if(mDraftType == DraftHelper.DraFtType.workerPlan){
            setText(getResources().getString(R.string.is_work_plan_draft_title));
        }else if(mDraftType == DraftHelper.DraFtType.expense){
            setText(getResources().getString(R.string.is_expense_draft_title));
        }else if(mDraftType == DraftHelper.DraFtType.task){
            setText(getResources().getString(R.string.is_task_draft_title));
        }else if(mDraftType == DraftHelper.DraFtType.customerFlow){
            setText(getResources().getString(R.string.is_customerFlow_draft_title));
        }else if(mDraftType == DraftHelper.DraFtType.taskFlow){
            setText(getResources().getString(R.string.is_taskFlow_draft_title));
        }

        List<DraftModel> mDraftModel = getFileResources();
        if(mDraftModel!=null&&mDraftModel.size()>0){
            // Sorts by create_at, newest first: with lhs at 100 and rhs at 200 the result is 100,
            // so the newer rhs is placed first.
            Collections.sort(mDraftModel, new Comparator<DraftModel>() {
                @Override
                public int compare(DraftModel lhs, DraftModel rhs) {
                    return (int)(rhs.getCreate_at()-lhs.getCreate_at());
                }
            });
            mListData.addAll(mDraftModel);
            notifyDataSetChanged();
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(getBaseContext(), R.layout.adp_dreaft_list_item_layout, null);
        return new DraftViewHold(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return null;
    }

    @Override
    public void onRefresh(int action) {

    }

    private void onClickItem(int point){
        DraftModel mDraftModel = mListData.get(point);
        if(mDraftModel!=null){
            // The draft travels through the application singleton, not the result Intent, so the
            // caller must read it from there after RESULT_OK.
            IworkerApplication.getInstance().setDraftModel(mDraftModel);
                setResult(RESULT_OK);
                finish();
        }
    }

    private List<DraftModel> getFileResources(){
        List<DraftModel> mFileWorkPlan = null;
        try {
            if(mDraftType==DraftHelper.DraFtType.customerFlow||mDraftType==DraftHelper.DraFtType.taskFlow){
                // flow drafts are additionally filtered by the related flow id
                Realm mRealm = DbHandler.getRealm();
                List<DraftModel> lists =  mRealm.where(DraftModel.class).equalTo("status_type",mDraftType.getDraftType())
                        .equalTo("status_id",flowFiledId).findAll();
                // The Realm results are copied into a plain ArrayList, which Collections.sort can
                // reorder in place.
                mFileWorkPlan = new ArrayList<>(lists);
            }else{
                mFileWorkPlan = DbHandler.findAllWithEqual(DraftModel.class, "status_type", mDraftType.getDraftType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mFileWorkPlan;
    }
    private void delectFile(long dra_id){
        // Ids of zero or below are skipped, and a failed delete is only logged, so the delete loop
        // goes on with the other ids.
        if(dra_id>0){
            try {
                 DbHandler.delete(DraftModel.class,dra_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    class DraftViewHold extends BaseViewHolder{

        public TextView mTitleView;
        public TextView mUpdateTimeTv;
        public CheckBox selectBox;

        public DraftViewHold(View itemView) {
            super(itemView);
            mTitleView = (TextView) itemView.findViewById(R.id.title);
            mUpdateTimeTv = (TextView) itemView.findViewById(R.id.update_time);
            selectBox = (CheckBox) itemView.findViewById(R.id.item_list_is_selected_ck);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The delete action is installed again on each long press. It acts only once
                    // some checkbox has been clicked, which creates selectModelIds; before that a
                    // tap does nothing and selection mode stays on.
                    setRightText("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(selectModelIds!=null){
                                for(Long selectId : selectModelIds){
                                    delectFile(selectId);
                                }
                                // Clearing the ids and the flag before reloading makes the rebound
                                // rows hide their checkboxes again.
                                selectModelIds = null;
                                selectShow = false;
                                List<DraftModel> mDraftModel = getFileResources();
                                if(mDraftModel!=null&&mDraftModel.size()>0){
                                    Collections.sort(mDraftModel, new Comparator<DraftModel>() {
                                        @Override
                                        public int compare(DraftModel lhs, DraftModel rhs) {
                                            return (int)(rhs.getCreate_at()-lhs.getCreate_at());
                                        }
                                    });
                                }
                                // The list is cleared even when the reload returns null or
                                // nothing, so deleted rows never stay on screen.
                                mListData.clear();
                                if(mDraftModel!=null){
                                    mListData.addAll(mDraftModel);
                                }
                                notifyDataSetChanged();
                                findViewById(R.id.right_text_tv).setVisibility(View.GONE);
                            }
                        }
                    });
                    selectShow = true;
                    notifyDataSetChanged();
                    return true;
                }
            });
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            onClickItem(adapterPosition);
        }

        @Override
        protected void onBindViewHolder(int position) {
            final DraftModel draftModel = mListData.get(position);
            mTitleView.setText(draftModel.getTitle());
            // create_at is taken as seconds and widened to long before scaling, e.g. 1500 becomes
            // 1500000 ms for DateUtils.
            String mUpdateTime = "模板更新时间:"+DateUtils.getMessageFormatDate((long)draftModel.getCreate_at()*1000);
            mUpdateTimeTv.setText(mUpdateTime);
            if(selectShow){
                selectBox.setVisibility(View.VISIBLE);
                // The checked state is recomputed on every bind because holders are reused for
                // other rows.
                selectBox.setChecked(selectModelIds!=null&&selectModelIds.contains(draftModel.getId()));
                selectBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectModelIds==null){
                            selectModelIds = new ArrayList<Long>();
                        }
                        boolean isCheck  = selectBox.isChecked();
                        // The contains checks keep each id in the list at most once and skip
                        // removing ids that are not there.
                        if(isCheck){
                            if(!selectModelIds.contains(draftModel.getId())){
                                selectModelIds.add(draftModel.getId());
                            }
                        }else{
                            if(selectModelIds.contains(draftModel.getId())){
                                selectModelIds.remove(draftModel.getId());
                            }

                        }
                    }
                });
            }else{
                selectBox.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Selection state shared by every row holder and the delete action: selectModelIds is null
     * until the first checkbox click, and selectShow turns on checkbox mode for all rows.
     */
    private List<Long> selectModelIds;
    private boolean selectShow;

}
