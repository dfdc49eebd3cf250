/*
 * Checks the special-offer and community tabs of MainActivity and the screens they open. in()
 * finds a view inside whichever attached tab fragment has the given type, and web() and
 * assertTab() build on it to reach the offer pages' web views and to check which page, tab and
 * route are current. The offer test calls the page's JavaScript bridge directly after creating the
 * address and order through the backend. The my-posts test checks the login gate before newUser is
 * called, then again after.
 */
package com.dralero.wdg.partner;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.ht.HtPublishActivity;
import com.dralero.wdg.ui.activity.ht.MyHtActivity;
import com.dralero.wdg.ui.activity.login.LoginActivity;
import com.dralero.wdg.ui.fragment.HTaoFragment;
import com.dralero.wdg.ui.fragment.MyFragment;
import com.dralero.wdg.ui.fragment.THuiFragment;
import com.dralero.wdg.util.JavaInterface;
import com.dralero.wdg.util.ScreenUtils;
import com.dralero.wdg.widget.SharePopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

/** Special offers and community: the tabs of MainActivity, their web pages and what they open. */
@RunWith(RobolectricTestRunner.class)
public class OffersAndCommunityTest {

    @Before
    public void setUp() {
        TestSupport.awaitServer();
    }

    /** A view of the given tab page of MainActivity (the pages share title ids). */
    private static View in(MainActivity main, Class<? extends Fragment> page, int id) {
        // Searches attached fragments by type, because the tab pages reuse the same view ids;
        // fails with the page's class name when none of that type is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** The WebView of the given page of the 特惠区 tab. */
    private static WebView web(MainActivity main, int page) {
        ViewPager pager = (ViewPager) in(main, THuiFragment.class, R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.webView);
    }

    /** The page shown, its highlighted tab, and its web page's route. */
    private static void assertTab(MainActivity main, int page) {
        // Tab ids and routes are indexed by page: for page 1, only tv_kan may be selected and the
        // last loaded URL must end in #/bargain.
        int[] tabs = {R.id.tv_tuan, R.id.tv_kan, R.id.tv_man};
        assertEquals(page, ((ViewPager) in(main, THuiFragment.class, R.id.viewPager)).getCurrentItem());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(i == page, in(main, THuiFragment.class, tabs[i]).isSelected());
        }
        assertEquals("https://api.example/oa/public/dist/index.html#/" + new String[]{"group", "bargain", "full"}[page],
                shadowOf(web(main, page)).getLastLoadedUrl());
    }

    @Test
    public void specialOfferTabsSwitchTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll4);
        assertTrue(main.findViewById(R.id.tv_th).isSelected());
        assertEquals("特惠区", ((TextView) in(main, THuiFragment.class, R.id.title_content)).getText().toString());
        assertTab(main, 0);
        click(in(main, THuiFragment.class, R.id.tv_kan));
        assertTab(main, 1);
        click(in(main, THuiFragment.class, R.id.tv_man));
        assertTab(main, 2);
        click(in(main, THuiFragment.class, R.id.tv_tuan));
        assertTab(main, 0);

        // With the boolean extra p set, MainActivity opens the special-offer tab at page 1, and
        // showMPage moves it to page 2.
        MainActivity fromKan = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("p", true)).setup().get();
        assertTab(fromKan, 1);
        fromKan.showMPage();
        assertTab(fromKan, 2);
    }

    @Test
    public void offerPagesBridgePaysByBalanceAndShares() {
        String uid = TestSupport.newUser();
        // The address and the group order are created through the backend so the page's pay call
        // has an order to settle.
        post("index/own/addaddress", "uid", uid, "name", "韩梅梅", "phone", "13700002222", "province", "浙江省",
                "city", "杭州市", "county", "滨江区", "address", "江南大道2号", "status", "1");
        String orderid = post("index/tuan/addorder", "uid", uid, "goodsid", "2").getAsJsonObject("data").get("orderid").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_th);
        // The bridge registered under the name android is fetched, so calling its methods does
        // what the offer page's script would do.
        JavaInterface page = (JavaInterface) shadowOf(web(main, 0)).getJavascriptInterface("android");

        // pay opens a confirmation popup; the toast log is cleared before the commit click so
        // toast() reads that click's result.
        page.pay(orderid, "海南贵妃芒果", 58, "特惠区");
        ShadowToast.reset();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_commit));
        assertEquals("支付成功", toast());
        // The balance and the order's status are read back from the backend, so the payment is
        // checked beyond the toast.
        assertEquals("942.10", post("index/score/mybag", "uid", uid).getAsJsonObject("data").get("money").getAsString());
        assertEquals("1", post("index/tuan/orderdetail", "uid", uid, "orderid", orderid)
                .getAsJsonObject("data").getAsJsonObject("order").get("o_status").getAsString());

        page.share("海南贵妃芒果");
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share instanceof SharePopupWindow && share.isShowing());
    }

    @Test
    public void communityTabShowsItsChannelsAndOpensPublishing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_ht);
        TabLayout tabs = (TabLayout) in(main, HTaoFragment.class, R.id.tabLayout);
        assertEquals(8, tabs.getTabCount());
        assertEquals("关注", tabs.getTabAt(0).getText().toString());
        assertEquals("摄影", tabs.getTabAt(7).getText().toString());
        // The TabLayout's first child is the tab strip and its first child the first tab view,
        // whose left margin must equal 10dp in pixels.
        assertEquals(ScreenUtils.dpToPx(main, 10),
                ((LinearLayout.LayoutParams) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).getLayoutParams()).leftMargin);
        tabs.getTabAt(4).select();
        assertEquals(0, ((RecyclerView) in(main, HTaoFragment.class, R.id.recyclerview)).getAdapter().getItemCount());
        click(in(main, HTaoFragment.class, R.id.title_iv_r));
        HtPublishActivity publish = follow(HtPublishActivity.class);
        assertTrue(shown(publish).contains("发布"));
    }

    @Test
    public void myPostsOpenBehindTheLoginGateWithTheUsersNameAndIcon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_my);
        // No newUser call has been made yet in this test, so the posts row is expected to lead to
        // LoginActivity.
        click(main, R.id.ll_ht);
        follow(LoginActivity.class);

        String uid = TestSupport.newUser();
        String nickname = post("index/login/center", "uid", uid).getAsJsonObject("data").get("nickname").getAsString();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(again, R.id.tv_my);
        TextView name = (TextView) in(again, MyFragment.class, R.id.tv_username);
        // The name shows only after the profile answer arrives on this freshly built MainActivity,
        // hence the wait.
        waitUntil(() -> nickname.equals(name.getText().toString()));
        click(again, R.id.ll_ht);
        MyHtActivity mine = follow(MyHtActivity.class);
        assertEquals(nickname, ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // MyHtActivity receives the icon through its intent, which must not be empty, and a new
        // user has no posts.
        assertFalse(mine.getIntent().getStringExtra("icon").isEmpty());
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
