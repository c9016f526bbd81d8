/*
 * Displays the signed-in user's profile and offers back and log-off actions. The profile is read
 * once in onCreate from the user-info JSON held by AppSettingManager. Nothing refreshes it later,
 * so changes to the stored info show only when the screen is created again.
 */
package com.valvatec.main.ui.other;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.LoginBean;
import com.valvatec.main.databinding.ActivityPersonInfoBinding;

@Route(path = RouterPath.PERSON_INFO_ACTIVITY)
public class PersonInfoActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityPersonInfoBinding mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView(){
        // If parsing yields null, all six fields keep their layout text.
        LoginBean loginBean = GsonUtils.fromJson(AppSettingManager.getUserInfo(), LoginBean.class);
        if (loginBean != null){
            mViewBinding.personAcountValue.setText(loginBean.user.user_name);
            mViewBinding.personNameValue.setText(loginBean.user.user_true_name);
            mViewBinding.personRoleValue.setText(loginBean.user.role_name);
            mViewBinding.personMobileValue.setText(loginBean.user.user_mobile);
            mViewBinding.personEmailValue.setText(loginBean.user.user_mail);
            // The registration field shows validity_time as the raw string from the bean, without
            // any formatting.
            mViewBinding.personRegisterValue.setText(loginBean.user.validity_time);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn)
            finish();
        else if (v.getId() == R.id.logoff_btn){
            // Log-off opens its screen through the ARouter path string and expects no result back.
            ARouter.getInstance().build(RouterPath.LOGOFF_ACTIVITY)
                    .navigation();
        }
    }
}
