package com.jalvano.easymobile.models;

import android.location.Location;

import java.io.Serializable;

/**
 * A location fix as the web service takes it. Serializable, since queued works capture it.
 */
public class Position implements Serializable {
    private final long _time;
    private final double _latitude;
    private final double _longitude;

    /**
     * The empty position, used when no fix is known: now, at 0/0.
     */
    public Position() {
        _time = System.currentTimeMillis();
        _latitude = 0;
        _longitude = 0;
    }

    public Position(Location location) {
        _time = location.getTime();
        _latitude = location.getLatitude();
        _longitude = location.getLongitude();
    }

    public long getTime() {
        return _time;
    }

    public double getLatitude() {
        return _latitude;
    }

    public double getLongitude() {
        return _longitude;
    }
}
