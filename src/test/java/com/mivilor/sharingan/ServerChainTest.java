package com.mivilor.sharingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mivilor.sharingan.net.ApiServiceFactory;
import com.mivilor.sharingan.server.StubServer;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.bean.CommonBean;

import org.junit.Test;

import rx.observers.TestSubscriber;

public class ServerChainTest extends AppTest {

    @Test
    public void signedCallReachesServerAsTheLoggedInUser() throws Exception {
        loginAs("13800000001");
        TestSubscriber<CommonBean> result = new TestSubscriber<>();
        new BasePresenter<Object, Object>().addSubscription(
                ApiServiceFactory.getApiServiceInstance().getByAction("noSuchAction"), result);
        waitFor(() -> !result.getOnNextEvents().isEmpty() || !result.getOnErrorEvents().isEmpty());

        result.assertNoErrors();
        CommonBean bean = result.getOnNextEvents().get(0);
        assertFalse(bean.isSucceed());
        assertEquals("未知的接口：noSuchAction", bean.getRemsg());
        // the server read the token from the encrypted "code" query parameter
        assertEquals(App.getToken(), StubServer.lastUser().token);
    }
}
