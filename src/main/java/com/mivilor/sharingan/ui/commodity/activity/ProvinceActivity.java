/*
 * Shows a list of provinces and opens CityActivity for the one tapped, passing that row's areaCode
 * and areaName as extras. initView sets up the back button, the title and an empty adapter, then
 * starts the load. AreaUtil.getAreaList feeds loadAddress, whose result replaces the adapter with
 * one holding the loaded list. Any AreaBean event that EventBus delivers to chooseSuccess finishes
 * this screen.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.bean.AreaBean;
import com.mivilor.sharingan.utils.AreaUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ProvinceActivity extends BaseActivity {
    @BindView(R.id.area_rv)
    RecyclerView mRecyclerView;
    /**
     * Replaced in loadAddress's onNext, so after a load it no longer refers to the adapter created
     * in initView.
     */
    private ProvinceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitle(getString(R.string.choose_province));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Installed empty, so getItemCount is 0 and the list draws nothing until onNext supplies
        // data.
        mAdapter = new ProvinceAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Called last, after the RecyclerView has its layout manager and adapter.
        loadAddress();
    }

    /**
     * Shows the loading dialog, which is dismissed in onCompleted or onError. onNext builds a fresh
     * adapter around the loaded list instead of updating the existing one.
     */
    private void loadAddress() {
        showLoadingDialog();
        AreaUtil.getAreaList().subscribe(new Subscriber<ArrayList<AreaBean>>() {
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }

            @Override
            public void onNext(ArrayList<AreaBean> areaBeen) {
                mAdapter = new ProvinceAdapter();
                mAdapter.setData(areaBeen);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(ProvinceActivity.this, LinearLayoutManager.VERTICAL, false));
                mRecyclerView.setAdapter(mAdapter);
            }
        });
    }

    /**
     * Delivered on the main thread because finish must run there; the event's content is not read,
     * so any posted AreaBean closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSuccess(AreaBean areaBean) {
        finish();
    }

    private class ProvinceAdapter extends RecyclerView.Adapter<ProvinceHolder> {

        /**
         * Starts as an empty list rather than null, so getItemCount works before setData is
         * called.
         */
        private ArrayList<AreaBean> data = new ArrayList<>();

        @Override
        public ProvinceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ProvinceActivity.this).inflate(R.layout.item_area, parent, false);
            return new ProvinceHolder(view);
        }

        @Override
        public void onBindViewHolder(ProvinceHolder holder, final int position) {
            holder.tvArea.setText(data.get(position).getAreaName());
            // The position is captured at bind time, and the same row's code and name are read
            // again at click time.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ProvinceActivity.this, CityActivity.class);
                    intent.putExtra("areaCode", data.get(position).getAreaCode());
                    intent.putExtra("areaName", data.get(position).getAreaName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Stores the reference without calling notifyDataSetChanged, so it only takes effect if
         * called before the adapter is attached, as onNext does.
         */
        public void setData(ArrayList<AreaBean> data) {
            this.data = data;
        }
    }

    /**
     * Holds the name text and the clickable row container that onBindViewHolder fills and wires.
     */
    private class ProvinceHolder extends RecyclerView.ViewHolder {
        TextView tvArea;
        RelativeLayout rl;

        ProvinceHolder(View itemView) {
            super(itemView);
            tvArea = itemView.findViewById(R.id.item_area_tv);
            rl = itemView.findViewById(R.id.item_area_rl);
        }
    }
}
