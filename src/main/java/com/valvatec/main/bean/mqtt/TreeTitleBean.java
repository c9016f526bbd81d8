/*
 * Title row in the tree view, holding only its text and drawn with the item_tree_title layout.
 */
package com.valvatec.main.bean.mqtt;

import com.valvatec.main.R;
import com.valvatec.treeview.LayoutItemType;

public class TreeTitleBean implements LayoutItemType {
    public String title;

    public TreeTitleBean(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_title;
    }
}
