/*
 * Lets the user pick devices from an organisation tree and returns them to the calling screen as
 * the result of a preview request. On start it asks the view model to request the organisation
 * list, and shows the tree the view model builds from the MQTT replies. Tapping device leaves
 * toggles selection in the view model, while the search screen can replace the whole selection
 * through an activity result. Pressing start preview makes the view model decide on a preview
 * type, sometimes after a confirm or split dialog. Each model change reaches onViewModelChanged,
 * which shows or hides the dialogs and finishes with the chosen devices once a start type other
 * than CANCEL is set.
 */
package com.valvatec.main.ui.device;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.model.Event;
import com.valvatec.common.view.CommonDialog;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.bean.mqtt.OrgBean;
import com.valvatec.main.databinding.ActivityDeviceListBinding;
import com.valvatec.main.enums.StartPreviewType;
import com.valvatec.main.tree.DeviceNodeBinder;
import com.valvatec.main.tree.OrgNodeBinder;
import com.valvatec.main.ui.customView.ScreenSplitDialog;
import com.valvatec.main.ui.search.SearchActivity;
import com.valvatec.strings.R;
import com.valvatec.treeview.TreeNode;
import com.valvatec.treeview.TreeViewAdapter;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceListActivity extends BaseActivity<DeviceListModel, ActivityDeviceListBinding, DeviceListVM> implements View.OnClickListener {

    private TreeViewAdapter mTreeViewAdapter;
    private ScreenSplitDialog mScreenSplitDialog;
    private CommonDialog mCommonDialog;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started; a cancelled search leaves the current selection
     * untouched.
     */
    private final ActivityResultLauncher<Intent> mActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        //接收搜索界面返回的结果
        if (result.getResultCode() == RESULT_OK) {
            mViewModel.handlerResultFromSearch(result);
        }
    });

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true subscribes this activity to the event bus so onGetMessage receives MQTT
        // events.
        return true;
    }

    @Override
    protected ActivityDeviceListBinding inflateViewBinding() {
        return ActivityDeviceListBinding.inflate(getLayoutInflater());
    }

    /**
     * Both dialog helpers run on every model change, so a flag that has gone false dismisses its
     * dialog rather than leaving it on screen.
     */
    @Override
    protected void onViewModelChanged(DeviceListModel model) {
        //显示/隐藏通道已拆分弹窗
        showOrHideSplitDialog(model.isShowSplitDialog());
        //显示/隐藏预览确认弹窗
        showStartPreviewDialog(model.isShowStartPreviewDialog());
        //开始预览，返回选中的设备
        if (model.getStartType() != StartPreviewType.CANCEL) {
            Intent intent = new Intent();
            // The selected devices are serialized as JSON under the same "device_list" key that
            // the search screen uses for its own result.
            intent.putExtra("device_list", GsonUtils.toJson(mViewModel.getSelectedLiveData().getValue()));
            intent.putExtra("click_position", model.getWindowPosition());
            intent.putExtra("start_type", model.getStartType());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void initData() {
        //组织架构
        mViewModel.sendOrgListRequest();
        mViewBinding.orgRv.setLayoutManager(new LinearLayoutManager(this));
        //适配器
        mTreeViewAdapter = new TreeViewAdapter(mViewModel.getTreeNodesDatas(), Arrays.asList(new OrgNodeBinder(), new DeviceNodeBinder()));
        mViewBinding.orgRv.setAdapter(mTreeViewAdapter);
        // The button label embeds the selected count, which starts at zero until the selection
        // observer updates it.
        mViewBinding.startPreview.setText(StringUtils.getString(R.string.start_preview, 0));
        //获取点击窗口位置
        mViewModel.setWindowPosition(getIntent().getIntExtra("click_position", -1));
    }

    @Override
    protected void initListener() {
        mTreeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder) {
                // Leaves are either device nodes, which toggle selection, or organisation nodes
                // with no children. Non-leaf nodes only expand or collapse.
                if (treeNode.isLeaf()) {
                    //机构叶子节点 不处理
                    if (treeNode.getContent() instanceof OrgBean) {
                        // Returns true only for an organisation leaf, which is ignored; every
                        // other click returns false.
                        return true;
                    }
                    //选中 设备节点
                    mViewModel.selectBean((DeviceBean) treeNode.getContent());
                } else {
                    //节点展开/收起
                    onToggle(!treeNode.isExpand(), viewHolder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {
                //箭头的点击事件
                ((OrgNodeBinder.ViewHolder) viewHolder).itemView.setSelected(isExpand);
            }
        });
        //树状结构展示
        mViewModel.getTreeNodesLiveData().observe(this, treeNodes -> {
            // An empty tree replaces the list with the no-data empty view. Any non-empty tree ends
            // a pull-to-refresh as successful.
            if (treeNodes.isEmpty()) {
                showEmptyView(com.valvatec.main.R.mipmap.icon_no_data, R.string.no_data);
            } else {
                mViewBinding.refreshLayout.finishRefresh(true);
                mViewBinding.orgRv.setVisibility(View.VISIBLE);
                mViewBinding.startPreview.setVisibility(View.VISIBLE);
                mViewBinding.emptyView.textView.setVisibility(View.GONE);
                mTreeViewAdapter.refresh(treeNodes);
            }
        });
        //选中设备
        mViewModel.getSelectedLiveData().observe(this, devices -> {
            // Disabling the button on an empty selection keeps checkDatas from being reached
            // through it with nothing chosen.
            mViewBinding.startPreview.setEnabled(!devices.isEmpty());
            mViewBinding.startPreview.setText(StringUtils.getString(R.string.start_preview, devices.size()));
        });
        //刷新相关事件
        mViewBinding.refreshHeader.setEnableLastTime(false);
        // Pull-to-refresh restarts the whole chain from the organisation request, which also
        // rebuilds the tree and clears the selection.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.sendOrgListRequest());
    }

    /***
     * mqtt 消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        // Events that arrive while another screen such as search is on top are dropped, not
        // queued.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // Code 404 only shows a toast; 505 swaps in the network-error empty view; every other
            // code is passed to the view model to parse.
            if (event.code == MqttConfig.MQTT_CONNECT_LOST) {
                ToastUtils.showShort(StringUtils.getString(R.string.host_error));
            } else if (event.code == MqttConfig.MQTT_CONNECT_FAIL) {
                showEmptyView(com.valvatec.main.R.mipmap.icon_network_error, R.string.net_error);
            } else {
                mViewModel.handlerMqttMsg(event);
            }
        }
    }

    /**
     * Shows an image and a message in place of the tree. It also empties the shared node list and
     * ends any refresh as failed, so a later tree arriving through the observer brings the list
     * back.
     */
    private void showEmptyView(@DrawableRes int imageId, @StringRes int stringId) {
        mViewBinding.emptyView.textView.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(imageId), null, null);
        mViewBinding.emptyView.textView.setText(stringId);
        mViewBinding.emptyView.textView.setVisibility(View.VISIBLE);
        mViewBinding.startPreview.setVisibility(View.GONE);
        mViewModel.getTreeNodesDatas().clear();
        mTreeViewAdapter.refresh(mViewModel.getTreeNodesDatas());
        mViewBinding.refreshLayout.finishRefresh(false);
    }

    /***
     * 显示、隐藏通道已拆分 弹窗
     */
    private void showOrHideSplitDialog(boolean isShow) {
        // Each dialog is created once and reused; its buttons only call back into the view model,
        // which clears the matching flag.
        if (mScreenSplitDialog == null) {
            mScreenSplitDialog = new ScreenSplitDialog(this, new DialogBtnListener() {
                @Override
                public void onCancel() {
                    mViewModel.onSplitDialogCancel();
                }

                @Override
                public void onConfirm() {
                    mViewModel.onSplitDialogConfirm();
                }
            }, ScreenSplitDialog.TYPE_SELECT);
            mScreenSplitDialog.setTitleStr(getString(R.string.dialog_split_select_title));
        }
        if (isShow) {
            //显示弹窗
            mScreenSplitDialog.showLimit(mViewModel.getSelectedDevice().size());
        } else {
            //隐藏弹窗
            mScreenSplitDialog.dismiss();
        }
    }

    /***
     * 显示、隐藏开始预览 弹窗
     */
    private void showStartPreviewDialog(boolean isShow) {
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(this).setTipCenter(getString(R.string.confirm_preview_tip))
                    .setConfirmStr(getString(R.string.confirm_preview))
                    .setCallBack(new DialogBtnListener() {
                        @Override
                        public void onCancel() {
                            mViewModel.onStartPreviewCancel();
                        }

                        @Override
                        public void onConfirm() {
                            mViewModel.onStartPreviewConfirm();
                        }
                    });
        }
        if (isShow) {
            //显示弹窗
            mCommonDialog.show();
        } else {
            //隐藏弹窗
            mCommonDialog.dismiss();
        }
    }

    /**
     * Time of the last accepted search tap, used to ignore repeated taps within one second.
     */
    private long mLastOpenSearchTime;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.valvatec.main.R.id.back_btn) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == com.valvatec.main.R.id.search_btn) {
            long current = System.currentTimeMillis();
            // Math.abs also blocks a tap when the clock has moved backwards. For example, taps at
            // 10000 ms and 10600 ms differ by 600, so the second one returns early.
            if (Math.abs(current - mLastOpenSearchTime) < 1000) {
                return;
            }
            mLastOpenSearchTime = current;
            Intent searchIntent = new Intent(this, SearchActivity.class);
            // The search screen is given the same target window position that this screen
            // received.
            searchIntent.putExtra("click_position", mViewModel.getWindowPosition());
            mActivityLauncher.launch(searchIntent);
        } else if (id == com.valvatec.main.R.id.start_preview) {
            // The view model decides the preview type or dialog and posts the model, which
            // onViewModelChanged then acts on.
            mViewModel.checkDatas();
        }
    }

}
