/*
 * Opens the main screen's discovery tab and checks its three lists (articles, pictures, videos)
 * against data from the server's store, which a test may change before the tab loads it. The
 * helpers share the host activity and the tab fragment: showTab must run first, list then selects
 * a tab and finds its page by the view pager's fragment tag, and openedUrl reads which web page a
 * tap started. The article test fetches its page over HTTP to supply the title a WebView would
 * report. The booking test follows the header into the booking form and ends with the booking the
 * server stored.
 */
package com.mivilor.sharingan.discovery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.common.web.JavaScriptObject;
import com.mivilor.sharingan.ui.discovery.activity.ReservationDoctorsActivity;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.fragment.DiscoveryFragment;
import com.mivilor.sharingan.view.widget.BlankView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class DiscoveryTest extends AppTest {
    /**
     * Base of the page URLs the tests expect; the added articles point under it and openedUrl
     * results are compared with it.
     */
    private static final String PAGE = "http://api.eyecare.example:52/page/";

    /**
     * Set by showTab and null until then, so every helper below needs showTab called first.
     */
    private MainActivity host;
    private DiscoveryFragment tab;

    /** the app's main screen, then a tap on its discovery tab */
    private void showTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // click idles the looper after the tap, so the fragment transaction has run before the
        // fragment is looked up by its tag.
        click(host.findViewById(R.id.rb_trade));
        tab = (DiscoveryFragment) host.getSupportFragmentManager().findFragmentByTag(MainActivity.FRAGMENT_INDEX_2);
    }

    /** selects the tab and returns its list once it has rows */
    private RecyclerView list(int position) throws InterruptedException {
        ((TabLayout) tab.getView().findViewById(R.id.native_order_tablayout)).getTabAt(position).select();
        shadowOf(getMainLooper()).idle();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; the idle
        // above lets the selected page be created first.
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.native_order_viewpager + ":" + position);
        RecyclerView rv = page.getView().findViewById(R.id.rv_content);
        // Rows come from a request answered later, so this waits for the first row instead of
        // reading the list at once.
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    private String openedUrl() {
        // getNextStartedActivity consumes the intent, so each started page can be read only once.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("h5_url");
    }

    /** Three tabs; the header asks an uncertified parent to certify first. */
    @Test
    public void headerAsksUncertifiedToCertify() throws Exception {
        loginAs("13800000002");
        showTab();
        TabLayout tabs = tab.getView().findViewById(R.id.native_order_tablayout);
        // The tab labels, joined with spaces, are checked in order.
        assertEquals("文章 图片 视频", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        click(tab.getView().findViewById(R.id.rl_date));
        // the start's update and questionnaire dialogs are open too: look for the common dialog's message
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.view_dialog_common_message1) instanceof TextView
                && "你还未实名，请先进行实名认证".equals(((TextView) d.findViewById(R.id.view_dialog_common_message1)).getText().toString())));
        // An uncertified parent gets only the dialog; no screen is started.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    /** Articles come 15 a page; a tap opens the article's page with the bridge and its title. */
    @Test
    public void articlesPageAndOpenInWebPage() throws Exception {
        // Changing the seed before the tab loads adds copies numbered 4 to 17; with the seed's
        // three articles that makes 17.
        JsonArray articles = StubServer.store().seed("discovery").getAsJsonArray("articles");
        for (int i = 4; i <= 17; i++) {
            // Re-parsing the JSON text gives a separate copy, so setting properties on it leaves
            // the first article unchanged.
            JsonObject a = new JsonParser().parse(articles.get(0).toString()).getAsJsonObject();
            // The property name is used exactly as spelled, since that is the key the list reads
            // for its text.
            a.addProperty("tltle", "文章" + i);
            a.addProperty("newsUrl", PAGE + "article" + i);
            articles.add(a);
        }
        showTab();
        RecyclerView rv = list(0);
        View first = rv.getChildAt(0);
        assertEquals("每天户外两小时，远离近视", ((TextView) first.findViewById(R.id.tv_info)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_date)).getText().toString().matches("李医生   \\|   \\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The first page holds 15 rows; scrolling to the last of them loads the second page, which
        // adds 17 - 15 = 2.
        assertEquals(15, rv.getAdapter().getItemCount());
        rv.scrollToPosition(14);
        waitFor(() -> rv.getAdapter().getItemCount() == 17);

        rv.scrollToPosition(0);
        // Row 0 has to be bound again after scrolling back before its view can be tapped.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        String url = openedUrl();
        // Row 0 is the seed's first article.
        assertEquals(PAGE + "article1", url);
        // The web screen is built from the same extra the tap put in its intent.
        H5Activity web = Robolectric.buildActivity(H5Activity.class, new Intent(host, H5Activity.class).putExtra("h5_url", url)).setup().get();
        WebView wv = web.findViewById(R.id.ac_h5_wv);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        // The page gets a JavaScript bridge registered under the name app.
        assertTrue(shadowOf(wv).getJavascriptInterface("app") instanceof JavaScriptObject);
        // Robolectric's WebView does not render: fetch the page and report its title as a WebView would
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The text between <title> and </title> (7 is the length of <title>) goes to the chrome
        // client, which then sets the title bar checked below.
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>")));
        assertEquals("每天户外两小时，远离近视", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The title bar's back button closes the web screen.
        click(web.findViewById(R.id.rl_title_back));
        assertTrue(web.isFinishing());
    }

    /** Two pictures side by side; a tap opens the picture's page. */
    @Test
    public void picturesInTwoColumnsOpenTheirPage() throws Exception {
        showTab();
        RecyclerView rv = list(1);
        // Two rows with the same top sit side by side, showing the grid really has two columns.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(1).getTop());
        assertEquals("正确读写姿势", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());
        click(rv.getChildAt(1));
        assertEquals(PAGE + "picture2", openedUrl());
    }

    /** No videos shows the empty view; a pull once there are some fills the grid. */
    @Test
    public void videosEmptyThenRefreshed() throws Exception {
        // An empty videos array replaces the seeded one before the tab loads, so the list starts
        // empty.
        StubServer.store().seed("discovery").add("videos", new JsonArray());
        showTab();
        RecyclerView rv = list(2);
        // With no data, the list's only row holds the empty view as its first child.
        View empty = ((ViewGroup) rv.getChildAt(0)).getChildAt(0);
        assertTrue(empty instanceof BlankView);
        // "暂无数据" stands centred under the icon
        assertEquals(Gravity.CENTER, ((TextView) ((ViewGroup) empty).getChildAt(1)).getGravity());

        // reset brings back the seeded videos, so the pull that follows loads them.
        StubServer.reset();
        SwipeRefreshLayout srl = (SwipeRefreshLayout) rv.getParent();
        pull(srl);
        // Waits for both the rows and the spinner to stop, so the refresh has been fully handled.
        waitFor(() -> rv.getChildCount() == 2 && !srl.isRefreshing());
        assertEquals("远视和散光是什么", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());
        click(rv.getChildAt(1));
        assertEquals(PAGE + "video2", openedUrl());
    }

    /** Booking from the header: the certified pupil is shown; a missing condition and an empty description are refused. */
    @Test
    public void bookingFromHeader() throws Exception {
        // This seeded parent is certified, so the header starts the booking form instead of
        // showing the dialog.
        loginAs("13800000001");
        showTab();
        click(tab.getView().findViewById(R.id.rl_date));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ReservationDoctorsActivity.class.getName(), next.getComponent().getClassName());
        ReservationDoctorsActivity a = Robolectric.buildActivity(ReservationDoctorsActivity.class, next).setup().get();
        TextView name = a.findViewById(R.id.et_name);
        // The pupil's details arrive with a request, so this waits until the name is filled in.
        waitFor(() -> name.length() > 0);
        assertEquals("王小明", name.getText().toString());
        assertEquals("阳光小学", ((TextView) a.findViewById(R.id.school)).getText().toString());

        // With no condition chosen, the submit is refused at once with a toast.
        click(a.findViewById(R.id.btn_submit));
        assertEquals(a.getString(R.string.select_eyesight), lastToast());

        click(a.findViewById(R.id.tv_grade));
        // The condition picker is a popup window whose list holds three options; option 1 is
        // picked.
        RecyclerView options = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_content);
        waitFor(() -> options.getChildCount() == 3);
        click(options.getChildAt(1));
        assertEquals("远视", ((TextView) a.findViewById(R.id.tv_grade)).getText().toString());

        click(a.findViewById(R.id.btn_submit));
        assertEquals(a.getString(R.string.input_describe), lastToast());

        ((EditText) a.findViewById(R.id.et_describe)).setText("看黑板模糊");
        click(a.findViewById(R.id.btn_submit));
        // Success finishes the form; the toast is read after that.
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.reservation_succeed), lastToast());
        @SuppressWarnings("unchecked")
        Map<String, Object> booking = ((List<Map<String, Object>>) StubServer.store().bag("discovery").get("bookings")).get(0);
        assertEquals("远视 看黑板模糊 王小明", booking.get("type") + " " + booking.get("describe") + " " + booking.get("studentName"));
    }
}
