/*
 * Groups comments with a TreeMap keyed by level and returns only the groups, so the level values
 * themselves are dropped from the result.
 */
package com.jw.iworker.module.taskFlow;

import com.jw.iworker.db.model.New.MyComment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 把工作流的评论按所在阶段（level）分组，阶段按 level 从小到大排列，组内保持原顺序
 */
public class TaskFlowCommentPrase {

    public static List<ArrayList<MyComment>> prase(ArrayList<MyComment> comments) {
        TreeMap<Integer, ArrayList<MyComment>> groups = new TreeMap<>();
        // A null list gives an empty result rather than an exception. Example: comments at levels
        // 2, 1, 2 give [[level-1 comment], [first level-2, second level-2]].
        if (comments != null) {
            for (MyComment comment : comments) {
                ArrayList<MyComment> group = groups.get(comment.getLevel());
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(comment.getLevel(), group);
                }
                group.add(comment);
            }
        }
        List<ArrayList<MyComment>> result = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<MyComment>> entry : groups.entrySet()) {
            result.add(entry.getValue());
        }
        return result;
    }
}
