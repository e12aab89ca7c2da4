/*
 * Checks the three ways the main screen returns to login: the logout menu item, a confirmed
 * account deletion and a server refusal of a token-checked call. Each test starts logged in as
 * jdupont on MainActivity. assertLoggedOutToLogin is the shared check: LoginActivity is started,
 * the main activity is finishing and the login repository holds no last user. The logout test also
 * checks that the round's slips, packages and its CurrentDeliveryRound preference are cleared,
 * reading the database through count.
 */
package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.fragments.ScanFragment;
import com.jalvano.easymobile.testing.AppTestCase;
import com.jalvano.easymobile.viewmodels.ScanViewModel;
import com.valdatra.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LogoutTest extends AppTestCase {

    private MainActivity activity;

    @Before
    public void openMainScreen() {
        loginAs("jdupont", "Soleil42");
        activity = startMainActivity();
    }

    /** Rows in a table of the app's database. */
    private long count(String table) {
        // A new read-only connection per call, closed by try-with-resources, so count can be
        // polled inside waitUntil.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("easy-mobile-db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, table);
        }
    }

    private void assertLoggedOutToLogin() {
        // Peeks in the loop so the intent is still queued for getNextStartedActivity just below.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(EasyMobileApplication.getComponent().loginRepository().getLastLoggedUser());
    }

    @Test
    public void logoutClearsTheRoundAndOpensLogin() {
        // a slip scanned from home starts a round
        activity.findViewById(R.id.bt_scan_slips).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "BL-1001"));
        // The scanned slip is stored with its two packages once the lookup has finished.
        waitUntil(() -> count("slip") == 1 && count("package") == 2);
        // The round is kept in global preferences under this key; logout must remove it.
        waitUntil(() -> PreferencesUtils.getGlobalPrefs(app).contains("CurrentDeliveryRound"));
        // The lookup has returned its result to the scan screen: a logout while it still reads the
        // stored slip back would leave it waiting.
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment && ((ScanViewModel) field(shownFragment(activity),
                "_scanViewModel")).getLastSlipScanResult().getValue() != null);

        shadowOf(activity).clickMenuItem(R.id.action_logout);
        assertLoggedOutToLogin();
        // The tables are emptied after the switch to login has started, so the clearing is awaited
        // instead of asserted at once.
        waitUntil(() -> count("slip") == 0 && count("package") == 0);
        assertFalse(PreferencesUtils.getGlobalPrefs(app).contains("CurrentDeliveryRound"));
    }

    private Dialog openDeleteAccountDialog() {
        shadowOf(activity).clickMenuItem(R.id.action_delete_account);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("delete_account_dialog");
        return confirm.getDialog();
    }

    @Test
    public void deleteAccountThenLogout() {
        // Cancel only closes the dialog: no delete request may be sent.
        openDeleteAccountDialog().findViewById(R.id.bt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received("deleteAccount").isEmpty());

        Dialog dialog = openDeleteAccountDialog();
        assertEquals(activity.getString(R.string.confirm_delete_account),
                ((TextView) dialog.findViewById(R.id.tv_prompt)).getText().toString());
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertLoggedOutToLogin();
        // The delete request carries jdupont's id, 101, and afterwards the server no longer has
        // that driver.
        assertEquals(101, server.received("deleteAccount").get(0).get("id").getAsInt());
        assertNull(server.driver("jdupont"));
    }

    @Test
    public void forbiddenCallForcesLogout() {
        // The screen turned once: only the main screen now shown reacts.
        activity = mainActivity.recreate().get();
        // Revoking only after login lets the screen open normally; the next token-checked call is
        // the one refused.
        server.revoke("jdupont");
        // saving the profile is a token-checked call
        shadowOf(activity).clickMenuItem(R.id.action_profile);
        waitUntil(() -> activity.findViewById(R.id.bt_edit) != null);
        activity.findViewById(R.id.bt_edit).performClick();
        waitUntil(() -> activity.findViewById(R.id.bt_save) != null);
        activity.findViewById(R.id.bt_save).performClick();

        assertLoggedOutToLogin();
        assertEquals(activity.getString(R.string.authentication_error), ShadowToast.getTextOfLatestToast());
        // Exactly one toast: the instance destroyed by the recreate must not report the logout as
        // well.
        assertEquals(1, ShadowToast.shownToastCount());
        // The save was sent once and not retried after the refusal.
        assertEquals(1, server.received("updateDeliveryDriverInformation").size());
    }
}
