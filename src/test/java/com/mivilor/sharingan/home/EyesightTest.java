package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;

import com.mivilor.sharingan.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivilor.sharingan.bean.EyesightGridBean;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.mine.activity.EyesightActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class EyesightTest extends HomeTest {

    /** Mine's 孩子视力: the certified parent sees the pupil's chart, oldest record first, and first/last values per eye. */
    @Test
    public void childEyesightChart() throws Exception {
        loginAs("13800000001");
        MainActivity main = home();
        ArrayList<View> entry = new ArrayList<>();
        mine(main).findViewsWithText(entry, "孩子视力", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        EyesightActivity a = follow(main, entry.get(0), EyesightActivity.class);
        waitFor(() -> a.findViewById(R.id.ll_home_content).getVisibility() == View.VISIBLE);
        assertEquals("小孩视力", text(a, R.id.tv_title));
        assertEquals("王小明", text(a, R.id.tv_student_name));
        assertEquals("1.0 1.0 0.8 0.6", text(a, R.id.tv_l_first_eyesight) + " "
                + text(a, R.id.tv_r_first_eyesight) + " "
                + text(a, R.id.tv_l_last_eyesight) + " "
                + text(a, R.id.tv_r_last_eyesight));
        List<EyesightGridBean.GridBean> items = ReflectionHelpers.getField(a.findViewById(R.id.ev_content), "gridBeans");
        assertEquals("[1.0, 0.9, 0.8]", String.valueOf(items.stream().map(EyesightGridBean.GridBean::getEyeL).toList()));
    }

    /** The pupil's chart with these record dates, drawn: its date labels, then where each record sits (0 first label, 1 last). */
    private static String chart(String... dates) throws Exception {
        StubServer.reset();
        loginAs("13800000001");
        JsonArray records = new JsonArray();
        StubServer.store().seed("home").getAsJsonArray("pupils").get(0).getAsJsonObject().add("records", records);
        for (String date : dates) {
            JsonObject r = new JsonObject();
            r.addProperty("date", date);
            r.addProperty("eyeL", 1.0);
            r.addProperty("eyeR", 0.8);
            records.add(r);
        }
        EyesightActivity a = Robolectric.buildActivity(EyesightActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.ll_home_content).getVisibility() == View.VISIBLE && a.findViewById(R.id.ev_content).getWidth() > 0);
        View ev = a.findViewById(R.id.ev_content);
        ev.draw(new Canvas(Bitmap.createBitmap(ev.getWidth(), ev.getHeight(), Bitmap.Config.ARGB_8888)));
        List<EyesightGridBean.GridBean> items = ReflectionHelpers.getField(ev, "gridBeans");
        return ReflectionHelpers.getField(ev, "date") + " " + items.stream().map(EyesightGridBean.GridBean::getGridRate).toList();
    }

    /** The chart's date labels span all the records, and each record stands at its own month. */
    @Test
    public void chartPlacesRecordsOnTheirMonths() throws Exception {
        // eight monthly records: six labels two months apart, August halfway between 23.07 and 23.09
        assertEquals("[23.01, 23.03, 23.05, 23.07, 23.09, 23.11] [0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7]", chart("2023-01-05",
                "2023-02-05", "2023-03-05", "2023-04-05", "2023-05-05", "2023-06-05", "2023-07-05", "2023-08-05"));
        // three records of one month, one on each label
        assertEquals("[24.03, 24.03, 24.03] [0.0, 0.5, 1.0]", chart("2024-03-01", "2024-03-10", "2024-03-20"));

        // measured as under a wrap_content parent, and with no width yet
        View ev = Robolectric.buildActivity(EyesightActivity.class).setup().get().findViewById(R.id.ev_content);
        ev.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals("320x300", ev.getMeasuredWidthAndState() + "x" + ev.getMeasuredHeightAndState());
        ev.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals("0x0", ev.getMeasuredWidthAndState() + "x" + ev.getMeasuredHeightAndState());
    }
}
