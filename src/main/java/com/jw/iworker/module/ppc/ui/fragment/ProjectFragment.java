/*
 * Shows a pull-to-refresh, paged list of projects, and either opens a project's detail screen or,
 * in selection mode, returns the picked project to its host. typeId chooses between two paths.
 * With no category (0), server pages are stored in the local database and the list is reread from
 * it, newest reply first. With a category, pages are merged by id into the in-memory projectList
 * and sorted there. MyRefreshInvoke forwards the swipe layout's refresh and load-more gestures to
 * loadDataFromNet, and refresh(Integer) switches category and starts a fresh load.
 */
package com.jw.iworker.module.ppc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.FormIdAndNameModel;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.ProjectHelper;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.ProjectType;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.ppc.PPCUtils;
import com.jw.iworker.module.ppc.adapter.MyProjectAdapter;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.module.ppc.ui.base.BasePPCActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProjectFragment extends BaseFragment {

	private MySwipeRefreshLayout mySwipeRefreshLayout;

	private MyProjectAdapter myProjectAdapter;

	private MyRefreshInvoke mMyRefreshInvoke;

	/**
	 * Follow filter from the "type" argument; a nonzero value is sent as is_follow and also
	 * filters local rows on the "type" column.
	 */
	private int type = 0;

	/**
	 * Project category set through refresh; 0 means no category and selects the database-backed
	 * path.
	 */
	private int typeId = 0;

	/**
	 * Category of the last successful response; when it differs from typeId, the shown list
	 * belongs to another category and is dropped.
	 */
	private int lastTypeId = 0;

	/**
	 * In-memory list used only when typeId is nonzero; these projects are not written to the
	 * database here.
	 */
	private List<MyProject> projectList = new ArrayList<MyProject>();
	/**
	 * 等待动画
	 */
	private ListStatusLayout mListStatusLayout;

	/**
	 * Selection mode from the "need_to_replay" argument: a tap fetches the project's details and
	 * returns it instead of opening the detail screen.
	 */
	private boolean needToReplay;

	public static ProjectFragment getInstance() {
		return new ProjectFragment();
	}

	@Override
	protected int getFragmentTag() {
		return R.integer.ProjectFragment;
	}

	@Override
	protected int getResourceId() {
		return R.layout.my_swipe_refresh_layout;
	}

	@Override
	protected void initView() {
		myProjectAdapter = new MyProjectAdapter();
		mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		mySwipeRefreshLayout.setAdapter(myProjectAdapter);
		mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initEvent() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("type")) {
				type = args.getInt("type");
			}

			if (args.containsKey("need_to_replay")) {
				needToReplay = args.getBoolean("need_to_replay", false);
			}
		}

		myProjectAdapter.setOnItemClickListener(new RecyclerItemClick() {

			@Override
			public void onItemClick(int position) {
				MyProject projectModel = myProjectAdapter.getDataAtPosition(position);
				// In selection mode the response handler casts the host activity to
				// BasePPCActivity, so this mode needs such a host.
				if (needToReplay) {
					requestProjectDetails(projectModel.getId());
				} else {
					Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
					intent.putExtra("apptype_key", projectModel.getApptype());
					intent.putExtra("id", projectModel.getId());
					getActivity().startActivity(intent);
				}
			}
		});

		mMyRefreshInvoke = new MyRefreshInvoke(this);
		mySwipeRefreshLayout.setRefreshAction(mMyRefreshInvoke, false);
		mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
			@Override
			public void onReloadClick(View v) {
				mListStatusLayout.setStatus(4);
				// Reload keeps the current category, so it repeats the request for the same list.
				refresh(typeId);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// With no category, the database gives a list at once before the network call. At least 10
		// rows are read, or the current count when more were loaded, so returning to the screen
		// does not cut the list to one page. With a category, only the network can fill the list.
		if (typeId == 0) {
			loadDataFromLocal(myProjectAdapter.getItemCount() >= 10
					? myProjectAdapter.getItemCount() : 10, true);
		} else {
			refresh(typeId);
		}
	}

	/**
	 * Shows the count newest projects by lastreply, filtered by follow type when one is set. The
	 * network response calls back here with needRefreshNet false, so the two calls do not loop.
	 */
	private void loadDataFromLocal(int count, boolean needRefreshNet) {
		List<MyProject> myProjects = null;
		if (type == 0) {
			myProjects = DbHandler.findTopElements(MyProject.class, "lastreply", count);
		} else {
			myProjects = DbHandler.findTopElementsByEqualFields(MyProject.class, "lastreply", "type", String.valueOf(type), count);
		}

		myProjectAdapter.refreshWithLocalData(myProjects);
		clearRepeatData();
		if (needRefreshNet) {
			loadDataFromNet(false);
		}
	}

	private void clearRepeatData() {
		List<MyProject> list = myProjectAdapter.getData();
		if (!CollectionUtils.isEmpty(list)) {
			myProjectAdapter.notifyDataSetChanged();
		}
	}

	private void loadDataFromNet(boolean isLoadMore) {
		NetworkLayerApi.requestProject(prepareParams(isLoadMore), new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray projectObjects) {
				// The animation stops on every response, empty or not.
				mySwipeRefreshLayout.disMissRefreshAnimation();
				int repeatCount = 0;
				if(typeId==0) {
					// Each row is saved, and rows already shown (by MyProject's equals) are
					// counted so the reread grows by only the new ones: with 10 shown and 10
					// received, 3 of them already shown, the top 17 rows are reread.
					for (int i = 0; i < projectObjects.size(); i++) {
						MyProject myProject = ProjectHelper.projectWithDictionary(projectObjects.getJSONObject(i));
						DbHandler.add(myProject);
						if (myProjectAdapter.getData().contains(myProject)) {
							repeatCount++;
						}
					}
					loadDataFromLocal(myProjectAdapter.getItemCount() + (projectObjects.size() - repeatCount), false);
				}else{
					List<MyProject> list=new ArrayList<MyProject>();
					for (int i=0;i<projectObjects.size();i++){
						MyProject myProjectModel=ProjectHelper.projectWithDictionary(projectObjects.getJSONObject(i));
						list.add(myProjectModel);
					}
					// A new category drops the previous category's list; the same category merges,
					// so load-more pages accumulate.
					if(typeId != lastTypeId){
						projectList.clear();
					}
					addAllAndClearRepeatData(list, projectList);
					// Newest reply first, comparing lastreply strings in descending order.
					Collections.sort(projectList, new Comparator<MyProject>() {
						@Override
						public int compare(MyProject lhs, MyProject rhs) {
							return rhs.getLastreply().compareTo(lhs.getLastreply());
						}
					});
					myProjectAdapter.refreshWithLocalData(projectList);
				}
				// Set only on success, so after a failed request for a new category the next
				// success still sees the change and clears projectList.
				lastTypeId=typeId;
				mListStatusLayout.checkListDataSetStatus(myProjectAdapter.getData(), 1);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				mySwipeRefreshLayout.disMissRefreshAnimation();
				ToastUtils.showNetErrorToast();
				mListStatusLayout.checkListDataIsException(volleyError, myProjectAdapter.getData());
			}
		});
	}

	/**
	 * 添加数据并且清除重复数据, 这里重复指的是id重复
	 */
	private void addAllAndClearRepeatData(List<MyProject> newProjects, List<MyProject> projectList) {
		// Each new id first removes matching entries from projectList, then all new projects are
		// appended, so a re-fetched project replaces its old copy: existing ids 1,2,3 plus new 3,4
		// give 1,2,3,4, with 3 being the new object.
		if(newProjects != null && newProjects.size() > 0 && projectList.size() > 0){
			for (int i = 0; i < newProjects.size(); i++) {
				MyProject newProject = newProjects.get(i);
				long id = newProject.getId();
				checkIdIfExistsDelData(id, projectList);
			}
			projectList.addAll(newProjects);
		}else {
			projectList.addAll(newProjects);
		}
	}

	/**
	 * 检查是否存在重复id的数据, 如果存在清除重复数据
	 */
	private void checkIdIfExistsDelData(long id, List<MyProject> projectList2) {
		// Iterator.remove drops entries while walking without a ConcurrentModificationException;
		// every match is removed, not just the first.
		Iterator<MyProject> iterator = projectList2.iterator();
		while (iterator.hasNext()){
			MyProject nextProject = iterator.next();
			long nextId = nextProject.getId();
			if(nextId == id){
				iterator.remove();
			}
		}
	}

	private Map<String, Object> prepareParams(boolean isLoadMore) {
		Map<String, Object> params = new HashMap<>();
		if (type != 0) {
			params.put("is_follow", type);
		}
		if (typeId != 0) {
			params.put("ptype", typeId);
			// The category name is sent with its id, found by scanning the project types for a
			// matching id; if none matches, only ptype is sent.
			List<ProjectType> projectTypeList = PPCUtils.getProjectTypes(getActivity());
			for (ProjectType projectType : projectTypeList) {
				if (projectType.getId() - typeId == 0) {
					params.put("project_type_name", projectType.getName());
					break;
				}
			}
		}
		// Page size 10, the same as the minimum local read in onResume.
		params.put("count", 10);
		long time = 0;
		// Load more pages backward from the last shown item. Its lastreply is parsed as a number
		// and divided by 1000: "123456000" gives 123456.0, then DateUtils converts it to a long
		// for max_time. For a refresh, or with an empty list, time stays 0, so a refresh sends
		// since_time 0.
		if (myProjectAdapter.getItemCount() > 0) {
			if (isLoadMore) {
				double doubleTime = Double.parseDouble(myProjectAdapter.getDataAtPosition(myProjectAdapter.getItemCount() - 1).getLastreply());
				time = DateUtils.mDoubletoLong(doubleTime / 1000);
			}
		}
		if (isLoadMore) {
			params.put("max_time", time);
		} else {
			params.put("since_time", time);
		}

		return params;
	}

	private void requestProjectDetails(long projectId) {
		final MaterialDialog materialDialog = PromptManager
				.showIndeterminateProgressDialog(getActivity(),getString(R.string.is_requesting));
		Map<String, Object> params = new HashMap<>();
		params.put("post_id", projectId);
		NetworkLayerApi.requestStatusDetails(params,new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The progress dialog is dismissed in both callbacks before anything else.
				PromptManager.dismissDialog(materialDialog);
				if(response!=null){
					MyProject projectModel = ProjectHelper.projectWithDictionary(response);
					if (projectModel!=null){
						BasePPCActivity activity = (BasePPCActivity) getActivity();
						// When the host carries a back model, the picked id and name are posted
						// over EventBus in a FormIdAndNameModel.
						if(activity.getBackModel() != null) {
							BackResultModel backModel = activity.getBackModel();
							FormIdAndNameModel formIdAndNameModel = new FormIdAndNameModel("" + projectModel.getId(), projectModel.getProject_name());
							backModel.setPostValues(formIdAndNameModel);
							EventBus.getDefault().post(backModel);
							activity.finish();
						}
						// The result carries the id, name, a copy of the team users when there are
						// any, and a customer reduced to id and name, under "extra.param.obj.key".
						Intent it = new Intent();
						ProjectPassModel projectPassModel = new ProjectPassModel();
						projectPassModel.setId(projectModel.getId());
						projectPassModel.setProject_name(projectModel.getProject_name());
						List<MyUser> myUsers = projectModel.getTeam_users();
						if(CollectionUtils.isNotEmpty(myUsers)){
							ArrayList<MyUser> team_users = new ArrayList<>();
							for (MyUser myUser : myUsers) {
								team_users.add(myUser);
							}
							projectPassModel.setProject_team_users(team_users);
						}
						MyCustomer myCustomer = projectModel.getCustomer();
						if(myCustomer != null){
							CustomerPassModel customer = new CustomerPassModel();
							customer.setId(myCustomer.getId());
							customer.setCustomer_name(myCustomer.getCustomer_name());
							projectPassModel.setCustomerPassModel(customer);
						}
						it.putExtra("extra.param.obj.key", projectPassModel);
						getActivity().setResult(Activity.RESULT_OK, it);
						getActivity().finish();
					}

				}
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				PromptManager.dismissDialog(materialDialog);
				ToastUtils.showNetErrorToast();
			}
		});

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void refresh(Object object) {
		// Arguments that are not Integer are ignored.
		if (object instanceof Integer) {
			typeId = IntegerUtils.parse(object);
			// Clearing at once keeps the previous category's items off screen while the new page
			// loads.
			if (lastTypeId != typeId) {
				myProjectAdapter.getData().clear();
				myProjectAdapter.notifyDataSetChanged();
			}
			mySwipeRefreshLayout.disMissRefreshAnimation();
			// The spinner is shown, and refreshNew loads the first page for the new typeId by the
			// same path as a swipe.
			mySwipeRefreshLayout.setRefreshing(true);
			mMyRefreshInvoke.refreshNew();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void setLoadingView() {
		mListStatusLayout.setStatus(4);
	}

	/**
	 * Holds the fragment weakly so the refresh layout's callback does not keep it in memory; once
	 * it is collected, both gestures do nothing.
	 */
	private static class MyRefreshInvoke implements MySwipeRefreshLayout.RefreshInterface {
		private WeakReference<ProjectFragment> mProjectFragmentWeakReference = null;

		public MyRefreshInvoke(final ProjectFragment projectFragment) {
			mProjectFragmentWeakReference = new WeakReference<>(projectFragment);
		}

		@Override
		public void refreshNew() {
			if (mProjectFragmentWeakReference != null) {
				ProjectFragment projectFragment = mProjectFragmentWeakReference.get();
				if (projectFragment != null) {
					projectFragment.loadDataFromNet(false);
				}
			}
		}

		@Override
		public void refreshMore() {
			if (mProjectFragmentWeakReference != null) {
				ProjectFragment projectFragment = mProjectFragmentWeakReference.get();
				if (projectFragment != null) {
					projectFragment.loadDataFromNet(true);
				}
			}
		}

	}
}
