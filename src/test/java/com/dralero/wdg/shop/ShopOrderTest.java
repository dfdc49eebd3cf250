/*
 * Tests the shop-order tab of the my-orders screen. order() creates orders by posting straight to
 * the server and can pay and redeem them. open() builds OrderActivity, switches to the shop tab
 * and keeps the OrderStFragment in st. Rows are read as the flattened text of their visible
 * TextViews, and row and tab poll until the list reads as expected. settle waits until the shared
 * OkHttp client has no running call, so that a late list answer cannot replace a newly chosen tab.
 * backend finds an order's server record through the status "3" query.
 */
package com.dralero.wdg.shop;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.adapter.center_st.StOrderAdapter;
import com.dralero.wdg.bean.response.StOrderResponse;
import com.dralero.wdg.pay.PayPopWindowWithCoupon;
import com.dralero.wdg.ui.activity.my.CouponListActivity;
import com.dralero.wdg.ui.activity.order.AplyBackOrderActivity;
import com.dralero.wdg.ui.activity.order.BackOrderDetailActivity;
import com.dralero.wdg.ui.activity.order.OrderActivity;
import com.dralero.wdg.ui.activity.order.StOrderStatusDetailActivity;
import com.dralero.wdg.ui.activity.order.ZyOrderPlActivity;
import com.dralero.wdg.ui.fragment.order.OrderStFragment;
import com.dralero.wdg.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.request.RequestCall;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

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

