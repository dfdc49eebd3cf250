/*
 * Robolectric tests that drive group-buy orders and bargains through MyFightActivity,
 * PinOrderDetailActivity, KanActivity and the web pages they open, checking views and backend
 * state together. Each test gets a fresh user with a default address. It then creates group-buy
 * orders directly on the backend with pin and walks them through the list tabs and the detail
 * screen. tab selects a state tab and finds the fragment whose "type" argument matches its index.
 * row polls that fragment's list until a row ending in the order's dsn is laid out. Pausing and
 * resuming a controller is how a test makes a screen reload after the backend has changed.
 */
package com.dralero.wdg.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.adapter.order.PinOrderDetailActivity;
import com.dralero.wdg.ui.activity.KanWebViewActivity;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.my.KanActivity;
import com.dralero.wdg.ui.activity.my.MyFightActivity;
import com.dralero.wdg.ui.activity.order.EmsActivity;
import com.dralero.wdg.ui.activity.order.PinOrderPlActivity;
import com.dralero.wdg.util.JavaInterface;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.text;
import static com.dralero.wdg.TestSupport.toast;
import static com.dralero.wdg.TestSupport.toastOfClick;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My group-buy orders by state, paid, cancelled, reminded, received and reviewed from
 * their detail screen, the invite share and the group page; my bargains and the pages they open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class GroupBuyTest {

    /**
     * The fresh user made in setUp, which owns every order pin creates.
     */
    private String uid;

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        uid = TestSupport.newUser();
        // A default address (status 1) is added so that the detail screen has an address to show
        // in its "pending payment" line.
        post("index/own/addaddress", "uid", uid, "name", "韩梅梅", "phone", "13700002222", "province", "浙江省",
                "city", "杭州市", "county", "滨江区", "address", "江南大道2号", "status", "1");
    }

    /** A group-buy order of goods 2 (57.90) as the offer pages place it, in a new group of need members. */
    private JsonObject pin(int need, int seconds, boolean paid) {
        // need is the number of members the new group requires, and seconds is how long it stays
        // open. A group created with 1 second has ended by the time the test acts on it, which the
        // "group ended" and "group failed" checks rely on.
        JsonObject o = post("index/tuan/addorder", "uid", uid, "goodsid", "2", "need", "" + need, "seconds", "" + seconds)
                .getAsJsonObject("data");
        // A paid order is paid for the full 57.90 with pay type 3.
        if (paid) post("index/tuan/pay", "uid", uid, "orderid", id(o), "total", "57.90", "type", "3");
        return o;
    }

    private JsonObject detailOf(JsonObject o) {
        // Returns the whole answer rather than only its data, because one caller reads the "ms"
        // message of a removed order.
        return post("index/tuan/orderdetail", "uid", uid, "orderid", id(o));
    }

    private static RecyclerView tab(MyFightActivity fight, int index) {
        ((TabLayout) fight.findViewById(R.id.tabLayout)).getTabAt(index).select();
        for (Fragment f : fight.getSupportFragmentManager().getFragments()) {
            // The tab index must equal the fragment's "type" argument. If no attached fragment
            // matches, the index is thrown as an AssertionError.
            if (f.getArguments().getInt("type") == index) return f.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError(index);
    }

    private static View row(RecyclerView list, JsonObject o) {
        View[] found = new View[1];
        waitUntil(() -> {
            // Each poll advances the main looper by 20 ms so that pending posts and timers run
            // before the rows are scanned. Only laid-out children are searched, which is why the
            // class uses a 2000dp-tall screen to keep all rows attached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount(); i++) {
                // A match is made on the dsn suffix of the order-number text. If several rows
                // match, the last one wins.
                if (text(list.getChildAt(i), R.id.tv_no).endsWith(o.get("dsn").getAsString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String id(JsonObject o) {
        return o.get("orderid").getAsString();
    }

    private static <T extends Activity> T shows(T activity, String text) {
        // Returns the same activity so that a call can wrap follow and still yield the screen.
        waitUntil(() -> shown(activity).contains(text));
        return activity;
    }

    @Test
    public void groupBuyIsPaidFormedRemindedReceivedAndReviewed() {
        // need 1 means the group forms as soon as the one order is paid.
        JsonObject o = pin(1, 86400, false);
        ActivityController<MyFightActivity> f = Robolectric.buildActivity(MyFightActivity.class).setup();
        MyFightActivity fight = f.get();
        View r = row(tab(fight, 1), o);
        // The status and both buttons are joined with spaces and compared in one string.
        assertEquals("待付款 取消订单 立即支付", text(r, R.id.tv_status) + " " + text(r, R.id.tv_l) + " " + text(r, R.id.tv_r));
        click(r.findViewById(R.id.tv_r));
        PinOrderDetailActivity detail = shows(follow(PinOrderDetailActivity.class), "立即付款");
        String s = shown(detail);
        assertTrue(s, s.contains("待付款 | 韩梅梅 | 13700002222") && s.contains("海南贵妃芒果") && s.contains("￥57.90"));
        click(detail, R.id.tv_r);
        // The toast history is cleared right before payment so that toast() reads the payment
        // answer and not an earlier message.
        ShadowToast.reset();
        // Pay confirms through the popup window's commit button, not through a dialog.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_commit));
        assertEquals("支付成功", toast());
        assertTrue(detail.isFinishing());
        JsonObject paid = detailOf(o).getAsJsonObject("data").getAsJsonObject("order");
        // o_status and istuan are joined with a space. Both being 1 means the order is paid and
        // the one-member group has formed.
        assertEquals("1 1", paid.get("o_status").getAsString() + " " + paid.get("istuan").getAsString());

        // Pause and resume reload the fight list, so the paid order moves into tab 3.
        f.pause().resume();
        click(row(tab(fight, 3), o));
        // The detail is built from the started intent instead of through follow, so that the test
        // holds a controller and can pause and resume it.
        ActivityController<PinOrderDetailActivity> c = Robolectric.buildActivity(PinOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        detail = shows(c.get(), "待发货");
        // Reminding ships the order at once on the backend, and the pause and resume that follow
        // reload the detail into the "awaiting receipt" state.
        assertEquals("已提醒卖家发货，卖家已发货", toastOfClick(detail.findViewById(R.id.tv_r)));
        c.pause().resume();
        shows(detail, "待收货");
        click(detail, R.id.tv_l);
        shows(follow(EmsActivity.class), "快递已揽收");
        assertEquals("确认收货成功", toastOfClick(detail.findViewById(R.id.tv_r)));
        shows(detail, "待评价");
        click(detail, R.id.tv_r);
        PinOrderPlActivity review = follow(PinOrderPlActivity.class);
        // On a group-buy review both the star bar and the photo grid are hidden.
        assertEquals(View.GONE, review.findViewById(R.id.bottomLayout).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.ninePhotoLayout).getVisibility());
        type(review, R.id.et_input, "芒果很甜");
        // The fault is expected to fail one send only. The first tap reports a network error and
        // keeps the form open, and the second tap succeeds.
        TestSupport.fault("index/own/sendDiscuss", "http");
        assertEquals("网络异常", toastOfClick(review.findViewById(R.id.btn_sure)));
        assertTrue(review.findViewById(R.id.et_input).isShown());
        assertEquals("评价成功", toastOfClick(review.findViewById(R.id.btn_sure)));
        assertTrue(review.isFinishing());
        c.pause().resume();
        shows(detail, "订单已完成");
        // A completed order shows no right-hand button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_r).getVisibility());
        assertEquals("芒果很甜", post("index/own/discuss", "productid", "2").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("content").getAsString());
    }

    @Test
    public void stateTabsListTheGroupOrdersWithTheirActions() {
        // failed is paid but needs 2 members within 1 second, so its group fails. late is the same
        // but unpaid, so it stays in the pay tab after its group has ended.
        JsonObject failed = pin(2, 1, true), late = pin(2, 1, false);
        JsonObject unpaid = pin(2, 86400, false), grouping = pin(3, 86400, true), formed = pin(1, 86400, true);
        // Polls the backend's failed-group list (type 4) until it answers 200, so the 1-second
        // groups have ended before the screen first loads.
        waitUntil(() -> "200".equals(post("index/kan/mytuan", "uid", uid, "type", "4").get("code").getAsString()));
        ActivityController<MyFightActivity> c = Robolectric.buildActivity(MyFightActivity.class).setup();
        MyFightActivity fight = c.get();
        RecyclerView all = tab(fight, 0);
        for (JsonObject o : new JsonObject[]{failed, late, unpaid, grouping, formed}) {
            row(all, o);
        }
        // Each array holds exactly the orders tab i + 1 must list: pay {late, unpaid}, grouping,
        // formed and failed. The item count check then rules out any extra rows.
        JsonObject[][] tabs = {{late, unpaid}, {grouping}, {formed}, {failed}};
        for (int i = 0; i < tabs.length; i++) {
            RecyclerView list = tab(fight, i + 1);
            for (JsonObject o : tabs[i]) {
                row(list, o);
            }
            assertEquals(tabs[i].length, list.getAdapter().getItemCount());
        }
        View r = row(tab(fight, 2), grouping);
        // grouping needs 3 members and has 1 paid order, so the row reads 3 - 1 = 2 members still
        // missing.
        assertEquals("拼团中,还差2人成团 拼团详情 邀请参团", text(r, R.id.people) + " " + text(r, R.id.tv_l) + " " + text(r, R.id.tv_r));
        assertTrue(text(r, R.id.countDownTime).startsWith("剩余"));
        assertEquals("拼团失败", text(row(tab(fight, 4), failed), R.id.tv_status));
        assertEquals(View.GONE, row(tab(fight, 4), failed).findViewById(R.id.tv_r).getVisibility());

        // The left button opens the group page in a web view, addressed by the group's tuanid and
        // the order id.
        click(r.findViewById(R.id.tv_l));
        KanWebViewActivity web = follow(KanWebViewActivity.class);
        assertEquals("https://shop.example/oa/public/dist/index.html#/groupDetails?detailId=" + grouping.get("tuanid").getAsString()
                + "&orderId=" + id(grouping), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        ((JavaInterface) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("android")).toPinOrderDetail(id(grouping));
        // The page's "android" JavaScript interface is called the way the page would call it, and
        // it must open the same order's detail.
        shows(follow(PinOrderDetailActivity.class), "拼团中，还差2人成团");
        click(r.findViewById(R.id.tv_r));
        PinOrderDetailActivity detail = shows(follow(PinOrderDetailActivity.class), "拼团中，还差2人成团");
        click(detail, R.id.tv_r);
        // The share popup is read by reflection to check that its link carries the user's code and
        // the group's tuanid.
        Object share = ReflectionHelpers.getField(detail, "popupWindow");
        assertEquals("https://api.example/oa/public/dist/index.html#/login?code=" + SharePrefUtils.getUserCode() + "&type=1&build_id="
                + grouping.get("tuanid").getAsString(), ReflectionHelpers.getField(share, "linkHref"));
        // Tapping the share target in the test environment ends with the share-cancelled toast.
        assertEquals("分享取消!", toastOfClick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.iv_wx)));

        RecyclerView pay = tab(fight, 1);
        assertEquals("订单已取消", toastOfClick(row(pay, unpaid).findViewById(R.id.tv_l)));
        // Cancelling removes the row, leaving only late in the pay tab, and the backend then
        // reports the order as missing.
        waitUntil(() -> pay.getAdapter().getItemCount() == 1);
        assertEquals("订单不存在", detailOf(unpaid).get("ms").getAsString());
        click(row(pay, late).findViewById(R.id.tv_r));
        detail = shows(follow(PinOrderDetailActivity.class), "立即付款");
        click(detail, R.id.tv_r);
        // Paying for late is refused because its group has ended. The order can still be cancelled
        // from the detail, which then closes.
        assertEquals("拼团已结束", toastOfClick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_commit)));
        assertEquals("订单已取消", toastOfClick(detail.findViewById(R.id.tv_l)));
        assertTrue(detail.isFinishing());

        // An empty stored user id counts as logged out, so opening a detail screen only shows the
        // log-in prompt.
        SharePrefUtils.saveUserId("");
        ShadowToast.reset();
        Robolectric.buildActivity(PinOrderDetailActivity.class, new Intent().putExtra("orderid", id(formed))).setup();
        assertEquals("请登录！", toast());
    }

    @Test
    public void groupCountdownStopsWithItsScreen() {
        JsonObject grouping = pin(3, 86400, true);
        ActivityController<MyFightActivity> c = Robolectric.buildActivity(MyFightActivity.class).setup();
        View r = row(tab(c.get(), 2), grouping);
        // The whole lifecycle down to destroy runs before the countdown text is read.
        c.pause().stop().destroy();
        String left = text(r, R.id.countDownTime);
        // idleFor advances the looper clock by three seconds and runs every timer that falls due.
        // Text that does not change shows that the countdown stopped with its screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, text(r, R.id.countDownTime));
    }

    @Test
    public void bargainsListedOpenTheirPageOrMainToBargainAgain() {
        KanActivity none = Robolectric.buildActivity(KanActivity.class).setup().get();
        // The fresh user has no bargains, so the empty-data text shows.
        shows(none, "暂无数据");
        // From here on the screens act as user 1, whose bargains the test reads first from the
        // backend to know what the list must show.
        SharePrefUtils.saveUserId("1");
        JsonArray kans = post("index/kan/mykan", "uid", "1").getAsJsonArray("data");
        ActivityController<KanActivity> controller = Robolectric.buildActivity(KanActivity.class).setup();
        KanActivity kan = controller.get();
        RecyclerView list = kan.findViewById(R.id.recyclerview);
        // The test expects exactly three bargains, laid out in the same order as the backend's
        // list.
        waitUntil(() -> list.getChildCount() == 3);
        String[] btn = {"继续砍价", "查看详情", "重砍一个"};
        for (int i = 0; i < 3; i++) {
            View r = list.getChildAt(i);
            JsonObject k = kans.get(i).getAsJsonObject();
            // The button label is chosen by sta - 1. For example, sta 2 selects index 1, the "view
            // details" label.
            assertEquals(btn[k.get("sta").getAsInt() - 1], text(r, R.id.btn));
            assertEquals(k.getAsJsonObject("detail").get("name").getAsString(), text(r, R.id.name));
            click(r.findViewById(R.id.btn));
            if (k.get("sta").getAsInt() == 3) {
                assertEquals("砍价失败", text(r, R.id.status));
                MainActivity main = follow(MainActivity.class);
                shadowOf(Looper.getMainLooper()).idle();
                // A failed bargain leads back to the main screen with tv_th and tv_kan selected.
                // The looper is idled first so that the selection has been applied.
                assertTrue(main.findViewById(R.id.tv_th).isSelected() && main.findViewById(R.id.tv_kan).isSelected());
            } else {
                // A running bargain (sta 1) shows the amount still missing taken from ca_money. A
                // bargain with sta 2 shows success.
                assertEquals(k.get("sta").getAsInt() == 1 ? "还差" + k.get("ca_money").getAsString() + "元" : "砍价成功", text(r, R.id.status));
                KanWebViewActivity web = follow(KanWebViewActivity.class);
                assertEquals("https://api.example/oa/public/dist/index.html#/bargainDetails?detailId=" + id(k),
                        shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
                ((JavaInterface) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("android")).toKanOrderDetail(id(k));
                // Calling toKanOrderDetail through the JavaScript interface must not open any
                // popup window.
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            }
        }
        TestSupport.fault("index/kan/mykan", "http");
        // After a failed load-more the rows already shown stay on screen, which the check on the
        // first row's name confirms.
        TestSupport.loadMore(kan);
        assertTrue(shown(kan), shown(kan).contains(text(list.getChildAt(0), R.id.name)));
        // A load-more that finds no data only has to leave the screen running. Nothing is asserted
        // about it.
        TestSupport.fault("index/kan/mykan", "nodata");
        TestSupport.loadMore(kan);

        // Finds the first bargain with sta 1, the one whose row has a running countdown, and then
        // checks that its seconds stop changing once the screen is destroyed.
        int running = 0;
        while (kans.get(running).getAsJsonObject().get("sta").getAsInt() != 1) running++;
        TextView seconds = list.getChildAt(running).findViewById(R.id.s);
        controller.pause().stop().destroy();
        String left = seconds.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, seconds.getText().toString());
    }
}
