/*
 * Drives the login screen: text edits, clicks and MQTT events are forwarded to LoginViewModel, and
 * each LoginUserModel it posts is rendered in onViewModelChanged, which either opens MainActivity
 * on success or refreshes the button state, advanced host fields, password masking and error text.
 * initData loads the saved host and port and shows the agreement dialog when required.
 * initListener wires the text watchers and, once the agreement has been accepted and a saved user
 * exists, refills the credentials and clicks login. The login button is disabled while a request
 * is pending, and every event reaching onGetMessage re-enables it.
 */
package com.valvatec.main.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.model.Event;
import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.LoginBean;
import com.valvatec.main.databinding.ActivityLoginBinding;
import com.valvatec.main.ui.main.MainActivity;
import com.valvatec.main.ui.other.AgreementDialog;
import com.valvatec.main.ui.other.WebViewActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 登录
 * </p>
 */
public class LoginActivity extends BaseActivity<LoginUserModel, ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {

    /**
     * Created on first need in showAgreementDialog and reused on later calls, so only one dialog
     * instance is ever built.
     */
    private AgreementDialog mAgreementDialog;

    @Override
    protected ActivityLoginBinding inflateViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewModelChanged(LoginUserModel item) {
        // The success flag is cleared before leaving so the same model is not treated as a fresh
        // success again; every other model only refreshes the form.
        if (item.isLoginSuccess()) {
            MqttConfig.getSequence();
            item.setLoginSuccess(false);
            startActivity(MainActivity.class);
            finish();
        } else {
            // Selection, not enabled state, reflects validity, so the button can still be clicked
            // and login() reports why it refuses.
            mViewBinding.login.setSelected(mViewModel.isDataValid(item));
            if (item.isShowAdvanceConfig()) {
                mViewBinding.advanceBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getDrawable(R.mipmap.icon_fold), null);
                mViewBinding.advanceGroup.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.advanceBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getDrawable(R.mipmap.icon_open_expand_more), null);
                mViewBinding.advanceGroup.setVisibility(View.GONE);
            }

