package com.jw.iworker.db.manager;

import android.text.TextUtils;

import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.util.DateUtils;

/**
 * 动态(MyPost)与项目状态的显示文字
 */
public class StatusManager {

    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * The type name of a post, read from Constants.STATUS_TYPE by its apptype (for example 6 is
     * "公告", 8 "投票", 9 "问卷"). Plain messages (apptype 1) and unknown types give "".
     */
    public static String getStatusTypeName(MyPost post) {
        if (post == null) {
            return "";
        }
        int apptype = post.getApptype();
        if (apptype < 0 || apptype >= Constants.STATUS_TYPE.length) {
            return "";
        }
        return Constants.STATUS_TYPE[apptype];
    }

    /**
     * "来自" + source + two spaces + the formatted creation time + "发起". A null post gives "".
     */
    public static String getSourceWithTime(MyPost post) {
        if (post == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("来自");
        stringBuilder.append(TextUtils.isEmpty(post.getSource()) ? "" : post.getSource())
                .append("  ");
        stringBuilder.append(DateUtils.getStatusFormatDate(post.getCreated_at()));
        stringBuilder.append("发起");
        return stringBuilder.toString();
    }

    /**
     * Index into Constants.STATUS_NAME {"进行中","未启动","已超期","已关闭","无"}. State 2 is a closed
     * project. Otherwise the dates decide: before start_date it has not started, after the end day
     * (shown as ending at 23:59) it is overdue. A null project gives "无".
     */
    public static int getStatus(MyProject project) {
        if (project == null) {
            return 4;
        }
        if (project.getState() == 2) {
            return 3;
        }
        long now = System.currentTimeMillis();
        long start = parseSeconds(project.getStart_date());
        long end = parseSeconds(project.getEnd_date());
        if (start > 0 && now < start) {
            return 1;
        }
        if (end > 0 && now >= end + ONE_DAY) {
            return 2;
        }
        return 0;
    }

    /**
     * Project dates are seconds kept as text. Blank or non-numeric text gives 0.
     */
    private static long parseSeconds(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return 0;
        }
        try {
            return DateUtils.mDoubletoLong(Double.parseDouble(seconds));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
