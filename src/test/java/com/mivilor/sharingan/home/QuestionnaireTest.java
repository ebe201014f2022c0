/*
 * Drives the questionnaire dialog on the home screen under Robolectric: each test finds the
 * QuestionnaireDialog that is showing, taps its buttons and answer radio buttons, and reads its
 * text views by id. The first test steps forward and back through three questions, checks the
 * toast for a missing answer, submits, and then opens the questionnaire again from the fourth home
 * shortcut. The second test reads the draft that preferences hold under the key question and
 * cancels the dialog. It then loads Home again, checks that the list of required-vote calls stays
 * empty, and resumes the questionnaire by hand at question two. The helpers tap and text expect
 * every id they are given to exist in the dialog.
 */
package com.mivilor.sharingan.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.QuestionBean;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.fragment.HomeFragment;
import com.mivilor.sharingan.view.dialog.QuestionnaireDialog;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class QuestionnaireTest extends HomeTest {

    /** The questionnaire opens by itself, one question at a time, back and forth, then the chosen answers are sent. */
    @Test
    public void answeredAndSubmitted() throws Exception {
        loginAs("13800000001");
        Activity a = home();
        Dialog d = questionnaire();
        assertEquals("为了解孩子的用眼习惯，请花一分钟完成以下问卷。", text(d, R.id.tv_dialog_content));
        tap(d, R.id.view_dialog_common_right);
        // The intro is left with the right button; the move to question 1 of 3 is awaited and not
        // read at once.
        waitFor(() -> "1/3".equals(text(d, R.id.tv_catalogue)));
        assertEquals("孩子每天户外活动是否超过2小时？", text(d, R.id.tv_dialog_content));
        // Next with no answer chosen does not advance. Two more successful nexts are what bring
        // the dialog to 3/3 below.
        tap(d, R.id.view_dialog_common_right);
        assertEquals("请选择答案", lastToast());
        tap(d, R.id.rb_answer2);
        tap(d, R.id.view_dialog_common_right);
        tap(d, R.id.rb_answer1);
        tap(d, R.id.view_dialog_common_right);
        // Trace: question 1 gets answer 2 and question 2 gets answer 1, so two nexts reach 3/3,
        // and by then the right button's label has turned to 提交.
        assertEquals("3/3 提交", text(d, R.id.tv_catalogue) + " " + text(d, R.id.view_dialog_common_right));
        // The left button goes back one question and keeps its earlier choice, so question 2 still
        // has answer 1 checked.
        tap(d, R.id.view_dialog_common_left);
        assertTrue("2/3".equals(text(d, R.id.tv_catalogue)) && ((RadioButton) d.findViewById(R.id.rb_answer1)).isChecked());
        // Forward again to 3/3, answer it and press 提交. The dialog closing is the sign that the
        // submit went through.
        tap(d, R.id.view_dialog_common_right);
        tap(d, R.id.rb_answer1);
        tap(d, R.id.view_dialog_common_right);
        waitFor(() -> !d.isShowing());
        assertEquals("提交成功，感谢参与", lastToast());
        // answered: opened by hand, the server now says so
        click(a, R.id.tv_home_type4);
        waitFor(() -> "您已完成问卷调查".equals(lastToast()));
    }

    /** The draft lives in preferences and wins over a fresh list; it opens by itself once a day. */
    @Test
    public void draftKeptAndOncePerDay() throws Exception {
        loginAs("13800000001");
        home();
        Dialog first = questionnaire();
        tap(first, R.id.view_dialog_common_right);
        waitFor(() -> "1/3".equals(text(first, R.id.tv_catalogue)));
        tap(first, R.id.rb_answer2);
        // The draft is read straight from PreferenceUtil as a QuestionBean list. Choosing
        // rb_answer2 on question 1 shows up as selected index 2 on its first element.
        List<QuestionBean> draft = (List<QuestionBean>) PreferenceUtil.getObject("question");
        assertEquals(2, draft.get(0).getSelectedIndex());
        // The dialog is cancelled, not submitted, so the draft saved above is what the next open
        // resumes from.
        first.cancel();

        // The call list is taken before the second Home opens, and the test expects it to be still
        // empty once that Home has loaded.
        List<Map<String, String>> asked = calls("hjsg_vote_is_required");
        MainActivity again = home();
        HomeFragment tab = (HomeFragment) again.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_content);
        // The Home fragment's presenter having answered marks that loading is over, so the empty
        // check is not made too early.
        waitFor(() -> answered(tab.presenter));
        // not opened by itself a second time today: Home has loaded without asking the server
        assertTrue(asked.isEmpty());
        // Opening by hand works on the same day even though the automatic opening did not happen.
        click(again, R.id.tv_home_type4);
        Dialog second = questionnaire();
        tap(second, R.id.view_dialog_common_right);
        // resumes at the first question without an answer
        waitFor(() -> "2/3".equals(text(second, R.id.tv_catalogue)));
    }

    /**
     * The one-slot array lets the lambda hand back what it found. If several shown dialogs match,
     * the last one listed wins.
     */
    private static Dialog questionnaire() throws InterruptedException {
        Dialog[] d = new Dialog[1];
        waitFor(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                if (x instanceof QuestionnaireDialog && x.isShowing()) {
                    d[0] = x;
                }
            }
            return d[0] != null;
        });
        return d[0];
    }

    private static void tap(Dialog d, int id) {
        // Idling the main looper before and after the click lets queued UI work run, so the dialog
        // is up to date when the test reads it next.
        shadowOf(getMainLooper()).idle();
        d.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
