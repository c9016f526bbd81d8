/*
 * Runs the home screen: a split-view device preview grid, a side drawer showing the signed-in
 * user, and a control bar for landscape mode, all drawn from the MainModel that MainViewModel
 * publishes. Clicks, preview item taps and back presses go to the view model, and
 * onViewModelChanged then reapplies split mode, full-screen state, control bar, split dialog and
 * orientation from the new model. Two LiveData observers keep the device info panel and the source
 * and close buttons in step with the selected preview. EventBus handlers update the alarm badge,
 * the 4K prompt and the logout flow. One hide runnable is shared by every path that shows the
 * landscape control bar, and each path removes it before posting it again so the 10-second timer
 * restarts.
 */
package com.valvatec.main.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.config.Constants;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.model.Event;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.common.service.MQTTService;
import com.valvatec.common.view.CommonDialog;
import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.LoginBean;
import com.valvatec.main.databinding.ActivityMainBinding;
import com.valvatec.main.enums.SourceMode;
import com.valvatec.main.enums.SplitMode;
import com.valvatec.main.model.PreviewModel;
import com.valvatec.main.ui.customView.HD4KDialog;
import com.valvatec.main.ui.customView.PreviewGroupLayout;
import com.valvatec.main.ui.customView.PreviewItemView;
import com.valvatec.main.ui.customView.ScreenSplitDialog;
import com.valvatec.main.ui.device.DeviceListActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity
        extends BaseActivity<MainModel, ActivityMainBinding, MainViewModel>
        implements View.OnClickListener {
    private String TAG = "MainActivity";
    private ScreenSplitDialog mScreenSplitDialog;
    /**
     * Time of the last accepted open-device tap. The "+" icon on a preview slot and the
     * open_device button share it, so both are debounced together with a 1000 ms window.
     */
    private long mLastOpenDeviceTime;
    /**
     * Set only after the user confirms logout while a push token exists. An event with code 507
     * and data 70002 sends the logout request only while this is true, and a 506 failure clears
     * it.
     */
    private boolean isLogout = false;
    private CommonDialog mLogoutDialog;
    private HD4KDialog mHD4KDialog;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Declared as a field because the Activity Result API requires registration before the
     * activity is started. A result other than RESULT_OK is ignored, so backing out of the device
     * list leaves the preview slots unchanged.
     */
    private final ActivityResultLauncher<Intent> mActivityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    mViewModel.buildPreviewLists(result);
                }
            });

    /**
     * Registers the preview layout as a lifecycle observer so it follows this activity's
     * lifecycle. It then parses the stored user info JSON into a LoginBean to fill the drawer's
     * name and mobile fields, sets up the current device info and push, and finally starts
     * MQTTService so the logged-in session's MQTT link runs in a foreground service.
     */
    @Override
    protected void initData() {
        //使预览界面监听生命周期
        getLifecycle().addObserver(mViewBinding.mainContent.previewLayout);
        LoginBean loginBean = GsonUtils.fromJson(AppSettingManager.getUserInfo(), LoginBean.class);
        mViewBinding.tvPersonName.setText(loginBean.user.user_true_name);
        mViewBinding.tvPersonMobile.setText(loginBean.user.user_mobile);
        mViewModel.initCurDeviceInfo();
        mViewModel.initPush();
        startService(new Intent(this, MQTTService.class));
    }

    /**
     * Reapplies the whole model on every change instead of only the field that changed. The
     * control bar is visible only when the screen is landscape and the show flag is set, and each
     * time that holds, a hide is posted 10000 ms later. Orientation is requested last, after the
     * views are updated.
     */
    @Override
    protected void onViewModelChanged(MainModel model) {
        mViewBinding.mainContent.previewLayout.setFullScreen(model.isFullScreen());
        mViewBinding.mainContent.previewLayout.setPreviewMode(model.getPreviewMode());
        //横屏模式下显示右边栏，10秒后自动收起
        if (model.isLandscreen() && model.isShowControlView()) {
            ThreadUtils.getMainHandler().removeCallbacks(mHideControlRunnable);
            ThreadUtils.getMainHandler().postDelayed(mHideControlRunnable, 10000);
            mViewBinding.mainContent.controlLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.mainContent.controlLayout.setVisibility(View.GONE);
        }
        changeSplitIndicator(model.getPreviewMode(), model.isFullScreen());
        showOrHideSplitDialog(model.isShowSplitDialog());
        setRequestedOrientation(model.isLandscreen() ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Hides the bar by clearing the model flag, so the hide goes through onViewModelChanged rather
     * than touching the view directly.
     */
    private final Runnable mHideControlRunnable = () -> mViewModel.setShowControlLayout(false);

    //改变分屏指示和大小屏按钮状态
    private void changeSplitIndicator(SplitMode splitMode, boolean isFullScreen) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.mainContent.tabSplit.getLayoutParams();
        mViewBinding.mainContent.previewSingel.setSelected(splitMode == SplitMode.SINGLE);
        mViewBinding.mainContent.previewTwo.setSelected(splitMode == SplitMode.TWO);
        mViewBinding.mainContent.previewFour.setSelected(splitMode == SplitMode.FOUR);
        if (splitMode == SplitMode.SINGLE) {
            layoutParams.leftToLeft = R.id.preview_singel;
            layoutParams.rightToRight = R.id.preview_singel;
        } else if (splitMode == SplitMode.TWO) {
            layoutParams.leftToLeft = R.id.preview_two;
            layoutParams.rightToRight = R.id.preview_two;
        } else if (splitMode == SplitMode.FOUR) {
            layoutParams.leftToLeft = R.id.preview_four;
            layoutParams.rightToRight = R.id.preview_four;
        }
        mViewBinding.mainContent.tabSplit.setLayoutParams(layoutParams);
        mViewBinding.mainContent.previewToggle.setEnabled(splitMode != SplitMode.SINGLE);
        mViewBinding.mainContent.previewToggle.setAlpha(splitMode == SplitMode.SINGLE ? 0.3f : 1f);
        mViewBinding.mainContent.previewToggle.setSelected(isFullScreen);
        mViewBinding.mainContent.previewToggle.setText(isFullScreen ? com.valvatec.strings.R.string.small_screen : com.valvatec.strings.R.string.big_screen);
    }

    //切换分屏&底部会出现弹窗
    private void showOrHideSplitDialog(boolean isChange) {
        // The dialog is created once, on first use, and its cancel and confirm buttons go straight
        // to the view model.
        if (mScreenSplitDialog == null) {
            mScreenSplitDialog = new ScreenSplitDialog(this, new DialogBtnListener() {
                @Override
                public void onCancel() {
                    mViewModel.onSplitDialogCancle();
                }

                @Override
                public void onConfirm() {
                    mViewModel.onSplitDialogConfirm();
                }
            }, ScreenSplitDialog.TYPE_SPLIT);
        }
        if (isChange) {
            // Shows the pending target split mode. If the LiveData holds no model yet, it falls
            // back to FOUR, which is also MainModel's default.
            MainModel mainModel = mViewModel.getMutableLiveData().getValue();
            mScreenSplitDialog.showWithPreviewMode(mainModel != null ? mainModel.getTargetPreviewMode() : SplitMode.FOUR);
        } else {
            mScreenSplitDialog.dismiss();
        }
    }

    @Override
    protected void initListener() {
        mViewBinding.mainContent.previewLayout.setOnItemSelectedListener(new PreviewGroupLayout.OnItemSelectedListener() {
            /**
             * 预览窗口点击事件
             * @param alreadySelected 正在操作的窗口是否已经是选择的窗口
             */
            @Override
            public void onItemSelected(PreviewItemView previewItemView, int clickPosition, boolean alreadySelected) {
                mViewModel.setClickPosition(clickPosition);
                mViewModel.setClickType(2);
                mViewModel.setCurDeviceInfo(previewItemView.getModel());
                if (mViewModel.isLandscreen()) {
                    ThreadUtils.getMainHandler().removeCallbacks(mHideControlRunnable);
                    if (alreadySelected && mViewModel.isShowControlLayout()) {
                        mViewModel.setShowControlLayout(false);
                    } else {
                        mViewModel.setShowControlLayout(true);
                        ThreadUtils.getMainHandler().postDelayed(mHideControlRunnable, 10000);
                    }
                }
            }

            /**
             * 未选择设备情况下窗口上的开启设备按钮
             * @param clickPosition 窗口的下标
             */
            @Override
            public void onOpenIconClicked(int clickPosition) {
                long now = System.currentTimeMillis();
                // Ignores a tap within 1000 ms of the last accepted open. Math.abs also rejects a
                // tap when the clock has moved backwards by less than a second.
                if (Math.abs(now - mLastOpenDeviceTime) < 1000) {
                    return;
                }
                //点击+号时强制把右边栏隐藏
                mViewBinding.mainContent.controlLayout.setVisibility(View.GONE);
                mLastOpenDeviceTime = now;
                mViewModel.setClickPosition(clickPosition);
                mViewModel.setClickType(2);
                Intent intent = new Intent(MainActivity.this, DeviceListActivity.class);
                // Sends the slot index so the result can fill that slot. The open_device button
                // instead uses click type 0 and sends no position.
                intent.putExtra("click_position", clickPosition);
                mActivityLauncher.launch(intent);
            }

            /**
             * 切换横屏右边栏
             */
            @Override
            public void onShowOrHideControl() {
                // Toggles based on the bar's actual visibility rather than the model flag, so it
                // still works after the "+" icon has hidden the view directly. It only acts in
                // landscape.
                if (mViewModel.isLandscreen()) {
                    ThreadUtils.getMainHandler().removeCallbacks(mHideControlRunnable);
                    if (mViewBinding.mainContent.controlLayout.getVisibility() == View.VISIBLE) {
                        mViewModel.setShowControlLayout(false);
                    } else {
                        ThreadUtils.getMainHandler().postDelayed(mHideControlRunnable, 10000);
                        mViewModel.setShowControlLayout(true);
                    }
                }
            }
        });

        //预览数据选择改变
        mViewModel.getPreviewLiveData().observe(this, previewLayoutModel -> {
            PreviewModel previewModel = previewLayoutModel.getSelectedPreviewMode();
            if (previewModel == null || previewModel.isBlankItem()) {
                mViewBinding.mainContent.closeDevice.setEnabled(false);
                mViewBinding.mainContent.closeDevice.setAlpha(0.3f);
            } else {
                mViewBinding.mainContent.closeDevice.setEnabled(true);
                mViewBinding.mainContent.closeDevice.setAlpha(1f);
            }
            mViewModel.setCurDeviceInfo(previewModel);
            mViewBinding.mainContent.previewLayout.notifyDataChanged(previewLayoutModel.getSplitMode());
            mViewModel.autoChangeSplitMode();
        });

        // The device info panel appears only in portrait, and only for a non-null, non-blank item.
        // The source buttons depend on device type: type 0 enables both, with selection following
        // the item's mode; type 1 allows only visible light; type 2 allows only IR. Any other type
        // leaves the source buttons as they were.
        mViewModel.getCurItemLiveData().observe(this, previewModel -> {
            //横屏模式下不显示设备信息
            if (!mViewModel.isLandscreen()) {
                //显示界面右上角的设备信息
                if (previewModel == null || previewModel.isBlankItem()) {
                    mViewBinding.mainContent.deviceInfoContent.setVisibility(View.GONE);
                } else {
                    mViewBinding.mainContent.deviceInfoContent.setVisibility(View.VISIBLE);
                    mViewBinding.mainContent.deviceName.setText(previewModel.getName());
                    mViewBinding.mainContent.deviceAddress.setText(previewModel.getAddress());
                    mViewBinding.mainContent.deviceNum.setText(StringUtils.getString(com.valvatec.strings.R.string.device_num, previewModel.getId()));
                    updateCurDeviceIpTv(previewModel);
                }
            } else {
                mViewBinding.mainContent.deviceInfoContent.setVisibility(View.GONE);
            }
            if (previewModel == null || previewModel.isBlankItem()) {
                mViewBinding.mainContent.switchSourceBg.setEnabled(false);
                mViewBinding.mainContent.sourceVl.setEnabled(false);
                mViewBinding.mainContent.sourceIr.setEnabled(false);
                mViewBinding.mainContent.sourceIr.setSelected(false);
                mViewBinding.mainContent.sourceVl.setSelected(false);
                mViewBinding.mainContent.closeDevice.setEnabled(false);
                mViewBinding.mainContent.closeDevice.setAlpha(0.3f);
                mViewBinding.mainContent.btn4k.setVisibility(View.GONE);
            } else {
                // The 4K button is shown only when the current item reports is4k.
                mViewBinding.mainContent.btn4k.setVisibility(previewModel.is4k() ? View.VISIBLE : View.GONE);
                mViewBinding.mainContent.closeDevice.setEnabled(true);
                mViewBinding.mainContent.closeDevice.setAlpha(1f);
                if (previewModel.getDeviceType() == Constants.CHANNEL_TYPE_ALL) {
                    mViewBinding.mainContent.switchSourceBg.setEnabled(true);
                    mViewBinding.mainContent.sourceVl.setEnabled(true);
                    mViewBinding.mainContent.sourceIr.setEnabled(true);
                    mViewBinding.mainContent.sourceIr.setSelected(previewModel.getMode() == SourceMode.IR);
                    mViewBinding.mainContent.sourceVl.setSelected(previewModel.getMode() == SourceMode.VIS);
                } else if (previewModel.getDeviceType() == Constants.CHANNEL_TYPE_VIS) {
                    mViewBinding.mainContent.switchSourceBg.setEnabled(false);
                    mViewBinding.mainContent.sourceVl.setEnabled(true);
                    mViewBinding.mainContent.sourceIr.setEnabled(false);
                    mViewBinding.mainContent.sourceVl.setSelected(true);
                    mViewBinding.mainContent.sourceIr.setSelected(false);
                } else if (previewModel.getDeviceType() == 2) {
                    mViewBinding.mainContent.switchSourceBg.setEnabled(false);
                    mViewBinding.mainContent.sourceVl.setEnabled(false);
                    mViewBinding.mainContent.sourceIr.setEnabled(true);
                    mViewBinding.mainContent.sourceVl.setSelected(false);
                    mViewBinding.mainContent.sourceIr.setSelected(true);
                }
            }
        });
    }

    //更新设备IP显示
    private void updateCurDeviceIpTv(PreviewModel previewModel) {
        // NORMAL and FAIL both show the IP, and DISCONNECTED shows the disconnect time instead.
        // Any other state leaves the text as it was.
        switch (previewModel.getVideoState()) {
            case NORMAL:
                mViewBinding.mainContent.deviceNum.setVisibility(View.VISIBLE);
                mViewBinding.mainContent.deviceIp.setText(StringUtils.getString(com.valvatec.strings.R.string.device_ip, previewModel.getIp()));
                break;
            case DISCONNECTED:
                mViewBinding.mainContent.deviceIp.setText(StringUtils.getString(com.valvatec.strings.R.string.disconnect_time, previewModel.getDisconnectTime()));
                break;
            case FAIL:
                mViewBinding.mainContent.deviceIp.setText(StringUtils.getString(com.valvatec.strings.R.string.device_ip, previewModel.getIp()));
                break;
        }
    }

    @Override
    protected ActivityMainBinding inflateViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    private long mLastBackPressTime;

    /**
     * In landscape, the first press hides the control bar and the next press returns to portrait.
     * In portrait, an open drawer is closed first. Otherwise two presses within 1000 ms exit the
     * app.
     */
    @Override
    public void onBackPressed() {
        if (mViewModel.isLandscreen()) {
            if (mViewModel.isShowControlLayout()) {
                mViewModel.setShowControlLayout(false);
            } else {
                mViewModel.landScreenToggle();
            }
        } else {
            if (mViewBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                mViewBinding.drawerLayout.closeDrawer(Gravity.START);
            } else {
                long now = System.currentTimeMillis();
                if (Math.abs(now - mLastBackPressTime) < 1000) {
                    AppUtils.exitApp();
                } else {
                    ToastUtils.showShort(com.valvatec.strings.R.string.exit_tips);
                }
                // The timestamp is updated on every press, not only on the first. With presses at
                // 0, 1500 and 2200 ms, the first two show the toast (1500 is not under 1000) and
                // the third exits (700 ms gap).
                mLastBackPressTime = now;
            }
        }
    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAlarmMessage(AlarmEventBean alarmEvent) {
        // Alarms that arrive while the activity is not resumed are neither counted nor shown in
        // the warning view. onResume refreshes the badge when the user returns.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            updateNoticeNum();
            mViewBinding.mainContent.warningView.show(alarmEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        // Dispatches on the integer event code. Codes not listed here are ignored.
        switch (event.code) {
            case MqttConfig.MQTT_PUBLISH_LOG_OUT:
                if (event.data instanceof Integer && (int) event.data == MqttConfig.AskCode.PUSH_BIND) {
                    if (isLogout) {
                        mViewModel.sendLogoutRequest();
                    }
                }
                break;
            case Constants.EVENT_CODE_VIDEO_SIZE_CHANGED:
                // The event data is cast to PreviewModel without a type check.
                PreviewModel previewModel = (PreviewModel) event.data;
                // The prompt shows, with its "don't show again" checkbox, only if the user has not
                // opted out and the reporting item is both 4K and selected.
                if (!AppSettingManager.isNotprompting4k() && previewModel.is4k() && previewModel.isSelected()) {
                    show4kDialog(true);
                }
                // The 4K button and IP text are refreshed from the current device, which may be a
                // different item from the one in the event.
                PreviewModel curDeviceInfo = mViewModel.getCurDeviceInfo();
                mViewBinding.mainContent.btn4k.setVisibility(curDeviceInfo.is4k() ? View.VISIBLE : View.GONE);
                updateCurDeviceIpTv(curDeviceInfo);
                break;
            case Constants.EVENT_CODE_VIDEO_DISCONNECT:
                updateCurDeviceIpTv(mViewModel.getCurDeviceInfo());
                break;
            case MqttConfig.MQTT_PUBLISH_FAIL:
                // On data 10007 or 70002, shows the logout failure toast and resets isLogout so a
                // later 507 event does not send a logout request.
                if (event.data instanceof Integer && ((int) event.data == MqttConfig.AskCode.LOGOUT || (int) event.data == MqttConfig.AskCode.PUSH_BIND)) {
                    ToastUtils.showShort(com.valvatec.strings.R.string.logout_fail);
                    isLogout = false;
                }
                //提示后继续交给ViewModel处理
            case MqttConfig.AskCode.LOGOUT:
                mViewModel.handlerMqttMsg(event);
                break;
        }
    }

    //4K视频需要弹框提醒
    private void show4kDialog(boolean showNoTipCheckbox) {
        // The dialog is created once and reused. A call while it is already showing does nothing,
        // so repeated 3840 events do not stack dialogs. The automatic prompt shows the checkbox;
        // the manual btn_4k tap does not.
        if (mHD4KDialog == null) {
            mHD4KDialog = new HD4KDialog(this);
        }
        if (mHD4KDialog.isShowing()) {
            return;
        }
        mHD4KDialog.show(showNoTipCheckbox);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, which covers alarms that were skipped while paused.
        updateNoticeNum();
    }

    //更新报警数量显示
    private void updateNoticeNum() {
        // The badge is hidden only when the count string equals "0"; any other value, including
        // null, shows it.
        if (StringUtils.equals("0", mViewModel.getNoticeNumStr())) {
            mViewBinding.mainContent.noticeNumTv.setVisibility(View.GONE);
        } else {
            mViewBinding.mainContent.noticeNumTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes by view id, with one branch per clickable control.
        int id = v.getId();
        //显示抽屉
        if (id == R.id.menu_btn) {
            mViewBinding.drawerLayout.openDrawer(Gravity.START);
        }
        //查看通知
        else if (id == R.id.notice_btn) {
            ARouter.getInstance().build(RouterPath.ALARM_LIST_ACTIVITY).navigation();
        }
        //退出登陆
        else if (id == R.id.tv_logout) {
            showLogoutDialog();
        }
        //进入个人信息
        else if (id == R.id.tv_person_info) {
            ARouter.getInstance().build(RouterPath.PERSON_INFO_ACTIVITY).navigation();
        }
        //进入设置界面
        else if (id == R.id.tv_setting) {
            ARouter.getInstance().build(RouterPath.SETTINGS_ACTIVITY).navigation();
        }
        //关于
        else if (id == R.id.tv_about) {
            ARouter.getInstance().build(RouterPath.ABOUT_ACTIVITY).navigation();
        }
        //横竖屏切换
        else if (id == R.id.ic_back_btn || id == R.id.change_oritation) {
            // Cancels any pending hide first. When leaving portrait, the bar flag is set before
            // the toggle so the bar is showing on entry to landscape.
            ThreadUtils.getMainHandler().removeCallbacks(mHideControlRunnable);
            if (!mViewModel.isLandscreen()) {
                mViewModel.setShowControlLayout(true);
            }
            mViewModel.landScreenToggle();
        }
        //进入设备列表选择设备
        else if (id == R.id.open_device) {
            long now = System.currentTimeMillis();
            // Shares the 1000 ms debounce with the "+" icon through mLastOpenDeviceTime.
            if (Math.abs(now - mLastOpenDeviceTime) < 1000) {
                return;
            }
            mLastOpenDeviceTime = now;
            mViewModel.setClickType(0);
            mActivityLauncher.launch(new Intent(MainActivity.this, DeviceListActivity.class));
        }
        //切换为SINGLE分屏
        else if (id == R.id.preview_singel) {
            mViewModel.setPreviewMode(SplitMode.SINGLE);
        }
        //切换为TWO分屏
        else if (id == R.id.preview_two) {
            mViewModel.setPreviewMode(SplitMode.TWO);
        }
        //切换为FOUR分屏
        else if (id == R.id.preview_four) {
            mViewModel.setPreviewMode(SplitMode.FOUR);
        }
        //点击大屏/小屏
        else if (id == R.id.preview_toggle) {
            mViewModel.fullScreenToggle();
        }
        //关闭设备
        else if (id == R.id.close_device) {
            mViewModel.closeDevice();
        }
        //视频源切换可见光
        else if (id == R.id.source_vl) {
            mViewModel.changePreviewMode(SourceMode.VIS);
        }
        //视频源切换红外
        else if (id == R.id.source_ir) {
            mViewModel.changePreviewMode(SourceMode.IR);
        }
        //4k弹框
        else if (id == R.id.btn_4k) {
            show4kDialog(false);
        }
        //打开个人信息页面
        else if (id == R.id.img_person_photo || id == R.id.tv_person_name) {
            ARouter.getInstance().build(RouterPath.PERSON_INFO_ACTIVITY).navigation();
        }
    }

    /**
     * The dialog is built once and reused on later calls. Without a stored push token, confirming
     * sends the logout request at once. With a token, it sends that token to the server with false
     * and sets isLogout; the logout request then waits for a 507 event carrying data 70002.
     */
    private void showLogoutDialog() {
        if (mLogoutDialog == null) {
            mLogoutDialog = new CommonDialog(this)
                    .setTitle(getString(com.valvatec.strings.R.string.logout_tips))
                    .setCallBack(new DialogBtnListener() {
                        @Override
                        public void onCancel() {
                            mLogoutDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            mLogoutDialog.dismiss();
                            if (!TextUtils.isEmpty(AppSettingManager.getPushToken())) {
                                isLogout = true;
                                mViewModel.sendTokenToServer(AppSettingManager.getPushToken(), false);
                            } else {
                                mViewModel.sendLogoutRequest();
                            }
                        }
                    });
        }
        mLogoutDialog.show();
    }
}
