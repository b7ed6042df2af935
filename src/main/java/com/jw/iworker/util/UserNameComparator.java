/*
 * Orders users by the upper-cased pinyin of their names, putting names whose key starts with an
 * ASCII letter before all others. A null user or name gets an empty key, which counts as
 * non-letter and sorts in the later group.
 */
package com.jw.iworker.util;

import com.jw.iworker.db.model.New.MyUser;

import java.util.Comparator;
import java.util.Locale;

/**
 * 人员按姓名拼音排序，首字母不是字母的排在最后
 */
public class UserNameComparator implements Comparator<MyUser> {

    @Override
    public int compare(MyUser lhs, MyUser rhs) {
        String lhsKey = getSortKey(lhs);
        String rhsKey = getSortKey(rhs);
        // The check below 128 limits this to ASCII letters, so "ZHANG" counts as a letter key
        // while "1" or "#" does not.
        boolean lhsLetter = lhsKey.length() > 0 && Character.isLetter(lhsKey.charAt(0)) && lhsKey.charAt(0) < 128;
        boolean rhsLetter = rhsKey.length() > 0 && Character.isLetter(rhsKey.charAt(0)) && rhsKey.charAt(0) < 128;
        if (lhsLetter != rhsLetter) {
            return lhsLetter ? -1 : 1;
        }
        return lhsKey.compareTo(rhsKey);
    }

    private String getSortKey(MyUser user) {
        if (user == null || user.getName() == null) {
            return "";
        }
        return StringUtils.getChinesModel(user.getName()).getPinyin().toUpperCase(Locale.getDefault());
    }
}
