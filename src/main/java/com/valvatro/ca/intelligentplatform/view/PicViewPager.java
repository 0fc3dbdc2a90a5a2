/*
 * Pages through a list of PicBean images, with one ImageView built per page and loaded by Glide.
 * refreshData swaps in a fresh copy of the list and notifies the built-in adapter, which then
 * rebuilds every page. A click on a page reports that page's position to the listener, when one is
 * set.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvatro.ca.intelligentplatform.bean.PicBean;
import com.valvatro.minisolibrary.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片翻页控件，点击图片回调所在位置
 */
public class PicViewPager extends ViewPager {
    /**
     * Never null; refreshData replaces it with a new list rather than changing it in place.
     */
    private ArrayList<PicBean> dataList = new ArrayList<>();
    private PicViewPagerListener picViewPagerListener;

    public interface PicViewPagerListener {
        void itemClick(int position);
    }

    public PicViewPager(Context context) {
        this(context, null);
    }

    public PicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PicAdapter());
    }

    public void setPicViewPagerListener(PicViewPagerListener picViewPagerListener) {
        this.picViewPagerListener = picViewPagerListener;
    }

    /**
     * Returns the internal list itself, not a copy; edits made through it are not shown until the
     * adapter is notified.
     */
    public List<PicBean> getDataList() {
        return dataList;
    }

    /**
     * 单张网络图片
     */
    public void refreshData(String url) {
        List<PicBean> list = new ArrayList<>();
        // A null or empty URL gives an empty list, which clears the pager instead of showing a
        // blank page.
        if (!TextUtils.isEmpty(url)) {
            PicBean picBean = new PicBean();
            picBean.setPicUrl(url);
            list.add(picBean);
        }
        refreshData(list);
    }

    public void refreshData(List<PicBean> list) {
        // Copying keeps later changes to the caller's list away from the adapter; null clears the
        // pager.
        dataList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        getAdapter().notifyDataSetChanged();
    }

    private class PicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and re-create every page after
            // notifyDataSetChanged, so replaced data always shows.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            PicBean picBean = dataList.get(position);
            // The local path wins; the URL is used only when the local path is null or empty.
            String path = TextUtils.isEmpty(picBean.getPicLocalPath()) ? picBean.getPicUrl() : picBean.getPicLocalPath();
            new GlideUtils.Builder(container.getContext()).url(path).initImg(imageView);
            imageView.setOnClickListener(v -> {
                if (picViewPagerListener != null) {
                    // The position is captured when the page is built; since refresh rebuilds
                    // every page, it stays in step with dataList.
                    picViewPagerListener.itemClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
