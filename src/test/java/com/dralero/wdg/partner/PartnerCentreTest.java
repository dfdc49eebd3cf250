/*
 * Covers the partner centre reached from MyFragment's partner row: fan counts by tier, fan orders
 * and earnings, promotions with sharing, and common questions, plus how these lists behave on
 * failed, empty or late answers. Fixtures are built through the backend: fan registers a user
 * under an invite code and logs it in, and buy places and pays an order from the fan's balance,
 * optionally taking it through receipt. Chained fan calls make tiers, since a fan of the current
 * user's code is first tier and a fan of that fan's code second tier.
 */
package com.dralero.wdg.partner;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.my.MySyActivity;
import com.dralero.wdg.ui.activity.my.partner.CommonQuestionActivity;
import com.dralero.wdg.ui.activity.my.partner.CommonQustDetailActivity;
import com.dralero.wdg.ui.activity.my.partner.FsOrderActivity;
import com.dralero.wdg.ui.activity.my.partner.MyFsActivity;
import com.dralero.wdg.ui.activity.my.partner.MyPartnerActivity;
import com.dralero.wdg.ui.activity.my.partner.TgActivity;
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
import org.robolectric.util.ReflectionHelpers;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.toast;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The partner centre, from MyFragment's partner row. */
@RunWith(RobolectricTestRunner.class)
public class PartnerCentreTest {

    /**
     * Seeded from the clock below 10,000,000 and incremented once per fan, so numbers differ
     * within a run and vary between runs.
     */
    private static int mobiles = (int) (System.nanoTime() / 1000 % 10000000);

    @Before
    public void setUp() {
        TestSupport.awaitServer();
    }

    /** Registers a user invited by the given code and returns it as the login answer's data. */
    private static JsonObject fan(String invicode) {
        // A counter of 4321 after the increment gives 13500004321; the 135 prefix keeps these
        // apart from InviteTest's numbers, which start with 136.
        String mobile = "135" + String.format("%08d", ++mobiles % 100000000);
        // The sendCode answer's data is the code itself, so registration needs no screen.
        String code = post("index/login/sendCode", "mobile", mobile).get("data").getAsString();
        post("index/login/register", "mobile", mobile, "code", code, "password", "123456", "invicode", invicode);
        return post("index/login/login", "username", mobile, "password", "123456").getAsJsonObject("data");
    }

