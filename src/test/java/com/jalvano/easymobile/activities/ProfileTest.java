/*
 * Tests the profile screen reached from MainActivity's menu. openEditProfile logs in as jdupont,
 * checks the displayed profile and switches to the edit form. Saving edited fields sends one
 * update that the test reads back from the server; invalid input stops at field errors with no
 * request; an expired token is refreshed and the update resent. text and type look views up by id
 * on activity, so openEditProfile must run first.
 */
package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestCase {

    private MainActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Menu → profile → edit: the edit form, filled from the logged-in driver. */
    private void openEditProfile() {
        loginAs("jdupont", "Soleil42");
        activity = startMainActivity();
        shadowOf(activity).clickMenuItem(R.id.action_profile);
        waitUntil(() -> activity.findViewById(R.id.bt_edit) != null);
        // The display fields hold jdupont's stored profile, with the birth date shown as
        // dd/MM/yyyy.
        assertEquals("Jean Dupont", text(R.id.tv_name));
        assertEquals("+33600000101", text(R.id.tv_number));
        assertEquals("12/04/1985", text(R.id.tv_birthdate));
        activity.findViewById(R.id.bt_edit).performClick();
        waitUntil(() -> activity.findViewById(R.id.et_firstname) != null);
        assertEquals("jean.dupont@example.com", text(R.id.et_email));
    }

    @Test
    public void editProfile() {
        openEditProfile();
        type(R.id.et_firstname, "Jeanne");
        type(R.id.et_lastname, "Durand");
        type(R.id.et_email, "jeanne.durand@example.com");
        type(R.id.et_cellphone, "+33611111111");
        activity.findViewById(R.id.et_birthdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so this picks 5 January 1986.
        picker.updateDate(1986, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit field shows the picked date unpadded, day/month/year: 5/1/1986.
        assertEquals("5/1/1986", text(R.id.et_birthdate));
        activity.findViewById(R.id.bt_save).performClick();

        waitUntil(() -> activity.findViewById(R.id.bt_edit) != null);
        assertEquals(activity.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Jeanne Durand", text(R.id.tv_name));
        // Once saved, the display pads the same date to 05/01/1986, and the server stores it as
        // 1986-01-05 00:00:00.
        assertEquals("05/01/1986", text(R.id.tv_birthdate));
        // The update nests the driver under deliveryDriverInformation and keeps jdupont's id, 101.
        JsonObject sent = server.received("updateDeliveryDriverInformation").get(0).getAsJsonObject("deliveryDriverInformation");
        assertEquals(101, sent.get("id").getAsInt());
        JsonObject saved = server.driver("jdupont");
        assertEquals("Jeanne", saved.get("firstName").getAsString());
        assertEquals("Durand", saved.get("lastName").getAsString());
        assertEquals("jeanne.durand@example.com", saved.get("email").getAsString());
        assertEquals("+33611111111", saved.get("phone").getAsString());
        assertEquals("1986-01-05 00:00:00", saved.get("birthdayDate").getAsString());
    }

    @Test
    public void badEmailOrEmptyFieldIsRefused() {
        openEditProfile();
        type(R.id.et_email, "jean.dupont@");
        type(R.id.et_lastname, "");
        activity.findViewById(R.id.bt_save).performClick();
        // Both errors come from one save click, so the form reports every invalid field at once
        // rather than stopping at the first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_invalid_email), ((EditText) activity.findViewById(R.id.et_email)).getError().toString());
        assertEquals(activity.getString(R.string.error_field_mandatory), ((EditText) activity.findViewById(R.id.et_lastname)).getError().toString());
        assertTrue(server.received("updateDeliveryDriverInformation").isEmpty());
        // The server record still holds the old last name.
        assertEquals("Dupont", server.driver("jdupont").get("lastName").getAsString());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheProfileSaved() {
        openEditProfile();
        // The token expires only after the form is open, so the save is the first call to meet it.
        server.expireToken("jdupont");
        type(R.id.et_cellphone, "+33622222222");
        activity.findViewById(R.id.bt_save).performClick();

        waitUntil(() -> activity.findViewById(R.id.bt_edit) != null);
        assertEquals(1, server.received("authentificationRefresh").size());
        // Two updates: the first refused with the expired token, the second sent after a single
        // refresh.
        assertEquals(2, server.received("updateDeliveryDriverInformation").size());
        assertEquals("+33622222222", server.driver("jdupont").get("phone").getAsString());
    }
}
