/*
 * UI tests for loading the van, driven against the fake `server` and the app's own database. Each
 * test builds its starting state through a chain of helpers: scanFirstSlip logs in, scans slip
 * BL-1001 and returns home; startLoading confirms loading and lands on the slips to load;
 * openPackagesOfFirstSlip opens that slip's packages. From there the tests scan, tap or pick
 * issues, then check the scan progress bar, the Package rows read back through `stored` and the
 * requests the server received. The shared `activity` field is set only by scanFirstSlip, so every
 * later helper must run after it, directly or through the chain.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import org.junit.Test;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class LoadVanTest extends DriverJobTestCase {

    /**
     * Set by scanFirstSlip and null before it; tapPackage, setIssue and the tests all read it, so
     * they rely on that helper having run first.
     */
    private MainActivity activity;

    /** Day driver with loading: slip BL-1001 scanned (round 1), back on home. */
    private void scanFirstSlip() {
        activity = openSlips("jdupont", "Soleil42");
        activity.findViewById(R.id.fab_scan).performClick();
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);
        scan("BL-1001");
        // container_start appearing is the sign that BL-1001 was accepted; going back before it
        // shows could leave the scan half done.
        waitUntil(() -> activity.findViewById(R.id.container_start).isShown());
        // Two back presses leave the scan screen and the list behind it to reach home.
        activity.onBackPressed();
        activity.onBackPressed();
        // Waits on the button itself rather than on the screen, since startLoading clicks it next
        // and a click on a disabled button would do nothing.
        waitUntil(() -> activity.findViewById(R.id.bt_scan_packages_loading).isEnabled());
    }

    /** Loading started from home (confirmed): the slips to load are listed. */
    private void startLoading() {
        scanFirstSlip();
        activity.findViewById(R.id.bt_scan_packages_loading).performClick();
        // Loading starts only once the "confirm_next" dialog is accepted; without this click the
        // slips list never opens.
        waitForDialog(activity, "confirm_next").getDialog().findViewById(R.id.bt_confirm).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        // The title shows this SlipsFragment is the listing of slips to load.
        assertEquals(activity.getString(R.string.shops_to_deliver), text(activity, R.id.tv_title));
    }

    private void openPackagesOfFirstSlip() {
        startLoading();
        RecyclerView slips = activity.findViewById(R.id.recycler_view);
        // The row's view holder is null until the list has its data and has been laid out, so
        // clicking earlier would throw.
        waitUntil(() -> slips.findViewHolderForAdapterPosition(0) != null);
        slips.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> shownFragment(activity) instanceof PackagesFragment);
    }

    /**
     * Blocks on the io scheduler for the stored row. When no row matches, blockingGet gives null
     * and getPackage throws, which is why the check for an absent package calls the dao directly.
     */
    private Package stored(String reference) {
        return appDatabase().packageDao().getPackageInfoWithReference(reference).subscribeOn(Schedulers.io()).blockingGet().getPackage();
    }

    @Test
    public void j9LoadTheVan() {
        openPackagesOfFirstSlip();
        // Opening the slip's packages sends startLoading; the round guid from the first request is
        // used to look up the server's own record of that round.
        waitUntil(() -> !server.received("startLoading").isEmpty());
        String guid = server.received("startLoading").get(0).get("guidDeliveryRound").getAsString();
        assertFalse(server.round(guid).get("loadingStarted").isJsonNull());

        activity.findViewById(R.id.fab_scan).performClick();
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);
        // The bar shows the percentage of the current slip's packages scanned for loading.
        ProgressBar progress = activity.findViewById(R.id.pb_scan_count);

        scan("PK-1001-A");
        // BL-1001 has two packages, so scanning one of them gives 1 of 2, that is 50.
        waitUntil(() -> progress.getProgress() == 50);
        assertEquals("Boulangerie du Marché", text(activity, R.id.tv_store_name));
        activity.findViewById(R.id.bt_signal_issue).performClick();
        // Picks "open" in the issue dialog; the state is saved asynchronously, so the check below
        // waits for it.
        waitForDialog(activity, "signal").getDialog().findViewById(R.id.bt_open).performClick();
        dialog(activity, "signal").getDialog().findViewById(R.id.bt_validate).performClick();
        waitUntil(() -> stored("PK-1001-A").getLoadingState() == Package.OPEN);
        // Flagging an issue does not undo the scan: the package still counts as loaded.
        assertTrue(stored("PK-1001-A").isScannedLoading());

        // Unknown to the server (504): added to the slip by hand.
        scan("PK-X-404");
        // The manual-add button shows only once the lookup has failed.
        waitUntil(() -> activity.findViewById(R.id.bt_add_manual).isShown());
        activity.findViewById(R.id.bt_add_manual).performClick();
        waitForDialog(activity, "confirm_next").getDialog().findViewById(R.id.bt_confirm).performClick();
        // The added package joins the slip, making 2 of 3 packages scanned; 200 / 3 is about 66.7,
        // shown as 66.
        waitUntil(() -> progress.getProgress() == 66);
        // 501 is the slip opened here, so the package was attached to the slip being loaded.
        assertEquals(501, stored("PK-X-404").getSlipId().intValue());

        scan("PK-1001-B");
        // PK-1001-B brings the slip to 3 of 3; the next button and the finished text appear
        // together.
        waitUntil(() -> progress.getProgress() == 100 && activity.findViewById(R.id.bt_next).isShown());
        assertEquals(activity.getString(R.string.all_packages_scanned_for_slip), text(activity, R.id.tv_finished));
        // The slip's packages came with it; only the unknown one was looked up.
        assertEquals(1, server.received("getPackageInformation").size());

        activity.findViewById(R.id.bt_next).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        activity.onBackPressed();
        // Once the slip is fully loaded and the screens are left, home enables the routes button.
        waitUntil(() -> activity.findViewById(R.id.bt_see_routes).isEnabled());
    }

    /** Taps the package row that shows this reference, as a finger would. */
    private void tapPackage(RecyclerView list, String reference) {
        // Only rows attached to the list are searched, so the wanted row must already be laid out;
        // if none matches, the AssertionError below ends the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.tv_name).equals(reference)) {
                // Taps the centre of the row, in the list's own coordinates.
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                // A DOWN event, then an UP event 50 ms later at the same point, are sent through
                // the list's touch dispatch, so its touch handling sees a real tap rather than a
                // performClick.
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no row " + reference);
    }

    /** Selects the package's row, opens the issue menu and picks one of its entries. */
    private void setIssue(String reference, int menuEntry) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for both packages of BL-1001 to be on screen before looking for the row.
        waitUntil(() -> list.getChildCount() == 2);
        tapPackage(list, reference);
        // The action button shows only while a row is selected, so its appearance confirms the tap
        // took effect.
        waitUntil(() -> activity.findViewById(R.id.fab_action).isShown());
        activity.findViewById(R.id.fab_action).performClick();
        // The menu entry is clicked straight after the action button, by its id.
        activity.findViewById(menuEntry).performClick();
    }

    @Test
    public void issuesFromThePackageListToggleAndSpareScannedPackages() {
        openPackagesOfFirstSlip();
        setIssue("PK-1001-A", R.id.fab_missing);
        // MISSING is written asynchronously, hence the wait.
        waitUntil(() -> stored("PK-1001-A").getLoadingState() == Package.MISSING);
        // The same issue again clears it.
        setIssue("PK-1001-A", R.id.fab_missing);
        waitUntil(() -> stored("PK-1001-A").getLoadingState() == Package.OK);

        scan("PK-1001-B");
        // A scan made from the packages screen switches to the scan screen; the test waits for
        // both that screen and the stored flag.
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment && stored("PK-1001-B").isScannedLoading());
        activity.onBackPressed();
        waitUntil(() -> shownFragment(activity) instanceof PackagesFragment);
        setIssue("PK-1001-B", R.id.fab_unreadable);
        // An issue of this kind on a package already scanned is refused with an alert, and the
        // state written before (OK) is kept.
        waitForDialog(activity, "alert_wrong_issue");
        assertEquals(Package.OK, stored("PK-1001-B").getLoadingState());
    }

    @Test
    public void scanRefusesAPackageOfAnotherStoreAndTogglesDamage() {
        openPackagesOfFirstSlip();
        scan("PK-1003-A");
        // PK-1003-A is a package of another store's slip, so it is refused with an error on the
        // scan screen.
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment && activity.findViewById(R.id.error).isShown());
        assertEquals(activity.getString(R.string.wrong_package_slip), text(activity, R.id.error));
        // A refused package is not stored at all; `stored` would throw here, so the dao is queried
        // directly and null is expected.
        assertNull(appDatabase().packageDao().getPackageInfoWithReference("PK-1003-A").subscribeOn(Schedulers.io()).blockingGet());

        scan("PK-1001-A");
        waitUntil(() -> activity.findViewById(R.id.bt_damaged_package).isShown());
        // The damaged button works as a toggle: the first click sets DAMAGED and the second click,
        // below, brings the state back to OK.
        activity.findViewById(R.id.bt_damaged_package).performClick();
        waitUntil(() -> stored("PK-1001-A").getLoadingState() == Package.DAMAGED);
        activity.findViewById(R.id.bt_damaged_package).performClick();
        waitUntil(() -> stored("PK-1001-A").getLoadingState() == Package.OK);
    }

    @Test
    public void unreadableCodePickedByHandStaysUnreadable() {
        openPackagesOfFirstSlip();
        activity.findViewById(R.id.fab_scan).performClick();
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);
        activity.findViewById(R.id.fab_code_unreadable).performClick();
        DialogFragment pick = waitForDialog(activity, "add_package_dialog");
        RecyclerView choices = pick.getDialog().findViewById(R.id.rv_packages);
        // The picker offers the slip's two unprocessed packages until the filter narrows them
        // down.
        waitUntil(() -> choices.getAdapter().getItemCount() == 2);
        // Keeps the picker's LiveData, read by field name, so it can be checked after the picker
        // has closed.
        LiveData<List<Package>> offered = field(field(pick, "_viewModel"), "_unprocessedPackages");
        ((EditText) pick.getDialog().findViewById(R.id.et_filter)).setText("PK-1001-B");
        waitUntil(() -> choices.getAdapter().getItemCount() == 1);
        pick.getDialog().findViewById(R.id.bt_validate).performClick();
        // Picking a package by hand needs the "confirm_dialog" confirmation before it counts.
        waitForDialog(activity, "confirm_dialog").getDialog().findViewById(R.id.bt_confirm).performClick();

        ProgressBar progress = activity.findViewById(R.id.pb_scan_count);
        // One of two packages is done, so 50; the flag and the bar are updated separately, so both
        // are waited on.
        waitUntil(() -> progress.getProgress() == 50 && stored("PK-1001-B").isScannedLoading());
        // A package picked by hand is stored as CODE_UNREADABLE, not OK.
        assertEquals(Package.CODE_UNREADABLE, stored("PK-1001-B").getLoadingState());
        // The closed picker no longer follows the slip's packages.
        runForASecond();
        // PK-1001-B is now scanned, yet the list still holds 2 packages: nothing updated it once
        // the dialog had closed.
        assertEquals(2, offered.getValue().size());
    }

    @Test
    public void closedPackageAndScanScreensTakeNoMoreUpdates() {
        openPackagesOfFirstSlip();
        PackagesFragment packages = (PackagesFragment) shownFragment(activity);
        // Asks the packages screen's view model for the same slip's LiveData (the false is passed
        // as it stands), so it can be watched after the screen is gone.
        LiveData<SlipInfo> listed = packages._packagesViewModel.getSlipInfo(
                PackagesFragmentArgs.fromBundle(packages.requireArguments()).getSlipId(), false);
        activity.findViewById(R.id.fab_scan).performClick();
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);
        LiveData<Boolean> complete = ((ScanFragment) shownFragment(activity))._scanViewModel.getScanComplete();
        // Both values must have arrived before the screens close; otherwise the checks below would
        // compare against null.
        waitUntil(() -> listed.getValue() != null && Boolean.FALSE.equals(complete.getValue()));
        SlipInfo shown = listed.getValue();
        activity.onBackPressed();
        waitUntil(() -> shownFragment(activity) instanceof PackagesFragment);
        activity.onBackPressed();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);

        // The slip's packages loaded once both screens are gone.
        for (String reference : new String[] {"PK-1001-A", "PK-1001-B"}) {
            Package pack = stored(reference);
            pack.setScannedLoading(true);
            // Writes both packages back as scanned for loading, the change the closed screens
            // would have shown.
            appDatabase().packageDao().insertPackage(pack).subscribeOn(Schedulers.io()).blockingAwait();
        }
        runForASecond();
        // assertSame: had the packages screen's source still been active, a new SlipInfo would
        // have replaced the old one.
        assertSame(shown, listed.getValue());
        // The scan screen's flag stays false even though every package is now scanned.
        assertFalse(complete.getValue());
    }

    @Test
    public void unknownPackageWithoutSlipGoesToTheShopPicked() {
        startLoading();
        activity.findViewById(R.id.fab_scan).performClick();
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);
        // Scanned from the slips list with no slip opened, so the package cannot be attached to a
        // current slip.
        scan("PK-X-404");
        waitUntil(() -> activity.findViewById(R.id.bt_add_manual).isShown());
        activity.findViewById(R.id.bt_add_manual).performClick();
        // With no current slip, adding the package by hand asks which shop it belongs to.
        DialogFragment shops = waitForDialog(activity, "select_shop");
        RecyclerView rows = shops.getDialog().findViewById(R.id.rv_shops);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Boulangerie du Marché", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_label));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shops.getDialog().findViewById(R.id.bt_validate).performClick();

        // Across all slips: 1 of the 3 packages loaded.
        ProgressBar progress = activity.findViewById(R.id.pb_scan_count);
        // 1 package out of 3 in all gives 100 / 3, about 33.3, shown as 33.
        waitUntil(() -> progress.getProgress() == 33);
        // The shop picked was Boulangerie du Marché, and the package lands on its slip, 501.
        assertEquals(501, stored("PK-X-404").getSlipId().intValue());
        assertTrue(stored("PK-X-404").isScannedLoading());
    }

    @Test
    public void deletingTheLastSlipWhileLoadingEndsTheRound() {
        startLoading();
        RecyclerView slips = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> slips.findViewHolderForAdapterPosition(0) != null);
        // Swipes away row 0, the only slip of this round.
        swipeLeft(slips, 0);
        waitForDialog(activity, "confirm_delete_slip").getDialog().findViewById(R.id.bt_confirm).performClick();
        DialogFragment alert = waitForDialog(activity, "notify_tour_finished");
        // Deleting the last slip during loading ends the round, and this alert says why.
        assertEquals(activity.getString(R.string.all_slips_deleted_loading), text(alert.getDialog(), R.id.tv_message));

        // Home starts a new round with fresh global parameters.
        waitUntil(() -> shownFragment(activity) instanceof HomeFragment && !server.received("getGlobalParameters").isEmpty());
        // Only slip scanning is offered again; loading is off until a new slip is scanned.
        waitUntil(() -> activity.findViewById(R.id.bt_scan_slips).isEnabled()
                && !activity.findViewById(R.id.bt_scan_packages_loading).isEnabled());
        // blockingFirst takes the current count from the slip table, which is now empty.
        assertEquals(0, appDatabase().slipDao().getSlipCount().subscribeOn(Schedulers.io()).blockingFirst().intValue());
    }
}
