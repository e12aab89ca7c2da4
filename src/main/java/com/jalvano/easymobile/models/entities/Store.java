/*
 * Room entity for a delivery store: its name, postal address, coordinates and the id of its time
 * slot. getFullAddress joins the address parts into display lines and skips the second line when
 * it is null or empty.
 */
package com.jalvano.easymobile.models.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "stores")
public class Store implements Serializable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private int _id;

    @NonNull
    @ColumnInfo(name = "name")
    private String _name;

    @ColumnInfo(name = "latitude")
    private double _latitude;

    @ColumnInfo(name = "longitude")
    private double _longitude;

    @NonNull
    @ColumnInfo(name = "address1")
    private String _address1;

    @ColumnInfo(name = "address2")
    private String _address2;

    @NonNull
    @ColumnInfo(name = "zip_code")
    private String _zipCode;

    @NonNull
    @ColumnInfo(name = "town")
    private String _town;

    /**
     * Holds an id of the same long type as TimeSlot's key. No foreign key is declared on it.
     */
    @NonNull
    @ColumnInfo(name = "store_time_slot")
    private long _timeSlotId;

    public int getId() {
        return _id;
    }

    public void setId(int idStore) {
        _id = idStore;
    }

    @NonNull
    public String getName() {
        return _name;
    }

    public void setName(@NonNull String name) {
        _name = name;
    }

    public double getLatitude() {
        return _latitude;
    }

    public double getLongitude() {
        return _longitude;
    }

    public void setLatitude(double latitude) {
        this._latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this._longitude = longitude;
    }

    /**
     * Sets both coordinates in a single call, so they change together.
     */
    public void setLocation(double latitude, double longitude) {
        _latitude = latitude;
        _longitude = longitude;
    }

    @NonNull
    public String getAddress1() {
        return _address1;
    }

    public void setAddress1(@NonNull String address1) {
        _address1 = address1;
    }

    public String getAddress2() {
        return _address2;
    }

    public void setAddress2(String address2) {
        _address2 = address2;
    }

    @NonNull
    public String getZipCode() {
        return _zipCode;
    }

    public void setZipCode(@NonNull String zipCode) {
        _zipCode = zipCode;
    }

    @NonNull
    public String getTown() {
        return _town;
    }

    public void setTown(@NonNull String town) {
        _town = town;
    }

    public long getTimeSlotId() {
        return _timeSlotId;
    }

    public void setTimeSlotId(long timeSlotId) {
        _timeSlotId = timeSlotId;
    }

    /**
     * Example: address1 "A", an empty address2, zip "Z" and town "T" give "A\nZ\nT\n". Every part,
     * including the last, ends with a newline. A null address1 throws NullPointerException in the
     * StringBuilder constructor.
     */
    public String getFullAddress() {
        StringBuilder fullAddress = new StringBuilder(_address1);
        fullAddress.append('\n');

        if (_address2 != null && !_address2.isEmpty())
            fullAddress.append(_address2).append('\n');

        fullAddress.append(_zipCode).append('\n');
        fullAddress.append(_town).append('\n');

        return fullAddress.toString();
    }
}
