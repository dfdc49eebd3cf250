package com.dralero.wdg.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.ZySearchActivity;
import com.dralero.wdg.ui.activity.center_zy.ZySearchListActivity;
import com.dralero.wdg.ui.activity.home.JDListActivity;
import com.dralero.wdg.ui.activity.home.JDSearchActivity;
import com.dralero.wdg.ui.activity.home.JDSearchListActivity;
import com.dralero.wdg.ui.activity.home.TbJxActivity;
import com.dralero.wdg.ui.activity.home.TbSearchActivity;
import com.dralero.wdg.ui.activity.login.LoginActivity;
import com.dralero.wdg.ui.activity.order.OrderActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taobao goods, JD goods and search with its history per type, from the screens a user
 * reaches them from, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestSupport.awaitServer();
        KLog.init(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int listId, int position, int textId) {
        return ((TextView) row(activity, listId, position).findViewById(textId)).getText().toString();
    }

    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static void awaitFirst(Activity activity, int listId, int textId, String expected) {
        waitUntil(() -> expected.equals(text(activity, listId, 0, textId)));
    }

    private static void awaitToast(String expected) {
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KLog")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static String history(String type) {
        return TestSupport.post("index/own/history", "uid", SharePrefUtils.getUserId(), "type", type)
                .get("data").toString();
    }

    /** Types a keyword into a search entry screen, opens its results, and comes back to it. */
    private static <T extends Activity> T search(ActivityController<?> entry, String keyword, Class<T> results) {
        type(entry.get(), R.id.title_content, keyword);
        click(entry.get(), R.id.title_tv_r);
        entry.pause().stop();
        T list = open(results).get();
        assertEquals(keyword, list.getIntent().getStringExtra("keyword"));
        return list;
    }

    private static void back(ActivityController<?> entry, Activity from) {
        from.finish();
        entry.restart().start().resume();
    }

    @Test
    public void taobaoPicksFollowTabsAndCategoriesAndOpenInTaobao() {
        TestSupport.newUser();
        click(main(), R.id.ll0);
        TbJxActivity picks = follow(TbJxActivity.class);
        awaitFirst(picks, R.id.recyclerview2, R.id.tv_name, "纯棉短袖T恤男");
        assertEquals(10, count(picks, R.id.recyclerview2));
        click(picks, R.id.tv1);
        awaitFirst(picks, R.id.recyclerview2, R.id.tv_name, "手撕面包整箱");

        assertEquals("女装", text(picks, R.id.recyclerview, 2, R.id.tv_tab));
        click(row(picks, R.id.recyclerview, 2));
        awaitFirst(picks, R.id.recyclerview2, R.id.tv_name, "法式碎花连衣裙");
        assertEquals(1, count(picks, R.id.recyclerview2));
        assertTrue(row(picks, R.id.recyclerview, 2).findViewById(R.id.tv_tab).isSelected());

        click(row(picks, R.id.recyclerview2, 0));
        waitUntil(() -> logged("detail 600000000002"));

        click(row(picks, R.id.recyclerview, 0));
        waitUntil(() -> count(picks, R.id.recyclerview2) == 10);
        SmartRefreshLayout refresh = picks.findViewById(R.id.refreshLayout);
        TestSupport.fault("index/highreturn/goodsLists", "http");
        refresh.autoLoadmore();
        waitUntil(refresh::autoLoadmore);
        waitUntil(() -> count(picks, R.id.recyclerview2) == 11);
        assertFalse(shown(picks).contains("加载失败"));
        TestSupport.fault("index/highreturn/goodsLists", "code");
        click(picks, R.id.tv2);
        waitUntil(() -> shown(picks).contains("暂无数据"));
        TestSupport.fault("index/highreturn/goodsLists", "nodata");
        refresh.autoLoadmore();
        waitUntil(() -> !ReflectionHelpers.<Boolean>getField(refresh, "mLoading"));
        assertEquals(11, count(picks, R.id.recyclerview2));
    }

    @Test
    public void taobaoSearchKeepsItsHistoryUntilCleared() {
        TestSupport.newUser();
        TbJxActivity picks = Robolectric.buildActivity(TbJxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TbJxActivity.class)).setup().get();
        click(picks, R.id.title_iv_r);
        TbSearchActivity search = follow(TbSearchActivity.class);
        click(search, R.id.title_tv_r);
        assertEquals("请输入搜索的商品", ShadowToast.getTextOfLatestToast());

        type(search, R.id.title_content, "耳机");
        click(search, R.id.title_tv_r);
        awaitFirst(search, R.id.recyclerview, R.id.tv_name, "蓝牙降噪耳机");
        assertEquals(1, count(search, R.id.recyclerview));
        awaitFirst(search, R.id.rv_his, R.id.tv_content, "耳机");
        type(search, R.id.title_content, "T恤");
        click(search, R.id.title_tv_r);
        awaitFirst(search, R.id.rv_his, R.id.tv_content, "T恤");
        awaitFirst(search, R.id.recyclerview, R.id.tv_name, "纯棉短袖T恤男");

        click(row(search, R.id.rv_his, 1));
        assertEquals("耳机", ((TextView) search.findViewById(R.id.title_content)).getText().toString());
        awaitFirst(search, R.id.recyclerview, R.id.tv_name, "蓝牙降噪耳机");
        click(row(search, R.id.recyclerview, 0));
        waitUntil(() -> logged("detail 600000000008"));

        click(search, R.id.iv_del);
        awaitToast("已清空搜索记录");
        assertEquals(0, count(search, R.id.rv_his));
        assertEquals("[]", history("1"));
    }

    @Test
    public void ordersTaobaoTabOpensTheTaobaoOrders() {
        TestSupport.newUser();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)).setup().get();
        click(orders, R.id.tv_tb);
        assertTrue(logged("orders 0"));
    }

    @Test
    public void jdGoodsByCategoryGoThroughTheGateToKepler() {
        click(main(), R.id.ll5);
        JDListActivity jd = follow(JDListActivity.class);
        waitUntil(() -> count(jd, R.id.recyclerView) == 6 && count(jd, R.id.recyclerview2) == 8);
        assertEquals("全部", text(jd, R.id.recyclerView, 0, R.id.tv_tab));
        assertEquals("¥2299.00", text(jd, R.id.recyclerview2, 0, R.id.tv_money));

        assertEquals("电脑", text(jd, R.id.recyclerView, 2, R.id.tv_tab));
        click(row(jd, R.id.recyclerView, 2));
        awaitFirst(jd, R.id.recyclerview2, R.id.tv_name, "轻薄笔记本14英寸");
        assertEquals(2, count(jd, R.id.recyclerview2));

        click(row(jd, R.id.recyclerview2, 1));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        TestSupport.newUser();
        click(row(jd, R.id.recyclerview2, 1));
        awaitToast("未安装京东");

        TestSupport.fault("index/jingdong/getCoupon", "http");
        ((SmartRefreshLayout) jd.findViewById(R.id.refreshLayout)).autoLoadmore();
        waitUntil(() -> ReflectionHelpers.<Integer>getField(jd, "page") == 1);
        assertFalse(shown(jd).contains("加载失败"));
        TestSupport.fault("index/jingdong/getCoupon", "text");
        click(row(jd, R.id.recyclerView, 0));
        waitUntil(() -> shown(jd).contains("加载失败，点击重试"));
    }

    @Test
    public void jdResultsSortByPriceSearchTheTypedTermAndEndTheirLoading() {
        TestSupport.newUser();
        JDSearchListActivity list = Robolectric.buildActivity(JDSearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JDSearchListActivity.class).putExtra("keyword", "器")).setup().get();
        awaitFirst(list, R.id.recyclerview2, R.id.tv_name, "变频空气净化器");
        click(list, R.id.tv3);
        awaitFirst(list, R.id.recyclerview2, R.id.tv_name, "智能扫地机器人");

        type(list, R.id.title_content, "平板");
        click(list, R.id.title_tv_r);
        waitUntil(() -> shown(list).contains("暂无数据"));
        TestSupport.fault("index/jingdong/getCoupon", "text");
        type(list, R.id.title_content, "鼠标");
        click(list, R.id.title_tv_r);
        waitUntil(() -> shown(list).contains("加载失败，点击重试"));
        click(list, R.id.tv0);
        awaitFirst(list, R.id.recyclerview2, R.id.tv_name, "无线办公鼠标");

        TestSupport.fault("index/jingdong/getCoupon", "http");
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadmore();
        waitUntil(() -> ReflectionHelpers.<Integer>getField(list, "page") == 1);
        assertFalse(shown(list).contains("加载失败"));
    }

    @Test
    public void jdSearchKeepsItsHistoryUntilCleared() {
        TestSupport.newUser();
        JDListActivity jd = Robolectric.buildActivity(JDListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JDListActivity.class)).setup().get();
        click(jd, R.id.title_iv_r);
        ActivityController<JDSearchActivity> entry = open(JDSearchActivity.class);
        type(entry.get(), R.id.title_content, "  ");
        click(entry.get(), R.id.title_tv_r);
        assertEquals("请输入搜索的商品", ShadowToast.getTextOfLatestToast());

        JDSearchListActivity list = search(entry, "鼠标", JDSearchListActivity.class);
        awaitFirst(list, R.id.recyclerview2, R.id.tv_name, "无线办公鼠标");
        click(row(list, R.id.recyclerview2, 0));
        awaitToast("未安装京东");
        back(entry, list);
        awaitFirst(entry.get(), R.id.recyclerview, R.id.tv_content, "鼠标");

        click(row(entry.get(), R.id.recyclerview, 0));
        assertEquals("鼠标", follow(JDSearchListActivity.class).getIntent().getStringExtra("keyword"));
        click(entry.get(), R.id.iv_del);
        awaitToast("已清空搜索记录");
        assertEquals(0, count(entry.get(), R.id.recyclerview));
        assertEquals("[]", history("5"));
    }

    @Test
    public void selfRunSearchKeepsItsHistoryUntilCleared() {
        TestSupport.newUser();
        MainActivity home = main();
        click(home, R.id.tv_center);
        click(home, R.id.iv_title);
        ActivityController<ZySearchActivity> zy = open(ZySearchActivity.class);
        ZySearchListActivity goods = search(zy, "芒果", ZySearchListActivity.class);
        awaitFirst(goods, R.id.recyclerview, R.id.tv_name, "海南贵妃芒果");
        click(row(goods, R.id.recyclerview, 0));
        assertEquals("2", follow(GoodsDetailActivity.class).getIntent().getStringExtra("goodsid"));
        back(zy, goods);
        awaitFirst(zy.get(), R.id.recyclerview, R.id.tv_content, "芒果");

        click(zy.get(), R.id.iv_del);
        awaitToast("已清空搜索记录");
        assertEquals(0, count(zy.get(), R.id.recyclerview));
        assertEquals("[]", history("3"));
    }
}
