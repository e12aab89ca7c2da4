/*
 * Drives an unscheduled delivery through the tour screens, from the tour map's button to the
 * server's records. Each test first scans two slips, starts the tour and opens the map with the
 * TourTestCase helpers, then works only through views, dialogs and inherited helpers such as scan,
 * field and server. The first test scans two extra packages, drops one in the confirmation dialog,
 * sends a photo and checks that both server calls agree on store, packages and picture name. The
 * second checks which packages the scan screen accepts while a store is held, and that the start
 * dialog's reset lets another store through.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.entities.Package;

import org.junit.Test;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class UnscheduledDeliveryTest extends TourTestCase {

    @Test
    public void unscheduledDelivery() throws Exception {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();

        activity.findViewById(R.id.bt_unscheduled_delivery).performClick();
        clickInDialog("start_unscheduled_delivery", R.id.bt_confirm);
        ScanFragment scanScreen = waitForFragment(ScanFragment.class);
        scan("PK-9001-A");
        waitUntil(() -> activity.findViewById(R.id.bt_next).isShown());
        // The first accepted package fixes the delivery's store, and the repository holds its id
        // from then on.
        assertEquals(Integer.valueOf(307), deliveryRepository().getUnscheduledDeliveryStore().first);
        scan("PK-9001-B");
        // A second scan shows no new view, so the wait is on the view model's count.
        waitUntil(() -> scanScreen._scanViewModel.getUnscheduledPackagesCount() == 2);
        activity.findViewById(R.id.bt_next).performClick();

        DialogFragment confirm = waitForDialog("confirm_unscheduled_packages");
        RecyclerView packages = confirm.requireDialog().findViewById(R.id.rv_packages);
        waitUntil(() -> packages.getChildCount() == 2);
        // Read by reflection while the dialog is still open, so the list it showed can be checked
        // after it closes.
        LiveData<List<Package>> confirmed = field(field(confirm, "_viewModel"), "_unscheduledPackages");
        // The long press selects the first row, and delete then removes only that row, leaving one
        // of the two.
        longPress(packages.getChildAt(0));
        clickInDialog("confirm_unscheduled_packages", R.id.bt_delete);
        waitUntil(() -> packages.getChildCount() == 1);
        clickInDialog("confirm_unscheduled_packages", R.id.bt_validate);

        waitForFragment(SnapPodFragment.class);
        // False keeps the screen as it is, so the photo result goes straight to the running
        // activity.
        takePhotoWithCameraApp(false);
        waitUntil(() -> activity.findViewById(R.id.fab_confirm).isShown());
        activity.findViewById(R.id.fab_confirm).performClick();

        waitForFragment(TourMapFragment.class);
        // Both calls must arrive before either is read, so the wait holds until the server has
        // exactly one of each.
        waitUntil(() -> server.received("unscheduledDeliveryFinished").size() == 1
                && server.received("sendUnscheduledPOD").size() == 1);
        JsonObject pod = server.received("sendUnscheduledPOD").get(0);
        JsonObject finished = server.received("unscheduledDeliveryFinished").get(0);
        // The photo call carries the store id as a string and the finish call as a number; both
        // must be 307.
        assertEquals("307", pod.get("store_id").getAsString());
        assertEquals(307, finished.get("store_id").getAsInt());
        JsonArray delivered = finished.getAsJsonArray("packages");
        assertEquals(1, delivered.size());
        assertEquals(delivered, pod.getAsJsonArray("packages"));
        String guidPicture = pod.get("guidPicture").getAsString();
        assertEquals(guidPicture, finished.get("podScan").getAsString());
        // The picture name starts with "US_", the store id and the round's guid, then an
        // underscore before whatever follows.
        assertTrue(guidPicture.startsWith("US_307_" + round().getGuid() + "_"));
        assertTrue(server.pod(guidPicture).length > 0);
        // Finishing clears the held store, so the next unscheduled delivery starts without one.
        assertEquals(null, deliveryRepository().getUnscheduledDeliveryStore());
        // The packages are cleared once delivered; the dialog, closed before, keeps the list it
        // showed.
        waitUntil(() -> appDatabase().packageDao().getPackagesWithoutSlip().subscribeOn(Schedulers.io()).blockingFirst().isEmpty());
        // Leaves a second for late updates, so the size check would see any change to the dialog's
        // list.
        runForASecond();
        assertEquals(1, confirmed.getValue().size());
    }

    /**
     * Scans a reference, waits until the name view shows it so the screen reflects this scan and
     * not the last, then returns the error text, or "" when no error shows.
     */
    private String scanResult(String reference) {
        scan(reference);
        waitUntil(() -> reference.equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString()));
        TextView error = activity.findViewById(R.id.error);
        return error.isShown() ? error.getText().toString() : "";
    }

    @Test
    public void anUnscheduledDeliveryKeepsToOneStoreUntilReset() {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();
        activity.findViewById(R.id.bt_unscheduled_delivery).performClick();
        clickInDialog("start_unscheduled_delivery", R.id.bt_confirm);
        waitForFragment(ScanFragment.class);

        assertEquals("", scanResult("PK-9001-A"));
        // A package from a scanned slip is refused as not unscheduled.
        assertEquals(activity.getString(R.string.package_not_unscheduled), scanResult("PK-1002-A"));
        // A package of another store is refused while one store is held; the message is formatted
        // with a store name other than the held one.
        assertEquals(activity.getString(R.string.wrong_unscheduled_package_store, "Épicerie Saint-Martin"), scanResult("PK-1003-A"));

        // Going back keeps the held store, which the start dialog's prompt then names.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForFragment(TourMapFragment.class);
        activity.findViewById(R.id.bt_unscheduled_delivery).performClick();
        TextView prompt = waitForDialog("start_unscheduled_delivery").requireDialog().findViewById(R.id.tv_prompt);
        assertTrue(prompt.getText().toString().contains(activity.getString(R.string.existing_unscheduled_store, "Fleuriste Bastille")));
        // Reset drops the held store and reopens the scan screen, so PK-1003-A is accepted and
        // sets store 303.
        clickInDialog("start_unscheduled_delivery", R.id.bt_reset);
        waitForFragment(ScanFragment.class);
        assertEquals("", scanResult("PK-1003-A"));
        assertEquals(Integer.valueOf(303), deliveryRepository().getUnscheduledDeliveryStore().first);
    }
}
