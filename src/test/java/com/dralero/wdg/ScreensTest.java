/*
 * Opens every activity the installed package declares under Robolectric, one after another, after
 * signing in a freshly registered user. Activities that need intent extras get the extras built
 * here. Each activity is created, brought to visible, given one pass of the main looper and
 * finished. All failures are gathered so that one run reports every activity that failed.
 */
package com.dralero.wdg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.bean.zy.RuleBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity the manifest declares opens, with the extras its callers give it, and shows its
 * screen without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // awaitServer also clears faults left by earlier tests. newUser stores a logged-in user so
        // screens behind the login gate can open.
        TestSupport.awaitServer();
        TestSupport.newUser();
    }

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        // The activity list comes from the package's manifest as Robolectric installs it, so newly
        // declared activities are covered without editing the test.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.dralero.wdg", PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Intent intent = new Intent();
                // Only these two screens get extras; every other activity opens with an empty
                // Intent.
                if (info.name.endsWith(".GoodsRulesActivity")) {
                    // Gson parses leniently by default, which is why the single-quoted goods JSON
                    // is accepted.
                    intent.putExtra("cart_buy", "cart").putParcelableArrayListExtra("rules", new ArrayList<RuleBean>())
                            .putExtra("goodsBean", new Gson().fromJson("{id:'1',store:'5',l_price:'9.90'}", GoodsBean.class));
                } else if (info.name.endsWith(".StGoodsConfirmActivity")) {
                    intent.putExtra("name", "goods").putExtra("productid", "1").putExtra("onePrice", "10.00")
                            .putExtra("num", 1).putExtra("store", 5).putExtra("companyid", "1");
                }
                // setup drives the activity through create, start, resume and visible, so layout
                // inflation and the first lifecycle callbacks all run here.
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                        .setup().get();
                // Idling runs any work the activity posted, so crashes from delayed tasks are also
                // caught for this activity.
                shadowOf(Looper.getMainLooper()).idle();
                activity.finish();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        // Comparing the joined failures with "" makes the assertion message list every failing
        // activity with its error.
        assertEquals("", String.join("\n", failed));
    }
}