    /** The fan buys one bag of nuts (99.00) with its balance; received when asked. */
    private static void buy(String uid, String addressId, boolean receive) {
        String order = post("index/own/orderAdd", "uid", uid, "product_rule_id", "1001", "num", "1", "addressid", addressId)
                .getAsJsonObject("data").get("orderid").getAsString();
        // Payment must report 200; receipt is requested only when receive is true, with tixing
        // sent before receive.
        assertEquals("200", post("index/yu/pay_own", "uid", uid, "orderid", order).get("code").getAsString());
        if (receive) {
            post("index/own/tixing", "uid", uid, "orderid", order);
            assertEquals("200", post("index/own/receive", "uid", uid, "orderid", order).get("code").getAsString());
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void partnerCentreShowsFansTheirOrdersAndEarnings() {
        TestSupport.newUser();
        // one registers with the current user's code and two with one's code, giving the user one
        // fan in each tier.
        JsonObject one = fan(SharePrefUtils.getUserCode());
        JsonObject two = fan(one.get("code").getAsString());
        String uid = one.get("uid").getAsString();
        String address = post("index/own/addaddress", "uid", uid, "name", "阿粉", "phone", "13500000000", "address", "中山路1号")
                .get("data").getAsString();
        // Both orders are placed by the first-tier fan, one received and one not, so the fan-order
        // list gets a row in each state.
        buy(uid, address, true);
        buy(uid, address, false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_my);
        click(main, R.id.ll_hhr);
        MyPartnerActivity partner = follow(MyPartnerActivity.class);

        click(partner, R.id.tv_sybb);
        MySyActivity sy = follow(MySyActivity.class);
        waitUntil(() -> shown(sy).contains("9.90"));

        click(partner, R.id.tv_wdfs);
        MyFsActivity fs = follow(MyFsActivity.class);
        waitUntil(() -> shown(fs).contains(one.get("nickname").getAsString()));
        assertEquals("一级粉丝（1）人", text(fs, R.id.tv_one_num));
        assertEquals("二级粉丝（1）人", text(fs, R.id.tv_two_num));
        assertEquals("累计粉丝量2人", text(fs, R.id.tv_fs_num));
        assertEquals("佣金：￥9.90", text(fs, R.id.tv_money));
        // tv_two_num switches the list to the second tier, which must show two and no longer one.
        click(fs, R.id.tv_two_num);
        waitUntil(() -> shown(fs).contains(two.get("nickname").getAsString()));
        assertTrue(!shown(fs).contains(one.get("nickname").getAsString()));

        click(partner, R.id.tv_fsdd);
        FsOrderActivity orders = follow(FsOrderActivity.class);
        // The sales count covers both orders; the list first holds rows in both states, and
        // tv_two_num filters it down to the single pending row.
        waitUntil(() -> "粉丝销量(2)".equals(text(orders, R.id.tv_one_num)));
        assertEquals("即将到账(4.95)", text(orders, R.id.tv_two_num));
        waitUntil(() -> shown(orders).contains("已到账") && shown(orders).contains("即将到账 |"));
        click(orders, R.id.tv_two_num);
        waitUntil(() -> !shown(orders).contains("已到账"));
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertTrue(shown(orders).contains("每日坚果混合礼盒"));

        click(partner, R.id.tv_kstg);
        TgActivity tg = follow(TgActivity.class);
        RecyclerView tgList = tg.findViewById(R.id.recyclerview);
        // Waits for three promotions and at least one bound row, because the share button is taken
        // from the first child view.
        waitUntil(() -> tgList.getAdapter().getItemCount() == 3 && tgList.getChildCount() > 0);
        click(tgList.getChildAt(0).findViewById(R.id.tv_share));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share link must carry the current user's invite code as its code parameter.
        assertTrue(ReflectionHelpers.<String>getField(share, "linkHref").contains("code=" + SharePrefUtils.getUserCode()));
        ShadowToast.reset();
        click(share.getContentView().findViewById(R.id.iv_friend));
        assertEquals("分享取消!", toast());

        click(partner, R.id.tv_cjwt);
        CommonQuestionActivity questions = follow(CommonQuestionActivity.class);
        RecyclerView qList = questions.findViewById(R.id.recyclerview);
        // Two bound rows are needed since the second is clicked; its detail screen gets detail_id
        // 2 and loads the answer as HTML data, not a URL.
        waitUntil(() -> qList.getAdapter().getItemCount() == 4 && qList.getChildCount() > 1);
        assertTrue(shown(questions).contains("如何成为合伙人？"));
        click(qList.getChildAt(1));
        CommonQustDetailActivity answer = follow(CommonQustDetailActivity.class);
        assertEquals("2", answer.getIntent().getStringExtra("detail_id"));
        WebView web = answer.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("佣金"));
    }

    @Test
    public void userWithoutFansSeesEmptyListsAndAnUnknownQuestionShowsTheMessage() {
        TestSupport.newUser();
        MyFsActivity fs = Robolectric.buildActivity(MyFsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFsActivity.class)).setup().get();
        waitUntil(() -> "一级粉丝（0）人".equals(text(fs, R.id.tv_one_num)));
        assertEquals(0, ((RecyclerView) fs.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        FsOrderActivity orders = Robolectric.buildActivity(FsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FsOrderActivity.class)).setup().get();
        waitUntil(() -> "粉丝销量(0)".equals(text(orders, R.id.tv_one_num)));

        ShadowToast.reset();
        // An unknown detail_id makes the detail screen toast the missing-question message during
        // setup.
        Robolectric.buildActivity(CommonQustDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonQustDetailActivity.class).putExtra("detail_id", "99")).setup();
        assertEquals("问题不存在", toast());
    }

