/*
 * Shows a group's profile (name, description, picture, first admin, member and message counts) and
 * builds an action list that depends on whether the signed-in user is an admin. Data comes first
 * from the local database and then from the network. Both load paths go through the host
 * GroupDetailActivity's public fragment fields, feeding refreshDetail here and freshMemberList in
 * the member tab. Each refreshDetail call rebuilds the action rows: admins get edit, dissolve and,
 * with more than one member, transfer; everyone else gets leave. The edit screen and the
 * transfer-person picker report back through onActivityResult, keyed by request codes 161 and 164.
 */
package com.jw.iworker.module.groupModule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.commons.OnSimpleDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.GroupHelper;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.module.publicModule.ui.SelectAtPeopleActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 群组资料
 */
public class GroupDetailFragment extends BaseFragment {

    private TextView mGroupNameTextView;
    private TextView mGroupDescriptionTextView;
    private ImageView mGroupPhotoImageView;
    private LinearLayout mActionLayoutContainer;
    private ContentRelativeLayout mGroupManagerLayout;
    private ContentRelativeLayout mGroupMessageLayout;
    private ContentRelativeLayout mGroupMemberLayout;
    private ContentRelativeLayout transferLayout;
    private ContentRelativeLayout leaveLayout;
    private ContentRelativeLayout dissloveLayout;
    private ContentRelativeLayout editGroupLayout;
    private MyGroup mGroupModel;
    private long mGroupId;
    /**
     * Request code for the member picker opened by toChoiceTransferPerson; onActivityResult sends
     * its result to transferGroup.
     */
    public static final int RESULT_CODE_FOR_STATUS_HAS_DELETE = 164;

