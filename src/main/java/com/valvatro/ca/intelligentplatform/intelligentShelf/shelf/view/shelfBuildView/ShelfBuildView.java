/*
 * Shows one floor's shelf plan as a vertical scroll holding a horizontal scroll, which holds a
 * DragBoardView with the grid and the shelf views. initStoreGrid must run first. It fixes the cell
 * counts and the pixel size of a cell, and addShelfView copies both into each new shelf as its
 * unit and its bounds. Every touch passes through a ScaleGestureDetector, and scaleView pushes one
 * zoom level to the board and to every shelf. dragViewList holds the live shelf views and is
 * handed to each of them. Edits always remove views and add new ones. shelfDragViewListener turns
 * shelf actions into callbacks on ShelfBuildViewListener or into EventBus ShelfSettingEvent posts.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.valvatro.ca.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个楼层的货架平面图：NestedScrollView > HorizontalScrollView > DragBoardView(网格 + 货架)。
 * 门店长（x方向）、宽（y方向）按0.5米一格，格宽按屏幕宽度铺满；货架坐标、长宽均以格为单位
 */
public class ShelfBuildView extends FrameLayout {
    /**
     * One grid cell, in metres.
     */
    private static final double MIN_UNIT = 0.5;

    private DragBoardView dragBoard;
    private ShelfGridView shelfGridView;
    /**
     * The live shelf views in the order they were added. Each ShelfDragView gets this same list,
     * so adds and removes here are visible to all of them.
     */
    private final List<ShelfDragView> dragViewList = new ArrayList<>();
    private ShelfBuildFromSrcEnum fromSrc = ShelfBuildFromSrcEnum.DEFAULT;
    private boolean noAllowEdit;
    /**
     * Pixel edge of one cell before zoom. Shelf positions in cells times this give pixel
     * positions.
     */
    private int shelf_default_unit;
    private int w_num;
    private int h_num;
    private float scale = 1f;
    /**
     * The zoom in force when the current pinch began. The pinch factor multiplies this value.
     */
    private float gesturePreScale = 1f;
    /**
     * 单击货架后（菜单、旋转、缩放、箭头操作）到点击网格之前，视为用户正在编辑
     */
    private boolean isUserEditing;
    private ShelfDragView editingView;
    private ScaleGestureDetector scaleGestureDetector;
    private ShelfBuildViewListener shelfBuildViewListener;

    public ShelfBuildView(Context context) {
        this(context, null);
    }

