/*
 * Exposes the views of the activity_approval_list layout as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view that already holds it. Each inflate or
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards it to its deprecated twin. That twin hands the layout id to ViewDataBinding and casts
 * the result back to this type. A concrete subclass fills the fields through the protected
 * constructor.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;

public abstract class ActivityApprovalListBinding extends android.databinding.ViewDataBinding {
  /**
   * Unlike the other view fields this one is marked nullable, so check it before use.
   */
  @Nullable
  public final View include;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final View viewLine1;
  @NonNull
  public final ShelfInfoRecycleView viewShelfInfoList;
  /**
   * Receives each view already cast to its type; the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityApprovalListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View include, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      TabLayout tabLayout, View viewLine1, ShelfInfoRecycleView viewShelfInfoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewLine1 = viewLine1;
    this.viewShelfInfoList = viewShelfInfoList;
  }
  /**
   * Passes root and attachToRoot through unchanged, so the result is either attached to root or
   * only sized for it, as with LayoutInflater.
   */
  @NonNull
  public static ActivityApprovalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityApprovalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ((ActivityApprovalListBinding)ViewDataBinding.inflateInternal(inflater, com.valvatro.ca.intelligentplatform.R.layout.activity_approval_list, root, attachToRoot, component));
  }
  /**
   * Inflates with a null parent and no attaching, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  public static ActivityApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ActivityApprovalListBinding)ViewDataBinding.inflateInternal(inflater, com.valvatro.ca.intelligentplatform.R.layout.activity_approval_list, null, false, component));
  }
  /**
   * Wraps a view that already holds this layout instead of inflating a new tree.
   */
  public static ActivityApprovalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityApprovalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApprovalListBinding)bind(component, view, com.valvatro.ca.intelligentplatform.R.layout.activity_approval_list);
  }
}
