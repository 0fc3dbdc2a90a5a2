/*
 * Hosts the final feedback result as two swipeable pages with matching tabs: one page lists the
 * subclasses marked as needed and the other lists those marked as not needed. The activity only
 * builds the pager and labels the tabs. Each fragment loads its own rows.
 */
package com.valvatro.ca.intelligentplatform.subclass.activtity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.ca.intelligentplatform.subclass.fragment.RequiredSubclassListFragment;
import com.valvatro.ca.intelligentplatform.subclass.fragment.UnnecessarySubclassListFragment;
import com.valvatro.minisolibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 最终反馈：需要的细类与不需要的细类两页，数据由各自的 Fragment 按 "itemData" 加载
 */
public class FeedbackPageActivity extends SPToolbarBaseActivity<BasePresenter> {

    @Override
    protected int getResLayout() {
        return R.layout.activity_feedback_page;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; this screen sends no requests of its own.
        return null;
    }

    @Override
    public String getTitleName() {
        return "细类需求反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of this list fixes the page order, so tab 0 is the needed list and tab 1 is
        // the not-needed list.
        List<SPLazyBaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new RequiredSubclassListFragment());
        fragmentList.add(new UnnecessarySubclassListFragment());
        LazyBaseFragmentViewPager vpg_feedback = findViewById(R.id.vpg_feedback);
        vpg_feedback.initView(getSupportFragmentManager(), fragmentList);
        TabLayout tab_layout = findViewById(R.id.tab_layout);
        // setupWithViewPager creates one tab per pager page, so the tabs can only be renamed after
        // this call.
        tab_layout.setupWithViewPager(vpg_feedback);
        // The indices must match the fragment order above. If the pager had fewer than two pages,
        // getTabAt would return null here.
        tab_layout.getTabAt(0).setText("需要的细类");
        tab_layout.getTabAt(1).setText("不需要的细类");
    }
}
