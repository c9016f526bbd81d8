/*
 * Binds a list of alarm events into RecyclerView rows, each showing the device name, the time
 * without the year, the detail text, a level icon and a type label found by name. onBindViewHolder
 * does all the per-row work and sends row taps to the listener given to setOnItemListener. The
 * adapter keeps the list passed to its constructor, and refresh replaces that list's contents in
 * place before redrawing every row.
 */
package com.valvatec.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.main.R;
import com.valvatec.main.databinding.ItemAlarmEventBinding;

import java.util.List;

/**
 * 类名: AlarmEventAdapter
 * 说明: 报警事件适配器
 */
public class AlarmEventAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list object, so refresh changes the caller's list too.
     */
    private final List<AlarmEventBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public AlarmEventAdapter(List<AlarmEventBean> datas) {
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because RecyclerView adds the row view itself.
        ItemAlarmEventBinding binding = ItemAlarmEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlarmEventViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position past the end of the list binds nothing and leaves the row as it was.
        if (mDatas != null && position >= mDatas.size()) return;

        final AlarmEventBean alarmEventBean = mDatas.get(position);
        AlarmEventViewHolder alarmEventViewHolder = (AlarmEventViewHolder) holder;
        alarmEventViewHolder.tvTitle.setText(alarmEventBean.device_name);
        alarmEventViewHolder.tvTime.setText(alarmEventBean.getAlarmTimeWithoutYear());
        alarmEventViewHolder.tvAlarmDetail.setText(alarmEventBean.getDetail());
        //设置报警级别标志
        if (alarmEventBean.alarm_level == 0) {
            // Each of levels 0, 1 and 2 sets its own drawable; any other level leaves the image
            // unchanged.
            alarmEventViewHolder.ivAlarmLevel.setImageResource(R.drawable.item_alarm_level0_selector);
        } else if (alarmEventBean.alarm_level == 1) {
            alarmEventViewHolder.ivAlarmLevel.setImageResource(R.drawable.item_alarm_level1_selector);
        } else if (alarmEventBean.alarm_level == 2) {
            alarmEventViewHolder.ivAlarmLevel.setImageResource(R.drawable.item_alarm_level2_selector);
        }
        //设置报警类型
        String alarmTypeText = "alarm_type_" + alarmEventBean.alarm_type;
        // The string resource is found by name at run time: alarm_type 3 builds "alarm_type_3",
        // which is looked up among the app's string resources, and the id found is passed to
        // setText; a type with no such string (identifier 0) shows no type text.
        int stringId = Utils.getApp().getResources().getIdentifier(alarmTypeText, "string", Utils.getApp().getPackageName());
        alarmEventViewHolder.tvAlarmType.setText(stringId > 0 ? Utils.getApp().getString(stringId) : "");
        //设置是否处理
        alarmEventViewHolder.itemView.setSelected(alarmEventBean.alarm_handle_status != 0);
        //设置点击监听
        alarmEventViewHolder.itemView.setOnClickListener(view -> {
            // The position and bean are captured when the row is bound, and the listener receives
            // those values.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, alarmEventBean);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        if (mDatas != null && position >= mDatas.size()) return 0;
        // Item ids come from the bean's hashCode, and 0 is returned for a position beyond the
        // list.
        return mDatas.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) return 0;
        return mDatas.size();
    }

    /**
     * 刷新数据
     * @param data
     */
    public void refresh(List<AlarmEventBean> data){
        // Clearing and refilling keeps the same list instance that getItemCount and
        // onBindViewHolder read from.
        mDatas.clear();
        mDatas.addAll(data);

        // Every row is redrawn, since no finer change information is tracked.
        notifyDataSetChanged();
    }

    /**
     * 设置ItemClick事件监听
     * @param l
     */
    public void setOnItemListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AlarmEventBean alarmEventBean);
    }

    static class AlarmEventViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvTime;
        private final ImageView ivAlarmLevel;
        private final TextView tvAlarmDetail,tvAlarmType;

        AlarmEventViewHolder(ItemAlarmEventBinding binding) {
            super(binding.getRoot());
            tvTitle = binding.deviceName;
            tvTime = binding.time;
            ivAlarmLevel = binding.alarmLevel;
            tvAlarmDetail = binding.alarmDetail;
            tvAlarmType = binding.alarmType;
        }
    }
}
