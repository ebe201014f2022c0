package com.mivilor.sharingan.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivilor.sharingan.AppTest;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.activity.CommodityActivity;
import com.mivilor.sharingan.ui.commodity.activity.NativeCommodityListActivity;
import com.mivilor.sharingan.ui.commodity.activity.ShoppingCartActivity;
import com.mivilor.sharingan.ui.main.fragment.ServiceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Shop (issue 6): each job run from its screen against the server stand-in. */
public class ShopTest extends AppTest {

    /** hosts a tab fragment as MainActivity does */
    public static class Host extends BaseActivity {
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    static void pull(SwipeRefreshLayout srl) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
    }

    @Test
    public void serviceTabListsProductsAndOpensOne() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.setContentView(new android.widget.FrameLayout(host));
        ServiceFragment tab = new ServiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rv = list(tab.getView(), R.id.commodity_list_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() == 3);
        assertEquals("儿童防蓝光眼镜", text(rv, 0, R.id.collect_description));
        assertEquals("无频闪，可调色温", text(rv, 1, R.id.introduce));
        assertEquals("59.90", text(rv, 2, R.id.collect_price));
        assertEquals("护眼健康馆", text(rv, 2, R.id.collect_store_name));
        assertEquals("已售88件", text(rv, 2, R.id.collect_sales));

        SwipeRefreshLayout srl = (SwipeRefreshLayout) tab.getView().findViewById(R.id.srl);
        pull(srl);
        waitFor(() -> !srl.isRefreshing());
        assertEquals(3, rv.getAdapter().getItemCount());

        rv.getLayoutManager().findViewByPosition(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("id"));
        tab.getView().findViewById(R.id.tv_title_right).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryListShowsItsProductsOnly() throws Exception {
        NativeCommodityListActivity act = Robolectric.buildActivity(NativeCommodityListActivity.class,
                new Intent().putExtra("pid", "c2")).setup().get();
        RecyclerView rv = list(act.getWindow().getDecorView(), R.id.commodity_list_rv);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("护眼台灯", text(rv, 0, R.id.collect_description));
        assertEquals("叶黄素软糖", text(rv, 1, R.id.collect_description));
        // a category with no products: the list stays empty and the spinner stops
        NativeCommodityListActivity none = Robolectric.buildActivity(NativeCommodityListActivity.class,
                new Intent().putExtra("pid", "c9")).setup().get();
        SwipeRefreshLayout srl = (SwipeRefreshLayout) none.findViewById(R.id.srl);
        waitFor(() -> !srl.isRefreshing());
        assertEquals(0, list(none.getWindow().getDecorView(), R.id.commodity_list_rv).getAdapter().getItemCount());
    }
}
