/*
 * Drives the address chooser under Robolectric, mostly as it is opened from a confirm-order
 * screen. Each of those tests logs in a seeded user, opens a buy-now order for one SKU, taps the
 * address area and builds the chooser from the intent that tap started. Picking, editing and
 * deleting rows are checked by reading back the order screen's address text, its paid amount,
 * toasts and the requests recorded for the stub server's actions. Screens are stepped by hand
 * through pause/stop and restart/start/resume, so the chooser goes through a real return from the
 * edit screen.
 */
package com.mivilor.sharingan.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.Action;
import com.mivilor.sharingan.server.Req;
import com.mivilor.sharingan.server.Store;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.commodity.activity.ChooseAddressActivity;
import com.mivilor.sharingan.ui.commodity.activity.InputAddressActivity;
import com.mivilor.sharingan.ui.commodity.activity.OrderActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Choosing and managing addresses, reached from the confirm-order screen, with editing an address.
 */
public class AddressTest extends OrderAreaTest {

    /**
     * Taps the order's address row, builds the chooser from the intent that tap started, and waits
     * until its list lays out exactly rows children. It returns the controller rather than the
     * activity so callers can drive the chooser's lifecycle.
     */
    private static ActivityController<ChooseAddressActivity> chooser(OrderActivity order, int rows) throws InterruptedException {
        order.findViewById(R.id.order_address_rl).performClick();
        ActivityController<ChooseAddressActivity> chooser = next(order, ChooseAddressActivity.class);
        list(chooser.get(), R.id.choose_address_rv, rows);
        return chooser;
    }

