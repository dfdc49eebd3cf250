/*
 * Drives the account, withdrawal, withdrawal-history and earnings screens in Robolectric against
 * the test backend, and compares what they show with direct backend calls made through
 * TestSupport.post. Most tests create a fresh user and bind an Alipay account through the backend
 * before opening a screen, because withdrawing needs a bound account. Navigation is followed by
 * consuming the intents the app starts, so each step opens the activity the previous click
 * launched. Paging tests use TestSupport.fault to make an endpoint misbehave, then check the list
 * keeps the rows it already has. Every test depends on setUp having waited for the server.
 */
package com.dralero.wdg.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.my.AccountActivity;
import com.dralero.wdg.ui.activity.my.BindZfbActivity;
import com.dralero.wdg.ui.activity.my.MySyActivity;
import com.dralero.wdg.ui.activity.my.SyActivity;
import com.dralero.wdg.ui.activity.my.TxActivity;
import com.dralero.wdg.ui.activity.my.TxHisActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import static com.dralero.wdg.TestSupport.myCentre;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.toast;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account, earnings and withdrawals, and binding an Alipay account, reached from the
 * my-centre tab of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Every test posts to the backend right away, so it has to be reachable before any test
        // body runs.
        TestSupport.awaitServer();
    }

    /** The activity the app started next, with its controller, so that it can be resumed again. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call checks a
        // different launch, in the order the app started them.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and it gets the launching
        // intent so its extras are available. Returning the controller lets a caller pause and
        // resume the screen later.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String toastAfter(View view) {
        // Clearing earlier toasts makes sure the returned text comes from this click and not from
        // an earlier one.
        ShadowToast.reset();
        click(view);
        return toast();
    }

    private static void waitText(Activity activity, int id, String text) {
        waitUntil(() -> text.equals(((TextView) activity.findViewById(id)).getText().toString()));
    }

    private static void waitShown(Activity activity, String text) {
        waitUntil(() -> shown(activity).contains(text));
    }

    private static void bindAlipay(String uid, String account) {
        // The backend returns the verification code in "data", so the test can bind without
        // reading any UI, and the bind must answer "200" or every later withdrawal step would
        // fail.
        String code = post("index/login/sendcode", "uid", uid).get("data").getAsString();
        assertEquals("200", post("index/login/bind", "uid", uid, "name", "张三", "alicode", account, "code", code)
                .get("code").getAsString());
    }

    private static String balance(String uid) {
        return post("index/score/mybag", "uid", uid).getAsJsonObject("data").get("money").getAsString();
    }

    private static JsonArray ming(String type) {
        // Reads page 1 of the seeded user "1"'s earnings detail for one type. When the code is
        // anything but "200", it returns an empty array so callers can compare sizes without a
        // null check.
        JsonObject answer = post("index/score/ming", "uid", "1", "type", type, "page", "1");
        return "200".equals(answer.get("code").getAsString()) ? answer.getAsJsonArray("data") : new JsonArray();
    }

    private static TxActivity withdrawScreen() {
        // Opens the withdrawal screen directly with an explicit intent, which skips the account
        // screen.
        return Robolectric.buildActivity(TxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TxActivity.class)).setup().get();
    }

    @Test
    public void withdrawFromMyAccountLowersTheBalanceAndShowsInTheHistory() {
        String uid = TestSupport.newUser();
        // A new user starts with 1000.00, as the wait below confirms, so after withdrawing 100 the
        // expected balance is 900.00.
        bindAlipay(uid, "zs@example.com");
        click(myCentre(), R.id.ll_zh);
        ActivityController<AccountActivity> controller = open(AccountActivity.class);
        AccountActivity account = controller.get();
        waitText(account, R.id.tv_ti_money, "1000.00");

        click(account, R.id.tv_tx);
        TxActivity tx = follow(TxActivity.class);
        waitText(tx, R.id.tv_zfb, "zs@example.com");
        type(tx, R.id.et_money, "100");
        assertEquals("提现申请已提交", toastAfter(tx.findViewById(R.id.btn_sure)));
        assertTrue(tx.isFinishing());
        assertEquals("900.00", balance(uid));
        // The account screen only shows the new 900.00 if it reloads its balance when resumed, and
        // pausing then resuming the controller is what triggers that.
        controller.pause().resume();
        waitText(account, R.id.tv_ti_money, "900.00");

        click(account, R.id.title_tv_r);
        TxHisActivity his = follow(TxHisActivity.class);
        // A new withdrawal appears under the first tab as "审核中". The second tab (tv2) has no
        // entries for this user, so it shows "暂无数据", and switching back has to load the first tab
        // again.
        waitShown(his, "审核中");
        assertTrue(shown(his).contains("100.00"));
        click(his, R.id.tv2);
        waitShown(his, "暂无数据");
        click(his, R.id.tv1);
        waitShown(his, "审核中");
    }

    @Test
    public void withdrawChecksTheAmountAndSubmitsOnce() {
        String uid = TestSupport.newUser();
        bindAlipay(uid, "13700000000");
        TxActivity tx = withdrawScreen();
        waitText(tx, R.id.tv_zfb, "13700000000");

        // This order covers each check before a valid submit: an empty amount first, then 5000,
        // which is more than the 1000.00 balance. In both cases the screen must stay open.
        assertEquals("请输入提现金额！", toastAfter(tx.findViewById(R.id.btn_sure)));
        type(tx, R.id.et_money, "5000");
        assertEquals("余额不足", toastAfter(tx.findViewById(R.id.btn_sure)));
        assertFalse(tx.isFinishing());

        type(tx, R.id.et_money, "10");
        // Idling the looper lets the amount typed just before reach the screen before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        View sure = tx.findViewById(R.id.btn_sure);
        sure.performClick();
        // ButterKnife takes clicks again after its next task; the answer is not in yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        sure.performClick();
        waitUntil(tx::isFinishing);
        // The two clicks submit 10 only once: 1000.00 − 10 = 990.00, and the withdrawal log holds
        // exactly one entry.
        assertEquals("990.00", balance(uid));
        assertEquals(1, post("index/score/txlog", "uid", uid, "type", "2", "page", "1").getAsJsonArray("data").size());
    }

    @Test
    public void accountAndEarningsShowWhatTheBackendHolds() {
        // The seeded user has commissions from its fans' paid orders.
        SharePrefUtils.saveUserId("1");
        // The two backend answers are fetched first, so the screen's values can be compared with
        // them field by field.
        JsonObject bag = post("index/score/mybag", "uid", "1").getAsJsonObject("data");
        JsonObject earned = post("index/score/myReceive", "uid", "1").getAsJsonObject("data");
        MainActivity main = myCentre();
        click(main, R.id.ll_zh);
        AccountActivity account = follow(AccountActivity.class);
        waitText(account, R.id.tv_ti_money, bag.get("money").getAsString());
        assertEquals(bag.get("ru").getAsString(), ((TextView) account.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(bag.get("yu").getAsString(), ((TextView) account.findViewById(R.id.tv_wei_money)).getText().toString());
        waitText(account, R.id.tv_yjfl, earned.get("fen").getAsString());
        // rows[i] is matched to keys[i]; for example, tv_yjfl must show the "fen" value. The same
        // keys in the same order are reused below for the earnings rows of MySyActivity.
        int[] rows = {R.id.tv_byyg, R.id.tv_jrsy, R.id.tv_syjs, R.id.tv_yjfl, R.id.tv_tdjl, R.id.tv_dljl};
        String[] keys = {"y_now_month", "now_today", "last_month", "fen", "tuan", "dai"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(earned.get(keys[i]).getAsString(), ((TextView) account.findViewById(rows[i])).getText().toString());
        }

        click(account, R.id.ll_yjfl);
        SyActivity fromAccount = follow(SyActivity.class);
        // The first-level reward row opens the detail screen with type 4 and passes the amount it
        // showed as "money".
        assertEquals(4, fromAccount.getIntent().getIntExtra("type", 0));
        assertEquals(earned.get("fen").getAsString(), fromAccount.getIntent().getStringExtra("money"));

        click(main, R.id.ll_sy);
        MySyActivity mySy = follow(MySyActivity.class);
        waitText(mySy, R.id.tv_dljl, earned.get("dai").getAsString());
        int[] lines = {R.id.ll_byyg, R.id.ll_jrsy, R.id.ll_syjs, R.id.ll_yjfl, R.id.ll_tdjl, R.id.ll_dljl};
        String[] titles = {"本月预估", "今日收益", "上月结算", "一级奖励", "团队奖励", "代理奖励"};
        for (int i = 0; i < lines.length; i++) {
            click(mySy, lines[i]);
            SyActivity detail = follow(SyActivity.class);
            // Row i of MySyActivity is expected to list the earnings of type i + 1, so the first
            // row (本月预估) matches type "1" and the sixth matches type "6".
            JsonArray items = ming("" + (i + 1));
            RecyclerView list = detail.findViewById(R.id.recyclerview);
            // The detail list counts as loaded once its adapter holds as many items as the
            // backend's page 1 for that type, which may be zero.
            waitUntil(() -> list.getAdapter().getItemCount() == items.size());
            String screen = shown(detail);
            assertTrue(screen, screen.startsWith(titles[i]) && screen.contains(earned.get(keys[i]).getAsString()));
            if (items.size() > 0) {
                waitShown(detail, items.get(0).getAsJsonObject().get("name").getAsString());
            }
        }
        // Types 4 and 5 must have records for the seeded user; otherwise the loop above would only
        // have checked empty lists for those rows.
        assertTrue(ming("4").size() > 0 && ming("5").size() > 0);
    }

    @Test
    public void withdrawalHistoryKeepsItsPagesThroughFailuresAndTabChanges() {
        String uid = TestSupport.newUser();
        bindAlipay(uid, "zs@example.com");
        // Eleven withdrawals of 1 each create one full page of 10 plus one row for page 2, which
        // the wait below relies on.
        for (int i = 0; i < 11; i++) {
            post("index/score/tx", "uid", uid, "account", "1");
        }
        TxHisActivity his = Robolectric.buildActivity(TxHisActivity.class).setup().get();
        RecyclerView list = his.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The page-2 request is delayed, and the first tab is clicked before its answer arrives.
        // The late page must not be added, so the count stays 10.
        TestSupport.fault("index/score/txlog", "slow");
        ((SmartRefreshLayout) his.findViewById(R.id.refreshLayout)).autoLoadmore();
        click(his, R.id.tv1);
        TestSupport.letSlowAnswerArrive();
        assertEquals(10, list.getAdapter().getItemCount());

        TestSupport.fault("index/score/txlog", "http");
        // A failed HTTP load is expected to show no "加载失败" text on screen.
        TestSupport.loadMore(his);
        assertFalse(shown(his).contains("加载失败"));
        TestSupport.fault("index/score/txlog", "text");
        TestSupport.loadMore(his);
        TestSupport.loadMore(his);
        // After the two loads that follow the text fault, the eleventh withdrawal has been
        // appended.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void earningsDetailKeepsItsPagesThroughAFailure() {
        String uid = TestSupport.newUser();
        // Builds a unique phone number from the uid, padded to eight digits; for example, uid "42"
        // gives "13600000042".
        String mobile = "136" + String.format("%08d", Integer.parseInt(uid));
        String code = post("index/login/sendCode", "mobile", mobile).get("data").getAsString();
        // Registering with the current user's invite code makes the new account its fan, so the
        // fan's paid orders earn first-level rewards for the current user.
        String fan = post("index/login/register", "mobile", mobile, "code", code, "password", "123456",
                "invicode", SharePrefUtils.getUserCode()).getAsJsonObject("data").get("uid").getAsString();
        // Eleven paid orders produce 11 reward rows, one more than the page of 10 the list first
        // loads.
        for (int i = 0; i < 11; i++) {
            String order = post("index/company/order", "uid", fan, "productid", "5001", "num", "1", "price", "26.00",
                    "account", "26.00", "orderid", "0").getAsJsonObject("data").get("orderid").getAsString();
            post("index/yu/pay_company", "uid", fan, "orderid", order, "total", "26.00", "type", "0");
        }
        SyActivity sy = Robolectric.buildActivity(SyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SyActivity.class).putExtra("type", 4)).setup().get();
        RecyclerView list = sy.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        TestSupport.fault("index/score/ming", "http");
        // The first load after the HTTP fault is expected to fail without showing "加载失败". The next
        // load must still bring in the eleventh row.
        TestSupport.loadMore(sy);
        assertFalse(shown(sy).contains("加载失败"));
        TestSupport.loadMore(sy);
        assertEquals(11, list.getAdapter().getItemCount());
        TestSupport.fault("index/score/ming", "nodata");
        TestSupport.loadMore(sy);
    }

    @Test
    public void withdrawWithoutAlipayOpensBindingThenShowsTheBoundAccount() {
        String uid = TestSupport.newUser();
        click(myCentre(), R.id.ll_zh);
        AccountActivity account = follow(AccountActivity.class);
        click(account, R.id.tv_tx);
        follow(TxActivity.class);
        // The withdrawal screen launches the binding screen only after it asynchronously learns
        // that nothing is bound yet, so the test waits for that launch.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindZfbActivity bind = follow(BindZfbActivity.class);
        assertEquals("", ((TextView) bind.findViewById(R.id.et_zfb)).getText().toString());

        assertEquals("信息不能为空", toastAfter(bind.findViewById(R.id.btn_sure)));
        String sent = toastAfter(bind.findViewById(R.id.btn_code));
        // The last six characters of the toast are taken as the code that was sent.
        String code = sent.substring(sent.length() - 6);
        type(bind, R.id.et_name, "张三");
        type(bind, R.id.et_zfb, "zs@example.com");
        // Picks a code that is sure to differ from the real one: "111111" if the real one is
        // "000000", otherwise "000000".
        type(bind, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码不正确", toastAfter(bind.findViewById(R.id.btn_sure)));
        // "201" from totx shows the rejected code bound nothing.
        assertEquals("201", post("index/score/totx", "uid", uid).get("code").getAsString());
        type(bind, R.id.et_code, code);
        assertEquals("绑定成功", toastAfter(bind.findViewById(R.id.btn_sure)));
        assertTrue(bind.isFinishing());
        assertEquals("zs@example.com", post("index/score/totx", "uid", uid).get("data").getAsString());

        click(account, R.id.tv_tx);
        TxActivity tx = follow(TxActivity.class);
        waitText(tx, R.id.tv_zfb, "zs@example.com");
        click(tx, R.id.tv_zfb);
        BindZfbActivity rebind = follow(BindZfbActivity.class);
        // Tapping the account on the withdrawal screen opens the binding screen filled in with the
        // account already bound.
        assertEquals("zs@example.com", ((TextView) rebind.findViewById(R.id.et_zfb)).getText().toString());
    }
}
