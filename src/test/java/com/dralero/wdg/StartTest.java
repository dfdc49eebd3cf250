/*
 * Runs the app from its entry points against the backend. It starts SplashActivity with a launcher
 * or a deep-link intent and follows each screen it starts through TestSupport.follow. It then
 * drives the login and registration forms by setting texts and clicking, and checks the toasts,
 * the stored user, and the activity each step leads to. The screen texts are printed along the
 * way.
 */
package com.dralero.wdg;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.dralero.wdg.adapter.order.PinOrderDetailActivity;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.login.LoginActivity;
import com.dralero.wdg.ui.activity.login.SplashActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.toast;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts from its launcher as its users start it, logs in or registers through
 * the login gate, and lands on MainActivity. Run alone, it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Only the backend wait is needed here: each test chooses itself whether a user is logged
        // in.
        TestSupport.awaitServer();
    }

    /**
     * Robolectric's main looper does not advance on its own. The 600 ms idle runs the splash's
     * delayed work so that the next started activity can be followed afterwards.
     */
    private SplashActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        System.out.println("[splash] " + shown(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return splash;
    }

    /**
     * An intent shaped like the one the home screen sends when the app icon is tapped.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstStartLogsInThroughTheGateThenOpensMain() {
        launch(launcher());
        LoginActivity login = follow(LoginActivity.class);
        System.out.println("[login] " + shown(login));

        // Submitting with an empty mobile field must produce the mobile-required toast without any
        // request.
        click(login, R.id.btn_commit);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.btn_commit);
        // A wrong password is shown as a new toast, so the wait ends when the latest toast differs
        // from the mobile-required one.
        waitUntil(() -> !"请输入手机号".equals(TestSupport.toast()));
        // After the failed login no user id has been stored.
        assertTrue(SharePrefUtils.getUserId().isEmpty());

        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_commit);
        // A successful login finishes the login screen, and the backend's user with uid "1" is
        // saved to preferences.
        waitUntil(login::isFinishing);
        assertEquals("1", SharePrefUtils.getUserId());
        assertEquals("WDG001", SharePrefUtils.getUserCode());
        MainActivity main = follow(MainActivity.class);
        waitUntil(() -> shown(main).length() > 0);
        // Each bottom tab is clicked in turn and given 300 ms of looper time so its content can
        // load before being printed.
        for (int tab : new int[]{R.id.tv_home, R.id.tv_th, R.id.tv_center, R.id.tv_ht, R.id.tv_my}) {
            click(main, tab);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            System.out.println("[main " + main.getResources().getResourceEntryName(tab) + "] " + shown(main));
        }
    }

    @Test
    public void registerWithCodeStoresTheNewUser() {
        launch(launcher());
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.tv_register);
        type(login, R.id.et_mobile, "13900000077");
        click(login, R.id.btn_code);
        // The verification code comes back in a toast. Its last six characters are taken as the
        // code: for a toast ending in 482913, the code field gets 482913.
        String code = toast();
        // Registration here uses the invite field with the code of the backend's first user.
        type(login, R.id.et_code, code.substring(code.length() - 6));
        type(login, R.id.et_pwd, "secret");
        type(login, R.id.et_invite, "WDG001");
        click(login, R.id.btn_commit);
        waitUntil(login::isFinishing);
        // Registration finishes the login screen with a non-empty stored user id and then opens
        // MainActivity.
        assertTrue(!SharePrefUtils.getUserId().isEmpty());
        follow(MainActivity.class);
    }

    @Test
    public void laterStartOpensMainAfterTheSplash() {
        // With the start status stored as false, the splash is expected to skip the login screen
        // and start MainActivity directly.
        SharePrefUtils.saveStartStatus(false);
        launch(launcher());
        follow(MainActivity.class);
    }

    @Test
    public void deepLinkOpensTheGroupOrder() {
        // A browsable VIEW link with the app's own scheme; its query carries the order id, the
        // amount, a type and a page link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wdg://open?did=7&money=9.90&type=1&url=http://app.example/t"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest routes this link to
        // SplashActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull(target);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        PinOrderDetailActivity detail = follow(PinOrderDetailActivity.class);
        // The link's did parameter arrives as the orderid extra, and money is passed through
        // unchanged.
        assertEquals("7", detail.getIntent().getStringExtra("orderid"));
        assertEquals("9.90", detail.getIntent().getStringExtra("money"));
    }
}
