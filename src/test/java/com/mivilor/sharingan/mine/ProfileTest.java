/*
 * Tests the profile screen and its nickname and password sub-screens against the stub server.
 * profile builds UserInfoActivity and waits until the logged-in account's nickname shows. submit
 * clears toasts, clicks, and waits until the screen finishes or a new toast appears, so each
 * lastToast check reads the toast of that click alone. The nickname test follows the result round
 * trip: the profile starts the nick screen for a result, and the test hands that screen's result
 * code back to the profile by hand, after which the new name shows. The password test walks
 * through three refusals before a success that updates both the stored user and the app's token.
 */
package com.mivilor.sharingan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.Store;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.mine.activity.ModificationNickActivity;
import com.mivilor.sharingan.ui.mine.activity.ModificationPasswordActivity;
import com.mivilor.sharingan.ui.mine.activity.UserInfoActivity;
import com.norrerix.yijia.baselib.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Profile, nickname, password. */
public class ProfileTest extends AppTest {

    private static UserInfoActivity profile(String nick) throws Exception {
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("个人信息", text(profile, R.id.tv_title));
        // The nickname arrives after setup, so it is waited for and not read at once.
        waitFor(() -> text(profile, R.id.tv_nick).equals(nick));
        return profile;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and waits for the screen to close or a toast. */
    private static void submit(Activity activity, int id) throws Exception {
        // Clearing toasts first keeps an older toast from ending the wait at once.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        waitFor(() -> activity.isFinishing() || lastToast() != null);
    }

    @Test
    public void newNicknameShowsOnTheProfile() throws Exception {
        loginAs("13800000001");
        UserInfoActivity profile = profile("小明妈妈");
        profile.findViewById(R.id.rl_nick).performClick();
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(1200, request.requestCode);

        ModificationNickActivity nick = Robolectric.buildActivity(ModificationNickActivity.class, request.intent).setup().get();
        assertEquals("小明妈妈", text(nick, R.id.et_nick));
        // A single space is refused as an empty name, the same as no text.
        type(nick, R.id.et_nick, " ");
        submit(nick, R.id.tv_title_right);
        assertEquals("昵称不能为空", lastToast());

        // free text with an &: the signature holds it as one field, as the server reads the form
        type(nick, R.id.et_nick, "明明&乐乐妈");
        submit(nick, R.id.tv_title_right);
        assertTrue(nick.isFinishing());
        assertEquals(2000, shadowOf(nick).getResultCode());
        // The finished nick screen's result does not reach the profile on its own here. The test
        // feeds result code 2000 to the profile, and the new name then shows on it.
        shadowOf(profile).receiveResult(request.intent, 2000, null);
        waitFor(() -> text(profile, R.id.tv_nick).equals("明明&乐乐妈"));
    }

    @Test
    public void newPasswordReplacesTheLogin() throws Exception {
        loginAs("13800000002");
        UserInfoActivity profile = profile("小红爸爸");
        profile.findViewById(R.id.rl_modification_password).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        ModificationPasswordActivity screen = Robolectric.buildActivity(ModificationPasswordActivity.class, next).setup().get();
        assertEquals("修改密码", text(screen, R.id.tv_title));
        // An empty form is stopped at the first field, the old password.
        submit(screen, R.id.btn_submit);
        assertEquals("请输入原密码", lastToast());

        type(screen, R.id.et_old_password, "111111");
        type(screen, R.id.et_new_password, "abcdef");
        type(screen, R.id.et_affirm_password, "abcdeg");
        // abcdef and abcdeg differ only in the last letter, and that is enough to fail the match
        // check.
        submit(screen, R.id.btn_submit);
        assertEquals("两次输入的新密码不一致", lastToast());

        type(screen, R.id.et_affirm_password, "abcdef");
        submit(screen, R.id.btn_submit);
        // A wrong old password gets an error toast and leaves the screen open, unlike the success
        // below.
        assertEquals("原密码错误", lastToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_old_password, "123456");
        submit(screen, R.id.btn_submit);
        assertTrue(screen.isFinishing());
        assertEquals("密码修改成功", lastToast());
        Store.User user = StubServer.store().userByPhone("13800000002");
        assertEquals("abcdef", user.password);
        // the server's fresh login is the one the app now keeps
        assertEquals(user.token, App.getToken());
    }
}
