/*
 * UI tests for scanning delivery slips at the start of a round, checked against what the fake
 * `server` received and what the app stored. The static helpers rows and arrows turn the slips
 * list into strings so whole lists can be compared in one assertion. rows returns null while any
 * row has no view holder, which makes it usable as a wait condition until the list is fully laid
 * out. The step helper builds history rows from slips already stored, so it must run after those
 * slips have been scanned.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.models.entities.DeliveryRoundStepHistory;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class ScanSlipsTest extends DriverJobTestCase {

    /** Rows of the slips list: store, time slot and number of packages. */
    private static String rows(RecyclerView list) {
        // Each row gives "store time count|"; for example Boulangerie du Marché's row is
        // "Boulangerie du Marché 07:00 - 11:00 2|".
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row without a view holder has not been laid out yet; null tells the caller to
            // wait.
            if (row == null)
                return null;
            rows.append(text(row.itemView, R.id.tv_store_name)).append(' ')
                    .append(text(row.itemView, R.id.tv_time)).append(' ')
                    .append(text(row.itemView, R.id.tv_number)).append('|');
        }
        return rows.toString();
    }

    /** Visibility of each row's up and down arrows. */
    private static String arrows(RecyclerView list) {
        StringBuilder arrows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Unlike rows, this expects every row to be laid out already and throws otherwise.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Appends the raw View visibility constants: 0 for VISIBLE, 4 for INVISIBLE.
            arrows.append(row.findViewById(R.id.iv_up).getVisibility()).append(',')
                    .append(row.findViewById(R.id.iv_down).getVisibility()).append(' ');
        }
        return arrows.toString();
    }

    /**
     * A tall screen lets all three rows be laid out at once, which rows() and arrows() need.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void j7ScanSlips() {
        MainActivity activity = openSlips("jdupont", "Soleil42");
        activity.findViewById(R.id.fab_scan).performClick();
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);

        scan("BL-1001");
        waitUntil(() -> activity.findViewById(R.id.tv_store_name).isShown());
        assertEquals("Boulangerie du Marché", text(activity, R.id.tv_store_name));
        assertEquals("07:00 - 11:00", text(activity, R.id.tv_time));
        assertTrue(activity.findViewById(R.id.container_start).isShown());
        // The organise button stays hidden while only one slip has been scanned.
        assertFalse(activity.findViewById(R.id.bt_organise).isShown());

        // Scanning the same slip a second time is refused with an error.
        scan("BL-1001");
        waitUntil(() -> activity.findViewById(R.id.error).isShown());
        assertEquals(activity.getString(R.string.slip_already_scanned), text(activity, R.id.error));

        activity.findViewById(R.id.fab_code_unreadable).performClick();
        DialogFragment typed = waitForDialog(activity, "add_slip_dialog");
        ((EditText) typed.getDialog().findViewById(R.id.et_reference)).setText("BL-1002");
        typed.getDialog().findViewById(R.id.bt_validate).performClick();
        waitUntil(() -> text(activity, R.id.tv_store_name).equals("Pharmacie Centrale"));
        // With a second slip scanned, the organise button now shows.
        assertTrue(activity.findViewById(R.id.bt_organise).isShown());
        scan("BL-1003");
        waitUntil(() -> text(activity, R.id.tv_store_name).equals("Épicerie Saint-Martin"));

        List<JsonObject> lookups = server.received("getSlipInformation");
        // One lookup for each of the three slips; the duplicate scan of BL-1001 did not reach the
        // server.
        assertEquals(3, lookups.size());
        String guid = lookups.get(0).get("guidDeliveryRound").getAsString();
        // The round id is checked only against this pattern, the guid itself serving as the
        // failure message.
        assertTrue(guid, guid.matches("7_101_\\d{14}"));
        JsonArray scanned = server.round(guid).getAsJsonArray("scannedSlips");
        // The server keeps the slips in the order they were scanned.
        assertEquals("[\"BL-1001\",\"BL-1002\",\"BL-1003\"]", scanned.toString());

        // Back in the list: drag the first slip to the third row, then swipe the new first away.
        activity.findViewById(R.id.bt_organise).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(list) != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Boulangerie du Marché 07:00 - 11:00 2|Pharmacie Centrale 08:30 - 12:30 1|"
                + "Épicerie Saint-Martin 09:00 - 13:00 3|", rows(list));
        // Moving row 0 to row 2 gives Pharmacie, Épicerie, Boulangerie.
        drag(list, 0, 2);
        // Laid out at once, before the saved order comes back: the moved rows show their new
        // places' arrows (none up on the first row, none down on the last).
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Row 0 hides its up arrow, row 1 shows both, and row 2 hides its down arrow.
        assertEquals("4,0 0,0 0,4 ", arrows(list));
        // Row 0 is now Pharmacie Centrale, so that slip is the one deleted.
        swipeLeft(list, 0);
        DialogFragment confirm = waitForDialog(activity, "confirm_delete_slip");
        confirm.getDialog().findViewById(R.id.bt_confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && rows(list) != null);
        // Épicerie then Boulangerie: the drag is kept once Pharmacie is removed.
        assertEquals("Épicerie Saint-Martin 09:00 - 13:00 3|Boulangerie du Marché 07:00 - 11:00 2|", rows(list));

        // The round moved from 0 to 1 with the first slip: home offers loading, not the routes.
        activity.onBackPressed();
        waitUntil(() -> shownFragment(activity) instanceof HomeFragment);
        // The button that ScanSlips' last test expects to stay disabled without slips is enabled
        // here.
        assertTrue(activity.findViewById(R.id.bt_scan_packages_loading).isEnabled());
        assertFalse(activity.findViewById(R.id.bt_see_routes).isEnabled());
    }

    private DeliveryRoundStepHistory step(String guid, String reference, int position) {
        // Finds the stored slip by its scan reference; get() throws if that slip was never
        // scanned.
        SlipInfo slip = appDatabase().slipDao().getSlipsInfo().subscribeOn(Schedulers.io()).blockingFirst().stream()
                .filter(info -> info.getSlip().getSlipScanReference().equals(reference)).findFirst().get();
        // Only this in-memory copy gets the position; it goes into the history row and nowhere
        // else.
        slip.getSlip().setDeliveryRoundPosition(position);
        return new DeliveryRoundStepHistory(guid, slip);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void slipsOrderedFromTheClosestPreviousRound() {
        MainActivity activity = openSlips("jdupont", "Soleil42");
        // Scanning from the slips list opens the scan screen, which is why the wait below checks
        // for it.
        scan("BL-1003");
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment && activity.findViewById(R.id.tv_store_name).isShown());
        scan("BL-1002");
        waitUntil(() -> text(activity, R.id.tv_store_name).equals("Pharmacie Centrale"));
        // Two earlier rounds: the one that served both stores is the closest.
        appDatabase().deliveryRoundHistoryDao().insertStepsHistory(Arrays.asList(
                step("7_101_01122026080000", "BL-1003", 1), step("7_101_01122026080000", "BL-1002", 2),
                step("7_101_02122026080000", "BL-1002", 1))).subscribeOn(Schedulers.io()).blockingAwait();

        scan("BL-1001");
        // The toast shows that the third scan triggered the ordering.
        waitUntil(() -> activity.getString(R.string.slips_ordered).equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.bt_organise).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The history's order first, the slip it lacks by its time slot (07:00 comes first).
        waitUntil(() -> ("Boulangerie du Marché 07:00 - 11:00 2|Épicerie Saint-Martin 09:00 - 13:00 3|"
                + "Pharmacie Centrale 08:30 - 12:30 1|").equals(rows(list)));
    }

    @Test
    public void unknownIgnoredAndEmptySlipReferencesStoreNothing() {
        MainActivity activity = openSlips("jdupont", "Soleil42");
        activity.findViewById(R.id.fab_scan).performClick();
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);

        // This first value is not looked up: only BL-9999 reaches the server, as the checks below
        // show.
        scan("https://c-to.tw/x9");
        scan("BL-9999");
        waitUntil(() -> activity.findViewById(R.id.error).isShown());
        assertEquals("Unknown slip BL-9999", text(activity, R.id.error));
        assertEquals(1, server.received("getSlipInformation").size());
        assertEquals("BL-9999", server.received("getSlipInformation").get(0).get("slipScanReference").getAsString());

        activity.findViewById(R.id.fab_code_unreadable).performClick();
        DialogFragment typed = waitForDialog(activity, "add_slip_dialog");
        // Validating with the reference field empty leaves the dialog open and sets an error on
        // the field.
        typed.getDialog().findViewById(R.id.bt_validate).performClick();
        EditText reference = typed.getDialog().findViewById(R.id.et_reference);
        waitUntil(() -> reference.getError() != null);
        assertEquals(activity.getString(R.string.error_field_mandatory), String.valueOf(reference.getError()));
        assertTrue(typed.getDialog().isShowing());
        // No lookup is made for an empty reference.
        assertEquals(1, server.received("getSlipInformation").size());

        activity.onBackPressed();
        activity.onBackPressed();
        // Three back presses close the dialog, the scan screen and the list in turn.
        activity.onBackPressed();
        waitUntil(() -> shownFragment(activity) instanceof HomeFragment);
        // Nothing was stored, so home still does not offer loading.
        assertFalse(activity.findViewById(R.id.bt_scan_packages_loading).isEnabled());
    }
}
