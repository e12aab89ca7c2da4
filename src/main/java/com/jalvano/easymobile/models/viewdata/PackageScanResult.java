/*
 * Reports a package scan as found package info, as an error, or as a failure that asks for a slip
 * id. Every case keeps the scanned reference. Error codes 1 and 2 are declared here as expected
 * errors.
 */
package com.jalvano.easymobile.models.viewdata;

import com.jalvano.easymobile.models.Result;

import java.util.Arrays;

public class PackageScanResult extends Result<PackageInfo> {

    public static final int WRONG_SLIP_ERROR = 1;
    public static final int WRONG_STORE_ERROR = 2;

    private String _requestedReference;
    private boolean _needsSlipId;

    public PackageScanResult(PackageInfo data) {
        super(data);
        // The reference is read from the found package, so data and its package must be non-null.
        _requestedReference = data.getPackage().getPackageScanReference();
        _needsSlipId = false;
    }

    public PackageScanResult(Result.Error error, String requestedReference) {
        super(error);
        _requestedReference = requestedReference;
        _needsSlipId = false;
    }

    public PackageScanResult(String requestedReference, boolean needsSlipId) {
        // Builds an unsuccessful result through Result's boolean constructor, and needsSlipId
        // records whether a slip id is asked for.
        super(false);
        _requestedReference = requestedReference;
        _needsSlipId = needsSlipId;
    }

    public String getRequestedReference() {
        return _requestedReference;
    }

    public boolean needsSlipId() {
        return _needsSlipId;
    }

    public boolean isExpectedError() {
        // Only the two codes declared above count as expected; a success, or any other code, does
        // not.
        return !isSuccess() && Arrays.asList(WRONG_SLIP_ERROR, WRONG_STORE_ERROR).contains(getError().getErrorCode());
    }
}
