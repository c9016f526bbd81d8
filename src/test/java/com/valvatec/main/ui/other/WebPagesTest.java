/*
 * Opens each legal link from LoginActivity and AboutActivity under Robolectric and checks the page
 * it leads to. The helper clicks a link and takes the intent that click started. It then builds
 * WebViewActivity from that intent and checks the title text and the URL the WebView last loaded.
 */
package com.valvatec.main.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvatec.main.R;
import com.valvatec.main.ui.about.AboutActivity;
import com.valvatec.main.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The privacy policy and the user agreement open from the login screen and from About: each link
 * starts WebViewActivity, which shows the link's title and loads its bundled page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WebPagesTest {

    /**
     * Both pages are HTML files bundled in the app's assets.
     */
    private static final String PRIVACY = "file:///android_asset/privacy_policy_standard.htm";
    private static final String AGREEMENT = "file:///android_asset/user_agreement_standard.htm";

    private static void opens(Activity from, int link, String title, String url) {
        from.findViewById(link).performClick();
        // Takes the started intent not yet read, so each call sees the one from its own click as
        // long as every earlier click was read the same way.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The title and URL checked next come from what this intent carries, not from the test.
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        WebView webView = page.findViewById(R.id.webview);
        // The shadow WebView records the URL it was asked to load.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void legalPagesOpenFromLoginAndAbout() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        opens(login, R.id.tv_privacy_policy, "Privacy Policy", PRIVACY);
        opens(login, R.id.tv_agreement, "User Agreement", AGREEMENT);

        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        opens(about, R.id.privacy_policy_tv, "Privacy Policy", PRIVACY);
        opens(about, R.id.agreenment_tv, "User Agreement", AGREEMENT);
    }
}
