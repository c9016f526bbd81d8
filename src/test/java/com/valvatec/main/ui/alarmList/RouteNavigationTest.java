/*
 * Checks ARouter routing inside Robolectric: every public constant on RouterPath must map to a
 * known activity, and navigating to it must start that activity with the given extras. The other
 * tests follow a route from start to finish. A device bean sent as JSON reaches
 * AlarmListActivity's field and title, the list's search button starts a device-only search, and a
 * click on a WarnningView banner starts AlarmDetailActivity carrying the alarm as JSON. Started
 * intents are read back through nextStarted.
 */
package com.valvatec.main.ui.alarmList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.valvatec.common.config.RouterPath;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.main.R;
import com.valvatec.main.bean.mqtt.DeviceBean;
import com.valvatec.main.ui.about.AboutActivity;
import com.valvatec.main.ui.alarmDetail.AlarmDetailActivity;
import com.valvatec.main.ui.customView.WarnningView;
import com.valvatec.main.ui.other.AccountLogOffActivity;
import com.valvatec.main.ui.other.IjkTestActivity;
import com.valvatec.main.ui.other.PersonInfoActivity;
import com.valvatec.main.ui.other.SessionInvalidDialog;
import com.valvatec.main.ui.other.WebViewActivity;
import com.valvatec.main.ui.search.SearchActivity;
import com.valvatec.main.ui.settings.SettingsActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ARouter navigation under Robolectric: the route tables generated from the @Route paths are found
 * by ARouter.init (through the host's DexFile shadow), each path starts its activity, and the
 * extras it carries reach the fields the committed injectors fill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RouteNavigationTest {

    /**
     * Takes the next started-activity intent off the application's queue and fails if none was
     * started, so each call uses up one intent.
     */
    private static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    @Test
    public void everyRouterPathStartsItsActivity() throws Exception {
        // The map lists ten paths, and any RouterPath constant without an entry here fails the
        // test.
        Map<String, Class<? extends Activity>> expected = new HashMap<>();
        expected.put(RouterPath.SETTINGS_ACTIVITY, SettingsActivity.class);
        expected.put(RouterPath.SEARCH_ACTIVITY, SearchActivity.class);
        expected.put(RouterPath.ALARM_LIST_ACTIVITY, AlarmListActivity.class);
        expected.put(RouterPath.ALARM_DETAIL_ACTIVITY, AlarmDetailActivity.class);
        expected.put(RouterPath.ABOUT_ACTIVITY, AboutActivity.class);
        expected.put(RouterPath.LOGOFF_ACTIVITY, AccountLogOffActivity.class);
        expected.put(RouterPath.PERSON_INFO_ACTIVITY, PersonInfoActivity.class);
        expected.put(RouterPath.IJK_TEST_ACTIVITY, IjkTestActivity.class);
        expected.put(RouterPath.WEBVIEW_ACTIVITY, WebViewActivity.class);
        expected.put(RouterPath.LOGIN_SESSION_ACTIVITY, SessionInvalidDialog.class);

        // getFields returns only public fields, and each one is read as a static String through
        // field.get(null).
        for (Field field : RouterPath.class.getFields()) {
            String path = (String) field.get(null);
            assertTrue("unexpected path " + path, expected.containsKey(path));
            // The path itself is sent as extra k, so the check below proves that extras reach the
            // started intent.
            ARouter.getInstance().build(path).withString("k", path).navigation();
            Intent intent = nextStarted();
            // The path serves as the failure message, naming the route that started the wrong
            // class.
            assertEquals(path, expected.get(path).getName(), intent.getComponent().getClassName());
            assertEquals(path, intent.getStringExtra("k"));
        }
    }

    @Test
    public void alarmListOpenedWithDeviceShowsThatDevice() {
        DeviceBean device = new DeviceBean(false);
        device.device_id = "dev-7";
        device.device_name = "Boiler room";
        // The device travels as its JSON string under device_bean, and the activity must keep that
        // same string in mDeviceJsonStr.
        String json = GsonUtils.toJson(device);
        ARouter.getInstance().build(RouterPath.ALARM_LIST_ACTIVITY).withString("device_bean", json).navigation();

        // The started intent is handed to buildActivity, so the activity sees the extras as if the
        // router had launched it.
        AlarmListActivity activity = Robolectric.buildActivity(AlarmListActivity.class, nextStarted()).setup().get();

        assertEquals(json, activity.mDeviceJsonStr);
        assertEquals("Boiler room", activity.mViewBinding.titleTv.getText().toString());
        // With a device given, the title shows its name and the search button is hidden.
        assertEquals(View.GONE, activity.mViewBinding.searchBtn.getVisibility());
    }

    @Test
    public void alarmListSearchOpensDeviceOnlySearch() {
        // Without that extra, mDeviceJsonStr stays null and the search button is available.
        AlarmListActivity activity = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        assertNull(activity.mDeviceJsonStr);

        activity.findViewById(R.id.search_btn).performClick();

        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The default is false here, so the assertion passes only if the button set device_only to
        // true.
        assertTrue(intent.getBooleanExtra("device_only", false));
    }

    @Test
    public void warningBannerOpensDetailOfShownAlarm() {
        // A plain Activity hosts the banner, so the view is tested on its own, without the main
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WarnningView banner = new WarnningView(host);
        AlarmEventBean alarm = new AlarmEventBean();
        alarm.alarm_id = "a-42";
        alarm.device_name = "Gate";
        alarm.alarm_pic_name = "gate.jpg";
        banner.show(alarm);

        banner.performClick();

        Intent intent = nextStarted();
        assertEquals(AlarmDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The alarm is sent as JSON under alarmEventBean, and decoding it must give back the same
        // alarm_id.
        String json = intent.getStringExtra("alarmEventBean");
        assertEquals("a-42", GsonUtils.fromJson(json, AlarmEventBean.class).alarm_id);

        // Only create is run, and that is enough for the device name to be filled from the intent.
        AlarmDetailActivity detail = Robolectric.buildActivity(AlarmDetailActivity.class, intent).create().get();
        assertEquals("Gate", detail.mViewBinding.deviceNameValue.getText().toString());
    }
}
