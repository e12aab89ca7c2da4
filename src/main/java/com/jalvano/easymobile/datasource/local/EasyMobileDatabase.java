/*
 * Room database that exposes five DAOs and the schema migrations from version 1 to 3.
 * getMigrations supplies both steps, so a database at version 1 or 2 can be upgraded in sequence.
 * Version 2 adds a mandatory flag to serialized work, and version 3 rebuilds the package table
 * with a foreign key to slip.
 */
package com.jalvano.easymobile.datasource.local;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao;
import com.jalvano.easymobile.datasource.local.dao.PackageDao;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.datasource.local.dao.SlipDao;
import com.jalvano.easymobile.datasource.local.dao.StoreDao;

import javax.inject.Singleton;

@Singleton
public abstract class EasyMobileDatabase extends RoomDatabase {

    public abstract SerializedWorkDao serializedWorkDao();

    public abstract PackageDao packageDao();

    public abstract SlipDao slipDao();

    public abstract StoreDao storeDao();

    public abstract DeliveryRoundHistoryDao deliveryRoundHistoryDao();


    public static Migration[] getMigrations() {
        // Both steps are needed: a version 1 database reaches 3 only through 1 to 2 and then 2 to
        // 3.
        return new Migration[] { MIGRATION_1_2, MIGRATION_2_3 };
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // DEFAULT 0 is required because the column is NOT NULL and existing rows need a value.
            database.execSQL("ALTER TABLE serialized_work ADD COLUMN mandatory INTEGER DEFAULT 0 NOT NULL");
        }
    };

    /**
     * SQLite cannot add a foreign key to an existing table, so the table is renamed, recreated
     * with the key, refilled, and the old copy dropped. The index is dropped first because the
     * renamed table would still hold that name, and the new index reuses it.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        // The copy uses SELECT * by column position, so the new table must keep the old column
        // count and order exactly.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // remove previous index
            // ( all other operations reset existing one )
            database.execSQL("DROP INDEX IF EXISTS `index_package_slip_id` ");
            // rename existing table to "old"
            database.execSQL("ALTER TABLE `package` RENAME TO `package_old` ");
            // create table with new FK setup
            database.execSQL("CREATE TABLE IF NOT EXISTS `package` " +
                    "(`id_package` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`server_id` INTEGER NOT NULL, " +
                    "`slip_id` INTEGER, " +
                    "`packageScanReference` TEXT, " +
                    "`loadingState` INTEGER NOT NULL, " +
                    "`unloadingState` INTEGER NOT NULL, " +
                    "`isRemainder` INTEGER NOT NULL, " +
                    "`isUnknownTMS` INTEGER NOT NULL, " +
                    "`scannedLoading` INTEGER NOT NULL, " +
                    "`scannedDelivery` INTEGER NOT NULL, " +
                    "FOREIGN KEY(`slip_id`) REFERENCES `slip`(`id_slip`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // create index
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_package_slip_id` ON `package` (`slip_id`)");
            // copy from "old" to new
            database.execSQL("INSERT INTO `package` SELECT * FROM `package_old` ");
            // drop "old"
            database.execSQL("DROP TABLE `package_old` ");
        }
    };
}
