/*
 * Binds a ShelfDisplayListFragment to its layout with ButterKnife. The constructor finds the
 * refresh layout, the shelf list and the add-shelf button in the source view, and routes button
 * clicks to the fragment's handler. unbind clears those references and detaches the listener, and
 * it may run only once per binding.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShelfDisplayListFragment_ViewBinding implements Unbinder {

    private ShelfDisplayListFragment target;

    /**
     * Kept only so unbind can remove the click listener from the button.
     */
    private View btn_add_store_shelf;

    public ShelfDisplayListFragment_ViewBinding(final ShelfDisplayListFragment target, View source) {
        this.target = target;
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rvw_shelfDisplay = Utils.findRequiredViewAsType(source, R.id.rvw_shelfDisplay, "field 'rvw_shelfDisplay'", ShelfInfoRecycleView.class);
        // The findRequired lookups throw an exception that names the field or method when the id
        // is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.btn_add_store_shelf, "method 'btn_add_store_shelf_onClick'");
        this.btn_add_store_shelf = view;
        // DebouncingOnClickListener ignores clicks that come in while an earlier click is still
        // being handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_add_store_shelf_onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShelfDisplayListFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.refresh_layout = null;
            target.rvw_shelfDisplay = null;
            this.btn_add_store_shelf.setOnClickListener(null);
            this.btn_add_store_shelf = null;
        }
    }
}
