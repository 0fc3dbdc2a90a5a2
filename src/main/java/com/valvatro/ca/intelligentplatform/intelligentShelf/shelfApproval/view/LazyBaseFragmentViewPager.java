/*
 * A ViewPager that pages through SPLazyBaseFragment pages and lets touch swiping be switched on or
 * off. The constructors create an empty page list. The public initView must then be called with a
 * FragmentManager and the pages; it fills that list and builds the adapter that reads it. Swiping
 * stays off until setScroll(true) is called.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LazyBaseFragmentViewPager extends ViewPager {

    private MAdapter adapter;
    private List<SPLazyBaseFragment> fragmentList;
    private boolean isScroll;

    public LazyBaseFragmentViewPager(Context context) {
        super(context);
        initView();
    }

    public LazyBaseFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        fragmentList = new ArrayList<>();
    }

    /**
     * The pages are appended to the field list that MAdapter reads; a null or empty argument adds
     * nothing to it.
     */
    public void initView(FragmentManager fragmentManager, List<SPLazyBaseFragment> fragmentList) {
        adapter = new MAdapter(fragmentManager);
        if (!ListUtils.isEmptyList(fragmentList)) {
            this.fragmentList.addAll(fragmentList);
        }
        // The limit is the size of the list passed in, so every page passed here stays created
        // while off screen instead of being torn down.
        setOffscreenPageLimit(fragmentList.size());
        setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (isScroll) {
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            // Returning false never starts a drag and leaves touches to the child views.
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (isScroll) {
            return super.onTouchEvent(motionEvent);
        } else {
            // Returning true consumes the touch, so it neither pages nor falls through to a
            // parent.
            return true;
        }
    }


    /**
     * Switches touch scrolling on or off.
     * @param scroll   true enables, false disables
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    private class MAdapter extends FragmentPagerAdapter {

        public MAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return ListUtils.isEmptyList(fragmentList) ? 0 : fragmentList.size();
        }
    }
}
