package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf;

import static com.valvatro.ca.intelligentplatform.AppHelper.texts;
import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.AppHelper;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ClassCalibrationFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.ca.intelligentplatform.mainpage.activtity.MainActivity;
import com.valvatro.ca.intelligentplatform.qrcode.activity.StoreSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/** The area manager's shelf display list: to-do/all with paging, delete, a new or copied display and the apply form. */
@RunWith(RobolectricTestRunner.class)
public class ShelfDisplayTest {

    // zhangwei's stores hold 12 seeded displays, SD013 (approved, one side and two central island shelves) the newest
    // and SD006 the oldest (on the all list's second page); SD004/SD010/SD014 are drafts, SD002 waits for approval
    private static final String SD002 = "广州天河店 展陈调整 2024-03-02";
    private static final String SD004 = "广州海珠店 展陈调整 2024-03-06";
    private static final String SD006 = "广州白云店 展陈调整 2023-12-01";
    private static final String SD010 = "深圳福田店 展陈调整 2024-03-09";
    private static final String SD013 = "深圳南山店 展陈调整 2024-03-10";
    private static final String SD014 = "深圳南山店 展陈调整 2024-02-10";
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private ShelfDisplayInfoActivity shelf;
    private ShelfInfoRecycleView list;

    /** Logs in as the area manager and opens the main page's intelligent shelf entry, its to-do list loaded. */
    @Before
    public void setUp() throws Exception {
        AppHelper.useBackend();
        MainActivity main = AppHelper.login(AppHelper.AREA_MANAGER, AppHelper.AREA_MANAGER_PWD);
        app().clearNextStartedActivities();
        RecyclerView entries = main.findViewById(R.id.rcv_main_list);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (texts(entries.getChildAt(i)).contains("智能货架")) {
                entries.getChildAt(i).performClick();
            }
        }
        shelf = Robolectric.buildActivity(ShelfDisplayInfoActivity.class, next(ShelfDisplayInfoActivity.class)).setup().visible().get();
        list = shelf.findViewById(R.id.rvw_shelfDisplay);
        waitUntil(() -> !titles().isEmpty() && !loading());
    }

    private static org.robolectric.shadows.ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static Intent next(Class<?> screen) {
        Intent intent = app().getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean loading() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (ShelfDisplayBean bean : list.getDataList()) {
            out.add(bean.getTitle());
        }
        return out;
    }

    /** Selects a tab (0 to-do, 1 all) and waits for its first page. */
    private void tab(int index) {
        ((TabLayout) shelf.findViewById(R.id.tab_layout)).getTabAt(index).select();
        waitUntil(() -> !loading());
    }

    /** Lays the window out phone-sized, so the list makes its rows. */
    private static void layout(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, height);
    }

    /** The row at a position of the list, scrolled into view. */
    private View row(int position) {
        list.scrollToPosition(position);
        layout(shelf, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(String title) {
        return row(titles().indexOf(title));
    }

    /** Taps a view of a popup (popups sit in the activity's content view). */
    private static void tapPopup(Activity activity, int id) {
        waitUntil(() -> activity.getWindow().getDecorView().findViewById(id) != null);
        activity.getWindow().getDecorView().findViewById(id).performClick();
    }

    /** Opens the apply form the list started, its detail loaded. */
    private static StoreShelfApplyActivity applyForm() {
        StoreShelfApplyActivity apply = Robolectric.buildActivity(StoreShelfApplyActivity.class,
                next(StoreShelfApplyActivity.class)).setup().visible().get();
        StoreInfoItemView width = apply.findViewById(R.id.si_storeWidth);
        waitUntil(() -> !width.getEdt_con().isEmpty());
        return apply;
    }

    /** Submits the form through its confirm popup (after the stock meter reminder, if it shows). */
    private static void submit(StoreShelfApplyActivity apply) {
        apply.findViewById(R.id.btn_add_store_shelf).performClick();
        View root = apply.getWindow().getDecorView();
        waitUntil(() -> root.findViewById(R.id.tv_submit) != null || root.findViewById(R.id.btn_confirm) != null);
        if (root.findViewById(R.id.tv_submit) != null) {
            root.findViewById(R.id.tv_submit).performClick();
        }
        tapPopup(apply, R.id.btn_confirm);
        waitUntil(apply::isFinishing);
        assertEquals(str(R.string.text_120), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toDoAndAllListsPageByTen() {
        assertTrue(titles().contains(SD004) && titles().contains(SD010));
        assertFalse(titles().contains(SD002));
        tab(1);
        assertEquals(10, titles().size());
        assertTrue(titles().contains(SD002));
        assertFalse(titles().contains(SD006));
        // scrolled to its end, the list loads the second page below the first
        layout(shelf, 400);
        list.scrollBy(0, 100_000);
        waitUntil(() -> titles().contains(SD006));
        assertTrue(titles().size() > 10);
        assertEquals(titles().size(), new HashSet<>(titles()).size());
    }

    @Test
    public void deletedDraftLeavesTheList() {
        int before = titles().size();
        row(SD014).findViewById(R.id.btnDelete).performClick();
        tapPopup(shelf, R.id.btn_confirm);
        waitUntil(() -> str(R.string.text_122).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1, titles().size());
        assertFalse(titles().contains(SD014));
        tab(1);
        tab(0); // reloaded
        assertEquals(before - 1, titles().size());
        assertFalse(titles().contains(SD014));
    }

    @Test
    public void newDisplayForAChosenStoreIsSubmittedAndListed() {
        tab(1);
        shelf.findViewById(R.id.btn_add_store_shelf).performClick();
        Intent pick = shadowOf(shelf).getNextStartedActivityForResult().intent;
        app().clearNextStartedActivities();
        StoreSelectActivity picker = Robolectric.buildActivity(StoreSelectActivity.class, pick).setup().get();
        RecyclerView stores = picker.findViewById(R.id.list_3);
        waitUntil(() -> stores.getAdapter().getItemCount() > 0);
        ((EditText) picker.findViewById(R.id.edt_search)).setText("南山");
        layout(picker, 1280);
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.view_btn_right).performClick();
        ShadowActivity chosen = shadowOf(picker);
        assertEquals("S0004", chosen.getResultIntent().getStringExtra("storeCode"));
        shadowOf(shelf).receiveResult(pick, chosen.getResultCode(), chosen.getResultIntent());
        // no approval open in S0004: the adjustment rules, then the form (an area manager skips the process choice)
        tapPopup(shelf, R.id.tv_text);
        tapPopup(shelf, R.id.btn_confirm);
        StoreShelfApplyActivity apply = applyForm();
        assertTrue(texts(apply.getWindow().getDecorView()).contains("S0004深圳南山店"));
        submit(apply);
        String title = "深圳南山店 展陈调整 " + TODAY;
        waitUntil(() -> titles().contains(title));
        assertEquals(1, list.getDataList().get(0).getApprovalStatus());
        // the calibration page did not take the store choice as its own (no second rules popup left)
        assertNull(shelf.getWindow().getDecorView().findViewById(R.id.tv_text));
    }

    @Test
    public void calibrationPageChecksTheStoreOnlyOnceChosen() {
        shelf.findViewById(R.id.tvw_right).performClick();
        ClassCalibrationFragment[] page = new ClassCalibrationFragment[1];
        waitUntil(() -> {
            for (android.support.v4.app.Fragment f : shelf.getSupportFragmentManager().getFragments()) {
                if (f instanceof ClassCalibrationFragment && f.getView() != null) {
                    page[0] = (ClassCalibrationFragment) f;
                }
            }
            return page[0] != null && !loading();
        });
        // twice: the second time the user's store (S0003, chosen the first time) has no approval open
        for (int round = 0; round < 2; round++) {
            page[0].getView().findViewById(R.id.btn_add_store_shelf).performClick();
            Intent pick = shadowOf(shelf).getNextStartedActivityForResult().intent;
            app().clearNextStartedActivities();
            long settled = System.currentTimeMillis() + 1000;
            waitUntil(() -> System.currentTimeMillis() > settled);
            // nothing is checked or opened before a store comes back from the picker
            assertNull(shelf.getWindow().getDecorView().findViewById(R.id.tv_text));
            assertNull(app().getNextStartedActivity());
            shadowOf(shelf).receiveResult(pick, StoreSelectActivity.RESULT_CODE, new Intent().putExtra("storeCode", "S0003"));
            tapPopup(shelf, R.id.tv_text);
            tapPopup(shelf, R.id.btn_confirm);
            tapPopup(shelf, R.id.view_line_1);
            tapPopup(shelf, R.id.btn_confirm);
            waitUntil(() -> app().peekNextStartedActivity() != null);
            next(StoreShelfApplyActivity.class);
        }
    }

    @Test
    public void widthOverTheLimitIsRefused() {
        row(SD010).findViewById(R.id.tvw_control).performClick();
        StoreShelfApplyActivity apply = applyForm();
        ((StoreInfoItemView) apply.findViewById(R.id.si_storeWidth)).setEdit_con("50.5");
        apply.findViewById(R.id.btn_add_store_shelf).performClick();
        waitUntil(() -> str(R.string.text_113).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
    }

    @Test
    public void copiedDisplayIsSubmittedAndWithdrawn() {
        tab(1);
        String top = list.getDataList().get(0).getShelfDisplayId();
        row(SD013).findViewById(R.id.tvw_relaunch).performClick();
        tapPopup(shelf, R.id.tv_text);
        tapPopup(shelf, R.id.btn_confirm);
        // the process choice (a copy has no "new" option): copy the display
        tapPopup(shelf, R.id.view_line_2);
        tapPopup(shelf, R.id.btn_confirm);
        StoreShelfApplyActivity apply = applyForm();
        // the copy carries SD013's shelves
        assertEquals(str(R.string.shelf_edit_status), ((TextView) apply.findViewById(R.id.tvw_editShelf)).getText().toString());
        submit(apply);
        // the copy heads the refreshed list, waiting for approval, and is withdrawn from there
        waitUntil(() -> !list.getDataList().get(0).getShelfDisplayId().equals(top));
        ShelfDisplayBean copy = list.getDataList().get(0);
        assertTrue(copy.getActionDate().startsWith(TODAY));
        TextView withdraw = row(0).findViewById(R.id.tvw_relaunch);
        assertEquals(str(R.string.text_268), withdraw.getText().toString());
        withdraw.performClick();
        tapPopup(shelf, R.id.btn_confirm);
        waitUntil(() -> str(R.string.text_216).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list.getDataList().contains(copy));
        // withdrawn, it is back on the manager's to-do list
        tab(0);
        assertEquals(copy.getShelfDisplayId(), list.getDataList().get(0).getShelfDisplayId());
    }
}
