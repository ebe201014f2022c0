/*
 * Checks PdfActivity, which Mine's 电子档案 and 检查记录 entries open. For a certified parent it sets the
 * title and loads the pupil's address in its WebView. For an uncertified parent the server refuses
 * and the reload view appears. page waits until the WebView has loaded something, then joins the
 * title and that address with a space.
 */
package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.activity.PdfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class PdfTest extends HomeTest {

    /** Mine's 电子档案 and 检查记录 load the pupil's pages. */
    @Test
    public void archiveAndInspectionPages() throws Exception {
        loginAs("13800000001");
        MainActivity main = home();
        View mine = mine(main);
        ArrayList<View> document = new ArrayList<>();
        // The entry is found by its content description, so the text must match it exactly.
        mine.findViewsWithText(document, "电子档案", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        PdfActivity a = follow(main, document.get(0), PdfActivity.class);
        assertEquals("学生档案 http://api.eyecare.example:52/page/record/s1", page(a));
        // The same Mine view is reused, and follow asserts that the started intent targets
        // PdfActivity before building it.
        a = follow(main, mine.findViewById(R.id.check_record), PdfActivity.class);
        assertEquals("检查记录 http://api.eyecare.example:52/page/inspect/s1", page(a));
    }

    /** Not certified: the server refuses (998) and the page offers to reload. */
    @Test
    public void uncertifiedShowsReload() throws Exception {
        loginAs("13800000002");
        // Built directly with the INSPECT type extra, without passing through the Mine tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra("type", PdfActivity.INSPECT);
        PdfActivity a = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        waitFor(() -> a.findViewById(R.id.reload).getVisibility() == View.VISIBLE);
    }

    /** the title and the address the web view loads */
    private static String page(PdfActivity a) throws InterruptedException {
        WebView web = a.findViewById(R.id.ac_h5_wv);
        // The page loads after setup returns, so this polls until the shadow records a URL.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return text(a, R.id.tv_title) + " " + shadowOf(web).getLastLoadedUrl();
    }
}
