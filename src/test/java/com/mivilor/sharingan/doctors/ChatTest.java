package com.mivilor.sharingan.doctors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.doctors.activity.ChatActivity;
import com.mivilor.sharingan.ui.doctors.activity.ChatAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

public class ChatTest extends AppTest {

    /** the 8 s poll (Observable.interval) runs on the main looper, so Robolectric's clock drives it */
    @Before
    public void pollOnLooperClock() {
        RxJavaHooks.setOnComputationScheduler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private static ChatActivity open(String type, String id) throws InterruptedException {
        // the extras ChatActivity.newIntent puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("type", type).putExtra("id", id);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> adapter(chat).getData().size() > 0);
        return chat;
    }

    private static ChatAdapter adapter(ChatActivity chat) {
        return (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
    }

    /** content and type of row i, 0 being the newest */
    private static String row(ChatActivity chat, int i) {
        return adapter(chat).getData().get(i).getType() + ":" + adapter(chat).getData().get(i).getContent();
    }

    private static void send(ChatActivity chat, String text) throws InterruptedException {
        int before = adapter(chat).getData().size();
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.send).performClick();
        waitFor(() -> adapter(chat).getData().size() == before + 1);
    }

    /**
     * lets the next tick of the 8 s poll come, then waits for its answer; RxJava times ticks after
     * the first by the real clock, so the next one is due up to 16 s on the looper clock
     */
    private static void poll(BooleanSupplier cond) throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        waitFor(cond);
    }

    @Test
    public void userAndDoctorTalkThroughTheServer() throws Exception {
        loginAs("13800000001");
        ChatActivity user = open("1", "13900000001");
        assertEquals("2:建议先做一次散瞳验光。", row(user, 0));
        assertEquals("1:孩子看黑板眯眼怎么办？", row(user, 1));
        send(user, "验光后需要戴眼镜吗？");
        assertEquals("1:验光后需要戴眼镜吗？", row(user, 0));
        assertEquals("", ((EditText) user.findViewById(R.id.et_input)).getText().toString());

        loginAs("13900000001");
        ChatActivity doctor = open("2", "13800000001");
        assertEquals("1:验光后需要戴眼镜吗？", row(doctor, 0));
        send(doctor, "度数超过100度建议配镜。");
        assertEquals("2:度数超过100度建议配镜。", row(doctor, 0));

        // the user's poll brings the answer
        loginAs("13800000001");
        poll(() -> adapter(user).getData().size() == 4);
        assertEquals("2:度数超过100度建议配镜。", row(user, 0));
        RecyclerView rv = user.findViewById(R.id.recycler_view);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("度数超过100度建议配镜。",
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.doctor_message)).getText().toString());
        send(user, "好的，谢谢医生");

        // the doctor's poll brings the next question
        loginAs("13900000001");
        poll(() -> adapter(doctor).getData().size() == 5);
        assertEquals("1:好的，谢谢医生", row(doctor, 0));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        loginAs("13800000001");
        List<Map<String, String>> sent = calls("hjsg_interact_send_msg");
        ChatActivity user = open("1", "13900000001");
        click(user.findViewById(R.id.send));
        send(user, "好的");
        // only the second tap reached the server
        assertEquals(1, sent.size());
    }

    @Test
    public void olderPageIsAskedAgainAfterAFailureAndShows() throws Exception {
        loginAs("13800000001");
        ChatActivity user = open("1", "13900000001");
        for (int i = 1; i <= 9; i++) {
            send(user, "问题" + i);
        }
        // eleven messages: page 1 holds the ten newest; the first ask for page 2 meets an HTTP 500
        List<Map<String, String>> pages = fail("hjsg_interact_msgs_list", 2, new IOException("down"));
        ChatActivity chat = open("1", "13900000001");
        RecyclerView rv = chat.findViewById(R.id.recycler_view);
        rv.setItemViewCacheSize(0);
        List<Integer> inserted = new ArrayList<>();
        adapter(chat).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
            }
        });
        rv.scrollToPosition(9);
        waitFor(() -> pages.size() == 2 && "服务器异常，请稍后再试".equals(lastToast()));
        // back down and up again: the top row asks once more
        rv.scrollToPosition(0);
        waitFor(() -> rv.findViewHolderForAdapterPosition(9) == null);
        rv.scrollToPosition(9);
        waitFor(() -> adapter(chat).getData().size() == 11);
        assertEquals("1:孩子看黑板眯眼怎么办？", row(chat, 10));
        // the list is told of the older row, so it can show it
        assertEquals(List.of(10), inserted);
    }

    @Test
    public void aSecondRefreshKeepsOnePoll() throws Exception {
        loginAs("13800000001");
        ChatActivity user = open("1", "13900000001");
        List<Map<String, String>> polls = calls("hjsg_interact_get_msgs");
        user.presenter.getData(true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the first tick of every poll, not yet the second
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> polls.size() > 0);
        Thread.sleep(500);
        assertEquals(1, polls.size());
    }
}
