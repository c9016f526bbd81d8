/*
 * A tips dialog built by chained setters: a title, a top tip, a centre tip (whose text size can be
 * changed), a confirm button whose text can be changed, and a cancel button. A text view shows only
 * once it is given a non-empty text, except the title, which keeps the layout's text until set.
 * The buttons only forward to the DialogBtnListener, which dismisses the dialog itself.
 */
package com.valvatec.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valvatec.common.R;
import com.valvatec.common.databinding.LibCommonTipsDialogBinding;
import com.valvatec.common.listener.DialogBtnListener;

/**
 * 通用提示弹窗
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated in the constructor, so the setters can fill the views before the dialog is first
     * shown.
     */
    private LibCommonTipsDialogBinding mViewBinding;
    private DialogBtnListener mOnClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.LibCommonDialog);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        mViewBinding = LibCommonTipsDialogBinding.inflate(getLayoutInflater());
        mViewBinding.cancleBtn.setOnClickListener(this);
        mViewBinding.confirmBtn.setOnClickListener(this);
        mViewBinding.tipTop.setVisibility(View.GONE);
        mViewBinding.tipCenter.setVisibility(View.GONE);
        mViewBinding.tipBottom.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mViewBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = SizeUtils.dp2px(280);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancle_btn) {
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
        } else if (id == R.id.confirm_btn) {
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm();
            }
        }
    }

    private void setTextAndShow(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public CommonDialog setTitle(String title) {
        setTextAndShow(mViewBinding.title, title);
        return this;
    }

    public CommonDialog setTipTop(String tip) {
        setTextAndShow(mViewBinding.tipTop, tip);
        return this;
    }

    public CommonDialog setTipCenter(String tip) {
        setTextAndShow(mViewBinding.tipCenter, tip);
        return this;
    }

    /**
     * @param size 文字大小，单位 sp
     */
    public CommonDialog setTipCenterSize(int size) {
        mViewBinding.tipCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * 设置确认按钮文字
     */
    public CommonDialog setConfirmStr(String text) {
        mViewBinding.confirmBtn.setText(text);
        return this;
    }

    public CommonDialog setCallBack(DialogBtnListener listener) {
        mOnClickListener = listener;
        return this;
    }
}
