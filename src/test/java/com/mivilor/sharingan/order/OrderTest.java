/*
 * Exercises the confirm-order screen with the two intents that lead to it, a cart checkout and a
 * buy-now, and the per-shop coupon popup. Helpers build those intents, open the screen and wait
 * for one row per shop, pick a popup row, and submit the order and return the intent it starts;
 * AddressTest and PaymentTest reuse open, buyNow, cart and submit. The checks run from the
 * rendered amounts, through the requests recorded for the stub server's actions, to the orders and
 * cart left in its store.
 */
package com.mivilor.sharingan.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.Catalog;
import com.mivilor.sharingan.server.Orders;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.commodity.activity.OrderActivity;
import com.mivilor.sharingan.ui.commodity.activity.PaymentActivity;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Confirm order (cart and buy-now intents, as ShoppingCartActivity and CommodityActivity send
 * them) and the coupon popup.
 */
public class OrderTest extends OrderAreaTest {

    static OrderActivity open(Intent intent, int shops) throws InterruptedException {
        // Builds and sets up the screen, then waits until the shop list lays out exactly shops
        // rows.
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        list(activity, R.id.rv, shops);
        return activity;
    }

    /** checkout of the checked lines, as ShoppingCartActivity sends it */
    static Intent cart() {
        // SKUs and counts travel as parallel comma-joined strings, so p1_1 pairs with the first 1
        // and p3_1 with the second.
        return new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("order_type", "shopping_cart").putExtra("product_bean", "p1_1,p3_1").putExtra("product_count", "1,1");
    }

    /** buy now, as CommodityActivity sends it */
    static Intent buyNow(String sku, String count) {
        // Carries the same extras as the cart intent, with order_type order_now and a single sku
        // and count.
        return new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("order_type", "order_now").putExtra("product_bean", sku).putExtra("product_count", count);
    }

    @Test
    public void cartCheckoutMakesOneOrderPerShopAndOpensPayment() throws Exception {
        // the seeded cart: glasses (shop 1) and candy (shop 2) checked, the lamp not
        loginAs("13800000001");
        OrderActivity activity = open(cart(), 2);

        assertEquals("王芳", text(activity, R.id.order_address_name));
        assertEquals("上海市\t上海市\t浦东新区世纪大道100号", text(activity, R.id.order_address_tv));
        View shop1 = ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(0);
        assertEquals("明眸眼镜店", text(shop1, R.id.order_shop_name));
        assertEquals("不使用优惠", text(shop1, R.id.order_shop_coupon));
        // 128 + 59.9, no freight to Shanghai; the first shop's 满100元减10元 takes 10 off
        assertEquals("实付金额：￥187.9", text(activity, R.id.order_commodity_actual_pay));
        // Coupon row 0 is 满100元减10元, bringing 187.9 down to 177.9.
        pickCoupon(shop1, 0);
        assertEquals("实付金额：￥177.9", text(activity, R.id.order_commodity_actual_pay));
        ((EditText) shop1.findViewById(R.id.order_shop_note)).setText("请尽快发货");

        List<Map<String, String>> sent = calls("hjsg_order_addCart");
        // The addCart request is read after this submit; the pay bean joins the returned order ids
        // as 2000,2001, and couponIds carries sc1.
        Intent next = submit(activity);
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        OrderToPayBean bean = (OrderToPayBean) next.getSerializableExtra("orderToPayBean");
        assertEquals("2000,2001 sc1", bean.getOrderId() + " " + sent.get(0).get("couponIds"));
        assertEquals(177.9, bean.getPayMoney(), 0);
        assertEquals(20 + 10, next.getIntExtra("jifen", 0));
        assertTrue(activity.isFinishing());

        Orders orders = Orders.of(StubServer.store());
        // Order 2000, which holds the first shop's note, stores 128 less the 10 coupon = 118;
        // order 2001 is left in status 1.
        assertEquals(118, orders.byId("2000").orderMoney, 0);
        assertEquals("请尽快发货", orders.byId("2000").note);
        assertEquals(1, orders.byId("2001").orderStatus);
        // Only the checked lines leave the cart, so the unchecked p2_1 is its one remaining line.
        List<Catalog.CartLine> cart = Catalog.of(StubServer.store()).cart(StubServer.store().userByPhone("13800000001"));
        assertEquals(1, cart.size());
        assertEquals("p2_1", cart.get(0).sku.id);
    }

    @Test
    public void submitWithoutAddressIsRefused() throws Exception {
        // This user has no address, so the screen shows the add-address row in place of an
        // address.
        loginAs("13900000001");
        OrderActivity activity = open(buyNow("p1_1", "2"), 1);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_input_address_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.order_address_rl).getVisibility());
        activity.findViewById(R.id.order_commodity_order_now).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择收货地址", lastToast());
        // No screen starts and no order 2000 appears in the store.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(Orders.of(StubServer.store()).byId("2000"));
    }

    /** The coupon popup from the product screen: the coupon lowers the amount, 不使用优惠 restores it, the order takes it */
    @Test
    public void couponPopupMovesTheCheckAndLowersTheAmount() throws Exception {
        loginAs("13800000001");
        OrderActivity activity = open(buyNow("p1_1", "1"), 1);
        View shop = ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(0);

        // The popup is closed after each pick, so every pickCoupon call opens it afresh.
        pickCoupon(shop, 0);
        assertEquals("满100元减10元", text(shop, R.id.order_shop_coupon));
        assertEquals("实付金额：￥118.0", text(activity, R.id.order_commodity_actual_pay));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Row 1 is 不使用优惠 and restores 128.0; the coupon is then picked again so the submitted
        // order carries it.
        pickCoupon(shop, 1);
        assertEquals("不使用优惠", text(shop, R.id.order_shop_coupon));
        assertEquals("实付金额：￥128.0", text(activity, R.id.order_commodity_actual_pay));
        pickCoupon(shop, 0);

        List<Map<String, String>> sent = calls("hjsg_order_addNow");
        // The payment screen is built from the intent the submit started and must show the stored
        // 118 with two decimals.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, submit(activity)).setup().get();
        assertEquals("sc1", sent.get(0).get("couponId"));
        assertEquals(118, Orders.of(StubServer.store()).byId("2000").orderMoney, 0);
        assertEquals("需支付：￥118.00", text(payment, R.id.payment_order_money));
    }

    /** taps the shop's coupon row, then the pop-up's row (the last is 不使用优惠), and closes it */
    private static void pickCoupon(View shop, int row) throws InterruptedException {
        shop.findViewById(R.id.order_shop_coupon_rl).performClick();
        // The application's latest popup window is taken, so it must be the one this tap opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView coupons = pop.getContentView().findViewById(R.id.rv);
        // Waits for both rows: the coupon first and 不使用优惠 last.
        waitFor(() -> coupons.getChildCount() == 2);
        assertEquals("不使用优惠", text(coupons.getChildAt(1), R.id.item_coupon_title));
        coupons.getChildAt(row).performClick();
        pop.getContentView().findViewById(R.id.close).performClick();
    }

    /** submits the order and returns the screen it starts */
    static Intent submit(OrderActivity activity) throws InterruptedException {
        activity.findViewById(R.id.order_commodity_order_now).performClick();
        // Order creation is awaited by peeking, which leaves the intent queued, and then taking it
        // with get.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
