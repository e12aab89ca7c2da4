/*
 * Declares the Room queries and writes for stores and time slots, each returned as an RxJava type
 * that runs when subscribed.
 */
package com.jalvano.easymobile.datasource.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.entities.TimeSlot;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

@Dao
public interface StoreDao {

    /**
     * Completes empty when no slot has both bounds equal; NULL bounds never match.
     */
    @Query("SELECT id_time_slot FROM time_slot WHERE startTimeSlot = :startTimeSlot AND endTimeSlot = :endTimeSlot")
    Maybe<Long> getIdForTimeSlot(String startTimeSlot, String endTimeSlot);

    /**
     * Gives the new row id.
     */
    @Insert
    Single<Long> insertTimeSlot(TimeSlot timeSlot);

    /**
     * Emits false rather than failing when no store has the id.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM store WHERE id_store = :storeId)")
    Single<Boolean> doesStoreExist(int storeId);

    @Update
    Completable updateStore(Store store);

    /**
     * Plain insert with the default abort on conflict, so an existing id_store makes it fail.
     */
    @Insert
    Completable insertStore(Store store);
}
