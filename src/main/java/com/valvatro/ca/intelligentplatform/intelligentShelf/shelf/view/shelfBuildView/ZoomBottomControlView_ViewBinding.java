/*
 * Wires ZoomBottomControlView's inflated layout: it finds three required children by id, stores
 * view_bg in the target, and gives each child a debouncing click listener that calls the matching
 * handler on the target. The child references are kept only so unbind can detach those listeners;
 * unbind works once and clears the target field it filled.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class ZoomBottomControlView_ViewBinding implements Unbinder {
    private ZoomBottomControlView target;

    private View viewBg;
    private View ivwEnlarge;
    private View ivwNarrow;

    @UiThread
    public ZoomBottomControlView_ViewBinding(ZoomBottomControlView target) {
        // The view serves as its own search root because its layout was inflated into it.
        this(target, target);
    }

    @UiThread
    public ZoomBottomControlView_ViewBinding(final ZoomBottomControlView target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error findRequiredView throws
        // when the id is absent.
        view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'view_bg_onClick'");
        target.view_bg = view;
        viewBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_bg_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivw_enlarge, "method 'ivw_enlarge_onClick'");
        ivwEnlarge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivw_enlarge_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivw_narrow, "method 'ivw_narrow_onClick'");
        ivwNarrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivw_narrow_onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoomBottomControlView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_bg = null;

        // The listeners capture the target, so removing them drops those references from the
        // children.
        viewBg.setOnClickListener(null);
        viewBg = null;
        ivwEnlarge.setOnClickListener(null);
        ivwEnlarge = null;
        ivwNarrow.setOnClickListener(null);
        ivwNarrow = null;
    }
}
