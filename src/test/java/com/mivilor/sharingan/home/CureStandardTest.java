/*
 * Checks CureStandardActivity's two tabs, each a CureStandardFragment told apart by its "title"
 * argument. The treatment guide lists five items and opens H5Activity with an item's page address.
 * The diagnosis standard loads fifteen rows, then one more when the last row is reached. list
 * polls the fragment manager until the fragment with the given title has a view, then returns its
 * rv_content list.
 */
package com.mivilor.sharingan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.main.activity.CureStandardActivity;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.fragment.CureStandardFragment;

import org.junit.Test;

public class CureStandardTest extends HomeTest {

    /** Home's second shortcut opens tab 1, the treatment guide; a tap opens the page. */
    @Test
    public void treatmentGuideOpensPage() throws Exception {
        MainActivity main = home();
        // follow builds the activity from the intent the shortcut started, so that intent's extras
        // decide which tab opens first.
        CureStandardActivity a = follow(main, main.findViewById(R.id.tv_home_type2), CureStandardActivity.class);
        TabLayout tabs = a.findViewById(R.id.native_order_tablayout);
        assertEquals("诊断标准 治疗指南", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        RecyclerView rv = list(a, "治疗指南");
        // The child count is checked too, because getChildAt(0) below needs a row that is laid
        // out.
        waitFor(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() > 0);
        assertEquals("户外活动预防近视", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://api.eyecare.example:52/page/zlzn1", next.getStringExtra("h5_url"));
    }

    /** Home's first shortcut: the diagnosis standard, 15 a page; reaching the last row loads the 16th, then no more. */
    @Test
    public void diagnosisStandardPages() throws Exception {
        MainActivity main = home();
        CureStandardActivity a = follow(main, main.findViewById(R.id.tv_home_type1), CureStandardActivity.class);
        RecyclerView rv = list(a, "诊断标准");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // getData counts only the loaded items, leaving out any load-more footer the adapter may
        // add to getItemCount.
        waitFor(() -> adapter.getData().size() == 15);
        rv.scrollToPosition(14);
        // Bringing row 14 into view requests the next page, which adds one item for 16 in all.
        waitFor(() -> adapter.getData().size() == 16);
        rv.scrollToPosition(15);
        // Row 15 gets a view holder only after the list scrolls to it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(15) != null);
        assertEquals("复查周期的建议", ((TextView) rv.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.tv_info)).getText().toString());
    }

    private static RecyclerView list(CureStandardActivity a, String title) throws InterruptedException {
        // A one-element array lets the lambda store its result, since a local it captures must be
        // effectively final.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // getArguments is dereferenced without a check, so every CureStandardFragment
                // found here must carry arguments, and getView stays null until the fragment's
                // view is created.
                if (f instanceof CureStandardFragment && title.equals(f.getArguments().getString("title")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.rv_content);
                }
            }
            // When several fragments match, the last one wins, and the poll goes on until one has
            // a view.
            return rv[0] != null;
        });
        return rv[0];
    }
}
