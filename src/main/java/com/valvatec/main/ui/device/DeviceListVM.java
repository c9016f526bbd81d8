/*
 * Turns MQTT replies into tree nodes and keeps the device selection for the device list screen.
 * The organisation reply triggers a device request, and the device reply combines both into
 * mTreeNodes, which is posted as LiveData. Selection changes come from taps and from search
 * results. checkDatas and the dialog callbacks write the start type or dialog flags into the
 * shared DeviceListModel and post it.
 */
package com.valvatec.main.ui.device;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.base.BaseViewModel;
import com.valvatec.common.config.Constants;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.model.Event;
import com.valvatec.common.mqtt.MqttHelper;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.bean.mqtt.DeviceInfoBean;
import com.valvatec.main.bean.mqtt.LoginBean;
import com.valvatec.main.bean.mqtt.OrgInfoBean;
import com.valvatec.main.enums.StartPreviewType;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.tree.TreeDataUtils;
import com.valvatec.strings.R;
import com.valvatec.treeview.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceListVM extends BaseViewModel<DeviceListModel> {

    /**
     * The single model instance that every decision method changes and reposts.
     */
    private DeviceListModel mDeviceListModel = new DeviceListModel();
    private OrgInfoBean mOrgInfoBean = new OrgInfoBean();//机构树
    private DeviceInfoBean mDeviceInfoBean = new DeviceInfoBean();//设备列表
    /**
     * The adapter wraps this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<TreeNode> mTreeNodes = new ArrayList<>();//TreeNodeDatas
    /**
     * Holds the same DeviceBean objects as the device list, so their isSelected flags and this
     * list stay in step.
     */
    private final List<DeviceBean> mSelectedDevice = new ArrayList<>();//已选择的设备列表
    protected MutableLiveData<List<TreeNode>> mTreeNodesLiveData = new MutableLiveData<>();
    protected MutableLiveData<List<DeviceBean>> mSelectedLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TreeNode>> getTreeNodesLiveData() {
        return mTreeNodesLiveData;
    }

    public MutableLiveData<List<DeviceBean>> getSelectedLiveData() {
        return mSelectedLiveData;
    }

    public List<DeviceBean> getSelectedDevice() {
        return mSelectedDevice;
    }

    /**
     * MQTT返回数据
     */
    public void handlerMqttMsg(Event event) {
        // Replies whose payload is not a BaseMqttBean are ignored.
        if (!(event.data instanceof BaseMqttBean)) {
            return;
        }
        BaseMqttBean bean = (BaseMqttBean) event.data;
        if (event.code == MqttConfig.AskCode.GET_ORG_LIST) {//返回机构列表
            // The device request is sent before the organisation JSON is parsed; the tree is only
            // built once the device reply arrives and uses the organisation data stored here.
            sendDeviceListRequest();
            mOrgInfoBean = GsonUtils.fromJson(bean.message, OrgInfoBean.class);
        } else if (event.code == MqttConfig.AskCode.GET_DEVICE_LIST) {//返回设备信息
            mDeviceInfoBean = GsonUtils.fromJson(bean.message, DeviceInfoBean.class);
            // A device reply without a device list keeps the current tree and selection.
            if (mDeviceInfoBean.device_list == null) {
                return;
            }
            // Rebuilding the tree drops the previous selection, so a refresh starts with nothing
            // selected.
            mTreeNodes.clear();
            mSelectedDevice.clear();
            TreeDataUtils.buildTreeDatas(mDeviceInfoBean, mOrgInfoBean);
            TreeDataUtils.buildTreeNodeDatas(mTreeNodes, null, mOrgInfoBean.org_list);
            mTreeNodesLiveData.postValue(mTreeNodes);
            mSelectedLiveData.postValue(mSelectedDevice);
        }
    }

    /***
     * 发送机构列表请求
     */
    public void sendOrgListRequest() {
        BaseMqttBean mqttBean = new BaseMqttBean(MqttConfig.AskCode.GET_ORG_LIST);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, mqttBean);
    }

    /***
     * 发送设备列表请求
     */
    public void sendDeviceListRequest() {
        BaseMqttBean mqttBean = new BaseMqttBean(MqttConfig.AskCode.GET_DEVICE_LIST);
        LoginBean loginBean = GsonUtils.fromJson(AppSettingManager.getUserInfo(), LoginBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("product_type", 0);
        // Without stored login info the role id is sent as an empty string.
        map.put("role_id", loginBean != null ? loginBean.user.role_id : "");
        mqttBean.message = GsonUtils.toJson(map);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, mqttBean);
    }

    /***
     * 向指定设备发送请求
     */
    public void sendDeviceRequest(String deviceId) {
        // Unlike the list requests, this message is addressed to one device through its "to"
        // field.
        BaseMqttBean baseMqttBean = new BaseMqttBean(MqttConfig.AskCode.GET_DEVICE_INFO);
        baseMqttBean.to = deviceId;
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, baseMqttBean);
    }

    /***
     * 设备 点击事件处理
     */
    public void selectBean(DeviceBean deviceBean) {
        // Offline and already-previewed devices are refused with a toast before any selection
        // change.
        if (!deviceBean.onLine) {
            ToastUtils.showShort(R.string.device_offline_tip);
            return;
        }
        if (deviceBean.isPreviewed) {
            ToastUtils.showShort(R.string.device_previewed_tip);
            return;
        }
        if (deviceBean.isSelected) {
            deviceBean.isSelected = false;
            mSelectedDevice.remove(deviceBean);
        } else {
            //普通预览最多4个，指定窗口预览最多1个
            if (mSelectedDevice.size() >= (mDeviceListModel.getWindowPosition() < 0 ? Constants.PREVIEW_LIMIT : 1)) {
                if (mDeviceListModel.getWindowPosition() >= 0) {
                    ToastUtils.showShort(StringUtils.getString(R.string.device_limit1, mDeviceListModel.getWindowPosition() + 1));
                } else {
                    ToastUtils.showShort(R.string.device_limit);
                }
                return;
            }
            deviceBean.isSelected = true;
            mSelectedDevice.add(deviceBean);
        }
        // Both lists are reposted as the same instances, so observers refresh the tree flags and
        // the button count.
        mTreeNodesLiveData.postValue(mTreeNodes);
        mSelectedLiveData.postValue(mSelectedDevice);
    }

    /***
     * 获取树状数据
     */
    public List<TreeNode> getTreeNodesDatas() {
        return mTreeNodes;
    }

    /***
     * 设置窗口位置
     */
    public void setWindowPosition(int position) {
        mDeviceListModel.setWindowPosition(position);
    }

    /***
     * 点击预览按钮，开始预览
     */
    public void checkDatas() {
        // Filling a given window always inserts, with no previewed-count check.
        if (mDeviceListModel.getWindowPosition() >= 0) {
            //窗口预览类型
            mDeviceListModel.setStartType(StartPreviewType.INSERT);
            postValue(mDeviceListModel);
            return;
        }
        //普通预览类型
        //已经预览的通道信息
        int previewedNum = PreviewLayoutModel.getPreviewedNum();
        // Examples: nothing previewed with 3 selected gives REPLACE. One previewed with 4 selected
        // shows the force dialog, because that branch comes first. Two previewed with 3 selected
        // gives 5 > 4 and the split dialog. One previewed with 2 selected gives ADD.
        if (previewedNum == 0 && mSelectedDevice.size() <= Constants.PREVIEW_LIMIT) {
            //未打开预览 && 已选设备小于等于4，则直接开始预览
            mDeviceListModel.setStartType(StartPreviewType.REPLACE);
        } else if (previewedNum > 0 && mSelectedDevice.size() == Constants.PREVIEW_LIMIT) {
            //已预览 && 已选用全部通道，提示强制预览
            mDeviceListModel.setShowStartPreviewDialog(true);
        } else if (previewedNum > 0 && mSelectedDevice.size() + previewedNum > Constants.PREVIEW_LIMIT) {
            //已预览 && 已选用+已预览 > 4个通道，提示拆分
            mDeviceListModel.setShowSplitDialog(true);
        } else if (previewedNum > 0 && previewedNum + mSelectedDevice.size() <= Constants.PREVIEW_LIMIT) {
            //已预览 && 已选用+已预览 没超过4个，可继续预览
            mDeviceListModel.setStartType(StartPreviewType.ADD);
        }
        // When a dialog flag was set, the start type stays unchanged, so the activity normally
        // just shows the dialog and stays open.
        postValue(mDeviceListModel);
    }

    /***
     * 取消拆分通道 弹窗
     */
    public void onSplitDialogCancel() {
        mDeviceListModel.setStartType(StartPreviewType.CANCEL);
        mDeviceListModel.setShowSplitDialog(false);
        postValue(mDeviceListModel);
    }

    /***
     * 确认拆分通道 弹窗
     */
    public void onSplitDialogConfirm() {
        int splitSelectedNum = PreviewLayoutModel.getSplitSelectedNum();
        // REPLACE when the split dialog left no channels selected, otherwise MERGE.
        mDeviceListModel.setStartType(splitSelectedNum == 0 ? StartPreviewType.REPLACE : StartPreviewType.MERGE);
        mDeviceListModel.setShowSplitDialog(false);
        postValue(mDeviceListModel);
    }

    /***
     * 取消强制预览 弹窗
     */
    public void onStartPreviewCancel() {
        mDeviceListModel.setStartType(StartPreviewType.CANCEL);
        mDeviceListModel.setShowStartPreviewDialog(false);
        postValue(mDeviceListModel);
    }

    /***
     * 确认强制预览 弹窗
     */
    public void onStartPreviewConfirm() {
        // Confirming the force dialog replaces the current preview with the selection.
        mDeviceListModel.setStartType(StartPreviewType.REPLACE);
        mDeviceListModel.setShowStartPreviewDialog(false);
        postValue(mDeviceListModel);
    }

    /***
     * 处理从搜索界面返回的数据
     */
    public void handlerResultFromSearch(ActivityResult result) {
        // The result is ignored if the intent is missing, the string is empty, no device list has
        // loaded yet, or the parsed list is empty.
        if (result.getData() == null) {
            return;
        }
        String deviceListStr = result.getData().getStringExtra("device_list");
        if (StringUtils.isEmpty(deviceListStr) || mDeviceInfoBean.device_list == null) {
            return;
        }
        List<DeviceBean> deviceListFromSearch = GsonUtils.fromJson(deviceListStr, GsonUtils.getListType(DeviceBean.class));
        if (mTreeNodes.isEmpty() || deviceListFromSearch == null || deviceListFromSearch.isEmpty()) {
            return;
        }
        //清除原有选中的
        for (DeviceBean deviceBean : mSelectedDevice) {
            deviceBean.isSelected = false;
        }
        mSelectedDevice.clear();
        for (DeviceBean selectBean : deviceListFromSearch) {
            for (DeviceBean deviceBean : mDeviceInfoBean.device_list) {
                // Search beans are matched by device_id to the loaded beans, and the loaded bean
                // is selected rather than the parsed copy; ids not in the loaded list are skipped.
                if (selectBean.device_id.equals(deviceBean.device_id)) {
                    deviceBean.isSelected = true;
                    mSelectedDevice.add(deviceBean);
                    break;
                }
            }
        }
        // The limit checks in selectBean do not run here, so the search result is taken as it is.
        mSelectedLiveData.postValue(mSelectedDevice);
        mTreeNodesLiveData.postValue(mTreeNodes);
    }

    public int getWindowPosition() {
        return mDeviceListModel.getWindowPosition();
    }
}
