/*
 * Checks how the Mine tab of the main screen follows the login state. mine() builds the main
 * activity into the controller field. opens reads the activities that activity starts, and pause
 * then resume makes the tab show the user that loginAs has just switched to. The first test walks
 * through the logged-out state, two parent accounts with different entries, and an account whose
 * certificate row reads 无需实名. The second test drives the child eyesight entry through its guard:
 * login when logged out, the eyesight screen for one account, a certification prompt for another,
 * a review toast after the stub server's student state changes, and login again once a second
 * server login makes the held token stale.
 */
package com.mivilor.sharingan.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The Mine tab. */
public class MineTabTest extends AppTest {

    /**
     * Set by mine(). opens and the pause/resume steps read it, so each test calls mine() first.
     */
    private ActivityController<MainActivity> controller;

    /** The Mine tab of the main screen. */
    private View mine() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_mine).performClick();
        // the data binding attaches its click listeners on the next frame
        shadowOf(getMainLooper()).runToEndOfTasks();
        // The tab's fragment is found by its tag. The tests keep using this root view after pause
        // and resume, and they wait for its texts to change.
        return controller.get().getSupportFragmentManager().findFragmentByTag(MainActivity.FRAGMENT_INDEX_4).getView();
    }

    private String opens(View entry) throws Exception {
        entry.performClick();
        // The start can come after a server answer, so the test waits for an intent to be queued.
        // Taking it removes it, so each call sees only its own click.
        waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        return shadowOf(controller.get()).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static View described(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Entries without an id to use are found by content description. The first match is taken;
        // none found throws.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void mineTabFollowsTheUser() throws Exception {
        View mine = mine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.not_login_layout).getVisibility());
        // When logged out, both the login text and the edit icon lead to the login screen.
        assertEquals(".ui.login.activity.LoginActivity", opens(mine.findViewById(R.id.tv_login)));
        assertEquals(".ui.login.activity.LoginActivity", opens(mine.findViewById(R.id.iv_edit)));

        loginAs("13800000002");
        // Pause then resume is the step the test uses to make the tab show the new account.
        controller.pause().resume();
        waitFor(() -> text(mine, R.id.tv_nick).equals("小红爸爸"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_login_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.not_login_layout).getVisibility());
        assertEquals("未实名 去认证", text(mine, R.id.certificate));
        // The news entry is hidden for this account and shown for the last one, where it opens the
        // consult messages.
        assertEquals(View.GONE, mine.findViewById(R.id.news).getVisibility());
        assertEquals(".ui.mine.activity.CertificationActivity", opens(mine.findViewById(R.id.certificate)));
        assertEquals(".ui.mine.activity.SystemMessageActivity", opens(mine.findViewById(R.id.iv_message)));
        assertEquals(".ui.mine.activity.UserInfoActivity", opens(mine.findViewById(R.id.iv_edit)));
        assertEquals(".ui.mine.activity.SuggestActivity", opens(described(mine, "治疗建议")));
        assertEquals(".ui.commodity.activity.ShoppingCartActivity", opens(mine.findViewById(R.id.shopping_cart)));
        assertEquals(".ui.mine.activity.OrderListActivity", opens(mine.findViewById(R.id.order_record)));
        assertEquals(".ui.commodity.activity.CollectActivity", opens(mine.findViewById(R.id.collet)));

        loginAs("13900000001");
        controller.pause().resume();
        waitFor(() -> text(mine, R.id.tv_nick).equals("李医生"));
        assertEquals("无需实名", text(mine, R.id.certificate));
        // When no certification is needed, the certificate row is also disabled.
        assertFalse(mine.findViewById(R.id.certificate).isEnabled());
        assertTrue(mine.findViewById(R.id.news).isShown());
        assertEquals(".ui.mine.activity.ConsultMessageActivity", opens(mine.findViewById(R.id.news)));
    }

    @Test
    public void certificationGuardFollowsTheStudentState() throws Exception {
        View mine = mine();
        View eyesight = described(mine, "孩子视力");
        assertEquals(".ui.login.activity.LoginActivity", opens(eyesight));

        loginAs("13800000001");
        // One account passes the guard straight to the eyesight screen; the next account is
        // stopped by it.
        assertEquals(".ui.mine.activity.EyesightActivity", opens(eyesight));

        loginAs("13800000002");
        eyesight.performClick();
        // the loading dialog comes first; wait for the prompt that follows the server's answer
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.view_dialog_common_message1) != null);
        // The prompt is read through its decor view, so the same text helper used for the tab
        // works on it.
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("你还未实名，请先进行实名认证", text(dialog, R.id.view_dialog_common_message1));
        assertEquals(".ui.mine.activity.CertificationActivity", opens(dialog.findViewById(R.id.view_dialog_common_right)));

        // Only the stub server's stored state changes here; the second click picks up the new
        // state and shows the review toast.
        StubServer.store().userByPhone("13800000002").studentState = 2;
        eyesight.performClick();
        waitFor(() -> "实名认证审核中，请耐心等待".equals(lastToast()));

        // another device logged in with this account: the old token is refused (999)
        StubServer.store().login(StubServer.store().userByPhone("13800000002"));
        assertEquals(".ui.login.activity.LoginActivity", opens(eyesight));
    }
}
