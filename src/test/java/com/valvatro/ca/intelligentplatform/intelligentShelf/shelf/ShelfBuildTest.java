/*
 * Robolectric tests of the shelf layout builder, run against the local backend after logging in as
 * the area-manager account. openBuilder opens a display on the apply form and follows its edit
 * entry into ShelfBuildActivity, and board takes the first floor's ShelfBuildView. find searches
 * view trees by class, and drag sends a down-move-up gesture. The tests place, move, save and
 * reload shelves, check the board's size and bounds, cut shelves, add a hole plate, open detail
 * screens, export statistics to Excel and sort class calibration rows, using displays SD001 and
 * SD004 from the backend.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf;

import static com.valvatro.ca.intelligentplatform.AppHelper.AREA_MANAGER;
import static com.valvatro.ca.intelligentplatform.AppHelper.AREA_MANAGER_PWD;
import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvatro.ca.intelligentplatform.AppHelper;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfDetailPageActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfInformationActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ClassCalibrationFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationPopwin;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfGridView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/**
 * The shelf layout builder against the backend stand-in: opened from the apply form, the set-shelf
 * screen, the shelf detail, the statistics Excel and class calibration.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfBuildTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in as the area manager, before any builder screen is opened.
        AppHelper.useBackend();
        AppHelper.login(AREA_MANAGER, AREA_MANAGER_PWD);
    }

    /** Opens draft SD004 on the apply form and follows its "edit shelves" entry into the builder. */
    private ShelfBuildActivity openBuilder(String displayId) {
        // Only the id is set on the bean handed to the apply form.
        ShelfDisplayBean bean = new ShelfDisplayBean();
        bean.setShelfDisplayId(displayId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreShelfApplyActivity.class)
                .putExtra("KEY_SELECTPROCESSTYPE", 4).putExtra("key_ShelfDisplayBean", bean);
        StoreShelfApplyActivity apply = Robolectric.buildActivity(StoreShelfApplyActivity.class, intent).setup().get();
        View editShelf = apply.findViewById(R.id.clt_editShelf);
        // The edit entry is clicked again on each pass until it starts an activity, since it may
        // do nothing until the form's data has arrived; peek leaves the Intent in the queue for
        // the read below.
        waitUntil(() -> {
            editShelf.performClick();
            return shadowOf(apply).peekNextStartedActivity() != null;
        });
        Intent build = shadowOf(apply).getNextStartedActivity();
        // visible() attaches the views to a window, so they are measured and laid out before the
        // tests read sizes or send touches.
        return Robolectric.buildActivity(ShelfBuildActivity.class, build).setup().visible().get();
    }

    private ShelfBuildView board(ShelfBuildActivity activity) {
        // The first fragment in the manager is taken as the first floor's board.
        ShelfBuildFragment floor = (ShelfBuildFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return floor.getShelfBuildView();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, then its children depth-first in index order; the
        // first match wins, and null means none was found.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // The touch starts at (10, 10) inside the view and ends at (10 + dx, 10 + dy), with events
        // 50 ms apart, so the view sees a move of dx, dy pixels.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }

    @Test
    public void addShelfOnGridMoveItAndSave() {
        ShelfBuildActivity builder = openBuilder("SD004");
        ShelfBuildView board = board(builder);
        ShelfGridView grid = find(board, ShelfGridView.class);
        long t = SystemClock.uptimeMillis();
        // The down gives the grid a point in its top-left cell before the click asks for a new
        // shelf, so the shelf starts at (0, 0).
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        grid.performClick();
        // The click starts SetShelfInfoActivity for the shelf's details instead of placing a shelf
        // directly.
        Intent set = shadowOf(builder).getNextStartedActivity();
        assertEquals(SetShelfInfoActivity.class.getName(), set.getComponent().getClassName());

        SetShelfInfoActivity setShelf = Robolectric.buildActivity(SetShelfInfoActivity.class, set).setup().get();
        setShelf.findViewById(R.id.tvw_select_shelf).performClick();
        // The picker list appears only after the select click, so wait for it before reading rows.
        waitUntil(() -> find(setShelf.getWindow().getDecorView(), com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfRecycleView.class) != null);
        // the picker's second row (a central island shelf: a side shelf brings its space box), then the display categories of that shelf
        ViewGroup rows = find(setShelf.getWindow().getDecorView(), com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfRecycleView.class);
        // Rows arrive from the backend, so wait until at least two exist.
        waitUntil(() -> rows.getChildCount() > 1);
        rows.getChildAt(1).performClick();
        setShelf.findViewById(R.id.btn_confirm).performClick();
        // Confirming hands the choice back to the board, which then holds exactly one shelf.
        waitUntil(() -> board.getAllShelfInfo().size() == 1);

        ShelfDragView shelf = find(board, ShelfDragView.class);
        // Board pixels per grid cell; shelf coordinates are counted in cells.
        int unit = board.getShelf_default_unit();
        // Moves the shelf 3 cells right and 2 down from (0, 0), so it lands on (3, 2).
        drag(shelf, 3 * unit, 2 * unit);
        ShelfInfoBean placed = board.getAllShelfInfo().get(0);
        assertEquals(3, placed.getxCoordinate());
        assertEquals(2, placed.getyCoordinate());

        // Confirming saves the layout and closes the builder.
        builder.findViewById(R.id.btn_confirm).performClick();
        waitUntil(builder::isFinishing);
        // Reopening reads the layout back from the backend, which shows the move was saved.
        ShelfBuildActivity reopened = openBuilder("SD004");
        List<ShelfInfoBean> stored = board(reopened).getAllShelfInfo();
        assertEquals(1, stored.size());
        assertEquals(3, stored.get(0).getxCoordinate());

        // an arrow on row 2, as the shelf menu's "add arrow" posts it, nudged down less than a cell stays on row 2
        ShelfInfoBean arrowBean = new ShelfInfoBean();
        arrowBean.setShelfCode("ARROW");
        arrowBean.setLength(1);
        arrowBean.setWidth(0.5);
        arrowBean.setAngle("0");
        arrowBean.setFloor(1);
        arrowBean.setxCoordinate(3);
        arrowBean.setyCoordinate(2);
        ShelfSettingEvent add = new ShelfSettingEvent();
        add.setShelfInfoBean(arrowBean);
        add.setFragmentFloor(1);
        // No wait follows, so the arrow view exists on the reopened board as soon as post returns.
        EventBus.getDefault().post(add);
        ViewGroup shelves = (ViewGroup) find(board(reopened), ShelfDragView.class).getParent();
        // The newest shelf view is the last child of the container that holds the shelves.
        ShelfDragView arrow = (ShelfDragView) shelves.getChildAt(shelves.getChildCount() - 1);
        assertEquals("ARROW", arrow.getShelfInfoBean().getShelfCode());
        // unit / 4 is integer division: a quarter of a cell, in whole pixels.
        drag(arrow, 0, unit / 4);
        assertEquals(2, arrow.getShelfInfoBean().getyCoordinate());
    }

    @Test
    public void boardLaysTheStoresLengthAlongXAndAShelfDraggedOffItStaysInside() {
        ShelfBuildView board = board(openBuilder("SD001"));
        // SD001's store is 30 m long and 20 m wide, in 0.5 m cells: x runs along the length, as the apply form checks
        assertEquals(60, board.getBoardWidth() / board.getShelf_default_unit());
        assertEquals(40, board.getBoardHeight() / board.getShelf_default_unit());
        ShelfDragView shelf = find(board, ShelfDragView.class);
        // Drags three board sizes right and down, far past the edge.
        drag(shelf, board.getBoardWidth() * 3, board.getBoardHeight() * 3);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shelf.getLayoutParams();
        // The shelf's box, from its margins and size, must stay inside the board in both
        // directions.
        assertTrue(params.leftMargin + params.width <= board.getBoardWidth());
        assertTrue(params.topMargin + params.height <= board.getBoardHeight());
    }

    @Test
    public void cuttingAShelfKeepsItsTotalLength() {
        ShelfBuildView board = board(openBuilder("SD001"));
        // The first shelf of SD001, which is cut into two below.
        ShelfInfoBean side = board.getAllShelfInfo().get(0);
        // The pieces are read as the last two entries of the list.
        board.cropShelfView(2, side);
        List<ShelfInfoBean> shelves = board.getAllShelfInfo();
        ShelfInfoBean first = shelves.get(shelves.size() - 2), second = shelves.get(shelves.size() - 1);
        // Each half must equal half the original length, within 1e-9 for floating-point error.
        assertEquals(side.getLength() / 2, first.getLength(), 1e-9);
        assertEquals(side.getLength() / 2, second.getLength(), 1e-9);
        // a 0.6 m piece into 3: each 0.2 m piece starts after the previous one's drawn box, so the board saves
        board.cropShelfView(3, second);
        List<ShelfInfoBean> after = board.getAllShelfInfo();
        assertEquals(0.2, after.get(after.size() - 1).getLength(), 1e-9);
        // false means no two shelves overlap after both cuts.
        assertFalse(board.checkOverlapView());
    }

    @Test
    public void aHolePlateOfTwoWithNoDisplayCategoryIsSaved() {
        ShelfBuildActivity builder = openBuilder("SD004");
        ShelfBuildView board = board(builder);
        ShelfGridView grid = find(board, ShelfGridView.class);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        grid.performClick();
        SetShelfInfoActivity setShelf = Robolectric.buildActivity(SetShelfInfoActivity.class, shadowOf(builder).getNextStartedActivity()).setup().get();
        setShelf.findViewById(R.id.tvw_select_shelf).performClick();
        // A one-element array, so the lambda can store the list it finds and the code after can
        // click it.
        ViewGroup[] rows = new ViewGroup[1];
        waitUntil(() -> (rows[0] = find(setShelf.getWindow().getDecorView(), com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfRecycleView.class)) != null
                && rows[0].getChildCount() > 2);
        rows[0].getChildAt(2).performClick(); // 洞洞板
        // Clicks add until the count reaches 2, at most five times, idling the looper after each
        // click so the count updates.
        for (int i = 0; setShelf.getInputNum() < 2 && i < 5; i++) {
            setShelf.findViewById(R.id.ivw_add).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(2, setShelf.getInputNum());
        setShelf.findViewById(R.id.btn_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil(() -> board.getAllShelfInfo().size() == 1);
        // With no display category chosen, the saved shelf has the code DEFAULT.
        assertEquals("DEFAULT", board.getAllShelfInfo().get(0).getShelfCode());
    }

    @Test
    public void tappingAShelfOfAnApprovedDisplayOpensItsDetail() {
        ShelfBuildActivity builder = openBuilder("SD001");
        ShelfDragView shelf = find(board(builder), ShelfDragView.class);
        shelf.performClick();
        // SystemClock.sleep moves Robolectric's clock on 600 ms, so tasks the click posted with a
        // delay of up to that are due when the looper idles.
        SystemClock.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String started = shadowOf(builder).getNextStartedActivity().getComponent().getClassName();
        // Either screen is accepted; the test checks only that tapping opens one of the two shelf
        // detail screens.
        assertTrue(started.equals(ShelfDetailPageActivity.class.getName()) || started.equals(ShelfInformationActivity.class.getName()));
    }

    @Test
    public void statisticsExportToExcelAndReadBack() throws Exception {
        ShelfBuildActivity builder = openBuilder("SD001");
        List<String> floors = ((com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView) builder.findViewById(R.id.rvw_shelfLevel)).getDataList();
        // The statistics entry sits second from the end of the floor list.
        int statistics = floors.size() - 2;
        ((com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView) builder.findViewById(R.id.rvw_shelfLevel))
                .findViewHolderForAdapterPosition(statistics).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The folder the export writes to on external storage; the wait below polls it for a first
        // file.
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "IntelligentPlatform/excel");
        // the download entry of the "more" menu
        builder.findViewById(R.id.ivw_more).performClick();
        // The download entry is looked up in the activity's decor view once the menu is showing.
        waitUntil(() -> builder.getWindow().getDecorView().findViewById(R.id.tvw_download) != null);
        builder.getWindow().getDecorView().findViewById(R.id.tvw_download).performClick();
        waitUntil(() -> dir.listFiles() != null && dir.listFiles().length > 0);
        // jxl opens the first file in the folder and reads its first sheet.
        Workbook workbook = Workbook.getWorkbook(dir.listFiles()[0]);
        Sheet sheet = workbook.getSheet(0);
        // Cell (0, 0), given as column then row, holds the text_43 heading, and more than one row
        // means data follows it.
        assertEquals(builder.getString(R.string.text_43), sheet.getCell(0, 0).getContents());
        assertTrue(sheet.getRows() > 1);
    }

    private static List<String> stockColumn(ClassCalibrationPopwin popup) {
        List<String> stock = new java.util.ArrayList<>();
        // Reads the stock value of each row in the popup's current order.
        for (CalibrationBean row : ((ClassCalibrationRecycleView) popup.findViewById(R.id.rvw_class)).getDataList()) {
            stock.add(row.getUnResInventory());
        }
        return stock;
    }

    @Test
    public void classCalibrationShowsTheStandInsListAndSortsAShelfsClassesByStock() {
        // Started with no Intent; tapping the right tab adds the ClassCalibrationFragment.
        ShelfDisplayInfoActivity info = Robolectric.buildActivity(ShelfDisplayInfoActivity.class).setup().visible().get();
        View tab = info.findViewById(R.id.tvw_right);
        tab.performClick();
        ClassCalibrationFragment calibration = null;
        // If several ClassCalibrationFragments are present, the last one in the manager is used.
        for (android.support.v4.app.Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassCalibrationFragment) {
                calibration = (ClassCalibrationFragment) f;
            }
        }
        // Copied to an effectively final local so the lambda below can use it.
        ClassCalibrationFragment fragment = calibration;
        // The no-data view is hidden once calibration data has loaded.
        waitUntil(() -> fragment.getView().findViewById(R.id.view_no_data).getVisibility() == View.GONE);
        // The calibration fragment holds its own floor board as its first child fragment.
        ShelfBuildFragment floor = (ShelfBuildFragment) fragment.getChildFragmentManager().getFragments().get(0);
        boolean calibrated = false;
        for (ShelfInfoBean shelf : floor.getShelfBuildView().getAllShelfInfo()) {
            // At least one shelf on that floor must carry a non-empty calibration list.
            calibrated |= shelf.getCalibrationList() != null && !shelf.getCalibrationList().isEmpty();
        }
        assertTrue(calibrated);

        // the first shelf's classes (stock 5 and 3) in its calibration popup, sorted by the stock header: up, then down
        find(floor.getShelfBuildView(), ShelfDragView.class).performClick();
        // The same clock advance as in the detail test lets the delayed tap handling run.
        SystemClock.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The popup view is found inside the activity's window decor.
        ClassCalibrationPopwin popup = find(info.getWindow().getDecorView(), ClassCalibrationPopwin.class);
        popup.findViewById(R.id.tvw_class_stock).performClick();
        // The first header click sorts ascending: 3, then 5.
        assertEquals(Arrays.asList("3", "5"), stockColumn(popup));
        // ButterKnife's click debouncing lets the next click through once the main looper has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
        popup.findViewById(R.id.tvw_class_stock).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The second click reverses the order to descending.
        assertEquals(Arrays.asList("5", "3"), stockColumn(popup));
    }
}
