/*
 * Wires MainActivity's views. It looks up two text views and the module list by id, failing at
 * once if one is missing or of the wrong type, and attaches a debounced click on the settings icon
 * that calls btn_setting_onClick. unbind reverses this exactly once by clearing the fields and the
 * listener.
 */
package com.valvatro.ca.intelligentplatform.mainpage.activtity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.setting.view.MainListRecycleView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View view7f08010d;

    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is used as the root, so lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.tvw_display_name = Utils.findRequiredViewAsType(source, R.id.tvw_display_name, "field 'tvw_display_name'", TextView.class);
        target.tvw_login_name = Utils.findRequiredViewAsType(source, R.id.tvw_login_name, "field 'tvw_login_name'", TextView.class);
        target.rcv_main_list = Utils.findRequiredViewAsType(source, R.id.rcv_main_list, "field 'rcv_main_list'", MainListRecycleView.class);
        view = Utils.findRequiredView(source, R.id.ivw_setting, "method 'btn_setting_onClick'");
        view7f08010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.btn_setting_onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvw_display_name = null;
        target.tvw_login_name = null;
        target.rcv_main_list = null;

        view7f08010d.setOnClickListener(null);
        view7f08010d = null;
    }
}
