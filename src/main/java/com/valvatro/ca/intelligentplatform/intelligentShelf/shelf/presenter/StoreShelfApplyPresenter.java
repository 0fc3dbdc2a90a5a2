/*
 * Loads, checks and submits one shelf display for the apply screen. The constructor reads the
 * process type and the incoming display from the intent extras. getShelfDisplayInfo fetches the
 * detail, keeps its shelf display in shelfDisplayBean, then chains to getConversionFactor, and
 * only after that second call reports to the view. The checks, getters and saveShelfDsData all
 * read shelfDisplayBean and detailBean, so they assume that load succeeded. Before submit,
 * dealShelf recomputes the reminder list through ShelfConvertHandle and hands it to the commit
 * dialog.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IStoreShelfApply;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 门店陈列申请presenter（BasePresenter即Observable，供数据绑定）；KEY_SELECTPROCESSTYPE 1-3 新建/复制流程，4 编辑/查看已有展陈
 */
public class StoreShelfApplyPresenter extends SPBasePresenter {
    private StoreShelfApplyActivity activity;
    private IStoreShelfApply iView;

    /**
     * Read once from KEY_SELECTPROCESSTYPE. A value of 4 selects the existing-detail and update
     * calls; any other value selects the new-detail and create calls, with the type sent along. It
     * stays 0 when the intent has no extras.
     */
    private int selectProcessType;
    /**
     * 进入页面时传入的展陈（编辑的展陈或复制的来源）
     */
    private ShelfDisplayBean intentShelfDisplayBean;
    /**
     * Data of the detail call. After a successful load its shelf display is never null, because an
     * empty one is put in; setShelfDisplayBean writes back into it.
     */
    private ShelfApprovalDetailBean detailBean;
    /**
     * Same object as detailBean's shelf display, so edits through either reference are shared.
     */
    private ShelfDisplayBean shelfDisplayBean;
    /**
     * Stays null if the conversion-factor call fails or returns no data; it is handed on unchanged
     * to ShelfConvertHandle.
     */
    private ConversionFactorRespBean conversionFactorBean;
    /**
     * 需要提醒的陈列容量
     */
    private List<StockCompareBean> stockMetersReminderList = new ArrayList<>();
    private ConstraintLayout cl_container;

