/*
 * Shows the user's own applications as stacked sections. The first group is the editable common
 * set, and the later groups are category sections, either pinned in the header container or listed
 * in the main container. Each refresh rebuilds every section from the NewApplicationHelper
 * callback. In edit mode, the top-right icon on an item adds a category app to the common set (up
 * to a limit) or removes one from it. Leaving edit mode while isPageSelected is false posts the
 * common set to the server and reloads. usuallyLayout, applicationUsually and otherLayoutHashMap
 * are shared by the click handlers, setEditApp and getParams, so those only work once a refresh
 * has built them.
 */
package com.jw.iworker.module.application.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.application.model.MyNewApplication;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.application.parse.NewApplicationHelper;
import com.jw.iworker.module.application.ui.abstractBase.ApplicationAdapter;
import com.jw.iworker.module.application.ui.abstractBase.ApplicationHolder;
import com.jw.iworker.module.application.ui.abstractBase.ApplicationLayout;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.homepage.ui.HomeApplicationItem;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的应用的fragment
 *
 */

public class NewApplicationFragment extends BaseAllFragment {

    private LinearLayout newApplicationLl;
    private LinearLayout headApplication;
    /**
     * The common-set section. Every holder in every section reads its adapter list to check or
     * change membership.
     */
    private ApplicationLayout usuallyLayout;
    /**
     * Keyed by group type and holding only the non-header category sections. The add and remove
     * handlers look a section up by an app's model_type to redraw its icons.
     */
    private HashMap<String, ApplicationLayout> otherLayoutHashMap = new HashMap<>();
    /**
     * Read by every holder's isInterceptEvent and by both top-right click handlers; setEditApp
     * changes it.
     */
    private boolean editApp;
    /**
     * The first group from the last refresh; getParams sends back its name and type.
     */
    private MyNewApplication applicationUsually;
    /**
     * Reaches the common section's adapter only if it was set before that section was built.
     */
    private CallBack<Boolean> longClick;
    /**
     * True only after a refresh delivered a non-empty list. Otherwise setEditApp returns early and
     * never reaches usuallyLayout.
     */
    private boolean hasCanEdit = false;
    @Override
    protected int getFragmentTag() {
        return R.integer.AllApplicationFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.new_application_layout;
    }

    @Override
    protected void initView(View view) {
        newApplicationLl = (LinearLayout) findViewById(R.id.new_application_ll);
        headApplication = (LinearLayout) findViewById(R.id.head_application);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with isLocAdd true, while the save path reloads with false; the
        // helper decides what the flag changes.
        refreshData(true);
    }

