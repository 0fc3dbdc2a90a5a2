/*
 * Gives typed access to the views of the store shelf apply screen and holds two bound inputs: a
 * ShelfApprovalDetailBean and a StoreShelfApplyPresenter. The included layout comes with its own
 * binding, which the constructor links to this one as a contained binding. Static inflate and bind
 * factories pass the activity_store_shelf_apply layout to ViewDataBinding, which creates the
 * concrete class that implements the two setters.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;

public abstract class ActivityStoreShelfApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddStoreShelf;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The binding for the included shelf apply layout, reached through this field rather than as
   * loose views.
   */
  @NonNull
  public final IncludeStoreShelfApplyBinding includeStoreShelfApply;

  @NonNull
  public final TextView textView3;

  /**
   * Both inputs stay null until their setters run; the getters only return what was stored.
   */
  @Bindable
  protected ShelfApprovalDetailBean mDetailBean;

  @Bindable
  protected StoreShelfApplyPresenter mPresenter;

  protected ActivityStoreShelfApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddStoreShelf, ConstraintLayout clContainer,
      IncludeStoreShelfApplyBinding includeStoreShelfApply, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddStoreShelf = btnAddStoreShelf;
    this.clContainer = clContainer;
    this.includeStoreShelfApply = includeStoreShelfApply;
    // This passes the field assigned just above, so it must come after that assignment; it links
    // the included layout's binding to this one.
    setContainedBinding(this.includeStoreShelfApply);
    this.textView3 = textView3;
  }

  public abstract void setDetailBean(@Nullable ShelfApprovalDetailBean DetailBean);

  @Nullable
  public ShelfApprovalDetailBean getDetailBean() {
    return mDetailBean;
  }

  public abstract void setPresenter(@Nullable StoreShelfApplyPresenter Presenter);

  @Nullable
  public StoreShelfApplyPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component; with attachToRoot false, the inflated view is not added to root.
   */
  @NonNull
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_store_shelf_apply and returns the binding created for it,
    // typed through the explicit type argument.
    return ViewDataBinding.<ActivityStoreShelfApplyBinding>inflateInternal(inflater, R.layout.activity_store_shelf_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreShelfApplyBinding>inflateInternal(inflater, R.layout.activity_store_shelf_apply, null, false, component);
  }

  /**
   * Binds an existing view, which should be the root of activity_store_shelf_apply.
   */
  public static ActivityStoreShelfApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreShelfApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that the library bind call returns.
    return (ActivityStoreShelfApplyBinding)bind(component, view, R.layout.activity_store_shelf_apply);
  }
}
