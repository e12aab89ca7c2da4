/*
 * Pairs a store with an optional time slot and turns the slot into display text. A missing slot or
 * missing bound gives null or a placeholder instead of failing.
 */
package com.jalvano.easymobile.models.viewdata;

import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.entities.TimeSlot;

import java.io.Serializable;

public class StoreWithTimeSlot implements Serializable {
    private static final String TAG = "StoreWithTimeSlot";
    private Store _store;
    private TimeSlot _timeSlot;

    public StoreWithTimeSlot(Store store, TimeSlot timeSlot) {
        _store = store;
        _timeSlot = timeSlot;
    }

    public Store getStore() {
        return _store;
    }

    public TimeSlot getTimeSlot() {
        return _timeSlot;
    }

    public String getStartTimeSlot() {
        return _timeSlot != null ? _timeSlot.getStartTimeSlot() : null;
    }

    public String getEndTimeSlot() {
        return _timeSlot != null ? _timeSlot.getEndTimeSlot() : null;
    }

    public String getOpenHours() {
        // Null only when there is no slot or both bounds are null. A single missing bound shows as
        // "?", so start "08:00" with no end gives "08:00 - ?".
        if (_timeSlot != null && (_timeSlot.getStartTimeSlot() != null || _timeSlot.getEndTimeSlot() != null)) {
            return (_timeSlot.getStartTimeSlot() != null ? _timeSlot.getStartTimeSlot() : "?") + " - " + (_timeSlot.getEndTimeSlot() != null ? _timeSlot.getEndTimeSlot() : "?");
        }
        return null;
    }
}
