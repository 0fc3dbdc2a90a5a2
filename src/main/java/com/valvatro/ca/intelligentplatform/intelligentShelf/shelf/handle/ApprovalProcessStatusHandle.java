/*
 * Renders an approval status as a coloured label on a TextView. The constructor uses ButterKnife
 * to bind colours and drawables from the given view's context. initViewStatus first turns the
 * numeric status into a display type based on the signed-in user's role. It then turns that type
 * into a label text, a text colour and a rounded background.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;

public class ApprovalProcessStatusHandle {

    @BindColor(R.color.cl_f07320)
    int cl_f07320;
    @BindColor(R.color.cl_2078f0)
    int cl_2078f0;
    @BindColor(R.color.cl_cc2821)
    int cl_cc2821;
    @BindColor(R.color.cl_999999)
    int cl_999999;
    @BindColor(R.color.white)
    int cl_white;

    @BindDrawable(R.drawable.shape_bg_ffedca_round)
    Drawable shape_bg_ffedca_round;
    @BindDrawable(R.drawable.shape_bg_d6ebfe_round)
    Drawable shape_bg_d6ebfe_round;
    @BindDrawable(R.drawable.shape_bg_ffdcdb_round)
    Drawable shape_bg_ffdcdb_round;
    @BindDrawable(R.drawable.shape_bg_efefef_round)
    Drawable shape_bg_efefef_round;
    @BindDrawable(R.drawable.shape_bg_cc2821_radius_3)
    Drawable shape_bg_cc2821_radius_3;
    @BindDrawable(R.drawable.shape_line_cc2821_radius_3)
    Drawable shape_line_cc2821_radius_3;

    /**
     * Only resources are bound, not child views, so the view serves just as a source of context.
     */
    public ApprovalProcessStatusHandle(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * A role not checked below keeps type 0 for every status except 5. For example, an area
     * manager with status 6 gets type 5. A product operation specialist with status 6 matches no
     * branch and keeps type 0.
     */
    public void initViewStatus(TextView tv_status, int status) {
        // Map the approval status to a display type depending on the current user's role
        UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
        int type = 0;
        if (userRole == UserRoleEnum.AREA_MANAGER || userRole == UserRoleEnum.BIG_AREA_MANAGER) {
            if (status == 1 || status == 3) {
                type = 2;
            } else if (status == 2 || status == 4) {
                type = 3;
            } else if(status==6){
                type = 5;
            }
        } else if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
            if (status == 3) {
                type = 1;
            } else if (status == 2 || status == 4) {
                type = 3;
            } else if (status == 1) {
                type = 2;
            }
        } else if (userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER2 || userRole == UserRoleEnum.SHOP_MANAGER) {
            if (status == 2 || status == 4) {
                type = 3;
            } else if (status == 1 || status == 3) {
                type = 2;
            }
        }
        // Status 5 overrides the role mapping and gives type 4 for every role, including roles
        // with no branch above.
        if(status==5){
            type = 4;
        }
        // A status that matched no branch falls into type 0. Types 0, 1 and 5 share the orange
        // text and background and differ only in label, while types 2, 3 and 4 use blue, red and
        // grey styling.
        if (type ==0) {
            tv_status.setText(StringUtils.getString(R.string.text_6));
            tv_status.setTextColor(cl_f07320);
            tv_status.setBackground(shape_bg_ffedca_round);
        } else if (type ==1) {
            tv_status.setText(StringUtils.getString(R.string.text_150));
            tv_status.setTextColor(cl_f07320);
            tv_status.setBackground(shape_bg_ffedca_round);
        } else if (type ==2) {
            tv_status.setText(StringUtils.getString(R.string.text_148));
            tv_status.setTextColor(cl_2078f0);
            tv_status.setBackground(shape_bg_d6ebfe_round);
        } else if (type ==3) {
            tv_status.setText(StringUtils.getString(R.string.text_149));
            tv_status.setTextColor(cl_cc2821);
            tv_status.setBackground(shape_bg_ffdcdb_round);
        }else if (type ==4) {
            tv_status.setText(StringUtils.getString(R.string.text_10));
            tv_status.setTextColor(cl_999999);
            tv_status.setBackground(shape_bg_efefef_round);
        }else if (type ==5) {
            tv_status.setText(StringUtils.getString(R.string.text_151));
            tv_status.setTextColor(cl_f07320);
            tv_status.setBackground(shape_bg_ffedca_round);
        }
    }
}