/** The shop orders tab of my orders: state tabs, pay with a coupon, cancel, refund, use and review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopOrderTest {

    private String uid;
    /**
     * Set by open(); rows, row, tab and the tests read them, so open must run first.
     */
    private ActivityController<OrderActivity> controller;
    private OrderActivity orders;
    private OrderStFragment st;

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        uid = TestSupport.newUser();
    }

    /** A shop order made as the confirm screen makes it; paid by balance from status 1; its code taken at the shop for 2. */
    private String order(String productid, int status) {
        // Posts price and account as "0". The totals the UI shows, such as ¥128.00 for 1001, come
        // from the server.
        String id = post("index/company/order", "uid", uid, "productid", productid, "num", "1", "price", "0", "account", "0",
                "orderid", "0").getAsJsonObject("data").get("orderid").getAsString();
        if (status >= 1) {
            post("index/yu/pay_company", "uid", uid, "orderid", id, "total", "0", "type", "0");
        }
        if (status >= 2) {
            // Redeeming must answer code "200". For example, order("4001", 2) gives a used order
            // that appears under the review tab.
            assertEquals("200", post("index/company/usecode", "code", code(id)).get("code").getAsString());
        }
        return id;
    }

    private String code(String id) {
        return post("index/company/code", "uid", uid, "orderid", id).getAsJsonObject("data").get("code").getAsString();
    }

    /**
     * Scans only the first page of the status "3" list. It returns null when the code is not "200"
     * or the id is absent, which the cancel test relies on.
     */
    private JsonObject backend(String id) {
        JsonObject list = post("index/company/myOrder", "uid", uid, "page", "1", "status", "3");
        if (list.get("code").getAsString().equals("200")) {
            for (JsonElement o : list.getAsJsonArray("data")) {
                if (o.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return o.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void open() {
        controller = Robolectric.buildActivity(OrderActivity.class).setup();
        orders = controller.get();
        click(orders, R.id.tv_st);
        // Keeps the last OrderStFragment found. If there is none, st is left unset, and any later
        // rows() call fails.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderStFragment) {
                st = (OrderStFragment) f;
            }
        }
    }

    private static void until(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * One entry per adapter position, with "" for rows not bound. This keeps list indexes equal to
     * adapter positions, which row() relies on.
     */
    private List<String> rows() {
        RecyclerView list = st.getView().findViewById(R.id.recyclerview);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            out.add(h == null ? "" : text(h.itemView));
        }
        return out;
    }

    /** The row of the order of this product once it reads as expected. */
    private View row(String product, String expected) {
        // Waits for a row holding both texts, then returns the first row that mentions the
        // product. With several rows of one product, these can be different rows.
        until(() -> rows().stream().anyMatch(r -> r.contains(product) && r.contains(expected)));
        RecyclerView list = st.getView().findViewById(R.id.recyclerview);
        return list.findViewHolderForAdapterPosition(rows().indexOf(rows().stream()
                .filter(r -> r.contains(product)).findFirst().get())).itemView;
    }

    /** Lets the list requests still under way answer, so that no late answer replaces the tab's list. */
    private static void settle() {
        // Reads the static CLIENT field of RequestCall by reflection to reach the client the app's
        // requests run on.
        OkHttpClient client = ReflectionHelpers.getStaticField(RequestCall.class, "CLIENT");
        until(() -> client.dispatcher().runningCallsCount() == 0);
    }

    /**
     * Settles first, clicks the tab, then waits until the row count equals the number of names
     * given and every row contains one of them. A name listed twice therefore stands for two rows.
     */
    private void tab(int id, String... products) {
        settle();
        click(st.getView().findViewById(id));
        until(() -> rows().size() == products.length && rows().stream().allMatch(r -> {
            for (String p : products) {
                if (r.contains(p)) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * Walks the tree depth first and appends each visible TextView's text followed by " | ". Views
     * that are not VISIBLE are skipped along with their children, so hidden buttons never match. A
     * row reads like "双人套餐 | 待付款 | …".
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void payAnOrderWithACouponFromThePayWindow() {
        // The 1002 order is made first, then ten 1001 orders. The 1002 order appears only after a
        // second page loads, at position 10.
        order("1002", 0);
        for (int i = 1; i < 10; i++) {
            order("1001", 0);
        }
        String id = order("1001", 0);
        open();
        View r = row("双人套餐", "待付款");
        System.out.println("[shop orders] " + text(r));
        // Paying an unpaid row opens PayPopWindowWithCoupon showing the order total of ¥128.00.
        click(r.findViewById(R.id.tv_r));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window instanceof PayPopWindowWithCoupon);
        View pay = window.getContentView();
        assertEquals("¥128.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        click(pay.findViewById(R.id.ll_coupon));
        CouponListActivity coupons = follow(CouponListActivity.class);
        assertEquals("128.00", coupons.getIntent().getStringExtra("account"));
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        View tenOff = list.findViewHolderForAdapterPosition(0).itemView;
        // The first coupon is 10 off 100, so 128.00 − 10 = ¥118.00. The result goes to orders, the
        // activity hosting the popup.
        assertEquals("满100元减10", ((TextView) tenOff.findViewById(R.id.tv_m_j)).getText().toString());
        click(tenOff.findViewById(R.id.tv_2_use));
        shadowOf(orders).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("满100减10", ((TextView) pay.findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals("¥118.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        assertEquals("支付成功", toastOf(() -> click(pay.findViewById(R.id.btn_commit))));
        // The order becomes status "1", the balance drops 1000.00 − 118.00 = 882.00, and the type
        // 2 coupon query lists one coupon.
        assertEquals("1", backend(id).get("status").getAsString());
        assertEquals("882.00", post("index/login/center", "uid", uid).getAsJsonObject("data").get("money").getAsString());
        assertEquals(1, post("index/company/myquan", "uid", uid, "page", "1", "type", "2").getAsJsonArray("data").size());
        row("双人套餐", "待使用");

        // Settles first so that no answer still under way replaces the list the load-more extends.
        settle();
        ((SmartRefreshLayout) st.getView().findViewById(R.id.refreshLayout)).autoLoadmore();
        RecyclerView orderList = st.getView().findViewById(R.id.recyclerview);
        until(() -> orderList.getAdapter().getItemCount() == 11);
        // Scrolls so that position 10 gets a bound view; unbound rows read as "" in rows().
        orderList.scrollToPosition(10);
        click(row("招牌东坡肉", "待付款").findViewById(R.id.tv_r));
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("¥48.00", ((TextView) again.findViewById(R.id.tv_money)).getText().toString());
        // The ¥48.00 order paid by Alipay must toast a cancelled payment and leave the balance at
        // 882.00.
        click(again.findViewById(R.id.ll_pay_zfb));
        assertEquals("支付取消！", toastOf(() -> click(again.findViewById(R.id.btn_commit))));
        assertEquals("882.00", post("index/login/center", "uid", uid).getAsJsonObject("data").get("money").getAsString());
    }

    @Test
    public void stateTabsListTheOrdersThenCancelAndUseMoveThem() {
        // One order each in states 0, 1 and 2. Each state tab must then list only its own product.
        String unpaid = order("1001", 0);
        String paid = order("1002", 1);
        order("4001", 2);
        open();
        until(() -> rows().size() == 3);
        tab(R.id.tv_fk, "双人套餐");
        tab(R.id.tv_use, "招牌东坡肉");
        tab(R.id.tv_Pj, "纯色美甲");
        View used = row("纯色美甲", "待评价");
        // A used order waiting for review shows no left button.
        assertEquals(View.GONE, used.findViewById(R.id.tv_l).getVisibility());
        tab(R.id.tv_all, "双人套餐", "招牌东坡肉", "纯色美甲");

        tab(R.id.tv_fk, "双人套餐");
        View r = row("双人套餐", "取消订单");
        // Cancelling from the unpaid tab toasts, empties the tab, and removes the order from the
        // server's status "3" list.
        assertEquals("订单已取消", toastOf(() -> click(r.findViewById(R.id.tv_l))));
        settle();
        until(() -> text(st.getView()).contains("暂无数据"));
        assertNull(backend(unpaid));

        tab(R.id.tv_use, "招牌东坡肉");
        click(row("招牌东坡肉", "立即使用").findViewById(R.id.tv_r));
        StOrderStatusDetailActivity detail = follow(StOrderStatusDetailActivity.class);
        until(() -> shown(detail).contains("取货码：" + code(paid)));
        // substring(4) strips the four-character "取货码：" prefix and leaves the code itself, which
        // is then redeemed straight on the server.
        String shownCode = ((TextView) detail.findViewById(R.id.code)).getText().toString().substring(4);
        assertEquals("核销成功", post("index/company/usecode", "code", shownCode).get("ms").getAsString());
        settle();
        // Pausing and resuming must reload the list, and the redeemed order moves to the review
        // tab beside the earlier one.
        controller.pause().resume();
        tab(R.id.tv_Pj, "招牌东坡肉", "纯色美甲");
    }

    @Test
    public void refundAPaidOrderThenItShowsAsRefunding() throws IOException {
        String paid = order("1002", 1);
        open();
        // The left button of a paid row opens the refund form with type 2 and the order's name and
        // price.
        click(row("招牌东坡肉", "待使用").findViewById(R.id.tv_l));
        AplyBackOrderActivity apply = follow(AplyBackOrderActivity.class);
        assertEquals(2, apply.getIntent().getIntExtra("type", 0));
        until(() -> shown(apply).contains("招牌东坡肉") && shown(apply).contains("¥48.00"));
        type(apply, R.id.yuanyin, "临时有事");
        type(apply, R.id.description, "去不了店里");

        // The permissions are granted so that picking an image goes ahead. The dialog's second
        // item must start an activity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(apply, R.id.image);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        // The pick is answered with the file URI of an 8×8 JPEG written to the cache dir.
        File proof = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        // Submitting waits until the activity's picid field is non-null. After submitting, the
        // order's server status must be "5".
        until(() -> ReflectionHelpers.getField(apply, "picid") != null);
        assertEquals("申请已提交，等待审核", toastOf(() -> click(apply, R.id.submit)));
        assertTrue(apply.isFinishing());
        assertEquals("5", backend(paid).get("status").getAsString());

        controller.pause().resume();
        View r = row("招牌东坡肉", "退款中");
        assertEquals(View.GONE, r.findViewById(R.id.tv_l).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.tv_r).getVisibility());
        // The row of a refunding order hides both buttons. Tapping it opens the refund detail for
        // this order with isStOrder set.
        click(r.findViewById(R.id.rl_item));
        BackOrderDetailActivity back = follow(BackOrderDetailActivity.class);
        assertEquals(paid, back.getIntent().getStringExtra("orderId"));
        assertTrue(back.getIntent().getBooleanExtra("isStOrder", false));

        // Binds the server record through a standalone StOrderAdapter with its status rewritten,
        // to check states not reached through the UI here.
        JsonObject later = backend(paid);
        List<StOrderResponse.DataBean> one = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) new StOrderAdapter(one, orders);
        // The ViewHolder is created with the tab's recyclerview as parent and view type 0.
        RecyclerView.ViewHolder h = adapter.createViewHolder(st.getView().findViewById(R.id.recyclerview), 0);
        later.addProperty("status", "6");
        one.add(JsonUtils.parseByGson(later.toString(), StOrderResponse.DataBean.class));
        adapter.bindViewHolder(h, 0);
        // Status "6" must read as refund succeeded with both buttons hidden. Rebound with status
        // "3", the status text must be empty.
        assertEquals("退款成功", ((TextView) h.itemView.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, h.itemView.findViewById(R.id.tv_l).getVisibility());
        assertEquals(View.GONE, h.itemView.findViewById(R.id.tv_r).getVisibility());
        later.addProperty("status", "3");
        one.set(0, JsonUtils.parseByGson(later.toString(), StOrderResponse.DataBean.class));
        adapter.bindViewHolder(h, 0);
        assertEquals("", ((TextView) h.itemView.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void reviewAUsedOrderMarksItReviewed() {
        String used = order("4001", 2);
        open();
        click(st.getView().findViewById(R.id.tv_Pj));
        click(row("纯色美甲", "立即评价").findViewById(R.id.tv_r));
        ZyOrderPlActivity review = follow(ZyOrderPlActivity.class);
        // The review screen receives the shop's companyid "4".
        assertEquals("4", review.getIntent().getStringExtra("companyid"));
        // Clicks the fifth child of the rating group, which the server later records as score 5.
        click(((ViewGroup) review.findViewById(R.id.rating)).getChildAt(4));
        type(review, R.id.et_input, "做得很精致");
        assertEquals("评价成功", toastOf(() -> click(review, R.id.btn_sure)));
        assertTrue(review.isFinishing());

        // Once reviewed, the row hides its right button, the order's discuss field becomes "1",
        // and the shop's first review holds the text and score.
        View r = row("纯色美甲", "已评价");
        assertEquals(View.GONE, r.findViewById(R.id.tv_r).getVisibility());
        assertEquals("1", backend(used).get("discuss").getAsString());
        JsonObject c = post("index/company/companyDetail", "companyid", "4", "uid", uid).getAsJsonObject("data")
                .getAsJsonArray("discuss").get(0).getAsJsonObject();
        assertEquals("做得很精致 5", c.get("content").getAsString() + " " + c.get("score").getAsString());
    }
}
