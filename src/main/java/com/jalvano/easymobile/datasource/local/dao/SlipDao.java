/*
 * Declares Room access to the slip table. Most reads join each slip to its store and come back as
 * SlipInfo, and the Flowable reads re-emit whenever the queried tables change.
 */
package com.jalvano.easymobile.datasource.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface SlipDao {

    /**
     * REPLACE means a slip whose key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertSlip(Slip slip);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertSlips(List<Slip> slip);

    @Delete
    Completable deleteSlip(Slip slip);

    /**
     * Rows are matched by primary key; a slip with no matching row is skipped without error.
     */
    @Update
    Completable updateSlips(List<Slip> slip);

    @Query("DELETE FROM slip")
    Completable deleteAll();

    /**
     * Pending slips first (states up to 2, and 5), each group in round order.
     */
    @Transaction
    @Query("SELECT slip.*, store.* FROM slip JOIN store ON slip.store_id = id_store ORDER BY CASE WHEN storeState > 2 AND storeState != 5 THEN 1 ELSE 0 END ASC, deliveryRoundPosition ASC")
    Flowable<List<SlipInfo>> getSlipsInfo();

    /**
     * Emits nothing while no slip has this id, and starts emitting once one appears.
     */
    @Transaction
    @Query("SELECT slip.*, store.* FROM slip JOIN store ON slip.store_id = id_store WHERE id_slip = :id ")
    Flowable<SlipInfo> getSlipInfo(int id);

    /**
     * The pending slip (state up to 2, or 5) with the lowest round position.
     */
    @Transaction
    @Query("SELECT slip.*, store.* FROM slip JOIN store ON slip.store_id = id_store WHERE deliveryRoundPosition = ( SELECT MIN(deliveryRoundPosition) FROM slip WHERE storeState <= 2 OR storeState = 5) ")
    Flowable<SlipInfo> getNextDeliverySlipInfo();

    /**
     * Completes empty when the store has no slip; when there are several, only the first row's id
     * is given.
     */
    @Query("SELECT slip.id_slip FROM slip JOIN store ON slip.store_id = id_store WHERE id_store = :idStore ")
    Maybe<Integer> getSlipIdForStoreId(int idStore);

    @Query("SELECT * FROM slip  WHERE slipScanReference = :ref")
    Maybe<Slip> getSlipWithReference(String ref);

    /**
     * Blocking count for callers off the main thread; Room rejects it on the main thread unless
     * the database allows main-thread queries.
     */
    @Query("SELECT COUNT(*) FROM slip")
    int getSlipCountSync();

    @Query("SELECT COUNT(*) FROM slip")
    Flowable<Integer> getSlipCount();
}
