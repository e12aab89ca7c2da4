/*
 * Tests DeliveryRound's state sequence on its own and as DeliveryRepository drives it with the
 * app's database and the test server. The first test checks the guid's form and time, that states
 * only go forward, and that disabling loading skips a state. The second takes the repository from
 * the injected component and shows startLoading is refused until the round is scanning slips with
 * loading enabled. It inserts a store and a slip to reach SLIP_SCANNING, then rebuilds the
 * component to check the round is restored.
 */
package com.jalvano.easymobile.datasource;

import static org.junit.Assert.*;

import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.fragments.DriverJobTestCase;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.entities.TimeSlot;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

/** The round's state machine, alone and as DeliveryRepository drives it. */
public class DeliveryRoundTest extends DriverJobTestCase {

    @Test
    public void statesGoForwardSkippingLoadingWhenDisabled() throws ParseException {
        DeliveryDriver driver = loginAs("jdupont", "Soleil42").getDeliveryDriver();
        DeliveryRound round = new DeliveryRound(driver);
        assertTrue(round.isLoadingEnabled());
        round.init(driver.getDelivererId());
        // The guid is 7_101_ followed by 14 digits; 101 is jdupont's id.
        assertTrue(round.getGuid(), round.getGuid().matches("7_101_\\d{14}"));
        SimpleDateFormat guidTime = new SimpleDateFormat("ddMMyyyyHHmmss");
        guidTime.setLenient(false);
        // substring(6) drops the 7_101_ prefix; the rest must parse strictly as ddMMyyyyHHmmss and
        // be under a minute old.
        long age = System.currentTimeMillis() - guidTime.parse(round.getGuid().substring(6)).getTime();
        assertTrue(age + " ms", age >= 0 && age < 60_000);
        // Each nextState raises the state by one, 1 to 4, and a step past 4 throws
        // IllegalStateException.
        for (int state = 1; state <= 4; state++) {
            round.nextState();
            assertEquals(state, round.getState());
        }
        assertTrue(round.isConfirmNextSlipRequired());
        assertThrows(IllegalStateException.class, round::nextState);

        DeliveryRound withoutLoading = new DeliveryRound(driver);
        withoutLoading.nextState();
        // With loading disabled after the first step, the next step lands on DELIVERY_ONGOING;
        // after that loading cannot be enabled again.
        withoutLoading.setIsLoadingEnabled(false);
        withoutLoading.nextState();
        assertEquals(DeliveryRound.DELIVERY_ONGOING, withoutLoading.getState());
        assertFalse(withoutLoading.isConfirmNextSlipRequired());
        assertThrows(IllegalStateException.class, () -> withoutLoading.setIsLoadingEnabled(true));
    }

    /** The started loading's outcome: true, or the error it ended with. */
    private Object startLoading(DeliveryRepository repository) {
        TestObserver<Boolean> result = repository.startLoading().test();
        waitUntil(() -> result.isTerminated());
        // The single emitted value when there is no error, otherwise the first error.
        return result.errorCount() == 0 ? result.values().get(0) : result.errors().get(0);
    }

    @Test
    public void firstSlipStartsScanningAndLoadingStartsOnlyFromScanningWithLoading() {
        loginAs("jdupont", "Soleil42");
        DeliveryRepository repository = provided("deliveryRepositoryProvider");
        DeliveryRound round = repository.getCurrentDeliveryRound();
        // With no round started yet, loading is refused.
        assertTrue(startLoading(repository) instanceof IllegalStateException);
        repository.initDeliveryRoundIfNeeded(7);
        String guid = round.getGuid();
        repository.initDeliveryRoundIfNeeded(7);
        // assertSame: a second init with the same argument keeps the same guid object, so the
        // round is not restarted.
        assertSame(guid, round.getGuid());

        EasyMobileDatabase db = appDatabase();
        Store store = new Store();
        store.setId(301);
        // The store needs a time slot id; insertTimeSlot yields the new row's id, awaited on the
        // io scheduler.
        store.setTimeSlotId(db.storeDao().insertTimeSlot(new TimeSlot("07:00", "11:00")).subscribeOn(Schedulers.io()).blockingGet());
        Slip slip = new Slip();
        slip.setId(501);
        slip.setStoreId(301);
        db.storeDao().insertStore(store).andThen(db.slipDao().insertSlip(slip)).subscribeOn(Schedulers.io()).blockingAwait();
        // No call here moves the round: storing the first slip does, and the repository reacts to
        // it.
        waitUntil(() -> round.getState() == DeliveryRound.SLIP_SCANNING);

        round.setIsLoadingEnabled(false);
        // Even while scanning, loading is refused while it is disabled.
        assertTrue(startLoading(repository) instanceof IllegalStateException);
        round.setIsLoadingEnabled(true);
        assertEquals(Boolean.TRUE, startLoading(repository));
        assertEquals(DeliveryRound.PACKAGE_LOADING, round.getState());
        // A second start, now from PACKAGE_LOADING, is refused.
        assertTrue(startLoading(repository) instanceof IllegalStateException);
        // The server call is awaited on its own; it can arrive after startLoading has emitted.
        waitUntil(() -> server.received("startLoading").size() == 1);
        assertEquals(guid, server.received("startLoading").get(0).get("guidDeliveryRound").getAsString());

        // A new process finds the round where it was.
        EasyMobileApplication.reinitComponent();
        // The rebuilt repository reads the guid, the state and the loading flag back from storage.
        DeliveryRound restored = ((DeliveryRepository) provided("deliveryRepositoryProvider")).getCurrentDeliveryRound();
        assertEquals(guid, restored.getGuid());
        assertEquals(DeliveryRound.PACKAGE_LOADING, restored.getState());
        assertTrue(restored.isLoadingEnabled());
    }
}
