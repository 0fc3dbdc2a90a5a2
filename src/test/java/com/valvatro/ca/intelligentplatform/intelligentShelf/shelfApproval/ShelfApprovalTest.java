/*
 * Covers shelf approval screens, each test logging in afresh through openShelfEntry, which taps
 * the main page's entry and returns the intent it started. Which screen that intent targets
 * depends on the account: the approval list or the display list. laidOut measures the window at
 * 720 by 1280 so pagers and lists create children. row searches only attached children, so a
 * display must be on screen to be found. openDetail waits for a row, taps its action, checks the
 * detail intent and waits for the detail's title before the tests read tabs or press pass, reject
 * or download.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval;

import static com.valvatro.ca.intelligentplatform.AppHelper.texts;
import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.AppHelper;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.CustomConfig;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity.ApprovalListActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity.SearchApprovalActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity.ShelfApprovalDetailActivity;
import com.valvatro.ca.intelligentplatform.mainpage.activtity.MainActivity;
import com.valvatro.ca.intelligentplatform.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** Shelf display approval: list by status, search by store, the detail's tabs, pass, reject, Excel. */
@RunWith(RobolectricTestRunner.class)
public class ShelfApprovalTest {

    // seeded displays: S0001 has SD001 (approved) and SD002 (pending final approval); SD011 of S0006 waits for the specialist too
    private static final String SD001 = "广州天河店 展陈调整 2024-01-10";
    /**
     * SD002 and SD011 both wait on the specialist, so they appear on the specialist's to-do list.
     */
    private static final String SD002 = "广州天河店 展陈调整 2024-03-02";
    private static final String SD011 = "上海徐汇店 展陈调整 2024-03-01";

