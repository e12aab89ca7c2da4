/*
 * Queues a background download of a file served by the local server through WorkScheduler, and
 * waits for WorkManager to finish the unique work named "tutorial". It then checks the saved
 * file's name and content, that the server got a single request, and the last foreground
 * notification the work posted.
 */
package com.jalvano.easymobile.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.testing.AppHost;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

public class DownloadWorkerTest extends AppTestCase {

    @Test
    public void backgroundDownload() throws Exception {
        // The work queue's DAO plays no part in downloads.
        new WorkScheduler(null).downloadInBackground(server.getBaseUrl() + "files/tutorial.html", "tutorial.html", "tutorial");
        // Set on each poll, so after the wait it holds the WorkInfo whose state ended the loop.
        AtomicReference<WorkInfo> work = new AtomicReference<>();
        waitUntil(() -> {
            // Reported as available on every poll, for the whole wait.
            AppHost.setNetworkAvailable(true);
            try {
                // get() blocks until WorkManager answers; index 0 is the only work queued under
                // this unique name.
                work.set(WorkManager.getInstance(app).getWorkInfosForUniqueWork("tutorial").get().get(0));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Finished also covers failed and cancelled work, so the next assertion tells which
            // end it reached.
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
        // Drains every service start Robolectric recorded. Each start must resolve to a service
        // the app declares, and the last one that carries a notification is the final progress
        // update.
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            assertNotNull(app.getPackageManager().resolveService(start, 0));
            if (start.hasExtra("KEY_NOTIFICATION"))
                last = start.getParcelableExtra("KEY_NOTIFICATION");
        }
        assertEquals("DownloadChannel", last.getChannelId());
        // The final update is the title formatted with 100.
        assertEquals(app.getString(R.string.downloading_latest_version, 100), last.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
