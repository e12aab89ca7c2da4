/*
 * Drives the login screen's forgot-password dialog under Robolectric and checks both what the app
 * shows for each reply and what the test server recorded. askReset opens the dialog, types a user
 * name and validates. It then either returns the field error at once, or waits for the result
 * dialog, checks its title, reads its message and lets six seconds pass so that dialog dismisses
 * itself. openLogin builds a fresh LoginActivity before each test.
 */
package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.testing.AppHost;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ForgotPasswordTest extends AppTestCase {

    private LoginActivity activity;
    private FragmentManager fragments;

    @Before
    public void openLogin() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fragments = activity.getSupportFragmentManager();
    }

    /** Asks for a reset in the forgot-password dialog; returns the message shown, or the field error. */
    private String askReset(String username) {
        activity.findViewById(R.id.bt_forgot_password).performClick();
        // The dialog fragment is added by a fragment transaction that runs later on the main
        // looper, so its tag is polled rather than read right after the click.
        waitUntil(() -> fragments.findFragmentByTag("forgot_password") != null);
        Dialog dialog = ((DialogFragment) fragments.findFragmentByTag("forgot_password")).getDialog();
        EditText field = dialog.findViewById(R.id.et_username);
        field.setText(username);
        dialog.findViewById(R.id.bt_validate).performClick();
        // A field error means validation stopped the request inside the dialog, so no result
        // dialog will follow and the error text is returned instead.
        if (field.getError() != null)
            return field.getError().toString();

        waitUntil(() -> fragments.findFragmentByTag("forgot_password_result") != null);
        DialogFragment result = (DialogFragment) fragments.findFragmentByTag("forgot_password_result");
        TextView title = result.getDialog().findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.forgot_password_title), title.getText().toString());
        String message = ((TextView) result.getDialog().findViewById(R.id.tv_message)).getText().toString();
        // the reply closes itself after 6 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Checks the auto-close: the result fragment is gone once the looper has run six simulated
        // seconds.
        assertNull(fragments.findFragmentByTag("forgot_password_result"));
        return message;
    }

    @Test
    public void forgotPasswordNamesTheMailContact() {
        // jdupont's reset names the mail contact; the server records the login sent and counts one
        // reset request for that driver.
        assertEquals(activity.getString(R.string.password_reset_mail, "jean.dupont@example.com"), askReset("jdupont"));
        assertEquals("jdupont", server.received("forgotPassword").get(0).get("login").getAsString());
        assertEquals(1, server.driver("jdupont").get("passwordResetRequests").getAsInt());
    }

    @Test
    public void forgotPasswordBySmsOrRefused() {
        assertEquals(activity.getString(R.string.password_reset_sms, "+33600000102"), askReset("mnuit"));
        assertEquals(activity.getString(R.string.error_label_string, "Unknown login"), askReset("personne"));
        server.revoke("pleger");
        // A revoked login gets the server's own text back as the message, not a string resource.
        assertEquals("Access revoked for pleger", askReset("pleger"));
        AppHost.setNetworkAvailable(false);
        // With the network off the request fails in the app and only the generic error text is
        // shown.
        assertEquals(activity.getString(R.string.error_occured), askReset("jdupont"));
        // an empty name stays in the dialog with a field error; nothing is sent
        assertEquals(activity.getString(R.string.invalid_username), askReset(""));
        // Three requests reached the server, for mnuit, personne and pleger; the offline attempt
        // and the empty name never did.
        assertEquals(3, server.received("forgotPassword").size());
    }
}
