package com.mivilor.sharingan.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mivilor.sharingan.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the order area's tests: the screen an activity started, list rows, texts.
 */
public abstract class OrderAreaTest extends AppTest {

    /** builds the screen that from started last, with the intent it started it with */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static RecyclerView list(Activity activity, int id, int rows) throws InterruptedException {
        RecyclerView rv = activity.findViewById(id);
        waitFor(() -> rv.getChildCount() == rows);
        return rv;
    }
}
