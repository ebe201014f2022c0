/*
 * Looks up each view of an address row once, in the constructor, and keeps them in public fields.
 * An adapter can then bind the name, phone and address text, show the default mark and attach
 * clicks to the edit and row areas without repeated findViewById calls.
 */
package com.mivilor.sharingan.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivilor.sharingan.R;

/**
 * One row of the address list (item_choose_address).
 */
public class ChooseAddressHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView phone;
    public TextView address;
    public View default_icon;
    public View edit_iv;
    public View address_rl;
    /**
     * findViewById returns null for an id missing from the layout, so rows must be inflated from
     * item_choose_address for every field to be set.
     */
    public CheckBox checkBox;

    public ChooseAddressHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.item_address_name);
        phone = itemView.findViewById(R.id.item_address_phone);
        address = itemView.findViewById(R.id.item_address_tv);
        default_icon = itemView.findViewById(R.id.item_address_default);
        edit_iv = itemView.findViewById(R.id.item_address_edit);
        address_rl = itemView.findViewById(R.id.item_address_rl);
        checkBox = itemView.findViewById(R.id.item_address_cb);
    }
}