    @Before
    public void setUp() throws Exception {
        AppHelper.useBackend();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Pops the oldest queued started intent, or null when none is queued.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in and taps the main page's intelligent shelf entry; returns the screen it starts. */
    private static Intent openShelfEntry(String user, String pwd) {
        MainActivity main = AppHelper.login(user, pwd);
        // Clearing here keeps intents queued by login from being mistaken for the entry's target.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView entries = main.findViewById(R.id.rcv_main_list);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (texts(entries.getChildAt(i)).contains("智能货架")) {
                entries.getChildAt(i).performClick();
            }
        }
        return next();
    }

    /** Lays the window out phone-sized so pagers and lists create their pages and rows. */
    private static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /**
     * Counts the adapter's items, attached or not; before an adapter is set the count is zero.
     */
    private static int rows(Activity activity, int listId) {
        RecyclerView rv = activity.findViewById(listId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row of the list showing the text, or null. */
    private static View row(Activity activity, int listId, String text) {
        // Layout runs on every call so rows added by a load that just finished are attached before
        // the search.
        laidOut(activity);
        RecyclerView rv = activity.findViewById(listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the action button of a display's row and opens the detail it starts, loaded. */
    private static ShelfApprovalDetailActivity openDetail(Activity list, int listId, String title) {
        // Polls until the row exists, since the list fills asynchronously.
        waitUntil(() -> row(list, listId, title) != null);
        row(list, listId, title).findViewById(R.id.tvw_control).performClick();
        Intent intent = next();
        assertEquals(ShelfApprovalDetailActivity.class.getName(), intent.getComponent().getClassName());
        ShelfApprovalDetailActivity detail = Robolectric.buildActivity(ShelfApprovalDetailActivity.class, intent).setup().get();
        // The first layout creates the pager's pages before loading finishes; the second binds the
        // rows the loaded data added.
        laidOut(detail);
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tvw_title)).length() > 0);
        laidOut(detail);
        return detail;
    }

    /** The specialist's display list (to-do tab) from the main page. */
    private static ShelfDisplayInfoActivity specialistList() {
        // This account's entry opens the display list rather than the approval list.
        ShelfDisplayInfoActivity list = Robolectric.buildActivity(ShelfDisplayInfoActivity.class,
                openShelfEntry("wangfang", "spec123")).setup().get();
        laidOut(list);
        return list;
    }

    /** The approval list from the main page, its first (to-do) page loaded. */
    private static ApprovalListActivity approvalList(String user, String pwd) {
        Intent intent = openShelfEntry(user, pwd);
        assertEquals(ApprovalListActivity.class.getName(), intent.getComponent().getClassName());
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class, intent).setup().get();
        // Waits for the loading dialog to close, which marks the to-do page as loaded.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    @Test
    public void approvalListShowsTheUsersDisplaysByStatus() {
        ApprovalListActivity list = approvalList("lina", "shop123");
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        // Tab 1 lists every display of the user's store, whatever its status.
        tabs.getTabAt(1).select();
        waitUntil(() -> rows(list, R.id.view_shelfInfo_list) == 2);
        List<String> all = texts(laidOut(list).findViewById(R.id.view_shelfInfo_list));
        // Both displays are shown together with their status texts text_10 and text_9.
        assertTrue(all.containsAll(Arrays.asList(SD002, SD001, str(R.string.text_10), str(R.string.text_9))));
        tabs.getTabAt(0).select();
        // The to-do tab drops below two rows because SD001 is approved and has nothing left to do.
        waitUntil(() -> rows(list, R.id.view_shelfInfo_list) < 2);
        assertFalse(texts(laidOut(list).findViewById(R.id.view_shelfInfo_list)).contains(SD001));
    }

    @Test
    public void searchFindsAStoresDisplays() {
        ShelfDisplayInfoActivity shelf = Robolectric.buildActivity(ShelfDisplayInfoActivity.class,
                openShelfEntry("zhangwei", "area123")).setup().get();
        // The search icon starts SearchApprovalActivity, which is built from that intent.
        shelf.findViewById(R.id.iv_search).performClick();
        SearchApprovalActivity search = Robolectric.buildActivity(SearchApprovalActivity.class, next()).setup().get();
        EditText edt = search.findViewById(R.id.edt_search);
        edt.setText("海珠");
        // The editor's search action runs the store search; typing alone does not.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(search, R.id.rcv_store) == 1);
        // Tapping the matched store loads its displays into the second list.
        row(search, R.id.rcv_store, "S0002广州海珠店").performClick();
        waitUntil(() -> rows(search, R.id.rcv_approval) == 2);
        assertTrue(texts(laidOut(search).findViewById(R.id.rcv_approval)).containsAll(Arrays.asList(
                "广州海珠店 展陈调整 2024-03-06", str(R.string.text_6), "广州海珠店 展陈调整 2024-03-05", "审批中")));
    }

    @Test
    public void detailShowsItsFiveTabsWithTheStandInsData() {
        ApprovalListActivity list = approvalList("lina", "shop123");
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // SD001 is approved, so it is opened from the all tab.
        ShelfApprovalDetailActivity detail = openDetail(list, R.id.view_shelfInfo_list, SD001);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The header shows store code and name; the tab titles follow, then the region, count,
        // step names and handler.
        assertTrue(shown.containsAll(Arrays.asList("S0001广州天河店",
                str(R.string.text_77), str(R.string.text_78), str(R.string.text_41), str(R.string.text_79), str(R.string.text_80),
                "广东", "广州", "2", "提交审批", "审批通过", "王芳")));
        // The left list of the statistics tab holds rows.
        assertTrue(rows(detail, R.id.rcv_left_list) > 0);
        // an approved display has nothing to approve
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pass).getVisibility());
        // each opinion row names who handled that step, not who received it next
        assertTrue(texts(row(detail, R.id.rcy_list, "提交审批")).contains("张伟"));
    }

    @Test
    public void passMovesTheDisplayOnAndTheListUpdates() {
        ShelfDisplayInfoActivity list = specialistList();
        // The specialist opens SD011 from the display list's to-do tab rather than from the
        // approval list.
        ShelfApprovalDetailActivity detail = openDetail(list, R.id.rvw_shelfDisplay, SD011);
        // the specialist opens on the statistics tab
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vpg_detail)).getCurrentItem());
        detail.findViewById(R.id.btn_pass).performClick();
        // Passing closes the detail; the list then refreshes without SD011.
        waitUntil(detail::isFinishing);
        waitUntil(() -> row(list, R.id.rvw_shelfDisplay, SD011) == null);
    }

    @Test
    public void rejectNeedsAReasonAndMovesTheDisplayOn() {
        ShelfDisplayInfoActivity list = specialistList();
        ShelfApprovalDetailActivity detail = openDetail(list, R.id.rvw_shelfDisplay, SD002);
        detail.findViewById(R.id.btn_no_pass).performClick();
        // Confirming with an empty reason shows the text_132 toast and keeps the detail open.
        detail.findViewById(R.id.btn_confirm).performClick();
        assertEquals(str(R.string.text_132), ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        ((EditText) detail.findViewById(R.id.edt_reason)).setText("端架陈列不足");
        // With a reason filled in, the rejection goes through and the detail closes.
        detail.findViewById(R.id.btn_confirm).performClick();
        waitUntil(detail::isFinishing);
        waitUntil(() -> row(list, R.id.rvw_shelfDisplay, SD002) == null);
    }

    @Test
    public void downloadTheStatisticsExcel() throws Exception {
        ApprovalListActivity list = approvalList("lina", "shop123");
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ShelfApprovalDetailActivity detail = openDetail(list, R.id.view_shelfInfo_list, SD001);
        ((ViewPager) detail.findViewById(R.id.vpg_detail)).setCurrentItem(1);
        detail.findViewById(R.id.view_img_right).performClick();
        // The text_134 toast signals the file has been written.
        waitUntil(() -> str(R.string.text_134).equals(ShadowToast.getTextOfLatestToast()));
        // Only files whose names contain SD001 are taken; the first match is read.
        File[] files = new File(FileUtils.getSavePath(CustomConfig.EXCEL_FILE_SHELF_INFO)).listFiles((d, n) -> n.contains("SD001"));
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
        // one row per shelf and display category of SD001, as the statistics tab lists them
        assertEquals(7, sheet.getRows());
        // The cells read from column 3, rows 1 and 4, also appear on the statistics tab.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                sheet.getCell(3, 1).getContents(), sheet.getCell(3, 4).getContents())));
        // After saving, the detail starts a chooser to share the file.
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    }
}
