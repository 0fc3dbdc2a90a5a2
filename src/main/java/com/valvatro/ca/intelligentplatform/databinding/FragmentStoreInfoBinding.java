/*
 * Declares the views of the fragment_store_info layout, two bindable variables (a StoreInfoBean
 * and a ShelfDisplayBean), and static factories that inflate or bind that layout. The setters are
 * abstract, so a concrete subclass decides how a new value marks bindings for update. The getters
 * just return the protected fields that the subclass writes. Every inflate and bind variant
 * resolves to the fragment_store_info layout id, and DataBindingUtil supplies the default
 * component when none is given.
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
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;

public abstract class FragmentStoreInfoBinding extends ViewDataBinding {

  @NonNull
  public final ConLRItemView clrArea;

  @NonNull
  public final ConLRItemView clrCity;

  @NonNull
  public final ConLRItemView clrCountry;

  @NonNull
  public final ConLRItemView clrProvince;

  @NonNull
  public final ConLRItemView clrShelf;

  @NonNull
  public final ConLRItemView clrSpaceBox;

  @NonNull
  public final StoreInfoItemView siCentralislandShelf;

  @NonNull
  public final StoreInfoItemView siSideRack;

  @NonNull
  public final TextView tvwAllDsNum;

  @NonNull
  public final TextView tvwDoorArea;

  @NonNull
  public final View viewDaLine;

  @NonNull
  public final View viewScLine;

  /**
   * Protected so the subclass setter can assign it; getStore returns whatever was last assigned
   * here.
   */
  @Bindable
  protected StoreInfoBean mStore;

  @Bindable
  protected ShelfDisplayBean mShelfDisplay;

  /**
   * The twelve views arrive already resolved and are kept as final fields; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConLRItemView clrArea, ConLRItemView clrCity, ConLRItemView clrCountry,
      ConLRItemView clrProvince, ConLRItemView clrShelf, ConLRItemView clrSpaceBox,
      StoreInfoItemView siCentralislandShelf, StoreInfoItemView siSideRack, TextView tvwAllDsNum,
      TextView tvwDoorArea, View viewDaLine, View viewScLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clrArea = clrArea;
    this.clrCity = clrCity;
    this.clrCountry = clrCountry;
    this.clrProvince = clrProvince;
    this.clrShelf = clrShelf;
    this.clrSpaceBox = clrSpaceBox;
    this.siCentralislandShelf = siCentralislandShelf;
    this.siSideRack = siSideRack;
    this.tvwAllDsNum = tvwAllDsNum;
    this.tvwDoorArea = tvwDoorArea;
    this.viewDaLine = viewDaLine;
    this.viewScLine = viewScLine;
  }

  public abstract void setStore(@Nullable StoreInfoBean store);

  @Nullable
  public StoreInfoBean getStore() {
    return mStore;
  }

  public abstract void setShelfDisplay(@Nullable ShelfDisplayBean shelfDisplay);

  @Nullable
  public ShelfDisplayBean getShelfDisplay() {
    return mShelfDisplay;
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentStoreInfoBinding>inflateInternal(inflater, R.layout.fragment_store_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentStoreInfoBinding>inflateInternal(inflater, R.layout.fragment_store_info, null, false, component);
  }

  public static FragmentStoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_store_info layout.
    return (FragmentStoreInfoBinding)bind(component, view, R.layout.fragment_store_info);
  }
}
