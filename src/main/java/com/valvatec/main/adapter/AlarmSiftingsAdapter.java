/*
 * Shows filter options as labels in a RecyclerView, marking each row selected from its bean's
 * isSelected flag and passing taps to the listener with the position and bean. The adapter never
 * changes a bean's selection itself, so the marks change only after something updates the beans
 * and asks the adapter to redraw.
 */
package com.valvatec.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.main.bean.AlarmSiftingsItemBean;
import com.valvatec.main.databinding.ItemAlarmSiftingsBinding;

import java.util.List;

/**
 * 类名: AlarmSiftingsAdapter
 * 说明: 报警筛选适配器
 */
public class AlarmSiftingsAdapter extends RecyclerView.Adapter {
    /**
     * Set for a list in which one option is picked at a time.
     */
    public boolean isSingle;
    private final List<AlarmSiftingsItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public AlarmSiftingsAdapter(List<AlarmSiftingsItemBean> datas, boolean isSingle) {
        mDatas = datas;
        this.isSingle = isSingle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlarmSiftingsBinding binding = ItemAlarmSiftingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlarmSiftingsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unlike AlarmEventAdapter, this method has no bounds check, so the position must be
        // inside mDatas.
        final AlarmSiftingsItemBean alarmSiftingsItemBean = mDatas.get(position);
        AlarmSiftingsViewHolder alarmSiftingsViewHolder = (AlarmSiftingsViewHolder) holder;
        alarmSiftingsViewHolder.tvLabel.setText(alarmSiftingsItemBean.name);
        // The selected state always comes from the bean, so a recycled row does not keep a
        // previous item's mark.
        alarmSiftingsViewHolder.itemView.setSelected(alarmSiftingsItemBean.isSelected);

        //设置点击监听
        alarmSiftingsViewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // The lambda captures the position and bean at bind time.
                mOnItemClickListener.onItemClick(position, alarmSiftingsItemBean);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the bean's hashCode, so they follow however AlarmSiftingsItemBean defines
        // hashing.
        return mDatas.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mDatas == null) return 0;
        return mDatas.size();
    }

    /**
     * 设置ItemClick事件监听
     * @param l
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AlarmSiftingsItemBean alarmSiftingsBean);
    }

    static class AlarmSiftingsViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvLabel;
        AlarmSiftingsViewHolder(ItemAlarmSiftingsBinding binding) {
            super(binding.getRoot());
            tvLabel = binding.lableTv;
        }
    }


}
