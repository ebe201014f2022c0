/*
 * Drives the shop screens (service tab, category list, product detail with its spec pop-up, cart,
 * favourites and coupon mall) as Robolectric activities against StubServer's store, then checks
 * both what the views show and what Catalog or Orders now hold. Each test changes
 * Catalog.of(StubServer.store()) before building its activity, so the first load already sees the
 * change, and uses waitFor to let the server's answers arrive. After loginAs, the tests read that
 * user's favorites and cart under key 1. The static helpers list, text, find and cartRow locate
 * views. text scrolls and idles the looper first, because RecyclerView rows only exist as views
 * once laid out.
 */
package com.mivilor.sharingan.shop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.activity.CollectActivity;
import com.mivilor.sharingan.ui.commodity.activity.CommodityActivity;
import com.mivilor.sharingan.ui.commodity.activity.CouponDetailActivity;
import com.mivilor.sharingan.ui.commodity.activity.CouponListActivity;
import com.mivilor.sharingan.ui.commodity.activity.PaymentActivity;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.server.ApiError;
import com.mivilor.sharingan.server.Orders;
import com.mivilor.sharingan.server.Catalog;
import com.mivilor.sharingan.server.StubServer;
import com.mivilor.sharingan.ui.commodity.activity.NativeCommodityListActivity;
import com.mivilor.sharingan.ui.commodity.activity.OrderActivity;
import com.mivilor.sharingan.ui.commodity.activity.ShoppingCartActivity;
import com.mivilor.sharingan.ui.commodity.adapter.NativeCommodityAdapter;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.fragment.ServiceFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;

/** Shop: each feature run from its screen against the server stand-in. */
public class ShopTest extends AppTest {

