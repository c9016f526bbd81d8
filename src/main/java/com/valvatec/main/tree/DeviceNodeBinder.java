/*
 * Renders one device row of the device tree. The binder inflates item_device and wraps it in a
 * ViewHolder that caches the icon and label. On each bind it reads the DeviceBean held by the
 * TreeNode. The label is highlighted while a filter string is active, and the icon, selection and
 * enabled state depend on whether the device is already previewed, selected or online.
 */
package com.valvatec.main.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.treeview.TreeNode;
import com.valvatec.treeview.TreeViewBinder;

/**
 * 设备列表 内容Binder
 */
public class DeviceNodeBinder extends TreeViewBinder<DeviceNodeBinder.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node, String filterStr) {
        // The node's content must be a DeviceBean; a node holding anything else makes this cast
        // throw.
        DeviceBean deviceBean = (DeviceBean) node.getContent();
        if (StringUtils.isEmpty(filterStr)) {
            holder.tvLabel.setText(deviceBean.device_name);
        } else {
            // Every occurrence of the filter text in the device name is coloured with the opaque
            // ARGB highlight colour; getSpanColorStr does the matching.
            holder.tvLabel.setText(TreeDataUtils.getSpanColorStr(deviceBean.device_name, filterStr, 0xff2e71ef));
        }
        // A previewed device always shows the checked icon and is drawn unselected and disabled,
        // whatever its own selected or online flags say.
        if (deviceBean.isPreviewed) {
            holder.ivIcon.setImageResource(R.mipmap.icon_multiple_choice_select_h);
            holder.itemView.setSelected(false);
            holder.tvLabel.setEnabled(false);
            holder.ivIcon.setEnabled(false);
        } else {
            // Otherwise the selector drawable follows the row's own state: selection comes from
            // isSelected, and both views are enabled only while the device is online. Holders are
            // reused, so every flag is set in both branches.
            holder.ivIcon.setImageResource(R.drawable.item_device_icon_selector);
            holder.itemView.setSelected(deviceBean.isSelected);
            holder.tvLabel.setEnabled(deviceBean.onLine);
            holder.ivIcon.setEnabled(deviceBean.onLine);
        }

    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvLabel;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivIcon = rootView.findViewById(R.id.icon_img);
            this.tvLabel = rootView.findViewById(R.id.lable_tv);
        }
    }
}
