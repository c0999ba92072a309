// Stand-in for AMap's com.amap.api.maps.model.Marker (the AMap SDK is not served on Maven
// Central; the map renderer is native): a marker on the stand-in map, which keeps it in a list.
// showInfoWindow asks the map's InfoWindowAdapter for the window and shows it in the MapView.
package com.amap.api.maps.model;

public class Marker {

    /** What shows a marker's info window: the stand-in AMap. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final InfoWindowHost host;
    private final LatLng position;
    private String title;
    private final String snippet;

    public Marker(InfoWindowHost host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
