/*
 * Collects invoice details, meaning a head, content text and a type chosen with radio buttons, and
 * hands them back as an InvoiceBean posted on the default EventBus before closing. getInvoice
 * pre-fills the form from an InvoiceBean passed as the invoice extra. This screen has no presenter
 * and calls initView itself from onCreate.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.bean.InvoiceBean;
import com.norrerix.yijia.baselib.utils.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.input_invoice_head)
    EditText etInvoiceHead;
    @BindView(R.id.input_invoice_content)
    EditText etInvoiceContent;
    @BindView(R.id.yhj_invoice_rg)
    RadioGroup rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        initView();
    }

    @Override
    public void initView() {
        initTitle();
        getInvoice();
    }

    private void initTitle() {
        setTitle(getString(R.string.set_invoice_info));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRightText(getString(R.string.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Both values are trimmed, so blank input becomes an empty string; nothing is rejected.
        String head = etInvoiceHead.getText().toString().trim();
        String content = etInvoiceContent.getText().toString().trim();
        InvoiceBean invoice = new InvoiceBean();
        invoice.setContent(content);
        invoice.setHead(head);
        // If no button is checked, no type is set on the bean.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.invoice_normal:
                invoice.setInvoiceType("普通");
                break;

            case R.id.invoice_value_added_tax:
                invoice.setInvoiceType("增值");
                break;
        }
        // Posted before finish, so a subscriber receives the bean as this screen closes. The type
        // literals posted here must match the ones getInvoice compares against.
        EventBus.getDefault().post(invoice);
        finish();
    }

    public void getInvoice() {
        InvoiceBean invoice = (InvoiceBean) getIntent().getSerializableExtra("invoice");
        if (invoice != null) {
            // A type other than the two literals leaves the radio group as the layout set it.
            if ("普通".equals(invoice.getInvoiceType())) {
                rg.check(R.id.invoice_normal);
            } else if ("增值".equals(invoice.getInvoiceType())) {
                rg.check(R.id.invoice_value_added_tax);
            }
            etInvoiceContent.setText(invoice.getContent());
            etInvoiceHead.setText(invoice.getHead());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first given to KeyboardUtil with both edit fields, then dispatched as
        // usual.
        KeyboardUtil.hideKeyboard(ev, etInvoiceContent, etInvoiceHead);
        return super.dispatchTouchEvent(ev);
    }
}
