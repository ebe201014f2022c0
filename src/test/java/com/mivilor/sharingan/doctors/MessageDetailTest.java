/*
 * Opens MessageDetailActivity for a class id sent as the "id" extra and checks its article list.
 * Articles arrive ten to a page; page 2 is requested when row 9 is bound and asked for again after
 * a refusal, and a class with no articles shows a BlankView. open returns the activity's
 * RecyclerView, and the activity itself is reached back through the list's context to read its
 * presenter.
 */
package com.mivilor.sharingan.doctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.ApiError;
import com.mivilor.sharingan.ui.doctors.activity.MessageDetailActivity;
import com.mivilor.sharingan.view.widget.BlankView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

public class MessageDetailTest extends AppTest {

    private RecyclerView open(String classId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("id", classId);
        return Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get().findViewById(R.id.recycler_view);
    }

    @Test
    public void articlesOfAClassArePaged() throws Exception {
        // the server refuses the first ask for page 2
        List<Map<String, String>> pages = fail("hjsg_interact_article", 2, new ApiError("0", "服务器繁忙"));
        RecyclerView list = open("1");
        // With no cached item views, a row that leaves the screen goes to the recycled pool and is
        // bound again when it returns, which is what asks for page 2 a second time.
        list.setItemViewCacheSize(0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("近视的成因", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message)).getText().toString());

        // the last row of page 1 asks for page 2, and asks again when it is shown again
        list.scrollToPosition(9);
        // The test waits for both the second request and the presenter's handling of the refusal,
        // so that the next bind of row 9 makes a fresh request.
        waitFor(() -> pages.size() == 2 && answered(((MessageDetailActivity) list.getContext()).presenter));
        list.scrollToPosition(0);
        // Row 9 has to leave the layout before it can be bound again.
        waitFor(() -> list.findViewHolderForAdapterPosition(9) == null);
        list.scrollToPosition(9);
        // Eleven items means the retried page 2 added one article.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitFor(() -> list.findViewHolderForAdapterPosition(10) != null);
        assertEquals("定期复查", ((TextView) list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void classWithoutArticlesShowsTheBlankView() throws Exception {
        RecyclerView list = open("9");
        // The only child wraps the BlankView as its first child, and the cast assumes that wrapper
        // is a ViewGroup.
        waitFor(() -> list.getChildCount() == 1 && ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0) instanceof BlankView);
        assertTrue(list.getChildAt(0).isShown());
    }
}
