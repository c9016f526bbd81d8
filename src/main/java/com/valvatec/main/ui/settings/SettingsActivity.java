/*
 * Shows the settings screen with push, alarm sound and vibration switches, passes the user's
 * toggles to SettingsVM, and redraws the switches whenever the model changes. On start it loads
 * the stored settings and, if notifications are turned off, shows a dialog that leads to the app's
 * system details page. It listens for EventBus events only while resumed. A push-setting reply is
 * handed to the view model, and a network error puts the switch back to the stored push value.
 */
package com.valvatec.main.ui.settings;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.model.Event;
import com.valvatec.common.utils.NotificationUtils;
import com.valvatec.common.view.CommonDialog;
import com.valvatec.main.databinding.ActivitySettingsBinding;
import com.valvatec.strings.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName:SettingsActivity
 * @Description: 设置界面
 */

@Route(path = RouterPath.SETTINGS_ACTIVITY)
public class SettingsActivity extends BaseActivity<SettingsModel, ActivitySettingsBinding, SettingsVM> implements View.OnClickListener {

    /**
     * Built on the first showPermissionDialog call and reused after that, so later calls show the
     * same dialog instance.
     */
    private CommonDialog mCommonDialog;


    @Override
    protected ActivitySettingsBinding inflateViewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void initData() {
        // Fills the model from stored settings before the permission check, so the switches start
        // from saved values.
        mViewModel.initModel();
        if(!NotificationUtils.isNotificationsEnabled()){
            showPermissionDialog();
        }
    }

    @Override
    protected void initListener() {
        // setChecked from code also fires this listener, so the isPressed check lets only real
        // touches reach the view model; without it, a network-error revert would send a new
        // request.
        mViewBinding.pushSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                mViewModel.setIsPush(isChecked);
            }
        });

        // Sound and vibration are saved at once by the view model, unlike push, which waits for a
        // reply.
        mViewBinding.alarmSoundSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                mViewModel.setIsAlarmSound(isChecked);
            }
        });

        mViewBinding.alarmVibrationSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                mViewModel.setIsVibration(isChecked);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        // Events that arrive while the screen is not resumed are dropped. A push reply received
        // then never commits the requested value.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        // 70002: MQTT reply to the push setting; 506: network error
        if (event.code == MqttConfig.AskCode.PUSH_BIND) {
            mViewModel.handlerMqttMsg(event);
        } else if (event.code == MqttConfig.MQTT_PUBLISH_FAIL) {
            // The stored value is still the last one the server confirmed, because the view model
            // saves push only after a matching reply.
            mViewBinding.pushSwitchBtn.setChecked(AppSettingManager.isPushSwitch());
            ToastUtils.showShort(R.string.net_error);
        }
    }

    @Override
    protected void onViewModelChanged(SettingsModel settingsModel) {
        // The three switches are redrawn from the model, which starts from the stored settings.
        mViewBinding.pushSwitchBtn.setChecked(settingsModel.isPush);
        mViewBinding.alarmSoundSwitchBtn.setChecked(settingsModel.isAlarmSound);
        mViewBinding.alarmVibrationSwitchBtn.setChecked(settingsModel.isAlarmVibration);
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        if (v.getId() == com.valvatec.main.R.id.back_btn) {
            finish();
        }
    }

    private void showPermissionDialog() {
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(this)
                    .setTitle(getString(R.string.permission_title))
                    .setTipCenter(getString(R.string.notification_permission))
                    .setConfirmStr(getString(R.string.permission_positive_btn))
                    .setCallBack(new DialogBtnListener() {
                        @Override
                        public void onCancel() {
                            mCommonDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // Dismisses first, then opens the system details page for this app,
                            // where notifications can be turned on.
                            mCommonDialog.dismiss();
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        }
        mCommonDialog.show();
    }
}
