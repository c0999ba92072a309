// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (the AMap SDK is not served on
// Maven Central): the icon of a marker or of the location dot, kept as its resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
