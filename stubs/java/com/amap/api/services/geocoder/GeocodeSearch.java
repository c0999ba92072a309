// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (the AMap search SDK is not
// served on Maven Central, and geocoding runs on AMap's servers, which are not here). It answers
// from the question alone, later on the main thread, with AMap's success code 1000:
// - reverse (getFromLocationAsyn): the address text is the point written as "lat,lon";
// - forward (getFromLocationNameAsyn): if the address text is a point written "lat,lon", that
//   point; any other text finds nothing (an empty list), as no real geocoding happens here.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {

    private static final int CODE_SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(
                String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude())));
        final OnGeocodeSearchListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    /**
     * The query's city is ignored in this stub; AMap's geocoding service uses it to narrow the
     * search.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        String text = query.locationName == null ? "" : query.locationName.trim();
        String[] parts = text.split(",");
        if (parts.length == 2) {
            try {
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                addresses.add(new GeocodeAddress(text, new LatLonPoint(latitude, longitude)));
            } catch (NumberFormatException e) {
                // not a point: nothing found
            }
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        final OnGeocodeSearchListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onGeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }
}
