/*
 * Shows a list of shelf floors beside one child shelf-plan fragment per floor, with only the
 * selected floor's child visible. refreshData stores the display bean in this fragment's presenter
 * and in a shared ShelfBuildPresenter, then refreshes the floor list and rebuilds the children: it
 * removes the old ones, creates new read-only ones, adds them hidden and shows the first. Clicks
 * in the floor list switch the visible child. A single click on a shelf in a child opens the shelf
 * detail page, except for cashier, space box and arrow shelves.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfDetailPageActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.PlanarGraphPresenter;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanarGraphFragment extends SPLazyBaseFragment<PlanarGraphPresenter> {


    ConstraintLayout clt_shelf_plane;
    ShelfLevelRecycleView rvw_shelfLevel;

    /**
     * Index last passed to switchFragment, reset to 0 by every refreshData; getShelfBuildView and
     * saveViewImg read the floor list's own selection instead.
     */
    private int selectPosition;
    /**
     * One instance shared by every child fragment; refreshData pushes the bean into it, so all
     * floors read the same display data.
     */
    private ShelfBuildPresenter shelfBuildPresenter;
    //Fragment切换集合
    private List<ShelfBuildFragment> mFragmentList;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_planar_graph;
    }


    @Override
    protected PlanarGraphPresenter getPresenter() {
        return new PlanarGraphPresenter();
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // refreshData and initFragment both use this presenter, so it has to exist before either
        // of them runs.
        shelfBuildPresenter = new ShelfBuildPresenter();
    }

    @Override
    protected void lazyLoad() {
        // The click listener is only attached here, so floor clicks switch children only after the
        // lazy load has run.
        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);
    }

    /**
     * Builds one child per entry of the presenter's floor list, with 1-based floor numbers: three
     * floors give fragmentFloor 1, 2 and 3 at indexes 0, 1 and 2. It replaces mFragmentList
     * without detaching earlier children, so refreshData removes those first.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment shelfBuildFragment = new ShelfBuildFragment();
            shelfBuildFragment.setShelfBuildPresenter(shelfBuildPresenter);
            shelfBuildFragment.setFragmentListener(shelfBuildFragmentListener);
            Bundle bundle = new Bundle();
            bundle.putBoolean("noAllowEdit", true);
            bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.AREA_MANAGER_OVER_LOOK);
            bundle.putInt("fragmentFloor", i + 1);
            shelfBuildFragment.setArguments(bundle);
            mFragmentList.add(shelfBuildFragment);
        }
    }

    /**
     * Adds every child to the flt_con container in one transaction, hidden and with data loading
     * off. setAddFragment(true) is the flag switchFragment checks before it shows a child.
     */
    protected void addFragment() {
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            fragment.setAddFragment(true);
            fragment.setAllowLoadData(false);
            mTransaction.add(R.id.flt_con, fragment);
            mTransaction.hide(fragment);
        }
        mTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows only the child at position, and only if it has been added, then hides the rest and
     * turns off their loading. With three children, position 1 shows index 1 and hides 0 and 2. An
     * out-of-range position hides all of them but is still stored.
     */
    protected void switchFragment(int position) {
        selectPosition = position;
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            if (i == position && fragment.getAddFragment()) {
                fragment.setAllowLoadData(true);
                mTransaction.show(fragment);
            }
            if (i != position) {
                fragment.setAllowLoadData(false);
                mTransaction.hide(fragment);
            }
        }
        mTransaction.commitAllowingStateLoss();
    }

    public void refreshData(ShelfDisplayBean shelfDisplayBean) {
        if (shelfDisplayBean != null) {
            // The presenter needs the bean before getFloorList is read, both for the floor list
            // below and for initFragment.
            presenter.setShelfDisplayBean(shelfDisplayBean);
            shelfBuildPresenter.setShelfDisplayBean(shelfDisplayBean);
            rvw_shelfLevel.refreshData(presenter.getFloorList());
            // Each call makes a fresh list and adds new fragments. The fragments from an earlier
            // call are removed first.
            if (mFragmentList != null) {
                // The old children are removed in their own transaction, committed before the new
                // ones are added.
                FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
                for (ShelfBuildFragment fragment : mFragmentList) {
                    mTransaction.remove(fragment);
                }
                mTransaction.commitAllowingStateLoss();
            }
            initFragment();
            addFragment();
            // Each refresh starts on the first floor. With an empty floor list no child exists and
            // nothing is shown.
            switchFragment(0);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public View getShelfPlane() {
        return clt_shelf_plane;
    }

    public View getShelfBuildView() {
        // Uses the floor list's selection index. It returns null when there are no children, and
        // it throws if the index is outside the list.
        int currentPosition = rvw_shelfLevel.getSelectPosition();
        if (!ListUtils.isEmptyList(mFragmentList)) {
            return mFragmentList.get(currentPosition).getShelfBuildView();
        }
        return null;
    }


    public void saveViewImg() {
        // Same index source as getShelfBuildView. Does nothing when no children exist.
        int currentPosition = rvw_shelfLevel.getSelectPosition();
        if (!ListUtils.isEmptyList(mFragmentList)) {
            mFragmentList.get(currentPosition).saveViewImg();
        }
    }
    public View getRvwShelfLevel() {
        return rvw_shelfLevel;
    }

    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {

        @Override
        public void itemClick(int position) {
            switchFragment(position);
        }
    };


    /**
     * Receives single clicks from every child; fragmentPosition is not used.
     */
    private ShelfBuildFragment.ShelfBuildFragmentListener shelfBuildFragmentListener = new ShelfBuildFragment.ShelfBuildFragmentListener() {
        @Override
        public void onViewSingleClick(int fragmentPosition, ShelfInfoBean shelfInfoBean) {
            // A null shelf code fails all three equals checks, so it goes on to navigation.
            if (ShelfColorEnum.CASHIER.shelfCode.equals(shelfInfoBean.getShelfCode())
                    || ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())
                    || ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                return;
            }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ShelfInfoBean", shelfInfoBean);
            // Every branch below opens ShelfDetailPageActivity with the same bean. The role only
            // decides what is read first: other roles read the calibration list size and, when it
            // is non-empty, the approval status, so that list must not be null. A null role throws
            // in the switch.
            UserRoleEnum userRoleEnum = ConfigComponent.getInstance().getUserRole();
            switch (userRoleEnum) {
                case AREA_MANAGER:
                case PRODUCT_OPERATION_SPECIALIST:
                    new NavigationComponent(getActivity()).readyGo(ShelfDetailPageActivity.class, mBundle);
                    break;
                default:
                    if (shelfInfoBean.getCalibrationList().size() == 0) {
                        //可以跳转页面
                        new NavigationComponent(getActivity()).readyGo(ShelfDetailPageActivity.class, mBundle);
                    } else {
                        if (presenter.getShelfDisplayBean().getApprovalStatus() == 5) {
                            new NavigationComponent(getActivity()).readyGo(ShelfDetailPageActivity.class, mBundle);
                        } else {
                            //可以跳转页面
                            new NavigationComponent(getActivity()).readyGo(ShelfDetailPageActivity.class, mBundle);
                        }
                    }
                    break;
            }
        }
    };

}
