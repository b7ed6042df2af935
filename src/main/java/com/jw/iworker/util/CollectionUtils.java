/*
 * Null-tolerant checks and copies for collections, maps and arrays, where null is treated exactly
 * like an empty container so callers can skip their own null tests.
 */
package com.jw.iworker.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类，null按空处理
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static <T> boolean isNotEmpty(T[] array) {
        return !isEmpty(array);
    }

    /**
     * Null gives 0 rather than an exception.
     */
    public static int getListCount(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * src的元素全部加到dest里，src为空时什么也不做
     */
    public static <T> void addAll(Collection<T> dest, Collection<? extends T> src) {
        // A null dest silently drops the elements.
        if (dest != null && isNotEmpty(src)) {
            dest.addAll(src);
        }
    }

    /**
     * 用新的人员列表替换旧列表的内容
     */
    public static <T> void replaceUsers(List<T> oldUsers, List<T> newUsers) {
        // A null oldUsers leaves nothing to update; a null newUsers still clears oldUsers, leaving
        // it empty. If both arguments are the same list, the clear runs first and the list ends up
        // empty.
        if (oldUsers == null) {
            return;
        }
        oldUsers.clear();
        if (newUsers != null) {
            oldUsers.addAll(newUsers);
        }
    }
}
