/*
 * Shows the details of one alarm. The alarm arrives as a JSON string extra and is parsed into an
 * AlarmEventBean. That bean fills the on-screen labels and seeds the view model, which then
 * requests the full details by alarm id. The view model publishes the media list, handled status
 * and call option, rendered into a media pager, a status label and a call button. Tapping a page
 * opens a full-screen viewer inflated from a stub, and EventBus events reach the view model only
 * while the screen is resumed.
 */
package com.valvatec.main.ui.alarmDetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.model.Event;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.common.view.CommonDialog;
import com.valvatec.ijkplayer.nplayer.NVideoPlayerManager;
import com.valvatec.main.adapter.AlarmMediaAdapter;
import com.valvatec.main.databinding.ActivityAlarmDetailBinding;
import com.valvatec.main.ui.customView.MediaDisplayView;
import com.valvatec.strings.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 报警详情
 */
@Route(path = RouterPath.ALARM_DETAIL_ACTIVITY)
public class AlarmDetailActivity extends BaseActivity<AlarmDetailModel, ActivityAlarmDetailBinding, AlarmDetailVM>
        implements View.OnClickListener {

    /**
     * Package-private so the ARouter injector in this package can fill it with the alarm JSON from
     * the "alarmEventBean" extra.
     */
    String mAlarmEventBeanStr;

    private AlarmMediaAdapter mMediaAdapter;
    private CommonDialog mCallDialog;

    private MediaDisplayView mMediaDisplayView;


    @Override
    protected ActivityAlarmDetailBinding inflateViewBinding() {
        return ActivityAlarmDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The adapter is bound to the view model's media list before parsing, so the pager exists
        // even when the JSON does not parse.
        mMediaAdapter = new AlarmMediaAdapter(mViewModel.getMediaModels());
        mViewBinding.mediaVp.setAdapter(mMediaAdapter);
        AlarmEventBean alarmEventBean = GsonUtils.fromJson(mAlarmEventBeanStr, AlarmEventBean.class);
        // With no parsable alarm, the labels keep their layout defaults and no detail request is
        // made.
        if (alarmEventBean == null) {
            return;
        }
        mViewModel.initModel(alarmEventBean);
        mViewModel.getDetailInfo(alarmEventBean.alarm_id);
        mViewBinding.deviceNameValue.setText(alarmEventBean.device_name);
        // Type and level text are looked up by resource name. For example, alarm_type 3 with
        // alarm_level 2 reads the strings alarm_type_3 and alarm_level_2 and shows them joined
        // with no separator.
        int res = getResources().getIdentifier("alarm_type_" + alarmEventBean.alarm_type, "string", getPackageName());
        int levelRes = getResources().getIdentifier("alarm_level_" + alarmEventBean.alarm_level, "string", getPackageName());
        String value = getString(res) + getString(levelRes);
        mViewBinding.alarmTypeValue.setText(value);
        mViewBinding.alarmDetailValue.setText(alarmEventBean.getDetail());
        mViewBinding.startTimeValue.setText(alarmEventBean.alarm_time);
        mViewBinding.alarmPersonValue.setText(alarmEventBean.alarm_pic_name);
        // 设备类型
        if(alarmEventBean.device_type <= 10) {
            mViewBinding.deviceTypeValue.setText(getString(R.string.device_type_0));
        }else if(alarmEventBean.device_type >= 100 && alarmEventBean.device_type <= 104) {
            mViewBinding.deviceTypeValue.setText(getString(R.string.device_type_1));
        }else if(alarmEventBean.device_type >= 200 && alarmEventBean.device_type <= 203) {
            mViewBinding.deviceTypeValue.setText(getString(R.string.device_type_2));
        }

        mViewBinding.devicePositionValue.setText(alarmEventBean.device_position);

    }

    @Override
    protected void initListener() {
        mViewModel.getAlarmMediaLiveData().observe(this, alarmMediaList -> {
            // The view group named noMediaGroup is visible only when the list has items.
            mViewBinding.noMediaGroup.setVisibility(alarmMediaList.isEmpty() ? View.GONE : View.VISIBLE);
            // A single item gets a full-width page and a pager height of 65% of the pager's
            // measured width, so 1000 px wide gives 650 px tall. Larger lists keep the adapter's
            // page width and the pager's height.
            if (alarmMediaList.size() == 1){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.mediaVp.getLayoutParams();
                layoutParams.height = (int) (mViewBinding.mediaVp.getMeasuredWidth() * 0.65f);
                mMediaAdapter.setPageWidth(1f);
                mViewBinding.mediaVp.setLayoutParams(layoutParams);
            }
            mMediaAdapter.notifyDataSetChanged();
        });
        // A tap on a media page passes its position to the full-screen viewer.
        mMediaAdapter.setOnItemListener(this::showMediaDisplayView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        // Events that arrive while the screen is not resumed are dropped, not queued.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            mViewModel.handlerMqttMsg(event);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onViewModelChanged(AlarmDetailModel t) {
        // The call button appears only when the model allows it. The status text comes from the
        // resource alarm_status_ plus the status; status 0 is drawn red and any other value black.
        mViewBinding.imgMobile.setVisibility(t.isShowCallBtn ? View.VISIBLE : View.GONE);
        int res = getResources().getIdentifier("alarm_status_" + t.alarmHandleStatus, "string", getPackageName());
        mViewBinding.alarmStatusValue.setText(getString(res));
        mViewBinding.alarmStatusValue.setTextColor(getColor(t.alarmHandleStatus == 0 ? com.valvatec.common.R.color.lib_common_red : com.valvatec.common.R.color.lib_common_black32));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == com.valvatec.main.R.id.back_btn) {
            finish();
        } else if (viewId == com.valvatec.main.R.id.img_mobile) {
            showCallDialog(mViewModel.getMobile());
        }
    }

    private void showCallDialog(String mobile){
        // The dialog is built once, but its centre text is replaced with the given number on every
        // show.
        if (mCallDialog == null){
            mCallDialog = new CommonDialog(this)
                    .setTitle(getString(R.string.call_top_tips))
                    .setTipTop(getString(R.string.call_center_tips))
                    .setTipCenterSize(22)
                    .setConfirmStr(getString(R.string.call_confirm))
                    .setCallBack(new DialogBtnListener() {
                        @Override
                        public void onCancel() {
                            mCallDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            mCallDialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            // The number is read again from the view model at confirm time;
                            // ACTION_DIAL only opens the dialer with it filled in and does not
                            // place the call.
                            intent.setData(Uri.parse("tel:" + mViewModel.getMobile()));
                            startActivity(intent);
                        }
                    });
        }
        mCallDialog.setTipCenter(mobile);
        mCallDialog.show();
    }

    private void showMediaDisplayView(int position) {
        if (mMediaDisplayView == null) {
            // A ViewStub inflates only once, so the viewer is created and given the media list on
            // first use and reused afterwards.
            mMediaDisplayView = (MediaDisplayView) mViewBinding.mediaDisplayStub.inflate();
            mMediaDisplayView.setDatas(mViewModel.getMediaModels());
        }
        mMediaDisplayView.show(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any video player is released whenever the screen stops.
        NVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // Back is handled first by the video player manager, then by hiding a visible media
        // viewer; only when neither applies does the activity close.
        if (NVideoPlayerManager.instance().onBackPressed()) {
            return;
        }
        if (mMediaDisplayView != null && mMediaDisplayView.getVisibility() == View.VISIBLE) {
            mMediaDisplayView.hide();
            return;
        }
        super.onBackPressed();
    }
}
