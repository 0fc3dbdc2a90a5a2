/*
 * Shows a shelf's details as two pages in a pager, switched by a two-label tab view that replaces
 * the normal title and search icon. On create, the presenter supplies the shelf bean and the
 * calibration date, and both are handed to the calibration page before it joins the pager. The
 * information page goes in first. Tab positions map straight to pager indexes, so the order of
 * mFragmentList and the order of the tab labels must match.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ShelfClassCalibrationFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ShelfInformationFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

import java.util.ArrayList;
import java.util.List;

public class ShelfDetailPageActivity extends BaseFragmentActivity<ShelfDetailPagePresenter> {

    /**
     * view_tab, vpg_detail and white are filled in by ShelfDetailPageActivity_ViewBinding in the
     * same package, so they must not be private.
     */
    ShelfTabView view_tab;
    LazyBaseFragmentViewPager vpg_detail;
    int white;

    private ShelfInfoBean shelfInfoBean;

    private List<SPLazyBaseFragment> mFragmentList;

    private TextView mTvTitle;

    private ImageView mIvSearch;


    @Override
    protected ShelfDetailPagePresenter getPresenter() {
        return new ShelfDetailPagePresenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_display_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        //状态栏黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // white is the bar color read into this activity by the binding.
            StatusTitleUtils.setStatuesColor(this, white, true);
        }

        // The left label is page 0 (information) and the right label is page 1 (calibration),
        // matching the order set up in initFragment.
        view_tab
                .setLeftCon(StringUtils.getString(R.string.text_194))
                .setRightCon(StringUtils.getString(R.string.text_195))
                .setTabTextSize(14)
                .setViewTabListener(viewTabListener);

        initFragment();

        // initFragment must run before this line, or the pager would be given a null list.
        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        vpg_detail.setScroll(false);

        view_tab.setVisibility(View.VISIBLE);

        mTvTitle.setVisibility(View.GONE);
        mIvSearch.setVisibility(View.GONE);
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();

        ShelfClassCalibrationFragment classCalibrationFragment = new ShelfClassCalibrationFragment();

        // getShelfInfo has to return a bean, because its calibration list is read on the next
        // line.
        shelfInfoBean = presenter.getShelfInfo(this);
        classCalibrationFragment.setListData(shelfInfoBean.getCalibrationList());
        classCalibrationFragment.setUpdateTime(presenter.getCalibrationDate(this));

        ShelfInformationFragment informationFragment = new ShelfInformationFragment();

        mFragmentList.add(informationFragment);
        mFragmentList.add(classCalibrationFragment);
    }


    /**
     * Wired to the view_back control by the binding class.
     */
    public void view_back_onClick() {
        finish();
    }

    private ShelfTabView.ViewTabListener viewTabListener = new ShelfTabView.ViewTabListener() {
        @Override
        public void tabChange(int position) {
            switchTab(position);
        }
    };

    /**
     * position is used as the pager index unchanged: 0 shows information and 1 shows calibration.
     */
    private void switchTab(int position) {
        vpg_detail.setCurrentItem(position);
    }


    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mIvSearch = (ImageView) findViewById(R.id.iv_search);

    }
}
