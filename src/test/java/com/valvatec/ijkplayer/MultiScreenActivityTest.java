/*
 * Opens MultiScreenActivity with an "ip" extra and records what each of its four IjkVideoView
 * widgets reports. A lifecycle callback registered on the application attaches a listener to each
 * view once the activity's onCreate has run. Each listener writes into a shared concurrent map
 * keyed by view id, storing either the media size or a disconnect note. The test waits through the
 * AppDriver rule until all four ids have an entry, then checks each one.
 */
package com.valvatec.ijkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.valvatec.host.AppDriver;
import com.valvatec.ijkplayer.listener.IjkVideoListener;
import com.valvatec.ijkplayer.widget.IjkVideoView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiScreenActivityTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * The four views ask the host in the "ip" extra, on port 1935: the two http streams play at
     * their devices' sizes, the two rtmp ones fail before they ever played.
     */
    @Test
    public void playsStreamsFromHostInIpExtra() {
        // The listeners write to this map and the wait condition reads it. A later callback for
        // the same view overwrites the earlier entry, so each id holds that view's last state.
        Map<Integer, String> states = new ConcurrentHashMap<>();
        Application application = RuntimeEnvironment.getApplication();
        // Listens from the end of onCreate, where the four views have just started to open.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                // Each listener captures its own id, so an entry lands under the view that
                // reported it. These four ids are the keys asserted at the end.
                for (int id : new int[]{R.id.m_vis_surface, R.id.m_ir_surface, R.id.m_vis_surface1, R.id.m_ir_surface1}) {
                    ((IjkVideoView) activity.findViewById(id)).setIjkVideoListener(new IjkVideoListener() {
                        @Override
                        public void onMediaSizeChanged(int width, int height) {
                            // Stored as width, "x", height, so a 640 by 512 stream becomes
                            // "640x512".
                            states.put(id, width + "x" + height);
                        }

                        @Override
                        public void onNetWorkDisconnected(boolean disconnected) {
                            // The flag is appended as text, so a view that never played gives
                            // "lost, played before: false".
                            states.put(id, "lost, played before: " + disconnected);
                        }
                    });
                }
            }

            // These callbacks are left empty; only the post-create hook is used.
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        // Registration must come before this call, because the post-create callback fires while
        // the activity is being opened.
        app.open(MultiScreenActivity.class, new Intent(application, MultiScreenActivity.class).putExtra("ip", "127.0.0.1"));

        // The wait's result goes to assertTrue with the map's contents as the message, so a
        // timeout shows which views did report.
        assertTrue(states.toString(), app.waitFor(() -> states.size() == 4));
        assertEquals("640x512", states.get(R.id.m_vis_surface));
        assertEquals("384x288", states.get(R.id.m_ir_surface));
        assertEquals("lost, played before: false", states.get(R.id.m_vis_surface1));
        assertEquals("lost, played before: false", states.get(R.id.m_ir_surface1));
    }
}
