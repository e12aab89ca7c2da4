/*
 * Walks through account creation starting from the login screen: the form opens from the login
 * button, a scanned QR code unlocks it, and saving calls createTemporaryDeliveryDriver on the test
 * server. The fields hold the controller, activity and launching intent set by openFormWithQrCode,
 * so each test calls it first. The first test follows a valid code to a created account and to the
 * login screen opening MainActivity. The second checks that a non-matching code is ignored, that a
 * server refusal leaves the form open, and that cancelling back to the scan lets the same form be
 * saved with another code.
 */
package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.testing.AppTestCase;
import com.valdatra.utils.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CreateAccountActivityTest extends AppTestCase {

    private ActivityController<CreateAccountActivity> controller;
    private CreateAccountActivity createAccount;
    private Intent createAccountIntent;

    /** Opens CreateAccountActivity from the login screen's button and scans the QR code by laser (clipboard). */
    private LoginActivity openFormWithQrCode(String qrCode) {
        // setup() takes the login activity through create, start and resume, so its button
        // responds to the click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_create_account).performClick();
        // Robolectric only records started activities, so the intent is taken from the login
        // shadow and launched by hand; it is kept to feed the result back later.
        createAccountIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(CreateAccountActivity.class.getName(), createAccountIntent.getComponent().getClassName());
        controller = Robolectric.buildActivity(CreateAccountActivity.class, createAccountIntent).setup();
        createAccount = controller.get();
        scan(qrCode);
        return login;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) createAccount.findViewById(id)).setText(text);
    }

    private void fillForm(String email, String password, String confirmation) {
        type(R.id.et_username, "cmartin");
        type(R.id.et_firstname, "Claire");
        type(R.id.et_lastname, "Martin");
        type(R.id.et_email, email);
        type(R.id.et_cellphone, "+33600000199");
        type(R.id.et_password, password);
        type(R.id.et_confirm_password, confirmation);
    }

    private String errorOf(int id) {
        CharSequence error = ((EditText) createAccount.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Index of the shown child: here switcher 0 is the scan and 1 the form, while form_switcher 0
     * is the form and 1 the success page.
     */
    private int shown(int switcherId) {
        return ((ViewSwitcher) createAccount.findViewById(switcherId)).getDisplayedChild();
    }

    @Test
    public void createAccountThenLogIn() {
        LoginActivity login = openFormWithQrCode("https://example.invalid/download/12/34");
        assertEquals(1, shown(R.id.switcher));

        fillForm("claire.martin@example", "Etoile7", "Etoile7");
        createAccount.findViewById(R.id.et_birthdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May, stored as 1990-05-12 00:00:00 in the
        // assertion below.
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        createAccount.findViewById(R.id.bt_save).performClick();
        idle();
        // claire.martin@example fails the email check while the .com address passes, and no
        // request reaches the server before that.
        assertEquals(createAccount.getString(R.string.error_invalid_email), errorOf(R.id.et_email));
        assertTrue(server.received("createTemporaryDeliveryDriver").isEmpty());

        type(R.id.et_email, "claire.martin@example.com");
        createAccount.findViewById(R.id.bt_save).performClick();
        waitUntil(() -> shown(R.id.form_switcher) == 1);
        assertEquals("Transports Valmont", ((TextView) createAccount.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("cmartin", ((TextView) createAccount.findViewById(R.id.user)).getText().toString());
        JsonObject created = server.driver("cmartin");
        assertEquals(7, created.get("deliverer_id").getAsInt());
        assertEquals("claire.martin@example.com", created.get("email").getAsString());
        assertEquals("1990-05-12 00:00:00", created.get("birthdayDate").getAsString());
        // Only the part after download/ is sent as scanQrCode, so the scanned link yields 12/34.
        assertEquals("12/34", server.received("createTemporaryDeliveryDriver").get(0).get("scanQrCode").getAsString());

        createAccount.findViewById(R.id.bt_start).performClick();
        assertTrue(createAccount.isFinishing());
        // The result is handed to the login activity by hand, as Robolectric does not deliver it
        // between the two activities.
        shadowOf(login).receiveResult(createAccountIntent, shadowOf(createAccount).getResultCode(),
                shadowOf(createAccount).getResultIntent());
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The welcome toast names cmartin, the account just created.
        assertEquals(login.getString(R.string.welcome) + " cmartin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCodesIgnoredAndRefusalShown() {
        openFormWithQrCode("BL-1001");
        // BL-1001 is not a download link, so the scan stays shown.
        assertEquals(0, shown(R.id.switcher));
        // the screen paused and back (e.g. the camera permission prompt) still reads the scanner
        controller.pause().resume();
        scan("https://example.invalid/download/99/99");
        assertEquals(1, shown(R.id.switcher));

        fillForm("claire.martin@example.com", "Etoile7", "Etoile7");
        createAccount.findViewById(R.id.bt_save).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The server's refusal names the unknown code 99/99, and the form stays shown so it can be
        // sent again.
        assertEquals("Unknown QR code 99/99", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown(R.id.form_switcher));

        // back to the scan, the right code, the same form saved again
        createAccount.findViewById(R.id.bt_cancel).performClick();
        scan("https://example.invalid/download/56/78");
        createAccount.findViewById(R.id.bt_save).performClick();
        waitUntil(() -> shown(R.id.form_switcher) == 1);
        assertEquals("Nuit Express", ((TextView) createAccount.findViewById(R.id.tv_company)).getText().toString());
        // The fields typed before the refusal were kept: the stored hash is the MD5 of Etoile7.
        assertEquals(StringUtils.md5("Etoile7"), server.driver("cmartin").get("password").getAsString());
    }
}
