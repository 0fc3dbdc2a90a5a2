/*
 * Loads one subclass feedback by the id of the list row it is started with, then lets the user
 * edit its three lists (needed, not needed for now, not needed in future) and save or commit them.
 * The presenter holds one SubclassFeedbackDetailListBean as shared source data: the detail
 * response sets it, each picker result replaces it, removals change its lists, and save or commit
 * sends it. The click and remove handlers are wired only after the first non-null detail arrives,
 * so nothing can be picked or sent before data exists.
 */
package com.valvatro.ca.intelligentplatform.subclass.activtity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.ISubclassFeedbackDetailView;
import com.valvatro.ca.intelligentplatform.subclass.presenter.SubclassFeedbackDetailPresenter;
import com.valvatro.ca.intelligentplatform.subclass.presenter.SubclassSelectListPresenter;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectScItemRecycleView;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.List;

/**
 * 细类反馈编辑：需要的/暂时不需要的/未来不需要的细类，保存或提交
 */
public class SubclassFeedbackDetailActivity extends SPToolbarBaseActivity<SubclassFeedbackDetailPresenter> implements ISubclassFeedbackDetailView {
    //保存
    public static final int ACTION_SAVE = 1;
    //提交
    public static final int ACTION_COMMIT = 2;
    /**
     * Tags the picker launch so onActivityResult takes only that result.
     */
    private static final int REQUEST_SELECT_SC = 1;

    /**
     * Each header is paired with the list below it, and tapping the header opens the picker for
     * that list.
     */
    TextView tvw_need, tvw_unNeed, tvw_unNeedFuture;
    SelectScItemRecycleView rcv_need, rcv_unNeed, rcv_unNeedFuture;

    @Override
    protected int getResLayout() {
        return R.layout.activity_subclass_feedback_detail;
    }

    @Override
    protected SubclassFeedbackDetailPresenter getPresenter() {
        return new SubclassFeedbackDetailPresenter(this);
    }

    @Override
    public String getTitleName() {
        return "细类需求反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvw_need = findViewById(R.id.tvw_need);
        tvw_unNeed = findViewById(R.id.tvw_unNeed);
        tvw_unNeedFuture = findViewById(R.id.tvw_unNeedFuture);
        rcv_need = findViewById(R.id.rcv_need);
        rcv_unNeed = findViewById(R.id.rcv_unNeed);
        rcv_unNeedFuture = findViewById(R.id.rcv_unNeedFuture);
        // The starter must put a SubclassFeedbackListBean.DataBean under "itemData"; only its
        // scFeedbackId is used here.
        SubclassFeedbackListBean.DataBean itemData = (SubclassFeedbackListBean.DataBean) getIntent().getExtras().getSerializable("itemData");
        // The loading view stays up until getDetailList runs.
        showLoading();
        presenter.getDetailList(itemData.getScFeedbackId());
    }

    @Override
    public void getDetailList(SubclassFeedbackDetailListBean response) {
        // Loading is hidden before the null check, so a failed or empty response still ends the
        // loading.
        hideLoading();
        if (response == null) {
            return;
        }
        // From here on, the picker, removals and save or commit all read this bean through the
        // presenter.
        presenter.setSourceData(response);
        initListView();
        // 数据到达后才可选择、保存和提交
        tvw_need.setOnClickListener(v -> selectSmallCategory(1));
        tvw_unNeed.setOnClickListener(v -> selectSmallCategory(2));
        tvw_unNeedFuture.setOnClickListener(v -> selectSmallCategory(3));
        // A row reports only its position, so each list's handler names its own source list.
        rcv_need.setViewHandleListener(position -> removeItem(presenter.getSourceData().getScNeedList(), position));
        rcv_unNeed.setViewHandleListener(position -> removeItem(presenter.getSourceData().getScUnNeedList(), position));
        rcv_unNeedFuture.setViewHandleListener(position -> removeItem(presenter.getSourceData().getScUnNeedFutureList(), position));
        findViewById(R.id.btn_save).setOnClickListener(v -> saveOrCommit(ACTION_SAVE));
        findViewById(R.id.btn_commit).setOnClickListener(v -> saveOrCommit(ACTION_COMMIT));
    }

    private void initListView() {
        SubclassFeedbackDetailListBean bean = presenter.getSourceData();
        // Shows the list size against its limit; for example, 2 picked of a 12 maximum reads
        // "需要的细类(2/12) +".
        tvw_need.setText("需要的细类(" + bean.getScNeedList().size() + "/" + bean.getNeedMaxCount() + ") +");
        tvw_unNeed.setText("暂时不需要的细类(" + bean.getScUnNeedList().size() + "/" + bean.getUnNeedMaxCount() + ") +");
        tvw_unNeedFuture.setText("未来不需要的细类(" + bean.getScUnNeedFutureList().size() + "/" + bean.getUnNeedFutureMaxCount() + ") +");
        // Rows are redrawn from the same lists as the headers, so counts and rows always agree.
        rcv_need.refreshData(bean.getScNeedList());
        rcv_unNeed.refreshData(bean.getScUnNeedList());
        rcv_unNeedFuture.refreshData(bean.getScUnNeedFutureList());
    }

    private void removeItem(List<SubclassFeedbackDetailListBean.ListBean> list, int position) {
        // The position comes from the row's adapter and must lie within the list, because
        // List.remove(int) throws otherwise.
        list.remove(position);
        initListView();
    }

    /**
     * 打开细类选择页，actionType 1需要的 2暂时不需要的 3未来不需要的
     */
    private void selectSmallCategory(int actionType) {
        SubclassFeedbackDetailListBean bean = presenter.getSourceData();
        // The target list is marked on the shared bean itself, so the picker receives all three
        // lists plus which one to fill.
        bean.setActionType(actionType);
        Intent intent = new Intent(this, SubclassSelectListActivity.class);
        intent.putExtra(SubclassSelectListPresenter.KEY_SELECT_SC_LIST, bean);
        // The edited bean comes back under the same key in onActivityResult.
        startActivityForResult(intent, REQUEST_SELECT_SC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request leaves the data unchanged.
        if (requestCode == REQUEST_SELECT_SC && resultCode == RESULT_OK) {
            // The returned bean replaces the held one as a whole, and is then redrawn.
            presenter.setSourceData((SubclassFeedbackDetailListBean) data.getSerializableExtra(SubclassSelectListPresenter.KEY_SELECT_SC_LIST));
            initListView();
        }
    }

    private void saveOrCommit(int actionType) {
        showLoading();
        // The reply arrives in saveOrCommitResult with the same actionType.
        presenter.SaveOrCommit(actionType, presenter.getSourceData());
    }

    @Override
    public void saveOrCommitResult(int actionType, boolean isSuccess) {
        // On failure, only the loading is hidden here.
        hideLoading();
        if (isSuccess) {
            ToastUtils.showToast(actionType == ACTION_COMMIT ? "提交成功" : "保存成功");
            // 提交后不可再编辑，回到列表
            if (actionType == ACTION_COMMIT) {
                finish();
            }
        }
    }
}
