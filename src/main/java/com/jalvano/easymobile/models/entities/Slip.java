/*
 * Room entity for one delivery slip: a stop at a store, identified by a local id, a TMS id and a
 * barcode. It also carries the weight, receipt number, proof-of-delivery scan and position in the
 * round. isPending and isProcessed group the integer states, with ONGOING in neither group. defer
 * marks a slip deferred and moves it to a new position.
 */
package com.jalvano.easymobile.models.entities;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Entity(tableName = "slips", indices = {@Index(value = "id_tms"), @Index(value = "slip_barcode")})
public class Slip implements Serializable {
    private static final String TAG = Slip.class.getSimpleName();

    // These numbers are written as-is to the state column, so changing one changes the meaning of
    // saved rows.
    public static final int NOT_DELIVERED = 1;
    public static final int ONGOING = 2;
    public static final int CLOSED = 3;
    public static final int UNREACHABLE = 4;
    public static final int DEFERRED = 5;
    public static final int CANCELED = 6;
    public static final int DELIVERED = 10;

    @IntDef(flag = false, value = {NOT_DELIVERED, ONGOING, CLOSED, UNREACHABLE, DEFERRED, CANCELED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    @PrimaryKey
    @ColumnInfo(name = "id")
    private int _id;

    @NonNull
    @ColumnInfo(name = "id_tms")
    private int _idTMS;

    @NonNull
    @ColumnInfo(name = "slip_barcode")
    private String _slipScanReference;

    @ColumnInfo(name = "num_recepisse")
    private String _numRecepisse;

    @NonNull
    @ColumnInfo(name = "store_id")
    private int _storeId;

    // New slips start as NOT_DELIVERED until Room or setStoreState sets another value.
    @ColumnInfo(name = "state")
    private int _storeState = NOT_DELIVERED;

    @ColumnInfo(name = "weight")
    private double _weight;

    // DeliveryRoundStepHistory copies this value when it builds a history row.
    @ColumnInfo(name = "delivery_position")
    private int _deliveryRoundPosition;

    public int getId() {
        return _id;
    }

    public void setId(int idSlip) {
        _id = idSlip;
    }

    public int getIdTMS() {
        return _idTMS;
    }

    public void setIdTMS(int idTMS) {
        _idTMS = idTMS;
    }

    @NonNull
    public String getSlipScanReference() {
        return _slipScanReference;
    }

    public void setSlipScanReference(@NonNull String slipScanReference) {
        _slipScanReference = slipScanReference;
    }

    public String getNumRecepisse() {
        return _numRecepisse;
    }

    public void setNumRecepisse(String numRecepisse) {
        _numRecepisse = numRecepisse;
    }

    @NonNull
    public int getStoreId() {
        return _storeId;
    }

    public void setStoreId(@NonNull int storeId) {
        _storeId = storeId;
    }

    public double getWeight() {
        return _weight;
    }

    public void setWeight(double weight) {
        _weight = weight;
    }

    public int getDeliveryRoundPosition() {
        return _deliveryRoundPosition;
    }

    public void setDeliveryRoundPosition(int deliveryRoundPosition) { _deliveryRoundPosition = deliveryRoundPosition; }

    // Example: a slip at position 3 deferred to 8 becomes DEFERRED at position 8. isPending stays
    // true, and no other slip's position is shifted.
    public void defer(int newDeliveryPosition) {
        _storeState = DEFERRED;
        _deliveryRoundPosition = newDeliveryPosition;
    }

    @State public int getStoreState() {
        return _storeState;
    }

    public void setStoreState(@State int state) {
        _storeState = state;
    }

    public String getPodScan() {
        return _podScan;
    }

    public void setPodScan(String podScan) {
        _podScan = podScan;
    }

    // Together with isProcessed this covers every constant except ONGOING.
    public boolean isPending() { return _storeState == NOT_DELIVERED || _storeState == DEFERRED; }

    public boolean isProcessed() { return _storeState == CLOSED || _storeState == UNREACHABLE || _storeState == DELIVERED || _storeState == CANCELED; }

    // Mapped to the nullable pod_scan column. getPodScan and setPodScan above read and write it.
    @ColumnInfo(name = "pod_scan")
    private String _podScan;
}
