/*
 * Hosts a floor-by-floor shelf layout editor, with one ShelfBuildFragment per floor and two
 * trailing tabs for statistics and inventory comparison, all switched from the rvw_shelfLevel
 * level list. onCreate fills mFragmentList and appends two labels to the presenter's floor list,
 * so a level-list position is always also a fragment index. Saves gather ShelfInfoBeans from every
 * floor fragment, reject crop-located or overlapping shelves, and hand the rest to
 * presenter.saveShelfDsData. The presenter answers through saveShelfDsRes, which posts EventBus
 * events and may close the screen. A CycleTimeEvent triggers a silent autosave unless the visible
 * floor is being edited.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.eventBus.CycleTimeEvent;
import com.valvatro.ca.intelligentplatform.eventBus.ShelfDisplaySettingEvent;
import com.valvatro.ca.intelligentplatform.eventBus.StoreShelfApplyEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ShelfStatisticalDataFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IShelfBuildView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfBuildDesPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfBuildMorePopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfDescriptionPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.ca.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfBuildActivity extends BaseFragmentActivity<ShelfBuildPresenter> implements IShelfBuildView {

    Button btn_confirm;
    ImageView ivw_save;
    ShelfLevelRecycleView rvw_shelfLevel;
    /**
     * Index i below the floor count holds the editor for floor i + 1; the last two entries are the
     * statistics and comparison tabs, in that order.
     */
    private List<SPLazyBaseFragment2> mFragmentList; // 存放的Fragment集合
    int cl_f6f6f6;
    FrameLayout flt_con;
    /**
     * Set when a successful save should also finish the activity; saveShelfDsRes clears it after
     * every result, success or not.
     */
    private boolean isCloseWindow = false;
    private TipsCenterPopwin tipsCenterPopwin;
    private ShelfBuildMorePopwin shelfBuildMorePopwin;
    /**
     * Index of the fragment last passed to switchFragment; the download action and the autosave
     * read it.
     */
    private int selectPosition;
    /**
     * Cached list for the description popup; null means it has not been fetched yet.
     */
    private List<ShelfInfoBean> mShelfInfoBeans;
    private ShelfBuildDesPopwin shelfBuildDesPopwin;

    @Override
    protected ShelfBuildPresenter getPresenter() {
        return new ShelfBuildPresenter(this, this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_build;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initFragment, which sizes the fragment list from presenter.getFloorList()
        // and reads presenter.getShelfDisplayBean().
        presenter.getCacheShelfList();
        StatusTitleUtils.setStatuesColor(this, cl_f6f6f6, true);
        EventBus.getDefault().register(this);
        // Users who may not edit lose the confirm and save buttons, but the close prompt and the
        // autosave still run.
        if (!presenter.isAllowEdit()) {
            btn_confirm.setVisibility(View.GONE);
            ivw_save.setVisibility(View.GONE);
        }
        // Must run before refreshData so the level list also shows the two labels appended for the
        // trailing tabs.
        initFragment();
        rvw_shelfLevel.refreshData(presenter.getFloorList());
        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);
        // addFragment marks each fragment with setAddFragment(true), which switchFragment(0) needs
        // before it will show the first floor.
        addFragment();
        switchFragment(0);
        // The flag is cleared before the popup opens, so the description shows only once until
        // something sets the flag again.
        if (ShelfConvertHandle.getInstance().isShowShelfDescriptionPopwin()){
            ShelfConvertHandle.getInstance().setShowShelfDescriptionPopwin(false);
            new ShelfDescriptionPopwin(this).show();
        }
    }

    /**
     * With a floor list of three entries, this builds editors at indexes 0 to 2 with fragmentFloor
     * 1 to 3, statistics at index 3 and comparison at index 4, and the floor list grows to five
     * labels.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment fragment = new ShelfBuildFragment();
            fragment.setShelfBuildPresenter(presenter);
            fragment.setFragmentListener(shelfBuildFragmentListener);
            Bundle bundle = new Bundle();
            bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.DEFAULT);
            // Approval status 1, 3 or 5 replaces the DEFAULT source with SHOP_MANAGER_OVER_LOOK;
            // any other status keeps DEFAULT.
            int approvalStatus = presenter.getShelfDisplayBean().getApprovalStatus();
            if (approvalStatus == 1 || approvalStatus == 3 || approvalStatus == 5) {
                bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.SHOP_MANAGER_OVER_LOOK);
            }
            bundle.putInt("fragmentFloor", i + 1);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        /**  倒数第二层，为陈列、存量分析*/
        presenter.getFloorList().add(StringUtils.getString(R.string.text_40));
        // The labels are appended after the loop, so the loop covers only real floors, and each
        // label shares its index with the trailing fragment added beside it.
        mFragmentList.add(new ShelfStatisticalDataFragment());
        /**  最后一层，为陈列对比*/
        presenter.getFloorList().add(StringUtils.getString(R.string.text_41));
        mFragmentList.add(new ShelfInventoryComparisonFragment());
    }

    /**
     * Adds every fragment to flt_con in one transaction, hidden and with data loading off, so
     * nothing loads until switchFragment shows it.
     */
    protected void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            fragment.setAddFragment(true);
            fragment.setAllowLoadData(false);
            transaction.add(R.id.flt_con, fragment);
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment at position and turns on its data loading, while every other fragment is
     * hidden with loading off. If the target was never marked as added, nothing is shown.
     */
    protected void switchFragment(int position) {
        selectPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            if (i == position) {
                // 仅仅当目标fragment永久显示设置setAddFragment(true);时, 才允许显示.
                if (fragment.getAddFragment()) {
                    fragment.setAllowLoadData(true);
                    transaction.show(fragment);
                }
            }
            if (i != position) {
                fragment.setAllowLoadData(false);
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * After the switch, the two trailing tabs are refreshed from the current editor contents,
     * because those can change while the tab is hidden. With five fragments, position 3 refreshes
     * statistics and position 4 refreshes the comparison.
     */
    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            switchFragment(position);
            if (position == mFragmentList.size() - 2) {
                /**  倒数第二层，为陈列、存量分析*/
                SPLazyBaseFragment2 statisticalFragment = mFragmentList.get(position);
                if (statisticalFragment instanceof ShelfStatisticalDataFragment) {
                    ((ShelfStatisticalDataFragment) statisticalFragment).refreshData(getAllShelfInfo());
                }
            } else if (position == mFragmentList.size() - 1) {
                /**  最后一层，为陈列对比*/
                SPLazyBaseFragment2 fragment = mFragmentList.get(position);
                if (fragment instanceof ShelfInventoryComparisonFragment) {
                    ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
                    // The display bean gets the current shelves from every floor before either
                    // comparison branch runs.
                    shelfDisplayBean.setShelfDetailList(getAllShelfInfo());
                    UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
                    // For these three roles, ShelfConvertHandle computes the comparison as a CPU
                    // task and the result is passed to refreshData in onSuccess. Other roles show
                    // the stock compare list already stored on the display bean.
                    if (userRole==UserRoleEnum.AREA_MANAGER||
                            userRole==UserRoleEnum.BIG_AREA_MANAGER||
                            userRole==UserRoleEnum.PRODUCT_OPERATION_SPECIALIST){
                        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<List<StockCompareBean>>() {
                            @Override
                            public List<StockCompareBean> doInBackground() throws Throwable {
                                return ShelfConvertHandle.getInstance().inventoryComparison();
                            }

                            @Override
                            public void onSuccess(List<StockCompareBean> result) {
                                ((ShelfInventoryComparisonFragment) fragment).refreshData(result);
                            }
                        });
                    }else {
                        ((ShelfInventoryComparisonFragment) fragment).refreshData(shelfDisplayBean.getStockCompareList());
                    }
                }
            }
        }
    };

    /**
     * Leaves at once when no floor has shelves or the presenter reports no shop-manager edit.
     * Otherwise it asks first: onCancel discards the placed locations and finishes, and onConfirm
     * saves with isCloseWindow set, so the screen closes only after saveShelfDsRes reports
     * success.
     */
    protected void ivw_close_onClick() {
        if (ListUtils.isEmptyList(getAllShelfInfo()) || !presenter.isShopManagerEdit()) {
            finish();
            return;
        }
        // A prompt left from an earlier close is dismissed before a new one replaces it.
        if (tipsCenterPopwin != null) {
            tipsCenterPopwin.dismiss();
        }
        tipsCenterPopwin = new TipsCenterPopwin(this)
                .setTips(StringUtils.getString(R.string.text_71))
                .setLeftBtnText(StringUtils.getString(R.string.text_72))
                .setRightBtnText(StringUtils.getString(R.string.text_73))
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                        presenter.cleanShelfLocation(getAllShelfInfo());
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        isCloseWindow = true;
                        tipsCenterPopwin.dismiss();
                        ivw_save_onClick(null);
                    }
                });
        tipsCenterPopwin.show();
    }

    /**
     * A click on btn_confirm means save and close, while the save icon saves and stays. The close
     * prompt passes null after it has set isCloseWindow itself. Checks run in order: no shelves
     * (text_147), a crop location (text_106), then overlapping shelves (text_210).
     */
    protected void ivw_save_onClick(View view) {
        if (view != null && view.getId() == R.id.btn_confirm) {
            isCloseWindow = true;
        }
        List<ShelfInfoBean> list = getAllShelfInfo();
        if (ListUtils.isEmptyList(list)) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_147));
            return;
        }
        if (!checkCropLocation(list)) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_106));
            return;
        }
        if (!checkOverlapShelf()) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_210));
            return;
        }
        // Paired with hideLoading in saveShelfDsRes.
        showLoading();
        presenter.saveShelfDsData(list, false);
    }

    /**
     * Runs the same three checks as a manual save but fails with no toast and shows no loading,
     * and passes true so the result neither toasts nor closes the screen.
     */
    private void saveAutoQuietly() {
        List<ShelfInfoBean> list = getAllShelfInfo();
        if (ListUtils.isEmptyList(list)) {
            return;
        }
        if (!checkCropLocation(list)) {
            return;
        }
        if (!checkOverlapShelf()) {
            return;
        }
        presenter.saveShelfDsData(list, true);
    }

    /**
     * The description entry reuses a shelf list the presenter already holds. When that list is
     * null, it fetches one and opens the popup from the getShelfList callback.
     */
    protected void ivw_more_onClick() {
        if (shelfBuildMorePopwin != null) {
            shelfBuildMorePopwin.dismiss();
        }
        shelfBuildMorePopwin = new ShelfBuildMorePopwin(this);
        shelfBuildMorePopwin.setListener(new ShelfBuildMorePopwin.ShelfBuildMorePopwinListener() {
            @Override
            public void onShelfDesClick() {
                shelfBuildMorePopwin.dismiss();
                mShelfInfoBeans = presenter.getShelfInfoBeans();
                if (mShelfInfoBeans == null) {
                    showLoading();
                    presenter.getShelfList();
                }else {
                    showShelfBuildDesPopwin();
                }
            }

            @Override
            public void onDownloadClick() {
                shelfBuildMorePopwin.dismiss();
                ivw_down_img_onClick();
            }
        });
        shelfBuildMorePopwin.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shelf info kept in preferences under KEY_SHELF_INFO when the screen is
        // destroyed.
        SharedPreferUtil.removeKey("SP_MINISO", "KEY_SHELF_INFO");
    }

    /**
     * On the statistics tab this exports an Excel file whose path arrives in createShelfExcelRes.
     * On the comparison tab it does nothing. On a floor tab it needs at least one shelf and then
     * asks that editor to save its view as an image.
     */
    protected void ivw_down_img_onClick() {
        if (selectPosition == mFragmentList.size() - 2) {
            /**  倒数第二层，为陈列、存量分析*/
            showLoading();
            presenter.createExcel();
        } else if (selectPosition == mFragmentList.size() - 1) {
            /**  最后一层，为陈列对比*/
        } else {
            List<ShelfInfoBean> list = getShelfInfo(selectPosition);
            if (ListUtils.isEmptyList(list)) {
                ToastUtils.showToast(StringUtils.getString(R.string.text_147));
                return;
            }
            // Indexes below size - 2 hold ShelfBuildFragment instances, as built by initFragment.
            SPLazyBaseFragment2 fragment = mFragmentList.get(selectPosition);
            ((ShelfBuildFragment) fragment).saveViewImg();
        }
    }

    private void showShelfBuildDesPopwin() {
        if (shelfBuildDesPopwin != null){
            shelfBuildDesPopwin.dismiss();
        }
        shelfBuildDesPopwin = new ShelfBuildDesPopwin(this,mShelfInfoBeans);
        shelfBuildDesPopwin.show();
    }

    /**
     * Joins the shelves of every floor editor in floor order and skips the trailing tabs and empty
     * floors. It returns an empty list, not null, when nothing is placed.
     */
    public List<ShelfInfoBean> getAllShelfInfo() {
        List<ShelfInfoBean> list = new ArrayList<>();
        for (SPLazyBaseFragment2 fragment : mFragmentList) {
            if (fragment instanceof ShelfBuildFragment) {
                List<ShelfInfoBean> tempList = ((ShelfBuildFragment) fragment).getShelfInfoList();
                if (!ListUtils.isEmptyList(tempList)) {
                    list.addAll(tempList);
                }
            }
        }
        return list;
    }

    /**
     * Returns an empty list for the two trailing tabs, since they are not floor editors.
     */
    private List<ShelfInfoBean> getShelfInfo(int position) {
        List<ShelfInfoBean> list = new ArrayList<>();
        SPLazyBaseFragment2 fragment = mFragmentList.get(position);
        if (fragment instanceof ShelfBuildFragment) {
            List<ShelfInfoBean> tempList = ((ShelfBuildFragment) fragment).getShelfInfoList();
            if (!ListUtils.isEmptyList(tempList)) {
                list.addAll(tempList);
            }
        }
        return list;
    }

    private ShelfBuildFragment.ShelfBuildFragmentListener shelfBuildFragmentListener = new ShelfBuildFragment.ShelfBuildFragmentListener() {
        @Override
        public void onViewSingleClick(int lowFloorSize, ShelfInfoBean shelfInfoBean) {
            // Taps on the literal cashier name, the space box shelf or an arrow are ignored, so
            // none of them opens a detail page.
            if ("收银台".equals(shelfInfoBean.getShelfName())
                    || ShelfColorEnum.SPACE_BOX_SHELF.shelfName.equals(shelfInfoBean.getShelfName())
                    || ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("ShelfInfoBean", shelfInfoBean);
            bundle.putString("CalibrationDate",presenter.getShelfDisplayBean().getCalibrationDate());
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            // A shelf without calibration data opens its information page; otherwise the detail
            // page with the information and calibration tabs.
            switch (userRole){
                // For these two roles the detail page opens even when the shelf has no calibration
                // data.
                case AREA_MANAGER:
                case PRODUCT_OPERATION_SPECIALIST:
                    new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfDetailPageActivity.class, bundle);
                    break;
                default:
                    if (ListUtils.isEmptyList(shelfInfoBean.getCalibrationList())) {
                        new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfInformationActivity.class, bundle);
                    } else if (presenter.getShelfDisplayBean().getApprovalStatus() == 5) {
                        new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfDetailPageActivity.class, bundle);
                    } else {
                        new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfDetailPageActivity.class, bundle);
                    }
                    break;
            }
        }
    };

    /**
     * Returns false as soon as any shelf's location is flagged as cropped. Shelves with no
     * location bean are skipped, and an empty list passes.
     */
    private boolean checkCropLocation(List<ShelfInfoBean> list) {
        if (!ListUtils.isEmptyList(list)) {
            for (ShelfInfoBean bean : list) {
                ShelfLocationBean shelfLocationBean = bean.getShelfLocationBean();
                if (shelfLocationBean != null) {
                    if (shelfLocationBean.isCropLocation()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks every floor editor, not just the visible one, and fails if any reports overlapping
     * views.
     */
    private boolean checkOverlapShelf() {
        if (!ListUtils.isEmptyList(mFragmentList)) {
            for (SPLazyBaseFragment2 fragment : mFragmentList) {
                if (fragment instanceof ShelfBuildFragment && ((ShelfBuildFragment) fragment).checkOverlapView()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * On success, both manual saves and autosaves post the updated display bean and a
     * StoreShelfApplyEvent asking for tab 0. Only a manual save shows a toast, and only a manual
     * save with isCloseWindow set discards locations and finishes. A failed save keeps the screen
     * open.
     */
    @Override
    public void saveShelfDsRes(boolean success, boolean isAutoQuietly) {
        hideLoading();
        if (success) {
            ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
            ShelfDisplaySettingEvent displaySettingEvent = new ShelfDisplaySettingEvent();
            displaySettingEvent.setShelfDisplayBean(shelfDisplayBean);
            EventBus.getDefault().post(displaySettingEvent);
            StoreShelfApplyEvent storeShelfApplyEvent = new StoreShelfApplyEvent();
            storeShelfApplyEvent.expectTab = 0;
            EventBus.getDefault().post(storeShelfApplyEvent);
            if (!isAutoQuietly){
                ToastUtils.showToast(StringUtils.getString(R.string.text_108));
                if (isCloseWindow) {
                    presenter.cleanShelfLocation(getAllShelfInfo());
                    finish();
                }
            }
        }
        // Clearing the flag here stops a later plain save from closing the screen because of an
        // earlier close request.
        isCloseWindow = false;
    }

    @Override
    public List<StatisticalBean> getStatisticalList() {
        // The statistics fragment always sits second from last, so its list is read from there;
        // the method returns null if that slot holds another type.
        SPLazyBaseFragment2 fragment = mFragmentList.get(mFragmentList.size() - 2);
        if (fragment instanceof ShelfStatisticalDataFragment) {
            return ((ShelfStatisticalDataFragment) fragment).getStatisticalList();
        }
        return null;
    }

    @Override
    public void createShelfExcelRes(String path) {
        // Ends the loading that ivw_down_img_onClick started, then offers the exported file
        // through NavigationComponent.shareFile.
        hideLoading();
        ToastUtils.showToast(StringUtils.getString(R.string.text_109));
        NavigationComponent.shareFile(this, path);
    }

    @Override
    public void getShelfList(List<ShelfInfoBean> shelfInfoList) {
        // Kept so later description requests reuse this list without fetching again.
        mShelfInfoBeans = shelfInfoList;
        hideLoading();
        showShelfBuildDesPopwin();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same close prompt as the close icon and is consumed, so
        // placed shelves are not dropped without a choice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ivw_close_onClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CycleTimeSubscribe(CycleTimeEvent event) {
        // Skipped while the activity is finishing, destroyed or paused, and also while the visible
        // floor editor reports user editing. The trailing tabs never block the autosave.
        if (!isFinishing() && !isDestroyed() && !isActivityPause) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(selectPosition);
            if (fragment instanceof ShelfBuildFragment && ((ShelfBuildFragment) fragment).isUserEditing()) {
                LogUtils.d("timeCom", "user editing");
                return;
            }
            LogUtils.d("timeCom", "CycleTimeEvent ");
            saveAutoQuietly();
        }
    }

}
