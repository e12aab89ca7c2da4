/*
 * Stores slip rows in a local SQLite database through Room and reads them back in three forms:
 * plain entities, joined slip-and-store views that carry their packages and time slot, and counts.
 * Writes are RxJava Completables that open their own transaction when subscribed. The joined reads
 * are Flowables that re-run whenever the package, time_slot, slip or store table changes. Each
 * joined read makes two passes over one cursor. The first pass collects slip ids and time slot ids
 * into sparse maps, the two private fetch helpers fill those maps with IN queries, and the second
 * pass builds each SlipInfo from the row and the filled maps.
 */
package com.jalvano.easymobile.datasource.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.entities.TimeSlot;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.models.viewdata.StoreWithTimeSlot;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SlipDao_Impl implements SlipDao {
  // Every statement, cursor and transaction in this class runs against this one database. The
  // adapters and the shared DELETE below are bound to it in the constructor, so they must come
  // from the same instance.
  private final RoomDatabase __db;

  // Writes a whole Slip with INSERT OR REPLACE. Inserting a slip whose id_slip already exists
  // overwrites that row instead of failing with a constraint error.
  private final EntityInsertionAdapter<Slip> __insertionAdapterOfSlip;

  // Deletes by primary key only. Every field of the passed Slip other than its id is ignored.
  private final EntityDeletionOrUpdateAdapter<Slip> __deletionAdapterOfSlip;

  // Rewrites all nine columns of the row whose id_slip matches the entity's id. With OR ABORT, a
  // constraint failure aborts the statement, and the exception leaves the enclosing transaction
  // uncommitted.
  private final EntityDeletionOrUpdateAdapter<Slip> __updateAdapterOfSlip;

  // One compiled DELETE of every slip row, reused across deleteAll calls through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and the shared statement once. None of them touches the database until a
  // write method's Completable is subscribed.
  public SlipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSlip = new EntityInsertionAdapter<Slip>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used in bind: id_slip is 1 and podScan is
        // 9. Adding a column means adding a name here and a bind in the same slot.
        return "INSERT OR REPLACE INTO `slip` (`id_slip`,`idTMS`,`slipScanReference`,`store_id`,`numRecepisse`,`weight`,`deliveryRoundPosition`,`storeState`,`podScan`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slip value) {
        // Positions follow the column list in createQuery. Integer fields go through bindLong, and
        // weight goes through bindDouble.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdTMS());
        // Nullable text columns are bound as SQL NULL when the getter returns null, because
        // bindString does not accept null. The same pattern repeats for numRecepisse and podScan.
        if (value.getSlipScanReference() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlipScanReference());
        }
        stmt.bindLong(4, value.getStoreId());
        if (value.getNumRecepisse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumRecepisse());
        }
        stmt.bindDouble(6, value.getWeight());
        stmt.bindLong(7, value.getDeliveryRoundPosition());
        stmt.bindLong(8, value.getStoreState());
        if (value.getPodScan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPodScan());
        }
      }
    };
    this.__deletionAdapterOfSlip = new EntityDeletionOrUpdateAdapter<Slip>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `slip` WHERE `id_slip` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slip value) {
        // Only the id is bound, so a Slip that carries nothing but the right id is enough to
        // delete its row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSlip = new EntityDeletionOrUpdateAdapter<Slip>(__db) {
      @Override
      public String createQuery() {
        // id_slip appears twice. Position 1 writes the column and position 10 selects the row, and
        // both are bound from the same getter, so an update never moves a row to a different id.
        return "UPDATE OR ABORT `slip` SET `id_slip` = ?,`idTMS` = ?,`slipScanReference` = ?,`store_id` = ?,`numRecepisse` = ?,`weight` = ?,`deliveryRoundPosition` = ?,`storeState` = ?,`podScan` = ? WHERE `id_slip` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slip value) {
        // Positions 1 to 9 mirror the insertion adapter exactly, so the two bind blocks must
        // change together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdTMS());
        if (value.getSlipScanReference() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlipScanReference());
        }
        stmt.bindLong(4, value.getStoreId());
        if (value.getNumRecepisse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumRecepisse());
        }
        stmt.bindDouble(6, value.getWeight());
        stmt.bindLong(7, value.getDeliveryRoundPosition());
        stmt.bindLong(8, value.getStoreState());
        if (value.getPodScan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPodScan());
        }
        // Binds the WHERE key. A slip whose id matches no stored row changes nothing and raises no
        // error.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the slip table in one statement.
        final String _query = "DELETE FROM slip";
        return _query;
      }
    };
  }

  // Nothing runs until the Completable is subscribed, and each new subscription repeats the
  // insert. An exception thrown inside call reaches the subscriber as onError.
  @Override
  public Completable insertSlip(final Slip slip) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only when insert returns normally. If insert throws,
        // endTransaction in the finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSlip.insert(slip);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // All slips go in through one transaction, so if any single insert throws, none of the list is
  // kept. An empty list commits an empty transaction. For example, given slips with ids 4, 7 and 9
  // where 7 is already stored, 4 and 9 are added and 7's row is overwritten.
  @Override
  public Completable insertSlips(final List<Slip> slip) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSlip.insert(slip);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Removes the row whose id_slip equals slip.getId(). Deleting an id that is not stored completes
  // normally.
  @Override
  public Completable deleteSlip(final Slip slip) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSlip.handle(slip);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // handleMultiple runs the UPDATE once for each slip, all inside one transaction. The count of
  // changed rows it returns is discarded, so callers cannot tell which slips matched a stored row.
  @Override
  public Completable updateSlips(final List<Slip> slip) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSlip.handleMultiple(slip);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Empties the slip table when subscribed. Rows in other tables are not touched by this
  // statement.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction. It therefore goes back to the shared slot even when the
        // delete throws, and the next deleteAll can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  // Emits every slip that joins to a store, and emits again each time one of the four observed
  // tables changes. Slips whose store_id has no store row are dropped by the inner JOIN.
  @Override
  public Flowable<List<SlipInfo>> getSlipsInfo() {
    // The CASE gives key 1 to rows whose storeState is above 2 and not 5, and key 0 to all others;
    // rows are then sorted by that key and by deliveryRoundPosition. For example, A(position 1,
    // state 4), B(position 2, state 0) and C(position 3, state 5) get keys 1, 0 and 0, so they are
    // emitted as B, C, A.
    final String _sql = "SELECT slip.*, store.* FROM slip JOIN store ON slip.store_id = id_store ORDER BY CASE WHEN storeState > 2 AND storeState != 5 THEN 1 ELSE 0 END ASC, deliveryRoundPosition ASC";
    // The query object is acquired once per call to this method and reused by every re-run of the
    // Flowable. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag and the explicit transaction in call keep the main query and both relation
    // fetches on one consistent view. A write to any of the four listed tables triggers a
    // re-query.
    return RxRoom.createFlowable(__db, true, new String[]{"package","time_slot","slip","store"}, new Callable<List<SlipInfo>>() {
      @Override
      public List<SlipInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          // Columns are looked up by name below. getColumnIndexOrThrow throws if a name is
          // missing, for example after a column rename that is not reflected here.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdSlip = CursorUtil.getColumnIndexOrThrow(_cursor, "id_slip");
            final int _cursorIndexOfIdTMS = CursorUtil.getColumnIndexOrThrow(_cursor, "idTMS");
            final int _cursorIndexOfSlipScanReference = CursorUtil.getColumnIndexOrThrow(_cursor, "slipScanReference");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
            final int _cursorIndexOfNumRecepisse = CursorUtil.getColumnIndexOrThrow(_cursor, "numRecepisse");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfDeliveryRoundPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRoundPosition");
            final int _cursorIndexOfStoreState = CursorUtil.getColumnIndexOrThrow(_cursor, "storeState");
            final int _cursorIndexOfPodScan = CursorUtil.getColumnIndexOrThrow(_cursor, "podScan");
            // Store's id is read from id_store. Store and slip column names do not overlap, so
            // slip.* and store.* can be looked up by name without ambiguity.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_store");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
            final int _cursorIndexOfTimeSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_id");
            // These maps are keyed by slip id and by time slot id. The first pass registers keys,
            // and the fetch helpers attach the related rows.
            final LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>> _collectionPackage = new LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>>();
            final LongSparseArray<TimeSlot> _collectionTimeSlot = new LongSparseArray<TimeSlot>();
            while (_cursor.moveToNext()) {
              // One empty list is registered for each distinct slip id. A repeated id finds its
              // existing list, so its packages are fetched once and shared.
              if (!_cursor.isNull(_cursorIndexOfIdSlip)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdSlip);
                ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackagesCollection = _collectionPackage.get(_tmpKey);
                if (_tmpPackagesCollection == null) {
                  _tmpPackagesCollection = new ArrayList<com.jalvano.easymobile.models.entities.Package>();
                  _collectionPackage.put(_tmpKey, _tmpPackagesCollection);
                }
              }
              // Time slot ids are registered with a null value as a placeholder for the fetched
              // TimeSlot. Duplicate ids collapse to one key.
              if (!_cursor.isNull(_cursorIndexOfTimeSlotId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTimeSlotId);
                _collectionTimeSlot.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row, so the second loop's moveToNext starts at row 0.
            // Without this rewind the second pass would see no rows.
            _cursor.moveToPosition(-1);
            // Both fetches must finish before the second pass, because that pass reads their
            // results out of the maps.
            __fetchRelationshippackageAscomJalvanoEasymobileModelsEntitiesPackage(_collectionPackage);
            __fetchRelationshiptimeSlotAscomJalvanoEasymobileModelsEntitiesTimeSlot(_collectionTimeSlot);
            // Sized to the row count because exactly one SlipInfo is added per row.
            final List<SlipInfo> _result = new ArrayList<SlipInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Slip _tmpSlip;
              // A Slip is built unless all nine of its columns are NULL. In that case the SlipInfo
              // carries a null slip.
              if (! (_cursor.isNull(_cursorIndexOfIdSlip) && _cursor.isNull(_cursorIndexOfIdTMS) && _cursor.isNull(_cursorIndexOfSlipScanReference) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfNumRecepisse) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfDeliveryRoundPosition) && _cursor.isNull(_cursorIndexOfStoreState) && _cursor.isNull(_cursorIndexOfPodScan))) {
                _tmpSlip = new Slip();
                _tmpSlip.setId(_cursor.getInt(_cursorIndexOfIdSlip));
                _tmpSlip.setIdTMS(_cursor.getInt(_cursorIndexOfIdTMS));
                if (_cursor.isNull(_cursorIndexOfSlipScanReference)) {
                  _tmpSlip.setSlipScanReference(null);
                } else {
                  _tmpSlip.setSlipScanReference(_cursor.getString(_cursorIndexOfSlipScanReference));
                }
                _tmpSlip.setStoreId(_cursor.getInt(_cursorIndexOfStoreId));
                if (_cursor.isNull(_cursorIndexOfNumRecepisse)) {
                  _tmpSlip.setNumRecepisse(null);
                } else {
                  _tmpSlip.setNumRecepisse(_cursor.getString(_cursorIndexOfNumRecepisse));
                }
                _tmpSlip.setWeight(_cursor.getDouble(_cursorIndexOfWeight));
                _tmpSlip.setDeliveryRoundPosition(_cursor.getInt(_cursorIndexOfDeliveryRoundPosition));
                _tmpSlip.setStoreState(_cursor.getInt(_cursorIndexOfStoreState));
                if (_cursor.isNull(_cursorIndexOfPodScan)) {
                  _tmpSlip.setPodScan(null);
                } else {
                  _tmpSlip.setPodScan(_cursor.getString(_cursorIndexOfPodScan));
                }
              }  else  {
                _tmpSlip = null;
              }
              final StoreWithTimeSlot _tmpStoreWithTimeSlot;
              // A StoreWithTimeSlot is built unless all nine store columns are NULL. The inner
              // test repeats the outer one, so whenever a StoreWithTimeSlot is built, its Store is
              // non-null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfTimeSlotId))) {
                final Store _tmpStore;
                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfTimeSlotId))) {
                  _tmpStore = new Store();
                  _tmpStore.setId(_cursor.getInt(_cursorIndexOfId));
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpStore.setName(null);
                  } else {
                    _tmpStore.setName(_cursor.getString(_cursorIndexOfName));
                  }
                  _tmpStore.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                  _tmpStore.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                  if (_cursor.isNull(_cursorIndexOfAddress1)) {
                    _tmpStore.setAddress1(null);
                  } else {
                    _tmpStore.setAddress1(_cursor.getString(_cursorIndexOfAddress1));
                  }
                  if (_cursor.isNull(_cursorIndexOfAddress2)) {
                    _tmpStore.setAddress2(null);
                  } else {
                    _tmpStore.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
                  }
                  if (_cursor.isNull(_cursorIndexOfZipCode)) {
                    _tmpStore.setZipCode(null);
                  } else {
                    _tmpStore.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
                  }
                  if (_cursor.isNull(_cursorIndexOfTown)) {
                    _tmpStore.setTown(null);
                  } else {
                    _tmpStore.setTown(_cursor.getString(_cursorIndexOfTown));
                  }
                  // time_slot_id is copied into the Store as a long. The TimeSlot object itself
                  // comes from the map, not from this row.
                  _tmpStore.setTimeSlotId(_cursor.getLong(_cursorIndexOfTimeSlotId));
                }  else  {
                  _tmpStore = null;
                }
                final TimeSlot _tmpTimeSlot;
                // Picks up the TimeSlot the helper placed in the map. A time_slot_id with no
                // matching time_slot row keeps its null placeholder, so the StoreWithTimeSlot
                // carries a null time slot.
                if (!_cursor.isNull(_cursorIndexOfTimeSlotId)) {
                  final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTimeSlotId);
                  _tmpTimeSlot = _collectionTimeSlot.get(_tmpKey_2);
                }  else  {
                  _tmpTimeSlot = null;
                }
                _tmpStoreWithTimeSlot = new StoreWithTimeSlot(_tmpStore,_tmpTimeSlot);
              }  else  {
                _tmpStoreWithTimeSlot = null;
              }
              final ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackagesCollection_1;
              // Finds the package list registered for this slip id in the first pass, already
              // filled by the package fetch.
              if (!_cursor.isNull(_cursorIndexOfIdSlip)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdSlip);
                _tmpPackagesCollection_1 = _collectionPackage.get(_tmpKey_3);
              }  else  {
                _tmpPackagesCollection_1 = null;
              }
              ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackages = _tmpPackagesCollection_1;
              // _packages is never left null. A slip with no package rows, or a row with a NULL
              // id_slip, gets an empty list.
              if(_tmpPackages == null) {
                _tmpPackages = new ArrayList<com.jalvano.easymobile.models.entities.Package>();
              }
              SlipInfo _item;
              _item = new SlipInfo(_tmpSlip,_tmpStoreWithTimeSlot);
              // Packages are assigned to the field after construction, since the constructor takes
              // only the slip and the store view.
              _item._packages=_tmpPackages;
              _result.add(_item);
            }
            // Commits after every item is built. The inner finally closes the cursor before the
            // outer finally ends the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query object when this callable is garbage collected, which keeps the
      // object alive for as long as the Flowable may re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Follows a single slip by id and re-emits on changes to any of the four observed tables. The id
  // is bound once below, so a given Flowable always tracks the same slip.
  @Override
  public Flowable<SlipInfo> getSlipInfo(final int id) {
    // Filters on id_slip through the same JOIN as the list query, so a slip without a matching
    // store yields no row.
    final String _sql = "SELECT slip.*, store.* FROM slip JOIN store ON slip.store_id = id_store WHERE id_slip = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, true, new String[]{"package","time_slot","slip","store"}, new Callable<SlipInfo>() {
      @Override
      public SlipInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final SlipInfo _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdSlip = CursorUtil.getColumnIndexOrThrow(_cursor, "id_slip");
            final int _cursorIndexOfIdTMS = CursorUtil.getColumnIndexOrThrow(_cursor, "idTMS");
            final int _cursorIndexOfSlipScanReference = CursorUtil.getColumnIndexOrThrow(_cursor, "slipScanReference");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
            final int _cursorIndexOfNumRecepisse = CursorUtil.getColumnIndexOrThrow(_cursor, "numRecepisse");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfDeliveryRoundPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRoundPosition");
            final int _cursorIndexOfStoreState = CursorUtil.getColumnIndexOrThrow(_cursor, "storeState");
            final int _cursorIndexOfPodScan = CursorUtil.getColumnIndexOrThrow(_cursor, "podScan");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_store");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
            final int _cursorIndexOfTimeSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_id");
            final LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>> _collectionPackage = new LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>>();
            final LongSparseArray<TimeSlot> _collectionTimeSlot = new LongSparseArray<TimeSlot>();
            // The first pass still walks every row, even though only the first row becomes the
            // result.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdSlip)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdSlip);
                ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackagesCollection = _collectionPackage.get(_tmpKey);
                if (_tmpPackagesCollection == null) {
                  _tmpPackagesCollection = new ArrayList<com.jalvano.easymobile.models.entities.Package>();
                  _collectionPackage.put(_tmpKey, _tmpPackagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfTimeSlotId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTimeSlotId);
                _collectionTimeSlot.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshippackageAscomJalvanoEasymobileModelsEntitiesPackage(_collectionPackage);
            __fetchRelationshiptimeSlotAscomJalvanoEasymobileModelsEntitiesTimeSlot(_collectionTimeSlot);
            // Only the first row is turned into a SlipInfo. An empty cursor leaves the result
            // null.
            if(_cursor.moveToFirst()) {
              final Slip _tmpSlip;
              if (! (_cursor.isNull(_cursorIndexOfIdSlip) && _cursor.isNull(_cursorIndexOfIdTMS) && _cursor.isNull(_cursorIndexOfSlipScanReference) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfNumRecepisse) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfDeliveryRoundPosition) && _cursor.isNull(_cursorIndexOfStoreState) && _cursor.isNull(_cursorIndexOfPodScan))) {
                _tmpSlip = new Slip();
                _tmpSlip.setId(_cursor.getInt(_cursorIndexOfIdSlip));
                _tmpSlip.setIdTMS(_cursor.getInt(_cursorIndexOfIdTMS));
                if (_cursor.isNull(_cursorIndexOfSlipScanReference)) {
                  _tmpSlip.setSlipScanReference(null);
                } else {
                  _tmpSlip.setSlipScanReference(_cursor.getString(_cursorIndexOfSlipScanReference));
                }
                _tmpSlip.setStoreId(_cursor.getInt(_cursorIndexOfStoreId));
                if (_cursor.isNull(_cursorIndexOfNumRecepisse)) {
                  _tmpSlip.setNumRecepisse(null);
                } else {
                  _tmpSlip.setNumRecepisse(_cursor.getString(_cursorIndexOfNumRecepisse));
                }
                _tmpSlip.setWeight(_cursor.getDouble(_cursorIndexOfWeight));
                _tmpSlip.setDeliveryRoundPosition(_cursor.getInt(_cursorIndexOfDeliveryRoundPosition));
                _tmpSlip.setStoreState(_cursor.getInt(_cursorIndexOfStoreState));
                if (_cursor.isNull(_cursorIndexOfPodScan)) {
                  _tmpSlip.setPodScan(null);
                } else {
                  _tmpSlip.setPodScan(_cursor.getString(_cursorIndexOfPodScan));
                }
              }  else  {
                _tmpSlip = null;
              }
              final StoreWithTimeSlot _tmpStoreWithTimeSlot;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfTimeSlotId))) {
                final Store _tmpStore;
                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfTimeSlotId))) {
                  _tmpStore = new Store();
                  _tmpStore.setId(_cursor.getInt(_cursorIndexOfId));
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpStore.setName(null);
                  } else {
                    _tmpStore.setName(_cursor.getString(_cursorIndexOfName));
                  }
                  _tmpStore.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                  _tmpStore.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                  if (_cursor.isNull(_cursorIndexOfAddress1)) {
                    _tmpStore.setAddress1(null);
                  } else {
                    _tmpStore.setAddress1(_cursor.getString(_cursorIndexOfAddress1));
                  }
                  if (_cursor.isNull(_cursorIndexOfAddress2)) {
                    _tmpStore.setAddress2(null);
                  } else {
                    _tmpStore.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
                  }
                  if (_cursor.isNull(_cursorIndexOfZipCode)) {
                    _tmpStore.setZipCode(null);
                  } else {
                    _tmpStore.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
                  }
                  if (_cursor.isNull(_cursorIndexOfTown)) {
                    _tmpStore.setTown(null);
                  } else {
                    _tmpStore.setTown(_cursor.getString(_cursorIndexOfTown));
                  }
                  _tmpStore.setTimeSlotId(_cursor.getLong(_cursorIndexOfTimeSlotId));
                }  else  {
                  _tmpStore = null;
                }
                final TimeSlot _tmpTimeSlot;
                if (!_cursor.isNull(_cursorIndexOfTimeSlotId)) {
                  final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTimeSlotId);
                  _tmpTimeSlot = _collectionTimeSlot.get(_tmpKey_2);
                }  else  {
                  _tmpTimeSlot = null;
                }
                _tmpStoreWithTimeSlot = new StoreWithTimeSlot(_tmpStore,_tmpTimeSlot);
              }  else  {
                _tmpStoreWithTimeSlot = null;
              }
              final ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackagesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfIdSlip)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdSlip);
                _tmpPackagesCollection_1 = _collectionPackage.get(_tmpKey_3);
              }  else  {
                _tmpPackagesCollection_1 = null;
              }
              ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackages = _tmpPackagesCollection_1;
              if(_tmpPackages == null) {
                _tmpPackages = new ArrayList<com.jalvano.easymobile.models.entities.Package>();
              }
              // The result is built exactly as in the list query, with packages attached after
              // construction.
              _result = new SlipInfo(_tmpSlip,_tmpStoreWithTimeSlot);
              _result._packages=_tmpPackages;
            } else {
              // Null when no slip with this id joins to a store.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the slip at the lowest delivery position still in the pending set, and re-evaluates on
  // every change to the four observed tables.
  @Override
  public Flowable<SlipInfo> getNextDeliverySlipInfo() {
    // The subquery takes the lowest deliveryRoundPosition among slips with storeState at most 2 or
    // equal to 5. For example, with A(position 1, state 3), B(position 2, state 1) and C(position
    // 3, state 5), MIN is 2 and B is chosen. The subquery reads slip alone, while the outer JOIN
    // still requires a store row.
    final String _sql = "SELECT slip.*, store.* FROM slip JOIN store ON slip.store_id = id_store WHERE deliveryRoundPosition = ( SELECT MIN(deliveryRoundPosition) FROM slip WHERE storeState <= 2 OR storeState = 5) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"package","time_slot","slip","store"}, new Callable<SlipInfo>() {
      @Override
      public SlipInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final SlipInfo _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdSlip = CursorUtil.getColumnIndexOrThrow(_cursor, "id_slip");
            final int _cursorIndexOfIdTMS = CursorUtil.getColumnIndexOrThrow(_cursor, "idTMS");
            final int _cursorIndexOfSlipScanReference = CursorUtil.getColumnIndexOrThrow(_cursor, "slipScanReference");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
            final int _cursorIndexOfNumRecepisse = CursorUtil.getColumnIndexOrThrow(_cursor, "numRecepisse");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfDeliveryRoundPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRoundPosition");
            final int _cursorIndexOfStoreState = CursorUtil.getColumnIndexOrThrow(_cursor, "storeState");
            final int _cursorIndexOfPodScan = CursorUtil.getColumnIndexOrThrow(_cursor, "podScan");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_store");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
            final int _cursorIndexOfTimeSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_slot_id");
            final LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>> _collectionPackage = new LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>>();
            final LongSparseArray<TimeSlot> _collectionTimeSlot = new LongSparseArray<TimeSlot>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdSlip)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdSlip);
                ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackagesCollection = _collectionPackage.get(_tmpKey);
                if (_tmpPackagesCollection == null) {
                  _tmpPackagesCollection = new ArrayList<com.jalvano.easymobile.models.entities.Package>();
                  _collectionPackage.put(_tmpKey, _tmpPackagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfTimeSlotId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTimeSlotId);
                _collectionTimeSlot.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshippackageAscomJalvanoEasymobileModelsEntitiesPackage(_collectionPackage);
            __fetchRelationshiptimeSlotAscomJalvanoEasymobileModelsEntitiesTimeSlot(_collectionTimeSlot);
            // If several slips share the minimum position, only the first row is used. With no
            // ORDER BY, which of the tied rows comes first is not fixed.
            if(_cursor.moveToFirst()) {
              final Slip _tmpSlip;
              if (! (_cursor.isNull(_cursorIndexOfIdSlip) && _cursor.isNull(_cursorIndexOfIdTMS) && _cursor.isNull(_cursorIndexOfSlipScanReference) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfNumRecepisse) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfDeliveryRoundPosition) && _cursor.isNull(_cursorIndexOfStoreState) && _cursor.isNull(_cursorIndexOfPodScan))) {
                _tmpSlip = new Slip();
                _tmpSlip.setId(_cursor.getInt(_cursorIndexOfIdSlip));
                _tmpSlip.setIdTMS(_cursor.getInt(_cursorIndexOfIdTMS));
                if (_cursor.isNull(_cursorIndexOfSlipScanReference)) {
                  _tmpSlip.setSlipScanReference(null);
                } else {
                  _tmpSlip.setSlipScanReference(_cursor.getString(_cursorIndexOfSlipScanReference));
                }
                _tmpSlip.setStoreId(_cursor.getInt(_cursorIndexOfStoreId));
                if (_cursor.isNull(_cursorIndexOfNumRecepisse)) {
                  _tmpSlip.setNumRecepisse(null);
                } else {
                  _tmpSlip.setNumRecepisse(_cursor.getString(_cursorIndexOfNumRecepisse));
                }
                _tmpSlip.setWeight(_cursor.getDouble(_cursorIndexOfWeight));
                _tmpSlip.setDeliveryRoundPosition(_cursor.getInt(_cursorIndexOfDeliveryRoundPosition));
                _tmpSlip.setStoreState(_cursor.getInt(_cursorIndexOfStoreState));
                if (_cursor.isNull(_cursorIndexOfPodScan)) {
                  _tmpSlip.setPodScan(null);
                } else {
                  _tmpSlip.setPodScan(_cursor.getString(_cursorIndexOfPodScan));
                }
              }  else  {
                _tmpSlip = null;
              }
              final StoreWithTimeSlot _tmpStoreWithTimeSlot;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfTimeSlotId))) {
                final Store _tmpStore;
                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfTimeSlotId))) {
                  _tmpStore = new Store();
                  _tmpStore.setId(_cursor.getInt(_cursorIndexOfId));
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpStore.setName(null);
                  } else {
                    _tmpStore.setName(_cursor.getString(_cursorIndexOfName));
                  }
                  _tmpStore.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                  _tmpStore.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                  if (_cursor.isNull(_cursorIndexOfAddress1)) {
                    _tmpStore.setAddress1(null);
                  } else {
                    _tmpStore.setAddress1(_cursor.getString(_cursorIndexOfAddress1));
                  }
                  if (_cursor.isNull(_cursorIndexOfAddress2)) {
                    _tmpStore.setAddress2(null);
                  } else {
                    _tmpStore.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
                  }
                  if (_cursor.isNull(_cursorIndexOfZipCode)) {
                    _tmpStore.setZipCode(null);
                  } else {
                    _tmpStore.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
                  }
                  if (_cursor.isNull(_cursorIndexOfTown)) {
                    _tmpStore.setTown(null);
                  } else {
                    _tmpStore.setTown(_cursor.getString(_cursorIndexOfTown));
                  }
                  _tmpStore.setTimeSlotId(_cursor.getLong(_cursorIndexOfTimeSlotId));
                }  else  {
                  _tmpStore = null;
                }
                final TimeSlot _tmpTimeSlot;
                if (!_cursor.isNull(_cursorIndexOfTimeSlotId)) {
                  final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTimeSlotId);
                  _tmpTimeSlot = _collectionTimeSlot.get(_tmpKey_2);
                }  else  {
                  _tmpTimeSlot = null;
                }
                _tmpStoreWithTimeSlot = new StoreWithTimeSlot(_tmpStore,_tmpTimeSlot);
              }  else  {
                _tmpStoreWithTimeSlot = null;
              }
              final ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackagesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfIdSlip)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdSlip);
                _tmpPackagesCollection_1 = _collectionPackage.get(_tmpKey_3);
              }  else  {
                _tmpPackagesCollection_1 = null;
              }
              ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpPackages = _tmpPackagesCollection_1;
              if(_tmpPackages == null) {
                _tmpPackages = new ArrayList<com.jalvano.easymobile.models.entities.Package>();
              }
              _result = new SlipInfo(_tmpSlip,_tmpStoreWithTimeSlot);
              _result._packages=_tmpPackages;
            } else {
              // Null when no slip qualifies. MIN over no rows is NULL, and deliveryRoundPosition =
              // NULL matches nothing.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up the id of a slip attached to the given store. RxJava's Maybe.fromCallable completes
  // empty when the callable returns null, so a store with no slip produces no value. If several
  // slips share the store, only the first row's id is returned.
  @Override
  public Maybe<Integer> getSlipIdForStoreId(final int idStore) {
    final String _sql = "SELECT slip.id_slip FROM slip JOIN store ON slip.store_id = id_store WHERE id_store = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idStore);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This is a single read with no relation fetches, so it runs without a transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Index 0 is id_slip, the only selected column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Returns the slip whose slipScanReference equals ref, or completes empty when no slip matches.
  // A null ref binds NULL, and since = NULL is never true in SQL, a null ref always completes
  // empty.
  @Override
  public Maybe<Slip> getSlipWithReference(final String ref) {
    final String _sql = "SELECT * FROM slip  WHERE slipScanReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ref == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ref);
    }
    return Maybe.fromCallable(new Callable<Slip>() {
      @Override
      public Slip call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * does not fix their positions.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_slip");
          final int _cursorIndexOfIdTMS = CursorUtil.getColumnIndexOrThrow(_cursor, "idTMS");
          final int _cursorIndexOfSlipScanReference = CursorUtil.getColumnIndexOrThrow(_cursor, "slipScanReference");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfNumRecepisse = CursorUtil.getColumnIndexOrThrow(_cursor, "numRecepisse");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDeliveryRoundPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRoundPosition");
          final int _cursorIndexOfStoreState = CursorUtil.getColumnIndexOrThrow(_cursor, "storeState");
          final int _cursorIndexOfPodScan = CursorUtil.getColumnIndexOrThrow(_cursor, "podScan");
          final Slip _result;
          // Only the first matching row is used. No packages or store are loaded, and the Slip is
          // built without the all-NULL check the joined reads use.
          if(_cursor.moveToFirst()) {
            _result = new Slip();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdTMS(_cursor.getInt(_cursorIndexOfIdTMS));
            if (_cursor.isNull(_cursorIndexOfSlipScanReference)) {
              _result.setSlipScanReference(null);
            } else {
              _result.setSlipScanReference(_cursor.getString(_cursorIndexOfSlipScanReference));
            }
            _result.setStoreId(_cursor.getInt(_cursorIndexOfStoreId));
            if (_cursor.isNull(_cursorIndexOfNumRecepisse)) {
              _result.setNumRecepisse(null);
            } else {
              _result.setNumRecepisse(_cursor.getString(_cursorIndexOfNumRecepisse));
            }
            _result.setWeight(_cursor.getDouble(_cursorIndexOfWeight));
            _result.setDeliveryRoundPosition(_cursor.getInt(_cursorIndexOfDeliveryRoundPosition));
            _result.setStoreState(_cursor.getInt(_cursorIndexOfStoreState));
            if (_cursor.isNull(_cursorIndexOfPodScan)) {
              _result.setPodScan(null);
            } else {
              _result.setPodScan(_cursor.getString(_cursorIndexOfPodScan));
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

  // Blocks the calling thread and returns the count directly. The query object is released at once
  // in the finally block, unlike the Flowable variants that release it in finalize.
  @Override
  public int getSlipCountSync() {
    final String _sql = "SELECT COUNT(*) FROM slip";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard that throws if this blocking read is made while a suspending transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces one row, so the 0 fallback only applies if the cursor somehow has
      // no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Re-emits the count only when the slip table changes, since slip is the only table observed. It
  // runs without a transaction because it is a single query.
  @Override
  public Flowable<Integer> getSlipCount() {
    final String _sql = "SELECT COUNT(*) FROM slip";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"slip"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT(*) is never NULL, so in practice the emitted Integer is always a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Empty because every column this class reads or writes maps to a primitive, a boxed Integer or
  // a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the package rows whose slip_id equals that list's key. Key sets
  // larger than Room's bind-parameter limit are split into batches that recurse into this method.
  // For example, with a limit of 999, 2100 keys are fetched as 999, 999 and 102.
  private void __fetchRelationshippackageAscomJalvanoEasymobileModelsEntitiesPackage(
      final LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>> _map) {
    // With no keys there is nothing to attach, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches to stay below SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The batch map holds the same list objects as _map. Packages added during the recursive
      // call therefore land in _map's lists with no copy back, unlike the time slot helper.
      LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>> _tmpInnerMap = new LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched immediately, then replaced by a fresh map for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippackageAscomJalvanoEasymobileModelsEntitiesPackage(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<com.jalvano.easymobile.models.entities.Package>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial batch, if any keys are left over.
      if (_tmpIndex > 0) {
        __fetchRelationshippackageAscomJalvanoEasymobileModelsEntitiesPackage(_tmpInnerMap);
      }
      return;
    }
    // Builds WHERE slip_id IN (?, ?, ...) with one placeholder per key, so the argument count
    // equals the key count.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id_package`,`server_id`,`slip_id`,`packageScanReference`,`loadingState`,`unloadingState`,`isRemainder`,`isUnknownTMS`,`scannedLoading`,`scannedDelivery` FROM `package` WHERE `slip_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order, starting at bind index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing. If slip_id is absent, no packages are
      // attached and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "slip_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the order of the SELECT list above, so reordering that list
      // requires updating these indexes.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfServerId = 1;
      final int _cursorIndexOfSlipId = 2;
      final int _cursorIndexOfPackageScanReference = 3;
      final int _cursorIndexOfLoadingState = 4;
      final int _cursorIndexOfUnloadingState = 5;
      final int _cursorIndexOfIsRemainder = 6;
      final int _cursorIndexOfIsUnknownTMS = 7;
      final int _cursorIndexOfScannedLoading = 8;
      final int _cursorIndexOfScannedDelivery = 9;
      while (_cursor.moveToNext()) {
        // Rows with a NULL slip_id cannot be matched to a slip and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<com.jalvano.easymobile.models.entities.Package> _tmpRelation = _map.get(_tmpKey);
          // Only keys that were requested have lists, so a row for any other slip_id is ignored.
          if (_tmpRelation != null) {
            final com.jalvano.easymobile.models.entities.Package _item_1 = new com.jalvano.easymobile.models.entities.Package();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            _item_1.setServerId(_tmpServerId);
            // slip_id is nullable, so it is read into a boxed Integer.
            final Integer _tmpSlipId;
            if (_cursor.isNull(_cursorIndexOfSlipId)) {
              _tmpSlipId = null;
            } else {
              _tmpSlipId = _cursor.getInt(_cursorIndexOfSlipId);
            }
            _item_1.setSlipId(_tmpSlipId);
            final String _tmpPackageScanReference;
            if (_cursor.isNull(_cursorIndexOfPackageScanReference)) {
              _tmpPackageScanReference = null;
            } else {
              _tmpPackageScanReference = _cursor.getString(_cursorIndexOfPackageScanReference);
            }
            _item_1.setPackageScanReference(_tmpPackageScanReference);
            final int _tmpLoadingState;
            _tmpLoadingState = _cursor.getInt(_cursorIndexOfLoadingState);
            _item_1.setLoadingState(_tmpLoadingState);
            final int _tmpUnloadingState;
            _tmpUnloadingState = _cursor.getInt(_cursorIndexOfUnloadingState);
            _item_1.setUnloadingState(_tmpUnloadingState);
            // Booleans are stored as integers: any nonzero value reads as true and 0 reads as
            // false. The same rule applies to the three flags that follow.
            final boolean _tmpIsRemainder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemainder);
            _tmpIsRemainder = _tmp != 0;
            _item_1.setIsRemainder(_tmpIsRemainder);
            final boolean _tmpIsUnknownTMS;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnknownTMS);
            _tmpIsUnknownTMS = _tmp_1 != 0;
            _item_1.setIsUnknownTMS(_tmpIsUnknownTMS);
            final boolean _tmpScannedLoading;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfScannedLoading);
            _tmpScannedLoading = _tmp_2 != 0;
            _item_1.setScannedLoading(_tmpScannedLoading);
            final boolean _tmpScannedDelivery;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfScannedDelivery);
            _tmpScannedDelivery = _tmp_3 != 0;
            _item_1.setScannedDelivery(_tmpScannedDelivery);
            // Packages are appended in cursor order. With no ORDER BY, their order within a slip
            // follows SQLite's scan order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null placeholder in _map with the TimeSlot whose id_time_slot equals the key. It
  // batches and recurses like the package helper.
  private void __fetchRelationshiptimeSlotAscomJalvanoEasymobileModelsEntitiesTimeSlot(
      final LongSparseArray<TimeSlot> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches to stay below SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<TimeSlot> _tmpInnerMap = new LongSparseArray<TimeSlot>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each batch key is registered with a null placeholder, just as in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptimeSlotAscomJalvanoEasymobileModelsEntitiesTimeSlot(_tmpInnerMap);
          // The fetched values are new TimeSlot objects stored in the batch map, not shared lists,
          // so each batch must be copied back into _map with putAll. Otherwise the caller would
          // see only nulls.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<TimeSlot>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The leftover partial batch is fetched and copied back in the same way.
      if (_tmpIndex > 0) {
        __fetchRelationshiptimeSlotAscomJalvanoEasymobileModelsEntitiesTimeSlot(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per time slot id, bound in map order below.
    _stringBuilder.append("SELECT `id_time_slot`,`startTimeSlot`,`endTimeSlot` FROM `time_slot` WHERE `id_time_slot` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If id_time_slot is missing from the result, every placeholder stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_time_slot");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the SELECT list: id_time_slot, then startTimeSlot, then
      // endTimeSlot.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStartTimeSlot = 1;
      final int _cursorIndexOfEndTimeSlot = 2;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // containsKey is used rather than get, because every requested key currently maps to a
          // null placeholder.
          if (_map.containsKey(_tmpKey)) {
            final String _tmpStartTimeSlot;
            if (_cursor.isNull(_cursorIndexOfStartTimeSlot)) {
              _tmpStartTimeSlot = null;
            } else {
              _tmpStartTimeSlot = _cursor.getString(_cursorIndexOfStartTimeSlot);
            }
            final String _tmpEndTimeSlot;
            if (_cursor.isNull(_cursorIndexOfEndTimeSlot)) {
              _tmpEndTimeSlot = null;
            } else {
              _tmpEndTimeSlot = _cursor.getString(_cursorIndexOfEndTimeSlot);
            }
            // The constructor takes the start and end values. The id is read as a long from column
            // 0 and set afterwards.
            final TimeSlot _item_1 = new TimeSlot(_tmpStartTimeSlot,_tmpEndTimeSlot);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            // Overwrites the placeholder. Keys with no time_slot row keep null, which the caller
            // passes on as a missing time slot.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
