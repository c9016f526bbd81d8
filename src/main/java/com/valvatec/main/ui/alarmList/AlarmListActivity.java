/*
 * Shows the paged alarm history, optionally limited to one device whose JSON arrives in
 * mDeviceJsonStr. Refresh and load-more gestures ask AlarmListVM for a page. MQTT replies reach
 * onGetMessage through EventBus, go to the view model, and come back through its LiveData to
 * update the adapter or show an empty state. Filter tabs open a lazily inflated AlarmSiftingsView
 * whose confirmed choices restart the list from page one.
 */
package com.valvatec.main.ui.alarmList;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.model.Event;
import com.valvatec.main.R;
import com.valvatec.main.adapter.AlarmEventAdapter;
import com.valvatec.main.bean.AlarmSiftingsResultBean;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.databinding.ActivityAlarmListBinding;
import com.valvatec.main.ui.customView.AlarmSiftingsView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterPath.ALARM_LIST_ACTIVITY)
public class AlarmListActivity extends BaseActivity<AlarmListModel, ActivityAlarmListBinding, AlarmListVM> implements View.OnClickListener {

    /**
     * Filled from the "device_bean" extra by the ARouter injector in this package, which assigns
     * it directly and so needs it non-private.
     */
    String mDeviceJsonStr;

    private AlarmEventAdapter mAlarmEventAdapter;
    private AlarmSiftingsView mSiftingsView;

    @Override
    protected ActivityAlarmListBinding inflateViewBinding() {
        return ActivityAlarmListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // When a device is given, setSearchedDeviceBean starts the first load itself and search is
        // hidden; if the JSON parses to null, no load is started.
        if (!StringUtils.isEmpty(mDeviceJsonStr)) {
            DeviceBean bean = GsonUtils.fromJson(mDeviceJsonStr, DeviceBean.class);
            if (bean != null) {
                mViewModel.setSearchedDeviceBean(bean);
                mViewBinding.titleTv.setText(bean.device_name);
                mViewBinding.searchBtn.setVisibility(View.GONE);
            }
        } else {
            mViewModel.loadList(false);
        }

        mAlarmEventAdapter = new AlarmEventAdapter(mViewModel.getAlarmListData());
        mViewBinding.alarmEventRv.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.alarmEventRv.setAdapter(mAlarmEventAdapter);
    }

    @Override
    protected void initListener() {
        mViewBinding.refreshHeader.setEnableLastTime(false);
        // Pull-down restarts from page one; pull-up asks for the next page, which the view model
        // tracks.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.loadList(false));
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.loadList(true));
        mViewModel.getAlarmEventLiveData().observe(this, alarmEventBeans -> {
            // An empty reply shows the no-data view, which also clears the list and blocks further
            // load-more.
            if (alarmEventBeans.isEmpty()) {
                showEmptyView(R.mipmap.icon_no_data, com.valvatec.strings.R.string.no_data);
            } else {
                mViewBinding.emptyView.textView.setVisibility(View.GONE);
                mViewBinding.refreshLayout.finishRefresh(true);
                mViewBinding.refreshLayout.finishLoadMore(true);
                mAlarmEventAdapter.notifyDataSetChanged();
            }
        });
        // The tapped alarm is passed to the detail screen as JSON under "alarmEventBean".
        mAlarmEventAdapter.setOnItemListener((position, bean) ->
                ARouter.getInstance().build(RouterPath.ALARM_DETAIL_ACTIVITY).withString("alarmEventBean", GsonUtils.toJson(bean)).navigation()
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        // Events are ignored unless this screen is resumed, so replies arriving while another
        // screen is on top are dropped here.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        if (event.code == MqttConfig.MQTT_CONNECT_LOST) {
            ToastUtils.showShort(StringUtils.getString(com.valvatec.strings.R.string.host_error));
        } else if (event.code == MqttConfig.MQTT_CONNECT_FAIL) {
            showEmptyView(R.mipmap.icon_network_error, com.valvatec.strings.R.string.net_error);
        } else {
            // Any other code goes to the view model. The adapter is notified at once because
            // postValue delivers the LiveData update later.
            mViewModel.handlerMqttMsg(event);
            mAlarmEventAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the no-data and network-error cases: clears the view model's list, ends the
     * refresh as failed and disables load-more until onViewModelChanged resets it.
     */
    private void showEmptyView(int iconRes, int stringRes) {
        mViewBinding.emptyView.textView.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(iconRes), null, null);
        mViewBinding.emptyView.textView.setText(stringRes);
        mViewBinding.emptyView.textView.setVisibility(View.VISIBLE);
        mViewModel.getAlarmListData().clear();
        mAlarmEventAdapter.notifyDataSetChanged();
        mViewBinding.refreshLayout.finishRefresh(false);
        mViewBinding.refreshLayout.setNoMoreData(true);
    }

    @Override
    protected void onViewModelChanged(AlarmListModel alarmListModel) {
        // Load-more stays available until the view model reports that the last page has arrived.
        mViewBinding.refreshLayout.setNoMoreData(alarmListModel.isLoadCompleted());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.siftings_time
                || id == R.id.siftings_status
                || id == R.id.siftings_type) {
            showOrHideSiftingsView(v, id == R.id.siftings_time ? AlarmSiftingsView.TAB_DATE
                    : id == R.id.siftings_status ? AlarmSiftingsView.TAB_STATUS : AlarmSiftingsView.TAB_TYPE);
        } else if (id == R.id.search_btn) {
            ARouter.getInstance().build(RouterPath.SEARCH_ACTIVITY).withBoolean("device_only", true).navigation();
        }
    }

    private void showOrHideSiftingsView(View v, int tab) {
        // ViewStub.inflate works only once, so the panel is inflated on first use and kept.
        if (null == mSiftingsView) {
            mSiftingsView = (AlarmSiftingsView) mViewBinding.viewSiftingsStub.inflate();
            mSiftingsView.setOnAlarmSiftingListener(new AlarmSiftingsView.OnAlarmSiftingListener() {
                @Override
                public void onResetClicked(int index) {
                    //重置
                }

                @Override
                public void onConfirmClicked(AlarmSiftingsResultBean bean) {
                    // Stores the filter, which reloads from page one, then clears the tab
                    // highlight.
                    mViewModel.setSiftingData(bean);
                    resetTab();
                }

                @Override
                public void onDismiss() {
                    resetTab();
                }
            });
        }
        // Tapping the open tab closes the panel; tapping another one deselects all tabs, selects
        // that one and switches the panel to it.
        if (v.isSelected()) {
            v.setSelected(false);
            mSiftingsView.dismiss();
            return;
        } else {
            resetTab();
            v.setSelected(true);
        }
        mSiftingsView.showTab(tab);
    }

    private void resetTab() {
        mViewBinding.siftingsTime.setSelected(false);
        mViewBinding.siftingsStatus.setSelected(false);
        mViewBinding.siftingsType.setSelected(false);
    }

    /**
     * onGetMessage depends on this activity being registered with EventBus, which this flag asks
     * the base class to do.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel before it leaves the screen.
        if (mSiftingsView != null && mSiftingsView.getVisibility() == View.VISIBLE) {
            mSiftingsView.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
