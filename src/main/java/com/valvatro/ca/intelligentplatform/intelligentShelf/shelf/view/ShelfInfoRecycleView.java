/*
 * Shows ShelfDisplayBean rows whose buttons, texts and swipe-to-delete depend on the current user
 * role and each item's approval status. The view creates its own MAdapter, which tracks open swipe
 * rows through SwipeItemRecyclerMangerImpl. Each MViewHolder.setValue registers its row with that
 * manager, fills the texts and derives the control button, the relaunch or withdraw button and
 * swipe availability. These choices are stored as view tags and read back by the click handlers,
 * which report the bound position to ShelfInfoRecycleViewListener or open
 * ShelfApprovalDetailActivity. onInterceptTouchEvent leaves mostly horizontal drags to the rows.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.ApprovalProcessStatusHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity.ShelfApprovalDetailActivity;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.util.List;

public class ShelfInfoRecycleView extends CustomRecycleView<ShelfDisplayBean> {
    /**
     * Receives row actions; while it is null every button handler does nothing, including the one
     * that opens the approval detail screen.
     */
    private ShelfInfoRecycleViewListener shelfInfoRecycleViewListener;
    /**
     * Shared by every swipe-enabled row; opening one row tells the adapter to close any other open
     * row.
     */
    private SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {

        }

        @Override
        public void onOpen(SwipeLayout layout) {
            ((MAdapter) adapter).closeAllExcept(layout);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        @Override
        public void onClose(SwipeLayout layout) {

        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

        }
    };
    /**
     * Optional; told the position when a whole row is tapped.
     */
    private ViewHandleListener viewHandleListener;
    /**
     * Touch-down coordinates kept between intercept calls so each move is measured against the
     * start of the gesture.
     */
    private float downX;
    private float downY;
    public ShelfInfoRecycleView(Context context) {
        super(context);
    }

    public ShelfInfoRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfInfoRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter must be an MAdapter, because the swipe listener and every holder cast the
        // inherited adapter field to it.
        adapter = new MAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                LogUtils.d("onInterceptTouchEvent", "ACTION_DOWN x:" + ev.getX() + " y:" + ev.getY());
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, not from the previous move. Example:
                // down at (100, 200) and move at (130, 210) gives x=30, y=10 and a ratio of 3, so
                // the list does not intercept. A move to (110, 230) gives a ratio of about 0.33,
                // and RecyclerView's normal logic decides.
                float x = ev.getX() - downX;
                float y = ev.getY() - downY;
                // mostly horizontal moves are left to the swipe layouts
                if (y == 0 || Math.abs(x / y) > 1) {
                    return false;
                }
                LogUtils.d("onInterceptTouchEvent", "ACTION_MOVE x:" + x + " y:" + y);
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.d("onInterceptTouchEvent", "ACTION_UP");
                break;
        }
        // Down, up and mostly vertical moves fall through to RecyclerView's own interception, so
        // vertical scrolling still works.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_shelf_display_info);
        // Forces rows to full width and content height.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    /**
     * One list row. ShelfInfoRecycleView$MViewHolder_ViewBinding fills in its views, colors and
     * drawables and routes relaunch and delete clicks to the handlers below.
     */
    public class MViewHolder extends CustomViewHolder {
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.tvw_title)
        TextView tvw_title;
        @BindView(R.id.tvw_status)
        TextView tvw_status;
        @BindView(R.id.tvw_control)
        TextView tvw_control;
        @BindView(R.id.tvw_date)
        TextView tvw_date;
        @BindView(R.id.tvw_relaunch)
        TextView tvw_relaunch;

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
         * Adapter position from the most recent setValue; the button handlers report this value.
         */
        private int position;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            ((MAdapter) adapter).bindView(itemView, position);
            this.position = position;
            // A new listener is made on each bind and captures the parameter position, so a
            // recycled row reports its current item.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHandleListener != null){
                        viewHandleListener.itemClick(position);
                    }
                }
            });
            ShelfDisplayBean data = dataList.get(position);
            tvw_title.setText(data.getTitle());
            tvw_date.setText(data.getActionDate());
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            // Without a role only the title and date are set; status text, buttons and swipe state
            // are not touched in this bind.
            if (userRole == null) return;
            int approvalStatus = data.getApprovalStatus();

            new ApprovalProcessStatusHandle(itemView).initViewStatus(tvw_status, approvalStatus);

            initViewControl(approvalStatus);
            initViewRelaunch(approvalStatus);

            initItemViewDelete(approvalStatus);

            // Set again on each bind so a tap carries this bind's bean, which the approval-detail
            // branch passes on.
            tvw_control.setOnClickListener(v -> tvw_control_onClick(data));
        }

        /**
         * Picks the control button mode: 0 edit, 1 the default text_9 mode, 2 the text_183 mode.
         * Example: AREA_MANAGER with status 2 gets 0, PRODUCT_OPERATION_SPECIALIST with status 3
         * gets 2, and AREA_MANAGER with status 3 or any other role stays at 1.
         */
        private void initViewControl(int approvalStatus) {
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            int type = 1;
            if (userRole == UserRoleEnum.AREA_MANAGER ||
                    userRole == UserRoleEnum.BIG_AREA_MANAGER ||
                    userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
                if (approvalStatus == 0 ||
                        approvalStatus == 2 ||
                        approvalStatus == 4 ||
                        approvalStatus == 6) {
                    type = 0;//编辑
                }

                if ((approvalStatus == 1 ||
                        approvalStatus == 3) &&
                        userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
                    type = 2;
                }
            }

            // The mode is kept as an Integer tag; tvw_control_onClick casts it back to int to
            // decide what a tap does.
            tvw_control.setTag(type);
            // Mode 0 is a filled red button with white text; modes 1 and 2 share the outlined red
            // style and differ only in their text.
            if (type == 0) {
                tvw_control.setText(StringUtils.getString(R.string.edit));
                tvw_control.setTextColor(cl_white);
                tvw_control.setBackground(shape_bg_cc2821_radius_3);
            } else if (type == 1) {
                tvw_control.setText(StringUtils.getString(R.string.text_9));
                tvw_control.setTextColor(cl_cc2821);
                tvw_control.setBackground(shape_line_cc2821_radius_3);
            } else if (type == 2) {
                tvw_control.setText(StringUtils.getString(R.string.text_183));
                tvw_control.setTextColor(cl_cc2821);
                tvw_control.setBackground(shape_line_cc2821_radius_3);
            }
        }

        private void initViewRelaunch(int mApprovalStatus) {
            // Hidden first because rows are recycled; it is shown again only in the cases below.
            // The string tag set here is what tvw_relaunch_onClick dispatches on.
            tvw_relaunch.setVisibility(View.GONE);
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            // Area and big-area managers get relaunch for status 5 and withdraw for statuses 1 and
            // 3.
            if (userRole == UserRoleEnum.AREA_MANAGER || userRole == UserRoleEnum.BIG_AREA_MANAGER) {
                if (mApprovalStatus == 5) {
                    tvw_relaunch.setTag("relaunch");
                    tvw_relaunch.setText(StringUtils.getString(R.string.text_8));
                    tvw_relaunch.setVisibility(View.VISIBLE);
                } else if(mApprovalStatus == 1 ||
                        mApprovalStatus == 3) {
                    tvw_relaunch.setVisibility(View.VISIBLE);
                    tvw_relaunch.setTag("withdraw");
                    tvw_relaunch.setText(StringUtils.getString(R.string.text_268));
                }
            }

            // Product operation specialists get only relaunch, and only for status 5.
            if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST &&
                    mApprovalStatus == 5) {
                tvw_relaunch.setTag("relaunch");
                tvw_relaunch.setText(StringUtils.getString(R.string.text_8));
                tvw_relaunch.setVisibility(View.VISIBLE);
            }
        }

        private void initItemViewDelete(int approvalStatus) {
            // Swipe, and with it the delete button, stays off unless it is turned back on below.
            // The role and status set that enables it is the same one that gives edit mode.
            swipeLayout.setSwipeEnabled(false);
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            if (userRole == UserRoleEnum.AREA_MANAGER ||
                    userRole == UserRoleEnum.BIG_AREA_MANAGER ||
                    userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
                if (approvalStatus == 0 ||
                        approvalStatus == 2 ||
                        approvalStatus == 4 ||
                        approvalStatus == 6) {
                    swipeLayout.setSwipeEnabled(true);
                    // Every enabled row shares swipeListener.
                    swipeLayout.addSwipeListener(swipeListener);
                }
            }
        }

        public void tvw_control_onClick(ShelfDisplayBean data) {
            if (shelfInfoRecycleViewListener != null) {
                // The tag is an Integer here because initViewControl sets it in the same bind that
                // installs this click listener.
                int status = (int) tvw_control.getTag();
                if (status == 0){
                    shelfInfoRecycleViewListener.editInfo(position);
                }else if (status == 2){
                    // Mode 2 opens the approval detail screen with the whole bean; KEY_SWITCHTAB
                    // is added only for the listed roles.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ShelfDisplayBean", data);
                    UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
                    if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST ||
                            userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER ||
                            userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER2 ||
                            userRole == UserRoleEnum.SHOP_MANAGER
                            ) {
                        bundle.putInt("KEY_SWITCHTAB", 1);
                    }
                    new NavigationComponent(tvw_control.getContext())
                            .readyGo(ShelfApprovalDetailActivity.class, bundle);
                }else {
                    // Mode 1 and any other value fall back to checkInfo.
                    shelfInfoRecycleViewListener.checkInfo(position);
                }
            }
        }

        @OnClick(R.id.tvw_relaunch)
        public void tvw_relaunch_onClick(View view) {
            if (shelfInfoRecycleViewListener != null) {
                // The tag is null if this row was never given relaunch or withdraw; comparing from
                // the literal side then matches neither branch.
                String s = (String) view.getTag();
                if ("relaunch".equals(s)) {
                    shelfInfoRecycleViewListener.relaunchInfo(position);
                } else if ("withdraw".equals(s)) {
                    shelfInfoRecycleViewListener.withdrawInfo(position);
                }
            }
        }

        @OnClick(R.id.btnDelete)
        public void btnDelete_onClick() {
            if (shelfInfoRecycleViewListener != null) {
                // The row is closed before deleteInfo so no open swipe state is left on a view
                // that will be reused.
                swipeLayout.close();
                shelfInfoRecycleViewListener.deleteInfo(position);
            }
        }


    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    /**
     * Puts SwipeItemRecyclerMangerImpl behind the list adapter: each swipe interface method
     * forwards to mItemManger, which records which positions are open.
     */
    private class MAdapter extends CustomAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {
        private SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

        public void bindView(View convertView, int position) {
            mItemManger.bindView(convertView, position);
        }

        @Override
        public void openItem(int position) {
            mItemManger.openItem(position);
        }

        @Override
        public void closeItem(int position) {
            mItemManger.closeItem(position);
        }

        @Override
        public void closeAllExcept(SwipeLayout layout) {
            mItemManger.closeAllExcept(layout);
        }

        @Override
        public void closeAllItems() {
            mItemManger.closeAllItems();
        }

        @Override
        public List<Integer> getOpenItems() {
            return mItemManger.getOpenItems();
        }

        @Override
        public List<SwipeLayout> getOpenLayouts() {
            return mItemManger.getOpenLayouts();
        }

        @Override
        public void removeShownLayouts(SwipeLayout layout) {
            mItemManger.removeShownLayouts(layout);
        }

        @Override
        public boolean isOpen(int position) {
            return mItemManger.isOpen(position);
        }

        @Override
        public Attributes.Mode getMode() {
            return mItemManger.getMode();
        }

        @Override
        public void setMode(Attributes.Mode mode) {
            mItemManger.setMode(mode);
        }

        /**
         * Tells the item manager which child id in each row is the SwipeLayout; it must match the
         * id used in item_shelf_display_info.
         */
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipeLayout;
        }

    }

    public void setShelfInfoRecycleViewListener(ShelfInfoRecycleViewListener shelfInfoRecycleViewListener) {
        this.shelfInfoRecycleViewListener = shelfInfoRecycleViewListener;
    }

    /**
     * Each callback gets the adapter position stored at the row's last bind, not the bean.
     */
    public interface ShelfInfoRecycleViewListener {
        void checkInfo(int position);

        void editInfo(int position);

        void relaunchInfo(int position);

        void withdrawInfo(int position);

        void deleteInfo(int position);
    }
}
