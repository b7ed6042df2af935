/*
 * Draws a vertical approval flowchart from the audit records that the application object hands
 * over, with a start icon, one row per approval level, an arrow after each level, and an end icon.
 * initEvent builds every view in one pass: a level with exactly one record gets a single avatar
 * column, and a level with several records gets a horizontal scroll row of avatar columns.
 * getShowLy registers every column belonging to the current level in mFlowCurrentViews. showFlow
 * then animates that list, so it must run after the whole chart has been built. Green icons and
 * names mark records or levels already passed; grey or white ones mark pending parts.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.CustomHScrollView;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.CircleImageViews;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核流程图
 */
public class FlowImageActivity extends BaseActivity {

    /**
     * Icon kinds passed to getFlowIv and matched there with ==; the constants only need to stay
     * distinct.
     */
    private static int VIEW_TYPE_ARROW_UNCHECK = 0;   // 灰色箭头
    private static int VIEW_TYPE_ARROW_CHECK = 1;     // 绿色箭头
    private static int VIEW_TYPE_START = 2;        // 绿色开始
    private static int VIEW_TYPR_WRITE_START = 3;     // 白色开始
    private static int VIEW_TYPE_END = 4;             // 白色结束
    private static int VIEW_TYPE_END_GREEN = 5;       // 绿色结束
    private LinearLayout mDrawLayout;             // 绘制容器
    private List<MyFlowAudit> MyFlowAudites;      // 审核记录
    private int level;                      // 审核等级
    private int currentLevel;               // 当前等级
    /**
     * Avatar columns of the current level that getShowLy collects while the chart is built and
     * showFlow later pulses.
     */
    private List<View> mFlowCurrentViews = new ArrayList<View>();
    private AlphaAnimation mFlowAlphaAnimation = null;  //添加动画
    private boolean isCanShow;

