package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.main.activity.PdfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PdfTest extends HomeTest {

    /** C8: Mine's 学生档案 and 检查记录 load the pupil's pages. */
    @Test
    public void archiveAndInspectionPages() throws Exception {
        loginAs("13800000001");
        PdfActivity a = open(PdfActivity.DOCUMENT);
        assertEquals("学生档案", StatisticAnalysisTest.text(a, R.id.tv_title));
        assertEquals("http://api.eyecare.example:52/page/record/s1", shadowOf((WebView) a.findViewById(R.id.ac_h5_wv)).getLastLoadedUrl());
        a = open(PdfActivity.INSPECT);
        assertEquals("检查记录", StatisticAnalysisTest.text(a, R.id.tv_title));
        assertEquals("http://api.eyecare.example:52/page/inspect/s1", shadowOf((WebView) a.findViewById(R.id.ac_h5_wv)).getLastLoadedUrl());
    }

    /** Not certified: the server refuses (998) and the page offers to reload. */
    @Test
    public void uncertifiedShowsReload() throws Exception {
        loginAs("13800000002");
        PdfActivity a = Robolectric.buildActivity(PdfActivity.class, intent(PdfActivity.INSPECT)).setup().get();
        waitFor(() -> a.findViewById(R.id.reload).getVisibility() == View.VISIBLE);
    }

    private static PdfActivity open(String type) throws InterruptedException {
        PdfActivity a = Robolectric.buildActivity(PdfActivity.class, intent(type)).setup().get();
        waitFor(() -> shadowOf((WebView) a.findViewById(R.id.ac_h5_wv)).getLastLoadedUrl() != null);
        return a;
    }

    /** as PdfActivity.newIntent builds it */
    private static Intent intent(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra("type", type);
    }
}
