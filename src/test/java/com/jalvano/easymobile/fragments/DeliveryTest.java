/*
 * Runs delivery scenarios end to end on a tour started by the base test case, through the slip's
 * packages screen, the scan screen, the photo screen and the tour map, and reads what the fake
 * server received. The steps helpers reduce each stepDelivery request to a slip id and store
 * state, in the order the requests arrived. One scenario closes a store and then records a refused
 * package. Another scans every package, sends a photo as proof of delivery, and checks that the
 * photo reached the server and that the compressed file was then removed from the device. The
 * other two check that reporting a missing package makes the slip ongoing, and that a photo for a
 * slip not yet ongoing is neither sent nor ends the delivery.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.viewmodels.SnapPodViewModel;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/**
 * Builds on TourTestCase, which supplies the activity, the fake server, slip scanning, tour start
 * and the wait helpers used here.
 */
public class DeliveryTest extends TourTestCase {

    /** "slipId:storeState" of each stepDelivery the server received, in order. */
    private List<String> steps() {
        List<String> steps = new ArrayList<>();
        for (JsonObject step : server.received("stepDelivery")) {
            JsonObject slip = step.getAsJsonObject("slip");
            // Only the slip's id and storeState are kept, so a step can be compared as one string
            // such as "501:3".
            steps.add(slip.get("id").getAsInt() + ":" + slip.get("storeState").getAsInt());
        }
        return steps;
    }

    private String lastStep() {
        List<String> steps = steps();
        // Throws on an empty list, which is why each caller first waits for the expected number of
        // steps.
        return steps.get(steps.size() - 1);
    }

    @Test
    public void deliverASlip() {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();

        // The delivery button opens the packages screen of the current slip, which here is the
        // first one.
        activity.findViewById(R.id.ib_delivery).performClick();
        waitForFragment(PackagesFragment.class);
        activity.findViewById(R.id.fab_action).performClick();
        // Reporting the store as closed, after the dialog is confirmed, sends state 3 for slip 501
        // and returns to the map.
        activity.findViewById(R.id.fab_closed).performClick();
        clickInDialog("confirm_shop_issue", R.id.bt_confirm);
        waitForFragment(TourMapFragment.class);
        waitUntil(() -> server.received("stepDelivery").size() == 1);
        assertEquals("501:3", lastStep());

        // Confirming the move to the next slip sends a second store notification, and its idSlip
        // is checked below.
        clickInDialog("confirm_next", R.id.bt_confirm);
        waitUntil(() -> server.received("sendNotificationForStore").size() == 2);
        assertEquals(880502, server.received("sendNotificationForStore").get(1).get("idSlip").getAsInt());

        activity.findViewById(R.id.ib_delivery).performClick();
        waitForFragment(PackagesFragment.class);
        // Scanning a package of the second slip opens the scan screen and sends that slip's
        // ongoing step, "502:2".
        scan("PK-1002-A");
        waitForFragment(ScanFragment.class);
        waitUntil(() -> server.received("stepDelivery").size() == 2);
        assertEquals("502:2", lastStep());
        activity.findViewById(R.id.bt_signal_issue).performClick();
        // A package issue is chosen as refused and then validated, after which the next button
        // appears.
        clickInDialog("signal", R.id.bt_refused);
        clickInDialog("signal", R.id.bt_validate);
        waitUntil(() -> activity.findViewById(R.id.bt_next).isShown());

        // Going back shows the packages list again, where the only row must show the refused
        // status and the photo button must be visible.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForFragment(PackagesFragment.class);
        RecyclerView packages = activity.findViewById(R.id.recycler_view);
        String refused = activity.getString(R.string.refused_package);
        waitUntil(() -> packages.getChildCount() == 1
                && refused.equals(((TextView) packages.getChildAt(0).findViewById(R.id.tv_status)).getText().toString()));
        assertTrue(activity.findViewById(R.id.fab_pod).isShown());
    }

