/*
 * Defines integer ids for the actions a record can offer, plus three lookup tables keyed by those
 * ids: a toolbar icon, an icon for the overflow list, and a display label. The tables are
 * anonymous SparseIntArray and SparseArray subclasses filled by instance initializers, so they are
 * built once when ActionIds is first loaded and are then shared by all callers. The ids fall into
 * groups: base actions 0 to 34 plus TOOLS at -2, ERP variants 42 to 51, further actions 52 to 57,
 * and association actions from 10034 upward. Each ERP id reuses the icon and label of its base
 * counterpart, so looking up either id gives the same result.
 */
package com.jw.iworker.module.publicModule.statusAction;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;

public class ActionIds {
    /**
     * TOOLS is the only negative id. It has an icon in both icon tables but no entry in
     * ACTION_NAMES, so a name lookup for it returns null.
     */
    public static final int  TOOLS=-2;
    public static final int  DELETE=1;
    public static final int  URGE=2;
    public static final int  EDIT=0;
    public static final int  RESTART=3;
    public static final int  STOP=4;
    public static final int  FINISH=5;
    public static final int  CLAIM=6;
    public static final int  ACCEPT=7;
    public static final int  REJECT=8;
    public static final int  PAUSE=9;
    public static final int  RESUME=10;
    public static final int  TRANSFER=11;
    public static final int  REPLY=12;
    public static final int  AUDIT=13;
    public static final int  UN_AUDIT=14;
    public static final int  EVALUATE=15;
    public static final int  TO_TASK=16;
    public static final int  BACK=17;
    public static final int  TO_AFR=18;
    public static final int  PRAISE=19;
    public static final int  CANCEL_PRAISE=20;
    public static final int  ATTEND=21;
    public static final int  FLOW=22;
    public static final int  AGREE=23;
    public static final int  ADD_ATTEND=24;
    public static final int  CANCEL_ATTEND=25;
    public static final int  CLOSE=26;
    public static final int  PHOTO=27;
    public static final int  DETAIL_ATTEND=28;
    public static final int  DETAIL_PHOTO=29;
    public static final int  COPY=30;
    public static final int  TASK_CONFIRM=31;
    public static final int  CALL_BACK=32;
    public static final int  SUBMIT=33;
    public static final int  REVOKE=34;
    /**
     * Association ids start at 10034. All seven of them, together with TOOLS, map to the same
     * associated image in each icon table, while ACTION_NAMES gives each of the seven its own
     * entry.
     */
    public static final int ASSOCIATED = 10035;
    public static final int ASSOCIATEDWORKFLOW = 10036;
    public static final int ASSOCIATED_EXPECTED_RETURNED_MONEY = 10038;
    public static final int BILL_CONTRACT = 10040;
    public static final int BASE_CRM_BUSINESS = 10041;
    public static final int BILL_RETURN_SALE = 10042;
    /**
     * RELATION_WORKFLOW is declared last but has the lowest id in this group; declaration order
     * has no effect on the tables.
     */
    public static final int RELATION_WORKFLOW=10034;

    /**
     * Each ERP id mirrors a base action. For example, ERP_CALLBACK 47 gets the same icon and label
     * as BACK 17, and ERP_OPEN 51 gets the same as RESTART 3.
     */
    public static final int ERP_REVOKE=42;
    public static final int ERP_EDIT=43;
    public static final int ERP_DELETE=44;
    public static final int ERP_SUBMIT=45;
    public static final int ERP_CONFIRM=46;
    public static final int ERP_CALLBACK=47;
    public static final int ERP_AGREE=48;
    public static final int ERP_UNAUDIT=49;
    public static final int ERP_CLOSE=50;
    public static final int ERP_OPEN=51;

    /**
     * These ids have their own toolbar icons, but in MORE_ACTION_DRAWABLES three of them use
     * another action's image.
     */
    public static final int TO_RETURNED_MONEY=52;
    public static final int INVALID=53;
    public static final int PAY=54;
    public static final int CONVERT=55;
    public static final int IN_STOCK=56;
    public static final int PICKING=57;

