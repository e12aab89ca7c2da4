package com.jalvano.easymobile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.valdatra.utils.context.ApplicationContextHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What a device does for the app and Robolectric leaves out: a new process per run, the
 * manifest's content providers, the current network, the user's permission grants and a media
 * player that can play the app's sounds.
 */
public final class AppHost {

    private AppHost() {}

    /**
     * Starts the app's process pointed at the web service at serverBaseUrl.
     */
    public static void start(String serverBaseUrl) throws Exception {
        System.setProperty("easymobile.url.endpoint", serverBaseUrl);
        System.setProperty("easymobile.url.endpoint.testing", serverBaseUrl);
        // Static state outlives a Robolectric test's application, where a device starts a new
        // process.
        clearSingleton(ApplicationContextHolder.class);
        clearSingleton(WorkManagerImpl.class);
        clearSingleton(MlKitContext.class);
        clearSingleton(AppInitializer.class);
        EasyMobileApplication.reinitComponent();
        installContentProviders();
        setNetworkAvailable(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    /**
     * A device creates the manifest's content providers when the process starts (highest
     * initOrder first); Robolectric doesn't.
     */
    @SuppressWarnings("unchecked")
    public static void installContentProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo info : providers) {
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(type).create(info);
        }
    }

    /**
     * A device tells the registered network callbacks about the network as it comes (with its
     * capabilities, which WorkManager's network constraint waits for) and goes, and broadcasts
     * CONNECTIVITY_ACTION.
     */
    public static void setNetworkAvailable(boolean available) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED})
            shadowOf(capabilities).addCapability(capability);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (available) {
                callback.onAvailable(cm.getActiveNetwork());
                callback.onCapabilitiesChanged(cm.getActiveNetwork(), capabilities);
                callback.onBlockedStatusChanged(cm.getActiveNetwork(), false);
            } else {
                callback.onLost(cm.getActiveNetwork());
            }
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Runs the main looper's tasks until the condition holds; background threads go on meanwhile.
     */
    public static void waitUntil(BooleanSupplier condition, long timeoutSeconds) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.nanoTime() > end)
                throw new AssertionError("condition not met within " + timeoutSeconds + " s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void clearSingleton(Class<?> type) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && field.getType() == type) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }
}
