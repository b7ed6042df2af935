/*
 * Bridges three JavaScript actions to the app's login session: fetching signing credentials,
 * fetching the current user's profile, and forcing a logout. The credential and profile requests
 * each build a JSONObject from global session values, with the profile adding fields from the
 * locally stored user record. Each reports success only when its key field ("access_token" or
 * "user_id") is non-empty. Any other action goes to the base plugin.
 */
package com.jw.iworker.cordova.plugins.authorization;

import android.content.Context;
import android.text.TextUtils;

import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.cordova.plugins.BaseCordovaPlugin;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.homepage.ui.myselfModule.LoginOutHelper;
import com.jw.iworker.util.GlobalVariableUtils;

import org.apache.cordova.libsSource.CallbackContext;
import org.apache.cordova.libsSource.CordovaArgs;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户授权信息
 */
public class AuthorizationManager extends BaseCordovaPlugin {
    /**
     * Action names are matched with equalsIgnoreCase, so "GETTOKEN" or "GetUserInfo" also select
     * these branches.
     */
    private String ACTION_FOR_GET_TOKEN = "getToken";
    private String ACTION_FOR_LOGOUT = "logout";
    private String ACTION_FOR_GET_USER_INFO = "getUserInfo";

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // Starts true because the three known actions always count as handled; only the fallback
        // branch can return false.
        boolean result = true;
        if (ACTION_FOR_GET_TOKEN.equalsIgnoreCase(action)) {
            getTokenAction(callbackContext);
        } else if (ACTION_FOR_LOGOUT.equalsIgnoreCase(action)) {
            logoutAction(args, callbackContext);
        } else if (ACTION_FOR_GET_USER_INFO.equalsIgnoreCase(action)) {
            getUserInfoAction(args, callbackContext);
        } else {
            result = super.execute(action, args, callbackContext);
        }
        return result;
    }

    /**
     * 获取当前登录用户信息
     *
     * @param args            JS传的数据
     * @param callbackContext js的回调
     */
    private void getUserInfoAction(final CordovaArgs args, final CallbackContext callbackContext) {
        // The work is handed to mainThreadExecute, so the callback is answered from inside the
        // runnable rather than before this method returns.
        mainThreadExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject result = getUserInfo(cordova.getActivity());
                    // JSONObject.put with a null value drops the key, so a null user id makes
                    // getString throw and lands in the catch, which reports the same failure as an
                    // empty id.
                    if (!TextUtils.isEmpty(result.getString("user_id"))) {
                        callbackContext.success(result);
                    } else {
                        callbackContext.error("获取用户信息失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackContext.error("获取用户信息失败");
                }
            }
        });
    }

    /**
     * 读取当前登录用户信息
     *
     * @param context 上下文
     * @return 当前登录用户信息
     */
    private JSONObject getUserInfo(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The four session fields go in first, so they are returned even when no stored user
            // record is found.
            jsonObject.put("user_id", GlobalVariableUtils.getUserId());
            jsonObject.put("user_name", GlobalVariableUtils.getUserName());
            jsonObject.put("company_id", GlobalVariableUtils.getCompanyId());
            jsonObject.put("company_name", GlobalVariableUtils.getCompanyName());

            // Looks up the stored record by the session user id; when it is absent the result
            // carries only the four session fields.
            MyUser curUser = DbHandler.findById(MyUser.class, GlobalVariableUtils.getUserId());
            if (curUser != null) {
                //邮箱
                jsonObject.put("email", curUser.getEmail());
                //头像地址
                jsonObject.put("profile_image_url", curUser.getProfile_image_url());
                jsonObject.put("init_image_url", curUser.getInit_image_url());
                //描述
                jsonObject.put("description", curUser.getDescription());
                //员工号
                jsonObject.put("employee_number", curUser.getEmployee_number());
                //工作邮箱
                jsonObject.put("work_email", curUser.getWork_email());
                //手机
                jsonObject.put("mobilephone", curUser.getMobilephone());
                //电话
                jsonObject.put("phone", curUser.getPhone());
                //加入时间
                jsonObject.put("created_at", curUser.getCreated_at());
                //真实姓名
                jsonObject.put("name", curUser.getName());
                //昵称
                jsonObject.put("screen_name", curUser.getScreen_name());
                //系统姓名
                jsonObject.put("fullname", curUser.getFullname());
                //生日
                jsonObject.put("birthdate", curUser.getBirthdate());
                //是否认证
                jsonObject.put("verified", curUser.getVerified());
                //用户的类型（外部用户）
                jsonObject.put("is_external", curUser.getIs_external());
                //管理权限
                jsonObject.put("is_company_admin", curUser.getIs_company_admin());
                //是否邮箱是否绑定
                jsonObject.put("is_email_bind", curUser.getIs_email_bind());
                //手机是否绑定
                jsonObject.put("is_mobile_bind", curUser.getIs_mobile_bind());
            }
        } catch (Exception e) {
            // Any exception is swallowed, and the object is returned holding whatever was put
            // before the failure.
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * 退出登录
     *
     * @param args            JS传的数据
     * @param callbackContext js的回调
     */
    private void logoutAction(CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        String message = "";
        // The message is taken only when a first argument exists and is not JSON null.
        if (args != null && !args.isNull(0)) {
            message = args.getString(0);
        }
        // A missing or empty message falls back to the default prompt telling the user the account
        // may be logged in elsewhere.
        message = TextUtils.isEmpty(message) ? "您的账户可能在其他地方登录，请重新登录后再试" : message;
        LoginOutHelper.loginoutPassive(cordova.getActivity(), message);
    }

    /**
     * 获取token
     *
     * @param callbackContext js的回调
     */
    private void getTokenAction(CallbackContext callbackContext) {
        // Unlike getUserInfoAction, this runs directly on the calling thread without
        // mainThreadExecute.
        JSONObject result = getOauthInfo(cordova.getActivity());
        try {
            // As with user_id, a null token leaves "access_token" out, so getString throws and the
            // catch sends the error.
            if (!TextUtils.isEmpty(result.getString("access_token"))) {
                callbackContext.success(result);
            } else {
                callbackContext.error("获取Token失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error("获取Token失败");
        }
    }


    /**
     * 获取签名所需的信息
     *
     * @param context 上下文
     * @return token 信息
     */
    private JSONObject getOauthInfo(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", GlobalVariableUtils.getToken());
            jsonObject.put("token_secret", GlobalVariableUtils.getTokenSecret());
            // The consumer key and secret come from app constants, while the token, token secret
            // and company id come from the current session.
            jsonObject.put("consumer_key", URLConstants.key);
            jsonObject.put("consumer_secret", URLConstants.secret);
            jsonObject.put("company_id", GlobalVariableUtils.getCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


}
