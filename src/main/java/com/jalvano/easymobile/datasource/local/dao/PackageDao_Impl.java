/*
 * Implements PackageDao on a Room database for package rows. Writes run through an INSERT OR
 * REPLACE adapter, a delete-by-id adapter and two shared DELETE statements. Each write runs in its
 * own transaction inside a Completable, so nothing touches the database until the Completable is
 * subscribed. Reads bind their arguments when the method is called and turn cursor rows into
 * Package objects. The lookup by scan reference does this once, through a Maybe that also joins
 * slip and store. The two list queries are Flowables that run again whenever the package table
 * changes. Every adapter, statement and query shares the single RoomDatabase held in __db.
 */
package com.jalvano.easymobile.datasource.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.viewdata.PackageInfo;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackageDao_Impl implements PackageDao {
  // Database that every adapter, shared statement and query runs against; each write begins and
  // ends its transaction here.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE statement once and reuses it for single inserts and list
  // inserts.
  private final EntityInsertionAdapter<Package> __insertionAdapterOfPackage;

  private final EntityDeletionOrUpdateAdapter<Package> __deletionAdapterOfPackage;

  private final SharedSQLiteStatement __preparedStmtOfDeletePackagesWithoutSlip;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackage = new EntityInsertionAdapter<Package>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id_package. Any other
        // id replaces the row already holding it: id 0 inserts a new row, while id 7 overwrites
        // row 7.
        return "INSERT OR REPLACE INTO `package` (`id_package`,`server_id`,`slip_id`,`packageScanReference`,`loadingState`,`unloadingState`,`isRemainder`,`isUnknownTMS`,`scannedLoading`,`scannedDelivery`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Package value) {
        // Bind positions 1 to 10 must follow the column order in createQuery above; the four
        // boolean flags are stored as 1 or 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        // A null slip id is stored as SQL NULL, which is what getPackagesWithoutSlip and
        // deletePackagesWithoutSlip select on.
        if (value.getSlipId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSlipId());
        }
        if (value.getPackageScanReference() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageScanReference());
        }
        stmt.bindLong(5, value.getLoadingState());
        stmt.bindLong(6, value.getUnloadingState());
        final int _tmp;
        _tmp = value.isRemainder() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUnknownTMS() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isScannedLoading() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isScannedDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
      }
    };
    // Deletes match on id_package alone, so the other fields of the passed Package play no part.
    this.__deletionAdapterOfPackage = new EntityDeletionOrUpdateAdapter<Package>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `package` WHERE `id_package` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Package value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Shared statements are compiled once and handed out through acquire, and each acquire must be
    // paired with release.
    this.__preparedStmtOfDeletePackagesWithoutSlip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM package WHERE slip_id IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM package";
        return _query;
      }
    };
  }

  @Override
  public Completable insertPackage(final Package pack) {
    // fromCallable defers the insert until subscription, and each new subscription inserts again.
    // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls back, and the
    // exception reaches the subscriber as an error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPackage.insert(pack);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertPackages(final List<Package> packs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so a failure on any element rolls back
          // every earlier insert in that call.
          __insertionAdapterOfPackage.insert(packs);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deletePackages(final List<Package> packs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete-by-id statement once per element, and an id with no
          // matching row changes nothing. All the deletes commit or roll back together.
          __deletionAdapterOfPackage.handleMultiple(packs);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deletePackagesWithoutSlip() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackagesWithoutSlip.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePackagesWithoutSlip.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same acquire, transaction and release order as deletePackagesWithoutSlip, but with no
        // WHERE clause: every package row is removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<PackageInfo> getPackageInfoWithReference(final String reference) {
    // The LEFT JOINs keep the package row even when it has no slip or its slip has no store; the
    // store columns are then NULL. The store columns are aliased to _storeId and _storeName so
    // they cannot collide with names from package.*.
    final String _sql = "SELECT package.*, store.id_store as _storeId, store.name AS _storeName FROM package LEFT JOIN slip ON id_slip = slip_id LEFT JOIN store ON id_store = store_id WHERE packageScanReference = ? ";
    // The reference is bound now, at call time, not at subscription. The pooled query is released
    // only when the callable below is finalized, so every subscription reruns the same bound
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (reference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, reference);
    }
    // Maybe.fromCallable completes empty when call returns null, so a reference with no matching
    // row yields no PackageInfo rather than an error.
    return Maybe.fromCallable(new Callable<PackageInfo>() {
      @Override
      public PackageInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId_package = CursorUtil.getColumnIndexOrThrow(_cursor, "id_package");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfSlipId = CursorUtil.getColumnIndexOrThrow(_cursor, "slip_id");
          final int _cursorIndexOfPackageScanReference = CursorUtil.getColumnIndexOrThrow(_cursor, "packageScanReference");
          final int _cursorIndexOfLoadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingState");
          final int _cursorIndexOfUnloadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingState");
          final int _cursorIndexOfIsRemainder = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemainder");
          final int _cursorIndexOfIsUnknownTMS = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnknownTMS");
          final int _cursorIndexOfScannedLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedLoading");
          final int _cursorIndexOfScannedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedDelivery");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "_storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "_storeName");
          final PackageInfo _result;
          // Only the first row is read; the query has no ORDER BY, so if several packages share
          // the reference, it does not fix which one is returned.
          if(_cursor.moveToFirst()) {
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final Package _tmpPack;
            // A Package is built only if at least one package column is non-null; a row whose
            // package columns are all NULL gives a PackageInfo with a null package.
            if (! (_cursor.isNull(_cursorIndexOfId_package) && _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfSlipId) && _cursor.isNull(_cursorIndexOfPackageScanReference) && _cursor.isNull(_cursorIndexOfLoadingState) && _cursor.isNull(_cursorIndexOfUnloadingState) && _cursor.isNull(_cursorIndexOfIsRemainder) && _cursor.isNull(_cursorIndexOfIsUnknownTMS) && _cursor.isNull(_cursorIndexOfScannedLoading) && _cursor.isNull(_cursorIndexOfScannedDelivery))) {
              _tmpPack = new Package();
              // getInt returns 0 for a NULL in these non-nullable columns; only slip_id and
              // packageScanReference are checked for NULL.
              _tmpPack.setId(_cursor.getInt(_cursorIndexOfId_package));
              _tmpPack.setServerId(_cursor.getInt(_cursorIndexOfServerId));
              if (_cursor.isNull(_cursorIndexOfSlipId)) {
                _tmpPack.setSlipId(null);
              } else {
                _tmpPack.setSlipId(_cursor.getInt(_cursorIndexOfSlipId));
              }
              if (_cursor.isNull(_cursorIndexOfPackageScanReference)) {
                _tmpPack.setPackageScanReference(null);
              } else {
                _tmpPack.setPackageScanReference(_cursor.getString(_cursorIndexOfPackageScanReference));
              }
              _tmpPack.setLoadingState(_cursor.getInt(_cursorIndexOfLoadingState));
              _tmpPack.setUnloadingState(_cursor.getInt(_cursorIndexOfUnloadingState));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsRemainder) != 0;
              _tmpPack.setIsRemainder(_tmp);
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnknownTMS) != 0;
              _tmpPack.setIsUnknownTMS(_tmp_1);
              final boolean _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfScannedLoading) != 0;
              _tmpPack.setScannedLoading(_tmp_2);
              final boolean _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfScannedDelivery) != 0;
              _tmpPack.setScannedDelivery(_tmp_3);
            }  else  {
              _tmpPack = null;
            }
            // PackageInfo takes only the package and store name in its constructor, so the store
            // id is set separately once it has been read.
            _result = new PackageInfo(_tmpPack,_tmpStoreName);
            final Integer _tmpStoreId;
            // A NULL _storeId, when no slip or store matched, becomes a null Integer rather than
            // 0.
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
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
        // The pooled query goes back to Room's pool only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Package>> getUnprocessedPackagesWithSlipId(final int slipId,
      final boolean delivery) {
    // The delivery flag is bound to two placeholders because each ? is a separate parameter. When
    // the flag is 1, only the unloading checks apply; when it is 0, only the loading checks do. A
    // slipId of -1 skips the slip filter: delivery true with slipId -1 returns rows from every
    // slip whose unloadingState is not 1, 4 or 5 and whose scannedDelivery is 0.
    final String _sql = "SELECT *FROM package WHERE ((? = 1 AND unloadingState NOT IN (1, 4, 5) AND scannedDelivery = 0) OR (? = 0 AND loadingState NOT IN (1, 4, 5) AND scannedLoading = 0)) AND (? == -1 OR slip_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0 so it can be compared with the literals in the query.
    _tmp = delivery ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = delivery ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    // slipId fills both slip placeholders: once for the -1 test and once for the slip_id match.
    _statement.bindLong(_argIndex, slipId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, slipId);
    // createFlowable watches the package table, reruns call after each change to it and emits the
    // new list. The false flag means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"package"}, new Callable<List<Package>>() {
      @Override
      public List<Package> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId_package = CursorUtil.getColumnIndexOrThrow(_cursor, "id_package");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfSlipId = CursorUtil.getColumnIndexOrThrow(_cursor, "slip_id");
          final int _cursorIndexOfPackageScanReference = CursorUtil.getColumnIndexOrThrow(_cursor, "packageScanReference");
          final int _cursorIndexOfLoadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingState");
          final int _cursorIndexOfUnloadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingState");
          final int _cursorIndexOfIsRemainder = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemainder");
          final int _cursorIndexOfIsUnknownTMS = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnknownTMS");
          final int _cursorIndexOfScannedLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedLoading");
          final int _cursorIndexOfScannedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedDelivery");
          // The list is sized from the row count, and a query with no rows returns an empty list,
          // never null.
          final List<Package> _result = new ArrayList<Package>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Package _item;
            _item = new Package();
            // Mapping follows the same column rules as the lookup by reference, but every row
            // becomes a Package with no all-NULL check, because the query reads from package
            // alone.
            _item.setId(_cursor.getInt(_cursorIndexOfId_package));
            _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
            if (_cursor.isNull(_cursorIndexOfSlipId)) {
              _item.setSlipId(null);
            } else {
              _item.setSlipId(_cursor.getInt(_cursorIndexOfSlipId));
            }
            if (_cursor.isNull(_cursorIndexOfPackageScanReference)) {
              _item.setPackageScanReference(null);
            } else {
              _item.setPackageScanReference(_cursor.getString(_cursorIndexOfPackageScanReference));
            }
            _item.setLoadingState(_cursor.getInt(_cursorIndexOfLoadingState));
            _item.setUnloadingState(_cursor.getInt(_cursorIndexOfUnloadingState));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemainder) != 0;
            _item.setIsRemainder(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnknownTMS) != 0;
            _item.setIsUnknownTMS(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfScannedLoading) != 0;
            _item.setScannedLoading(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfScannedDelivery) != 0;
            _item.setScannedDelivery(_tmp_5);
            _result.add(_item);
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
  public Flowable<List<Package>> getPackagesWithoutSlip() {
    // IS NULL is required here, because slip_id = NULL never matches any row in SQL.
    final String _sql = "SELECT *FROM package WHERE slip_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This Flowable emits again whenever the package table changes, including when a row is given
    // a slip and so drops out of the result.
    return RxRoom.createFlowable(__db, false, new String[]{"package"}, new Callable<List<Package>>() {
      @Override
      public List<Package> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId_package = CursorUtil.getColumnIndexOrThrow(_cursor, "id_package");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfSlipId = CursorUtil.getColumnIndexOrThrow(_cursor, "slip_id");
          final int _cursorIndexOfPackageScanReference = CursorUtil.getColumnIndexOrThrow(_cursor, "packageScanReference");
          final int _cursorIndexOfLoadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingState");
          final int _cursorIndexOfUnloadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingState");
          final int _cursorIndexOfIsRemainder = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemainder");
          final int _cursorIndexOfIsUnknownTMS = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnknownTMS");
          final int _cursorIndexOfScannedLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedLoading");
          final int _cursorIndexOfScannedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedDelivery");
          final List<Package> _result = new ArrayList<Package>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Package _item;
            _item = new Package();
            _item.setId(_cursor.getInt(_cursorIndexOfId_package));
            _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
            if (_cursor.isNull(_cursorIndexOfSlipId)) {
              _item.setSlipId(null);
            } else {
              _item.setSlipId(_cursor.getInt(_cursorIndexOfSlipId));
            }
            if (_cursor.isNull(_cursorIndexOfPackageScanReference)) {
              _item.setPackageScanReference(null);
            } else {
              _item.setPackageScanReference(_cursor.getString(_cursorIndexOfPackageScanReference));
            }
            _item.setLoadingState(_cursor.getInt(_cursorIndexOfLoadingState));
            _item.setUnloadingState(_cursor.getInt(_cursorIndexOfUnloadingState));
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemainder) != 0;
            _item.setIsRemainder(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnknownTMS) != 0;
            _item.setIsUnknownTMS(_tmp_1);
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfScannedLoading) != 0;
            _item.setScannedLoading(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfScannedDelivery) != 0;
            _item.setScannedDelivery(_tmp_3);
            _result.add(_item);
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

  // This DAO declares no type converters, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
