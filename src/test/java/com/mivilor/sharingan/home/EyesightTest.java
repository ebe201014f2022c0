package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.EyesightGridBean;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.mine.activity.EyesightActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class EyesightTest extends HomeTest {

    /** C7: Mine's 孩子视力: the certified parent sees the pupil's chart, oldest record first, and first/last values per eye. */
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
}
