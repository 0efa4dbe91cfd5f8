// Stand-in for Google Play services' CameraUpdate: a move of the camera to a place, with a zoom
// level or (null) keeping the one it has.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
