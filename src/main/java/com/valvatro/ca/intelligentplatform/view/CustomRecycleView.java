/*
 * A generic vertical list base class with a built-in adapter. Subclasses supply row holders
 * through getViewHolder and fill rows in setValue. The list keeps its own dataList, and every
 * mutator redraws the whole list.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 列表基类：子类提供 ViewHolder，数据放在 dataList；styleMode 取自布局属性 app:styleMode
 */
public abstract class CustomRecycleView<T> extends RecyclerView {

    protected List<T> dataList = new ArrayList<>();
    protected CustomAdapter adapter;
    /**
     * Read from the app:styleMode attribute and 0 when the attribute is missing. Subclasses can
     * use it to vary row layouts.
     */
    protected int styleMode;

    public CustomRecycleView(Context context) {
        this(context, null);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomRecycleView);
        styleMode = a.getInt(R.styleable.CustomRecycleView_styleMode, 0);
        a.recycle();
        // initView runs inside the constructor, so an override runs before the subclass's own
        // field initializers.
        initView();
    }

    protected void initView() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CustomAdapter();
        setAdapter(adapter);
    }

    /**
     * Called for every holder the adapter creates. The view type is ignored, so all rows share one
     * holder kind.
     */
    protected abstract CustomViewHolder getViewHolder();

    protected View getItemView(int layoutRes) {
        // Inflates with this list as parent for layout params but does not attach the view, which
        // RecyclerView requires.
        return LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
    }

    public void refreshData(List<T> list) {
        // Keeps a copy, so later changes to the caller's list do not reach the view, and the
        // reverse holds too. A null list shows an empty list.
        dataList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        refreshAll();
    }

    public void addList(List<T> list) {
        if (list != null) {
            // Appends to the view's own copy. A null list just triggers a redraw.
            dataList.addAll(list);
        }
        refreshAll();
    }

    public void removeData(int position) {
        // The position must be within dataList, otherwise remove throws.
        dataList.remove(position);
        refreshAll();
    }

    public List<T> getDataList() {
        // Returns the live list, so changes made through it show up only after refreshAll().
        return dataList;
    }

    public void refreshAll() {
        // Redraws all rows without animations, whatever changed.
        adapter.notifyDataSetChanged();
    }

    public interface ViewHandleListener {
        void itemClick(int position);
    }

    public class CustomAdapter extends RecyclerView.Adapter<CustomViewHolder> {

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder();
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            // Calls both hooks for every row. Subclasses implement the position-only one and can
            // override the one that also takes the item and adapter.
            holder.setValue(position);
            holder.setValue(position, dataList.get(position), this);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    public abstract class CustomViewHolder extends RecyclerView.ViewHolder {

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Binds the subclass's ButterKnife-annotated views in this row.
            ButterKnife.bind(this, itemView);
        }

        public abstract void setValue(int position);

        /**
         * Does nothing unless overridden.
         */
        public void setValue(int position, T item, CustomAdapter adapter) {
        }
    }
}
