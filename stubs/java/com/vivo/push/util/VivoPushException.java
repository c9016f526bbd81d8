/*
 * Stand-in for com.vivo.push.util.VivoPushException of the vivo push SDK (a vendor AAR that no
 * registry serves): the checked exception PushClient.initialize declares. The stand-in never
 * throws it.
 */
package com.vivo.push.util;

public class VivoPushException extends Exception {
}