    @Override
    protected int getActivityTag() {
        return R.integer.FlowImageActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.flow_image_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.is_flow_image));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDrawLayout = (LinearLayout) findViewById(R.id.draw_layout);
    }

    @Override
    protected void initEvent() {
        // The audit list comes from a field on the application and is cleared right after reading,
        // so a later launch without a fresh hand-off finds null and draws nothing.
        if (getIntent() != null) {
            level = this.getIntent().getIntExtra("level", 0);
            currentLevel = this.getIntent().getIntExtra("currentlevel", 0);
            MyFlowAudites = IworkerApplication.getInstance().getFlowMyFlowAudit();
            IworkerApplication.getInstance().setFlowMyFlowAudit(null);
            if (MyFlowAudites == null || MyFlowAudites.size() == 0) {
                return;
            }
            // The start icon and first arrow are green as soon as any record, at any level, has
            // state 1.
            if (isStartCheck()) {
                mDrawLayout.addView(getFlowIv(getApplicationContext(), VIEW_TYPE_START));
                mDrawLayout.addView(getFlowIv(getApplicationContext(), VIEW_TYPE_ARROW_CHECK));

            } else {
                mDrawLayout.addView(getFlowIv(getApplicationContext(), VIEW_TYPR_WRITE_START));
                mDrawLayout.addView(getFlowIv(getApplicationContext(), VIEW_TYPE_ARROW_UNCHECK));
            }
            // Levels are numbered from 1 to level inclusive. A level with zero records fails
            // isSingleCheck and falls into the multi-approver branch, which adds an empty scroll
            // row.
            for (int i = 1; i < level + 1; i++) {
                if (isSingleCheck(MyFlowAudites, i)) {
                    List<MyFlowAudit> audit = getCurrentLevelAudit(MyFlowAudites, i);
                    if (CollectionUtils.isNotEmpty(audit)) {
                        MyFlowAudit myFlowAudit = audit.get(0);
                        if(myFlowAudit != null){
                            mDrawLayout.addView(getCutomerSetShow(getApplicationContext(), myFlowAudit));
                        }
                    }
                } else {  // 多个审核人即会签情况
                    List<MyFlowAudit> audit = getCurrentLevelAudit(MyFlowAudites, i);
                    CustomHScrollView customHScrollView = new CustomHScrollView(getBaseContext());
                    customHScrollView.setHorizontalScrollBarEnabled(false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    customHScrollView.setLayoutParams(params);
                    LinearLayout linear = getFlowShow(getApplicationContext());
                    for (int auditIndex = 0; auditIndex < audit.size(); auditIndex++) {
                        // Every column in the row gets the level of the first record, which
                        // getCurrentLevelAudit guarantees equals i.
                        linear.addView(getShowLy(getApplicationContext(), audit.get(auditIndex).getUser(), audit.get(auditIndex).getState(), audit.get(0).getLevel()));
                    }
                    customHScrollView.addView(linear);
                    mDrawLayout.addView(customHScrollView);
                }
                // The arrow below level i is green only when currentLevel is past it. For example,
                // with level 3 and currentLevel 2, the arrow after level 1 is green and the arrows
                // after levels 2 and 3 are grey.
                mDrawLayout.addView(currentLevel > i ? getFlowIv(getApplicationContext(), VIEW_TYPE_ARROW_CHECK) : getFlowIv(getApplicationContext(), VIEW_TYPE_ARROW_UNCHECK));
            }
            if (!isFinished()) {
                mDrawLayout.addView(getFlowIv(getApplicationContext(), VIEW_TYPE_END));
            } else {
                mDrawLayout.addView(getFlowIv(getApplicationContext(), VIEW_TYPE_END_GREEN));
            }
            // The pulse is only started while the flow is unfinished, so a completed chart stays
            // static.
            if (!isFinished()) {
                showFlow();
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取当前审核级别人的名单
     */
    public static List<MyFlowAudit> getCurrentLevelAudit(List<MyFlowAudit> myFlowAudites, int level) {
        // Returns the records whose level matches, in the input order, as a new list; an unmatched
        // level gives an empty list.
        List<MyFlowAudit> audits = new ArrayList<MyFlowAudit>();
        for (int i = 0; i < myFlowAudites.size(); i++) {
            if (myFlowAudites.get(i).getLevel() == level) {
                audits.add(myFlowAudites.get(i));
            }
        }
        return audits;
    }

    /**
     * 当前级别是否为单人审核
     */
    public static boolean isSingleCheck(List<MyFlowAudit> myFlowAudites, int level) {
        // Counts the records at the given level; the result is true only for exactly one, so zero
        // and two or more both return false.
        int count = 0;
        for (int j = 0; j < myFlowAudites.size(); j++) {
            if (myFlowAudites.get(j).getLevel() == level) {
                count += 1;
            }
        }
        return count == 1;
    }

    /**
     * 是否审核完毕
     *
     * @return 是否审核完毕
     */
    private boolean isFinished() {
        boolean finished = false;
        // The flow can only count as finished when the last level is the current one. Records of
        // type 3 need every record at that level in state 1; any other type finishes on the first
        // record with state 1. For example, with type-3 records in states 1 and 0, the scan meets
        // the 0 and returns false.
        if (level == currentLevel) {
            for (int i = 0; i < MyFlowAudites.size(); i++) {
                MyFlowAudit myFlowAudit = MyFlowAudites.get(i);
                if (myFlowAudit.getLevel() == currentLevel) {
                    // The check depends on the order of the records: a non-3 record with state 1
                    // returns true at once, even if an earlier type-3 record set finished.
                    if (myFlowAudit.getAudit_type() == 3) {
                        if (myFlowAudit.getState() != 1) {
                            return false;
                        } else {
                            finished = true;
                        }
                    } else {
                        if (myFlowAudit.getState() == 1) {
                            return true;
                        } else {
                            finished = false;
                        }
                    }
                }
            }
        }
        return finished;
    }

    /**
     * 是否已审核
     *
     * @return 是否已审核
     */
    private boolean isStartCheck() {
        boolean started = false;
        for (int auditIndex = 0; auditIndex < MyFlowAudites.size(); auditIndex++) {
            if (MyFlowAudites.get(auditIndex).getState() == 1) {
                started = true;
                break;
            }
        }
        return started;
    }

    /**
     * 获取流程图的箭头、开始和结束图标
     *
     * @return 对应类型的图标
     */
    public ImageView getFlowIv(Context mContext, int type) {
        // An unknown type returns an ImageView with no image, which still takes a slot in the
        // layout.
        ImageView flowIv = new ImageView(mContext);
        if (type == VIEW_TYPE_ARROW_UNCHECK) {
            flowIv.setImageResource(R.mipmap.icon_jw_new_write_flow_arrow_btn);
        } else if (type == VIEW_TYPE_ARROW_CHECK) {
            flowIv.setImageResource(R.mipmap.icon_jw_new_green_flow_arrow_btn);
        } else if (type == VIEW_TYPE_START) {
            flowIv.setImageResource(R.mipmap.icon_jw_new_green_flowstart_btn);
        } else if (type == VIEW_TYPR_WRITE_START) {
            flowIv.setImageResource(R.mipmap.icon_jw_new_write_flowstart_btn);
        } else if (type == VIEW_TYPE_END) {
            flowIv.setImageResource(R.mipmap.icon_jw_new_flow_write_flowend);
        } else if (type == VIEW_TYPE_END_GREEN) {
            flowIv.setImageResource(R.mipmap.icon_jw_new_flow_green_flowend);
        }
        return flowIv;
    }

    /**
     * 获取流程图显示的横向LinearLayout
     *
     * @return 显示的横向LinearLayout
     */
    public LinearLayout getFlowShow(Context mContext) {
        LinearLayout showLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        showLayout.setLayoutParams(mParams);
        showLayout.setOrientation(LinearLayout.HORIZONTAL);
        showLayout.setHorizontalGravity(4);
        return showLayout;
    }

    /**
     * 审核人的头像和名称
     *
     * @return 显示头像和名称的LinearLayout
     */
    public LinearLayout getShowLy(Context mContext, MyUser userModel, int state, int level) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 15-pixel side gap is not scaled by screen density.
        lp.setMargins(15, 0, 15, 0);
        LinearLayout showMoreLayout = new LinearLayout(mContext);
        showMoreLayout.setOrientation(LinearLayout.VERTICAL);
        showMoreLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        showMoreLayout.setLayoutParams(lp);
        // A null user leaves just the empty padded column, which is also never added to the
        // animated set.
        if (userModel != null) {
            CircleImageViews userLogoIv = new CircleImageViews(mContext);
            // The avatar is a square whose side is the toolbar height dimension.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.toolbar_height),
                    getResources().getDimensionPixelOffset(R.dimen.toolbar_height));
            userLogoIv.setLayoutParams(lp1);
            // A missing profile URL shows the placeholder icon; otherwise Glide loads the URL
            // using the application context.
            if (userModel.getProfile_image_url() == null) {
                userLogoIv.setImageResource(R.mipmap.icon_jw_new_flow_show);
            } else {
                Glide.with(IworkerApplication.getContext()).load(userModel.getProfile_image_url()).into(userLogoIv);
            }
            TextView userNameTv = new TextView(mContext);
            lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            userNameTv.setLayoutParams(lp);
            userNameTv.setGravity(Gravity.CENTER);
            // State 0 means not yet acted on and gives grey text. Any other state gives green text
            // plus a green border of width 1 on the avatar.
            if (state == 0) {
                userNameTv.setTextColor(mContext.getResources().getColor(R.color.unable_color));
            } else {
                userNameTv.setTextColor(mContext.getResources().getColor(R.color.green));
                userLogoIv.setBorderColor(getResources().getColor(R.color.green));
                userLogoIv.setBorderWidth(1);
            }
            // Compares against this method's level parameter, which shadows the field, so only
            // columns of the current level pulse.
            if (currentLevel == level) {
                mFlowCurrentViews.add(showMoreLayout);
            }
            userNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            userNameTv.setText(UserManager.getName(userModel));
            showMoreLayout.addView(userLogoIv);
            showMoreLayout.addView(userNameTv);
        }
        return showMoreLayout;
    }

    /**
     * 实现当前审核按钮的动画效果
     */
    public void showFlow() {
        // Fades between 10% and full opacity every 500 ms, reversing each time and repeating
        // forever, which gives a steady blink.
        mFlowAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        mFlowAlphaAnimation.setDuration(500); // 设置持续时间
        mFlowAlphaAnimation.setRepeatCount(Animation.INFINITE); // 设置重复次数
        mFlowAlphaAnimation.setRepeatMode(Animation.REVERSE);


        // One shared animation object drives all current-level columns, so they blink in step.
        for (View mFlowCurrentView : mFlowCurrentViews) {
            mFlowCurrentView.setAnimation(mFlowAlphaAnimation);
            mFlowAlphaAnimation.start();
        }


    }

    /**
     * 当选择相关客户时，在流程图中显示相应的样式
     */
    private LinearLayout getCutomerSetShow(Context mContext, MyFlowAudit myFlowAudit) {
        LinearLayout showMoreLayout = null;
        // A real user is taken to have a positive id; anything else is treated as a role slot and
        // shown with the placeholder avatar.
        if (myFlowAudit.getUser() != null && myFlowAudit.getUser().getId() > 0) {
            showMoreLayout = getShowLy(mContext, myFlowAudit.getUser(), myFlowAudit.getState(), myFlowAudit.getLevel());
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(15, 0, 15, 0);
            showMoreLayout = new LinearLayout(mContext);
            showMoreLayout.setOrientation(LinearLayout.VERTICAL);
            showMoreLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            showMoreLayout.setLayoutParams(lp);
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(lp);
            textView.setTextColor(getResources().getColor(R.color.text_grey_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Audit types 11, 12 and 13 pick a role label. Any other type leaves the label empty
            // under the placeholder.
            if (myFlowAudit.getAudit_type() == 11) {
                textView.setText(getResources().getString(R.string.act_customer_for_start));
            } else if (myFlowAudit.getAudit_type() == 12) {
                textView.setText(getResources().getString(R.string.act_customer_for_before));
            } else if (myFlowAudit.getAudit_type() == 13) {
                textView.setText(getResources().getString(R.string.act_customer_for_project_manage));
            }
            CircleImageViews userLogoIv = new CircleImageViews(mContext);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.toolbar_height),
                    getResources().getDimensionPixelOffset(R.dimen.toolbar_height));
            userLogoIv.setLayoutParams(lp1);
            userLogoIv.setImageResource(R.mipmap.icon_jw_new_flow_show);
            showMoreLayout.addView(userLogoIv);
            showMoreLayout.addView(textView);
        }
        return showMoreLayout;
    }
}
