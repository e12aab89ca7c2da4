/*
 * Supplies the concrete SQLite schema behind EasyMobileDatabase: it creates six tables (store,
 * slip, package, serialized_work, delivery_round_step_history, time_slot), checks an existing file
 * against that exact layout, and hands out one instance of each DAO. createOpenHelper builds a
 * RoomOpenHelper whose delegate is called at fixed points in the open lifecycle: createAllTables
 * on a fresh file, onPreMigrate and onValidateSchema around upgrades, and onOpen on each open. The
 * DAOs, the invalidation tracker and clearAllTables all work through the connection obtained from
 * that helper.
 */
package com.jalvano.easymobile.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao;
import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao_Impl;
import com.jalvano.easymobile.datasource.local.dao.PackageDao;
import com.jalvano.easymobile.datasource.local.dao.PackageDao_Impl;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao_Impl;
import com.jalvano.easymobile.datasource.local.dao.SlipDao;
import com.jalvano.easymobile.datasource.local.dao.SlipDao_Impl;
import com.jalvano.easymobile.datasource.local.dao.StoreDao;
import com.jalvano.easymobile.datasource.local.dao.StoreDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Within this class the table layout appears in five places that must agree: createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EasyMobileDatabase_Impl extends EasyMobileDatabase {
  // Lazily created DAO instances; volatile makes a reference written inside the synchronized block
  // visible to threads reading it on the unsynchronized fast path of the getters.
  private volatile SlipDao _slipDao;

  private volatile StoreDao _storeDao;

  private volatile PackageDao _packageDao;

  private volatile SerializedWorkDao _serializedWorkDao;

  private volatile DeliveryRoundHistoryDao _deliveryRoundHistoryDao;

  // Called by the base class to obtain the helper for the database file; it wires the schema
  // callbacks into the open lifecycle and returns without opening a connection itself.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 given to Delegate is the schema version; the first hash string after the delegate is
    // the same one createAllTables writes to room_master_table, which RoomOpenHelper compares on
    // later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Runs when the tables must be built from scratch; IF NOT EXISTS keeps each statement
      // harmless if a table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // store holds time_slot_id as a plain NOT NULL integer with no foreign key, so its values
        // are not checked against time_slot.
        db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id_store` INTEGER NOT NULL, `name` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address1` TEXT, `address2` TEXT, `zipCode` TEXT, `town` TEXT, `time_slot_id` INTEGER NOT NULL, PRIMARY KEY(`id_store`))");
        // Once onOpen enables foreign keys, slip.store_id must name an existing store.id_store; ON
        // DELETE NO ACTION makes deleting a still-referenced store fail instead of cascading.
        db.execSQL("CREATE TABLE IF NOT EXISTS `slip` (`id_slip` INTEGER NOT NULL, `idTMS` INTEGER NOT NULL, `slipScanReference` TEXT, `store_id` INTEGER NOT NULL, `numRecepisse` TEXT, `weight` REAL NOT NULL, `deliveryRoundPosition` INTEGER NOT NULL, `storeState` INTEGER NOT NULL, `podScan` TEXT, PRIMARY KEY(`id_slip`), FOREIGN KEY(`store_id`) REFERENCES `store`(`id_store`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexing the foreign-key column lets lookups of slips by store, and the check run when a
        // store row is deleted, avoid scanning all of slip.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_slip_store_id` ON `slip` (`store_id`)");
        // package ids come from AUTOINCREMENT and slip_id may be NULL, so a package can exist
        // without a slip; a non-null slip_id must match an existing slip.
        db.execSQL("CREATE TABLE IF NOT EXISTS `package` (`id_package` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `slip_id` INTEGER, `packageScanReference` TEXT, `loadingState` INTEGER NOT NULL, `unloadingState` INTEGER NOT NULL, `isRemainder` INTEGER NOT NULL, `isUnknownTMS` INTEGER NOT NULL, `scannedLoading` INTEGER NOT NULL, `scannedDelivery` INTEGER NOT NULL, FOREIGN KEY(`slip_id`) REFERENCES `slip`(`id_slip`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_package_slip_id` ON `package` (`slip_id`)");
        // serialized_work keeps one BLOB per row under its own autoincrement key and has no links
        // to other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `serialized_work` (`id_work` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `work_data` BLOB, `mandatory` INTEGER NOT NULL)");
        // The composite key allows one row per (round guid, store, time slot) triple, so a second
        // insert of the same triple conflicts. The time_slot reference names a table created
        // later; SQLite accepts this because references are checked when rows change, not when
        // tables are created.
        db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_round_step_history` (`guid_delivery_round` TEXT NOT NULL, `store_id` INTEGER NOT NULL, `time_slot_id` INTEGER NOT NULL, `deliveryPosition` INTEGER NOT NULL, PRIMARY KEY(`guid_delivery_round`, `store_id`, `time_slot_id`), FOREIGN KEY(`store_id`) REFERENCES `store`(`id_store`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`time_slot_id`) REFERENCES `time_slot`(`id_time_slot`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_delivery_round_step_history_store_id` ON `delivery_round_step_history` (`store_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_delivery_round_step_history_time_slot_id` ON `delivery_round_step_history` (`time_slot_id`)");
        // start and end are free TEXT columns; the schema enforces no format on them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_slot` (`id_time_slot` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTimeSlot` TEXT, `endTimeSlot` TEXT)");
        // The INSERT OR REPLACE on a fixed id keeps a single bookkeeping row whose hash is
        // rewritten on every creation.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36fe9e153a85409ca324631f15ec7ee7')");
      }

      // Used when the helper wipes the database instead of migrating; after dropping each entity
      // table it tells every registered callback through onDestructiveMigration. room_master_table
      // is left in place here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `store`");
        db.execSQL("DROP TABLE IF EXISTS `slip`");
        db.execSQL("DROP TABLE IF EXISTS `package`");
        db.execSQL("DROP TABLE IF EXISTS `serialized_work`");
        db.execSQL("DROP TABLE IF EXISTS `delivery_round_step_history`");
        db.execSQL("DROP TABLE IF EXISTS `time_slot`");
        // mCallbacks is null when no callbacks were registered, so each loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Forwards the creation event to registered callbacks once the tables exist.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration, and finishes its own setup before the
      // registered callbacks see the connection.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection on the base class for the DAOs and the invalidation tracker.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off per connection by default, so without this the
        // REFERENCES clauses above would not be checked.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables named in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations are applied; DBUtil removes any full-text-search sync triggers so
      // they do not fire while tables are altered.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: nothing extra happens once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table in turn and compares it with what
      // TableInfo.read finds in the file. The first table that differs ends the check with a
      // failed result naming both layouts, so later tables are not inspected; only when all six
      // match is the result valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column is (name, SQL type, NOT NULL, position in primary key, default, origin);
        // position 0 means outside the key, so here id_store at 1 is the whole key.
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(9);
        _columnsStore.put("id_store", new TableInfo.Column("id_store", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("time_slot_id", new TableInfo.Column("time_slot_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // store is expected to have neither foreign keys nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(db, "store");
        // Example: if a migration left store.name declared NOT NULL, its flag is true where false
        // is expected, and this branch returns the mismatch.
        if (!_infoStore.equals(_existingStore)) {
          return new RoomOpenHelper.ValidationResult(false, "store(com.jalvano.easymobile.models.entities.Store).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        final HashMap<String, TableInfo.Column> _columnsSlip = new HashMap<String, TableInfo.Column>(9);
        _columnsSlip.put("id_slip", new TableInfo.Column("id_slip", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlip.put("idTMS", new TableInfo.Column("idTMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlip.put("slipScanReference", new TableInfo.Column("slipScanReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlip.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlip.put("numRecepisse", new TableInfo.Column("numRecepisse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlip.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlip.put("deliveryRoundPosition", new TableInfo.Column("deliveryRoundPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlip.put("storeState", new TableInfo.Column("storeState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlip.put("podScan", new TableInfo.Column("podScan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key expected: slip.store_id to store.id_store with NO ACTION on update and
        // delete, matching the DDL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlip = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSlip.add(new TableInfo.ForeignKey("store", "NO ACTION", "NO ACTION", Arrays.asList("store_id"), Arrays.asList("id_store")));
        final HashSet<TableInfo.Index> _indicesSlip = new HashSet<TableInfo.Index>(1);
        // The index is expected under this exact name, non-unique and ascending on store_id.
        _indicesSlip.add(new TableInfo.Index("index_slip_store_id", false, Arrays.asList("store_id"), Arrays.asList("ASC")));
        final TableInfo _infoSlip = new TableInfo("slip", _columnsSlip, _foreignKeysSlip, _indicesSlip);
        final TableInfo _existingSlip = TableInfo.read(db, "slip");
        if (!_infoSlip.equals(_existingSlip)) {
          return new RoomOpenHelper.ValidationResult(false, "slip(com.jalvano.easymobile.models.entities.Slip).\n"
                  + " Expected:\n" + _infoSlip + "\n"
                  + " Found:\n" + _existingSlip);
        }
        final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<String, TableInfo.Column>(10);
        _columnsPackage.put("id_package", new TableInfo.Column("id_package", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // slip_id and packageScanReference are the two nullable columns here, matching the DDL
        // where they lack NOT NULL.
        _columnsPackage.put("slip_id", new TableInfo.Column("slip_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("packageScanReference", new TableInfo.Column("packageScanReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("loadingState", new TableInfo.Column("loadingState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("unloadingState", new TableInfo.Column("unloadingState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("isRemainder", new TableInfo.Column("isRemainder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("isUnknownTMS", new TableInfo.Column("isUnknownTMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("scannedLoading", new TableInfo.Column("scannedLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("scannedDelivery", new TableInfo.Column("scannedDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPackage.add(new TableInfo.ForeignKey("slip", "NO ACTION", "NO ACTION", Arrays.asList("slip_id"), Arrays.asList("id_slip")));
        final HashSet<TableInfo.Index> _indicesPackage = new HashSet<TableInfo.Index>(1);
        _indicesPackage.add(new TableInfo.Index("index_package_slip_id", false, Arrays.asList("slip_id"), Arrays.asList("ASC")));
        final TableInfo _infoPackage = new TableInfo("package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        final TableInfo _existingPackage = TableInfo.read(db, "package");
        if (!_infoPackage.equals(_existingPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "package(com.jalvano.easymobile.models.entities.Package).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        // serialized_work expects exactly three columns; work_data may be NULL.
        final HashMap<String, TableInfo.Column> _columnsSerializedWork = new HashMap<String, TableInfo.Column>(3);
        _columnsSerializedWork.put("id_work", new TableInfo.Column("id_work", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerializedWork.put("work_data", new TableInfo.Column("work_data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerializedWork.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSerializedWork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSerializedWork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSerializedWork = new TableInfo("serialized_work", _columnsSerializedWork, _foreignKeysSerializedWork, _indicesSerializedWork);
        final TableInfo _existingSerializedWork = TableInfo.read(db, "serialized_work");
        if (!_infoSerializedWork.equals(_existingSerializedWork)) {
          return new RoomOpenHelper.ValidationResult(false, "serialized_work(com.jalvano.easymobile.models.entities.SerializedWork).\n"
                  + " Expected:\n" + _infoSerializedWork + "\n"
                  + " Found:\n" + _existingSerializedWork);
        }
        final HashMap<String, TableInfo.Column> _columnsDeliveryRoundStepHistory = new HashMap<String, TableInfo.Column>(4);
        // Positions 1, 2 and 3 fix the composite key order guid_delivery_round, store_id,
        // time_slot_id, as in the DDL's PRIMARY KEY; deliveryPosition at 0 stays outside the key.
        _columnsDeliveryRoundStepHistory.put("guid_delivery_round", new TableInfo.Column("guid_delivery_round", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryRoundStepHistory.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryRoundStepHistory.put("time_slot_id", new TableInfo.Column("time_slot_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryRoundStepHistory.put("deliveryPosition", new TableInfo.Column("deliveryPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected, to store and to time_slot, each backed by its own
        // non-unique index below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryRoundStepHistory = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDeliveryRoundStepHistory.add(new TableInfo.ForeignKey("store", "NO ACTION", "NO ACTION", Arrays.asList("store_id"), Arrays.asList("id_store")));
        _foreignKeysDeliveryRoundStepHistory.add(new TableInfo.ForeignKey("time_slot", "NO ACTION", "NO ACTION", Arrays.asList("time_slot_id"), Arrays.asList("id_time_slot")));
        final HashSet<TableInfo.Index> _indicesDeliveryRoundStepHistory = new HashSet<TableInfo.Index>(2);
        _indicesDeliveryRoundStepHistory.add(new TableInfo.Index("index_delivery_round_step_history_store_id", false, Arrays.asList("store_id"), Arrays.asList("ASC")));
        _indicesDeliveryRoundStepHistory.add(new TableInfo.Index("index_delivery_round_step_history_time_slot_id", false, Arrays.asList("time_slot_id"), Arrays.asList("ASC")));
        final TableInfo _infoDeliveryRoundStepHistory = new TableInfo("delivery_round_step_history", _columnsDeliveryRoundStepHistory, _foreignKeysDeliveryRoundStepHistory, _indicesDeliveryRoundStepHistory);
        final TableInfo _existingDeliveryRoundStepHistory = TableInfo.read(db, "delivery_round_step_history");
        if (!_infoDeliveryRoundStepHistory.equals(_existingDeliveryRoundStepHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_round_step_history(com.jalvano.easymobile.models.entities.DeliveryRoundStepHistory).\n"
                  + " Expected:\n" + _infoDeliveryRoundStepHistory + "\n"
                  + " Found:\n" + _existingDeliveryRoundStepHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTimeSlot = new HashMap<String, TableInfo.Column>(3);
        _columnsTimeSlot.put("id_time_slot", new TableInfo.Column("id_time_slot", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlot.put("startTimeSlot", new TableInfo.Column("startTimeSlot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlot.put("endTimeSlot", new TableInfo.Column("endTimeSlot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeSlot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeSlot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeSlot = new TableInfo("time_slot", _columnsTimeSlot, _foreignKeysTimeSlot, _indicesTimeSlot);
        final TableInfo _existingTimeSlot = TableInfo.read(db, "time_slot");
        if (!_infoTimeSlot.equals(_existingTimeSlot)) {
          return new RoomOpenHelper.ValidationResult(false, "time_slot(com.jalvano.easymobile.models.entities.TimeSlot).\n"
                  + " Expected:\n" + _infoTimeSlot + "\n"
                  + " Found:\n" + _existingTimeSlot);
        }
        // Reached only when all six tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "36fe9e153a85409ca324631f15ec7ee7", "1d2176a61b838e2644fb03b9b209992b");
    // Combines the context, the file name from the configuration and the callback above into the
    // helper's settings.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper; the
    // callback runs once a connection is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no FTS shadow tables and no views, so both maps are empty; the listed names are the
  // tables whose writes notify observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "store","slip","package","serialized_work","delivery_round_step_history","time_slot");
  }

  // Empties every table in one transaction while keeping the schema, then reclaims disk space.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the base class transaction methods keeps the invalidation tracker aware of
      // the deletes.
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the delete order could not trip them; by commit
      // every table is empty and no reference is left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Children still go first: package before slip, slip and delivery_round_step_history before
      // store, delivery_round_step_history before time_slot.
      _db.execSQL("DELETE FROM `package`");
      _db.execSQL("DELETE FROM `slip`");
      _db.execSQL("DELETE FROM `delivery_round_step_history`");
      _db.execSQL("DELETE FROM `store`");
      _db.execSQL("DELETE FROM `serialized_work`");
      _db.execSQL("DELETE FROM `time_slot`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws; without setTransactionSuccessful the whole clear is rolled
      // back.
      super.endTransaction();
      // Forces the write-ahead log into the main file before VACUUM; closing the cursor at once
      // releases it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer transaction still open on the connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation requires, letting the base
  // class check that each was supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SlipDao.class, SlipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PackageDao.class, PackageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SerializedWorkDao.class, SerializedWorkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeliveryRoundHistoryDao.class, DeliveryRoundHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist; any migrations between versions come from the builder configuration.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list, so callers cannot add to
    // it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unsynchronized read serves the common case, and the second
  // null check inside the lock stops two threads that both saw null from building two instances,
  // giving one SlipDao_Impl per database object.
  @Override
  public SlipDao slipDao() {
    if (_slipDao != null) {
      return _slipDao;
    } else {
      // Locks the database object itself, the same monitor every DAO getter here uses, so first
      // creation of one DAO briefly blocks first creation of the others.
      synchronized(this) {
        if(_slipDao == null) {
          _slipDao = new SlipDao_Impl(this);
        }
        return _slipDao;
      }
    }
  }

  // Same lazy single-instance pattern as slipDao, for the store DAO.
  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the package DAO.
  @Override
  public PackageDao packageDao() {
    if (_packageDao != null) {
      return _packageDao;
    } else {
      synchronized(this) {
        if(_packageDao == null) {
          _packageDao = new PackageDao_Impl(this);
        }
        return _packageDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the serialized work DAO.
  @Override
  public SerializedWorkDao serializedWorkDao() {
    if (_serializedWorkDao != null) {
      return _serializedWorkDao;
    } else {
      synchronized(this) {
        if(_serializedWorkDao == null) {
          _serializedWorkDao = new SerializedWorkDao_Impl(this);
        }
        return _serializedWorkDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the delivery round history DAO.
  @Override
  public DeliveryRoundHistoryDao deliveryRoundHistoryDao() {
    if (_deliveryRoundHistoryDao != null) {
      return _deliveryRoundHistoryDao;
    } else {
      synchronized(this) {
        if(_deliveryRoundHistoryDao == null) {
          _deliveryRoundHistoryDao = new DeliveryRoundHistoryDao_Impl(this);
        }
        return _deliveryRoundHistoryDao;
      }
    }
  }
}
