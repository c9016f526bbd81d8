/*
 * Callback pair for a dialog's confirm and cancel buttons; an implementer must handle both.
 */
package com.valvatec.common.listener;

public interface DialogBtnListener {
    void onConfirm();
    void onCancel();
}
