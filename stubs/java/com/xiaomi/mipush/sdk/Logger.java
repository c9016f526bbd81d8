/*
 * Stand-in for com.xiaomi.mipush.sdk.Logger of the Xiaomi push SDK (a vendor jar that no registry
 * serves). Only the member MainViewModel calls. Inert: the logger is not kept or called.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
