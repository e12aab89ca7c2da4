/*
 * Stores and reads the queued SerializedWork rows through Room, wrapping each operation in an
 * RxJava type so the database is touched only once a subscriber arrives. Writes use adapters and a
 * shared statement built once in the constructor. Each write runs in its own transaction,
 * committed only if the statement returns without throwing, so a failure rolls back and reaches
 * the subscriber as an error. hasPendingWorks is a live flag that re-queries on every table
 * change, while getWorkWithId is a one-shot read that fails when the row is absent.
 */
package com.jalvano.easymobile.datasource.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvano.easymobile.models.entities.SerializedWork;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the serialized_work table, the queue of web-service calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SerializedWorkDao_Impl implements SerializedWorkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SerializedWork> __insertionAdapterOfSerializedWork;

  private final EntityDeletionOrUpdateAdapter<SerializedWork> __deletionAdapterOfSerializedWork;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkWithId;

  public SerializedWorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSerializedWork = new EntityInsertionAdapter<SerializedWork>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as NULL when it is 0, so AUTOINCREMENT gives the row a new one.
        return "INSERT OR ABORT INTO `serialized_work` (`id_work`,`work_data`,`mandatory`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerializedWork value) {
        // A non-zero id is inserted as given, and OR ABORT fails the insert if that id already
        // exists.
        stmt.bindLong(1, value.getId());
        if (value.getWorkData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getWorkData());
        }
        // Booleans are stored as 1 or 0; getWorkWithId turns them back with != 0.
        stmt.bindLong(3, value.isMandatory() ? 1 : 0);
      }
    };
    // Deletes by id only; the other fields of the passed work are ignored.
    this.__deletionAdapterOfSerializedWork = new EntityDeletionOrUpdateAdapter<SerializedWork>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `serialized_work` WHERE `id_work` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerializedWork value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Built once and reused: deleteWorkWithId acquires it on each call and must release it so the
    // next call can take it again.
    this.__preparedStmtOfDeleteWorkWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM serialized_work WHERE id_work = ?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insertWork(final SerializedWork work) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives the row id of the new row, which for an id of 0 is the freshly assigned one; it
          // is a boxed long, so the Maybe always emits a value rather than completing empty.
          long _result = __insertionAdapterOfSerializedWork.insertAndReturnId(work);
          // Without this mark endTransaction rolls the insert back, which is what happens when
          // insertAndReturnId throws.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteWork(final SerializedWork work) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A work whose id matches no row deletes nothing and still completes normally, since the
          // affected-row count is dropped.
          __deletionAdapterOfSerializedWork.handle(work);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteWorkWithId(final long workId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkWithId.acquire();
        int _argIndex = 1;
        // Bound afresh on each call because the statement is shared between calls.
        _stmt.bindLong(_argIndex, workId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so the shared statement is never
          // left checked out.
          __preparedStmtOfDeleteWorkWithId.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Observable<Boolean> hasPendingWorks() {
    final String _sql = "SELECT COUNT(*) > 0 FROM serialized_work";
    // Acquired once when the Observable is built and reused by every re-query, so it is released
    // only in finalize, when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again each time the serialized_work table changes.
    return RxRoom.createObservable(__db, false, new String[]{"serialized_work"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            // The query already compares, so the column holds 0 or 1; COUNT(*) with no GROUP BY
            // always yields one row, so the null branch below is not reached.
            _result = _cursor.getInt(0) != 0;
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
  public Single<SerializedWork> getWorkWithId(final long workId) {
    final String _sql = "SELECT * FROM serialized_work WHERE id_work = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound now, when the Single is built; the query itself runs only on subscription.
    _statement.bindLong(_argIndex, workId);
    return Single.fromCallable(new Callable<SerializedWork>() {
      @Override
      public SerializedWork call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_work");
          final int _cursorIndexOfWorkData = CursorUtil.getColumnIndexOrThrow(_cursor, "work_data");
          final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
          final SerializedWork _result;
          // Only the first row is mapped, and mandatory is read back as true for any non-zero
          // value.
          if(_cursor.moveToFirst()) {
            _result = new SerializedWork(_cursor.getLong(_cursorIndexOfId), _cursor.getBlob(_cursorIndexOfWorkData), _cursor.getInt(_cursorIndexOfMandatory) != 0);
          } else {
            _result = null;
          }
          if(_result == null) {
            // A missing id reaches the subscriber as an EmptyResultSetException error, so absence
            // must be handled in onError.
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

  // Empty, because every column maps directly to a long, a blob or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
