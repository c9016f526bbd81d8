/*
 * The host's part, not the app's: on a phone AppUtils.relaunchApp(true) (after logout and in
 * SessionInvalidDialog) and AppUtils.exitApp (double back press) end the app's process with
 * System.exit(0); relaunchApp first starts the launcher activity in a new task and calls
 * Process.killProcess, which Robolectric only records (ShadowProcess.wasKilled). On the host
 * System.exit would end the JVM that runs the tests, so this security manager turns an exit asked
 * for from the app's code into a SecurityException thrown to its caller; every other exit (the
 * test runner's own) goes through, and no other check is made. Needs -Djava.security.manager=allow
 * (surefire argLine). Installed by the tests' AppDriver rule and by StartApp.
 */
package com.valvatec.host;

import java.security.Permission;

public class HostExit extends SecurityManager {

    public static final String MESSAGE = "app's System.exit stopped on the host";

    public static void install() {
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new HostExit());
        }
    }

    @Override
    public void checkExit(int status) {
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            if (frame.getClassName().startsWith("com.valvatec.")
                    && !frame.getClassName().equals(HostExit.class.getName())) {
                throw new SecurityException(MESSAGE + " (status " + status + ")");
            }
        }
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }
}
