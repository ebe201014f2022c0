package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.activity.StatisticAnalysisActivity;

import org.junit.Test;

public class StatisticAnalysisTest extends HomeTest {

    /** School, grade and class from the drop-downs; the class's totals come from its pupils' records. */
    @Test
    public void classStatistics() throws Exception {
        StatisticAnalysisActivity a = fromHome();
        assertEquals("统计分析", text(a, R.id.tv_title));
        pick(a, R.id.school, "阳光小学");
        pick(a, R.id.tv_grade, "三年级");
        pick(a, R.id.tv_student_class, "2班");
        click(a, R.id.btn_submit);
        waitFor(() -> a.findViewById(R.id.ll_data_content).getVisibility() == View.VISIBLE);
        // 3 pupils, 2 of them below 1.0 in their latest check
        assertEquals("3", text(a, R.id.tv_class_sum));
        assertEquals("2", text(a, R.id.tv_unhealthy));
        assertEquals("67.00%", text(a, R.id.tv_unhealthy_rate));
    }

    /** Another school clears grade and class, so a submit asks for the grade again. */
    @Test
    public void changingSchoolClearsGradeAndClass() throws Exception {
        StatisticAnalysisActivity a = fromHome();
        click(a, R.id.btn_submit);
        assertEquals("请选择学校", lastToast());
        pick(a, R.id.school, "阳光小学");
        pick(a, R.id.tv_grade, "四年级");
        pick(a, R.id.tv_student_class, "1班");
        pick(a, R.id.school, "实验小学");
        assertEquals("", text(a, R.id.tv_grade) + text(a, R.id.tv_student_class));
        click(a, R.id.btn_submit);
        assertEquals("请选择年级", lastToast());
    }

    /** Home's third shortcut */
    private static StatisticAnalysisActivity fromHome() throws InterruptedException {
        MainActivity main = home();
        return follow(main, main.findViewById(R.id.tv_home_type3), StatisticAnalysisActivity.class);
    }
}
