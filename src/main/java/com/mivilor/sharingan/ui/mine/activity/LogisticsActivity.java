/*
 * Shows shipment tracking for one order: the carrier name, the tracking number and a list of trace
 * entries. The launching Intent's "id" and "type" extras go to the presenter's loadData, and
 * showLogisticsInfo fills the header and list from the result. A null result leaves the screen as
 * initially built.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.bean.LogisticsBean;
import com.mivilor.sharingan.ui.mine.adapter.LogisticsAdapter;
import com.mivilor.sharingan.ui.mine.contract.LogisticsContract;
import com.mivilor.sharingan.ui.mine.model.LogisticsModel;
import com.mivilor.sharingan.ui.mine.presenter.LogisticsPresenter;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.Collections;

/**
 * Description 物流页面
 */
public class LogisticsActivity extends BaseActivity<LogisticsModel, LogisticsPresenter>
    implements LogisticsContract.View {
    @BindView(R.id.logistics_rv)
    RecyclerView recyclerView;
    @BindView(R.id.logistics_type)
    TextView tvType;
    @BindView(R.id.logistics_id)
    TextView tvId;

    private LogisticsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
    }

    @Override
    public void initView() {
        initTitle();
        initRecyclerView();

        presenter.attachView(model, this);
        // The extras are passed as they are; if the Intent lacks one, null is passed.
        presenter.loadData(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"));
    }

    private void initTitle() {
        setTitle(getString(R.string.logistics_detail));
        setBack()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty and gets its data only from showLogisticsInfo.
        mAdapter = new LogisticsAdapter(null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLogisticsInfo(LogisticsBean resultBean) {
        if (resultBean != null) {
            // checkString guards against null carrier or code values before they are formatted
            // into the string resources.
            tvType.setText(getString(R.string.delivery_format, EmptyUtil.checkString(resultBean.getShipperName())));
            tvId.setText(getString(R.string.delivery_id_format, EmptyUtil.checkString(resultBean.getLogisticCode())));
            // Reverses the bean's own traces list in place before display; for example, entries A,
            // B, C are shown as C, B, A.
            Collections.reverse(resultBean.getTraces());
            mAdapter.replaceData(resultBean.getTraces());
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loadFailure() {

    }

}
