/*
 * Collects user ids for an organization from the local database. getSubOrgAllMemberId gathers the
 * organization's users, then its main manager, then the comma-separated extra managers.
 * getSubOrgManagerIds gathers only the two manager sources. Both methods filter users through
 * checkMyUserIsValid with external users excluded, skip ids already collected, and on any
 * exception return the ids gathered up to that point.
 */
package com.jw.iworker.util;

import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class AddressBookUtils {
    /**
     * The result lists members first, then the main manager, then the extra managers in their
     * listed order.
     */
    public static List<Long> getSubOrgAllMemberId(long subOrgId){
        List<Long> memberIds =new ArrayList<>();
        try {
            List<MyUser> subusers = DbHandler.findResultByOrgID(MyUser.class, subOrgId);
            for (MyUser user : subusers){
                if(AddressBookUtils.checkMyUserIsValid(user,false)){
                    memberIds.add(user.getId());
                }
            }
            MyOrganization myOrganization= DbHandler.findById(MyOrganization.class,"id",subOrgId);
            if(myOrganization !=null){
                long managerId = myOrganization.getManager_id();
                // A manager id of 0 means none is set, and a manager who is already a member is
                // not added twice.
                if(managerId != 0 && !memberIds.contains(managerId)){
                    MyUser myUser = DbHandler.findById(MyUser.class,"id",managerId);
                    if (myUser != null && AddressBookUtils.checkMyUserIsValid(myUser,false)){
                        memberIds.add(myUser.getId());
                    }
                }
                String otherManager = myOrganization.getOtherManager();
                if(StringUtils.isNotBlank(otherManager)){
                    // Tokens are parsed with Long.parseLong as they stand. So "12,15" yields 12
                    // and 15, while "12, 15" throws on " 15" and the method returns only the ids
                    // it had before that token.
                    StringTokenizer stringTokenizer = new StringTokenizer(otherManager,",");
                    while (stringTokenizer.hasMoreTokens()) {
                        String elem = stringTokenizer.nextToken();
                        MyUser myUser = DbHandler.findById(MyUser.class,Long.parseLong(elem));
                        if(myUser!=null && !memberIds.contains(myUser.getId()) && AddressBookUtils.checkMyUserIsValid(myUser,false)){
                            memberIds.add(myUser.getId());
                        }
                    }
                }
            }
            return memberIds;
        }catch (Exception e){
            return memberIds;
        }
    }

    /**
     * 判断用户是否可用
     * @param myUser
     * @param ifContainExternal 是否包含外部成员
     * @return
     */
    public static boolean checkMyUserIsValid(MyUser myUser, boolean ifContainExternal){
        // States -1, -3 and 0 reject the user and every other state passes; external users pass
        // only when ifContainExternal is true. A null user is invalid.
        return myUser != null && myUser.getState() != -1
                && myUser.getState() != -3
                && myUser.getState() != 0
                && ((ifContainExternal) || !myUser.getIs_external());
    }

    /**
     * 获取组织管理者id列表
     * @param subOrgId
     * @return
     */
    public static List<Long> getSubOrgManagerIds(long subOrgId){
        List<Long> memberIds =new ArrayList<>();
        try {
            MyOrganization myOrganization= DbHandler.findById(MyOrganization.class,"id",subOrgId);
            if(myOrganization !=null){
                long managerId = myOrganization.getManager_id();
                if(managerId != 0 && !memberIds.contains(managerId)){
                    MyUser myUser = DbHandler.findById(MyUser.class,"id",managerId);
                    if (myUser != null && AddressBookUtils.checkMyUserIsValid(myUser,false)){
                        memberIds.add(myUser.getId());
                    }
                }
                String otherManager = myOrganization.getOtherManager();
                if(StringUtils.isNotBlank(otherManager)){
                    StringTokenizer stringTokenizer = new StringTokenizer(otherManager,",");
                    while (stringTokenizer.hasMoreTokens()) {
                        String elem = stringTokenizer.nextToken();
                        MyUser myUser = DbHandler.findById(MyUser.class,Long.parseLong(elem));
                        if(myUser!=null && !memberIds.contains(myUser.getId()) && AddressBookUtils.checkMyUserIsValid(myUser,false)){
                            memberIds.add(myUser.getId());
                        }
                    }
                }
            }
        }catch (Exception e){
            // Unlike getSubOrgAllMemberId, this method prints failures before returning the
            // partial list.
            e.printStackTrace();
        }
        return memberIds;
    }
}
