/*
 * Floating action bar shown above a ShelfDragView that offers the shelf's action buttons. show
 * reads the shelf's bean and state from the drag view and sets the label. It then hides or shows
 * each button by shelf code and bean flags, and sizes the popup by the number of visible buttons.
 * The popup is placed centred above the shelf, clamped to the screen, with a pointer view aimed at
 * the shelf's centre. Each button only forwards its click to the listener set through
 * setShelfAddCropPopwinListener.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ShelfAddCropPopwin extends PopupWindow {

    private Context context;

    private View popwin_view;

    @BindView(R.id.view_point)
    View view_point;

    @BindView(R.id.pop_bg)
    ConstraintLayout pop_bg;

    @BindView(R.id.tvw_crop)
    TextView tvw_crop;
    @BindView(R.id.tvw_delete)
    TextView tvw_delete;
    @BindView(R.id.tvw_whirling)
    TextView tvw_whirling;
    @BindView(R.id.tvw_edit)
    TextView tvw_edit;
    @BindView(R.id.tvw_add_arrow)
    TextView tvw_add_arrow;
    @BindDimen(R.dimen.shelf_edit_crop_width)
    float shelf_edit_crop_width;
    @BindView(R.id.tvw_scale)
    TextView tvw_scale;

    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.view_line_4)
    View view_line_4;
    @BindView(R.id.view_line_5)
    View view_line_5;

    @BindView(R.id.tvw_shelf_name)
    TextView tvw_shelf_name;

    private int functionCount;

    public ShelfAddCropPopwin(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the root's layout params are dropped; the popup's size
        // comes from setWidth and setHeight below.
        popwin_view = LayoutInflater.from(context).inflate(R.layout.popwin_shelf_edit_crop, null);
        popwin_view.setBackgroundColor(Color.TRANSPARENT);
        ButterKnife.bind(this, popwin_view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setTouchable(true);
        // A focusable PopupWindow takes key events, so the back key can dismiss it.
        setFocusable(true); //设置PopupWindow可获得焦点
        setContentView(popwin_view);

    }

    /**
     * Counts visible action buttons; each takes 60dp of popup width. The fifth entry reads
     * tvw_scale's visibility.
     */
    private int getFunctionBtnCount() {

        int tvw_crop_visibility = tvw_crop.getVisibility();
        int tvw_delete_visibility = tvw_delete.getVisibility();
        int tvw_whirling_visibility = tvw_whirling.getVisibility();
        int tvw_edit_visibility = tvw_edit.getVisibility();
        int tvw_scale_visibility = tvw_scale.getVisibility();

        // Only these five buttons are counted; the visibility of tvw_add_arrow does not change the
        // popup width.
        List<Integer> visibilities = new ArrayList<>();
        List<Integer> visibles = new ArrayList<>();
        visibilities.add(tvw_crop_visibility);
        visibilities.add(tvw_delete_visibility);
        visibilities.add(tvw_whirling_visibility);
        visibilities.add(tvw_edit_visibility);
        visibilities.add(tvw_scale_visibility);

        // Only VISIBLE counts, so INVISIBLE and GONE buttons are both left out. For example, crop
        // and delete visible with the rest gone gives 2.
        for (Integer visibility : visibilities) {
            if (visibility == View.VISIBLE) {
                visibles.add(visibility);
            }
        }

        return visibles.size();
    }

    public void show(ShelfDragView shelfDragView) {

        // The bean is read without a null check, so the drag view must already carry one.
        ShelfInfoBean shelfInfoBean = shelfDragView.getShelfInfoBean();

        // The label starts as the shelf name; the two checks below can replace it, and the later
        // one wins.
        tvw_shelf_name.setText(shelfInfoBean.getShelfName());

        // OTHER_DISPLAY_SECEN shelves show their detail remark instead of the name.
        if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            tvw_shelf_name.setText(shelfInfoBean.getShelfDetailRemark());
        }

        //关联背贴
        if(shelfDragView.isRelated() != null){
            // Uses at most the first 4 characters of the name.
            String shelfName = shelfInfoBean.getShelfName().substring(0, Math.min(4, shelfInfoBean.getShelfName().length()));
            // Overrides both labels above with the shortened name plus a fixed suffix. A
            // six-character name keeps four characters, while a three-character name is kept
            // whole. getShelfName must not be null.
            String substring = shelfName + " - "+"太空箱";
            tvw_shelf_name.setText(substring);
        }

        // Groups the five shelf codes that get per-code button rules below; any other code goes
        // straight to the flag-based rules after this block.
        boolean isLight = ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())
                || ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())
                || ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())
                || ShelfColorEnum.CASHIER.shelfCode.equals(shelfInfoBean.getShelfCode())
                || ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode());
        if (isLight) {

            // For an arrow, scale is the only button switched on here, together with its divider.
            if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {

                view_line_2.setVisibility(View.GONE);
                tvw_whirling.setVisibility(View.GONE);

                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);

                view_line_4.setVisibility(View.VISIBLE);
                tvw_scale.setVisibility(View.VISIBLE);

                view_line_5.setVisibility(View.GONE);
                tvw_edit.setVisibility(View.GONE);

            }

            // Cashier and space-box shelves lose edit and add-arrow; space-box shelves get further
            // rules in the next block.
            if (ShelfColorEnum.CASHIER.shelfCode.equals(shelfInfoBean.getShelfCode()) || ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_5.setVisibility(View.GONE);
                tvw_edit.setVisibility(View.GONE);

                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);
            }

            //太空箱货架
            if(ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())){
                //确定货架是否被移动出区域
                if(shelfDragView.isSpaceBoxShelf()){
                    //关联背贴
                    if(shelfDragView.isRelated() != null){
                        // Whether the shelf is inside its area and whether it is related decide
                        // how many buttons a space-box shelf keeps.
                        view_line_3.setVisibility(View.GONE);
                        tvw_add_arrow.setVisibility(View.GONE);
                    }else {
                        //不是被动放进去的
                        view_line_3.setVisibility(View.GONE);
                        tvw_add_arrow.setVisibility(View.GONE);
                        view_line_4.setVisibility(View.GONE);
                        tvw_edit.setVisibility(View.GONE);
                    }
                }else {
                    //被动放进去的货架
                    view_line_3.setVisibility(View.GONE);
                    tvw_add_arrow.setVisibility(View.GONE);
                }
            }
            // Side shelves only lose add-arrow and its divider here.
            if(ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())){
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);
            }
            // OTHER_DISPLAY_SECEN shelves lose add-arrow but get scale and its divider switched
            // on.
            if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);
                view_line_4.setVisibility(View.VISIBLE);
                tvw_scale.setVisibility(View.VISIBLE);
            }
        }

        // These four lines run for every shelf code and override what the branches above set for
        // scale, its divider, add-arrow and whirling. Scale and its divider show only when isEdit
        // is non-zero, add-arrow only when getIsAddArrow is non-zero, and whirling is hidden in
        // every case.
        tvw_scale.setVisibility(shelfInfoBean.isEdit == 0 ? View.GONE : View.VISIBLE);
        view_line_4.setVisibility(shelfInfoBean.isEdit == 0 ? View.GONE : View.VISIBLE);
        tvw_add_arrow.setVisibility(shelfInfoBean.getIsAddArrow() == 0 ? View.GONE : View.VISIBLE);
        tvw_whirling.setVisibility(View.GONE);
        //计算功能按钮有多少个
        functionCount = getFunctionBtnCount();
        float scale = shelfDragView.getScale();

        int screenRealWidth = DisplayUtils.getScreenRealWidth(context);
        // Width is 60dp per counted button, so three visible buttons give 180dp and none gives 0.
        // The height is a fixed 102dp.
        int popWidth = DisplayUtils.dp2px(60) * functionCount;
        int popHeight = DisplayUtils.dp2px(102);

        int pointWidth = DisplayUtils.dp2px(15);

        // The drag view's size is multiplied by its scale so the centre matches the shelf as
        // drawn. A width of 200 at scale 1.5 gives 300; intValue drops any fraction.
        int viewWidth = Float.valueOf(shelfDragView.getWidth() * scale).intValue();
        int viewHeight = Float.valueOf(shelfDragView.getHeight() * scale).intValue();

        int[] xy = new int[2];
        shelfDragView.getLocationInWindow(xy);
        // For an arrow the anchor becomes its centre point and viewWidth is zeroed, so the popup
        // centres on that point instead of on the view's box.
        if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            Point arrowCenter = shelfDragView.getArrowCenter();
            xy[0] = arrowCenter.x;
            xy[1] = arrowCenter.y;

            viewWidth = 0;

        }

        // Example: shelf left at 500, scaled width 300 and popWidth 180 give x = 500 + 150 - 90 =
        // 560. y puts the popup's bottom edge at the shelf's top.
        int x = xy[0] + viewWidth / 2 - popWidth / 2;
        int y = xy[1] - popHeight;

        // The left clamp runs first, then the right one. If popWidth exceeds the screen width, the
        // right clamp wins and x ends negative.
        if (x < 0) {
            x = 0;
        }


        if ((x + popWidth) > screenRealWidth) {
            x = screenRealWidth - popWidth;
        }

        // Moves the pointer so its centre sits under the shelf centre, measured from the popup's
        // clamped left edge. With the example above and a 45px pointer, the margin is |(500 + 150
        // - 22) - 560| = 68. Math.abs turns a negative offset into a positive margin.
        int leftMargin = Math.abs((xy[0] + viewWidth / 2 - pointWidth / 2) - x);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_point.getLayoutParams();
        layoutParams.leftMargin = leftMargin;

        // Positions are absolute from the window's top-left because of the TOP|LEFT gravity.
        showAtLocation(shelfDragView, Gravity.TOP | Gravity.LEFT, x, y);

    }

    /**
     * Each click handler forwards to the listener only when one is set, and none of them dismisses
     * the popup.
     */
    @OnClick(R.id.tvw_edit)
    protected void tvw_edit_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onEditClick();
        }
    }

    @OnClick(R.id.tvw_delete)
    protected void tvw_delete_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onDeleteClick();
        }
    }

    @OnClick(R.id.tvw_whirling)
    protected void tvw_whirling_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onWhirlClick();
        }
    }

    @OnClick(R.id.tvw_scale)
    protected void tvw_scale_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onScaleClick();
        }
    }

    @OnClick({R.id.tvw_crop})
    protected void tvw_crop_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onCropClick();
        }
    }

    @OnClick({R.id.tvw_add_arrow})
    protected void tvw_add_arrow_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onAddArrow();
        }
    }

    private ShelfAddCropPopwinListener shelfAddCropPopwinListener;

    public void setShelfAddCropPopwinListener(ShelfAddCropPopwinListener shelfAddCropPopwinListener) {
        this.shelfAddCropPopwinListener = shelfAddCropPopwinListener;
    }


    //截图
    public interface ShelfAddCropPopwinListener {


        /**
         * One callback per action button. No shelf data is passed, so the implementer must track
         * which shelf the popup was shown for.
         */
        void onEditClick();

        void onDeleteClick();

        void onScaleClick();

        void onCropClick();

        void onWhirlClick();

        void onAddArrow();

    }


}
