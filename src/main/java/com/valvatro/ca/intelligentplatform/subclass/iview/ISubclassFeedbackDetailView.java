package com.valvatro.ca.intelligentplatform.subclass.iview;

import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;

public interface ISubclassFeedbackDetailView {
    /**
     * Receives the detail bean when the server code is "200", and null on other codes or on
     * failure.
     */
    void getDetailList(SubclassFeedbackDetailListBean response);
    void saveOrCommitResult(int actionType, boolean isSuccess);
}
