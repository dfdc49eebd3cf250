/*
 * Robolectric tests that drive OrderActivity and its three order fragments (self-run, full
 * reduction and shop), the order detail, review, refund and logistics screens against the backend.
 * They check each step both on screen and through the backend's o_status. order builds a self-run
 * order the way the confirm screen does and advances it step by step. The backend statuses these
 * tests rely on are 0 unpaid, 1 paid, 2 shipped after a reminder, 3 received, 4 cancelled and 5
 * refund requested. orders keeps the activity controller in a field so that a test can pause and
 * resume the screen to reload its lists, or destroy it. row polls a fragment's list until the
 * order's row carries the expected label.
 */
package com.dralero.wdg.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.adapter.order.ZyOrderDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsPlActivity;
import com.dralero.wdg.ui.activity.order.AplyBackOrderActivity;
import com.dralero.wdg.ui.activity.order.BackOrderDetailActivity;
import com.dralero.wdg.ui.activity.order.EmsActivity;
import com.dralero.wdg.ui.activity.order.OrderActivity;
import com.dralero.wdg.ui.activity.order.ZyOrderPlActivity;
import com.dralero.wdg.ui.fragment.order.OrderMjFragment;
import com.dralero.wdg.ui.fragment.order.OrderStFragment;
import com.dralero.wdg.ui.fragment.order.OrderZyFragment;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders by kind and state, each order moved on from the list and its detail screen,
 * the comment with photos and stars, the refund with its proof and progress, and the logistics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MyOrdersTest {

    /**
     * The fresh user made in setUp.
     */
    private String uid;
    /**
     * The id of the default address created in setUp, which order passes to orderAdd.
     */
    private String aid;
    /**
     * Set by each orders() call. Tests use it to reload the lists through pause and resume, or to
     * tear the screen down.
     */
    private ActivityController<OrderActivity> controller;

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        uid = TestSupport.newUser();
        aid = post("index/own/addaddress", "uid", uid, "name", "李雷", "phone", "13700001111", "province", "浙江省",
                "city", "杭州市", "county", "西湖区", "address", "文三路1号", "status", "1").get("data").getAsString();
    }

    /** A self-run order made as the confirm screen makes it (2 x goods 7, 98.00), moved on to the status. */
    private JsonObject order(int status) {
        // chooseRule turns product 7 with rule 701 into the product_rule_id that orderAdd expects.
        String rule = post("index/own/chooseRule", "productid", "7", "ruleid", "701").getAsJsonObject("data")
                .get("product_rule_id").getAsString();
        JsonObject o = post("index/own/orderAdd", "uid", uid, "addressid", aid, "product_rule_id", rule, "num", "2")
                .getAsJsonObject("data");
        String id = id(o);
        // The steps build on each other, so order(2) is paid and then reminded, and order(3) is
        // also received. Pay type 0 takes the 98.00 from the user's balance.
        if (status >= 1) post("index/yu/pay_own", "uid", uid, "orderid", id, "total", "98.00", "type", "0");
        if (status >= 2) post("index/own/tixing", "uid", uid, "orderid", id);
        // Receipt is posted with type 1 and no uid.
        if (status >= 3) post("index/own/receive", "type", "1", "orderid", id);
        return o;
    }

    private int status(JsonObject o) {
        // Reads o_status from the backend's order detail as an int.
        return post("index/own/orderDetail", "uid", uid, "orderid", id(o))
                .getAsJsonObject("data").getAsJsonObject("order").get("o_status").getAsInt();
    }

    private OrderActivity orders() {
        // Each call builds a fresh OrderActivity and replaces the stored controller.
        controller = Robolectric.buildActivity(OrderActivity.class).setup();
        return controller.get();
    }

    /**
     * Returns the first attached fragment of the class. An AssertionError naming the class is
     * thrown if none is attached yet.
     */
    private static <T extends Fragment> T page(OrderActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerview);
    }

    /** The row of the order once it shows the label on its right button or as its status. */
    private static View row(Fragment page, JsonObject o, String label) {
        View[] found = new View[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView list = list(page);
            for (int i = 0; i < list.getChildCount(); i++) {
                View r = list.getChildAt(i);
                // A row matches on its dsn suffix and on its label. The label is the right
                // button's text when that button is shown, and otherwise the status text, so a
                // cancelled order with a hidden button matches on its status.
                if (text(r, R.id.tv_no).endsWith(o.get("dsn").getAsString()) && (r.findViewById(R.id.tv_r).isShown()
                        ? text(r, R.id.tv_r) : text(r, R.id.tv_status)).equals(label)) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String id(JsonObject o) {
        return o.get("orderid").getAsString();
    }

    private static View popup(int id) {
        // Reads from the latest popup window, which is where the payment panel's buttons live.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static <T extends Activity> T shows(T activity, String text) {
        waitUntil(() -> shown(activity).contains(text));
        return activity;
    }

    private static void has(Activity activity, String text) {
        // Asserts at once without waiting, and the failure message shows the whole screen text.
        assertTrue(shown(activity), shown(activity).contains(text));
    }

    private static String jpeg(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap is compressed to a JPEG at quality 90 in the cache. The returned path
            // stands in for a picked photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    @Test
    public void anOrderIsPaidRemindedTrackedReceivedAndReviewedFromMyOrders() {
        JsonObject o = order(0);
        String dsn = o.get("dsn").getAsString();
        OrderZyFragment zy = page(orders(), OrderZyFragment.class);
        View r = row(zy, o, "立即支付");
        assertEquals("待付款", text(r, R.id.tv_status));
        click(r.findViewById(R.id.tv_r));
        // The detail has loaded once the order's dsn is on screen.
        ZyOrderDetailActivity detail = shows(follow(ZyOrderDetailActivity.class), dsn);
        String s = shown(detail);
        assertTrue(s, s.contains("李雷 | 13700001111") && s.contains("浙江省杭州市西湖区文三路1号") && s.contains("氨基酸控油洗发水")
                && s.contains("取消订单 | 立即付款"));
        click(detail, R.id.tv_r);
        // Payment from the detail opens a popup whose commit button pays from the balance. Success
        // closes the detail.
        assertEquals("支付成功!", toastOfClick(popup(R.id.btn_commit)));
        assertTrue(detail.isFinishing());
        assertEquals(1, status(o));
        // The payment came from the balance: 902.00 + 98.00 = 1000.00.
        assertEquals("902.00", post("index/login/center", "uid", uid).getAsJsonObject("data").get("money").getAsString());

        assertEquals("已提醒卖家发货，卖家已发货", toastOfClick(row(zy, o, "提醒发货").findViewById(R.id.tv_r)));
        assertEquals(2, status(o));
        // After the reminder the order leaves the current tab, so the "all" tab is opened to find
        // it again.
        click(zy.getView().findViewById(R.id.tv_all));
        r = row(zy, o, "确认收货");
        click(r.findViewById(R.id.tv_l));
        EmsActivity ems = shows(follow(EmsActivity.class), "卖家已发货，快递已揽收");
        // The tracking number is YT followed by 9000000000 plus the order id. For example, order
        // id 15 gives YT9000000015.
        has(ems, "YTO | 手机号 | 手机号暂缺 | 物流单号 | YT" + (9000000000L + o.get("orderid").getAsLong()));
        assertEquals("确认收货成功", toastOfClick(r.findViewById(R.id.tv_r)));
        assertEquals(3, status(o));
        click(row(zy, o, "立即评价").findViewById(R.id.tv_r));
        ZyOrderPlActivity review = follow(ZyOrderPlActivity.class);
        // The review screen is opened with product 7 and the order id as extras.
        assertEquals("7", review.getIntent().getStringExtra("productId"));
        assertEquals(id(o), review.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void tabsListTheBackendsOrdersAndEachDetailShowsTheButtonsOfItsStatus() {
        // Orders with statuses 0 to 3, and a fifth that is paid and then given a refund request.
        // Refund type 1 is shown as "refund only, pending review".
        JsonObject[] os = {order(0), order(1), order(2), order(3), order(1)};
        post("index/own/back", "uid", uid, "orderid", id(os[4]), "reason", "发错货", "remark", "颜色不对", "type", "1");
        // A full-reduction order with 10.00 off and a shop order for product 1002 are added so
        // that the other two fragments have one order each.
        JsonObject man = post("index/tuan/addorder", "uid", uid, "goodsid", "5", "kind", "man", "minus", "10.00").getAsJsonObject("data");
        post("index/company/order", "uid", uid, "productid", "1002", "num", "1", "price", "48.00", "account", "48.00", "orderid", "0");
        OrderActivity orders = orders();
        OrderZyFragment zy = page(orders, OrderZyFragment.class);
        // The right-hand label expected for each of the five orders in the same order as os.
        String[] right = {"立即支付", "提醒发货", "确认收货", "立即评价", "查看详情"};
        for (int i = 0; i < 5; i++) {
            row(zy, os[i], right[i]);
        }
        // The "all" tab must list exactly these five self-run orders. The other kinds stay in
        // their own fragments.
        assertEquals(5, list(zy).getAdapter().getItemCount());
        int[] tabs = {R.id.tv_fk, R.id.tv_fh, R.id.tv_sh, R.id.tv_pj, R.id.tv_tk};
        for (int i = 0; i < 5; i++) {
            // Each state tab in turn (pay, ship, receive, review, refund) must list exactly its
            // one order.
            click(zy.getView().findViewById(tabs[i]));
            row(zy, os[i], right[i]);
            assertEquals(1, list(zy).getAdapter().getItemCount());
        }
        assertEquals("仅退款，待审核", text(row(zy, os[4], "查看详情"), R.id.tv_tui));

        click(orders, R.id.tv_mj);
        OrderMjFragment mj = page(orders, OrderMjFragment.class);
        View r = row(mj, man, "立即支付");
        // The item count and amount paid are joined with " | " and compared in one string.
        assertEquals("共1件商品   实付 | ¥55.00", text(r, R.id.tv_num_all) + " | " + text(r, R.id.tv_money_all));
        assertEquals(View.VISIBLE, r.findViewById(R.id.icon).getVisibility());
        assertEquals(1, list(mj).getAdapter().getItemCount());
        click(orders, R.id.tv_st);
        shows(orders, "招牌东坡肉");
        click(orders, R.id.tv_tb);
        // Tapping tv_tb starts no screen and leaves the pager on item 1.
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertEquals(1, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());

        click(orders, R.id.tv_zy);
        click(zy.getView().findViewById(R.id.tv_all));
        String[] bottom = {"取消订单 | 立即付款", "退款 | 提醒发货", "查看物流 | 确认收货", "查看物流 | 立即评价"};
        ZyOrderDetailActivity[] detail = new ZyOrderDetailActivity[4];
        for (int i = 0; i < 4; i++) {
            click(row(zy, os[i], right[i]).findViewById(R.id.rl_item));
            detail[i] = shows(follow(ZyOrderDetailActivity.class), os[i].get("dsn").getAsString());
            // Each detail's shown text ends with its bottom buttons followed by the trailing
            // separator, so the bottom bar is checked to match the order's status.
            assertTrue(shown(detail[i]), shown(detail[i]).endsWith(bottom[i] + " |"));
        }
        // The refunding order's row opens the refund detail instead of the order detail.
        click(row(zy, os[4], right[4]).findViewById(R.id.rl_item));
        has(shows(follow(BackOrderDetailActivity.class), "仅退款 待审核"), "发错货 | 退款说明 | 颜色不对");
        // Opened as an order detail directly, the refunding order shows its refund state and hides
        // the bottom bar.
        ZyOrderDetailActivity refunding = shows(Robolectric.buildActivity(ZyOrderDetailActivity.class, new Intent()
                .putExtra("orderid", id(os[4])).putExtra("isZy", true)).setup().get(), "退款中");
        assertEquals(View.GONE, refunding.findViewById(R.id.bottom).getVisibility());

        assertEquals("订单已取消", toastOfClick(detail[0].findViewById(R.id.tv_l)));
        assertTrue(detail[0].isFinishing());
        // Cancelling from the detail sets status 4.
        assertEquals(4, status(os[0]));
        assertEquals("已提醒卖家发货，卖家已发货", toastOfClick(detail[1].findViewById(R.id.tv_r)));
        // Reminding a shipped order leaves it at status 2.
        assertEquals(2, status(os[1]));
        click(detail[1], R.id.tv_l);
        // The refund button passes the order id on to the refund form.
        assertEquals(id(os[1]), follow(AplyBackOrderActivity.class).getIntent().getStringExtra("orderId"));
        click(detail[2], R.id.tv_l);
        shows(follow(EmsActivity.class), "快递已揽收");
        assertEquals("确认收货成功", toastOfClick(detail[2].findViewById(R.id.tv_r)));
        assertTrue(detail[2].isFinishing());
        assertEquals(3, status(os[2]));
        click(detail[3], R.id.tv_r);
        assertEquals(id(os[3]), follow(ZyOrderPlActivity.class).getIntent().getStringExtra("orderId"));
        ActivityController<ZyOrderDetailActivity> rated = Robolectric.buildActivity(ZyOrderDetailActivity.class,
                new Intent().putExtra("orderid", id(os[3])).putExtra("isZy", true)).setup();
        shows(rated.get(), "立即评价");
        // A comment posted behind the screen's back must show as "already reviewed" once the
        // detail reloads.
        post("index/own/sendDiscuss", "uid", uid, "productid", "7", "orderid", id(os[3]), "content", "很好用");
        shows(rated.pause().resume().get(), "查看物流 | 已评价");
        // performClick returns false when no click listener ran, so the "already reviewed" button
        // does nothing.
        assertFalse(rated.get().findViewById(R.id.tv_r).performClick());
        click(detail[3], R.id.tv_kf);
        // The support button starts a dial intent for the service number.
        assertEquals("tel:400-800-1234", shadowOf(detail[3]).getNextStartedActivity().getDataString());
        controller.pause().resume();
        // After a reload, the cancelled order's left button offers deletion.
        assertEquals("删除订单", text(row(zy, os[0], "已取消"), R.id.tv_l));
    }

    @Test
    public void orderCancelledInItsDetailLeavesItsListAtOnce() {
        JsonObject a = order(0), b = order(0);
        JsonObject manA = post("index/tuan/addorder", "uid", uid, "goodsid", "5", "kind", "man").getAsJsonObject("data");
        JsonObject manB = post("index/tuan/addorder", "uid", uid, "goodsid", "5", "kind", "man").getAsJsonObject("data");
        OrderActivity orders = orders();
        OrderZyFragment zy = page(orders, OrderZyFragment.class);
        row(zy, b, "立即支付");
        click(row(zy, a, "立即支付").findViewById(R.id.rl_item));
        ZyOrderDetailActivity detail = shows(follow(ZyOrderDetailActivity.class), a.get("dsn").getAsString());
        assertEquals("订单已取消", toastOfClick(detail.findViewById(R.id.tv_l)));
        // The count is read straight after the cancel toast with no wait, so the list must drop
        // the row without reloading. The other order must stay.
        assertEquals(1, list(zy).getAdapter().getItemCount());
        row(zy, b, "立即支付");

        click(orders, R.id.tv_mj);
        OrderMjFragment mj = page(orders, OrderMjFragment.class);
        row(mj, manB, "立即支付");
        click(row(mj, manA, "立即支付").findViewById(R.id.rl_item));
        detail = shows(follow(ZyOrderDetailActivity.class), manA.get("dsn").getAsString());
        assertEquals("订单已取消", toastOfClick(detail.findViewById(R.id.tv_l)));
        assertEquals(1, list(mj).getAdapter().getItemCount());
        row(mj, manB, "立即支付");
    }

    @Test
    public void leavingMyOrdersBeforeTheListsAnswerIsQuiet() {
        // RxJavaPlugins' error handler is replaced so that errors delivered after the screen has
        // gone are collected instead of crashing the test.
        ArrayList<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        JsonObject o = order(0);
        JsonObject man = post("index/tuan/addorder", "uid", uid, "goodsid", "5", "kind", "man").getAsJsonObject("data");
        OrderActivity orders = orders();
        OrderZyFragment zy = page(orders, OrderZyFragment.class);
        row(zy, o, "立即支付");
        // A slow answer is armed for the self-run list, and then a tab change starts a request
        // that stays in flight.
        TestSupport.fault("index/own/myOrder", "slow");
        click(zy.getView().findViewById(R.id.tv_fk));
        click(orders, R.id.tv_mj);
        OrderMjFragment mj = page(orders, OrderMjFragment.class);
        row(mj, man, "立即支付");
        TestSupport.fault("index/own/myOrder", "slow");
        TestSupport.fault("index/company/myOrder", "slow");
        click(mj.getView().findViewById(R.id.tv_fk));
        // Requests are started on all three fragments, and then the activity is destroyed while
        // they are still pending.
        click(page(orders, OrderStFragment.class).getView().findViewById(R.id.tv_fk));
        controller.pause().stop().destroy();
        // The 2500 ms are measured on the wall clock, so the slowed answers get real time to
        // arrive after the screen has gone.
        long end = System.currentTimeMillis() + 2500;
        waitUntil(() -> System.currentTimeMillis() > end);
        // The handler is reset before the assertion so that it is restored even when the assertion
        // fails.
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void fullReductionOrderIsPaidFromItsDetailAndShortBalanceIsRefused() {
        JsonObject man = post("index/tuan/addorder", "uid", uid, "goodsid", "5", "kind", "man", "minus", "10.00").getAsJsonObject("data");
        OrderActivity orders = orders();
        click(orders, R.id.tv_mj);
        OrderMjFragment mj = page(orders, OrderMjFragment.class);
        click(row(mj, man, "立即支付").findViewById(R.id.tv_r));
        // The detail shows ￥55.00, the full-reduction total after the 10.00 off.
        ZyOrderDetailActivity detail = shows(follow(ZyOrderDetailActivity.class), "￥55.00");
        click(detail, R.id.tv_r);
        click(popup(R.id.btn_commit));
        waitUntil(detail::isFinishing);
        assertEquals(1, status(man));
        assertEquals("已提醒卖家发货，卖家已发货", toastOfClick(row(mj, man, "提醒发货").findViewById(R.id.tv_r)));
        click(mj.getView().findViewById(R.id.tv_all));
        View r = row(mj, man, "确认收货");
        click(r.findViewById(R.id.tv_l));
        // peekNextStartedActivity leaves the intent queued, so follow still finds it, while the
        // test keeps a copy to reuse.
        Intent track = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        shows(follow(EmsActivity.class), "快递已揽收");
        assertEquals("确认收货成功", toastOfClick(r.findViewById(R.id.tv_r)));
        assertEquals(3, status(man));
        ShadowToast.reset();
        // The same tracking request with carrier code SF finds no logistics and says so.
        Robolectric.buildActivity(EmsActivity.class, new Intent(track).putExtra("emsTypeCode", "SF")).setup();
        assertEquals("暂无物流信息", toast());
        ShadowToast.reset();
        // Without an emsNo extra the logistics screen refuses the request as a bad number.
        track.removeExtra("emsNo");
        Robolectric.buildActivity(EmsActivity.class, track).setup();
        assertEquals("单号不正确！", toast());

        JsonObject other = post("index/tuan/addorder", "uid", uid, "goodsid", "5", "kind", "man").getAsJsonObject("data");
        click(mj.getView().findViewById(R.id.tv_fk));
        assertEquals("订单已取消", toastOfClick(row(mj, other, "立即支付").findViewById(R.id.tv_l)));
        assertEquals(4, status(other));
        // Once the cancelled order has left the pay tab, that tab is empty and its list is hidden.
        waitUntil(() -> !list(mj).isShown());
        click(mj.getView().findViewById(R.id.tv_all));
        row(mj, other, "已取消");

        String rule = post("index/own/chooseRule", "productid", "4", "ruleid", "401,411").getAsJsonObject("data")
                .get("product_rule_id").getAsString();
        // Product 4 with rules 401 and 411 in a quantity of 6, an order larger than the balance.
        JsonObject big = post("index/own/orderAdd", "uid", uid, "addressid", aid, "product_rule_id", rule, "num", "6")
                .getAsJsonObject("data");
        detail = shows(Robolectric.buildActivity(ZyOrderDetailActivity.class, new Intent().putExtra("orderid",
                id(big)).putExtra("isZy", true)).setup().get(), "立即付款");
        click(detail, R.id.tv_r);
        // A network failure on the balance payment reports a failure and closes the dialog.
        TestSupport.fault("index/yu/pay_own", "http");
        assertEquals("支付失败!", toastOfClick(popup(R.id.btn_commit)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.tv_r);
        // The second payment option is chosen, and a network failure on it behaves the same way.
        click(popup(R.id.ll_pay_zfb));
        TestSupport.fault("index/alipay/ali_pay_own", "http");
        assertEquals("支付失败!", toastOfClick(popup(R.id.btn_commit)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.tv_r);
        // The next attempt reaches the backend and is refused for short balance, so the order
        // stays unpaid at status 0.
        assertEquals("余额不足", toastOfClick(popup(R.id.btn_commit)));
        assertEquals(0, status(big));
    }

    @Test
    public void reviewSendsItsPhotosAndStarsAndShowsAmongTheComments() {
        JsonObject o = order(3);
        OrderZyFragment zy = page(orders(), OrderZyFragment.class);
        click(zy.getView().findViewById(R.id.tv_pj));
        click(row(zy, o, "立即评价").findViewById(R.id.tv_r));
        ZyOrderPlActivity review = follow(ZyOrderPlActivity.class);
        assertEquals(View.GONE, review.findViewById(R.id.bottomLayout).getVisibility());
        ViewGroup grid = review.findViewById(R.id.ninePhotoLayout);
        // The last cell of the photo grid is the add button.
        click(grid.getChildAt(grid.getChildCount() - 1));
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        assertEquals("cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity", pick.intent.getComponent().getClassName());
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(jpeg("a.jpg"), jpeg("b.jpg")))));
        // Two picked photos plus the add cell gives 2 + 1 = 3 grid cells.
        assertEquals(2 + 1, grid.getChildCount());
        type(review, R.id.et_input, "洗完很清爽");
        TestSupport.fault("index/own/sendDiscuss", "http");
        // The first send fails through the fault and keeps the form open. The second tap succeeds.
        assertEquals("网络异常", toastOfClick(review.findViewById(R.id.btn_sure)));
        assertTrue(review.findViewById(R.id.et_input).isShown());
        assertEquals("评价成功", toastOfClick(review.findViewById(R.id.btn_sure)));
        assertTrue(review.isFinishing());
        row(zy, o, "已评价");
        controller.pause().resume();
        // After the reload the review tab has no orders, so its list is hidden.
        waitUntil(() -> !list(zy).isShown());
        GoodsPlActivity comments = Robolectric.buildActivity(GoodsPlActivity.class, new Intent().putExtra("productid", "7")).setup().get();
        shows(comments, "洗完很清爽");
        // The comment stored for product 7 carries both photos.
        assertEquals(2, post("index/own/discuss", "productid", "7", "type", "1").getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("pic").size());

        String shop = post("index/company/order", "uid", uid, "productid", "1002", "num", "1", "price", "48.00", "account", "48.00",
                "orderid", "0").getAsJsonObject("data").get("orderid").getAsString();
        post("index/yu/pay_company", "uid", uid, "orderid", shop, "total", "48.00", "type", "0");
        // A shop review (type 1) with company, product and order ids shows the star bar, unlike a
        // self-run review.
        review = Robolectric.buildActivity(ZyOrderPlActivity.class, new Intent().putExtra("companyid", "1")
                .putExtra("productId", "1002").putExtra("orderId", shop).putExtra("type", 1)).setup().get();
        ViewGroup stars = review.findViewById(R.id.rating);
        assertEquals(View.VISIBLE, review.findViewById(R.id.bottomLayout).getVisibility());
        // The fourth star (index 3) gives the score of 4 that the backend check reads back.
        click(stars.getChildAt(3));
        type(review, R.id.et_input, "东坡肉很入味");
        TestSupport.fault("index/company/discuss", "http");
        assertEquals("网络异常", toastOfClick(review.findViewById(R.id.btn_sure)));
        assertTrue(review.findViewById(R.id.et_input).isShown());
        assertEquals("评价成功", toastOfClick(review.findViewById(R.id.btn_sure)));
        JsonObject c = post("index/company/companyDetail", "companyid", "1", "uid", uid).getAsJsonObject("data")
                .getAsJsonArray("discuss").get(0).getAsJsonObject();
        assertEquals("东坡肉很入味 4", c.get("content").getAsString() + " " + c.get("score").getAsString());
        // A second successful send on the same order is refused as already reviewed.
        assertEquals("订单已评价", toastOfClick(review.findViewById(R.id.btn_sure)));
    }

    @Test
    public void refundNeedsReasonRemarkAndProofThenShowsItsProgress() {
        JsonObject o = order(1);
        OrderZyFragment zy = page(orders(), OrderZyFragment.class);
        click(row(zy, o, "提醒发货").findViewById(R.id.tv_l));
        AplyBackOrderActivity apply = shows(follow(AplyBackOrderActivity.class), o.get("dsn").getAsString());
        has(apply, "氨基酸控油洗发水");
        // The form checks its fields in a fixed order: reason, then remark, then proof. Each
        // missing field gives its own toast.
        assertEquals("请填写退款原因!", toastOfClick(apply.findViewById(R.id.submit)));
        type(apply, R.id.yuanyin, "不想要了");
        assertEquals("请填写退款说明!", toastOfClick(apply.findViewById(R.id.submit)));
        type(apply, R.id.description, "买多了");
        assertEquals("请上传凭证!", toastOfClick(apply.findViewById(R.id.submit)));
        // Choosing item 1 from the image chooser before any permission is granted only starts the
        // permission request.
        click(apply, R.id.image);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(apply).getNextStartedActivityForResult().intent.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(apply, R.id.image);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(jpeg("proof.jpg")))));
        // picid is set once the picked proof has been uploaded. Submitting earlier would be
        // refused for missing proof.
        waitUntil(() -> ReflectionHelpers.getField(apply, "picid") != null);
        // radio2 selects refund with return, which is shown later as the return-and-refund state.
        apply.findViewById(R.id.radio2).performClick();
        TestSupport.fault("index/own/back", "http");
        assertEquals("网络异常", toastOfClick(apply.findViewById(R.id.submit)));
        assertEquals("申请已提交，等待审核", toastOfClick(apply.findViewById(R.id.submit)));
        assertTrue(apply.isFinishing());
        // A submitted refund request sets status 5.
        assertEquals(5, status(o));

        controller.pause().resume();
        View r = row(zy, o, "查看详情");
        // After the reload the row shows the refund type and state in tv_tui.
        assertEquals("退货退款，待审核", text(r, R.id.tv_tui));
        click(r.findViewById(R.id.tv_r));
        BackOrderDetailActivity progress = shows(follow(BackOrderDetailActivity.class), "退款退货 待审核");
        has(progress, "不想要了 | 退款说明 | 买多了");
        // The refund detail shows the single proof photo that was uploaded.
        assertEquals(1, ((ViewGroup) progress.findViewById(R.id.ninePhotoLayout)).getChildCount());
        click(progress, R.id.call);
        assertEquals("tel:400-800-1234", shadowOf(progress).getNextStartedActivity().getDataString());
    }
}
