/*
 * Renders one department row of the device tree from the OrgBean held by the TreeNode. The row is
 * marked selected while the node is expanded, and the name is highlighted while a filter string is
 * active. A department with no child nodes is drawn disabled with a dimmed icon. The ViewHolder
 * caches the icon and label and exposes them through getters.
 */
package com.valvatec.main.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.OrgBean;
import com.valvatec.treeview.TreeNode;
import com.valvatec.treeview.TreeViewBinder;

/**
 * 功能描述: 部门 Binder
 */
public class OrgNodeBinder extends TreeViewBinder<OrgNodeBinder.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_org;
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node, String filterStr) {
        OrgBean orgBean = (OrgBean) node.getContent();
        // Selection mirrors expansion, so the row's selected look follows the node as it expands
        // and collapses.
        holder.itemView.setSelected(node.isExpand());
        if (StringUtils.isEmpty(filterStr)){
            holder.tvLabel.setText(orgBean.org_name);
        }else {
            holder.tvLabel.setText(TreeDataUtils.getSpanColorStr(orgBean.org_name, filterStr, 0xff2e71ef));
        }
        // A leaf department has neither sub-departments nor devices, so it is disabled and its
        // icon drawn at 30% opacity; non-leaf rows are reset to full opacity because holders are
        // reused.
        holder.tvLabel.setEnabled(!node.isLeaf());
        holder.ivIcon.setEnabled(!node.isLeaf());
        holder.ivIcon.setAlpha(node.isLeaf()?0.3f:1f);
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvLabel;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivIcon = rootView.findViewById(R.id.icon_img);
            this.tvLabel = rootView.findViewById(R.id.lable_tv);
        }

        public ImageView getIvIcon() {
            return ivIcon;
        }

        public TextView getTvName() {
            return tvLabel;
        }

    }

}
