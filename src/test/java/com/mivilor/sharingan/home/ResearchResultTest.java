package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.ResearchResultBean;
import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.net.ApiServiceFactory;
import com.mivilor.sharingan.ui.main.activity.ResearchResultActivity;
import com.norrerix.yijia.baselib.bean.CommonBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class ResearchResultTest extends HomeTest {

    /** C4: the answers the parent sent, one row per question, as Mine opens the screen. */
    @Test
    public void answersListed() throws Exception {
        loginAs("13800000001");
        ApiService api = ApiServiceFactory.getApiServiceInstance();
        CommonBean none = api.getAction("hjsg_vote_answer_list").toBlocking().first();
        assertEquals("您还没有参与问卷调查", none.getRemsg());
        api.submitAnswer("hjsg_vote_answer", "a2,a3,a5").toBlocking().first();
        ArrayList<ResearchResultBean> list = api.getAction("hjsg_vote_answer_list").toBlocking().first()
                .getListResultBean(new TypeToken<ArrayList<ResearchResultBean>>() {
                });
        // as MineFragment.toResearch starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResearchResultActivity.class).putExtra("list", list);
        ResearchResultActivity a = Robolectric.buildActivity(ResearchResultActivity.class, intent).setup().get();
        assertEquals("问卷调查", StatisticAnalysisTest.text(a, R.id.tv_title));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getChildCount() == 3);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            rows.append(((TextView) rv.getChildAt(i).findViewById(R.id.question)).getText())
                    .append(((TextView) rv.getChildAt(i).findViewById(R.id.answer)).getText()).append('|');
        }
        assertEquals("孩子每天户外活动是否超过2小时？否|孩子每天看电子屏幕是否超过1小时？是|孩子读写时是否保持一尺的距离？是|", rows.toString());
    }
}
