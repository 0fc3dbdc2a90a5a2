/*
 * ButterKnife binding for the crop screen. It finds the required CropImageView and wires the
 * confirm and cancel views to their handler methods through debouncing click listeners. It keeps
 * those views so unbind can detach the listeners and drop every reference.
 */
package com.valvatro.ca.intelligentplatform.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class PictureCroppingActivity_ViewBinding implements Unbinder {
    private PictureCroppingActivity target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View view2131230783;
    private View view2131231368;

    public PictureCroppingActivity_ViewBinding(PictureCroppingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PictureCroppingActivity_ViewBinding(final PictureCroppingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView* throws if the id is absent from the layout, so a missing view fails at
        // bind time instead of on first use.
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
        view2131230783 = view;
        // ButterKnife's debouncing listener ignores repeat clicks until its posted re-enable runs,
        // so a fast double tap does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_confirm_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvw_cancel, "method 'tvw_cancel_onClick'");
        view2131231368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvw_cancel_onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PictureCroppingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cropImageView = null;

        // Listeners are removed so the views no longer call into the released activity.
        view2131230783.setOnClickListener(null);
        view2131230783 = null;
        view2131231368.setOnClickListener(null);
        view2131231368 = null;
    }
}
