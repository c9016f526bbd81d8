/*
 * Organisation node drawn with item_org in the tree. list nests child OrgBean nodes and
 * device_list holds its devices, so one root can carry a whole tree.
 */
package com.valvatec.main.bean.mqtt;

import com.valvatec.main.R;
import com.valvatec.treeview.LayoutItemType;

import java.util.ArrayList;

public class OrgBean implements LayoutItemType {
    public String id;
    public String org_name;
    public String pid;
    public String description;
    public int is_delete;
    public String org_code;
    public int org_type;
    public int level;

    public String lable;
    public boolean isMatch;

    public ArrayList<OrgBean> list;
    public ArrayList<DeviceBean> device_list;
    @Override
    public int getLayoutId() {
        return R.layout.item_org;
    }
}
