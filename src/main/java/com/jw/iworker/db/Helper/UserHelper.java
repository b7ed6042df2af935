/*
 * Maps user JSON onto MyUser models and reads stored users for contact lookups. getMyUser finds
 * the stored user by id and takes an unmanaged copy, or creates one. updateUserWithDict then
 * overlays only the keys present in the JSON, so absent fields keep their stored values. Callers
 * converting many users can share one realm through the two-argument overload and save the batch
 * with addUserAllToRealm. The remaining methods combine the current user id and the outside-user
 * id list from preferences with stored users to build external contact lists, the login name and
 * the visible-id string.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 用户的helper
 */
public class UserHelper extends DbHelper
{
    /**
     * Opens and closes its own realm for each conversion; the result is unmanaged, so it stays
     * valid after the close.
     */
    public static MyUser userWithDictionary(JSONObject dictJson)
    {
        Realm realm = getRealm();
        MyUser user = getMyUser(realm, dictJson);
        closeReadRealm(realm);
        return user;
    }

    /**
     * 多次转换的时候共用一个realm
     */
    public static MyUser userWithDictionary(Realm realm, JSONObject dictJson)
    {
        // Does not close the realm; opening and closing it is left to the caller.
        return getMyUser(realm, dictJson);
    }

    private static MyUser getMyUser(Realm realm, JSONObject dictJson)
    {
        MyUser user = null;
        // Null realm, null JSON or an empty object all give null rather than a blank user.
        if (realm == null || dictJson == null || dictJson.isEmpty())
        {
            return null;
        }
        Class<MyUser> c = MyUser.class;
        // A missing "id" reads as 0, so such JSON is matched to or creates the user with id 0.
        long userID = dictJson.getLongValue("id");
        MyUser myOldUser = null;
        myOldUser = findById(realm, c, userID);

        if (myOldUser == null)
        {
            user = new MyUser();
            user.setId(userID);
        }
        else
        {
            // The unmanaged copy lets the setters in updateUserWithDict run outside a write
            // transaction.
            user = realm.copyFromRealm(myOldUser);
        }

        updateUserWithDict(user, dictJson);

        return user;
    }

