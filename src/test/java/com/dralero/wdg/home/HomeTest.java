package com.dralero.wdg.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.base.BaseGWebViewActivity;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.center_zy.ClassifyActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.ui.activity.home.DetailControlActivity;
import com.dralero.wdg.ui.activity.home.JDListActivity;
import com.dralero.wdg.ui.activity.home.LocationActivity;
import com.dralero.wdg.ui.activity.home.MessageActivity;
import com.dralero.wdg.ui.activity.home.NewActivity;
import com.dralero.wdg.ui.activity.home.ShareInviteActivity;
import com.dralero.wdg.ui.activity.home.TbJxActivity;
import com.dralero.wdg.ui.activity.home.TbSearchActivity;
import com.dralero.wdg.ui.activity.login.LoginActivity;
import com.dralero.wdg.ui.activity.my.MyKfActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed, messages, tutorials, customer service and city, run from the home
 * tab of MainActivity against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        KLog.init(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /** Lays the screen out tall enough that every list row is on it. */
    private static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 8000);
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the view until the screen it starts carries the extra (the ads arrive in the background). */
    private static String extraAfterClick(View view, String key) {
        String[] value = new String[1];
        waitUntil(() -> {
            click(view);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            value[0] = intent == null ? null : intent.getStringExtra(key);
            boolean done = value[0] != null && !value[0].isEmpty() && !"null".equals(value[0]);
            if (!done) {
                next();
            }
            return done;
        });
        return value[0];
    }

    private static String taobaoLog() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KLog")) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    @Test
    public void homeFeedShowsBackendPagesAndHandsGoodsToTaobao() {
        TestSupport.newUser();
        MainActivity home = main().get();
        // The banner and the list answer in either order; the page shows once the banner has.
        waitUntil(() -> count(home, R.id.recyclerview) == 10 && !shown(home).contains("加载中..."));
        layout(home);
        String screen = shown(home);
        assertTrue(screen, screen.contains("纯棉短袖T恤男") && screen.contains("中性笔12支装"));
        assertTrue(screen, screen.contains("新用户注册即送1000元体验余额"));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        waitUntil(() -> count(home, R.id.recyclerview) == 11);
        layout(home);
        assertTrue(shown(home).contains("轻量防风冲锋衣"));
        refresh.autoRefresh();
        waitUntil(() -> count(home, R.id.recyclerview) == 10);

        click(row(home, R.id.recyclerview, 0));
        waitUntil(() -> taobaoLog().contains("detail 600000000001"));
    }

    /** The view the page-level status view shows in place of the page. */
    private static View pageStatus(MainActivity home) {
        ViewGroup status = home.findViewById(R.id.multStatusView);
        View shown = null;
        for (int i = 0; i < status.getChildCount(); i++) {
            if (status.getChildAt(i).isShown()) shown = status.getChildAt(i);
        }
        return shown;
    }

    @Test
    public void failedBannerIsRetriedAndFailedPageIsAskedAgain() {
        TestSupport.fault("index/index/banner", "http");
        MainActivity home = main().get();
        waitUntil(() -> shown(home).contains("加载失败，点击重试"));
        click(pageStatus(home));
        waitUntil(() -> count(home, R.id.recyclerview) == 10 && shown(home).contains("纯棉短袖T恤男"));

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        TestSupport.fault("index/highreturn/goodsLists", "http");
        assertTrue(refresh.autoLoadmore());
        waitUntil(refresh::autoLoadmore);
        waitUntil(() -> count(home, R.id.recyclerview) == 11);
        layout(home);
        assertTrue(shown(home).contains("纯棉短袖T恤男") && shown(home).contains("轻量防风冲锋衣"));
    }

    @Test
    public void homeLeftBeforeItsAnswersArriveStaysQuiet() {
        ArrayList<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        TestSupport.fault("index/index/banner", "http");
        ActivityController<MainActivity> controller = main();
        MainActivity home = controller.get();
        waitUntil(() -> count(home, R.id.recyclerview) == 10 && shown(home).contains("加载失败，点击重试"));
        TestSupport.fault("index/index/banner", "slow");
        TestSupport.fault("index/highreturn/goodsLists", "slow");
        click(pageStatus(home));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 2500;
        waitUntil(() -> System.currentTimeMillis() > end);
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void adsAndShortcutsOpenTheirScreens() {
        TestSupport.newUser();
        MainActivity home = main().get();
        assertEquals("1", extraAfterClick(home.findViewById(R.id.iv_ms), "goodsid"));
        assertEquals(GoodsDetailActivity.class.getName(), next());
        click(home, R.id.iv_new);
        assertEquals("2", follow(GoodsDetailActivity.class).getIntent().getStringExtra("goodsid"));
        click(home, R.id.iv_find);
        assertEquals("4", follow(GoodsDetailActivity.class).getIntent().getStringExtra("goodsid"));
        assertEquals("1", extraAfterClick(home.findViewById(R.id.iv_gg), "categoryId"));
        assertEquals(ClassifyActivity.class.getName(), next());

        int[] ids = {R.id.ll0, R.id.tv_hot, R.id.ll1, R.id.ll2, R.id.ll5, R.id.ll7, R.id.title_content, R.id.c,
                R.id.title_location, R.id.title_msg};
        Class<?>[] screens = {TbJxActivity.class, TbJxActivity.class, ShareInviteActivity.class, NewActivity.class,
                JDListActivity.class, MyKfActivity.class, TbSearchActivity.class, LocationActivity.class,
                LocationActivity.class, MessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            assertEquals(screens[i].getName(), next());
        }
        click(home, R.id.ll6);
        assertEquals("敬请期待", TestSupport.toast());

        click(home, R.id.ll3);
        assertTrue(home.findViewById(R.id.tv_center).isSelected());
        assertFalse(home.findViewById(R.id.tv_home).isSelected());
        click(home, R.id.tv_home);
        click(home, R.id.ll4);
        assertTrue(home.findViewById(R.id.tv_th).isSelected());
    }

    @Test
    public void loggedOutTapsGoThroughTheLoginScreen() {
        MainActivity home = main().get();
        click(home, R.id.ll1);
        assertEquals(LoginActivity.class.getName(), next());

        click(row(home, R.id.recyclerview, 1));
        LoginActivity login = follow(LoginActivity.class);
        assertFalse(taobaoLog().contains("detail 600000000002"));
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_commit);
        waitUntil(login::isFinishing);
        assertEquals("1", SharePrefUtils.getUserId());
        assertTrue(taobaoLog().contains("detail 600000000002"));
    }

    private static void invitedBy(String code) {
        String mobile = "136" + String.format("%08d", System.nanoTime() % 100000000);
        String sms = TestSupport.post("index/login/sendCode", "mobile", mobile).get("data").getAsString();
        assertEquals("200", TestSupport.post("index/login/register", "mobile", mobile, "code", sms,
                "password", "123456", "invicode", code).get("code").getAsString());
    }

    private static String html(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void messagesShowTheUsersOwnAndOpenTheirContent() {
        TestSupport.newUser();
        MainActivity home = main().get();
        click(home, R.id.title_msg);
        MessageActivity messages = follow(MessageActivity.class);
        waitUntil(() -> count(messages, R.id.recyclerview) > 0);
        int before = count(messages, R.id.recyclerview);
        layout(messages);
        assertTrue(shown(messages).contains("系统通知"));
        assertFalse(shown(messages).contains("邀请通知"));

        invitedBy(SharePrefUtils.getUserCode());
        ((SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> count(messages, R.id.recyclerview) == before + 1);
        layout(messages);
        assertTrue(shown(messages).contains("邀请通知"));
        for (int i = 0; ; i++) {
            View row = row(messages, R.id.recyclerview, i);
            if ("邀请通知".contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                click(row);
                break;
            }
        }
        BaseGWebViewActivity detail = follow(BaseGWebViewActivity.class);
        assertTrue(shown(detail).contains("消息详情"));
        assertTrue(html(detail), html(detail).contains("已注册"));

        ((SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoLoadmore();
        assertFalse(shown(messages).contains("邀请通知"));
        waitUntil(() -> {
            layout(messages);
            return shown(messages).contains("邀请通知");
        });
        assertEquals(before + 1, count(messages, R.id.recyclerview));
    }

    @Test
    public void tutorialsOpenTheVideoAndTheArticle() {
        MainActivity home = main().get();
        click(home, R.id.ll2);
        NewActivity lessons = follow(NewActivity.class);
        View video = row(lessons, R.id.recyclerview, 0);
        assertTrue(shown(lessons).contains("三分钟学会下单"));
        click(video.findViewById(R.id.pic));
        DetailControlActivity player = follow(DetailControlActivity.class);
        assertEquals("http://images.example/static/video/v1.mp4", player.getIntent().getStringExtra("url"));

        click(lessons, R.id.tv_word);
        waitUntil(() -> {
            layout(lessons);
            return shown(lessons).contains("余额、积分与佣金的区别");
        });
        click(row(lessons, R.id.recyclerview, 0));
        BaseGWebViewActivity article = follow(BaseGWebViewActivity.class);
        assertTrue(shown(article).contains("余额、积分与佣金的区别"));
        assertTrue(html(article).contains("余额可直接支付订单"));

        TestSupport.fault("index/index/teachWen", "http");
        SmartRefreshLayout refresh = lessons.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        waitUntil(() -> ReflectionHelpers.<Integer>getField(lessons, "page") == 1);
        assertTrue(shown(lessons).contains("余额、积分与佣金的区别"));
        TestSupport.fault("index/index/teachWen", "nodata");
        refresh.autoLoadmore();
        waitUntil(() -> !ReflectionHelpers.<Boolean>getField(refresh, "mLoading"));
        TestSupport.fault("index/index/teachWen", "http");
        click(lessons, R.id.tv_word);
        waitUntil(() -> shown(lessons).contains("加载失败，点击重试"));
        TestSupport.fault("index/index/teach", "code");
        click(lessons, R.id.tv_video);
        waitUntil(() -> shown(lessons).contains("暂无数据"));
        TestSupport.fault("index/index/teach", "text");
        click(lessons, R.id.tv_video);
        waitUntil(() -> shown(lessons).contains("加载失败，点击重试"));
        click(lessons, R.id.tv_video);
        waitUntil(() -> {
            layout(lessons);
            return shown(lessons).contains("三分钟学会下单");
        });
        TestSupport.fault("index/index/teach", "nodata");
        refresh.autoLoadmore();
        waitUntil(() -> !ReflectionHelpers.<Boolean>getField(refresh, "mLoading"));
    }

    @Test
    public void customerServiceShowsTheBackendAndDials() {
        MainActivity home = main().get();
        click(home, R.id.ll7);
        MyKfActivity kf = follow(MyKfActivity.class);
        waitUntil(() -> shown(kf).contains("400-800-1234"));
        assertTrue(shown(kf).contains("wdg_kf") && shown(kf).contains("800012345"));
        click(kf, R.id.ll_tel);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNull(next());
        click(ask.getButton(Dialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void phoneTappedBeforeTheAnswerAsksToRetryLater() {
        ActivityController<MyKfActivity> kf = Robolectric.buildActivity(MyKfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyKfActivity.class)).create();
        assertTrue(kf.get().findViewById(R.id.ll_tel).performClick());
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        kf.start().resume().visible();
    }

    @Test
    public void choosingACitySavesItAndReloadsTheShops() throws Exception {
        TestSupport.newUser();
        ActivityController<MainActivity> controller = main();
        MainActivity home = controller.get();
        click(home, R.id.tv_center);
        click(home, R.id.shiti);
        waitUntil(() -> {
            layout(home);
            return home.findViewById(R.id.rl_search) != null;
        });
        click(home, R.id.tv_home);
        click(home, R.id.title_location);
        controller.pause().stop();
        LocationActivity city = follow(LocationActivity.class);
        waitUntil(() -> count(city, R.id.recyclerview) == 10);
        layout(city);
        assertTrue(shown(city).contains("北京") && shown(city).contains("重庆"));

        type(city, R.id.title_content, "拉萨");
        click(city, R.id.title_tv_r);
        assertEquals(0, count(city, R.id.searchRecyclerView));
        click(city, R.id.title_finish);
        assertFalse(city.isFinishing());
        assertEquals(View.GONE, city.findViewById(R.id.multStatusView).getVisibility());

        type(city, R.id.title_content, "州");
        click(city, R.id.title_tv_r);
        assertEquals(2, count(city, R.id.searchRecyclerView));
        ShadowLog.clear();
        click(row(city, R.id.searchRecyclerView, 1));
        assertTrue(city.isFinishing());
        assertEquals("杭州", SharePrefUtils.getAddress());
        String sent = "address=" + URLEncoder.encode("杭州", "UTF-8");
        waitUntil(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RequestLog")) {
                if (item.msg.contains("index/company/index") && item.msg.contains(sent)) {
                    return true;
                }
            }
            return false;
        });

        controller.restart().start().resume();
        assertEquals("杭州", ((TextView) home.findViewById(R.id.c)).getText().toString());
    }
}
