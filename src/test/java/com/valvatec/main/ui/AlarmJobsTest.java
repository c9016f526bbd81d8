/*
 * Tests the alarm screens through the AppDriver rule, which logs in, opens activities and waits on
 * conditions. The first test opens the alarm list from the main screen and checks paging, two
 * overlapping refreshes, load-more without duplicates and the status filter. The second opens the
 * detail screen with a JSON bean in the "alarmEventBean" extra, then checks the media and the
 * status taken from the back-end. The third pushes an alarm and follows the banner and the unread
 * badge. The asserted counts (20 per page, 4 with status 2, 6 media items) depend on the
 * back-end's data.
 */
package com.valvatec.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.common.utils.NotificationUtils;
import com.valvatec.host.AppDriver;
import com.valvatec.main.R;
import com.valvatec.main.model.AlarmMediaModel;
import com.valvatec.main.ui.alarmDetail.AlarmDetailActivity;
import com.valvatec.main.ui.alarmList.AlarmListActivity;
import com.valvatec.main.ui.main.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Alarm list, alarm detail and alarm push against the stand-in back-end (tester sees all 25
 * alarms of stubs/data/alarms.json, plus those pushed since the back-end started).
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void alarmListPagesAndFilters() {
        MainActivity main = app.logIn();
        main.findViewById(R.id.notice_btn).performClick();
        AlarmListActivity list = app.openNext(AlarmListActivity.class);
        // Every later wait polls this same reference, so the test relies on the view model filling
        // this list in place rather than replacing it.
        List<AlarmEventBean> alarms = list.mViewModel.getAlarmListData();
        // A first page holds 20 of the 25 alarms, which leaves load more something to add.
        assertTrue("first page", app.waitFor(() -> alarms.size() == 20));
        assertEquals(20, list.mViewBinding.alarmEventRv.getAdapter().getItemCount());
        // A type with no name shows no type text.
        alarms.get(0).alarm_type = 99;
        // Only row 0 is rebound; settle lets that bind run before its type text is read.
        list.mViewBinding.alarmEventRv.getAdapter().notifyItemChanged(0);
        app.settle();
        assertEquals("", ((TextView) list.mViewBinding.alarmEventRv.getChildAt(0).findViewById(R.id.alarm_type)).getText().toString());

        // Two refreshes answered in turn are both page one; load more then asks for page two.
        list.mViewModel.loadList(false);
        // Both refreshes go out back to back before either reply is handled. The list must still
        // end as one page, not two appended copies.
        list.mViewModel.loadList(false);
        // This is a fixed 1.5 s wall-clock wait. The condition turns true only as time passes, so
        // waitFor just keeps the app running until both replies are in.
        long answered = System.currentTimeMillis() + 1500;
        app.waitFor(() -> System.currentTimeMillis() > answered);
        list.mViewBinding.refreshLayout.autoLoadMore();
        // Page two can add at most 5 of the 25, so any count above 20 means it arrived.
        assertTrue("load more", app.waitFor(() -> alarms.size() > 20));
        // A distinct alarm_id count equal to the list size means no alarm from page one came back
        // on page two.
        assertEquals("second page repeats the first", alarms.size(), alarms.stream().map(a -> a.alarm_id).distinct().count());
        assertEquals(alarms.size(), list.mViewBinding.alarmEventRv.getAdapter().getItemCount());

        // Opens the status filter panel. Tapping the status-2 label and confirming reloads the
        // list with that filter.
        list.findViewById(R.id.siftings_status).performClick();
        app.settle();
        View panel = list.findViewById(R.id.layout_siftings);
        AppDriver.tapText(panel, list.getString(com.valvatec.strings.R.string.alarm_status_2));
        panel.findViewById(R.id.confirm_btn).performClick();
        // Four alarms carry handle status 2; the loop checks that each listed alarm has that
        // status.
        assertTrue("filter", app.waitFor(() -> alarms.size() == 4));
        for (AlarmEventBean alarm : alarms) {
            assertEquals(2, alarm.alarm_handle_status);
        }
    }

    @Test
    public void alarmDetailShowsMediaAndStatusFromTheBackEnd() {
        app.logIn();
        // The bean as the list passes it; its status is older than the back-end's (unhandled).
        String bean = "{\"alarm_id\":\"A0001\",\"device_name\":\"North Gate Thermal\",\"alarm_type\":1,"
                + "\"alarm_level\":2,\"alarm_handle_status\":2,\"alarm_pic_name\":\"Zhang 13900001111\"}";
        // The device name is shown straight from the bean. Media and status come later from the
        // back-end, hence the waits below.
        AlarmDetailActivity detail = app.open(AlarmDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmDetailActivity.class).putExtra("alarmEventBean", bean));
        assertEquals("North Gate Thermal", detail.mViewBinding.deviceNameValue.getText().toString());

        // Six media items: the first two are videos and the third an image, and video URLs are
        // built on the back-end's file path.
        assertTrue("media", app.waitFor(() -> detail.mViewBinding.mediaVp.getAdapter().getCount() == 6));
        List<AlarmMediaModel> media = detail.mViewModel.getMediaModels();
        assertTrue(media.get(0).isVideo && media.get(1).isVideo && !media.get(2).isVideo);
        assertEquals("https://127.0.0.1:8180/file/cloudir/video/IR_Video_1.flv", media.get(0).url);
        // Status 0 text in red is the back-end's value, and it replaces the status 2 in the bean.
        assertEquals(detail.getString(com.valvatec.strings.R.string.alarm_status_0),
                detail.mViewBinding.alarmStatusValue.getText().toString());
        assertEquals(detail.getColor(com.valvatec.common.R.color.lib_common_red),
                detail.mViewBinding.alarmStatusValue.getCurrentTextColor());
        assertEquals(View.VISIBLE, detail.mViewBinding.imgMobile.getVisibility());
    }

    @Test
    public void alarmPushShowsBannerAndBadge() throws Exception {
        // Set before logIn, so it is already in effect when the main screen is created.
        AppSettingManager.setIsPushSwitch(true);
        MainActivity main = app.logIn();
        View badge = main.findViewById(R.id.notice_num_tv);
        // The count is read first because the expected value below is relative to it rather than
        // fixed.
        int before = NotificationUtils.getUnReadNoticeNum();

        AppDriver.notifyAlarm("A0002");
        assertTrue("banner", app.waitFor(() -> main.mViewBinding.mainContent.warningView.getVisibility() == View.VISIBLE));
        assertEquals("Boiler Thermal 01", ((TextView) main.findViewById(R.id.warnning_device)).getText().toString());
        // The unread count is capped at 100, so a count already at 100 stays there.
        assertEquals(Math.min(before + 1, 100), NotificationUtils.getUnReadNoticeNum());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Opening the alarm list counts the notices as read; the badge goes on return.
        main.findViewById(R.id.notice_btn).performClick();
        AlarmListActivity list = app.openNext(AlarmListActivity.class);
        // Opening the list alone resets the count to 0, before the main screen is shown again.
        assertEquals(0, NotificationUtils.getUnReadNoticeNum());
        list.finish();
        app.settle();
        // The badge hides only once the main screen returns, after finish and settle.
        assertEquals(View.GONE, badge.getVisibility());
        assertFalse(main.isFinishing());
    }
}
