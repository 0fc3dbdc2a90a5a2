/*
 * Binds the web container of AssistantManagerActivity on top of its superclass's toolbar bindings,
 * and clears it again on unbind.
 */
package com.valvatro.ca.intelligentplatform.assistantManager;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;

public class AssistantManagerActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private AssistantManagerActivity target;

  @UiThread
  public AssistantManagerActivity_ViewBinding(AssistantManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantManagerActivity_ViewBinding(AssistantManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: the inflated layout must contain flt_web, or binding fails instead of
    // leaving the field null.
    target.flt_web = Utils.findRequiredViewAsType(source, R.id.flt_web, "field 'flt_web'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AssistantManagerActivity target = this.target;
    // A second unbind is rejected; this class clears its own field before super.unbind clears the
    // toolbar fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_web = null;

    super.unbind();
  }
}
