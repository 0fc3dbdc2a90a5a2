/*
 * Carries a list payload on top of BaseBean's status fields; getData returns the parsed list as
 * is.
 */
package com.valvatro.ca.intelligentplatform.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

/**
 * 列表接口返回：{code, msg, msgCode, data: [...]}
 */
public class BaseListResponse<T> extends BaseBean {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
