/*
 * Shows a read-only, floor-by-floor view of a store's shelf layout and starts the flow for
 * applying for a new shelf. lazyLoad asks ClassCalibrationPresenter for the calibration detail,
 * and getClassCalibrationRes passes the result to refreshData. refreshData builds one hidden
 * ShelfBuildFragment per floor, all sharing one ShelfBuildPresenter, and shows floor 1; tapping a
 * floor row switches the visible fragment. The add-shelf button chains store selection,
 * chooseStoreResult, checkApprovalHasFinished and getDisplayAdjustRule, each step triggered by the
 * previous presenter callback, before opening StoreShelfApplyActivity.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.XPopup;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.qrcode.activity.StoreSelectActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IClassCalibrationView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ClassCalibrationPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.NewShelfProcessPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ProcessRulesPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 类目校准
 */
public class ClassCalibrationFragment extends SPLazyBaseFragment<ClassCalibrationPresenter> implements IClassCalibrationView {

    /**
     * These three views are assigned by ClassCalibrationFragment_ViewBinding and set back to null
     * by its unbind.
     */
    ConstraintLayout clt_shelf_plane;
    ShelfLevelRecycleView rvw_shelfLevel;
    View view_no_data;
    /**
     * One instance is shared by every floor fragment, so they all read the same ShelfDisplayBean.
     */
    private ShelfBuildPresenter shelfBuildPresenter;

    /**
     * Index i holds the fragment for floor i + 1, matching the row positions of rvw_shelfLevel.
     */
    private List<ShelfBuildFragment> mFragmentList;
    /**
     * Kept so that opening a new popup can dismiss the previous one, and so onConfirm can dismiss
     * the current one.
     */
    private NewShelfProcessPopwin newShelfProcessPopwin;

    @Override
    protected ClassCalibrationPresenter getPresenter() {
        return new ClassCalibrationPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_class_calibration;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here rather than in refreshData, so it already exists when initFragment hands it
        // to each floor fragment.
        shelfBuildPresenter = new ShelfBuildPresenter();
    }

