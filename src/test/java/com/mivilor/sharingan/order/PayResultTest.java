/*
 * Builds a fresh payment-result screen for each button and returns the intent the click starts,
 * checking that the screen finishes. The order-list button leads to OrderListActivity; the
 * back-to-main button leads to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.mivilor.sharingan.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.activity.PayResultActivity;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.mine.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Pay result: to the order list, or back to Main above which everything is cleared.
 */
public class PayResultTest extends OrderAreaTest {

    private static Intent click(int id) {
        // A new activity is needed for each call because the click finishes the screen.
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        assertEquals("支付成功", text(activity, R.id.tv_title));
        activity.findViewById(id).performClick();
        // Idling the main looper lets the click's start run before the intent is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsLeadToOrdersOrMain() {
        assertEquals(OrderListActivity.class.getName(), click(R.id.btn_examine_order).getComponent().getClassName());
        Intent main = click(R.id.btn_back_main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are masked so other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
