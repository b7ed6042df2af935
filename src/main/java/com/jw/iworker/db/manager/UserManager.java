package com.jw.iworker.db.manager;

import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户相关的显示与筛选
 */
public class UserManager {

    /**
     * The stored user with this id, or null when none is stored.
     */
    public static MyUser findById(long userId) {
        return DbHandler.findById(MyUser.class, userId);
    }

    /**
     * The name shown for a user. A null user or a user without a name gives "".
     */
    public static String getName(MyUser user) {
        if (user == null || user.getName() == null) {
            return "";
        }
        return user.getName();
    }

    /**
     * States 0 and 2 both read as not activated, and -1 reads as disabled. Any other state gets no
     * suffix.
     */
    public static String getUserStateString(MyUser user) {
        String stateStr = "";
        if (user == null) {
            return stateStr;
        }
        if (user.getState() == Constants.USER_STATE_STOP) {
            stateStr = "(已停用)";
        } else if (user.getState() == Constants.USER_STATE_UNVERIFY_INVITED) {
            stateStr = "(未激活)";
        } else if (user.getState() == Constants.USER_STATE_UNVERIFY_UNINVITED) {
            stateStr = "(未激活)";
        }
        return stateStr;
    }

    /**
     * 从给定用户中取出外部联系人，顺序不变
     */
    public static List<MyUser> getOutSiseForSource(List<MyUser> users) {
        List<MyUser> outSideUsers = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(users)) {
            for (MyUser user : users) {
                if (user != null && user.getIs_external()) {
                    outSideUsers.add(user);
                }
            }
        }
        return outSideUsers;
    }

    /**
     * 从给定用户中取出本公司(非外部)的用户，顺序不变
     */
    public static List<MyUser> getCompanyUserForSource(List<MyUser> users) {
        List<MyUser> companyUsers = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(users)) {
            for (MyUser user : users) {
                if (user != null && !user.getIs_external()) {
                    companyUsers.add(user);
                }
            }
        }
        return companyUsers;
    }
}
