/*
 * Robolectric tests that drive the shop tab of the main screen, and the screens it opens, against
 * the server that TestSupport.awaitServer waits for. Each test gets a fresh user in setUp and
 * saves a location. It then opens the UI and polls, idling the main looper in short steps, until
 * network-backed lists fill. Finally it checks row texts, the extras of started intents, and
 * toasts. The helpers find fragments by class, read one text column out of a RecyclerView, and
 * hand a finished scan screen's result back to the main activity. The expected values assume
 * server data with five shops and seven categories near the saved coordinates.
 */
package com.dralero.wdg.shop;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.bean.event.CommentEvent;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.center_st.ShopFjActivity;
import com.dralero.wdg.ui.activity.center_st.StCateListActivity;
import com.dralero.wdg.ui.activity.center_st.StSearchActivity;
import com.dralero.wdg.ui.activity.center_st.StSearchListActivity;
import com.dralero.wdg.ui.activity.center_st.StShopDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.ui.fragment.CenterFragment;
import com.dralero.wdg.ui.fragment.StFragment;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.zxing.ScanActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.toastOf;
import static com.dralero.wdg.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab, a category, nearby shops, shop search with history, and a shop's QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopBrowseTest {

    /**
     * Server user id from setUp; the search test reads it to query the stored search history
     * directly.
     */
    private String uid;
    /**
     * Both set by openShopTab. scanReturns and the scan test read them, so openShopTab must run
     * before either.
     */
    private MainActivity main;
    private CenterFragment center;

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        uid = TestSupport.newUser();
        // The shop lists measure distance from these saved coordinates. The first test replaces
        // them later and expects a different nearest shop.
        SharePrefUtils.saveLatitude("30.2741");
        SharePrefUtils.saveLongitude("120.1551");
        SharePrefUtils.saveAddress("杭州");
    }

    private StFragment openShopTab() {
        // setup() takes the activity through create, start and resume, so its fragments have views
        // before the clicks below.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_center);
        // The centre fragment is looked up only after the tv_center click, which is what brings it
        // into the manager.
        center = find(main.getSupportFragmentManager(), CenterFragment.class);
        click(center.getView().findViewById(R.id.shiti));
        return find(center.getChildFragmentManager(), StFragment.class);
    }

    /**
     * Returns the first fragment in the manager's current list that is an instance of type. When
     * none matches, it fails the test with an AssertionError naming the class instead of returning
     * null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Each poll first advances the main looper by 50 ms, so that posted callbacks and delayed UI
     * work run, and only then tests the condition. How long it keeps polling is left to
     * TestSupport.waitUntil.
     */
    private static void until(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static List<String> column(View root, int id) {
        // Takes the first view with id recyclerview found under root, so root must contain the
        // intended list.
        RecyclerView list = root.findViewById(R.id.recyclerview);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) {
                out.add(((TextView) h.itemView.findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    private static List<String> names(Activity activity) {
        return column(activity.getWindow().getDecorView(), R.id.tv_name);
    }

    private static void firstIs(Activity activity, String name) {
        // The emptiness check runs first so that get(0) is never called on an empty column.
        until(() -> !names(activity).isEmpty() && names(activity).get(0).equals(name));
    }

    /**
     * The scan screen must already be finishing. Its request intent, result code and result data
     * are delivered to main as an activity result. The looper is then drained, so main's reaction
     * (a started detail screen or a toast) happens before the caller asserts.
     */
    private void scanReturns(ScanActivity scan) {
        assertTrue(scan.isFinishing());
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopTabShowsCategoriesShopsNearTheSavedLocationAndAds() {
        StFragment st = openShopTab();
        View page = st.getView();
        // Waits for exactly five bound rows. The expected distances below rise from 1.3km to
        // 2.7km, so the list is nearest first.
        until(() -> column(page, R.id.tv_name).size() == 5);
        System.out.println("[shop tab] " + shown(main));
        assertEquals(Arrays.asList("老王家常菜", "悦美美甲", "一碗面馆", "星光KTV", "湖畔精品酒店"), column(page, R.id.tv_name));
        assertEquals(Arrays.asList("1.3km", "2.0km", "2.1km", "2.4km", "2.7km"), column(page, R.id.tv_distance));
        // Seven tiles, tv0 to tv6, carry the category names in order. The eighth tile, tv7, is
        // expected to be INVISIBLE when seven categories come back.
        int[] tiles = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6};
        String[] cates = {"美食", "酒店", "休闲娱乐", "丽人", "亲子", "生活服务", "购物"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(cates[i], ((TextView) page.findViewById(tiles[i])).getText().toString());
        }
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv7).getVisibility());

        // New coordinates plus a CommentEvent(3) on the default EventBus must make the tab reload.
        // The nearest shop then changes to the one at 0.0km.
        SharePrefUtils.saveLatitude("30.2600");
        SharePrefUtils.saveLongitude("120.1700");
        EventBus.getDefault().post(new CommentEvent(3));
        until(() -> column(page, R.id.tv_name).size() == 5 && column(page, R.id.tv_name).get(0).equals("一碗面馆"));
        assertEquals("0.0km", column(page, R.id.tv_distance).get(0));

        // The first tile opens the category list with categoryid "1" and the first tile's name as
        // its title.
        click(page.findViewById(R.id.ll0));
        StCateListActivity cate = follow(StCateListActivity.class);
        assertEquals("1", cate.getIntent().getStringExtra("categoryid"));
        assertEquals("美食", ((TextView) cate.findViewById(R.id.title_content)).getText().toString());

        // The ad-image click is repeated inside the poll until a started intent targets
        // GoodsDetailActivity with goodsid "3". This tolerates clicks made before the image has
        // data behind it.
        TestSupport.waitUntil(() -> {
            click(page.findViewById(R.id.iv_ms));
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && "3".equals(next.getStringExtra("goodsid"))
                    && next.getComponent().getClassName().equals(GoodsDetailActivity.class.getName());
        });
        // This ad image must switch the main screen's bottom tab, which is checked through tv_th
        // being selected.
        click(page.findViewById(R.id.iv_gg));
        assertTrue(main.findViewById(R.id.tv_th).isSelected());

        // After the relocation the first row is the 0.0km shop, and tapping it passes shopId "5"
        // to the detail screen.
        RecyclerView list = page.findViewById(R.id.recyclerview);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("5", follow(StShopDetailActivity.class).getIntent().getStringExtra("shopId"));
    }

    @Test
    public void tileTappedBeforeTheShopsLoadAndTabLeftBeforeItsAdsAreQuiet() {
        // Routes RxJava errors that have nowhere else to go into this list. Any error left there
        // after the screen is destroyed fails the test.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Fails the shop-list request, so tapping the first tile before any shop has loaded must
        // start no activity.
        TestSupport.fault("index/company/index", "http");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.tv_center);
        center = find(controller.get().getSupportFragmentManager(), CenterFragment.class);
        click(center.getView().findViewById(R.id.shiti));
        View page = find(center.getChildFragmentManager(), StFragment.class).getView();
        click(page.findViewById(R.id.ll0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        until(() -> column(page, R.id.tv_name).size() == 5);

        // Both requests are made slow and a reload is triggered, then the activity is destroyed
        // before they answer. The 2.5 s wall-clock wait lets the late answers arrive after
        // destruction.
        TestSupport.fault("index/index/adv", "slow");
        TestSupport.fault("index/company/index", "slow");
        EventBus.getDefault().post(new CommentEvent(3));
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 2500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        // Restores the default Rx handler before asserting, so a failure here does not leave the
        // collecting handler in place.
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void categoryListFiltersAndPages() {
        StFragment st = openShopTab();
        until(() -> !column(st.getView(), R.id.tv_name).isEmpty());
        click(st.getView().findViewById(R.id.ll0));
        StCateListActivity cate = follow(StCateListActivity.class);
        // Category 1 holds two shops, listed nearest first.
        firstIs(cate, "老王家常菜");
        assertEquals(Arrays.asList("老王家常菜", "一碗面馆"), names(cate));
        assertEquals(Arrays.asList("1.3km", "2.1km"), column(cate.getWindow().getDecorView(), R.id.tv_distance));
        // The tv1 option reorders the list with the 2.1km shop first and marks itself selected.
        click(cate, R.id.tv1);
        firstIs(cate, "一碗面馆");
        assertTrue(cate.findViewById(R.id.tv1).isSelected());

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = cate.findViewById(R.id.refreshLayout);
        // Load-more must toast that there is no more data and leave the two rows unchanged.
        assertEquals("暂无数据", toastOf(refresh::autoLoadmore));
        until(() -> names(cate).size() == 2);

        // The right title icon leads to the shop search screen.
        click(cate, R.id.title_iv_r);
        follow(StSearchActivity.class);

        // Clears earlier toasts so that TestSupport.toast() reads only the one raised by the next
        // screen.
        ShadowToast.reset();
        // The fifth tile's category has no shops, so both a toast and an empty-state text must
        // appear.
        click(st.getView().findViewById(R.id.ll4));
        StCateListActivity empty = follow(StCateListActivity.class);
        assertEquals("暂无数据", TestSupport.toast());
        until(() -> shown(empty).contains("暂无数据"));
    }

    @Test
    public void nearbyShopsListNearestFirstAndSortOnATap() {
        StFragment st = openShopTab();
        // Nearby shops open nearest first. Tapping tv0 reorders them with the farthest shop, at
        // 2.7km, on top.
        click(st.getView().findViewById(R.id.tv_near));
        ShopFjActivity near = follow(ShopFjActivity.class);
        until(() -> names(near).size() == 5);
        assertEquals(Arrays.asList("老王家常菜", "悦美美甲", "一碗面馆", "星光KTV", "湖畔精品酒店"), names(near));
        click(near, R.id.tv0);
        firstIs(near, "湖畔精品酒店");
        assertTrue(near.findViewById(R.id.tv0).isSelected());
    }

    @Test
    public void searchShopsKeepsAndClearsHistory() {
        StFragment st = openShopTab();
        click(st.getView().findViewById(R.id.rl_search));
        StSearchActivity search = follow(StSearchActivity.class);
        // A keyword of only spaces is rejected with a toast and starts no activity, so the input
        // is checked after trimming.
        type(search, R.id.title_content, "  ");
        assertEquals("请输入搜索的商品", toastOf(() -> click(search, R.id.title_tv_r)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(search, R.id.title_content, "面");
        click(search, R.id.title_tv_r);
        StSearchListActivity result = follow(StSearchListActivity.class);
        // Only the one shop whose name contains the keyword is listed.
        until(() -> names(result).equals(Arrays.asList("一碗面馆")));

        // Reopening search must show the earlier keyword as the only history row. Tapping that row
        // searches it again.
        click(st.getView().findViewById(R.id.rl_search));
        StSearchActivity again = follow(StSearchActivity.class);
        until(() -> column(again.getWindow().getDecorView(), R.id.tv_content).equals(Arrays.asList("面")));
        RecyclerView his = again.findViewById(R.id.recyclerview);
        click(his.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("面", follow(StSearchListActivity.class).getIntent().getStringExtra("keyword"));

        // Clearing history toasts at once, empties the list, and makes the server's history query
        // for type 4 answer code "201".
        assertEquals("已清空搜索记录", toastOf(() -> click(again, R.id.iv_del)));
        until(() -> his.getAdapter().getItemCount() == 0);
        assertEquals("201", post("index/own/history", "uid", uid, "type", "4").get("code").getAsString());

        // A keyword matching no shop leads to a result screen with a no-data toast and empty-state
        // text.
        type(again, R.id.title_content, "没有这家店");
        ShadowToast.reset();
        click(again, R.id.title_tv_r);
        StSearchListActivity none = follow(StSearchListActivity.class);
        assertEquals("暂无数据", TestSupport.toast());
        until(() -> shown(none).contains("暂无数据"));
    }

    @Test
    public void scanningAShopCodeOpensTheShopElseSaysWhatFailed() {
        openShopTab();
        // The title icon of the centre fragment opens the scanner. It is reused for all three
        // scans below.
        View scanButton = center.getView().findViewById(R.id.iv_title);
        click(scanButton);
        ScanActivity scan = follow(ScanActivity.class);
        // Typing "2" into et_result and committing stands in for scanning. It must open the detail
        // page of the shop of that id.
        type(scan, R.id.et_result, "2");
        click(scan, R.id.btn_commit);
        scanReturns(scan);
        StShopDetailActivity shop = follow(StShopDetailActivity.class);
        until(() -> shown(shop).contains("湖畔精品酒店"));

        click(scanButton);
        ScanActivity back = follow(ScanActivity.class);
        // Leaving through title_finish returns without a code, which must raise the
        // recognition-failed toast.
        click(back, R.id.title_finish);
        ShadowToast.reset();
        scanReturns(back);
        assertEquals("二维码识别失败！", TestSupport.toast());

        click(scanButton);
        ScanActivity nothing = follow(ScanActivity.class);
        // Committing with et_result empty must raise a different toast and open nothing.
        click(nothing, R.id.btn_commit);
        ShadowToast.reset();
        scanReturns(nothing);
        assertEquals("未扫到任何二维码！", TestSupport.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
