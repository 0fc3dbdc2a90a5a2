/*
 * Hosts the shelf display list and class calibration pages in a pager, with a two-label tab view
 * in place of the title. A search icon opens SearchApprovalActivity, and the screen uses no
 * presenter. Activity results are forwarded to whichever page the pager shows, so the pager index
 * and the order of mFragmentList must stay in step.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ClassCalibrationFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ShelfDisplayListFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity.SearchApprovalActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

import java.util.ArrayList;
import java.util.List;

public class ShelfDisplayInfoActivity extends BaseFragmentActivity {

    /**
     * vpg_detail and white are set by ShelfDisplayInfoActivity_ViewBinding. The tab view, unlike
     * on the detail page, is looked up locally in initView.
     */
    LazyBaseFragmentViewPager vpg_detail;
    int white;

    private List<SPLazyBaseFragment> mFragmentList;

    private ImageView mIvSearch;

    @Override
    protected BasePresenter getPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_display_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //状态栏黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusTitleUtils.setStatuesColor(this, white, true);
        }

        // initView hooks up the tab listener and the search click. initFragment then builds the
        // list the pager receives on the next line, so it must come first.
        initView();
        initFragment();

        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        vpg_detail.setScroll(false);
    }

    private void initFragment() {
        // The display list is page 0 and class calibration page 1, switched by the title tabs.
        mFragmentList = new ArrayList<>();

        ShelfDisplayListFragment displayListFragment = new ShelfDisplayListFragment();
        ClassCalibrationFragment classCalibrationFragment = new ClassCalibrationFragment();

        mFragmentList.add(displayListFragment);
        mFragmentList.add(classCalibrationFragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on by hand to the page on screen, which started the store picker
        // (both pages answer its result).
        super.onActivityResult(requestCode, resultCode, data);
        // getCurrentItem is 0 or 1 here, the index of the displayed page in mFragmentList. For
        // example, with the calibration tab selected, index 1 receives the result.
        mFragmentList.get(vpg_detail.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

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
     * The tab position doubles as the pager index: the left label is 0 and the right label is 1.
     */
    private void switchTab(int position) {
        vpg_detail.setCurrentItem(position);
    }


    private void initView() {

        mIvSearch = (ImageView) findViewById(R.id.iv_search);
        ShelfTabView viewTab = findViewById(R.id.view_tab);
        // viewTabListener is a field initialized when the activity is constructed, before
        // onCreate, so it is ready when attached here.
        viewTab.setLeftCon(getString(R.string.shelf_display_title)).setRightCon(getString(R.string.text_195)).setViewTabListener(viewTabListener);
        viewTab.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_title).setVisibility(View.GONE);
        // Each tap builds a NavigationComponent from the clicked view's context and starts
        // SearchApprovalActivity.
        mIvSearch.setOnClickListener(view -> new NavigationComponent(view.getContext())
                .readyGo(SearchApprovalActivity.class));
    }

}
