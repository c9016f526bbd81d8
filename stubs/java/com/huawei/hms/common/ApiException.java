/*
 * Stand-in for com.huawei.hms.common.ApiException of the Huawei HMS SDK (not served by any
 * registry): the checked exception HmsInstanceId.getToken declares. The stand-in never throws it.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
}
