/*
 * Drives the invite flow from the home tile against the backend: a friend is registered face to
 * face and must then appear in the invite network list, after which the share popup, the rule page
 * and load failures are checked. sendCode and register work on one ShareFaceActivity in that
 * order, since register types the code that sendCode read back. The second test walks through each
 * validation toast of the face-to-face form.
 */
package com.dralero.wdg.partner;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.TestSupport;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.home.ShareFaceActivity;
import com.dralero.wdg.ui.activity.home.ShareInviteActivity;
import com.dralero.wdg.ui.activity.home.ShareNetActivity;
import com.dralero.wdg.ui.activity.home.ShareRuleActivity;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static com.dralero.wdg.TestSupport.click;
import static com.dralero.wdg.TestSupport.follow;
import static com.dralero.wdg.TestSupport.post;
import static com.dralero.wdg.TestSupport.shown;
import static com.dralero.wdg.TestSupport.toastOf;
import static com.dralero.wdg.TestSupport.type;
import static com.dralero.wdg.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite and share, from the home screen's invite tile. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        TestSupport.awaitServer();
    }

    /**
     * Builds an 11-digit mobile from the clock so each run registers an unused number: if
     * nanoTime/1000 is 123456789012, the remainder is 56789012 and the result is 13656789012,
     * while smaller remainders are zero-padded to eight digits.
     */
    private static String newMobile() {
        return "136" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** Asks for a code and returns the one the backend sent to the phone (the activity keeps it). */
    private static String sendCode(ShareFaceActivity face, String mobile) {
        type(face, R.id.et_phone, mobile);
        click(face, R.id.btn_code);
        // Polls the activity's private field until it is no longer the empty string, which is when
        // the backend's answer has arrived.
        waitUntil(() -> !"".equals(ReflectionHelpers.getField(face, "code")));
        return ReflectionHelpers.getField(face, "code");
    }

    private static String register(ShareFaceActivity face, String code, String p1, String p2) {
        type(face, R.id.et_code, code);
        type(face, R.id.et_psw1, p1);
        type(face, R.id.et_psw2, p2);
        // Returns the toast raised by the confirm click, which reports both success and each
        // validation failure.
        return toastOf(() -> click(face, R.id.btn_sure));
    }

    @Test
    public void faceToFaceRegistersAFriendWhoIsListedAndTheCodeIsShared() {
        TestSupport.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll1);
        ShareInviteActivity invite = follow(ShareInviteActivity.class);

        click(invite, R.id.tv_face2face);
        ShareFaceActivity face = follow(ShareFaceActivity.class);
        String mobile = newMobile();
        assertEquals("注册成功", register(face, sendCode(face, mobile), "654321", "654321"));
        assertTrue(face.isFinishing());
        // Logging in as the friend through the backend proves the account exists and yields the
        // nickname the network list must show.
        JsonObject friend = post("index/login/login", "username", mobile, "password", "654321");
        assertEquals("200", friend.get("code").getAsString());
        String nickname = friend.getAsJsonObject("data").get("nickname").getAsString();

        click(invite, R.id.tv_invite);
        ShareNetActivity net = follow(ShareNetActivity.class);
        // The count must read 1 because the friend registered from this user's screen is this
        // user's only invitee.
        waitUntil(() -> "1".equals(((TextView) net.findViewById(R.id.tv_people_num)).getText().toString()));
        waitUntil(() -> shown(net).contains(nickname));

        click(net, R.id.btn_invite);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // The popup's private content field must hold the current user's invite code after the
        // fixed prefix.
        assertEquals("邀请码：" + SharePrefUtils.getUserCode(), ReflectionHelpers.getField(share, "content"));
        assertEquals("分享取消!", toastOf(() -> click(share.getContentView().findViewById(R.id.iv_wx))));
        assertFalse(share.isShowing());

        click(net, R.id.tv_rule);
        ShareRuleActivity rule = follow(ShareRuleActivity.class);
        assertTrue(shown(rule).contains("奖励规则"));

        SmartRefreshLayout refresh = net.findViewById(R.id.refreshLayout);
        // With the fault armed, load more must toast the retry message and leave the page counter
        // at 1 instead of advancing it.
        TestSupport.fault("index/score/invite", "http");
        assertEquals("请稍后再试", toastOf(refresh::autoLoadmore));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(net, "page"));
        // A further fault covers the first load of a freshly built screen, which must show the
        // tap-to-retry text instead of a list.
        TestSupport.fault("index/score/invite", "http");
        ShareNetActivity failed = Robolectric.buildActivity(ShareNetActivity.class).setup().get();
        waitUntil(() -> shown(failed).contains("加载失败，点击重试"));
    }

    @Test
    public void faceToFaceChecksShowTheirMessages() {
        TestSupport.newUser();
        ShareFaceActivity face = Robolectric.buildActivity(ShareFaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareFaceActivity.class)).setup().get();
        // The empty phone is reported first, and the 7-digit number then fails the format check.
        assertEquals("请输入手机号", toastOf(() -> click(face, R.id.btn_code)));
        type(face, R.id.et_phone, "1390000");
        assertEquals("手机号码格式不正确", toastOf(() -> click(face, R.id.btn_code)));
        assertEquals("输入信息不能为空...", register(face, "", "a", "a"));
        assertEquals("密码输入不一致!", register(face, "123456", "abc123", "abc124"));

        type(face, R.id.et_phone, "13800000002");
        // This number is expected to be registered already on the backend, so the confirm click
        // reports that and the screen stays open.
        assertEquals("该手机号已注册", register(face, "123456", "abc123", "abc123"));
        assertFalse(face.isFinishing());
    }
}
