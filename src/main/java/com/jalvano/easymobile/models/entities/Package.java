/*
 * Room entity for one package on a slip. It keeps separate scan flags and issue states for the
 * loading phase and the delivery (unloading) phase. Setting a scan flag promotes a NOT_SCANNED or
 * MISSING state to OK, and initUnloadingStateWithLoadingState carries a reported loading issue
 * into delivery. The getStatus and getIssueIcon methods map a phase's flag and state to display
 * resources, and canHaveState tells which states may still be chosen. Rows are deleted with their
 * slip through the cascading foreign key.
 */
package com.jalvano.easymobile.models.entities;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.jalvano.easymobile.R;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Entity(tableName = "packages", indices = {@Index(value = "id_server"), @Index(value = "slip_barcode")}, foreignKeys = {@ForeignKey(entity = Slip.class, parentColumns = "id", childColumns = "slip_id", onDelete = ForeignKey.CASCADE)})
public class Package implements Serializable {
    private static final String TAG = Package.class.getSimpleName();

    // These numbers are written as-is to loading_state and unloading_state, so changing one
    // changes the meaning of saved rows.
    public static final int NOT_SCANNED = 0;
    public static final int CODE_UNREADABLE = 1;
    public static final int OPEN = 2;
    public static final int DAMAGED = 3;
    public static final int MISSING = 4;
    public static final int REFUSED = 5;
    public static final int OK = 10;

