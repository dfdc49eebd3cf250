/*
 * Drives the mall screens through Robolectric and checks both what they show and how the backend's
 * state changes: cart lines, orders, addresses, stock and balance. Activities are built through
 * controller(), which records each one in opened so that tearDown destroys it. Screen-to-screen
 * steps take the next queued start intent, waiting for it when the start follows an asynchronous
 * reply. Backend state is read with direct posts in the helpers at the end of the class, which let
 * a test compare a screen with the data behind it. Many checks wait on toasts by count, so a toast
 * repeated with the same text still counts as new.
 */
package com.dralero.wdg.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.adapter.order.ZyOrderDetailActivity;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.address.AddressEditActivity;
import com.dralero.wdg.ui.activity.address.AddressListActivity;
import com.dralero.wdg.ui.activity.center_zy.ClassifyActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsPlActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsRulesActivity;
import com.dralero.wdg.ui.activity.center_zy.ZyCateListActivity;
import com.dralero.wdg.ui.activity.center_zy.ZyGoodsConfirmActivity;
import com.dralero.wdg.ui.activity.center_zy.ZyHotActivity;
import com.dralero.wdg.ui.activity.login.LoginActivity;
import com.dralero.wdg.ui.activity.shopcart.ShopcartActivity;
import com.dralero.wdg.ui.activity.shopcart.ShopcartConfirmActivity;
import com.dralero.wdg.ui.activity.shopcart.ShopcartFragment;
import com.dralero.wdg.ui.fragment.CenterFragment;
import com.dralero.wdg.ui.fragment.ZyFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.text;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The self-run mall: browsing, a goods page, spec and quantity, the cart, confirming
 * and paying an order for one item or for the cart, and the delivery addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Filled only by controller(); a test that destroys a controller itself must remove it from
     * here first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Pay results go to a process-wide list; screens left open by earlier tests must not hear this test's. */
    @Before
    public void setUp() throws Exception {
        TestSupport.awaitServer();
        // The field is private and static, so it is made accessible and then set with a null
        // target object.
        Field instance = PayListenerUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        // Destroying every screen built in the test lets their own cleanup run before the next
        // test starts.
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
    }

    // ---- browse ----

    @Test
    public void selfRunTabListsBannerCategoriesAndHotGoodsAndOpensThem() {
        // Starts the home screen, switches to the centre page and returns the ZyFragment view that
        // holds the categories, hot goods and banner.
        View zy = selfRunTab();
        RecyclerView cates = zy.findViewById(R.id.recyclerview);
        RecyclerView goods = zy.findViewById(R.id.recyclerview2);
        // count waits until the adapter holds exactly that many items, so these calls wait for
        // both requests to finish.
        count(cates, 3);
        count(goods, 6);
        assertRows(cates, R.id.tv_tab, "食品生鲜", "家居日用", "美妆个护");
        String[] hot = {"每日坚果混合礼盒", "海南贵妃芒果", "明前龙井绿茶", "麦饭石不粘炒锅", "玻尿酸保湿面霜", "零食大礼包30袋"};
        assertRows(goods, R.id.tv_name, hot);
        // The banner view's first child is the ViewPager, whose adapter becomes ready only after
        // the reply arrives.
        ViewPager banner = (ViewPager) ((ViewGroup) zy.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // A load-more past the last page is answered with the 暂无数据 toast and must leave the six
        // hot rows unchanged.
        assertEquals("暂无数据", toastAfter(((SmartRefreshLayout) zy.findViewById(R.id.refreshLayout))::autoLoadmore));
        assertRows(goods, R.id.tv_name, hot);

        // Category row 0 opens its goods list with the category name as the title.
        click(row(cates, 0));
        ZyCateListActivity list = open(ZyCateListActivity.class);
        assertEquals("食品生鲜", text(list, R.id.title_content));
        RecyclerView listGoods = list.findViewById(R.id.recyclerview2);
        count(listGoods, 4);
        assertRows(listGoods, R.id.tv_name, "每日坚果混合礼盒", "海南贵妃芒果", "明前龙井绿茶", "零食大礼包30袋");
        click(row(listGoods, 1));
        // The second row, 海南贵妃芒果, must pass goods id "2" to the detail screen.
        assertEquals("2", open(GoodsDetailActivity.class).getIntent().getStringExtra("goodsid"));
    }

    @Test
    public void allCategoriesAndHotListOpenFromTheTab() {
        View zy = selfRunTab();
        // tv_all opens the full category screen: parent groups on the left, sub-categories on the
        // right.
        click(zy.findViewById(R.id.tv_all));
        ClassifyActivity classify = open(ClassifyActivity.class);
        RecyclerView left = classify.findViewById(R.id.recyclerview);
        RecyclerView right = classify.findViewById(R.id.recyclerview2);
        count(left, 3);
        assertRows(right, R.id.tv_name, "坚果零食", "新鲜水果", "茶叶冲饮");
        // Picking left row 1 replaces the right list with that group's sub-categories.
        click(row(left, 1));
        assertRows(right, R.id.tv_name, "厨房用具", "收纳整理");
        click(row(right, 0));
        ZyCateListActivity sub = open(ZyCateListActivity.class);
        assertEquals("厨房用具", text(sub, R.id.title_content));
        count(sub.findViewById(R.id.recyclerview2), 1);
        assertRows(sub.findViewById(R.id.recyclerview2), R.id.tv_name, "麦饭石不粘炒锅");

        // The centre page from the start of the test is still alive, so its tv_hot button can be
        // clicked after the other screens opened.
        click(zy.findViewById(R.id.tv_hot));
        ZyHotActivity hot = open(ZyHotActivity.class);
        RecyclerView tabs = hot.findViewById(R.id.recyclerview);
        RecyclerView hotGoods = hot.findViewById(R.id.recyclerview2);
        count(hotGoods, 3);
        assertRows(tabs, R.id.tv_tab, "今日爆款", "好物推荐");
        assertTrue(row(tabs, 0).findViewById(R.id.tv_tab).isSelected());
        assertRows(hotGoods, R.id.tv_name, "每日坚果混合礼盒", "海南贵妃芒果", "玻尿酸保湿面霜");
        click(row(tabs, 1));
        count(hotGoods, 3);
        assertRows(hotGoods, R.id.tv_name, "明前龙井绿茶", "麦饭石不粘炒锅", "零食大礼包30袋");
        // tv3 sorts the hot list, so the three prices come back in descending order: 199.00,
        // 128.00, 69.00.
        click(hot, R.id.tv3);
        count(hotGoods, 3);
        assertRows(hotGoods, R.id.tv_money, "¥199.00", "¥128.00", "¥69.00");

        // A "categoryId" extra of "3" makes the category screen open on that group.
        ClassifyActivity fromHome = start(ClassifyActivity.class, intent(ClassifyActivity.class).putExtra("categoryId", "3"));
        count(fromHome.findViewById(R.id.recyclerview2), 2);
        assertRows(fromHome.findViewById(R.id.recyclerview2), R.id.tv_name, "面部护肤", "洗发护发");
    }

    @Test
    public void categoryListSortsAndPages() {
        ZyCateListActivity list = start(ZyCateListActivity.class, intent(ZyCateListActivity.class)
                .putExtra("title", "食品生鲜").putExtra("categoryid", "1").putExtra("isCategory", true));
        RecyclerView goods = list.findViewById(R.id.recyclerview2);
        count(goods, 4);
        // tv0 is the default sort tab and must start out selected.
        assertTrue(list.findViewById(R.id.tv0).isSelected());
        sortBy(list, R.id.tv3);
        // After tv3 the four prices read 128.00, 99.00, 69.00 and 49.90, highest first, and only
        // tv3 stays selected.
        assertRows(goods, R.id.tv_money, "¥128.00", "¥99.00", "¥69.00", "¥49.90");
        assertTrue(list.findViewById(R.id.tv3).isSelected());
        assertFalse(list.findViewById(R.id.tv0).isSelected());
        assertEquals("暂无数据", toastAfter(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout))::autoLoadmore));
        assertRows(goods, R.id.tv_money, "¥128.00", "¥99.00", "¥69.00", "¥49.90");
    }

    @Test
    public void classifyAndHotListShowTheirEmptyAndErrorViews() {
        // A "code" fault on the category endpoint shows the empty view, while an "http" fault on
        // the hot-category endpoint shows the retry view.
        TestSupport.fault("index/own/fenlei", "code");
        ClassifyActivity classify = start(ClassifyActivity.class, intent(ClassifyActivity.class));
        waitUntil(() -> shown(classify).contains("暂无数据"));
        TestSupport.fault("index/own/hotcate", "http");
        ZyHotActivity hot = start(ZyHotActivity.class, intent(ZyHotActivity.class));
        waitUntil(() -> shown(hot).contains("加载失败，点击重试"));
    }

    @Test
    public void aSortTabTakesNoLateAnswerOfTheEarlierOrder() {
        // The "slow" fault delays the default-order reply, so it can arrive after the sort tab's
        // request has been sent.
        TestSupport.fault("index/own/maingoods", "slow");
        ZyCateListActivity list = start(ZyCateListActivity.class, intent(ZyCateListActivity.class)
                .putExtra("title", "食品生鲜").putExtra("categoryid", "1").putExtra("isCategory", true));
        sortBy(list, R.id.tv3);
        TestSupport.fault("index/own/hot", "slow");
        ZyHotActivity hot = start(ZyHotActivity.class, intent(ZyHotActivity.class));
        count(hot.findViewById(R.id.recyclerview), 2);
        click(hot, R.id.tv3);
        count(hot.findViewById(R.id.recyclerview2), 3);
        // Waits 1800 ms so that any delayed reply has time to land before the rows are checked.
        long late = System.currentTimeMillis() + 1800;
        waitUntil(() -> System.currentTimeMillis() > late);
        // Both lists must still show the tv3 order, so a reply for the earlier order does not
        // overwrite it.
        assertRows(list.findViewById(R.id.recyclerview2), R.id.tv_money, "¥128.00", "¥99.00", "¥69.00", "¥49.90");
        assertRows(hot.findViewById(R.id.recyclerview2), R.id.tv_money, "¥188.00", "¥99.00", "¥49.90");
    }

    // ---- goods detail ----

    @Test
    public void goodsDetailShowsTheBackendGoodsAndTogglesTheFavourite() {
        // newUser returns the uid, which is needed for the direct backend posts below.
        String uid = TestSupport.newUser();
        Activity detail = detail("1");
        // The same goods detail is fetched directly so that the screen can be compared with the
        // backend's own values.
        JsonObject data = post("index/own/goodsdetail", "uid", uid, "goodsid", "1").getAsJsonObject("data");
        JsonObject goods = data.getAsJsonObject("goods");
        assertEquals("¥99.00", text(detail, R.id.tv_money));
        assertEquals("¥128.00", text(detail, R.id.tv_old_money));
        assertEquals("每日坚果混合礼盒", text(detail, R.id.tv_name));
        assertEquals("免运费", text(detail, R.id.tv_yun));
        // The sold figure is built as 月销 plus the backend's sold value plus 笔.
        assertEquals("月销" + goods.get("sold").getAsString() + "笔", text(detail, R.id.tv_sold));
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(goods.getAsJsonArray("pictures").size(), pictures.getAdapter().getCount());
        WebView web = detail.findViewById(R.id.webView);
        // The detail HTML is loaded through loadDataWithBaseURL, and the data loaded last must
        // contain the backend's detail text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(goods.get("detail").getAsString()));
        assertEquals(str(data.getAsJsonArray("discuss"), 0, "nickname"), text(detail, R.id.tv_pl_nick));
        assertEquals(str(data.getAsJsonArray("discuss"), 0, "content"), text(detail, R.id.tv_pl_content));

        View collect = detail.findViewById(R.id.tv_collect);
        assertEquals("收藏成功", toastAfter(() -> click(collect)));
        assertTrue(collect.isSelected());
        // Collecting writes a favourite on the backend; the first entry of page 1 must have
        // productid "1".
        assertEquals("1", str(post("index/own/souList", "uid", uid, "page", "1").getAsJsonArray("data"), 0, "productid"));
        assertEquals("已取消收藏", toastAfter(() -> click(collect)));
        assertFalse(collect.isSelected());
        // Cancelling the favourite removes it from the backend list, which then holds no entries.
        assertEquals(0, post("index/own/souList", "uid", uid, "page", "1").getAsJsonArray("data").size());
    }

    @Test
    public void detailPagesCommentsSharesAndCalls() {
        // No user is created in this test, so collecting is refused with the 请先登录 toast and the
        // button stays unselected.
        Activity detail = detail("1");
        assertEquals("请先登录", toastAfter(() -> click(detail, R.id.tv_collect)));
        assertFalse(detail.findViewById(R.id.tv_collect).isSelected());

        click(detail, R.id.ll_2_pl);
        GoodsPlActivity comments = open(GoodsPlActivity.class);
        RecyclerView rows = comments.findViewById(R.id.recyclerview);
        JsonArray all = post("index/own/discuss", "productid", "1", "page", "1").getAsJsonArray("data");
        // The comment screen must show every entry of the backend's page 1, in the same order.
        count(rows, all.size());
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            expected.add(str(all, i, "content"));
        }
        assertEquals(expected, texts(rows, R.id.tv_pl_content));
        // The screen asks for page 1 twice when it opens; both answers land before paging on.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("暂无数据", toastAfter(((SmartRefreshLayout) comments.findViewById(R.id.refreshLayout))::autoLoadmore));
        assertEquals(expected, texts(rows, R.id.tv_pl_content));

        click(detail, R.id.btn_share);
        // The share sheet is a PopupWindow, so it is found through the application shadow instead
        // of the view tree.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // Tapping iv_wx reports a cancelled share and closes the sheet.
        assertEquals("分享取消!", toastAfter(() -> click(share.getContentView().findViewById(R.id.iv_wx))));
        assertFalse(share.isShowing());

        click(detail, R.id.tv_phone);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) call.findViewById(android.R.id.message)).getText().toString());
        // The dialog's positive button starts an ACTION_DIAL intent with a tel: URI built from the
        // phone number shown.
        click(call.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        Activity missing = detail("999");
        // Dismissing the first dialog lets the final check tell whether a second dialog opened:
        // the latest dialog must still be this dismissed one.
        call.dismiss();
        // For goods 999 the phone button gives the 请稍后再试 toast instead of the dialog.
        assertEquals("请稍后再试", toastAfter(() -> click(missing, R.id.tv_phone)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailAndCommentsShowTheirFailures() {
        TestSupport.fault("index/own/goodsdetail", "http");
        Activity failed = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goodsid", "1"));
        waitUntil(() -> shown(failed).contains("加载失败，点击重试"));

        GoodsPlActivity comments = start(GoodsPlActivity.class, intent(GoodsPlActivity.class).putExtra("productid", "1"));
        RecyclerView rows = comments.findViewById(R.id.recyclerview);
        // The size of the backend's page 1 becomes the expected row count.
        int all = post("index/own/discuss", "productid", "1", "page", "1").getAsJsonArray("data").size();
        count(rows, all);
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        TestSupport.fault("index/own/discuss", "http");
        // A failed load-more shows the toast but keeps all rows and keeps the list visible.
        assertEquals("请稍后再试", toastAfter(((SmartRefreshLayout) comments.findViewById(R.id.refreshLayout))::autoLoadmore));
        assertEquals(all, rows.getAdapter().getItemCount());
        assertTrue(rows.isShown());
    }

    // ---- spec and quantity ----

    @Test
    public void buyWithAChosenSpecAndQuantityOpensTheConfirm() {
        TestSupport.newUser();
        Activity detail = detail("4");
        // tv_buy opens the spec sheet with 立即购买 as the commit label.
        click(detail, R.id.tv_buy);
        GoodsRulesActivity rules = open(GoodsRulesActivity.class);
        assertEquals("立即购买", text(rules, R.id.btn_commit));
        assertEquals("¥199.00", text(rules, R.id.tv_money));
        RecyclerView groups = rules.findViewById(R.id.recyclerView);
        assertRows(groups, R.id.tv_title, "颜色", "尺寸");
        // option(groups, 0, 1) is the second choice in the first spec group; its pick is shown in
        // tv_rules together with the default from the other group.
        click(option(groups, 0, 1));
        waitUntil(() -> "黑色 28cm".equals(text(rules, R.id.tv_rules)));
        assertFalse(option(groups, 0, 0).isSelected());
        assertTrue(option(groups, 0, 1).isSelected());
        click(option(groups, 1, 1));
        // The backend's answer for rule ids 402,412 supplies the stock and rule id that the screen
        // must reflect.
        JsonObject sku = sku("4", "402,412");
        waitUntil(() -> "黑色 32cm".equals(text(rules, R.id.tv_rules)));
        assertEquals("¥239.00", text(rules, R.id.tv_money));
        assertEquals("库存" + sku.get("store").getAsString() + "件", text(rules, R.id.tv_num));
        // The quantity starts at 1, so two presses of plus give 3.
        click(rules, R.id.edit_goods_plus);
        click(rules, R.id.edit_goods_plus);
        assertEquals("3", text(rules, R.id.edit_goods_num));
        click(rules, R.id.btn_commit);
        assertTrue(rules.isFinishing());

        ZyGoodsConfirmActivity confirm = open(ZyGoodsConfirmActivity.class);
        assertEquals(sku.get("product_rule_id").getAsString(), confirm.getIntent().getStringExtra("product_rule_id"));
        waitUntil(() -> text(confirm, R.id.tv_total_money).length() > 0);
        assertEquals("黑色 32cm", text(confirm, R.id.tv_rules));
        // The total is the unit price times the quantity: 239.00 × 3 = 717.00.
        assertEquals("¥717.00", text(confirm, R.id.tv_total_money));
    }

    @Test
    public void quantityStaysWithinStockAndAddToCartFillsTheBackendCart() {
        // Without a user, adding to the cart goes to LoginActivity first.
        Activity detail = detail("8");
        click(detail, R.id.tv_add_cart);
        open(LoginActivity.class);

        String uid = TestSupport.newUser();
        click(detail, R.id.tv_add_cart);
        GoodsRulesActivity rules = open(GoodsRulesActivity.class);
        assertEquals("加入购物车", text(rules, R.id.btn_commit));
        String store = sku("8", "801").get("store").getAsString();
        assertEquals("库存" + store + "件", text(rules, R.id.tv_num));
        // Minus at quantity 1 leaves it at 1.
        click(rules, R.id.edit_goods_sub);
        assertEquals("1", text(rules, R.id.edit_goods_num));
        // The loop runs store + 1 times; starting from 1, the quantity must stop at the stock
        // figure.
        for (int i = 0; i <= Integer.parseInt(store); i++) {
            click(rules, R.id.edit_goods_plus);
        }
        assertEquals(store, text(rules, R.id.edit_goods_num));
        assertEquals("加入购物车成功", toastAfter(() -> click(rules, R.id.btn_commit)));
        assertTrue(rules.isFinishing());
        // The default sku of goods 8 is rule 8001, and the cart line holds the full stock as its
        // num.
        assertEquals("8001", str(cart(uid), 0, "product_rule_id"));
        assertEquals(store, str(cart(uid), 0, "num"));

        click(detail, R.id.tv_add_cart);
        GoodsRulesActivity again = open(GoodsRulesActivity.class);
        // The cart already holds the whole stock, so adding one more is refused with 库存不足; the
        // sheet stays open and the cart line is unchanged.
        assertEquals("库存不足", toastAfter(() -> click(again, R.id.btn_commit)));
        assertFalse(again.isFinishing());
        assertEquals(store, str(cart(uid), 0, "num"));
    }

    @Test
    public void specSheetKeepsTheChoiceOnRebindAndDropsFailedOrLateReplies() {
        TestSupport.newUser();
        Activity detail = detail("4");
        click(detail, R.id.tv_buy);
        GoodsRulesActivity rules = open(GoodsRulesActivity.class);
        RecyclerView groups = rules.findViewById(R.id.recyclerView);
        click(option(groups, 0, 1));
        waitUntil(() -> "黑色 28cm".equals(text(rules, R.id.tv_rules)));
        // Rebinding every group must keep the earlier choice selected.
        groups.getAdapter().notifyDataSetChanged();
        assertFalse(option(groups, 0, 0).isSelected());
        assertTrue(option(groups, 0, 1).isSelected());
        // A rebound group keeps one item decoration on its inner list, so rebinding does not stack
        // decorations.
        assertEquals(1, ((RecyclerView) row(groups, 0).findViewById(R.id.recyclerView)).getItemDecorationCount());

        TestSupport.fault("index/own/chooseRule", "http");
        // With the "http" fault set, picking an option gives the 请稍后再试 toast.
        assertEquals("请稍后再试", toastAfter(() -> click(option(groups, 1, 1))));
        click(rules, R.id.btn_commit);
        // The confirm screen must still receive the rule id the backend gives for 402,412.
        assertEquals(sku("4", "402,412").get("product_rule_id").getAsString(),
                open(ZyGoodsConfirmActivity.class).getIntent().getStringExtra("product_rule_id"));

        click(detail, R.id.tv_buy);
        ActivityController<GoodsRulesActivity> again = openController(GoodsRulesActivity.class);
        TestSupport.fault("index/own/chooseRule", "slow");
        click(option(again.get().findViewById(R.id.recyclerView), 0, 1));
        // The controller is removed from opened because it is destroyed here, before tearDown
        // runs.
        opened.remove(again);
        // The sheet is destroyed while the slow reply is still pending.
        again.pause().stop().destroy();
        long late = System.currentTimeMillis() + 1800;
        // Waits 1800 ms so the delayed reply lands after the sheet is gone; the test passes only
        // if nothing fails when it does.
        waitUntil(() -> System.currentTimeMillis() > late);
    }

    // ---- cart ----

    @Test
    public void cartChangesQuantityOnTheBackendAndChecksOutTheSelection() {
        String uid = TestSupport.newUser();
        // addcar returns the new cart line's id, which the confirm intent must later carry.
        String nuts = addCart(uid, "1001", "1");
        addCart(uid, "2001", "1");
        click(detail("1"), R.id.btn_cart);
        ShopcartActivity cart = open(ShopcartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recyCart);
        count(rows, 2);
        assertRows(rows, R.id.tv_name, "每日坚果混合礼盒", "海南贵妃芒果");
        // Plus on a cart row updates the backend's num for that line, not just the number on
        // screen.
        click(row(rows, 0).findViewById(R.id.edit_goods_plus));
        waitUntil(() -> "2".equals(texts(rows, R.id.edit_goods_num).get(0)));
        assertEquals("2", str(cart(uid), 0, "num"));
        click(row(rows, 0).findViewById(R.id.edit_goods_sub));
        waitUntil(() -> "1".equals(texts(rows, R.id.edit_goods_num).get(0)));
        // A second minus at quantity 1 keeps both rows at 1.
        click(row(rows, 0).findViewById(R.id.edit_goods_sub));
        assertRows(rows, R.id.edit_goods_num, "1", "1");
        assertEquals("1", str(cart(uid), 0, "num"));

        click(row(rows, 0).findViewById(R.id.iv_selector));
        // Selecting one row sets the button to 结算(1) and the sum to that row's price, 99.00.
        assertEquals("结算(1)", text(cart, R.id.commit));
        assertEquals("¥99.00", text(cart, R.id.sum_money));
        click(cart, R.id.commit);
        ShopcartConfirmActivity confirm = open(ShopcartConfirmActivity.class);
        // The selected cart line ids reach the confirm screen as a bracketed list in the "cardid"
        // extra.
        assertEquals("[" + nuts + "]", confirm.getIntent().getStringExtra("cardid"));
        count(confirm.findViewById(R.id.recyclerview), 1);
        assertRows(confirm.findViewById(R.id.recyclerview), R.id.tv_goods_name, "每日坚果混合礼盒");
        assertEquals("99.00", text(confirm, R.id.tv_total_money));
    }

    @Test
    public void deletingNeedsASelectionAndEmptiesTheBackendCart() {
        String uid = TestSupport.newUser();
        addCart(uid, "1001", "1");
        addCart(uid, "2001", "1");
        ShopcartActivity cart = start(ShopcartActivity.class, intent(ShopcartActivity.class));
        RecyclerView rows = cart.findViewById(R.id.recyCart);
        count(rows, 2);
        // With nothing selected, checking out starts no activity.
        click(cart, R.id.commit);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // title_tv_r switches the cart into delete mode: the button reads 删除 and the sum is
        // hidden.
        click(cart, R.id.title_tv_r);
        assertEquals("删除", text(cart, R.id.commit));
        assertFalse(cart.findViewById(R.id.sum_money).isShown());
        int toasts = ShadowToast.shownToastCount();
        click(cart, R.id.commit);
        // Deleting with nothing selected shows no toast and leaves both backend lines in place.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(2, cart(uid).size());
        click(row(rows, 1).findViewById(R.id.iv_selector));
        // Only the selected second line, 海南贵妃芒果, is deleted, on screen and on the backend.
        assertEquals("删除成功", toastAfter(() -> click(cart, R.id.commit)));
        assertRows(rows, R.id.tv_name, "每日坚果混合礼盒");
        assertEquals(1, cart(uid).size());
        click(cart, R.id.all_select);
        assertEquals("删除成功", toastAfter(() -> click(cart, R.id.commit)));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, cart(uid).size());
        // A cart screen opened on an empty cart shows the 购物车还是空的 toast.
        assertEquals("购物车还是空的", toastAfter(() -> start(ShopcartActivity.class, intent(ShopcartActivity.class))));
    }

    @Test
    public void cartKeepsOneListWhenRecreatedAndReportsAFailedLoad() {
        String uid = TestSupport.newUser();
        addCart(uid, "1001", "1");
        ActivityController<ShopcartActivity> cart = controller(ShopcartActivity.class, intent(ShopcartActivity.class));
        // Recreating the activity must not add a second ShopcartFragment, which the loop below
        // counts.
        cart.recreate();
        count(cart.get().findViewById(R.id.recyCart), 1);
        int lists = 0;
        for (Fragment f : cart.get().getSupportFragmentManager().getFragments()) {
            lists += f instanceof ShopcartFragment ? 1 : 0;
        }
        assertEquals(1, lists);

        TestSupport.fault("index/own/car", "http");
        // With the "http" fault set on the cart endpoint, opening the cart gives the 请稍后再试 toast.
        assertEquals("请稍后再试", toastAfter(() -> start(ShopcartActivity.class, intent(ShopcartActivity.class))));
    }

    // ---- confirm and pay ----

    @Test
    public void buyNowShowsTheDefaultAddressAndPaysByBalance() {
        String uid = TestSupport.newUser();
        // Status "1" makes this address the default one that the confirm screen shows.
        addAddress(uid, "张三", "1");
        // The stock is read before buying, so the decrease can be checked after payment.
        int store = sku("1", "101").get("store").getAsInt();
        ZyGoodsConfirmActivity confirm = start(ZyGoodsConfirmActivity.class, buyIntent("1001", "2"));
        waitUntil(() -> text(confirm, R.id.tv_total_money).length() > 0);
        assertEquals("张三", text(confirm, R.id.tv_address_name));
        assertEquals("浙江省杭州市西湖区文三路1号", text(confirm, R.id.tv_address_address));
        assertEquals("750g", text(confirm, R.id.tv_rules));
        // Two items at 99.00 give 198.00.
        assertEquals("¥198.00", text(confirm, R.id.tv_total_money));

        click(confirm, R.id.btn_commit);
        PopupWindow pay = payWindow();
        assertEquals("¥198.00", ((TextView) pay.getContentView().findViewById(R.id.tv_money)).getText().toString());
        assertEquals("余额(1000.00元)", ((TextView) pay.getContentView().findViewById(R.id.tv_yuE)).getText().toString());
        assertEquals("支付成功", toastAfter(() -> pay(pay, R.id.ll_pay_yuE)));
        assertEquals("待发货", text(orderDetail(confirm), R.id.tv_status));
        // Paying by balance takes 198.00 from the 1000.00 balance shown in the pay window, leaving
        // 802.00.
        assertEquals("802.00", money(uid));
        assertEquals(store - 2, sku("1", "101").get("store").getAsInt());
        assertEquals(1, orders(uid).size());
        // A paid order has status "1" and the screen shows 待发货.
        assertEquals("1", str(orders(uid), 0, "status"));
    }

    @Test
    public void buyNowMakesTheOrderOnceAndAlipayLeavesItUnpaid() {
        String uid = TestSupport.newUser();
        addAddress(uid, "李四", "1");
        ZyGoodsConfirmActivity confirm = start(ZyGoodsConfirmActivity.class, buyIntent("2001", "1"));
        waitUntil(() -> text(confirm, R.id.tv_total_money).length() > 0);
        click(confirm, R.id.btn_commit);
        PopupWindow first = payWindow();
        // iv_finish closes the pay window without paying.
        click(first.getContentView().findViewById(R.id.iv_finish));
        assertFalse(first.isShowing());
        click(confirm, R.id.btn_commit);
        PopupWindow second = payWindow();
        assertTrue(second != first);
        // Committing again opens a new window but creates no second order.
        assertEquals(1, orders(uid).size());

        // The ll_pay_zfb path reports 取消支付; the order stays at status "0" and the balance is
        // untouched.
        assertEquals("取消支付", toastAfter(() -> pay(second, R.id.ll_pay_zfb)));
        assertEquals("待付款", text(orderDetail(confirm), R.id.tv_status));
        assertEquals("0", str(orders(uid), 0, "status"));
        assertEquals("1000.00", money(uid));
    }

    @Test
    public void cartCheckoutEmptiesTheCartAndPaysByBalance() {
        String uid = TestSupport.newUser();
        addAddress(uid, "王五", "1");
        addCart(uid, "1001", "1");
        addCart(uid, "3001", "2");
        ShopcartActivity cart = start(ShopcartActivity.class, intent(ShopcartActivity.class));
        RecyclerView rows = cart.findViewById(R.id.recyCart);
        count(rows, 2);
        click(cart, R.id.all_select);
        // The button counts items, not lines: 1 + 2 = 3.
        assertEquals("结算(3)", text(cart, R.id.commit));
        click(cart, R.id.commit);
        ShopcartConfirmActivity confirm = open(ShopcartConfirmActivity.class);
        count(confirm.findViewById(R.id.recyclerview), 2);
        assertRows(confirm.findViewById(R.id.recyclerview), R.id.tv_num, "x1", "x2");
        assertEquals("王五", text(confirm, R.id.tv_address_name));
        assertEquals("共3件商品  合计", text(confirm, R.id.tv_total_num));
        assertEquals("355.00", text(confirm, R.id.tv_total_money));

        // Committing makes the order and empties the cart, so the cart screen still open below
        // reloads and shows its empty toast while the pay window opens.
        assertEquals("购物车还是空的", toastAfter(() -> click(confirm, R.id.btn_commit)));
        PopupWindow pay = payWindow();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, cart(uid).size());
        assertEquals("支付成功", toastAfter(() -> pay(pay, R.id.ll_pay_yuE)));
        assertEquals("待发货", text(orderDetail(confirm), R.id.tv_status));
        // 1000.00 − 355.00 = 645.00.
        assertEquals("645.00", money(uid));
    }

    @Test
    public void cartConfirmNeedsAnAddressAndWeChatLeavesTheOrderUnpaid() {
        String uid = TestSupport.newUser();
        String carid = addCart(uid, "2001", "1");
        ShopcartConfirmActivity confirm = start(ShopcartConfirmActivity.class,
                intent(ShopcartConfirmActivity.class).putExtra("cardid", "[" + carid + "]").putExtra("num", 1));
        waitUntil(() -> text(confirm, R.id.tv_total_money).length() > 0);
        // With no address, the add-address row is shown and committing is refused before any order
        // is made.
        assertTrue(confirm.findViewById(R.id.rl_add_address).isShown());
        assertEquals("请选择收货地址", toastAfter(() -> click(confirm, R.id.btn_commit)));
        assertEquals(0, orders(uid).size());

        addAddress(uid, "赵六", "1");
        addAddress(uid, "孙八", "0");
        click(confirm, R.id.ll_address);
        AddressListActivity list = open(AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        count(rows, 2);
        // Picking a row finishes the address list with its result, which deliver() hands back to
        // the confirm screen.
        click(row(rows, 1));
        deliver(confirm, list);
        assertEquals("孙八", text(confirm, R.id.tv_address_name));
        click(confirm, R.id.btn_commit);
        // The ll_pay_wx path reports 支付失败 and leaves the order unpaid.
        assertEquals("支付失败", toastAfter(() -> pay(payWindow(), R.id.ll_pay_wx)));
        assertEquals("待付款", text(orderDetail(confirm), R.id.tv_status));
        assertEquals("0", str(orders(uid), 0, "status"));
        String orderid = str(orders(uid), 0, "orderid");
        // The order keeps the picked address 孙八, not the default 赵六.
        assertEquals("孙八", post("index/own/orderDetail", "uid", uid, "orderid", orderid)
                .getAsJsonObject("data").getAsJsonObject("address").get("name").getAsString());
        assertEquals("1000.00", money(uid));
        // The cart line is gone even though the order was not paid.
        assertEquals(0, cart(uid).size());
    }

    @Test
    public void confirmScreensShowAFailedLoadAndKeepTheOrdersAddress() {
        String uid = TestSupport.newUser();
        // With the "http" fault set on sureOrder, the confirm screen shows the retry view.
        TestSupport.fault("index/own/sureOrder", "http");
        ZyGoodsConfirmActivity failed = start(ZyGoodsConfirmActivity.class, buyIntent("1001", "1"));
        waitUntil(() -> shown(failed).contains("加载失败，点击重试"));

        addAddress(uid, "赵六", "1");
        addAddress(uid, "孙八", "0");
        ShopcartConfirmActivity confirm = start(ShopcartConfirmActivity.class, intent(ShopcartConfirmActivity.class)
                .putExtra("cardid", "[" + addCart(uid, "2001", "1") + "]").putExtra("num", 1));
        waitUntil(() -> text(confirm, R.id.tv_total_money).length() > 0);
        click(confirm, R.id.btn_commit);
        // Closing the pay window leaves the order already made.
        click(payWindow().getContentView().findViewById(R.id.iv_finish));
        click(confirm, R.id.ll_address);
        // Once the order exists, the address row opens nothing and the default address stays on
        // screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("赵六", text(confirm, R.id.tv_address_name));
    }

    // ---- addresses ----

    @Test
    public void addressAddedFromTheConfirmScreenIsPickedBackIntoIt() {
        String uid = TestSupport.newUser();
        ZyGoodsConfirmActivity confirm = start(ZyGoodsConfirmActivity.class, buyIntent("1001", "1"));
        waitUntil(() -> text(confirm, R.id.tv_total_money).length() > 0);
        assertEquals("请选择收货地址", toastAfter(() -> click(confirm, R.id.btn_commit)));
        click(confirm, R.id.ll_address);
        ActivityController<AddressListActivity> listCtl = openController(AddressListActivity.class);
        AddressListActivity list = listCtl.get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // A new user has no addresses, so the list shows the empty view.
        waitUntil(() -> shown(list).contains("暂无数据"));
        click(list, R.id.btn_add);
        // The list is stopped while the edit screen is open, and restarted afterwards as if the
        // user had come back to it.
        listCtl.pause().stop();
        AddressEditActivity edit = open(AddressEditActivity.class);
        assertEquals("新增地址", text(edit, R.id.title_content));
        type(edit, R.id.et_name, "钱七");
        type(edit, R.id.et_phone, "13911112222");
        type(edit, R.id.et_address_detail, "中山路1号");
        click(edit, R.id.tv_address);
        // The region dialog is confirmed with its default choice, which fills tv_address.
        click(button(ShadowDialog.getLatestDialog(), "确定"));
        assertEquals("北京市北京市东城区", text(edit, R.id.tv_address));
        assertEquals("添加成功", toastAfter(() -> click(edit, R.id.btn_save)));
        assertTrue(edit.isFinishing());
        assertEquals("钱七", str(addresses(uid), 0, "name"));
        // The first address a user saves becomes the default, with status "1".
        assertEquals("1", str(addresses(uid), 0, "status"));

        listCtl.restart().resume();
        count(rows, 1);
        // The row joins the region text and the detail line after the 收货地址： label.
        assertRows(rows, R.id.tv_address_location, "收货地址：北京市北京市东城区中山路1号");
        click(row(rows, 0));
        deliver(confirm, list);
        assertEquals("钱七", text(confirm, R.id.tv_address_name));
        assertEquals("13911112222", text(confirm, R.id.tv_address_phone));
        assertEquals("中山路1号", text(confirm, R.id.tv_address_address));
    }

    @Test
    public void addressesAreEditedMadeDefaultDeletedAndChecked() {
        String uid = TestSupport.newUser();
        addAddress(uid, "甲", "1");
        String second = addAddress(uid, "乙", "0");
        // With "code" 0, clicking a row does not finish the list, which is checked below.
        ActivityController<AddressListActivity> listCtl = controller(AddressListActivity.class,
                intent(AddressListActivity.class).putExtra("code", 0));
        AddressListActivity list = listCtl.get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        count(rows, 2);
        assertRows(rows, R.id.tv_address_name, "甲", "乙");
        assertTrue(row(rows, 0).findViewById(R.id.iv_select).isSelected());
        click(row(rows, 1));
        assertFalse(list.isFinishing());

        click(row(rows, 1).findViewById(R.id.iv_address_edit));
        listCtl.pause().stop();
        AddressEditActivity edit = open(AddressEditActivity.class);
        assertEquals("编辑地址", text(edit, R.id.title_content));
        assertEquals("乙", text(edit, R.id.et_name));
        // A name of one space is refused with 请输入收货人.
        type(edit, R.id.et_name, " ");
        assertEquals("请输入收货人", toastAfter(() -> click(edit, R.id.btn_save)));
        type(edit, R.id.et_name, "丙");
        // A seven-digit phone number is refused with 请输入正确的手机号.
        type(edit, R.id.et_phone, "1391111");
        assertEquals("请输入正确的手机号", toastAfter(() -> click(edit, R.id.btn_save)));
        type(edit, R.id.et_phone, "13933334444");
        assertEquals("修改成功", toastAfter(() -> click(edit, R.id.btn_save)));
        assertEquals("丙", str(addresses(uid), 1, "name"));
        listCtl.restart().resume();
        // The edited row keeps its place: 甲 first, 丙 second.
        waitUntil(() -> Arrays.asList("甲", "丙").equals(texts(rows, R.id.tv_address_name)));

        // Making 丙 the default moves it to the top, selects its mark, and sets status "1" on the
        // backend.
        assertEquals("已设为默认地址", toastAfter(() -> click(row(rows, 1).findViewById(R.id.iv_select))));
        waitUntil(() -> Arrays.asList("丙", "甲").equals(texts(rows, R.id.tv_address_name)));
        assertTrue(row(rows, 0).findViewById(R.id.iv_select).isSelected());
        assertEquals(second, str(addresses(uid), 0, "id"));
        assertEquals("1", str(addresses(uid), 0, "status"));
        // Row 1 is now 甲, which is deleted on screen and on the backend.
        assertEquals("删除成功", toastAfter(() -> click(row(rows, 1).findViewById(R.id.iv_address_del))));
        count(rows, 1);
        assertEquals(1, addresses(uid).size());

        click(list, R.id.btn_add);
        AddressEditActivity add = open(AddressEditActivity.class);
        type(add, R.id.et_name, "丁");
        type(add, R.id.et_phone, "13955556666");
        // Region, then detail line, are checked in that order; neither failed save adds an
        // address.
        assertEquals("请选择所在地区", toastAfter(() -> click(add, R.id.btn_save)));
        click(add, R.id.tv_address);
        click(button(ShadowDialog.getLatestDialog(), "确定"));
        assertEquals("请输入详细地址", toastAfter(() -> click(add, R.id.btn_save)));
        assertEquals(1, addresses(uid).size());
    }

    // ---- steps through the screens ----

    private <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // Every activity built here is recorded in opened so that tearDown destroys it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Like TestSupport.follow, but waits for the start and keeps the controller for tearDown. */
    private <T extends Activity> ActivityController<T> openController(Class<T> type) {
        // Starts that follow an asynchronous reply are waited for; peek does not consume the
        // intent that the next line takes.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return controller(type, intent);
    }

    private <T extends Activity> T open(Class<T> type) {
        return openController(type).get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * num is put as a String extra, unlike the int "num" passed to ShopcartConfirmActivity.
     */
    private static Intent buyIntent(String ruleId, String num) {
        return intent(ZyGoodsConfirmActivity.class).putExtra("product_rule_id", ruleId).putExtra("num", num);
    }

    private View selfRunTab() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main, R.id.tv_center);
        // The self-run page sits two fragment managers deep: the CenterFragment on the home
        // screen, then its child ZyFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CenterFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof ZyFragment) {
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError("no 自营 page");
    }

    private Activity detail(String goodsid) {
        Activity detail = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goodsid", goodsid));
        // scrollView shows only once the detail has loaded, so callers can read its texts right
        // away.
        waitUntil(() -> detail.findViewById(R.id.scrollView).isShown());
        return detail;
    }

    private static void sortBy(Activity list, int tab) {
        click(list, tab);
        // Waits until the sorted list again holds four rows.
        count(list.findViewById(R.id.recyclerview2), 4);
    }

    private static View option(RecyclerView groups, int group, int position) {
        // Each spec group row holds its own inner recyclerView of options; the option label is
        // tv_goods_rules.
        return row(row(groups, group).findViewById(R.id.recyclerView), position).findViewById(R.id.tv_goods_rules);
    }

    private static void deliver(Activity confirm, Activity list) {
        assertTrue(list.isFinishing());
        // Results are not passed between activities automatically here, so the list's result code
        // and data are handed to the confirm screen and the looper is run to handle them.
        shadowOf(confirm).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow payWindow() {
        // The latest popup may be an earlier one that was dismissed, so the wait is for one that
        // is showing.
        waitUntil(() -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void pay(PopupWindow window, int way) {
        // Picks the pay method first, then commits in the same window.
        click(window.getContentView().findViewById(way));
        click(window.getContentView().findViewById(R.id.btn_commit));
    }

    /** Every pay outcome closes the confirm screen and opens the order's detail. */
    private ZyOrderDetailActivity orderDetail(Activity confirm) {
        // Payment finishes the confirm screen before the order detail starts; idling runs the
        // posted start.
        waitUntil(confirm::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        ZyOrderDetailActivity order = open(ZyOrderDetailActivity.class);
        waitUntil(() -> text(order, R.id.tv_status).length() > 0);
        return order;
    }

    private static Button button(Dialog dialog, String label) {
        // A breadth-first walk: child views are added to the list while it is being iterated, so
        // the loop ends once every view has been visited.
        List<View> all = new ArrayList<>(Arrays.asList(dialog.getWindow().getDecorView()));
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
                return (Button) v;
            }
            for (int j = 0; v instanceof ViewGroup && j < ((ViewGroup) v).getChildCount(); j++) {
                all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static String toastAfter(Runnable action) {
        // Counting toasts instead of reading the text means a repeat of the same message is still
        // seen as a new toast.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Idling first applies pending adapter changes; a position not yet bound is scrolled to
        // and bound before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void count(View list, int n) {
        waitUntil(() -> ((RecyclerView) list).getAdapter().getItemCount() == n);
    }

    private static List<String> texts(View list, int id) {
        List<String> out = new ArrayList<>();
        // Reads every adapter position, scrolling to each one through row() when needed.
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void assertRows(View list, int id, String... expected) {
        assertEquals(Arrays.asList(expected), texts(list, id));
    }

    // ---- the backend's state ----

    private static String str(JsonArray a, int i, String key) {
        return a.get(i).getAsJsonObject().get(key).getAsString();
    }

    private static JsonObject sku(String goodsid, String ruleids) {
        // ruleids is the comma-joined list of chosen option ids; data holds that sku's price,
        // store and product_rule_id.
        return post("index/own/chooseRule", "productid", goodsid, "ruleid", ruleids).getAsJsonObject("data");
    }

    private static String addCart(String uid, String ruleId, String num) {
        // The returned data is the new cart line's id.
        return post("index/own/addcar", "uid", uid, "product_rule_id", ruleId, "num", num).get("data").getAsString();
    }

    private static JsonArray cart(String uid) {
        return post("index/own/car", "uid", uid).getAsJsonArray("data");
    }

    private static String addAddress(String uid, String name, String status) {
        // Every address gets the same region and street, which the confirm screen shows as
        // 浙江省杭州市西湖区文三路1号; status "1" marks it as the default.
        return post("index/own/addaddress", "uid", uid, "province", "浙江省", "city", "杭州市", "county", "西湖区",
                "address", "文三路1号", "name", name, "phone", "13900000000", "status", status).get("data").getAsString();
    }

    private static JsonArray addresses(String uid) {
        return post("index/own/address", "uid", uid).getAsJsonArray("data");
    }

    private static JsonArray orders(String uid) {
        // Page 1 with type "0" and style "0"; the tests read the size, status and orderid from it.
        return post("index/own/myOrder", "uid", uid, "page", "1", "type", "0", "style", "0").getAsJsonArray("data");
    }

    private static String money(String uid) {
        // The balance is read as a two-decimal string such as 1000.00.
        return post("index/score/mybag", "uid", uid).getAsJsonObject("data").get("money").getAsString();
    }
}
