/*
 * Robolectric tests of the consultation inbox that a logged-in doctor sees. open builds the screen
 * and waits until both rows are in the adapter and laid out, so that list and text can reach rows
 * by adapter position. The first test reads the rows, opens a chat from the first row and deletes
 * the second, then builds a fresh inbox to check that the deletion lasts. The second test makes
 * the server refuse page 2 and checks that showing the last row again asks for that page once
 * more.
 */
package com.mivilor.sharingan.doctors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.ApiError;
import com.mivilor.sharingan.ui.doctors.activity.ChatActivity;
import com.mivilor.sharingan.ui.mine.activity.ConsultMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class ConsultMessageTest extends AppTest {

    private static ConsultMessageActivity open() throws InterruptedException {
        ConsultMessageActivity inbox = Robolectric.buildActivity(ConsultMessageActivity.class).setup().get();
        // Both counts are checked because the adapter can hold two items before the RecyclerView
        // has laid out their children, and findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        waitFor(() -> list(inbox).getAdapter().getItemCount() == 2 && list(inbox).getChildCount() == 2);
        return inbox;
    }

    private static RecyclerView list(ConsultMessageActivity inbox) {
        return inbox.findViewById(R.id.recycler_view);
    }

    private static TextView text(ConsultMessageActivity inbox, int row, int id) {
        // A row that has no view holder makes this throw, so callers rely on open having laid out
        // both rows first.
        return list(inbox).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void doctorOpensAndDeletesConsultations() throws Exception {
        loginAs("13900000001");
        ConsultMessageActivity inbox = open();
        assertEquals("咨询消息", ((TextView) inbox.findViewById(R.id.tv_title)).getText().toString());
        // the latest consultation first, with its unread mark
        assertEquals("小红爸爸", text(inbox, 0, R.id.name).getText().toString());
        assertEquals("需要滴眼药水吗？", text(inbox, 0, R.id.message).getText().toString());
        assertEquals("2", text(inbox, 0, R.id.number).getText().toString());
        assertEquals(View.VISIBLE, text(inbox, 0, R.id.number).getVisibility());
        assertEquals("小明妈妈", text(inbox, 1, R.id.name).getText().toString());
        assertEquals(View.GONE, text(inbox, 1, R.id.number).getVisibility());

        // The tap goes to the row's content view, not its item view, and the intent is read from
        // the shadow rather than launched.
        list(inbox).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        Intent chat = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Type "2" here, while a chat started from the Doctors tab carries type "1".
        assertEquals("2", chat.getStringExtra("type"));
        assertEquals("13800000002", chat.getStringExtra("id"));
        // The unread mark is polled rather than asserted at once, because it clears only after the
        // click has been handled.
        waitFor(() -> text(inbox, 0, R.id.number).getVisibility() == View.GONE);

        // The right view of row 1 removes that consultation, which leaves only the first row.
        text(inbox, 1, R.id.right).performClick();
        waitFor(() -> list(inbox).getAdapter().getItemCount() == 1);
        assertEquals("小红爸爸", text(inbox, 0, R.id.name).getText().toString());
        // the server forgot it too: a fresh inbox lists one row
        ConsultMessageActivity again = Robolectric.buildActivity(ConsultMessageActivity.class).setup().get();
        waitFor(() -> list(again).getAdapter().getItemCount() == 1);
    }

    @Test
    public void refusedNextPageIsAskedAgain() throws Exception {
        loginAs("13900000001");
        // The server refuses page 2 of this list with the given error, and this test reads the
        // size of pages as the number of requests made so far.
        List<Map<String, String>> pages = fail("hjsg_doctor_chat_list", 2, new ApiError("0", "服务器繁忙"));
        ConsultMessageActivity inbox = open();
        // Page 1 and the refused page 2 make two requests, and answered ensures the refusal has
        // been handled before the retry is triggered.
        waitFor(() -> pages.size() == 2 && answered(inbox.presenter));
        // the last row, drawn again once opened, asks for page 2 once more
        list(inbox).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content).performClick();
        // A third request shows that the refused page was asked for again and not skipped.
        waitFor(() -> pages.size() == 3);
    }
}
