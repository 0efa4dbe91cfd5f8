/*
 * Shows one named marker on a Google map at coordinates passed in the launching intent. onCreate
 * reads the latitude, longitude and name extras, builds a GoogleApiClient with the location API,
 * and asks for any missing location permissions. onStart connects the client and onStop
 * disconnects it. Only a successful connection asks the mapDriver fragment for its map. onMapReady
 * parses the coordinate strings, places the marker and zooms the camera to it, and prints any
 * parse failure, leaving the map without a marker.
 */
package com.syterio.urtc;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Raw string extras. They are parsed only in onMapReady, so a bad or missing value shows up
     * there and not here.
     */
    String str_latitude,str_longitude,str_name;
    private GoogleMap mMap;
    private static final int PLAY_SERVICES_REQUEST = 1000;

    private GoogleApiClient googleApiClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        Intent i=getIntent();
        str_latitude=i.getStringExtra("latitude");
        str_longitude=i.getStringExtra("longitude");
        str_name=i.getStringExtra("name");

        // The client is only built here; connecting waits for onStart.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        askForLocation();


    }

    private void askForLocation() {
        requestMissingLocationPermissions();
    }

    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Collects every location permission not yet granted. Both branches request the same list, so
     * a request is made whenever any permission is missing, and nothing happens when both are
     * granted.
     */
    private void requestMissingLocationPermissions() {
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("Fine Location");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION))
            permissionsNeeded.add("Corse Location");

        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            }
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        }


    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is not
     * granted and no rationale should be shown, as on the first ask or after the user chose not to
     * be asked again. A granted permission returns true and adds nothing.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
            {
                Map<String, Integer> perms = new HashMap<String, Integer>();

                // Both keys default to PERMISSION_GRANTED. A permission missing from the
                // results therefore counts as granted. An empty result, as when the dialog is
                // dismissed, asks nothing again.
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);

                // grantResults runs parallel to permissions, so entry i of one belongs to entry i
                // of the other.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Ask again while a location permission is still denied and may still be asked for.
                // Once the user chose not to be asked again, the answer comes at once and asking
                // again would loop.
                if ((perms.get(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
                        || (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)))
                {
                    askForLocation();
                }
            }
            break;
            default:
                // Other request codes go to the framework's handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void onStart() {
        super.onStart();
        // A successful connect leads to onConnected, which starts loading the map.
        googleApiClient.connect();
    }

    protected void onStop() {
        super.onStop();
        // After a disconnect here, the next onStart connects again and onConnected requests the
        // map once more.
        googleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // This is the only place the map is requested, so the map loads only after the client has
        // connected.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapDriver);
        // getMapAsync calls onMapReady on the main thread once the map is ready.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        try {

            // Extras "12.5" and "-3.25" give LatLng(12.5, -3.25). A null extra throws
            // NullPointerException and text that is not a number throws NumberFormatException;
            // both are caught below before the marker is added.
            LatLng location = new LatLng(Double.parseDouble(str_latitude), Double.parseDouble(str_longitude));

            mMap.addMarker(new MarkerOptions().position(location)
                    .title(str_name));

            mMap.moveCamera(CameraUpdateFactory.newLatLng(location));
            // This second move centres the camera on the same point and sets zoom 16, so it
            // replaces the plain move above.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0f));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
