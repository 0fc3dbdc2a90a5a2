/*
 * Backs the approval detail page for one display record. The record is taken from the launching
 * Intent's extras in the constructor. Every request is keyed by its shelfDisplayId. The detail,
 * pass and reject calls report to the view as success flags. The Excel export first asks the
 * server for a download address and then starts a file download. The download reports through the
 * caller's listener, not the view. The constructor must run in an Activity whose Intent carries
 * the record under ShelfApprovalDetailActivity.SHELFDISPLAYBEAN, since every later call reads its
 * id.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import android.app.Activity;

import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.component.FileUDComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity.ShelfApprovalDetailActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.iview.IShelfApprovalDetailView;
import com.valvatro.ca.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 展陈审批详情：详情、通过、不通过、导出Excel
 */
public class ShelfApprovalDetailPresenter extends SPBasePresenter {
    private Activity activity;
    private IShelfApprovalDetailView iView;
    private ShelfDisplayBean shelfDisplayBean;
    private ShelfApprovalDetailBean detailBean;

    public ShelfApprovalDetailPresenter(Activity activity, IShelfApprovalDetailView iView) {
        this.activity = activity;
        this.iView = iView;
        // Throws if the Intent has no extras bundle. Every request below depends on this value.
        shelfDisplayBean = (ShelfDisplayBean) activity.getIntent().getExtras()
                .getSerializable(ShelfApprovalDetailActivity.SHELFDISPLAYBEAN);
    }

    public void getDetail() {
        enqueue(((API) mApi).getShelfDisplayDetail(shelfDisplayBean.getShelfDisplayId()),
                new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
                    @Override
                    public void onSucceed(BaseResponse<ShelfApprovalDetailBean> response, Response res) {
                        // Stored before notifying, so the view can read it with getDetailBean
                        // inside getDetailRes.
                        detailBean = response.getData();
                        // A response with no data is reported as a failure even though the request
                        // succeeded.
                        iView.getDetailRes(detailBean != null);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        iView.getDetailRes(false);
                    }
                });
    }

    public void passApproval() {
        // Passing sends an empty comment. Only a rejection carries text.
        enqueue(((API) mApi).passApproval(makeRequestBody(approvalParams(""))), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response, Response res) {
                iView.passApproval(true);
            }

            @Override
            public void onFail(Throwable t) {
                iView.passApproval(false);
            }
        });
    }

    public void noPassApproval(String reason) {
        enqueue(((API) mApi).noPassApproval(makeRequestBody(approvalParams(reason))), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response, Response res) {
                iView.noPassApproval(true);
            }

            @Override
            public void onFail(Throwable t) {
                iView.noPassApproval(false);
            }
        });
    }

    /**
     * Shared body for pass and reject: the record id plus the comment text.
     */
    private Map<String, Object> approvalParams(String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("shelfDisplayId", shelfDisplayBean.getShelfDisplayId());
        map.put("comment", comment);
        return map;
    }

    /**
     * 先取下载地址，再下载到 Excel 目录，进度与结果回调给 listener
     */
    public void downExcelFile(DownloadListener listener) {
        enqueue(((API) mApi).getDownExcelULR(shelfDisplayBean.getShelfDisplayId()), new INetworkCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> response, Response res) {
                // A null address means there is nothing to download, so the flow stops and the
                // view gets a failure.
                String url = response.getData();
                if (url == null) {
                    iView.getExcelURLRes(false);
                    return;
                }
                // The file name is everything after the last slash. For ".../exports/shelf.xlsx"
                // it is "shelf.xlsx", appended to the Excel save directory. With no slash,
                // lastIndexOf returns -1, so substring(0) keeps the whole address as the name.
                String path = FileUtils.getSavePath(CustomConfig.EXCEL_FILE_SHELF_INFO) + url.substring(url.lastIndexOf('/') + 1);
                // From here on, progress and completion go only to listener. getExcelURLRes is
                // never called with true.
                new FileUDComponent(activity).enqueueDownload(url, path, listener);
            }

            @Override
            public void onFail(Throwable t) {
                iView.getExcelURLRes(false);
            }
        });
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public ShelfApprovalDetailBean getDetailBean() {
        return detailBean;
    }
}
