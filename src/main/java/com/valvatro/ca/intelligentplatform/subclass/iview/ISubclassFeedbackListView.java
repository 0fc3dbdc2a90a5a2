/*
 * Callbacks for the feedback list screen: it shows and hides the loading indicator, and receives
 * the loaded list, or null, with a success flag.
 */
package com.valvatro.ca.intelligentplatform.subclass.iview;

import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;

import java.util.List;

public interface ISubclassFeedbackListView {
    void getListSuccessfully(boolean getList,List<SubclassFeedbackListBean.DataBean> data);
    void showLoading();
    void hideLoading();
}
