/*
 * Prepares the data for the device tree in two passes. buildTreeDatas first hangs each device onto
 * every department whose org_code matches, marking along the way the devices already in the
 * preview layout. buildTreeNodeDatas then walks that department hierarchy and turns it into
 * TreeNode objects. getSpanColorStr supplies the filter highlighting used by the row binders.
 */
package com.valvatec.main.tree;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.StringUtils;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.bean.mqtt.DeviceInfoBean;
import com.valvatec.main.bean.mqtt.OrgBean;
import com.valvatec.main.bean.mqtt.OrgInfoBean;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.model.PreviewModel;
import com.valvatec.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 树结构数据生成类
 *
 */
public class TreeDataUtils {

    /**
     * 构造树结构数据
     */
    public static void buildTreeDatas(DeviceInfoBean deviceInfo, OrgInfoBean orgInfo) {
        // Each device searches the whole department hierarchy, starting from the single root
        // OrgBean held in org_list.
        for (DeviceBean deviceBean : deviceInfo.device_list) {
            addDeviceBean(deviceBean, orgInfo.org_list);
        }
    }

    /**
     * 嵌套遍历，将设备添加到所属部门的设备列表中
     */
    private static void addDeviceBean(DeviceBean deviceBean, OrgBean orgBean) {
        // Called at every level of the recursion. It only ever sets isPreviewed to true, so a flag
        // that is already set is never cleared here.
        setIsPreviewed(deviceBean);
        if (orgBean.list != null) {
            for (OrgBean subEntity : orgBean.list) {
                addDeviceBean(deviceBean, subEntity);
            }
        }
        // Sub-departments are visited before this one. A device is added to every department whose
        // code matches, so duplicate codes put it in several lists.
        if (StringUtils.equals(orgBean.org_code, deviceBean.org_code)) {
            if (orgBean.device_list == null) {
                orgBean.device_list = new ArrayList<>();
            }
            orgBean.device_list.add(deviceBean);
        }
    }


    /**
     * 构建nodes
     */
    public static void buildTreeNodeDatas(List<TreeNode> nodes, TreeNode<OrgBean> pNode, Object data) {
        // A department with a null pNode is a root and goes into nodes; all descendants are
        // attached only through addChild, so nodes ends up holding roots alone.
        if (data instanceof OrgBean) {
            OrgBean subData = (OrgBean) data;
            TreeNode<OrgBean> childNode = new TreeNode<>(subData);
            if (pNode == null){
                nodes.add(childNode);
            }else {
                pNode.addChild(childNode);
            }
        /* 使用递归来创建后续的所有子节点 */
            if (subData.list != null) {
                // Only a department with sub-departments starts expanded; one holding only devices
                // stays collapsed. Sub-departments are added before devices, which fixes their
                // order under the parent.
                childNode.expand();
                for (OrgBean orgBean : subData.list) {
                    buildTreeNodeDatas(nodes, childNode, orgBean);
                }
            }
            if (subData.device_list != null) {
                for (DeviceBean deviceBean : subData.device_list) {
                    buildTreeNodeDatas(nodes, childNode, deviceBean);
                }
            }
        } else if (data instanceof DeviceBean){
            DeviceBean subData = (DeviceBean) data;
            TreeNode<DeviceBean> childNode = new TreeNode<>(subData);
            // Devices are always attached as children, so pNode must be non-null here.
            pNode.addChild(childNode);
        }
    }

    /**
     * 过滤树展示数据条文字颜色
     */
    public static SpannableString getSpanColorStr(String text, String key, int color) {
        SpannableString style = new SpannableString(text);
        if (text.contains(key)) {
            int colorEnd = 0;
            int colorStart = 0;
            while (text.contains(key)) {
                // colorStart is the offset of the shortened text within the original. For text
                // "abcab" and key "ab", the first pass colours 0..2 and leaves "cab" with colorEnd
                // 2. The second pass finds the key at 1 and colours 3..5, and the empty remainder
                // ends the loop. Callers pass only a non-empty key.
                colorStart = colorEnd;
                style.setSpan(new ForegroundColorSpan(color), text.indexOf(key) + colorStart, text.indexOf(key) + colorStart
                        + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorEnd += text.indexOf(key) + key.length();
                text = text.substring(text.indexOf(key) + key.length());
            }
        }
        return style;
    }

    /**
     * 设置是否已经添加到预览布局模型中
     */
    public static void setIsPreviewed(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return;
        }
        // A device counts as previewed when its device_id equals the id of any PreviewModel in the
        // current preview layout; the loop stops at the first match.
        for (PreviewModel previewModel : PreviewLayoutModel.getPreviewDatas()) {
            if (StringUtils.equals(deviceBean.device_id, previewModel.getId())) {
                deviceBean.isPreviewed = true;
                break;
            }
        }
    }
}
