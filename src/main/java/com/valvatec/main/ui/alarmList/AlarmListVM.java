/*
 * Requests alarm history pages over MQTT and gathers the replies into one list. loadList builds a
 * 10511 request from the current page, the user's role and any device or filter choice.
 * handlerMqttMsg appends or replaces results (a replacing reply is page one), works out whether
 * the last page was reached and advances the page. isLoadMore and mCurPage carry state from
 * request to reply, so each reply is read with the mode of the latest request.
 */
package com.valvatec.main.ui.alarmList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.base.BaseViewModel;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.model.Event;
import com.valvatec.common.mqtt.MqttHelper;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.common.utils.NotificationUtils;
import com.valvatec.main.bean.AlarmSiftingsResultBean;
import com.valvatec.main.bean.mqtt.AlarmListBean;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.bean.mqtt.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlarmListVM extends BaseViewModel<AlarmListModel> {
    private boolean isLoadMore = false;
    /**
     * Next page to request, counting from 1; advanced only after a reply with a history list.
     */
    private int mCurPage = 1;
    private final int PAGE_SIZE = 20;
    private DeviceBean mDeviceBean;
    private AlarmSiftingsResultBean mAlarmSiftingsResultBean;
    private final AlarmListModel mAlarmListModel = new AlarmListModel();
    private final List<AlarmEventBean> mAlarmEventList = new ArrayList<>();
    protected final MutableLiveData<List<AlarmEventBean>> mAlarmEventLiveData = new MutableLiveData<>();

    public LiveData<List<AlarmEventBean>> getAlarmEventLiveData() {
        return mAlarmEventLiveData;
    }


    public void loadList(boolean loadMore) {
        if (!loadMore) {
            NotificationUtils.resetNoticeNum();
        }
        LoginBean bean = GsonUtils.fromJson(AppSettingManager.getUserInfo(), LoginBean.class);
        // Without a stored login nothing is sent, and isLoadMore and the page stay as they were.
        if (bean == null) return;
        isLoadMore = loadMore;
        // Load-more reuses mCurPage, which the previous reply already advanced.
        mCurPage = loadMore ? mCurPage : 1;
        BaseMqttBean mqttBean = new BaseMqttBean(MqttConfig.AskCode.GET_ALARM_LIST);
        HashMap<String, Object> map = new HashMap<>();
        map.put("query_index", mCurPage);
        map.put("query_count", PAGE_SIZE);
        map.put("role_id", bean.user.role_id);
        if (null != mDeviceBean) {
            map.put("device_name", mDeviceBean.device_name);
        }
        if (null != mAlarmSiftingsResultBean) {
            map.put("alarm_begin_time", mAlarmSiftingsResultBean.alarm_begin_time);
            map.put("alarm_end_time", mAlarmSiftingsResultBean.alarm_end_time);
            // A negative handle status is left out of the request.
            if (mAlarmSiftingsResultBean.alarm_handle_status >= 0) {
                map.put("alarm_handle_status", mAlarmSiftingsResultBean.alarm_handle_status);
            }
            if (!mAlarmSiftingsResultBean.alarm_types.isEmpty()) {
                map.put("alarm_types", mAlarmSiftingsResultBean.alarm_types);
            }
        }
        mqttBean.message = GsonUtils.toJson(map);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, mqttBean);
    }

    public void handlerMqttMsg(Event event) {
        if (!(event.data instanceof BaseMqttBean)) {
            return;
        }
        BaseMqttBean mqttBean = (BaseMqttBean) event.data;
        if (event.code == MqttConfig.AskCode.GET_ALARM_LIST) {
            //缓存报警时间列表数据
            if (!isLoadMore) {
                // A refresh drops old entries before parsing, so a reply that parses to null
                // leaves the list empty without posting; each refresh reply is page one again.
                mAlarmEventList.clear();
                mCurPage = 1;
            }
            AlarmListBean bean = GsonUtils.fromJson(mqttBean.message, AlarmListBean.class);
            if (bean != null && bean.history_list != null) {
                // Ceiling division: a total of 45 gives 45/20 = 2 plus 1 for the remainder, so 3
                // pages. After page 3 arrives, 3 >= 3 marks loading complete and mCurPage becomes
                // 4.
                int count = bean.total_count / PAGE_SIZE + ((bean.total_count % PAGE_SIZE == 0) ? 0 : 1);
                mAlarmEventList.addAll(bean.history_list);
                mAlarmEventLiveData.postValue(mAlarmEventList);
                mAlarmListModel.setLoadCompleted(mCurPage >= count);
                postValue(mAlarmListModel);
                mCurPage++;
            }
        }
    }

    /**
     * Returns the live backing list, which showEmptyView clears directly.
     */
    public List<AlarmEventBean> getAlarmListData() {
        return mAlarmEventList;
    }

    public void setSiftingData(AlarmSiftingsResultBean bean) {
        // Filters persist for all later loads until replaced, and setting them restarts from page
        // one.
        mAlarmSiftingsResultBean = bean;
        loadList(false);
    }

    public void setSearchedDeviceBean(DeviceBean bean) {
        this.mDeviceBean = bean;
        loadList(false);
    }
}
