/*
 * Robolectric tests that start MapActivity with latitude, longitude and name extras. They read the
 * stub SupportMapFragment's text view, which lists each marker and the camera, and check what the
 * activity put on the map. The permission test calls onRequestPermissionsResult with request code
 * 124. It sets the coarse-location rationale flag to tell a plain denial from a "don't ask again"
 * one.
 */
package com.syterio.urtc;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private static final String[] LOCATION = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};

    /**
     * Only the latitude varies, so a test can give it a valid or a non-numeric value; longitude
     * 72.83 and name SURAT stay fixed.
     */
    private static MapActivity open(String latitude) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("latitude", latitude).putExtra("longitude", "72.83").putExtra("name", "SURAT");
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    private static String map(MapActivity activity) {
        // The stub GoogleMap writes "Marker: title at (lat, lng)" for each marker, then "Camera:
        // (lat, lng) zoom z", into this view.
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.mapDriver).getView()).getText().toString();
    }

    @Test
    public void showsOneMarkerAtThePlaceWithTheCameraThereAtZoom16() {
        // "21.17" is parsed to 21.17, and zoom 16 prints as the float 16.0.
        assertEquals("Marker: SURAT at (21.17, 72.83)\nCamera: (21.17, 72.83) zoom 16.0", map(open("21.17")));
    }

    @Test
    public void nonNumericCoordinatesPlaceNoMarker() {
        // When the latitude cannot be parsed, no marker is added and only the camera line remains.
        assertFalse(map(open("north")).contains("Marker"));
    }

    @Test
    public void asksForLocationAgainUntilBothAreGrantedOrNotToBeAskedAgain() {
        MapActivity activity = open("21.17");
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // Fine and coarse location are asked for together when the activity opens.
        assertArrayEquals(LOCATION, first.requestedPermissions);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        // One denial while the rationale may be shown makes the activity send a new request, with
        // a different object for the same pair.
        activity.onRequestPermissionsResult(124, LOCATION, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(LOCATION, again.requestedPermissions);

        activity.onRequestPermissionsResult(124, LOCATION, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // With both granted, no new request is made, so the last one is still the same object.
        assertSame(again, shadowOf(activity).getLastRequestedPermission());

        // "Don't ask again": no rationale, and the denial comes at once.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, false);
        activity.onRequestPermissionsResult(124, LOCATION, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertSame(again, shadowOf(activity).getLastRequestedPermission());
    }
}
