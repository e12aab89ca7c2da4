/*
 * Declares reactive operations to store SerializedWork records, remove them by entity or id, fetch
 * one by id and report whether any are pending.
 */
package com.jalvano.easymobile.datasource.local.dao;

import com.jalvano.easymobile.models.entities.SerializedWork;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SerializedWorkDao {

    Maybe<Long> insertWork(SerializedWork work);

    Completable deleteWork(SerializedWork work);

    Completable deleteWorkWithId(long workId);

    Observable<Boolean> hasPendingWorks();

    Single<SerializedWork> getWorkWithId(long workId);
}
