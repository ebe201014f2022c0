/*
 * Opens the research result entry of the Mine tab twice. The first time no answers exist, so only
 * a toast follows. The test then submits answers directly through the API service and follows the
 * entry into ResearchResultActivity. That screen's recycler rows are read as question-plus-answer
 * pairs and joined with '|' so they can be compared in one check.
 */
package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.net.ApiServiceFactory;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.activity.ResearchResultActivity;

import org.junit.Test;

public class ResearchResultTest extends HomeTest {

    /** Mine's 问卷调查 shows the answers the parent sent, one row per question; none sent: the server says so. */
    @Test
    public void answersListedFromMine() throws Exception {
        loginAs("13800000001");
        MainActivity main = home();
        View entry = mine(main).findViewById(R.id.reserch_result);
        entry.performClick();
        waitFor(() -> "您还没有参与问卷调查".equals(lastToast()));

        // as the questionnaire sends them
        ApiServiceFactory.getApiServiceInstance().submitAnswer("hjsg_vote_answer", "a2,a3,a5").toBlocking().first();
        ResearchResultActivity a = follow(main, entry, ResearchResultActivity.class);
        assertEquals("问卷调查", text(a, R.id.tv_title));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The three codes sent come back as three rows, each with a question and the answer label
        // checked below.
        waitFor(() -> rv.getChildCount() == 3);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            rows.append(((TextView) rv.getChildAt(i).findViewById(R.id.question)).getText())
                    .append(((TextView) rv.getChildAt(i).findViewById(R.id.answer)).getText()).append('|');
        }
        assertEquals("孩子每天户外活动是否超过2小时？否|孩子每天看电子屏幕是否超过1小时？是|孩子读写时是否保持一尺的距离？是|", rows.toString());
    }
}
