/*
 * Tests the membership level screen (choosing a level, paying from the balance, Alipay or WeChat,
 * the rules page) and the header, menu rows and article grid of MainActivity's "my" tab. A local
 * myCentre helper opens MainActivity on that tab and waits until the header shows an expected
 * text. Payment runs through the popup the pay button opens, and results are checked as toasts and
 * against index/login/center. The menu test first drains queued intents, then checks which
 * activity each row starts, first logged out and then logged in.
 */
package com.dralero.wdg.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.LevelRechargeActivity;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.login.LoginActivity;
import com.dralero.wdg.ui.activity.my.AccountActivity;
import com.dralero.wdg.ui.activity.my.CollectionActivity;
import com.dralero.wdg.ui.activity.my.KanActivity;
import com.dralero.wdg.ui.activity.my.LevelWebViewActivity;
import com.dralero.wdg.ui.activity.my.MyDaiKaiMenuWebViewActivity;
import com.dralero.wdg.ui.activity.my.MyFightActivity;
import com.dralero.wdg.ui.activity.my.MyKfActivity;
import com.dralero.wdg.ui.activity.my.MyQuanActivity;
import com.dralero.wdg.ui.activity.my.MySyActivity;
import com.dralero.wdg.ui.activity.my.PersonActivity;
import com.dralero.wdg.ui.activity.my.SettingActivity;
import com.dralero.wdg.ui.activity.my.ShopRz1Activity;
import com.dralero.wdg.ui.activity.my.jf.MyJfActivity;
import com.dralero.wdg.ui.activity.my.partner.MyPartnerActivity;
import com.dralero.wdg.ui.activity.my.qydl.QuDai1Activity;
import com.dralero.wdg.ui.activity.ht.MyHtActivity;
import com.dralero.wdg.ui.activity.order.OrderActivity;
import com.dralero.wdg.ui.activity.shopcart.ShopcartActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.text;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The membership level (list, balance / Alipay / WeChat payment, rules) and the user centre
 * (MyFragment's header, its menu rows and the article grid).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelCentreTest {

    @Before
    public void setUp() {
        // Every test posts to the backend before it opens a screen, so the server has to be ready.
        TestSupport.awaitServer();
    }

    /** MainActivity on its "my" tab, once the header shows the backend's user. */
    private static ActivityController<MainActivity> myCentre(String expected) {
        // The controller is returned rather than the activity, so a test can pause and resume
        // MainActivity around a payment.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_my);
        waitUntil(() -> shown(main.get()).contains(expected));
        return main;
    }

    private static String total(LevelRechargeActivity level) {
        // Reads the total shown in the bottom bar, which changes with the level that is picked.
        return ((TextView) level.findViewById(R.id.btLayout).findViewById(R.id.money)).getText().toString();
    }

    private static View item(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Robolectric does not lay out the list on its own. Measuring it 1080 wide and up to 4000
        // high, then laying it out, binds view holders so that findViewHolderForAdapterPosition
        // finds one for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void expectToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks a way to pay in the popup the pay button opens, and confirms. */
    private static void payWith(LevelRechargeActivity level, int way) {
        click(level, R.id.pay);
        // The pay button shows a popup, so the latest popup window is the one to pick a way to pay
        // in.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(way));
        click(pop.getContentView().findViewById(R.id.btn_commit));
    }

    private static String webData(Activity screen) {
        WebView web = screen.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static LevelRechargeActivity levels() {
        LevelRechargeActivity level = follow(LevelRechargeActivity.class);
        // The level list has loaded once its last level, "合伙人", appears.
        waitUntil(() -> shown(level).contains("合伙人"));
        return level;
    }

    @Test
    public void balancePaymentRaisesTheLevelShownInMyCentre() {
        String uid = TestSupport.newUser();
        ActivityController<MainActivity> main = myCentre("普通会员");
        click(main.get(), R.id.tv_vip);
        LevelRechargeActivity level = levels();
        // The levels and their prices are expected in this order, and the first level, 99.00, is
        // selected by default.
        assertTrue(shown(level).contains("VIP会员 | ￥99.00 | SVIP会员 | ￥299.00 | 合伙人 | ￥999.00"));
        assertEquals("￥99.00", total(level));

        click(item(level.findViewById(R.id.recyclerview), 1));
        assertEquals("￥299.00", total(level));
        // Pausing MainActivity here, then resuming it after the payment, is what makes its header
        // reload the new level.
        main.pause();
        payWith(level, R.id.ll_pay_yuE);
        expectToast("升级成功，您已是SVIP会员");
        assertTrue(level.isFinishing());

        JsonObject user = post("index/login/center", "uid", uid).getAsJsonObject("data");
        assertEquals("SVIP会员", user.get("levles").getAsString());
        // The new user's 1000.00 minus the 299.00 for SVIP leaves 701.00.
        assertEquals("701.00", user.get("money").getAsString());
        main.resume();
        waitUntil(() -> text(main.get(), R.id.tv_vip).equals("SVIP会员"));
    }

    @Test
    public void alipayAndWechatLeaveTheLevelUnpaidAndTheRulesShow() {
        String uid = TestSupport.newUser();
        click(myCentre("普通会员").get(), R.id.need);
        LevelRechargeActivity level = levels();
        payWith(level, R.id.ll_pay_zfb);
        // Alipay reports a cancel and WeChat a failure. Neither closes the screen, and the backend
        // keeps the old level and 1000.00.
        expectToast("支付宝支付取消！");
        payWith(level, R.id.ll_pay_wx);
        expectToast("支付失败！");
        assertFalse(level.isFinishing());
        JsonObject user = post("index/login/center", "uid", uid).getAsJsonObject("data");
        assertEquals("普通会员", user.get("levles").getAsString());
        assertEquals("1000.00", user.get("money").getAsString());

        click(level, R.id.title_iv_r);
        LevelWebViewActivity rules = follow(LevelWebViewActivity.class);
        assertTrue(shown(rules).contains("充值升级规则"));
        assertTrue(webData(rules).contains("SVIP会员：团队奖励开放"));
    }

    @Test
    public void levelAlreadyHeldShowsTheBackendsMessage() {
        String uid = TestSupport.newUser();
        // Buys level 1 for 99.00 through the backend, so the header shows "VIP会员" and the balance
        // is 901.00. Paying for the same level again must change neither.
        post("index/login/levelPay", "uid", uid, "type", "3", "account", "99.00", "levelid", "1");
        ActivityController<MainActivity> main = myCentre("VIP会员");
        click(main.get(), R.id.tv_vip);
        LevelRechargeActivity level = levels();
        payWith(level, R.id.ll_pay_yuE);
        expectToast("您已是VIP会员");
        assertFalse(level.isFinishing());
        JsonObject user = post("index/login/center", "uid", uid).getAsJsonObject("data");
        assertEquals("VIP会员", user.get("levles").getAsString());
        assertEquals("901.00", user.get("money").getAsString());
    }

    @Test
    public void headerShowsTheBackendUserAndTheGridOpensItsArticle() {
        String uid = TestSupport.newUser();
        MainActivity main = myCentre("普通会员").get();
        // tv_id is filled after the name does, so the test waits for it before comparing the
        // header with the backend.
        waitUntil(() -> !text(main, R.id.tv_id).isEmpty());
        JsonObject user = post("index/login/center", "uid", uid).getAsJsonObject("data");
        assertEquals(user.get("nickname").getAsString(), text(main, R.id.tv_username));
        assertEquals("ID：" + uid, text(main, R.id.tv_id));
        assertEquals("邀请码：" + user.get("code").getAsString(), text(main, R.id.tv_invite_code));
        ImageView avatar = main.findViewById(R.id.iv_tx);
        waitUntil(() -> avatar.getDrawable() != null);

        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Waits for the grid to have items before checking that it holds exactly four.
        item(grid, 0);
        assertEquals(4, grid.getAdapter().getItemCount());
        click(item(grid, 2));
        MyDaiKaiMenuWebViewActivity article = follow(MyDaiKaiMenuWebViewActivity.class);
        assertEquals("厨房好物种草", text(article, R.id.title_content));
        waitUntil(() -> text(article, R.id.title).equals("厨房好物种草"));
        // The article time has to be formatted as yyyy-MM-dd HH:mm:ss.
        assertTrue(text(article, R.id.time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(webData(article).contains("不粘锅"));
    }

    private static String next() {
        // Consumes one started intent and returns its class name, or null once none are queued.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void menuRowsOpenTheirScreensBehindTheLoginGate() {
        // Storing an empty user id makes the session logged out, so the header shows "个人中心" and
        // ll_order leads to LoginActivity.
        SharePrefUtils.saveUserId("");
        MainActivity main = myCentre("个人中心").get();
        // Drains the intents queued while MainActivity started up, so each next() below returns
        // the launch caused by the click just before it.
        while (next() != null) {
        }
        click(main, R.id.ll_order);
        assertEquals(LoginActivity.class.getName(), next());
        // These rows open their screens even without a login. The rows in the gated table open
        // theirs only after newUser logs a user in.
        Object[][] open = {{R.id.title_finish, SettingActivity.class}, {R.id.tv_vip, LevelRechargeActivity.class},
                {R.id.need, LevelRechargeActivity.class}, {R.id.ll_kf, MyKfActivity.class}, {R.id.ll_qydl, QuDai1Activity.class}};
        for (Object[] row : open) {
            click(main, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next());
        }

        TestSupport.newUser();
        Object[][] gated = {{R.id.ll_user, PersonActivity.class}, {R.id.ll_yhq, MyQuanActivity.class},
                {R.id.ll_collection, CollectionActivity.class}, {R.id.ll_order, OrderActivity.class},
                {R.id.ll_ht, MyHtActivity.class}, {R.id.ll_sy, MySyActivity.class}, {R.id.title_iv_r, ShopcartActivity.class},
                {R.id.ll_hhr, MyPartnerActivity.class}, {R.id.ll_jf, MyJfActivity.class}, {R.id.ll_kj, KanActivity.class},
                {R.id.ll_pt, MyFightActivity.class}, {R.id.ll_zh, AccountActivity.class}};
        for (Object[] row : gated) {
            click(main, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next());
        }
        click(main, R.id.ll_sjrz);
        // The merchant-application row starts its activity asynchronously, so the test waits until
        // a launch is queued.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ShopRz1Activity.class.getName(), next());
    }
}
