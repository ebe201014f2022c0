/*
 * Lists the user's addresses in one of two modes. In normal mode each row shows an edit icon;
 * tapping the row reports its index to OnItemClickListener, and the icon reports to
 * OnEditClickListener with the index and whether the row is the chosen address. In edit-all mode a
 * checkbox replaces the icon, and tapping the row toggles it. Each toggle writes through to the
 * row's AddressBean. setData and setEditAll both redraw every row.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.AddressBean;
import com.mivilor.sharingan.ui.commodity.viewholder.ChooseAddressHolder;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressHolder> {
    public interface OnEditClickListener {
        void onEditClick(boolean currentChosen, int index);
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * The id of the currently chosen address, fixed at construction and compared with each row's
     * bean id during binding.
     */
    private final String mChooseAddressId;
    private OnEditClickListener mOnEditClickListener;
    private OnItemClickListener mOnItemClickListener;
    private final Context mContext;
    /**
     * May be replaced through setData by any list; a null list is treated as empty by
     * getItemCount.
     */
    private List<AddressBean> mData;
    private boolean mEditAll;

    public ChooseAddressAdapter(Context context, String id) {
        mContext = context;
        mData = new ArrayList<>();
        mEditAll = false;
        mChooseAddressId = id;
    }

    @Override
    public ChooseAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_address, parent, false);
        return new ChooseAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseAddressHolder holder, final int position) {
        final AddressBean bean = mData.get(position);
        holder.name.setText(bean.getShipTo());
        holder.phone.setText(bean.getPhone());
        holder.address.setText(bean.getProvince() + "\t" + bean.getCity() + "\t" + bean.getAddr());
        // The default marker shows only when isDefault is exactly 1.
        holder.default_icon.setVisibility(bean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        holder.checkBox.setVisibility(mEditAll ? View.VISIBLE : View.GONE);
        holder.edit_iv.setVisibility(mEditAll ? View.GONE : View.VISIBLE);
        // True only for the row whose bean id equals the chosen id; a bean with a null id never
        // matches.
        final boolean currentChosen = EmptyUtil.checkString(mChooseAddressId).equals(bean.getId());
        // The checked state is read from the bean, so it survives view recycling. The old listener
        // goes first, else this setChecked would write into the row's previous bean.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(bean.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                bean.setChecked(isChecked);
            }
        });
        holder.edit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnEditClickListener != null) {
                    // Passes the position captured at bind time, along with whether this row is
                    // the chosen address.
                    mOnEditClickListener.onEditClick(currentChosen, position);
                }
            }
        });
        holder.address_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditAll) {
                    // Toggling the checkbox fires the listener set above, so the bean's checked
                    // flag follows the tap.
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                } else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the list reference rather than copying it, and redraws all rows.
     */
    public void setData(List<AddressBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinding every row switches each one between checkbox and edit icon, and changes what a row
     * tap does.
     */
    public void setEditAll(boolean editAll) {
        mEditAll = editAll;
        notifyDataSetChanged();
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        mOnEditClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
