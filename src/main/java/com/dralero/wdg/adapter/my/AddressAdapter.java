/*
 * Binds AddressBean items into rows with name, phone and one address line joined from province,
 * city, county and address. Each row's delete, edit and select icons send the row position to a
 * single OnAddressEditListener, which has to be set through setOnAddressEditListener before any
 * icon is tapped.
 */
package com.dralero.wdg.adapter.my;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean,BaseViewHolder>{
    public AddressAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    private OnAddressEditListener onAddressEditListener;
    @Override
    protected void convert(BaseViewHolder holder, AddressBean bean) {
        // The position is read once at bind time and captured by the three click handlers, so a
        // click reports the position from the row's last bind. Every bind replaces the old
        // handlers with new ones.
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_address_name,bean.getName());
        holder.setText(R.id.tv_address_tel,bean.getPhone());
        holder.setText(R.id.tv_address_location,"收货地址："+bean.getProvince()+bean.getCity()+bean.getCounty()+bean.getAddress());
        ImageView iv_select  = holder.getView(R.id.iv_select);
        ImageView iv_address_edit  = holder.getView(R.id.iv_address_edit);
        ImageView iv_address_del  = holder.getView(R.id.iv_address_del);
        // status 1 marks the row selected and any other value clears the selection, which also
        // resets a recycled row.
        iv_select.setSelected(bean.getStatus()==1);
        iv_address_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressEditListener.onDelAddress(position);
            }
        });
        iv_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressEditListener.onEditAddress(position);
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressEditListener.onSetMoren(position);
            }
        });
    }

    /**
     * Each callback receives only the position; the adapter's data stays unchanged, so the
     * implementer has to update the list itself.
     */
    public interface OnAddressEditListener{
        void onDelAddress(int position);
        void onEditAddress(int position);
        void onSetMoren(int position);
    }
    public void setOnAddressEditListener(OnAddressEditListener onAddressEditListener){
        this.onAddressEditListener=onAddressEditListener;
    }
}
