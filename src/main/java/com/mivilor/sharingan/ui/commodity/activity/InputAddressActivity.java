/*
 * Edits a shipping address: receiver, phone, street text, a province and city chosen on another
 * screen, and a default flag. getAddress pre-fills the form from an AddressBean extra and keeps
 * its id, which makes the finish button send an update instead of an add. Tapping the area text
 * opens ProvinceActivity, and chooseSuccess takes a chosen AreaBean from the event bus into
 * mProvince and mCity. The finish button checks the fields in order and passes them to the
 * presenter, and addSuccess closes the screen.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.bean.AddressBean;
import com.mivilor.sharingan.ui.commodity.bean.AreaBean;
import com.mivilor.sharingan.ui.commodity.contract.InputAddressContract;
import com.mivilor.sharingan.ui.commodity.model.InputAddressModel;
import com.mivilor.sharingan.ui.commodity.presenter.InputAddressPresenter;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.KeyboardUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
收货信息编辑修改
 */
public class InputAddressActivity extends BaseActivity<InputAddressModel, InputAddressPresenter> implements InputAddressContract.View {
    @BindView(R.id.input_receiver)
    EditText etName;
    @BindView(R.id.input_phone_number)
    EditText etPhone;
    // 选择地区textview
    @BindView(R.id.choose_area)
    TextView tvArea;
    @BindView(R.id.input_shipping_address)
    EditText etAddress;
    // 设置为默认收货地址
    @BindView(R.id.address_checkbox_default)
    CheckBox cbDefault;
    // 选择的省市区
    private String mProvince;
    private String mCity;
    /**
     * Sent unchanged with every add or update; only province and city vary.
     */
    private String mCountry = "china";
    /**
     * Empty for a new address; set from the passed bean when editing.
     */
    private String mUpdateId;


    @Override
    public void initView() {
        super.initView();
        initTitle();
        getAddress();

    }

    @Override
    public void loadFailure() {

    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle(getString(R.string.edit_receive_address));
        setRightText(getString(R.string.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String receiver = etName.getText().toString();
                String tel = etPhone.getText().toString();
                String address = etAddress.getText().toString();
                // Checks stop at the first empty value, so only one toast appears: receiver, then
                // phone, then street address, then area. The area is judged by mProvince alone.
                if (EmptyUtil.isEmpty(receiver))
                    ToastUtil.showCenterSingleMsg(R.string.input_receiver);
                else if (EmptyUtil.isEmpty(tel))
                    ToastUtil.showCenterSingleMsg(R.string.input_phone_number);
                else if (EmptyUtil.isEmpty(address))
                    ToastUtil.showCenterSingleMsg(R.string.input_shipping_address);
                else if (EmptyUtil.isEmpty(mProvince))
                    ToastUtil.showCenterSingleMsg(R.string.choose_area);
                else {
                    String isDefault;
                    // The default flag goes to the presenter as the string 1 or 0.
                    if (cbDefault.isChecked())isDefault = "1";
                    else isDefault = "0";
                    // The district argument is null in both calls; the id alone decides between
                    // add and update.
                    if (EmptyUtil.isEmpty(mUpdateId))
                        presenter.addAddress(receiver, mCountry, mProvince, mCity, null, address, tel, isDefault);
                    else
                        presenter.updateAddress(mUpdateId,receiver, mCountry, mProvince, mCity, null, address, tel, isDefault);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_address);
        // Attached here so the presenter already holds this view when the finish button calls it.
        presenter.attachView(model, this);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void addSuccess() {
        finish();
    }

    private void getAddress() {
        // A missing extra means a new address, and the form stays blank.
        AddressBean addressBean = (AddressBean) getIntent().getSerializableExtra("address");
        if (addressBean != null) {
            etName.setText(addressBean.getShipTo());
            etPhone.setText(addressBean.getPhone());
            etAddress.setText(addressBean.getAddr());
            // Only an isDefault of exactly 1 checks the box.
            cbDefault.setChecked(addressBean.getIsDefault() == 1 ? true : false);
            //匹配省市
            mProvince = addressBean.getProvince();
            mCity = addressBean.getCity();
            mUpdateId = addressBean.getId();
            // Province and city are joined with no separator, so "A" and "B" show as "AB".
            tvArea.setText(mProvince + mCity);
        }
    }

    /**
     * Runs on the main thread when an AreaBean event is delivered, so it can touch views directly.
     * It overwrites any province and city loaded from the extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSuccess(AreaBean areaBean) {
        mProvince = areaBean.getAreaName();
        mCity = areaBean.getCityName();
        tvArea.setText(mProvince + mCity);
        tvArea.setTextColor(getResources().getColor(R.color.subheading_text));
    }

    @OnClick(R.id.choose_area)
    public void clickEvent(View view) {
        Intent intent = new Intent(this, ProvinceActivity.class);
        startActivity(intent);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first given to KeyboardUtil with the three edit fields; the super result
        // is returned unchanged, so normal dispatch still happens.
        KeyboardUtil.hideKeyboard(ev, etName, etAddress, etPhone);
        return super.dispatchTouchEvent(ev);
    }
}
