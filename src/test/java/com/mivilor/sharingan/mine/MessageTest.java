/*
 * Tests the message centre and the two lists it opens. openFromCentre builds the centre, clicks
 * one entry, checks that the started intent names the expected class, and builds that activity
 * from the intent, so each test reaches its screen through the centre's own navigation. The system
 * message test makes the stub server refuse the first request for page 2. By scrolling, it checks
 * that the list asks again when the last row is shown a second time and then grows from 10 to 12
 * rows. The suggestion tests open one detail and check that an empty list shows a blank view with
 * no data behind it.
 */
package com.mivilor.sharingan.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.ApiError;
import com.mivilor.sharingan.ui.mine.activity.MessageCenterActivity;
import com.mivilor.sharingan.ui.mine.activity.SuggestActivity;
import com.mivilor.sharingan.ui.mine.activity.SuggestDetailActivity;
import com.mivilor.sharingan.ui.mine.activity.SystemMessageActivity;
import com.mivilor.sharingan.ui.mine.adapter.SuggestAdapter;
import com.mivilor.sharingan.view.widget.BlankView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** Message centre, system messages (paged), treatment suggestions. */
public class MessageTest extends AppTest {

    /** Opens the entry of the message centre and returns the screen it starts. */
    private static <T extends Activity> T openFromCentre(int entry, Class<T> screen) {
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        assertEquals("消息中心", ((TextView) centre.findViewById(R.id.tv_title)).getText().toString());
        centre.findViewById(entry).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        // Comparing class names catches a click that starts the wrong screen before that screen is
        // built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The view holder at that position must be bound. A position that is not laid out gives
        // null here, so callers scroll to it first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void systemMessagesLoadTheNextPageAtTheEnd() throws Exception {
        loginAs("13800000002");
        // the server refuses the first ask for page 2
        List<Map<String, String>> pages = fail("hjsg_message_list", 2, new ApiError("0", "服务器繁忙"));
        SystemMessageActivity screen = openFromCentre(R.id.system, SystemMessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // With no item view cache, a row scrolled off is recycled at once, so scrolling back binds
        // row 9 again and can trigger the next page once more.
        list.setItemViewCacheSize(0);
        // Page 1 holds 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("欢迎使用护眼宝", rowText(list, 0, R.id.title));

        // the last row asks for page 2, and asks again when it is shown again
        list.scrollToPosition(9);
        // pages records both the page 1 request and the refused page 2 request. The presenter
        // answering makes sure the error has come back before the test scrolls on.
        waitFor(() -> pages.size() == 2 && answered(screen.presenter));
        list.scrollToPosition(0);
        // Row 9 must leave the screen so its holder is dropped. Only then does showing it again
        // count as a new bind.
        waitFor(() -> list.findViewHolderForAdapterPosition(9) == null);
        list.scrollToPosition(9);
        // The second ask for page 2 succeeds and adds 2 rows: 10 + 2 = 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        assertEquals("假期请控制电子屏幕使用时间。", rowText(list, 11, R.id.content));
    }

    @Test
    public void suggestionOpensItsDetail() throws Exception {
        loginAs("13800000001");
        SuggestActivity screen = openFromCentre(R.id.suggest, SuggestActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Position 1 is the second suggestion; the title and time of its detail are checked below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        SuggestDetailActivity detail = Robolectric.buildActivity(SuggestDetailActivity.class, next).setup().get();
        assertEquals("治疗建议", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("佩戴防蓝光眼镜", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("2024-03-15 16:20", ((TextView) detail.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void noSuggestionsShowTheBlankView() throws Exception {
        loginAs("13800000002");
        SuggestActivity screen = openFromCentre(R.id.suggest, SuggestActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The blank view is wrapped: it is the first child of the list's only child, while the
        // adapter's data stays empty.
        waitFor(() -> list.getChildCount() == 1
                && ((ViewGroup) list.getChildAt(0)).getChildAt(0) instanceof BlankView);
        assertEquals(0, ((SuggestAdapter) list.getAdapter()).getData().size());
    }
}
