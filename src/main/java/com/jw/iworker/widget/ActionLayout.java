/*
 * Renders a horizontal row of action icons for a list of numeric action ids and turns a tap on an
 * icon into a call on the ActionMethod receiver passed to addActionBtn. addActionBtn builds the
 * row through createImageView, whose click handler records an analytics event and then routes the
 * id through invokeMethod. Ids beyond the visible slots are kept in mMoreActionIds and offered in
 * a grid popup behind a "more" icon whose id is -1. An optional ActionBtnClickListner sees each
 * dispatched id first and can swallow it, and invokeMethod does nothing until addActionBtn has set
 * the receiver.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.commons.GridViewAdapter;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.module.publicModule.statusAction.invoke.ActionMethod;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionLayout extends LinearLayout{
    /**
     * Horizontal padding in pixels applied to each icon, read from a dimension resource in init.
     */
    private int mIconPadding = 0;
    private Context mContext;
    /**
     * Every icon made by createImageView is appended here; onDetachedFromWindow empties it.
     */
    private List<ImageView> imageViews;
    /**
     * Holds only the most recently created icon, since each createImageView call overwrites it.
     */
    private ImageView imageView;
    /**
     * Ids that did not get their own icon, listed in the popup opened by the -1 icon; replaced
     * with a fresh list on each addActionBtn call.
     */
    private List<Integer> mMoreActionIds;
    private ActionBtnClickListner actionBtnClickListner;
    /**
     * Receiver of all dispatched actions; while it is null, invokeMethod ignores every id.
     */
    private ActionMethod plActionMethodInterface;
    /**
     * Popup rows for the overflow menu, each a map with "pic", "text" and "click" keys; rebuilt on
     * every tap of the -1 icon.
     */
    List<Map<String ,Object>> mMoreActionRes = new ArrayList<Map<String ,Object>>();
    public ActionLayout(Context context) {
        this(context,null);
    }

    public ActionLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public ActionLayout(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        mContext = context;
        init();
    }
    /**
     * Runs from the three-argument constructor, which the other two delegate to, so every instance
     * is horizontal and centred and has its icon padding resolved before any icon is added.
     */
    private void init(){
        imageViews = new ArrayList<>();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        mIconPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.subtitle_margin);
    }

    /**
     *  添加按钮
     * @param pActionMethodInterface
     * @param actionId
     */
    public void addActionBtn(ActionMethod pActionMethodInterface, List<Integer> actionId){
        // Removing all children first makes a repeat call replace the row, which holds at most
        // four icons. The first three ids always get an icon; a fourth id gets its own icon only
        // when it is the last, and otherwise slot four becomes the -1 more icon while ids from
        // index 3 on go to the overflow list. For example, ids [0,1,2,5,8,9] give icons 0,1,2,more
        // with overflow [5,8,9], and ids [0,1,2,5] give four plain icons.
        removeAllViews();
        mMoreActionIds = new ArrayList<>();
        // Stored here so that taps on the icons built below dispatch to this receiver.
        plActionMethodInterface = pActionMethodInterface;
        for (int i = 0; i < actionId.size(); i++){
            if (i < 3){
                addView(createImageView(actionId.get(i)));
            } else if(i == 3 && actionId.size() == 4){
                addView(createImageView(actionId.get(i)));
            } else  if(i == 3){
                // With more than four ids, the fourth id is not shown in the row but joins the
                // overflow list along with all later ones.
                addView(createImageView(-1));
                if (mMoreActionIds != null){
                    mMoreActionIds.add(actionId.get(i));
                }
            } else {
                if (mMoreActionIds != null){
                    mMoreActionIds.add(actionId.get(i));
                }
            }
        }
    }
    /**
     * The view id is set to the action id, so the more icon carries id -1; the click handler
     * captures actionId, and the view is also recorded in imageViews.
     */
    private ImageView createImageView(int actionId){
        imageView = new ImageView(mContext);
        imageView.setId(actionId);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name is the context's simple class name, a hyphen and the id; a
                // context class named DetailActivity and id 5 give "DetailActivity-5".
                AppAnalyticsUtil.eventAnalytics(mContext, mContext.getClass().getSimpleName() + "-" + actionId);
                invokeMethod(actionId, v);
            }
        });
        imageView.setPadding(mIconPadding, 0, mIconPadding, 0);
        // The image is chosen from the id; see setImageRes.
        setImageRes(actionId, imageView);
        imageViews.add(imageView);
        return imageView;
    }
    /**
     * 事件触发
     * @param actionId
     * @param imageView
     */
    private void invokeMethod(final int actionId, View imageView) {
        // Nothing happens while no receiver has been set by addActionBtn, and that includes the -1
        // and 10035 popups.
        if (plActionMethodInterface != null) {
            // The listener is asked before the switch, so returning true suppresses the action for
            // any id, including the more icon and popup items, which come back through this
            // method.
            if (actionBtnClickListner != null){
                boolean isIntercept = actionBtnClickListner.onBtnClickAndIsIntercept(actionId);
                if (isIntercept) return;
            }
            // Each listed id maps to one receiver method; ids not listed, such as 27 or 35 to 41,
            // match no case and nothing happens.
            switch (actionId) {

                case 0:
                    plActionMethodInterface.editInvoke();
                    break;
                case 1:
                    plActionMethodInterface.deleteInvoke();
                    break;
                case 2:
                    plActionMethodInterface.urgeInvoke();
                    break;
                case 3:
                    plActionMethodInterface.restartInvoke();
                    break;
                case 4:
                    plActionMethodInterface.stop();
                    break;
                case 5:
                    plActionMethodInterface.finishInvoke();
                    break;
                case 6:
                    plActionMethodInterface.claim();
                    break;
                case 7:
                    plActionMethodInterface.accept();
                    break;
                case 8:
                    plActionMethodInterface.reject();
                    break;
                case 9:
                    plActionMethodInterface.pause();
                    break;
                case 10:
                    plActionMethodInterface.resume();
                    break;
                case 11:
                    plActionMethodInterface.transferInvoke();
                    break;
                case 12:
                    plActionMethodInterface.replayInvoke();
                    break;
                case 13:
                    plActionMethodInterface.auditInvoke();
                    break;
                case 14:
                    plActionMethodInterface.unAuditInvoke();
                    break;
                case 15:
                    plActionMethodInterface.evaluate();
                    break;
                case 16:
                    plActionMethodInterface.toTaskInvoke();
                    break;
                case 17:
                    plActionMethodInterface.backInvoke();
                    break;
                case 18:
                    plActionMethodInterface.toAfrInvoke();
                    break;
                case 19:
                    plActionMethodInterface.praise();
                    break;
                case 20:
                    plActionMethodInterface.cancelPraise();
                    break;
                case 21:
                    plActionMethodInterface.attendInvoke();
                    break;
                case 22:
                    plActionMethodInterface.flowInvoke();
                    break;
                case 23:
                    plActionMethodInterface.agree();
                    break;
                // 跟进人
                case 24:
                    plActionMethodInterface.addAttend();
                    break;
                // 跟进人
                case 25:
                    plActionMethodInterface.cancelAttend();
                    break;
                // 关闭
                case 26:
                    plActionMethodInterface.close();
                    break;
                case 28:
                    // Makes the same call as id 21.
                    plActionMethodInterface.attendInvoke();
                    break;
                case 29:
                    plActionMethodInterface.photo();
                    break;

                case 30:
                    plActionMethodInterface.copy();
                    break;
                case 31:
                    plActionMethodInterface.taskConfirm();
                    break;
                case 32:
                    plActionMethodInterface.callBack();
                    break;
                case 33:
                    plActionMethodInterface.submitInvoke();
                    break;
                case 34:
                    plActionMethodInterface.revokeInvoke();
                    break;
                // erp单据 撤销
                case 42:
                    plActionMethodInterface.revokeBillInvoke();
                    break;
                // erp单据 编辑
                case 43:
                    plActionMethodInterface.editBillInvoke();
                    break;
                // erp单据 删除
                case 44:
                    plActionMethodInterface.deleteBillInvoke();
                    break;
                // erp单据 提交
                case 45:
                    plActionMethodInterface.submitBillInvoke();
                    break;
                // erp单据 确认
                case 46:
                    plActionMethodInterface.confirmBill();
                    break;
                // erp单据 返回
                case 47:
                    plActionMethodInterface.backBillInvoke();
                    break;
                // erp单据 审核通过
                case 48:
                    plActionMethodInterface.agreeBill();
                    break;
                // erp单据 审核不通过
                case 49:
                    plActionMethodInterface.unAuditBillInvoke();
                    break;
                // erp单据 关闭
                case 50:
                    plActionMethodInterface.closeBill();
                    break;
                // erp单据 重新打开
                case 51:
                    plActionMethodInterface.openBillInvoke();
                    break;
                // erp应收账款 跳转应收申请
                case 52:
                    plActionMethodInterface.toReturnedMoney();
                    break;
                // erp应收账款 作废
                case 53:
                    plActionMethodInterface.invalid();
                    break;
                // erp应收账款 付款/收款
                case 54:
                    plActionMethodInterface.pay();
                    break;
                case 10034:
                    plActionMethodInterface.relationWorkflow();
                    break;
                case 10036:
                    plActionMethodInterface.associatedWorkflow();
                    break;
                // erp库存 跳转仓库单据
                case 55:
                    plActionMethodInterface.convert();
                    break;
                // erp生产 跳转生成领料单
                case 57:
                    plActionMethodInterface.toDoproductionPicking();
                    break;
                // erp生产 跳转生成入库单
                case 56:
                    plActionMethodInterface.toDoproductionInStock();
                    break;
                // erp-------关联预计回款
                case 10038:
                    plActionMethodInterface.associatedExpectedReturnedMoney();
                    break;
                case -1:

                    // The shared list is cleared and refilled on each tap so it holds rows for the
                    // current overflow ids only, not for those of an earlier row.
                    mMoreActionRes.clear();
                    if (mMoreActionIds != null && mMoreActionIds.size() > 0) {
                        for (int i = 0; i < mMoreActionIds.size(); i ++){
                            // Capture the id rather than the index, so the popup item runs the
                            // action it shows even if the list is replaced while it is open.
                            final int moreActionId = mMoreActionIds.get(i);
                            Map<String ,Object> maps = new HashMap<String ,Object>();
                            // Icon and label are looked up by id in ActionIds tables, and the icon
                            // comes from the overflow drawable table rather than the one used for
                            // row icons.
                            maps.put("pic", ActionIds.MORE_ACTION_DRAWABLES.get(mMoreActionIds.get(i)));
                            maps.put("text", ActionIds.ACTION_NAMES.get(mMoreActionIds.get(i)));
                            maps.put("click", new GridViewAdapter.PopupItemClickListener(){
                                @Override
                                public void onClick(View v, int position) {
                                    // The list may have been replaced by a later addActionBtn
                                    // while the popup was open, so the captured id is used.
                                    invokeMethod(moreActionId,null);
                                }
                            });
                            mMoreActionRes.add(maps);
                        }
                    }
                    // Called even when the overflow list is empty. The context must be a
                    // FragmentActivity or the cast throws ClassCastException; the popup is
                    // anchored on this view's root view.
                    PopupWindowUtils.showGridViewPopupWindowWithOwns((FragmentActivity) mContext,getRootView(),mMoreActionRes,false);
                    break;
                // 合同详情
                case 10040:
                    plActionMethodInterface.billContract();
                    break;
                case 10041://客户详情
                    plActionMethodInterface.baseCrmBusiness();
                    break;
                case 10035:
                    // The receiver is given this layout and supplies the ERP push buttons; a null
                    // result opens no popup.
                    ErpButton mergeBtn = plActionMethodInterface.associated(this);
                    if (mergeBtn != null) {
                        // getPush() must not return null here, since its size is read directly.
                        List<ErpButton.PushButton> pushButtons = mergeBtn.getPush();
                        int buttonsSize = pushButtons.size();
                        // This local list shadows the field, so opening this popup leaves the
                        // overflow rows used by the -1 case untouched.
                        List<Map<String, Object>> mMoreActionRes = new ArrayList<Map<String, Object>>();
                        for (int i = 0; i < buttonsSize; i++) {
                            final ErpButton.PushButton pushButton = pushButtons.get(i);
                            Map<String, Object> maps = new HashMap<String, Object>();
                            // The ErpButton maps each push button key to an action id, and -2 is
                            // treated specially in the click handler below.
                            final int pushActionId = mergeBtn.getPushActionId(pushButton.getKey());
                            maps.put("pic", ActionIds.MORE_ACTION_DRAWABLES.get(pushActionId));
                            maps.put("text", pushButton.getName());
                            maps.put("click", new GridViewAdapter.PopupItemClickListener() {
                                @Override
                                public void onClick(View v, int position) {

                                    // Id -2 hands the push button itself to toolsBillRelevance;
                                    // any other id re-enters invokeMethod, so the listener gets
                                    // another chance to intercept it.
                                    if (pushActionId == -2){
                                        plActionMethodInterface.toolsBillRelevance(pushButton);
                                    }else {
                                        invokeMethod(pushActionId,null);
                                    }
                                }
                            });
                            mMoreActionRes.add(maps);

                        }
                        // Unlike the -1 case, no popup opens when there are no push buttons.
                        if (buttonsSize > 0) {
                            PopupWindowUtils.showGridViewPopupWindowWithOwns((FragmentActivity) mContext, getRootView(), mMoreActionRes, false);
                        }
                    }
                    break;
                case 10042:
                    plActionMethodInterface.pushBillReturnSale();
                    break;
            }
        }
    }

    /**
     * Id -1 always gets the built-in more drawable; any other id gets an image only when the
     * ActionIds lookup yields a positive resource id, otherwise the icon stays blank.
     */
    private void setImageRes(int actionId, ImageView imageView) {
        if (imageView != null) {
            if (actionId == -1) {
                imageView.setImageResource(R.drawable.action_more);
            } else if(ActionIds.ACTION_DRAWABLES.get(actionId) > 0){
                imageView.setImageResource(ActionIds.ACTION_DRAWABLES.get(actionId));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the list is emptied; the icons stay children of this layout until the next
        // addActionBtn call removes them.
        if (imageViews != null){
            imageViews.clear();
        }
    }

    /**
     * Passing null stops interception.
     */
    public void setActionBtnClickListner(ActionBtnClickListner actionBtnClickListner) {
        this.actionBtnClickListner = actionBtnClickListner;
    }

    /**
     * Implementations return true to consume a tap so that the ActionMethod receiver is not
     * called.
     */
    public interface ActionBtnClickListner{
        boolean onBtnClickAndIsIntercept(int actionId);
    }

    /**
     * Lets callers trigger an action by id without a tap; it goes through the same listener check
     * and switch, with a null view.
     */
    public void invokeMethod(int actionId) {
        invokeMethod(actionId,null);
    }
}
