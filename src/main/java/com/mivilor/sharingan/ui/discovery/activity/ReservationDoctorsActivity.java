/*
 * Screen for booking a doctor. initView attaches the presenter, asks it for the user's info, which
 * comes back through showUserInfo into the name and school fields, and fills a fixed list of three
 * condition types. Tapping the grade field opens a dropdown, and the chosen text is stored in type
 * and shown in the field. Submit hands type and the description to the presenter, and submitResult
 * shows a success toast and closes the screen. Loading callbacks map to the base class's dialog,
 * while loadFailure, underReview and unverified do nothing.
 */
package com.mivilor.sharingan.ui.discovery.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.ui.discovery.contract.ReservationDoctorsContract;
import com.mivilor.sharingan.ui.discovery.model.ReservationDoctorsModel;
import com.mivilor.sharingan.ui.discovery.presenter.ReservationDoctorsPresenter;
import com.mivilor.sharingan.view.dialog.DropDownPopWindow;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationDoctorsActivity extends BaseActivity<ReservationDoctorsModel,
        ReservationDoctorsPresenter> implements ReservationDoctorsContract.View {
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.school)
    TextView tvSchool;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_name)
    TextView tvName;


    /**
     * Dropdown options, filled in initView before any tap can open the window.
     */
    private List<String> types;

    DropDownPopWindow typeWindow;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_doctors);
    }

    @Override
    public void initView() {
        // The presenter needs the model and view attached before the getUserInfo request below can
        // deliver its result.
        presenter.attachView(model, this);
        setTitle(getString(R.string.reservation_doctor));
        setBack();
        types = new ArrayList<>();

        presenter.getUserInfo();

        // The dropdown options; the chosen text itself is what gets submitted as type.
        types.add("近视");
        types.add("远视");
        types.add("斜视");
    }

    @OnClick({R.id.rl_title_back, R.id.tv_grade, R.id.btn_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_grade:
                showWindow(v);
                break;
            case R.id.btn_submit:
                // type stays null until an option is picked and is passed on as is.
                presenter.submitData(type, etDescribe.getText().toString());
                break;
        }
    }

    /**
     * msg.what carries the tapped view's id and selects which field gets the rounded-top
     * background. Ids other than tv_grade and school are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.tv_grade:
                    tvGrade.setBackgroundResource(R.drawable.bg_gray_round_top_24dp);
                    break;
                case R.id.school:
                    tvSchool.setBackgroundResource(R.drawable.bg_gray_round_top_24dp);
                    break;
            }
        }
    };

    private void showWindow(View v) {
        tvGrade.setSelected(true);
        // The rounded-top background is applied 120 ms after opening, through the handler rather
        // than at once.
        handler.sendEmptyMessageDelayed(v.getId(), 120);
        // The window and its listeners are created once, on the first tap, and reused afterwards.
        // Its width matches the tapped field.
        if (typeWindow == null) {
            typeWindow = new DropDownPopWindow(activity, types, v.getWidth());
            typeWindow.dismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Closing the dropdown restores the fully rounded background and clears the
                    // selected state set in showWindow.
                    tvGrade.setBackgroundResource(R.drawable.bg_gray_round);
                    tvGrade.setSelected(false);
                }
            });
            typeWindow.setListener(new DropDownPopWindow.Listener() {
                @Override
                public void onChanged(String title) {
                    type = title;
                    tvGrade.setText(EmptyUtil.checkString(title));
                }
            });
        }
        // Shows the dropdown anchored to the tapped field with a zero offset.
        typeWindow.showPop(v, 0);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void underReview() {

    }

    @Override
    public void unverified() {

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Fills the read-only name and school fields from the profile the presenter loaded.
        tvName.setText(userInfoBean.getStudentName());
        tvSchool.setText(userInfoBean.getStudentSchool());
    }

    @Override
    public void submitResult() {
        ToastUtil.showCenterSingleMsg(R.string.reservation_succeed);
        finish();
    }
}
