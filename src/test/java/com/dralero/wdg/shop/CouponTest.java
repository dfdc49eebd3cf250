/*
 * Checks the coupon screens on a tall screen against the backend, with a fresh user from setUp:
 * MyQuanActivity lists coupons per state tab, and CouponListActivity offers the coupons an amount
 * reaches at one shop and returns the pick. Rows are read by adapter position through rows() and
 * offers(), and until() advances the main looper between checks so posted UI work runs while
 * waiting. couponId() asks the backend for a coupon's id, so a payment can use the coupon and a
 * returned choice can be compared.
 */
package com.dralero.wdg.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.center_st.StShopDetailActivity;
import com.dralero.wdg.ui.activity.my.CouponListActivity;
import com.dralero.wdg.ui.activity.my.MyQuanActivity;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons by state, and the coupon list that an order opens to pick one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CouponTest {

    /**
     * Set in setUp from newUser and passed to the backend calls the tests make directly.
     */
    private String uid;

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        uid = TestSupport.newUser();
    }

    private static void until(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            // Each poll idles the main looper 50 ms, so delayed posts and adapter updates run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A position with no bound holder gives null, which offers() turns into an empty
            // string, so a list not yet laid out fails the comparison instead of throwing.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            out.add(h == null ? null : h.itemView);
        }
        return out;
    }

    private static List<String> offers(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View row : rows(activity)) {
            out.add(row == null ? "" : ((TextView) row.findViewById(R.id.tv_m_j)).getText().toString());
        }
        return out;
    }

    private static void tab(MyQuanActivity mine, int id, List<String> expected) {
        click(mine, id);
        // The conditional binds looser than &&: an empty expectation waits for the no-data text;
        // otherwise loading must be over and the offers must equal expected, in order.
        until(() -> expected.isEmpty() ? shown(mine).contains("暂无数据") : !shown(mine).contains("加载中")
                && offers(mine).equals(expected));
    }

    private String couponId(String shopId, String limit) {
        // Searches only page 1 of type 1 for a matching shop and threshold, such as shop 1 and
        // limit 100; the AssertionError names the limit when nothing matches.
        for (JsonElement c : post("index/company/myquan", "uid", uid, "page", "1", "type", "1").getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("companyid").getAsString().equals(shopId) && c.getAsJsonObject().get("limit").getAsString().equals(limit)) {
                return c.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError(limit);
    }

    private static CouponListActivity pick(String account, String companyid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class)
                .putExtra("account", account).putExtra("companyid", companyid);
        return Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
    }

    @Test
    public void myCouponsListByStateAndUseOpensTheShop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_my);
        click(main, R.id.ll_yhq);
        MyQuanActivity mine = follow(MyQuanActivity.class);
        List<String> all = Arrays.asList("满100元减10", "满40元减5", "满400元减50", "满80元减8");
        until(() -> offers(mine).equals(all));
        System.out.println("[my coupons] " + shown(mine));
        View first = rows(mine).get(0);
        assertEquals("仅限老王家常菜店铺使用", ((TextView) first.findViewById(R.id.tv_shop)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_time)).getText().toString().matches("有效时间至\\d{4}-\\d{2}-\\d{2}"));
        // The use button opens the coupon's shop, shop 1 for the first row.
        click(first.findViewById(R.id.tv_2_use));
        assertEquals("1", follow(StShopDetailActivity.class).getIntent().getStringExtra("shopId"));

        tab(mine, R.id.tv1, Arrays.asList());
        // 128.00 minus the 10 off of shop 1's coupon for orders of 100 gives the 118.00 paid,
        // after which that coupon must show on tab tv1 as used with no use button.
        String id = post("index/company/order", "uid", uid, "productid", "1001", "num", "1", "price", "128.00", "account", "128.00",
                "orderid", "0").getAsJsonObject("data").get("orderid").getAsString();
        assertEquals("200", post("index/yu/pay_company", "uid", uid, "orderid", id, "total", "118.00", "type", "0",
                "quanid", couponId("1", "100")).get("code").getAsString());
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        until(() -> offers(mine).equals(Arrays.asList("满100元减10")));
        View used = rows(mine).get(0);
        assertEquals(View.GONE, used.findViewById(R.id.tv_2_use).getVisibility());
        assertEquals("已使用", ((TextView) used.findViewById(R.id.tv_used)).getText().toString());
        tab(mine, R.id.tv2, Arrays.asList());
        // Tab tv0 then keeps the three remaining coupons, each with a visible use button.
        tab(mine, R.id.tv0, Arrays.asList("满40元减5", "满400元减50", "满80元减8"));
        assertEquals(View.VISIBLE, rows(mine).get(0).findViewById(R.id.tv_2_use).getVisibility());

        // A tab change while page 2 is loading starts the new tab at page 1, and the late page 2 is dropped.
        TestSupport.fault("index/company/myquan", "slow");
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoLoadmore();
        tab(mine, R.id.tv2, Arrays.asList());
        tab(mine, R.id.tv0, Arrays.asList("满40元减5", "满400元减50", "满80元减8"));
        TestSupport.letSlowAnswerArrive();
        assertTrue(shown(mine), shown(mine).contains("满400元减50"));
    }

    @Test
    public void couponListForAnOrderOffersWhatTheAmountReachesAndReturnsTheChoice() {
        // For 48.00 at shop 1 only the 40 threshold is reached, so one coupon shows, and neither a
        // further load nor an empty page adds any.
        CouponListActivity coupons = pick("48.00", "1");
        assertEquals("可用优惠券", ((TextView) coupons.findViewById(R.id.title_content)).getText().toString());
        until(() -> offers(coupons).equals(Arrays.asList("满40元减5")));
        TestSupport.loadMore(coupons);
        TestSupport.fault("index/company/quan", "nodata");
        TestSupport.loadMore(coupons);
        assertEquals(Arrays.asList("满40元减5"), offers(coupons));
        // Picking finishes with RESULT_OK and returns the coupon's discount, threshold and id, the
        // id as an int extra.
        click(rows(coupons).get(0).findViewById(R.id.tv_2_use));
        assertTrue(coupons.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals("5", chosen.getStringExtra("price"));
        assertEquals("40", chosen.getStringExtra("limit"));
        assertEquals(Integer.parseInt(couponId("1", "40")), chosen.getIntExtra("couponId", -1));

        // 30.00 reaches no threshold at shop 1, and shop 3 is expected to offer nothing even for
        // 500.00.
        CouponListActivity tooLittle = pick("30.00", "1");
        until(() -> shown(tooLittle).contains("暂无数据"));
        CouponListActivity none = pick("500.00", "3");
        until(() -> shown(none).contains("暂无数据"));
        TestSupport.fault("index/company/quan", "http");
        CouponListActivity failed = pick("48.00", "1");
        until(() -> shown(failed).contains("加载失败，点击重试"));
    }
}
