/*
 * Implemented by everything that names the row layout it is drawn with: the tree's contents
 * (TreeTitleBean, OrgBean, DeviceBean) and the binders that draw them. TreeViewAdapter uses the
 * content's layout id as the row's view type and picks the binder with the same id.
 */
package com.valvatec.treeview;

public interface LayoutItemType {

    /**
     * 行布局资源ID
     */
    int getLayoutId();
}
