package com.mivilor.sharingan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.mivilor.sharingan.server.Store;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.utils.LoginUtil;
import com.norrerix.yijia.baselib.bean.UserBean;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend stand-in runs on loopback (one per JVM) and is back at its
 * seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        // ButterKnife turns clicks back on from a runnable on the main looper; one still pending
        // when the last test ended would swallow this test's first click
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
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
}
