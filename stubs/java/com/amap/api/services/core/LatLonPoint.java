// Stand-in for AMap's com.amap.api.services.core.LatLonPoint (the AMap search SDK is not served
// on Maven Central): a point of the geocoding services.
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
