/*
 * Holds the state of the main preview screen in two models. A MainModel keeps the screen flags:
 * split mode, full screen, landscape, control view and split dialog. A PreviewLayoutModel's static
 * preview list holds the grid of device streams. UI actions and activity results change these
 * models and then push them out: MainModel through postValue, and the layout and current item
 * through the two LiveData fields. Device lists arriving as JSON become PreviewModel entries whose
 * stream URLs are built from MqttConfig. It also picks a push provider by ROM, gets a token,
 * reports it through PushUtils, and sends and handles the logout MQTT message.
 */
package com.valvatec.main.ui.main;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.base.BaseViewModel;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.model.Event;
import com.valvatec.common.mqtt.MqttHelper;
import com.valvatec.common.utils.NotificationUtils;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.enums.SourceMode;
import com.valvatec.main.enums.SplitMode;
import com.valvatec.main.enums.StartPreviewType;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.model.PreviewModel;
import com.valvatec.main.push.PushUtils;
import com.valvatec.strings.R;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.valvatec.common.config.Constants;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainViewModel extends BaseViewModel<MainModel> {

    private final MainModel mMainModel = new MainModel();
    private final PreviewLayoutModel mPreviewLayoutModel = new PreviewLayoutModel();
    /**
     * Both LiveData fields are only ever set with postValue, so every method here can be called
     * from a background thread.
     */
    protected MutableLiveData<PreviewLayoutModel> mPreviewLiveData = new MutableLiveData<>();
    protected MutableLiveData<PreviewModel> mCurItemLiveData = new MutableLiveData<>();
    /**
     * Stays null until setCurDeviceInfo or initCurDeviceInfo runs; closeDevice and
     * changePreviewMode read it without a null check, so one of those must run first.
     */
    private PreviewModel mCurPreviewModel;

    public MutableLiveData<PreviewLayoutModel> getPreviewLiveData() {
        return mPreviewLiveData;
    }

    public MutableLiveData<PreviewModel> getCurItemLiveData() {
        return mCurItemLiveData;
    }

    /**
     * Switches the split layout, but a change that would hide already previewed streams is held
     * back behind the split dialog instead of being applied.
     */
    public void setPreviewMode(SplitMode mode){
        // Marks the coming layout change as click type 3 before anything is posted, and leaves
        // full screen because the grid is about to change.
        setClickType(3);
        mMainModel.setFullScreen(false);
        mMainModel.setShowSplitDialog(false);

        SplitMode preMode = mMainModel.getPreviewMode();
        // Only a move to a mode with a lower index can drop cells. For example, with a target
        // index of 2 and 3 streams previewed, the dialog opens and the target is stored; the mode
        // then waits for onSplitDialogConfirm or onSplitDialogCancle.
        if(mode.getIndex() < preMode.getIndex()){
            int previewedNum = PreviewLayoutModel.getPreviewedNum();
            if(previewedNum > mode.getIndex()) {
                mMainModel.setShowSplitDialog(true);
                mMainModel.setTargetPreviewMode(mode);
            } else {
                if(previewedNum > 0) {
                    List<PreviewModel> previewDatas = PreviewLayoutModel.getPreviewDatas();
                    // Walks the shared list backwards so that removing an entry does not shift
                    // entries not yet visited; previewed items keep their relative order.
                    for(int i = previewDatas.size() -1; i >=0; i--){
                        PreviewModel item = previewDatas.get(i);
                        if(item.isBlankItem()) {
                            previewDatas.remove(item);
                        }
                    }
                    // The blank cells are stripped first and then put back with addBlankItems,
                    // which happens only when something is previewed.
                    mPreviewLayoutModel.addBlankItems();
                }
                mPreviewLayoutModel.resetOtherItemData(mode);
                mMainModel.setPreviewMode(mode);
                mPreviewLiveData.postValue(mPreviewLayoutModel);
            }
        } else {
            mPreviewLayoutModel.resetOtherItemData(mode);
            mMainModel.setPreviewMode(mode);
            mPreviewLiveData.postValue(mPreviewLayoutModel);
        }
        // MainModel is posted on every branch, so the dialog flag set above also reaches
        // observers.
        postValue(mMainModel);
    }
    
    public void fullScreenToggle(){
        mMainModel.setFullScreen(!mMainModel.isFullScreen());
        postValue(mMainModel);
    }

    public void landScreenToggle(){
        mMainModel.setLandscreen(!mMainModel.isLandscreen());
        postValue(mMainModel);
    }

    public boolean isLandscreen() {
        return mMainModel.isLandscreen();
    }

    /**
     * Reads the "device_list" JSON and the "start_type" extra from a returned activity result, and
     * returns early on missing data or an empty string.
     */
    public void buildPreviewLists(ActivityResult activityResult) {
        if(activityResult.getData() == null) return;
        String deviceInfos = activityResult.getData().getStringExtra("device_list");
        if(StringUtils.isEmpty(deviceInfos)) return;

        List<DeviceBean> list = GsonUtils.fromJson(deviceInfos,
                GsonUtils.getListType(DeviceBean.class));
        List<PreviewModel> newDatas = changeDeviceInfo2PreviewModel(list);
        
        StartPreviewType type = (StartPreviewType) activityResult.getData()
                .getSerializableExtra("start_type");
        switch (type){
            case INSERT: {
                // INSERT puts only the first device into the clicked cell; any further devices in
                // the result are ignored.
                PreviewLayoutModel.getPreviewDatas().set(mPreviewLayoutModel.getClickPosition(),
                        newDatas.get(0));
                break;
            }
            case MERGE: {
                List<PreviewModel> datas = PreviewLayoutModel.getPreviewDatas();
                // MERGE keeps cells that were split-selected, clearing their flag, and resets
                // every other cell before the new devices are placed.
                for (PreviewModel data : datas) {
                    if(data.isSplitSelected()){
                        data.setSplitSelected(false);
                    } else {
                        data.reset();
                    }
                }

                // Each new device takes the first blank cell found at that moment, so devices fill
                // in list order; a device that finds no blank cell is not placed.
                for (PreviewModel newData : newDatas) {
                    int size = PreviewLayoutModel.getPreviewDatas().size();
                    for (int i = 0; i < size; i++) {
                        PreviewModel preItem = PreviewLayoutModel.getPreviewDatas().get(i);
                        if(preItem.isBlankItem()){
                            PreviewLayoutModel.getPreviewDatas().set(i, newData);
                            break;
                        }
                    }
                }

                break;
            }
            case ADD: {
                // ADD leaves existing cells untouched and only fills blank cells, in the same
                // first-blank order as MERGE.
                for (PreviewModel newData : newDatas) {
                    int size = PreviewLayoutModel.getPreviewDatas().size();
                    for (int i = 0; i < size; i++) {
                        PreviewModel preItem = PreviewLayoutModel.getPreviewDatas().get(i);
                        if(preItem.isBlankItem()){
                            PreviewLayoutModel.getPreviewDatas().set(i, newData);
                            break;
                        }
                    }
                }

                break;
            }
            case REPLACE: {
                // REPLACE moves the click position back to 0, resets every cell, then writes the
                // new devices over the cells from index 0 upward, one device per cell.
                mPreviewLayoutModel.setClickPosition(0);
                for (PreviewModel data : PreviewLayoutModel.getPreviewDatas()) {
                    data.reset();
                }
                int newDataCount = newDatas.size();
                for (int i = 0; i < newDataCount; i++) {
                    PreviewLayoutModel.getPreviewDatas().set(i, newDatas.get(i));
                }

                break;
            }
            default:
                break;
        }
        // The layout is posted for every start type, including ones that change nothing.
        mPreviewLiveData.postValue(mPreviewLayoutModel);
    }

    /**
     * Builds one PreviewModel per device in input order; a null list gives an empty result.
     */
    private List<PreviewModel> changeDeviceInfo2PreviewModel(List<DeviceBean> deviceBeans) {
        List<PreviewModel> result = new ArrayList<>();
        if (deviceBeans == null) return result;

        int deviceCount = deviceBeans.size();
        for (int i = 0; i < deviceCount; i++) {
            DeviceBean deviceBean = deviceBeans.get(i);
            // Uses the device's edge_ip as the stream host and falls back to MqttConfig.IP when it
            // is empty.
            String host = StringUtils.isEmpty(deviceBean.edge_ip) ? MqttConfig.IP
                    : deviceBean.edge_ip;
            String irUrl = "", visUrl = "";
            SourceMode mode = SourceMode.IR;
            // channel_type 0 gets both URLs and starts in IR mode. A value of 1 gets only the VIS
            // URL and starts in VIS mode. Any other value gets only the IR URL. Each URL is prefix
            // + host + channel path + device_id + "/1.flv".
            if (deviceBean.channel_type == Constants.CHANNEL_TYPE_ALL) {
                irUrl = MqttConfig.URL_PREFIX + host + MqttConfig.VEDIO_CH2
                        + deviceBean.device_id + "/1.flv";
                visUrl = MqttConfig.URL_PREFIX + host + MqttConfig.VEDIO_CH1
                        + deviceBean.device_id + "/1.flv";
            } else if(deviceBean.channel_type == Constants.CHANNEL_TYPE_VIS){
                visUrl = MqttConfig.URL_PREFIX + host + MqttConfig.VEDIO_CH1
                        + deviceBean.device_id + "/1.flv";
                mode = SourceMode.VIS;
            } else {
                irUrl = MqttConfig.URL_PREFIX + host + MqttConfig.VEDIO_CH2
                        + deviceBean.device_id + "/1.flv";
            }

            PreviewModel previewModel = new PreviewModel(mode, irUrl, visUrl, deviceBean.device_name,
                    deviceBean.device_position, deviceBean.device_ip, deviceBean.device_id,
                    deviceBean.channel_type);
            result.add(previewModel);
        }

        return result;
    }

    public void setCurDeviceInfo(PreviewModel curPreviewModel) {
        mCurPreviewModel = curPreviewModel;
        mCurItemLiveData.postValue(curPreviewModel);
    }

    public PreviewModel getCurDeviceInfo(){
        return  mCurPreviewModel;
    }

    /**
     * Keeps an existing selection and creates a NONE placeholder only when none exists; in either
     * case the item is posted again.
     */
    public void initCurDeviceInfo() {
        if(mCurPreviewModel == null){
            mCurPreviewModel = new PreviewModel(SourceMode.NONE);
        }
        mCurItemLiveData.postValue(mCurPreviewModel);
    }

    public void setClickPosition(int position){
        mPreviewLayoutModel.setClickPosition(position);
    }

    public void setClickType(int clickType){
        mPreviewLayoutModel.setClickType(clickType);
    }

    /**
     * Applies the stored target mode to both models, keeps only the split-selected cells (clearing
     * their flag), removes the rest back to front, and fills the remaining space with blank cells.
     */
    public void onSplitDialogConfirm() {
        mMainModel.setShowSplitDialog(false);
        mMainModel.setPreviewMode(mMainModel.getTargetPreviewMode());
        mPreviewLayoutModel.setPreviewMode(mMainModel.getTargetPreviewMode());

        List<PreviewModel> previewDatas = PreviewLayoutModel.getPreviewDatas();
        for (int i = previewDatas.size() -1; i >=0; i--) {
            PreviewModel item = previewDatas.get(i);
            if(item.isSplitSelected()){
                item.setSplitSelected(false);
            } else {
                previewDatas.remove(item);
            }
        }
        mPreviewLayoutModel.addBlankItems();
        mPreviewLiveData.postValue(mPreviewLayoutModel);
        postValue(mMainModel);
    }

    /**
     * On cancel, the target falls back to the current mode and all selection flags are cleared;
     * the cell list is unchanged, so only MainModel is posted.
     */
    public void onSplitDialogCancle() {
        mMainModel.setShowSplitDialog(false);
        mMainModel.setTargetPreviewMode(mMainModel.getPreviewMode());

        List<PreviewModel> previewDatas = PreviewLayoutModel.getPreviewDatas();
        for (int i = 0, size = previewDatas.size(); i < size; i++) {
            PreviewModel item = previewDatas.get(i);
            item.setSplitSelected(false);
        }
        postValue(mMainModel);
    }

    /**
     * Records click type 1, resets the current item object in place, and reposts the layout so the
     * grid redraws it.
     */
    public void closeDevice() {
        setClickType(1);
        mCurPreviewModel.reset();
        mPreviewLiveData.postValue(mPreviewLayoutModel);
    }

    /**
     * Does nothing when the mode is already set; otherwise it flags the source change so the cell
     * can pick up the new stream.
     */
    public void changePreviewMode(SourceMode mode) {
        if(mCurPreviewModel.getMode() == mode) return;

        mCurPreviewModel.setMode(mode);
        mCurPreviewModel.setSourceChanged(true);
        mPreviewLiveData.postValue(mPreviewLayoutModel);
    }

    /**
     * Only grows the split mode, and only when more streams are previewed than the current mode's
     * index allows.
     */
    public void autoChangeSplitMode() {
        int previewedNum = PreviewLayoutModel.getPreviewedNum();
        SplitMode preMode = mMainModel.getPreviewMode();
        if(previewedNum <= preMode.getIndex()) return;

        // From SINGLE it jumps straight to FOUR when the count exceeds TWO's index, and otherwise
        // to TWO; from TWO it moves only to FOUR.
        if(preMode == SplitMode.SINGLE) {
            mMainModel.setPreviewMode(
                    previewedNum > SplitMode.TWO.getIndex() ? SplitMode.FOUR: SplitMode.TWO
            );
        } else if(preMode == SplitMode.TWO
                && previewedNum > SplitMode.TWO.getIndex()){
            mMainModel.setPreviewMode(SplitMode.FOUR);
        }

        // Runs even when neither branch changed the mode, so the layout model is always synced to
        // the current mode before the post.
        mPreviewLayoutModel.setPreviewMode(mMainModel.getPreviewMode());
        postValue(mMainModel);
    }

    public void setShowControlLayout(boolean show) {
        mMainModel.setShowControlView(show);
        postValue(mMainModel);
    }

    public boolean isShowControlLayout() {
        return mMainModel.isShowControlView();
    }

    /**
     * Publishes code 10007 on MS_CONTROL with a JSON body of the username and token; the reply
     * with the same code is handled in handlerMqttMsg.
     */
    public void sendLogoutRequest() {
        BaseMqttBean baseReq = new BaseMqttBean(MqttConfig.AskCode.LOGOUT, MqttConfig.getSequence(),
                AppSettingManager.getUserName(), "");
        HashMap<String, String> map = new HashMap<>();
        map.put("username", AppSettingManager.getUserName());
        map.put("token", AppSettingManager.getUserToken());
        baseReq.message = GsonUtils.toJson(map);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, baseReq);
    }

    public void sendTokenToServer(String token, boolean state) {
        PushUtils.sendTokenInfo(token, state);
    }

    public String getNoticeNumStr() {
        // Counts of 100 or more are capped in the display as "99+".
        if (NotificationUtils.getUnReadNoticeNum() < Constants.MAX_NOTICE_NUM) {
            return String.valueOf(NotificationUtils.getUnReadNoticeNum());
        } else {
            return "99+";
        }
    }

    /**
     * Stores a brand code (0 to 3) for the provider that was started. ROMs that match no provider
     * report an empty token with the state false.
     */
    public void initPush(){
        if (RomUtils.isHuawei()) {
            initHwPushToken();
            AppSettingManager.setPushBrand(0);
        } else if (RomUtils.isXiaomi()) {
            initXMRegId();
            AppSettingManager.setPushBrand(1);
        } else if (RomUtils.isOppo()) {
            initOppoPush();
            AppSettingManager.setPushBrand(2);
        } else if (RomUtils.isVivo()) {
            initVivoPush();
            AppSettingManager.setPushBrand(3);
        } else {
            sendTokenToServer("", false);
        }
    }

    /**
     * 首先从本地获取 token 参数
     * 如果本地 token 为空，则通过 HmsInstanceId.getToken(appId,"HCM"); 获取 token
     * 并上报到服务器
     */
    public void initHwPushToken() {
        // 完成华为 token 业务的初始化
        if (!TextUtils.isEmpty(AppSettingManager.getPushToken())) {
            // A token already stored locally is reported again with the current push switch, and
            // the provider is not asked for a new one.
            sendTokenToServer(AppSettingManager.getPushToken(),
                    AppSettingManager.isPushSwitch());
        } else {
            // The token request runs on a cached pool thread, off the calling thread. A token is
            // reported and stored only when it is non-empty; an ApiException is only logged.
            ThreadUtils.getCachedPool().execute(() -> {
                try {
                    String appId = Utils.getApp().getPackageName();
                    String pushToken = HmsInstanceId.getInstance(Utils.getApp())
                            .getToken(appId, "HCM");
                    Log.i("MainViewModel", "get token: " + pushToken);
                    if (!TextUtils.isEmpty(pushToken)) {
                        sendTokenToServer(pushToken, AppSettingManager.isPushSwitch());
                        AppSettingManager.setPushToken(pushToken);
                    }
                } catch (ApiException e) {
                    Log.e("MainViewModel", "get token failed, " + e);
                }
            });

        }
    }

    /**
     * 初始化小米推送
     */
    public void initXMRegId() {
        // Registers with the Xiaomi push client, then routes the SDK's log output to Logcat under
        // the "XMPush" tag.
        MiPushClient.registerPush(Utils.getApp(), "YOUR_XIAOMI_APP_ID",
                "YOUR_XIAOMI_APP_KEY");
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }
            @Override
            public void log(String message, Throwable exception) {
                Log.d("XMPush", message, exception);
            }
            @Override
            public void log(String message) {
                Log.d("XMPush", message);
            }
        };
        Logger.setLogger(Utils.getApp(), newLogger);
    }

    /**
     * 初始化 OPush 业务
     */
    private void initOppoPush() {
        // The notification channel is created before the OPPO push SDK is initialized, so on API
        // 26 and above notifications have a channel to post to.
        createNotificationChannel();

        HeytapPushManager.init(Utils.getApp(), true);
        // 注册
        HeytapPushManager.register(Utils.getApp(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET",
                new ICallBackResultService() {
                    @Override
                    public void onRegister(int responseCode, String regId) {
                        Log.d("Opush", "regId:" + regId + " code:" + responseCode);
                        // An empty regId triggers another getRegister request. A non-empty one is
                        // stored first and then reported with the current push switch.
                        if (TextUtils.isEmpty(regId)) {
                            HeytapPushManager.getRegister();
                        } else {
                            AppSettingManager.setPushToken(regId);
                            PushUtils.sendTokenInfo(regId, AppSettingManager.isPushSwitch());
                        }
                    }

                    @Override
                    public void onUnRegister(int responseCode) {

                    }

                    @Override
                    public void onGetPushStatus(int responseCode, int status) {

                    }

                    @Override
                    public void onGetNotificationStatus(int responseCode, int status) {

                    }

                    @Override
                    public void onSetPushTime(int responseCode, String pushTime) {

                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    /**
     * 初始化 VivoPush 业务
     */
    private void initVivoPush() {
        // An initialization failure is only printed; turnOnPush still runs afterward.
        try {
            long s = System.currentTimeMillis();
            PushConfig config = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient.getInstance(Utils.getApp()).initialize(config);
            Log.d("vPush", "init time:" + (System.currentTimeMillis() - s));
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        // 打开push开关
        PushClient.getInstance(Utils.getApp()).turnOnPush(new IPushActionListener() {
            // Only state 0 moves on to fetching the regId; any other state ends the flow with
            // nothing reported.
            @Override
            public void onStateChanged(int state) {
                // 0代表成功
                if (state == 0) {
                    // 获取regid
                    getVivoRegId();
                }
            }
        });
    }

    /**
     * 获取 vivo push 的 regId
     */
    private void getVivoRegId() {
        // A non-empty regId is reported and then stored as the push token; onFail does nothing.
        PushClient.getInstance(Utils.getApp()).getRegId(new IPushQueryActionListener() {
            @Override
            public void onSuccess(String regId) {
                Log.d("vPush", "regId:" + regId);
                if (!TextUtils.isEmpty(regId)) {
                    sendTokenToServer(regId, AppSettingManager.isPushSwitch());
                    AppSettingManager.setPushToken(regId);
                }
            }

            @Override
            public void onFail(Integer errorCode) {

            }
        });
    }

    private boolean isPushTokenExist(){
        if (!TextUtils.isEmpty(AppSettingManager.getPushToken())) {
            sendTokenToServer(AppSettingManager.getPushToken(), AppSettingManager.isPushSwitch());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ignores events whose data is not a BaseMqttBean. A 10007 event disconnects MQTT, clears the
     * stored user info and relaunches the app, in that order.
     */
    public void handlerMqttMsg(Event event) {
        if(!(event.data instanceof BaseMqttBean)) return;

        if(event.code == MqttConfig.AskCode.LOGOUT) {
            MqttHelper.Companion.init().unSubscribeAndDisconnect();
            AppSettingManager.clearUserInfo();
            AppUtils.relaunchApp(true);
        }
    }

    /**
     * Does nothing below API 26, since notification channels exist only from that level on.
     */
    private void createNotificationChannel() {
        // 在API>=26的时候，创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = StringUtils.getString(R.string.channel_name);
            String description = StringUtils.getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel is built with default importance and then raised to high with
            // setImportance before it is registered.
            NotificationChannel channel = new NotificationChannel("230830", name, importance);
            channel.setDescription(description);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.enableLights(true);
            // 注册通道
            NotificationManager notificationManager = Utils.getApp()
                    .getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
