/*
 * Room entity for a time window, given as start and end strings with a generated id. The strings
 * are stored exactly as given, with no parsing and no check that the start comes before the end.
 */
package com.jalvano.easymobile.models.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "time_slots")
public class TimeSlot implements Serializable {

    /**
     * With autoGenerate, a value of 0 at insert lets the database assign the id.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "id")
    private long _id;

    @NonNull
    @ColumnInfo(name = "start_time_slot")
    private String _startTimeSlot;

    @NonNull
    @ColumnInfo(name = "end_time_slot")
    private String _endTimeSlot;

    /**
     * The only constructor. The id stays 0 until set, which leaves it to be generated on insert.
     */
    public TimeSlot(String startTimeSlot, String endTimeSlot) {
        _startTimeSlot = startTimeSlot;
        _endTimeSlot = endTimeSlot;
    }

    public long getId() {
        return _id;
    }

    public void setId(long id) {
        _id = id;
    }

    @NonNull
    public String getStartTimeSlot() {
        return _startTimeSlot;
    }

    public void setStartTimeSlot(@NonNull String startTimeSlot) {
        _startTimeSlot = startTimeSlot;
    }

    @NonNull
    public String getEndTimeSlot() {
        return _endTimeSlot;
    }

    public void setEndTimeSlot(@NonNull String endTimeSlot) {
        _endTimeSlot = endTimeSlot;
    }
}
