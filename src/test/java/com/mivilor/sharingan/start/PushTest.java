/*
 * Hands a JSON payload to GeTuiIntentService.onReceiveMessageData the way the push SDK does, reads
 * the notification the service posts under id 1, and returns the intent its tap would fire. The
 * tests deliver that intent to MainActivity, either as the launching intent when no MainActivity
 * exists or through newIntent when one is open, and then check which tab is checked and which
 * fragment is visible.
 */
package com.mivilor.sharingan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.igexin.sdk.message.GTTransmitMessage;
import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.service.GeTuiIntentService;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.fragment.DiscoveryFragment;
import com.mivilor.sharingan.ui.main.fragment.MineFragment;
import com.norrerix.yijia.baselib.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

/** A push payload handed to the intent service as the SDK hands it, the notification, and its tap. */
public class PushTest extends AppTest {

    /** the SDK's pass-through message reaching the app's intent service; returns the tap's intent */
    private static Intent push(String json) {
        // setupService creates the service and runs its onCreate before the message is delivered.
        GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
        GTTransmitMessage msg = new GTTransmitMessage();
        msg.setPayload(json.getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, msg);
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only id 1 is read, so a notification posted under another id comes back null and the
        // next line throws.
        Notification n = shadowOf(nm).getNotification(1);
        System.out.println("[通知] " + shadowOf(n).getContentTitle() + " / " + shadowOf(n).getContentText());
        // The saved intent is the one the notification's PendingIntent would send when tapped.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /**
     * Returns the first visible fragment, or null when none is visible.
     */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tapWhileAppIsClosedOpensMainOnItsTab() throws Exception {
        // No MainActivity may exist yet, so the service takes the path for a closed app.
        assertFalse(App.isExistActivity(MainActivity.class));
        // clickType native:faxian leads to the rb_trade tab and DiscoveryFragment.
        Intent tap = push("{\"title\":\"护眼讲堂\",\"text\":\"本周护眼文章已更新\",\"clickType\":\"native:faxian\"}");
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, tap).setup()) {
            assertTrue(((RadioButton) c.get().findViewById(R.id.rb_trade)).isChecked());
            assertTrue(shownTab(c.get()) instanceof DiscoveryFragment);
        }
    }

    @Test
    public void tapWhileMainIsOpenSwitchesTab() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            Intent tap = push("{\"title\":\"订单提醒\",\"text\":\"您的订单已发货\",\"clickType\":\"native:wode\"}");
            // native:wode maps to FRAGMENT_INDEX_4, carried in the index extra.
            assertEquals(MainActivity.FRAGMENT_INDEX_4, tap.getStringExtra("index"));

            // onNewIntent sets fragmentIndex before changeTab, yet the tab's fragment shows:
            // RadioGroup.check reports the old tab first, which moves fragmentIndex off the new one
            c.newIntent(tap);
            // Idling lets the tab change posted by onNewIntent run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((RadioButton) c.get().findViewById(R.id.rb_mine)).isChecked());
            assertTrue(shownTab(c.get()) instanceof MineFragment);
        }
    }
}
