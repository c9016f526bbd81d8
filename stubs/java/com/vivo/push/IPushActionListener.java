/*
 * Stand-in for com.vivo.push.IPushActionListener of the vivo push SDK (a vendor AAR that no
 * registry serves): the state callback of turnOnPush that MainViewModel implements.
 */
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
