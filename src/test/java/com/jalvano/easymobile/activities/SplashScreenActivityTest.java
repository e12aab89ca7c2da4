/*
 * Checks where the splash screen sends the user: MainActivity when a stored session is accepted,
 * LoginActivity when there is none or the server has revoked it. nextActivity builds a fresh
 * splash each time and waits for the intent it starts, because the choice can follow a server
 * reply.
 */
package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenActivityTest extends AppTestCase {

    private String nextActivity() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void storedSessionOpensHome() {
        loginAs("jdupont", "Soleil42");
        assertEquals(MainActivity.class.getName(), nextActivity());
        startMainActivity();
    }

    @Test
    public void noSessionOrRefusedOneOpensLogin() {
        assertEquals(LoginActivity.class.getName(), nextActivity());
        loginAs("jdupont", "Soleil42");
        // The session is still stored locally, so reaching login here shows the splash checks it
        // with the server.
        server.revoke("jdupont");
        assertEquals(LoginActivity.class.getName(), nextActivity());
    }
}
