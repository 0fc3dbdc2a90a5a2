/*
 * Exposes the tab strip and page container of the activity_regional_data layout as non-null
 * fields, with static factories that inflate that layout or wrap a view already holding it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to a
 * deprecated twin. That twin passes the layout id to ViewDataBinding and casts the result. A
 * subclass fills both fields through the protected constructor.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityRegionalDataBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Views arrive already cast; the tab layout comes before the pager, matching field order.
   */
  protected ActivityRegionalDataBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
  /**
   * Passes root and attachToRoot through unchanged, so the result is either attached to root or
   * only sized for it, as with LayoutInflater.
   */
  @NonNull
  public static ActivityRegionalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityRegionalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ((ActivityRegionalDataBinding)ViewDataBinding.inflateInternal(inflater, com.valvatro.ca.intelligentplatform.R.layout.activity_regional_data, root, attachToRoot, component));
  }
  /**
   * Inflates with a null parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityRegionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ActivityRegionalDataBinding)ViewDataBinding.inflateInternal(inflater, com.valvatro.ca.intelligentplatform.R.layout.activity_regional_data, null, false, component));
  }
  /**
   * Wraps a view that already holds this layout instead of inflating a new tree.
   */
  public static ActivityRegionalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRegionalDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegionalDataBinding)bind(component, view, com.valvatro.ca.intelligentplatform.R.layout.activity_regional_data);
  }
}
