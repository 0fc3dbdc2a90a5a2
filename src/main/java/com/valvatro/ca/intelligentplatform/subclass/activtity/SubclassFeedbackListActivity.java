/*
 * Shows subclass feedback records in a pull-to-refresh list and sends each tapped record to a
 * follow-up screen. onCreate shows a loading state and asks the presenter for the list. The
 * presenter answers through getListSuccessfully, which stops every loading indicator and, on
 * success, builds a new adapter over the returned records. Pull-to-refresh sets the presenter's
 * page back to 1 and fetches again. Coming back to the activity after it was stopped also fetches
 * again, and the search icon opens a separate search screen.
 */
package com.valvatro.ca.intelligentplatform.subclass.activtity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.ISubclassFeedbackListView;
import com.valvatro.ca.intelligentplatform.subclass.presenter.SubclassFeedbackListPresenter;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SubclassFeedbackListActivity extends SPToolbarBaseActivity<SubclassFeedbackListPresenter> implements ISubclassFeedbackListView {

    /**
     * These view fields are package-visible or public because
     * SubclassFeedbackListActivity_ViewBinding assigns them from the layout and sets them back to
     * null in unbind.
     */
    public SmartRefreshLayout smartRefreshLayout;
    public ClassCalibrationRecycleView recycleView;
    TextView tvw_title;
    ImageView ivw_right;
    /**
     * Replaced by a new instance on each successful load, so it always wraps the most recently
     * returned list.
     */
    private SubclassListAdapter listAdapter;

    @Override
    protected int getResLayout() {
        // This layout must contain subclass_list_rv, refresh_layout, tvw_title, view_img_right and
        // view_back, because the binding class looks each of them up as a required view.
        return R.layout.activity_subclass_list;
    }

    @Override
    protected SubclassFeedbackListPresenter getPresenter() {
        return new SubclassFeedbackListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are only touched after super.onCreate has returned.
        tvw_title.getPaint().setFakeBoldText(true);
        StatusTitleUtils.setStatuesColor(this, -1, true);
        // The loading state is shown before the request starts. getListSuccessfully hides it
        // whether the request succeeded or failed.
        showLoading();
        presenter.getSubclassList();
        // The refresh listener is registered here and again on every successful load. Registering
        // it again replaces the same listener instance.
        initView();
    }


    private void initView() {
        ivw_right.setVisibility(View.VISIBLE);
        ivw_right.setImageResource(R.drawable.ic_search_black);
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again whenever the activity comes back from the stopped state, for example after
        // a detail or feedback page opened from an item is closed. The page number is not reset
        // here, so the presenter keeps whatever page it already holds.
        presenter.getSubclassList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void view_back_onClick() {
        finish();
    }

    public void view_img_right_onClick() {
        LogUtils.d("-------搜索---------");
        // Opens the search screen without passing any extras.
        new NavigationComponent(this).readyGo(SearchSubclassActivity.class);
    }

    @Override
    public void getListSuccessfully(boolean isSuccess, List<SubclassFeedbackListBean.DataBean> list) {
        hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (isSuccess) {
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setNoMoreData(false);
            listAdapter = new SubclassListAdapter(R.layout.item_subclass_feedback, list);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(listAdapter);
            smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
            smartRefreshLayout.setEnableLoadMore(false);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The record is read from the adapter's current data at the clicked position,
                    // so it matches the row the user tapped.
                    SubclassFeedbackListBean.DataBean itemData = (SubclassFeedbackListBean.DataBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // Both target screens receive the record as a Serializable under the key
                    // "itemData" and must read it with that key.
                    bundle.putSerializable("itemData", itemData);
                    // status 4 (feedback given) opens the feedback page, all others the detail page
                    if (itemData.getEditStatus() != 4) {
                        new NavigationComponent(SubclassFeedbackListActivity.this).readyGo(SubclassFeedbackDetailActivity.class, bundle);
                    } else {
                        new NavigationComponent(SubclassFeedbackListActivity.this).readyGo(FeedbackPageActivity.class, bundle);
                    }

                }
            });


        }
    }

    @Override
    public String getTitleName() {
        // The toolbar base class shows this text as the screen title.
        return "细类需求反馈";
    }

    /**
     * The same listener instance is shared by initView and each successful load.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            presenter.setPage(presenter.getPage() + 1);

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Setting the page to 1 before the fetch makes the presenter request the first page
            // again.
            presenter.setPage(1);
            presenter.getSubclassList();

        }
    };

    /**
     * Binds one DataBean to a row: its title, its action date and a status badge whose style
     * depends on editStatus.
     */
    public class SubclassListAdapter extends BaseQuickAdapter<SubclassFeedbackListBean.DataBean, BaseViewHolder> {
        private SubclassListAdapter(int layoutResId, List<SubclassFeedbackListBean.DataBean> data) {
            super(layoutResId, data);
        }

        public SubclassListAdapter(List<SubclassFeedbackListBean.DataBean> data) {
            super(data);
        }

        public SubclassListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubclassFeedbackListBean.DataBean successBean) {
            TextView feedback_state_tv = (TextView) helper.getView(R.id.feedback_state_tv);
            helper.setText(R.id.tilte_tvw, successBean.getTitle());
            helper.setText(R.id.feedback_time_tv, successBean.getActionDate());
            // Statuses 0 and 1 share a background and text colour and differ only in text.
            // Statuses 2, 3 and 4 each have their own style. A value outside 0–4 matches no case,
            // so the badge keeps whatever background, colour and text the recycled view already
            // had.
            switch (successBean.getEditStatus()) {
                case 0:
                    feedback_state_tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    feedback_state_tv.setTextColor(getResources().getColor(R.color.cl_999999));
                    feedback_state_tv.setText("未提报");
                    break;
                case 1:
                    feedback_state_tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    feedback_state_tv.setTextColor(getResources().getColor(R.color.cl_999999));
                    feedback_state_tv.setText("已过期");
                    break;
                case 2:
                    feedback_state_tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffedca_round));
                    feedback_state_tv.setTextColor(getResources().getColor(R.color.cl_f07302));
                    feedback_state_tv.setText("已保存");
                    break;
                case 3:
                    feedback_state_tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_d6ebfe_round));
                    feedback_state_tv.setTextColor(getResources().getColor(R.color.cl_2078f0));
                    feedback_state_tv.setText("已提报");
                    break;
                case 4:
                    feedback_state_tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffdcdb_round));
                    feedback_state_tv.setTextColor(getResources().getColor(R.color.cl_cc2821));
                    feedback_state_tv.setText("已反馈");
                    break;
            }
        }
    }


}
