// Stand-in for AMap's com.amap.api.maps.model.LatLng (the AMap SDK is not served on Maven
// Central): a latitude/longitude pair.
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
