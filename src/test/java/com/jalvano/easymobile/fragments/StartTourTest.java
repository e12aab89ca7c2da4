/*
 * UI tests for starting a delivery round from home, checked against the fake `server` and the
 * stored round. Each test scans its slips through the base class's scanSlips, starts the main
 * activity, then taps the routes button and confirms the "confirm_next" dialog. One test follows a
 * successful start through to the map; the other checks that a start refused, first by the network
 * and then by the server, leaves the round in its slip-scanning state so the start can be tried
 * again.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.testing.AppHost;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.robolectric.shadows.ShadowToast;

public class StartTourTest extends TourTestCase {

    @Test
    public void startTheTour() {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        activity = startMainActivity();
        activity.findViewById(R.id.bt_see_routes).performClick();
        clickInDialog("confirm_next", R.id.bt_confirm);

        MapView map = waitForFragment(TourMapFragment.class).requireView().findViewById(R.id.map);
        // The map is expected to run without a data connection.
        assertFalse(map.useDataConnection());
        assertEquals(DeliveryRound.DELIVERY_ONGOING, round().getState());
        JsonObject started = server.received("startDelivery").get(0);
        // startDelivery carries both scanned slips.
        assertEquals(2, started.getAsJsonArray("slips").size());
        assertFalse(server.round(round().getGuid()).get("deliveryStarted").isJsonNull());
        waitUntil(() -> server.received("sendNotificationForStore").size() == 1);
        JsonObject notification = server.received("sendNotificationForStore").get(0);
        assertEquals(1, notification.get("notificationType").getAsInt());
        // Starting gives exactly one store notification, for slip 880501 (BL-1001).
        assertEquals(880501, notification.get("idSlip").getAsInt());
    }

    @Test
    public void aFailedStartLeavesTheRoundToStart() {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1004");
        activity = startMainActivity();
        // With no network, the start fails before any request is sent, as the toast and the empty
        // request list show.
        AppHost.setNetworkAvailable(false);
        activity.findViewById(R.id.bt_see_routes).performClick();
        clickInDialog("confirm_next", R.id.bt_confirm);
        waitUntil(() -> activity.getString(R.string.error_occured).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.received("startDelivery").isEmpty());

        AppHost.setNetworkAvailable(true);
        activity.findViewById(R.id.bt_see_routes).performClick();
        clickInDialog("confirm_next", R.id.bt_confirm);
        // Once back online, the server rejects BL-1004 and its message is shown as it stands.
        TextView message = waitForDialog("error_message").requireDialog().findViewById(R.id.tv_message);
        assertEquals("Slip BL-1004 is no longer available", message.getText().toString());
        assertEquals(DeliveryRound.SLIP_SCANNING, round().getState());
        assertEquals(R.id.nav_home, destination());
        // The round was not started, so the routes button can be used again.
        assertTrue(activity.findViewById(R.id.bt_see_routes).isEnabled());
    }
}
