/*
 * Wraps a single payload of type T next to BaseBean's shared status fields.
 */
package com.valvatro.ca.intelligentplatform.bean;

import com.valvatro.minisolibrary.base.BaseBean;

/**
 * 接口返回：{code, msg, msgCode, data}
 */
public class BaseResponse<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
