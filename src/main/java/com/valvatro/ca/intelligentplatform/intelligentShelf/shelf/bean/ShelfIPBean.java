/*
 * Holds one activity IP as a code and a display name, both settable and serializable.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * 活动IP
 */
public class ShelfIPBean implements Serializable {
    private String ipCode;
    private String ipName;

    public String getIpCode() {
        return ipCode;
    }

    public void setIpCode(String ipCode) {
        this.ipCode = ipCode;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }
}
