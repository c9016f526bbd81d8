/*
 * Stand-in for com.vivo.push.listener.IPushQueryActionListener of the vivo push SDK (a vendor AAR
 * that no registry serves): the regId callback MainViewModel implements.
 */
package com.vivo.push.listener;

public interface IPushQueryActionListener {

    void onSuccess(String result);

    void onFail(Integer errorCode);
}
