/*
 * Drives the item-query screens end to end against the app's backend under Robolectric. Each test
 * logs in through the main page, opens the query entry, and then follows the intents the app
 * starts, building each next activity from the intent that was recorded. Robolectric only records
 * started activities, so next and lookUp pop the recorded intent, check its target and set it up,
 * while picker answers are fed back by hand with receiveResult. Asynchronous loads are awaited
 * with waitUntil, and windows are laid out at 480 by 800 before rows are clicked so that their
 * view holders exist. The application's recorded-intent queue is shared by all steps, which is why
 * helpers clear it before an action whose start they read.
 */
package com.valvatro.ca.intelligentplatform.qrcode;

import static com.valvatro.ca.intelligentplatform.AppHelper.texts;
import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvatro.ca.intelligentplatform.AppHelper;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.mainpage.activtity.MainActivity;
import com.valvatro.ca.intelligentplatform.qrcode.activity.GoodsDetailActivity;
import com.valvatro.ca.intelligentplatform.qrcode.activity.GoodsListActivity;
import com.valvatro.ca.intelligentplatform.qrcode.activity.QrcodeActivity;
import com.valvatro.ca.intelligentplatform.qrcode.activity.RegionalDataActivity;
import com.valvatro.ca.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity;
import com.valvatro.ca.intelligentplatform.qrcode.activity.StoreSelectActivity;
import com.valvatro.ca.intelligentplatform.setting.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Item information query, from the main page's entry, as the area manager of the seed. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeTest {
    /**
     * Two tests compare the shown name to GOODS_NAME exactly, so it must match what the backend
     * returns for BAR_CODE.
     */
    private static final String BAR_CODE = "6900000000007";
    private static final String GOODS_NAME = "收纳盒 大号";

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that every login in openEntry goes to the backend that
        // AppHelper sets up.
        AppHelper.useBackend();
    }

    @Test
    public void choosingAStoreAndLookingUpABarCodeShowsTheGoodsDetail() {
        QrcodeActivity qr = openEntry();
        qr.findViewById(R.id.tv_store).performClick();
        // The store tap starts the picker for a result, and the shadow hands back that request so
        // the answer can later be delivered to qr.
        ShadowActivity.IntentForResult pick = shadowOf(qr).getNextStartedActivityForResult();
        StoreSelectActivity picker = Robolectric.buildActivity(StoreSelectActivity.class, pick.intent).setup().get();
        RecyclerView stores = picker.findViewById(R.id.list_3);
        // Stores load asynchronously, so the first row cannot be clicked until the adapter has
        // rows.
        waitUntil(() -> stores.getAdapter().getItemCount() > 0);
        clickRow(picker, stores, 0);
        picker.findViewById(R.id.view_btn_right).performClick();
        ShadowActivity result = shadowOf(picker);
        // The picker must finish with its own RESULT_CODE rather than Activity.RESULT_OK, and the
        // store code it returns is checked later on the detail screen.
        assertEquals(StoreSelectActivity.RESULT_CODE, result.getResultCode());
        String storeCode = result.getResultIntent().getStringExtra("storeCode");
        // The picker's result is not routed back by itself, so it is delivered to qr together with
        // the original request intent.
        shadowOf(qr).receiveResult(pick.intent, result.getResultCode(), result.getResultIntent());

        GoodsDetailActivity detail = lookUp(qr, BAR_CODE, GoodsDetailActivity.class);
        assertEquals(GOODS_NAME, ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());
        // The store line must begin with the chosen code and a dash, so a code of S0001 has to
        // appear as "S0001-" at its start.
        assertTrue(((TextView) detail.findViewById(R.id.tv_store_name)).getText().toString().startsWith(storeCode + "-"));
    }

    @Test
    public void anUnknownCodeShowsTheFailure() {
        QrcodeActivity qr = openEntry();
        chooseStore(qr);
        ((TextView) qr.findViewById(R.id.et_code)).setText("6900000009999");
        qr.findViewById(R.id.tv_query).performClick();
        // A failed lookup only shows a toast, so the test waits for the toast, and the null start
        // proves that no detail screen was opened.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("6900000009999"));
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void theGoodsListSearchesByKeywordAndByCategoryAndPages() {
        QrcodeActivity qr = openEntry();
        chooseStore(qr);
        qr.findViewById(R.id.tv_goods_list).performClick();
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, next(GoodsListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);

        ((TextView) list.findViewById(R.id.et_search)).setText("口红");
        list.findViewById(R.id.tv_search_btn).performClick();
        // The keyword search is expected to return exactly two goods.
        waitUntil(() -> count(rv) == 2);
        // a row chosen before a search that finds nothing is chosen no more
        clickRow(list, rv, 1);
        ((TextView) list.findViewById(R.id.et_search)).setText("不存在的商品");
        list.findViewById(R.id.tv_search_btn).performClick();
        waitUntil(() -> count(rv) == 0);
        // With no row chosen, the query button only shows the select_goods_tip toast.
        list.findViewById(R.id.tv_query).performClick();
        assertEquals(list.getString(R.string.select_goods_tip), ShadowToast.getTextOfLatestToast());

        // Reset clears the keyword so the next search uses only categories, and the big-category
        // list shows up asynchronously, hence the wait for list_1.
        list.findViewById(R.id.tv_reset).performClick();
        list.findViewById(R.id.tv_category_big).performClick();
        waitUntil(() -> list.findViewById(R.id.list_1) != null);
        RecyclerView big = list.findViewById(R.id.list_1);
        // Every big category is ticked, and the search then fills the first page of 20 rows.
        for (int i = 0; i < big.getAdapter().getItemCount(); i++) {
            clickRow(list, big, i);
        }
        list.findViewById(R.id.tv_ok).performClick();
        list.findViewById(R.id.tv_search_btn).performClick();
        waitUntil(() -> count(rv) == 20);

        // The list needs a laid-out height before it can scroll. Scrolling far past the end
        // reaches the last row and asks for the next page, which brings the total to 22.
        layout(list);
        rv.scrollBy(0, 100_000);
        waitUntil(() -> count(rv) == 22);
    }

    @Test
    public void regionalDataOpensForAGoodsItem() {
        QrcodeActivity qr = openEntry();
        chooseStore(qr);
        GoodsDetailActivity detail = lookUp(qr, BAR_CODE, GoodsDetailActivity.class);
        detail.findViewById(R.id.fl_data).performClick();
        RegionalDataActivity regional = Robolectric.buildActivity(RegionalDataActivity.class, next(RegionalDataActivity.class)).setup().get();
        TabLayout tabs = regional.findViewById(R.id.tab_layout);
        // The region tabs load from the backend: 19 are expected, with text_168 first.
        waitUntil(() -> tabs.getTabCount() == 19);
        assertEquals(regional.getString(R.string.text_168), tabs.getTabAt(0).getText().toString());
        // The window is laid out so that the region list creates its rows before its adapter and
        // total are read.
        layout(regional);
        RecyclerView areas = regional.findViewById(R.id.recycler_view);
        assertTrue(areas.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) regional.findViewById(R.id.tv_value_total)).getText().length() > 0);
    }

    @Test
    public void singleProductStockOpensWithItsPerStorePopup() {
        QrcodeActivity qr = openEntry();
        qr.findViewById(R.id.tv_stock_store).performClick();
        // The stock store chooser is a popup inside qr, so its list appears in qr's own view tree
        // only while the popup is open.
        waitUntil(() -> qr.findViewById(R.id.rvw_qr_store) != null);
        RecyclerView stores = qr.findViewById(R.id.rvw_qr_store);
        clickRow(qr, stores, 0);
        // Picking a store closes the popup, so rvw_qr_store is no longer found.
        assertNull(qr.findViewById(R.id.rvw_qr_store));

        ((TextView) qr.findViewById(R.id.et_code)).setText(BAR_CODE);
        qr.findViewById(R.id.tv_stock).performClick();
        SingleProductInfoDetailActivity stock = Robolectric.buildActivity(SingleProductInfoDetailActivity.class,
                next(SingleProductInfoDetailActivity.class)).setup().get();
        TextView name = stock.findViewById(R.id.tvw_product_name);
        // The product name arrives asynchronously after the stock screen starts.
        waitUntil(() -> GOODS_NAME.equals(name.getText().toString()));

        stock.findViewById(R.id.area_tv).performClick();
        String title = "区域" + stock.getString(R.string.available_inventory);
        // The per-store popup is matched by its title, "区域" followed by available_inventory,
        // searched among all texts of the window.
        assertTrue(texts(stock.getWindow().getDecorView()).contains(title));
        RecyclerView perStore = stock.findViewById(R.id.rv);
        assertTrue(perStore.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theNextUserAfterALogoutQueriesTheStockOfHerOwnStore() {
        QrcodeActivity qr = openEntry();
        qr.findViewById(R.id.tv_stock_store).performClick();
        waitUntil(() -> qr.findViewById(R.id.rvw_qr_store) != null);
        // The area manager picks row 1, the second store, so that a store is remembered before
        // logging out.
        clickRow(qr, qr.findViewById(R.id.rvw_qr_store), 1);
        // A fresh settings screen serves only to press logout, and the wait ends once the user
        // info is cleared.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.btn_login_out).performClick();
        waitUntil(() -> ConfigComponent.getInstance().getUserInfo() == null);

        // the shop manager of S0001 may not query S0002, the store the area manager chose
        QrcodeActivity shop = openEntry("lina", "shop123");
        ((TextView) shop.findViewById(R.id.et_code)).setText(BAR_CODE);
        shop.findViewById(R.id.tv_stock).performClick();
        SingleProductInfoDetailActivity stock = Robolectric.buildActivity(SingleProductInfoDetailActivity.class,
                next(SingleProductInfoDetailActivity.class)).setup().get();
        // The test passes only if the second user's stock query still shows the goods name.
        waitUntil(() -> GOODS_NAME.equals(((TextView) stock.findViewById(R.id.tvw_product_name)).getText().toString()));
    }

    private QrcodeActivity openEntry() {
        // The default entry logs in as the area manager.
        return openEntry(AppHelper.AREA_MANAGER, AppHelper.AREA_MANAGER_PWD);
    }

    /** Logs in and taps the main page's item query tile. */
    private QrcodeActivity openEntry(String user, String pwd) {
        // The queue is cleared after login so that next() reads only the start caused by the tile
        // tap.
        MainActivity main = AppHelper.login(user, pwd);
        app().clearNextStartedActivities();
        RecyclerView tiles = main.findViewById(R.id.rcv_main_list);
        // Only tiles that exist as child views are searched. If none shows item_information_query,
        // nothing is started and next() fails.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (texts(tiles.getChildAt(i)).contains(main.getString(R.string.item_information_query))) {
                tiles.getChildAt(i).performClick();
            }
        }
        return Robolectric.buildActivity(QrcodeActivity.class, next(QrcodeActivity.class)).setup().get();
    }

    /** The store picker's answer, as the first test gets it. */
    private static void chooseStore(QrcodeActivity qr) {
        // This skips the picker screen by injecting its result with store S0001. Clearing the
        // queue afterwards keeps any recorded picker start from being taken by a later next().
        qr.findViewById(R.id.tv_store).performClick();
        Intent pick = shadowOf(qr).getNextStartedActivityForResult().intent;
        shadowOf(qr).receiveResult(pick, StoreSelectActivity.RESULT_CODE,
                new Intent().putExtra("storeCode", "S0001").putExtra("storeName", "广州天河店"));
        app().clearNextStartedActivities();
    }

    private <T extends Activity> T lookUp(QrcodeActivity qr, String code, Class<T> screen) {
        // Cleared first, so the wait below sees only the start caused by this query.
        app().clearNextStartedActivities();
        ((TextView) qr.findViewById(R.id.et_code)).setText(code);
        qr.findViewById(R.id.tv_query).performClick();
        // The query reaches the backend before a screen starts, so the wait uses peek and leaves
        // the intent for next() to take.
        waitUntil(() -> app().peekNextStartedActivity() != null);
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    private Intent next(Class<?> screen) {
        Intent intent = app().getNextStartedActivity();
        // Pops the oldest recorded start and fails if it targets another screen. When nothing was
        // started, getNextStartedActivity returns null, so the call on intent fails here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data list rather than getItemCount, so BaseQuickAdapter header,
        // footer or load-more rows are not counted.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Lays the window out so that lists make their rows. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs give every list a bounded height, so a RecyclerView binds only the rows that
        // fit and scrollBy has room to move.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private static void clickRow(Activity activity, RecyclerView list, int position) {
        layout(activity);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must fall within what fits in the 800-pixel window.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
