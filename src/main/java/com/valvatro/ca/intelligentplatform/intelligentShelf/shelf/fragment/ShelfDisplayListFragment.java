/*
 * Shows a paged list of shelf display flows in two tabs, pending (tab 0) and all (tab 1), with
 * pull-to-refresh, load-more and per-row edit, view, relaunch, withdraw and delete. The presenter
 * owns the page number and the loaded list. Each load sets the page and calls userApi with the tab
 * index, and the presenter answers through getShelfDisplayListRes. Starting a new flow is a chain
 * of presenter callbacks: chooseStoreResult, checkApprovalHasFinished, getDisplayAdjustRule, then
 * a popup or StoreShelfApplyActivity. mCreateProcessMode and mCopyProcessShelfDisplayBean carry
 * the choice between those steps, and EventBus events trigger reloads.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.eventBus.ApprovalListEvent;
import com.valvatro.ca.intelligentplatform.eventBus.StoreShelfApplyEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IShelfDisplayInfoView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDisplayInfoPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.NewShelfProcessPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ProcessRulesPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.ca.intelligentplatform.qrcode.activity.StoreSelectActivity;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.ca.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfDisplayListFragment extends SPLazyBaseFragment<ShelfDisplayInfoPresenter> implements IShelfDisplayInfoView {


    ShelfInfoRecycleView rvw_shelfDisplay;

    SmartRefreshLayout refresh_layout;

    private TabLayout mTabLayout;
    private View mViewLine1;
    private SmartRefreshLayout mRefreshLayout;
    private ShelfInfoRecycleView mRvwShelfDisplay;
    private Button mBtnAddStoreShelf;
    private int mCreateProcessMode = 0;         // 0:新建流程 1:复制流程 2:跳转流程
    private ShelfDisplayBean mCopyProcessShelfDisplayBean;//复制流程时，选中的flow
    /**
     * The withdraw and delete prompts share this field. Each prompt dismisses and replaces the
     * previous one, so only one is open at a time.
     */
    private TipsCenterPopwin tipsCenterPopwin;
    /**
     * Each call to showNewShelfProcessPopwin dismisses the old popup and replaces it.
     */
    private NewShelfProcessPopwin newShelfProcessPopwin;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_shelf_display_list;
    }

    @Override
    protected ShelfDisplayInfoPresenter getPresenter() {
        return new ShelfDisplayInfoPresenter(this);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Load-more starts disabled and is enabled only after a successful list response, so page
        // 2 cannot be requested before page 1 has loaded.
        refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        refresh_layout.setEnableLoadMore(false);

        rvw_shelfDisplay.setShelfInfoRecycleViewListener(recycleViewListener);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because mTabLayout stays null until it is looked up from the
        // view.
        initView(view);
        mTabLayout.addTab(mTabLayout.newTab().setText(StringUtils.getString(R.string.text_4)));
        mTabLayout.addTab(mTabLayout.newTab().setText(StringUtils.getString(R.string.text_5)));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts at page 1 and scrolls to the top, so
                // getShelfDisplayListRes replaces the list instead of appending to it.
                showLoading();
                rvw_shelfDisplay.smoothScrollToPosition(0);
                presenter.setPageNum(1);
                userApi(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first visible load fetches the pending list, which matches tab 0.
        showLoading();
        presenter.getShelfDisplayTodoList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 342 and a non-null Intent counts as a chosen store. Its
        // storeCode goes to the presenter, and the reply arrives in chooseStoreResult.
        if (requestCode == 0 && resultCode == 342) {
            if (data != null) {
                String storeCode = data.getStringExtra("storeCode");
                data.getStringExtra("storeName");
                showLoading();
                presenter.chooseStore(storeCode);
            }
        }


    }


    public void btn_add_store_shelf_onClick()
    {
        StoreSelectActivity.launch(getActivity(), "", "", "", "");
    }

    //得到列表
    private void userApi(int index) {
        // Index 0 loads pending flows; any other index loads all flows.
        if (index == 0) {
            presenter.getShelfDisplayTodoList();
        } else {
            presenter.getShelfDisplayAllList();
        }

    }

    //显示流程规则弹窗
    private void showProcessRulesDialog(DisplayAdjustRule displayAdjustRule) {
        ProcessRulesPopwin processRulesPopwin = new ProcessRulesPopwin(getContext(), displayAdjustRule);
        // In mode 2, confirming the rules opens StoreShelfApplyActivity directly with process type
        // 1. In modes 0 and 1 it first lets the user pick a process type. getDisplayAdjustRule
        // takes the same branch when there is no rule to show.
        processRulesPopwin.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转流程
                if (mCreateProcessMode == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SELECTPROCESSTYPE", 1);
                    NavigationComponent navigationComponent = new NavigationComponent(getContext());
                    navigationComponent.readyGo(StoreShelfApplyActivity.class, bundle);
                } else {
                    showNewShelfProcessPopwin();
                }
            }
        });
        new XPopup.Builder(getContext())
                .asCustom(processRulesPopwin)
                .show();
    }

    //显示新建,复制流程弹窗
    private void showNewShelfProcessPopwin() {
        // The previous popup is dismissed before a new one is built, so only one stays on screen.
        if (newShelfProcessPopwin != null) {
            newShelfProcessPopwin.dismiss();
        }
        newShelfProcessPopwin = new NewShelfProcessPopwin(getContext())
                .setMode(mCreateProcessMode)
                .setNewShelfProcessPopwinListener(new NewShelfProcessPopwin.NewShelfProcessPopwinListener() {
                    @Override
                    public void onConfirm(int processType) {
                        newShelfProcessPopwin.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("KEY_SELECTPROCESSTYPE", processType);
                        // The copied flow is attached only on the relaunch path (mode 1).
                        // checkApprovalHasFinished sets it back to null, so new flows go without
                        // it.
                        if (mCopyProcessShelfDisplayBean != null) {
                            bundle.putSerializable("key_ShelfDisplayBean", mCopyProcessShelfDisplayBean);
                        }
                        NavigationComponent navigationComponent = new NavigationComponent(getContext());
                        navigationComponent.readyGo(StoreShelfApplyActivity.class, bundle);
                    }
                });
        newShelfProcessPopwin.show();
    }

    //显示撤销弹窗
    private void showWithdrawInfo(final int position) {
        if (tipsCenterPopwin != null) {
            tipsCenterPopwin.dismiss();
            tipsCenterPopwin = null;
        }
        tipsCenterPopwin = new TipsCenterPopwin(getContext())
                .setTips(StringUtils.getString(R.string.text_218))
                .setLeftBtnText(StringUtils.getString(R.string.text_12))
                .setRightBtnText(StringUtils.getString(R.string.text_219))
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        showLoading();
                        // position is captured when the prompt opens and returns through the
                        // presenter to revokeApprovalProcess, which removes that row.
                        presenter.revokeApprovalProcess(position);
                    }
                });
        tipsCenterPopwin.show();
    }

    //显示删除弹窗
    private void showDeleteInfo(final int position) {
        if (tipsCenterPopwin != null) {
            tipsCenterPopwin.dismiss();
            tipsCenterPopwin = null;
        }
        tipsCenterPopwin = new TipsCenterPopwin(getContext())
                .setTips(StringUtils.getString(R.string.text_217))
                .setLeftBtnText(StringUtils.getString(R.string.text_12))
                .setRightBtnText(StringUtils.getString(R.string.text_68))
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        showLoading();
                        // The same position comes back in deleteShelfInfo once the presenter
                        // replies.
                        presenter.deleteShelfInfo(position);
                    }
                });
        tipsCenterPopwin.show();
    }


    @Override
    public void getShelfDisplayListRes(boolean successSituation) {
        hideLoading();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // On success, page 1 replaces the whole list with presenter.getList(), later pages append
        // only presenter.getTmpList(), and the last page turns off further load-more. On a failure
        // after page 1 the page number steps back: if page 3 fails it returns to 2, so the next
        // load-more asks for page 3 again.
        if (successSituation) {
            refresh_layout.setEnableLoadMore(true);
            refresh_layout.setNoMoreData(false);
            if (presenter.isLastPage()) {
                refresh_layout.setNoMoreData(true);
            }
            if (presenter.getPageNum() == 1) {
                rvw_shelfDisplay.refreshData(presenter.getList());
            } else {
                rvw_shelfDisplay.addList(presenter.getTmpList());
            }
        } else if (presenter.getPageNum() > 1) {
            presenter.setPageNum(presenter.getPageNum() - 1);
        }
    }

    @Override
    public void relaunchShelfDisplay(String displayId) {
        hideLoading();
        // A non-empty id reopens that flow in edit mode (type 4) with a bean that holds only the
        // id. An empty id shows a toast instead.
        if (!TextUtils.isEmpty(displayId)) {
            Bundle bundle = new Bundle();
            ShelfDisplayBean bean = new ShelfDisplayBean();
            bean.setShelfDisplayId(displayId);
            bundle.putSerializable("key_ShelfDisplayBean", bean);
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);//编辑流程
            NavigationComponent navigationComponent = new NavigationComponent(getContext());
            navigationComponent.readyGo(StoreShelfApplyActivity.class, bundle);
        } else {
            ToastUtils.showToast(StringUtils.getString(R.string.text_121));
        }
    }

    @Override
    public void deleteShelfInfo(boolean successSituation, int position) {
        hideLoading();
        if (successSituation) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_122));
            // The row is removed from the adapter and from the presenter list at the same index,
            // so later positions in both stay aligned. On failure, only the spinner changes.
            rvw_shelfDisplay.removeData(position);
            presenter.getList().remove(position);
        }
    }

    @Override
    public void revokeApprovalProcess(boolean successSituation, int position) {
        hideLoading();
        if (successSituation) {
            // After a withdrawal the tab strip indicator moves to tab 0. The row is removed from
            // the view and the presenter list, as on delete.
            mTabLayout.setScrollPosition(0, 0, true);
            ToastUtils.showToast(StringUtils.getString(R.string.text_216));
            rvw_shelfDisplay.removeData(position);
            presenter.getList().remove(position);
        }
    }

    @Override
    public void checkApprovalHasFinished(boolean hasFinishProcess, boolean isSuperAdmin) {
        // Super admins get mode 0 and everyone else gets mode 2, which skips the process-type
        // popup. The copy bean is cleared, and the spinner stays up until getDisplayAdjustRule
        // answers. If the approval is not finished, the chain stops here.
        if (hasFinishProcess) {
            if (isSuperAdmin) {
                mCreateProcessMode = 0;
            } else {
                mCreateProcessMode = 2;//跳转流程
            }
            mCopyProcessShelfDisplayBean = null;
            presenter.getDisplayAdjustRule();
        } else {
            hideLoading();
        }
    }

    @Override
    public void getDisplayAdjustRule(DisplayAdjustRule displayAdjustRule) {
        // This hides the spinner left up by checkApprovalHasFinished or relaunchInfo. A null rule
        // skips the rules popup and runs its confirm branch directly.
        hideLoading();
        //显示流程规则弹窗
        if (displayAdjustRule != null) {
            showProcessRulesDialog(displayAdjustRule);
        } else {
            //跳转流程
            if (mCreateProcessMode == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SELECTPROCESSTYPE", 1);
                NavigationComponent navigationComponent = new NavigationComponent(getContext());
                navigationComponent.readyGo(StoreShelfApplyActivity.class, bundle);
            } else {
                showNewShelfProcessPopwin();
            }
        }
    }

    @Override
    public void chooseStoreResult(int result) {
        hideLoading();
        // Only a result of 1 continues the new-flow chain; any other value just ends the spinner.
        if (result == 1) {
            presenter.checkApprovalHasFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfDisplaySettingResponse(StoreShelfApplyEvent event) {
        // An expectTab of 0 or more moves the tab indicator to that tab. Anything lower reloads
        // the current tab through onRefresh instead.
        if (event.expectTab > -1) {
            mTabLayout.setScrollPosition(event.expectTab, 0, true);
        } else {
            refresh_layout.autoRefresh();
        }
    }

    // 审批通过或不通过后刷新当前列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalListEvent(ApprovalListEvent event) {
        refresh_layout.autoRefresh();
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more advances the page and reloads the selected tab. If the request fails,
            // getShelfDisplayListRes steps the page back.
            presenter.setPageNum(presenter.getPageNum() + 1);
            userApi(mTabLayout.getSelectedTabPosition());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh restarts at page 1 so that the response replaces the list.
            presenter.setPageNum(1);
            userApi(mTabLayout.getSelectedTabPosition());

        }
    };

    private ShelfInfoRecycleView.ShelfInfoRecycleViewListener recycleViewListener = new ShelfInfoRecycleView.ShelfInfoRecycleViewListener() {

        @Override
        public void editInfo(int position) {//编辑
            // Edit and view both open StoreShelfApplyActivity with type 4 and the row's bean from
            // the presenter list, so that list must still match the adapter positions.
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_ShelfDisplayBean", presenter.getList().get(position));
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);//编辑流程
            NavigationComponent navigationComponent = new NavigationComponent(getContext());
            navigationComponent.readyGo(StoreShelfApplyActivity.class, bundle);
        }

        @Override
        public void checkInfo(int position) {//查看
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_ShelfDisplayBean", presenter.getList().get(position));
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);
            NavigationComponent navigationComponent = new NavigationComponent(getContext());
            navigationComponent.readyGo(StoreShelfApplyActivity.class, bundle);
        }

        @Override
        public void relaunchInfo(int position) {//再次发起
            // Relaunch stores the row as the flow to copy, sets mode 1, and fetches the rule. The
            // spinner stays up until getDisplayAdjustRule answers.
            mCopyProcessShelfDisplayBean = presenter.getList().get(position);
            mCreateProcessMode = 1;
            showLoading();
            presenter.getDisplayAdjustRule();
        }

        @Override
        public void withdrawInfo(int position) {//撤回
            showWithdrawInfo(position);
        }

        @Override
        public void deleteInfo(int position) {//删除
            showDeleteInfo(position);
        }
    };

    private void initView(View scene) {
        // Views are looked up by id in the fragment's root view, and each cast fails if the layout
        // gives that id a different type.
        this.mTabLayout = (TabLayout) scene.findViewById(R.id.tab_layout);
        this.mViewLine1 = (View) scene.findViewById(R.id.view_line1);
        this.mRefreshLayout = (SmartRefreshLayout) scene.findViewById(R.id.refresh_layout);
        this.mRvwShelfDisplay = (ShelfInfoRecycleView) scene.findViewById(R.id.rvw_shelfDisplay);
        this.mBtnAddStoreShelf = (Button) scene.findViewById(R.id.btn_add_store_shelf);
    }
}
