// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeAddress (the AMap search SDK is not
// served on Maven Central): the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
