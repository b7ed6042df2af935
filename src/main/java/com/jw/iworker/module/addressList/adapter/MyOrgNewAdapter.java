/*
 * Shows an organisation tree in a RecyclerView by flattening OrgNode objects into the inherited
 * mData list in display order, indenting each row by its level. setData builds that flat list
 * depth first, expanding the root and following only expanded branches, and it records a position
 * for the current user's node. expandOrCollapse then edits mData in place, either inserting a
 * node's direct children right after it or removing every shown descendant. getHeaderState and
 * configureHeader supply the pinned header for OrgSwipeRefreshLayout from the same list.
 */
package com.jw.iworker.module.addressList.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.publicModule.ui.bean.OrgNode;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.OrgSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrgNewAdapter extends BaseRecyclerViewAdapter<OrgNode<MyUser>> implements OrgSwipeRefreshLayout.HeaderAdapter {

	/**
	 * Read once when the adapter is created; it is 0 when no user id is stored.
	 */
	private long myUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
	private int myPosition;
	// indent per tree level
	private int mIconWidth = 25;

	@Override
	protected int getViewResId() {
		return R.layout.fra_org_item_layout;
	}

	@Override
	protected BaseViewHolder createViewHolder(View view) {
		MyOrgNewAdapter.OrgViewHolder orgViewHolder = new MyOrgNewAdapter.OrgViewHolder(view);
		return orgViewHolder;
	}

	@Override
	protected void bindData(BaseViewHolder viewHolder, int position) {
		MyOrgNewAdapter.OrgViewHolder orgViewHolder = (MyOrgNewAdapter.OrgViewHolder) viewHolder;
		OrgNode node = mData.get(position);
		// Nothing is bound while DbHandler reports the realm closed, so the row keeps whatever it
		// showed before.
		if (node != null && !DbHandler.realmIsClose()) {
			if(node.isLeaf()){
				orgViewHolder.nameTv.setText(node.getName());
				orgViewHolder.nameTv.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.black));
				MyUser userModel = (MyUser) node.getSource();
				if(userModel!=null){
					Glide.with(IworkerApplication.getContext()).load(userModel.getProfile_image_url()
					).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(orgViewHolder.userLogoIv);
				}else{
					Glide.clear(orgViewHolder.userLogoIv);
					orgViewHolder.userLogoIv.setImageResource(R.mipmap.icon_jw_portrait);
				}
				orgViewHolder.mUserHeadView.setVisibility(View.VISIBLE);
				orgViewHolder.openArrowIv.setVisibility(View.GONE);
				orgViewHolder.mManagerLogoIv.setVisibility(View.GONE);
				// Sort 2 and sort 1 each get their own manager badge; any other value leaves the
				// badge hidden.
				if(node.getSort() == 2){
					orgViewHolder.mManagerLogoIv.setVisibility(View.VISIBLE);
					orgViewHolder.mManagerLogoIv.setBackgroundResource(R.mipmap.iworker_org_manager_logo);
				}else if(node.getSort()==1){
					orgViewHolder.mManagerLogoIv.setVisibility(View.VISIBLE);
					orgViewHolder.mManagerLogoIv.setBackgroundResource(R.mipmap.iworker_org_other_manager_logo);
				}
			}else{
				// Department rows show the name with the sub-user count and an arrow that reflects
				// isExpanded.
				orgViewHolder.nameTv.setText(node.getName()+"("+node.getSubUsersCount()+")");
				orgViewHolder.mManagerLogoIv.setVisibility(View.GONE);
				orgViewHolder.mUserHeadView.setVisibility(View.GONE);
				orgViewHolder.openArrowIv.setVisibility(View.VISIBLE);
				if(node.isExpanded()){
					orgViewHolder.openArrowIv.setBackgroundResource(R.mipmap.iworker_org_open);
				}else{
					orgViewHolder.openArrowIv.setBackgroundResource(R.mipmap.iworker_org_close);
				}
			}
			// The indent grows linearly with depth; level 3 gives 75 pixels of left padding.
			orgViewHolder.getHoldeView().setPadding(mIconWidth * node.getLevel(), 0, 0, 0);
		}
	}

	/**
	 * The returned list is not stored in mData here, so the caller has to install it. myPosition
	 * is reset first, so a tree without the current user leaves it at 0.
	 */
	public List<OrgNode<MyUser>> setData(OrgNode rootNode) {
		List<OrgNode<MyUser>> newData = new ArrayList();
		myPosition = 0;
		if(rootNode != null){
			rootNode.setExpanded(true);
			buildTree2List(rootNode, newData);
		}
		return newData;
	}

	private void buildTree2List(OrgNode<MyUser> parentNode, List<OrgNode<MyUser>> newData) {
		if(parentNode == null){
			return;
		}
		// Nodes already present are skipped, so a node reachable twice appears once, at its first
		// place.
		if(!newData.contains(parentNode)){
			newData.add(parentNode);
		}
		for(OrgNode<MyUser> orgNode : parentNode.getShowAllchildren()){
			orgNode.setParent(parentNode);
			if(!newData.contains(orgNode)){
				newData.add(orgNode);
			}
			if(orgNode.getId() == myUserId){
				// Taken right after appending, so the value is one more than the node's index; a
				// user at index 7 stores 8.
				myPosition = newData.size();
			}
			// Recurses into a child only when it is a root or expanded and has children. This
			// gives pre-order: each department is followed by its visible subtree.
			if((orgNode.isRoot()||orgNode.isExpanded())&&!CollectionUtils.isEmpty(orgNode.getShowAllchildren())){
				buildTree2List(orgNode, newData);
			}
		}
	}

	public int getMyPosition() {
		// Subtracts 3 from the stored value, so with myPosition at 0 this returns -3.
		return myPosition-3;
	}

	private class OrgViewHolder extends BaseViewHolder{
		private View view;
		private ImageView openArrowIv;
		private ImageView userLogoIv;
		private ImageView vipIv;
		private TextView nameTv;
		private ImageView mManagerLogoIv;
		private View mUserHeadView;
		public OrgViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			mUserHeadView = itemView.findViewById(R.id.org_user_head_view);
			openArrowIv = (ImageView) itemView.findViewById(R.id.org_is_open_iv);
			userLogoIv = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
			vipIv = (ImageView) itemView.findViewById(R.id.user_vip_logo_iv);
			nameTv = (TextView) itemView.findViewById(R.id.org_name_tv);
			mManagerLogoIv = (ImageView) itemView.findViewById(R.id.org_manager_logo_iv);
		}

		public View getHoldeView(){
			return view;
		}
	}

	/**
	 * The flag is toggled before the list is edited. Collapsing removes shown descendants at every
	 * depth, while expanding adds only the direct children.
	 */
	public void expandOrCollapse(int position) {
		OrgNode<MyUser> node = mData.get(position);
		if(node!=null){
			boolean expaned = node.isExpanded();
			node.setExpanded(!expaned);
			if(expaned){
				for(OrgNode<MyUser> childNode : node.getShowAllchildren()){
					if(mData.contains(childNode)){
						removeItem(childNode);
					}
				}
			}else{
				addItem(position, node);
			}
		}
		notifyDataSetChanged();
	}

	private void removeItem(OrgNode<MyUser> orgNode) {
		if(orgNode == null){
			return;
		}
		if(!CollectionUtils.isEmpty(orgNode.getShowAllchildren())){
			for(OrgNode<MyUser> childNode : orgNode.getShowAllchildren()){
				if(mData.contains(childNode)){
					removeItem(childNode);
				}
			}
		}
		// Descendants are marked collapsed too, so expanding this node again later shows only its
		// direct children and not the old deeper branches.
		orgNode.setExpanded(false);
		mData.remove(orgNode);
	}

	private void addItem(int position,OrgNode<MyUser> orgNode) {
		if(orgNode == null||CollectionUtils.isEmpty(orgNode.getShowAllchildren())){
			return;
		}
		// Children already in mData are skipped and do not advance the insert point. For example,
		// a node at index 4 with new children c1 and c2 puts them at 5 and 6.
		int insertPosition = position;
		for(OrgNode<MyUser> childNode : orgNode.getShowAllchildren()){
			if(!mData.contains(childNode)){
				insertPosition = insertPosition+1;
				childNode.setParent(orgNode);
				mData.add(insertPosition,childNode);
			}
		}
	}

	@Override
	public int getHeaderState(int position) {
		boolean isLeaf = mData.get(position).isLeaf();
		if(position -1 == 0){
			return 0;
		}else if(!isLeaf){
			return 2;
		}else{
			return 1;
		}
	}

	@Override
	public void configureHeader(View header, int headPosition) {
		// The header text is the name with the sub-user count, and the icon follows the node's
		// expanded flag, matching the department rows.
		String groupData = mData.get(headPosition).getName()+"("+mData.get(headPosition).getSubUsersCount()+")";
		TextView mHeader = (TextView) header.findViewById(R.id.groupText);
		ImageView mGroupIcon = (ImageView) header.findViewById(R.id.groupIcon);

		mHeader.setText(groupData);
		if(mData.get(headPosition).isExpanded()){
			mGroupIcon.setBackgroundResource(R.mipmap.iworker_org_open);
		}else{
			mGroupIcon.setBackgroundResource(R.mipmap.iworker_org_close);
		}
	}
}