    public ShelfBuildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        dragBoard = new DragBoardView(context);
        shelfGridView = new ShelfGridView(context);
        // position is a row-major cell index. With w_num 20, position 45 gives cell (5, 2), and
        // pixel position (5 × unit, 2 × unit).
        shelfGridView.setViewHandleListener(position -> {
            restoreBoardEditStatus();
            isUserEditing = false;
            ShelfLocationBean locationBean = new ShelfLocationBean();
            locationBean.setxCoordinate(position % w_num);
            locationBean.setyCoordinate(position / w_num);
            locationBean.setX(locationBean.getxCoordinate() * shelf_default_unit);
            locationBean.setY(locationBean.getyCoordinate() * shelf_default_unit);
            if (shelfBuildViewListener != null) {
                shelfBuildViewListener.onGridClick(locationBean);
            }
        });
        dragBoard.addView(shelfGridView);
        // WRAP_CONTENT lets both scroll views take the board's scaled measured size as their
        // content size.
        horizontalScrollView.addView(dragBoard, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nestedScrollView.addView(horizontalScrollView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(nestedScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Returning false keeps the detector measuring from the span at the start of the
                // pinch, so the factor is total and not per event. The result is clamped so zoom
                // never drops below 1. There is no upper limit.
                scaleView(Math.max(1f, gesturePreScale * detector.getScaleFactor()));
                return false;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Saves the final zoom as the base for the next pinch.
                gesturePreScale = scale;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the children do, so a pinch works even when it
        // starts on a shelf.
        scaleGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setShelfBuildViewListener(ShelfBuildViewListener shelfBuildViewListener) {
        this.shelfBuildViewListener = shelfBuildViewListener;
    }

    public void setFromSrc(ShelfBuildFromSrcEnum fromSrc) {
        // A null argument is ignored and the previous source is kept. The source is read when the
        // grid is built and when shelves are added, so it must be set before both.
        if (fromSrc != null) {
            this.fromSrc = fromSrc;
        }
    }

    /**
     * 只读的平面图：货架不能拖动，点击网格不添加货架
     */
    public void setNoAllowEdit(boolean noAllowEdit) {
        // Read only inside initStoreGrid and addShelfView. Changing it later does not affect the
        // grid or shelves that already exist.
        this.noAllowEdit = noAllowEdit;
    }

    /**
     * 按门店宽、长（米）铺网格：长沿x方向，宽沿y方向，与申请页的越界校验一致
     */
    public void initStoreGrid(double width, double length) {
        // Length runs along x and width along y. A store 10.2 m long and 6 m wide gives w_num 21
        // and h_num 12.
        w_num = (int) Math.ceil(length / MIN_UNIT);
        h_num = (int) Math.ceil(width / MIN_UNIT);
        // Cells fill the screen width but are never smaller than 12 dp. A 1080 px screen with 21
        // columns gives 51 px cells. max(1, …) prevents division by zero when the length is 0.
        shelf_default_unit = Math.max(DisplayUtils.dp2px(12), getResources().getDisplayMetrics().widthPixels / Math.max(1, w_num));
        shelfGridView.setW_num(w_num);
        shelfGridView.setH_num(h_num);
        shelfGridView.setShelf_default_unit(shelf_default_unit);
        shelfGridView.setAllowEidt(fromSrc == ShelfBuildFromSrcEnum.DEFAULT && !noAllowEdit);
        shelfGridView.setLayoutParams(new LayoutParams(getBoardWidth(), getBoardHeight()));
        shelfGridView.initGrid();
        // The grid and the board get the same unscaled size, so they cover each other exactly at
        // any zoom.
        dragBoard.setBoardSize(getBoardWidth(), getBoardHeight());
    }

    public void initShelfView(List<ShelfInfoBean> list) {
        for (ShelfInfoBean bean : list) {
            addShelfView(bean);
        }
    }

    /**
     * 放上一个货架；setShelfUnit须在setShelfInfoBean之前，画板宽高在其之后
     */
    public void addShelfView(ShelfInfoBean shelfInfoBean) {
        ShelfDragView shelfDragView = new ShelfDragView(getContext());
        shelfDragView.setShelfUnit(shelf_default_unit);
        shelfDragView.setShelfInfoBean(shelfInfoBean);
        // The bounds are the current grid size, so shelves added before initStoreGrid get 0 × 0
        // bounds.
        shelfDragView.setParentWidth(getBoardWidth());
        shelfDragView.setParentHeight(getBoardHeight());
        shelfDragView.setViewList(dragViewList);
        shelfDragView.setShelfDragViewListener(shelfDragViewListener);
        shelfDragView.setFromSrc(fromSrc);
        shelfDragView.setScale(scale);
        // Shelves can be dragged only on the editable plan (DEFAULT source, not read-only). Every
        // other source shows a fixed plan.
        shelfDragView.setNoAllowDrag(noAllowEdit || fromSrc != ShelfBuildFromSrcEnum.DEFAULT);
        dragViewList.add(shelfDragView);
        // Added after the grid, so shelves draw above it, and later shelves draw above earlier
        // ones.
        dragBoard.addView(shelfDragView);
    }

    /**
     * scaleView does not update the pinch base. A caller that zooms through scaleView should also
     * set this, or the next pinch starts from the old base.
     */
    public void setGesturePreScale(float gesturePreScale) {
        this.gesturePreScale = gesturePreScale;
    }

    /**
     * Applies the value as given, with no clamp. Only the pinch handler limits it to 1 or more.
     */
    public void scaleView(float scale) {
        this.scale = scale;
        dragBoard.setScale(scale);
        for (ShelfDragView shelfDragView : dragViewList) {
            shelfDragView.setScale(scale);
        }
    }

    public float getScale() {
        return scale;
    }

    public int getShelf_default_unit() {
        return shelf_default_unit;
    }

    /**
     * Unscaled pixel size of the board: cell count times cell size.
     */
    public int getBoardWidth() {
        return w_num * shelf_default_unit;
    }

    public int getBoardHeight() {
        return h_num * shelf_default_unit;
    }

    /**
     * Returned in dragViewList order, one bean per view.
     */
    public List<ShelfInfoBean> getAllShelfInfo() {
        List<ShelfInfoBean> list = new ArrayList<>();
        for (ShelfDragView shelfDragView : dragViewList) {
            list.add(shelfDragView.getShelfInfoBean());
        }
        return list;
    }

    /**
     * 货架互相重叠（箭头、相邻的关联货架除外）时标红框，返回是否有重叠
     */
    public boolean checkOverlapView() {
        boolean isOverlap = false;
        for (ShelfDragView view : dragViewList) {
            // Clears every frame first, so a shelf that no longer overlaps anything loses its red
            // frame.
            view.setShowRedFrame(false);
        }
        for (int i = 0; i < dragViewList.size(); i++) {
            // Checks each unordered pair exactly once.
            for (int j = i + 1; j < dragViewList.size(); j++) {
                ShelfDragView a = dragViewList.get(i);
                ShelfDragView b = dragViewList.get(j);
                // Arrows never count as overlapping. A pair is also skipped when a's isRelated()
                // returns b.
                if (isArrow(a) || isArrow(b) || a.isRelated() == b) {
                    continue;
                }
                LayoutParams pa = (LayoutParams) a.getLayoutParams();
                LayoutParams pb = (LayoutParams) b.getLayoutParams();
                // Edges are compared in unscaled pixels with strict inequalities, so shelves that
                // only touch do not count. A at left 0 width 100 and B at left 100: the check 100
                // < 100 fails, so there is no overlap.
                if (pa.leftMargin < pb.leftMargin + pb.width && pb.leftMargin < pa.leftMargin + pa.width
                        && pa.topMargin < pb.topMargin + pb.height && pb.topMargin < pa.topMargin + pa.height) {
                    a.setShowRedFrame(true);
                    b.setShowRedFrame(true);
                    isOverlap = true;
                }
            }
        }
        return isOverlap;
    }

    private boolean isArrow(ShelfDragView view) {
        return ShelfColorEnum.ARROW.shelfCode.equals(view.getShelfInfoBean().getShelfCode());
    }

    public DragBoardView getDragBoard() {
        return dragBoard;
    }

    public void cleanRecStoke() {
        shelfGridView.cleanRedRef();
    }

    /**
     * 记下要编辑的货架：编辑前的货架坐标所在的那个
     */
    public void checkChangeShelf(ShelfInfoBean preShelfInfoBean, ShelfInfoBean shelfInfoBean) {
        // Cleared first, so if nothing matches, editShelfView has nothing to remove.
        editingView = null;
        for (ShelfDragView view : dragViewList) {
            ShelfInfoBean bean = view.getShelfInfoBean();
            // A view matches on the old bean's grid coordinates and shelf code. If several views
            // match, the last one in the list wins.
            if (bean.getxCoordinate() == preShelfInfoBean.getxCoordinate() && bean.getyCoordinate() == preShelfInfoBean.getyCoordinate()
                    && bean.getShelfCode().equals(preShelfInfoBean.getShelfCode())) {
                editingView = view;
            }
        }
    }

    /**
     * Depends on checkChangeShelf having run just before. Without a match, the new shelf is added
     * and the old view stays.
     */
    public void editShelfView(ShelfInfoBean shelfInfoBean) {
        if (editingView != null) {
            removeShelfView(editingView);
        }
        addShelfView(shelfInfoBean);
    }

    public void deleteShelfView(ShelfInfoBean shelfInfoBean) {
        // Loops over a copy because removeShelfView changes dragViewList. Views match on the same
        // bean object, not on equal contents.
        for (ShelfDragView view : new ArrayList<>(dragViewList)) {
            if (view.getShelfInfoBean() == shelfInfoBean) {
                removeShelfView(view);
            }
        }
    }

    /**
     * 把货架沿长度方向等分成count段（总长不变），各段依次摆放，每段从上一段所画框的末端（按0.5米一格向上取整）开始，互不重叠
     */
    public void cropShelfView(int count, ShelfInfoBean shelfInfoBean) {
        // Length 3 m cut into count 2 gives 1.5 m pieces placed 3 cells apart. Length 1.2 m cut
        // into 2 gives 0.6 m pieces; each covers ceil(1.2) = 2 cells, so the second starts 2 cells
        // on. With count 0 the shelf is deleted and the loop adds nothing.
        deleteShelfView(shelfInfoBean);
        double pieceLength = shelfInfoBean.getLength() / count;
        int offset = 0;
        for (int i = 0; i < count; i++) {
            ShelfInfoBean piece = shelfInfoBean.clone();
            piece.setLength(pieceLength);
            // Each copy has its location bean dropped, so a piece carries only its own
            // coordinates.
            piece.setShelfLocationBean(null);
            // Direction 1 lays the pieces down the y axis; any other value lays them along x.
            if (shelfInfoBean.getDirection() == 1) {
                piece.setyCoordinate(shelfInfoBean.getyCoordinate() + offset);
            } else {
                piece.setxCoordinate(shelfInfoBean.getxCoordinate() + offset);
            }
            addShelfView(piece);
            // The 1e-9 keeps an exact multiple of a cell from rounding up when the division lands
            // a hair above the whole number.
            offset += (int) Math.ceil(pieceLength / MIN_UNIT - 1e-9);
        }
    }

    public void removeAllShelfView() {
        // Iterates a copy because each removal changes dragViewList.
        for (ShelfDragView view : new ArrayList<>(dragViewList)) {
            removeShelfView(view);
        }
    }

    /**
     * Removes the view from both the list and the board, so later checks and the screen stay in
     * step.
     */
    private void removeShelfView(ShelfDragView view) {
        dragViewList.remove(view);
        dragBoard.removeView(view);
    }

    public boolean isUserEditing() {
        return isUserEditing;
    }

    /**
     * Hides the spin, stretch and arrow controls on every shelf.
     */
    private void restoreBoardEditStatus() {
        for (ShelfDragView view : dragViewList) {
            view.cancelSpinBtn();
            view.cancelStretchBtn();
            view.cancelArrowBtn();
        }
    }

    /**
     * One listener instance shared by all shelves. It reports which shelf acted.
     */
    private ShelfDragView.ShelfDragViewListener shelfDragViewListener = new ShelfDragView.ShelfDragViewListener() {
        @Override
        public void cropClick(int count, ShelfDragView shelfDragView) {
            ShelfSettingEvent event = new ShelfSettingEvent();
            // The crop is only posted here, as a ShelfSettingEvent with status 3 and the piece
            // count. The split itself is done by cropShelfView.
            event.setStatus(3);
            event.setCropNum(count);
            event.setShelfInfoBean(shelfDragView.getShelfInfoBean());
            event.setFragmentFloor(shelfDragView.getShelfInfoBean().getFloor());
            EventBus.getDefault().post(event);
        }

        @Override
        public void viewDragged(ShelfDragView shelfDragView) {
            if (shelfBuildViewListener != null) {
                shelfBuildViewListener.onViewDragged(shelfDragView);
            }
        }

        @Override
        public void doubleClick(ShelfDragView shelfDragView) {
            // A double-click re-runs the overlap check over all shelves.
            checkOverlapView();
        }

        @Override
        public void singleClick(ShelfDragView shelfDragView) {
            if (shelfBuildViewListener != null) {
                shelfBuildViewListener.onViewSingleClick(shelfDragView);
            }
        }

        /**
         * 在货架左上角加一个长1米的箭头
         */
        @Override
        public void addArrow(ShelfDragView shelfDragView) {
            ShelfInfoBean shelf = shelfDragView.getShelfInfoBean();
            ShelfInfoBean arrow = new ShelfInfoBean();
            arrow.setShelfCode(ShelfColorEnum.ARROW.shelfCode);
            arrow.setShelfName(ShelfColorEnum.ARROW.shelfName);
            arrow.setLength(1);
            arrow.setWidth(MIN_UNIT);
            arrow.setAngle("0");
            arrow.setFloor(shelf.getFloor());
            arrow.setxCoordinate(shelf.getxCoordinate());
            arrow.setyCoordinate(shelf.getyCoordinate());
            // The arrow bean is not placed on the board here. It is posted as a ShelfSettingEvent
            // with status 0.
            ShelfSettingEvent event = new ShelfSettingEvent();
            event.setStatus(0);
            event.setShelfInfoBean(arrow);
            event.setFragmentFloor(shelf.getFloor());
            EventBus.getDefault().post(event);
        }

        @Override
        public void restoreBoardEditStatus() {
            ShelfBuildView.this.restoreBoardEditStatus();
            // A shelf clears every shelf's controls and then marks editing as on. A grid click
            // clears them and marks it off.
            isUserEditing = true;
        }
    };

    public interface ShelfBuildViewListener {
        void onGridClick(ShelfLocationBean shelfLocationBean);

        void onViewDragged(ShelfDragView shelfDragView);

        void onViewSingleClick(ShelfDragView shelfDragView);
    }
}
