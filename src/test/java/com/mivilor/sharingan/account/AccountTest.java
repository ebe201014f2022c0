/*
 * Drives the login and register screens through their data-bound forms in Robolectric, finding
 * fields by child index rather than by id. Results are checked against the server's store, the
 * App's token and role, and the push alias. Each helper builds a fresh activity, types into the
 * form, clears the last toast, clicks, and then runs the main looper until the screen finishes or
 * a toast appears, so every assertion reads the outcome of that one submit. The last test logs out
 * through the profile's confirm dialog and checks that the main screen's home tab reacts.
 */
package com.mivilor.sharingan.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.Store;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.login.activity.LoginActivity;
import com.mivilor.sharingan.ui.login.activity.RegisterActivity;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.mine.activity.UserInfoActivity;
import com.mivilor.sharingan.utils.LoginUtil;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Login, register, reset the password, log out. */
public class AccountTest extends AppTest {

    /** The data-bound form's root: its children in layout order. */
    private static ViewGroup form(Activity activity) {
        // The content frame's first child is the bound layout's root; the index-based helpers
        // below break if the layout gains or reorders children.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Precondition: the child at index is an EditText, otherwise the cast throws
     * ClassCastException.
     */
    private static void type(ViewGroup parent, int index, String text) {
        ((EditText) parent.getChildAt(index)).setText(text);
    }

    /** Login form: 1 account, 2 password, 3 login, 4 register / forgot password. */
    private static LoginActivity login(String phone, String password) throws Exception {
        // A new activity on each call, so typing or a finished screen from an earlier attempt does
        // not carry over.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewGroup form = form(activity);
        type(form, 1, phone);
        type(form, 2, password);
        // Cleared first, so the wait below cannot end on a toast left by an earlier attempt.
        ShadowToast.reset();
        form.getChildAt(3).performClick();
        // Success finishes the activity and a refusal shows a toast; whichever comes first ends
        // the wait, and waitFor fails after about 10 s if neither happens.
        waitFor(() -> activity.isFinishing() || lastToast() != null);
        return activity;
    }

    /** Opens register (0) or forgot password (1) from the login screen. */
    private static RegisterActivity openRegister(int link) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) form(login).getChildAt(4)).getChildAt(link).performClick();
        // The link's intent is passed on unchanged, so whatever the link put into it reaches the
        // new screen; this is how link 0 and link 1 differ.
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static String codeSentTo(String phone) {
        // Reads the code the server kept for this phone in its account bag; null if no code was
        // sent to that phone.
        return ((Map<String, String>) StubServer.store().bag("account").get("codes")).get(phone);
    }

    /** Register form: 1 account, 2 (code, send code), 3 password, 4 submit. */
    private static void sendCodeAndSubmit(RegisterActivity activity, String phone, String code, String password) throws Exception {
        ViewGroup form = form(activity);
        ViewGroup codeRow = (ViewGroup) form.getChildAt(2);
        TextView send = (TextView) codeRow.getChildAt(1);
        type(form, 1, phone);
        send.performClick();
        // A countdown ending in s on a disabled button shows the send-code step has run, so a code
        // exists before it is read below.
        waitFor(() -> send.getText().toString().endsWith("s") && !send.isEnabled());
        // A null code means the one the server really sent; any other value is typed as given, for
        // example a wrong code to get the refusal.
        type(codeRow, 0, code == null ? codeSentTo(phone) : code);
        type(form, 3, password);
        ShadowToast.reset();
        form.getChildAt(4).performClick();
        waitFor(() -> activity.isFinishing() || lastToast() != null);
    }

    @Test
    public void loginKeepsTheUserAndClosesTheScreen() throws Exception {
        // The stored phone is what the login screen prefills into the account field, checked next.
        PreferenceUtil.putString("fileVisitor", "keyUserPhone", "13800000002");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewGroup form = form(activity);
        assertEquals("13800000002", ((EditText) form.getChildAt(1)).getText().toString());
        // With the password still empty the click is refused by a toast, read at once without
        // running the looper.
        form.getChildAt(3).performClick();
        assertEquals("请输入密码", lastToast());

        // Wrong password: the screen stays open and nobody is logged in.
        assertEquals("账号或密码错误", lastToastOf(login("13800000002", "000000")));
        assertFalse(LoginUtil.isLogin());

        // A seeded user with role 2 logs in; the token the app keeps must equal the one the store
        // now holds for that phone, and the push alias becomes the phone.
        assertTrue(login("13900000001", "123456").isFinishing());
        assertEquals(2, App.getUserBean().getRole());
        assertEquals(StubServer.store().userByPhone("13900000001").token, App.getToken());
        assertEquals("13900000001", PushManager.getInstance().getAlias());
    }

    /**
     * Asserts the screen did not finish, meaning the submit was refused, before returning its
     * toast.
     */
    private static String lastToastOf(Activity activity) {
        assertFalse(activity.isFinishing());
        return lastToast();
    }

    @Test
    public void registerWithTheCodeSentLogsTheNewUserIn() throws Exception {
        RegisterActivity activity = openRegister(0);
        // Submitting the empty form is refused by a toast straight away.
        form(activity).getChildAt(4).performClick();
        assertEquals("请输入手机号", lastToast());

        // A wrong code is refused; the screen is then rebuilt from the login screen for the retry
        // with the real code.
        sendCodeAndSubmit(activity, "13700000009", "000000", "abcdef");
        assertEquals("验证码错误", lastToast());

        activity = openRegister(0);
        sendCodeAndSubmit(activity, "13700000009", null, "abcdef");
        assertTrue(activity.isFinishing());
        Store.User user = StubServer.store().userByPhone("13700000009");
        assertEquals(user.token, App.getToken());
        assertEquals("13700000009", PushManager.getInstance().getAlias());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        RegisterActivity activity = openRegister(1);
        // Link 1 opens the same activity in reset mode, which the submit button's text tells
        // apart.
        assertEquals("确定", ((TextView) form(activity).getChildAt(4)).getText().toString());
        sendCodeAndSubmit(activity, "13800000002", null, "654321");
        assertTrue(activity.isFinishing());
        assertNotNull(App.getToken());

        // Logging out first means the next logins start with no session; the old password must
        // then fail and the new one succeed.
        LoginUtil.logout();
        assertEquals("账号或密码错误", lastToastOf(login("13800000002", "123456")));
        assertTrue(login("13800000002", "654321").isFinishing());
    }

    @Test
    public void exitFromTheProfileLogsOut() throws Exception {
        // loginAs skips the login screen; the home content must be visible before the profile
        // opens, so that its later switch to the login prompt can be seen.
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.ll_home_content).getVisibility() == View.VISIBLE);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.findViewById(R.id.btn_exit_user).performClick();
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("确定退出当前账号吗？", ((TextView) dialog.findViewById(R.id.view_dialog_common_message1)).getText().toString());
        // The left button cancels, so the user stays logged in.
        dialog.findViewById(R.id.view_dialog_common_left).performClick();
        assertTrue(LoginUtil.isLogin());

        // Running the looper lets ButterKnife accept the next tap; without it the second click on
        // the exit button would be ignored.
        shadowOf(getMainLooper()).idle();
        profile.findViewById(R.id.btn_exit_user).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        // The right button confirms: the session, token and push alias are cleared.
        again.findViewById(R.id.view_dialog_common_right).performClick();
        assertFalse(LoginUtil.isLogin());
        assertNull(App.getToken());
        assertNull(PushManager.getInstance().getAlias());
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only FLAG_ACTIVITY_CLEAR_TOP is set, so screens above the main one are cleared, and the
        // profile finishes itself.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(profile.isFinishing());
        // the Home tab heard of it and asks to log in again
        waitFor(() -> main.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        // The home content is hidden while the no-data view shows.
        assertEquals(View.GONE, main.findViewById(R.id.ll_home_content).getVisibility());
    }
}