    /**
     * Casts whatever findViewById returns, so an id that names a view of another type throws
     * ClassCastException.
     */
    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /**
     * Scrolling to the row and idling the main looper runs the layout pass, so findViewByPosition
     * returns the row's view instead of null. A row that still isn't laid out, or an id that isn't
     * a TextView in that row, throws.
     */
    static String text(RecyclerView rv, int row, int id) {
        rv.scrollToPosition(row);
        shadowOf(getMainLooper()).idle();
        return ((TextView) rv.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    /** the shown view whose text is this, searched from root */
    static TextView find(View root, String text) {
        // Compares the whole text exactly. A CheckBox is a TextView, so a checkbox whose label is
        // the text is found too; the cart test casts such a match to CheckBox.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Searches depth-first in child order and returns the first hit, so when two views share a
        // text the one earliest in the tree wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches; callers that chain on the result, such as cartRow, then throw
        // NullPointerException.
        return null;
    }

    @Test
    public void serviceTabListsProductsAndOpensOne() throws Exception {
        // a price the server works out in double: three boxes at 79.9 give 239.70000000000002
        Catalog.of(StubServer.store()).products.get("p3").minSalePrice = 79.9 * 3;
        // setup() runs create, start and resume, so the main tabs exist before the click.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Choosing the market tab adds ServiceFragment under its class name as tag, which the
        // lookup on the next line relies on.
        click(host.findViewById(R.id.rb_market));
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag(ServiceFragment.class.getName());
        assertEquals("服务", text(tab.getView(), R.id.tv_title));
        RecyclerView rv = list(tab.getView(), R.id.commodity_list_rv);
        // Counts adapter items rather than laid-out children, because rows further down need not
        // be laid out yet.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("儿童防蓝光眼镜", text(rv, 0, R.id.collect_description));
        assertEquals("无频闪，可调色温", text(rv, 1, R.id.introduce));
        // The price is shown to two decimals, so 239.70000000000002 becomes 239.70.
        assertEquals("239.70", text(rv, 2, R.id.collect_price));
        assertEquals("护眼健康馆", text(rv, 2, R.id.collect_store_name));
        assertEquals("已售88件", text(rv, 2, R.id.collect_sales));

        // pull to refresh reloads the list from the server
        Catalog.of(StubServer.store()).products.remove("p3");
        // With p3 removed, only a fresh fetch can bring the count down from 3 to 2, so the wait
        // proves the pull reloaded the list.
        pull((SwipeRefreshLayout) tab.getView().findViewById(R.id.srl));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        // After the reload, position 1 holds p2, which the started intent carries as its id extra.
        rv.getLayoutManager().findViewByPosition(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("id"));
        tab.getView().findViewById(R.id.tv_title_right).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryListShowsItsProductsOnly() throws Exception {
        // The pid extra c2 picks the category, and only that category's two products are listed.
        NativeCommodityListActivity act = Robolectric.buildActivity(NativeCommodityListActivity.class,
                new Intent().putExtra("pid", "c2")).setup().get();
        RecyclerView rv = list(act.getWindow().getDecorView(), R.id.commodity_list_rv);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("护眼台灯", text(rv, 0, R.id.collect_description));
        assertEquals("叶黄素软糖", text(rv, 1, R.id.collect_description));

        // in edit mode (no screen turns it on yet) a row's box marks its product
        ((NativeCommodityAdapter) rv.getAdapter()).setEdit(true);
        // Idling lets the adapter rebind its rows with checkboxes for edit mode before one is
        // clicked.
        shadowOf(getMainLooper()).idle();
        CheckBox box = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.collect_cb);
        click(box);
        assertTrue(box.isChecked());
    }

    @Test
    public void productDetailFavouriteSpecsCartAndBuyNow() throws Exception {
        // Favouriting and adding to the cart both need a logged-in user.
        loginAs("13800000001");
        CommodityActivity act = Robolectric.buildActivity(CommodityActivity.class,
                new Intent().putExtra("id", "p1")).setup().get();
        waitFor(() -> "儿童防蓝光眼镜".equals(((TextView) act.findViewById(R.id.commodity_name)).getText().toString()));
        assertEquals("￥128.00", ((TextView) act.findViewById(R.id.commodity_price)).getText().toString());
        // The detail container ends up with two child views for p1.
        assertEquals(2, ((ViewGroup) act.findViewById(R.id.commodity_detail_ll)).getChildCount());

        // favourite on, then off
        TextView collect = act.findViewById(R.id.commodity_collect);
        click(collect);
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏成功", lastToast());
        Catalog catalog = Catalog.of(StubServer.store());
        // The favourite is stored server-side under user key 1 as the product id.
        assertEquals("[p1]", catalog.favorites.get(1).toString());
        click(collect);
        waitFor(() -> "收藏".contentEquals(collect.getText()));
        assertTrue(catalog.favorites.get(1).isEmpty());

        // the spec pop-up: no choice yet, then 金框 rules out 成人款 (no such product)
        click(act.findViewById(R.id.commodity_add_cart));
        // Add-to-cart opens a PopupWindow, and its content view is where the spec choices and
        // count controls live.
        View pop = shadowOf(act.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.pop_commodity_shopping_cart));
        assertEquals("请选择商品规格", lastToast());
        click(find(pop, "金框"));
        assertFalse(find(pop, "成人款").isEnabled());
        click(find(pop, "儿童款"));
        // The pop-up formats the chosen spec's price with one decimal, unlike the two decimals on
        // the detail page.
        assertEquals("￥138.0", ((TextView) pop.findViewById(R.id.pop_commodity_price)).getText().toString());
        assertEquals("已选：金框 儿童款", ((TextView) act.findViewById(R.id.commodity_spec)).getText().toString());
        // the count stops at the product's limit of 3
        for (int i = 0; i < 3; i++) {
            click(pop.findViewById(R.id.pop_commodity_add));
        }
        assertEquals("该商品限购3件", lastToast());
        assertEquals("3", ((TextView) pop.findViewById(R.id.pop_commodity_count)).getText().toString());
        click(pop.findViewById(R.id.pop_commodity_shopping_cart));
        waitFor(() -> "已加入购物车".equals(lastToast()));
        // The cart line's id is the SKU of the chosen specs (p1_3 for this pair), and its count is
        // the 3 set in the pop-up.
        Catalog.CartLine line = catalog.carts.get(1).get(0);
        assertEquals("p1_3", line.id);
        assertEquals(3, line.cartNum);

        // buy now: a fresh pop-up (count 1) keeps the chosen specs
        click(act.findViewById(R.id.commodity_buy));
        // Buy-now opens a new pop-up, so its content view must be fetched again.
        pop = shadowOf(act.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.pop_commodity_buy));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("order_now", next.getStringExtra("order_type"));
        // The order screen receives the SKU id and the count as strings.
        assertEquals("p1_3", next.getStringExtra("product_bean"));
        assertEquals("1", next.getStringExtra("product_count"));
    }

    /** the cart row of a product, found by its name */
    static View cartRow(View root, String name) {
        // Relies on the row layout nesting the name text exactly two levels below the row view.
        return (View) find(root, name).getParent().getParent();
    }

