/*
 * Stand-in for com.vivo.push.PushClient of the vivo push SDK (a vendor AAR that no registry
 * serves). Only the members MainViewModel calls. Inert: initialize and turnOnPush register
 * nothing, and no listener is ever called, so no regId is handed out.
 */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class PushClient {

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public void initialize(PushConfig config) throws VivoPushException {
    }

    public void turnOnPush(IPushActionListener listener) {
    }

    public void getRegId(IPushQueryActionListener listener) {
    }
}
