// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeQuery (the AMap search SDK is not
// served on Maven Central): a reverse-geocoding question, point to address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
