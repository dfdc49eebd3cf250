/*
 * Tests buying a shop product through the goods detail and confirm screens, each test as a fresh
 * user from TestSupport.newUser. confirm(productid) launches the detail screen directly with a
 * productid extra, waits for it to load, taps buy and returns the confirm screen. Order states and
 * the wallet balance are checked by posting straight to the server, and pickup follows the confirm
 * screen's finish into the order detail and waits for the pickup code. The assertions show a new
 * user starting with a balance of 1000.00.
 */
package com.dralero.wdg.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.center_st.StGoodsConfirmActivity;
import com.dralero.wdg.ui.activity.center_st.StGoodsDetailActivity;
import com.dralero.wdg.ui.activity.my.CouponListActivity;
import com.dralero.wdg.ui.activity.order.StOrderStatusDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.text;
import static com.dralero.wdg.TestSupport.toastOf;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a shop item from its page: quantity, coupon, balance payment and the pickup code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopBuyTest {

    private String uid;

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        uid = TestSupport.newUser();
    }

    /**
     * Waits for the stock label to appear on the detail screen before tapping buy.
     */
    private static StGoodsConfirmActivity confirm(String productid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StGoodsDetailActivity.class).putExtra("productid", productid);
        StGoodsDetailActivity item = Robolectric.buildActivity(StGoodsDetailActivity.class, intent).setup().get();
        waitUntil(() -> shown(item).contains("库存"));
        click(item, R.id.btn_buy);
        return follow(StGoodsConfirmActivity.class);
    }

    /**
     * Reads the first page of the user's orders for one status. Any code other than "200" becomes
     * an empty array, so a no-data answer counts as size 0.
     */
    private JsonArray orders(String status) {
        JsonObject list = post("index/company/myOrder", "uid", uid, "page", "1", "status", status);
        return list.get("code").getAsString().equals("200") ? list.getAsJsonArray("data") : new JsonArray();
    }

    /**
     * Returns the money field of the user centre as a string with two decimals, for example
     * "1000.00" for a new user.
     */
    private String balance() {
        return post("index/login/center", "uid", uid).getAsJsonObject("data").get("money").getAsString();
    }

    /**
     * After a successful payment the confirm screen finishes. The looper is drained so that the
     * order detail it starts is recorded, and then the code text must gain its prefix.
     */
    private static StOrderStatusDetailActivity pickup(StGoodsConfirmActivity confirm) {
        waitUntil(confirm::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        StOrderStatusDetailActivity detail = follow(StOrderStatusDetailActivity.class);
        waitUntil(() -> text(detail, R.id.code).startsWith("取货码："));
        return detail;
    }

    @Test
    public void buyWithACouponPickedAndBalanceThenThePickupCodeShows() {
        StGoodsConfirmActivity confirm = confirm("1001");
        System.out.println("[confirm] " + shown(confirm));
        assertEquals("双人套餐", text(confirm, R.id.tv_name));
        // Unit price 128.00: one plus gives 2 × 128 = ¥256.00. Two minuses bring it back to 1,
        // because the second is refused at the floor of 1.
        click(confirm, R.id.edit_goods_plus);
        assertEquals("2", text(confirm, R.id.edit_goods_num));
        assertEquals("¥256.00", text(confirm, R.id.tv_total_money));
        click(confirm, R.id.edit_goods_sub);
        click(confirm, R.id.edit_goods_sub);
        assertEquals("1", text(confirm, R.id.edit_goods_num));
        assertEquals("¥128.00", text(confirm, R.id.tv_total_money));

        // The coupon list receives the current total, "128.00", as account and the shop's
        // companyid "1".
        click(confirm, R.id.couponLayout);
        CouponListActivity coupons = follow(CouponListActivity.class);
        assertEquals("128.00", coupons.getIntent().getStringExtra("account"));
        assertEquals("1", coupons.getIntent().getStringExtra("companyid"));
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // Takes the first of the two coupons. The list finishes, and its result is handed to
        // confirm by hand, because Robolectric does not deliver it.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_2_use));
        assertTrue(coupons.isFinishing());
        shadowOf(confirm).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());

        // Pays with the default method, which the later balance check shows is the balance.
        assertEquals("支付成功", toastOf(() -> click(confirm, R.id.btn_sure)));
        StOrderStatusDetailActivity detail = pickup(confirm);
        System.out.println("[pickup] " + shown(detail));
        // Exactly one order must be paid (status "1"). Its id must match the orderId extra of the
        // detail screen, and the server's code for it must be what is shown.
        JsonArray paid = orders("1");
        assertEquals(1, paid.size());
        String id = paid.get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(id, detail.getIntent().getStringExtra("orderId"));
        String code = post("index/company/code", "uid", uid, "orderid", id).getAsJsonObject("data").get("code").getAsString();
        assertEquals("取货码：" + code, text(detail, R.id.code));
        assertEquals("双人套餐", text(detail, R.id.tv_goods_name));
        assertEquals("872.00", balance());
    }

    @Test
    public void quantityStopsAtTheStockAndAtOne() {
        StGoodsConfirmActivity confirm = confirm("2001");
        // The stock is read from the confirm intent. It must exceed 1, or the loop below would not
        // test the upper bound.
        int store = confirm.getIntent().getIntExtra("store", 0);
        assertTrue(store > 1);
        click(confirm, R.id.edit_goods_sub);
        assertEquals("1", text(confirm, R.id.edit_goods_num));
        // Starting at 1, store − 1 taps reach the stock exactly. One more tap toasts and leaves
        // the number unchanged.
        for (int i = 1; i < store; i++) {
            click(confirm, R.id.edit_goods_plus);
        }
        assertEquals(store + "", text(confirm, R.id.edit_goods_num));
        assertEquals("库存不足", toastOf(() -> click(confirm, R.id.edit_goods_plus)));
        assertEquals(store + "", text(confirm, R.id.edit_goods_num));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidThenBalancePaysTheSameOrder() {
        StGoodsConfirmActivity confirm = confirm("1002");
        // Choosing Alipay and confirming must toast a cancelled payment. The order is still
        // created unpaid (status "0") and the balance stays at 1000.00.
        click(confirm, R.id.ll_pay_zfb);
        assertTrue(confirm.findViewById(R.id.iv_zfb_choose).isSelected());
        assertEquals("取消支付", toastOf(() -> click(confirm, R.id.btn_sure)));
        assertEquals(1, orders("0").size());
        assertEquals("1000.00", balance());

        click(confirm, R.id.ll_pay_wx);
        ShadowToast.reset();
        click(confirm, R.id.btn_sure);
        // The WeChat failure toast arrives asynchronously, hence the poll. The status "3" query
        // still lists a single order, so no second order was made.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders("3").size());
        assertEquals(1, orders("0").size());

        // The balance then pays that same order: 1000.00 − 48.00 = 952.00, with one order in
        // status "3" and one in status "1".
        click(confirm, R.id.ll_pay_yuE);
        assertEquals("支付成功", toastOf(() -> click(confirm, R.id.btn_sure)));
        pickup(confirm);
        assertEquals(1, orders("3").size());
        assertEquals(1, orders("1").size());
        assertEquals("952.00", balance());
    }
}
