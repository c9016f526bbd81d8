/*
 * One node of the tree shown by TreeViewAdapter. It holds its content, its children in the order
 * they were added and whether it is expanded. A node without children is a leaf. Nodes start
 * collapsed; the adapter expands and collapses branches on taps, and keeps the state in the node,
 * so a refresh with the same nodes shows the tree as the user left it.
 */
package com.valvatec.treeview;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    /**
     * 没有子节点即为叶子节点
     */
    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    void collapse() {
        isExpand = false;
    }

    /**
     * Children of any content type can hang under one node (an OrgBean node holds sub-departments
     * and devices), so the parameter is a raw TreeNode.
     */
    public void addChild(TreeNode node) {
        node.parent = this;
        childList.add(node);
    }

    List<TreeNode> getChildList() {
        return childList;
    }

    /**
     * 层级深度：根节点为0
     */
    int getDepth() {
        return parent == null ? 0 : parent.getDepth() + 1;
    }
}
