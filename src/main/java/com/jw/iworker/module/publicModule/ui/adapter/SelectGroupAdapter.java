/*
 * Renders one RecyclerView as sections of header rows and clickable child rows taken from a
 * SelectGroupData. External users see only a group section; other users see department (org),
 * group and project sections in that order. Every position-based method (getItemViewType,
 * onBindViewHolder, getGroupdata) recomputes the same section boundaries from the current sizes of
 * the three lists and re-reads the stored user id to choose the layout, so these methods must stay
 * in step. getItemCount adds the size of groupString to the row count, so that size must equal the
 * number of header rows. Child-row clicks report their adapter position through RecyclerItemClick,
 * and getGroupdata turns that position back into an id and a name.
 */
package com.jw.iworker.module.publicModule.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.module.publicModule.ui.bean.SelectGroupData;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectGroupAdapter extends RecyclerView.Adapter {
    private static final int GROUP = 2;
    private static final int GROUP_CHILDR = 1;
    private Context context;
    public SelectGroupAdapter(Context context) {
        this.context = context;
    }
    private List<String> groupString = new ArrayList<>();
    private SelectGroupData selectGroupData;

    /**
     * Replaces the header strings and the data but does not notify the adapter, so the caller must
     * call notifyDataSetChanged afterwards. Only the size of groupString is used, for the row
     * count; the header labels are fixed in onBindViewHolder.
     */
    public void refresh( List<String> groupString,SelectGroupData selectGroupData ){
        this.groupString.clear();
        this.groupString.addAll(groupString);
        this.selectGroupData = selectGroupData;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.group_layout, parent, false));
        } else {

            return new GroupChildViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.group_child_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if(holder instanceof GroupViewHolder){
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;

           // External users get one header at position 0, followed by groups only.
           if(PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l))){
               if(position == 0){
                   groupViewHolder.mGroupName.setText("群组");
                   groupViewHolder.mGroupName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_jw_status_detail_project),null,null,null);
               }
           }else{
               if(position == 0){
                   groupViewHolder.mGroupName.setText("部门");
                   groupViewHolder.mGroupName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_jw_status_department),null,null,null);
               }else if(position == selectGroupData.getOrg().size()+1){
                   groupViewHolder.mGroupName.setText("群组");
                   groupViewHolder.mGroupName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_jw_status_detail_project),null,null,null);
               }else if(position == selectGroupData.getOrg().size()+selectGroupData.getGroup().size()+2) {
                   groupViewHolder.mGroupName.setText("项目");
                   groupViewHolder.mGroupName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_jw_write_status_connect_group_logo_prs),null,null,null);
               }
           }
       } else if(holder instanceof GroupChildViewHolder){
           GroupChildViewHolder groupChildViewHolder = (GroupChildViewHolder) holder;
           // The position is stored on the row so the click listener created in
           // GroupChildViewHolder can report it without a lookup.
           groupChildViewHolder.itemView.setTag(position);
           if(PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l))){
               if(position>0&&position<=selectGroupData.getGroup().size()){
                   groupChildViewHolder.mGroupChildName.setText(selectGroupData.getGroup().get(position-1).getName());
               }
           }else{
               if(position>0&&position<=selectGroupData.getOrg().size()) {
                   groupChildViewHolder.mGroupChildName.setText(selectGroupData.getOrg().get(position-1).getName());
               }else if(position>selectGroupData.getOrg().size()+1&&position<(selectGroupData.getOrg().size()+selectGroupData.getGroup().size()+2)){
                   // Group index is position − 2 − org size, which skips two headers and the
                   // departments; in the example above, position 4 gives 0. Projects subtract 3
                   // and both earlier list sizes, so position 8 gives 8 − 3 − 2 − 3 = 0.
                   groupChildViewHolder.mGroupChildName.setText(selectGroupData.getGroup().get(position-2-selectGroupData.getOrg().size()).getName());
               }else if(position >= selectGroupData.getOrg().size()+selectGroupData.getGroup().size()+3){
                   groupChildViewHolder.mGroupChildName.setText(selectGroupData.getProject().get(position-3-selectGroupData.getOrg().size()-selectGroupData.getGroup().size()).getName());
               }
           }
       }
    }
    /**
     * Maps a child position to a map with keys "name" and "id", using the same section arithmetic
     * as onBindViewHolder. For a header position, or one outside every section, both values stay
     * null. Ids are turned into strings by concatenation.
     */
    public HashMap<String ,String> getGroupdata(int potion){
        HashMap<String ,String > hashMap = new HashMap<>();
        String id = null;
        String names = null;
        if(PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l))){
            if(potion>0&&potion<=selectGroupData.getGroup().size()){
                id = selectGroupData.getGroup().get(potion-1).getId()+"";
                names = selectGroupData.getGroup().get(potion-1).getName()+"";
            }
        }else{
            if(potion>0&&potion<=selectGroupData.getOrg().size()) {
                id = selectGroupData.getOrg().get(potion-1).getId()+"";
                names = selectGroupData.getOrg().get(potion-1).getName()+"";
            }else if(potion>selectGroupData.getOrg().size()+1&&potion<(selectGroupData.getOrg().size()+selectGroupData.getGroup().size()+2)){
                id = selectGroupData.getGroup().get(potion-2-selectGroupData.getOrg().size()).getId()+"";
                names = selectGroupData.getGroup().get(potion-2-selectGroupData.getOrg().size()).getName();
            }else if(potion >= selectGroupData.getOrg().size()+selectGroupData.getGroup().size()+3){
                id = selectGroupData.getProject().get(potion-3-selectGroupData.getOrg().size()-selectGroupData.getGroup().size()).getId()+"";
                names = selectGroupData.getProject().get(potion-3-selectGroupData.getOrg().size()-selectGroupData.getGroup().size()).getName();
            }
        }
        hashMap.put("name",names);
        hashMap.put("id",id);
        return hashMap;
    }
    @Override
    public int getItemViewType(int position) {
        // Header type GROUP is returned at 0 and, for internal users, also at org size + 1 and at
        // org size + group size + 2; every other position is a child row.
        if(PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L))){
            if(position == 0){
                return GROUP;
            }
        }else{
            if (position == 0) {
                return GROUP;
            }else if(position == selectGroupData.getOrg().size()+1){
                return GROUP;
            }else if(position == selectGroupData.getOrg().size()+selectGroupData.getGroup().size()+2){
                return GROUP;
            }
        }
        return GROUP_CHILDR;
    }

    @Override
    public int getItemCount() {
        // With no data yet, only the header rows are counted. Otherwise each list adds its size,
        // e.g. 3 headers + 2 + 3 + 1 = 9 rows.
        return selectGroupData==null?groupString.size():selectGroupData.getGroup().size()+selectGroupData.getOrg().size()+selectGroupData.getProject().size()+groupString.size();
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView mGroupName;

        public GroupViewHolder(final View itemView) {
            super(itemView);
            mGroupName = (TextView) itemView.findViewById(R.id.group_name);
        }
    }

    private RecyclerItemClick mRecyclerItemClick;

    public void setOnItemClickListener(RecyclerItemClick recyclerItemClick){
        this.mRecyclerItemClick = recyclerItemClick;
    }

    private class GroupChildViewHolder extends RecyclerView.ViewHolder {
        private TextView mGroupChildName;
        private ImageView mGroupOkImageView;

        public GroupChildViewHolder(final View itemView) {
            super(itemView);
            // The listener is attached once per holder and reads the tag at click time, so a
            // recycled holder reports the position of its current binding. If no listener has been
            // set, clicks are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mRecyclerItemClick != null){
                        mRecyclerItemClick.onItemClick((Integer) view.getTag());
                    }
                }
            });
            mGroupChildName = (TextView) itemView.findViewById(R.id.group_child_name);
            mGroupOkImageView = (ImageView) itemView.findViewById(R.id.ok_btn);
        }
    }
}
