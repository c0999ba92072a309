// Stand-in for AMap's com.amap.api.maps.UiSettings (the AMap SDK is not served on Maven Central;
// the map renderer is native): the map's controls, kept but not drawn.
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
