/*
 * Robolectric tests drive the regional agent application and the merchant settle-in flow from the
 * my-centre screen against the test server, then check both the screens and the server's records.
 * The helpers fill each form field by field. When checking is on, every step first submits the
 * incomplete form and expects the toast naming the next missing field, so the fill order must
 * match the order in which the screen validates. Photo helpers answer the album pick with a
 * generated JPEG and poll the activity's id field, read by reflection, until the upload has set
 * it. Most tests create a fresh user; the approved-merchant test uses the stored user id "3".
 */
package com.dralero.wdg.partner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.my.MyShopActivity;
import com.dralero.wdg.ui.activity.my.ShopRz1Activity;
import com.dralero.wdg.ui.activity.my.ShopRzInputActivity;
import com.dralero.wdg.ui.activity.my.XieYiActivity;
import com.dralero.wdg.ui.activity.my.qydl.QuDai1Activity;
import com.dralero.wdg.ui.activity.my.qydl.QuDlInputActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import javax.imageio.ImageIO;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.myCentre;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.text;
import static com.dralero.wdg.TestSupport.toast;
import static com.dralero.wdg.TestSupport.toastOf;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The regional agent and merchant settle-in applications, from MyFragment's rows. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    @Before
    public void setUp() {
        // Blocks until the test server answers, so no test posts to a server that is not up yet.
        TestSupport.awaitServer();
        // Granting camera and storage up front means the photo flows below reach the picker
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String status(String path, String uid) {
        // Returns the "data" field as a string, so the tests compare statuses as "1" or "2".
        return post(path, "uid", uid).get("data").getAsString();
    }

    /** Follows a screen that the app starts once a backend answer arrives. */
    private static <T extends Activity> T followLater(Class<T> type) {
        // Peeking leaves the intent in place, so follow can still consume it once the backend
        // reply has started the screen.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(type);
    }

    private static void tick(Activity a) {
        // The checkbox must be visible, because a hidden one (as on an under-review screen) would
        // make the click meaningless.
        assertTrue(a.findViewById(R.id.checkBox).isShown());
        a.findViewById(R.id.checkBox).performClick();
        // Running the main looper lets the checkbox listener enable the submit button before the
        // caller asserts on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() runs create, start and resume, so the screen loads its data exactly as if it had
        // been navigated to.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Picks the given row in the first column of the option picker on screen and confirms. */
    private static void choose(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker dialog is read by position: the content's first child holds a group whose
        // first child is the NumberPicker, and whose second child is the confirm control.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).setValue(row);
        click(root.getChildAt(1));
    }

    /** Hands a small JPEG from the cache dir back as the album's answer to the pick the screen started. */
    private static void pickPhoto(Activity a) {
        // Consuming the started intent keeps a later followLater or peek from seeing this pick.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(a))));
    }

    private static File jpeg(Activity a) {
        // The nanoTime suffix gives every photo in one test its own file, for example the front
        // ID, the back ID and the shop photo.
        File file = new File(a.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try {
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (Exception e) {
            // A failed write fails the test at once rather than letting it hand over a missing
            // file.
            throw new AssertionError(e);
        }
        return file;
    }

    /** An ID photo: the screen asks camera or album, the album answers, the upload's id arrives. */
    private static void idPhoto(Activity a, int view, String idField, boolean asks) {
        click(a, view);
        if (asks) {
            // In the two-choice dialog, the item at position 1 must start the album pick, since
            // pickPhoto asserts ACTION_PICK.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getListView().performItemClick(null, 1, 1);
        }
        pickPhoto(a);
        // The upload runs asynchronously, and the field stays null until the server's id comes
        // back.
        waitUntil(() -> ReflectionHelpers.getField(a, idField) != null);
    }

    /** When checking, submits the form as it is and expects the message of the next field to fill. */
    private static void expect(boolean check, Activity a, String message) {
        // With check false nothing is submitted, so the same helpers fill a form on the happy
        // path.
        if (check) {
            assertEquals(message, toastOf(() -> click(a, R.id.btn_sure)));
        }
    }

    /** Fills name, ID number and phone, first with a short ID number and phone when checking. */
    private static void person(boolean check, Activity a, String idMissing, String phoneMissing) {
        // The ID number goes in first with 14 digits and then with 18, and the phone with 7 digits
        // and then 11, so each format message is seen before the valid value is entered.
        type(a, R.id.et_name, "张三");
        expect(check, a, idMissing);
        type(a, R.id.et_id, "33010619900101");
        expect(check, a, "身份证号码格式不正确!");
        type(a, R.id.et_id, "330106199001011234");
        expect(check, a, phoneMissing);
        type(a, R.id.et_phone, "1391234");
        expect(check, a, "手机号格式不正确!");
        type(a, R.id.et_phone, "13912345678");
        expect(check, a, "请选择城市!");
        click(a, R.id.tv_address);
        // Row 0 of each picker column gives the first address, and the screen joins province, city
        // and district into one label.
        choose(0);
        assertEquals("北京市北京市东城区", text(a, R.id.tv_address));
    }

    private static void agentForm(QuDlInputActivity input, String code, int level, boolean check) {
        expect(check, input, "请填写邀请码!");
        type(input, R.id.yqm, code);
        expect(check, input, "请填写姓名!");
        // Personal fields are filled only after the screen sets its isLoaded flag.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(input, "isLoaded"));
        person(check, input, "请填写身份证号!", "请填写手机号!");
        expect(check, input, "请选择代理等级!");
        agentLevel(input, level);
        expect(check, input, "请上传正面身份证!");
        // The agent screen asks camera or album, so asks is true here.
        idPhoto(input, R.id.iv_id_z, "leftid", true);
        expect(check, input, "请上传反面身份证!");
        idPhoto(input, R.id.iv_id_f, "rightid", true);
    }

    private static void agentLevel(QuDlInputActivity input, int level) {
        // Without loaded level names the picker opens no dialog (see the failure test), so choose
        // would find nothing to click.
        waitUntil(() -> !ReflectionHelpers.<Collection<?>>getField(input, "levelNames").isEmpty());
        click(input, R.id.tv_dj);
        choose(level);
    }

    private static void shopForm(ShopRzInputActivity input, boolean check) {
        expect(check, input, "请选择入驻类型!");
        click(input, R.id.tv_rz_type);
        // Row 1 of the settle-in type picker is expected to read "企业".
        choose(1);
        assertEquals("企业", text(input, R.id.tv_rz_type));
        expect(check, input, "请填写店铺名称!");
        type(input, R.id.et_shop_name, "张记小馆");
        expect(check, input, "请选择店铺类型!");
        waitUntil(() -> !ReflectionHelpers.<Collection<?>>getField(input, "shopTypes").isEmpty());
        click(input, R.id.tv_shop_type);
        choose(0);
        // The expected shop type comes straight from the server's first category, so the test
        // follows whatever data the server holds.
        String firstCate = post("index/company/cate").getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(firstCate, text(input, R.id.tv_shop_type));
        expect(check, input, "请填写姓名!");
        // The shop screen reports an empty ID number or phone with the format message, so those
        // are passed as the "missing" messages.
        person(check, input, "身份证号码格式不正确!", "手机号格式不正确!");
        expect(check, input, "请填写详细地址!");
        type(input, R.id.et_address_detail, "中山路8号");
        expect(check, input, "请上传正面身份证!");
        // On the shop form tapping the photo goes straight to the album, so asks is false.
        idPhoto(input, R.id.iv_id_z, "leftid", false);
        expect(check, input, "请上传反面身份证!");
        idPhoto(input, R.id.iv_id_f, "rightid", false);
    }

    @Test
    public void agentApplicationIsPaidByBalanceAndThenReadsUnderReview() {
        String uid = TestSupport.newUser();
        MainActivity main = myCentre();
        click(main, R.id.ll_qydl);
        QuDai1Activity agent = follow(QuDai1Activity.class);
        waitUntil(() -> "成为代理".equals(text(agent, R.id.btn_sure)));
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(agent, "isStatusLoaded"));
        // The promotional image must be both shown and actually loaded.
        assertTrue(agent.findViewById(R.id.iv_pic).isShown() && ((ImageView) agent.findViewById(R.id.iv_pic)).getDrawable() != null);
        assertFalse(agent.findViewById(R.id.btn_sure).isEnabled());
        tick(agent);
        assertTrue(agent.findViewById(R.id.btn_sure).isEnabled());
        click(agent, R.id.btn_sure);

        QuDlInputActivity input = follow(QuDlInputActivity.class);
        // Level row 0 sets a fee of 980.00. The test's title states that the balance pays it:
        // 1000.00 minus 980.00 leaves the 20.00 checked below.
        agentForm(input, "WDG001", 0, false);
        assertEquals("区县代理", text(input, R.id.tv_dj));
        assertEquals("980.00元", text(input, R.id.tv_money));
        assertEquals("支付成功", toastOf(() -> click(input, R.id.btn_sure)));
        assertTrue(input.isFinishing());
        // Before paying, a new user's status reads "1", as the next test shows; a paid application
        // moves it to "2".
        assertEquals("2", status("index/login/agencyStatus", uid));
        assertEquals("20.00", post("index/login/center", "uid", uid).getAsJsonObject("data").get("money").getAsString());

        click(main, R.id.ll_qydl);
        QuDai1Activity again = follow(QuDai1Activity.class);
        waitUntil(() -> "审核中".equals(text(again, R.id.btn_sure)));
        // An application under review hides the agreement checkbox.
        assertEquals(View.GONE, again.findViewById(R.id.checkBox).getVisibility());
        click(again, R.id.btn_sure);
        // On this screen the under-review button starts nothing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    @Test
    public void agentFormChecksEachFieldAndOnlyABalanceThatCoversTheFeePaysIt() {
        String uid = TestSupport.newUser();
        QuDlInputActivity input = open(QuDlInputActivity.class);
        // Every local check passes with the code NOPE00, so only the server's reply can reject it.
        agentForm(input, "NOPE00", 0, true);
        assertEquals("邀请码不存在", toastOf(() -> click(input, R.id.btn_sure)));
        type(input, R.id.yqm, "WDG001");
        click(input, R.id.ll_pay_zfb);
        // Neither the Alipay nor the WeChat route can complete here, and each reports its own
        // toast.
        assertEquals("支付宝支付取消！", toastOf(() -> click(input, R.id.btn_sure)));
        click(input, R.id.ll_pay_wx);
        assertEquals("未安装微信", toastOf(() -> click(input, R.id.btn_sure)));
        click(input, R.id.ll_pay_yuE);
        agentLevel(input, 1);
        // Level row 1 costs 5980.00, which is more than the new user's 1000.00.
        assertEquals("5980.00元", text(input, R.id.tv_money));
        assertEquals("余额不足", toastOf(() -> click(input, R.id.btn_sure)));
        // A refused payment keeps the form open and leaves both the status and the balance
        // unchanged.
        assertFalse(input.isFinishing());
        assertEquals("1", status("index/login/agencyStatus", uid));
        assertEquals("1000.00", post("index/login/center", "uid", uid).getAsJsonObject("data").get("money").getAsString());
    }

    @Test
    public void agentStatusFailureShowsTheErrorAndNoLevelPickerOpensWithoutLevels() {
        TestSupport.newUser();
        // The injected HTTP fault makes the status request fail, and the screen offers a retry
        // text instead.
        TestSupport.fault("index/login/agencyStatus", "http");
        QuDai1Activity agent = open(QuDai1Activity.class);
        waitUntil(() -> shown(agent).contains("加载失败，点击重试"));
        TestSupport.fault("index/index/agencylevel", "http");
        QuDlInputActivity input = open(QuDlInputActivity.class);
        // With the level list failing, levelNames stays empty, so tapping the level row opens no
        // dialog at all.
        click(input, R.id.tv_dj);
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void settleInIsSentWithPhotosAndThenReadsUnderReview() {
        String uid = TestSupport.newUser();
        MainActivity main = myCentre();
        click(main, R.id.ll_sjrz);
        // The settle-in row starts its screen only after a backend reply, hence followLater.
        ShopRz1Activity rz = followLater(ShopRz1Activity.class);
        waitUntil(() -> "申请入驻".equals(text(rz, R.id.btn_sure)));
        assertFalse(rz.findViewById(R.id.btn_sure).isEnabled());
        click(rz, R.id.tv_rule);
        XieYiActivity xieYi = follow(XieYiActivity.class);
        WebView web = xieYi.findViewById(R.id.webView);
        // The agreement arrives as HTML through loadDataWithBaseURL, so the test polls the shadow
        // WebView until data is loaded.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("商家入驻协议"));
        // The settle-in screen is still alive under the agreement screen, so it can be ticked
        // directly.
        tick(rz);
        assertTrue(rz.findViewById(R.id.btn_sure).isEnabled());
        click(rz, R.id.btn_sure);

        ShopRzInputActivity input = follow(ShopRzInputActivity.class);
        shopForm(input, false);
        ViewGroup photos = input.findViewById(R.id.ninePhotoLayout);
        // The last child of the photo grid is taken as the add control; tapping it starts the
        // multi-photo picker.
        click(photos.getChildAt(photos.getChildCount() - 1));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(jpeg(input).getPath());
        shadowOf(input).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
        // Two children means the one chosen photo plus the add control.
        assertEquals(2, photos.getChildCount());

        assertEquals("提交成功，等待审核", toastOf(() -> click(input, R.id.btn_sure)));
        // The screen finishes only after the server confirms, so the test waits instead of
        // asserting at once.
        waitUntil(input::isFinishing);
        assertEquals("2", status("index/login/companyStatus", uid));

        click(main, R.id.ll_sjrz);
        ShopRz1Activity again = followLater(ShopRz1Activity.class);
        waitUntil(() -> "审核中".equals(text(again, R.id.btn_sure)));
        // Unlike the agent screen, the under-review settle-in button is disabled.
        assertFalse(again.findViewById(R.id.btn_sure).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.checkBox).getVisibility());
    }

    @Test
    public void approvedMerchantOpensMyShop() {
        // User 3 is expected to be an already approved merchant, so the settle-in row opens the
        // shop page instead.
        SharePrefUtils.saveUserId("3");
        MainActivity main = myCentre();
        // Clearing earlier toasts makes toast() below return the one raised while the shop loads.
        ShadowToast.reset();
        click(main, R.id.ll_sjrz);
        MyShopActivity shop = followLater(MyShopActivity.class);
        waitUntil(() -> "老王家常菜".equals(text(shop, R.id.shopName)));
        assertEquals("0571-88880001", text(shop, R.id.tel));
        assertEquals("杭州市西湖区文二路88号", text(shop, R.id.address));
        assertEquals("获取成功", toast());
    }

    @Test
    public void settleInFormChecksEachFieldInTurn() {
        TestSupport.newUser();
        // Check mode submits at each step, so every validation message of the shop form is
        // asserted in order.
        shopForm(open(ShopRzInputActivity.class), true);
    }
}
