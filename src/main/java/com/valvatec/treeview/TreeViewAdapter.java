/*
 * Shows a tree in a RecyclerView, one row per visible node: every root, and the children of each
 * expanded node, depth first in the order they were added. Each row is drawn by the binder whose
 * layout id matches the node content's, and is indented by the node's depth. A tap first goes to
 * the OnTreeNodeListener; unless it returns true, a tap on a branch collapses or expands it, and
 * the rows of its visible descendants leave or come back in place. refresh shows a new list of
 * roots, keeping each node's own expand state, and setSearchStr only stores the text handed to the
 * binders, so rows already on screen keep their colouring until they are bound again.
 */
package com.valvatec.treeview;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 每一层级的缩进(dp)
     */
    private static final int INDENT_DP = 20;

    /**
     * The adapter's own list of visible nodes; the roots list passed in is only read, so callers
     * may clear and refill theirs and hand it to refresh again.
     */
    private final List<TreeNode> mDisplayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> mBinders;
    /**
     * Start padding each layout has of its own, keyed by layout id; the depth indent is added to
     * it, because holders are reused at other depths.
     */
    private final SparseIntArray mStartPaddings = new SparseIntArray();
    private String mSearchStr;
    private OnTreeNodeListener mOnTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> binders) {
        this.mBinders = binders;
        addDisplayNodes(mDisplayNodes, nodes);
    }

    /**
     * Adds each node and, below an expanded one, its visible descendants.
     */
    private static void addDisplayNodes(List<TreeNode> display, List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            display.add(node);
            if (node.isExpand()) {
                addDisplayNodes(display, node.getChildList());
            }
        }
    }

    private TreeViewBinder findBinder(int layoutId) {
        for (TreeViewBinder binder : mBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return mDisplayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        mStartPaddings.put(viewType, itemView.getPaddingStart());
        RecyclerView.ViewHolder holder = findBinder(viewType).provideViewHolder(itemView);
        itemView.setOnClickListener(v -> onItemClick(holder));
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = mDisplayNodes.get(position);
        View itemView = holder.itemView;
        int indent = Math.round(node.getDepth() * INDENT_DP * itemView.getResources().getDisplayMetrics().density);
        itemView.setPaddingRelative(mStartPaddings.get(holder.getItemViewType()) + indent,
                itemView.getPaddingTop(), itemView.getPaddingEnd(), itemView.getPaddingBottom());
        findBinder(holder.getItemViewType()).bindView(holder, position, node, mSearchStr);
    }

    @Override
    public int getItemCount() {
        return mDisplayNodes.size();
    }

    /**
     * 行点击：监听器返回true则不再处理，否则展开/收起非叶子节点
     */
    private void onItemClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TreeNode node = mDisplayNodes.get(position);
        if (mOnTreeNodeListener != null && mOnTreeNodeListener.onClick(node, holder)) {
            return;
        }
        if (node.isLeaf()) {
            return;
        }
        List<TreeNode> children = new ArrayList<>();
        addDisplayNodes(children, node.getChildList());
        if (node.isExpand()) {
            // The visible descendants are exactly the rows right below the node.
            node.collapse();
            mDisplayNodes.subList(position + 1, position + 1 + children.size()).clear();
            notifyItemRangeRemoved(position + 1, children.size());
        } else {
            // Sub-branches come back in the state they were left in.
            node.expand();
            mDisplayNodes.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        }
    }

    /**
     * 刷新树：以新的根节点列表重新生成显示行
     */
    public void refresh(List<TreeNode> nodes) {
        mDisplayNodes.clear();
        addDisplayNodes(mDisplayNodes, nodes);
        notifyDataSetChanged();
    }

    public void setSearchStr(String searchStr) {
        this.mSearchStr = searchStr;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.mOnTreeNodeListener = onTreeNodeListener;
    }

    /**
     * The adapter calls onClick for every tap. onToggle is the screen's hook for showing a
     * branch's new expand state on its row; the screens call it from onClick before the adapter
     * toggles the branch.
     */
    public interface OnTreeNodeListener {

        /**
         * @return true if the tap is handled and the adapter must not expand or collapse the node
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
