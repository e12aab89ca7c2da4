/*
 * Runs the slip, store, package and time-slot queries against an in-memory Room database that is
 * opened fresh for each test. Helpers insert time slots, stores and slips with only the fields the
 * queries read. The first test checks how the slip list is ordered, how it is joined to package
 * counts and store time slots, and which slip counts as the next delivery. The second test checks
 * that time slots are looked up by their exact start and end, and that stores are found by id.
 */
package com.jalvano.easymobile.datasource.local.dao;

import static org.junit.Assert.*;

import androidx.room.Room;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.entities.TimeSlot;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's Room queries on an in-memory database, through the checked-in _Impl classes. */
@RunWith(RobolectricTestRunner.class)
public class SlipAndStoreDaoTest {
    private EasyMobileDatabase db;

    @Before
    public void openDatabase() {
        // A new database before each test, closed after it, keeps the rows of one test out of the
        // others.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EasyMobileDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    private long timeSlot(String start, String end) {
        // Returns the generated row id, which stores then point to.
        return db.storeDao().insertTimeSlot(new TimeSlot(start, end)).blockingGet();
    }

    private void store(int id, long timeSlotId) {
        Store store = new Store();
        store.setId(id);
        store.setName("Store " + id);
        // The store references a time slot by id, so callers insert the slot first and pass its id
        // here.
        store.setTimeSlotId(timeSlotId);
        db.storeDao().insertStore(store).blockingAwait();
    }

    /**
     * Inserts the slip and returns it, so a test can change its state and write it back with
     * updateSlips.
     */
    private Slip slip(int id, int storeId, int position, int state) {
        Slip slip = new Slip();
        slip.setId(id);
        slip.setSlipScanReference("BL-" + id);
        slip.setStoreId(storeId);
        slip.setDeliveryRoundPosition(position);
        slip.setStoreState(state);
        db.slipDao().insertSlip(slip).blockingAwait();
        return slip;
    }

    /**
     * Turns the joined rows into their slip ids, so one assertion can check the whole order.
     */
    private static List<Integer> ids(List<SlipInfo> slips) {
        List<Integer> ids = new ArrayList<>();
        for (SlipInfo info : slips)
            ids.add(info.getSlip().getId());
        return ids;
    }

    @Test
    public void slipsInRoundOrderWithProcessedLastAndTheNextDelivery() {
        long morning = timeSlot("07:00", "11:00");
        store(301, morning);
        store(302, timeSlot("08:30", "12:30"));
        // Seven slips alternate between the two stores, one slip for each state, with round
        // positions 1 to 7.
        slip(1, 301, 1, Slip.DELIVERED);
        Slip second = slip(2, 302, 2, Slip.NOT_DELIVERED);
        slip(3, 301, 3, Slip.CLOSED);
        slip(4, 302, 4, Slip.DEFERRED);
        slip(5, 301, 5, Slip.ONGOING);
        slip(6, 302, 6, Slip.CANCELED);
        slip(7, 301, 7, Slip.UNREACHABLE);
        // The third argument 2 ties both packages to slip 2, which is why its package count below
        // is 2.
        db.packageDao().insertPackages(Arrays.asList(new Package("PK-2-A", 70001, 2, false),
                new Package("PK-2-B", 70002, 2, false))).blockingAwait();

        List<SlipInfo> slips = db.slipDao().getSlipsInfo().blockingFirst();
        // Slips in states NOT_DELIVERED, DEFERRED and ONGOING (ids 2, 4, 5) come first in round
        // order, followed by DELIVERED, CLOSED, CANCELED and UNREACHABLE (ids 1, 3, 6, 7), also in
        // round order.
        assertEquals(Arrays.asList(2, 4, 5, 1, 3, 6, 7), ids(slips));
        assertEquals(2, slips.get(0).getPackagesCount());
        // Slip 2 belongs to store 302, so its joined time slot starts at that store's "08:30".
        assertEquals("08:30", slips.get(0).getStoreTimeSlot().getStartTimeSlot());
        // Index 2 is slip 5, whose store 301 uses the morning slot, so the join returns that
        // slot's id.
        assertEquals(morning, slips.get(2).getStoreTimeSlot().getId());

        // The next delivery is the first unprocessed slip in round order, which is slip 2.
        assertEquals(2, db.slipDao().getNextDeliverySlipInfo().blockingFirst().getSlip().getId());
        second.setStoreState(Slip.DELIVERED);
        db.slipDao().updateSlips(Arrays.asList(second)).blockingAwait();
        // Once slip 2 is written back as DELIVERED, the next unprocessed slip, slip 4 (DEFERRED),
        // takes its place.
        assertEquals(4, db.slipDao().getNextDeliverySlipInfo().blockingFirst().getSlip().getId());
    }

    @Test
    public void timeSlotsAreReusedAndStoresFound() {
        StoreDao stores = db.storeDao();
        // Before any insert, the lookup for this pair gives null, so callers can tell an unknown
        // slot from a known one.
        assertNull(stores.getIdForTimeSlot("07:00", "11:00").blockingGet());
        long id = timeSlot("07:00", "11:00");
        assertEquals(Long.valueOf(id), stores.getIdForTimeSlot("07:00", "11:00").blockingGet());
        // The lookup matches both start and end, so the same start with another end is not found.
        assertNull(stores.getIdForTimeSlot("07:00", "12:00").blockingGet());
        // Inserting that other pair creates a new row rather than reusing the first slot.
        assertNotEquals(id, timeSlot("07:00", "12:00"));

        // The existence check is by store id only, and it is false before the insert and for an id
        // that was never inserted.
        assertFalse(stores.doesStoreExist(301).blockingGet());
        store(301, id);
        assertTrue(stores.doesStoreExist(301).blockingGet());
        assertFalse(stores.doesStoreExist(302).blockingGet());
    }
}
