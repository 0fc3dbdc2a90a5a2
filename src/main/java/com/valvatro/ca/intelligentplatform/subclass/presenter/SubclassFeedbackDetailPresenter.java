/*
 * Fetches the editable category lists of one feedback record and sends back a save or commit.
 * getDetailList passes the record id straight to the API and hands the returned bean to the view.
 * The caller may keep that bean with setSourceData, then pass an edited bean to SaveOrCommit.
 * SaveOrCommit copies only the category codes and names of the three lists into a request bean,
 * and the result is reported with the same actionType.
 */
package com.valvatro.ca.intelligentplatform.subclass.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.subclass.bean.CommitOrSaveSubclassFeedbackDetailBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.ISubclassFeedbackDetailView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SubclassFeedbackDetailPresenter extends SPBasePresenter {

    /**
     * Filled only through setSourceData; getDetailList does not store its result here.
     */
    private SubclassFeedbackDetailListBean sourceData;
    private int pageNum;
    private ISubclassFeedbackDetailView iSubclassFeedbackDetailView;

    public SubclassFeedbackDetailPresenter(ISubclassFeedbackDetailView iSubclassFeedbackDetailView) {
        this.iSubclassFeedbackDetailView = iSubclassFeedbackDetailView;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    //获取细类反馈详情列表
    public void getDetailList (String id) {
        // The id is passed as a direct API argument, not inside a JSON request body.
        enqueue(((API)mApi).getSubclassDetailList(id),
                new INetworkCallBack<BaseResponse<SubclassFeedbackDetailListBean>>() {
                    @Override
                    public void onSucceed(BaseResponse<SubclassFeedbackDetailListBean> response,
                                          Response res) {
                        // The response is logged before its code is checked.
                        LogUtils.d("细类反馈详情编辑列表-成功:" + response.getData().toString());
                        // Other codes come to onFail, which hands the view null.
                        if ("200".equals(response.getCode())) {
                            // Unlike the list presenters, the code is compared without trimming.
                            iSubclassFeedbackDetailView.getDetailList(response.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        LogUtils.d("--------细类反馈详情编辑列表-失败----------");
                        LogUtils.d(t.getMessage());
                        // The view must accept null as the failure signal.
                        iSubclassFeedbackDetailView.getDetailList(null);
                    }
                });
    }

    public SubclassFeedbackDetailListBean getSourceData() {
        return sourceData;
    }

    public void setSourceData(SubclassFeedbackDetailListBean sourceData) {
        this.sourceData = sourceData;
    }

    //保存暂存/提交列表
    public void SaveOrCommit(final int actionType, SubclassFeedbackDetailListBean bean) {
        // All three lists of bean must be non-null, because each is walked with a for-each loop.
        // Empty lists are sent as empty lists.
        CommitOrSaveSubclassFeedbackDetailBean detailBean = new CommitOrSaveSubclassFeedbackDetailBean();
        detailBean.setActionType(actionType);
        detailBean.setScFeedbackId(bean.getScFeedbackId());

        List<CommitOrSaveSubclassFeedbackDetailBean.DataBean> scNeedList = new ArrayList<>();
        List<CommitOrSaveSubclassFeedbackDetailBean.DataBean> scUnNeedList = new ArrayList<>();
        List<CommitOrSaveSubclassFeedbackDetailBean.DataBean> scUnNeedFutureList = new ArrayList<>();

        // Each item keeps its position and carries only code and name. For example, 2 needed, 0
        // temporary and 1 future item produce request lists of sizes 2, 0 and 1.
        for (SubclassFeedbackDetailListBean.ListBean listBean : bean.getScNeedList()) {
            CommitOrSaveSubclassFeedbackDetailBean.DataBean dataBean = new CommitOrSaveSubclassFeedbackDetailBean.DataBean();
            dataBean.setSmallCategoryCode(listBean.getSmallCategoryCode());
            dataBean.setSmallCategoryName(listBean.getSmallCategoryName());
            scNeedList.add(dataBean);
        }
        for (SubclassFeedbackDetailListBean.ListBean listBean : bean.getScUnNeedList()) {
            CommitOrSaveSubclassFeedbackDetailBean.DataBean dataBean = new CommitOrSaveSubclassFeedbackDetailBean.DataBean();
            dataBean.setSmallCategoryCode(listBean.getSmallCategoryCode());
            dataBean.setSmallCategoryName(listBean.getSmallCategoryName());
            scUnNeedList.add(dataBean);
        }
        for (SubclassFeedbackDetailListBean.ListBean listBean : bean.getScUnNeedFutureList()) {
            CommitOrSaveSubclassFeedbackDetailBean.DataBean dataBean = new CommitOrSaveSubclassFeedbackDetailBean.DataBean();
            dataBean.setSmallCategoryCode(listBean.getSmallCategoryCode());
            dataBean.setSmallCategoryName(listBean.getSmallCategoryName());
            scUnNeedFutureList.add(dataBean);
        }

        detailBean.setScNeedList(scNeedList);
        detailBean.setScUnNeedList(scUnNeedList);
        detailBean.setScUnNeedFutureList(scUnNeedFutureList);

        enqueue(((API) mApi).saveOrCommitSubclass(makeRequestBody(detailBean)),
                new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response, Response res) {
                LogUtils.d("--------保存/提交细类反馈-成功----------");
                // Only code "200" reaches the view from this callback. actionType is echoed back
                // so the view learns which action finished.
                if ("200".equals(response.getCode())) {
                    iSubclassFeedbackDetailView.saveOrCommitResult(actionType, true);
                }
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.d("--------保存/提交细类反馈-失败----------");
                LogUtils.d(t.getMessage());
                // A failure reports the same actionType with false.
                iSubclassFeedbackDetailView.saveOrCommitResult(actionType, false);
            }
        });
    }
}
