/*
 * Reaches the payment screen by submitting a confirm-order screen through OrderTest's helpers and
 * building PaymentActivity from the intent that submit started. Each commit is followed by a wait
 * for the loading dialog to close. Alipay and WeChat end without success and leave both orders at
 * status 1. A user with too few points sees the commit button disabled. A points-only order
 * reaches the result screen, moves to status 2, and lowers the user's balance in the server's
 * points book.
 */
package com.mivilor.sharingan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.Catalog;
import com.mivilor.sharingan.server.Orders;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.commodity.activity.PayResultActivity;
import com.mivilor.sharingan.ui.commodity.activity.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/**
 * Payment, reached from a submitted confirm-order screen: the billing stand-ins leave the
 * orders unpaid, too few points are refused, and a points-only order is paid with points.
 */
public class PaymentTest extends OrderAreaTest {

    /** submits the confirm-order screen and opens the payment screen it starts */
    private static PaymentActivity pay(Intent order, int shops) throws InterruptedException {
        // shops is the row count that open waits for before submitting.
        return Robolectric.buildActivity(PaymentActivity.class, OrderTest.submit(OrderTest.open(order, shops))).setup().get();
    }

    private static void clickAndWait(PaymentActivity activity) throws InterruptedException {
        activity.findViewById(R.id.payment_commit).performClick();
        // The dialog shown by the commit tap is taken and polled until hidden, which marks the end
        // of the payment call.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void alipayAndWechatLeaveTheOrdersUnpaid() throws Exception {
        loginAs("13800000001");
        PaymentActivity activity = pay(OrderTest.cart(), 2);
        RecyclerView ways = activity.findViewById(R.id.order_pay_rv);
        // Commit is enabled only once the screen has loaded; both pay-way rows must be present so
        // row 1 can be tapped later.
        waitFor(() -> ways.getChildCount() == 2 && activity.findViewById(R.id.payment_commit).isEnabled());

        assertEquals("订单号：2000", text(((RecyclerView) activity.findViewById(R.id.payment_order_rv)).getChildAt(0), R.id.payment_order_id));
        // 187.90 and 30 points match the cart order submitted without a coupon.
        assertEquals("需支付：￥187.90", text(activity, R.id.payment_order_money));
        assertEquals("需使用积分：30", text(activity, R.id.payment_order_jifun));
        assertEquals("积分余额：500", text(activity, R.id.payment_order_jifun_balance));
        assertEquals("支付宝", text(ways.getChildAt(0), R.id.item_pay_way_name));

        // The first way, 支付宝, ends with the 用户中途取消 toast.
        clickAndWait(activity);
        waitFor(() -> "用户中途取消".equals(lastToast()));
        // Taken just before switching to row 1, so it records the WeChat call that follows.
        List<Map<String, String>> wx = calls("hjsg_order_wx_pay");
        ways.getChildAt(1).performClick();
        clickAndWait(activity);

        // the WeChat call went out with the client IP from the lookup; no refusal, no success screen
        waitFor(() -> wx.size() == 1 && answered(activity.presenter));
        assertEquals("127.0.0.1", wx.get(0).get("ip"));
        assertEquals("用户中途取消", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Both orders stay in status 1.
        assertEquals(1, Orders.of(StubServer.store()).byId("2000").orderStatus);
        assertEquals(1, Orders.of(StubServer.store()).byId("2001").orderStatus);
    }

    @Test
    public void tooFewPointsCannotPay() throws Exception {
        loginAs("13800000002");
        PaymentActivity activity = pay(OrderTest.buyNow("p1_1", "1"), 1);
        // With a balance of only 10 points, this user sees the not-enough notice, and commit stays
        // disabled.
        waitFor(() -> activity.findViewById(R.id.payment_order_jifun_not_enough).getVisibility() == View.VISIBLE);

        assertEquals("积分余额：10", text(activity, R.id.payment_order_jifun_balance));
        assertFalse(activity.findViewById(R.id.payment_commit).isEnabled());
    }

    @Test
    public void pointsOnlyOrderIsPaidWithPoints() throws Exception {
        // the lutein candy as a points-exchange item: no money, 10 points each
        Catalog.of(StubServer.store()).skus.get("p3_1").minSalePrice = 0;
        loginAs("13800000001");
        // With minSalePrice set to 0 in the store beforehand, two units cost no money and 20
        // points, so the money line is hidden.
        PaymentActivity activity = pay(OrderTest.buyNow("p3_1", "2"), 1);
        waitFor(() -> activity.findViewById(R.id.payment_commit).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.payment_order_money).getVisibility());

        clickAndWait(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Paying with points moves order 2000 to status 2.
        assertEquals(2, Orders.of(StubServer.store()).byId("2000").orderStatus);
        // the server's points book (OrderActions.Book) took the 20 points
        Object book = StubServer.store().state(Class.forName("com.mivilor.sharingan.server.OrderActions$Book"), null);
        // The book's private points map is read by reflection: the starting 500 less 20 leaves
        // 480.
        Map<Integer, Integer> points = ReflectionHelpers.getField(book, "points");
        assertEquals(480, (int) points.get(StubServer.store().userByPhone("13800000001").id));
    }
}
