/*
 * Gives typed access to the views of the single product info screen and holds its two bound
 * inputs: a GoodInfoBean with the product data and an EventListener for clicks. Static inflate and
 * bind factories pass the activity_single_product_info layout to ViewDataBinding, which creates
 * the concrete binding. That concrete class implements the abstract setters, which store the
 * inputs in the protected fields that the getters read back. Callers create the binding first,
 * then set the bean and listener so the views can be filled.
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
import com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.ca.intelligentplatform.view.PicViewPager;

/**
 * Each final view field is assigned once in the constructor and marked non-null, so the layout
 * must contain every one of these views.
 */
public abstract class ActivitySingleProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaThrTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView areaTwoTv;

  @NonNull
  public final TextView inventoryInTransitTv;

  @NonNull
  public final PicViewPager picViewPager;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView totalInventoryTv;

  @NonNull
  public final TextView tvwCombination;

  @NonNull
  public final TextView tvwCombinationName;

  @NonNull
  public final TextView tvwProductName;

  @NonNull
  public final TextView tvwStoreName;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Last bean passed to setGoodInfoBean, or null until that setter runs; the concrete class reads
   * it when it fills the text views.
   */
  @Bindable
  protected GoodInfoBean mGoodInfoBean;

  /**
   * Listener that the click callbacks forward to; while it is null, a click does nothing.
   */
  @Bindable
  protected SingleProductInfoDetailActivity.EventListener mListener;

  /**
   * The concrete class supplies these arguments in this exact order by casting entries of its view
   * array, so swapping two parameters of the same type would bind the wrong view without any
   * error.
   */
  protected ActivitySingleProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaThrTv, TextView areaTv, TextView areaTwoTv, TextView inventoryInTransitTv,
      PicViewPager picViewPager, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView totalInventoryTv, TextView tvwCombination,
      TextView tvwCombinationName, TextView tvwProductName, TextView tvwStoreName, View view0,
      View view1, View view10, View view11, View view2, View view3, View view4, View view5,
      View view6, View view7, View view8) {
    // _localFieldCount tells the base class how many observable inputs this binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaThrTv = areaThrTv;
    this.areaTv = areaTv;
    this.areaTwoTv = areaTwoTv;
    this.inventoryInTransitTv = inventoryInTransitTv;
    this.picViewPager = picViewPager;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.totalInventoryTv = totalInventoryTv;
    this.tvwCombination = tvwCombination;
    this.tvwCombinationName = tvwCombinationName;
    this.tvwProductName = tvwProductName;
    this.tvwStoreName = tvwStoreName;
    this.view0 = view0;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  public abstract void setGoodInfoBean(@Nullable GoodInfoBean GoodInfoBean);

  @Nullable
  public GoodInfoBean getGoodInfoBean() {
    return mGoodInfoBean;
  }

  public abstract void setListener(@Nullable SingleProductInfoDetailActivity.EventListener Listener);

  @Nullable
  public SingleProductInfoDetailActivity.EventListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_single_product_info and returns the binding created for
    // it, typed through the explicit type argument.
    return ViewDataBinding.<ActivitySingleProductInfoBinding>inflateInternal(inflater, R.layout.activity_single_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the variant above, but with no parent, so the inflated root gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivitySingleProductInfoBinding>inflateInternal(inflater, R.layout.activity_single_product_info, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view should be the root of
   * activity_single_product_info.
   */
  public static ActivitySingleProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleProductInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind call returns a general ViewDataBinding, so the cast narrows it; the layout
    // id selects which binding class is built.
    return (ActivitySingleProductInfoBinding)bind(component, view, R.layout.activity_single_product_info);
  }
}
