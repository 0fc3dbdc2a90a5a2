/*
 * ButterKnife binding for ShowPicActivity. It runs the toolbar base binding first, then looks up
 * the required PicViewPager by id. Unbind clears that field before delegating back to the base.
 */
package com.valvatro.ca.intelligentplatform.common;

import android.view.View;

import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.ca.intelligentplatform.view.PicViewPager;

public class ShowPicActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
    private ShowPicActivity target;

    public ShowPicActivity_ViewBinding(ShowPicActivity target) {
        // With no explicit source, views are searched in the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShowPicActivity_ViewBinding(ShowPicActivity target, View source) {
        super(target, source);

        this.target = target;

        target.vpg_list = Utils.findRequiredViewAsType(source, R.id.vpg_list, "field 'vpg_list'", PicViewPager.class);
    }

    @Override
    public void unbind() {
        ShowPicActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpg_list = null;

        super.unbind();
    }
}
