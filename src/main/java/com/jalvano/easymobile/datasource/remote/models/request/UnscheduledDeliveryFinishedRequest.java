/*
 * Request body reporting a finished delivery that was not on the schedule. It carries the time,
 * the round guid, the target store id, the delivered packages, a POD scan string and the driver's
 * coordinates.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.entities.Package;

import java.util.Date;
import java.util.List;

public class UnscheduledDeliveryFinishedRequest extends BaseRequest {
    private Date _dateTime;

    private String _guidDeliveryRound;

    private Integer _storeId;
    private List<Package> _packages;
    private String _podScan;

    private double _latitude;
    private double _longitude;

    /**
     * Position must be non-null because latitude and longitude are read from it here. storeID is a
     * boxed Integer and may be null, while the coordinates are primitives and default to 0.0 only
     * if never assigned.
     */
    public UnscheduledDeliveryFinishedRequest(Date updateDate, String deliveryRoundGuid, Integer storeID, List<Package> packages, String podScan, Position position){
        _dateTime = updateDate;
        _guidDeliveryRound = deliveryRoundGuid;

        _storeId = storeID;
        _packages = packages;
        _podScan = podScan;

        _latitude = position.getLatitude();
        _longitude = position.getLongitude();
    }
}
