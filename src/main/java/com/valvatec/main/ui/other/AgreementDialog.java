/*
 * A confirmation dialog that outside touches cannot close, whose body text carries two clickable
 * links: one opens the user agreement and the other the privacy policy, both through the
 * WebViewActivity route. The view is built in the constructor by initView, so mViewBinding exists
 * before onCreate sets it as content and fixes the width at 340dp. Cancel and confirm clicks only
 * forward to the DialogBtnListener given through setCallback. The dialog never dismisses itself,
 * so the listener owns that.
 */
package com.valvatec.main.ui.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.valvatec.common.R;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.listener.DialogBtnListener;
import com.valvatec.main.databinding.DialogAgreementBinding;

public class AgreementDialog extends Dialog implements View.OnClickListener{

    private DialogAgreementBinding mViewBinding;
    private DialogBtnListener mOnClickListener;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.LibCommonDialog);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(mViewBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is overridden; the height keeps whatever the window attributes already
        // hold.
        lp.width = SizeUtils.dp2px(340);
        window.setAttributes(lp);
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogAgreementBinding.inflate(getLayoutInflater());
        mViewBinding.cancleBtn.setOnClickListener(this);
        mViewBinding.confirmBtn.setOnClickListener(this);

        String agreement = getContext().getString(com.valvatec.strings.R.string.user_agreement);
        String agreementText = getContext().getString(com.valvatec.strings.R.string.about_agreement);
        String privacyPolicyText = getContext().getString(com.valvatec.strings.R.string.about_privacy_policy);
        // The user_agreement format must hold two placeholders that take the agreement and privacy
        // titles; if a title is missing from the result, indexOf returns -1 and setSpan rejects
        // the range.
        String agreementString =  String.format(agreement,
                agreementText, privacyPolicyText);

        // Offsets mark the first occurrence of each title. For "Agree to Terms and Privacy", Terms
        // spans 9 to 14 and Privacy spans 19 to 26, with the end excluded.
        int agreement_start = agreementString.indexOf(agreementText);
        int agreement_end = agreement_start + agreementText.length();
        int privacy_start = agreementString.indexOf(privacyPolicyText);
        int privacy_end = privacy_start + privacyPolicyText.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(agreementString);
        ClickableSpan clickAgreement = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is drawn in the primary color, and the default underline is removed.
                ds.setColor(getContext().getResources().getColor(com.valvatec.common.R.color.lib_common_colorPrimary, null));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                //自定义点击事件
                ARouter.getInstance().build(RouterPath.WEBVIEW_ACTIVITY)
                        .withString("title", getContext().getString(com.valvatec.strings.R.string.login_agreement))
                        .withInt("type", WebViewActivity.TYPE_USER_AGREEMENT)
                        .navigation();
            }
        };
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(com.valvatec.common.R.color.lib_common_colorPrimary, null));
                ds.setUnderlineText(false);
            }

            // TYPE_PRIVACY_POLICY is also the value used when no type extra arrives.
            @Override
            public void onClick(@NonNull View widget) {
                //自定义点击事件
                ARouter.getInstance().build(RouterPath.WEBVIEW_ACTIVITY)
                        .withString("title", getContext().getString(com.valvatec.strings.R.string.login_privacy_policy))
                        .withInt("type", WebViewActivity.TYPE_PRIVACY_POLICY)
                        .navigation();
            }
        };
        ssb.setSpan(clickAgreement,agreement_start,agreement_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickPrivacy,privacy_start,privacy_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.agreenmentTv.setText(ssb);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the links would not react.
        mViewBinding.agreenmentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCallback(DialogBtnListener listener){
        mOnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, both buttons do nothing.
        if (v.getId() == R.id.cancle_btn){
            if (mOnClickListener != null)
                mOnClickListener.onCancel();
        } else if (v.getId() == R.id.confirm_btn){
            if (mOnClickListener != null)
                mOnClickListener.onConfirm();
        }
    }
}
