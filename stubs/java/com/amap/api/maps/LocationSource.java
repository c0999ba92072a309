// Stand-in for AMap's com.amap.api.maps.LocationSource (the AMap SDK is not served on Maven
// Central): where the map's location layer gets its fixes from.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
