/*
 * Serializable value holding one integer role sequence, exposed through a getter only.
 */
package com.valvatro.ca.intelligentplatform.login.bean;

import java.io.Serializable;

/**
 * 用户角色类型，sequence 对应 UserRoleEnum
 */
public class UserRoleType implements Serializable {

    private int sequence;

    public int getSequence() {
        return sequence;
    }
}
