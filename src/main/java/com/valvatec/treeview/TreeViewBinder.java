/*
 * Draws one kind of tree row. getLayoutId names the layout the binder draws, and TreeViewAdapter
 * hands it every node whose content has the same layout id. The adapter inflates the layout,
 * asks provideViewHolder for a holder over it, and calls bindView with the node and the current
 * search text (null or empty when nothing is searched) each time the row is shown.
 */
package com.valvatec.treeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node, String filterStr);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
