/*
 * Drives the shop detail screen under Robolectric after TestSupport.awaitServer, with a fresh user
 * from newUser and a saved latitude, longitude and address set before each test. Each test opens a
 * shop by id through shop(), which waits for the shop name to fill in. Checks read the shown text,
 * RecyclerView columns, toasts, popups, dialogs and started intents through TestSupport helpers.
 * Waits go through until(), which lets the main looper run 50 ms of posted work before each poll
 * so that callbacks posted to the main thread can land. The three tests cover goods, reviews,
 * favourite and share; the merchant screen's call and route once a GPS fix arrives; and a shop
 * with no reviews plus a favourite tap with no user.
 */
package com.dralero.wdg.shop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.bean.event.CommentEvent;
import com.dralero.wdg.ui.activity.center_st.StGoodsDetailActivity;
import com.dralero.wdg.ui.activity.center_st.StShopDetail3Activity;
import com.dralero.wdg.ui.activity.center_st.StShopDetailActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop page with its goods and reviews, favourite and share, and the merchant's information. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopPageTest {

    private String uid;

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        uid = TestSupport.newUser();
        // The saved latitude 30.2741 is the value the merchant test waits to see replaced after it
        // feeds a GPS fix, so it must differ from that fix's 30.28.
        SharePrefUtils.saveLatitude("30.2741");
        SharePrefUtils.saveLongitude("120.1551");
        SharePrefUtils.saveAddress("杭州");
    }

    /**
     * Builds the activity through its full setup lifecycle with the id as the shopId extra, and
     * returns only once tv_shop_name has text. Calling it again, as the favourite check does,
     * builds a second, separate page for the same shop.
     */
    private static StShopDetailActivity shop(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StShopDetailActivity.class).putExtra("shopId", id);
        StShopDetailActivity page = Robolectric.buildActivity(StShopDetailActivity.class, intent).setup().get();
        until(() -> ((TextView) page.findViewById(R.id.tv_shop_name)).length() > 0);
        return page;
    }

    /**
     * Each poll first idles the main looper for 50 ms and then reads the condition, so the
     * condition sees results posted to the main thread; the repeating and giving up are left to
     * TestSupport.waitUntil.
     */
    private static void until(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, and those rows
     * are skipped, so the result can be shorter than the item count; the tall w400dp-h2000dp
     * screen set on the class leaves room to lay out more rows.
     */
    private static List<String> column(Activity activity, int listId, int id) {
        RecyclerView list = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) {
                out.add(((TextView) h.itemView.findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    /**
     * Reads page 1 of the server's favourite list for this user and searches the data JSON as text
     * for "id":"<shopId>"; a code other than 200 counts as not a favourite. For example, shopId 1
     * matches "id":"1" but not "id":"10", because the closing quote is part of the search.
     */
    private boolean favourite(String shopId) {
        JsonObject list = post("index/company/souList", "uid", uid, "page", "1");
        return list.get("code").getAsString().equals("200") && list.get("data").toString().contains("\"id\":\"" + shopId + "\"");
    }

    @Test
    public void shopPageShowsGoodsAndReviewsKeepsTheFavouriteAndShares() {
        StShopDetailActivity page = shop("1");
        System.out.println("[shop page] " + shown(page));
        // Only the form of the rating is checked (one digit, a dot, one digit), and the monthly
        // sales figure after 月销 is not checked at all.
        assertTrue(shown(page).matches("(?s).*老王家常菜 \\| 评分\\d\\.\\d\\|月销.*"));
        assertTrue(shown(page).contains("杭州市西湖区文二路88号 | 二十年老店，地道杭帮菜。"));
        // The goods list is polled on its own, apart from the shop name that shop() waited for; it
        // must hold exactly these two names in this order, and the first row's price shows ¥ with
        // two decimals.
        until(() -> column(page, R.id.recyclerview, R.id.tv_name).equals(Arrays.asList("双人套餐", "招牌东坡肉")));
        assertEquals("¥128.00", column(page, R.id.recyclerview, R.id.tv_price).get(0));

        // The reviews tab hides the goods list and the goods tab hides the reviews list, so only
        // one list shows at a time.
        click(page, R.id.tv_pj);
        assertEquals(View.GONE, page.findViewById(R.id.recyclerview).getVisibility());
        until(() -> column(page, R.id.recyclerview2, R.id.tv_pl_content).containsAll(Arrays.asList("环境很好，菜品量足。", "服务热情，上菜稍慢。")));
        click(page, R.id.tv_goods);
        assertEquals(View.GONE, page.findViewById(R.id.recyclerview2).getVisibility());

        View collect = page.findViewById(R.id.btn_collect);
        assertFalse(collect.isSelected());
        // The toast comes back from the click, while the selected state is polled afterwards and
        // the server's list is checked last.
        assertEquals("收藏成功", toastOf(() -> click(collect)));
        until(collect::isSelected);
        assertTrue(favourite("1"));
        // A newly built page must show the favourite saved on the server as selected; unselecting
        // it there must also remove the shop from the server's list.
        View again = shop("1").findViewById(R.id.btn_collect);
        assertTrue(again.isSelected());
        assertEquals("已取消收藏", toastOf(() -> click(again)));
        until(() -> !again.isSelected());
        assertFalse(favourite("1"));

        // The share popup is found as the application's latest popup window; tapping iv_wx in it
        // gives the cancel toast and closes the popup.
        click(page, R.id.btn_share);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        assertEquals("分享取消!", toastOf(() -> click(share.getContentView().findViewById(R.id.iv_wx))));
        assertFalse(share.isShowing());

        RecyclerView goods = page.findViewById(R.id.recyclerview);
        // Tapping the first goods row must open the goods detail with productid 1001, which then
        // shows the same name and price as that row.
        click(goods.findViewHolderForAdapterPosition(0).itemView);
        StGoodsDetailActivity item = follow(StGoodsDetailActivity.class);
        assertEquals("1001", item.getIntent().getStringExtra("productid"));
        until(() -> shown(item).contains("双人套餐 | ¥128.00 | 库存"));
    }

    /** The saved latitude that a listener of CommentEvent(3), as the shop list is, reads on the first one. */
    public static class LocationHeard {
        String latitude = "";

        @Subscribe
        public void onEvent(CommentEvent event) {
            // Only the first code-3 event is recorded, because later events find latitude no
            // longer empty, so the merchant test compares against the latitude saved when that
            // first event came.
            if (event.getCode() == 3 && latitude.isEmpty()) {
                latitude = SharePrefUtils.getLatitude();
            }
        }
    }

    @Test
    public void merchantInfoCallsAndNavigatesOnceTheDeviceHasAFix() {
        Context app = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider are set before any page is built, so the screens
        // find both in place from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager device = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        StShopDetailActivity page = shop("1");
        click(page, R.id.clickLayout);
        StShopDetail3Activity info = follow(StShopDetail3Activity.class);
        System.out.println("[merchant] " + shown(info));
        assertTrue(shown(info).matches("(?s)商家详情 \\| 老王家常菜 \\| 评分\\d\\.\\d  月销.*"));
        assertTrue(shown(info).endsWith(" | 美食 | 0571-88880001 | 杭州市西湖区文二路88号 |"));

        click(info, R.id.tv_shop_phone);
        // The phone tap must open a dialog whose message is the number; its positive button must
        // start ACTION_DIAL with a tel: URI, which opens the dialer without placing a call.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertEquals("0571-88880001", ((TextView) call.findViewById(android.R.id.message)).getText().toString());
        click(((AlertDialog) call).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        // With no fix yet, the location tap only asks to try again later.
        assertEquals("正在获取您的位置，请稍后再试!", toastOf(() -> click(info, R.id.tv_shop_location)));
        // The listener is registered before any fix is fed, so it can catch the code-3 event that
        // follows the fix and record the latitude saved at that moment.
        LocationHeard heard = new LocationHeard();
        EventBus.getDefault().register(heard);
        // A fresh fix is fed on every poll, with its time and elapsed-realtime stamps set to the
        // current clock, until the saved latitude is no longer the 30.2741 from setUp.
        until(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(30.28);
            fix.setLongitude(120.15);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(device).simulateLocation(fix);
            return !SharePrefUtils.getLatitude().equals("30.2741");
        });
        assertTrue(SharePrefUtils.getLatitude().startsWith("30.27"));
        assertEquals(SharePrefUtils.getLatitude(), heard.latitude);
        // With a position saved, the tap now fails only because no package named
        // com.autonavi.minimap is installed yet.
        assertEquals("请安装高德地图！", toastOf(() -> click(info, R.id.tv_shop_location)));

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        // Installing a package under that name in the shadow package manager is enough for the
        // next tap to start an ACTION_VIEW route URI whose destination dlat, dlon and dname come
        // from the shop.
        shadowOf(app.getPackageManager()).installPackage(amap);
        click(info, R.id.tv_shop_location);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The URI is passed as the failure message, so a mismatch prints the whole route string.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?sid=BGVIS1&slat=30.27"));
        assertTrue(route.getDataString(), route.getDataString().contains("&dlat=30.2801&dlon=120.1432&dname=老王家常菜"));
    }

    @Test
    public void shopWithoutReviewsSaysSoAndTheFavouriteNeedsALogin() {
        // Shop 3 is expected to have no reviews: its reviews tab shows tv_null and keeps the
        // review list hidden.
        StShopDetailActivity page = shop("3");
        click(page, R.id.tv_pj);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerview2).getVisibility());

        // With the saved user id set to an empty string, the favourite tap must give the login
        // toast and leave the button unselected.
        SharePrefUtils.saveUserId("");
        assertEquals("请先登录", toastOf(() -> click(page, R.id.btn_collect)));
        assertFalse(page.findViewById(R.id.btn_collect).isSelected());
    }
}
