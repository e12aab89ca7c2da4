/*
 * UI tests for following a round on the tour map and from the slips list, once the base class has
 * scanned the slips and started the round. The actions tested are delaying, cancelling and
 * choosing the next slip. Each one is checked two ways: by the next store shown on screen, and by
 * the sequence of store notifications the fake `server` received, which notifications() turns into
 * "type:idSlip" strings so whole sequences can be compared. Marker taps go through tapMarker,
 * which reaches the marker's click listener by reflection instead of a touch event. Each test
 * opens the map (or list) only after startTour, since the helpers read the `activity` set there.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class TourMapFragmentTest extends TourTestCase {

    /** "type:idSlip" of each store notification the server received, in order. */
    private List<String> notifications() {
        List<String> list = new ArrayList<>();
        // Keeps the server's receiving order, so the tests can compare exact sequences and
        // sublists.
        for (JsonObject n : server.received("sendNotificationForStore"))
            list.add(n.get("notificationType").getAsInt() + ":" + n.get("idSlip").getAsInt());
        return list;
    }

    private String nextStore() {
        return ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString();
    }

    /**
     * A tap on the map marker of that slip. Robolectric's legacy canvas has empty clip bounds, so
     * osmdroid never counts a marker as drawn and its hit test fails: the tap goes to the marker's
     * click listener as osmdroid hands it on a hit.
     */
    private void tapMarker(int slipId) throws ReflectiveOperationException {
        MapView map = activity.findViewById(R.id.map);
        waitUntil(() -> marker(map, slipId) != null);
        // The listener is a private field of osmdroid's Marker, so it is read by reflection.
        Field listener = Marker.class.getDeclaredField("mOnMarkerClickListener");
        listener.setAccessible(true);
        ((Marker.OnMarkerClickListener) listener.get(marker(map, slipId))).onMarkerClick(marker(map, slipId), map);
    }

    /**
     * Returns null until a marker for that slip has been added, which tapMarker uses as its wait
     * condition.
     */
    private static Marker marker(MapView map, int slipId) {
        for (Overlay overlay : map.getOverlays())
            if (overlay instanceof Marker && ((SlipInfo) ((Marker) overlay).getRelatedObject()).getSlip().getId() == slipId)
                return (Marker) overlay;
        return null;
    }

    @Test
    public void followTheTour() throws Exception {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002", "BL-1003");
        startTour();
        openTourMap();
        waitUntil(() -> nextStore().equals("Boulangerie du Marché"));

        activity.findViewById(R.id.bt_delay).performClick();
        clickInDialog("confirm_delay", R.id.bt_confirm);
        waitUntil(() -> nextStore().equals("Pharmacie Centrale"));
        waitUntil(() -> notifications().size() == 3);
        // The start gave 1:880501; delaying added 2 for that slip, then 1 for the new next slip,
        // 880502.
        assertEquals(List.of("1:880501", "2:880501", "1:880502"), notifications());

        activity.findViewById(R.id.bt_cancel).performClick();
        clickInDialog("confirm_cancel", R.id.bt_confirm);
        waitUntil(() -> nextStore().equals("Épicerie Saint-Martin"));
        waitUntil(() -> notifications().size() == 5);
        // Cancelling added 3 for 880502, then 1 for 880503; the round is still ongoing.
        assertEquals(List.of("3:880502", "1:880503"), notifications().subList(3, 5));
        assertEquals(DeliveryRound.DELIVERY_ONGOING, round().getState());

        // Selects Boulangerie du Marché's marker so that the delivery button acts on it instead of
        // on the current next slip.
        tapMarker(501);
        activity.findViewById(R.id.ib_delivery).performClick();
        clickInDialog("confirm_change_delivery", R.id.bt_confirm);
        waitUntil(() -> nextStore().equals("Boulangerie du Marché"));
        waitUntil(() -> notifications().size() == 7);
        // The change added 2 for the slip that was next (880503), then 1 for the newly chosen
        // 880501.
        assertEquals(List.of("2:880503", "1:880501"), notifications().subList(5, 7));
    }

    /** The store names of the list's rows, top to bottom. */
    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Expects every row to be laid out; a null view holder would throw here.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            names.add(((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());
        }
        return names;
    }

    private void clickInRow(int position, int viewId) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void nextSlipChangesFromTheListReorderTheSlips() {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002", "BL-1003");
        startTour();
        openTourMap();
        activity.findViewById(R.id.fab_list).performClick();
        waitForFragment(SlipsFragment.class);
        List<String> scanned = List.of("Boulangerie du Marché", "Pharmacie Centrale", "Épicerie Saint-Martin");
        waitUntil(() -> rows().equals(scanned));
        // Picking the slip that is already next changes nothing and tells the server nothing.
        clickInRow(0, R.id.ib_deliver_now);
        clickInDialog("confirm_change_delivery", R.id.bt_confirm);

        clickInRow(2, R.id.ib_deliver_now);
        clickInDialog("confirm_change_delivery", R.id.bt_confirm);
        // The chosen slip moves to the top and the others keep their order.
        waitUntil(() -> rows().equals(List.of(scanned.get(2), scanned.get(0), scanned.get(1))));
        waitUntil(() -> notifications().size() == 3);
        // Only the first change reached the server: the start's two entries plus 1:880503.
        assertEquals(List.of("1:880501", "2:880501", "1:880503"), notifications());

        clickInRow(0, R.id.bt_delay);
        clickInDialog("confirm_delay", R.id.bt_confirm);
        // Delaying the top slip, 880503, sends it back to the end, which restores the scanned
        // order.
        waitUntil(() -> rows().equals(scanned));
        waitUntil(() -> notifications().size() == 5);
        assertEquals(List.of("2:880503", "1:880501"), notifications().subList(3, 5));
    }

    @Test
    public void aSelectedMarkerIsForgottenAfterFiveSeconds() throws Exception {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();
        tapMarker(502);
        // Moves the main looper 5.1 s ahead, just past the five seconds after which the selection
        // is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));

        activity.findViewById(R.id.ib_delivery).performClick();
        PackagesFragment packages = waitForFragment(PackagesFragment.class);
        // With the selection gone, the delivery button opens the next slip, 501, not the tapped
        // 502.
        assertEquals(501, PackagesFragmentArgs.fromBundle(packages.requireArguments()).getSlipId());
    }

    @Test
    public void endOfRound() {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();
        // Taken now, because once the round has ended round() returns the new one.
        String guid = round().getGuid();
        activity.findViewById(R.id.bt_delay).performClick();
        clickInDialog("confirm_delay", R.id.bt_confirm);
        waitUntil(() -> nextStore().equals("Pharmacie Centrale"));
        activity.findViewById(R.id.bt_cancel).performClick();
        clickInDialog("confirm_cancel", R.id.bt_confirm);
        // A deferred slip is still to deliver: the round goes on with it.
        waitUntil(() -> nextStore().equals("Boulangerie du Marché"));
        assertEquals(DeliveryRound.DELIVERY_ONGOING, round().getState());
        activity.findViewById(R.id.bt_cancel).performClick();
        clickInDialog("confirm_cancel", R.id.bt_confirm);

        // Cancelling the last slip left to deliver brings up the round-finished dialog; its cancel
        // button leads back home.
        clickInDialog("confirm_round_finished_dialog", R.id.bt_cancel);
        waitUntil(() -> destination() == R.id.nav_home);
        waitUntil(() -> server.received("endDeliveryRound").size() == 1);
        assertEquals(guid, server.received("endDeliveryRound").get(0).get("guidDeliveryRound").getAsString());
        assertFalse(server.round(guid).get("ended").isJsonNull());
        // The local round goes back to NEW after the end has been sent.
        waitUntil(() -> round().getState() == DeliveryRound.NEW);
        assertFalse(server.received("getGlobalParameters").isEmpty());
        assertTrue(activity.findViewById(R.id.bt_scan_slips).isEnabled());
    }
}
