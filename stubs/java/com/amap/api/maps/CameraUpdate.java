// Stand-in for AMap's com.amap.api.maps.CameraUpdate (the AMap SDK is not served on Maven
// Central): a camera move, a new centre and/or a new zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
