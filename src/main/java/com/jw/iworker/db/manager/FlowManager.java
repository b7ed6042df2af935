/*
 * Static helpers that turn approval-flow records into display strings, mostly with HTML font tags
 * for colour. getTypeString is the main entry point. For each app type it joins
 * getAuditsNameString with getStateFinishText. getAuditsNameString asks getCurrentAuditNameString
 * twice, once for approved and once for pending approvers at the flow's current level.
 * getStateFinishText combines isReBack with the FLOW_STATE_TEXT lookup. getAtContent highlights
 * @[name] mentions and turns line breaks into br tags, and the getSourceWithTime overloads build a
 * "来自 source time 发起" line; no state is kept between calls.
 */
package com.jw.iworker.db.manager;

import android.text.TextUtils;

import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;

import java.util.List;

public class FlowManager {

    /**
     * Appends every approver's name followed by a space, wrapping those whose state is 1 in the
     * green font tag; an empty list gives "". For A with state 1 and B with state 0 the result is
     * A in green, a space, then "B ".
     */
    public static String showExpenseAuditUser(List<MyFlowAudit> MyFlowAudits) {
        StringBuffer sb = new StringBuffer();
        if(CollectionUtils.isNotEmpty(MyFlowAudits)) {
            for(MyFlowAudit mModel : MyFlowAudits) {
                if(mModel.getState() == 1)
                    sb.append("<font color=#45bf7b>" + mModel.getUser().getName() + "</font>").append(" ");
                else
                    sb.append(mModel.getUser().getName()).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * state indexes FLOW_STATE_TEXT directly, so it must lie between 0 and the array length minus
     * one, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private static String getStateLabel(int state) {
        return Constants.FLOW_STATE_TEXT[state];
    }

    /**
     * 获取附加文字， 如果流程是不同意 ， 并且已打回 现在等级为0 ， 则显示已打回
     *  state   - 状态
     *  current_level - 当前等级
     * @return
     */
    public static String getStateFinishText(int state ,int currentLevel) {
        // The returned-for-revision check wins over the plain label. State 0 at level 0 gives a
        // red 已打回, and state 1 gives its label in green. Any other pair, such as state 0 at level
        // 2, gives FLOW_STATE_TEXT[0] without styling.
        return   isReBack( state, currentLevel)? "<font color=red>已打回</font>" :
                (state == 1 ? "<font color=#45bf7b>" +  getStateLabel(state) + "</font>" : getStateLabel(state));
    }

    /**
     * 判断流程是否被打回
     *  state
     *  current_level
     */
    public static boolean isReBack(int state ,int currentLevel) {
        // True only when both values are 0; state 0 at any higher level is still in progress, not
        // returned.
        return state == 0 && currentLevel == 0  ?  true :false;
    }


	/**
	 * 拼当前等级已审核（高亮）和未审核的审核人名字，auditInfos为null或流程已通过时返回空串
	 */
	public static String getAuditsNameString(List<MyFlowAudit> auditInfos, int state, int currentLevel) {

		String pass = "";
		String notPass;
		if (auditInfos == null) {
			return "";
		} else {
			// An approved flow shows no names, so callers get only the finish text.
			if (state == 1)
				return "";
			// Names already approved (state 1) and still pending (state 0) at the current level;
			// entries with any other state appear in neither string.
			pass = FlowManager.getCurrentAuditNameString(auditInfos, 1, currentLevel);
			notPass = FlowManager.getCurrentAuditNameString(auditInfos, 0, currentLevel);

			// With pass "A " and notPass "B " the result is A in green followed by ",B ". When
			// nobody has approved yet, only the pending names are returned, with no comma.
			if(!StringUtils.isBlank(pass))
				notPass = "<font color=#45bf7b>" + pass + "</font>".concat(",").concat(notPass);
			return notPass;
		}
	}

    public static String getTypeString(int appType, MyFlow mFlow) {
        String content = "";

        // Each type picks its own joining. Types 7 and 12 put the finish text right after the
        // names, while types 3, 11 and 14 add a space between them. Type 6 shows the flow's own
        // text, and any other type returns "".
        switch (appType) {
            case 7: // 请假
	            content =  FlowManager.getAuditsNameString(mFlow.getAudit_entrys(), mFlow.getState(), mFlow.getCurrent_level()) + getStateFinishText(mFlow.getState(),mFlow.getCurrent_level());
                break;
            case 3: // 报销
	            content = FlowManager.getAuditsNameString(mFlow.getAudit_entrys(), mFlow.getState(), mFlow.getCurrent_level()) + " " + getStateFinishText(mFlow.getState(),mFlow.getCurrent_level());
                break;
            case 12: // 实际回款
	            content = FlowManager.getAuditsNameString(mFlow.getAudit_entrys(), mFlow.getState(), mFlow.getCurrent_level()) + getStateFinishText(mFlow.getState(),mFlow.getCurrent_level());
                break;
            case 11:
                // For an approved flow getAuditsNameString already returns "", so this branch only
                // drops the leading space before the finish text.
                if(mFlow.getState() == 1)
                    content = getStateFinishText(mFlow.getState(),mFlow.getCurrent_level());
                else
                    content = FlowManager.getAuditsNameString(mFlow.getAudit_entrys(), mFlow.getState(), mFlow.getCurrent_level()) + " " + getStateFinishText(mFlow.getState(),mFlow.getCurrent_level());
                break;
            case 14: // 费用申请
                content = FlowManager.getAuditsNameString(mFlow.getAudit_entrys(), mFlow.getState(), mFlow.getCurrent_level()) + " " + getStateFinishText(mFlow.getState(),mFlow.getCurrent_level());
                break;
            case 6: // 公告
                content = mFlow.getText();
                break;
        }
        return content;
    }

    /**
	 * @throw NullPointerException 如果auditInfos为null,就跑出异常
	 */
	private static String getCurrentAuditNameString(
			List<MyFlowAudit> auditInfos, int state, int currentLevel) {

		/** 拼当前流程审核人的所有人名*/
		String result = "";
		// getAuditsNameString checks for null before calling, so this exception is not reached
		// from there.
		if (auditInfos == null) {
			throw new NullPointerException("auditInfos can not be null");
		} else {
			if (auditInfos.size() == 0)
				return result;
			StringBuilder audits = new StringBuilder();
			for (int i = 0; i < auditInfos.size(); i++) {
				// Only entries whose level equals currentLevel and whose state equals the
				// requested state contribute. Each name from UserManager.getName is followed by a
				// space, so a non-empty result ends in a space.
				if (auditInfos.get(i).getLevel() == currentLevel
						&& auditInfos.get(i).getState() == state) {
					audits.append(UserManager.getName(auditInfos.get(i).getUser()))
							.append(" ");
				} else {
					continue;
				}
			}
			// 删除最后一个逗号
			if(audits.toString().endsWith(",")){
				audits.deleteCharAt(audits.length() - 1);
			}
			result = audits.toString();
		}
		return result;
	}

	public static String getAtContent(String content) {

        // Blank input returns "". Text that lacks either "@[" or "]" skips mention handling and
        // only has its line breaks converted at the end.
        if (StringUtils.isBlank(content))
            return "";
        // 如果有@
        else if (content.contains("@[") && content.contains("]")) {
			// Limit -1 keeps trailing empty pieces, so "a@" splits into "a" and "", and the final
			// @ is restored by the i > 0 branch below.
			String[] tmps = content.split("@", -1);
			StringBuffer contentSb = new StringBuffer();
			// Every piece after the first followed an @, so pieces that are not rewritten get
			// their @ put back; the first piece is the text before any @.
			for(int i = 0; i < tmps.length; i++){
				String str = tmps[i];
				if(StringUtils.isNotBlank(str)){
					//取出每个@段落中的信息
					// 包含@的返回 [..]
					if (str.contains("]") && str.contains("[")) {
						// Only the first [ and the first ] in the piece are used. For "hi @[Tom]
						// ok" the piece "[Tom] ok" gives an empty prefix, then @Tom plus a space
						// in the blue font tag, then " ok".
						int len = str.length();
						int e = str.indexOf("]");
						int s = str.indexOf("[");
						if(e>s){
							contentSb.append(str.substring(0, s)
									+ "<font color=#4a90e2>@"
									+ str.substring(s + 1, e) + " </font>");
							if (len > e + 1) {
								contentSb.append(str.substring(e + 1));
							}
						}else{
							// A ] that comes before the [ is not treated as a mention, so the
							// piece is kept as written.
							contentSb.append(i > 0 ? "@" + str : str);
						}

					}else{
						contentSb.append(i > 0 ? "@" + str : str);
					}
				} else if (i > 0) {
					// A blank piece after the first, as from "@@" or "@ ", still marks a literal @
					// that has to be kept.
					contentSb.append("@").append(str);
				}
			}

			String contentStr = contentSb.toString();
			// The two-character CR LF pair is replaced before the lone CR and LF, so a Windows
			// line break becomes one br tag rather than two.
			contentStr = contentStr.replace("\r\n", "<br />");
			contentStr = contentStr.replace("\r", "<br />");
			contentStr = contentStr.replace("\n", "<br />");
            return contentStr;
		}

		content = content.replace("\r\n", "<br />");
		content = content.replace("\r", "<br />");
		content = content.replace("\n", "<br />");
		return content;
	}

	/**
	 * 得到流程类型的名字
	 * @param flowType
	 * @param wtfName
	 * @return
	 */
    public static String getFlowTypeName(int flowType, String wtfName) {
		String type = "";
		// Fixed Chinese labels cover types 3, 6, 7, 12 and 14. Type 11 takes its label from
		// wtfName, and every other type returns "".
		switch (flowType) {
		case 3:
			type = "报销";
			break;
		case 6:
			type = "公告";
			break;
		case 7:
			type = "请假";
			break;
		case 11:
			type = wtfName;
			break;
		case 12:
			type = "实际回款";
			break;
		case 14:
			type = "费用申请";
			break;
		}
		return type;
	}

    public static String getSourceWithTime(MyFlow flowModel){

        // A null flow gives "". Otherwise the result is 来自, the source, two spaces, the created_at
        // date from DateUtils.getStatusFormatDate, and 发起.
        if (flowModel == null)
            return "";

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("来自");
        stringBuilder.append(flowModel.getSource())
                .append("  ");
        if (flowModel.getComments() == 0) {
			stringBuilder.append(DateUtils.getStatusFormatDate(flowModel.getCreated_at()));
        } else {
            stringBuilder.append(DateUtils.getStatusFormatDate(flowModel.getCreated_at()));
        }
        stringBuilder.append("发起");
        return stringBuilder.toString();
    }

    public static String getSourceWithTime(MyTaskFlow pTaskFlowListModel){

        // A null task flow also gives ""; the layout matches the MyFlow overload.
        if (pTaskFlowListModel == null)
            return "";

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("来自");
        stringBuilder.append(pTaskFlowListModel.getSource())
                .append("  ");
        if (pTaskFlowListModel.getComments() == 0) {
            stringBuilder.append(DateUtils.getStatusFormatDate(pTaskFlowListModel.getCreated_at()));
        } else {
            stringBuilder.append(DateUtils.getStatusFormatDate(pTaskFlowListModel.getCreated_at()));
        }
        stringBuilder.append("发起");
        return stringBuilder.toString();
    }

    /**
     * Takes the values directly instead of a model object. There is no null check, and
     * StringBuilder appends a null source as the text null.
     */
    public static String getSourceWithTime(String source,double created_at, double last_update, int comments){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("来自");
        stringBuilder.append(source)
                .append("  ");
        if (comments == 0) {
            stringBuilder.append(DateUtils.getStatusFormatDate(created_at));
        } else {
            stringBuilder.append(DateUtils.getStatusFormatDate(created_at));
        }
        stringBuilder.append("发起");
        return stringBuilder.toString();
    }

	public static String getSourceWithTime (String source,long created_at){
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("来自");
		// TextUtils.isEmpty is true for null or "", so a missing source leaves only the two spaces
		// instead of the text null.
		stringBuilder.append(TextUtils.isEmpty(source) ? "" : source)
				.append("  ");
		// The time here comes from DateUtils.getMessageFormatDate with a long timestamp, not
		// getStatusFormatDate with a double.
		stringBuilder.append(DateUtils.getMessageFormatDate(created_at));
		stringBuilder.append("发起");
		return stringBuilder.toString();
	}

}
