/*
 * Drives a device search screen in one of two modes, chosen by the "device_only" intent extra. One
 * mode is a flat device list where a tap opens the alarm list. The other is an organisation/device
 * tree where taps select devices that are returned as the activity result. Every text change hands
 * the query to SearchVM, which publishes an MQTT request. Replies reach onGetMessage as EventBus
 * events, are forwarded to the view model, and come back as LiveData that refills the adapter.
 * Saved queries are read from the database as LiveData and shown whenever the input is empty.
 */
package com.valvatec.main.ui.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.model.Event;
import com.valvatec.common.view.CommonDialog;
import com.valvatec.main.R;
import com.valvatec.main.adapter.DeviceAdapter;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.databinding.ActivityDeviceSearchBinding;
import com.valvatec.main.tree.DeviceNodeBinder;
import com.valvatec.main.tree.OrgNodeBinder;
import com.valvatec.main.tree.TitleNodeBinder;
import com.valvatec.treeview.TreeNode;
import com.valvatec.treeview.TreeViewAdapter;
import com.valvatec.treeview.TreeViewBinder;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterPath.SEARCH_ACTIVITY)
public class SearchActivity extends BaseActivity<SearchModel, ActivityDeviceSearchBinding, SearchVM> implements View.OnClickListener {
    private DeviceAdapter mDeviceAdapter;
    private TreeViewAdapter mTreeViewAdapter;
    private CommonDialog mDeleteAllHistoryDialog;
    /**
     * Copied from the intent in initData and used by later branches to pick an adapter, since only
     * one of mDeviceAdapter and mTreeViewAdapter is ever created and the other stays null.
     */
    private boolean isDeviceOnly;

