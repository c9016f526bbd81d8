/*
 * Drives the About screen. A click handler routes by view id: back closes the screen, the update
 * entry checks storage permissions, and the agreement and privacy entries open the shared web page
 * route with a title and a type code. When the storage request ends with a denial, a lazily built
 * dialog can send the user to the app's system settings. The screen has no model data to render
 * and does not subscribe to EventBus.
 */
package com.valvatec.main.ui.about;

import android.Manifest;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.valvatec.common.base.BaseActivity;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.view.CommonDialog;
import com.valvatec.main.databinding.ActivityAboutBinding;
import com.valvatec.main.ui.other.WebViewActivity;
import com.valvatec.strings.R;

@Route(path = RouterPath.ABOUT_ACTIVITY)
public class AboutActivity extends BaseActivity<AboutModel, ActivityAboutBinding, AboutVM>
        implements View.OnClickListener {

    /**
     * Built on first need and reused for every later denial.
     */
    private CommonDialog mCommonDialog;

    /**
     * Both storage permissions are checked and requested together as one group.
     */
    private final String[] mPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initData() {

    }

    @Override
    protected ActivityAboutBinding inflateViewBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onViewModelChanged(AboutModel t) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    private void checkPermissions() {
        // Nothing is requested when both are already granted.
        if (!PermissionUtils.isGranted(mPermissions)) {
            PermissionUtils permission = PermissionUtils.permissionGroup(mPermissions);
            permission.callback((allGranted, grantedList, deniedForeverList, deniedList) -> {
                Log.d("ABOUT", "granted:"+grantedList.size() + " deniedForever:"+deniedForeverList.size() + " denied:"+deniedList.size());
                // The log records the granted, permanently denied and denied counts; the dialog
                // appears only when the denied list is non-empty.
                if (!deniedList.isEmpty()){
                    showPermissionDialog();
                }
            })
                    .request();
        }
    }


    private void showPermissionDialog() {
        // The dialog and its callbacks are created once; later calls only show it again.
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(this)
                    .setTitle(getString(R.string.permission_title))
                    .setTipCenter(getString(R.string.permission_media_msg))
                    .setConfirmStr(getString(R.string.permission_positive_btn))
                    .setCallBack(new DialogBtnListener() {
                        @Override
                        public void onCancel() {
                            mCommonDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            mCommonDialog.dismiss();
                            // After dismissing, this opens the app's details page in system
                            // settings, where the permissions can be granted by hand.
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        }
        mCommonDialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.valvatec.main.R.id.back_btn) {
            finish();
        }else if (id == com.valvatec.main.R.id.update_value) {
            checkPermissions();
        }else if (id == com.valvatec.main.R.id.agreenment_tv) {
            // Both legal pages use the same route, each passing its own title string and type.
            ARouter.getInstance()
                    .build(RouterPath.WEBVIEW_ACTIVITY)
                    .withString("title", getString(R.string.login_agreement))
                    .withInt("type", WebViewActivity.TYPE_USER_AGREEMENT)
                    .navigation();
        }else if (id == com.valvatec.main.R.id.privacy_policy_tv) {
            ARouter.getInstance()
                    .build(RouterPath.WEBVIEW_ACTIVITY)
                    .withString("title", getString(R.string.login_privacy_policy))
                    .withInt("type", WebViewActivity.TYPE_PRIVACY_POLICY)
                    .navigation();
        }
    }
}