    @IntDef(flag = false, value = {NOT_SCANNED, CODE_UNREADABLE, OPEN, DAMAGED, REFUSED, MISSING, OK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    @PrimaryKey
    private int _id;

    @NonNull
    @ColumnInfo(name = "id_server")
    private int _serverId;

    // Nullable Integer, so a package may have no slip. The cascade delete applies only when it
    // points at one.
    @ColumnInfo(name = "slip_id")
    private Integer _slipId;

    @NonNull
    @ColumnInfo(name = "slip_barcode")
    private String _packageScanReference;

    @ColumnInfo(name = "scanned_loading")
    private boolean _scannedLoading;

    @ColumnInfo(name = "scanned_delivery")
    private boolean _scannedDelivery;

    @ColumnInfo(name = "loading_state")
    private int _loadingState;

    @ColumnInfo(name = "unloading_state")
    private int _unloadingState;

    @ColumnInfo(name = "is_remainder")
    private boolean _isRemainder;

    @ColumnInfo(name = "is_unknown_tms")
    private boolean _isUnknownTMS;

    public Package() {
    }

    // Used for a package known only by its scanned reference. The server id stays 0 and
    // isRemainder stays false.
    @Ignore
    public Package(@NonNull String packageScanReference, Integer slipId, boolean isUnknownTMS) {
        _slipId = slipId;
        _packageScanReference = packageScanReference;
        _isUnknownTMS = isUnknownTMS;
    }

    // Used for a package that has a server id. isUnknownTMS stays false.
    @Ignore
    public Package(@NonNull String packageScanReference, @NonNull int serverId, Integer slipId, boolean isRemainder) {
        _serverId = serverId;
        _slipId = slipId;
        _packageScanReference = packageScanReference;
        _isRemainder = isRemainder;
    }

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        _id = id;
    }

    @NonNull
    public int getServerId() {
        return _serverId;
    }

    public void setServerId(@NonNull int serverId) {
        _serverId = serverId;
    }

    public Integer getSlipId() {
        return _slipId;
    }

    public void setSlipId(Integer slipId) {
        _slipId = slipId;
    }

    @NonNull
    public String getPackageScanReference() {
        return _packageScanReference;
    }

    public void setPackageScanReference(@NonNull String packageScanReference) {
        _packageScanReference = packageScanReference;
    }

    public int getLoadingState() {
        return _loadingState;
    }

    public void setLoadingState(int state) {
        _loadingState = state;
    }

    /**
     * Init package unloading state with its loading state
     */
    public void initUnloadingStateWithLoadingState() {
        // Copies only OPEN, DAMAGED or REFUSED, and only while delivery is still NOT_SCANNED.
        // Example: loading DAMAGED turns an unset unloading state into DAMAGED. Loading MISSING
        // leaves it NOT_SCANNED, so the package can still be scanned at delivery. Once the
        // unloading state is set, calling again does nothing.
        if (_unloadingState == NOT_SCANNED && _loadingState != OK && _loadingState != MISSING && _loadingState != CODE_UNREADABLE)
            _unloadingState = _loadingState;
    }

    public int getUnloadingState() {
        return _unloadingState;
    }

    public void setUnloadingState(int state) {
        _unloadingState = state;
    }

    public boolean isRemainder() {
        return _isRemainder;
    }

    public void setIsRemainder(boolean isRemainder) {
        _isRemainder = isRemainder;
    }

    public boolean isUnknownTMS() {
        return _isUnknownTMS;
    }

    public void setIsUnknownTMS(boolean isUnknownTMS) {
        _isUnknownTMS = isUnknownTMS;
    }

    public boolean isScannedLoading() {
        return _scannedLoading;
    }

    public void setScannedLoading(boolean scannedLoading) {
        _scannedLoading = scannedLoading;
        // A scan turns NOT_SCANNED or MISSING into OK. CODE_UNREADABLE (a package entered by hand),
        // OPEN, DAMAGED and REFUSED stay, so the issue is kept. Clearing the flag leaves the state
        // unchanged.
        if (_scannedLoading && (_loadingState == NOT_SCANNED || _loadingState == MISSING))
            _loadingState = OK;
    }

    public boolean isScannedDelivery() {
        return _scannedDelivery;
    }

    public void setScannedDelivery(boolean scannedDelivery) {
        _scannedDelivery = scannedDelivery;
        // Same promotion rule as setScannedLoading, applied to the delivery phase.
        if (_scannedDelivery && (_unloadingState == NOT_SCANNED || _unloadingState == MISSING))
            _unloadingState = OK;
    }

    // A scanned phase shows the loaded or delivered text unless its state is REFUSED. Unscanned,
    // REFUSED and MISSING get their own text, CODE_UNREADABLE gets the scanned text, and every
    // other state gets package_status_0. Example: delivery scanned with state DAMAGED returns
    // package_delivered.
    public @StringRes int getStatusString(boolean isDelivery) {
        @State int state;
        boolean scannedState;
        @StringRes int scannedString;
        if (isDelivery) {
            state = _unloadingState;
            scannedState = _scannedDelivery;
            scannedString = R.string.package_delivered;
        } else {
            state = _loadingState;
            scannedState = _scannedLoading;
            scannedString = R.string.package_loaded;
        }

        if (scannedState && state != REFUSED)
            return scannedString;
        switch (state) {

            case REFUSED:
                return R.string.refused_package;

            case MISSING:
                return R.string.missing_package;

            case CODE_UNREADABLE:
                return scannedString;

            case OPEN:
            case DAMAGED:
            case OK:
            case NOT_SCANNED:
            default:
                return R.string.package_status_0;
        }
    }

    // Picks the phase the same way as getStatusString. It returns the check icon for a scanned,
    // non-refused phase or for CODE_UNREADABLE, and the red cross for REFUSED or MISSING.
    // Everything else, including OPEN and DAMAGED, gets the QR-code icon.
    public @DrawableRes int getStatusIcon(boolean isDelivery) {
        @State int state;
        boolean scannedState;
        if (isDelivery) {
            state = _unloadingState;
            scannedState = _scannedDelivery;
        } else {
            state = _loadingState;
            scannedState = _scannedLoading;
        }

        if (scannedState && state != REFUSED)
            return R.drawable.ic_check_24;
        switch (state) {

            case CODE_UNREADABLE:
                return R.drawable.ic_check_24;

            case OK:
            case OPEN:
            case DAMAGED:
            case NOT_SCANNED:
                return R.drawable.ic_qr_code_24;

            case REFUSED:
            case MISSING:
                return R.drawable.ic_cross_red_24;

            default:
                return R.drawable.ic_qr_code_24;
        }
    }

    // Follows the same cases as getStatusIcon: colorAccent where the icon is the check, tempoRed
    // where it is the cross, and colorPrimary otherwise.
    public @ColorRes int getStatusColor(boolean isDelivery) {
        @State int state;
        boolean scannedState;
        if (isDelivery) {
            state = _unloadingState;
            scannedState = _scannedDelivery;
        } else {
            state = _loadingState;
            scannedState = _scannedLoading;
        }

        if (scannedState && state != REFUSED)
            return R.color.colorAccent;
        switch (state) {

            case CODE_UNREADABLE:
                return R.color.colorAccent;

            case OK:
            case OPEN:
            case DAMAGED:
            case NOT_SCANNED:
                return R.color.colorPrimary;

            case REFUSED:
            case MISSING:
                return R.color.tempoRed;

            default:
                return R.color.colorPrimary;
        }
    }

    // Ignores the scan flags. For delivery it uses the unloading state only once that is no longer
    // NOT_SCANNED, and otherwise falls back to the loading state, so a loading issue still shows
    // during delivery. Returns 0 (no resource) for NOT_SCANNED and OK.
    public @DrawableRes int getIssueIcon(boolean isDelivery) {
        @State int state = _loadingState;
        if (isDelivery && _unloadingState != NOT_SCANNED)
            state = _unloadingState;

        switch (state) {

            case CODE_UNREADABLE:
                return R.drawable.ic_unreadable_code_64;

            case OPEN:
                return R.drawable.ic_open_package_64;

            case DAMAGED:
                return R.drawable.ic_damaged_package_64;

            case REFUSED:
                return R.drawable.ic_refused_package_64;

            case MISSING:
                return R.drawable.ic_missing_package_64;

            case NOT_SCANNED:
            case OK:
            default:
                return 0;
        }
    }

    // CODE_UNREADABLE and MISSING are allowed only while the chosen phase has not been scanned.
    // Any other value returns true.
    public boolean canHaveState(int state, boolean isDelivery) {
        if (state != CODE_UNREADABLE && state != MISSING)
            return true;

        return !(isDelivery ? _scannedDelivery : _scannedLoading);
    }
}
