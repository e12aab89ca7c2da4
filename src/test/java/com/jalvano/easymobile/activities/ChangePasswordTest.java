/*
 * Drives the change-password dialog against the test server. Before each test, a driver logs in
 * and the dialog is opened from the menu; changePassword then fills its three fields, and each
 * test checks both the screen and what the server stored. A successful change must close the
 * dialog, store the new password's MD5 and replace the session token. A mismatch is caught before
 * any request, while a wrong old password is refused by the server and changes nothing.
 */
package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.testing.AppTestCase;
import com.valdatra.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class ChangePasswordTest extends AppTestCase {

    private MainActivity activity;
    private Dialog dialog;

    @Before
    public void openChangePasswordFromTheMenu() {
        loginAs("jdupont", "Soleil42");
        activity = startMainActivity();
        shadowOf(activity).clickMenuItem(R.id.action_change_password);
        // Idling the main looper lets the menu click commit the dialog fragment, so
        // findFragmentByTag finds it on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("change_password_dialog")).getDialog();
    }

    /** Fills the dialog's three fields and validates. */
    private void changePassword(String old, String changed, String confirmation) {
        ((EditText) dialog.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(changed);
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText(confirmation);
        dialog.findViewById(R.id.bt_validate).performClick();
        // Runs what the click left queued on the main looper, so a local check such as the
        // mismatch error is already set when this returns; server replies are still awaited by the
        // callers with waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changePassword() {
        LoginRepository repository = EasyMobileApplication.getComponent().loginRepository();
        String oldToken = repository.getLastLoggedUser().getAuthResult().getWsToken();
        changePassword("Soleil42", "Nuage2024", "Nuage2024");
        // The dialog fragment removing itself is the sign that the server accepted the change.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("change_password_dialog") == null);

        assertEquals(StringUtils.md5("Nuage2024"), server.driver("jdupont").get("password").getAsString());
        assertNotEquals(oldToken, repository.getLastLoggedUser().getAuthResult().getWsToken());
        // the server dropped the old tokens: only the stored new one opens the session again
        AtomicReference<Result<LoggedInUser>> session = new AtomicReference<>();
        repository.tryLoginLastUser().subscribe(session::set);
        waitUntil(() -> session.get() != null);
        assertTrue(session.get().isSuccess());
    }

    @Test
    public void mismatchOrWrongOldPasswordIsRefused() {
        changePassword("Soleil42", "Nuage2024", "Nuage2025");
        EditText confirmation = dialog.findViewById(R.id.et_confirm_password);
        assertEquals(activity.getString(R.string.error_password_not_matching), confirmation.getError().toString());
        // No changePassword request at all shows that the mismatch is caught on the device.
        assertTrue(server.received("changePassword").isEmpty());

        changePassword("Soleil43", "Nuage2024", "Nuage2024");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // The dialog stays open and the stored hash is still the old password's, so the refusal
        // changed nothing.
        assertTrue(dialog.isShowing());
        assertEquals(StringUtils.md5("Soleil42"), server.driver("jdupont").get("password").getAsString());
    }
}
