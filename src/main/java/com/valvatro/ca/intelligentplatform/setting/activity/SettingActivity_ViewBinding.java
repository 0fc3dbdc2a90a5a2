/*
 * Binds SettingActivity's views and click handlers from a root view. The constructor looks up each
 * required view by id, stores four of them in the activity's fields and attaches click listeners
 * to four views that forward to the activity's onClick methods. It also loads one string resource.
 * unbind undoes this: it clears the activity fields and the click listeners, then lets the base
 * class clear the toolbar bindings.
 */
package com.valvatro.ca.intelligentplatform.setting.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private SettingActivity target;

    private View viewTvwMessageSetting;
    private View viewTvwBuildCode;
    private View viewTvwResetPassword;
    private View viewBtnLoginOut;

    /**
     * Without an explicit root, views are searched in the activity window's decor view.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // The base class binds the toolbar views first; the fields below belong to this screen
        // only.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, using the description string in the error
        // message.
        view = Utils.findRequiredView(source, R.id.tvw_message_setting, "field 'tvw_message_setting' and method 'tvw_message_setting_onClick'");
        target.tvw_message_setting = Utils.castView(view, R.id.tvw_message_setting, "field 'tvw_message_setting'", TextView.class);
        // The view is kept here so unbind can remove its listener after the activity field has
        // been cleared.
        viewTvwMessageSetting = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvw_message_setting_onClick();
            }
        });
        // This entry is bound only as a field and has no click handler.
        target.tvw_msg_setting = Utils.findRequiredViewAsType(source, R.id.tvw_msg_setting, "field 'tvw_msg_setting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvw_build_code, "field 'tvw_build_code' and method 'tvw_build_code_onClick'");
        target.tvw_build_code = Utils.castView(view, R.id.tvw_build_code, "field 'tvw_build_code'", TextView.class);
        viewTvwBuildCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvw_build_code_onClick();
            }
        });
        target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
        // Reset-password and logout are bound only for clicks and are never stored in activity
        // fields.
        view = Utils.findRequiredView(source, R.id.tvw_reset_password, "method 'tvw_reset_password_onClick'");
        viewTvwResetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvw_reset_password_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'btn_login_out_onClick'");
        viewBtnLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_login_out_onClick();
            }
        });

        // The string is read from the source view's context, so it follows that context's locale
        // and configuration.
        Resources res = source.getContext().getResources();
        target.tip_is_new_version = res.getString(R.string.tip_is_new_version);

    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind twice fails here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvw_message_setting = null;
        target.tvw_msg_setting = null;
        target.tvw_build_code = null;
        target.view_point = null;

        // Removing the listeners drops their references to the activity, which is captured by the
        // anonymous listener classes.
        viewTvwMessageSetting.setOnClickListener(null);
        viewTvwMessageSetting = null;
        viewTvwBuildCode.setOnClickListener(null);
        viewTvwBuildCode = null;
        viewTvwResetPassword.setOnClickListener(null);
        viewTvwResetPassword = null;
        viewBtnLoginOut.setOnClickListener(null);
        viewBtnLoginOut = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
