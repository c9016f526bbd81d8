/*
 * Stand-in for com.huawei.hms.aaid.HmsInstanceId of the Huawei HMS push SDK (com.huawei.hms:push,
 * which no registry serves). Only the members MainViewModel calls. Inert: it registers nothing
 * and hands out no token (getToken returns an empty string).
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        return "";
    }
}
