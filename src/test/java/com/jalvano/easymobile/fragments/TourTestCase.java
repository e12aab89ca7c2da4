package com.jalvano.easymobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.testing.AppTestCase;
import com.jalvano.easymobile.viewmodels.SlipsViewModel;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/**
 * Tests of the tour (round state 3 and on): prepares a round through the app's own repositories
 * and view models, then drives the main screen's fragments and dialogs. The screen is a phone's:
 * on Robolectric's default 320x470 dp screen the tour map is lower than two markers, and osmdroid's
 * zoomToBoundingBox then loops for ever on a NaN zoom.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class TourTestCase extends AppTestCase {
    protected MainActivity activity;

    protected DeliveryRepository deliveryRepository() {
        return provided("deliveryRepositoryProvider");
    }

    protected DeliveryRound round() {
        return deliveryRepository().getCurrentDeliveryRound();
    }

    /** The driver at the given place, as the location provider reports it. */
    protected void setLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Logs in and scans the slips through the repository the slip scan screen uses: round 1. */
    protected LoggedInUser scanSlips(String login, String password, String... references) {
        LoggedInUser user = loginAs(login, password);
        setLocation(48.853, 2.369);
        deliveryRepository().initDeliveryRoundIfNeeded(user.getDeliveryDriver().getDelivererId());
        InformationRepository information = provided("informationRepositoryProvider");
        for (String reference : references) {
            AtomicReference<Result<SlipInfo>> result = new AtomicReference<>();
            information.getSlipInformation(reference).subscribe(result::set);
            waitUntil(() -> result.get() != null);
            assertTrue(reference, result.get().isSuccess());
        }
        waitUntil(() -> round().getState() == DeliveryRound.SLIP_SCANNING);
        return user;
    }

    /** Starts the tour as the slips list's next step does (round 1 without loading → 3). */
    protected void startTour() {
        SlipsViewModel slips = provided("slipsViewModelProvider");
        AtomicReference<Boolean> started = new AtomicReference<>();
        slips.nextDeliveryState().observeForever(started::set);
        waitUntil(() -> started.get() != null);
        assertTrue(started.get());
    }

    /** Opens the main screen and its tour map through the home's routes button (round 3). */
    protected TourMapFragment openTourMap() {
        activity = startMainActivity();
        activity.findViewById(R.id.bt_see_routes).performClick();
        return waitForFragment(TourMapFragment.class);
    }

    protected NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    protected int destination() {
        return navHost().getNavController().getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T waitForFragment(Class<T> type) {
        waitUntil(() -> type.isInstance(navHost().getChildFragmentManager().getPrimaryNavigationFragment())
                && navHost().getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return (T) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The dialog shown under that tag, once it is on screen. */
    @SuppressWarnings("unchecked")
    protected <T extends DialogFragment> T waitForDialog(String tag) {
        FragmentManager fm = navHost().getChildFragmentManager();
        waitUntil(() -> fm.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().isShowing());
        return (T) fm.findFragmentByTag(tag);
    }

    /** Clicks a button of the dialog shown under that tag. */
    protected void clickInDialog(String tag, int buttonId) {
        View button = waitForDialog(tag).getDialog().findViewById(buttonId);
        button.performClick();
    }

    /**
     * The camera app's answer to the picture request the app made (CameraX finds no camera under
     * Robolectric): a small JPEG written to the file the app asked for, the POD folder's file
     * that the FileProvider URI names. With screenTurns, the screen is recreated while the camera
     * app is open, and the new one gets the picture between its start and its resume, as on a
     * device.
     */
    protected void takePhotoWithCameraApp(boolean screenTurns) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        File pod = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pod/" + output.getLastPathSegment());
        assertTrue(ImageIO.write(image, "jpg", pod));
        if (!screenTurns) {
            shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
            return;
        }
        Bundle state = new Bundle();
        mainActivity.pause().saveInstanceState(state).stop().destroy();
        mainActivity = Robolectric.buildActivity(MainActivity.class).create(state).start().restoreInstanceState(state).postCreate(state);
        activity = mainActivity.get();
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        mainActivity.resume().visible();
    }

    /** A long press on a row of a list, which selects it. */
    protected void longPress(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }
}
