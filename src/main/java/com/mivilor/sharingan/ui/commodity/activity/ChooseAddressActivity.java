/*
 * Lets the user pick a delivery address, delete addresses in manage mode, or open the form to add
 * or edit one. A pick is returned as an AddressBean posted on EventBus rather than as an activity
 * result, so the caller must be subscribed to receive it. The presenter reports results through
 * the view methods below. mAddressList always holds the list the adapter shows last, so adapter
 * positions index into it.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.adapter.ChooseAddressAdapter;
import com.mivilor.sharingan.ui.commodity.bean.AddressBean;
import com.mivilor.sharingan.ui.commodity.contract.ChooseAddressContract;
import com.mivilor.sharingan.ui.commodity.model.ChooseAddressModel;
import com.mivilor.sharingan.ui.commodity.presenter.ChooseAddressPresenter;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Address list: a tap posts the AddressBean and closes; "管理" switches to checkboxes and the
 * bottom button deletes the marked ones; "编辑" opens InputAddressActivity. The list reloads on
 * every return.
 */
public class ChooseAddressActivity extends BaseActivity<ChooseAddressModel, ChooseAddressPresenter> implements ChooseAddressContract.View {
    @BindView(R.id.choose_address_rv)
    RecyclerView rv;
    @BindView(R.id.choose_address_btn)
    TextView tvBtn;

    private ChooseAddressAdapter mAdapter;
    private List<AddressBean> mAddressList = new ArrayList<>();
    /**
     * The address OrderActivity shows now; "" when it shows none.
     */
    private String mAddressId;
    /**
     * True while in manage mode. It switches the title-bar text, the bottom button's label and
     * what clickEvent does.
     */
    private boolean mEditAll;
    /**
     * Set while the chosen address is being edited, so its new form is posted after the reload.
     */
    private boolean mEditChosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
    }

    @Override
    public void initView() {
        // The presenter needs the model and this view before any request, because its results come
        // back through showAddressList, deleteSuccess and the loading methods.
        presenter.attachView(model, this);
        mAddressId = EmptyUtil.checkString(getIntent().getStringExtra("addressId"));
        setTitle(getString(R.string.choose_receive_address));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText(getString(R.string.address_manage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditAll = !mEditAll;
                // The adapter switches between tap-to-pick rows and checkboxes. The same flag
                // makes the bottom button delete instead of add.
                mAdapter.setEditAll(mEditAll);
                setRightText(getString(mEditAll ? R.string.finish : R.string.address_manage));
                tvBtn.setText(mEditAll ? R.string.address_delete : R.string.add_address);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_divider));
        mAdapter = new ChooseAddressAdapter(this, mAddressId);
        mAdapter.setOnItemClickListener(new ChooseAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // index is an adapter position. It is valid for mAddressList because
                // showAddressList replaces both together.
                EventBus.getDefault().post(mAddressList.get(index));
                finish();
            }
        });
        mAdapter.setOnEditClickListener(new ChooseAddressAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(boolean currentChosen, int index) {
                // Remembered so that the reload after editing can post the changed address.
                // Editing any other address posts nothing.
                mEditChosen = currentChosen;
                Intent intent = new Intent(ChooseAddressActivity.this, InputAddressActivity.class);
                intent.putExtra("address", mAddressList.get(index));
                startActivity(intent);
            }
        });
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from InputAddressActivity shows
        // the updated list.
        presenter.getAddressList(true);
    }

    @Override
    public void showAddressList(List<AddressBean> list) {
        mAddressList = list;
        mAdapter.setData(list);
        // Only after the chosen address was edited: the fresh entry with the same id is posted so
        // the caller shows its new fields. The flag is cleared first so later reloads post
        // nothing.
        if (mEditChosen) {
            mEditChosen = false;
            for (AddressBean bean : list) {
                if (bean.getId().equals(mAddressId)) {
                    EventBus.getDefault().post(bean);
                }
            }
        }
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showCenterSingleMsg(R.string.address_delete_succeed);
    }

    @OnClick(R.id.choose_address_btn)
    public void clickEvent(View view) {
        if (mEditAll) {
            // In manage mode the presenter gets the current address id and the whole list.
            // Otherwise the button opens an empty address form.
            presenter.deleteAddress(mAddressId, mAddressList);
        } else {
            startActivity(new Intent(this, InputAddressActivity.class));
        }
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void showLoading(String msg) {
        // The message is dropped and the shared loading dialog is shown instead.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
