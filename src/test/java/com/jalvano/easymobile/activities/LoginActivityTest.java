package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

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
        LoginActivity activity = loginWith("jdupont", "Lune2024");

        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.received("authentificationDeliveryDriver").size());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void emptyOrMalformedUserNameIsAFieldError() {
        for (String username : new String[]{"", "   ", "jean.dupont@example", "@example.com"}) {
            LoginActivity activity = loginWith(username, "Soleil42");
            shadowOf(Looper.getMainLooper()).idle();
            EditText field = activity.findViewById(R.id.et_username);
            assertEquals(username, activity.getString(R.string.invalid_username), field.getError());
        }
        // an e-mail is a valid user name
        LoginActivity activity = loginWith("jean.dupont@example.com", "Soleil42");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, server.received("authentificationDeliveryDriver").size());
    }
}