    ///////////////////图标/////////////////////////////////

    public static final SparseIntArray ACTION_DRAWABLES = new SparseIntArray(){
        {
            // Keys are appended out of numeric order (0, 43, 1, 44 and so on).
            // SparseIntArray.append takes its fast path only for a key larger than the last one;
            // otherwise it inserts the key in sorted position like put, so the table stays sorted
            // for binary search. A lookup for an id missing from the table returns 0 from get, and
            // 0 is never a valid resource id.
            append(EDIT, R.drawable.action_edit);
            append(ERP_EDIT, R.drawable.action_edit);
            append(DELETE, R.drawable.action_delete);
            append(ERP_DELETE, R.drawable.action_delete);
            append(URGE, R.drawable.action_urge);
            append(RESTART, R.drawable.action_restart);
            append(ERP_OPEN, R.drawable.action_restart);
            append(STOP, R.drawable.action_stop);
            append(FINISH, R.drawable.action_finish);
            append(CLAIM, R.drawable.action_claim);
            append(ACCEPT, R.drawable.action_accept);
            append(REJECT, R.drawable.action_reject);
            append(PAUSE, R.drawable.action_pause);
            append(RESUME, R.drawable.action_start);
            append(TRANSFER, R.drawable.action_trasfer);
            append(REPLY, R.drawable.action_reply);
            append(AUDIT, R.drawable.action_audit);
            append(UN_AUDIT, R.drawable.action_un_audit);
            append(ERP_UNAUDIT, R.drawable.action_un_audit);
            append(EVALUATE, R.drawable.action_evaluate);
            append(TO_TASK, R.drawable.action_to_task);
            append(TO_RETURNED_MONEY, R.drawable.action_to_return_money);
            append(BACK, R.drawable.action_back);
            append(ERP_CALLBACK, R.drawable.action_back);
            append(TO_AFR, R.drawable.action_to_far);
            // PRAISE, CANCEL_PRAISE, ADD_ATTEND and CANCEL_ATTEND point to mipmap resources rather
            // than drawables; both kinds are plain int resource ids, so the table stores them the
            // same way.
            append(PRAISE, R.mipmap.action_praise);
            append(CANCEL_PRAISE, R.mipmap.action_un_praise);
            append(ATTEND, R.drawable.action_attend);
            append(FLOW, R.drawable.action_flow);
            append(AGREE, R.drawable.action_agree);
            append(ERP_AGREE, R.drawable.action_agree);
            append(ADD_ATTEND, R.mipmap.action_look_no);
            append(CANCEL_ATTEND, R.mipmap.action_look_yes);
            append(CLOSE, R.drawable.action_close);
            append(ERP_CLOSE, R.drawable.action_close);
            append(PHOTO, R.drawable.action_photo);
            // DETAIL_ATTEND and DETAIL_PHOTO reuse the ATTEND and PHOTO images, here and in the
            // overflow table.
            append(DETAIL_ATTEND, R.drawable.action_attend);
            append(DETAIL_PHOTO, R.drawable.action_photo);
            append(COPY, R.drawable.action_copy);
            append(TASK_CONFIRM, R.drawable.action_task_confirm);
            append(ERP_CONFIRM, R.drawable.action_task_confirm);
            append(CALL_BACK, R.drawable.action_call_back);
            append(SUBMIT, R.drawable.action_commit);
            append(ERP_SUBMIT, R.drawable.action_commit);
            append(REVOKE, R.drawable.action_revoke);
            append(ERP_REVOKE, R.drawable.action_revoke);
            append(ASSOCIATED, R.drawable.action_associated);
            append(ASSOCIATEDWORKFLOW, R.drawable.action_associated);
            append(ASSOCIATED_EXPECTED_RETURNED_MONEY, R.drawable.action_associated);
            append(BILL_CONTRACT, R.drawable.action_associated);
            append(BASE_CRM_BUSINESS, R.drawable.action_associated);
            append(BILL_RETURN_SALE, R.drawable.action_associated);
            append(RELATION_WORKFLOW, R.drawable.action_associated);
            append(TOOLS, R.drawable.action_associated);
            append(INVALID, R.drawable.action_invalid);
            append(PAY, R.drawable.action_pay);
            append(CONVERT, R.drawable.action_convert);
            // IN_STOCK shares CONVERT's image here and in the overflow table.
            append(IN_STOCK, R.drawable.action_convert);
            append(PICKING, R.drawable.action_picking);
        }
    };
    ///////////////////////更多图标/////////////////////////////

