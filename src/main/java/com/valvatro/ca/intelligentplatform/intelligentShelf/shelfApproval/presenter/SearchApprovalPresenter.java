/*
 * Drives a two-step search. A keyword query returns stores. Picking a store by position returns
 * that store's approval flows. Both results go into the same searchList field, so positions mean
 * stores after the first step and approvals after the second. Each network result is reported to
 * the view as a success flag, and the view then reads getSearchList. Keyword history is kept in
 * SharedPreferences under one key. The whole list is rewritten on each change and loaded once in
 * the constructor.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.iview.ISearchApprovalView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 按门店搜索审批：关键字 -> 门店 -> 该门店的审批流程，带搜索历史
 */
public class SearchApprovalPresenter extends SPBasePresenter {
    /**
     * May be null if nothing was stored. saveSearchHistory creates it on first use.
     */
    private List<SearchApprovalBean> historyList;
    /**
     * Replaced wholesale by both network callbacks, never merged.
     */
    private List<SearchApprovalBean> searchList;
    /**
     * Remembered across calls so queryApprovalByStoreCode(-1) can repeat the last lookup.
     */
    private String storeCode;

    private ISearchApprovalView iView;

    public SearchApprovalPresenter(ISearchApprovalView view) {
        iView = view;
        historyList = SharedPreferUtil.getList(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_APPROVAL_HISTORY,
                SearchApprovalBean.class);
    }

    //通过关键字搜索门店
    public void queryStoreBySearch(String query) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeCodeOrName", query);
        enqueue(((API) mApi).queryStoreBySearch(makeRequestBody(map)), new INetworkCallBack<BaseResponse<List<SearchApprovalBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<SearchApprovalBean>> response, Response res) {
                // Store results; positions in this list are what queryApprovalByStoreCode expects
                // next.
                searchList = response.getData();
                iView.queryStoreBySearchRes(true);
            }

            @Override
            public void onFail(Throwable t) {
                iView.queryStoreBySearchRes(false);
            }
        });
    }

    /**
     * position 为当前门店列表中的位置，结果替换 searchList；position 为 -1 时重查上次打开的门店
     */
    public void queryApprovalByStoreCode(int position) {
        // A position is only valid while searchList still holds store results. After an approval
        // lookup the list holds approvals instead.
        if (position >= 0) {
            storeCode = searchList.get(position).getStoreCode();
        }
        enqueue(((API) mApi).queryApprovalByStoreCode(storeCode), new INetworkCallBack<BaseResponse<List<SearchApprovalBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<SearchApprovalBean>> response, Response res) {
                // From here on, searchList indexes approvals, not stores.
                searchList = response.getData();
                iView.queryApprovalByCode(true);
            }

            @Override
            public void onFail(Throwable t) {
                iView.queryApprovalByCode(false);
            }
        });
    }

    public void saveSearchHistory(String searchText) {
        // Entries are matched by exact, case-sensitive storeName. A repeat returns early without
        // touching storage, so order stays oldest first.
        if (historyList == null) historyList = new ArrayList<>();
        for (SearchApprovalBean info : historyList) {
            if (searchText.equals(info.getStoreName())) {
                return;
            }
        }
        SearchApprovalBean info = new SearchApprovalBean();
        info.setStoreName(searchText);
        // New entries go at the end, and the full list is then persisted.
        historyList.add(info);
        SharedPreferUtil.setList(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_APPROVAL_HISTORY, historyList);
    }

    public String getQueryByHistory(int position) {
        return historyList.get(position).getStoreName();
    }

    public void deleteSearchHistory(int position) {
        // Throws if position is out of range. On success the shortened list replaces the stored
        // one.
        historyList.remove(position);
        SharedPreferUtil.setList(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_APPROVAL_HISTORY, historyList);
    }

    public void deleteAllSearchHis() {
        // With an empty or null list nothing is cleared or removed from storage.
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.clear();
            SharedPreferUtil.removeKey(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_APPROVAL_HISTORY);
        }
    }

    public List<SearchApprovalBean> getHistoryList() {
        return historyList;
    }

    public List<SearchApprovalBean> getSearchList() {
        return searchList;
    }
}