    @Test
    public void fansListShowsFailuresKeepsItsRowsAndTakesNoLateTier() {
        TestSupport.newUser();
        JsonObject one = fan(SharePrefUtils.getUserCode());
        JsonObject two = fan(one.get("code").getAsString());
        String oneName = one.get("nickname").getAsString();
        // The first load fails; tapping the tier label retries and must then list the first-tier
        // fan.
        TestSupport.fault("index/score/myfen", "text");
        MyFsActivity fs = open(MyFsActivity.class);
        waitUntil(() -> shown(fs).contains("加载失败，点击重试"));
        click(fs, R.id.tv_one_num);
        waitUntil(() -> shown(fs).contains(oneName));

        TestSupport.fault("index/score/myfen", "http");
        // A failed load more keeps the rows already shown and leaves page at 1.
        TestSupport.loadMore(fs);
        assertTrue(shown(fs).contains(oneName));
        assertEquals(1, ReflectionHelpers.<Integer>getField(fs, "page").intValue());

        // The first-tier request is held back and the second tier chosen before it answers; once
        // the held answer is released, the first-tier fan must not reappear.
        TestSupport.fault("index/score/myfen", "slow");
        click(fs, R.id.tv_one_num);
        click(fs, R.id.tv_two_num);
        waitUntil(() -> shown(fs).contains(two.get("nickname").getAsString()));
        TestSupport.letSlowAnswerArrive();
        assertFalse(shown(fs).contains(oneName));
    }

    @Test
    public void questionsAndPromotionsLeaveLoadingOnFailuresAndKeepTheirRows() {
        TestSupport.newUser();
        // A failed first load shows the no-data text, and a refresh then fills four questions.
        TestSupport.fault("index/login/question", "code");
        CommonQuestionActivity questions = open(CommonQuestionActivity.class);
        waitUntil(() -> shown(questions).contains("暂无数据"));
        ((SmartRefreshLayout) questions.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView qList = questions.findViewById(R.id.recyclerview);
        waitUntil(() -> qList.getAdapter().getItemCount() == 4);
        TestSupport.fault("index/login/question", "http");
        // A failed load more must not put the failure text over the rows and keeps page at 1; an
        // empty next page adds nothing.
        TestSupport.loadMore(questions);
        assertFalse(shown(questions).contains("加载失败，点击重试"));
        assertEquals(1, ReflectionHelpers.<Integer>getField(questions, "page").intValue());
        TestSupport.fault("index/login/question", "nodata");
        TestSupport.loadMore(questions);
        assertEquals(4, qList.getAdapter().getItemCount());

        // Promotions follow the same pattern: failure text first, three rows after a refresh, none
        // added by an empty next page.
        TestSupport.fault("index/score/tui", "text");
        TgActivity tg = open(TgActivity.class);
        waitUntil(() -> shown(tg).contains("加载失败，点击重试"));
        ((SmartRefreshLayout) tg.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView tgList = tg.findViewById(R.id.recyclerview);
        waitUntil(() -> tgList.getAdapter().getItemCount() == 3);
        TestSupport.fault("index/score/tui", "nodata");
        TestSupport.loadMore(tg);
        assertEquals(3, tgList.getAdapter().getItemCount());
    }

    @Test
    public void partnerImageAnsweringAfterTheScreenIsClosedIsDropped() {
        // The screen is destroyed while its request is held back; releasing the answer afterwards
        // must not throw, which is all this test checks.
        TestSupport.fault("index/index/partner", "slow");
        Robolectric.buildActivity(MyPartnerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPartnerActivity.class)).setup().pause().stop().destroy();
        TestSupport.letSlowAnswerArrive();
    }
}
