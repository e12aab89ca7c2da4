/*
 * Checks the slip import screen: for one driver it lists the unused slips from the server by store
 * name, and it shows an alert and stays on home when none are left. The round guid sent with the
 * unused-slips request must match a fixed pattern.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.*;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;

import org.junit.Test;

public class ImportSlipsTest extends DriverJobTestCase {

    @Test
    public void j8ImportSlips() {
        // openSlips logs in, starts the main screen and waits for the slips list.
        MainActivity activity = openSlips("mnuit", "Lune2024");
        assertEquals(activity.getString(R.string.slips_to_deliver), text(activity, R.id.tv_title));
        assertTrue(activity.findViewById(R.id.fab_next_step).isShown());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits until both rows exist and the second is laid out, since
        // findViewHolderForAdapterPosition returns null for rows not yet bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Supérette de Nuit", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_store_name));
        assertEquals("Café de la Gare", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_store_name));
        String guid = server.received("getUnusedSlips").get(0).get("guidDeliveryRound").getAsString();
        // The guid must be the fixed prefix 9_102_ followed by exactly fourteen digits.
        assertTrue(guid, guid.matches("9_102_\\d{14}"));
    }

    @Test
    public void noUnusedSlipShowsAnAlert() {
        server.setSlipUnavailable("BN-2001", true);
        // Marking both of this driver's slips as unavailable leaves the server with no unused slip
        // to return.
        server.setSlipUnavailable("BN-2002", true);
        loginAs("mnuit", "Lune2024");
        MainActivity activity = startMainActivity();
        activity.findViewById(R.id.bt_scan_slips).performClick();
        DialogFragment alert = waitForDialog(activity, "no_slips_found_dialog");
        assertEquals(activity.getString(R.string.no_slip_found), text(alert.getDialog(), R.id.tv_message));
        // With nothing to import, the app stays on home instead of opening the slips list.
        assertTrue(shownFragment(activity) instanceof HomeFragment);
    }
}
