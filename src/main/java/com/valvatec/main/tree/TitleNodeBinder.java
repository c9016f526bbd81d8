/*
 * Renders a heading row in the tree. The binder inflates item_tree_title and, on bind, shows the
 * title of the TreeTitleBean held by the node. The filter string is ignored, so headings are never
 * highlighted.
 */
package com.valvatec.main.tree;

import android.view.View;
import android.widget.TextView;

import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.TreeTitleBean;
import com.valvatec.treeview.TreeNode;
import com.valvatec.treeview.TreeViewBinder;

/**
 * 功能描述: 树结构节点显示Binder
 *
 */
public class TitleNodeBinder extends TreeViewBinder<TitleNodeBinder.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_title;
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node, String filterStr) {
        // The node content must be a TreeTitleBean or this cast throws.
        TreeTitleBean title = (TreeTitleBean) node.getContent();
        holder.tvLabel.setText(title.title);
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private final TextView tvLabel;

        public ViewHolder(View rootView) {
            super(rootView);
            this.tvLabel = rootView.findViewById(R.id.lable_tv);
        }

    }

}
