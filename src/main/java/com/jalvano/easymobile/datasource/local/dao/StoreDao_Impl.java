/*
 * Persists stores and their time slots through Room, exposing each query and write as an RxJava
 * Maybe, Single or Completable that does its work on subscription. Time slots are looked up by
 * their exact start and end text or inserted to get a new id; both paths yield a time slot id.
 * Store insert and update share one binder for the nine columns, and the update adds the id as a
 * tenth parameter for its WHERE clause. Each write runs in its own transaction and rolls back on
 * failure.
 */
package com.jalvano.easymobile.datasource.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.entities.TimeSlot;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the store and time_slot tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDao_Impl implements StoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeSlot> __insertionAdapterOfTimeSlot;

  private final EntityInsertionAdapter<Store> __insertionAdapterOfStore;

  private final EntityDeletionOrUpdateAdapter<Store> __updateAdapterOfStore;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeSlot = new EntityInsertionAdapter<TimeSlot>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as NULL when it is 0, so AUTOINCREMENT gives the row a new one.
        return "INSERT OR ABORT INTO `time_slot` (`id_time_slot`,`startTimeSlot`,`endTimeSlot`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSlot value) {
        // A non-zero id is kept as given, and OR ABORT fails the insert if that id already exists.
        stmt.bindLong(1, value.getId());
        // A slot saved with a null start or end cannot be found again by getIdForTimeSlot, whose
        // equality test never matches NULL.
        if (value.getStartTimeSlot() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTimeSlot());
        }
        if (value.getEndTimeSlot() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndTimeSlot());
        }
      }
    };
    this.__insertionAdapterOfStore = new EntityInsertionAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: the store id is inserted as given, so 0 is a real id, and a clash with
        // an existing id_store aborts the insert.
        return "INSERT OR ABORT INTO `store` (`id_store`,`name`,`latitude`,`longitude`,`address1`,`address2`,`zipCode`,`town`,`time_slot_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
        bindStore(stmt, value);
      }
    };
    // The SET list also rewrites id_store with the same value it is matched on, so the key stays
    // unchanged.
    this.__updateAdapterOfStore = new EntityDeletionOrUpdateAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `store` SET `id_store` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`address1` = ?,`address2` = ?,`zipCode` = ?,`town` = ?,`time_slot_id` = ? WHERE `id_store` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
        bindStore(stmt, value);
        // The tenth parameter feeds the WHERE clause after bindStore has filled positions 1 to 9.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  // Positions follow the column order of both the INSERT list and the UPDATE SET list, which is
  // why one binder serves both; a column change must touch both query strings and this method
  // together.
  private static void bindStore(SupportSQLiteStatement stmt, Store value) {
    stmt.bindLong(1, value.getId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    // Latitude and longitude are always bound as numbers, never NULL; the same holds for
    // time_slot_id below.
    stmt.bindDouble(3, value.getLatitude());
    stmt.bindDouble(4, value.getLongitude());
    if (value.getAddress1() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getAddress1());
    }
    if (value.getAddress2() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getAddress2());
    }
    if (value.getZipCode() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getZipCode());
    }
    if (value.getTown() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getTown());
    }
    stmt.bindLong(9, value.getTimeSlotId());
  }

  @Override
  public Maybe<Long> getIdForTimeSlot(final String startTimeSlot, final String endTimeSlot) {
    final String _sql = "SELECT id_time_slot FROM time_slot WHERE startTimeSlot = ? AND endTimeSlot = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startTimeSlot == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTimeSlot);
    }
    _argIndex = 2;
    if (endTimeSlot == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTimeSlot);
    }
    // The arguments are bound above when the Maybe is built. The query runs on subscription, and a
    // null result makes the Maybe complete empty.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first matching slot is read when several share the same bounds.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> insertTimeSlot(final TimeSlot timeSlot) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Emits the new row id; with an id of 0 that is the freshly assigned one.
          long _result = __insertionAdapterOfTimeSlot.insertAndReturnId(timeSlot);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Boolean> doesStoreExist(final int storeId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM store WHERE id_store = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    return Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            // EXISTS always returns one row holding 0 or 1, so the empty-result throw below is not
            // reached and the Single emits true or false.
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable updateStore(final Store store) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates by id; if no store has that id, nothing changes and the Completable still
          // completes.
          __updateAdapterOfStore.handle(store);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable insertStore(final Store store) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Fails with a constraint error when id_store is already present, and the rollback
          // leaves the table untouched; doesStoreExist tells beforehand whether insertStore or
          // updateStore applies.
          __insertionAdapterOfStore.insert(store);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Empty, because every column here is a string, a number or NULL, bound directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
