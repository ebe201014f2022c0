package com.mivilor.sharingan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivilor.sharingan.server.Action;
import com.mivilor.sharingan.server.Store;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.utils.LoginUtil;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.bean.UserBean;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import rx.Subscription;

/**
 * Base of the app's tests: the backend stand-in runs on loopback (one per JVM) and is back at its
 * seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private final List<Runnable> restore = new ArrayList<>();
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        // ButterKnife turns clicks back on from a runnable on the main looper; one still pending
        // when the last test ended would swallow this test's first click
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // activities of earlier tests stay registered with the default bus: start with a fresh one
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // RxAndroid hands what a callback on the main looper throws to this handler, which would only print it
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
    }

    @After
    public void failOnMainLooperException() throws Throwable {
        Thread.currentThread().setUncaughtExceptionHandler(null);
        if (!uncaught.isEmpty()) {
            throw uncaught.get(0);
        }
    }

    @After
    public void restoreActions() {
        restore.forEach(Runnable::run);
    }

    /** The form fields of each call of this action the server gets from now until the test ends. */
    protected List<Map<String, String>> calls(String action) {
        Map<String, Action> actions = ReflectionHelpers.getStaticField(StubServer.class, "actions");
        Action real = actions.get(action);
        List<Map<String, String>> seen = new CopyOnWriteArrayList<>();
        actions.put(action, req -> {
            seen.add(req.fields);
            return real.handle(req);
        });
        restore.add(() -> actions.put(action, real));
        return seen;
    }

    /** True once every request the presenter made has been answered and handled on the main looper. */
    protected static boolean answered(BasePresenter<?, ?> presenter) {
        Object all = ReflectionHelpers.getField(presenter, "mCompositeSubscription");
        Set<Subscription> subs = all == null ? null : ReflectionHelpers.getField(all, "subscriptions");
        return subs != null && subs.stream().allMatch(Subscription::isUnsubscribed);
    }

    /** Runs the main looper (where RxJava delivers results) until cond holds; fails after ~10 s. */
    protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Logs a seeded user in without the login screen: a fresh server token, kept as the app keeps it. */
    protected static UserBean loginAs(String phone) {
        Store.User user = StubServer.store().userByPhone(phone);
        String token = StubServer.store().login(user);
        UserBean bean = new Gson().fromJson("{\"token\":\"" + token + "\",\"role\":" + user.role + "}", UserBean.class);
        PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
        LoginUtil.loginSuccess(bean);
        return bean;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a pull-down does: the layout's refresh listener runs. */
    protected static void pull(SwipeRefreshLayout srl) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
    }

    /** A tap; the looper then runs (ButterKnife takes one tap per frame). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts a user sees under view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().replaceAll("\\s+", " ").trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * From now the n-th call of this action (counting from 1) gets this fault instead of its answer:
     * an ApiError is a refusal, any other exception an HTTP 500. Returns the calls seen.
     */
    protected List<Map<String, String>> fail(String action, int n, Exception fault) {
        List<Map<String, String>> seen = calls(action);
        Map<String, Action> actions = ReflectionHelpers.getStaticField(StubServer.class, "actions");
        Action counted = actions.get(action);
        actions.put(action, req -> {
            if (seen.size() == n - 1) {
                seen.add(req.fields);
                throw AppTest.<RuntimeException>unchecked(fault);
            }
            return counted.handle(req);
        });
        return seen;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> E unchecked(Exception e) throws E {
        throw (E) e;
    }
}
