/*
 * Tests the order list, detail, payment and logistics screens against the stub server's orders for
 * one account, which logs in before each test. openList builds OrderListActivity and stores the
 * activity and its ViewPager in fields that rows, page, row and orderNos read. Every test calls it
 * first except the one that builds OrderDetailActivity straight from an id. Tab pages are found by
 * the fragment tags the pager adapter gives them inside a container fragment, and rows are matched
 * by their 订单号 text rather than by position. The tests cover the six status tabs, cancelling and
 * confirming from rows, the payment intent's bean and points, the detail screen's actions with the
 * list following them, and the logistics traces.
 */
package com.mivilor.sharingan.myorder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.server.Orders;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.commodity.activity.PaymentActivity;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.mine.activity.LogisticsActivity;
import com.mivilor.sharingan.ui.mine.activity.OrderDetailActivity;
import com.mivilor.sharingan.ui.mine.activity.OrderListActivity;
import com.mivilor.sharingan.ui.mine.fragment.NativeOrderContentFragment;
import com.mivilor.sharingan.view.widget.BlankView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

// tall enough for all five order rows
@Config(qualifiers = "w360dp-h1600dp")
public class MyOrderTest extends AppTest {
    /**
     * Both are set by openList, and every helper that reads a tab needs them.
     */
    private ViewPager pager;
    private Activity list;

    @Before
    public void login() {
        // Every test runs as this account, whose orders 1001 to 1005 the assertions expect.
        loginAs("13800000001");
    }

    @Test
    public void listShowsOrdersByStatusEmptyTabAndOpensDetail() throws Exception {
        openList();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        assertEquals("[全部, 待付款, 待发货, 待收货, 已完成, 已关闭]", titles.toString());
        // to 待收货 and straight back before the lists arrive: the dropped tabs answer late, 全部 loads afresh
        pager.setCurrentItem(3);
        pager.setCurrentItem(0);
        // Tabs 0 to 4 must all have answered before tab 0 is read, so a late answer from a tab
        // that was skipped past cannot change the rows after the check.
        waitFor(() -> IntStream.range(0, 5).allMatch(i -> answered(page(i).presenter)) && rows(0) != null);
        // user 1's five orders, newest first (user 2's 1006 is not among them)
        assertEquals("[订单号：1005, 订单号：1004, 订单号：1003, 订单号：1002, 订单号：1001]", orderNos(rows(0)).toString());
        List<String> shipped = texts(row(0, "1002"));
        // 1002 is a shipped order: besides its totals and points it has the 查看物流 and 确认收货 buttons,
        // and one item shows ×2 at ￥59.9.
        assertTrue(shipped.containsAll(List.of("已发货", "共3件商品 合计：￥326.8", "积分：50", "查看物流", "确认收货", "×2", "￥59.9")));
        // status 5 is finished: its row and the 已完成 tab
        assertTrue(texts(row(0, "1001")).contains("已完成"));
        pager.setCurrentItem(4);
        // Only 1001 is finished, so the 已完成 tab lists it alone.
        waitFor(() -> rows(4) != null && orderNos(rows(4)).toString().equals("[订单号：1001]"));

        pager.setCurrentItem(5);
        waitFor(() -> rows(5) != null);
        RecyclerView closed = rows(5);
        // An empty tab shows a blank view as the first child of the list's first child, along with
        // the 暂无订单 text.
        waitFor(() -> closed.getChildAt(0) instanceof ViewGroup && ((ViewGroup) closed.getChildAt(0)).getChildAt(0) instanceof BlankView);
        assertTrue(texts(closed).contains("暂无订单"));

        pager.setCurrentItem(0);
        row(0, "1003").performClick();
        // The detail screen is started with the order id in the string extra id.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("id"));
    }

    @Test
    public void cancelUnpaidAndConfirmShippedReloadEveryTab() throws Exception {
        openList();
        pager.setCurrentItem(1);
        // 1005 and 1004 are the unpaid orders.
        waitFor(() -> orderNos(rows(1)).toString().equals("[订单号：1005, 订单号：1004]"));
        pager.setCurrentItem(0);

        // On an unpaid row the left button cancels after a confirm dialog. The server's order then
        // holds status 4, which the row shows as 已关闭.
        row(0, "1004").findViewById(R.id.native_order_left_btn).performClick();
        confirmDialog("确定取消该订单吗？");
        waitFor(() -> texts(row(0, "1004")).contains("已关闭"));
        assertEquals(4, order("1004").orderStatus);
        // the unpaid tab got the change too
        waitFor(() -> orderNos(rows(1)).toString().equals("[订单号：1005]"));

        // On a shipped row the right button confirms receipt. Status 5 then shows as 已完成.
        row(0, "1002").findViewById(R.id.native_order_right_btn).performClick();
        confirmDialog("确定已收到商品吗？");
        waitFor(() -> texts(row(0, "1002")).contains("已完成"));
        assertEquals(5, order("1002").orderStatus);
    }

    @Test
    public void payAgainOpensPaymentWithOrderAndPoints() throws Exception {
        openList();
        row(0, "1005").findViewById(R.id.native_order_right_btn).performClick();
        // nextStarted waits for the intent before taking it, unlike the direct
        // getNextStartedActivity calls elsewhere.
        Intent pay = nextStarted(list);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        OrderToPayBean bean = (OrderToPayBean) pay.getSerializableExtra("orderToPayBean");
        assertEquals("1005", bean.getId());
        assertEquals(217, bean.getPayMoney(), 0);
        assertEquals(30, pay.getIntExtra("jifen", 0));
    }

