package com.mivilor.sharingan.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Home area tests: picks from the app's drop-downs as a user does. */
public abstract class HomeTest extends AppTest {

    /** Taps the field, waits for its drop-down and taps the row showing item. */
    static void pick(Activity activity, int fieldId, String item) throws InterruptedException {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(activity, fieldId);
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && (p != before || !before.isShowing())
                    && row(p, item) != null;
        });
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), item).performClick();
    }

    /** The main screen, which opens on Home. */
    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The Mine tab's view. */
    static View mine(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(getMainLooper()).runToEndOfTasks();
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.FRAGMENT_INDEX_4).getView();
    }

    /** Taps entry and builds the screen it starts, with the intent it started. */
    static <T extends Activity> T follow(Activity from, View entry, Class<T> screen) throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        entry.performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap; ButterKnife drops a second tap until the main looper has run, as on a device. */
    static void click(Activity activity, int id) {
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static TextView row(PopupWindow popup, String item) {
        RecyclerView rv = popup.getContentView().findViewById(R.id.rv_content);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_item);
            if (item.contentEquals(tv.getText())) {
                return tv;
            }
        }
        return null;
    }
}
