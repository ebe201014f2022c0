/*
 * Drives the Doctors tab of MainActivity, reached through the bottom bar's rb_discovery button,
 * and checks its two lists. Rows of rv_message open MessageDetailActivity with a class id, and the
 * talk button on an rv_doctor row opens ChatActivity for that doctor. openTab stores the activity
 * in host, which list and row read, so openTab must run first in each test. A guest's tap on talk
 * leads to login, and a logged-in doctor's tap starts nothing and only shows a toast.
 */
package com.mivilor.sharingan.doctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.doctors.activity.ChatActivity;
import com.mivilor.sharingan.ui.doctors.activity.MessageDetailActivity;
import com.mivilor.sharingan.ui.login.activity.LoginActivity;
import com.mivilor.sharingan.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DoctorsTabTest extends AppTest {
    /**
     * Assigned by openTab, and null until it runs.
     */
    private MainActivity host;

    /** the Doctors tab, as the bottom bar opens it */
    private void openTab() throws InterruptedException {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.rb_discovery).performClick();
        // list(R.id.rv_doctor) is null until the tab's view exists, so it is checked before its
        // child count is read.
        waitFor(() -> list(R.id.rv_doctor) != null && list(R.id.rv_doctor).getChildCount() == 2 && list(R.id.rv_message).getChildCount() == 2);
    }

    private RecyclerView list(int id) {
        return host.findViewById(id);
    }

    private TextView row(int listId, int position, int viewId) {
        return list(listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void userSeesClassesAndDoctorsAndTalksToOne() throws Exception {
        loginAs("13800000001");
        openTab();
        assertEquals("医师", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("近视防控", row(R.id.rv_message, 0, R.id.message).getText().toString());
        assertEquals("用眼卫生", row(R.id.rv_message, 1, R.id.message).getText().toString());
        assertEquals("李医生", row(R.id.rv_doctor, 0, R.id.name).getText().toString());
        assertEquals("张医生", row(R.id.rv_doctor, 1, R.id.name).getText().toString());

        row(R.id.rv_message, 1, R.id.message).performClick();
        Intent classes = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), classes.getComponent().getClassName());
        // The class id travels as a string extra, and with this data the second row carries "2".
        assertEquals("2", classes.getStringExtra("id"));

        row(R.id.rv_doctor, 1, R.id.talk).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Type "1" marks a chat started from the doctor list, while the inbox uses "2".
        assertEquals("1", chat.getStringExtra("type"));
        assertEquals("13900000002", chat.getStringExtra("id"));
    }

    @Test
    public void guestIsAskedToLogInAndDoctorCannotConsult() throws Exception {
        openTab();
        row(R.id.rv_doctor, 0, R.id.talk).performClick();
        // No loginAs has run yet, so the tap goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        loginAs("13900000001");
        row(R.id.rv_doctor, 0, R.id.talk).performClick();
        // After logging in as a doctor, the same tap starts nothing and leaves only the toast.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("您是医师，不能向医师提问", lastToast());
    }
}
