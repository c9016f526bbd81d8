/*
 * An activity shown as a modal notice that the session is no longer valid. Neither an outside
 * touch nor the back key can dismiss it, and the confirm button relaunches the whole app.
 */
package com.valvatec.main.ui.other;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.valvatec.common.config.RouterPath;
import com.valvatec.main.R;
import com.valvatec.main.databinding.DialogSessionInvalidBinding;

@Route(path = RouterPath.LOGIN_SESSION_ACTIVITY)
public class SessionInvalidDialog extends AppCompatActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        DialogSessionInvalidBinding binding = DialogSessionInvalidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn)
            AppUtils.relaunchApp(true);
    }
    /**
     * Left empty so that back does not close the notice.
     */
    @Override
    public void onBackPressed() {
    }
}
