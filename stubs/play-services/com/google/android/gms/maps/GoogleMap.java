// Stand-in for Google Play services' GoogleMap, which draws Google's map tiles. This one draws no
// map: it keeps its markers and camera, and shows them as text in its SupportMapFragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    TextView view;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        show();
    }

    void show() {
        if (view != null) {
            StringBuilder text = new StringBuilder();
            for (Marker marker : markers) {
                text.append("Marker: ").append(marker.getTitle()).append(" at ").append(marker.getPosition()).append('\n');
            }
            view.setText(text.append("Camera: ").append(target).append(" zoom ").append(zoom));
        }
    }
}
