/*
 * Connects NewShelfProcessPopwin to its layout. The constructor looks up each required view by id
 * and stores it in the popup's fields. It wires the three option rows to view_line_onClick and the
 * confirm button to btn_confirm_onClick, then resolves the two row drawables. unbind reverses this
 * by clearing the fields and detaching the click listeners, and it can run only once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.view.CustomNestedScrollView;

public class NewShelfProcessPopwin_ViewBinding implements Unbinder {
    private NewShelfProcessPopwin target;

    /**
     * The clickable views are kept here too, so unbind can still detach their listeners after the
     * popup's fields are cleared.
     */
    private View viewLine1;
    private View viewLine2;
    private View viewLine3;
    private View viewConfirm;

    public NewShelfProcessPopwin_ViewBinding(NewShelfProcessPopwin target) {
        // The popup serves both as the target and as the view tree searched for its children.
        this(target, target);
    }

    public NewShelfProcessPopwin_ViewBinding(final NewShelfProcessPopwin target, View source) {
        this.target = target;

        // Each lookup throws, naming the description string, when the layout lacks the id.
        target.ns_scroll = Utils.findRequiredViewAsType(source, R.id.ns_scroll, "field 'ns_scroll'", CustomNestedScrollView.class);
        target.ivw_1 = Utils.findRequiredViewAsType(source, R.id.ivw_1, "field 'ivw_1'", ImageView.class);
        target.tvw_1 = Utils.findRequiredViewAsType(source, R.id.tvw_1, "field 'tvw_1'", TextView.class);
        viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1' and method 'view_line_onClick'");
        target.view_line_1 = viewLine1;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap
        // does not select or confirm twice.
        viewLine1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.view_line_onClick(clicked);
            }
        });
        target.ivw_select_1 = Utils.findRequiredViewAsType(source, R.id.ivw_select_1, "field 'ivw_select_1'", ImageView.class);

        viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2' and method 'view_line_onClick'");
        target.view_line_2 = viewLine2;
        viewLine2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.view_line_onClick(clicked);
            }
        });
        target.ivw_2 = Utils.findRequiredViewAsType(source, R.id.ivw_2, "field 'ivw_2'", ImageView.class);
        target.ivw_3 = Utils.findRequiredViewAsType(source, R.id.ivw_3, "field 'ivw_3'", ImageView.class);
        target.ivw_select_2 = Utils.findRequiredViewAsType(source, R.id.ivw_select_2, "field 'ivw_select_2'", ImageView.class);
        viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3' and method 'view_line_onClick'");
        target.view_line_3 = viewLine3;
        viewLine3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.view_line_onClick(clicked);
            }
        });
        target.ivw_select_3 = Utils.findRequiredViewAsType(source, R.id.ivw_select_3, "field 'ivw_select_3'", ImageView.class);
        // The confirm button has no field in the popup; it is only wired to its click handler.
        viewConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btn_confirm_onClick();
            }
        });
        Context context = source.getContext();
        // Both drawables come from the source view's context and are resolved once per binding.
        target.shape_line_dcdcdc_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_dcdcdc_radius_3);
        target.shape_line_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_cc2821_radius_3);
    }

    @Override
    public void unbind() {
        NewShelfProcessPopwin target = this.target;
        // Calling unbind twice fails here, since the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ns_scroll = null;
        target.ivw_1 = null;
        target.tvw_1 = null;
        target.view_line_1 = null;
        target.ivw_select_1 = null;
        target.view_line_2 = null;
        target.ivw_2 = null;
        target.ivw_3 = null;
        target.ivw_select_2 = null;
        target.view_line_3 = null;
        target.ivw_select_3 = null;

        // Detaching the listeners drops the anonymous classes' hold on the captured popup.
        viewLine1.setOnClickListener(null);
        viewLine1 = null;
        viewLine2.setOnClickListener(null);
        viewLine2 = null;
        viewLine3.setOnClickListener(null);
        viewLine3 = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

    }

}