    @Override
    protected ActivityDeviceSearchBinding inflateViewBinding() {
        return ActivityDeviceSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mViewBinding.deviceRv.setLayoutManager(new LinearLayoutManager(this));
        isDeviceOnly = getIntent().getBooleanExtra("device_only", false);
        // Device-only mode binds the adapter directly to the view model's mDeviceList, so
        // refilling that list and calling notifyDataSetChanged is enough to redraw.
        if (isDeviceOnly) {
            mViewModel.setDeviceOnly(true);
            mDeviceAdapter = new DeviceAdapter(mViewModel.getDeviceListData());
            mViewBinding.deviceRv.setAdapter(mDeviceAdapter);
        } else {
            // The value is -1 when the extra is absent, and SearchVM.selectBean then allows up to
            // four selected devices; any other value allows only one.
            int index = getIntent().getIntExtra("click_position", -1);
            mViewModel.setWindowPosition(index);
            // The tree adapter shares the view model's mTreeNodes list, and the three binders
            // render the title, organisation and device rows built in handlerMqttMsg.
            mTreeViewAdapter = new TreeViewAdapter(
                    mViewModel.getTreeNodesDatas(),
                    Arrays.asList(new TreeViewBinder[]{
                            new TitleNodeBinder(), new OrgNodeBinder(), new DeviceNodeBinder()
                    })
            );
            mViewBinding.deviceRv.setAdapter(mTreeViewAdapter);
        }
        // Keeps the list from taking focus, so the keyboard opened below attaches to the search
        // box.
        mViewBinding.deviceRv.setFocusable(false);
        mViewBinding.searchInput.requestFocus();
        KeyboardUtils.showSoftInput();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard shown in initData whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void initListener() {
        mViewBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the history panel and sends no request.
                if (StringUtils.isEmpty(s.toString())) {
                    mViewBinding.deviceRv.setVisibility(View.GONE);
                    mViewBinding.emptyView.textView.setVisibility(View.GONE);
                    mViewBinding.searchHistoryContent.setVisibility(View.VISIBLE);
                    return;
                }
                // Non-blank text triggers an MQTT device search; the adapter gets the string even
                // for whitespace-only text, for which the view model sends nothing.
                mViewModel.search(s.toString());

                if (isDeviceOnly) {
                    mDeviceAdapter.setSearchStr(s.toString());
                } else {
                    mTreeViewAdapter.setSearchStr(s.toString());
                }
            }
        });
        // The keyboard's search key only saves the current query to history, because the search
        // itself already ran on each text change.
        mViewBinding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.insert2DB();
                return true;
            }
            return false;
        });
        // Picking a history entry sets the text, which fires afterTextChanged and reruns the
        // search, and then moves the cursor to the end.
        mViewBinding.historyLayout.setOnItemClickListener(keywords -> {
            if (!StringUtils.isEmpty(keywords)) {
                mViewBinding.searchInput.setText(keywords);
                mViewBinding.searchInput.setSelection(keywords.length());
            }
        });
        //获取数据库搜索记录
        mViewModel.getLiveDataSearchInfo(isDeviceOnly ? SearchVM.FLAG_DEVICE_LIST : SearchVM.FLAG_DEVICE_ORG_LIST).observe(this, searchInfoList -> {
            // History is kept per mode by its type flag, and the delete button is hidden when this
            // mode has no saved queries.
            mViewBinding.deleteBtn.setVisibility(searchInfoList.isEmpty() ? View.GONE : View.VISIBLE);
            mViewBinding.historyLayout.setData(searchInfoList);
        });

        if (isDeviceOnly) {
            // Opening a device counts as a completed search, so the query is saved before
            // navigating with the bean serialized as JSON.
            mDeviceAdapter.setOnDeviceItemListener((position, bean) -> {
                mViewModel.insert2DB();
                ARouter.getInstance()
                        .build(RouterPath.ALARM_LIST_ACTIVITY)
                        .withString("device_bean", GsonUtils.toJson(bean))
                        .navigation();
            });
            // The posted list is the same mDeviceList the adapter already holds, so only a notify
            // is needed.
            mViewModel.getDeviceListLiveData().observe(this, deviceNodeList -> {
                handleObserveList(deviceNodeList);
                mDeviceAdapter.notifyDataSetChanged();
            });

        } else {
            mTreeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
                @Override
                public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                    // Only leaves holding a DeviceBean are selectable; any other leaf returns true
                    // without calling the view model.
                    if (node.isLeaf()) {
                        if (!(node.getContent() instanceof DeviceBean)) return true;
                        mViewModel.selectBean((DeviceBean) node.getContent());
                    } else {
                        // Branch rows pass the inverse of the node's current expand state, so the
                        // row's selected look follows the toggle.
                        onToggle(!node.isExpand(), holder);
                    }
                    return false;
                }

                @Override
                public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                    ((OrgNodeBinder.ViewHolder) holder).itemView.setSelected(isExpand);
                }
            });
            // Each post either rebuilds the tree after a search or reflects a selection change,
            // and both cases refresh with the full node list.
            mViewModel.getTreeNodesLiveData().observe(this, treeNodes -> {
                handleObserveList(treeNodes);
                mTreeViewAdapter.refresh(treeNodes);
            });
        }

    }

    /**
     * Shared by both modes, hence the wildcard list type; an empty result replaces the list and
     * history with the no-result empty view.
     */
    private void handleObserveList(List<?> deviceNodeList) {
        if (deviceNodeList.isEmpty()) {
            showEmptyView(R.mipmap.icon_search_empty, com.valvatec.strings.R.string.search_result_none);
        } else {
            mViewBinding.deviceRv.setVisibility(View.VISIBLE);
            mViewBinding.searchHistoryContent.setVisibility(View.GONE);
            mViewBinding.emptyView.textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewModelChanged(SearchModel data) {
        // Only tree mode returns a selection, so the confirm button is hidden in device-only mode.
        mViewBinding.confirmBtn.setVisibility(data.isDeviceOnly ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        // Events that arrive while the screen is not resumed are dropped rather than queued, so
        // results missed while paused are never shown.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
        switch (event.code) {
            // Code 505 swaps in the network-error empty view, while 404 only toasts and leaves the
            // current view in place.
            case MqttConfig.MQTT_CONNECT_FAIL:
                showEmptyView(R.mipmap.icon_network_error, com.valvatec.strings.R.string.net_error);
                break;

            case MqttConfig.MQTT_CONNECT_LOST:
                ToastUtils.showShort(StringUtils.getString(com.valvatec.strings.R.string.host_error));
                break;

            default:
                // Replies are ignored once the box is empty, so a late result cannot hide the
                // history panel that afterTextChanged just restored.
                if (!StringUtils.isEmpty(mViewBinding.searchInput.getText().toString())) {
                    mViewModel.handlerMqttMsg(event);
                }
                break;
        }
    }

    /**
     * Puts the icon above the text and hides both the list and the history, leaving the message as
     * the only content.
     */
    private void showEmptyView(int resId, int strId) {
        mViewBinding.emptyView.textView.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(resId), null, null);
        mViewBinding.emptyView.textView.setText(strId);
        mViewBinding.emptyView.textView.setVisibility(View.VISIBLE);
        mViewBinding.deviceRv.setVisibility(View.GONE);
        mViewBinding.searchHistoryContent.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.confirm_btn) {
            // Saves the query first, then returns the selected devices as a JSON array under
            // "device_list" with RESULT_OK.
            mViewModel.submitClick();
            Intent intent = new Intent();
            intent.putExtra("device_list", GsonUtils.toJson(mViewModel.getSelectedData()));
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.delete_btn) {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused; confirming clears only the current mode's history
        // through the view model.
        if (mDeleteAllHistoryDialog == null) {
            mDeleteAllHistoryDialog = new CommonDialog(this)
                    .setTipCenter(getString(com.valvatec.strings.R.string.confirm_delete_history))
                    .setCallBack(new DialogBtnListener() {
                        @Override
                        public void onCancel() {
                            mDeleteAllHistoryDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            mViewModel.onDeleteConfirm();
                            mDeleteAllHistoryDialog.dismiss();
                        }
                    });
        }
        mDeleteAllHistoryDialog.show();
    }
}
