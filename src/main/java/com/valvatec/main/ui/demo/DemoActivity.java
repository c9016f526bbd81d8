/*
 * A demo screen that ties a search-history list and a few buttons to DemoVM. Button clicks are
 * forwarded to the view model. DemoModel changes come back through onViewModelChanged and set the
 * orientation, image visibility and button text. History rows arrive through a database LiveData
 * observed here, which also shows or hides the delete button.
 */
package com.valvatec.main.ui.demo;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.view.CommonDialog;
import com.valvatec.db.SearchInfo;
import com.valvatec.main.R;
import com.valvatec.main.databinding.ActivityDemoBinding;

import java.util.List;

public class DemoActivity extends BaseActivity<DemoModel, ActivityDemoBinding, DemoVM> implements View.OnClickListener {
    /**
     * Built on first use in showDeleteDialog and reused afterwards.
     */
    private CommonDialog mDeleteAllHistoryDialog;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        // historyLayout is registered as a lifecycle observer, so it gets this activity's
        // lifecycle events.
        getLifecycle().addObserver(mViewBinding.historyLayout);
    }

    @Override
    protected void initListener() {
        mViewBinding.historyLayout.setOnItemClickListener(item -> {
            // A tapped history item becomes the demo button's text through the model round trip.
            mViewModel.setTestStr(item);
        });
        LiveData<List<SearchInfo>> liveDataSearchInfo = mViewModel.getLiveDataSearchInfo();
        // Observed with this activity as owner, so updates stop when it is destroyed.
        liveDataSearchInfo.observe(this, searchInfos -> {
            //如果有历史搜索，则显示删除按钮
            mViewBinding.deleteBtn.setVisibility(searchInfos.isEmpty() ? View.GONE : View.VISIBLE);
            mViewBinding.historyLayout.setData(searchInfos);
        });
    }

    @Override
    protected void onViewModelChanged(DemoModel demoModel) {
        // Landscape or portrait follows the model flag that landScreenToggle flips.
        setRequestedOrientation(demoModel.isLandScreen() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mViewBinding.demoImg.setVisibility(demoModel.isShowImg() ? View.VISIBLE : View.GONE);
        mViewBinding.demoBtn.setText(demoModel.getTestStr());
    }

    @Override
    protected ActivityDemoBinding inflateViewBinding() {
        return ActivityDemoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.back_btn) {
            finish();
        } else if (vId == R.id.confirm_btn) {
            // Raw input is passed on; DemoVM ignores blank text.
            mViewModel.submitClick(mViewBinding.searchInput.getText().toString());
        } else if (vId == R.id.delete_btn) {
            showDeleteDialog();
        } else if (vId == R.id.demo_btn) {
            mViewModel.showOrHideImg();
        } else if (vId == R.id.change_btn) {
            mViewModel.landScreenToggle();
        }
    }

    private void showDeleteDialog() {
        if (mDeleteAllHistoryDialog == null) {
            mDeleteAllHistoryDialog = new CommonDialog(this).setTipCenter(getString(com.valvatec.strings.R.string.confirm_delete_history)).setCallBack(new DialogBtnListener() {
                @Override
                public void onCancel() {
                    mDeleteAllHistoryDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // The history is cleared before the dialog is dismissed.
                    mViewModel.onDeleteConfirm();
                    mDeleteAllHistoryDialog.dismiss();
                }
            });
        }
        mDeleteAllHistoryDialog.show();
    }
}
