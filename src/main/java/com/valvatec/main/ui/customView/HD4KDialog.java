/*
 * Shows a fixed 280x250 dp dialog with a confirm button and an optional notPro toggle. The binding
 * is inflated in the constructor, so show(boolean) can reset the toggle before onCreate attaches
 * the layout and sizes the window. Confirming calls the listener, saves the stop-prompting flag
 * only when the toggle is visible and selected, then dismisses.
 */
package com.valvatec.main.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.valvatec.common.R;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.main.databinding.Dialog4kLayoutBinding;

/**
 * 弹窗提示
 */
public class HD4KDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated in the constructor rather than in onCreate, so show(boolean) can reach its views
     * before the window is first created.
     */
    private Dialog4kLayoutBinding mViewBinding;
    private DialogBtnListener mOnClickListener;

    public HD4KDialog(Context context) {
        super(context, R.style.LibCommonDialog);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mViewBinding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Sizes are applied after setContentView, with 280 and 250 dp converted to pixels for the
        // device density.
        layoutParams.width = SizeUtils.dp2px(280);
        layoutParams.height = SizeUtils.dp2px(250);
        dialogWindow.setAttributes(layoutParams);
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        mViewBinding = Dialog4kLayoutBinding.inflate(getLayoutInflater());
        mViewBinding.confirmBtn.setOnClickListener(this);
        mViewBinding.notPro.setOnClickListener(this);
    }

    /**
     * Returns this for chaining, as in new HD4KDialog(ctx).setCallBack(l).show(true); a null
     * listener is allowed because onClick checks for it.
     */
    public HD4KDialog setCallBack(DialogBtnListener listener) {
        mOnClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.valvatec.main.R.id.confirm_btn) {
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm();
            }
            // A selected toggle counts only while it is shown, so after show(false) the setting is
            // never written.
            if (mViewBinding.notPro.getVisibility() == View.VISIBLE && mViewBinding.notPro.isSelected()) {
                AppSettingManager.setIsNotprompting4k(true);
            }
            dismiss();
        } else if (id == com.valvatec.main.R.id.not_pro) {
            // notPro works as a checkbox through its selected state, which flips on every tap.
            mViewBinding.notPro.setSelected(!mViewBinding.notPro.isSelected());
        }
    }

    public void show(boolean isShowNoProTip) {
        // Cleared on every showing so an earlier choice does not carry over.
        mViewBinding.notPro.setSelected(false);
        mViewBinding.notPro.setVisibility(isShowNoProTip ? View.VISIBLE : View.GONE);
        show();
    }
}
