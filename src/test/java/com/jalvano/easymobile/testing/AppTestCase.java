package com.jalvano.easymobile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Result;
import com.valdatra.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import stub.webservice.WebServiceStandIn;

/**
 * A test of a job as the driver runs it: the app's process on Robolectric, talking to the web
 * service's stand-in (sample data) on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected WebServiceStandIn server;
    protected EasyMobileApplication app;
    /** The main screen that startMainActivity opened, to turn it (recreate) as a device does. */
    protected ActivityController<MainActivity> mainActivity;

    @Before
    public void startAppAndServer() throws Exception {
        server = new WebServiceStandIn(Paths.get("stubs/server/sample-data.json"), 0);
        server.start();
        AppHost.start(server.getBaseUrl());
        app = (EasyMobileApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void waitUntil(BooleanSupplier condition) {
        AppHost.waitUntil(condition, 20);
    }

    /** Runs the main looper for a second, long enough for a database change to reach observers. */
    protected void runForASecond() {
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** A field the test can't name from its package, such as a dialog's view model. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the driver in through the app's LoginRepository, which stores the session as a login
     * on the login screen does.
     */
    protected LoggedInUser loginAs(String login, String password) {
        AtomicReference<Result<LoggedInUser>> result = new AtomicReference<>();
        EasyMobileApplication.getComponent().loginRepository().login(login, StringUtils.md5(password)).subscribe(result::set);
        waitUntil(() -> result.get() != null);
        return result.get().getData();
    }

    /** The fragment the main screen's nav host shows. */
    protected static Fragment shownFragment(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A barcode read by the laser scanner in its default clipboard mode. */
    protected void scan(String barcode) {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", barcode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's own instance of a binding of its Dagger component, by the component's provider
     * field (e.g. "deliveryRepositoryProvider").
     */
    protected static <T> T provided(String providerField) {
        Provider<T> provider = field(EasyMobileApplication.getComponent(), providerField);
        return provider.get();
    }

    /** The app's own database. */
    protected static EasyMobileDatabase appDatabase() {
        return provided("provideDatabaseProvider");
    }

    /**
     * Opens the main screen (as the launcher does for a stored session) and waits for its home.
     */
    protected MainActivity startMainActivity() {
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = mainActivity.get();
        waitUntil(() -> activity.findViewById(R.id.bt_scan_slips) != null);
        return activity;
    }
}
