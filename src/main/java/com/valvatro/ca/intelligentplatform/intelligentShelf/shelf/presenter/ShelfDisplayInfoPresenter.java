/*
 * Pages through either the to-do list or the full display list into one shared accumulated list.
 * It also runs per-item revoke and delete, plus the store choice, approval check and adjust rule
 * steps before a new process. The view drives paging: it sets the page number, calls a load, then
 * reads the list, last-page flag or latest page after the success callback. Both lists share the
 * page number and the accumulated list, so switching between them needs a reset to page 1.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.ca.intelligentplatform.bean.response.ShelfDisplayInfoRes;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IShelfDisplayInfoView;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 展陈流程列表presenter：待办/全部列表分页，撤回、删除，新建流程前的门店选择与规则
 */
public class ShelfDisplayInfoPresenter extends SPBasePresenter {
    private static final int PAGE_SIZE = 10;

    private IShelfDisplayInfoView iView;
    /**
     * Never advanced here; the caller moves it with setPageNum before loading the next page.
     */
    private int pageNum = 1;
    private boolean isLastPage;
    /**
     * 已加载的全部数据
     */
    private List<ShelfDisplayBean> list = new ArrayList<>();
    /**
     * 最近一次加载的一页数据
     */
    private List<ShelfDisplayBean> tmpList = new ArrayList<>();

    public ShelfDisplayInfoPresenter(IShelfDisplayInfoView iView) {
        this.iView = iView;
    }

    public void getShelfDisplayTodoList() {
        getShelfDisplayList(((API) mApi).getShelfDisplayTodoList(makeRequestBody(getPageParams())));
    }

    public void getShelfDisplayAllList() {
        getShelfDisplayList(((API) mApi).getShelfDisplayList(makeRequestBody(getPageParams())));
    }

    private Map<String, Object> getPageParams() {
        // Reads pageNum at request time, so setPageNum must come before the load call.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        return params;
    }

    private void getShelfDisplayList(Call<ShelfDisplayInfoRes> call) {
        enqueue(call, new INetworkCallBack<ShelfDisplayInfoRes>() {
            @Override
            public void onSucceed(ShelfDisplayInfoRes data, Response response) {
                // A new list rather than a cleared one, so getTmpList returns only this page's
                // items.
                tmpList = new ArrayList<>();
                // Defaults to true, so a response with no data body ends paging.
                isLastPage = true;
                if (data.getData() != null) {
                    if (data.getData().getList() != null) {
                        tmpList.addAll(data.getData().getList());
                    }
                    isLastPage = data.getData().isLastPage();
                }
                // Page 1 replaces the list and later pages append. Page 1 with 10 items gives 10;
                // then page 2 with 4 items and lastPage true gives 14.
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(tmpList);
                iView.getShelfDisplayListRes(true);
            }

            @Override
            public void onFail(Throwable tr) {
                // On failure, the list, tmpList and last-page flag keep their previous values.
                iView.getShelfDisplayListRes(false);
            }
        });
    }

    /**
     * 撤回审批流程
     */
    public void revokeApprovalProcess(final int position) {
        // Position indexes the accumulated list at call time and is echoed back. The presenter
        // never removes the item, so the view updates its own rows.
        enqueue(((API) mApi).revokeApprovalProcess(list.get(position).getShelfDisplayId()), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse data, Response response) {
                iView.revokeApprovalProcess(true, position);
            }

            @Override
            public void onFail(Throwable tr) {
                iView.revokeApprovalProcess(false, position);
            }
        });
    }

    /**
     * 删除展陈
     */
    public void deleteShelfInfo(final int position) {
        enqueue(((API) mApi).deleteShelfInfo(list.get(position).getShelfDisplayId()), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse data, Response response) {
                iView.deleteShelfInfo(true, position);
            }

            @Override
            public void onFail(Throwable tr) {
                iView.deleteShelfInfo(false, position);
            }
        });
    }

    /**
     * 选择门店，成功返回1
     */
    public void chooseStore(String storeCode) {
        enqueue(((API) mApi).chooseStore(storeCode), new INetworkCallBack<BaseResponse<Object>>() {
            @Override
            public void onSucceed(BaseResponse<Object> data, Response response) {
                // Failure gives 0; the response body is ignored.
                iView.chooseStoreResult(1);
            }

            @Override
            public void onFail(Throwable tr) {
                iView.chooseStoreResult(0);
            }
        });
    }

    /**
     * 所选门店的流程是否都已结束
     */
    public void checkApprovalHasFinished() {
        // The role is read once, before the request, and passed with both outcomes.
        final boolean isSuperAdmin = ConfigComponent.getInstance().getUserRole() == UserRoleEnum.GLOBAL_ADMIN;
        enqueue(((API) mApi).checkApprovalHasFinished(), new INetworkCallBack<BaseResponse<Boolean>>() {
            @Override
            public void onSucceed(BaseResponse<Boolean> data, Response response) {
                // Null or false data both mean not finished.
                iView.checkApprovalHasFinished(Boolean.TRUE.equals(data.getData()), isSuperAdmin);
            }

            @Override
            public void onFail(Throwable tr) {
                iView.checkApprovalHasFinished(false, isSuperAdmin);
            }
        });
    }

    /**
     * 展陈调整规则，无规则时为null
     */
    public void getDisplayAdjustRule() {
        enqueue(((API) mApi).getDisplayAdjustRule(), new INetworkCallBack<BaseResponse<DisplayAdjustRule>>() {
            @Override
            public void onSucceed(BaseResponse<DisplayAdjustRule> data, Response response) {
                // Failure also reports null, the same as when there is no rule.
                iView.getDisplayAdjustRule(data.getData());
            }

            @Override
            public void onFail(Throwable tr) {
                iView.getDisplayAdjustRule(null);
            }
        });
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<ShelfDisplayBean> getList() {
        return list;
    }

    public List<ShelfDisplayBean> getTmpList() {
        return tmpList;
    }
}
