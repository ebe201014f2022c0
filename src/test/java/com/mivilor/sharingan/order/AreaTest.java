/*
 * Walks a user through adding an address from the chooser. An empty save is refused; the form is
 * then filled, and the area is picked through a province list and then a city list, and one city
 * tap closes both screens. After the save, the chooser is resumed and must list the new address
 * second, with the old row's default marker now hidden.
 */
package com.mivilor.sharingan.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.activity.ChooseAddressActivity;
import com.mivilor.sharingan.ui.commodity.activity.CityActivity;
import com.mivilor.sharingan.ui.commodity.activity.InputAddressActivity;
import com.mivilor.sharingan.ui.commodity.activity.ProvinceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Adding an address from the address list, with the area from province and city.
 */
public class AreaTest extends OrderAreaTest {

    @Test
    public void newAddressTakesItsAreaFromProvinceAndCity() throws Exception {
        // This user starts with one address, so the chooser lays out a single row before the add
        // button is tapped.
        loginAs("13800000002");
        ActivityController<ChooseAddressActivity> chooser = Robolectric.buildActivity(ChooseAddressActivity.class).setup();
        list(chooser.get(), R.id.choose_address_rv, 1);
        chooser.get().findViewById(R.id.choose_address_btn).performClick();
        chooser.pause().stop();
        InputAddressActivity input = next(chooser.get(), InputAddressActivity.class).get();

        // Saving the empty form is refused, and the receiver prompt comes first.
        input.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入收货人", lastToast());
        ((EditText) input.findViewById(R.id.input_receiver)).setText("李强");
        ((EditText) input.findViewById(R.id.input_phone_number)).setText("13800000002");
        ((EditText) input.findViewById(R.id.input_shipping_address)).setText("路南区新华道5号");
        ((CheckBox) input.findViewById(R.id.address_checkbox_default)).setChecked(true);

        input.findViewById(R.id.choose_area).performClick();
        ProvinceActivity province = next(input, ProvinceActivity.class).get();
        // How many province rows are laid out depends on the screen, so the count is measured
        // rather than fixed; row 2 must be among them for the tap.
        RecyclerView provinces = list(province, R.id.area_rv, provinceRows(province));
        assertEquals("河北省", text(provinces.getChildAt(2), R.id.item_area_tv));
        provinces.getChildAt(2).performClick();
        CityActivity city = next(province, CityActivity.class).get();
        RecyclerView cities = list(city, R.id.area_rv, 4);
        // One tap on row 1 of the four city rows closes both area screens and writes the joined
        // province and city into the input's area field.
        cities.getChildAt(1).performClick();

        assertTrue(city.isFinishing());
        assertTrue(province.isFinishing());
        assertEquals("河北省唐山市", text(input, R.id.choose_area));
        input.findViewById(R.id.tv_title_right).performClick();
        waitFor(input::isFinishing);
        // Resumed after the input screen finished, so the chooser reloads with two rows, the new
        // one second.
        chooser.restart().start().resume();
        RecyclerView rv = list(chooser.get(), R.id.choose_address_rv, 2);
        assertEquals("河北省\t唐山市\t路南区新华道5号", text(rv.getChildAt(1), R.id.item_address_tv));
        // the new default replaces the old one
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.item_address_default).getVisibility());
    }

    /** the rows that fit on the screen: 34 provinces load, a screenful is laid out */
    private static int provinceRows(ProvinceActivity province) throws InterruptedException {
        // Polls until the adapter exists, holds all 34 provinces and has more than two rows laid
        // out, so row 2 can be tapped, then idles the looper so layout settles before counting.
        RecyclerView rv = province.findViewById(R.id.area_rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 34 && rv.getChildCount() > 2);
        shadowOf(getMainLooper()).idle();
        return rv.getChildCount();
    }
}
