package com.mivilor.sharingan.home;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;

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