    @Test
    public void proofOfDelivery() throws Exception {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();
        activity.findViewById(R.id.ib_delivery).performClick();
        waitForFragment(PackagesFragment.class);
        scan("PK-1001-A");
        waitForFragment(ScanFragment.class);
        // Both packages of slip 501 are scanned, so the next button appears and leads to the photo
        // screen.
        scan("PK-1001-B");
        waitUntil(() -> activity.findViewById(R.id.bt_next).isShown());
        activity.findViewById(R.id.bt_next).performClick();

        waitForFragment(SnapPodFragment.class);
        // The screen turns while the camera app is open: its picture still comes back.
        takePhotoWithCameraApp(true);
        waitUntil(() -> activity.findViewById(R.id.fab_confirm).isShown());
        activity.findViewById(R.id.fab_confirm).performClick();

        waitForFragment(TourMapFragment.class);
        // Confirming the photo must produce exactly one deliveryFinished and one sendPOD request;
        // the wait covers both because they arrive asynchronously.
        waitUntil(() -> server.received("deliveryFinished").size() == 1 && server.received("sendPOD").size() == 1);
        JsonObject slip = server.received("deliveryFinished").get(0).getAsJsonObject("slip");
        assertEquals(10, slip.get("storeState").getAsInt());
        // Two quick scans may each queue the ONGOING step (SlipDeliveryStateManager's flatMap); the
        // server keeps one.
        assertEquals(Set.of("501:2"), new HashSet<>(steps()));
        // Every package sent with the finished slip must be flagged as scanned at delivery.
        for (JsonElement pack : slip.getAsJsonArray("packages"))
            assertTrue(pack.getAsJsonObject().get("scannedDelivery").getAsBoolean());
        // The picture's guid is sent both as the slip's podScan and with the photo upload, and it
        // starts with the round guid and the slip reference.
        String guidPicture = server.received("sendPOD").get(0).get("guidPicture").getAsString();
        assertEquals(slip.get("podScan").getAsString(), guidPicture);
        assertTrue(guidPicture.startsWith("slip_" + round().getGuid() + "_BL-1001_"));
        assertTrue(server.pod(guidPicture).length > 0);
        String fileName = server.podInfo(guidPicture).get("fileName").getAsString();
        assertTrue(fileName.endsWith("_comp.jpg"));
        // After upload, the compressed file named by the server's podInfo is no longer in the
        // pictures folder's pod directory.
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pod/" + fileName).exists());
        waitForDialog("confirm_next");
    }

    @Test
    public void aPackageIssueWithoutScanMakesTheSlipOngoing() {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();
        activity.findViewById(R.id.ib_delivery).performClick();
        waitForFragment(PackagesFragment.class);
        RecyclerView packages = activity.findViewById(R.id.recycler_view);
        // Waits for both package rows to be laid out before pressing one of them.
        waitUntil(() -> packages.getChildCount() == 2);

        // A long press selects the first row, so the missing action applies to that package alone,
        // without any scan.
        longPress(packages.getChildAt(0));
        activity.findViewById(R.id.fab_action).performClick();
        activity.findViewById(R.id.fab_missing).performClick();
        waitUntil(() -> server.received("stepDelivery").size() == 1);
        assertEquals("501:2", lastStep());
        String missing = activity.getString(R.string.missing_package);
        // Either row may hold the missing status, since the test does not rely on the order after
        // the update.
        waitUntil(() -> missing.equals(((TextView) packages.getChildAt(0).findViewById(R.id.tv_status)).getText().toString())
                || missing.equals(((TextView) packages.getChildAt(1).findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void aProofOfDeliveryNeedsAnOngoingSlip() throws Exception {
        scanSlips("pleger", "Route66x", "BL-1001");
        startTour();
        // A 64 by 48 JPEG is written for slip 501; ImageIO.write returns false when no writer
        // exists, so the assertion catches a missing file.
        File picture = new File(app.getExternalFilesDir(null), "slip_501_01012026120000.jpg");
        assertTrue(ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture));
        // The view model is built directly from the app's provided dependencies, with no photo
        // screen.
        SnapPodViewModel viewModel = new SnapPodViewModel(provided("informationRepositoryProvider"),
                deliveryRepository(), provided("provideLocationProvider"));

        AtomicReference<Boolean> sent = new AtomicReference<>();
        // The LiveData result stays null in the reference until it first emits, which is what the
        // wait checks.
        viewModel.sendPodForSlip(picture, 501).observeForever(sent::set);
        waitUntil(() -> sent.get() != null);
        // The slip was never made ongoing (no package scanned), so sending its proof is refused.
        assertFalse(sent.get());
        SerializedWorkDao works = provided("provideSerializedWorkDaoProvider");
        // The wait lets any queued work drain, so the empty checks on the server below cannot pass
        // just because work is still queued.
        waitUntil(() -> !works.hasPendingWorks().blockingFirst());
        assertTrue(server.received("sendPOD").isEmpty());
        assertTrue(server.received("deliveryFinished").isEmpty());
    }
}
