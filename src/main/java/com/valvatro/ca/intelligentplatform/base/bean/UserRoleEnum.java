/*
 * Lists the user roles, each with a display name and a sequence number, and maps a sequence number
 * back to a role. Several roles share a sequence, so the mapping is not one to one.
 */
package com.valvatro.ca.intelligentplatform.base.bean;

import java.io.Serializable;

/**
 * 用户角色
 */
public enum UserRoleEnum implements Serializable {

    OTHER("普通角色",10),
    COMMON("普通角色",6),
    COUNTRY_ADMIN("国家/地区管理员",2),
    GLOBAL_ADMIN("总管理员",1),
    SHOP_MANAGER("店长",5),
    AREA_MANAGER("区域经理",4),
    BIG_AREA_MANAGER("大区经理",4),
    PRODUCT_OPERATION_SPECIALIST("商品运营专员",3),
    PRODUCT_OPERATION_MANAGER("商品运营主管",3),
    PRODUCT_OPERATION_MANAGER2("商品运营经理",3);

    // 显示名字
    private String displayName;

    // 角色序列排名
    private int sequence;

    UserRoleEnum(String displayName, int sequence) {
        this.displayName = displayName;
        this.sequence = sequence;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getSequence() {
        return sequence;
    }


    // 返回第一个序列号匹配的角色，没有则返回 null
    public static UserRoleEnum getBySequence(int sequence) {
        // Scans in declaration order, so the first match wins: 4 yields AREA_MANAGER, 3 yields
        // PRODUCT_OPERATION_SPECIALIST, and 7 matches no role and yields null.
        for (UserRoleEnum role : UserRoleEnum.values()) {
            if (role.getSequence() == sequence) {
                return role;
            }

        }
        return null;
    }


}