    /**
     * The id travels in the fragment arguments under "groupId", which the framework restores if
     * the fragment is recreated.
     */
    public static GroupDetailFragment newInstance(long mGroupId) {
        GroupDetailFragment fragment = new GroupDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", mGroupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.GroupDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments mGroupId stays 0.
        if(bundle != null) {
            mGroupId = bundle.getLong("groupId");
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_group_detail;
    }

    @Override
    protected void initView() {
        mActionLayoutContainer = (LinearLayout) findViewById(R.id.add_group_permissions_layout);
        mGroupPhotoImageView = (ImageView) findViewById(R.id.group_icon);
        mGroupNameTextView = (TextView) findViewById(R.id.group_name_textview);
        mGroupDescriptionTextView = (TextView) findViewById(R.id.group_desc_textview);
        mGroupManagerLayout = (ContentRelativeLayout) findViewById(R.id.groupManager_crl);
        mGroupMessageLayout = (ContentRelativeLayout) findViewById(R.id.groupMessage_crl);
        mGroupMemberLayout = (ContentRelativeLayout) findViewById(R.id.groupMember_crl);
    }

    @Override
    protected void initEvent() {
        mGroupManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a group with at least one admin has been loaded; only the
                // first admin's profile is ever opened.
                if (mGroupModel == null || mGroupModel.getAdmins() == null || mGroupModel.getAdmins().size() <= 0) {
                    return;
                }
                MyUser myUser = mGroupModel.getAdmins().get(0);
                if (myUser == null) {
                    return;
                }
                Intent lIntent = new Intent(getActivity(), UserViewActivity.class);
                lIntent.putExtra("user_id", myUser.getId());
                startActivity(lIntent);
            }
        });
    }

    @Override
    protected void initData() {
        // Cached data is shown at once, then the network result overwrites it when it arrives.
        loadDataFromLocal();
        loadGroupDataFromNet();
    }

    @Override
    public void refresh() {
        super.refresh();
        loadGroupDataFromNet();
    }

    private void loadDataFromLocal() {
        // Assumes the host is GroupDetailActivity; the cached group updates both this fragment and
        // the member tab through the host's fields.
        GroupDetailActivity gda = (GroupDetailActivity) getActivity();
        MyGroup myGroup =  DbHandler.findById(MyGroup.class,"id",mGroupId);
        if(myGroup!=null){
            gda.groupDetailFragment.refreshDetail(myGroup);
            gda.groupMemberFragment.freshMemberList(myGroup);
        }
    }

    private void loadGroupDataFromNet() {
        Map<String,Object> params = new HashMap<String,Object>();
        // Asks with all set to true, while loadDataFromNet asks with a count of 10 instead.
        params.put("all", true);
        params.put("group_id", mGroupId);
        // The loading dialog is dismissed only inside the response listener.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(getActivity(), getString(R.string.is_loading));
        NetworkLayerApi.loadGroupMembers(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                materialDialog.dismiss();
                GroupDetailActivity gda = (GroupDetailActivity) getActivity();
                MyGroup myGroup =  GroupHelper.groupWithDictionary(response);
                // The host may be gone by the time the response arrives, so getActivity() and the
                // sibling fields are checked before use.
                if(myGroup!=null && gda != null && gda.groupDetailFragment != null && gda.groupMemberFragment != null){
                    gda.groupDetailFragment.refreshDetail(myGroup);
                    gda.groupMemberFragment.freshMemberList(myGroup);
                }
            }
        });
    }

    /**
     * 从网络加载群信息
     */
    private void loadDataFromNet() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("count", 10);
        params.put("group_id", mGroupId);
        NetworkLayerApi.loadGroupMembers(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyGroup myGroup =  GroupHelper.groupWithDictionary(response);
                if(myGroup!=null){
                    refreshDetail(myGroup);
                }
            }
        });
    }

    /**
     * 刷新群明细
     */
    public void refreshDetail(MyGroup groupModel) {
        if (groupModel == null) {
            return;
        }
        // Any exception while filling the views is swallowed and skips the remaining view updates,
        // but the action rows below are still rebuilt.
        try {
            // Stored before the view updates so that the click handlers (admin profile, leave,
            // transfer) see the latest group even if a view update below throws.
            mGroupModel = groupModel;
            if (!TextUtils.isEmpty(groupModel.getDescription()) && mGroupDescriptionTextView != null) {
                mGroupDescriptionTextView.setText(groupModel.getDescription());
            }
            if (!TextUtils.isEmpty(groupModel.getName()) && mGroupNameTextView != null) {
                mGroupNameTextView.setText(groupModel.getName());
            }
            if (CollectionUtils.isNotEmpty(groupModel.getAdmins()) && mGroupManagerLayout != null) {
                mGroupManagerLayout.setRightTextViewText((groupModel.getAdmins().get(0)).getName());
            }
            mGroupMemberLayout.setRightTextViewText(String.valueOf(groupModel.getMemberCount()));
            mGroupMessageLayout.setRightTextViewText(String.valueOf(groupModel.getMessageCount()));
            // The placeholder portrait shows until the image at the group's profile URL loads.
            Glide.with(IworkerApplication.getContext()).load(groupModel.getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mGroupPhotoImageView);
        } catch (Exception e) {
        }

        // Clears the old rows and nulls their references so the null checks below always create
        // fresh rows, which keeps repeated refreshes from stacking duplicates.
        if (mActionLayoutContainer != null) {
            mActionLayoutContainer.removeAllViews();
            editGroupLayout = null;
            dissloveLayout = null;
            transferLayout = null;
            leaveLayout = null;
        }

        // The rows follow the group just passed in, so a refresh after a transfer or an admin
        // change swaps the admin rows for the leave row or back.
        if (isAdmin(groupModel)) {
            if (editGroupLayout == null) {
                editGroupLayout = ViewUtils.createContentRelativeLayout(mActionLayoutContainer, "编辑群组", "", true);
                editGroupLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppAnalyticsUtil.eventAnalytics(getActivity(), getActivity().getClass().getSimpleName() + "-" + getString(R.string.event_edit_group));
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CreateGroupActivity.class);
                        intent.putExtra("extra.param.type.key", mGroupId);
                        startActivityForResult(intent, 161);
                    }
                });
            }

            if (dissloveLayout == null) {
                dissloveLayout = ViewUtils.createContentRelativeLayout(mActionLayoutContainer, "解散群组", "", true);
                dissloveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppAnalyticsUtil.eventAnalytics(getActivity(), getActivity().getClass().getSimpleName() + "-" + getString(R.string.event_dissolve_group));
                        deleteGroup();
                    }
                });
            }

            // Transfer is offered only when someone besides the admin exists; with a member count
            // of 1 the row is not added.
            if (groupModel.getMemberCount() > 1) {
                if (transferLayout == null) {
                    transferLayout = ViewUtils.createContentRelativeLayout(mActionLayoutContainer, "移交群组", "", true);
                    transferLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + getString(R.string.event_transfer_group));
                            toChoiceTransferPerson();
                        }
                    });
                }
            }

        } else {
            if (leaveLayout == null) {
                leaveLayout = ViewUtils.createContentRelativeLayout(mActionLayoutContainer, "离开群组", "", true);
                leaveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + getString(R.string.event_leave_group));
                        exitGroup();
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled: 164 carries the chosen person into transferGroup,
        // and 161 reloads the group after editing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_CODE_FOR_STATUS_HAS_DELETE) {
                transferGroup(data);
            } else if(requestCode == 161){
                loadDataFromNet();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /** 移交群组*/
    private void transferGroup(final Intent data) {
        // Asks for confirmation, naming the picked person, before anything is sent; cancelling
        // does nothing.
        PromptManager.showMessageWithBtnDialog(getActivity(),
                getActivity().getString(R.string.is_transfer_group),
                getActivity().getString(R.string.is_verify_transfer_group, data.getStringExtra("extra.param.user.name.key")),
                new OnDialogClickInvoke() {
                    @Override
                    public void onPositiveInvoke() {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("group_id", mGroupId);
                        // The picker returns the user id as a string extra; it must be an
                        // int-range decimal or Integer.parseInt throws.
                        params.put("user_id", Integer.parseInt(data.getStringExtra("extra.param.user.id.key")));
                        NetworkLayerApi.transferGroup(getActivity(), params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // The returned group goes through refreshDetail, which reruns
                                // isAdmin on the new admin list and rebuilds the action rows to
                                // match.
                                MyGroup myGroup= GroupHelper.groupWithDictionary(response);
                                if(myGroup!=null){
                                    refreshDetail(myGroup);
                                }
                            }
                        });
                    }

                    @Override
                    public void onNegativeInvoke() {

                    }
                });
    }
    /** 离开群组*/
    private void exitGroup() {
        // Reads mGroupModel.getName(); the leave row only exists after refreshDetail has set
        // mGroupModel, so it is non-null here.
        PromptManager.showMessageWithBtnDialog(getActivity(), "退出群组", "确定要退出" + mGroupModel.getName() + "吗？", new OnDialogClickInvoke() {
            @Override
            public void onPositiveInvoke() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("group_id", mGroupId);
                NetworkLayerApi.exitGroup(getActivity(), params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Removes the cached group before closing, so the local load path won't
                        // find it again.
                        DbHandler.delete(MyGroup.class,mGroupId);
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onNegativeInvoke() {

            }
        });
    }
    /** 删除群组*/
    private void deleteGroup() {
        // A password prompt must be answered before the dissolve request is sent.
        PromptManager.showEditTextDialog(getActivity(), R.string.is_delete_group, R.string.is_input_password_to_delete_group, R.string.is_please_input_password,
                new OnSimpleDialogClickInvoke() {
                    @Override
                    public void onInputOkInvoke(CharSequence input) {
                        // Blank input sends nothing and only shows the "please enter password"
                        // toast.
                        if (StringUtils.isNotBlank(input.toString())) {
                            Map<String, Object> params = new HashMap<String, Object>();
                            params.put("group_id", mGroupId);
                            params.put("password", input.toString());
                            NetworkLayerApi.deleteGroup(params, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    DbHandler.delete(MyGroup.class,"id",mGroupId);
                                    getActivity().finish();
                                }
                            });
                        } else {
                            ToastUtils.showShort(R.string.is_please_input_password);
                        }
                    }
                });
    }
    /** 选择转让人*/
    private void toChoiceTransferPerson() {
        // Collects every member id for the picker, e.g. members with ids 4, 7 and 12 give [4, 7,
        // 12]; the chosen person returns under request code 164.
        long[] ids = new long[mGroupModel.getMembers().size()];
        for(int i = 0;i< mGroupModel.getMembers().size();i++){
        ids[i] =  mGroupModel.getMembers().get(i).getId();
        }
        Intent intent = new Intent(getActivity(), SelectAtPeopleActivity.class);
        intent.putExtra("extra.param.back.name.key", 225);
        intent.putExtra("type", SelectAtPeopleActivity.DataSourceType.MYSELF_USERS);
        intent.putExtra("ids", ids);
        startActivityForResult(intent, RESULT_CODE_FOR_STATUS_HAS_DELETE);
    }
    /** 判断自己是管理员*/
    public boolean isAdmin(MyGroup groupModel) {
        for (int i = 0; i < groupModel.getAdmins().size(); i++) {
            if (groupModel.getAdmins().get(i).getId() == (Long) PreferencesUtils.getPreferenceValue("iworker.userid",0l)) {
                return true;
            }
        }
        return false;
    }
}
