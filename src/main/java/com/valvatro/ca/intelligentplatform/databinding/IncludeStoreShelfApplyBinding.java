/*
 * Declares the view fields and the two bindable variables of the store and shelf apply include,
 * plus the static inflate and bind entry points. A concrete subclass, chosen by layout id through
 * the data binding mapper, fills the fields from the inflated tree and implements the two setters.
 * The getters only return what those setters stored.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;

/**
 * Binding for R.layout.include_store_shelf_apply, the store and shelf rows of the apply screen.
 */
public abstract class IncludeStoreShelfApplyBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from the inflated tree and never reassigned.
   */
  @NonNull
  public final LinearLayout cltEditShelf;

  @NonNull
  public final ImageView ivwEditShelf;

  @NonNull
  public final StoreInfoItemView siCentralislandShelf;

  @NonNull
  public final StoreInfoItemView siDefaultShelfType;

  @NonNull
  public final StoreInfoItemView siShelfHigh;

  @NonNull
  public final StoreInfoItemView siSideRack;

  @NonNull
  public final StoreInfoItemView siSpaceBox;

  @NonNull
  public final StoreInfoItemView siStoreLength;

  @NonNull
  public final StoreInfoItemView siStoreLevel;

  @NonNull
  public final StoreInfoItemView siStoreWidth;

  @NonNull
  public final TextView tvwAllDsNum;

  @NonNull
  public final TextView tvwArea;

  @NonNull
  public final TextView tvwDoorArea;

  @NonNull
  public final TextView tvwEditShelf;

  @NonNull
  public final TextView tvwSetShelfRule;

  @NonNull
  public final TextView tvwShelfType;

  @NonNull
  public final TextView tvwStoreName;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDaLine;

  @NonNull
  public final View viewScLine;

  @NonNull
  public final View viewTypeLine;

  /**
   * Written by the subclass's setPresenter; null until that is called.
   */
  @Bindable
  protected StoreShelfApplyPresenter mPresenter;

  /**
   * Written by the subclass's setDetailBean; null until that is called.
   */
  @Bindable
  protected ShelfApprovalDetailBean mDetailBean;

  /**
   * _localFieldCount is how many observable objects the subclass tracks; the remaining parameters
   * are the layout's views in alphabetical order.
   */
  protected IncludeStoreShelfApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cltEditShelf, ImageView ivwEditShelf, StoreInfoItemView siCentralislandShelf, StoreInfoItemView siDefaultShelfType, StoreInfoItemView siShelfHigh, StoreInfoItemView siSideRack, StoreInfoItemView siSpaceBox, StoreInfoItemView siStoreLength, StoreInfoItemView siStoreLevel, StoreInfoItemView siStoreWidth, TextView tvwAllDsNum, TextView tvwArea, TextView tvwDoorArea, TextView tvwEditShelf, TextView tvwSetShelfRule, TextView tvwShelfType, TextView tvwStoreName, View view, View viewDaLine, View viewScLine, View viewTypeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cltEditShelf = cltEditShelf;
    this.ivwEditShelf = ivwEditShelf;
    this.siCentralislandShelf = siCentralislandShelf;
    this.siDefaultShelfType = siDefaultShelfType;
    this.siShelfHigh = siShelfHigh;
    this.siSideRack = siSideRack;
    this.siSpaceBox = siSpaceBox;
    this.siStoreLength = siStoreLength;
    this.siStoreLevel = siStoreLevel;
    this.siStoreWidth = siStoreWidth;
    this.tvwAllDsNum = tvwAllDsNum;
    this.tvwArea = tvwArea;
    this.tvwDoorArea = tvwDoorArea;
    this.tvwEditShelf = tvwEditShelf;
    this.tvwSetShelfRule = tvwSetShelfRule;
    this.tvwShelfType = tvwShelfType;
    this.tvwStoreName = tvwStoreName;
    this.view = view;
    this.viewDaLine = viewDaLine;
    this.viewScLine = viewScLine;
    this.viewTypeLine = viewTypeLine;
  }

  /**
   * Implementations must also update mPresenter, since getPresenter reads only that field.
   */
  public abstract void setPresenter(@Nullable StoreShelfApplyPresenter Presenter);

  @Nullable
  public StoreShelfApplyPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Same rule as setPresenter, for mDetailBean.
   */
  public abstract void setDetailBean(@Nullable ShelfApprovalDetailBean DetailBean);

  @Nullable
  public ShelfApprovalDetailBean getDetailBean() {
    return mDetailBean;
  }

  @NonNull
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_store_shelf_apply and returns the binding the mapper
    // creates for it; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<IncludeStoreShelfApplyBinding>inflateInternal(inflater, R.layout.include_store_shelf_apply, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout params are not applied until it is
    // added to a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeStoreShelfApplyBinding>inflateInternal(inflater, R.layout.include_store_shelf_apply, null, false, component);
  }

  /**
   * view must be the root of an include_store_shelf_apply layout, because the binding class is
   * looked up by that layout id.
   */
  public static IncludeStoreShelfApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStoreShelfApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the mapper returns this layout's binding for the view.
    return (IncludeStoreShelfApplyBinding)bind(component, view, R.layout.include_store_shelf_apply);
  }
}
