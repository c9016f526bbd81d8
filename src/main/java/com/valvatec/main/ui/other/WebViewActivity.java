/*
 * Shows one bundled HTML document, either the privacy policy or the user agreement, under a title,
 * reached through the /main/ui/WeViewActivity route. ARouter fills mTitle and mType from the title
 * and type extras, so inject must run before initWebView reads them.
 */
package com.valvatec.main.ui.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvatec.common.config.RouterPath;
import com.valvatec.main.R;
import com.valvatec.main.databinding.ActivityWebviewBinding;

@Route(path = RouterPath.WEBVIEW_ACTIVITY)
public class WebViewActivity extends AppCompatActivity implements View.OnClickListener{

    @Autowired(name = "title")
    String mTitle;
    /**
     * Without a type extra, mType stays 0, which selects the privacy policy.
     */
    @Autowired(name = "type")
    int mType;

    /**
     * These are the values AgreementDialog passes as type.
     */
    public static final int TYPE_PRIVACY_POLICY = 0;
    public static final int TYPE_USER_AGREEMENT = 1;

    private ActivityWebviewBinding mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewBinding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        ARouter.getInstance().inject(this);
        initWebView();
    }

    private void initWebView(){
        WebSettings webSettings = mViewBinding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);                                                        //是否启用JavaScript脚本
        webSettings.setSupportZoom(false);                                                             //设置WebView可以使用它的变焦控制，False 为 disable，true 为 enable
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        // SINGLE_COLUMN puts the content into one column as wide as the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A missing title extra leaves mTitle null, so the title view shows empty.
        mViewBinding.title.setText(mTitle);

        String url;
        // Only 0 picks the privacy policy; any other type, such as 1 or an unexpected value, loads
        // the user agreement.
        if (mType == TYPE_PRIVACY_POLICY)
            url = "file:///android_asset/privacy_policy_standard.htm";
        else {
            url = "file:///android_asset/user_agreement_standard.htm";
        }
        mViewBinding.webview.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn)
            finish();
    }
}