    /**
     * @param realm        调用方传入的realm
     * @param mAllUserData 一组用户list
     */
    public static void addUserAllToRealm(Realm realm, final List<MyUser> mAllUserData)
    {
        // Returns without opening a transaction unless there is a realm and CollectionUtils
        // reports the list as non-empty.
        if (realm == null || !CollectionUtils.isNotEmpty(mAllUserData))
        {
            return;
        }

        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Inserts new users and overwrites stored ones with the same primary key, all in
                // one transaction.
                realm.copyToRealmOrUpdate(mAllUserData);
            }
        });
    }

    /**
     * Each field is written only when its key exists; a key with a null value writes null for
     * strings, and false or 0 through the boolean and long getters.
     */
    private static void updateUserWithDict(MyUser userModel, JSONObject userJson)
    {
        if (userJson.containsKey("name"))
        {
            userModel.setName(userJson.getString("name"));
        }


        if (userJson.containsKey("position"))
        {
            userModel.setPosition(userJson.getString("position"));
        }


        if (userJson.containsKey("state"))
        {
            userModel.setState(userJson.getInteger("state"));
        }

        if (userJson.containsKey("profile_image_url"))
        {
            userModel.setProfile_image_url(userJson.getString("profile_image_url"));
        }

        if (userJson.containsKey("init_image_url"))
        {
            userModel.setInit_image_url(userJson.getString("init_image_url"));
        }


        if (userJson.containsKey("email"))
        {
            userModel.setEmail(userJson.getString("email"));
        }


        if (userJson.containsKey("is_vip"))
        {
            userModel.setIs_vip(userJson.getBooleanValue("is_vip"));
        }


        if (userJson.containsKey("phone"))
        {
            userModel.setPhone(userJson.getString("phone"));
        }


        if (userJson.containsKey("work_mobile"))
        {
            userModel.setWork_mobile(userJson.getString("work_mobile"));
        }


        if (userJson.containsKey("work_email"))
        {
            userModel.setWork_email(userJson.getString("work_email"));
        }


        if (userJson.containsKey("mobilephone"))
        {
            userModel.setMobilephone(userJson.getString("mobilephone"));
        }


        if (userJson.containsKey("location"))
        {
            userModel.setLocation(userJson.getString("location"));
        }


        if (userJson.containsKey("employee_number"))
        {
            userModel.setEmployee_number(userJson.getString("employee_number"));
        }


        if (userJson.containsKey("gender"))
        {
            userModel.setGender(userJson.getString("gender"));
        }


        if (userJson.containsKey("id_card"))
        {
            userModel.setId_card(userJson.getString("id_card"));
        }


        if (userJson.containsKey("birthdate"))
        {
            userModel.setBirthdate(userJson.getString("birthdate"));
        }


        if (userJson.containsKey("description"))
        {
            userModel.setDescription(userJson.getString("description"));
        }


        if (userJson.containsKey("is_company_admin"))
        {
            userModel.setIs_company_admin(userJson.getBooleanValue("is_company_admin"));
        }


        if (userJson.containsKey("is_external"))
        {
            userModel.setIs_external(userJson.getBooleanValue("is_external"));
        }

        if (userJson.containsKey("is_paid"))
        {
            userModel.setIs_paid(userJson.getBooleanValue("is_paid"));
        }

        if (userJson.containsKey("org_id"))
        {
            userModel.setOrg_id(userJson.getLongValue("org_id"));
        }

        // The nested company goes through CompanyHelper; a "company" key holding null leaves the
        // current company untouched.
        if (userJson.containsKey("company"))
        {
            JSONObject companyJson = userJson.getJSONObject("company");
            if (companyJson != null)
            {
                MyCompany companyModel = CompanyHelper.companyWithDictionary(companyJson);
                userModel.setCompany(companyModel);
            }
        }
        //set默认的firstLetter
        String name = UserManager.getName(userModel);
        if (StringUtils.isNotBlank(name))
        {
            userModel.setFirstLetter(StringUtils.getChinesModel(name).getFirstLetter());
        }

        if (userJson.containsKey("first_char"))
        {
            userModel.setFirst_char(userJson.getString("first_char"));
            // Non-blank first_char: its first character lowercased becomes the letter, e.g.
            // "Zhang" gives "z".
            if (StringUtils.isNotBlank(userJson.getString("first_char")))
            {
                //如果name第一个字符是数字就设置成name的第一个字符
                userModel.setFirstLetter(String.valueOf(userJson.getString("first_char").charAt(0)).toLowerCase(Locale.getDefault()));
                // A name starting with a digit wins over first_char: name "3D team" with
                // first_char "s" gives "3".
                if (StringUtils.isNotBlank(userJson.getString("name")) && Character.isDigit(userJson.getString("name").charAt(0)))
                {
                    userModel.setFirstLetter(String.valueOf(userJson.getString("name").charAt(0)));
                }

            }
            else
            {
                // A blank first_char recomputes the letter from the JSON name rather than from
                // UserManager.getName.
                userModel.setFirstLetter(StringUtils.getChinesModel(userJson.getString("name")).getFirstLetter());
            }

        }


        if (userJson.containsKey("full_char"))
        {
            userModel.setFull_char(userJson.getString("full_char"));
        }


        if (userJson.containsKey("reportor"))
        {
            userModel.setReportor(userJson.getString("reportor"));
        }


        if (userJson.containsKey("ext_viewer"))
        {
            userModel.setExt_viewer(userJson.getString("ext_viewer"));
        }


        if (userJson.containsKey("view_key"))
        {
            userModel.setView_key(userJson.getString("view_key"));
        }


        if (userJson.containsKey("object_key"))
        {
            userModel.setObject_key(userJson.getString("object_key"));
        }


        if (userJson.containsKey("data_id"))
        {
            userModel.setData_id(userJson.getLongValue("data_id"));
        }

        if (userJson.containsKey("hr_employee_type"))
        {
            userModel.setHr_employee_type(userJson.getString("hr_employee_type"));
        }


        if (userJson.containsKey("department"))
        {
            userModel.setDepartment(userJson.getString("department"));
        }

        if (userJson.containsKey("ext_linker"))
        {
            // Only the linker's id and name are kept, as flat fields on the user.
            JSONObject ext_linker = userJson.getJSONObject("ext_linker");
            if (ext_linker != null)
            {
                if (ext_linker.containsKey("id"))
                {
                    userModel.setExt_linker_id(ext_linker.getLongValue("id"));
                }
                if (ext_linker.containsKey("name"))
                {
                    userModel.setExt_linker_name(ext_linker.getString("name"));
                }
            }
        }
    }

    //查询
    public static RealmResults findAsyncResultByNamesValue(Class className, String name1, int type)
    {
        // The realm is not closed here, since the async results are filled in later and are read
        // through it.
        Realm realm =DbHandler.getRealm();
        RealmResults newResults=realm.where(className)
                .equalTo(name1,type)
                .findAllAsync();
        return newResults;
    }



    /**
     * 获取外部联系
     */
    public static List<MyUser> throughOutSideGetData()
    {
        List<MyUser> users = new ArrayList<MyUser>();

        // Stored as comma-separated user ids; a value without a comma is treated as a single id.
        String mOutstruse = (String) PreferencesUtils.getPreferenceValue("outside_user_ids_modle_json_key", "");
        if (StringUtils.isNotBlank(mOutstruse))
        {
            List<String> mValueStr = new ArrayList<>();

            if (mOutstruse.contains(","))
            {
                mValueStr = StringUtils.converStringToList(mOutstruse);
            }
            else
            {
                mValueStr.add(mOutstruse);
            }

            try
            {
                // Any parse or lookup error lands in the catch, and the users gathered before it
                // are still returned.
                long mMyId = (long) PreferencesUtils.getPreferenceValue("iworker.userid", (long) 0);
                for (int i = 0; i < mValueStr.size(); i++)
                {
                    long muserId = Long.parseLong(mValueStr.get(i));
                    // Stops at the current user's own id and returns only the users found before
                    // it, e.g. ids "5,7,9" with own id 7 give at most user 5.
                    if (mMyId == muserId)
                    { // 外部联系人 list中包含自己,直接返回
                        return users;
                    }
                    MyUser myUser = DbHandler.findById(MyUser.class, muserId);

                    // Only stored users whose state is 1 are listed; unknown ids are skipped.
                    if (myUser != null && myUser.getState() == 1)
                    {
                        users.add(myUser);
                    }
                }
                return users;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return users;
    }

    public static String getLoginUserName()
    {
        try
        {
            // Gives "" when the current user is not stored or the lookup throws; otherwise the
            // stored name as it is.
            long currentUserId = (long) PreferencesUtils.getPreferenceValue("iworker.userid", (long) 0);
            MyUser loginUser = DbHandler.findById(MyUser.class, currentUserId);
            if (loginUser != null)
            {
                return loginUser.getName();
            }
        }
        catch (Exception e)
        {
            return "";
        }

        return "";
    }

    /**
     * 获取外部联系可见
     */
    public static String getExt_viewer(long mMyUserId)
    {

        // Builds a comma-separated id list: viewer ids other than the user's own, each followed by
        // a comma, then the linker id last.
        StringBuffer sb = new StringBuffer();
        MyUser myUser = DbHandler.findById(MyUser.class, mMyUserId);
        if (myUser != null)
        {
            String mOutViewUserIds = myUser.getExt_viewer();
            // ext_viewer holds a JSON array of objects with "id"; when parsing gives null or an
            // empty array, only the linker id is written.
            JSONArray jsonArrayIds = JSON.parseArray(mOutViewUserIds);
            if (jsonArrayIds != null && jsonArrayIds.size() > 0)
            {

                Iterator<Object> it = jsonArrayIds.iterator();
                while (it.hasNext())
                {
                    JSONObject user = (JSONObject) it.next();

                    if (user.containsKey("id"))
                    {
                        long userId = user.getLongValue("id");
                        if (userId != mMyUserId)
                        { //排除自己ID
                            sb.append(userId + ",");
                        }
                    }
                }
            }
            // Example: viewers [{"id":3},{"id":5}], own id 5, linker 8 gives "3,8".
            sb.append(String.valueOf(myUser.getExt_linker_id()));
        }
        else
        {
            // An unknown user id gives just that id as the whole string.
            sb.append(String.valueOf(mMyUserId)); //没有查到可见默认自己
        }

        return sb.toString();
    }
}
