package com.dralero.wdg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: waiting for the stand-in backend and for answers to reach the main
 * thread, following the screens an activity starts, clicking, and reading what a screen shows.
 */
public final class TestSupport {

    public static final String HOST = "https://api.shop.example/oa/public/index.php/";
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private TestSupport() {
    }

    /** Posts a form to the stand-in backend and returns the answer's JSON. */
    public static JsonObject post(String path, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(HOST + path).post(form.build()).build())
                    .execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Has the backend answer the next request on the path with the fault: http (status 500), text (no
     * JSON), code (code "500"), nodata (code "200" without data) or slow (1.5 s late).
     */
    public static void fault(String path, String mode) {
        post("test/fault", "path", path, "mode", mode);
    }

    /** Runs the main looper for 2 s, so that the late answer of a "slow" fault arrives. */
    public static void letSlowAnswerArrive() {
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Starts a load-more of the screen's refreshLayout and waits until its footer is put away. */
    public static void loadMore(Activity activity) {
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        BallPulseFooter footer = (BallPulseFooter) layout.getChildAt(layout.getChildCount() - 1);
        assertTrue("load-more did not start", layout.autoLoadmore());
        waitUntil(() -> footer.getVisibility() != View.VISIBLE);
    }

    /**
     * Registers a new user on the backend (balance 1000.00, password 123456) and stores it as the
     * login screen does, so that the login gate lets the user through. Returns its uid.
     */
    public static String newUser() {
        String mobile = "137" + String.format("%08d", MOBILES.incrementAndGet() % 100000000);
        String code = post("index/login/sendCode", "mobile", mobile).get("data").getAsString();
        assertEquals("200", post("index/login/register", "mobile", mobile, "code", code, "password", "123456")
                .get("code").getAsString());
        JsonObject user = post("index/login/login", "username", mobile, "password", "123456").getAsJsonObject("data");
        SharePrefUtils.saveUserId(user.get("uid").getAsString());
        SharePrefUtils.saveUserCode(user.get("code").getAsString());
        return user.get("uid").getAsString();
    }

    /** Runs the main looper until the condition holds, letting the app's background calls finish. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the stand-in backend, started by the build, accepts connections, then takes back
     * the faults an earlier test armed for requests it cancelled before they were sent.
     */
    public static void awaitServer() {
        waitUntil(() -> {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        post("test/fault");
    }

    /** The activity the app asked to start next, started as Android would, checked to be of the given class. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for the latest toast and returns it. */
    public static String toast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the action and returns the toast it shows. */
    public static String toastOf(Runnable action) {
        ShadowToast.reset();
        action.run();
        return toast();
    }

    /** Clicks the view and returns the toast it shows. */
    public static String toastOfClick(View view) {
        return toastOf(() -> click(view));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** MainActivity opened on its 我的 tab. */
    public static MainActivity myCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_my);
        return main;
    }

    /** The texts of the screen's visible views, one line. */
    public static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
