/*
 * The host's part, not the app's: on a phone every start of the app is a new process, so ARouter
 * is initialised once, by BaseApplication.onCreate, with that process's application. Robolectric
 * creates a new application for each test but keeps the static state of libraries, so ARouter
 * would stay bound to the first test's application (navigations would start their activities
 * there) and skip the init of every later one. Before each test's application is created this
 * drops that state: the loaded route tables and services (LogisticsCenter.suspend) and ARouter's
 * private "initialised" flag, so that the application's own ARouter.init runs again.
 * Registered in src/test/resources/META-INF/services.
 */
package com.valvatec.host;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class ProcessStartPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LogisticsCenter.suspend();
    }
}
