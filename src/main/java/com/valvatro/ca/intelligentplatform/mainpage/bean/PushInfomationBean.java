/*
 * Push data from the server: a count and the device token the server holds for this device.
 */
package com.valvatro.ca.intelligentplatform.mainpage.bean;

public class PushInfomationBean {

    private  int count;
    private String devToken;

    public int getCount() {
        return count;
    }

    public String getDevToken() {
        return devToken;
    }
}
