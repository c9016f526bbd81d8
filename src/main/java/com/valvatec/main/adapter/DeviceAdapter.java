/*
 * Feeds a RecyclerView from a list of DeviceBean entries. Each entry is drawn either as a label
 * row or as a clickable device row, and a device row's name can take colouring from the current
 * search text. The list passed to the constructor is kept by reference, and refresh replaces its
 * contents in place before redrawing every row. setSearchStr only stores the text, so rows already
 * on screen keep their old colouring until they are bound again.
 */
package com.valvatec.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.databinding.ItemDeviceResultBinding;
import com.valvatec.main.tree.TreeDataUtils;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's own list object; refresh clears and refills it instead of swapping in a
     * new one.
     */
    private final List<DeviceBean> mDatas;
    /**
     * When this is null or empty, names are shown plain.
     */
    private String mSearchStr;
    private OnDeviceItemListener mOnDeviceItemListener;

    public DeviceAdapter(List<DeviceBean> datas) {
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because RecyclerView adds the row view itself.
        ItemDeviceResultBinding binding = ItemDeviceResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceResultViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DeviceBean bean = mDatas.get(position);
        DeviceResultViewHolder deviceViewHolder = (DeviceResultViewHolder) holder;
        // Label rows return early, so they get no name text and no click listener.
        if (bean.isLable) {
            deviceViewHolder.tvDevice.setVisibility(View.VISIBLE);
            deviceViewHolder.tvLabel.setVisibility(View.GONE);
            deviceViewHolder.itemView.setOnClickListener(null);
            return;
        }
        deviceViewHolder.tvDevice.setVisibility(View.GONE);
        deviceViewHolder.tvLabel.setVisibility(View.VISIBLE);
        // Offline devices get a disabled name view.
        deviceViewHolder.tvLabel.setEnabled(bean.onLine);
        // With a search string, getSpanColorStr builds the text from the name, the search string
        // and an opaque ARGB colour.
        if (StringUtils.isEmpty(mSearchStr))
            deviceViewHolder.tvLabel.setText(bean.device_name);
        else deviceViewHolder.tvLabel.setText(TreeDataUtils.getSpanColorStr(bean.device_name, mSearchStr, 0xff2e71ef));
        // position and bean are fixed at bind time, but the listener field is read at click time, so a
        // listener set after binding still fires.
        deviceViewHolder.itemView.setOnClickListener(v -> {
            if (mOnDeviceItemListener != null)
                mOnDeviceItemListener.onItemClick(position, bean);
        });
    }

    public void setSearchStr(String searchStr) {
        this.mSearchStr = searchStr;
    }

    @Override
    public long getItemId(int position) {
        // DeviceBean does not override hashCode, so this id follows object identity, and the new
        // objects passed to refresh get new ids.
        return mDatas.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        if (mDatas == null)
            return 0;
        return mDatas.size();
    }

    public void refresh(List<DeviceBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnDeviceItemListener(OnDeviceItemListener l) {
        this.mOnDeviceItemListener = l;
    }

    static class DeviceResultViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvLabel;
        private final TextView tvDevice;

        DeviceResultViewHolder(ItemDeviceResultBinding binding) {
            super(binding.getRoot());
            tvLabel = binding.lableTv;
            tvDevice = binding.deviceTv;
        }
    }

    public interface OnDeviceItemListener {
        void onItemClick(int pos, DeviceBean bean);
    }
}