            if (item.isShowPwd()) {
                mViewBinding.pwdEye.setSelected(true);
                mViewBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mViewBinding.pwdEye.setSelected(false);
                mViewBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor to the end of the text after the masking change, e.g. a 6-character
            // password puts it at index 6.
            mViewBinding.password.setSelection(mViewBinding.password.getText().toString().length());
            mViewBinding.loginErrorTip.setText(item.getErrorStr());
            mViewBinding.checkbox.setSelected(item.isChecked());

        }

    }

    @Override
    protected void initData() {
        // When an existing task is brought forward, this instance is an extra copy on top of the
        // running screen, so it closes at once without loading settings or showing the dialog.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        mViewBinding.hostIp.setText(AppSettingManager.getHostIp());
        mViewBinding.hostPort.setText(AppSettingManager.getHostPort());
        // On first run this expands the advanced group so the host fields are visible.
        mViewModel.checkInfos();
        showAgreementDialog();
    }

    @Override
    protected void initListener() {
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All four fields are re-sent on every edit, so the model always holds the full
                // current form rather than just the changed field.
                mViewModel.loginDataChanged(mViewBinding.username.getText().toString(),
                        mViewBinding.password.getText().toString(),
                        mViewBinding.hostIp.getText().toString(),
                        mViewBinding.hostPort.getText().toString());
            }
        };
        mViewBinding.username.addTextChangedListener(afterTextChangedListener);
        mViewBinding.password.addTextChangedListener(afterTextChangedListener);
        mViewBinding.hostIp.addTextChangedListener(afterTextChangedListener);
        mViewBinding.hostPort.addTextChangedListener(afterTextChangedListener);
        // The saved user info is the JSON stored by the view model after a successful login; a
        // null result means no saved user and skips auto-login.
        LoginBean loginBean = GsonUtils.fromJson(AppSettingManager.getUserInfo(), LoginBean.class);
        if (!AppSettingManager.isShowAgreen() && loginBean != null) {
            // setText fires the watchers above, so the model receives these credentials before the
            // click.
            mViewBinding.username.setText(loginBean.user.user_name);
            mViewBinding.password.setText(loginBean.user.user_password);
            mViewBinding.checkbox.setSelected(true);
            // setChecked toggles the flag, so this marks it checked only when it starts unchecked,
            // matching the checkbox just selected.
            mViewModel.setChecked();
            // Triggers onClick, which runs the same validation and request as a manual tap.
            mViewBinding.login.performClick();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        switch (event.code) {
            case MqttConfig.MQTT_CONNECT_FAIL:
                // Each branch re-enables the button, because any reply or failure ends the pending
                // request.
                changeLoginBtnState(true);
                boolean wifiConnected = NetworkUtils.isWifiConnected();
                NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
                // On Wi-Fi or Ethernet the network itself is up, so a failure is reported as a
                // host problem.
                if (wifiConnected || networkType == NetworkUtils.NetworkType.NETWORK_WIFI
                        || networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                    ToastUtils.showShort(com.valvatec.strings.R.string.login_host_error);
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_NO
                        || networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
                    ToastUtils.showShort(com.valvatec.strings.R.string.network_error);
                } else {
                    // For other connection types, such as mobile data, an async reachability check
                    // chooses between the host message and the network message.
                    NetworkUtils.isAvailableAsync(isAvailable -> {
                        ToastUtils.showShort(isAvailable ? com.valvatec.strings.R.string.login_host_error
                                : com.valvatec.strings.R.string.network_error);
                    });
                }
                break;
            case MqttConfig.MQTT_CONNECT_LOST:
                changeLoginBtnState(true);
                break;
            default:
                changeLoginBtnState(true);
                // Everything else, including the login reply, is passed to the view model, which
                // updates and reposts the model.
                mViewModel.handlerMqttMsg(event);
                break;
        }
    }

    private void changeLoginBtnState(boolean enable) {
        mViewBinding.login.setEnabled(enable);
        // Disabled shows the logging text, enabled shows the login text.
        mViewBinding.login.setText(enable ? com.valvatec.strings.R.string.login : com.valvatec.strings.R.string.logging);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login) {
            KeyboardUtils.hideSoftInput(this);
            // The button is disabled only when a request was actually sent; a refused login leaves
            // it usable.
            if (mViewModel.login()) {
                changeLoginBtnState(false);
            }
        } else if (id == R.id.advance_btn) {
            mViewModel.showOrHideAdvanceGroup();

        } else if (id == R.id.pwd_eye) {
            mViewModel.showOrHidePwd();
        } else if (id == R.id.checkbox) {
            mViewModel.setChecked();
        } else if (id == R.id.tv_privacy_policy) {
            // Both links open the same web view route, passing the link's visible text as the
            // title and a type that selects the page.
            ARouter.getInstance()
                    .build(RouterPath.WEBVIEW_ACTIVITY)
                    .withString("title", mViewBinding.tvPrivacyPolicy.getText().toString())
                    .withInt("type", WebViewActivity.TYPE_PRIVACY_POLICY).navigation();
        } else if (id == R.id.tv_agreement) {
            ARouter.getInstance()
                    .build(RouterPath.WEBVIEW_ACTIVITY)
                    .withString("title", mViewBinding.tvAgreement.getText().toString())
                    .withInt("type", WebViewActivity.TYPE_USER_AGREEMENT).navigation();
        }
    }

    private void showAgreementDialog() {
        // Once the agreement has been accepted, the dialog never shows again.
        if (!AppSettingManager.isShowAgreen()) {
            return;
        }
        if (mAgreementDialog == null) {
            mAgreementDialog = new AgreementDialog(LoginActivity.this);
            mAgreementDialog.setCallback(new DialogBtnListener() {
                @Override
                public void onCancel() {
                    mAgreementDialog.dismiss();
                    // Declining the agreement closes the login screen.
                    finish();
                }

                @Override
                public void onConfirm() {
                    mAgreementDialog.dismiss();
                    // Clearing the flag also enables the auto-login branch in initListener on
                    // later launches.
                    AppSettingManager.setIsShowAgreen(false);
                }
            });
        }
        mAgreementDialog.show();

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
