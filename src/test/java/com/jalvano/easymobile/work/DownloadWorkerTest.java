package com.jalvano.easymobile.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.jalvano.easymobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

public class DownloadWorkerTest extends WorkManagerTestCase {

    /**
     * A device tells each network callback the current network's capabilities and blocked state;
     * WorkManager's network constraint waits for them.
     */
    private void announceNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED})
            shadowOf(capabilities).addCapability(capability);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), capabilities);
            callback.onBlockedStatusChanged(cm.getActiveNetwork(), false);
        }
    }

    @Test
    public void j22_backgroundDownload() throws Exception {
        // The work queue's DAO plays no part in downloads.
        new WorkScheduler(null).downloadInBackground(server.getBaseUrl() + "files/tutorial.html", "tutorial.html", "tutorial");
        AtomicReference<WorkInfo> work = new AtomicReference<>();
        waitUntil(() -> {
            announceNetwork();
            try {
                work.set(WorkManager.getInstance(app).getWorkInfosForUniqueWork("tutorial").get().get(0));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return work.get().getState().isFinished();
        });

        assertEquals(WorkInfo.State.SUCCEEDED, work.get().getState());
        File file = new File(work.get().getOutputData().getString(DownloadWorker.KEY_FILE_PATH));
        assertEquals("tutorial.html", file.getName());
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Delivery round in five steps"));
        assertEquals(1, server.received("files").size());

        // The progress goes to WorkManager's foreground service (declared by the app), as a
        // notification on DownloadChannel.
        Notification last = null;
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            assertNotNull(app.getPackageManager().resolveService(start, 0));
            if (start.hasExtra("KEY_NOTIFICATION"))
                last = start.getParcelableExtra("KEY_NOTIFICATION");
        }
        assertEquals("DownloadChannel", last.getChannelId());
        assertEquals(app.getString(R.string.downloading_latest_version, 100), last.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
