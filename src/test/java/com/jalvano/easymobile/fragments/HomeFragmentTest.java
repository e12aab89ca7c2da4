/*
 * Checks the home screen the driver sees after login: which job buttons are enabled, the tutorial
 * link, the update prompt, the server's message and its kill switch, and how these depend on a
 * round already stored. serverSays rewrites the fake server's global parameters for a login before
 * the app reads them. In the scenarios with both, the update prompt comes first and the message
 * follows, either right after the prompt is cancelled or on a later return to home. One test
 * checks that a home screen replaced by a screen turn no longer follows the queue of pending work.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.models.entities.SerializedWork;
import com.valdatra.utils.PreferencesUtils;

import org.junit.Test;

import io.reactivex.schedulers.Schedulers;

public class HomeFragmentTest extends DriverJobTestCase {

    private void serverSays(String login, int versionCode, String message, boolean killApp) {
        // The object is changed in place, so the values apply to whatever the app fetches next for
        // that login.
        JsonObject params = server.globalParameters(login);
        params.addProperty("versionCode", versionCode);
        params.addProperty("versionName", "1.8.0");
        params.addProperty("message", message);
        params.addProperty("killApp", killApp);
    }

    @Test
    public void j6Home() {
        // With version code 43 the tests expect an update prompt, and killApp true makes the
        // message end the app.
        serverSays("jdupont", 43, "Grève jeudi", true);
        loginAs("jdupont", "Soleil42");
        MainActivity activity = startMainActivity();

        // With no round stored, only slip scanning is open; loading, routes and delivery stay
        // disabled.
        assertTrue(activity.findViewById(R.id.bt_scan_slips).isEnabled());
        assertFalse(activity.findViewById(R.id.bt_scan_packages_loading).isEnabled());
        assertFalse(activity.findViewById(R.id.bt_see_routes).isEnabled());
        assertFalse(activity.findViewById(R.id.bt_scan_packages_delivery).isEnabled());

        activity.findViewById(R.id.bt_see_tutorial).performClick();
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tutorial.getAction());
        // The tutorial opens as a view intent on the server's base URL plus the tutorial page.
        assertEquals(server.getBaseUrl() + "files/tutorial.html", tutorial.getDataString());

        DialogFragment update = waitForDialog(activity, "new_version_dialog");
        assertEquals(activity.getString(R.string.new_version_available, "1.8.0"), text(update.getDialog(), R.id.tv_prompt));
        // Cancelling the update prompt is what lets the server message follow.
        update.getDialog().findViewById(R.id.bt_cancel).performClick();

        DialogFragment message = waitForDialog(activity, "server_message_dialog");
        assertEquals("Grève jeudi", text(message.getDialog(), R.id.tv_message));
        assertExitsProcess(() -> {
            message.getDialog().findViewById(R.id.bt_ok).performClick();
            // The wait never succeeds, so it keeps processing the click's work until the app's
            // System.exit(0) is refused as a SecurityException.
            waitUntil(() -> false);
        });
        // Before exiting, the app also finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateToTheStoreThenTheMessageOnceWithoutKillSwitch() {
        serverSays("jdupont", 43, "Grève jeudi", false);
        loginAs("jdupont", "Soleil42");
        MainActivity activity = startMainActivity();
        waitForDialog(activity, "new_version_dialog").getDialog().findViewById(R.id.bt_confirm).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Confirming the update opens the app's store page.
        assertEquals("market://details?id=com.jalvano.easymobile", store.getDataString());
        waitUntil(() -> dialog(activity, "new_version_dialog") == null);
        // Right after the store is opened, the message is not shown yet.
        assertNull(dialog(activity, "server_message_dialog"));

        // Back on home: no second update prompt, the message now, and the app stays open.
        activity.findViewById(R.id.bt_scan_slips).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        // Coming back to home from the slips list shows the message, but not the update prompt a
        // second time.
        activity.onBackPressed();
        waitForDialog(activity, "server_message_dialog").getDialog().findViewById(R.id.bt_ok).performClick();
        waitUntil(() -> dialog(activity, "server_message_dialog") == null);
        assertNull(dialog(activity, "new_version_dialog"));
        // With killApp false, pressing OK closes the dialog and keeps the activity alive.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.bt_scan_slips).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        activity.onBackPressed();
        waitUntil(() -> shownFragment(activity) instanceof HomeFragment);
        // A second return to home shows no message, so it appears only once.
        assertNull(dialog(activity, "server_message_dialog"));
    }

    @Test
    public void aTurnedScreenLeavesTheOldHomeIdle() {
        loginAs("jdupont", "Soleil42");
        MainActivity activity = startMainActivity();
        // Keeps the old home's LiveData so it can be checked after the activity is recreated.
        LiveData<Boolean> pending = ((HomeFragment) shownFragment(activity))._homeViewModel.getHasPendingWorks();
        waitUntil(() -> Boolean.FALSE.equals(pending.getValue()));
        mainActivity.recreate();

        // A web call queued after the turn reaches the new home only.
        appDatabase().serializedWorkDao().insertWork(new SerializedWork("call", false)).subscribeOn(Schedulers.io()).blockingGet();
        waitUntil(() -> Boolean.TRUE.equals(((HomeFragment) shownFragment(mainActivity.get()))._homeViewModel.getHasPendingWorks().getValue()));
        runForASecond();
        // After a second, the old LiveData still holds false, so it no longer follows the queue.
        assertFalse(pending.getValue());
    }

    @Test
    public void roundStartedWithoutLoadingOffersRoutesAndNoMessage() {
        serverSays("pleger", 42, "Grève jeudi", true);
        // A version code of 42 is used here, and with a round started the test expects neither the
        // prompt nor the message.
        DeliveryDriver driver = loginAs("pleger", "Route66x").getDeliveryDriver();
        // The app restarts with the round it stored in slip scanning.
        DeliveryRound round = new DeliveryRound(driver);
        round.init(driver.getDelivererId());
        // One nextState on a new round gives the state the app stores during slip scanning, and it
        // is saved under the key that the main activity reads back.
        round.nextState();
        PreferencesUtils.writeObjectInGlobalPrefs("CurrentDeliveryRound", round);
        MainActivity activity = startMainActivity();

        assertTrue(activity.findViewById(R.id.bt_scan_slips).isEnabled());
        assertTrue(activity.findViewById(R.id.bt_see_routes).isEnabled());
        assertFalse(activity.findViewById(R.id.bt_scan_packages_delivery).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_third_bt).getVisibility());
        // In this state the third button's container is hidden and the loading button is not in
        // the layout at all.
        assertNull(activity.findViewById(R.id.bt_scan_packages_loading));
        assertNull(dialog(activity, "server_message_dialog"));
        assertNull(dialog(activity, "new_version_dialog"));
    }
}