    @Test
    public void pickedAddressReplacesTheOrderAddressAndFreight() throws Exception {
        loginAs("13800000001");
        OrderActivity order = OrderTest.open(OrderTest.buyNow("p1_1", "1"), 1);
        // With the user's default Shanghai address, the one item at 128 pays no freight; this is
        // the baseline that the pick below raises.
        assertEquals("实付金额：￥128.0", text(order, R.id.order_commodity_actual_pay));
        ChooseAddressActivity chooser = chooser(order, 2).get();
        RecyclerView rv = chooser.findViewById(R.id.choose_address_rv);
        // Row 0 is the default address and shows the marker, while row 1 hides it with GONE, so
        // the marker's visibility tells the two rows apart.
        assertEquals("默认", text(rv.getChildAt(0), R.id.item_address_default));
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.item_address_default).getVisibility());

        // In pick mode one tap both closes the chooser and hands the address back to the order,
        // which the next two assertions check.
        rv.getChildAt(1).findViewById(R.id.item_address_rl).performClick();

        assertTrue(chooser.isFinishing());
        // The address line is checked at once, but the amount is polled below, since the new total
        // of 128 + 10 freight = 138.0 only appears after a wait.
        assertEquals("广东省\t广州市\t天河区体育西路8号", text(order, R.id.order_address_tv));
        // Guangzhou pays the shop's freight of 10
        waitFor(() -> "实付金额：￥138.0".equals(text(order, R.id.order_commodity_actual_pay)));
    }

    @Test
    public void editingTheChosenAddressReachesTheOrder() throws Exception {
        loginAs("13800000001");
        OrderActivity order = OrderTest.open(OrderTest.buyNow("p1_1", "1"), 1);
        ActivityController<ChooseAddressActivity> chooser = chooser(order, 2);
        RecyclerView rv = chooser.get().findViewById(R.id.choose_address_rv);

        rv.getChildAt(0).findViewById(R.id.item_address_edit).performClick();
        // The chooser is paused and stopped before the input screen is built, as when another
        // screen covers it; it is resumed only after the save.
        chooser.pause().stop();
        // Built from the intent the edit icon started, the input screen arrives filled with row
        // 0's street.
        InputAddressActivity input = next(chooser.get(), InputAddressActivity.class).get();
        EditText address = input.findViewById(R.id.input_shipping_address);
        assertEquals("浦东新区世纪大道100号", address.getText().toString());
        address.setText("浦东新区世纪大道200号");
        input.findViewById(R.id.tv_title_right).performClick();
        // The chooser is resumed only after the input screen finishes, so the resumed chooser sees
        // the saved change.
        waitFor(input::isFinishing);
        chooser.restart().start().resume();

        // The order screen is never touched here, so the new street must reach it through the
        // chooser's resume; it is polled because that update is not immediate.
        waitFor(() -> "上海市\t上海市\t浦东新区世纪大道200号".equals(text(order, R.id.order_address_tv)));
    }

    /** a marked row scrolled out of sight and reused for another address stays marked */
    @Test
    public void markedAddressStaysMarkedPastScrolling() throws Exception {
        // The token is kept because the requests built by hand below must carry it.
        String token = loginAs("13800000001").getToken();
        // The stub server's private static action table is read by reflection, and the add-address
        // handler is fed directly, bypassing the UI.
        Map<String, Action> actions = ReflectionHelpers.getStaticField(StubServer.class, "actions");
        // Ten non-default addresses (def 0), 长宁路1号 to 长宁路10号, join the user's two, making 12 rows,
        // enough for row 0 to scroll off and have its view reused.
        for (int i = 1; i <= 10; i++) {
            Map<String, String> fields = Map.of("shipTo", "王芳", "phone", "13800000001", "province", "上海市",
                    "city", "上海市", "addr", "长宁路" + i + "号", "def", "0");
            actions.get("hjsg_address_add").handle(ReflectionHelpers.callConstructor(Req.class, from(Map.class, fields),
                    from(String.class, token), from(Store.class, StubServer.store())));
        }
        // The chooser is built directly, without an intent and without an order screen behind it.
        ChooseAddressActivity chooser = Robolectric.buildActivity(ChooseAddressActivity.class).setup().get();
        RecyclerView rv = chooser.findViewById(R.id.choose_address_rv);
        // Waits for all 12 addresses in the adapter and at least one laid-out row before any tap.
        waitFor(() -> rv.getAdapter().getItemCount() == 12 && rv.getChildCount() > 0);

        // The title's right button switches the list to delete mode; idling the main looper
        // applies that before the row tap.
        chooser.findViewById(R.id.tv_title_right).performClick();
        shadowOf(getMainLooper()).idle();
        rv.getChildAt(0).findViewById(R.id.item_address_rl).performClick();
        // Six scrolls of 200 px each, with the looper idled after every one, push row 0 out of
        // view so its view is rebound to a later address.
        for (int i = 0; i < 6; i++) {
            rv.scrollBy(0, 200);
            shadowOf(getMainLooper()).idle();
        }
        // Taken before the delete tap, so it records the request that tap sends.
        List<Map<String, String>> sent = calls("hjsg_address_delete");
        chooser.findViewById(R.id.choose_address_btn).performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        // The first recorded delete names a1, the row marked before scrolling, so the mark
        // followed the address and not the reused view.
        assertEquals("a1", sent.get(0).get("id"));
    }

    @Test
    public void deletingTheChosenAddressShowsTheAddRow() throws Exception {
        loginAs("13800000001");
        OrderActivity order = OrderTest.open(OrderTest.buyNow("p1_1", "1"), 1);
        ChooseAddressActivity chooser = chooser(order, 2).get();
        RecyclerView rv = chooser.findViewById(R.id.choose_address_rv);

        chooser.findViewById(R.id.tv_title_right).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("删除", text(chooser, R.id.choose_address_btn));
        rv.getChildAt(0).findViewById(R.id.item_address_rl).performClick();
        chooser.findViewById(R.id.choose_address_btn).performClick();
        // Waits for the list to shrink from 2 rows to 1 after the delete.
        list(chooser, R.id.choose_address_rv, 1);

        assertEquals("删除成功", lastToast());
        // Only the Guangzhou row remains, so the default address the order was using is the one
        // deleted.
        assertEquals("广东省\t广州市\t天河区体育西路8号", text(rv.getChildAt(0), R.id.item_address_tv));
        // With its address gone, the order screen shows the add-address row again, and a submit is
        // refused with a prompt and no addNow request.
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_input_address_rl).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.order_address_rl).getVisibility());
        // the order is not sent to the deleted address
        List<Map<String, String>> sent = calls("hjsg_order_addNow");
        order.findViewById(R.id.order_commodity_order_now).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择收货地址", lastToast());
        assertTrue(sent.isEmpty());
    }
}
