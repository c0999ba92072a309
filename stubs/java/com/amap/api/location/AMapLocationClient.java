// Stand-in for AMap's com.amap.api.location.AMapLocationClient (the AMap location SDK is not
// served on Maven Central, and the device's positioning is not here). startLocation reports, on
// the main thread, the position the system properties "amap.lat" and "amap.lon" give (read at
// each fix); when they are unset or not numbers the fix carries error code 12 (no position).
// A once-location client reports one fix; otherwise a fix follows every interval until
// stopLocation or onDestroy.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            // The next fix is posted before the listener runs, so stopLocation called inside the
            // listener still removes it. The option is read at each fix, so a new
            // setLocationOption applies from the next fix.
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        // Latitude is set before amap.lon is parsed, so a bad amap.lon gives a fix that has a
        // latitude as well as error code 12.
        try {
            location.setLatitude(Double.parseDouble(System.getProperty("amap.lat")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.lon")));
            location.setLocationType(1);
        } catch (NullPointerException | NumberFormatException e) {
            location.setErrorCode(12);
        }
        return location;
    }
}
