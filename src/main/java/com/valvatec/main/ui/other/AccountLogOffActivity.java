/*
 * Shows the signed-in account name and lets the user ask for the account to be logged off. The
 * name comes from the user-info JSON kept by AppSettingManager. The confirm button requires a
 * non-empty reason, then requestLogoff publishes a request over MQTT and closes the screen.
 * Binding inflation must come before setContentView and initView, since both use mViewBinding.
 */
package com.valvatec.main.ui.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.mqtt.MqttHelper;
import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.LoginBean;
import com.valvatec.main.databinding.ActivityAccountLogoffBinding;

import java.util.HashMap;

@Route(path = RouterPath.LOGOFF_ACTIVITY)
public class AccountLogOffActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityAccountLogoffBinding mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityAccountLogoffBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView(){
        // The stored user info is parsed into LoginBean; if parsing yields null, the name view
        // keeps its layout text.
        LoginBean loginBean = GsonUtils.fromJson(AppSettingManager.getUserInfo(), LoginBean.class);
        if (loginBean != null)
            mViewBinding.accountNameTv.setText(loginBean.user.user_name);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn){
            finish();
        } else if (v.getId() == R.id.confirm_btn){
            // TextUtils.isEmpty checks only length, so a reason made only of spaces passes and is
            // sent as is.
            if (TextUtils.isEmpty(mViewBinding.reasonEdt.getText().toString())){
                ToastUtils.showShort(com.valvatec.strings.R.string.logoff_reason_tips);
                return;
            }
            requestLogoff();
        }
    }

    public void requestLogoff(){
        // 70003: account log-off request
        BaseMqttBean mqttBean = new BaseMqttBean(MqttConfig.AskCode.LOG_OFF);
        // The message body is a JSON object with the keys username and reason, serialized into the
        // bean's message field.
        HashMap<String, String> map = new HashMap<>();
        map.put("username", AppSettingManager.getUserName());
        map.put("reason", mViewBinding.reasonEdt.getText().toString());
        mqttBean.message = GsonUtils.toJson(map);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, mqttBean);
        // The success toast and finish run right after publish, without waiting for any reply over
        // MQTT.
        ToastUtils.showLong(com.valvatec.strings.R.string.logoff_success_tips);
        finish();
    }
}
