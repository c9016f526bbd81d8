/*
 * Turns one alarm into the detail screen's state. initModel seeds the shared AlarmDetailModel from
 * the alarm passed in. getDetailInfo publishes a 10010 request for that alarm over MQTT, and
 * handlerMqttMsg turns the matching reply into an ordered list of media URLs and a fresh handle
 * status. The model and the media list are single instances kept for the view model's whole life;
 * each reply refills them and posts them through LiveData.
 */
package com.valvatec.main.ui.alarmDetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.base.BaseViewModel;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.model.Event;
import com.valvatec.common.mqtt.MqttHelper;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.main.bean.mqtt.AlarmItemDetailBean;
import com.valvatec.main.model.AlarmMediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlarmDetailVM extends BaseViewModel<AlarmDetailModel> {
    /**
     * One model object is reused, and both initModel and the 10010 reply write into it, so
     * whichever runs later decides alarmHandleStatus.
     */
    private final AlarmDetailModel mAlarmDetailModel = new AlarmDetailModel();
    /**
     * Refilled in place on each 10010 reply; getMediaModels and mMediaLiveData both hand out this
     * same instance.
     */
    private final List<AlarmMediaModel> mMediaModels = new ArrayList<>();
    private final MutableLiveData<List<AlarmMediaModel>> mMediaLiveData = new MutableLiveData<>();

    public LiveData<List<AlarmMediaModel>> getAlarmMediaLiveData() {
        return mMediaLiveData;
    }

    public void handlerMqttMsg(Event event) {
        if (!(event.data instanceof BaseMqttBean)) {
            return;
        }
        BaseMqttBean mqttBean = (BaseMqttBean) event.data;
        if (event.code == MqttConfig.AskCode.GET_ALARM_DETAIL) {
            //获取报警详情，返回报警数据
            mMediaModels.clear();
            // The list is cleared before the success check, so a failed reply leaves it empty and
            // posts nothing.
            if (!mqttBean.isSuccess()) return;
            AlarmItemDetailBean detailBean = GsonUtils.fromJson(mqttBean.message, AlarmItemDetailBean.class);
            mAlarmDetailModel.alarmHandleStatus = detailBean.alarm_handle_status;
            String ip;
            // An empty edge_ip falls back to the configured MqttConfig.IP, so every URL built
            // below uses the same host.
            if (StringUtils.isEmpty(detailBean.edge_ip)) {
                ip = MqttConfig.IP;
            } else {
                ip = detailBean.edge_ip;
            }
            if (!StringUtils.isEmpty(detailBean.alarm_ir_video_url)) {
                // Each URL is URL_PREFIX, host, VEDIO_FILE and the relative path joined with no
                // separator added. Videos come first with the flag true, IR before VL.
                String ir_url = MqttConfig.URL_PREFIX + ip + MqttConfig.VEDIO_FILE + detailBean.alarm_ir_video_url;
                mMediaModels.add(new AlarmMediaModel(true, ir_url));
            }
            if (!StringUtils.isEmpty(detailBean.alarm_vl_video_url)) {
                String vl_url = MqttConfig.URL_PREFIX + ip + MqttConfig.VEDIO_FILE + detailBean.alarm_vl_video_url;
                mMediaModels.add(new AlarmMediaModel(true, vl_url));
            }
            // Pictures follow the videos with the flag false, again IR before VL for each info
            // entry, so list order is stable for the screen.
            for (AlarmItemDetailBean.PicInfos info : detailBean.infos) {
                if (!StringUtils.isEmpty(info.alarm_ir_file_url)) {
                    String ir_url = MqttConfig.URL_PREFIX + ip + MqttConfig.VEDIO_FILE + info.alarm_ir_file_url;
                    mMediaModels.add(new AlarmMediaModel(false, ir_url));
                }
                if (!StringUtils.isEmpty(info.alarm_vl_file_url)) {
                    String vl_url = MqttConfig.URL_PREFIX + ip + MqttConfig.VEDIO_FILE + info.alarm_vl_file_url;
                    mMediaModels.add(new AlarmMediaModel(false, vl_url));
                }
            }
            // The same list object is posted every time, then the model, so the handle status
            // shown is refreshed too.
            mMediaLiveData.postValue(mMediaModels);
            postValue(mAlarmDetailModel);
        }
    }

    public void getDetailInfo(String alarmId) {
        //请求报警详情信息
        BaseMqttBean mqttBean = new BaseMqttBean(MqttConfig.AskCode.GET_ALARM_DETAIL);
        HashMap<String, Object> map = new HashMap<>();
        map.put("alarm_id", alarmId);
        mqttBean.message = GsonUtils.toJson(map);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, mqttBean);
    }

    public List<AlarmMediaModel> getMediaModels() {
        return mMediaModels;
    }

    public void initModel(AlarmEventBean alarmEventBean) {
        // The phone number is the second space-separated token of alarm_pic_name, so "pic X" gives
        // "X"; without a space, mobile keeps whatever value it already held.
        if (alarmEventBean != null && alarmEventBean.alarm_pic_name.contains(" ")) {
            String[] alarmPicName = alarmEventBean.alarm_pic_name.split(" ");
            if (alarmPicName != null && alarmPicName.length >= 2) {
                mAlarmDetailModel.mobile = alarmPicName[1];
            }
        }
        mAlarmDetailModel.isShowCallBtn = !StringUtils.isEmpty(mAlarmDetailModel.mobile);
        // A null alarm yields status 0, and isShowCallBtn depends only on whether a mobile has
        // been set.
        mAlarmDetailModel.alarmHandleStatus = alarmEventBean == null ? 0 : alarmEventBean.alarm_handle_status;
        postValue(mAlarmDetailModel);
    }

    public String getMobile() {
        return mAlarmDetailModel.mobile;
    }
}
