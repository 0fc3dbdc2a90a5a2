/*
 * Loads a store's calibration detail and keeps its shelf display for the view to read afterwards,
 * and builds floor labels from it. It also runs the steps before a new process: approval check,
 * adjust rule lookup and store choice. Every request calls back into IClassCalibrationView from
 * both its success and failure branches.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IClassCalibrationView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 类目校准：门店最近审批通过的展陈（含各货架的校准数据），以及新建流程前的检查
 */
public class ClassCalibrationPresenter extends SPBasePresenter {
    private IClassCalibrationView iView;
    private ShelfDisplayBean shelfDisplayBean;

    public ClassCalibrationPresenter(IClassCalibrationView iView) {
        this.iView = iView;
    }

    public void getCalibrationDetail() {
        enqueue(((API) mApi).getCalibrationDetail(), new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
            @Override
            public void onSucceed(BaseResponse<ShelfApprovalDetailBean> data, Response response) {
                // A response without data still counts as success but leaves the display null, so
                // callers must check getShelfDisplayBean before using it.
                shelfDisplayBean = data.getData() == null ? null : data.getData().getShelfDisplay();
                iView.getClassCalibrationRes(true);
            }

            @Override
            public void onFail(Throwable tr) {
                iView.getClassCalibrationRes(false);
            }
        });
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    /**
     * Needs a non-null display, which means a successful detail load that returned data. A floor
     * count of 3 gives 1F, 2F, 3F; a count of 0 gives an empty list.
     */
    public List<String> getFloorList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= shelfDisplayBean.getFloorNum(); i++) {
            list.add(i + "F");
        }
        return list;
    }

    /**
     * 门店流程都已结束才能新建，之后查询展陈调整规则
     */
    public void checkApprovalHasFinished() {
        enqueue(((API) mApi).checkApprovalHasFinished(), new INetworkCallBack<BaseResponse<Boolean>>() {
            @Override
            public void onSucceed(BaseResponse<Boolean> data, Response response) {
                // A null or false body both mean not finished. The second argument is true here
                // and false on failure, which lets the view tell a network error from an
                // unfinished process.
                iView.checkApprovalHasFinished(Boolean.TRUE.equals(data.getData()), true);
            }

            @Override
            public void onFail(Throwable tr) {
                iView.checkApprovalHasFinished(false, false);
            }
        });
    }

    public void getDisplayAdjustRule() {
        enqueue(((API) mApi).getDisplayAdjustRule(), new INetworkCallBack<BaseResponse<DisplayAdjustRule>>() {
            @Override
            public void onSucceed(BaseResponse<DisplayAdjustRule> data, Response response) {
                // Null data and a failed request both reach the view as null, so the view cannot
                // tell them apart.
                iView.getDisplayAdjustRule(data.getData());
            }

            @Override
            public void onFail(Throwable tr) {
                iView.getDisplayAdjustRule(null);
            }
        });
    }

    public void chooseStore(String storeCode) {
        enqueue(((API) mApi).chooseStore(storeCode), new INetworkCallBack<BaseResponse<Object>>() {
            @Override
            public void onSucceed(BaseResponse<Object> data, Response response) {
                // 1 means success and 0 means failure; the response body is ignored.
                iView.chooseStoreResult(1);
            }

            @Override
            public void onFail(Throwable tr) {
                iView.chooseStoreResult(0);
            }
        });
    }
}