    public static final SparseIntArray MORE_ACTION_DRAWABLES = new SparseIntArray(){
        {
            // Holds the same key set as ACTION_DRAWABLES, each key mapped to an action_more_ image
            // instead.
            append(EDIT, R.drawable.action_more_edit);
            append(ERP_EDIT, R.drawable.action_more_edit);
            append(DELETE, R.drawable.action_more_delete);
            append(ERP_DELETE, R.drawable.action_more_delete);
            append(URGE, R.drawable.action_more_urge);
            append(RESTART, R.drawable.action_more_restart);
            append(ERP_OPEN, R.drawable.action_more_restart);
            append(STOP, R.drawable.action_more_stop);
            append(FINISH, R.drawable.action_more_finish);
            append(CLAIM, R.drawable.action_more_claim);
            append(ACCEPT, R.drawable.action_more_accept);
            append(REJECT, R.drawable.action_more_reject);
            append(PAUSE, R.drawable.action_more_pause);
            append(RESUME, R.drawable.action_more_start);
            append(TRANSFER, R.drawable.action_more_trasfer);
            append(REPLY, R.drawable.action_more_reply);
            append(AUDIT, R.drawable.action_more_audit);
            append(UN_AUDIT, R.drawable.action_more_un_audit);
            append(ERP_UNAUDIT, R.drawable.action_more_un_audit);
            append(EVALUATE, R.drawable.action_more_evaluate);
            append(TO_TASK, R.drawable.action_more_to_task);
            // Unlike the toolbar table, this table maps TO_RETURNED_MONEY 52 to the to_task image.
            // So ACTION_DRAWABLES.get(52) and MORE_ACTION_DRAWABLES.get(52) return different
            // images for the same id.
            append(TO_RETURNED_MONEY, R.drawable.action_more_to_task);
            append(BACK, R.drawable.action_more_back);
            append(ERP_CALLBACK, R.drawable.action_more_back);
            append(TO_AFR, R.drawable.action_more_to_far);
            append(PRAISE, R.mipmap.action_more_praise);
            append(CANCEL_PRAISE, R.mipmap.action_more_un_praise);
            append(ATTEND, R.drawable.action_more_attend);
            append(FLOW, R.drawable.action_more_flow);
            append(AGREE, R.drawable.action_more_agree);
            append(ERP_AGREE, R.drawable.action_more_agree);
            append(ADD_ATTEND, R.mipmap.action_more_look_no);
            append(CANCEL_ATTEND, R.mipmap.action_more_look_yes);
            append(CLOSE, R.drawable.action_more_close);
            append(ERP_CLOSE, R.drawable.action_more_close);
            append(PHOTO, R.drawable.action_more_photo);
            append(DETAIL_ATTEND, R.drawable.action_more_attend);
            append(DETAIL_PHOTO, R.drawable.action_more_photo);
            append(COPY, R.drawable.action_more_copy);
            append(TASK_CONFIRM, R.drawable.action_more_task_confirm);
            append(ERP_CONFIRM, R.drawable.action_more_task_confirm);
            append(CALL_BACK, R.drawable.action_more_call_back);
            append(SUBMIT, R.drawable.action_more_commit);
            append(ERP_SUBMIT, R.drawable.action_more_commit);
            append(REVOKE, R.drawable.action_more_revoke);
            append(ERP_REVOKE, R.drawable.action_more_revoke);
            append(ASSOCIATED, R.drawable.action_more_associated);
            append(ASSOCIATEDWORKFLOW, R.drawable.action_more_associated);
            append(ASSOCIATED_EXPECTED_RETURNED_MONEY, R.drawable.action_more_associated);
            append(BILL_CONTRACT, R.drawable.action_more_associated);
            append(BASE_CRM_BUSINESS, R.drawable.action_more_associated);
            append(BILL_RETURN_SALE, R.drawable.action_more_associated);
            append(RELATION_WORKFLOW, R.drawable.action_more_associated);
            append(TOOLS, R.drawable.action_more_associated);
            // INVALID and PAY also use other actions' images here, the reject and finish ones,
            // where the toolbar table has action_invalid and action_pay.
            append(INVALID, R.drawable.action_more_reject);
            append(PAY, R.drawable.action_more_finish);
            append(CONVERT, R.drawable.action_more_convert);
            append(IN_STOCK, R.drawable.action_more_convert);
            append(PICKING, R.drawable.action_more_picking);
        }
    };

