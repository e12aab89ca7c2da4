package com.jalvano.easymobile.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;

import org.junit.Test;

public class HomeFragmentTest extends DriverJobTestCase {

    @Test
    public void j6Home() {
        JsonObject params = server.globalParameters("jdupont");
        params.addProperty("versionCode", 43);
        params.addProperty("versionName", "1.8.0");
        params.addProperty("message", "Grève jeudi");
        params.addProperty("killApp", true);
        loginAs("jdupont", "Soleil42");
        MainActivity activity = startMainActivity();

        assertTrue(activity.findViewById(R.id.bt_scan_slips).isEnabled());
        assertFalse(activity.findViewById(R.id.bt_scan_packages_loading).isEnabled());
        assertFalse(activity.findViewById(R.id.bt_see_routes).isEnabled());
        assertFalse(activity.findViewById(R.id.bt_scan_packages_delivery).isEnabled());

        DialogFragment update = waitForDialog(activity, "new_version_dialog");
        assertEquals(activity.getString(R.string.new_version_available, "1.8.0"),
                ((TextView) update.getDialog().findViewById(R.id.tv_prompt)).getText().toString());
        update.getDialog().findViewById(R.id.bt_cancel).performClick();

        DialogFragment message = waitForDialog(activity, "server_message_dialog");
        assertEquals("Grève jeudi", ((TextView) message.getDialog().findViewById(R.id.tv_message)).getText().toString());
        assertExitsProcess(() -> {
            message.getDialog().findViewById(R.id.bt_ok).performClick();
            waitUntil(() -> false);
        });
        assertTrue(activity.isFinishing());
    }
}