    public StoreShelfApplyPresenter(StoreShelfApplyActivity activity, IStoreShelfApply iView) {
        this.activity = activity;
        this.iView = iView;
        // Without extras both fields keep their defaults, process type 0 and no incoming display,
        // so the load asks for a new detail with a null id.
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            selectProcessType = extras.getInt("KEY_SELECTPROCESSTYPE");
            intentShelfDisplayBean = (ShelfDisplayBean) extras.getSerializable("key_ShelfDisplayBean");
        }
    }

    /**
     * 获取展陈详情，再获取门店换算系数
     */
    public void getShelfDisplayInfo() {
        // A null id is sent when no display was passed in.
        String shelfDisplayId = intentShelfDisplayBean == null ? null : intentShelfDisplayBean.getShelfDisplayId();
        Call<BaseResponse<ShelfApprovalDetailBean>> call = selectProcessType == 4
                ? ((API) mApi).getShelfDisplayDetail(shelfDisplayId)
                : ((API) mApi).getNewShelfDisplayDetail(selectProcessType, shelfDisplayId);
        enqueue(call, new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
            @Override
            public void onSucceed(BaseResponse<ShelfApprovalDetailBean> data, Response response) {
                detailBean = data.getData();
                // No data counts as a failed load, and the conversion factor is not requested.
                if (detailBean == null) {
                    iView.getShelfDisplayInfo(false);
                    return;
                }
                // An empty display is put in so the rest of the presenter can read
                // shelfDisplayBean without null checks.
                if (detailBean.getShelfDisplay() == null) {
                    detailBean.setShelfDisplay(new ShelfDisplayBean());
                }
                shelfDisplayBean = detailBean.getShelfDisplay();
                getConversionFactor();
            }

            @Override
            public void onFail(Throwable tr) {
                iView.getShelfDisplayInfo(false);
            }
        });
    }

    private void getConversionFactor() {
        // The store code is null when the detail has no store; the request is sent anyway.
        String storeCode = detailBean.getStore() == null ? null : detailBean.getStore().getStoreCode();
        enqueue(((API) mApi).conversionFacto(storeCode), new INetworkCallBack<BaseResponse<ConversionFactorRespBean>>() {
            @Override
            public void onSucceed(BaseResponse<ConversionFactorRespBean> data, Response response) {
                conversionFactorBean = data.getData();
                iView.getShelfDisplayInfo(true);
            }

            // Both outcomes report true because the detail itself has loaded. A failed factor call
            // only leaves conversionFactorBean as it was.
            @Override
            public void onFail(Throwable tr) {
                iView.getShelfDisplayInfo(true);
            }
        });
    }

    /**
     * 提交展陈审批：新建流程创建，编辑流程更新
     */
    public void saveShelfDsData() {
        // 以审批中状态(1)提交，本地状态不变
        int approvalStatus = shelfDisplayBean.getApprovalStatus();
        shelfDisplayBean.setApprovalStatus(1);
        // The body has to be built while the status is 1. Restoring it straight after keeps
        // isLookShelf and getAddShelfStatus reading the old local status, so a display at 0 stays
        // editable if the submit fails.
        RequestBody body = makeRequestBody(shelfDisplayBean);
        shelfDisplayBean.setApprovalStatus(approvalStatus);
        Call<BaseResponse<String>> call = selectProcessType == 4
                ? ((API) mApi).updateShelfDisplay(body)
                : ((API) mApi).createShelfDisplay(body);
        enqueue(call, new INetworkCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> data, Response response) {
                iView.saveShelfDsRes(true, null);
            }

            @Override
            public void onFail(Throwable tr) {
                // On failure the throwable's message goes to the view; on success the message is
                // null.
                iView.saveShelfDsRes(false, tr.getMessage());
            }
        });
    }

    /**
     * 提交前按陈列容量决定确认弹窗
     */
    public void dealShelf() {
        // Runs first so the dialog gets a list that matches the current shelves and factor, not
        // one left over from an earlier check.
        updateStockMetersReminder();
        iView.showCommitDialog(stockMetersReminderList);
    }

    /**
     * 按当前货架与换算系数重新计算需要提醒的陈列容量
     */
    public void updateStockMetersReminder() {
        // Each time, the handle from getInstance is given this display's shelves and factor before
        // the reminder is computed, so the result depends on these two setters running first.
        ShelfConvertHandle handle = ShelfConvertHandle.getInstance();
        handle.setShelfInfoBeans(shelfDisplayBean.getShelfDetailList());
        handle.setConversionFactorBean(conversionFactorBean);
        stockMetersReminderList = handle.getStockMetersReminder(handle.getAllStockMetersReminder());
    }

    /**
     * Uses the list from the last updateStockMetersReminder or dealShelf call. Before either has
     * run, it is the empty list set at construction.
     */
    public void showShelfTooBigOrSmall() {
        ShelfConvertHandle.getInstance().showShelfTooBigOrSmall(stockMetersReminderList);
    }

    /**
     * 货架上是否有已废弃的展示陈列
     */
    public boolean checkInvalidShelfDisplay() {
        // An empty or null shelf list gives false, and shelves with a null display list are
        // skipped. The first display with displayDeleted == 1 ends the search with true.
        if (!ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                if (shelfInfoBean.getDisplayDetailList() == null) {
                    continue;
                }
                for (DisplayCategoryBean displayCategoryBean : shelfInfoBean.getDisplayDetailList()) {
                    if (displayCategoryBean.displayDeleted == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 去掉货架上已废弃的展示陈列
     */
    public void transformInvalidShelfDisplay() {
        if (ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            return;
        }
        for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
            if (shelfInfoBean.getDisplayDetailList() == null) {
                continue;
            }
            // Removal goes through the iterator so the list can shrink during the walk; removing
            // inside a for-each would throw ConcurrentModificationException. The lists change in
            // place, so detailBean's display sees the removal too.
            Iterator<DisplayCategoryBean> iterator = shelfInfoBean.getDisplayDetailList().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().displayDeleted == 1) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 审批中或已通过的展陈只能查看
     */
    public boolean isLookShelf() {
        if (shelfDisplayBean == null) {
            return false;
        }
        int approvalStatus = shelfDisplayBean.getApprovalStatus();
        // Only statuses 0, 2, 4 and 6 keep the display editable. Any other status, such as the 1
        // sent on submit, makes it view-only. A missing display counts as editable.
        return approvalStatus != 0 && approvalStatus != 2 && approvalStatus != 4 && approvalStatus != 6;
    }

    /**
     * Shows the add text when there are no shelves. Otherwise it shows the view or edit text,
     * chosen by isLookShelf.
     */
    @Bindable
    public String getAddShelfStatus() {
        if (shelfDisplayBean == null || ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            return StringUtils.getString(R.string.shelf_add_status);
        }
        return StringUtils.getString(isLookShelf() ? R.string.shelf_look_status : R.string.shelf_edit_status);
    }

    /**
     * The icon depends only on whether shelves exist, not on the view-only state, so a view-only
     * display with shelves still gets the edit icon.
     */
    public Drawable getAddShelfDrawableByStatus() {
        boolean isEmpty = shelfDisplayBean == null || ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList());
        return ContextCompat.getDrawable(activity, isEmpty ? R.drawable.ic_shelf_add : R.drawable.ic_shelf_edit);
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    /**
     * Keeps this field and detailBean's display pointing at the same object; detailBean must
     * already be loaded.
     */
    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
        detailBean.setShelfDisplay(shelfDisplayBean);
    }

    public ShelfApprovalDetailBean getDetailBean() {
        return detailBean;
    }

    /**
     * Needs a loaded detailBean.
     */
    public ShelfDisplayBean getSourceShelfDisplayBean() {
        return detailBean.getSourceShelfDisplay();
    }

    public ConversionFactorRespBean getConversionFactorBean() {
        return conversionFactorBean;
    }

    public void setCl_container(ConstraintLayout cl_container) {
        this.cl_container = cl_container;
    }
}
