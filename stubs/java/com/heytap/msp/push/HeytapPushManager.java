/*
 * Stand-in for com.heytap.msp.push.HeytapPushManager of the OPPO (Heytap) push SDK
 * (com.heytap.msp:push, which no registry serves). Only the members MainViewModel calls. Inert:
 * register registers nothing and never calls the callback, and getRegister asks for nothing, so
 * the callback's "empty regId, ask again" path cannot loop.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret,
                                ICallBackResultService callback) {
    }

    public static void getRegister() {
    }
}
