/*
 * Covers the collection, points and points-exchange screens in Robolectric, comparing them with
 * backend state read through TestSupport.post. Tests seed backend data first (collected goods and
 * shops, a sign-in), then open the screens from the my-centre tab or directly. Rows in lists are
 * reached through a helper that advances the main looper until they are laid out. Exchange tests
 * run as the seeded user "1" and check points relative to its score at the start.
 */
package com.dralero.wdg.my;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.center_st.StShopDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.ui.activity.my.CollectionActivity;
import com.dralero.wdg.ui.activity.my.jf.JfDescActivity;
import com.dralero.wdg.ui.activity.my.jf.JfGoodsDetailsActivity;
import com.dralero.wdg.ui.activity.my.jf.JfOrderDetailActivity;
import com.dralero.wdg.ui.activity.my.jf.JfmxActivity;
import com.dralero.wdg.ui.activity.my.jf.MyJfActivity;
import com.dralero.wdg.ui.activity.my.jf.MyJfdhActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.myCentre;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.toast;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Collections and points, reached from the my-centre tab of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionPointsTest {

    @Before
    public void setUp() {
        // Tests post to the backend immediately, so the server has to be up before each one
        // starts.
        TestSupport.awaitServer();
    }

    private static View row(RecyclerView list, int i) {
        // Each poll advances the main looper by 20 ms so that posted adapter updates and layout
        // can run. The row only exists as a child view once the list holds more than i laid-out
        // children.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() > i;
        });
        return list.getChildAt(i);
    }

    private static String toastAfter(View view) {
        // Resetting first means the returned toast belongs to this click.
        ShadowToast.reset();
        click(view);
        return toast();
    }

    private static void waitShown(android.app.Activity activity, String text) {
        waitUntil(() -> shown(activity).contains(text));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject points(String uid) {
        // Returns the "info" object of the points index, which holds "score" and "issign".
        return post("index/score/index", "uid", uid).getAsJsonObject("data").getAsJsonObject("info");
    }

    @Test
    public void collectedGoodsAndShopsOpenTheirPagesAndAreRemoved() {
        String uid = TestSupport.newUser();
        // Collects goods 1 and shop 1 for the new user, so each tab has exactly one row, and both
        // are gone after their delete buttons are used.
        post("index/own/productSou", "productid", "1", "uid", uid);
        post("index/company/companySou", "uid", uid, "companyid", "1");
        click(myCentre(), R.id.ll_collection);
        CollectionActivity collection = follow(CollectionActivity.class);

        RecyclerView goods = collection.findViewById(R.id.recyclerview);
        click(row(goods, 0));
        GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("goodsid"));
        waitShown(detail, "每日坚果混合礼盒");
        assertEquals("已取消收藏", toastAfter(row(goods, 0).findViewById(R.id.tv_delete)));
        assertEquals(0, goods.getAdapter().getItemCount());
        // A "201" code from the goods collection list means the backend holds no collected goods
        // for this user anymore.
        assertEquals("201", post("index/own/souList", "uid", uid, "page", "1").get("code").getAsString());

        click(collection, R.id.tv_shop);
        RecyclerView shops = collection.findViewById(R.id.recyclerview2);
        waitShown(collection, "老王家常菜");
        click(row(shops, 0));
        StShopDetailActivity shop = follow(StShopDetailActivity.class);
        assertEquals("1", shop.getIntent().getStringExtra("shopId"));
        waitShown(shop, "老王家常菜");
        assertEquals("已取消收藏", toastAfter(row(shops, 0).findViewById(R.id.tv_delete)));
        assertEquals(0, shops.getAdapter().getItemCount());
        assertEquals("201", post("index/company/souList", "uid", uid, "page", "1").get("code").getAsString());
    }

    @Test
    public void noCollectedShopShowsTheBackendsMessageAndTheEmptyView() {
        TestSupport.newUser();
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class)).setup().get();
        // With nothing collected, switching to the shop tab shows the backend's message as a toast
        // and the empty view as well.
        assertEquals("暂无数据", toastAfter(collection.findViewById(R.id.tv_shop)));
        waitShown(collection, "暂无数据");
    }

    @Test
    public void signInFromMyCentreAddsPointsOncePerDay() {
        String uid = TestSupport.newUser();
        click(myCentre(), R.id.ll_jf);
        MyJfActivity jf = follow(MyJfActivity.class);
        waitShown(jf, "已连续签到0天");
        assertEquals("0", text(jf, R.id.tv_jf));
        waitShown(jf, "定制帆布袋");

        // The first sign-in adds 10 points and gives a one-day streak. The screen and the backend
        // must both show 10.
        assertEquals("签到成功，积分+10", toastAfter(jf.findViewById(R.id.btn_sign)));
        waitShown(jf, "今日已签到");
        assertEquals("10", text(jf, R.id.tv_jf));
        assertTrue(shown(jf).contains("已连续签到1天"));
        assertEquals("10", points(uid).get("score").getAsString());

        // A second sign-in on the same day only shows "今日已签到" and leaves the score at 10, while
        // issign reads "1".
        assertEquals("今日已签到", toastAfter(jf.findViewById(R.id.btn_sign)));
        assertEquals("10", points(uid).get("score").getAsString());
        assertEquals("1", points(uid).get("issign").getAsString());
    }

    @Test
    public void pointsScreensShowWhatTheBackendHolds() {
        String uid = TestSupport.newUser();
        // Signing in through the backend gives the user exactly 10 points, which the detail must
        // list as "+10".
        post("index/score/sign", "uid", uid);
        MyJfActivity jf = Robolectric.buildActivity(MyJfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyJfActivity.class)).setup().get();
        waitShown(jf, "今日已签到");

        click(jf, R.id.tv_jfmx);
        JfmxActivity mx = follow(JfmxActivity.class);
        waitShown(mx, "每日签到");
        assertTrue(shown(mx).contains("+10"));

        click(jf, R.id.title_tv_r);
        JfDescActivity desc = follow(JfDescActivity.class);
        // The rules page must load the HTML the backend returns from index/index/score.
        String html = post("index/index/score").get("data").getAsString();
        waitUntil(() -> shadowOf((WebView) desc.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) desc.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(html));

        RecyclerView grid = jf.findViewById(R.id.recyclerview);
        // The second grid item costs 300 points, more than the user's 10, so the exchange is
        // refused and the score stays 10.
        click(row(grid, 1));
        JfGoodsDetailsActivity goods = follow(JfGoodsDetailsActivity.class);
        waitShown(goods, "保温杯350ml");
        assertTrue(shown(goods).contains("积分：300"));
        assertEquals("积分不足", toastAfter(goods.findViewById(R.id.btn_exchange)));
        assertFalse(goods.isFinishing());
        assertEquals("10", points(uid).get("score").getAsString());

        click(jf, R.id.tv_wddh);
        MyJfdhActivity exchanges = follow(MyJfdhActivity.class);
        waitShown(exchanges, "暂无数据");
    }

    @Test
    public void anExchangeShowsUnderItsStateAndOpensItsOrder() {
        // Only the seeded user holds enough points to exchange; the checks are relative to its score.
        SharePrefUtils.saveUserId("1");
        // The expected score after the exchange is computed from this starting value minus the
        // 100-point price of the first grid item.
        int before = points("1").get("score").getAsInt();
        MyJfActivity jf = Robolectric.buildActivity(MyJfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyJfActivity.class)).setup().get();
        waitShown(jf, "定制帆布袋");
        click(row((RecyclerView) jf.findViewById(R.id.recyclerview), 0));
        JfGoodsDetailsActivity goods = follow(JfGoodsDetailsActivity.class);
        waitShown(goods, "积分：100");
        assertEquals("兑换成功", toastAfter(goods.findViewById(R.id.btn_exchange)));
        assertTrue(goods.isFinishing());
        assertEquals(before - 100, points("1").get("score").getAsInt());

        click(jf, R.id.tv_wddh);
        MyJfdhActivity exchanges = follow(MyJfdhActivity.class);
        RecyclerView list = exchanges.findViewById(R.id.recyclerview);
        waitShown(exchanges, "定制帆布袋");
        assertTrue(shown(exchanges).contains("积分:100"));
        // Page 2 of the first tab is delayed, while the test switches to the tv_yfh tab and back
        // again.
        TestSupport.fault("index/score/myChange", "slow");
        ((SmartRefreshLayout) exchanges.findViewById(R.id.refreshLayout)).autoLoadmore();
        click(exchanges, R.id.tv_yfh);
        waitShown(exchanges, "暂无数据");
        click(exchanges, R.id.tv_wfh);
        waitShown(exchanges, "定制帆布袋");
        // The first tab's page 2, answered after both tab changes, leaves the list as it is.
        TestSupport.letSlowAnswerArrive();
        assertTrue(shown(exchanges).contains("定制帆布袋"));

        // The first row of the tv_wfh tab opens an order marked "未发货". It also shows the goods and
        // the address stored for the seeded user.
        click(row(list, 0));
        JfOrderDetailActivity order = follow(JfOrderDetailActivity.class);
        waitShown(order, "未发货");
        String shownOrder = shown(order);
        assertTrue(shownOrder, shownOrder.contains("定制帆布袋") && shownOrder.contains("张小蜗")
                && shownOrder.contains("文三路100号"));
    }
}
