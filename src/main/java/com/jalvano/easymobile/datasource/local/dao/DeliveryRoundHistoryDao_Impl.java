/*
 * Runs the history DAO's raw queries and batch insert against the database passed to the
 * constructor. Each operation is wrapped in a Completable or Maybe callable, so the SQL runs only
 * on subscription, on whatever scheduler the caller chooses. Query results are read through a
 * cursor and turned into entities by a converter that maps columns by name. Inserts go through one
 * prepared INSERT OR REPLACE statement built by the insertion adapter.
 */
package com.jalvano.easymobile.datasource.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvano.easymobile.models.entities.DeliveryRoundStepHistory;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DeliveryRoundHistoryDao_Impl extends DeliveryRoundHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeliveryRoundStepHistory> __insertionAdapterOfDeliveryRoundStepHistory;

  public DeliveryRoundHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryRoundStepHistory = new EntityInsertionAdapter<DeliveryRoundStepHistory>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as bind indexes 1 to 4 below, and a conflicting row
        // is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `delivery_round_step_history` (`guid_delivery_round`,`store_id`,`time_slot_id`,`deliveryPosition`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryRoundStepHistory value) {
        // A null guid is bound as SQL NULL through bindNull, while the three numeric fields are
        // always bound as integers.
        if (value.getGuidDeliveryRound() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuidDeliveryRound());
        }
        stmt.bindLong(2, value.getStoreId());
        stmt.bindLong(3, value.getTimeSlotId());
        stmt.bindLong(4, value.getDeliveryPosition());
      }
    };
  }

  @Override
  public Completable insertStepsHistory(final List<DeliveryRoundStepHistory> steps) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is inserted in one transaction. If any row fails,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls every
        // row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeliveryRoundStepHistory.insert(steps);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected Maybe<String> getClosestDeliveryRoundHistoryGuid(final SupportSQLiteQuery _internalQuery) {
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final String _result;
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Only column 0 of the first row is read, which for the guid query is the guid with the
          // highest count. A missing row or a NULL value yields null, and Maybe.fromCallable turns
          // null into an empty completion instead of an error.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          }
          else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  protected Maybe<List<DeliveryRoundStepHistory>> getClosestDeliveryRoundHistory(
      final SupportSQLiteQuery _internalQuery) {
    return Maybe.fromCallable(new Callable<List<DeliveryRoundStepHistory>>() {
      @Override
      public List<DeliveryRoundStepHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        final List<DeliveryRoundStepHistory> _result;
        try {
          // getCount sizes the list up front. Rows are appended in cursor order, which keeps the
          // ORDER BY deliveryPosition of the steps query.
          _result = new ArrayList<DeliveryRoundStepHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(DeliveryRoundHistoryDao_Impl.this.__entityCursorConverter_comJalvanoEasymobileModelsEntitiesDeliveryRoundStepHistory(_cursor));
          }
        } finally {
          // Closing in finally releases the cursor even when conversion of a row throws.
          _cursor.close();
        }
        return _result;
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every mapped field is read as a String, int or long.
    return Collections.emptyList();
  }

  private DeliveryRoundStepHistory __entityCursorConverter_comJalvanoEasymobileModelsEntitiesDeliveryRoundStepHistory(
      Cursor cursor) {
    // Indexes are looked up by column name and are -1 when the query did not select that column.
    // The matching field is then left unset, so a raw query with a narrower projection still
    // yields entities.
    final int _cursorIndexOfGuidDeliveryRound = CursorUtil.getColumnIndex(cursor, "guid_delivery_round");
    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndex(cursor, "store_id");
    final int _cursorIndexOfTimeSlotId = CursorUtil.getColumnIndex(cursor, "time_slot_id");
    final int _cursorIndexOfDeliveryPosition = CursorUtil.getColumnIndex(cursor, "deliveryPosition");
    final DeliveryRoundStepHistory _entity;
    _entity = new DeliveryRoundStepHistory();
    if (_cursorIndexOfGuidDeliveryRound != -1) {
      final String _tmpGuidDeliveryRound;
      if (cursor.isNull(_cursorIndexOfGuidDeliveryRound)) {
        _tmpGuidDeliveryRound = null;
      } else {
        _tmpGuidDeliveryRound = cursor.getString(_cursorIndexOfGuidDeliveryRound);
      }
      _entity.setGuidDeliveryRound(_tmpGuidDeliveryRound);
    }
    if (_cursorIndexOfStoreId != -1) {
      final int _tmpStoreId;
      _tmpStoreId = cursor.getInt(_cursorIndexOfStoreId);
      _entity.setStoreId(_tmpStoreId);
    }
    if (_cursorIndexOfTimeSlotId != -1) {
      final long _tmpTimeSlotId;
      _tmpTimeSlotId = cursor.getLong(_cursorIndexOfTimeSlotId);
      _entity.setTimeSlotId(_tmpTimeSlotId);
    }
    if (_cursorIndexOfDeliveryPosition != -1) {
      final int _tmpDeliveryPosition;
      _tmpDeliveryPosition = cursor.getInt(_cursorIndexOfDeliveryPosition);
      _entity.setDeliveryPosition(_tmpDeliveryPosition);
    }
    return _entity;
  }
}
