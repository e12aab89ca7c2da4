/*
 * Checks the queue of serialized work against an in-memory Room database. Each insert returns its
 * own positive id, and each row reads back with its work name and mandatory flag. The pending flag
 * stays true until every queued row has been deleted by id.
 */
package com.jalvano.easymobile.datasource.local.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.models.entities.SerializedWork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SerializedWorkDaoTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own empty in-memory
     * database; allowMainThreadQueries lets the blocking calls below run on the test thread.
     */
    private final EasyMobileDatabase _db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EasyMobileDatabase.class)
            .allowMainThreadQueries().build();
    private final SerializedWorkDao _dao = _db.serializedWorkDao();

    @After
    public void close() {
        // Closing drops the in-memory database with its rows, so nothing carries into the next
        // test.
        _db.close();
    }

    private boolean pending() {
        // blockingFirst takes the first emission, which is the flag as it stands now, rather than
        // waiting for the next change.
        return _dao.hasPendingWorks().blockingFirst();
    }

    @Test
    public void queueKeepsWorksUntilEachIsDeletedById() {
        assertFalse(pending());
        long first = _dao.insertWork(new SerializedWork("startLoading", true)).blockingGet();
        long second = _dao.insertWork(new SerializedWork("sendNotificationForStore", false)).blockingGet();
        // Generated ids start above zero, and the second insert must get a different id or the
        // reads and deletes below could not tell the rows apart.
        assertTrue(first > 0);
        assertNotEquals(first, second);
        assertTrue(pending());

        SerializedWork read = _dao.getWorkWithId(second).blockingGet();
        assertEquals(second, read.getId());
        assertEquals("sendNotificationForStore", read.getWork());
        assertFalse(read.isMandatory());
        // The first work was queued as mandatory, so reading it by its own id shows that each row
        // keeps its own flag.
        assertTrue(_dao.getWorkWithId(first).blockingGet().isMandatory());

        _dao.deleteWorkWithId(first).blockingAwait();
        // Deleting one of two rows leaves the other queued, so the queue still counts as pending.
        assertTrue(pending());
        // A single-row query on a deleted id fails with EmptyResultSetException instead of
        // emitting null.
        _dao.getWorkWithId(first).test().assertError(EmptyResultSetException.class);
        _dao.deleteWorkWithId(second).blockingAwait();
        assertFalse(pending());
    }
}
