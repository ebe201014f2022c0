/*
 * Displays a child's eyesight record: the child's name, first and latest readings for each eye,
 * and a chart of grid items. Data is requested once in initView, and the presenter answers through
 * loadEyesData, noData, noCertification or loadFailure. Each of the last three hides the content
 * block and shows a placeholder image. viewStatus records which placeholder state applies: 0 for
 * logged out or failure, 1 for not certified, 2 for logged in with no data.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.EyesightGridBean;
import com.mivilor.sharingan.ui.mine.contract.EyesightContract;
import com.mivilor.sharingan.ui.mine.model.EyesightModel;
import com.mivilor.sharingan.ui.mine.presenter.EyesightPresenter;
import com.mivilor.sharingan.utils.LoginUtil;
import com.mivilor.sharingan.view.widget.EyesightView;

import java.util.Collections;

public class EyesightActivity extends BaseActivity<EyesightModel, EyesightPresenter> implements EyesightContract.View {

    @BindView(R.id.tv_r_last_eyesight)
    TextView tvRLastEyesight;
    @BindView(R.id.tv_l_last_eyesight)
    TextView tvLLastEyesight;
    @BindView(R.id.ev_content)
    EyesightView evContent;
    @BindView(R.id.ll_home_content)
    LinearLayout llHomeContent;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_r_first_eyesight)
    TextView tvRFirstEyesight;
    @BindView(R.id.tv_l_first_eyesight)
    TextView tvLFirstEyesight;
    @BindView(R.id.tv_student_name)
    TextView tvName;
    /**
     * Holds 0, 1 or 2 as set by the callbacks below; 0 is also the default before any callback
     * runs.
     */
    private int viewStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyesight);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        presenter.getEyesData();
        setTitle("小孩视力");
        setBack()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    @Override
    public void loadEyesData(EyesightGridBean data) {
        // Login is checked again even after data arrives. A logged-out user sees the same
        // placeholder as on failure, and data is not shown.
        if (!LoginUtil.isLogin()) {
            viewStatus = 0;
            ivNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.btn_home_get);
            llHomeContent.setVisibility(View.GONE);
        }
        else {
            llHomeContent.setVisibility(View.VISIBLE);
            // Sorts the items in place by their natural ordering before the chart draws them.
            Collections.sort(data.getItems());
            evContent.setGridBeans(data.getItems());
            tvName.setText(data.getName());
            // Concatenating with an empty string turns each reading into text, so a null value
            // shows as "null".
            tvLFirstEyesight.setText(data.getFirstEyeL() + "");
            tvRFirstEyesight.setText(data.getFirstEyeR() + "");
            tvLLastEyesight.setText(data.getEndEyeL() + "");
            tvRLastEyesight.setText(data.getEndEyeR() + "");
        }
    }

    @Override
    public void noData() {
        if (!LoginUtil.isLogin()) {
            viewStatus = 0;
            ivNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.btn_home_get);
        }
        else {
            ivNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.btn_home_no_data);
            viewStatus = 2;
        }
        // The content block is hidden in both branches.
        llHomeContent.setVisibility(View.GONE);
    }

    @Override
    public void noCertification() {
        viewStatus = 1;
        ivNoData.setVisibility(View.VISIBLE);
        llHomeContent.setVisibility(View.GONE);
        ivNoData.setImageResource(R.mipmap.btn_home_get);
    }

    @Override
    public void showLoading(@Nullable String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loadFailure() {
        viewStatus = 0;
        ivNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.btn_home_get);
        llHomeContent.setVisibility(View.GONE);
    }
}
