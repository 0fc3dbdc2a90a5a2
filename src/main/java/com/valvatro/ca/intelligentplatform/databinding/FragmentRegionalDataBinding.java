/*
 * Declares the views of the fragment_regional_data layout, plus static entry points that inflate
 * or bind that layout and return this typed binding. The constructor only stores the views it is
 * given; subclasses supply them from the mapped view tree. Every inflate variant ends in
 * inflateInternal with the same layout id. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.view.MarqueTextView;

public abstract class FragmentRegionalDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAscending;

  @NonNull
  public final ImageView ivDescending;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MarqueTextView tvType;

  @NonNull
  public final MarqueTextView tvTypeName;

  @NonNull
  public final MarqueTextView tvValueTotal;

  protected FragmentRegionalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAscending, ImageView ivDescending, LinearLayout llSelect,
      ConstraintLayout llSort, RecyclerView recyclerView, MarqueTextView tvType,
      MarqueTextView tvTypeName, MarqueTextView tvValueTotal) {
    // _localFieldCount is the number of observed objects the subclass tracks, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAscending = ivAscending;
    this.ivDescending = ivDescending;
    this.llSelect = llSelect;
    this.llSort = llSort;
    this.recyclerView = recyclerView;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.tvValueTotal = tvValueTotal;
  }

  @NonNull
  public static FragmentRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentRegionalDataBinding>inflateInternal(inflater, R.layout.fragment_regional_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentRegionalDataBinding>inflateInternal(inflater, R.layout.fragment_regional_data, null, false, component);
  }

  public static FragmentRegionalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegionalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_regional_data layout.
    return (FragmentRegionalDataBinding)bind(component, view, R.layout.fragment_regional_data);
  }
}
