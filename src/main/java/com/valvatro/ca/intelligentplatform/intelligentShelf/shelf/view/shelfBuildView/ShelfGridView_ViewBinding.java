/*
 * Supplies ShelfGridView's one bound resource: every constructor ends in the Context form, which
 * resolves the cl_d3d3d3 colour resource and writes it into the view's field; unbind has nothing
 * to release.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.valvatro.ca.intelligentplatform.R;

public class ShelfGridView_ViewBinding implements Unbinder {
    public ShelfGridView_ViewBinding(ShelfGridView target) {
        this(target, target.getContext());
    }

    @Deprecated
    public ShelfGridView_ViewBinding(ShelfGridView target, View source) {
        this(target, source.getContext());
    }

    public ShelfGridView_ViewBinding(ShelfGridView target, Context context) {
        target.cl_d3d3d3 = ContextCompat.getColor(context, R.color.cl_d3d3d3);
    }

    @Override
    public void unbind() {
    }
}