    @Test
    public void cartChecksCountsSettlesAndEmpties() throws Exception {
        loginAs("13800000001");
        // seeded: 明眸眼镜店 p1_1 128 x1 checked; 护眼健康馆 p2_1 199 x2 unchecked, p3_1 x1 checked, here 99.9 x3
        Catalog.of(StubServer.store()).skus.get("p3_1").minSalePrice = 99.9;
        // Index 2 is the third seeded line, p3_1, set here to 3 units.
        Catalog.of(StubServer.store()).carts.get(1).get(2).cartNum = 3;
        ShoppingCartActivity act = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        // The commit label counts checked lines, not units: p1_1 and p3_1 give 2 though they hold
        // 4 units.
        waitFor(() -> "结算(2)".equals(text(root, R.id.shopping_cart_commit)));
        // 128 + 299.70, added in double and rounded up it would be 427.71
        assertEquals("合计：￥427.70", text(root, R.id.shopping_cart_total));
        // Checking p2_1, the last unchecked line, also checks its shop's box and select-all; the
        // label becomes 3 lines.
        click(cartRow(root, "护眼台灯").findViewById(R.id.cart_product_cb));
        waitFor(() -> "结算(3)".equals(text(root, R.id.shopping_cart_commit)));
        assertTrue(((CheckBox) find(root, "护眼健康馆")).isChecked());
        assertTrue(((CheckBox) root.findViewById(R.id.shopping_cart_all)).isChecked());
        // Unchecking the shop header unchecks all its lines, leaving only p1_1: 1 × 128 = 128.00.
        click(find(root, "护眼健康馆"));
        waitFor(() -> "合计：￥128.00".equals(text(root, R.id.shopping_cart_total)));

        // plus twice reaches the limit of 3, a third plus is refused by the server; minus once
        for (String count : new String[]{"2", "3"}) {
            click(cartRow(root, "儿童防蓝光眼镜").findViewById(R.id.cart_product_add));
            waitFor(() -> count.equals(text(cartRow(root, "儿童防蓝光眼镜"), R.id.cart_product_count)));
        }
        // The refusal for a fourth unit comes from the server, shown as a toast, and the count
        // stays 3.
        click(cartRow(root, "儿童防蓝光眼镜").findViewById(R.id.cart_product_add));
        waitFor(() -> "该商品限购3件".equals(lastToast()));
        assertEquals("3", text(cartRow(root, "儿童防蓝光眼镜"), R.id.cart_product_count));
        click(cartRow(root, "儿童防蓝光眼镜").findViewById(R.id.cart_product_minus));
        // One minus leaves 2 units of p1_1, the only checked line: 2 × 128 = 256.00.
        waitFor(() -> "合计：￥256.00".equals(text(root, R.id.shopping_cart_total)));

        click(root.findViewById(R.id.shopping_cart_commit));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shopping_cart", next.getStringExtra("order_type"));
        assertEquals("p1_1", next.getStringExtra("product_bean"));
        // Only the checked line goes to the order, with its current count.
        assertEquals("2", next.getStringExtra("product_count"));

        // edit: mark all and delete: the blank page
        click(root.findViewById(R.id.tv_title_right));
        click(root.findViewById(R.id.shopping_cart_all));
        click(root.findViewById(R.id.shopping_cart_commit));
        waitFor(() -> find(root, "购物车还是空的") != null);
        assertEquals(View.GONE, root.findViewById(R.id.shopping_cart_bottom).getVisibility());
        // Deleting everything empties the server's cart, shows the empty-cart text and hides the
        // bottom bar.
        assertTrue(Catalog.of(StubServer.store()).carts.get(1).isEmpty());
    }

