/*
 * Robolectric tests that drive the version screen, the settings screen, the profile and the two
 * mobile-change screens against the backend that TestSupport reaches, and then check toasts,
 * dialogs, started intents and the backend's own records. Each test clicks and types through real
 * activities and reads the results both from the views and through post calls to the same backend.
 * The private helpers wrap steps that recur: reading the latest toast, reading a screen's private
 * field, building SettingActivity, fetching a user record and opening the update question. Several
 * steps depend on their order. A permission has to be granted before the download is accepted, and
 * a screen is paused before a change so that resuming it shows the saved value.
 */
package com.dralero.wdg.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.login.LoginActivity;
import com.dralero.wdg.ui.activity.my.FwtkActivity;
import com.dralero.wdg.ui.activity.my.ModifyMobile1Activity;
import com.dralero.wdg.ui.activity.my.ModifyMobile2Activity;
import com.dralero.wdg.ui.activity.my.PersonActivity;
import com.dralero.wdg.ui.activity.my.SettingActivity;
import com.dralero.wdg.ui.activity.my.VersionActivity;
import com.dralero.wdg.upversion.ApkUpdateService;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.text;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check and apk download, the settings (feedback, service terms, log out), the
 * profile (nickname, avatar) and the change of mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Every test sends requests to the backend, both through post and through the screens' own
        // calls, so each test starts only after awaitServer returns.
        TestSupport.awaitServer();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Only the most recent toast is compared. A message that was shown and then replaced by
     * another will not satisfy the wait, and a message with equal text left over from an earlier
     * step satisfies it at once.
     */
    private static void expectToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A private field of a screen: what reaches the user outside the screen (an SMS, an upload's id). */
    private static Object field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the screen's own class, so a field declared in a
            // superclass is not found and the test fails with the AssertionError below.
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static SettingActivity settings() {
        // setup() takes the activity through create, start and resume, so the screen's views are
        // laid out before any click.
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
    }

    private static JsonObject user(String uid) {
        // Returns only the "data" object of the login/message answer. The tests read its phone,
        // nickname and avatar to compare with what the screens show.
        return post("index/login/message", "uid", uid).getAsJsonObject("data");
    }

    /** Checks for a new version and waits for the question it asks. */
    private static AlertDialog askUpdate(VersionActivity version) {
        // The previous dialog is kept so that the wait accepts only a new one. Without it, the
        // dialog left over from an earlier askUpdate call would pass the check at once.
        Dialog before = ShadowDialog.getLatestDialog();
        click(version, R.id.btn_check);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否立即更新？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        return ask;
    }

    @Test
    public void newerVersionOnTheBackendIsDownloadedWithItsProgressShown() {
        click(settings(), R.id.ll_version);
        VersionActivity version = follow(VersionActivity.class);
        assertEquals("版本更新", text(version, R.id.title_content));
        assertEquals("当前版本1.0", text(version, R.id.tv_version));

        // Declining with the negative button must start nothing, which the null
        // next-started-service check confirms.
        click(askUpdate(version).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // The write permission is granted before the positive click. The check for a started
        // service that follows depends on this grant being in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(askUpdate(version).getButton(DialogInterface.BUTTON_POSITIVE));
        expectToast("开始下载");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ApkUpdateService.class.getName(), start.getComponent().getClassName());
        // Pins the download address constant that the service is started for.
        assertEquals("http://images.example/static/app/wdg.apk", ApkUpdateService.APK_UPDATE);

        // A CopyOnWriteArrayList lets the wait condition and the final assertion iterate over the
        // list while broadcasts keep adding to it.
        List<Integer> sent = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -2 marks a broadcast that arrived without a progress extra, which keeps it apart
                // from the -1 that the final assertion rules out.
                sent.add(intent.getIntExtra("progress", -2));
            }
        }, new IntentFilter(ApkUpdateService.ACTION_PROGRESS));
        // Robolectric records started services but does not run them. The test therefore builds
        // the service from the captured intent and delivers one start command with flags 0 and
        // startId 1.
        Robolectric.buildService(ApkUpdateService.class, start).create().startCommand(0, 1);
        // The instanceof check also excludes a null latest dialog, and the tv_progress lookup
        // makes sure it is the progress dialog rather than the earlier question.
        waitUntil(() -> sent.contains(100) && ShadowDialog.getLatestDialog() instanceof Dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress) != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        assertEquals("下载完成", ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());
        // More than two values means that progress between start and finish was reported. The
        // message prints the whole list if the check fails.
        assertTrue(sent.toString(), sent.size() > 2 && !sent.contains(-1));
        // The test looks for the file where the download is expected: in the external cache when
        // there is one, and otherwise in the internal cache.
        File dir = version.getExternalCacheDir() == null ? version.getCacheDir() : version.getExternalCacheDir();
        // 64 * 1024 = 65536 bytes, the full size the backend serves for the apk.
        assertEquals(64 * 1024, new File(dir, "update.apk").length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI together with the read-permission flag lets the installer open the file
        // without direct file access.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void settingsSendFeedbackShowTheTermsAndLogOut() {
        TestSupport.newUser();
        SettingActivity setting = settings();
        // The first tap, with the feedback box empty, must be refused with the prompt to enter
        // content, before any text is typed.
        click(setting, R.id.btn_feedback);
        expectToast("请输入反馈内容");
        type(setting, R.id.et_feedback, "物流很快");
        click(setting, R.id.btn_feedback);
        expectToast("感谢您的反馈");
        // After a successful send the feedback box is emptied.
        assertEquals("", text(setting, R.id.et_feedback));

        click(setting, R.id.ll_fwtk);
        FwtkActivity terms = follow(FwtkActivity.class);
        assertEquals("服务条款", text(terms, R.id.title_content));
        WebView web = terms.findViewById(R.id.webView);
        // The terms page arrives as HTML through loadDataWithBaseURL, so the test waits until the
        // shadow WebView has recorded such a load before reading its data.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎使用本应用"));

        click(setting, R.id.btn_logout);
        expectToast("已退出登录");
        assertTrue(setting.isFinishing());
        // Logging out leaves an empty stored user id.
        assertEquals("", SharePrefUtils.getUserId());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking keeps only the clear-task bit, so other flags on the login intent do not affect
        // the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void profileFromMyCentreSavesANewNicknameAndAvatar() throws Exception {
        String uid = TestSupport.newUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The profile is reached the way a user reaches it: the "my" tab first, then the user row.
        click(main.get(), R.id.tv_my);
        click(main.get(), R.id.ll_user);
        PersonActivity person = follow(PersonActivity.class);
        String mobile = user(uid).get("phone").getAsString();
        // The profile loads asynchronously. The wait ends once the shown mobile matches the phone
        // in the backend's record.
        waitUntil(() -> text(person, R.id.tv_mobile).equals(mobile));
        assertEquals(user(uid).get("nickname").getAsString(), text(person, R.id.et_nickname));

        // An empty nickname must be refused before anything is saved.
        type(person, R.id.et_nickname, "");
        click(person, R.id.btn_save);
        expectToast("请输入昵称");

        click(person, R.id.iv_avatar);
        // Tapping the avatar starts an image pick for a result. The test answers it directly with
        // receiveResult instead of opening a gallery.
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        File picture = new File(person.getCacheDir(), "me.png");
        // A 40x40 RGB PNG is written to the screen's cache and handed back as the picked picture.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The screen's avatar field becomes non-null once the picked image has been handled.
        // Saving before then would send no avatar, and the upload-path check further down would
        // fail.
        waitUntil(() -> field(person, "avatar") != null);

        type(person, R.id.et_nickname, "小蜗牛");
        // The main screen is paused before saving. The later resume is what the test expects to
        // refresh tv_username with the new nickname.
        main.pause();
        click(person, R.id.btn_save);
        expectToast("修改成功");
        assertTrue(person.isFinishing());
        assertEquals("小蜗牛", user(uid).get("nickname").getAsString());
        // The saved avatar is checked only for the uploads path segment, since the file name is
        // chosen by the backend.
        assertTrue(user(uid).get("avatar").getAsString().contains("/oa/public/uploads/"));
        main.resume();
        waitUntil(() -> text(main.get(), R.id.tv_username).equals("小蜗牛"));
    }

    @Test
    public void mobileChangeChecksTheCodeThenSavesTheNewNumber() {
        String uid = TestSupport.newUser();
        String mobile = user(uid).get("phone").getAsString();
        ActivityController<PersonActivity> person = Robolectric.buildActivity(PersonActivity.class,
                new Intent(app(), PersonActivity.class)).setup();
        waitUntil(() -> text(person.get(), R.id.tv_mobile).equals(mobile));
        click(person.get(), R.id.tv_mobile);
        ModifyMobile1Activity check = follow(ModifyMobile1Activity.class);
        // The current number is shown masked: its first 3 digits, four asterisks, then everything
        // from index 7. For example 13812345678 is shown as 138****5678.
        assertTrue(shown(check).contains("现有手机号：" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
        // Pressing next with no code typed must be refused first.
        click(check, R.id.btn_next);
        expectToast("请输入验证码");
        click(check, R.id.btn_code);
        // The screen's code field holds the code the backend sent. The wait ends once it is no
        // longer the empty string, and then it serves as the SMS the user would have received.
        waitUntil(() -> !"".equals(field(check, "code")));
        String sms = (String) field(check, "code");
        // A wrong code is refused before the real one is accepted.
        type(check, R.id.et_code, "12345");
        click(check, R.id.btn_next);
        expectToast("验证码不正确");
        type(check, R.id.et_code, sms);
        click(check, R.id.btn_next);
        // The right code closes the check screen and leads to ModifyMobile2Activity.
        assertTrue(check.isFinishing());

        ModifyMobile2Activity change = follow(ModifyMobile2Activity.class);
        click(change, R.id.btn_sure);
        expectToast("请输入正确的手机号");
        // The new number keeps everything after the first three digits and swaps in 139. For
        // example 13812345678 becomes 13912345678.
        String newMobile = "139" + mobile.substring(3);
        type(change, R.id.et_mobile, newMobile);
        click(change, R.id.btn_sure);
        expectToast("请输入验证码");
        click(change, R.id.btn_code);
        // The SMS to the new number: the backend's code for it.
        String code = post("index/login/sendCode", "mobile", newMobile).get("data").getAsString();
        type(change, R.id.et_code, "12345");
        click(change, R.id.btn_sure);
        expectToast("验证码不正确");
        // The code typed next was issued for newMobile. With a valid code in place, this number is
        // refused only because it is already in use.
        type(change, R.id.et_mobile, "13800000001");
        type(change, R.id.et_code, code);
        click(change, R.id.btn_sure);
        expectToast("该手机号已被使用");
        type(change, R.id.et_mobile, newMobile);
        // The profile is paused so that resuming it afterwards shows the changed number.
        person.pause();
        click(change, R.id.btn_sure);
        expectToast("手机号已修改");
        assertTrue(change.isFinishing());

        assertEquals(newMobile, user(uid).get("phone").getAsString());
        // Logging in with the new number returns the same uid, so the change reached the account's
        // login name and not just the displayed phone.
        assertEquals(uid, post("index/login/login", "username", newMobile, "password", "123456")
                .getAsJsonObject("data").get("uid").getAsString());
        person.resume();
        waitUntil(() -> text(person.get(), R.id.tv_mobile).equals(newMobile));
        // The old number must not appear anywhere on the resumed profile.
        assertFalse(shown(person.get()).contains(mobile));
    }
}
