/*
 * Attaches a list row holder to its row view. The constructor finds the required edit field and
 * label in the row and resolves two color resources into the holder's int fields. unbind releases
 * the holder and its view references again.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class DisProportionSetUpRecycleView$MViewHolder_ViewBinding implements Unbinder {
    private DisProportionSetUpRecycleView.MViewHolder target;

    public DisProportionSetUpRecycleView$MViewHolder_ViewBinding(DisProportionSetUpRecycleView.MViewHolder target, View source) {
        this.target = target;
        target.edt_con = Utils.findRequiredViewAsType(source, R.id.edt_con, "field 'edt_con'", EditText.class);
        target.tvw_left_label = Utils.findRequiredViewAsType(source, R.id.tvw_left_label, "field 'tvw_left_label'", TextView.class);
        Context context = source.getContext();
        target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
        target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    }

    @Override
    public void unbind() {
        DisProportionSetUpRecycleView.MViewHolder target = this.target;
        // A second unbind call fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the view references are cleared; the resolved colors are plain ints and stay as
        // they are.
        target.edt_con = null;
        target.tvw_left_label = null;
    }
}
