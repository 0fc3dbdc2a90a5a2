/*
 * Response fields filled by Gson, with getters only; msgCode is an Integer, so an absent value
 * stays null.
 */
package com.valvatro.minisolibrary.base;

/**
 * 接口返回的公共字段：code（"200" 为成功）、msg、msgCode
 */
public class BaseBean {

    private String code;
    private String msg;
    private Integer msgCode;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getMsgCode() {
        return msgCode;
    }
}
