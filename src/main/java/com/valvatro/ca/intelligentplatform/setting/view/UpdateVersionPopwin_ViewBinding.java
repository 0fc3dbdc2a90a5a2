/*
 * Connects UpdateVersionPopwin to its inflated layout. It finds the version text, tips text, both
 * buttons and the divider by id, wires each button to the matching popup click method, and reads
 * the version label string. unbind reverses this by nulling the fields and detaching both click
 * listeners, and may be called only once.
 */
package com.valvatro.ca.intelligentplatform.setting.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class UpdateVersionPopwin_ViewBinding implements Unbinder {
  private UpdateVersionPopwin target;

  private View btnCancelView;
  private View btnConfirmView;

  public UpdateVersionPopwin_ViewBinding(UpdateVersionPopwin target) {
    // The popup is its own root view, so every lookup searches inside it.
    this(target, target);
  }

  public UpdateVersionPopwin_ViewBinding(final UpdateVersionPopwin target, View source) {
    this.target = target;

    View view;
    target.tvw_version = Utils.findRequiredViewAsType(source, R.id.tvw_version, "field 'tvw_version'", TextView.class);
    target.tvw_tips_content = Utils.findRequiredViewAsType(source, R.id.tvw_tips_content, "field 'tvw_tips_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // The button view is kept so that unbind can detach its listener later.
    btnCancelView = view;
    // Clicks are debounced, so a rapid double tap reaches btn_cancel_onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    target.view_btn_line = Utils.findRequiredView(source, R.id.view_btn_line, "field 'view_btn_line'");

    Context context = source.getContext();
    // Resolved once here and later combined with the version in the popup's onCreate.
    target.label_version_name = context.getResources().getString(R.string.label_version_name);
  }

  @Override
  public void unbind() {
    UpdateVersionPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_version = null;
    target.tvw_tips_content = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.view_btn_line = null;

    // Detaching the listeners removes the buttons' references back to the popup.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
