// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeQuery (the AMap search SDK is not
// served on Maven Central): a geocoding question, address text (within a city) to points.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
