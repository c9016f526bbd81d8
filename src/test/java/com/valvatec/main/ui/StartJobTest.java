/*
 * Starts the app from its launcher intent and walks through the agreement dialog on the login
 * screen. The test finds the two clickable links in the dialog text, opens each one as a
 * WebViewActivity, and checks the page's title and the bundled asset it loads. It then disagrees,
 * launches again to see the dialog return, and agrees. Which dialog is up is read from
 * Robolectric's latest-dialog record, and AppSettingManager holds whether the dialog is still due.
 */
package com.valvatec.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvatec.common.base.BaseApplication;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.host.AppDriver;
import com.valvatec.main.R;
import com.valvatec.main.ui.login.LoginActivity;
import com.valvatec.main.ui.other.AgreementDialog;
import com.valvatec.main.ui.other.WebViewActivity;

import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first start: the application of the manifest, the launcher's login screen and its
 * agreement dialog, whose two links open the bundled pages; disagreeing closes the app and asks
 * again next time, agreeing is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Checks that the launcher intent targets LoginActivity before opening it, so each launch in
     * the test goes through the same entry as a real start.
     */
    private LoginActivity launch() {
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return app.open(LoginActivity.class, intent);
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed dialog from an earlier
     * launch reads as null.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void agreementLinksOpenPagesAndOnlyAgreeingKeepsTheAppOpen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        LoginActivity login = launch();
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof AgreementDialog);

        // The dialog text must be a Spanned holding exactly two ClickableSpans.
        TextView text = dialog.findViewById(R.id.agreenment_tv);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Each row holds the link text shown in the dialog, the title the page must show, and the
        // asset file it must load.
        String[][] pages = {
                {login.getString(com.valvatec.strings.R.string.about_agreement),
                        login.getString(com.valvatec.strings.R.string.login_agreement), "user_agreement_standard.htm"},
                {login.getString(com.valvatec.strings.R.string.about_privacy_policy),
                        login.getString(com.valvatec.strings.R.string.login_privacy_policy), "privacy_policy_standard.htm"}};
        // Each link is found by comparing the text its span covers with the row's link text; if
        // nothing matches, link stays null and the onClick call throws.
        for (String[] page : pages) {
            ClickableSpan link = null;
            for (ClickableSpan span : links) {
                if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(page[0])) {
                    link = span;
                }
            }
            link.onClick(text);
            WebViewActivity web = app.openNext(WebViewActivity.class);
            assertEquals(page[1], ((TextView) web.findViewById(R.id.title)).getText().toString());
            WebView webView = web.findViewById(R.id.webview);
            // The page must be loaded from the app's assets, and the asset must be non-empty,
            // since read returns -1 at end of stream.
            assertEquals("file:///android_asset/" + page[2], shadowOf(webView).getLastLoadedUrl());
            try (InputStream asset = web.getAssets().open(page[2])) {
                assertTrue(asset.read() >= 0);
            }
            // Back closes the page, and settle lets it finish before the next link is clicked.
            web.findViewById(R.id.back_btn).performClick();
            app.settle();
        }

        // Disagree: the app closes and asks again on the next start.
        dialog.findViewById(R.id.cancle_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(login.isFinishing());
        // settle lets the finishing login screen go away before the second launch.
        app.settle();
        LoginActivity again = launch();
        Dialog second = shownDialog();
        assertTrue(second instanceof AgreementDialog);

        // Agree: the login screen stays and later starts do not ask.
        second.findViewById(R.id.confirm_btn).performClick();
        assertFalse(second.isShowing());
        assertFalse(again.isFinishing());
        // A false value records that the dialog is no longer due.
        assertFalse(AppSettingManager.isShowAgreen());
        // A third launch must show no dialog.
        launch();
        assertNull(shownDialog());
    }
}
