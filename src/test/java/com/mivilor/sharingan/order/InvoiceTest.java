/*
 * Opens the invoice screen with an invoice passed as an intent extra and checks that the form is
 * filled from it. The test then edits the type and head and taps the title's right button. A
 * subscriber registered on the default EventBus only around that tap catches the posted
 * InvoiceBean, whose fields are compared with the edits.
 */
package com.mivilor.sharingan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.activity.InvoiceActivity;
import com.mivilor.sharingan.ui.commodity.bean.InvoiceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Invoice details: a passed invoice fills the form, "完成" posts the edited one.
 */
public class InvoiceTest extends OrderAreaTest {

    /**
     * Keeps the last InvoiceBean delivered; the test reads it right after the tap, relying on
     * EventBus's default delivery on the posting thread.
     */
    public static class Receiver {
        InvoiceBean invoice;

        @Subscribe
        public void on(InvoiceBean invoice) {
            this.invoice = invoice;
        }
    }

    @Test
    public void finishPostsTheEditedInvoice() throws Exception {
        InvoiceBean old = new InvoiceBean();
        old.setInvoiceType("增值");
        old.setHead("阳光小学");
        old.setContent("办公用品");
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("invoice", old)).setup().get();
        RadioGroup rg = activity.findViewById(R.id.yhj_invoice_rg);
        // The type 增值 selects the value-added radio button.
        assertEquals(R.id.invoice_value_added_tax, rg.getCheckedRadioButtonId());
        assertEquals("阳光小学", text(activity, R.id.input_invoice_head));

        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        rg.check(R.id.invoice_normal);
        ((EditText) activity.findViewById(R.id.input_invoice_head)).setText("  王芳 ");
        activity.findViewById(R.id.tv_title_right).performClick();
        EventBus.getDefault().unregister(receiver);

        assertEquals("普通", receiver.invoice.getInvoiceType());
        assertEquals("王芳", receiver.invoice.getHead());
        assertEquals("办公用品", receiver.invoice.getContent());
        assertTrue(activity.isFinishing());
    }
}
