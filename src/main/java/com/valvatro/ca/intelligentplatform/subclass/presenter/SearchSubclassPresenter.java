/*
 * Backs the store search screen. A keyword search fills searchList with matching stores. Picking
 * one by position then queries that store's approvals, which replace searchList, so later
 * positions index the approval results. Search terms are also kept as a history list that is
 * deduplicated by name and persisted in shared preferences on every change.
 */
package com.valvatro.ca.intelligentplatform.subclass.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListReqBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.ISearchSubclassView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SearchSubclassPresenter extends SPBasePresenter {
    /**
     * Neither value is changed anywhere in this class, so every approval query asks for page 1
     * with up to 20 items.
     */
    private int page = 1,count = 20;

    private List<SubclassFeedbackListBean.DataBean> historyList;
    /**
     * Holds the store search results until querySubclassByCode succeeds, and the approval results
     * after that.
     */
    private List<SubclassFeedbackListBean.DataBean> searchList;
    /**
     * Kept between calls so that position -1 can repeat the query for the last chosen store.
     */
    private String storeCode;

    private ISearchSubclassView iView;

    public SearchSubclassPresenter(ISearchSubclassView view) {
        iView=view;
        historyList = SharedPreferUtil.getList("SP_MINISO", "KEY_SEARCH_SUBCLASS_HISTORY",
                SubclassFeedbackListBean.DataBean.class);
    }

    //通过关键字搜索
    public void querySubclassByCon(String query){
        // The keyword is sent as-is under storeCodeOrName. Empty input is not filtered out here.
        Map map = new HashMap();
        map.put("storeCodeOrName",query);
        enqueue(((API)mApi).getSubclassStoreBySearch(makeRequestBody(map)),
                new INetworkCallBack<BaseResponse<List<SubclassFeedbackListBean.DataBean>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<SubclassFeedbackListBean.DataBean>> response,
                                          Response res) {
                        // The response data is taken whatever the response code is, unlike the
                        // approval query, which checks for "200".
                        searchList=response.getData();
                        iView.queryStoreBySearchRes(true);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        iView.queryStoreBySearchRes(false);
                    }
                });
    }

    /**
     * position indexes the current searchList, so it must be read before this call replaces that
     * list with the approval results. -1 re-queries the store chosen last.
     */
    public void querySubclassByCode(int position) {
        // An empty or null searchList reports failure without sending a request. With -1 before
        // any store was chosen, a null storeCode is sent.
        if (!ListUtils.isEmptyList(searchList)) {
            if (position >= 0) {
                // position must be a valid index into the current searchList.
                storeCode = searchList.get(position).getStoreCode();
            }
            SubclassFeedbackListReqBean reqBean = new SubclassFeedbackListReqBean();
            reqBean.setPageNum(page);
            reqBean.setPageSize(count);
            reqBean.setStoreCode(storeCode);

            enqueue(((API) mApi).getSubclassList(makeRequestBody(reqBean)),
                    new INetworkCallBack<BaseResponse<SubclassFeedbackListBean>>() {
                        @Override
                        public void onSucceed(BaseResponse<SubclassFeedbackListBean> response, Response res) {
                            LogUtils.d("获取细类反馈列表-成功:" + response.getData().toString());
                            // The code is trimmed before the comparison, so padded "200" values
                            // also count as success.
                            if ("200".equals(response.getCode().trim())) {
                                searchList = response.getData().getList();
                                iView.queryApprovalByCode(true);
                            } else {
                                iView.queryApprovalByCode(false);
                            }
                        }

                        @Override
                        public void onFail(Throwable t) {
                            LogUtils.d("--------获取细类反馈列表-失败----------");
                            LogUtils.d(t.getMessage());
                            iView.queryApprovalByCode(false);
                        }
                    });
        } else {
            iView.queryApprovalByCode(false);
        }
    }

    /**
     * Ignores empty text and creates the list on first use. A name already present, by exact
     * match, is not added again, so saving "A" twice stores one entry. New names go at the end,
     * and the whole list is persisted only when it grew.
     */
    public void saveSearchHistory(String searchText) {
        if (!StringUtils.isEmpty(searchText)) {
            boolean isContained = false;
            if (historyList == null) historyList = new ArrayList<>();

            for (SubclassFeedbackListBean.DataBean info : historyList) {
                if (searchText.equals(info.getStoreName())) {
                    isContained = true;
                    break;
                }
            }
            if (!isContained) {
                SubclassFeedbackListBean.DataBean info = new SubclassFeedbackListBean.DataBean();
                info.setStoreName(searchText);
                historyList.add(info);
                SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_SUBCLASS_HISTORY", historyList);
            }
        }
    }

    /**
     * Returns null when the history is empty or the entry at position is null. position must be in
     * range.
     */
    public String getQueryByHistory(int position) {
        String queryStr = null;
        if (!ListUtils.isEmptyList(historyList)) {
            SubclassFeedbackListBean.DataBean info = historyList.get(position);
            if (null != info) queryStr = info.getStoreName();
        }
        return queryStr;
    }

    /**
     * Removes by index and rewrites the full stored list so that storage matches memory.
     */
    public void deleteSearchHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.remove(position);
            SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_SUBCLASS_HISTORY", historyList);
        }
    }

    /**
     * Clears the in-memory list and deletes the preference key instead of storing an empty list.
     * With no history nothing happens.
     */
    public void deleteAllSearchHis() {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.clear();
            SharedPreferUtil.removeKey("SP_MINISO", "KEY_SEARCH_SUBCLASS_HISTORY");
        }
    }

    public List<SubclassFeedbackListBean.DataBean> getHistoryList() {
        return historyList;
    }

    public List<SubclassFeedbackListBean.DataBean> getSearchList() {
        return searchList;
    }
}