    @Override
    protected void lazyLoad() {
        // The listener is attached before the data arrives, so a row tap can reach switchFragment
        // as soon as rows exist; getClassCalibrationRes hides the loading indicator.
        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);
        showLoading();
        presenter.getCalibrationDetail();
    }

    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // The row position is used directly as the index into mFragmentList.
            switchFragment(position);
        }
    };

    /**
     * Builds one fragment per entry of presenter.getFloorList(). Each fragment gets noAllowEdit
     * true, the CLASSCALIBRATION source and a 1-based floor number, so three floors give floors 1,
     * 2 and 3. An empty floor list gives an empty fragment list.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment shelfBuildFragment = new ShelfBuildFragment();
            shelfBuildFragment.setShelfBuildPresenter(shelfBuildPresenter);
            Bundle bundle = new Bundle();
            bundle.putBoolean("noAllowEdit",true);
            bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.CLASSCALIBRATION);
            bundle.putInt("fragmentFloor", i + 1);
            shelfBuildFragment.setArguments(bundle);
            mFragmentList.add(shelfBuildFragment);
        }
    }

    /**
     * Adds every floor fragment to flt_con in one transaction, hidden and with data loading turned
     * off. It marks each fragment as added, which switchFragment requires before it will show one.
     * commitAllowingStateLoss lets the commit go through even after the host's state has been
     * saved.
     */
    protected void addFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 baseFragment = mFragmentList.get(i);
            baseFragment.setAddFragment(true);
            baseFragment.setAllowLoadData(false);
            ft.add(R.id.flt_con, baseFragment);
            ft.hide(baseFragment);
        }

        ft.commitAllowingStateLoss();
    }

    /**
     * Shows only the fragment at position and hides all the others, letting only the shown one
     * load data. For example, with three floors and position 1, fragment 1 is shown while
     * fragments 0 and 2 are hidden. A position outside the list hides every fragment.
     */
    protected void switchFragment(int position) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 baseFragment = mFragmentList.get(i);
            if (i == position && baseFragment.getAddFragment()) {
                baseFragment.setAllowLoadData(true);
                ft.show(baseFragment);
            }
            if (i != position) {
                baseFragment.setAllowLoadData(false);
                ft.hide(baseFragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * The order is required: the bean must be in the shared presenter before fragments read it,
     * the fragments must exist before addFragment iterates them, and they must be marked added
     * before switchFragment(0) will show the first floor. A null bean changes nothing.
     */
    public void refreshData(ShelfDisplayBean shelfDisplayBean) {
        if (null != shelfDisplayBean) {
            shelfBuildPresenter.setShelfDisplayBean(shelfDisplayBean);
            rvw_shelfLevel.refreshData(presenter.getFloorList());
            initFragment();
            addFragment();
            switchFragment(0);
        }
    }

    /**
     * Only opens the store picker; the approval check starts once a store comes back
     * (onActivityResult, then chooseStoreResult).
     */
    public void btn_add_store_shelf_onClick() {
        StoreSelectActivity.launch(getActivity(), "", "", "", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 342 and non-null data continues; any other result
        // is ignored.
        if (requestCode == 0 && resultCode == 342 && data != null) {
            String storeCode = data.getStringExtra("storeCode");
            data.getStringExtra("storeName");
            showLoading();
            // The loading shown here is hidden in chooseStoreResult.
            presenter.chooseStore(storeCode);
        }
    }

    /**
     * Dismisses any earlier popup before creating a new one, so only one process popup is tracked
     * at a time.
     */
    private void showNewShelfProcessPopwin() {
        if (null != newShelfProcessPopwin) {
            newShelfProcessPopwin.dismiss();
        }
        newShelfProcessPopwin = new NewShelfProcessPopwin(getContext())
                .setNewShelfProcessPopwinListener(new NewShelfProcessPopwin.NewShelfProcessPopwinListener() {
                    @Override
                    public void onConfirm(int processType) {
                        newShelfProcessPopwin.dismiss();
                        Bundle bundle = new Bundle();
                        // The process type chosen in the popup is passed under the same key that
                        // checkApprovalHasFinished uses for its fixed type 1.
                        bundle.putInt("KEY_SELECTPROCESSTYPE", processType);
                        new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
                    }
                });
        newShelfProcessPopwin.show();
    }

    @Override
    public void getClassCalibrationRes(boolean isSuccess) {
        hideLoading();
        if (isSuccess && presenter.getShelfDisplayBean() != null) {
            view_no_data.setVisibility(View.GONE);
            refreshData(presenter.getShelfDisplayBean());
        }
    }

    @Override
    public void checkApprovalHasFinished(boolean isSuccess, boolean hasRule) {
        if (isSuccess) {
            if (hasRule) {
                presenter.getDisplayAdjustRule();
            } else {
                hideLoading();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SELECTPROCESSTYPE", 1);
                new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void getDisplayAdjustRule(DisplayAdjustRule adjustRule) {
        hideLoading();
        if (adjustRule != null) {
            showProcessRulesDialog(adjustRule);
        } else {
            showNewShelfProcessPopwin();
        }
    }

    @Override
    public void chooseStoreResult(int isSuccess) {
        hideLoading();
        if (isSuccess == 1) {
            presenter.checkApprovalHasFinished();
        }
    }

    /**
     * Shows the rules popup through XPopup; its confirm button opens the process-type popup.
     */
    private void showProcessRulesDialog(DisplayAdjustRule adjustRule) {
        ProcessRulesPopwin processRulesPopwin = new ProcessRulesPopwin(getContext(), adjustRule);
        processRulesPopwin.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewShelfProcessPopwin();
            }
        });
        new XPopup.Builder(getContext()).asCustom(processRulesPopwin).show();
    }

}
