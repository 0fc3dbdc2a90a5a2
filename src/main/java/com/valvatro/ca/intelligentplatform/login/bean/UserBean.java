/*
 * Serializable holder for the logged-in user: login name, token, display name, role and the
 * modules the user may open. The role is held twice. Whenever roleType is set, getUserRoleEnum
 * re-derives the enum from roleType, so a value given to setUserRoleEnum survives only while
 * roleType is null. ModuleList entries are plain public-field records, one per module.
 */
package com.valvatro.ca.intelligentplatform.login.bean;

import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

    private String loginName;
    private String token;
    private String displayName;

    private UserRoleType roleType;

    private UserRoleEnum userRoleEnum;
    public String selectedStoreCode;

    public List<ModuleList> moduleList;


    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUserRoleEnum(UserRoleEnum userRoleEnum) {
        this.userRoleEnum = userRoleEnum;
    }

    public UserRoleType getRoleType() {
        return roleType;
    }

    public void setRoleType(UserRoleType roleType) {
        this.roleType = roleType;
    }

    /**
     * roleType wins: each call overwrites userRoleEnum with
     * UserRoleEnum.getBySequence(roleType.getSequence()), so this getter changes state. With
     * roleType null, the stored value is returned, which may itself be null.
     */
    public UserRoleEnum getUserRoleEnum() {
        if (roleType != null) {
            userRoleEnum = UserRoleEnum.getBySequence(roleType.getSequence());
        }
        return userRoleEnum;
    }

    /**
     * MainActivity matches each entry's perms string to decide which home entries appear, and
     * skips entries whose perms is null.
     */
    public static class ModuleList implements Serializable {

        public int moduleId;
        public String name;
        public String enName;
        public int parentId;
        public int category;
        public int ctype;
        public boolean active;
        public int orderNo;
        public String perms;
        public String curl;
        public String remark;
        public boolean isGlobal;

    }
}
