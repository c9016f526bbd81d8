/*
 * Runs device searches over MQTT for SearchActivity and turns the replies into either a flat
 * device list or a tree. The tree shows matched devices first, followed by the organisation tree.
 * In tree mode a search is a three-step exchange: a named device request whose sequence is
 * remembered, then an organisation request sent on its reply, then an unnamed request for all
 * devices. The reply to that last request builds the organisation section. Selection state lives
 * on the DeviceBean objects and in mSelectedDevice, and history rows are keyed by query and mode
 * flag.
 */
package com.valvatec.main.ui.search;

import androidx.lifecycle.LiveData;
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
import com.valvatec.db.AppDatabase;
import com.valvatec.db.SearchInfo;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.bean.mqtt.DeviceInfoBean;
import com.valvatec.main.bean.mqtt.LoginBean;
import com.valvatec.main.bean.mqtt.OrgInfoBean;
import com.valvatec.main.bean.mqtt.TreeTitleBean;
import com.valvatec.main.tree.TreeDataUtils;
import com.valvatec.strings.R;
import com.valvatec.treeview.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVM extends BaseViewModel<SearchModel> {
    /**
     * Type values stored with each history row so the two modes keep separate histories.
     */
    public static final String FLAG_DEVICE_LIST = "1";
    public static final String FLAG_DEVICE_ORG_LIST = "0";

    private final SearchModel mSearchModel = new SearchModel();
    /**
     * Latest organisation reply; handlerMqttMsg needs it non-null with an org_list before building
     * the organisation section.
     */
    private OrgInfoBean mOrgInfoBean = new OrgInfoBean();
    /**
     * Reply to the unnamed all-devices request, used to build the organisation tree.
     */
    private DeviceInfoBean mDeviceInfoBean = new DeviceInfoBean();
    /**
     * Reply to the named search; a device can appear both here and in mDeviceInfoBean as separate
     * objects, so selectOtherBean keeps their flags in step.
     */
    private DeviceInfoBean mResultDeviceInfoBean = new DeviceInfoBean();
    private final List<TreeNode> mTreeNodes = new ArrayList<>();
    private final List<DeviceBean> mSelectedDevice = new ArrayList<>();
    private final List<DeviceBean> mDeviceList = new ArrayList<>();
    protected final MutableLiveData<List<DeviceBean>> mDeviceListLiveData = new MutableLiveData<>();
    protected final MutableLiveData<List<TreeNode>> mTreeNodesLiveData = new MutableLiveData<>();
    private String mSearchStr;
    /**
     * Sequence of the last named device request, used to tell its reply apart from the reply to
     * the unnamed request sent later.
     */
    private int mCurDeviceSequence;
    /**
     * Negative allows up to four selected devices, otherwise one; the value plus one is shown in
     * the limit toast.
     */
    private int mWindowPosition;

    public MutableLiveData<List<TreeNode>> getTreeNodesLiveData() {
        return mTreeNodesLiveData;
    }

    public LiveData<List<SearchInfo>> getLiveDataSearchInfo(String type) {
        return AppDatabase.getInstance().searchInfoDao().getLiveDataSearchInfo(type);
    }

    public List<DeviceBean> getSelectedData() {
        return mSelectedDevice;
    }

    public LiveData<List<DeviceBean>> getDeviceListLiveData() {
        return mDeviceListLiveData;
    }

    public List<DeviceBean> getDeviceListData() {
        return mDeviceList;
    }

    //获取输入框搜索字符串
    public void search(String str) {
        // Stored even when blank so insert2DB sees the latest text, but only non-blank text is
        // sent.
        this.mSearchStr = str;
        if (!StringUtils.isTrimEmpty(mSearchStr)) {
            sendDeviceListRequest(mSearchStr);
        }
    }

    public void submitClick() {
        insert2DB();
    }

    public void insert2DB() {
        //将本次搜索字符串插入数据库
        if (!StringUtils.isTrimEmpty(mSearchStr)) {
            // An existing entry gets a fresh time instead of a duplicate row, with the query plus
            // the mode type identifying the entry.
            String type;
            if (mSearchModel.isDeviceOnly) {
                type = FLAG_DEVICE_LIST;
            } else {
                type = FLAG_DEVICE_ORG_LIST;
            }
            SearchInfo searchInfo = AppDatabase.getInstance()
                    .searchInfoDao().findByName(mSearchStr, type);
            if (searchInfo != null) {
                searchInfo.time = System.currentTimeMillis();
                AppDatabase.getInstance().searchInfoDao().updateInfo(searchInfo);
            } else {
                AppDatabase.getInstance().searchInfoDao().insertAll(new SearchInfo(mSearchStr, type));
            }
        }
    }

    public void handlerMqttMsg(Event event) {
        // Only events carrying a BaseMqttBean are handled; 10040 and 10414 match the codes set in
        // sendDeviceListRequest and sendOrgListRequest.
        if (!(event.data instanceof BaseMqttBean)) return;
        BaseMqttBean mqttBean = (BaseMqttBean) event.data;
        if (event.code == MqttConfig.AskCode.GET_DEVICE_LIST) {
            // Device-only mode takes any device reply without a sequence check, adds a leading
            // DeviceBean(true) header only when results exist, and posts the same list instance.
            if (mSearchModel.isDeviceOnly) {
                //设备搜索
                mDeviceList.clear();
                mResultDeviceInfoBean = GsonUtils.fromJson(mqttBean.message, DeviceInfoBean.class);
                if (mResultDeviceInfoBean != null && mResultDeviceInfoBean.device_list != null && !mResultDeviceInfoBean.device_list.isEmpty()) {
                    //添加本页面查询设备title
                    mDeviceList.add(new DeviceBean(true));
                    mDeviceList.addAll(mResultDeviceInfoBean.device_list);
                }
                mDeviceListLiveData.postValue(mDeviceList);
            } else {
                //组织设备树搜索
                if (mCurDeviceSequence == mqttBean.sequence) {
                    // A reply to the named request restarts the tree: it requests organisations
                    // for the same text, clears the nodes and the selection, and puts a title plus
                    // the matched devices first.
                    sendOrgListRequest(mSearchStr);
                    mTreeNodes.clear();
                    mSelectedDevice.clear();
                    mResultDeviceInfoBean = GsonUtils.fromJson(mqttBean.message, DeviceInfoBean.class);
                    if (mResultDeviceInfoBean != null && mResultDeviceInfoBean.device_list != null && !mResultDeviceInfoBean.device_list.isEmpty()) {
                        //添加本页面查询设备title
                        TreeNode<TreeTitleBean> treeNode = new TreeNode<>(new TreeTitleBean(StringUtils.getString(R.string.search_device_title)));
                        mTreeNodes.add(0, treeNode);
                        // Example: three matches give the title at index 0 and the devices at
                        // indexes 1 to 3.
                        for (int i = 0, iMax = mResultDeviceInfoBean.device_list.size(); i < iMax; i++) {
                            DeviceBean bean = mResultDeviceInfoBean.device_list.get(i);
                            TreeDataUtils.setIsPreviewed(bean);
                            mTreeNodes.add(i + 1, new TreeNode<>(bean));
                        }
                    }
                } else if (mqttBean.sequence > mCurDeviceSequence) {
                    //返回本页面查询以及所有组织信息
                    mDeviceInfoBean = GsonUtils.fromJson(mqttBean.message, DeviceInfoBean.class);
                    // A later device reply is the all-devices answer (an earlier one answers a
                    // named search that a newer one replaced, and is dropped). The org title and
                    // tree are appended after the matched section only when both devices and an
                    // org list exist, and the list is posted either way.
                    if (mDeviceInfoBean != null && mDeviceInfoBean.device_list != null && !mDeviceInfoBean.device_list.isEmpty()) {
                        if (mOrgInfoBean != null && mOrgInfoBean.org_list != null) {
                            //设备&组织树形
                            TreeNode<TreeTitleBean> treeNode = new TreeNode<>(new TreeTitleBean(StringUtils.getString(R.string.search_org_title)));
                            mTreeNodes.add(treeNode);
                            TreeDataUtils.buildTreeDatas(mDeviceInfoBean, mOrgInfoBean);
                            TreeDataUtils.buildTreeNodeDatas(mTreeNodes, null, mOrgInfoBean.org_list);
                        }
                    }
                    mTreeNodesLiveData.postValue(mTreeNodes);
                }
            }
        } else if (event.code == MqttConfig.AskCode.SEARCH_ORG_LIST) {
            // A reply that does not parse or has a null org_list ends the chain early by posting
            // the tree built so far; otherwise the unnamed request follows and leaves
            // mCurDeviceSequence unchanged.
            mOrgInfoBean = GsonUtils.fromJson(mqttBean.message, OrgInfoBean.class);
            if (mOrgInfoBean != null && mOrgInfoBean.org_list != null) {
                //组织列表不为空则请求所有设备
                sendDeviceListRequest("");
            } else {
                mTreeNodesLiveData.postValue(mTreeNodes);
            }
        }
    }

    public void onDeleteConfirm() {
        // Deletes only the history rows of the current mode.
        AppDatabase.getInstance().searchInfoDao().clearAll(mSearchModel.isDeviceOnly ? FLAG_DEVICE_LIST : FLAG_DEVICE_ORG_LIST);
    }


    /**
     * 查询所有的组织列表，设备树
     */
    public void sendOrgListRequest(String orgName) {
        // Published on the same control topic as device requests, and its reply is handled in
        // handlerMqttMsg under code 10414.
        BaseMqttBean mqttBean = new BaseMqttBean(MqttConfig.AskCode.SEARCH_ORG_LIST);
        Map<String, Object> map = new HashMap<>();
        map.put("org_name", orgName);
        mqttBean.message = GsonUtils.toJson(map);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, mqttBean);
    }

    /**
     * 查询所有设备列表
     */
    public void sendDeviceListRequest(String name) {
        BaseMqttBean mqttBean = new BaseMqttBean(MqttConfig.AskCode.GET_DEVICE_LIST);
        // Only a named request updates mCurDeviceSequence, so the later all-devices reply fails
        // the sequence check in handlerMqttMsg.
        if (!StringUtils.isEmpty(name)) {
            //查询设备列表流水
            mCurDeviceSequence = mqttBean.sequence;
        }
        String userInfo = AppSettingManager.getUserInfo();
        LoginBean loginBean = GsonUtils.fromJson(userInfo, LoginBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("device_name", name);
        map.put("product_type", 0);
        // The role id comes from the stored login JSON, and an empty string is sent when that JSON
        // cannot be parsed.
        map.put("role_id", loginBean != null ? loginBean.user.role_id : "");//追加角色
        mqttBean.message = GsonUtils.toJson(map);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, mqttBean);
    }

    public List<TreeNode> getTreeNodesDatas() {
        return mTreeNodes;
    }

    public void selectBean(DeviceBean bean) {
        // Offline and previewed devices are rejected with a toast before any state changes.
        if (!bean.onLine) {
            ToastUtils.showShort(R.string.device_offline_tip);
            return;
        }
        if (bean.isPreviewed) {
            ToastUtils.showShort(R.string.device_previewed_tip);
            return;
        }
        if (bean.isSelected) {
            bean.isSelected = false;
            removeSelectedList(bean);
        } else {
            // The limit is four with no window position and one otherwise. Example: at position 2
            // with one device already selected, it shows device_limit1 with 3 and refuses.
            if (mSelectedDevice.size() >= (mWindowPosition < 0 ? Constants.PREVIEW_LIMIT : 1)) {
                if (mWindowPosition >= 0) {
                    ToastUtils.showShort(StringUtils.getString(R.string.device_limit1, mWindowPosition + 1));
                } else {
                    ToastUtils.showShort(R.string.device_limit);
                }
                return;
            }
            bean.isSelected = true;
            mSelectedDevice.add(bean);
        }
        // Copies the new flag to the same-id beans in both replies, then reposts the tree so both
        // rows redraw.
        selectOtherBean(bean);
        mTreeNodesLiveData.postValue(mTreeNodes);
    }

    private void selectOtherBean(DeviceBean bean) {
        // A reply that did not parse left its bean null; it has no rows to update.
        if (mDeviceInfoBean != null) updateBean(bean, mDeviceInfoBean.device_list);
        if (mResultDeviceInfoBean != null) updateBean(bean, mResultDeviceInfoBean.device_list);
    }

    /**
     * Matches by device_id and stops at the first hit, skipping a null list.
     */
    private void updateBean(DeviceBean bean, ArrayList<DeviceBean> list) {
        if (list != null) {
            for (DeviceBean oBean : list) {
                if (StringUtils.equals(bean.device_id, oBean.device_id)) {
                    oBean.isSelected = bean.isSelected;
                    break;
                }
            }
        }
    }

    private void removeSelectedList(DeviceBean bean) {
        // Removes by device_id rather than by identity, because the tapped bean may be a different
        // object from the stored one; the break ends iteration right after the removal.
        for (DeviceBean deviceBean : mSelectedDevice) {
            if (StringUtils.equals(bean.device_id, deviceBean.device_id)) {
                mSelectedDevice.remove(deviceBean);
                break;
            }
        }
    }

    public void setWindowPosition(int position) {
        mWindowPosition = position;
    }

    public void setDeviceOnly(boolean isDeviceOnly) {
        // Also publishes the model, which the activity reads to hide the confirm button.
        mSearchModel.isDeviceOnly = isDeviceOnly;
        postValue(mSearchModel);
    }
}
