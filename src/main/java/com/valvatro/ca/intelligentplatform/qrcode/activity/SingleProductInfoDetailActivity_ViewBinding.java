/*
 * Wires three views of SingleProductInfoDetailActivity to its fields through ButterKnife. The
 * one-argument constructor searches from the window's decor view. Each lookup by id throws if the
 * view is missing or has another type. unbind nulls the fields and throws if it is called a second
 * time.
 */
package com.valvatro.ca.intelligentplatform.qrcode.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.ca.intelligentplatform.view.PicViewPager;

public class SingleProductInfoDetailActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
    private SingleProductInfoDetailActivity target;

    public SingleProductInfoDetailActivity_ViewBinding(SingleProductInfoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SingleProductInfoDetailActivity_ViewBinding(SingleProductInfoDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.picViewPager = Utils.findRequiredViewAsType(source, R.id.picViewPager, "field 'picViewPager'", PicViewPager.class);
        // The store_name field is bound to the view whose id is tvw_store_name.
        target.store_name = Utils.findRequiredViewAsType(source, R.id.tvw_store_name, "field 'store_name'", TextView.class);
        target.tvw_combination = Utils.findRequiredViewAsType(source, R.id.tvw_combination, "field 'tvw_combination'", TextView.class);
    }

    @Override
    public void unbind() {
        SingleProductInfoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind reaches the exception above.
        this.target = null;

        target.picViewPager = null;
        target.store_name = null;
        target.tvw_combination = null;

        super.unbind();
    }
}
