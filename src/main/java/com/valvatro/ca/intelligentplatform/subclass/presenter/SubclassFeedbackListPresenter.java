/*
 * Loads the first screen of feedback records and sorts records by action date. getSubclassList
 * shows the loading indicator, requests the page set by the paging fields, hides the indicator in
 * both callbacks, and then hands the view the list or null. invertOrderList reorders a list in
 * place, newest first.
 */
package com.valvatro.ca.intelligentplatform.subclass.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListReqBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.ISubclassFeedbackListView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class SubclassFeedbackListPresenter extends SPBasePresenter {
    /**
     * Start at page 1 with 20 items. The setters change them, and the new values apply from the
     * next getSubclassList call.
     */
    private int page = 1, count = 20;
    private ISubclassFeedbackListView iSubclassListView;

    public SubclassFeedbackListPresenter(ISubclassFeedbackListView iSubclassListView) {
        this.iSubclassListView = iSubclassListView;
    }

    public void getSubclassList() {
        // The indicator is shown before the request. Both callbacks hide it first, so it is
        // cleared whichever way the call ends.
        iSubclassListView.showLoading();
        SubclassFeedbackListReqBean reqBean = new SubclassFeedbackListReqBean();
        reqBean.setPageNum(page);
        reqBean.setPageSize(count);
        // No store code is set, so this request is not narrowed to one store.
        enqueue(((API) mApi).getSubclassList(makeRequestBody(reqBean)),
                new INetworkCallBack<BaseResponse<SubclassFeedbackListBean>>() {
                    @Override
                    public void onSucceed(BaseResponse<SubclassFeedbackListBean> response, Response res) {
                        iSubclassListView.hideLoading();
                        LogUtils.d("获取细类反馈列表-成功:" + response.getData().toString());
                        // The code is trimmed before the comparison, as in the search presenter.
                        if ("200".equals(response.getCode().trim())) {
                            iSubclassListView.getListSuccessfully(true, response.getData().getList());
                        } else {
                            // Any other code is treated like a failure, and the view gets null.
                            iSubclassListView.getListSuccessfully(false, null);
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        iSubclassListView.hideLoading();
                        LogUtils.d("--------获取细类反馈列表-失败----------");
                        LogUtils.d(t.getMessage());
                        iSubclassListView.getListSuccessfully(false, null);
                    }
                });
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public int getCount() {
        return count;
    }


    // 按 actionDate 从新到旧排序
    public List<SubclassFeedbackListBean.DataBean> invertOrderList(List<SubclassFeedbackListBean.DataBean> orgList) {
        // Swaps in place and returns the same list. For each i, any later item with a later date
        // is swapped into i, so i ends up holding the newest remaining item. Times 10:00, 12:00,
        // 11:00 go to 12:00, 10:00, 11:00 and then to 12:00, 11:00, 10:00. Equal dates are not
        // swapped. Lists of 0 or 1 items come back unchanged.
        ParsePosition pos = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SubclassFeedbackListBean.DataBean temp;
        int i,j = 0;
        for (i = 0; i < orgList.size() - 1; i++) {
            for (j = i + 1; j < orgList.size();j++) {
                // A fresh ParsePosition is needed for each parse, because parse moves its index
                // past the text it read.
                pos = new ParsePosition(0);
                ParsePosition temPos = new ParsePosition(0);
                // Every actionDate must match the pattern. parse with a ParsePosition returns null
                // instead of throwing, and the before call would then fail.
                Date dt = sdf.parse(orgList.get(i).getActionDate(), pos);

                Date temDt = sdf.parse(orgList.get(j).getActionDate(), temPos);
                if(dt.before(temDt)) {
                    temp = orgList.get(i);
                    orgList.set(i, orgList.get(j));
                    orgList.set(j, temp);
                }
            }
        }
        return orgList;
    }
}
