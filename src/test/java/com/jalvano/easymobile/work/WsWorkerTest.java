/*
 * Drives WsWorker through WorkManager with a queued store notification sent to the local server.
 * The queue table tells the tests when the work has ended. setUp speeds up Rx's computation
 * scheduler so the retry delays pass in milliseconds, logs in, and opens the app's database file
 * by its name; tearDown removes the scheduler hook and closes the database. Online retries are
 * counted from the calls the server received, and offline retries from Crashlytics-tagged log
 * lines.
 */
package com.jalvano.easymobile.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.testing.AppHost;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * WsWorker's rules, on WorkManager: a refused call is dropped, an optional one gives up after ten
 * retries, mandatory and offline ones are retried until sent; the row goes once the work ends.
 */
public class WsWorkerTest extends AppTestCase {
    private EasyMobileDatabase _db;
    private WorkScheduler _scheduler;
    private DeliveryRound _round;

    /** Rx's computation scheduler with its delays cut a thousandfold: the 10 s retry timer takes 10 ms. */
    private static Scheduler faster(Scheduler real) {
        // Only createWorker is overridden; RxJava 2's Scheduler builds its other scheduling
        // methods on createWorker, so every delay goes through the wrapper below.
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = real.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        // Turning the delay into microseconds and then reading that as nanoseconds
                        // divides it by 1000: 10 s becomes 10,000,000 µs, read as 10,000,000 ns,
                        // which is 10 ms.
                        return worker.schedule(run, unit.toMicros(delay), TimeUnit.NANOSECONDS);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    @Before
    public void setUp() {
        // Installed first, so each later lookup of the computation scheduler gets the faster one.
        // tearDown clears it so other tests get real timing.
        RxJavaPlugins.setComputationSchedulerHandler(WsWorkerTest::faster);
        _round = new DeliveryRound(loginAs("jdupont", "Soleil42").getDeliveryDriver());
        _round.init(7);
        // The app's database file, as WsWorker reads it.
        _db = Room.databaseBuilder(app, EasyMobileDatabase.class, "easy-mobile-db").build();
        _scheduler = new WorkScheduler(_db.serializedWorkDao());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        _db.close();
    }

    /** Queues the app's call telling store idTMS that its delivery is delayed. */
    private void queueNotification(int idTMS, boolean mandatory) {
        DeliveryRound round = _round;
        Position position = new Position();
        // blockingAwait returns once the row is stored and the work is queued, so pending() sees
        // it straight after.
        _scheduler.enqueueWsWork(component -> component.deliveryDataSource().sendNotificationForStore(round, position, idTMS, 2),
                round.getGuid(), mandatory).blockingAwait();
    }

    private boolean pending() {
        // The first value emitted is the table's state at that moment.
        return _db.serializedWorkDao().hasPendingWorks().blockingFirst();
    }

    private int sent() {
        return server.received("sendNotificationForStore").size();
    }

    @Test
    public void refusedCallIsSentOnceAndDropped() {
        // Even a mandatory call is sent only once when the server refuses it, and its row is then
        // removed.
        queueNotification(999, true);
        waitUntil(() -> !pending());
        assertEquals(1, sent());
    }

    @Test
    public void optionalCallGivesUpAfterTenRetries() {
        // With access revoked every send is refused. The optional call is sent once and retried
        // ten times, 11 sends in all, before its row goes.
        server.revoke("jdupont");
        queueNotification(880501, false);
        waitUntil(() -> !pending());
        assertEquals(11, sent());
    }

    private long offlineRetries() {
        // Each offline retry logs one line; lines without NoConnectivityException come from other
        // errors and are not counted.
        return ShadowLog.getLogsForTag("Crashlytics").stream()
                .filter(log -> log.msg.startsWith("Work call error (will retry)") && log.msg.contains("NoConnectivityException")).count();
    }

    @Test
    public void mandatoryAndOfflineCallsAreRetriedUntilSent() {
        // A mandatory call keeps going past 12 refused sends with its row still queued, and is
        // removed only once the driver is reinstated and the call gets through.
        server.revoke("jdupont");
        queueNotification(880501, true);
        waitUntil(() -> sent() > 12);
        assertTrue(pending());
        server.reinstate("jdupont");
        waitUntil(() -> !pending());

        // Offline, the optional call keeps retrying past its ten-retry limit without reaching the
        // server, since the sent count stays at before. Once the network returns, the first body
        // received after before is this call's.
        AppHost.setNetworkAvailable(false);
        int before = sent();
        queueNotification(880502, false);
        waitUntil(() -> offlineRetries() > 12);
        assertTrue(pending());
        assertEquals(before, sent());
        AppHost.setNetworkAvailable(true);
        waitUntil(() -> !pending());
        assertEquals(880502, server.received("sendNotificationForStore").get(before).get("idSlip").getAsInt());
    }
}
