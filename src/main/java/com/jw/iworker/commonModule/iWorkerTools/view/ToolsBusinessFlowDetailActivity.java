/*
 * Shows the detail screen of one business-flow record, identified by a post id from the launching
 * intent. initData builds a presenter around this activity and calls refresh(), which shows a
 * progress dialog and asks the presenter to load the record into the data template view. The rest
 * of the class implements the view interface: these callbacks fill the title, action buttons,
 * attachments, creator, flow nodes, convert links and comments, and close the dialog on success or
 * failure. The viewKey field is shared state: it starts null, and changeBusinessFlowNode replaces
 * it and reloads. Reply deletion and the return from any of four child screens also trigger a full
 * reload.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsActionParse;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsBusinessFlowDetailPresenter;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsBusinessHelp;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsStepsLinearLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsBusinessFlowDetailInterface;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.publicModule.statusAction.invoke.ToolsBusinessFlowInvoke;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsBusinessFlowDetailActivity extends ToolsBaseActivity implements ToolsBusinessFlowDetailInterface {
    /**
     * Intent extra key that carries the record's post id; initData only reads it when present.
     */
    public final String BILL_DETAIL_POST_ID = "bill_detail_post_id";

    /**
     * Stays 0 when the extra is missing, and getBusinessFlowForNat then shows a toast instead of
     * sending a request.
     */
    private long postId;//id
    private LinearLayout convertLayout;
    private ToolsBusinessFlowDetailPresenter detailToolsBillPresenter;
    private ToolsDetailDataVolumeView dataTemplateLayout;
    private MaterialDialog materialDialog;
    /**
     * Flow node selection sent with every load; null until changeBusinessFlowNode receives a
     * non-blank key.
     */
    private String viewKey;
    private ActionLayout actionLayout;
    /**
     * Handed to each ToolsBusinessFlowInvoke created in initAction; it reads the template values
     * only when asked, so it always reflects the form's current data.
     */
    private ToolsBusinessFlowInvoke.FinshStorageNumber finshStorageNumber;
    private ToolsStepsLinearLayout nodeLayout;

    protected TextView mNameText;
    private TitleImageLayout mToolsEnclosureLayout;
    protected ImageView mHeadView;
    private ToolsCommentsFragment commentFragment;

    @Override
    protected int getActivityTag() {
        return R.integer.DetailTemplateActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.iworker_tools_detail_template_layout;
    }

    @Override
    protected void initView() {
        dataTemplateLayout = (ToolsDetailDataVolumeView) findViewById(R.id.bill_detail_template_layout);
        actionLayout = (ActionLayout) findViewById(R.id.action_layout);
        nodeLayout = (ToolsStepsLinearLayout) findViewById(R.id.node_layout);
        convertLayout = (LinearLayout) findViewById(R.id.tools_convert_layout);
        mNameText = (TextView)findViewById(R.id.name);
        mHeadView = (ImageView)findViewById(R.id.user_logo_imageview);
        mToolsEnclosureLayout = (TitleImageLayout)findViewById(R.id.tools_enclosure_layout);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The comments fragment is declared in the layout under R.id.comments; deletes chosen in
        // its dialog are routed back here to replayDelect.
        commentFragment =(ToolsCommentsFragment) getSupportFragmentManager().findFragmentById(R.id.comments);
        commentFragment.setReplayDeleteBack(new StatusDetailsActivity.ReplayDelectFace() {
            @Override
            public void replayDelectWay(long post_id, long comm_id) {
                replayDelect(post_id,comm_id);
            }
        });
    }

    /**
     * Deletes one reply on the server. Only ret == 0 removes the local MyComment row and reloads
     * the screen. A response without "ret" changes nothing and shows nothing; a network error
     * shows the generic failure text.
     */
    private void replayDelect(final long post_id, final long comm_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        params.put("comment_id", comm_id);
        NetworkLayerApi.deleteRepLayQuery(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && response.containsKey("ret")) {
                    if (response.getIntValue("ret") == 0) {
                        ToastUtils.showShort(getString(R.string.toast_comment_delete_success));
                        // The local comment row is removed by its comment id before refresh()
                        // reloads the whole detail.
                        DbHandler.delete(MyComment.class, comm_id);
                        refresh();

                    } else {
                        // The server's msg text is shown when present; otherwise the generic
                        // failure text is shown.
                        ToastUtils.showShort(response.containsKey("msg") ? response.getString("msg") : getString(R.string.toast_comment_delete_failed));

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(getString(R.string.toast_comment_delete_failed));
            }
        });

    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra(BILL_DETAIL_POST_ID)) {
            postId = intent.getLongExtra(BILL_DETAIL_POST_ID, 0L);
        }
        detailToolsBillPresenter = new ToolsBusinessFlowDetailPresenter(this, IWorkerTemplateManager.getInstance());
        // Built before refresh() so it exists before initAction can pass it to the action handler.
        finshStorageNumber = new ToolsBusinessFlowInvoke.FinshStorageNumber() {
            @Override
            public String getStorageNumber() {
                // Reads the returned values of the template layout at call time, not when the
                // callback is created.
                List<BackResultModel> backResultModels = dataTemplateLayout.getTemplateLayout().getReturnResultModel().getData();
                return initResultData(backResultModels);
            }
        };
        refresh();
    }
    @Override
    public void refresh(){
        getBusinessFlowForNat(viewKey);
    }

    private void getBusinessFlowForNat(String view_key) {
        if (postId > 0L) {
            // The dialog is kept in a field so networkSuccessfully or networkFailure can dismiss
            // it when the presenter reports back.
            materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_requesting));
            detailToolsBillPresenter.getBusinessFlowDetailTemplate(postId,view_key, dataTemplateLayout);
        } else {
            ToastUtils.showShort("参数id不存在");
        }
    }

    @Override
    public void setTemplateTitle(String title) {
        setText(title);
    }

    @Override
    public void networkSuccessfully(JSONObject responseObj) {
        // Ignores the response body and only closes the progress dialog.
        networkSuccessfully();
    }

    @Override
    public void getBillDetailForNet() {

    }

    @Override
    public void initAction(final ToolsBusinessFlowModel toolsBusinessFlowModel) {
        // A null model leaves attachments and action buttons unchanged.
        if (toolsBusinessFlowModel != null)  {
            String files = toolsBusinessFlowModel.getFiles();
            String pictures = toolsBusinessFlowModel.getPictures();
            if (mToolsEnclosureLayout != null) {
                mToolsEnclosureLayout.setEnclosure(pictures,files);
            }
            // The button set comes from parsing the model's button_auth; each button acts through
            // one invoke object that holds this model and finshStorageNumber.
            actionLayout.addActionBtn(new ToolsBusinessFlowInvoke(this, toolsBusinessFlowModel, finshStorageNumber), ToolsActionParse.parseBusinessflow(toolsBusinessFlowModel.getButton_auth()));
        }
    }

    @Override
    public void initBuilderUser(MyUser myUser, String name) {
        // Without a user object, only the fallback name is shown and the avatar view is left as it
        // was.
        if (myUser != null) {
            String imageUrl = myUser.getProfile_image_url();
            // Glide loads the profile image center-cropped, with the default portrait shown while
            // it loads.
            Glide.with(this).load(imageUrl).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
            mNameText.setText(myUser.getName());
        } else{
            mNameText.setText(name);
        }
    }

    @Override
    public void addNodeView(List<ToolsBusinessFlowNodeModel> toolsBusinessFlowNodeModelList) {
        // A null or empty list skips the rebuild, so the node views from the previous load stay on
        // screen.
        if (CollectionUtils.isNotEmpty(toolsBusinessFlowNodeModelList)) {
            nodeLayout.removeAllViews();
            detailToolsBillPresenter.initBusinessFlowView(toolsBusinessFlowNodeModelList, nodeLayout);
        }
    }

    @Override
    public void networkSuccessfully() {
        if (materialDialog != null) {
            PromptManager.dismissDialog(materialDialog);
        }
    }

    @Override
    public void networkFailure() {
        if (materialDialog != null) {
            PromptManager.dismissDialog(materialDialog);
        }
    }

    @Override
    public void changeBusinessFlowNode(String viewKey) {
        // Blank keys are ignored, so neither viewKey nor the screen changes.
        if (StringUtils.isNotBlank(viewKey)) {
            this.viewKey = viewKey;
            refresh();
        }
    }

    @Override
    public void initComments(List<MyComment> commentModels) {
        // A non-empty list shows the fragment and replaces its data; a null or empty list hides
        // it.
        if (CollectionUtils.isNotEmpty(commentModels) && commentFragment != null) {
            show(commentFragment,getFragmentTransaction());
            commentFragment.refreshComment(commentModels);
        } else if (commentFragment != null) {
            hide(commentFragment,getFragmentTransaction());
        }
    }

    /**
     * Each show or hide call needs its own transaction, because a committed transaction cannot be
     * committed again.
     */
    private FragmentTransaction getFragmentTransaction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.beginTransaction();
    }

    private void hide(Fragment pFragment, FragmentTransaction pFragmentTransaction){
        if (pFragment != null && pFragmentTransaction != null) {
            pFragmentTransaction.hide(pFragment);
            // Commits even when the activity state is already saved, so a hide after a late
            // response does not throw.
            pFragmentTransaction.commitAllowingStateLoss();
        }
    }
    private void show(Fragment pFragment, FragmentTransaction pFragmentTransaction) {
        if (pFragment != null && pFragmentTransaction != null) {
            // commit() throws IllegalStateException once the activity state has been saved; the
            // catch only logs it, and the fragment then stays as it was.
            try {
                pFragmentTransaction.show(pFragment);
                pFragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initConvertLayout(List<ToolsConvertBean> convertList, String currentObjectKey, long billId) {
        if (convertLayout != null) {
            // Old convert rows are always cleared first, so an empty or null list leaves the
            // section empty.
            convertLayout.removeAllViews();
        }
        if (CollectionUtils.isNotEmpty(convertList)) {
            for (ToolsConvertBean toolsConvertBean : convertList) {
                // One row is built and added for each convert entry, in list order, using the
                // current object key and bill id.
                ContentRelativeLayout contentRelativeLayout =ToolsBusinessHelp.getConverLayout(this,currentObjectKey,billId,toolsConvertBean);
                convertLayout.addView(contentRelativeLayout);
            }
        }
    }

    /**
     * Builds the JSON array string that finshStorageNumber returns: each subform value parsed as
     * its own object, followed by one object {"structure":"header","data":{...}} holding header
     * fields keyed by db field name. For example, field A (header, "x"), a type-65 value {"k":1}
     * and field B (structure "body", "y") give [{"k":1},{"structure":"header","data":{"A":"x"}}].
     */
    private String initResultData(List<BackResultModel> backResultModels) {
        int size = backResultModels.size();
        JSONArray rentArray = new JSONArray();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure","header");
        JSONObject headerObject = new JSONObject();
        BackResultModel backResultModel;
        for(int  i = 0; i < size; i++) {
            backResultModel = backResultModels.get(i);
            String value = backResultModel.getValues();
            // Entries with a null value are skipped entirely, including subform ones.
            if(value != null) {
                // input type 65: subform rows are added as their own entries
                if(backResultModel.getInput_type() == 65) {
                    rentArray.add(JSONObject.parseObject(value));
                } else {
                    String dbFieldName = backResultModel.getDb_field_name();
                    // Non-subform values are kept only with a non-blank db field name and
                    // structure "header"; a repeated field name keeps the later value.
                    if(!StringUtils.isBlank(dbFieldName)) {
                        String structure = backResultModel.getStructure();
                        if(StringUtils.isNotBlank(structure) && structure.equals("header")){
                            headerObject.put(dbFieldName,value);
                        }
                    }
                }
            }
        }
        templateBean.put("data",headerObject);
        // The header object is appended after all subform objects, so it is always the last
        // element, even when it has no fields.
        rentArray.add(templateBean);
        return rentArray.toJSONString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentFragment != null) {
            // Drops the fragment reference when the activity is destroyed.
            commentFragment = null;
        }
    }

    @Override
    public Map<TemplateLayoutTagModel, TemplateLayout> getTemplateLayoutMap() {
        // Collects the auto-number template layouts of the "header" structure from the current
        // data template view.
        Map<TemplateLayoutTagModel, TemplateLayout> maps  = ToolsHelper.converAutoNumberTemplateLayoutMap("header",dataTemplateLayout.getTemplateLayout());
        return maps;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of these four request codes with RESULT_OK reloads the detail; other results are
        // ignored.
        if(resultCode == RESULT_OK && requestCode == ToolsSpecifiedAuditActivity.REQUEST_CODE) {
            refresh();
        }
        if (resultCode == RESULT_OK && requestCode == ToolsBusinessFlowInvoke.EDIT_REQUEST_CODE) {
            refresh();
        }
        if (resultCode == RESULT_OK && requestCode == 0xc1) {
            refresh();
        }

        if (resultCode == RESULT_OK && requestCode == 0x3e9) {
            refresh();
        }
    }
}
