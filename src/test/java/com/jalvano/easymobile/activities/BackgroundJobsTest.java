package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.fragments.PackagesFragment;
import com.jalvano.easymobile.fragments.ScanFragment;
import com.jalvano.easymobile.fragments.SlipsFragment;
import com.jalvano.easymobile.testing.AppHost;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * MainActivity's background jobs for a day driver without loading (pleger): the queued web calls
 * with the network state view and the driver's position while delivering.
 */
public class BackgroundJobsTest extends AppTestCase {

    private int networkIcon(MainActivity activity) {
        ImageView view = (ImageView) activity.getSupportActionBar().getCustomView();
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private boolean storeShown(MainActivity activity, String store) {
        TextView name = activity.findViewById(R.id.tv_store_name);
        return name != null && store.equals(name.getText().toString());
    }

    /**
     * Scans slips BL-1001 and BL-1002 from home and starts the delivery as the scan screen's start
     * button does (without opening the map), then goes back home.
     */
    private void scanSlipsAndStartDelivery(MainActivity activity) {
        activity.findViewById(R.id.bt_scan_slips).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        scan("BL-1001");
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment && storeShown(activity, "Boulangerie du Marché"));
        scan("BL-1002");
        waitUntil(() -> storeShown(activity, "Pharmacie Centrale"));
        activity._viewModel.nextDeliveryState();
        waitUntil(() -> activity._viewModel.getDeliveryRound().getValue().getState() == 3);
        activity.onBackPressed();
        activity.onBackPressed();
        waitUntil(() -> activity.findViewById(R.id.bt_scan_packages_delivery) != null);
    }

    /** Opens the list of deliveries and waits for its first row. */
    private View firstDelivery(MainActivity activity) {
        activity.findViewById(R.id.bt_scan_packages_delivery).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private void confirmDialog(MainActivity activity) {
        waitUntil(() -> {
            for (Fragment fragment : shownFragment(activity).getParentFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    ((DialogFragment) fragment).getDialog().findViewById(R.id.bt_confirm).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void queuedWebCalls() {
        loginAs("pleger", "Route66x");
        MainActivity activity = startMainActivity();
        assertEquals(R.drawable.ic_network_green_24, networkIcon(activity));
        // Online: the start of the delivery queues the first slip's notification, sent at once.
        scanSlipsAndStartDelivery(activity);
        waitUntil(() -> server.received("sendNotificationForStore").size() == 1);

        // Offline: deferring the next slip queues its notification and the new next slip's.
        AppHost.setNetworkAvailable(false);
        waitUntil(() -> networkIcon(activity) == R.drawable.ic_network_orange_24);
        firstDelivery(activity).findViewById(R.id.bt_delay).performClick();
        confirmDialog(activity);
        waitUntil(() -> networkIcon(activity) == R.drawable.ic_network_pending_24);
        assertEquals(1, server.received("sendNotificationForStore").size());

        // Back online: the next retry sends them, in order, and the queue empties.
        AppHost.setNetworkAvailable(true);
        waitUntil(() -> networkIcon(activity) == R.drawable.ic_network_green_24);
        waitUntil(() -> server.received("sendNotificationForStore").size() == 3);
        waitUntil(() -> Boolean.FALSE.equals(activity._viewModel.getHasPendingWorks().getValue()));
        List<JsonObject> sent = server.received("sendNotificationForStore");
        int[][] expected = {{880501, 1}, {880501, 2}, {880502, 1}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], sent.get(i).get("idSlip").getAsInt());
            assertEquals(expected[i][1], sent.get(i).get("notificationType").getAsInt());
        }
    }

    /** Feeds a GPS fix to the platform location manager, as a device does. */
    private void feedFix(double latitude, double longitude) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private JsonObject positionSent(double latitude, int state) {
        for (JsonObject position : server.received("sendDriverPosition"))
            if (position.get("latitude").getAsDouble() == latitude && position.get("state").getAsInt() == state)
                return position;
        return null;
    }

    @Test
    public void driverPosition() {
        // The fixes come every second (the location manager drops faster ones).
        server.globalParameters("pleger").addProperty("sendPositionFrequency", 1);
        loginAs("pleger", "Route66x");
        MainActivity activity = startMainActivity();
        // The start of the delivery sends the last known position once, by itself.
        feedFix(48.8000, 2.3000);
        scanSlipsAndStartDelivery(activity);
        waitUntil(() -> positionSent(48.8000, 1) != null);

        // While delivering, each fix is sent (from 10 s on): en route to the next slip.
        waitUntil(() -> {
            feedFix(48.8570, 2.3530);
            return positionSent(48.8570, 1) != null;
        });
        assertEquals(880501, positionSent(48.8570, 1).get("idNextSlip").getAsInt());
        assertEquals(2.3530, positionSent(48.8570, 1).get("longitude").getAsDouble(), 0);

        // A package of the next slip delivered: the driver is on site.
        firstDelivery(activity).performClick();
        waitUntil(() -> shownFragment(activity) instanceof PackagesFragment);
        scan("PK-1001-A");
        waitUntil(() -> server.received("stepDelivery").size() == 1);
        waitUntil(() -> {
            feedFix(48.8566, 2.3522);
            return positionSent(48.8566, 2) != null;
        });
        assertEquals(880501, positionSent(48.8566, 2).get("idNextSlip").getAsInt());
    }
}
