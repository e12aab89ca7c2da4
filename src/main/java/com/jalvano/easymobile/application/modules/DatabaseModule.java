/*
 * Dagger module that builds one Room database per component and hands out its DAOs, each DAO
 * provider taking that shared database as input.
 */
package com.jalvano.easymobile.application.modules;

import androidx.room.Room;

import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao;
import com.jalvano.easymobile.datasource.local.dao.PackageDao;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.datasource.local.dao.SlipDao;
import com.jalvano.easymobile.datasource.local.dao.StoreDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
    @Provides @Singleton
    EasyMobileDatabase provideDatabase() {
        // Uses EasyMobileApplication.getInstance() as context, so the database must not be
        // requested before Application.onCreate has run; the file name fixes which on-disk
        // database opens, and getMigrations upgrades older schemas.
        return Room.databaseBuilder(EasyMobileApplication.getInstance(), EasyMobileDatabase.class, "easy-mobile-db")
                .addMigrations(EasyMobileDatabase.getMigrations())
                .build();
    }

    /**
     * Unscoped: every request calls slipDao() on the singleton database again.
     */
    @Provides
    SlipDao provideSlipDao(EasyMobileDatabase db) {
        return db.slipDao();
    }

    @Provides
    StoreDao provideStoreDao(EasyMobileDatabase db) {
        return db.storeDao();
    }

    @Provides
    PackageDao providePackageDao(EasyMobileDatabase db) {
        return db.packageDao();
    }

    @Provides
    DeliveryRoundHistoryDao provideDeliveryRoundHistoryDao(EasyMobileDatabase db) {
        return db.deliveryRoundHistoryDao();
    }

    @Provides
    SerializedWorkDao provideSerializedWorkDao(EasyMobileDatabase db) {
        return db.serializedWorkDao();
    }
}
