/*
 * A title bar for hybrid web screens, made by inflating one layout into this FrameLayout, with a
 * left container, a middle title and a right menu area. By default the left container finishes the
 * hosting Activity. The right menu shows a single item directly; with several items it shows a dot
 * icon that opens a dropdown list in a popup window. The middle title is either plain text or a
 * list the user picks from through PromptManager. Right-menu clicks go to the right-menu listener,
 * and so do left clicks once setLeftMenu has a callback; title picks go to the title listener.
 */
package com.jw.iworker.hybrid.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.hybrid.param.title.BaseTitleParam;
import com.jw.iworker.hybrid.param.title.SelectTitleParam;
import com.jw.iworker.hybrid.param.title.TextTitleParam;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WebViewTitleBar extends FrameLayout{

    private ImageView mTitleLeftIcon;
    private TextView mTitleLeftTitle;
    private TextView mTvMiddleTitle;
    private ImageView mTitleRightIconIv;
    private TextView mTitleRightTv;
    private ImageView mTitleRightPointIv;

    private RelativeLayout mTitleLeftContainer;
    private RelativeLayout mTitleRightContainer;
    /**
     * The last non-empty list given to setRightMenuData; the click handlers and the popup adapter
     * read it at click or draw time.
     */
    private List<TitleMenuModel> rightMenus;

    /**
     * Created once by initPopupWindow and reused; its content is swapped for each new multi-item
     * menu.
     */
    private RightMenuPopupWindow rightMenuPopupWindow;
    /**
     * True while the right menu holds more than one item, so a right-container click opens the
     * popup instead of reporting an item.
     */
    private boolean isPopupMenu;
    /**
     * Read at click time, so it may be set before or after the menus. Left-menu clicks arrive here
     * too, with index -1.
     */
    private OnMenuClickListener mOnRightMenuClickListener;
    /**
     * Receives title-list picks with a null view; set by both list-based setTitle methods.
     */
    private OnMenuClickListener onTitleMenuClickListener;

    public WebViewTitleBar(Context context) {
        super(context);
        initView();
    }

    public WebViewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebViewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView(){
        // initEvent must run after these lookups, because it attaches listeners to the containers
        // found here.
        View titleBar = View.inflate(getContext(), R.layout.widget_webview_title_bar,null);
        mTitleLeftContainer = (RelativeLayout) titleBar.findViewById(R.id.widget_webview_left_container);
        mTitleLeftIcon = (ImageView) titleBar.findViewById(R.id.widget_webview_left_iv);
        mTitleLeftTitle = (TextView) titleBar.findViewById(R.id.widget_webview_left_text_tv);
        mTvMiddleTitle = (TextView) titleBar.findViewById(R.id.widget_webview_middle_title_tv);
        mTitleRightContainer = (RelativeLayout) titleBar.findViewById(R.id.widget_webview_right_container);
        mTitleRightPointIv = (ImageView) titleBar.findViewById(R.id.widget_webview_right_options_point_iv);
        mTitleRightIconIv = (ImageView) titleBar.findViewById(R.id.widget_webview_right_iv);
        mTitleRightTv = (TextView) titleBar.findViewById(R.id.widget_webview_text_tv);
        addView(titleBar);
        initEvent();
    }

    public void initPopupWindow(View view){
        // There is only one popup per title bar; later calls replace its content view and update
        // it in place.
        if (rightMenuPopupWindow == null){
            rightMenuPopupWindow = new RightMenuPopupWindow(getContext());
        }
        rightMenuPopupWindow.setContentView(view);
        rightMenuPopupWindow.update();
    }

    private void initEvent() {
        // The default finish-on-tap is installed only when the view's context is an Activity.
        if (getContext() instanceof Activity){
            mTitleLeftContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        }
        mTitleRightContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In popup mode this opens the dropdown below the right container if it is not
                // already showing. Outside popup mode, a click reports index 0 and the first menu
                // item.
                if (isPopupMenu && rightMenuPopupWindow != null && !rightMenuPopupWindow.isShowing()){
                    rightMenuPopupWindow.showAsDropDown(mTitleRightContainer);
                }else if (mOnRightMenuClickListener != null && rightMenus != null && rightMenus.size() > 0){
                    mOnRightMenuClickListener.onMenuClick(mTitleRightContainer,0,rightMenus.get(0));
                }
            }
        });
    }
    public void setLeftMenu(final TitleMenuModel leftMenuData){
        // A menu with neither icon nor name changes nothing, leaving the left container as it was.
        if (leftMenuData == null || (TextUtils.isEmpty(leftMenuData.getIcon())&& TextUtils.isEmpty(leftMenuData.getName()))){
            return;
        }
        mTitleLeftContainer.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(leftMenuData.getIcon())) {
            // The icon string is handed to Glide, so it may be anything Glide can load, such as a
            // URL.
            Glide.with(getContext()).load(leftMenuData.getIcon()).into(mTitleLeftIcon);
        }

        if (!TextUtils.isEmpty(leftMenuData.getName()) ) {
            mTitleLeftTitle.setText(leftMenuData.getName());
        }
        // Only a non-empty callback replaces the default finish action. The click then goes to the
        // right-menu listener with index -1, which sets it apart from right-menu positions.
        if ( ! TextUtils.isEmpty(leftMenuData.getCallback())){
            mTitleLeftContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRightMenuClickListener != null && leftMenuData != null){
                        mOnRightMenuClickListener.onMenuClick(mTitleLeftContainer,-1,leftMenuData);
                    }
                }
            });
        }
    }

    public RelativeLayout getLeftMenuContainer(){
        return mTitleLeftContainer;
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        if (listener != null){
            mTitleLeftContainer.setOnClickListener(listener);
        }
    }

    /**
     * 设置右侧菜单数据
     */
    public void setRightMenuData(List<TitleMenuModel> rightMenuDatas){
        // Null or empty data is ignored, keeping whatever right menu was shown before.
        if ( rightMenuDatas != null && rightMenuDatas.size() > 0 ){
            rightMenus = rightMenuDatas;
            grenateOptionMenu(rightMenus);
        }
    }

    public void setTitle(String title){
        // Clears any dropdown arrow left by an earlier list title. An empty title keeps the old
        // text but still drops the arrow.
        resetMiddleTitleRightImgRes();
        if (!TextUtils.isEmpty(title)){
            mTvMiddleTitle.setText(title);
        }
    }

    public void setTitle(List<TitleMenuModel> titles, final OnMenuClickListener titleListener){
        // The listener is stored even when titles is empty, in which case nothing else changes.
        onTitleMenuClickListener = titleListener;
        if (CollectionUtils.isEmpty(titles)){
            return;
        }
        setTitle(titles.get(0).getName());
        // The arrow is added after setTitle(String) cleared it, and only when there is more than
        // one title to choose from.
        if (titles.size() > 1){
            mTvMiddleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_jw_arrowdown_nor, 0);
        }
        if (onTitleMenuClickListener != null){
            final List<TitleMenuModel> menuTitles = titles;
            mTvMiddleTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromptManager.showCustomMessage(getContext(), menuTitles, new PromptManager.PopMenuCallback<TitleMenuModel>() {
                        @Override
                        public void onPopMenuItemClick(List<TitleMenuModel> list, int index) {
                            if(CollectionUtils.isEmpty(list)){
                                return;
                            }
                            // The chosen entry's name becomes the visible title before the
                            // listener hears of the pick.
                            TitleMenuModel ttleMenuModel = list.get(index);
                            if (!TextUtils.isEmpty(ttleMenuModel.getName())){
                                mTvMiddleTitle.setText(ttleMenuModel.getName());
                            }
                            onTitleMenuClickListener.onMenuClick(null,index,ttleMenuModel);
                        }
                    });
                }
            });
        }
    }

    public void setTitle(BaseTitleParam titleParam,final OnMenuClickListener titleListener){
        if (titleParam == null){
            return;
        }
        // The listener is stored before the type check; a TextTitleParam only sets the text and
        // installs no click handler.
        onTitleMenuClickListener = titleListener;
        if (titleParam instanceof TextTitleParam){
            String data = ((TextTitleParam) titleParam).getData();
            if (! TextUtils.isEmpty(data)){
                setTitle(data);
            }
        }else if (titleParam instanceof SelectTitleParam){
            final SelectTitleParam.MenuItemInfos data = ((SelectTitleParam) titleParam).getData();
            if (data == null || CollectionUtils.isEmpty(data.getList())){
                return;
            }
            mTvMiddleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_jw_arrowdown_nor, 0);
            mTvMiddleTitle.setCompoundDrawablePadding(ViewUtils.dip2px(2));
            int index;
            // A default index past the end is clamped to the last item: with three items and
            // default_index 5, index becomes 2 and the third title is shown.
            if ( data.getDefault_index() >= data.getList().size()) {
                index = data.getList().size() - 1;
            }else {
                index = data.getDefault_index();
            }
            mTvMiddleTitle.setText(data.getList().get(index).getTitle());
            if (onTitleMenuClickListener != null){
                // Title strings are collected once. The popup shows them, and the picked position
                // indexes back into data's list.
                final ArrayList<String> titles = new ArrayList<>();
                for (int i = 0; i < data.getList().size(); i++) {
                    titles.add(data.getList().get(i).getTitle());
                }
                mTvMiddleTitle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptManager.showCustomMessage(getContext(), titles, new PromptManager.PopMenuCallback<SelectTitleParam.MenuItemInfo>() {
                            @Override
                            public void onPopMenuItemClick(List<SelectTitleParam.MenuItemInfo> list, int index) {
                                if (CollectionUtils.isEmpty(list)) {
                                    return;
                                }
                                SelectTitleParam.MenuItemInfo titleMenuModel = data.getList().get(index);
                                if (! TextUtils.isEmpty(titleMenuModel.getTitle())) {
                                    mTvMiddleTitle.setText(titleMenuModel.getTitle());
                                }
                                onTitleMenuClickListener.onMenuClick(null,index,titleMenuModel);
                            }
                        });
                    }
                });
            }
        }
    }

    private void resetMiddleTitleRightImgRes() {
        mTvMiddleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void setOnRightMenuClickListener(OnMenuClickListener listener){
        mOnRightMenuClickListener = listener;
    }

    /**
     * 根据title bar的,配置升城extend,如果只有一个就直接单个显示,否则用popupwindow 显示
     */
    private void grenateOptionMenu(final List<TitleMenuModel> rightMenus) {
        // With one item, the bar shows its icon if given and its name, hides the dot, and reports
        // clicks through initEvent. With more items, only the dot shows and the items go into a
        // ListView hosted by the popup.
        if (rightMenus.size() == 1){
            final TitleMenuModel menuModel = rightMenus.get(0);
            if (!TextUtils.isEmpty(menuModel.getIcon())){
                mTitleRightIconIv.setVisibility(VISIBLE);
                Glide.with(getContext()).load(menuModel.getIcon()).into(mTitleRightIconIv);
            }else {
                mTitleRightIconIv.setVisibility(GONE);
            }
            mTitleRightTv.setText(menuModel.getName());
            mTitleRightPointIv.setVisibility(GONE);
            mTitleRightTv.setVisibility(VISIBLE);
            isPopupMenu = false;
        }else{
            isPopupMenu = true;
            mTitleRightPointIv.setVisibility(VISIBLE);
            mTitleRightIconIv.setVisibility(GONE);
            mTitleRightTv.setVisibility(GONE);
            ListView listView = new ListView(getContext());
            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return rightMenus != null ? rightMenus.size() : 0;
                }

                @Override
                public Object getItem(int position) {
                    return rightMenus != null ? rightMenus.get(position) : null;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    // Each row is inflated anew and wired to report its own position and item to
                    // the listener, then close the popup if it is showing.
                    final TitleMenuModel titleMenuModel = rightMenus.get(position);
                    View view = View.inflate(getContext(),R.layout.item_widget_webview_title_right_menu,null);
                    TextView tvName = (TextView) view.findViewById(R.id.item_webview_title_menu_name_tv);
                    tvName.setText(titleMenuModel.getName());
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnRightMenuClickListener != null){
                                mOnRightMenuClickListener.onMenuClick(v, position, titleMenuModel);
                            }
                            if (rightMenuPopupWindow != null && rightMenuPopupWindow.isShowing()){
                                rightMenuPopupWindow.dismiss();
                            }
                        }
                    });
                    return view;
                }
            });
            listView.setBackgroundColor(Color.WHITE);
            initPopupWindow(listView);
        }
    }

    /**
     * Rounds to the nearest pixel for positive values: at density 2.0, 150 dp gives 300.5, which
     * truncates to 300.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: at density 2.0, 301 px gives 150.5 + 0.5 = 151.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Popup for the multi-item right menu, 150 dp wide and as tall as its content, with a
     * translucent black background; setFocusable lets it take focus while shown.
     */
    class RightMenuPopupWindow extends PopupWindow{

        public RightMenuPopupWindow(Context context) {
            super();
            setWidth(dip2px(context, 150));
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            setBackgroundDrawable(dw);
        }
    }

    /**
     * index is -1 for the left menu, the row position for popup rows, 0 for a single right item,
     * and the chosen position for title picks, where view is null.
     */
    public interface OnMenuClickListener<T>{
        void onMenuClick(View view, int index, T data);
    }
}
