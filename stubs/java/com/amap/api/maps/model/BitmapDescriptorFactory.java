// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (the AMap SDK is not served
// on Maven Central): only the members this app calls.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
