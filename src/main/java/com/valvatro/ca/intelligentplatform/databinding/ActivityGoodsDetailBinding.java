/*
 * Exposes forty-two views of the activity_goods_detail layout as non-null final fields: one
 * FrameLayout, one ImageView, one LinearLayout and thirty-nine TextViews. It also supplies static
 * factories that inflate that layout or wrap a view already holding it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to a deprecated twin. That twin
 * passes the layout id to ViewDataBinding and casts the result. A subclass maps the inflated views
 * and fills every field through the protected constructor in declaration order.
 */
package com.valvatro.ca.intelligentplatform.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityGoodsDetailBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout flData;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final LinearLayout llParent;
  /**
   * tvCode1 to tvCode7 are declared in number order, but the subclass reads them from slots that
   * are not in that order, so match each field by its view id.
   */
  @NonNull
  public final TextView tvCode1;
  @NonNull
  public final TextView tvCode2;
  @NonNull
  public final TextView tvCode3;
  @NonNull
  public final TextView tvCode4;
  @NonNull
  public final TextView tvCode5;
  @NonNull
  public final TextView tvCode6;
  @NonNull
  public final TextView tvCode7;
  @NonNull
  public final TextView tvGoodsName;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvRetailPrice;
  @NonNull
  public final TextView tvStoreName;
  @NonNull
  public final TextView tvTag;
  /**
   * Only four type fields exist, numbered 21, 22, 23 and 8, and they are listed in name order
   * rather than numeric order.
   */
  @NonNull
  public final TextView tvType21;
  @NonNull
  public final TextView tvType22;
  @NonNull
  public final TextView tvType23;
  @NonNull
  public final TextView tvType8;
  /**
   * Value fields sort as strings, so tvValue10 through tvValue19 sit between tvValue1 and
   * tvValue2, and the constructor parameters keep the same order.
   */
  @NonNull
  public final TextView tvValue1;
  @NonNull
  public final TextView tvValue10;
  @NonNull
  public final TextView tvValue11;
  @NonNull
  public final TextView tvValue12;
  @NonNull
  public final TextView tvValue13;
  @NonNull
  public final TextView tvValue14;
  @NonNull
  public final TextView tvValue15;
  @NonNull
  public final TextView tvValue16;
  @NonNull
  public final TextView tvValue17;
  @NonNull
  public final TextView tvValue18;
  @NonNull
  public final TextView tvValue19;
  @NonNull
  public final TextView tvValue2;
  @NonNull
  public final TextView tvValue20;
  @NonNull
  public final TextView tvValue21;
  @NonNull
  public final TextView tvValue22;
  @NonNull
  public final TextView tvValue23;
  @NonNull
  public final TextView tvValue3;
  @NonNull
  public final TextView tvValue4;
  @NonNull
  public final TextView tvValue5;
  @NonNull
  public final TextView tvValue6;
  @NonNull
  public final TextView tvValue7;
  @NonNull
  public final TextView tvValue8;
  @NonNull
  public final TextView tvValue9;
  /**
   * Takes all forty-two views in field declaration order. Thirty-nine of them share the TextView
   * type, so swapping two TextView arguments still compiles but shows text in the wrong place;
   * callers must keep the order exact.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout flData, ImageView ivImage, LinearLayout llParent, TextView tvCode1,
      TextView tvCode2, TextView tvCode3, TextView tvCode4, TextView tvCode5, TextView tvCode6,
      TextView tvCode7, TextView tvGoodsName, TextView tvPrice, TextView tvRetailPrice,
      TextView tvStoreName, TextView tvTag, TextView tvType21, TextView tvType22,
      TextView tvType23, TextView tvType8, TextView tvValue1, TextView tvValue10,
      TextView tvValue11, TextView tvValue12, TextView tvValue13, TextView tvValue14,
      TextView tvValue15, TextView tvValue16, TextView tvValue17, TextView tvValue18,
      TextView tvValue19, TextView tvValue2, TextView tvValue20, TextView tvValue21,
      TextView tvValue22, TextView tvValue23, TextView tvValue3, TextView tvValue4,
      TextView tvValue5, TextView tvValue6, TextView tvValue7, TextView tvValue8,
      TextView tvValue9) {
    // Runs first, since Java requires the superclass to be set up before any field assignment
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.flData = flData;
    this.ivImage = ivImage;
    this.llParent = llParent;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvCode7 = tvCode7;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvRetailPrice = tvRetailPrice;
    this.tvStoreName = tvStoreName;
    this.tvTag = tvTag;
    this.tvType21 = tvType21;
    this.tvType22 = tvType22;
    this.tvType23 = tvType23;
    this.tvType8 = tvType8;
    this.tvValue1 = tvValue1;
    this.tvValue10 = tvValue10;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue13 = tvValue13;
    this.tvValue14 = tvValue14;
    this.tvValue15 = tvValue15;
    this.tvValue16 = tvValue16;
    this.tvValue17 = tvValue17;
    this.tvValue18 = tvValue18;
    this.tvValue19 = tvValue19;
    this.tvValue2 = tvValue2;
    this.tvValue20 = tvValue20;
    this.tvValue21 = tvValue21;
    this.tvValue22 = tvValue22;
    this.tvValue23 = tvValue23;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
  }
  /**
   * Passes root and attachToRoot through unchanged, so the result is either attached to root or
   * only sized for it, as with LayoutInflater.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the three-argument form but with a caller-chosen component, which goes to
   * inflateInternal together with this layout's id.
   */
  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ((ActivityGoodsDetailBinding)ViewDataBinding.inflateInternal(inflater, com.valvatro.ca.intelligentplatform.R.layout.activity_goods_detail, root, attachToRoot, component));
  }
  /**
   * Inflates with a null parent and no attaching, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ActivityGoodsDetailBinding)ViewDataBinding.inflateInternal(inflater, com.valvatro.ca.intelligentplatform.R.layout.activity_goods_detail, null, false, component));
  }
  /**
   * Wraps a view that already holds this layout instead of inflating a new tree.
   */
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast assumes the view was inflated from activity_goods_detail, the layout id passed here.
   */
  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsDetailBinding)bind(component, view, com.valvatro.ca.intelligentplatform.R.layout.activity_goods_detail);
  }
}
