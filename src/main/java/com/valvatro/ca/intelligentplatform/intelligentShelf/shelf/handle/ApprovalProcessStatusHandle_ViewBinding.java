/*
 * Fills ApprovalProcessStatusHandle with its colours and drawables, resolving each resource id
 * from a context through ContextCompat. Only resources are assigned, with no views or listeners,
 * so unbind has nothing to release and is left empty.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.valvatro.ca.intelligentplatform.R;

public class ApprovalProcessStatusHandle_ViewBinding implements Unbinder {

    @Deprecated
    public ApprovalProcessStatusHandle_ViewBinding(ApprovalProcessStatusHandle target, View source) {
        this(target, source.getContext());
    }

    /**
     * Fills every bound colour and drawable field at once during construction, so nothing is
     * looked up later.
     */
    public ApprovalProcessStatusHandle_ViewBinding(ApprovalProcessStatusHandle target, Context context) {
        target.cl_f07320 = ContextCompat.getColor(context, R.color.cl_f07320);
        target.cl_2078f0 = ContextCompat.getColor(context, R.color.cl_2078f0);
        target.cl_cc2821 = ContextCompat.getColor(context, R.color.cl_cc2821);
        target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
        target.cl_white = ContextCompat.getColor(context, R.color.white);

        target.shape_bg_ffedca_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffedca_round);
        target.shape_bg_d6ebfe_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_d6ebfe_round);
        target.shape_bg_ffdcdb_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffdcdb_round);
        target.shape_bg_efefef_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_efefef_round);

        target.shape_bg_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_bg_cc2821_radius_3);
        target.shape_line_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_cc2821_radius_3);
    }

    @Override
    public void unbind() {
    }
}
