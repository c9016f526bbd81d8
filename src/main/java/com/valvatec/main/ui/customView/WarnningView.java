/*
 * A banner for the latest alarm that shows its device name and detail, then hides itself ten
 * seconds after the most recent show call. Tapping it opens the alarm detail route with that alarm
 * passed as JSON.
 */
package com.valvatec.main.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.main.databinding.WarningViewLayoutBinding;

public class WarnningView extends ConstraintLayout {

    private WarningViewLayoutBinding mViewBinding;
    private AlarmEventBean mAlarmEventBean;
    /**
     * One shared runnable, so a later show can cancel a hide that is still pending.
     */
    private final Runnable mHideRunnable = () -> setVisibility(GONE);

    public WarnningView(Context context) {
        this(context, null);
    }

    public WarnningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WarnningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mViewBinding = WarningViewLayoutBinding.inflate(LayoutInflater.from(getContext()), this);
        // mAlarmEventBean is serialized at tap time, so the detail screen gets the most recently
        // shown alarm.
        mViewBinding.getRoot().setOnClickListener(v -> ARouter.getInstance().build(RouterPath.ALARM_DETAIL_ACTIVITY).withString("alarmEventBean", GsonUtils.toJson(mAlarmEventBean)).navigation());
    }

    public void show(AlarmEventBean alarmEventBean) {
        // Cancelling the earlier timer lets each new alarm stay visible for the full period.
        ThreadUtils.getMainHandler().removeCallbacks(mHideRunnable);
        mAlarmEventBean = alarmEventBean;
        mViewBinding.warnningDevice.setText(alarmEventBean.device_name);
        mViewBinding.warnningDetail.setText(alarmEventBean.getDetail());
        //show view
        setVisibility(VISIBLE);
        // 10 * 1000 ms, so the banner hides after 10 seconds unless show is called again.
        ThreadUtils.getMainHandler().postDelayed(mHideRunnable, 10 * 1000);
    }
}
