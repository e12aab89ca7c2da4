/*
 * Room entity recording, for each store and time slot in a delivery round, the slip's position in
 * that round. createHistoryFromSlipsInfo turns a list of slip view data into one row per entry,
 * copying the store id, the store time slot id and the slip's round position. The composite
 * primary key of round guid, store id and time slot id allows only one row per combination within
 * a round.
 */
package com.jalvano.easymobile.models.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.jalvano.easymobile.models.viewdata.SlipInfo;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "delivery_round_step_history", primaryKeys = {"guid_delivery_round", "store_id", "time_slot_id"})
public class DeliveryRoundStepHistory {
    public static List<DeliveryRoundStepHistory> createHistoryFromSlipsInfo(String guidDeliveryRound, List<SlipInfo> slipsInfo) {
        // Sized to the input. An empty list gives an empty history, and a null list throws
        // NullPointerException at size().
        List<DeliveryRoundStepHistory> history = new ArrayList<>(slipsInfo.size());
        for (final SlipInfo slipInfo : slipsInfo) {
            history.add(new DeliveryRoundStepHistory(guidDeliveryRound, slipInfo));
        }

        return history;
    }

    @NonNull
    @ColumnInfo(name = "guid_delivery_round")
    private String _guidDeliveryRound;

    @NonNull
    @ColumnInfo(name = "store_id")
    private int _storeId;

    @NonNull
    @ColumnInfo(name = "time_slot_id")
    private long _timeSlotId;

    @NonNull
    @ColumnInfo(name = "delivery_position")
    private int _deliveryPosition;

    // Room builds rows through this no-argument constructor and the setters, because the other
    // constructor is marked @Ignore.
    public DeliveryRoundStepHistory() { }

    @Ignore
    public DeliveryRoundStepHistory(String guidDeliveryRound, SlipInfo slipInfo) {
        _guidDeliveryRound = guidDeliveryRound;
        _storeId = slipInfo.getStore().getId();
        _timeSlotId = slipInfo.getStoreTimeSlot().getId();
        // The position is copied when the row is created, so a later Slip.defer does not change
        // rows already built.
        _deliveryPosition = slipInfo.getSlip().getDeliveryRoundPosition();
    }

    @NonNull
    public String getGuidDeliveryRound() {
        return _guidDeliveryRound;
    }

    public void setGuidDeliveryRound(@NonNull String guidDeliveryRound) {
        this._guidDeliveryRound = guidDeliveryRound;
    }

    @NonNull
    public int getStoreId() {
        return _storeId;
    }

    public void setStoreId(@NonNull int storeId) {
        this._storeId = storeId;
    }

    public long getTimeSlotId() {
        return _timeSlotId;
    }

    public void setTimeSlotId(long timeSlotId) {
        this._timeSlotId = timeSlotId;
    }

    @NonNull
    public int getDeliveryPosition() {
        return _deliveryPosition;
    }

    public void setDeliveryPosition(@NonNull int deliveryPosition) {
        this._deliveryPosition = deliveryPosition;
    }
}
