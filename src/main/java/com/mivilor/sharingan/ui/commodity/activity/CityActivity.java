/*
 * Loads one province's cities through AreaUtil and shows them in a RecyclerView with an inner
 * adapter. A tap builds an AreaBean from the intent's province extras and the tapped city's name,
 * posts it on EventBus and closes the screen. The "areaCode" extra is read twice: once to load the
 * list and once to build the result.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.bean.AreaBean;
import com.mivilor.sharingan.ui.commodity.bean.CityCode;
import com.mivilor.sharingan.utils.AreaUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Lists the cities of the province ProvinceActivity passed ("areaCode", "areaName"). A tap posts
 * an AreaBean with the province and city names, which InputAddressActivity shows and on which
 * ProvinceActivity closes, and closes this screen.
 */
public class CityActivity extends BaseActivity {
    @BindView(R.id.area_rv)
    RecyclerView mRecyclerView;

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
        setTitle(getString(R.string.choose_city));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The dialog is closed in both onCompleted and onError, so it never stays up, however the
        // load ends.
        showLoadingDialog();
        AreaUtil.getCityList(getIntent().getStringExtra("areaCode")).subscribe(new Subscriber<ArrayList<CityCode.SubBean>>() {
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }

            @Override
            public void onNext(ArrayList<CityCode.SubBean> cities) {
                // A null result shows an empty list rather than leaving the RecyclerView without
                // an adapter.
                mRecyclerView.setAdapter(new CityAdapter(cities == null ? new ArrayList<CityCode.SubBean>() : cities));
            }
        });
    }

    private void choose(CityCode.SubBean city) {
        AreaBean areaBean = new AreaBean();
        // The result carries the province's code and name as received, plus the tapped city's
        // name. No city code is set.
        areaBean.setAreaCode(getIntent().getStringExtra("areaCode"));
        areaBean.setAreaName(getIntent().getStringExtra("areaName"));
        areaBean.setCityName(city.getName());
        EventBus.getDefault().post(areaBean);
        finish();
    }

    /**
     * Holds the list it is given once, at construction. The list is not changed afterwards, so
     * positions stay valid.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityHolder> {
        private final ArrayList<CityCode.SubBean> data;

        CityAdapter(ArrayList<CityCode.SubBean> data) {
            this.data = data;
        }

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_area, parent, false);
            return new CityHolder(view);
        }

        @Override
        public void onBindViewHolder(CityHolder holder, final int position) {
            holder.tvArea.setText(data.get(position).getName());
            // A new listener is set on each bind. Capturing position is enough because the list
            // never changes after the adapter is made.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    choose(data.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Caches the text view so that binding a recycled row skips the lookup.
     */
    private class CityHolder extends RecyclerView.ViewHolder {
        TextView tvArea;

        CityHolder(View itemView) {
            super(itemView);
            // The item layout must contain item_area_tv. Otherwise findViewById returns null and
            // setText fails on bind.
            tvArea = itemView.findViewById(R.id.item_area_tv);
        }
    }
}
