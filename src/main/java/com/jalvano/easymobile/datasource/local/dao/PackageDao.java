/*
 * Reads and writes the package table and its links to slips. Inserts replace conflicting rows, and
 * the Flowable queries emit again when the tables they read change. "Without slip" means the
 * package id appears in no slippackagerelation row, so those queries both list and delete packages
 * by that same test.
 */
package com.jalvano.easymobile.datasource.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.viewdata.PackageInfo;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface PackageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertPackage(Package packageItem);

    @Query("DELETE FROM package")
    Completable deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertPackages(List<Package> packageItems);

    @Query("select * from package where id not in (select packageId from slippackagerelation) order by reference asc")
    Flowable<List<Package>> getPackagesWithoutSlip();

    /**
     * isProcessed selects either processed or unprocessed packages, and only packages with at
     * least one item left to scan are returned.
     */
    @Query("select * from package where id in (select packageId from slippackagerelation where slipId = :slipId) and isprocessed = :isProcessed and itemstoscan > 0 order by reference asc")
    Flowable<List<Package>> getUnprocessedPackagesWithSlipId(final int slipId, final boolean isProcessed);

    @Delete
    Completable deletePackages(List<Package> packages);

    @Query("delete from package where id not in (select packageId from slippackagerelation)")
    Completable deletePackagesWithoutSlip();

    /**
     * Left joins keep a package that has no slip or no sent-relation row, leaving those columns
     * null. If several rows match the reference, the one with the highest package id is returned,
     * and no match gives an empty Maybe.
     */
    @Transaction
    @Query("SELECT p.*, s.reportToAdmin as reportToAdmin, s.id as 'slipId', psr.transporterpickupsent as transporterpickupsent, " +
            "psr.transporterpackingsent as transporterpackingsent from package as p " +
            "LEFT JOIN slippackagerelation as sr ON sr.packageId = p.id " +
            "LEFT JOIN slip as s ON s.id = sr.slipId " +
            "LEFT JOIN packageslippickupsentrelation as psr ON psr.packageId = p.id " +
            "WHERE p.reference = :reference order by p.id desc limit 1")
    Maybe<PackageInfo> getPackageInfoWithReference(final String reference);
}