    //////////////////////功能名称/////////////////////////////////////////////

    public static final SparseArray<String > ACTION_NAMES=new SparseArray<String >(){
        {
            // Every label is a literal string except BILL_CONTRACT. ADD_ATTEND, CANCEL_ATTEND,
            // PHOTO and TOOLS have no entry, so SparseArray.get returns null for them.
            append(EDIT, "编辑");
            append(ERP_EDIT, "编辑");
            append(DELETE, "删除");
            append(ERP_DELETE, "删除");
            append(URGE, "催办");
            append(RESTART, "重启");
            append(ERP_OPEN, "重启");
            append(STOP, "终止");
            append(FINISH, "完成");
            append(CLAIM, "认领");
            append(ACCEPT, "接受");
            append(REJECT, "拒绝");
            append(PAUSE, "暂停");
            append(RESUME, "继续");
            append(TRANSFER, "转发");
            append(REPLY, "回复");
            append(AUDIT, "审核");
            append(UN_AUDIT, "反审");
            append(ERP_UNAUDIT, "反审");
            append(EVALUATE, "评价");
            append(TO_TASK, "转任务");
            append(TO_RETURNED_MONEY, "转回款");
            append(BACK, "打回");
            append(ERP_CALLBACK, "打回");
            append(TO_AFR, "转报销");
            append(PRAISE, "赞");
            append(CANCEL_PRAISE, "取消赞");
            append(ATTEND, "签到");
            append(FLOW, "流程图");
            append(AGREE, "同意");
            append(ERP_AGREE, "同意");
            append(CLOSE, "关闭");
            append(ERP_CLOSE, "关闭");
            append(DETAIL_ATTEND, "签到");
            append(DETAIL_PHOTO, "拍照");
            append(COPY, "复制");
            append(TASK_CONFIRM, "确认");
            append(ERP_CONFIRM, "确认");
            // CALL_BACK has the same label as BACK but a different image in both icon tables.
            append(CALL_BACK, "打回");
            append(SUBMIT, "提交");
            append(ERP_SUBMIT, "提交");
            append(REVOKE, "撤回");
            append(ERP_REVOKE, "撤回");
            append(ASSOCIATED, "关联");
            append(ASSOCIATEDWORKFLOW, "关联工作流");
            append(ASSOCIATED_EXPECTED_RETURNED_MONEY, "关联预计回款");
            // This is the one label read from string resources. It is read once while the class
            // initializes, so the stored text stays as it was resolved at that moment.
            append(BILL_CONTRACT,StringUtils.getString(R.string.crm_contract));
            append(BASE_CRM_BUSINESS, "商机");
            append(BILL_RETURN_SALE, "关联门店售退单");
            append(RELATION_WORKFLOW, "关联审批");
            append(INVALID, "作废");
            append(PAY, "支付");
            append(CONVERT, "入库");
            // CONVERT and IN_STOCK share both label and icons, so neither the label nor the image
            // tells them apart.
            append(IN_STOCK, "入库");
            append(PICKING, "领料");
        }
    };


}
