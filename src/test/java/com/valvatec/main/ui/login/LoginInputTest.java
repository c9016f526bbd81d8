package com.valvatec.main.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login form is sendable only with a user name, a password, a host and a port and with the
 * agreement box ticked; a form missing one of them is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginInputTest {

    private final LoginViewModel vm = new LoginViewModel();

    private boolean valid(String user, String pwd, String host, String port) {
        vm.loginDataChanged(user, pwd, host, port);
        shadowOf(Looper.getMainLooper()).idle();
        return vm.isDataValid(vm.getMutableLiveData().getValue());
    }

    @Test
    public void formNeedsEveryFieldAndTheAgreement() {
        assertFalse("agreement not ticked", valid("alice", "pw", "127.0.0.1", "8883"));
        vm.setChecked();
        assertTrue(valid("alice", "pw", "127.0.0.1", "8883"));
        assertTrue("e-mail user name", valid("a@b.com", "pw", "localhost", "1"));

        assertFalse(valid("  ", "pw", "127.0.0.1", "8883"));
        assertFalse(valid("alice", "", "127.0.0.1", "8883"));
        assertFalse(valid("alice", "pw", " ", "8883"));
        assertFalse(valid("alice", "pw", "127.0.0.1", ""));
        assertFalse("malformed e-mail", valid("a@b", "pw", "127.0.0.1", "8883"));
    }

    @Test
    public void loginWithMissingFieldSendsNothing() {
        vm.setChecked();
        vm.loginDataChanged("alice", "pw", "127.0.0.1", " ");
        assertFalse(vm.login());
        // A form nobody typed into holds no text at all.
        LoginViewModel fresh = new LoginViewModel();
        fresh.setChecked();
        assertFalse(fresh.login());
    }
}
