/*
 * Device record used by DeviceAdapter rows and by the tree view, where getLayoutId selects the
 * item_device layout.
 */
package com.valvatec.main.bean.mqtt;

import com.valvatec.main.R;
import com.valvatec.treeview.LayoutItemType;

public class DeviceBean implements LayoutItemType {
    public String device_id;
    public int channel_type;
    public String device_mac;
    public int device_port;
    public String device_ip;
    public int product_type;
    public String org_code;
    public String device_position;
    public String device_name;
    public String service_address;
    public String edge_ip;
    public String edge_id;
    /**
     * When set, DeviceAdapter draws this entry as a label row with no name text and no click
     * handling.
     */
    public boolean isLable;
    public boolean isSelected;
    public boolean onLine; // 是否在线
    public boolean isPreviewed;

    /**
     * This is the only constructor; every other field starts at its default until it is assigned.
     */
    public DeviceBean(boolean isLable) {
        this.isLable = isLable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }
}