    @Test
    public void favouritesEditAndDeleteTheChecked() throws Exception {
        loginAs("13800000001");
        // The same list object is put into the catalog, so the deletion can be read straight from
        // fav afterwards.
        List<String> fav = new ArrayList<>(Arrays.asList("p3", "p1", "p2"));
        Catalog.of(StubServer.store()).favorites.put(1, fav);
        CollectActivity act = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rv = list(act.getWindow().getDecorView(), R.id.recycler_view);
        waitFor(() -> rv.getChildCount() == 3);
        // Rows follow the favourites' stored order, so p3 comes first.
        assertEquals("叶黄素软糖", text(rv, 0, R.id.collect_description));
        // Row checkboxes stay hidden until edit mode is turned on.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.collect_cb).getVisibility());

        click(act.findViewById(R.id.tv_title_right));
        // Marking rows 0 and 2 (p3 and p2) sets the delete label to 2.
        click(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.collect_cb));
        click(rv.getLayoutManager().findViewByPosition(2).findViewById(R.id.collect_cb));
        assertEquals("删除(2)", text(act.getWindow().getDecorView(), R.id.collect_delete));
        click(act.findViewById(R.id.collect_delete));
        waitFor(() -> rv.getChildCount() == 1);
        // Only p1 remains, both on screen and in the stored list.
        assertEquals("儿童防蓝光眼镜", text(rv, 0, R.id.collect_description));
        assertEquals("[p1]", fav.toString());
    }

    /** a load-more that is refused, then one that cannot reach the server, keeps the shown rows */
    @Test
    public void favouritesStayWhenALoadMoreFails() throws Exception {
        loginAs("13800000001");
        Catalog catalog = Catalog.of(StubServer.store());
        List<String> fav = new ArrayList<>(Arrays.asList("p1", "p2", "p3"));
        // Adds p4 to p7, bringing the favourites to seven so that loading them takes more than one
        // page.
        for (int i = 4; i <= 7; i++) {
            Catalog.Product p = new Catalog.Product();
            p.id = "p" + i;
            p.shopId = "s1";
            p.productName = "商品" + i;
            catalog.products.put(p.id, p);
            fav.add(p.id);
        }
        catalog.favorites.put(1, fav);
        // the server refuses the first ask for page 2
        List<Map<String, String>> pages = fail("hjsg_favorites_list_1", 2, new ApiError("0", "服务器繁忙"));
        CollectActivity act = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rv = list(act.getWindow().getDecorView(), R.id.recycler_view);
        // pages records the requests made for the favourites list, one so far; answered makes sure
        // the presenter has handled the reply.
        waitFor(() -> rv.getChildCount() > 2 && answered(act.presenter));
        assertEquals(1, pages.size());

        // the last row asks for page 2, which is refused
        rv.scrollToPosition(6);
        waitFor(() -> pages.size() == 2 && answered(act.presenter));
        // The refused page leaves the item count at 7.
        assertEquals(7, rv.getAdapter().getItemCount());

        // refreshed at the top, then scrolled down with the server gone
        rv.scrollToPosition(0);
        pull((SwipeRefreshLayout) act.findViewById(R.id.swipe_refresh_layout));
        // The refresh is the third request.
        waitFor(() -> pages.size() == 3 && answered(act.presenter));
        // With the server stopped, the next load-more fails to connect instead of getting an error
        // reply.
        StubServer.stop();
        rv.scrollToPosition(6);
        shadowOf(getMainLooper()).idle();
        waitFor(() -> answered(act.presenter));
        assertEquals(7, rv.getAdapter().getItemCount());
        // The last row still shows the seventh product after the failed load.
        assertEquals("商品7", text(rv, 6, R.id.collect_description));
    }

    @Test
    public void couponMallListsCouponsAndBuyingOneGoesToPayment() throws Exception {
        CouponListActivity act = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView rv = list(act.getWindow().getDecorView(), R.id.recycler_view);
        // the banner header, then three coupons
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // Row 0 is the banner header, so coupons start at position 1.
        assertEquals("10", text(rv, 1, R.id.coupon_money));
        assertEquals("送5积分", text(rv, 1, R.id.jifun));
        assertEquals("售价:200积分", text(rv, 2, R.id.name));
        assertEquals("售价:20元 100积分", text(rv, 3, R.id.name));
        assertEquals("满299元可用", text(rv, 3, R.id.time));
        click(rv.getLayoutManager().findViewByPosition(3));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Built from the captured intent, so the detail screen gets the extras of the coupon
        // clicked.
        CouponDetailActivity buy = Robolectric.buildActivity(CouponDetailActivity.class, detail).setup().get();
        assertEquals("售价：20元 100积分", text(buy.getWindow().getDecorView(), R.id.coupon_detail_price));
        // not logged in yet: refused
        click(buy.findViewById(R.id.coupon_detail_buy));
        waitFor(() -> "请先登录".equals(lastToast()));
        loginAs("13800000001");
        click(buy.findViewById(R.id.coupon_detail_buy));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(100, pay.getIntExtra("jifen", 0));
        assertEquals("50元大额券", pay.getStringExtra("title"));
        OrderToPayBean bean = (OrderToPayBean) pay.getSerializableExtra("orderToPayBean");
        assertEquals(20.0, bean.getPayMoney(), 0);
        // Buying creates a server-side order for coupon q3 with status 1, and the payment bean's
        // ids point at it.
        Orders.Order order = Orders.of(StubServer.store()).byId(bean.getOrderId());
        assertEquals("q3", order.couponId);
        assertEquals(1, order.orderStatus);
        assertEquals(bean.getId(), order.id);
    }
}
