package com.jalvano.easymobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;

import org.junit.Test;

import java.util.List;

public class DeliveryTest extends TourTestCase {

    /** "slipId:storeState" of the last stepDelivery the server received. */
    private String lastStep() {
        List<JsonObject> steps = server.received("stepDelivery");
        JsonObject slip = steps.get(steps.size() - 1).getAsJsonObject("slip");
        return slip.get("id").getAsInt() + ":" + slip.get("storeState").getAsInt();
    }

    @Test
    public void j12_deliverASlip() {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();

        activity.findViewById(R.id.ib_delivery).performClick();
        waitForFragment(PackagesFragment.class);
        activity.findViewById(R.id.fab_action).performClick();
        activity.findViewById(R.id.fab_closed).performClick();
        clickInDialog("confirm_shop_issue", R.id.bt_confirm);
        waitForFragment(TourMapFragment.class);
        waitUntil(() -> server.received("stepDelivery").size() == 1);
        assertEquals("501:3", lastStep());

        clickInDialog("confirm_next", R.id.bt_confirm);
        waitUntil(() -> server.received("sendNotificationForStore").size() == 2);
        assertEquals(880502, server.received("sendNotificationForStore").get(1).get("idSlip").getAsInt());

        activity.findViewById(R.id.ib_delivery).performClick();
        waitForFragment(PackagesFragment.class);
        scan("PK-1002-A");
        waitForFragment(ScanFragment.class);
        waitUntil(() -> server.received("stepDelivery").size() == 2);
        assertEquals("502:2", lastStep());
        activity.findViewById(R.id.bt_signal_issue).performClick();
        clickInDialog("signal", R.id.bt_refused);
        clickInDialog("signal", R.id.bt_validate);
        waitUntil(() -> activity.findViewById(R.id.bt_next).isShown());
    }

    @Test
    public void j13_proofOfDelivery() throws Exception {
        scanSlips("pleger", "Route66x", "BL-1001", "BL-1002");
        startTour();
        openTourMap();
        activity.findViewById(R.id.ib_delivery).performClick();
        waitForFragment(PackagesFragment.class);
        scan("PK-1001-A");
        waitForFragment(ScanFragment.class);
        scan("PK-1001-B");
        waitUntil(() -> activity.findViewById(R.id.bt_next).isShown());
        activity.findViewById(R.id.bt_next).performClick();

        waitForFragment(SnapPodFragment.class);
        takePhotoWithCameraApp();
        waitUntil(() -> activity.findViewById(R.id.fab_confirm).isShown());
        activity.findViewById(R.id.fab_confirm).performClick();

        waitForFragment(TourMapFragment.class);
        waitUntil(() -> server.received("deliveryFinished").size() == 1 && server.received("sendPOD").size() == 1);
        JsonObject slip = server.received("deliveryFinished").get(0).getAsJsonObject("slip");
        assertEquals(10, slip.get("storeState").getAsInt());
        String guidPicture = server.received("sendPOD").get(0).get("guidPicture").getAsString();
        assertEquals(slip.get("podScan").getAsString(), guidPicture);
        assertTrue(guidPicture.startsWith("slip_" + round().getGuid() + "_BL-1001_"));
        assertTrue(server.pod(guidPicture).length > 0);
        waitForDialog("confirm_next");
    }
}
