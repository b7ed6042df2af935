/*
 * Base of the hybrid actions. A subclass receives each request through `onAction` and can find and
 * invoke its own methods by name through reflection. The lookups search only methods declared on
 * the runtime class, not inherited ones, and make them accessible so private handlers can be
 * invoked.
 */
package com.jw.iworker.hybrid.action.common;

import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseHybridAction {

    /**
     *
     * @param webView
     * @param path  请求路径
     * @param params  请求参数
     * @param jsCallbackMethod  回调方法
     */
    public abstract void onAction(WebView webView, String path, String params, String jsCallbackMethod);

    /**
     * 根据方法名获取本类中的方法
     * @param methodName  方法名称
     */
    protected Method getMethodObjForSelf(String methodName){
        // Matching ignores case, so "SetTitle" finds `setTitle`. The first match wins, and
        // `getDeclaredMethods` has no defined order, so overloads sharing a name are not told
        // apart. An empty name or no match returns null.
        if (!TextUtils.isEmpty(methodName)) {
            Method[] methods = this.getClass().getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().toLowerCase().equals(methodName.toLowerCase())) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * 根据方法名以及参数获取本类中的方法
     * @param methodName  方法名称
     * @param params  参数类型
     */
    protected Method getMethodObjForSelf(String methodName, Class ... params){
        // Needs an exact name and exact parameter types. `getDeclaredMethod` throws
        // `NoSuchMethodException` instead of returning null, and that case is printed and returns
        // null.
        try {
            Method method = this.getClass().getDeclaredMethod(methodName, params);
            if (method != null){
                method.setAccessible(true);
                return method;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 利用反射执行本类中的方法
     * @param methodName  需要执行的方法名称
     * @param params  可变类型参数
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    protected void reflectExecuteMethod(String methodName, Object ... params) throws InvocationTargetException, IllegalAccessException {
        // Uses the name-only lookup, so `params` must fit the found method's signature, or
        // `invoke` throws `IllegalArgumentException`. When no method is found, nothing happens.
        Method method = getMethodObjForSelf(methodName);
        if (method != null){
            method.invoke(this, params);
        }
    }
}
