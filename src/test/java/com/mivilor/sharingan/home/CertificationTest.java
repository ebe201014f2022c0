package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.Store;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.mine.activity.CertificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CertificationTest extends HomeTest {

    /** A parent names the pupil, birth date, school, grade and class; the server ties them and reviews. */
    @Test
    public void certifiesThePupil() throws Exception {
        loginAs("13800000002");
        MainActivity main = home();
        // not certified (998): Home's picture leads to certification
        waitFor(() -> main.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        CertificationActivity a = fill(follow(main, main.findViewById(R.id.iv_no_data), CertificationActivity.class), "李小红");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("提交成功，请等待审核", lastToast());
        Store.User u = StubServer.store().userByPhone("13800000002");
        assertEquals(2, u.studentState);
        assertEquals("李小红 阳光小学", u.studentName + " " + u.studentSchool);
    }

    /** An empty name is refused before sending; a pupil the class does not have is refused by the server. */
    @Test
    public void emptyNameAndUnknownPupilAreRefused() throws Exception {
        loginAs("13800000002");
        CertificationActivity a = fill(Robolectric.buildActivity(CertificationActivity.class).setup().get(), "");
        click(a, R.id.btn_submit);
        assertEquals("请输入姓名", lastToast());
        ((EditText) a.findViewById(R.id.et_name)).setText("王小红");
        click(a, R.id.btn_submit);
        waitFor(() -> "未找到该学生，请核对信息".equals(lastToast()));
        assertEquals(0, StubServer.store().userByPhone("13800000002").studentState);
    }

    /** Fills the form as a user does: birth date 2012-08-15 turned on the picker, school 阳光小学 三年级 2班. */
    private static CertificationActivity fill(CertificationActivity a, String name) throws Exception {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        click(a, R.id.tv_date_of_birth);
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker, R.id.np_year, 2012);
        turn(picker, R.id.np_month, 8);
        turn(picker, R.id.np_day, 15);
        picker.findViewById(R.id.tv_select).performClick();
        assertEquals("2012-08-15", text(a, R.id.tv_date_of_birth));
        pick(a, R.id.school, "阳光小学");
        pick(a, R.id.tv_grade, "三年级");
        pick(a, R.id.tv_student_class, "2班");
        return a;
    }

    private static void turn(Dialog dialog, int id, int value) {
        NumberPicker np = dialog.findViewById(id);
        assertTrue(np.getMinValue() <= value && value <= np.getMaxValue());
        int old = np.getValue();
        np.setValue(value);
        shadowOf(np).getOnValueChangeListener().onValueChange(np, old, value);
    }
}
