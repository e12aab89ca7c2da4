/*
 * Tests the login screen against the test server. A good login starts MainActivity with a welcome
 * toast, a refused one shows the server's text and starts nothing, and malformed user names stop
 * at a field error. The last test checks that logging in as another driver empties the slip table
 * in the app's SQLite database, while the same driver keeps it. loginWith builds a fresh
 * LoginActivity, fills both fields and clicks login; each test then waits with waitUntil because
 * the outcome arrives after the click.
 */
package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    /**
     * Returns right after the click; callers wait for the outcome they expect.
     */
    private LoginActivity loginWith(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    @Test
    public void loginOpensHome() {
        LoginActivity activity = loginWith("jdupont", "Soleil42");

        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.welcome) + " jdupont", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("jdupont");
        EditText password = activity.findViewById(R.id.et_password);
        password.setText("Lune2024");
        // Submits through the keyboard's Done action instead of the login button, so this path
        // must also reach the server.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);

        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // One authentication call and no started activity show the refusal came from the server,
        // not from local validation.
        assertEquals(1, server.received("authentificationDeliveryDriver").size());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void emptyOrMalformedUserNameIsAFieldError() {
        // Blank, whitespace-only, an address whose domain has no dot and one with nothing before
        // the at sign must all be refused.
        for (String username : new String[]{"", "   ", "jean.dupont@example", "@example.com"}) {
            LoginActivity activity = loginWith(username, "Soleil42");
            // These are rejected before any network call, so one idle of the main looper is enough
            // for the error to be set.
            shadowOf(Looper.getMainLooper()).idle();
            EditText field = activity.findViewById(R.id.et_username);
            // The user name is the assertion message, so a failure names the case that broke.
            assertEquals(username, activity.getString(R.string.invalid_username), field.getError().toString());
        }
        // an e-mail is a valid user name
        LoginActivity activity = loginWith("jean.dupont@example.com", "Soleil42");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The count of one shows that none of the four rejected names reached the server.
        assertEquals(1, server.received("authentificationDeliveryDriver").size());
    }

    /**
     * Opens the app's database file read-only for each call and closes it through
     * try-with-resources, so it can be polled repeatedly inside waitUntil.
     */
    private long slipCount() {
        String path = app.getDatabasePath("easy-mobile-db").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, "slip");
        }
    }

    @Test
    public void anotherDriversLoginClearsTheStoredSlips() {
        loginAs("jdupont", "Soleil42");
        MainActivity main = startMainActivity();
        main.findViewById(R.id.bt_scan_slips).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard feeds the slip code to the scan screen opened above; waitUntil then lets
        // the lookup store the slip.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "BL-1001"));
        waitUntil(() -> slipCount() == 1);

        // the same driver again keeps the slips, another one doesn't
        LoginActivity same = loginWith("jdupont", "Soleil42");
        // getNextStartedActivity consumes the intent, unlike peek, so the next activity check
        // starts from an empty queue.
        waitUntil(() -> shadowOf(same).getNextStartedActivity() != null);
        assertEquals(1, slipCount());
        LoginActivity other = loginWith("pleger", "Route66x");
        waitUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
        // Switching to pleger empties the slip table, while the same driver's login just above
        // kept the slip.
        assertEquals(0, slipCount());
    }
}
