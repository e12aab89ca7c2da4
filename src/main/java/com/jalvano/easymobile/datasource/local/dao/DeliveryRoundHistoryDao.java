/*
 * Finds the past delivery round whose recorded steps best match a set of store and time-slot
 * pairs, and stores new step history. The public lookup builds one OR filter with two bound
 * arguments per pair. It first runs that filter to pick the round guid with the most matching
 * rows, then reuses the same filter and arguments to load that round's matching steps in delivery
 * order. Both raw queries are implemented elsewhere and return Maybe, so a lookup with no match
 * ends the chain empty.
 */
package com.jalvano.easymobile.datasource.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.jalvano.easymobile.models.entities.DeliveryRoundStepHistory;
import com.jalvano.easymobile.models.viewdata.StoreWithTimeSlot;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DeliveryRoundHistoryDao {

    public Maybe<List<DeliveryRoundStepHistory>> getClosestDeliveryRoundHistory(List<StoreWithTimeSlot> storeWithTimeSlots) {
        // A null or empty list leaves no filter to build, so it is rejected by a synchronous throw
        // at call time, not by an Rx error.
        if (storeWithTimeSlots == null || storeWithTimeSlots.size() == 0) {
            throw new IllegalArgumentException("getClosestDeliveryRoundHistory called with empty timeSlots list or timeSlots is null");
        }

        List<Object> queryArgs = new ArrayList<Object>(storeWithTimeSlots.size() * 2);
        StringBuilder subquery = new StringBuilder();

        for (StoreWithTimeSlot storeWithTimeSlot : storeWithTimeSlots) {
            // Each pair adds one clause. For two pairs the builder holds "( store_id = ? AND
            // time_slot_id = ? ) OR( store_id = ? AND time_slot_id = ? ) OR", and the args are
            // store1, slot1, store2, slot2 in placeholder order.
            subquery.append("( store_id = ? AND time_slot_id = ? ) OR");

            queryArgs.add(storeWithTimeSlot.getStore().getId());
            queryArgs.add(storeWithTimeSlot.getTimeSlot().getId());
        }

        // Drop the trailing "OR"
        subquery.delete(subquery.length() - 2, subquery.length());

        StringBuilder guidQuery = new StringBuilder();
        guidQuery.append("SELECT guid_delivery_round, COUNT(*) AS count FROM delivery_round_step_history WHERE ( ")
                .append(subquery)
                .append(") GROUP BY guid_delivery_round ORDER BY count DESC LIMIT 1");
        SupportSQLiteQuery query = new SimpleSQLiteQuery(guidQuery.toString(), queryArgs.toArray());

        // Runs only when a guid was found. The guid binds the first placeholder, so it is placed
        // ahead of the pair arguments.
        return getClosestDeliveryRoundHistoryGuid(query).flatMap(guid -> {
            StringBuilder stepsQuery = new StringBuilder();
            stepsQuery.append("SELECT * FROM delivery_round_step_history WHERE guid_delivery_round = ? AND (")
                    .append(subquery)
                    .append(") ORDER BY deliveryPosition ASC");

            List<Object> stepsArgs = new ArrayList<Object>(queryArgs.size() + 1);
            stepsArgs.add(guid);
            stepsArgs.addAll(queryArgs);
            SupportSQLiteQuery historySQLitequery = new SimpleSQLiteQuery(stepsQuery.toString(), stepsArgs.toArray());
            return getClosestDeliveryRoundHistory(historySQLitequery);
        });
    }


    @RawQuery
    protected abstract Maybe<String> getClosestDeliveryRoundHistoryGuid(SupportSQLiteQuery query);

    @RawQuery
    protected abstract Maybe<List<DeliveryRoundStepHistory>> getClosestDeliveryRoundHistory(SupportSQLiteQuery query);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insertStepsHistory(List<DeliveryRoundStepHistory> steps);
}
