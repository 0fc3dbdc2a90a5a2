/*
 * Shows one shelf or arrow on a zoomable grid board as a child of a FrameLayout. Its position is
 * kept in FrameLayout margins, snapped to multiples of shelf_default_unit pixels and copied into
 * ShelfInfoBean and ShelfLocationBean. setShelfUnit must come before setShelfInfoBean, which
 * builds either an arrow child or a labelled, coloured rectangle. onTouchEvent sends each gesture
 * to rotation, stretching, arrow editing or plain dragging; the edit menu turns the first three on
 * and the matching cancel methods turn them off. A shelf may have a partner found by isRelated in
 * viewList; dragging, rotation, direction swap and deletion act on both, and results go out
 * through ShelfDragViewListener and EventBus.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.bean.view.SingleDoubleClickListener;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfAddCropPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.ca.intelligentplatform.utils.ShelfColorConfig;
import com.valvatro.ca.intelligentplatform.view.CenterInputNumPopwin;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.ca.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static java.lang.Math.cos;
import static java.lang.Math.sin;

public class ShelfDragView extends ConstraintLayout {

    /**
     * Zone codes returned by getDirectionTouch for the nine parts of the view. Only TOUCH_LEFT and
     * TOUCH_RIGHT are also stored in arrow_drag_direction, to record which arrow end is held.
     */
    public static final int TOUCH_LEFT = 22;
    public static final int TOUCH_RIGHT = 24;
    private static final int TOUCH_LEFT_TOP = 17;
    private static final int TOUCH_RIGHT_TOP = 18;
    private static final int TOUCH_LEFT_BOTTOM = 19;
    private static final int TOUCH_RIGHT_BOTTOM = 20;
    private static final int TOUCH_TOP = 21;
    private static final int TOUCH_BOTTOM = 23;
    private static final int TOUCH_CENTER = 25;
    /**
     * Width in view pixels of the edge band used by getDirectionTouch. It is compared with
     * unscaled local touch coordinates, so on a view narrower than twice this value the left and
     * right bands overlap.
     */
    private static final int touchDistance = 80;//边缘触摸判定距离

    //编辑器的放大倍数
    private float scale;
    //一个单位正方形的宽度
    int shelf_default_unit;
    /**
     * Model size of one grid cell. A model size s becomes s / min_unit * shelf_default_unit
     * pixels, so with a unit of 40 a length of 2 gives 160 pixels; converting back multiplies by
     * 0.5 again.
     */
    private static final float min_unit = 0.5f;
    /**
     * Drag, stretch and arrow clamping keep the view inside 0..parentWidth and 0..parentHeight, in
     * the board's unscaled pixels. Both come from the setters, and parentWidth is reset to the
     * screen width each time setShelfInfoBean runs.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * Set by setStyleByShelfInfo from the model length and width. mOriTextSize is in dp and feeds
     * both text views.
     */
    private float mOriTextSize;//原始的大小
    private int mOriHeight;
    private int mOriWidth;
    /**
     * Raw screen position of the last handled event, shared by plain drag, stretch and arrow
     * editing. Each MOVE replaces it, so deltas are measured per event rather than from the press.
     */
    private float oldRawX;
    private float oldRawY;
    private TextView textView;
    private TextView tvTooBigOrSmall;
    private ImageView ivw_spin;
    //是否进入改变箭头的模式了
    private boolean isArrowOperating;
    /**
     * Child that draws the arrow. Only setArrowStyle creates it, so the arrow modes depend on
     * setShelfInfoBean having run with the arrow shelf code.
     */
    private ShelfArrowView shelfArrowView;
    private ShelfInfoBean shelfInfoBean;
    private ShelfBuildFromSrcEnum fromSrc;//哪里调用的
    /**
     * Every shelf view on the board. isRelated scans it on most gestures, so it must be set with
     * setViewList before the first touch.
     */
    private List<ShelfDragView> viewList;
    private TipsCenterPopwin tipsCenterPopwin;
    private CenterInputNumPopwin customCenterPopwin;//裁剪窗口
    private ShelfAddCropPopwin shelfAddCropPopwin;
    private ClassCalibrationPopwin calibrationPopwin;
    private Paint paintEdge;//红色边框画笔
    /**
     * isDraged turns true at the first MOVE with a nonzero offset and then stays true. isDrag is
     * what ACTION_UP reads to choose between snapping the drop and treating the gesture as a
     * click.
     */
    private boolean isDraged;//是否拖动过
    private boolean isDrag;//是否拖动过
    /**
     * When true, onTouchEvent leaves events to the ConstraintLayout default handling, so no drag,
     * rotation or resize happens.
     */
    private boolean noAllowDrag;//不允许拖动
    /**
     * Read in draw to add a red outline over the children.
     */
    private boolean showRedFrame;

    /**
     * All three constructors end in initView, so the child text views and click handling exist
     * before any setter runs.
     */
    public ShelfDragView(Context context) {
        super(context);
        initView();
    }

    public ShelfDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShelfDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Adds the label and the status tag as children, sets defaults for source and zoom, prepares
     * the outline paint and wires single and double clicks.
     */
    public void initView() {
        ButterKnife.bind(this);
        textView = new TextView(getContext());
        tvTooBigOrSmall = new TextView(getContext());
        // Hidden until setShelfColor shows it for compare status 1 or 2.
        tvTooBigOrSmall.setVisibility(View.GONE);
        this.addView(textView);
        this.addView(tvTooBigOrSmall);
        this.setBackgroundColor(getResources().getColor(R.color.transparent));
        fromSrc = ShelfBuildFromSrcEnum.DEFAULT;
        scale = 1f;

        paintEdge = new Paint();
        paintEdge.setAntiAlias(true);
        paintEdge.setColor(Color.RED);
        paintEdge.setStrokeWidth(DisplayUtils.dp2px(1));
        paintEdge.setStyle(Paint.Style.STROKE);
        setNestedScrollingEnabled(false);
        setFocusable(false);
        // Clicks reach this listener through performClick, which touchDrag calls on release when
        // no drag happened. Both branches first ask the listener to restore the other views' edit
        // state and use shelfDragViewListener directly, so setShelfDragViewListener must be called
        // first.
        setOnClickListener(new SingleDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                shelfDragViewListener.restoreBoardEditStatus();
                // Double click acts only for the DEFAULT source. It swaps orientation when the
                // view has no rotation, then reports the double click.
                if (fromSrc == ShelfBuildFromSrcEnum.DEFAULT) {
                    if (getRotation() == 0) { //没有旋转的时候才可以转方向
                        switchDiration();
                    }
                    doubleClick();//双击编辑框
                }
            }

            @Override
            public void onSingleClick(View v) {
                shelfDragViewListener.restoreBoardEditStatus();
                // DEFAULT opens the edit menu, CLASSCALIBRATION shows the calibration list, and
                // any other source only reports a single click.
                if (fromSrc == ShelfBuildFromSrcEnum.DEFAULT) {
                    showAddCropPopwin();//添加裁剪播放
                } else if (fromSrc == ShelfBuildFromSrcEnum.CLASSCALIBRATION) {
                    showClassCalibrationPopwin();
                } else {
                    singleClick();//单击正常编辑框
                }
            }

        });


    }

    /**
     * 是否已提到最上层
     */
    private boolean isBringToFront;


    /**
     * Draws the outline after super.draw so that it lies over the label and handles, as a stroke
     * along the view's own 0,0 to width,height box.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (showRedFrame) {
            RectF r = new RectF();//矩形
            r.right = this.getWidth();
            r.bottom = this.getHeight();
            canvas.drawRect(r, paintEdge);
        }
    }

    /**
     * Replaces any open menu with a new one anchored to this view. For a space-box shelf with a
     * partner, the request goes to the partner's showAddCropPopwin and this view shows nothing.
     */
    public void showAddCropPopwin() {
        if (shelfAddCropPopwin != null) {
            shelfAddCropPopwin.dismiss();
        }

        if (ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            ShelfDragView shelfDragView = isRelated();
            if (shelfDragView != null) {
                shelfDragView.showAddCropPopwin();
                return;
            }
        }
        shelfAddCropPopwin = new ShelfAddCropPopwin(getContext());
        shelfAddCropPopwin.setShelfAddCropPopwinListener(shelfAddCropPopwinListener);
        shelfAddCropPopwin.show(this);
    }

    /**
     * 切割货架
     */
    private void showCorpPopwin() {
        if (customCenterPopwin != null) {
            customCenterPopwin.dismiss();
            customCenterPopwin = null;
        }

        customCenterPopwin = new CenterInputNumPopwin(getContext())
                .setTitle(StringUtils.getString(R.string.text_272))
                .setLeftBtnText(StringUtils.getString(R.string.text_12))
                .setRightBtnText(StringUtils.getString(R.string.text_14))
                .setMaxInputNum(10)
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        customCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        int centerValue = customCenterPopwin.getInputCont();
                        if (centerValue > 10) {
                            ToastUtils.showToast(StringUtils.getString(R.string.text_130));
                            return;
                        }
                        customCenterPopwin.dismiss();
                        cropShelf(centerValue);

                    }
                });
        customCenterPopwin.show();
    }

    /**
     * 删除提示框
     */
    private void showDeleteTips() {

        if (tipsCenterPopwin != null && tipsCenterPopwin.isShown()) {
            tipsCenterPopwin.dismiss();
        }
        String content = StringUtils.getString(R.string.text_220);
        if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            content = StringUtils.getString(R.string.text_221);
        }
        tipsCenterPopwin = new TipsCenterPopwin(getContext())
                .setTips(content)
                .setLeftBtnText(StringUtils.getString(R.string.text_12))
                .setRightBtnText(StringUtils.getString(R.string.text_68))
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        //删除货架
                        ShelfDragView shelfDragView = isRelated();
                        if (shelfDragView != null) {
                            ShelfSettingEvent shelfSettingEventrelated = new ShelfSettingEvent();
                            shelfSettingEventrelated.setFragmentFloor(shelfDragView.getShelfInfoBean().getFloor());
                            shelfSettingEventrelated.setStatus(2);
                            shelfSettingEventrelated.setShelfInfoBean(shelfDragView.getShelfInfoBean());
                            EventBus.getDefault().post(shelfSettingEventrelated);
                        }

                        ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
                        shelfSettingEvent.setFragmentFloor(shelfInfoBean.getFloor());
                        shelfSettingEvent.setStatus(2);
                        shelfSettingEvent.setShelfInfoBean(shelfInfoBean);
                        EventBus.getDefault().post(shelfSettingEvent);
                    }
                });
        tipsCenterPopwin.show();
    }

    /**
     * Handles the menu options, and each one closes the menu before acting. Edit opens
     * SetShelfInfoActivity with the bean serialized under key_ShelfInfoBean. Whirl adds the rotate
     * handle, crop opens the number dialog, delete opens the confirmation, and add-arrow asks the
     * listener.
     */
    private ShelfAddCropPopwin.ShelfAddCropPopwinListener shelfAddCropPopwinListener = new ShelfAddCropPopwin.ShelfAddCropPopwinListener() {
        @Override
        public void onEditClick() {
            //编辑框
            shelfAddCropPopwin.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_ShelfInfoBean", shelfInfoBean);
            new NavigationComponent(getContext()).readyGo(SetShelfInfoActivity.class, bundle);
        }

        @Override
        public void onWhirlClick() {
            //添加旋转按钮
            shelfAddCropPopwin.dismiss();
            addSpinBtn();
        }

        @Override
        public void onCropClick() {
            //打开切割按钮
            shelfAddCropPopwin.dismiss();
            showCorpPopwin();
        }

        @Override
        public void onDeleteClick() {
            //打开删除 提示
            shelfAddCropPopwin.dismiss();
            showDeleteTips();
        }

        @Override
        public void onAddArrow() {
            //添加箭头
            shelfAddCropPopwin.dismiss();
            shelfDragViewListener.addArrow(ShelfDragView.this);
        }

        @Override
        public void onScaleClick() {
            //添加缩放按钮
            shelfAddCropPopwin.dismiss();
            // Arrow shelves get endpoint editing through addArrowBtn; every other code gets the
            // four stretch handles.
            if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                addArrowBtn();
            } else {
                addStretchBtn();
            }
        }
    };

    /**
     * Passes the crop count and this view to the listener, only when a listener is set.
     */
    private void cropShelf(int centerValue) {
        if (shelfDragViewListener != null) {
            //操作完成，返回当前对象
            shelfDragViewListener.cropClick(centerValue, ShelfDragView.this);
        }
    }

    /**
     * Reports a double click on this view to the listener, if one is set.
     */
    private void doubleClick() {
        if (shelfDragViewListener != null) {
            //操作完成，返回当前对象
            shelfDragViewListener.doubleClick(ShelfDragView.this);
        }
    }

    /**
     * Reports a single click on this view to the listener, if one is set.
     */
    private void singleClick() {
        if (shelfDragViewListener != null) {
            //操作完成，返回当前对象
            shelfDragViewListener.singleClick(ShelfDragView.this);
        }
    }

    /**
     * 分类校准
     */
    private void showClassCalibrationPopwin() {
        if (ListUtils.isEmptyList(shelfInfoBean.getCalibrationList())) {
            ToastUtils.showToast(StringUtils.getString(R.string.text_131));
            return;
        }

        if (calibrationPopwin != null && calibrationPopwin.isShow()) {
            calibrationPopwin.dismiss();
        }
        calibrationPopwin = new ClassCalibrationPopwin(getContext())
                .setUpdateTime(shelfInfoBean.getCalibrationDate())
                .setListData(shelfInfoBean.getCalibrationList());
        calibrationPopwin.show();

    }


    /**
     * Order matters. A disabled view returns false so touches pass by, which is how addSpinBtn
     * silences the partner. noAllowDrag hands events to the default handling. Only then is a mode
     * chosen: rotation first, then stretch, then arrow editing, with plain dragging as the
     * fallback.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        if (!isEnabled()) {
            return false;
        }

        if (noAllowDrag) {
            return super.onTouchEvent(event);
        }

        //必须告诉系统我们消费了此次事件，不然我们收不到后面的事件
        if (action == MotionEvent.ACTION_DOWN) {
            isBringToFront = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            //货架可能处于被遮住状态，需要将当前货架及关联货架提到最上方，遮住的货架无法点击
            if (!isBringToFront) {
                isBringToFront = true;
                getParent().bringChildToFront(ShelfDragView.this);
                // The partner is raised too, so other shelves drawn later do not cover one half of
                // the pair.
                ShelfDragView shelfDragView = isRelated();
                if (shelfDragView != null) {
                    getParent().bringChildToFront(shelfDragView);
                }
            }
        }

        //旋转支持
        if (isSpin) {
            return spinTouchEvent(event);
        }

        //放大缩小支持
        if (isStretch) {
            return stretchTouchEvent(event);
        }

        //箭头操作支持
        if (isArrowOperating) {
            return arrowViewTouchEvent(event);
        }

        //拖放支持
        return touchDrag(event);
    }

    /**
     * 拖动后修正位置
     */
    public void correctPosition() {

        // Any Exception from the steps below is caught and ignored. A failure part way therefore
        // keeps the assignments already made and skips the final setLayoutParams.
        try {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            int limitX = 0, limitY = 0;
            int newTop = 0, newLeft = 0;
            int oldLeft = params.leftMargin, oldTop = params.topMargin;

            // Margins are floored to the grid by integer division: with a unit of 40, left 97
            // becomes 80 and top 130 becomes 120. An arrow's view top sits arrow_height / 2 above
            // its line, so that half is added before snapping and taken off again further down.
            int top = (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())
                    ? oldTop + arrow_height / 2 : oldTop) / shelf_default_unit;
            newTop = top * shelf_default_unit;
            int left = oldLeft / shelf_default_unit;
            newLeft = left * shelf_default_unit;
            //关联的货架
            ShelfDragView shelfDragView = isRelated();
            // A partner is placed flush against the snapped view along the axis they share, one
            // partner width away. Width 1 with a unit of 40 is 80 pixels, so if this top 130 lies
            // below the partner, the partner top becomes 120 - 80 = 40. The equality tests use
            // margins from before snapping; dragRelatedShelf keeps the shared left or top equal,
            // so the axis is still found.
            if (shelfDragView != null) {
                // This local hides the field, so the width and location below belong to the
                // partner.
                ShelfInfoBean shelfInfoBean = shelfDragView.getShelfInfoBean();
                FrameLayout.LayoutParams paramsRelated = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
                if (paramsRelated.leftMargin == params.leftMargin) { //在Y轴上
                    paramsRelated.leftMargin = newLeft;
                    if (params.topMargin > paramsRelated.topMargin) { //点在点上
                        paramsRelated.topMargin = (int) (newTop - (shelfInfoBean.getWidth() / min_unit) * shelf_default_unit);
                    } else {
                        paramsRelated.topMargin = (int) (newTop + (shelfInfoBean.getWidth() / min_unit) * shelf_default_unit);
                    }
                } else if (paramsRelated.topMargin == params.topMargin) {  //在X轴上
                    paramsRelated.topMargin = newTop;
                    if (params.leftMargin > paramsRelated.leftMargin) { //点在点上
                        paramsRelated.leftMargin = (int) (newLeft - (shelfInfoBean.getWidth() / min_unit) * shelf_default_unit);
                    } else {
                        paramsRelated.leftMargin = (int) (newLeft + (shelfInfoBean.getWidth() / min_unit) * shelf_default_unit);
                    }
                }

                shelfDragView.setLayoutParams(paramsRelated);
                shelfDragView.postInvalidate();

                //设置数据模型，保存、设置场景编辑会用到
                if (shelfInfoBean != null) {
                    ShelfLocationBean locationBean = shelfInfoBean.getShelfLocationBean();
                    locationBean.setCropLocation(false);
                    locationBean.setX(paramsRelated.leftMargin);
                    locationBean.setY(paramsRelated.topMargin);
                    locationBean.setxCoordinate(paramsRelated.leftMargin / shelf_default_unit);
                    locationBean.setyCoordinate(paramsRelated.topMargin / shelf_default_unit);
                    shelfInfoBean.setxCoordinate(locationBean.getxCoordinate());
                    shelfInfoBean.setyCoordinate(locationBean.getyCoordinate());
                }

            }

            //弓箭留半个单位
            if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                // Removes the half-height offset added for snapping, so newTop is again the view
                // top.
                newTop -= arrow_height / 2;
                double angle = getRotation() % 360;
                double anger = Math.toRadians(angle);
                //箭头延展x,y
                double extendY = getWidth() * sin(anger); //正是下 负是上
                double extendX = getWidth() * cos(anger); //正是右 负是左

                //X坐标
                if (extendX < 0) {
                    if (newLeft + extendX <= 0) {//表示起始点要出界
                        limitX = Double.valueOf(Math.ceil(-extendX / shelf_default_unit)).intValue();
                        newLeft = limitX * shelf_default_unit;
                    }
                } else {
                    if (newLeft + extendX >= parentWidth) { //表示结束点要出界  箭头方向向右
                        // On the right, the start is pulled back so that start plus extendX stays
                        // within parentWidth, truncated to whole cells.
                        limitX = Double.valueOf((parentWidth - extendX) / shelf_default_unit).intValue();
                        newLeft = limitX * shelf_default_unit;
                    }
                }

                //Y坐标
                if (extendY < 0) {
                    if (newTop + extendY <= 0) {//表示起始点要出界
                        limitY = Double.valueOf(Math.ceil(-extendY / shelf_default_unit)).intValue();
                        // Above the top edge, the start is pushed down by whole cells and the half
                        // height is taken off again, so that the line, not the view top, lands on
                        // the grid.
                        newTop = limitY * shelf_default_unit - arrow_height / 2; //保留箭头位置，
                    }
                } else {
                    if (newTop + extendY >= parentHeight) { //表示结束点要出界  箭头方向向下
                        limitY = Double.valueOf((parentHeight - extendY) / shelf_default_unit).intValue();
                        newTop = limitY * shelf_default_unit;
                    }
                }

                //特殊情况修正，向着贴边的方向发射时，如果在边缘，则进行修正，保证头部在合适的位置，不会到边缘成不可见状态
                if (Math.abs(angle) == 0 || Math.abs(angle) == 180) {
                    if (newTop == -arrow_height / 2) {
                        newTop = newTop + shelf_default_unit;
                    } else if (newTop == parentHeight - arrow_height / 2) {
                        newTop = newTop - shelf_default_unit;
                    }
                } else if (Math.abs(angle) == 90 || Math.abs(angle) == 270) {//往上或往下
                    if (newLeft == 0) {
                        newLeft = newLeft + shelf_default_unit;
                    } else if (newLeft == parentWidth) {
                        newLeft = newLeft - shelf_default_unit;
                    }
                }


                //旋转中心设置在箭尾竖直方向的中点
                setPivotY(arrow_height / 2);
                setPivotX(0);
            }

            params.leftMargin = newLeft;
            params.topMargin = newTop;

            //设置数据模型，保存、设置场景编辑会用到
            if (shelfInfoBean != null) {
                // Grid coordinates are again floored from the pixels. For arrows, y is measured on
                // the centre line, matching setArrowStyle, which subtracts the half height when it
                // builds the view.
                ShelfLocationBean locationBean = shelfInfoBean.getShelfLocationBean();
                locationBean.setCropLocation(false);
                locationBean.setX(newLeft);
                locationBean.setY(newTop);
                locationBean.setxCoordinate(newLeft / shelf_default_unit);
                //箭头留半个单位
                locationBean.setyCoordinate((ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())
                        ? newTop + arrow_height / 2 : newTop) / shelf_default_unit);
                shelfInfoBean.setxCoordinate(locationBean.getxCoordinate());
                shelfInfoBean.setyCoordinate(locationBean.getyCoordinate());

                // Each bean's related point is set to the other's coordinates, so isRelated keeps
                // matching the pair after they moved.
                if (shelfDragView != null) {
                    shelfDragView.getShelfInfoBean().setRelatedPointX(shelfInfoBean.getxCoordinate() + "");
                    shelfDragView.getShelfInfoBean().setRelatedPointY(shelfInfoBean.getyCoordinate() + "");

                    shelfInfoBean.setRelatedPointX(shelfDragView.getShelfInfoBean().getxCoordinate() + "");
                    shelfInfoBean.setRelatedPointY(shelfDragView.getShelfInfoBean().getyCoordinate() + "");
                }


            }
            this.setLayoutParams(params);
            this.postInvalidate();

        } catch (Exception e) {

        }

    }

    /**
     * 拖动完成后相应
     */
    private void viewDraggedHandle() {
        // Tells the listener that this view changed place or size; it runs after correctPosition
        // and after correctStretchPosition.
        if (shelfDragViewListener != null) {
            //操作完成，返回当前对象
            shelfDragViewListener.viewDragged(ShelfDragView.this);
        }
    }

    /**
     * 对应点击事件,将货架进行转向,只有本身没有旋转的货架才可以切换方向
     */
    public void switchDiration() {

        if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {

        } else {
            FrameLayout parent = (FrameLayout) getParent();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

            ShelfDragView shelfDragView = isRelated();
            if (shelfDragView != null) {
                //存在关联的货架
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
                // offsetS is the partner's model width in pixels; width 1 with unit 40 gives 80.
                double offsetS = (shelfDragView.shelfInfoBean.getWidth() / min_unit) * shelf_default_unit;
                // In a column with this view on top, this view moves right and the partner moves
                // up by offsetS. With this view below, this view moves up and the partner moves
                // right.
                if (params.leftMargin == p.leftMargin) {
                    if (params.topMargin < p.topMargin) {
                        params.leftMargin = (int) (params.leftMargin + offsetS);
                        p.topMargin = (int) (p.topMargin - offsetS);
                    } else {
                        params.topMargin = (int) (params.topMargin - offsetS);
                        p.leftMargin = (int) (p.leftMargin + offsetS);
                    }
                } else if (params.topMargin == p.topMargin) {
                    if (params.leftMargin < p.leftMargin) {
                        p.leftMargin = (int) (p.leftMargin - offsetS);
                        p.topMargin = (int) (p.topMargin + offsetS);
                    } else {
                        params.leftMargin = (int) (params.leftMargin - offsetS);
                        params.topMargin = (int) (params.topMargin + offsetS);
                    }
                }

                int oldWidth = params.width;
                params.width = params.height;
                params.height = oldWidth;

                int oldWidthp = p.width;
                p.width = p.height;
                p.height = oldWidthp;

                this.setLayoutParams(params);
                shelfDragView.setLayoutParams(p);

            } else {
                // Uses the measured size, so the view must already be laid out. The unchanged left
                // and top keep the top-left corner fixed while the box turns.
                int oldWidth = getWidth();
                params.width = getHeight();
                params.height = oldWidth;
                int oldLeftMargin = params.leftMargin;
                int oldTopMargin = params.topMargin;
                //让左边或顶边固定
                params.leftMargin = oldLeftMargin;
                params.topMargin = oldTopMargin;
                params.rightMargin = parent.getWidth() - params.leftMargin - params.width;
                params.bottomMargin = parent.getHeight() - params.topMargin - params.height;

                this.setLayoutParams(params);
            }

            if (shelfDragView != null) {
                shelfDragView.requestLayout();
                shelfDragView.postInvalidate();
            }

            //设置数据模型，保存、设置场景编辑会用到
            shelfInfoBean.setxCoordinate(params.leftMargin / shelf_default_unit);
            shelfInfoBean.setyCoordinate(params.topMargin / shelf_default_unit);
            ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
            shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
            shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
            shelfLocationBean.setX(shelfLocationBean.getxCoordinate() * shelf_default_unit);
            shelfLocationBean.setY(shelfLocationBean.getyCoordinate() * shelf_default_unit);

            if (shelfDragView != null) {
                //设置关联货架
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
                ShelfInfoBean shelfInfoBean = shelfDragView.getShelfInfoBean();
                shelfInfoBean.setxCoordinate(p.leftMargin / shelf_default_unit);
                shelfInfoBean.setyCoordinate(p.topMargin / shelf_default_unit);

                ShelfLocationBean shelfLocationBean1 = shelfInfoBean.getShelfLocationBean();
                shelfLocationBean1.setxCoordinate(shelfInfoBean.getxCoordinate());
                shelfLocationBean1.setyCoordinate(shelfInfoBean.getyCoordinate());
                shelfLocationBean1.setX(shelfLocationBean1.getxCoordinate() * shelf_default_unit);
                shelfLocationBean1.setY(shelfLocationBean1.getyCoordinate() * shelf_default_unit);

                // The related points are cross-written again, so isRelated still pairs the two
                // views after the swap.
                this.shelfInfoBean.setRelatedPointX(shelfInfoBean.getxCoordinate() + "");
                this.shelfInfoBean.setRelatedPointY(shelfInfoBean.getyCoordinate() + "");

                shelfInfoBean.setRelatedPointX(this.shelfInfoBean.getxCoordinate() + "");
                shelfInfoBean.setRelatedPointY(this.shelfInfoBean.getyCoordinate() + "");
                // Direction toggles: 0 becomes 1 and any other value becomes 0. This happens here
                // for the partner and on the next statement for this shelf.
                shelfInfoBean.setDirection(shelfInfoBean.getDirection() == 0 ? 1 : 0);//固定使用1进行方向的旋转
            }
            //设置当前货架方向
            shelfInfoBean.setDirection(shelfInfoBean.getDirection() == 0 ? 1 : 0);//固定使用1进行方向的旋转
            requestLayout();
            postInvalidate();
        }
    }

    /**
     * Stores the bean and builds the view from it. shelf_default_unit must already be set, because
     * initHeightWidth and both builders derive every size from it. The shelf code must be
     * non-null, since equals is called on it.
     */
    public void setShelfInfoBean(ShelfInfoBean shelfInfoBean) {
        this.shelfInfoBean = shelfInfoBean;
        initHeightWidth(); //初始化信息
        if (shelfInfoBean.getShelfCode().equals(ShelfColorEnum.ARROW.shelfCode)) {
            setArrowStyle();
        } else {
            setStyleByShelfInfo();
        }
    }

    /**
     * Both defaults are replaced by initHeightWidth from the grid unit.
     */
    private int margin_expand = 14;
    private int arrow_height = 20;//默认值


    /**
     * 设置为箭头样式
     */
    private void setArrowStyle() {
        // Builds an arrow. The ShelfArrowView is constrained to all four parent sides with size 0,
        // so it fills this view. The view is model length / min_unit cells wide and arrow_height
        // tall, and it is shifted up by half its height so the stored y is the arrow's centre
        // line.
        shelfArrowView = new ShelfArrowView(getContext());
        shelfArrowView.setPoint_width(arrow_height);

        int oriWidth = Double.valueOf((shelf_default_unit * shelfInfoBean.getLength() / min_unit)).intValue();
        LayoutParams p = new LayoutParams(0, 0);
        p.startToStart = LayoutParams.PARENT_ID;
        p.endToEnd = LayoutParams.PARENT_ID;
        p.topToTop = LayoutParams.PARENT_ID;
        p.bottomToBottom = LayoutParams.PARENT_ID;
        shelfArrowView.setLayoutParams(p);

        ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
        if (shelfLocationBean == null) {
            shelfLocationBean = new ShelfLocationBean();
            shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
            shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
            shelfLocationBean.setX(shelfInfoBean.getxCoordinate() * shelf_default_unit);
            shelfLocationBean.setY(shelfInfoBean.getyCoordinate() * shelf_default_unit);
            shelfInfoBean.setShelfLocationBean(shelfLocationBean);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(oriWidth, arrow_height);
        params.leftMargin = shelfLocationBean.getX();
        params.topMargin = shelfLocationBean.getY() - arrow_height / 2;
        this.setLayoutParams(params);
        //设置旋转的中心点
        setPivotX(0);
        setPivotY(arrow_height / 2);
        // An empty angle means 0. A negative angle is moved into 0..360 and written back, so -90
        // becomes 270.
        float rotationValue = Float.valueOf(com.valvatro.minisolibrary.utils.StringUtils.isEmpty(shelfInfoBean.getAngle()) ? "0" : shelfInfoBean.getAngle());
        if (rotationValue < 0) {
            rotationValue = rotationValue + 360f;
            shelfInfoBean.setAngle(rotationValue + "");
        }
        setRotation(rotationValue);
        addView(shelfArrowView);
        requestLayout();
    }

    /**
     * Builds a rectangular shelf: sizes from the model, label text by shelf type, colours,
     * position and rotation.
     */
    private void setStyleByShelfInfo() {
        // Text size is 30% of the shelf height in dp, but never below 30% of one cell. If a cell
        // is 20 dp and the shelf is two cells high, that gives 12 against a floor of 6.
        // Other-display-scene shelves always use the floor.
        float minTextSize = DisplayUtils.px2dp(shelf_default_unit) * 0.3f;//设置字体最小值

        mOriWidth = Double.valueOf((shelf_default_unit * shelfInfoBean.getLength() / min_unit)).intValue();
        mOriHeight = Double.valueOf((shelf_default_unit * shelfInfoBean.getWidth()) / min_unit).intValue();
        mOriTextSize = DisplayUtils.px2dp(mOriHeight) * 0.3f;
        if (mOriTextSize < minTextSize) {
            mOriTextSize = minTextSize;
        }

        //其它展场时
        if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            mOriTextSize = minTextSize;
        }

        tvTooBigOrSmall.setTextSize(mOriTextSize * 0.78f);
        tvTooBigOrSmall.setGravity(Gravity.CENTER);
        tvTooBigOrSmall.setIncludeFontPadding(false);
        int padding = DisplayUtils.dp2px(1);
        int paddingRight = DisplayUtils.dp2px(0.5f);
        tvTooBigOrSmall.setPadding(padding, 0, paddingRight, paddingRight);

        textView.setTextSize(mOriTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Type 0 shows the shelf name, or for other-display scenes the detail remark when it is
        // not empty. Other types show the IP name when an IP code is present, and the joined
        // display names otherwise.
        if (shelfInfoBean.getType() == 0) {//陈列分类

            textView.setText(shelfInfoBean.getShelfName());
            //其它陈列场景
            if (isOtherDisplayScean()) {
                String detailRemark = shelfInfoBean.getShelfDetailRemark();
                if (!TextUtils.isEmpty(detailRemark)) {
                    textView.setText(detailRemark);
                }
            }

        } else {//产品分类
            if (!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(shelfInfoBean.getIpCode())) { //IP陈列
                textView.setText(shelfInfoBean.getIpName());
            } else { //产品陈列
                // Each name is added with a leading space, so the text starts with a space.
                // Hole-plate entries appear only with a positive quantity, and entries with an
                // empty name are skipped.
                if (!ListUtils.isEmptyList(shelfInfoBean.getDisplayDetailList())) {//如果不为空，直接给对应的名称添加文字
                    StringBuilder textBuilder = new StringBuilder();
                    for (DisplayCategoryBean categoryBean : shelfInfoBean.getDisplayDetailList()) {
                        if (!com.valvatro.minisolibrary.utils.StringUtils.isEmpty(categoryBean.getDisplayName())) {

                            if (SpecialScenesEnum.getEnum(categoryBean.specialMark) == SpecialScenesEnum.HOLE_PLATE_1 || SpecialScenesEnum.getEnum(categoryBean.specialMark) == SpecialScenesEnum.HOLE_PLATE_2) {
                                if (categoryBean.getQuantity() > 0) {
                                    textBuilder.append(" " + categoryBean.getDisplayName());
                                }
                            } else {
                                textBuilder.append(" " + categoryBean.getDisplayName());
                            }

                        }
                    }
                    textView.setText(textBuilder.toString());
                } else {
                    textView.setText("");
                }
            }

        }


        // A bean without a location gets one built from its grid coordinates, so later code can
        // read and update it.
        ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
        if (shelfLocationBean == null) {
            shelfLocationBean = new ShelfLocationBean();
            shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
            shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
            shelfLocationBean.setX(shelfInfoBean.getxCoordinate() * shelf_default_unit);
            shelfLocationBean.setY(shelfInfoBean.getyCoordinate() * shelf_default_unit);
            shelfInfoBean.setShelfLocationBean(shelfLocationBean);
        }

        //设置货架颜色
        setShelfColor(shelfInfoBean);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mOriWidth, mOriHeight);
        // Direction 1 means standing, so width and height are swapped.
        if (shelfInfoBean.getDirection() == 1) {//竖向时宽高互换
            params = new FrameLayout.LayoutParams(mOriHeight, mOriWidth);
        }
        params.leftMargin = shelfLocationBean.getX();
        params.topMargin = shelfLocationBean.getY();
        this.setLayoutParams(params);
        // The label fills the shelf, pinned to the left and bottom. The status tag sits in the
        // top-right corner, 1 pixel in.
        ConstraintLayout.LayoutParams tvTips = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvTips.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        tvTips.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(tvTips);
        ConstraintLayout.LayoutParams tvTooBigTips = (ConstraintLayout.LayoutParams) tvTooBigOrSmall.getLayoutParams();
        tvTooBigTips.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tvTooBigTips.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        tvTooBigTips.topMargin = 1;
        tvTooBigTips.rightMargin = 1;
        tvTooBigOrSmall.setLayoutParams(tvTooBigTips);

        //设置旋转的中心点
        setPivotX(0);
        // Rectangles turn about their top-left corner, while arrows turn about the middle of the
        // tail.
        setPivotY(0);
        setRotation(Float.valueOf(com.valvatro.minisolibrary.utils.StringUtils.isEmpty(shelfInfoBean.getAngle()) ? "0" : shelfInfoBean.getAngle()));

    }

    Drawable shape_bg_white_left_radius_2;
    int white;//白色
    int cl_8a5c90;//淡紫色
    int cl_e72822;//红色
    int cl_2a7ae6;//蓝色
    int cl_6551b6;//深紫色
    int cl_cb4c50;//红色
    int cl_c37702;//橙色
    int cl_0c5a9f;//浅蓝
    int cl_039273;//浅绿
    int cl_666666;//灰色
    int cl_ACACAC;//浅灰色
    int cl_6E8498;//蓝色
    int cl_CBCBCB;
    int cl_DADADA;

    /**
     * 根据类型标记货架的颜色
     *
     * @param shelfInfoBean
     */
    private void setShelfColor(ShelfInfoBean shelfInfoBean) {
        ShelfColorEnum shelfColorEnum = ShelfColorEnum.getShelfColorEnum(shelfInfoBean.getShelfCode());

        int drawableId = shelfColorEnum.normalDrawable;
        // isHighlight 1 picks the highlight drawable instead of the normal one.
        if (shelfInfoBean.getIsHighlight() == 1) {
            drawableId = shelfColorEnum.highLightDrawable;
        }

        // A custom colour string replaces the drawable with a solid background chosen by
        // ShelfColorConfig.
        if (shelfColorEnum != ShelfColorEnum.ARROW) {
            if (TextUtils.isEmpty(shelfInfoBean.color)) {
                textView.setBackgroundResource(drawableId);
            } else {
                textView.setBackgroundColor(ShelfColorConfig.getDefaultBg(shelfInfoBean.color));
            }
        }

        if (shelfColorEnum == ShelfColorEnum.DEFAULT) {
            textView.setTextColor(cl_039273);
        } else if (shelfColorEnum == ShelfColorEnum.SIDE_SHELF) {

            textView.setTextColor(cl_0c5a9f);
        } else if (shelfColorEnum == ShelfColorEnum.CASHIER) {

            textView.setTextColor(cl_c37702);
        } else if (shelfColorEnum == ShelfColorEnum.CENTRAL_ISLAND_SHELF) {

            textView.setTextColor(cl_cb4c50);
        } else if (shelfColorEnum == ShelfColorEnum.END_FRAME) {
            textView.setTextColor(cl_6551b6);


        } else if (shelfColorEnum == ShelfColorEnum.SPACE_BOX_SHELF) {//空箱
            textView.setTextColor(cl_6E8498);


        } else if (shelfColorEnum == ShelfColorEnum.OTHER_DISPLAY_SECEN) { //其它陈列场景
            textView.setTextColor(cl_666666);
        }
        // Color.parseColor receives the bean's colour string directly, so the string must be a
        // form that method accepts, such as #RRGGBB.
        if (!TextUtils.isEmpty(shelfInfoBean.color)) {
            textView.setTextColor(Color.parseColor(shelfInfoBean.color));
        }

        //对比状态颜色
        if (shelfInfoBean.getCompareStatus() != 0) {
            tvTooBigOrSmall.setBackground(shape_bg_white_left_radius_2);
            textView.setTextColor(white);
            switch (shelfInfoBean.getCompareStatus()) {
                case 1:
                    tvTooBigOrSmall.setVisibility(View.VISIBLE);
                    tvTooBigOrSmall.setText(StringUtils.getString(R.string.text_131));
                    tvTooBigOrSmall.setTextColor(cl_2a7ae6);
                    textView.setBackgroundColor(cl_2a7ae6);
                    break;
                case 2:
                    tvTooBigOrSmall.setVisibility(View.VISIBLE);
                    tvTooBigOrSmall.setText("大");
                    tvTooBigOrSmall.setTextColor(cl_e72822);
                    textView.setBackgroundColor(cl_e72822);
                    break;
                case 3:
                    textView.setBackgroundColor(cl_8a5c90);
                    break;
                default:
                    break;
            }
        }

        //相应的货架状态
        switch (shelfInfoBean.shelfStatus) {

            case 1:  //1浅黑色
                textView.setBackgroundColor(cl_ACACAC);
                textView.setText(R.string.text_314);
                textView.setTextColor(cl_666666);
                break;

            case 2://2是CB色
                textView.setBackgroundColor(cl_CBCBCB);
                textView.setText(R.string.text_315);
                textView.setTextColor(cl_666666);
                break;

            case 3://3浅灰DA色
                textView.setBackgroundColor(cl_DADADA);
                textView.setText(R.string.text_316);
                textView.setTextColor(cl_666666);
                break;
            default:
                //0原有色
                break;

        }

    }

    /**
     * 设置来源视图
     *
     * @param fromSrc
     */
    public void setFromSrc(ShelfBuildFromSrcEnum fromSrc) {
        // A null source is ignored and the previous value is kept.
        if (fromSrc != null) {
            this.fromSrc = fromSrc;
        }
    }

    /**
     * 设置是否不允许拖动
     *
     * @param b
     */
    public void setNoAllowDrag(boolean b) {
        noAllowDrag = b;
    }

    public void setShowRedFrame(boolean v) {
        showRedFrame = v;
        // Redraws so that draw picks up the new flag.
        postInvalidate();
    }


    /**
     * --===========================touch点击与移动相关================================--
     */
    //图片点击时的坐标
    private int oriLeft, oriRight, oriTop, oriBottom;
    /**
     * Zone from getDirectionTouch at the press, read by the stretch and arrow handlers. The ori
     * fields above hold the view's edges in parent pixels while stretching, and rotation reuses
     * oriLeft and oriTop as the pivot's layout position.
     */
    private int dragDirection;

    /**
     * Plain drag. Raw finger movement is divided by the board zoom and truncated, so at scale 2 a
     * 5-pixel move shifts the layout by 2 pixels. The fraction is lost, because the reference
     * point is replaced on each event. Release snaps and reports when the view moved; otherwise it
     * performs a click.
     */
    private boolean touchDrag(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                isDraged = false;
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.d("--ShelfDragView---MotionEvent.ACTION_MOVE:" + event.getRawX());
                int disX = Float.valueOf((event.getRawX() - oldRawX) / scale).intValue();
                int dxY = Float.valueOf((event.getRawY() - oldRawY) / scale).intValue();
                // Once moved, the gesture stays a drag even if later events carry a zero offset.
                if (isDraged) { //拖动过一次，后期都修改为拖动状态
                    isDrag = true;
                } else {
                    if (disX == 0 && dxY == 0) {
                        isDraged = false;
                    } else {
                        isDraged = true;
                        isDrag = true;
                    }
                }

                // Walks up to the first HorizontalScrollView ancestor and stops it, and a
                // NestedScrollView directly above it, from intercepting the rest of the gesture.
                // Without this, those scroll containers could take over the finger movement as a
                // scroll.
                ViewParent parentView = getParent();
                while (true) {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                        ViewParent parent = parentView.getParent();
                        if (parent instanceof NestedScrollView) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    parentView = parentView.getParent();
                    if (parentView == null) {
                        break;
                    }
                }

                // A partner pair moves together, an arrow is clamped by its rotated end, and any
                // other shelf is clamped by its box.
                ShelfDragView shelfDragView = isRelated();
                if (shelfDragView != null) { //是空箱
                    dragRelatedShelf(shelfDragView, disX, dxY);
                } else if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                    dragArrowShelf(disX, dxY);
                } else {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

                    int left = params.leftMargin + disX;
                    int top = params.topMargin + dxY;
                    // Keeps the box inside the parent. A negative left goes to 0, and a box past
                    // the right edge is put flush with that edge: with parentWidth 800 and width
                    // 160, left 700 gives right -60 and is set to 640. Top and bottom follow the
                    // same rule.
                    int bottom = parentHeight - top - getHeight();
                    int right = parentWidth - left - getWidth();
                    if (left < 0) {
                        left = 0;
                        right = parentWidth - getWidth();
                    }
                    if (right < 0) {
                        left = parentWidth - getWidth();
                    }

                    if (top < 0) {
                        top = 0;
                        bottom = parentHeight - getHeight();
                    }
                    if (bottom < 0) {
                        top = parentHeight - getHeight();
                        //表示已经拖动到了最底部
                    }

                    params.leftMargin = left;
                    params.topMargin = top;
                    this.setLayoutParams(params);
                }
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //移动过才算是拖动
                if (isDrag) {
                    // correctPosition runs before the listener, so the listener sees the snapped
                    // position.
                    correctPosition();

                    //通知视图外观改变
                    viewDraggedHandle();
                } else {
                    // With no movement, the touch becomes a click for the single/double click
                    // listener.
                    performClick();
                }
                break;
        }

        // Returns true for every action, so the view keeps receiving the rest of the gesture.
        return true;
    }


    /**
     * --===========================旋转相关================================--
     */
    private boolean isSpin; //是否开始旋转

    /**
     * 在角落添加按钮
     */
    public void addSpinBtn() {
        // Turns on rotation and adds the handle. In a pair, the handle goes on the right view of a
        // row or the upper view of a column, and the other view forwards the call. The view grows
        // by margin_expand to the right and upward for the icon, with the pivot at the old
        // top-left so the shelf turns about the same corner.
        int spinIconHeight = margin_expand;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();

        ShelfDragView shelfDragView = isRelated();
        if (shelfDragView != null) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
            //在同一行
            if (params.topMargin == p.topMargin) {
                if (params.leftMargin < p.leftMargin) {
                    shelfDragView.addSpinBtn();
                    return;
                }
            } else if (params.leftMargin == p.leftMargin) {//在同一列
                if (params.topMargin > p.topMargin) {
                    shelfDragView.addSpinBtn();
                    return;
                }
            }
        }


        isSpin = true;

        //设置旋转的中心点
        setPivotY(spinIconHeight);
        setPivotX(0);

        // The partner is disabled so its own onTouchEvent returns false while this view turns. In
        // a row, this view is the right one, so the pivot x is set to the partner's left as a
        // negative offset, and both turn about the pair's left end.
        if (shelfDragView != null) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
            shelfDragView.setEnabled(false);
            if (params.topMargin == p.topMargin) {//在点上
                setPivotX(p.leftMargin - params.leftMargin);
                setPivotY(spinIconHeight);
            }
        }

        // The label keeps its pre-growth size, pinned to the bottom-left, so it does not stretch
        // into the handle margin.
        ConstraintLayout.LayoutParams tvTips = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        tvTips.width = params.width;
        tvTips.height = params.height;
        tvTips.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        tvTips.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

        params.width += spinIconHeight;
        params.height += spinIconHeight;
        params.topMargin -= spinIconHeight;
        //添加旋转按钮
        ivw_spin = new ImageView(getContext());
        ivw_spin.setImageResource(R.mipmap.ico_whirl);
        // The handle is a square twice margin_expand wide, in the top-right corner.
        ConstraintLayout.LayoutParams p = new ConstraintLayout.LayoutParams(spinIconHeight * 2, spinIconHeight * 2);
        ivw_spin.setLayoutParams(p);
        p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        p.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(ivw_spin);

        requestLayout();
    }


    /**
     * Reverses addSpinBtn when rotation is on. The pivots go back to the top-left, the partner is
     * enabled again, the icon is removed, and the view shrinks by the same margin_expand.
     */
    public void cancelSpinBtn() {
        if (isSpin) {
            int spinIconHeight = margin_expand;
            isSpin = false;
            ShelfDragView shelfDragView = isRelated();

            //设置旋转的中心点

            setPivotX(0);
            setPivotY(0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            if (shelfDragView != null) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
                shelfDragView.setEnabled(true);
                // In a column, the partner's pivot is set to this view's original top so the two
                // still share a centre. In a row, this view's pivot goes to the partner's left.
                if (params.leftMargin == p.leftMargin) {//在点上
                    shelfDragView.setPivotX(0);
                    shelfDragView.setPivotY(params.topMargin + spinIconHeight - p.topMargin);

                } else if (params.topMargin + spinIconHeight == p.topMargin) {
                    setPivotX(p.leftMargin - params.leftMargin);
                    setPivotY(0);
                }
            }

            if (ivw_spin != null) {
                ivw_spin.setVisibility(GONE);
                removeView(ivw_spin);
                ivw_spin = null;
            }

            params.width -= spinIconHeight;
            params.height -= spinIconHeight;
            params.topMargin += spinIconHeight;
            ConstraintLayout.LayoutParams tvTips = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tvTips.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            tvTips.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            textView.setLayoutParams(tvTips);
            requestLayout();
        }
    }

    /**
     * Previous raw pointer position and the angle being built up during rotation or arrow editing.
     */
    private float preRawX;
    private float preRawY;
    private float defaultAngle;

    /**
     * 角度旋转
     *
     * @param event
     * @return
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean spinTouchEvent(MotionEvent event) {
        // Rotation gesture. The press fixes the pivot, each move adds the angle the finger swept
        // around it, and release snaps to near right angles and stores the result.
        ShelfDragView shelfDragView = isRelated();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        int spinIconHeight = margin_expand;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preRawX = event.getRawX();
                preRawY = event.getRawY();
                oriLeft = getLeft();
                // oriTop adds margin_expand because the view was grown upward by that much, so
                // these are the layout coordinates of the pivot.
                oriTop = getTop() + spinIconHeight;

                //设置旋转的中心点
                setPivotY(spinIconHeight);
                setPivotX(0);

                if (shelfDragView != null) {
                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
                    int oldLeftMargin = params.leftMargin;
                    int oldTopMargin = params.topMargin;
                    int oldLeftRelated = p.leftMargin;
                    int oldTopRelated = p.topMargin;
                    // If this view is right of the partner, its pivot moves to the partner's left.
                    // If it is above, the partner's pivot is set to this view's original top.
                    // Either way both views turn around one point.
                    if (oldLeftMargin > oldLeftRelated) { //点在点上、点在左上
                        setPivotX(p.leftMargin - params.leftMargin);
                        shelfDragView.setPivotX(0);
                        shelfDragView.setPivotY(0);
                    } else if (oldTopMargin < oldTopRelated) { //点在左上、点在右上
                        shelfDragView.setPivotX(0);
                        shelfDragView.setPivotY(oldTopMargin - oldTopRelated + spinIconHeight);
                    }
                }

                // defaultAngle starts from the current rotation modulo 360, which keeps its sign
                // and so lies in -360..360.
                defaultAngle = getRotation() % 360;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //修改成常用的角度
                float rotationX = Double.valueOf(checkAngleIntervalValue(this.getRotation() % 360)).floatValue();
                this.setRotation(rotationX);
                if (shelfDragView != null) {
                    shelfDragView.setRotation(rotationX);
                    shelfDragView.getShelfInfoBean().setAngle(rotationX + "");
                }
                shelfInfoBean.setAngle(rotationX + "");
                this.requestLayout();
                break;
            case MotionEvent.ACTION_MOVE:
                ViewParent parentView = getParent();
                while (true) {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                        ViewParent parent = parentView.getParent();
                        if (parent instanceof NestedScrollView) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    parentView = parentView.getParent();
                    if (parentView == null) {
                        break;
                    }
                }

                // The pivot is converted to screen coordinates as the parent's screen position
                // plus the layout position times the zoom, so it can be compared with raw finger
                // positions.
                int[] parentLocation = new int[2];
                ((View) getParent()).getLocationOnScreen(parentLocation);
                Point oldPoint = new Point(parentLocation[0] + Float.valueOf(oriLeft * scale).intValue(),
                        parentLocation[1] + Float.valueOf(oriTop * scale).intValue());
                Point preDownPoint = new Point(Float.valueOf(preRawX).intValue(), Float.valueOf(preRawY).intValue());
                Point rectfPoint = new Point(Float.valueOf(event.getRawX()).intValue(), Float.valueOf(event.getRawY()).intValue());
                // Adds the signed angle the finger swept about the pivot since the last event. It
                // is measured with screen coordinates against the pivot converted to the screen.
                defaultAngle += angle(oldPoint, preDownPoint, rectfPoint);
                //此处获取前后两个货架的区域范围，进行相应的处理，不让其出界
                Rect shelf1Rect = new Rect();
                // getHitRect gives the box after rotation in parent coordinates. With a partner,
                // the union of both boxes is used.
                this.getHitRect(shelf1Rect);

                Rect shelf2Rect = new Rect();
                if (shelfDragView != null) {
                    shelfDragView.getHitRect(shelf2Rect);

                    if (shelf2Rect.right > shelf1Rect.right) {
                        shelf1Rect.right = shelf2Rect.right;
                    }
                    if (shelf2Rect.left < shelf1Rect.left) {
                        shelf1Rect.left = shelf2Rect.left;
                    }
                    if (shelf2Rect.top < shelf1Rect.top) {
                        shelf1Rect.top = shelf2Rect.top;
                    }
                    if (shelf2Rect.bottom > shelf1Rect.bottom) {
                        shelf1Rect.bottom = shelf2Rect.bottom;
                    }
                }

                // If the turned box already crosses an edge and the finger keeps moving toward it,
                // this event's angle is discarded by resetting to the current rotation. The tests
                // are: top beyond -margin_expand with vertical movement of at most 10; left under
                // 10 with horizontal movement of at most 10; right within 10 of the parent width
                // with rightward movement over 10; bottom within 10 of the parent height with any
                // downward movement.
                if (shelf1Rect.top < -spinIconHeight && event.getRawY() - preRawY <= 10) {
                    defaultAngle = getRotation() % 360;
                }

                if (shelf1Rect.left < 10 && event.getRawX() - preRawX <= 10) {
                    defaultAngle = getRotation() % 360;
                }

                if (shelf1Rect.right > parentWidth - 10 && event.getRawX() - preRawX > 10) {
                    defaultAngle = getRotation() % 360;
                }

                if (shelf1Rect.bottom > parentHeight - 10 && event.getRawY() - preRawY > 0) {
                    defaultAngle = getRotation() % 360;
                }
                LogUtils.d("shelfAngle:", defaultAngle + " rect left " + shelf1Rect.left + " evetMin " + (event.getRawX() - preRawX));


                preRawX = event.getRawX();
                preRawY = event.getRawY();
                // Rotation is applied on every move. This view's angle string is written only on
                // release, while the partner's is written here, normalised to 0..360, so -30 is
                // stored as 330.0.
                this.setRotation(defaultAngle);
                //设置数值模型值，负数转为正数
                String displayAngleValue = (defaultAngle < 0 ? defaultAngle + 360 : defaultAngle) + "";
                if (shelfDragView != null) {
                    //设置角度
                    shelfDragView.setRotation(defaultAngle);

                    shelfDragView.getShelfInfoBean().setAngle(displayAngleValue);
                }
                break;

        }
        return true;
    }


    /**
     * 移动同步支持
     */
    private void dragRelatedShelf(ShelfDragView relatedView, int disX, int dxY) {
        //移动关联货架
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) relatedView.getLayoutParams();
        // Moves a pair by the same delta and clamps them as one block so they stay touching. In a
        // column, the lower view is clamped against the bottom and the upper view against the top:
        // with parentHeight 800 and both views 80 high, a lower view pushed to 750 is set to 720
        // and the upper one to 640. Pairs sharing neither left nor top move without clamping.
        int offsetWidth = relatedView.getWidth();
        int offsetHeight = relatedView.getHeight();
        int x1 = params1.leftMargin + disX;
        int y1 = params1.topMargin + dxY;

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.getLayoutParams();
        int x2 = params2.leftMargin + disX;
        int y2 = params2.topMargin + dxY;
        int offsetWidth2 = this.getWidth();
        int offsetHeight2 = this.getHeight();
        if (params2.leftMargin == params1.leftMargin) { //Y轴传到底部
            if (y1 > y2) {
                if (y1 + offsetHeight >= parentHeight) {
                    y1 = parentHeight - offsetHeight;
                    y2 = parentHeight - offsetHeight - offsetHeight2;
                }

                if (y2 <= 0) {
                    y2 = 0;
                    y1 = offsetHeight2;
                }
            } else {
                if (y2 + offsetHeight2 >= parentHeight) {
                    y2 = parentHeight - offsetHeight2;
                    y1 = parentHeight - offsetHeight2 - offsetHeight;
                }
                if (y1 <= 0) {
                    y1 = 0;
                    y2 = offsetHeight;
                }
            }

            // The cross axis is clamped using this view's width only, and the partner takes the
            // same x.
            if (x2 <= 0) {
                x2 = 0;
            } else {
                if (x2 + offsetWidth2 >= parentWidth) {
                    x2 = parentWidth - offsetWidth2;
                }
            }
            x1 = x2;
        } else if (params2.topMargin == //X轴传向最右边
                params1.topMargin) {
            if (x1 < x2) {
                if (x1 <= 0) {
                    x1 = 0;
                    x2 = offsetWidth;
                }
                if (x2 + offsetWidth2 >= parentWidth) {
                    x2 = parentWidth - offsetWidth2;
                    x1 = parentWidth - offsetWidth2 - offsetWidth;
                }
            } else {
                if (x2 <= 0) {
                    x2 = 0;
                    x1 = offsetWidth2;
                }
                if (x1 + offsetWidth >= parentWidth) {
                    x1 = parentWidth - offsetWidth;
                    x2 = parentWidth - offsetWidth - offsetWidth2;
                }
            }
            if (y2 <= 0) {
                y2 = 0;
            } else {
                if (y2 + offsetHeight2 >= parentHeight) {
                    y2 = parentHeight - offsetHeight2;
                }
            }
            y1 = y2;
        }

        params1.leftMargin = x1;
        params1.topMargin = y1;

        //设置关联货架
        relatedView.setLayoutParams(params1);
        relatedView.postInvalidate();

        //设置当前
        params2.leftMargin = x2;
        params2.topMargin = y2;
        this.setLayoutParams(params2);

    }

    /**
     * 移动同步支持弓箭
     */
    private void dragArrowShelf(int disX, int dxY) {
        // Drags an arrow so its rotated end stays on the board. extendX and extendY are the line's
        // reach from the view's origin; positive parts are checked against the right and bottom,
        // negative parts against the left and top.
        double angle = getRotation() % 360;
        double anger = Math.toRadians(angle);
        //箭头延展x,y
        double extendY = getWidth() * sin(anger); //正是下 负是上
        double extendX = getWidth() * cos(anger); //正是右 负是左

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.getLayoutParams();

        int x2 = params2.leftMargin + disX;
        int y2 = params2.topMargin + dxY;
        //终点到底部的距离
        int marginToBottom = Double.valueOf(parentHeight - y2 - (extendY > 0 ? extendY : 0)).intValue();
        //终点到右边的距离
        int marginToRight = Double.valueOf(parentWidth - x2 - (extendX > 0 ? extendX : 0)).intValue();

        //检测是否到达边界，如果到达边界应该重置坐标，不让终点越界
        if (x2 + (extendX < 0 ? extendX : 0) < 0) { //左边出界
            x2 = extendX < 0 ? Double.valueOf(-extendX).intValue() : 0;
        }

        if (marginToRight - arrow_height < 0) { //右边出界
            x2 = Double.valueOf(parentWidth - arrow_height / 2 - (extendX > 0 ? extendX : 0)).intValue();
        }

        // A negative reach upward or leftward must fit between the origin and the edge, so the
        // origin is set to exactly that reach.
        if (y2 + (extendY < 0 ? extendY : 0) < 0) { //上边出界
            y2 = extendY < 0 ? Double.valueOf(-extendY).intValue() : 0;
        }
        if (marginToBottom - arrow_height < 0) { //下边出界
            y2 = Double.valueOf(parentHeight - arrow_height / 2 - (extendY > 0 ? extendY : 0)).intValue();
        }


        params2.leftMargin = x2;
        params2.topMargin = y2;

        this.setLayoutParams(params2);

    }

    /**
     * Returns the midpoint of the arrow: the margin origin plus half the layout width along the
     * rotation. x stays in the parent's coordinates, while y adds the parent's y position in the
     * window.
     */
    public Point getArrowCenter() {
        //需要获取父窗口在屏幕上的位置，直接使用params2中的值时不准确的
        int[] linearLayoutLocation = new int[2];
        ((ViewGroup) this.getParent()).getLocationInWindow(linearLayoutLocation);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.getLayoutParams();
        //计算出箭头中点
        double angle = getRotation() % 360;
        double anger = Math.toRadians(angle);
        //箭头延展x,y
        double extendY = params2.width / 2 * sin(anger); //正是下 负是上
        double extendX = params2.width / 2 * cos(anger); //正是右 负是左

        double l_point_x = params2.leftMargin + extendX;
        double l_point_y = params2.topMargin + extendY;
        Point centerPoint = new Point();
        centerPoint.x = Double.valueOf(l_point_x).intValue();
        centerPoint.y = linearLayoutLocation[1] + Double.valueOf(l_point_y).intValue();
        return centerPoint;
    }

    //===================================箭头移动旋转角度支持============================

    private long MAX_ClICK_TIME = 500;//最小单击时间，主要屏蔽快速双击
    /**
     * A press less than 500 ms after the last accepted press is refused in arrowViewTouchEvent, so
     * a quick second tap does not start another edit.
     */
    private long mFirstClickTime;

    /**
     * The first MOVE of a press is ignored, and a press with fewer than two moves counts as a tap
     * on release.
     */
    private int touchMoveCount;//移动次数
    private int touchMoveFilter = 2;//连续多次才触发
    /**
     * Margins saved before a left-end press moved the origin, so a tap can put the arrow back.
     */
    private Point preOriginArrowPoint = new Point();
    //当前拖动的是箭头哪一端
    private int arrow_drag_direction = TOUCH_RIGHT;
    //箭头旋转的圆心点
    private float bgOX;
    /**
     * Centre of the arrow's turn in raw screen pixels, set on press.
     */
    private float bgOY;

    /**
     * 开始显示拖动点
     */
    private void addArrowBtn() {
        //显示预显示的拖拽按钮
        shelfArrowView.onDragStatus(true, this);
        // Switches the arrow to endpoint editing. The arrow view shows its handles, and
        // onTouchEvent routes touches to arrowViewTouchEvent until cancelArrowBtn runs.
        isArrowOperating = true;
    }

    /**
     * 取消拖动点
     */
    public void cancelArrowBtn() {
        // Does nothing unless editing is on, so it can be called on any view.
        if (isArrowOperating) {
            //取消显示预显示的拖拽按钮
            shelfArrowView.onDragStatus(false, this);
            isArrowOperating = false;
        }
    }

    //第二种变向方式，以头点为中心旋转
    private boolean arrowOptTouchEvent(MotionEvent event) {
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preRawX = event.getRawX();
                preRawY = event.getRawY();

                //设置旋转的中心点
                ImageView ivw_point = shelfArrowView.getIvw_head_point();
                ImageView ivw_tail_point = shelfArrowView.getIvw_tail_point();
                int headHeight = ivw_point.getHeight();
                setPivotY(headHeight / 2);
                setPivotX(ivw_point.getWidth() / 2);
                oriLeft = getLeft() + ivw_point.getWidth() / 2;
                oriTop = getTop() + ivw_point.getHeight() / 2;

                defaultAngle = getRotation() % 360;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //修改成常用的角度
                double resultAngle = checkAngleIntervalValue(getRotation() % 360);
                setRotation(Double.valueOf(resultAngle).floatValue());
                //计算出箭尾到箭头的长度
                int directionValue = (params2.width);
                double arrowLenth = directionValue / shelf_default_unit * min_unit;
                shelfInfoBean.setAngle(resultAngle + "");
                shelfInfoBean.setLength(arrowLenth);
                checkArrowLengthAngleIntervalValue();
                this.requestLayout();
                break;
            case MotionEvent.ACTION_MOVE:
                ViewParent parentView = getParent();
                while (true) {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true); //水平滚动
                        ViewParent parent = parentView.getParent();
                        if (parent instanceof NestedScrollView) {
                            parent.requestDisallowInterceptTouchEvent(true); //竖直滚动
                        }
                        break;
                    }
                    parentView = parentView.getParent();
                    if (parentView == null) {
                        break;
                    }
                }

                Point pivotPoint = new Point(oriLeft, oriTop);
                Point preDownPoint = new Point(Float.valueOf(preRawX).intValue(), Float.valueOf(preRawY).intValue());
                Point rectfPoint = new Point(Float.valueOf(event.getRawX()).intValue(), Float.valueOf(event.getRawY()).intValue());
                defaultAngle += angle(pivotPoint, preDownPoint, rectfPoint);

                setRotation(defaultAngle);


                float lengthValueMove = spacing(preRawX, preRawY, event.getRawX(), event.getRawY());
                //通过移动距离来调节长度值,不以放大倍数来计算
                params2.width += lengthValueMove;
                Log.d("shelfDragView", ""+params2.width);
                if (params2.width < shelf_default_unit * 3) { //此处最小为3个单位
                    params2.width = shelf_default_unit * 3;
                } else {
                    //因为触发了角度变化，需要判断是否在区域范围之内，不超过区域范围才允许缩放
                    double radians = Math.toRadians(defaultAngle);
                    //根据角度来判断不同象限中的最大可拖动距离
                    int marginToRight = parentWidth - params2.leftMargin;
                    int marginToBottom = parentHeight - params2.topMargin;
                    double cos = Math.cos(radians);
                    double sin = Math.sin(radians);
                    double overSpaceX = params2.width * Math.abs(cos);
                    double overSpaceY = params2.width * Math.abs(sin);
                    if (cos < 0 && sin > 0) { //朝左下
                        if (overSpaceX > params2.leftMargin) { //超过X的长度 ，修改成X最大的长度
                            int maxWidth = Double.valueOf(params2.leftMargin / Math.abs(cos)).intValue();
                            params2.width = maxWidth;
                        }
                        if (overSpaceY > marginToBottom) { //超过Y的长度 ，修改成Y最大的长度
                            int maxHeight = Double.valueOf(marginToBottom / Math.abs(sin)).intValue();
                            params2.width = maxHeight;
                        }
                    } else if (cos < 0 && sin < 0) { //朝左上
                        if (overSpaceX > params2.leftMargin) { //超过X的长度 ，修改成X最大的长度
                            int maxWidth = Double.valueOf(params2.leftMargin / Math.abs(cos)).intValue();
                            params2.width = maxWidth;
                        }
                        if (overSpaceY > params2.topMargin) { //超过Y的长度 ，修改成Y最大的长度
                            int maxHeight = Double.valueOf(params2.topMargin / Math.abs(sin)).intValue();
                            params2.width = maxHeight;
                        }
                    } else if (cos > 0 && sin > 0) { //朝右下
                        if (overSpaceX > marginToRight) { //超过X的长度 ，修改成X最大的长度
                            int maxWidth = Double.valueOf(marginToRight / Math.abs(cos)).intValue();
                            params2.width = maxWidth;
                        }
                        if (overSpaceY > marginToBottom) { //超过Y的长度 ，修改成Y最大的长度
                            int maxHeight = Double.valueOf(marginToBottom / Math.abs(sin)).intValue();
                            params2.width = maxHeight;
                        }
                    } else if (cos > 0 && sin < 0) { //朝右上
                        if (overSpaceX > marginToRight) { //超过X的长度 ，修改成X最大的长度
                            int maxWidth = Double.valueOf(marginToRight / Math.abs(cos)).intValue();
                            params2.width = maxWidth;
                        }
                        if (overSpaceY > params2.topMargin) { //超过Y的长度 ，修改成Y最大的长度
                            int maxHeight = Double.valueOf(params2.topMargin / Math.abs(sin)).intValue();
                            params2.width = maxHeight;
                        }
                    }
                }
                preRawX = event.getRawX();
                preRawY = event.getRawY();
                //设置间距
                this.requestLayout();
                break;

        }
        return true;
    }

    /**
     * 箭头拖动：按住一端改变箭头的长度和角度
     *
     * @param event
     * @return
     */
    private boolean arrowViewTouchEvent(MotionEvent event) {
        // Endpoint editing for an arrow. The press picks which end is held. Each move turns the
        // arrow around a centre and changes its length by the change in distance from that centre.
        // Release snaps the end to the grid and stores angle, length and cell position.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchMoveCount = 0;//记录多次滑动
                long curClickTime = System.currentTimeMillis();
                // Refusing the press returns false, so this view gets no further events from that
                // gesture.
                if ((curClickTime - mFirstClickTime) < MAX_ClICK_TIME) {
                    //过滤掉快速双击的
                    return false;
                } else {
                    mFirstClickTime = curClickTime;
                }

                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                defaultAngle = getRotation() % 360;
                //采用头点拖动，靠近头点时旋转和放大头点，靠近尾部不旋转和放大头点
                dragDirection = getDirectionTouch(ShelfDragView.this, (int) event.getX(), (int) event.getY());
                double defaultRadands = Math.toRadians(getRotation() % 360);

                //获取头点和尾部点的位置，以便获取变向过程中，原点的坐标
                int[] listenerLocationSize = new int[2];
                int[] tailLocationSize = new int[2];
                int[] headLocationSize = new int[2];
                //记录当前自定义view的左上角所在的绝对位置
                getLocationOnScreen(listenerLocationSize);
                shelfArrowView.getIvw_tail_point().getLocationOnScreen(tailLocationSize);
                shelfArrowView.getIvw_head_point().getLocationOnScreen(headLocationSize);
                switch (dragDirection) {
                    case TOUCH_LEFT:
                    case TOUCH_LEFT_TOP:
                    case TOUCH_LEFT_BOTTOM:
                        // Pressing the left end moves the view's origin to the far end, (width -
                        // arrow_height) along the current angle. It then turns the view by 180 so
                        // the held end becomes the free end, and tells the arrow view to swap
                        // direction.
                        arrow_drag_direction = TOUCH_LEFT;
                        //按下的是左边时，移动原点到另一端，旋转180度
                        double v_x = (params.width - arrow_height) * cos(defaultRadands);
                        double v_y = (params.width - arrow_height) * sin(defaultRadands);
                        double new_x = params.leftMargin + v_x;
                        double new_y = params.topMargin + v_y;
                        Point newPosition = new Point();
                        newPosition.x = Double.valueOf(new_x).intValue();
                        newPosition.y = Double.valueOf(new_y).intValue();
                        // listenerLocationSize is overwritten with these margin values, which then
                        // serve as the reference for the centre below.
                        listenerLocationSize[0] = newPosition.x;
                        listenerLocationSize[1] = newPosition.y;
                        //存储位移前的坐标
                        preOriginArrowPoint.x = params.leftMargin;
                        preOriginArrowPoint.y = params.topMargin;

                        params.leftMargin = newPosition.x;
                        params.topMargin = newPosition.y;

                        //箭头翻转
                        this.setLayoutParams(params);
                        defaultAngle += 180;
                        this.setRotation(defaultAngle);

                        shelfArrowView.switchDirection(!shelfArrowView.direction);
                        break;
                    case TOUCH_RIGHT_TOP:
                    case TOUCH_RIGHT_BOTTOM:
                    case TOUCH_RIGHT:
                        // These cases have no break and fall into the default, which swaps the
                        // head and tail screen positions used for the centre below.
                        arrow_drag_direction = TOUCH_RIGHT;
                        //右端同样交换头尾点
                    default:
                        //其余的按下去都算是按下头部，交换头尾点
                        int[] tempPoint;
                        tempPoint = tailLocationSize;
                        tailLocationSize = headLocationSize;
                        headLocationSize = tempPoint;

                }
                //记录一个圆心点位置,接下去需要以此点为圆点
                float horizontalHalf = Math.abs(headLocationSize[0] - tailLocationSize[0]) * 0.5f;//得到X轴上的半边长度
                // The centre is placed half the head-to-tail span away from the position in
                // listenerLocationSize, toward the tail, on each axis.
                float verticalHalf = Math.abs(headLocationSize[1] - tailLocationSize[1]) * 0.5f;//得到Y轴上的半边长度
                if (listenerLocationSize[0] < tailLocationSize[0]) { //最左边的原点
                    bgOX = listenerLocationSize[0] + horizontalHalf;
                } else { //最右边原点
                    bgOX = listenerLocationSize[0] - horizontalHalf;
                }
                if (listenerLocationSize[1] < tailLocationSize[1]) { //最上面的原点
                    bgOY = listenerLocationSize[1] + verticalHalf;
                } else { //最下面原点
                    bgOY = listenerLocationSize[1] - verticalHalf;
                }

                LogUtils.d("drag_margin", "down topMargin: " + params.topMargin + " leftMargin: " + params.leftMargin + " touchMoveCount: " + touchMoveCount);
                this.setLayoutParams(params);
                this.requestLayout();

                break;

            case MotionEvent.ACTION_MOVE:
                touchMoveCount++;
                // Skipping the first move keeps a tap from changing the arrow.
                if (touchMoveCount < touchMoveFilter) {
                    return true;
                }
                ViewParent parentView = getParent();
                while (true) {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true); //水平滚动
                        ViewParent parent = parentView.getParent();
                        if (parent instanceof NestedScrollView) {
                            parent.requestDisallowInterceptTouchEvent(true); //竖直滚动
                        }
                        break;
                    }
                    parentView = parentView.getParent();
                    if (parentView == null) {
                        break;
                    }
                }

                double radians = Math.toRadians(defaultAngle);
                double cos = cos(radians);
                double sin = sin(radians);

                // Signed turn of the finger around the centre since the last event, with all
                // points first divided by the zoom.
                float degrees = angleBetweenLines(oldRawX / scale, oldRawY / scale, event.getRawX() / scale, event.getRawY() / scale, bgOX / scale, bgOY / scale);

                //如果当前拖动的是左端，需要将逆时针转换成顺时针
                if (arrow_drag_direction == TOUCH_LEFT) {
                    degrees = -angleBetweenLines(event.getRawX() / scale, event.getRawY() / scale, oldRawX / scale, oldRawY / scale, bgOX / scale, bgOY / scale);
                }
                defaultAngle = defaultAngle + degrees;
                // Java's % keeps the sign, so the angle stays within -360..360 rather than 0..360.
                defaultAngle %= 360;
                this.setRotation(defaultAngle);
                LogUtils.d("shelfDragView", "angle: " + (defaultAngle % 360));


                // Length changes by how much the finger's distance from the centre grew, divided
                // by the zoom. From 100 to 110 pixels at scale 1 adds 10 pixels of width.
                float lengthValue = (spacing(event.getRawX() - bgOX, event.getRawY() - bgOY) - spacing(oldRawX - bgOX, oldRawY - bgOY)) / scale;
                //通过到圆心距离的变化来调节长度值
                params.width += lengthValue;

                //检测边界后计算长度
                checkWidthMaxValue(params);

                //靠上边时，朝上的箭头修正为水平
                if (params.topMargin <= 0) {
                    // The sign test uses the angle from before this move's turn. At or above the
                    // top edge, an up-left arrow is laid flat at 180 and an up-right one at 0.
                    if (cos < 0 && sin < 0) {
                        defaultAngle = 180;
                        this.setRotation(defaultAngle);
                    } else if (cos > 0 && sin < 0) {
                        defaultAngle = 0;
                        this.setRotation(defaultAngle);
                    }
                }
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                LogUtils.d("drag_margin", "move topMargin: " + params.topMargin + " leftMargin: " + params.leftMargin + " touchMoveCount: " + touchMoveCount);
                this.setLayoutParams(params);
                //设置间距
                this.requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap on the left end undoes the flip made on press, restoring the margins,
                // rotation and arrow direction.
                if (touchMoveCount < touchMoveFilter) { //未进行拖动,做点击处理,如果是左端点，需要切换到右端
                    if (arrow_drag_direction == TOUCH_LEFT) {
                        arrow_drag_direction = TOUCH_RIGHT;
                        params.leftMargin = preOriginArrowPoint.x;
                        params.topMargin = preOriginArrowPoint.y;
                        this.setLayoutParams(params);
                        defaultAngle -= 180;
                        this.setRotation(defaultAngle);

                        //箭头翻转
                        shelfArrowView.switchDirection(!shelfArrowView.direction);
                        this.requestLayout();
                    }
                    return true;
                }

                LogUtils.d("drag_margin", "up topMargin: " + params.topMargin + " leftMargin: " + params.leftMargin + " touchMoveCount: " + touchMoveCount);

                //修改成常用的角度
                checkArrowLengthAngleIntervalValue();


                // The snapped rotation is moved into 0..360 so the stored angle is never negative;
                // -90 becomes 270.
                float angleResult = this.getRotation() % 360;//负值变正数
                if (angleResult < 0) {
                    angleResult = angleResult + 360f;
                    this.setRotation(angleResult);
                    LogUtils.d("angle_end: " + angleResult);
                }

                // Model length excludes the arrow height and is in model units. With unit 40 and
                // arrow_height 32, width 232 gives 200 / 40 * 0.5 = 2.5.
                double arrowLenth = Double.valueOf(params.width - arrow_height) / shelf_default_unit * min_unit;

                // The grid position rounds the margins up, unlike the flooring in correctPosition:
                // margin 85 with unit 40 gives cell 3 and a stored X of 120. The layout margins
                // themselves are not changed here.
                int left = Double.valueOf(Math.ceil(Double.valueOf(params.leftMargin) / shelf_default_unit)).intValue(); //此处将格子值存放
                int top = Double.valueOf(Math.ceil(Double.valueOf(params.topMargin) / shelf_default_unit)).intValue();
                shelfInfoBean.setxCoordinate(left);
                shelfInfoBean.setyCoordinate(top);
                ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
                shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
                shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
                shelfLocationBean.setX(shelfInfoBean.getxCoordinate() * shelf_default_unit);
                shelfLocationBean.setY(shelfInfoBean.getyCoordinate() * shelf_default_unit);
                //设置数值模型
                shelfInfoBean.setAngle(angleResult + "");
                shelfInfoBean.setLength(arrowLenth);
                this.requestLayout();

                // Reset so the next press starts from the right end unless the left end is
                // pressed.
                arrow_drag_direction = TOUCH_RIGHT;//还原成向右移动


                break;

        }
        return true;
    }

    /**
     * 拖动结束后将箭头终点吸附到格子上，并重新计算长度和角度
     */
    private void checkArrowLengthAngleIntervalValue() {
        // Snaps the arrow end to the nearest grid point and rebuilds length and angle from it. The
        // start is the margin origin plus half the arrow height, and the end is the start plus
        // width - arrow_height along the rotation. With unit 40, arrow_height 32, margins 64 and
        // 104, width 232 and angle 0, the start is 80,120 and the end 280,120, already on the
        // grid, so width stays 232 and the angle stays 0.
        double anger = Math.toRadians(getRotation() % 360);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.getLayoutParams();

        float startX = params2.leftMargin + arrow_height / 2;
        float startY = params2.topMargin + arrow_height / 2;
        //箭头延展x,y
        float extendX = Double.valueOf((params2.width - arrow_height) * Math.cos(anger)).floatValue(); //正是右 负是左
        float extendY = Double.valueOf((params2.width - arrow_height) * Math.sin(anger)).floatValue(); //正是下 负是上

        //对应计算出整个数值,转换为整个小格
        float roundX = Math.round((extendX + startX) / shelf_default_unit);
        float roundY = Math.round((extendY + startY) / shelf_default_unit);
        //为0时取1个格子
        float endX = (roundX == 0 ? 1 : roundX) * shelf_default_unit;
        float endY = (roundY == 0 ? 1 : roundY) * shelf_default_unit;
        float length = Math.abs(spacing(startX, startY, endX, endY));

        //重新计算长度
        params2.width = Float.valueOf(length).intValue() + arrow_height;
        //重新计算当前角度
        double angle = checkAngleIntervalValue(Math.toDegrees(Math.atan2(endY - startY, endX - startX)) % 360);

        // After a left-end edit, the arrow is turned back by 180 and its origin moved onto the
        // snapped end, and the drawing direction is swapped back.
        if (arrow_drag_direction == TOUCH_LEFT) {
            angle = angle - 180;//反方向取值
            //交换原点坐标
            params2.leftMargin = Double.valueOf(endX - arrow_height / 2).intValue();
            params2.topMargin = Double.valueOf(endY - arrow_height / 2).intValue();
            //箭头翻转
            shelfArrowView.switchDirection(!shelfArrowView.direction);
        }

        this.setRotation(Double.valueOf(angle).floatValue());
        LogUtils.d("回正角度", "length: " + length + " angle: " + angle);
        // The pivot moves to the tail's centre, half the arrow height in from the view's left and
        // top.
        setPivotX(arrow_height / 2); //恢复箭尾的中心
        setPivotY(arrow_height / 2); //恢复箭尾的中心
        this.setLayoutParams(params2); //设置到父容器上，位置就出来了

    }

    /**
     * 限制箭头长度不超出边界，靠边时修正角度
     *
     * @param params2
     */
    private void checkWidthMaxValue(FrameLayout.LayoutParams params2) {
        // Bounds the arrow length and fixes the angle near the edges. Width is at least three
        // cells; beyond that, in each diagonal quadrant, width is capped so its projection fits in
        // the room between the origin and the edges it points toward. If the end crosses an edge,
        // the arrow is turned so the end lies on that edge; if the origin is within a cell of the
        // bottom or right edge, the angle is held in a window pointing away from it.
        double angle = getRotation() % 360;
        //角度越界修正,以下点移动到角落时，所要越出的数值范围
        double radians = Math.toRadians(angle);
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        double overSpaceX = params2.width * Math.abs(cos);
        double overSpaceY = params2.width * Math.abs(sin);

        //对于长度的限制
        if (params2.width < shelf_default_unit * 3) { //此处最小为3个单位
            params2.width = shelf_default_unit * 3;
        } else {
            int marginToRight = parentWidth - params2.leftMargin;
            int marginToBottom = parentHeight - params2.topMargin;


            // Example: pointing right-down at 45 degrees with leftMargin 600 and parentWidth 800
            // leaves 200 pixels. Width 400 projects to 283 on x, so width becomes 200 / 0.707 =
            // 282. Exactly horizontal or vertical angles match no quadrant and are not capped
            // here.
            if (cos < 0 && sin > 0) { //朝左下
                if (overSpaceX > params2.leftMargin) { //超过X的长度 ，修改成X最大的长度
                    int maxWidth = Double.valueOf(params2.leftMargin / Math.abs(cos)).intValue();
                    params2.width = maxWidth;
                }
                if (overSpaceY > marginToBottom) { //超过Y的长度 ，修改成Y最大的长度
                    int maxHeight = Double.valueOf(marginToBottom / Math.abs(sin)).intValue();
                    params2.width = maxHeight;
                }
            } else if (cos < 0 && sin < 0) { //朝左上
                if (overSpaceX > params2.leftMargin) { //超过X的长度 ，修改成X最大的长度
                    int maxWidth = Double.valueOf(params2.leftMargin / Math.abs(cos)).intValue();
                    params2.width = maxWidth;
                }
                if (overSpaceY > params2.topMargin) { //超过Y的长度 ，修改成Y最大的长度
                    int maxHeight = Double.valueOf(params2.topMargin / Math.abs(sin)).intValue();
                    params2.width = maxHeight;
                }
            } else if (cos > 0 && sin > 0) { //朝右下
                if (overSpaceX > marginToRight) { //超过X的长度 ，修改成X最大的长度
                    int maxWidth = Double.valueOf(marginToRight / Math.abs(cos)).intValue();
                    params2.width = maxWidth;
                }
                if (overSpaceY > marginToBottom) { //超过Y的长度 ，修改成Y最大的长度
                    int maxHeight = Double.valueOf(marginToBottom / Math.abs(sin)).intValue();
                    params2.width = maxHeight;
                }
            } else if (cos > 0 && sin < 0) { //朝右上
                if (overSpaceX > marginToRight) { //超过X的长度 ，修改成X最大的长度
                    int maxWidth = Double.valueOf(marginToRight / Math.abs(cos)).intValue();
                    params2.width = maxWidth;
                }
                if (overSpaceY > params2.topMargin) { //超过Y的长度 ，修改成Y最大的长度
                    int maxHeight = Double.valueOf(params2.topMargin / Math.abs(sin)).intValue();
                    params2.width = maxHeight;
                }
            }

            //对于长度的限制
            if (params2.width < shelf_default_unit * 3) { //此处最小为3个单位
                params2.width = shelf_default_unit * 3;
            }
        }

        double overSpaceX_next = params2.width * cos;
        double overSpaceY_next = params2.width * sin;


        // If the end would go above the top, the angle becomes asin(topMargin / width), negative
        // when pointing right and mirrored when pointing left, so the end rests on the top edge.
        if (params2.topMargin + overSpaceY_next <= 0) { //终点超出上边
            //获取当前的修正角度，正数为右摆，负数为左摆
            double angleValue = Math.toDegrees(Math.asin((params2.topMargin * 1.0F) / params2.width));
            if (cos > 0) { //在右边，到了最上面
                setRotation(-Double.valueOf(angleValue).floatValue());
            } else {
                setRotation(-Double.valueOf(180 - angleValue).floatValue());
            }
        } else if (params2.topMargin + overSpaceY_next >= parentHeight) { //终点超出下边
            //获取当前的修正角度，正数为右摆，负数为左摆
            double angleValue = Math.toDegrees(Math.asin((parentHeight - params2.topMargin) * 1.0F / params2.width));

            // Below the bottom, the same is done with the room left under the origin, giving a
            // positive angle to the right and its mirror to the left.
            if (cos > 0) { //在右边，到了最下面
                setRotation(Double.valueOf(angleValue).floatValue());
            } else {
                setRotation(Double.valueOf(180 - angleValue).floatValue());
            }
        } else if (params2.topMargin > parentHeight - shelf_default_unit) {//超过一个单位，靠底边了，修正角度
            //如果在边缘，则进行修正，保证头部在合适的位置，不会到边缘成不可见状态
            // 右摆 -10到-170以内
            // 左摆 190到350以内
            double modelAngle = getRotation() % 360;
            // Close to the bottom, angles inside -10..-170 or 190..350 are kept. Others are set to
            // 190 or -170 when pointing left and to 350 or -10 when pointing right, choosing the
            // value with the same sign.
            boolean outRotationWindow = modelAngle < -10 && modelAngle > -170 || modelAngle > 190 && modelAngle < 350 ? false : true;
            if (outRotationWindow) {
                if (cos < 0) {//向左
                    if (modelAngle > 0) {//取190度
                        this.setRotation(190);
                    } else {
                        this.setRotation(-170);
                    }
                } else {
                    if (modelAngle > 0) {//取350度
                        this.setRotation(350);
                    } else {
                        this.setRotation(-10);
                    }
                }
            }
        }

        // Left and right crossings are handled the same way with acos. Near the right edge, the
        // kept window is 100..260 or -100..-260, the set of angles that point left.
        if (params2.leftMargin + overSpaceX_next <= 0) { //终点超出左边
            //获取当前的修正角度
            double angleValue = Math.toDegrees(Math.acos((params2.leftMargin * 1.0F) / params2.width));

            if (sin > 0) { //靠左，默认取180 - 角度值
                setRotation(Double.valueOf(180 - angleValue).floatValue());
            } else {
                setRotation(Double.valueOf(angleValue + 180).floatValue());
            }
        } else if (params2.leftMargin + overSpaceX_next >= parentWidth) { //终点超出右边
            //获取当前的修正角度
            double angleValue = Math.toDegrees(Math.acos((parentWidth - params2.leftMargin) * 1.0F / params2.width));

            if (sin > 0) {
                setRotation(Double.valueOf(angleValue).floatValue());
            } else {
                setRotation(-Double.valueOf(angleValue).floatValue());
            }
        } else if (params2.leftMargin > parentWidth - shelf_default_unit) {//超过一个单位，靠右边了，修正角度
            //如果在边缘，则进行修正，保证头部在合适的位置，不会到边缘成不可见状态
            // -100到-260以内
            // 100到260以内
            double modelAngle = getRotation() % 360;
            boolean outRotationWindow = modelAngle < -100 && modelAngle > -260 || modelAngle > 100 && modelAngle < 260 ? false : true;
            if (outRotationWindow) {
                if (sin < 0) {//向上
                    if (modelAngle > 0) {//取100度
                        this.setRotation(100);
                    } else {
                        this.setRotation(-260);
                    }
                } else {
                    if (modelAngle > 0) {//取260度
                        this.setRotation(260);
                    } else {
                        this.setRotation(-100);
                    }
                }
            }
        }

        //设置当前度数
        defaultAngle = getRotation();
    }


    /**
     * --===========================放大缩小相关================================--
     */
    private boolean isStretch; //是否开始缩放
    /**
     * The minimums are replaced by one cell in initHeightWidth. While isStretch is true,
     * onTouchEvent sends touches to stretchTouchEvent. The four handle views are created once and
     * afterwards only shown or hidden.
     */
    private int minWidth = 180;
    private int minHeight = 120;
    List<ImageView> ivStretchViews = new ArrayList<>();

    /**
     * 在角落添加按钮
     */
    private void addStretchBtn() {
        // Turns on resizing. The view grows by margin_expand in both directions and moves up and
        // left by half of it, so the shelf stays in place with a half-margin ring for the handles,
        // and the label is inset by the same half. Handles go at the top-left, top-right,
        // bottom-right and bottom-left corners.
        this.isStretch = true;
        int spinIconHeight = margin_expand;
        int halfExpand = spinIconHeight / 2;

        ConstraintLayout.LayoutParams tvTips = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        tvTips.leftMargin = halfExpand;
        tvTips.topMargin = halfExpand;
        tvTips.rightMargin = halfExpand;
        tvTips.bottomMargin = halfExpand;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        params.width += spinIconHeight;
        params.height += spinIconHeight;
        params.topMargin -= halfExpand;
        params.leftMargin -= halfExpand;


        if (ivStretchViews.size() > 0) {
            //重新显示改变大小坐标视图
            for (ImageView imageView : ivStretchViews) {
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            //添加四个拖动点
            for (int i = 0; i < 4; i++) {
                //添加缩放按钮
                ImageView ivw_spin = new ImageView(getContext());
                ivw_spin.setImageResource(R.mipmap.ico_stretch_point);

                ConstraintLayout.LayoutParams p = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each handle is margin_expand square at a corner, twice the ring width, so it
                // reaches half a margin over the label.
                p.width = spinIconHeight;
                p.height = spinIconHeight;
                ivw_spin.setLayoutParams(p);
                switch (i) {
                    case 0:
                        p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        break;
                    case 1:
                        p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        p.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        break;
                    case 2:
                        p.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        p.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        break;
                    case 3:
                        p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        p.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        break;
                }
                addView(ivw_spin);
                ivStretchViews.add(ivw_spin);
            }
        }
        requestLayout();
    }


    public void cancelStretchBtn() {
        // Reverses addStretchBtn with the same amounts and sets the label insets back to 0.
        if (isStretch) {
            isStretch = false;
            //隐藏拖动点
            if (ivStretchViews.size() > 0) {
                for (ImageView imageView : ivStretchViews) {
                    imageView.setVisibility(View.GONE);
                }
            }

            ConstraintLayout.LayoutParams tvTips = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            tvTips.leftMargin = 0;
            tvTips.topMargin = 0;
            tvTips.rightMargin = 0;
            tvTips.bottomMargin = 0;
            int spinIconHeight = margin_expand;
            int halfExpand = spinIconHeight / 2;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            params.width -= spinIconHeight;
            params.height -= spinIconHeight;
            params.topMargin += halfExpand;
            params.leftMargin += halfExpand;
            requestLayout();
        }
    }


    /**
     * Resize gesture. The press records the four edges and the zone touched. Each move shifts the
     * edges that zone controls and lays the view out again with new FrameLayout.LayoutParams built
     * from them. Release snaps unless the middle was pressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean stretchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                oriLeft = getLeft();
                oriRight = getRight();
                oriTop = getTop();
                oriBottom = getBottom();
                dragDirection = getDirectionTouch(ShelfDragView.this, (int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 纠正定位
                if (dragDirection != TOUCH_CENTER) {
                    // Snapping and the listener are skipped for a middle press, where moves change
                    // nothing.
                    correctStretchPosition();
                    //通知视图外观改变
                    viewDraggedHandle();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.d("--ShelfDragView---MotionEvent.ACTION_MOVE:" + event.getRawX());
                // Same zoom conversion and truncation as in touchDrag.
                int disX = Float.valueOf((event.getRawX() - oldRawX) / scale).intValue();
                int disY = Float.valueOf((event.getRawY() - oldRawY) / scale).intValue();
                ViewParent parentView = getParent();
                while (true) {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                        ViewParent parent = parentView.getParent();
                        if (parent instanceof NestedScrollView) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    parentView = parentView.getParent();
                    if (parentView == null) {
                        break;
                    }
                }

                switch (dragDirection) {
                    case TOUCH_LEFT_TOP:
                        left(disX);
                        top(disY);
                        break;
                    case TOUCH_RIGHT_TOP:
                        right(disX);
                        top(disY);
                        break;
                    case TOUCH_LEFT_BOTTOM:
                        left(disX);
                        bottom(disY);
                        break;
                    case TOUCH_RIGHT_BOTTOM:
                        right(disX);
                        bottom(disY);
                        break;
                    case TOUCH_TOP:
                        top(disY);
                        break;
                    case TOUCH_BOTTOM:
                        bottom(disY);
                        break;
                    case TOUCH_LEFT:
                        left(disX);
                        break;
                    case TOUCH_RIGHT:
                        right(disX);
                        break;
                }
                //重新布局
                if (dragDirection != TOUCH_CENTER) {
                    // A new LayoutParams object replaces the old one, so only width, height, left
                    // and top carry over.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(oriRight - oriLeft, oriBottom - oriTop);
                    layoutParams.setMargins(oriLeft, oriTop, 0, 0);
                    this.setLayoutParams(layoutParams);
                }
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                break;
        }
        return true;
    }

    /**
     * Needs shelf_default_unit to be set (setShelfUnit) before setShelfInfoBean, because every
     * size here comes from it. With a unit of 40: arrow height 32, margin_expand 20, minimum
     * stretch size 40 x 40. parentWidth starts as the screen width; the board sets its own width
     * with setParentWidth after this runs. parentHeight has to come from setParentHeight.
     */
    private void initHeightWidth() {
        arrow_height = Double.valueOf(shelf_default_unit * 0.8).intValue();
        margin_expand = shelf_default_unit / 2;
        minWidth = shelf_default_unit;
        minHeight = shelf_default_unit;
        parentWidth = getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * 获取当前点击的位置
     *
     * @param v
     * @param x
     * @param y
     * @return
     */

    protected int getDirectionTouch(View v, int x, int y) {
        // 当前区域左边界
        int eleLeft = v.getLeft();
        // 当前区域右边界
        int eleRight = v.getRight();
        // 当前区域下边界
        int eleBottom = v.getBottom();
        // 当前区域上边界
        int eleTop = v.getTop();
        // Sorts a point in view coordinates into one of nine zones: corners first, then sides,
        // then the middle. The bands overlap on small views and earlier checks win: for a view 100
        // wide, x 60 is within 80 of both sides, and with y in the middle the result is
        // TOUCH_LEFT.
        if (x < touchDistance && y < touchDistance) {//处于左上区域
            return TOUCH_LEFT_TOP;
        } else if (y < touchDistance && (eleRight - eleLeft - x) < touchDistance) {//处于右上区域
            return TOUCH_RIGHT_TOP;
        } else if (x < touchDistance && (eleBottom - eleTop - y) < touchDistance) {//处于左下区域
            return TOUCH_LEFT_BOTTOM;
        } else if (eleRight - eleLeft - x < touchDistance && (eleBottom - eleTop - y) < touchDistance) {//处于右下区域
            return TOUCH_RIGHT_BOTTOM;
        } else if (x < touchDistance) {//处于左侧区域
            return TOUCH_LEFT;
        } else if (y < touchDistance) {//处于上侧区域
            return TOUCH_TOP;
        } else if (eleRight - eleLeft - x < touchDistance) {//处于右侧区域
            return TOUCH_RIGHT;
        } else if (eleBottom - eleTop - y < touchDistance) {//处于下侧区域
            return TOUCH_BOTTOM;
        } else //处于中间区域
            return TOUCH_CENTER;
    }

    /**
     * Moves the top edge but keeps it at or below 0 and at least minHeight above the bottom. The
     * height rule is applied last, so it wins: with bottom 50 and minHeight 40, a top of 20
     * becomes 10.
     */
    private void top(int disY) {
        oriTop += disY;
        if (oriTop < 0) {
            oriTop = 0;
        }
        if (oriBottom - oriTop < minHeight) {
            oriTop = oriBottom - minHeight;
        }
    }

    /**
     * Applies the same rules to the bottom edge against parentHeight; right and left below do the
     * same on x against parentWidth and 0.
     */
    private void bottom(int disY) {
        oriBottom += disY;

        if (oriBottom > parentHeight) {
            oriBottom = parentHeight;
        }
        if (oriBottom - oriTop < minHeight) {
            oriBottom = oriTop + minHeight;
        }
    }

    private void right(int disX) {
        oriRight += disX;
        if (oriRight > parentWidth) {
            oriRight = parentWidth;
        }
        if (oriRight - oriLeft < minWidth) {
            oriRight = oriLeft + minWidth;
        }
    }

    private void left(int disX) {
        oriLeft += disX;
        if (oriLeft < 0) {
            oriLeft = 0;
        }
        if (oriRight - oriLeft < minWidth) {
            oriLeft = oriRight - minWidth;
        }
    }

    /**
     * Snaps a resized view to the grid and updates the model. Each recorded edge has half the
     * handle margin added and is floored to a cell, and the view is rebuilt with the handle ring
     * around the snapped box. With unit 40 and margin 20, left 75 becomes 80 and right 245 becomes
     * 240, so the box is 160 wide, the view is 180 wide at left 70, and that side is 2 model
     * units.
     */
    private void correctStretchPosition() {
        int spinIconHeight = margin_expand;
        int halfExpand = spinIconHeight / 2;

        int newLeft = (oriLeft + halfExpand) / shelf_default_unit * shelf_default_unit;
        int newTop = (oriTop + halfExpand) / shelf_default_unit * shelf_default_unit;
        int newRight = (oriRight + halfExpand) / shelf_default_unit * shelf_default_unit;
        int newBottom = (oriBottom + halfExpand) / shelf_default_unit * shelf_default_unit;

        // dragDirection is cleared to 0, a value no zone uses.
        dragDirection = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newRight - newLeft + spinIconHeight, newBottom - newTop + spinIconHeight);
        layoutParams.setMargins(newLeft - halfExpand, newTop - halfExpand, 0, 0);
        this.setLayoutParams(layoutParams);

        //根据view当前的最新位置计算得到相应的小格坐标，同步 shelf 数据模型
        if (shelfInfoBean != null) {
            // Both builders create a location bean when one is missing, so it is present here
            // after setShelfInfoBean.
            ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
            shelfLocationBean.setX(newLeft);
            shelfLocationBean.setY(newTop);
            shelfLocationBean.setxCoordinate(newLeft / shelf_default_unit);
            shelfLocationBean.setyCoordinate(newTop / shelf_default_unit);
            // Width is the vertical size and length the horizontal one for direction 0; direction
            // 1 swaps them. This matches how setStyleByShelfInfo builds an unrotated view.
            boolean vertical = shelfInfoBean.getDirection() == 1;
            shelfInfoBean.setWidth((vertical ? newRight - newLeft : newBottom - newTop) * 1.0d / shelf_default_unit / 2.0);
            shelfInfoBean.setLength((vertical ? newBottom - newTop : newRight - newLeft) * 1.0d / shelf_default_unit / 2.0);
            shelfInfoBean.setxCoordinate(shelfLocationBean.getxCoordinate());
            shelfInfoBean.setyCoordinate(shelfLocationBean.getyCoordinate());
        }
    }


    /**
     * 计算点(x1,y1)、(x2,y2)分别与圆心(x3,y3)连线之间的夹角
     */
    private float angleBetweenLines(float x1, float y1, float x2, float y2, float x3, float y3) {
        // Returns the signed turn, in degrees, from the bearing of point 1 to the bearing of point
        // 2 around point 3. Screen y grows downward, so a positive value is clockwise on screen:
        // bearings 0 and 90 give 90.
        float angle1 = (float) Math.atan2(y1 - y3, x1 - x3);
        float angle2 = (float) Math.atan2(y2 - y3, x2 - x3);
        float angle = (float) Math.toDegrees(angle2 - angle1) % 360;
        return angle;
    }

    /**
     * 计算两点之间的距离，终点x绝对值变小时取负数
     */
    private float spacing(float x1, float y1, float x2, float y2) {
        // Distance between two points, made negative when the second x is nearer zero than the
        // first: 100,0 to 40,0 gives -60.
        float x = Math.abs(x1 - x2);
        float y = Math.abs(y1 - y2);
        if (Math.abs(x2) - Math.abs(x1) < 0) {
            return -(float) Math.sqrt(x * x + y * y);
        }
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算两点之间的距离
     */
    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * 计算以a为顶点，ab与ac之间的夹角
     *
     * @param a       原点
     * @param b       求角度的点一
     * @param c       求角度的点二
     * @return 夹角的角度值，顺时针为正，逆时针为负
     */
    public float angle(Point a, Point b, Point c) {
        // Uses the law of cosines for the size of the turn and the cross product for its side.
        // With a at 0,0, b at 10,0 and c at 0,10, k is 100, so the result is +90, which is
        // clockwise on a screen where y grows downward. The cosine is clamped to -1..1 so rounding
        // cannot push it outside the range acos accepts.
        float cc;  // ac边长的平方
        float aa;  // ab边长的平方
        float bb;  // bc边长的平方
        float k;

        float abX = b.x - a.x;
        float abY = b.y - a.y;
        float acX = c.x - a.x;
        float acY = c.y - a.y;
        aa = abX * abX + abY * abY;
        bb = (c.x - b.x) * (c.x - b.x) + (c.y - b.y) * (c.y - b.y);
        cc = acX * acX + acY * acY;
        //向量叉乘判断在左侧还是右侧
        k = ((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x));
        boolean isLeft = k > 0 ? true : false;
        double acosValue = (aa + cc - bb) / (Math.sqrt(aa) * 2 * Math.sqrt(cc));
        if (acosValue > 1) {
            acosValue = 1;
        } else if (acosValue < -1) {
            acosValue = -1;
        }
        double degree = Math.toDegrees(Math.acos(acosValue));
        if (isLeft) { //顺时针
            return (float) degree;
        } else {
            return (float) -degree;
        }

    }

    /**
     * 角度吸附修正
     *
     * @param angle double
     * @return 角度修正
     */
    private double checkAngleIntervalValue(double angle) {
        //接近常用角度时吸附到该角度
        if (angle >= -5 && angle <= 5) {
            // Only values inside these 5-degree windows change. 87 becomes 90 and -4 becomes 0,
            // while 357 becomes 360 rather than 0, and -357 stays as it is.
            angle = 0;
        } else if (angle >= 85 && angle <= 95) {
            angle = 90;
        } else if (angle >= 175 && angle <= 185) {
            angle = 180;
        } else if (angle >= 265 && angle <= 275) {
            angle = 270;
        } else if (angle >= 355 && angle <= 360) {
            angle = 360;
        } else {

            if (angle <= -85 && angle >= -95) {
                angle = -90;
            } else if (angle <= -175 && angle >= -185) {
                angle = -180;
            } else if (angle <= -265 && angle >= -275) {
                angle = -270;
            }
        }
        return angle;
    }

    public int getShelf_default_unit() {
        return shelf_default_unit;
    }

    public ImageView getIvw_spin() {
        return ivw_spin;
    }

    public TextView getTextView() {
        return textView;
    }

    public ShelfInfoBean getShelfInfoBean() {
        return shelfInfoBean;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Zoom of the board; raw finger movement is divided by it to get layout pixels.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Every size and snap in this view is a multiple of this value.
     */
    public void setShelfUnit(int shelf_default_unit) {
        this.shelf_default_unit = shelf_default_unit;
    }

    public void setShelfDragViewListener(ShelfDragViewListener shelfDragViewListener) {
        this.shelfDragViewListener = shelfDragViewListener;
    }


    private ShelfDragViewListener shelfDragViewListener;

    public void setViewList(List<ShelfDragView> dragViewList) {
        this.viewList = dragViewList;
    }

    public List<ShelfDragView> getViewList() {
        return viewList;
    }

    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }


    /**
     * Callbacks to the board. cropClick gets the number from the crop dialog, viewDragged follows
     * every snapped drop or resize, doubleClick and singleClick follow clicks, addArrow comes from
     * the menu, and restoreBoardEditStatus is called before any click is handled.
     */
    public interface ShelfDragViewListener {
        /**
         * 裁剪货架
         */
        void cropClick(int count, ShelfDragView shelfDragView);


        /**
         * 拖动完成后相应
         */
        void viewDragged(ShelfDragView shelfDragView);

        /**
         * 双击完成后相应
         */
        void doubleClick(ShelfDragView shelfDragView);

        /**
         * 单击完成后相应
         */
        void singleClick(ShelfDragView shelfDragView);

        /**
         * 添加箭头
         */
        void addArrow(ShelfDragView shelfDragView);

        /**
         * 还原其它子视图编辑状态
         */
        void restoreBoardEditStatus();

    }


    /**
     * 是否是侧边货架
     *
     * @return
     */
    public boolean isSideShelf() {
        return ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode());
    }

    /**
     * 是否空箱
     *
     * @return
     */
    public boolean isSpaceBoxShelf() {
        return ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode());
    }

    /**
     * 是否其它陈列场景
     *
     * @return
     */
    public boolean isOtherDisplayScean() {
        return ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode());
    }

    public ShelfDragView isRelated() {
        // Finds the partner: the first view in viewList whose grid coordinates equal this bean's
        // related point and whose related point equals this bean's coordinates. If either bean
        // lacks a related string, the pair never matches, and null is returned when nothing
        // matches. The strings are parsed with Integer.parseInt, so they must hold whole numbers;
        // the scan is linear and runs on most gestures.
        List<ShelfDragView> shelfDragViewList = getViewList();
        for (ShelfDragView shelfDragView : shelfDragViewList) {
            ShelfInfoBean relatedShelfInfoBean = shelfDragView.getShelfInfoBean();
            if (com.valvatro.minisolibrary.utils.StringUtils.isEmpty(shelfInfoBean.getRelatedPointX())
                    || com.valvatro.minisolibrary.utils.StringUtils.isEmpty(shelfInfoBean.getRelatedPointY())) {
                continue;
            }

            int relatedX = Integer.parseInt(shelfInfoBean.getRelatedPointX());
            int relatedY = Integer.parseInt(shelfInfoBean.getRelatedPointY());

            if (com.valvatro.minisolibrary.utils.StringUtils.isEmpty(relatedShelfInfoBean.getRelatedPointX())
                    || com.valvatro.minisolibrary.utils.StringUtils.isEmpty(relatedShelfInfoBean.getRelatedPointY())) {
                continue;
            }
            int relatedRelatedX = Integer.parseInt(relatedShelfInfoBean.getRelatedPointX());
            int relatedRelatedY = Integer.parseInt(relatedShelfInfoBean.getRelatedPointY());

            if (relatedX == relatedShelfInfoBean.getxCoordinate()
                    && relatedY == relatedShelfInfoBean.getyCoordinate()
                    && shelfInfoBean.getxCoordinate() == relatedRelatedX
                    && shelfInfoBean.getyCoordinate() == relatedRelatedY) {
                return shelfDragView;
            }
        }
        return null;
    }
}
