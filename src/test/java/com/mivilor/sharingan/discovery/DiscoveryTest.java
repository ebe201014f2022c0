package com.mivilor.sharingan.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.common.web.JavaScriptObject;
import com.mivilor.sharingan.ui.discovery.activity.ReservationDoctorsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class DiscoveryTest extends AppTest {

    /** G5: the certified pupil is shown; a missing condition and an empty description are refused. */
    @Test
    public void bookingTakesConditionAndDescription() throws Exception {
        loginAs("13800000001");
        ReservationDoctorsActivity a = Robolectric.buildActivity(ReservationDoctorsActivity.class).setup().get();
        TextView name = a.findViewById(R.id.et_name);
        waitFor(() -> name.length() > 0);
        assertEquals("王小明", name.getText().toString());
        assertEquals("阳光小学", ((TextView) a.findViewById(R.id.school)).getText().toString());

        click(a.findViewById(R.id.btn_submit));
        assertEquals(a.getString(R.string.select_eyesight), lastToast());

        click(a.findViewById(R.id.tv_grade));
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_content);
        waitFor(() -> options.getChildCount() == 3);
        click(options.getChildAt(1));
        assertEquals("远视", ((TextView) a.findViewById(R.id.tv_grade)).getText().toString());

        click(a.findViewById(R.id.btn_submit));
        assertEquals(a.getString(R.string.input_describe), lastToast());

        ((EditText) a.findViewById(R.id.et_describe)).setText("看黑板模糊");
        click(a.findViewById(R.id.btn_submit));
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.reservation_succeed), lastToast());
        @SuppressWarnings("unchecked")
        Map<String, Object> booking = ((List<Map<String, Object>>) StubServer.store().bag("discovery").get("bookings")).get(0);
        assertEquals("远视", booking.get("type"));
        assertEquals("看黑板模糊", booking.get("describe"));
        assertEquals("王小明", booking.get("studentName"));
    }

    /** a tap as a person makes it: the next one counts only after the looper ran (ButterKnife debounces) */
    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A6: the page is loaded with the "app" bridge; its title shows in the title bar; back leaves. */
    @Test
    public void webPageLoadsUrlWithBridgeAndTitle() throws Exception {
        String url = "http://api.eyecare.example:52/page/article2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("h5_url", url);
        H5Activity a = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.ac_h5_wv);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("app") instanceof JavaScriptObject);

        // Robolectric's WebView does not render: fetch the page and report its title as a WebView would
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        assertEquals("写作业时怎样坐才护眼", title);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        click(a.findViewById(R.id.rl_title_back));
        assertTrue(a.isFinishing());
    }
}