    @Test
    public void detailFromListShowsOrderPaysAndCancelsAndListFollows() throws Exception {
        openList();
        row(0, "1004").performClick();
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView state = detail.findViewById(R.id.order_detail_state);
        // The state text stays empty until the detail has loaded, so its length marks the load.
        waitFor(() -> state.getText().length() > 0);
        assertEquals("待付款", state.getText().toString());
        // The texts are gathered from the whole content view. 实付款 138.0 is the 128.0 item plus
        // 10.0 freight.
        assertTrue(texts(detail.findViewById(android.R.id.content)).containsAll(List.of("订单详情", "订单号：1004",
                "运费：￥10.0", "积分：20", "实付款：￥138.0", "取消订单", "去付款")));
        RecyclerView items = detail.findViewById(R.id.order_detail_rv);
        waitFor(() -> items.getChildCount() == 1);
        assertTrue(texts(items).containsAll(List.of("儿童防蓝光眼镜", "￥128.0", "×1")));

        detail.findViewById(R.id.order_detail_right_btn).performClick();
        Intent pay = nextStarted(detail);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(20, pay.getIntExtra("jifen", 0));

        // After the cancel, both action buttons are hidden on the detail.
        detail.findViewById(R.id.order_detail_left_btn).performClick();
        confirmDialog("确定取消该订单吗？");
        waitFor(() -> state.getText().toString().equals("已关闭"));
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_left_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_right_btn).getVisibility());
        // the list behind reloaded on the OrderChangedEvent
        waitFor(() -> texts(row(0, "1004")).contains("已关闭"));
    }

    @Test
    public void detailOfAnotherUsersOrderShowsServerMessage() throws Exception {
        // Order 1006 belongs to the other account, so the server refuses it and the screen shows
        // the server's message.
        Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", "1006")).setup();
        waitFor(() -> "订单不存在".equals(lastToast()));
    }

    @Test
    public void logisticsFromListShowsCarrierNumberAndNewestTraceFirst() throws Exception {
        openList();
        row(0, "1002").findViewById(R.id.native_order_left_btn).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), intent.getComponent().getClassName());

        Activity logistics = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
        RecyclerView traces = logistics.findViewById(R.id.logistics_rv);
        // Each check first idles the main looper for 20 ms so posted work, such as binding the
        // trace rows, can run before the count is read.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return traces.getChildCount() == 3;
        });
        assertEquals("物流详情", ((TextView) logistics.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("承运公司：顺丰速运", ((TextView) logistics.findViewById(R.id.logistics_type)).getText().toString());
        assertEquals("运单编号：SF1234567890", ((TextView) logistics.findViewById(R.id.logistics_id)).getText().toString());
        TextView newest = traces.getChildAt(0).findViewById(R.id.logistics_station);
        assertEquals("【北京】快件派送中，派送员：张师傅", newest.getText().toString());
        // The newest trace comes first and is drawn orange. The oldest, in the third row, has its
        // icon disabled.
        assertEquals(logistics.getResources().getColor(R.color.orange), newest.getCurrentTextColor());
        assertTrue(texts(traces.getChildAt(2)).contains("【深圳】顺丰速运已揽收"));
        assertFalse(traces.getChildAt(2).findViewById(R.id.logistics_iv).isEnabled());
    }

    private void openList() throws InterruptedException {
        list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertEquals("我的订单", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        pager = list.findViewById(R.id.native_order_viewpager);
        // Ready once the adapter is set and the 全部 tab lists five orders.
        waitFor(() -> pager.getAdapter() != null && orderNos(rows(0)).size() == 5);
    }

    /** the list of the tab at this position, once its page exists */
    private RecyclerView rows(int position) {
        // Idling 20 ms lets pending page creation and binding run before the lookup. Null means
        // the page or its view does not exist yet, and callers wait on that.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        Fragment page = page(position);
        return page == null || page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.recycler_view);
    }

    private NativeOrderContentFragment page(int position) {
        // The pager sits inside the fragment in order_list_container, so its pages live in that
        // fragment's child manager.
        Fragment host = ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager()
                .findFragmentById(R.id.order_list_container);
        return (NativeOrderContentFragment) host.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.native_order_viewpager + ":" + position);
    }

    private View row(int position, String orderId) {
        RecyclerView rv = rows(position);
        // Only rows attached as children are searched, so an order scrolled out of view is
        // reported as missing.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains("订单号：" + orderId)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row of order " + orderId);
    }

    private List<String> orderNos(RecyclerView rv) {
        List<String> nos = new ArrayList<>();
        // A null list, from a page not built yet, yields an empty list so the waits can keep
        // checking.
        if (rv != null) {
            for (String t : texts(rv)) {
                if (t.startsWith("订单号：")) {
                    nos.add(t);
                }
            }
        }
        return nos;
    }

    private static void confirmDialog(String message) {
        // Takes the latest alert dialog, checks its message, and confirms with the right button.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.view_dialog_common_message1)).getText().toString());
        dialog.findViewById(R.id.view_dialog_common_right).performClick();
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Orders.Order order(String id) {
        // Reads the order from the stub server's store, so the check sees what the server kept
        // rather than what the app shows.
        return Orders.of(StubServer.store()).byId(id);
    }
}
