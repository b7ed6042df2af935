/*
 * Flattens an OrgNode tree into an indented ListView list and expands or collapses branches in
 * place by inserting or removing rows. buildTree2List fills the list depth-first from a root, and
 * expandOrCollapse then edits it around the tapped row. getView draws each row with an indent
 * proportional to the node's level, an open/close arrow and a check mark for nodes in the selected
 * list. When a set of allowed org ids is given, getView also draws the other rows grey and
 * disabled. Row taps and arrow taps are not handled here; they are passed with their position to a
 * SelectOrgBack callback, which must be set before the list is touched.
 */
package com.jw.iworker.module.publicModule.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.publicModule.ui.bean.OrgNode;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOrgAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<OrgNode<MyUser>> data = new ArrayList<>();
    private Context mContext;
    private List<OrgNode<MyUser>> mHasSelectData = new ArrayList<>();
    /**
     * When non-empty, only nodes whose id is in this list stay enabled. It is set by
     * SelectLowerOrg, which keeps the caller's list rather than a copy.
     */
    private List<Long> mLowerOrgId = new ArrayList<>();
    private static final int ICON_FILE = R.mipmap.icon_jw_doc_file;
    private static final int ICON_FOLDER = R.mipmap.icon_jw_doc_folder;
    private static final int ICON_FOLDER_OPEND = R.mipmap.icon_jw_doc_folder_open;
    private static Bitmap icon;
    /**
     * Indent per tree level in pixels; the value 25 is kept only if the arrow bitmap cannot be
     * decoded.
     */
    private int mIconWidth = 25;
    private boolean showStaff = true;
    private int mPosition;
    /**
     * One more than the list index of the row whose id equals the current user id, recorded during
     * buildTree2List.
     */
    private int myPosition;
    private int myUserId;
    public SelectOrgAdapter(final Context context, final OrgNode root) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myUserId = IntegerUtils.parse(PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        if (null != root) {
            root.setExpanded(true);
            buildTree2List(root);
        }
        // The closed-arrow bitmap is decoded only to measure its width for indentation, then
        // recycled at once.
        icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.iworker_org_close);
        if (icon != null) {
            mIconWidth = icon.getWidth();
            icon.recycle();
            icon = null;
        }
    }

    /**
     * 设置是否显示员工
     * @param showStaff
     */
    public void setShowStaff(boolean showStaff){
        this.showStaff = showStaff;
    }

    /**
     * 可展开项转化为可展示项
     * @param parent
     */
    private void buildTree2List(OrgNode<MyUser> parent) {
        // Pre-order walk: each child is appended after its parent's earlier rows and, if it is a
        // root or expanded, its own children follow before the next sibling. contains() prevents
        // duplicates when a node is visited again, such as the parent re-checked on recursion.
        if (null != parent) {
            if (!data.contains(parent)) {
                data.add(parent);
            }

            for (OrgNode<MyUser> item : parent.getShowAllchildren()) {
                item.setParent(parent);
                if (!data.contains(item)) {
                    data.add(item);
                }
                if(item.getId() == myUserId){
                    // data.size() is read after the child has been appended, so a user at index 5
                    // gives myPosition 6.
                    myPosition = data.size();
                }
                if (item.isRoot() || item.isExpanded()) {
                    if (!CollectionUtils.isEmpty(item.getShowAllchildren())) {
                        buildTree2List(item);
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.select_org_item_layout, null);

            holder = new ViewHolder();
            holder.mUserHeadView = convertView.findViewById(R.id.org_user_head_view);
            holder.openArrowIv = (ImageView) convertView.findViewById(R.id.org_is_open_iv);

            holder.userLogoIv = (ImageView) convertView.findViewById(R.id.user_logo_imageview);
            holder.vipIv = (ImageView) convertView.findViewById(R.id.user_vip_logo_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.org_name_tv);
            holder.mManagerLogoIv = (ImageView) convertView.findViewById(R.id.org_manager_logo_iv);
            holder.mSelectIv = (ImageView) convertView.findViewById(R.id.company_user_check_mark_iv);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrgNode<MyUser> node = data.get(position);
        holder.mManagerLogoIv.setVisibility(View.GONE);

        if (node != null) {
            // A node without children keeps an INVISIBLE arrow rather than GONE; INVISIBLE keeps
            // the arrow's space, so the name stays aligned with its siblings.
            if (!CollectionUtils.isEmpty(node.getShowAllchildren())) {
                holder.openArrowIv.setVisibility(View.VISIBLE);
                holder.openArrowIv.setEnabled(true);
            } else {
                holder.openArrowIv.setVisibility(View.INVISIBLE);
                holder.openArrowIv.setEnabled(false);
            }
            holder.nameTv.setText(node.getName());

                // only the given lower orgs stay selectable
                if(CollectionUtils.isNotEmpty(mLowerOrgId)){
                    if (!mLowerOrgId.contains(node.getId())) {
                        convertView.setEnabled(false);
                        holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                    }else{
                        convertView.setEnabled(true);
                        holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            if (mHasSelectData != null && mHasSelectData.contains(node)) {
                    holder.mSelectIv.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectIv.setVisibility(View.GONE);
            }

                holder.mManagerLogoIv.setVisibility(View.GONE);
                holder.mUserHeadView.setVisibility(View.GONE);


            // Listeners are replaced on every bind so a recycled row reports its current position;
            // mSelectOrgBack must be non-null by the time a tap arrives.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectOrgBack.convertViewClick(position,view);
                }
            });
            holder.openArrowIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectOrgBack.openArrowIvClick(position,view);
                }
            });

            if(node.isExpanded()){
                holder.openArrowIv.setImageResource(R.mipmap.iworker_org_open);
            }else{
                holder.openArrowIv.setImageResource(R.mipmap.iworker_org_close);
            }

                // For example, a node at level 2 with a 30-pixel arrow is indented 60 pixels.
                convertView.setPadding(mIconWidth * node.getLevel(), 0, 0, 0);
        }

        return convertView;
    }
    /**
     * Collapsing removes every shown descendant (removeItem recurses and marks each one
     * collapsed), so re-expanding inserts only the direct children again, right after the node.
     * notifyDataSetChanged runs even when the position holds null.
     */
    public void expandOrCollapse(int position) {
        OrgNode<MyUser> node = (OrgNode) getItem(position);
        if (node != null) {
            boolean expaned = node.isExpanded();
            node.setExpanded(!expaned);
            if (expaned) {
                for (OrgNode<MyUser> item : node.getShowAllchildren()) {
                    if (data.contains(item)) {
                        removeItem(item);
                    }
                }
            } else {
                addItem(position, node);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 移除
     * @param node
     */
    private void removeItem(OrgNode<MyUser> node) {
        if (node != null) {
            if (!CollectionUtils.isEmpty(node.getShowAllchildren())) {
                for (OrgNode<MyUser> item : node.getShowAllchildren()) {
                    if (data.contains(item)) {
                        removeItem(item);
                    }
                }
            }
            node.setExpanded(false);
            data.remove(node);
        }
    }

    /**
     * 添加
     * @param index
     * @param node
     */
    private void addItem(int index, OrgNode<MyUser> node) {
        if (node != null) {
            if (!CollectionUtils.isEmpty(node.getShowAllchildren())) {
                for (OrgNode<MyUser> item : node.getShowAllchildren()) {
                    // showStaff is consulted only here, so hiding leaf nodes affects rows added by
                    // expanding but not rows built by buildTree2List.
                    if (!showStaff && item.isLeaf()) {
                        continue;
                    }
                    if (!data.contains(item)) {
                        item.setParent(node);
                        // The pre-increment places children consecutively after the parent: a node
                        // at 4 gets its children at 5, 6 and 7 in their original order.
                        data.add(++index, item);
                    }
                }
            }
        }
    }



    /**
     * Toggles the first row with the given id, so calling this for a folder that is already open
     * closes it.
     */
    public void expandCurrentFloder(int floderId) {
        for (int i = 0; i < data.size(); i++) {
            if (floderId== data.get(i).getId()) {
                expandOrCollapse(i);
                break;
            }
        }

    }


    private class ViewHolder {
        View mUserHeadView;
        ImageView userLogoIv;           //用户头像
        ImageView openArrowIv;          //展开关闭箭头
        TextView nameTv;                //姓名
        ImageView vipIv;                //是否为VIP
        ImageView mManagerLogoIv;       //管理员标志
        ImageView mSelectIv;            //多选是否选中
    }

    public void setData(OrgNode root){
        // Rebuilds from scratch without notifying the adapter; myPosition keeps its old value if
        // the user is not found in the new tree.
        data.clear();
        if (null != root) {
            root.setExpanded(true);
            buildTree2List(root);
        }
    }

    public int getMyPosition(){
        // Returns myPosition − 3, so a user row at index 5 (myPosition 6) gives 3.
        return myPosition-3;
    }


    public void setMyPosition(int myPosition) {
        this.myPosition = myPosition;
    }

    public void setSelectOrgBacl(SelectOrgBack selectOrgBacl){
        this.mSelectOrgBack = selectOrgBacl;
    }
    private SelectOrgBack mSelectOrgBack;
    public interface SelectOrgBack{
        void convertViewClick(int position,View view);
        void openArrowIvClick(int position,View view);
    }

    public void setHasSelectData(List<OrgNode<MyUser>> data){
        mHasSelectData.clear();
        mHasSelectData.addAll(data);
    }

    public void SelectLowerOrg(List<Long> data){
        mLowerOrgId = data;
    }
}