    //刷新数据
    public void refreshData(final boolean isLocAdd){
        NewApplicationHelper.getApplicationModelFromNet(isLocAdd, new CallBack<List<MyNewApplication>>() {
            @Override
            public void callBack(List<MyNewApplication> myNewApplications) {
                // Reset before the isAdded check, so a callback that arrives after the fragment is
                // detached still leaves editing disabled.
                hasCanEdit = false;
                if (isAdded()) {
                    if (newApplicationLl != null) {
                        // Both containers are emptied first so that repeated refreshes do not
                        // stack duplicate sections.
                        newApplicationLl.removeAllViews();
                        headApplication.removeAllViews();
                        if (CollectionUtils.isNotEmpty(myNewApplications)) {
                            hasCanEdit = true;
                            for (int i = 0; i < myNewApplications.size(); i++) {
                                MyNewApplication application = myNewApplications.get(i);

                                if (application != null) {
                                    // Position 0 is always treated as the common set, whatever its
                                    // type; later groups are placed by isHeadLayout.
                                    if (i == 0) {
                                        //常用应用
                                        usuallyLayout = getTypeApplicationLayout(application);
                                        // showNothingView reads usuallyLayout, which is why the
                                        // section is assigned before this call.
                                        showNothingView();
                                        newApplicationLl.addView(usuallyLayout);
                                        // The separator after the common section is built with 16,
                                        // while the category separators use 1.
                                        newApplicationLl.addView(ViewUtils.addBottomLine(getContext(),R.color.application_item_gap_line,16));
                                    } else {
                                        //其他类型的应用
                                        ApplicationLayout touchLayout = getTypeApplicationLayout(application, application.getType());
                                        if(application.isHeadLayout()){
                                            headApplication.addView(touchLayout);
                                            headApplication.addView(ViewUtils.addBottomLine(getContext(),R.color.color_dedfe0,1));
                                        }else {
                                            // Header sections are not registered here, so the add
                                            // and remove handlers find no layout for their apps'
                                            // type and skip redrawing them.
                                            otherLayoutHashMap.put(application.getType(), touchLayout);
                                            newApplicationLl.addView(touchLayout);
                                            newApplicationLl.addView(ViewUtils.addBottomLine(getContext(),R.color.color_dedfe0,1));

                                        }

                                    }
                                }

                            }
                        }

                    }
                }
            }
        });
    }
    //暂无常用应用时显示的view
    private View setNothingView(){
        TextView textView=new TextView(getContext());
        textView.setText(R.string.has_not_usually_application);

        return textView;
    }
    //常用应用为空时显示提示，否则隐藏
    private void showNothingView(){
        // An empty common list shows a newly created "no common apps" TextView; otherwise the
        // placeholder is hidden.
        if(usuallyLayout.getmMineAdapter().getAdapterData().size()==0){

            usuallyLayout.showNothingLayout();
            TextView textView= (TextView) setNothingView();
            usuallyLayout.setNothinglayout(textView);
        }else {
            usuallyLayout.hideNothingLayout();
        }
    }
    //其他类型应用的布局
    public ApplicationLayout getTypeApplicationLayout(MyNewApplication application,final String title){

        ApplicationLayout applicationLayout=new ApplicationLayout(new ApplicationAdapter.ApplicationHolderView() {
            @Override
            public ApplicationHolder getHolder() {
                ApplicationHolder holder=new ApplicationHolder(new HomeApplicationItem(getActivity())) {
                    @Override
                    public boolean isInterceptEvent() {
                        return editApp;
                    }

                    @Override
                    public boolean isLongPress() {
                        return false;
                    }

                    @Override
                    public int rightImageRes(NewApplicationModel applicationModel) {
                        // A linear scan by id. For example, if the common set holds ids A and B,
                        // item B gets the completed icon and item C gets the add icon.
                        List<NewApplicationModel> adapterData=usuallyLayout.getmMineAdapter().getAdapterData();

                        for(NewApplicationModel newApplicationModel:adapterData){
                            if(newApplicationModel.getId().equals(applicationModel.getId())){
                                return R.mipmap.application_completed;
                            }
                        }
                        return R.mipmap.increase_application;
                    }

                    @Override
                    public View.OnClickListener topRightOnClick(final NewApplicationModel applicationModel) {
                        return new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps are ignored outside edit mode and for apps with a blank id.
                                if(!editApp){
                                    return;
                                }
                                if(StringUtils.isNotBlank(applicationModel.getId())){
                                    boolean isHas=false;
                                    ApplicationAdapter applicationAdapter=usuallyLayout.getmMineAdapter();
                                    List<NewApplicationModel> adapterData=applicationAdapter.getAdapterData();

                                    for(NewApplicationModel newApplicationModel:adapterData){
                                        if(newApplicationModel.getId().equals(applicationModel.getId())){
                                            isHas=true;
                                            break;
                                        }
                                    }
                                    // The id check keeps each app in the common set at most once.
                                    if(!isHas){
                                        ApplicationLayout layout=otherLayoutHashMap.get(applicationModel.getModel_type());
                                        // The size is checked before adding. With 6 apps the add
                                        // succeeds and the set reaches 7; the next tap sees 7 > 6
                                        // and only shows the toast.
                                        if (adapterData.size() > 6) {
                                            ToastUtils.showShort(getString(R.string.most_commonly_application));
                                            return;
                                        }
                                        // The adapter's own list is changed in place. Redrawing
                                        // the common section and the app's category section turns
                                        // its icon from add to completed.
                                        adapterData.add(applicationModel);
                                        applicationAdapter.notifyDataSetChanged();
                                        usuallyLayout.refreshRecycler();
                                        if (layout != null) {
                                            layout.getmMineAdapter().notifyDataSetChanged();
                                        }
                                        showNothingView();
                                    }

                                }
                            }
                        };
                    }
                };
                return holder;

            }
        },getContext());
        applicationLayout.getTitleView().setTextColor(getResources().getColor(R.color.grey3_999999));
        applicationLayout.setBeforeViewVisibility(true);
        applicationLayout.setTitleText(application.getName());
        applicationLayout.setListData(application.getList());
        return applicationLayout;
    }
    //常用应用的布局
    public ApplicationLayout getTypeApplicationLayout(MyNewApplication application){
        // Kept so that getParams can send this group's name and type when saving.
        applicationUsually=application;

        ApplicationLayout applicationLayout=new ApplicationLayout(new ApplicationAdapter.ApplicationHolderView() {
            @Override
            public ApplicationHolder getHolder() {
                ApplicationHolder holder=new ApplicationHolder(new HomeApplicationItem(getActivity())) {
                    @Override
                    public boolean isInterceptEvent() {
                        return editApp;
                    }

                    @Override
                    public boolean isLongPress() {
                        return true;
                    }

                    @Override
                    public int rightImageRes(NewApplicationModel applicationModel) {

                        return R.mipmap.subtract_application;
                    }

                    @Override
                    public View.OnClickListener topRightOnClick(final NewApplicationModel applicationModel) {
                        return new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
	                            if (!editApp) {
		                            return;
	                            }
	                            if (StringUtils.isNotBlank(applicationModel.getId())) {
		                            ApplicationLayout layout = otherLayoutHashMap.get(applicationModel.getModel_type());
		                            ApplicationAdapter applicationAdapter = usuallyLayout.getmMineAdapter();
		                            List<NewApplicationModel> adapterData = applicationAdapter.getAdapterData();

		                            // Drops the tapped entry from the common list. Its category
		                            // section, when registered, is redrawn so the icon returns to
		                            // the add mark.
		                            adapterData.remove(applicationModel);
		                            applicationAdapter.notifyDataSetChanged();
		                            usuallyLayout.refreshRecycler();
		                            if (layout != null) {
			                            layout.getmMineAdapter().notifyDataSetChanged();
		                            }
		                            showNothingView();
	                            }
                            }
                        };
                    }
                };
                return holder;

            }
        },getContext());
        applicationLayout.setBelowViewVisibility(true);
        applicationLayout.setTitleText(application.getName());
        applicationLayout.setListData(application.getList());
        // The long-click callback is attached only when setLongClick ran before this section was
        // built.
        if(longClick!=null) {
            ApplicationAdapter applicationAdapter = applicationLayout.getmMineAdapter();
            applicationAdapter.setOnLongClick(longClick);
        }
        return applicationLayout;

    }
    public void setEditApp(boolean editApp,boolean isPageSelected){
        // The flag is stored before the early return, so holders follow the new mode even when
        // nothing else runs.
        this.editApp=editApp;

	    if (!hasCanEdit) {
		    return;
	    }
	    // Saving happens only when edit mode is turned off and isPageSelected is false.
	    if (!editApp && !isPageSelected) {
		    saveCurrentState();
	    }

	    // Redraws every registered category section and the common section so icons and event
	    // interception match the new mode; header sections are not in the map and are not redrawn
	    // here.
	    Collection<ApplicationLayout> values=otherLayoutHashMap.values();
        for (ApplicationLayout value : values){
            ApplicationAdapter applicationAdapter = value.getmMineAdapter();

            applicationAdapter.notifyDataSetChanged();
        }
	    usuallyLayout.getmMineAdapter().notifyDataSetChanged();

    }
    /**
     * Serialises the common set in its current list order. The name and type come from
     * applicationUsually, and each app gives id, name, model_type and its own sort_order. Two
     * apps, for example, give a list array of two objects. my_config_setting_id defaults to 0 when
     * it is not stored.
     */
    private Map<String, Object> getParams() {
        JSONObject jsonObject=new JSONObject();
	    ApplicationAdapter applicationAdapter = usuallyLayout.getmMineAdapter();
	    List<NewApplicationModel> adapterData = applicationAdapter.getAdapterData();
        jsonObject.put("name",applicationUsually.getName());
        jsonObject.put("type",applicationUsually.getType());
        JSONArray array=new JSONArray();
        for(NewApplicationModel newApplicationModel:adapterData){
            JSONObject  object=new JSONObject();
            object.put("id",newApplicationModel.getId());
            object.put("name",newApplicationModel.getName());
            object.put("model_type",newApplicationModel.getModel_type());
            object.put("sort_order",newApplicationModel.getSort_order());
            array.add(object);
        }
        jsonObject.put("list",array);
        long my_config_setting_id=(Long) PreferencesUtils.getPreferenceValue("my_config_setting_id",0L);
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("my_config_setting_id",my_config_setting_id);
        params.put("app_order_json",jsonObject);
        return params;
    }
    /**
     * Posts the common set. A non-null response reloads the sections with isLocAdd false and shows
     * a success toast if the fragment is still attached; a failure only shows the network-error
     * toast and leaves the local edits in the adapter.
     */
    private void saveCurrentState(){
	    Map<String, Object> params = getParams();
	    NetworkLayerApi.saveNewApplicationModel(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response!=null){
                    refreshData(false);
                    if (getActivity() != null) {
                        ToastUtils.showShort(getActivity().getString(R.string.application_save_success));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

	public void setLongClick(CallBack<Boolean> longClick) {
		this.longClick = longClick;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the registered category sections release their hybrid apps; the common and header
		// sections are not in this map.
		Collection<ApplicationLayout> values=otherLayoutHashMap.values();
        for (ApplicationLayout value : values){
            ApplicationAdapter applicationAdapter = value.getmMineAdapter();
            applicationAdapter.releaseHybridApp();
        }
	}
}
