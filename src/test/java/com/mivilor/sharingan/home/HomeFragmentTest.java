/*
 * Tests the Home tab of MainActivity: the banner pager and its row of dots, the pupil's eyesight
 * figures, the placeholder picture for guests and uncertified parents, and the five shortcuts.
 * Replies come from StubServer's "home" seed, which tests edit in place before a pull to refresh
 * so that the next reply differs. Checks that depend on a reply wait first on answered for the
 * fragment's presenter. next returns the simple class name of the latest started activity.
 */
package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.fragment.HomeFragment;

import org.junit.Test;

public class HomeFragmentTest extends HomeTest {

    /** Banners from the server; the certified parent sees the pupil's chart. */
    @Test
    public void bannerAndEyesightOfCertifiedPupil() throws Exception {
        loginAs("13800000001");
        Activity a = home();
        waitFor(() -> a.findViewById(R.id.ll_home_content).getVisibility() == View.VISIBLE);
        ViewPager banner = a.findViewById(R.id.vp_top_banner);
        // A count of Integer.MAX_VALUE lets the pager scroll without end, so the real number of
        // banners shows only in the dots.
        assertEquals(Integer.MAX_VALUE, banner.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ll_view_pager_selector)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.iv_no_data).getVisibility());
        assertEquals("王小明 1.0 1.0 0.8 0.6", text(a, R.id.tv_student_name) + " "
                + text(a, R.id.tv_l_first_eyesight) + " "
                + text(a, R.id.tv_r_first_eyesight) + " "
                + text(a, R.id.tv_l_last_eyesight) + " "
                + text(a, R.id.tv_r_last_eyesight));
        // the page showing is banner 0, a web link
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's current scroll
            // offset.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
            }
        }
        Intent web = shadowOf(a).getNextStartedActivity();
        // The pattern strips everything up to the last dot, which leaves the simple class name.
        assertEquals("H5Activity http://api.eyecare.example:52/page/aiyanri", web.getComponent().getClassName().replaceAll(".*\\.", "")
                + " " + web.getStringExtra("h5_url"));

        // a pull brings a fourth banner: four dots, and paging to it selects the new one
        JsonArray banners = StubServer.store().seed("home").getAsJsonArray("banners");
        // Appending a copy of banner 1 gives the next reply four banners.
        banners.add(banners.get(1));
        pull(a.findViewById(R.id.swipe_refresh_layout));
        LinearLayout dots = a.findViewById(R.id.ll_view_pager_selector);
        waitFor(() -> dots.getChildCount() == 4);
        // With four banners, page 3 maps to the fourth dot.
        banner.setCurrentItem(3);
        assertEquals("true false", dots.getChildAt(3).isSelected() + " " + dots.getChildAt(0).isSelected());
    }

    /** A first reply without banners, then three on a pull: the dots follow the pages; none again empties them. */
    @Test
    public void bannersAfterAReplyWithoutThem() throws Exception {
        JsonObject seed = StubServer.store().seed("home");
        // The removed array is kept so that the same banners can be put back before the pull
        // below.
        JsonElement banners = seed.remove("banners");
        MainActivity a = home();
        HomeFragment tab = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_content);
        // The test waits for the reply to be handled, or else the count of 0 would prove nothing.
        waitFor(() -> answered(tab.presenter));
        ViewPager banner = a.findViewById(R.id.vp_top_banner);
        LinearLayout dots = a.findViewById(R.id.ll_view_pager_selector);
        // Without banners the adapter reports 0 pages, not Integer.MAX_VALUE.
        assertEquals(0, banner.getAdapter().getCount());

        seed.add("banners", banners);
        pull(a.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> dots.getChildCount() == 3);
        banner.setCurrentItem(1);
        assertEquals("false true", dots.getChildAt(0).isSelected() + " " + dots.getChildAt(1).isSelected());

        // Removing the banners again checks that a reply without them clears the dots and pages
        // left by the previous reply.
        seed.remove("banners");
        pull(a.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> answered(tab.presenter));
        // A sum of 0 holds only if both the dots and the pages are empty.
        assertEquals(0, dots.getChildCount() + banner.getAdapter().getCount());
    }

    /** A guest's placeholder opens login; after logging in uncertified (998) it opens certification. */
    @Test
    public void placeholdersForGuestAndUncertified() throws Exception {
        MainActivity a = home();
        ImageView placeholder = a.findViewById(R.id.iv_no_data);
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        // getCreatedFromResId tells which image resource the placeholder shows.
        assertEquals(R.mipmap.btn_home_get, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
        click(a, R.id.iv_no_data);
        assertEquals("LoginActivity", next(a));
        loginAs("13800000002");
        // the login reloads Home (998): once answered, the same picture taps through to certification
        HomeFragment tab = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_content);
        // Tapping before the reload is answered could still take the guest's route to login.
        waitFor(() -> answered(tab.presenter));
        click(a, R.id.iv_no_data);
        assertEquals("CertificationActivity", next(a));
    }

    /** The five shortcuts. */
    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        Activity a = home();
        click(a, R.id.tv_home_type1);
        Intent first = shadowOf(a).getNextStartedActivity();
        // getIntExtra falls back to 0, so a missing "item" extra would also read 0 here, and only
        // the second shortcut's 1 tells the two apart.
        assertEquals("CureStandardActivity 0", first.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + first.getIntExtra("item", 0));
        click(a, R.id.tv_home_type2);
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("item", 0));
        click(a, R.id.tv_home_type3);
        assertEquals("StatisticAnalysisActivity", next(a));
        click(a, R.id.tv_home_type4);
        // This test runs as a guest, and the fourth shortcut then leads to login.
        assertEquals("LoginActivity", next(a));
        click(a, R.id.tv_home_type5);
        // Only the web address of the fifth shortcut is checked.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals("http://api.eyecare.example:52/infor/shilizicha", web.getStringExtra("h5_url"));
    }

    static String next(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call reads the next start in order.
        return next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

}
